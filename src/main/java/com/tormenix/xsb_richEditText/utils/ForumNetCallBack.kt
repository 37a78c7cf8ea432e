/*
 * An open network callback that adds an empty, overridable fail hook taking a message and a code.
 */
package com.tormenix.xsb_richEditText.utils

import com.pribevan.mvp.netcallback.NetCallBack

open class ForumNetCallBack : NetCallBack() {
    open fun fail(errorMsg: String?, errorCode: Int) {
    }
}
