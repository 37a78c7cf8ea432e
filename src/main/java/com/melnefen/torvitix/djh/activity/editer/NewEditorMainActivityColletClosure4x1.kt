/*
 * Handles the state of a draft save. A successful save posts an EventBus event and stores the
 * returned id as mDraftsId and as the release request id, so later saves target the same draft.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.djh.bean.send.EditorDarftsBean
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * 收集草稿保存状态,结束后重置 mSaveUnderWay。
 */
internal class NewEditorMainActivityColletClosure4x1(
    private val activity: NewEditorMainActivity
) : FlowCollector<BaseViewModel.StateController<out Any>> {

    override suspend fun emit(controller: BaseViewModel.StateController<out Any>) {
        when (controller) {
            is BaseViewModel.StateController.Success<*> -> {
                val bean = controller.stateData as? EditorDarftsBean
                if (bean != null) {
                    // 发送事件码 9066
                    EventBus.getDefault().post(AppConstant().setCode(9066))
                    // Written first because the request id below is copied from mDraftsId.
                    activity.mDraftsId = bean.id
                    activity.setMyTitle("草稿已保存")
                    activity.mEditorReleaseRequest.id = activity.mDraftsId
                    // Cleared only inside this branch, so a Success whose data is not an
                    // EditorDarftsBean leaves the flag unchanged.
                    activity.mSaveUnderWay = false
                }
            }
            is BaseViewModel.StateController.Error -> {
                activity.onError(controller.message)
                activity.mSaveUnderWay = false
            }
            else -> {
                // Every other state, Loading included, clears the flag too.
                activity.mSaveUnderWay = false
            }
        }
    }
}
