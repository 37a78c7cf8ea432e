/*
 * Applies each load state of a headline detail to the editor activity, which holds every result.
 * Success copies the detail into the draft id, release request and cover path, then fills the
 * editor text or defers it.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.text.TextUtils
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import com.melnefen.torvitix.djh.databinding.NewEditorMainLayoutBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集详情加载状态:成功时回填编辑器内容与发布参数,失败时提示,加载中显示进度框。
 */
internal class NewEditorMainActivityColletClosure3x1(
    private val activity: NewEditorMainActivity
) : FlowCollector<BaseViewModel.StateController<out Any>> {

    override suspend fun emit(controller: BaseViewModel.StateController<out Any>) {
        when (controller) {
            is BaseViewModel.StateController.Success<*> -> {
                // The dialog is dismissed even when the payload is not a HeadLineDetailBean; the
                // as? cast then gives null and the rest is skipped.
                activity.dissmisCustomProgressDialog()
                val bean = controller.stateData as? HeadLineDetailBean
                if (bean != null) {
                    activity.mDraftsId = bean.id
                    activity.mEditorReleaseRequest.id = bean.id
                    activity.mEditorReleaseRequest.type = bean.type
                    activity.mEditorReleaseRequest.face_1 = bean.face_1
                    activity.mEditorReleaseRequest.face_2 = bean.face_2
                    // An empty or null face_2 keeps whatever cover path the activity already has.
                    if (!TextUtils.isEmpty(bean.face_2)) {
                        activity.mCoverPath = bean.face_2
                    }
                    // Only the content goes through fixVideoUrls, and that rewritten html is what
                    // the editor branch and the next-step check below use.
                    val html = AppUtils.fixVideoUrls(bean.content)
                    if (activity.webViewStartFinlish) {
                        (activity.binding as NewEditorMainLayoutBinding).editor.installTitle(bean.title)
                        (activity.binding as NewEditorMainLayoutBinding).editor.installHtml(html)
                    } else {
                        // WebView 尚未加载完成,先暂存标题和内容
                        activity.webViewTitleHtml = bean.title
                        activity.webViewStartHtml = html
                    }
                    // With mType 1 the next-step state is left alone; otherwise it is on only when
                    // title and html are both non-empty, e.g. title "A" with empty content gives
                    // false.
                    if (activity.mType != 1) {
                        if (!TextUtils.isEmpty(bean.title) && !TextUtils.isEmpty(html)) {
                            activity.setNextType(true)
                        } else {
                            activity.setNextType(false)
                        }
                    }
                    activity.setCircleData(bean.circle)
                    // Set last, so it stays unset after an error or a payload of another type.
                    activity.isRequestSuccess = true
                }
            }
            is BaseViewModel.StateController.Error -> {
                activity.dissmisCustomProgressDialog()
                activity.onError(controller.message)
            }
            is BaseViewModel.StateController.Loading -> {
                activity.shouCustomProgressDialog()
            }
            else -> {}
        }
    }
}
