/*
 * Passes each string it receives straight on to the wrapped DCUniMPJSCallback.
 */
package com.pribevan.xsb_main.uniapp

import io.dcloud.feature.unimp.DCUniMPJSCallback

internal class UniAppManagerTryInitUniSdkCallbackClosure1x1x1x1(private val jSCallback: DCUniMPJSCallback) : (String) -> Unit {
    override fun invoke(it: String) {
        jSCallback.invoke(it)
    }
}
