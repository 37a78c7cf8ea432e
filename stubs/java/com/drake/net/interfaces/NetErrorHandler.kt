// Stand-in for drake Net (com.github.liangjingkanji:Net, not served by any registry): the global handler
// of request errors a scope does not catch itself.
package com.drake.net.interfaces

import android.util.Log
import android.view.View

interface NetErrorHandler {
    fun onError(e: Throwable) {
        Log.w("Net", e.message ?: e.javaClass.name, e)
    }

    fun onStateError(e: Throwable, view: View) {
        onError(e)
    }

    companion object DEFAULT : NetErrorHandler
}
