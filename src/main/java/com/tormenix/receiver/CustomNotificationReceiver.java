/*
 * Handles a notification tap broadcast that carries an int "requestCode" and a wrapped "intent".
 * If the wrapped intent resolves to an activity of this app, that activity is started in a new
 * task, the notification with that id is cancelled one second later, and the status bar panel is
 * collapsed.
 */
package com.tormenix.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.lang.reflect.Method;

public class CustomNotificationReceiver extends BroadcastReceiver {

    /**
     * Calls collapsePanels on the status bar service through reflection; any failure, such as a
     * missing method or a refused call, is only logged.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            if (statusBarService == null) return;
            Method collapse;
            collapse = statusBarService.getClass().getMethod("collapsePanels");
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("robin", "崩溃");
        }
    }

    /**
     * True only when the intent resolves to an activity in this package; an intent that resolves
     * to nothing gives false.
     */
    private boolean isOwnActivity(Context context, Intent target) {
        ComponentName component = target.resolveActivity(context.getPackageManager());
        return component != null && context.getPackageName().equals(component.getPackageName());
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e("robin", "onReceive");
        final int requestCode = intent.getIntExtra("requestCode", -1);
        Intent newIntent = intent.getParcelableExtra("intent");
        // -1 is the default for an absent extra; both extras must be present, or nothing happens.
        if (requestCode != -1 && newIntent != null) {
            if (!isOwnActivity(context, newIntent)) {
                return;
            }
            // Clearing the URI read and write grant flags means starting the intent passes on no
            // URI permissions; NEW_TASK is needed because a receiver's context is not an activity.
            newIntent.setFlags(newIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
            // The notification id cancelled after 1000 ms is the requestCode from the broadcast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
                    if (manager != null) {
                        //手动取消通知
                        manager.cancel(requestCode);
                    }
                }
            }, 1000);
            collapseStatusBar(context);
        }
    }
}
