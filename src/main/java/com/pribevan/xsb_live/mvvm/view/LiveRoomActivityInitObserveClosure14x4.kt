package com.pribevan.xsb_live.mvvm.view

import android.view.View

/**
 * Shows the activity's right3 view when show is true and sets it to GONE otherwise, so it takes no
 * layout space.
 */
internal class LiveRoomActivityInitObserveClosure14x4(
    private val activity: LiveRoomActivity
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        activity.binding.right3.visibility = if (show) View.VISIBLE else View.GONE
    }
}
