/*
 * Passes only the Throwable's message, which may be null, to onError; nothing happens when onError
 * is null.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.scope.AndroidScope

internal class PersonalTabViewModelGetDraftsBoxDataKtClosure2(
    private val onError: ((String?) -> Unit)?
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        onError?.invoke(error.message)
    }
}
