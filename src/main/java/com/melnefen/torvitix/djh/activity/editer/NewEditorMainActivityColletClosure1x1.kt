/*
 * Forwards each StateController a collected flow emits straight to the activity's successData,
 * passing 1 as the second argument.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.attendance.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NewEditorMainActivityColletClosure1x1(private val act: NewEditorMainActivity) :
    FlowCollector<BaseViewModel.StateController<out Any>> {
    override suspend fun emit(value: BaseViewModel.StateController<out Any>) {
        act.successData(value, 1)
    }

}
