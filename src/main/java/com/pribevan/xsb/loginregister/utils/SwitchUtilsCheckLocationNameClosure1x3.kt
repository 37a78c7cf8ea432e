/*
 * A singleton no-argument function that stores the current time in milliseconds through
 * SwitchUtils.setMPauseShowDialogTime.
 */
package com.pribevan.xsb.loginregister.utils

internal object SwitchUtilsCheckLocationNameClosure1x3 : Function0<Unit> {
    override fun invoke() {
        SwitchUtils.setMPauseShowDialogTime(System.currentTimeMillis())
    }
}
