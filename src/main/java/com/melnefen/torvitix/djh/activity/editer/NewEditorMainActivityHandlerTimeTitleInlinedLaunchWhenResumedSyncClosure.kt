/*
 * Waits until the owner is RESUMED, then schedules activity.save() three seconds later on the main
 * dispatcher.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 等待进入 RESUMED 状态后,延迟 3 秒自动保存。
 */
class NewEditorMainActivityHandlerTimeTitleInlinedLaunchWhenResumedSyncClosure(
    private val owner: LifecycleOwner,
    private val activity: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The withResumed block cannot suspend, so the delay runs in a separate coroutine launched
        // from it.
        owner.withResumed<Unit> {
            // Owned by the activity's lifecycleScope, so cancelling the caller does not stop the
            // save, while destroying the activity does.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                delay(3000)
                activity.save()
            }
        }
    }
}
