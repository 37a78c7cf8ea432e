/*
 * Passes a failed scope's throwable message to the optional error callback, or does nothing when
 * no callback is given.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.scope.AndroidScope

internal class PersonalTabViewModelGetPublishedDataKtClosure2(
    private val onError: ((String?) -> Unit)?
) : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        onError?.invoke(error.message)
    }
}
