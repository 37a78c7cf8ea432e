/*
 * Lets the user choose a video cover, either from the video itself or from photos, with each
 * source in its own fragment inside one container. main wires the clicks, adds the video fragment
 * and requests storage permissions. The two tabs swap the visible fragment, slide an indicator and
 * ask for permission again. When permission is granted, whichever fragment is visible reloads. A
 * crop started by launcherCrop returns through launcher, which posts the cropped path on EventBus
 * with code 9083 and closes the screen. Both fragments are found by their tags "video" and
 * "picture", so instances restored after recreation are reused.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle

import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.cropImage
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.sendvideo.fragment.PictureThumbFragment
import com.melnefen.torvitix.djh.activity.sendvideo.fragment.VideoThumbFragment
import com.melnefen.torvitix.djh.databinding.VideoChangeThumnLayoutBinding
import com.yalantis.ucrop.UCrop
import com.pribevan.xsb_core_net.application.XSBCoreApplication

import java.io.File

import org.greenrobot.eventbus.EventBus

/*
* 视频更改封面
*/
class ChangeThumbActivity : BaseBindingActivity<VideoChangeThumnLayoutBinding, BaseViewModel, String>(), View.OnClickListener {


    // A page restored after a recreation is reused instead of adding another into the container.
    private val mVideoThumbFragment: VideoThumbFragment by lazy {
        // If no fragment is tagged "video", a new one is built from the "path" extra and the
        // "ishttp_video" flag, which defaults to false.
        supportFragmentManager.findFragmentByTag("video") as? VideoThumbFragment
            ?: VideoThumbFragment.newInstance(intent.getStringExtra("path"), intent.getBooleanExtra("ishttp_video",false))
    }

    private val mPictureThumbFragment: PictureThumbFragment by lazy {
        // The picture fragment is created lazily but only added to the container on the first txt2
        // click.
        supportFragmentManager.findFragmentByTag("picture") as? PictureThumbFragment ?: PictureThumbFragment()
    }

    /**
     * Index 1 slides the indicator right by one gap plus one tab width, and any other index slides
     * it back to 0. For example, a screen 1080 wide with txt1 200 wide gives gaps of (1080-400)/3
     * = 226, so the shift is 426. The math uses txt1's width for both tabs.
     */
    private fun animation(index: Int) {
        val componentWidth = binding.txt1.width
        val spaceWidth = (AppUtils.getScreenWidth() - componentWidth * 2) / 3//分成3份
        binding.confirm.visibility = if (index == 1) View.GONE else View.VISIBLE//图片的时候保存封面的按钮隐藏
        binding.title.text = if (index == 1) "所有照片" else "截取封面"
        val animation = if (index == 1) {
            ObjectAnimator.ofFloat(
                binding.leftRightId,
                "translationX",
                0f,
                (spaceWidth + componentWidth).toFloat()
            )
        } else {
            ObjectAnimator.ofFloat(
                binding.leftRightId,
                "translationX",
                (spaceWidth + componentWidth).toFloat(),
                0f
            )
        }
        AnimatorSet().apply {
            play(animation)
            duration = 500L
            start()
        }
        // Permission is requested again on every switch, and the grant handler then reloads the
        // visible page.
        getPermission()
    }

    private fun getPermission() {//获取权限
        val explain = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain)
        hasPermission(explain,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun initFragment() {//初始化视频视图
        // Skips the add when the tagged fragment was restored already attached, which avoids
        // adding it twice.
        if (mVideoThumbFragment.isAdded) return
        supportFragmentManager.beginTransaction().add(binding.contrainerId.id, mVideoThumbFragment, "video").apply {
            show(mVideoThumbFragment)
        }.commit()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }
    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A cancelled crop or a null data intent leaves the screen
     * open.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),ActivityResultCallback{
            if(it.resultCode == Activity.RESULT_OK){
                it.data?.let {data->
                    UCrop.e(data).run {
                        EventBus.getDefault().post(
                            AppConstant().setData(path).setCode(9083)
                        )//发送消息修改图片并且发送出去
                        finish()
                    }
                }
            }
        })

    /**
     * Every crop is given the same destination file in cacheDir.
     */
    fun launcherCrop(path: String) {
        cropImage(this,
            launcher,
            600,
            320,
            path,
            "${cacheDir}${File.separator}video_cover1.jpg"
        )
    }

    override fun main() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true).statusBarColor(R.color.transparent).init()//状态栏字体颜色为黑色 初始化状态栏
        binding.txt1.setOnClickListener(this)
        binding.txt2.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        // Listeners are set before the base main runs. The video fragment is attached before
        // permissions are requested, so the grant handler can find it visible.
        super.main()
        initFragment()
        getPermission()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.txt1.id -> {
                // Returning early when the page is already shown avoids replaying the animation
                // and reloading the data.
                if(mVideoThumbFragment.isVisible)return
                supportFragmentManager.beginTransaction().apply {
                    show(mVideoThumbFragment)
                    hide(mPictureThumbFragment)
                }.commit()
                animation(0)
                if(mVideoThumbFragment.isAdded)mVideoThumbFragment.onLoadData(true)//每次切换的时候加载数据
            }
            binding.txt2.id -> {
                if(mPictureThumbFragment.isVisible)return
                supportFragmentManager.beginTransaction().apply {
                    // Adds the picture fragment on first use and allows it to reach RESUMED.
                    if(!mPictureThumbFragment.isAdded)add(binding.contrainerId.id,mPictureThumbFragment,"picture")
                    setMaxLifecycle(mPictureThumbFragment, Lifecycle.State.RESUMED)
                    show(mPictureThumbFragment)
                    hide(mVideoThumbFragment)
                }.commit()
                animation(1)
                // onLoadData is only called here when the fragment already reports being attached.
                if(mPictureThumbFragment.isAdded)mPictureThumbFragment.onLoadData(true)
            }
            binding.confirm.id -> {//保存图片
                // The confirm button is hidden on the picture tab, so this runs only while the
                // video tab is active.
                mVideoThumbFragment.saveConver()
            }
        }
    }

    /**
     * On a grant, whichever fragment is visible reloads. The base class is told the result either
     * way.
     */
    override fun permissionIsGranted(permission: String?, permissionIsGranted: Boolean) {
        if(permissionIsGranted){
            if(mVideoThumbFragment.isVisible){
                mVideoThumbFragment.onLoadData(true)
            }
            if(mPictureThumbFragment.isVisible){
                mPictureThumbFragment.onLoadData(true)
            }
        }
        super.permissionIsGranted(permission, permissionIsGranted)
    }
    override fun viewModelOpen() = false

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): VideoChangeThumnLayoutBinding {
        return VideoChangeThumnLayoutBinding.inflate(layoutInflater!!)
    }
}
