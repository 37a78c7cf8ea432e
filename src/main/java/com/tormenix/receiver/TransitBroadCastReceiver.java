package com.tormenix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tormenix.push.Push;

/**
 * Base receiver for transit broadcasts; it hands the message extra to onTransitMessage only when
 * the intent exists and the message is non-empty.
 */
public class TransitBroadCastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String msg = intent.getStringExtra(Push.TRANSIT_MSG_KEY);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        onTransitMessage(context, msg);
    }

    /**
     * Empty by default; subclasses override it, and the message they get is never null or empty.
     */
    protected void onTransitMessage(Context context, String msg) {
    }

}
