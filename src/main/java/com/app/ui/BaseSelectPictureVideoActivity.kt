/*
 * Lets a subclass activity pick pictures or videos with PictureSelector and crop a picture with
 * Editor. Both picker methods build the selector from the same settings (maxSelect, isSelectVideo
 * and selectData), send permission requests to hasPermission, and deliver their results through
 * launcher. Results from launcher and from editor runs started by editCrop both end up in the
 * selectLocalData hook as a list.
 */
package com.app.ui

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.app.picture.lib.basic.PictureSelector
import com.app.picture.lib.config.PictureMimeType
import com.app.picture.lib.config.SelectMimeType
import com.app.picture.lib.entity.LocalMedia
import com.app.picture.lib.interfaces.OnMediaEditInterceptListener
import com.app.picture.lib.interfaces.OnPermissionsInterceptListener
import com.app.picture.lib.interfaces.OnRequestPermissionListener
import com.app.picture.lib.utils.DateUtils
import com.app.picture_editor.Editor
import com.app.ui.activity.BasektActivity
import com.melnefen.torvitix.attendance.utils.initSelectStyle
import com.melnefen.torvitix.newsdetail.GlideEngine
import com.pribevan.utils.ToastUtils

import java.io.File
import java.util.ArrayList

//值选择图片，和选择视频

abstract class BaseSelectPictureVideoActivity<T> : BasektActivity<T>() {
    /**
     * Passed to t0 on every launch. The default is 9, and a subclass may change it before calling
     * either picker.
     */
    protected var maxSelect = 9

    /**
     * When true, both pickers pass 2 to i() in place of their picture value, and the flag is also
     * passed to I().
     */
    protected var isSelectVideo = false
    /**
     * Passed to a1 on each launch. This class never writes to it, so subclasses keep it in step
     * with selectLocalData.
     */
    var selectData = ArrayList<LocalMedia>()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. A result other than RESULT_OK is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result = PictureSelector.g(it.data)
                selectLocalData(result)
            }
        }
    private val launcherEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // The output Uri comes from the MediaStore.EXTRA_OUTPUT extra. If that extra is
                // missing, selectLocalData is not called.
                val result = it.data?.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                result?.let { it1 ->
                    val data = LocalMedia()
                    data.v0(it1.path)
                    data.t0(it1.path)
                    // Wrapped in a one-element list so overrides handle editor output the same way
                    // as selector results.
                    selectLocalData(arrayListOf(data))
                }
            }
        }

    /**
     * Both pickers use this edit interceptor. It targets a new JPEG in externalCacheDir, whose
     * name starts with DateUtils.e("CROP_"), and hands the Editor to c along with this activity,
     * the fragment and i.
     */
    private fun edit(): OnMediaEditInterceptListener {
        return OnMediaEditInterceptListener { fragment, media, i ->
            media!!

            val path = media.g()
            val isHasHttp = PictureMimeType.d(path)

            // When isHasHttp is set, the path is parsed as it is. Otherwise it is wrapped as a
            // local file Uri.
            val uCrop: Editor = Editor.b(
                if (isHasHttp) Uri.parse(path) else Uri.fromFile(File(path)),
                Uri.fromFile(File(externalCacheDir, (DateUtils.e("CROP_") + ".jpeg")))
            )

            uCrop.c(this, fragment, i)
        }
    }

    /**
     * Receives every result that arrives through launcher or launcherEditor. The base version does
     * nothing.
     */
    protected open fun selectLocalData(result: ArrayList<LocalMedia>) {


    }

    /**
     * Uses the same source and destination rules as edit(), but the intent from a(this) runs
     * through launcherEditor, so the cropped Uri reaches selectLocalData.
     */
    protected fun editCrop(currentEditPath: String) {
        val isHasHttp = PictureMimeType.d(currentEditPath)

        val uCrop = Editor.b(
            if (isHasHttp) Uri.parse(currentEditPath) else Uri.fromFile(File(currentEditPath)),
            Uri.fromFile(File(externalCacheDir, (DateUtils.e("CROP_") + ".jpeg")))
        )
        launcherEditor.launch(uCrop.a(this))
    }

    fun goSelectImageOrVideo() {
        PictureSelector.b(this)
            .i(if (!isSelectVideo) SelectMimeType.a() else 2)
            .c1(initSelectStyle())
            .t0(maxSelect)//最大选择数量
            // 视频是否开启压缩
            .w0(1)
            // 视频来源单独开启压缩
            .x0(1)
            //单独图片压缩开关
            .u0(1)
            //Glide Engine 可用加载权限
            .u(true)
            .a1(selectData)//已选中数据
            .R(false)
            .k(true)//宫格
            .s(true)//可预览
            .m(true)
            .H(true)//点击选择开关
            .I(isSelectVideo)//点击切换视频
            .f(true)
            .O(true)//压缩图片开关
            .n0(GlideEngine.createGlideEngine())//加载引擎

            .G0(object : OnPermissionsInterceptListener {
                // Returns true for every fragment and permission array.
                override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
                    return true


                }

                override fun requestPermission(
                    fragment: Fragment,
                    permissionArray: Array<out String>?,
                    call: OnRequestPermissionListener?
                ) {
                    // Passes the fragment's host activity and the selector's callback on to
                    // hasPermission.
                    hasPermission(fragment.requireActivity(), call, permissionArray)
                }

            }).g0(edit())
            .d(launcher)

    }
  /**
   * Differs from goSelectImageOrVideo only in passing 1 instead of SelectMimeType.a() to i() for
   * pictures, and in an extra g0 call placed before g0(edit()).
   */
  fun goSelectImageOrVideoOther() {
        PictureSelector.b(this)
            .i(if (isSelectVideo) 2 else 1)
            .c1(initSelectStyle())
            .t0(maxSelect)//最大选择数量
            // 视频是否开启压缩
            .w0(1)
            // 视频来源单独开启压缩
            .x0(1)
            //单独图片压缩开关
            .u0(1)
            //Glide Engine 可用加载权限
            .u(true)
            .a1(selectData)//已选中数据
            .R(false)
            .k(true)//宫格
            .s(true)//可预览
            .m(true)
            .H(true)//点击选择开关
            .I(isSelectVideo)//点击切换视频
            .f(true)
            .g0(OnMediaEditInterceptListener { fragment, media, i ->

            })
            .O(true)//压缩图片开关
            .n0(GlideEngine.createGlideEngine())//加载引擎

            .G0(object : OnPermissionsInterceptListener {
                override fun hasPermissions(
                    fragment: Fragment,
                    permissionArray: Array<String>
                ): Boolean {

                    return true
                }

                override fun requestPermission(
                    fragment: Fragment,
                    permissionArray: Array<out String>?,
                    call: OnRequestPermissionListener?
                ) {
                    hasPermission(fragment.requireActivity(), call, permissionArray)
                }

            }).g0(edit())
            .d(launcher)

    }
    /**
     * After the base handling, a grant reopens goSelectImageOrVideo. A denial shows a toast with
     * the permission string.
     */
    override fun permissionIsGranted(permission: String?, isGranted: Boolean) {
        super.permissionIsGranted(permission, isGranted)
        if (isGranted) {
            goSelectImageOrVideo()
        } else {
            ToastUtils.showToast(this, permission)
        }

    }
}
