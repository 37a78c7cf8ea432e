/*
 * Keeps a single app-wide weak handle to the activity last registered as picture-in-picture, so
 * another caller can later close that task.
 */
package com.pribevan.xsb_live.mvvm.view

import android.app.Activity
import java.lang.ref.WeakReference

object PipManager {

    /**
     * The weak reference lets the activity be garbage collected without this object holding it.
     */
    var currentPipActivity: WeakReference<Activity>? = null

    fun setPipActivity(activity: Activity) {
        currentPipActivity = WeakReference(activity)
    }

    fun exitIfActive() {
        currentPipActivity?.get()?.finishAndRemoveTask()
        // Cleared even when the activity was already collected, so a later call does nothing.
        currentPipActivity = null
    }
}
