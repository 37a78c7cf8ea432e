/*
 * Builds and shows the live module's share dialog on top of ShareUtil.showShareDialog. The two
 * show overloads converge on the one taking target_id, which wires a UMeng share listener, an
 * optional forum grid item from getShareForumGridItem, and a click handler for the copy-link and
 * report items. The platform-share, copy-link and logged-in forum paths call doShareTask, which
 * only sends a task request when target_id is non-empty. The caller's onShareStart and
 * onShareResult lambdas are invoked along these paths, with a null platform for copy-link and
 * forum shares.
 */
package com.pribevan.xsb_live.utils

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDialog
import com.pribevan.dialog.ShareDialog
import com.pribevan.mvp.dialog.ShareUtil
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.view.dialog.XSBBottomGridDialog
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R

object ShareUtils {
    /**
     * Request code sent with the login jump when a forum share is tapped while logged out.
     */
    const val SHARE_DIALOG_SHARE_FORUM = 892192
    /**
     *展示分享弹窗
     * @param shareBean
     * @param onShareStart 分享平台回调
     * @param onShareResult 分享结果回调
     */
    fun show(
        context: Activity, shareBean: UMengToolsInit.ShareBean,
        onShareStart: (platformType: PlatformType?, msg: String?) -> Unit = { _, _ ->
            //nothing
        },
        onShareResult: (platformType: PlatformType?) -> Unit = { },
    ): ShareDialog = show(null, context, shareBean, onShareStart, onShareResult)

    /**
     *展示分享弹窗
     *@param target_id 分享id
     * @param shareBean
     * @param onShareStart 分享平台回调
     * @param onShareResult 分享结果回调
     */
    fun show(
        target_id: String?,
        context: Activity, shareBean: UMengToolsInit.ShareBean,
        onShareStart: (platformType: PlatformType?, msg: String?) -> Unit = { _, _ ->
        //nothing
    },
        onShareResult: (platformType: PlatformType?) -> Unit = { },
    ): ShareDialog {
        // The report item is only appended when this boolean resource is true; otherwise the
        // trailing vararg holds a single null.
        val hasReport = XSBCoreApplication.getInstance().resources.getBoolean(R.bool.xsbLive_shareHasReport)
        val shareListener = object : UMengShareSimpleListener() {

            override fun onStart(platformType: PlatformType?) {
                onShareStart(platformType, null)
                LogUtils.logCallback("---------onStart----showShareDialog------->")
                // The task is recorded when the platform share starts, before onResult reports
                // success, so it is sent even if the share later fails.
                doShareTask(target_id, context)
            }


            override fun onError(platformType: PlatformType?, errorMsg: String?) {
                // Only a toast is shown; onShareResult is not called for failed shares.
                ToastUtils.showToast(context, "分享失败")
            }

            override fun onResult(platformType: PlatformType?) {
                LogUtils.logCallback("---------onResult----showShareDialog------->")
                ToastUtils.showToast(context, "分享成功")
                onShareResult(platformType)
            }
        }
        // The forum grid item's action (the dialog's top row hands a tagged item to it).
        val forumSharedAction =
            { item: XSBBottomGridDialog.GridItem, dialog: AppCompatDialog ->//调起先声帖发帖界面
                if (XSBCoreApplication.getInstance().isLogin) {//要求登录
                    // Passes a null platform and the item's title as msg, whereas the listener's
                    // onStart passes a platform and a null msg.
                    onShareStart.invoke(null, item.title)
                    doShareTask(target_id, context)
                    val bundle = Bundle()
                    val logoTag = XSBCoreApplication.getInstance().getTag(R.id.app_appLogo, false)
                    // Falls back to the app logo tag when the share has no image URL, and to an
                    // empty string if that tag is also missing.
                    val imgUrl: String = if (TextUtils.isEmpty(shareBean.imgUrl)) logoTag?.toString() ?: "" else
                        shareBean.imgUrl
                    // The array holds, in order, the image URL, the share title and the link,
                    // under the key FromNews_Key.
                    bundle.putStringArray(
                        "FromNews_Key", arrayOf<String>(
                            imgUrl,
                            shareBean.title, shareBean.link
                        )
                    )
                    JumpUtils.activityJump(
                        context, R.string.are_router_post_link_forum,
                        bundle
                    )
                    // Success is shown and the dialog dismissed right after opening the posting
                    // screen, without waiting for a post to be made.
                    ToastUtils.showToast(context, "分享成功")
                    dialog.dismiss()
                } else {
                    // When logged out, neither callback nor doShareTask runs and the dialog stays
                    // open.
                    JumpUtils.activityJump(
                        context, R.string.loginregister_login_path,
                        SHARE_DIALOG_SHARE_FORUM
                    )
                }
            }
        val forumGridItem = getShareForumGridItem(forumSharedAction)
        // The click lambda matches items by their displayed title, so these branches depend on the
        // exact strings "复制链接" and "举报".
        return ShareUtil.showShareDialog(context, shareBean, shareListener, { _, shareItem, _, _ ->
            when (shareItem.title) {
                "复制链接" -> {
                    //复制完成
                    onShareStart(null,null)
                    // Copy link counts as an immediate success: both callbacks fire with a null
                    // platform, which getShareName maps to "复制链接".
                    onShareResult(null)
                    doShareTask(target_id, context)
                }
                "举报" -> {
                    val bundle = Bundle()
                    // target_id may be null here, and then a null id is put in the bundle.
                    bundle.putString("id", target_id)
                    bundle.putInt("target_type", 1)
                    JumpUtils.activityJump(
                        context,
                        R.string.news_ReportNewsOrCommentActivity,
                        bundle
                    )
                }
            }
        }, forumGridItem, true, *arrayOf(
                if (hasReport)
                    XSBBottomGridDialog.createResourceItem(
                        R.mipmap.app_share_icon_report_dialog, "举报"
                    ) else null
            )
        )
    }
    /**
     * Maps a platform to its Chinese display name; null means copy link, and any platform not
     * listed gives an empty string.
     */
    fun getShareName(it: PlatformType?): String {
        return when (it) {
            null -> "复制链接"
            PlatformType.WEIXIN -> "微信"
            PlatformType.WEIXIN_CIRCLE -> "朋友圈"
            PlatformType.QQ -> "QQ"
            PlatformType.QZONE -> "QQ空间"
            PlatformType.DINGDING -> "钉钉"
            PlatformType.SINA -> "微博"
            else -> ""
        }
    }

    fun doShareTask(target_id: String?, context: Activity) {
        // A null or empty target_id skips the request entirely.
        if (target_id?.isNotEmpty() == true)
            com.pribevan.mvp.utils.UMengToolsInit.doTask(
                context,
                com.pribevan.mvp.BaseTaskRequest().apply {
                    // Both member_type and memberType are set to the same value, 3.
                    member_type = 3
                    memberType = 3
                    this.target_id = target_id
                }
            )
    }

    /**
     * 获取分享到先声帖的项，但是仅当开关打开时才可获取
     */
    fun getShareForumGridItem(function2: ((XSBBottomGridDialog.GridItem, AppCompatDialog) -> Unit)?): XSBBottomGridDialog.GridItem? {
        val switchTag = XSBCoreApplication.getInstance()
            .getTag(R.id.news_share_to_star_forum_switch, false)
        // The item is only built when the switch tag is a non-zero Int; a missing tag, another
        // type or 0 gives null, and show then passes null as the forum item.
        return if (switchTag is Int && switchTag != 0) {
            val icon = XSBCoreApplication.getInstance()
                .getTag(R.id.news_share_to_star_forum_icon, false)
            val name = XSBCoreApplication.getInstance()
                .getTag(R.id.news_share_to_star_forum_name, false)
            // Without an action a tagged item is returned instead; both kinds pass 1 as the third
            // argument.
            if (function2 == null) {
                XSBBottomGridDialog.createTaggedItem(
                    icon?.toString() ?: "",
                    name?.toString() ?: "",
                    1
                )
            } else {
                XSBBottomGridDialog.createActionItem(
                    icon?.toString() ?: "",
                    name?.toString() ?: "",
                    1,
                    function2
                )
            }
        } else null
    }
}
