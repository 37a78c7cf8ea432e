/*
 * Lets the user choose a post type: image-text, new image-text and link posts open their editors
 * and close this screen, while video posts go through selectVideo. That path checks login, then
 * storage permission, then opens the picker; each result callback re-enters selectVideo until the
 * picker returns, when toPostVideo opens the video editor and this screen finishes. The companion
 * functions give fragments the same chain with request codes the caller supplies.
 */
package com.tormenix.xsb_richEditText.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tormenix.xsb_permissions.PermissionsUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityArePublishForumMainBinding
import com.pribevan.mvp.BaseVBActivity
import com.tormenix.xsb_richEditText.getVideoLength
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * 发帖入口：选择发图文、新图文、视频或链接帖；视频帖先选视频再进入编辑页。
 * 伴生方法供其它页面直接走“选视频 -> 发视频帖”的流程
 */
class PublishForumActivity : BaseVBActivity<ActivityArePublishForumMainBinding>() {

    companion object {
        /**
         * Bundle keys under which toPostVideo hands the picked video's path and Uri to the video
         * editor.
         */
        const val SELECT_VIDEO_PATH = "SELECT_VIDEO_PATH"
        const val SELECT_VIDEO_URI = "SELECT_VIDEO_URI"
        /**
         * Request codes that route each result back through onActivityResult and
         * onRequestPermissionsResult.
         */
        private const val LOGIN_REQUEST_CODE = 121
        private const val PERMISSION_REQUEST_CODE = 122
        private const val PICK_VIDEO_REQUEST_CODE = 124

        private val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * 选择器参数：type 1 照片、2 视频，maxSize 最多可选几个
         */
        @JvmStatic
        @JvmOverloads
        fun jumpPickVideo(activity: Activity?, type: Int = 2, maxSize: Int = 1): Bundle {
            // Picker options: a single media type (2, video, by default), numbered selection with
            // camera capture, at most maxSize items, a four-column grid and no cropping.
            return Bundle().apply {
                putBoolean("ShowSingleMediaType", true)
                putInt("ChooseType", type)
                putBoolean("MediaTypeExclusive", true)
                putBoolean("Countable", true)
                putBoolean("Capture", true)
                putInt("MaxSelectable", maxSize)
                putInt("SpanCount", 4)
                putBoolean("IsCrop", false)
            }
        }

        /**
         * 选择器返回的第一个视频：本地路径与 Uri
         */
        @JvmStatic
        fun getSelectVideoPAth(activity: Activity?, data: Intent?): Pair<String?, Uri?> {
            // Only the first selection is taken; either half of the pair is null when the result
            // is missing or empty.
            val path = data?.getStringArrayListExtra("extra_result_selection_path")?.firstOrNull()
            val uri = data?.getParcelableArrayListExtra<Uri>("extra_result_selection")?.firstOrNull()
            return Pair(path, uri)
        }

        /**
         * 从页面发视频帖：未登录先登录（loginRequestCode），没有存储权限先申请（permissionRequestCode），
         * 然后打开视频选择（pickRequestCode），选好后由调用方 toPostVideo
         */
        @JvmStatic
        fun toSelectVideo(fragment: Fragment, loginRequestCode: Int, permissionRequestCode: Int, pickRequestCode: Int) {
            if (!XSBCoreApplication.getInstance().isLogin) {
                JumpUtils.activityJump(fragment, R.string.loginregister_login_path, loginRequestCode)
                return
            }
            // Without the permission the flow stops here, to be restarted by the caller once its
            // fragment receives the permission result.
            if (!PermissionsUtils.checkAndRequestForFragment(fragment, permissionRequestCode, *storagePermissions)) return
            JumpUtils.activityJump(fragment, R.string.imagepicker_path_main, jumpPickVideo(fragment.activity), pickRequestCode)
        }

        /**
         * 带着选好的视频进入视频帖编辑页
         */
        @JvmStatic
        fun toPostVideo(activity: Activity?, data: Intent?, subjectId: String?, categoryId: String?, topicId: String?, singleTopic: Boolean) {
            if (activity == null) return
            val (path, uri) = getSelectVideoPAth(activity, data)
            // A result with neither a path nor a Uri opens nothing.
            if (path.isNullOrEmpty() && uri == null) return
            val bundle = Bundle().apply {
                putString(SELECT_VIDEO_PATH, path)
                putParcelable(SELECT_VIDEO_URI, uri)
                putString("subjectId", subjectId)
                putString("categoryId", categoryId)
                putString("topicId", topicId)
                putBoolean("singleTopic", singleTopic)
            }
            JumpUtils.activityJump(activity, R.string.are_router_post_video_forum, bundle)
        }
    }

    override fun initView(mViewBinding: ActivityArePublishForumMainBinding) {
        // 租户的社区设置（视频时长、是否必选圈子等），供各发帖页读取
        getVideoLength()
        mViewBinding.imgClose.setOnClickListener { finish() }
        // The recommended section is always hidden on this screen.
        mViewBinding.llRecommend.visibility = android.view.View.GONE
        mViewBinding.llPostImageTextForum.setOnClickListener {
            JumpUtils.activityJump(this, R.string.are_router_post_ImageText_forum)
            finish()
        }
        mViewBinding.llPostNewImageTextForum.setOnClickListener {
            JumpUtils.activityJump(this, R.string.are_router_post_NewImageText_forum)
            finish()
        }
        mViewBinding.llPostLinkForum.setOnClickListener {
            JumpUtils.activityJump(this, R.string.are_router_post_link_forum)
            finish()
        }
        // Video posts don't finish this screen here; it closes only after a video has been picked.
        mViewBinding.llPostVideoForum.setOnClickListener { selectVideo() }
    }

    private fun selectVideo() {
        if (!XSBCoreApplication.getInstance().isLogin) {
            JumpUtils.activityJump(this, R.string.loginregister_login_path, LOGIN_REQUEST_CODE)
            return
        }
        if (!PermissionsUtils.checkAndRequest(this, PERMISSION_REQUEST_CODE, *storagePermissions)) return
        JumpUtils.activityJump(this, R.string.imagepicker_path_main, jumpPickVideo(this), PICK_VIDEO_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled result, including a cancelled login, leaves the user on this screen.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Login is checked again before retrying, so an OK result without a login does not
            // reopen the login screen.
            LOGIN_REQUEST_CODE -> if (XSBCoreApplication.getInstance().isLogin) selectVideo()
            PICK_VIDEO_REQUEST_CODE -> {
                // Passes no subject, category or topic and singleTopic true, then closes this
                // chooser.
                toPostVideo(this, data, null, null, null, true)
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries only when every requested permission was granted; an empty result array does
        // nothing.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            selectVideo()
        }
    }
}
