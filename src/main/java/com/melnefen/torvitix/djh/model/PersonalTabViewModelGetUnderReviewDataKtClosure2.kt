/*
 * Error handler for an AndroidScope that forwards only the throwable's message, which may be null,
 * to the optional onError callback.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.scope.AndroidScope

class PersonalTabViewModelGetUnderReviewDataKtClosure2(
    private val onError: ((String?) -> Unit)?
) : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        onError?.invoke(error.message)
    }
}
