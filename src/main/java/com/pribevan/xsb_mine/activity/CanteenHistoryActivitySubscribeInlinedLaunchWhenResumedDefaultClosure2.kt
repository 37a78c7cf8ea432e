/*
 * Suspending block that reruns a collector each time the owner reaches RESUMED, and cancels it
 * when the owner drops below that state. Each run gets the scope, retryTime, the activity and one
 * counter shared by all runs.
 */
package com.pribevan.xsb_mine.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class CanteenHistoryActivitySubscribeInlinedLaunchWhenResumedDefaultClosure2(
  private val owner: LifecycleOwner,
  private val retryTime: Int,
  private val activity: CanteenHistoryActivity
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    // counter shared by every run of the block while resumed
    val re_count: AtomicReference<Int?> = AtomicReference(0)
    // repeatOnLifecycle suspends until the owner is destroyed, so this call does not return while
    // the screen is alive.
    owner.repeatOnLifecycle(
      Lifecycle.State.RESUMED,
      CanteenHistoryActivitySubscribeInlinedLaunchWhenResumedDefaultClosure2x1(scope, retryTime, re_count, activity)
    )
  }
}
