/*
 * Network callback that, when a network becomes available, resumes the live video if it is not
 * already playing, hiding the cover image and showing the player.
 */
package com.pribevan.xsb_live.mvvm.view

import android.net.ConnectivityManager
import android.net.Network
import android.view.View

class LiveRoomActivityMNetworkCallbackClosure2x1(
    private val activity: LiveRoomActivity,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // NetworkCallback methods are not called on the main thread, so view access is posted to
        // the UI thread.
        activity.runOnUiThread {
            if (!activity.binding.videoPlayer.isPlaying) {
                try {
                    activity.binding.videoPlayer.play()
                    activity.binding.ivCoverImg.visibility = View.INVISIBLE
                    activity.binding.videoPlayer.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // If play throws, the visibility lines are skipped and the views stay as they
                    // were.
                    e.printStackTrace()
                }
            }
        }
    }
}
