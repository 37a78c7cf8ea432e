/*
 * Adapts an optional error callback into a scope-and-throwable handler.
 */
package com.melnefen.torvitix.djh.model

import com.drake.net.scope.AndroidScope

internal class CircleListViewModelJoinCircleClosure2(
    private val onError: (() -> Unit)?
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(p1: AndroidScope, p2: Throwable) {
        // Both arguments are ignored; a null callback does nothing.
        onError?.invoke()
    }
}
