/*
 * Handles the result of the city-switch request and decides whether the city-switch dialog
 * appears. A failure or an empty tenant list makes no dialog. Otherwise the response's
 * pop_reminder_switch and a stored "type_timestamp" preference decide whether a recent reminder
 * still suppresses the dialog. The dialog is built once, kept in SwitchUtils.citySwitchDialog
 * until it is dismissed, and refreshed with the latest list each time it is shown. The dialog's
 * two button callbacks clear isShowCitySwitchDialog and save or remove the reminder timestamp that
 * later calls read.
 */
package com.pribevan.xsb.loginregister.utils

import com.lorvivan.base.utils.DateUtils
import com.pribevan.mvp.bean.CascadeTenantResponse
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.xsb.loginregister.dialog.CitySwitchDialog
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class SwitchUtilsShowCitySwitchDialogInlinedGoClosure(
    private val onResponse: (isShow: Boolean) -> Unit,
    private val onFailure: (needDismissAfterAuth: Boolean) -> Unit
) : NetGoCallBack() {

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        SwitchUtils.isShowCitySwitchDialog = false
        // Because the flag was just set to false, onFailure is always called with false here.
        onFailure(SwitchUtils.isShowCitySwitchDialog)
    }

    @MvpNetResult
    fun onNetSuccess(result: Any?) {
        val response = result as CascadeTenantResponse?
        if (response == null || response.list.isNullOrEmpty()) {
            onResponse(false)
            return
        }
        // reminder interval in days; a negative value disables the reminder
        val days = when (response.pop_reminder_switch) {
            // For example, a value of 2 waits one day between dialogs and 3 waits seven days.
            2 -> {
                1
            }

            3 -> {
                7
            }

            else -> {
                -1
            }
        }
        if (days < 0) {
            // Dropping the stored timestamp means that if a reminder mode is turned on later, its
            // first check finds no suppression.
            SPUtil.get().remove("city_switch_dialog_reminderWeek")
            onResponse(false)
            return
        }
        // cached value has the form "<pop_reminder_switch>_<timestamp>"
        val reminderWeek = SPUtil.get().getString("city_switch_dialog_reminderWeek")
        if (!reminderWeek.isNullOrEmpty()) {
            val strings = reminderWeek.split("_")
            // A stored value without an underscore is ignored, so the dialog is shown.
            if (strings.size > 1) {
                val lastSelectType =
                    strings[0].toInt()
                val lastUpdateTime = strings[1].toLong()
                // For example, a stored "3_t" with the switch still 3 and 4 days elapsed
                // suppresses the dialog, since 4 < 7. If the switch has changed to 2, the types
                // differ and the dialog is shown.
                if (lastUpdateTime > 0 && lastSelectType == response.pop_reminder_switch &&
                    DateUtils.getDaysBetween(lastUpdateTime, System.currentTimeMillis()) < days
                ) {
                    onResponse(false)
                    return
                }
            }
        }
        // A dialog that already exists is reused. Its callbacks keep the response from the call
        // that created it, and the dismiss listener clears it so the next call builds a new one.
        if (SwitchUtils.citySwitchDialog == null) {
            SwitchUtils.citySwitchDialog = CitySwitchDialog(
                response.list,
                response.pop_reminder_switch == 3,
                { tId, isChecked ->
                    SwitchUtils.isShowCitySwitchDialog = false
                    // Picking the current tenant only closes the dialog; picking another one
                    // fetches that tenant's version.
                    if (tId != XSBCoreApplication.getInstance().TENANT_ID) {
                        SwitchUtils.getTenantVersion(targetTenant = tId)
                    }
                    // A checked box saves "<switch>_<now>", which the check above reads to
                    // suppress later dialogs. An unchecked box clears it.
                    if (isChecked) {
                        SPUtil.get().put(
                            "city_switch_dialog_reminderWeek",
                            response.pop_reminder_switch.toString() + "_" + System.currentTimeMillis()
                        )
                    } else {
                        SPUtil.get().remove("city_switch_dialog_reminderWeek")
                    }
                },
                { isChecked ->
                    SwitchUtils.isShowCitySwitchDialog = false
                    if (isChecked) {
                        SPUtil.get().put(
                            "city_switch_dialog_reminderWeek",
                            response.pop_reminder_switch.toString() + "_" + System.currentTimeMillis()
                        )
                    } else {
                        SPUtil.get().remove("city_switch_dialog_reminderWeek")
                    }
                })
            SwitchUtils.citySwitchDialog?.dialog?.setOnDismissListener {
                SwitchUtils.citySwitchDialog = null
            }
        }
        // The data is refreshed even when an existing dialog is reused.
        SwitchUtils.citySwitchDialog?.setData(response.list)
        SwitchUtils.citySwitchDialog?.show()
        SwitchUtils.hasShowCitySwitchDialog = true
        onResponse(true)
    }
}
