/*
 * A base activity that opens PictureSelector to pick images or videos, checks permissions, offers
 * cropping, and hands the chosen media to selectLocalData. goSelectImageOrVideo reads selectData,
 * isSelectVideo and maxSelect each time it runs, builds the picker and starts it through launcher.
 * The picker's result comes back to launcher. editCrop starts the editor on its own through
 * launcherEditor and wraps the output Uri in a LocalMedia. When a permission is granted,
 * permissionIsGranted opens the picker again.
 */
package com.melnefen.torvitix.attendance.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.app.picture.lib.basic.PictureSelector
import com.app.picture.lib.config.PictureMimeType
import com.app.picture.lib.config.SelectMimeType
import com.app.picture.lib.entity.LocalMedia
import com.app.picture.lib.interfaces.OnMediaEditInterceptListener
import com.app.picture.lib.interfaces.OnPermissionsInterceptListener
import com.app.picture.lib.interfaces.OnRequestPermissionListener
import com.app.picture.lib.utils.DateUtils
import com.app.picture_editor.Editor
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.utils.PicSelectEngine
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.initSelectStyle
import com.tormenix.xsb_permissions.PermissionsUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.io.File

abstract class BaseSelectPictureActivity<T : ViewBinding, S : BaseViewModel, E> :
    BaseBindingActivity<T, S, E>() {
    /**
     * Handed to the picker builder on every launch; this class never updates it, so subclasses
     * must keep it current.
     */
    var selectData: ArrayList<LocalMedia> = ArrayList()
    /**
     * When false, the mime type comes from SelectMimeType.a(); when true, the literal 1 is passed
     * instead. The flag also goes to I().
     */
    var isSelectVideo: Boolean = false

    /**
     * Read at launch time, so a change takes effect the next time the picker opens.
     */
    var maxSelect: Int = 9

    fun goSelectImageOrVideo() {
        PictureSelector
            .b(this)
            .i(if (!isSelectVideo) SelectMimeType.a() else 1)
            .c1(initSelectStyle())
            .n0(PicSelectEngine.create())
            .G0(object : OnPermissionsInterceptListener {
                override fun requestPermission(
                    fragment: Fragment,
                    permissionArray: Array<out String>?,
                    call: OnRequestPermissionListener?
                ) {
                    // A null permission array requests nothing, so the picker's callback is never
                    // called. Otherwise the request goes to hasPermission with the camera
                    // explanation string.
                    permissionArray?.let {
                        hasPermission(
                            XSBCoreApplication.getInstance()
                                .getString(R.string.permissions_camera_explain),
                            call,
                            *it
                        )
                    }
                }

                // Every requested permission is checked; all of them must be granted.
                override fun hasPermissions(
                    fragment: Fragment,
                    permissionArray: Array<out String>
                ): Boolean {
                    // With camera granted and storage denied, this returns false; an empty array
                    // returns true.
                    return permissionArray.all {
                        PermissionsUtils.getPermissionStatus(
                            fragment.requireActivity(),
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                }

            })//权限申请
            .t0(maxSelect)//最多可选数量
            .w0(1)
            .x0(1)
            .u0(1)
            .u(true)
            .a1(selectData)
            .R(false)
            .k(true)
            .s(true)
            .m(true)
            .g0(edit())//可以裁图
            .H(true)
            .I(isSelectVideo)
            .f(true)
            .O(true)
            .d(this.launcher)
    }

    private fun edit() = OnMediaEditInterceptListener { fragment, media, requestCode ->
        val path = media!!.g()
        val source =
            if (PictureMimeType.d(path)) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
        val options = Editor.b(
            source,
            Uri.fromFile(File(externalCacheDir, DateUtils.e("CROP_") + ".jpeg"))
        )
        // Unlike editCrop, this passes the picker's fragment and request code instead of using
        // launcherEditor.
        options.c(this, fragment, requestCode)
    }

    protected open fun selectLocalData(result: ArrayList<LocalMedia>) {

    }

    /**
     * registerForActivityResult must run before the activity is started, which is why it is a
     * field initializer. Any result other than RESULT_OK is ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectList = PictureSelector.g(result.data)
                selectLocalData(selectList)
            }
        }

    private val launcherEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If the "output" extra is missing, nothing is delivered. Otherwise its path goes
                // to both v0 and t0, and the item is sent to selectLocalData as a one-item list.
                val uri = result.data?.getParcelableExtra<Uri>("output")
                uri?.let {
                    val localData=LocalMedia().apply {
                        v0(it.path)
                        t0(it.path)
                    }
                    selectLocalData(arrayListOf(localData))
                }
            }
        }

    protected fun hideSwoft(v: View) {
        val systemService =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun editCrop(currentEditPath: String) {
        // Builds the source with the same path rule as edit(), writes to a new cache .jpeg, and
        // sends the result to launcherEditor.
        val options = Editor.b(
            if (PictureMimeType.d(currentEditPath)) {
                Uri.parse(currentEditPath)
            } else {
                Uri.fromFile(File(currentEditPath))
            },
            Uri.fromFile(File(externalCacheDir, DateUtils.e("CROP_") + ".jpeg"))
        )
        val intent = options.a(this)
        launcherEditor.launch(intent)
    }

    override fun permissionIsGranted(data: String?, bool: Boolean) {
        super.permissionIsGranted(data, bool)
        // On a grant, the picker opens again right away; on a denial, data is shown as a toast.
        if (bool) {
            goSelectImageOrVideo()
        } else {
            ToastUtils.getInstance().show(data)
        }
    }
}
