/*
 * Collects the month-history state flow. A Success carrying a non-empty list replaces the
 * activity's month history, moves the calendar to the month of the first entry and redraws its
 * clock marks. An empty list shows a toast instead, and non-Success states or other data types are
 * ignored.
 */
package com.melnefen.torvitix.attendance.ui

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.clockHistory
import com.melnefen.torvitix.attendance.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class AppClockSignMainActivityColletClosure3x1(
    private val activity: AppClockSignMainActivity
) : FlowCollector<BaseViewModel.StateController<*>> {

    override suspend fun emit(value: BaseViewModel.StateController<*>) {
        if (value is BaseViewModel.StateController.Success) {
            val stateData = value.stateData
            if (stateData is ArrayList<*>) {
                activity.apply {
                    // The cast is unchecked, so the elements are only assumed to be clockHistory.
                    val arrayList = stateData as ArrayList<clockHistory>
                    if (arrayList.isNotEmpty()) {
                        mHistoryMounthData = arrayList
                        // Only the first entry's date decides which month the calendar shows.
                        calenderToMounth(arrayList[0].date)
                        setMounthClock(mHistoryMounthData)
                    } else
                        ToastUtils.getInstance().showToast("无打卡签到数据")
                }
            }
        }
    }
}
