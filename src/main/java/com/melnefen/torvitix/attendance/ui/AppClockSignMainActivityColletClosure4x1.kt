/*
 * Handles the face-verification result as a plain callback, turning it into a status code and
 * optional message for the activity's clock alert dialog.
 */
package com.melnefen.torvitix.attendance.ui

import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.bean.ErrorBean
import com.melnefen.torvitix.attendance.bean.verifyFacesSuccess

internal class AppClockSignMainActivityColletClosure4x1(
        private val activity: AppClockSignMainActivity
) : (Any?) -> Unit {

    override fun invoke(controller: Any?) {
        // Non-Success values are ignored entirely: no dialog and no rules reload.
        if (controller is BaseViewModel.StateController.Success<*>) {
            if (controller.stateData is verifyFacesSuccess) {
                activity.showClockAlertDialog((controller.stateData as verifyFacesSuccess).status)
            } else if (controller.stateData is ErrorBean) {
                activity.showClockAlertDialog(-1, (controller.stateData as ErrorBean).message)
            } else if (controller.stateData is Boolean) {
                // true maps to status 0 and false to -1, the same code used for an ErrorBean.
                activity.showClockAlertDialog(if (controller.stateData as Boolean) 0 else -1)
            }
            // Rules are fetched again after any Success, even one whose data matched none of the
            // branches above.
            activity.viewModel.getClockRules()

        }
    }
}
