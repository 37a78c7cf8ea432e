/*
 * Builds and shows the share dialog for a forum post and carries out the actions offered in it.
 * shareForumDetailData picks the extra grid items from whether the post is the user's own and from
 * its audit status. It then routes each item click by its title to reporting, editing, deleting or
 * marking as not interested. The delete and not-interested paths end the same way: inside
 * ForumDetailActivity they set RESULT_OK with the post id and finish, and elsewhere they call
 * delSuccess with type 0 or 1.
 */
@file:JvmName("ForumDetailDataShareUtilKt")

package com.tormenix.xsb_richEditText.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.core.network.BaseTask
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.ext.getShareTitle
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.pribevan.dialog.ShareDialog
import com.pribevan.mvp.dialog.ShareUtil
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.toast
import com.pribevan.view.dialog.XSBBottomGridDialog
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 不感兴趣
 * 成功后在详情页关闭页面，否则回调 delSuccess(数据, 1)
 */
fun doDisLike(
        activity: Activity?,
        forumDetailData: ForumDetailData?,
        delSuccess: ((ForumDetailData, Int) -> Unit)? = null
) {
    // With null data no request is made and no callback fires.
    if (forumDetailData != null) {
        val task = NetApiInstance.netApi.disLikeForum(ForumIdRequest(forumDetailData.id))
        // On success the caller learns of the removal in one of two ways, never both: a
        // ForumDetailActivity returns the id as its result and closes, while any other activity
        // leaves it to delSuccess with type 1. On failure the server message is shown as a top
        // toast.
        NetGo.go(task, { _: BaseResponse? ->
            if (activity is ForumDetailActivity) {
                activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("id", forumDetailData.id) })
                activity.finish()
            } else {
                delSuccess?.invoke(forumDetailData, 1)
            }
        }, { msg: String?, _: Int ->
            ToastUtils.showTopToast(activity, msg)
        })
    }
}

/**
 * 根据已知字段构建帖子数据
 */
fun getForumDetailData(
        id: String,
        apiSimpleUserVOId: String?,
        title: String?,
        temporarilyTitle: String?,
        shareLinkUrl: String?,
        linkPic: String?,
        postType: Int?,
        url: String?,
        linkUrl: String?,
        isReporter: Int?
): ForumDetailData? {
    // Only the user id is known here, so the author object carries nothing else, and fields not
    // passed keep ForumDetailData's defaults. A new instance is always returned.
    val user = SimpleUserData(userId = apiSimpleUserVOId)
    return ForumDetailData(
            apiSimpleUserVO = user,
            id = id,
            linkPic = linkPic,
            linkUrl = linkUrl,
            postType = postType,
            title = title,
            url = url,
            isReporter = isReporter,
            shareLinkUrl = shareLinkUrl,
            temporarilyTitle = temporarilyTitle
    )
}

/**
 * 显示帖子的分享弹窗，返回弹窗
 */
fun shareForumDetailData(
        activity: Activity?,
        fragment: Fragment?,
        detail: ForumDetailData?,
        /**
         * 删除回调
         * 0 ：删除
         * 1 ：不感兴趣
         */
        delSuccess: ((ForumDetailData, Int) -> Unit)? = null,
        /**
         * 举报
         */
        jumpForumReport: ((String?) -> Unit)? = null,
        /**
         * 不喜欢
         */
        disLike: ((forumDetailData: ForumDetailData) -> Unit)? = null,
        /**
         * 开始分享回调
         */
        onShareStart: ((detail: ForumDetailData, platformType: PlatformType?) -> Unit)? = null,
        /**
         * 复制链接点击回调
         */
        onCopyClick: ((detail: ForumDetailData) -> Unit)? = null,
        /**
         * 分享结果成功回调
         */
        onShareResult: ((detail: ForumDetailData, platformType: PlatformType?) -> Unit)? = null,
        /**
         * 分享结果失败回调
         */
        onShareError: ((detail: ForumDetailData, platformType: PlatformType?) -> Unit)? = null,
        hasBottomItems: Boolean = true
): ShareDialog? {
    // Without a post there is nothing to share, so no dialog is built and null is returned.
    if (detail == null) return null
    // The title and link come from the post, while the share text is a fixed string resource.
    val shareBean = UMengToolsInit.ShareBean(
            detail.getShareTitle(), detail.shareLinkUrl,
            detail.pic,
            XSBCoreApplication.getInstance().resources.getString(R.string.forum_detail_share_content)
    )
    // Decides whether the top row of the dialog is shown. For the user's own post with bottom
    // items it is shown only when auditStatus is 1, so auditStatus 0 gives false and the row is
    // hidden. In every other case it is shown.
    val shouldControlBottom = if (hasBottomItems && ForumDetailActivity.isSelfForum(detail)) {
        detail.auditStatus == 1
    } else {
        true
    }
    // An own post with auditStatus 0 gets delete only, and any other status adds edit before
    // delete. Someone else's post gets report and not-interested. These titles must match the when
    // branches below exactly, since clicks are routed by title text.
    val moreItems: Array<XSBBottomGridDialog.GridItem> = if (hasBottomItems) {
        if (ForumDetailActivity.isSelfForum(detail)) {
            when (detail.auditStatus) {
                0 ->      //删除
                    arrayOf(
                            XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_del_dialog, "删除"),
                    )
                else ->         //编辑  删除
                    arrayOf(
                            XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_edit_dialog, "编辑"),
                            XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_del_dialog, "删除"),
                    )
            }
        } else {
            arrayOf(
                    XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, "举报"),
                            XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_dislike_dialog, "不感兴趣")
            )
        }
    } else {
        emptyArray()
    }
    return ShareUtil.showShareDialog(activity, shareBean, object : UMengShareSimpleListener() {
        // Sharing is counted when it starts, not when it succeeds: the share task and analytics
        // run before the caller's onShareStart.
        override fun onStart(platformType: PlatformType?) {
            ForumDetailActivity.doShareTask(detail.id, XSBCoreApplication.getInstance())
            ForumDetailActivity.onShareResultAnalytics(XSBCoreApplication.getInstance(), platformType, detail)
            onShareStart?.invoke(detail, platformType)
        }

        override fun onResult(platformType: PlatformType?) {
            // Success is reported separately through shareSuccess, then passed to onShareResult.
            ForumDetailActivity.shareSuccess(detail.id, platformType, detail, XSBCoreApplication.getInstance())
            onShareResult?.invoke(detail, platformType)
        }

        override fun onError(platformType: PlatformType?, errorMsg: String?) {
            "分享失败".toast()
            onShareError?.invoke(detail, platformType)
        }
    }, { _, item, _, dialog ->
        when (item.title) {
            "复制链接" -> {
                // Copy link goes through the same share task and analytics calls as onStart, with
                // a null platform.
                ForumDetailActivity.doShareTask(detail.id, XSBCoreApplication.getInstance())
                ForumDetailActivity.onShareResultAnalytics(XSBCoreApplication.getInstance(), null, detail)
                onCopyClick?.invoke(detail)
            }
            "举报" -> {
                // The fragment is preferred over the activity for the login check, and when the
                // check returns true the click handling stops here.
                if (RequestUtil.checkLoginAndToLogin(fragment ?: activity, 135)) return@showShareDialog
                when {
                    // A caller-supplied report handler wins. Otherwise the report page opens only
                    // if the id is non-empty, and with neither, nothing happens.
                    jumpForumReport != null -> {
                        jumpForumReport.invoke(detail.id)
                    }
                    !detail.id.isNullOrEmpty() -> {
                        if (fragment != null) {
                            JumpUtils.activityJump(fragment, R.string.are_router_forum_report, Bundle().apply { putString("id", detail.id) })
                        } else {
                            JumpUtils.activityJump(activity, R.string.are_router_forum_report, Bundle().apply { putString("id", detail.id) })
                        }
                    }
                }
            }
            "删除" -> {
                // Deletion waits for confirmation: only a click on the rt_ok view sends the
                // request, and any other view does nothing here.
                Util.showDeleteImageDialog(activity, {
                    when (it?.id) {
                        R.id.rt_ok -> {
                            //删除
                            val task: BaseTask<RT<String>> = NetApiInstance.netApi.deleteForum(ForumIdRequest(detail.id))
                            // The callbacks are matched by the MvpNetResult annotation, where
                            // isSuccess = false marks the failure handler.
                            CreateTaskFactory.createTask(object : NetGoCallBack() {
                                @MvpNetResult(isSuccess = false)
                                fun onFail(msg: String?, code: Int) {
                                    ToastUtils.showTopToast(activity, msg)
                                }

                                @MvpNetResult
                                fun onNetSuccess(response: Any?) {
                                    // The success payload is treated as a message string and
                                    // toasted when present. The result is then handed back the
                                    // same way as in doDisLike, but with type 0.
                                    val message = response as String?
                                    if (message != null) {
                                        message.toast()
                                    }
                                    if (activity is ForumDetailActivity) {
                                        activity.run {
                                            val intent = Intent()
                                            intent.putExtra("id", detail.id)
                                            setResult(Activity.RESULT_OK, intent)
                                            finish()
                                        }
                                    } else {
                                        delSuccess?.invoke(detail, 0)
                                    }
                                }
                            }, task, 0)
                        }
                    }
                }, "确定删除?", "取消", "删除")
            }
            "编辑" -> {
                //编辑
                val routerRes = when (detail.postType) {
                    // postType picks the editor route: 2 is link, 3 is video and 4 is new
                    // image-text. Anything else, null included, opens the image-text editor.
                    2 -> R.string.are_router_post_link_forum
                    3 -> R.string.are_router_post_video_forum
                    4 -> R.string.are_router_post_NewImageText_forum
                    else -> R.string.are_router_post_ImageText_forum
                }
                if (fragment != null) {
                    JumpUtils.activityJump(fragment, routerRes, Bundle().apply { putString("id", detail.id) })
                } else {
                    JumpUtils.activityJump(activity, routerRes, Bundle().apply { putString("id", detail.id) })
                }
            }
            "不感兴趣" -> {
                if (RequestUtil.checkLoginAndToLogin(fragment ?: activity, 136)) return@showShareDialog
                // A caller's disLike replaces the built-in request. Otherwise doDisLike runs and
                // its type-1 result is passed on to delSuccess.
                if (disLike != null) {
                    disLike.invoke(detail)
                } else {
                    doDisLike(activity, detail) { data, type -> delSuccess?.invoke(data, type) }
                }
            }
        }
    }, shouldControlBottom, *moreItems)?.apply {
        // Runs only when a dialog was returned. The top row's visibility follows
        // shouldControlBottom before the dialog is shown.
        topRecyclerView?.visibility = if (shouldControlBottom) View.VISIBLE else View.GONE
        show()
    }
}
