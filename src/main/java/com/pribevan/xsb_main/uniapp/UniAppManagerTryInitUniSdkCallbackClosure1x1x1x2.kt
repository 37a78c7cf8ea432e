/*
 * Lets a DCUniMPJSCallback stand wherever a (String) -> Unit is expected, passing each string
 * through unchanged.
 */
package com.pribevan.xsb_main.uniapp

import io.dcloud.feature.unimp.DCUniMPJSCallback

/**
 * 转发结果给jscallback
 */
internal class UniAppManagerTryInitUniSdkCallbackClosure1x1x1x2(private val jSCallback: DCUniMPJSCallback) : (String) -> Unit {
    override fun invoke(result: String) {
        jSCallback.invoke(result)
    }
}
