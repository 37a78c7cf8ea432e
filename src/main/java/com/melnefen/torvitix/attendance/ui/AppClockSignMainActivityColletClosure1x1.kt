/*
 * Collects the clock-rules state flow for AppClockSignMainActivity. On a Success it calls
 * stateContent. If the data is a rulesMounth, it stores the rules and clock times on the activity
 * and refreshes the location; once a face is registered, it also fills the month history and the
 * last-record header. Every Success, whatever its data, then requests the coarse and fine location
 * permissions, and any other state calls stateRetry.
 */
package com.melnefen.torvitix.attendance.ui

import android.Manifest
import android.view.View
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.rulesMounth
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.flow.FlowCollector

internal class AppClockSignMainActivityColletClosure1x1(
        private val activity: AppClockSignMainActivity
) : FlowCollector<BaseViewModel.StateController<*>> {

    override suspend fun emit(value: BaseViewModel.StateController<*>) {
        if (value is BaseViewModel.StateController.Success) {
            activity.stateContent()
            val stateData = value.stateData
            if (stateData is rulesMounth) {
                activity.apply {
                    mClickRules = stateData.rules
                    // Runs only when a location is already held, right after mClickRules has been
                    // replaced.
                    mLocation?.let {
                        updateLocation(it)
                    }
                    mClickTime = stateData.rules.clocks
                    // isFaceUpload is set by the user-info collector, so until that has marked a
                    // face as registered, the history and header here stay untouched.
                    if (isFaceUpload) {
                        getMounthDay(stateData.mhitsory)
                        mHistoryMounthData = stateData.mhitsory
                        // Today's date as an eight-digit year-month-day key selects the day whose
                        // history is shown.
                        val format = AppUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
                        setHistoryData(format)
                        setMounthClock(mHistoryMounthData)

                        mClickRules?.lastRecord?.let {
                            // intime is multiplied by 1000, so it is read as seconds and turned
                            // into milliseconds before being formatted as a time of day.
                            mHeadView.ydkdkbttime.text = AppUtils.formatTime(it.intime * 1000, "HH:mm:ss")
                            mHeadView.dkbt.text = "上次打卡"
                            mHeadView.ydkdkbttime.visibility = View.VISIBLE
                            mHeadView.dkbttime.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            // Requested after every Success, even when the data is not a rulesMounth.
            activity.hasPermission(XSBCoreApplication.getInstance().getString(R.string.permissions_local_explain), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        } else
            activity.stateRetry()
    }
}
