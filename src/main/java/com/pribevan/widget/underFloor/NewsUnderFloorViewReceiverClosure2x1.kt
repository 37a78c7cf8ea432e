/*
 * Handles one broadcast only. It copies the "iconsKey" string list into the view's icons, which is
 * null when the list is missing, then unregisters itself from LocalBroadcastManager.
 */
package com.pribevan.widget.underFloor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class NewsUnderFloorViewReceiverClosure2x1(private val view:NewsUnderFloorView):BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val iconList = intent?.getStringArrayListExtra("iconsKey")
        view.icons = iconList
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }
}
