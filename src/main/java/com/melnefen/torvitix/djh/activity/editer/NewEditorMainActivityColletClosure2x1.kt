/*
 * Forwards each StateController a collected flow emits to the activity's successData with 0, where
 * the sibling collector passes 1.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NewEditorMainActivityColletClosure2x1(private val act: NewEditorMainActivity) :
    FlowCollector<BaseViewModel.StateController<out Any>> {
    override suspend fun emit(value: BaseViewModel.StateController<out Any>) {
        act.successData(value, 0)
    }

}
