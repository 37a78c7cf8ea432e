/*
 * Error callback that passes only the throwable's message, which may be null, to an optional
 * handler and ignores the scope.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.scope.AndroidScope

internal class PersonalTabViewModelGetDynamicDataClosure2(
    private val onError: ((String?) -> Unit)?
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        onError?.invoke(e.message)
    }
}
