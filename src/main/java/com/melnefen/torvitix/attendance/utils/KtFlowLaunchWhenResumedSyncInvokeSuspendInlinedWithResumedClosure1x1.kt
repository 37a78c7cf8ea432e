/*
 * Wraps a plain no-argument block so that calling it runs the block.
 */
package com.melnefen.torvitix.attendance.utils

class KtFlowLaunchWhenResumedSyncInvokeSuspendInlinedWithResumedClosure1x1(
    private val block: () -> Unit
) : () -> Unit {

    override fun invoke() {
        block.invoke()
    }
}
