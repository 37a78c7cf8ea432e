/*
 * Keeps one in-app broadcast receiver per activity class, keyed by the class name, in one shared
 * instance. register first drops any receiver that class registered before, then wraps the
 * callback and registers it with LocalBroadcastManager for the single action given. unregister and
 * unregisterClass remove the map entry and unregister that receiver. sendBroadcast puts the extras
 * under "data" and sends the action on the application context.
 */
package com.pribevan.xsb.loginregister.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app broadcasts between the login screens and the screen that asked for a login: the asking
 * screen registers for an action (one receiver per screen class), the login flow sends the action
 * with its result extras under "data".
 */
public class LocalBroadcastHelper {
    public interface ReceiveCallback {
        void onReceive(Context context, Intent intent);
    }

    private static final LocalBroadcastHelper INSTANCE = new LocalBroadcastHelper();
    /**
     * Keyed by class name, so two live instances of the same activity class share one entry, and
     * the later register replaces the earlier one's receiver.
     */
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    public static LocalBroadcastHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity, String action, final ReceiveCallback callback) {
        // Without this, registering the same class again would leave the old receiver registered
        // with no map entry left to reach it, so it would keep firing.
        unregister(activity);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callback.onReceive(context, intent);
            }
        };
        receivers.put(activity.getClass().getName(), receiver);
        // The application context's manager holds the receiver until unregister is called,
        // whatever happens to the activity.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregister(Activity activity) {
        unregisterClass(activity, activity.getClass());
    }

    public void unregisterClass(Context context, Class clazz) {
        // remove gives null when the class has nothing registered, so a second unregister does
        // nothing.
        BroadcastReceiver receiver = receivers.remove(clazz.getName());
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(receiver);
        }
    }

    public void sendBroadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        // With null extras the action is sent with no "data" extra.
        if (extras != null) {
            intent.putExtra("data", extras);
        }
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
