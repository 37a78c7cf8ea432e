/*
 * A singleton no-argument function whose invoke does nothing.
 */
package com.pribevan.xsb.loginregister.utils

internal object SwitchUtilsChecklocationDistrictClosure1x2 : Function0<Unit> {
    override fun invoke() {

    }
}
