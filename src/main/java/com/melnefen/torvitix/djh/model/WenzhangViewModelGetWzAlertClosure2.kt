/*
 * Supplies a handler of type (AndroidScope, Throwable) -> Unit whose body is empty, so any
 * reported failure has no effect.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.scope.AndroidScope

internal object WenzhangViewModelGetWzAlertClosure2 : (AndroidScope, Throwable) -> Unit {

    override fun invoke(scope: AndroidScope, error: Throwable) {
        // errors are ignored
    }

}
