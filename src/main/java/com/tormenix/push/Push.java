/*
 * Sets up push delivery from the app's Application object. init continues only in the app's main
 * process, re-creates notification channels when the version code changes, hands the PushConfig to
 * the intent service and both notification senders, and registers an activity lifecycle callback.
 * On every activity creation that callback first forwards transit messages, then starts
 * PushManager when the activity's canonical name is in the configured set and the "turnOn" flag is
 * not false. All persisted state lives in one private SharedPreferences file named after the
 * package plus "_push", holding "turnOn", "appVersion" and "applyPermission".
 */
package com.tormenix.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.tormenix.notification.CustomNotificationSender;
import com.tormenix.notification.DefaultNotificationSender;
import com.tormenix.notification.NotificationChannelSetting;

import java.util.Set;

public class Push {

    /**
     * Extra key shared by the transit activity's incoming intent, the re-sent broadcast and
     * TransitBroadCastReceiver.
     */
    public static final String TRANSIT_MSG_KEY = "transitMsg";

    /**
     * Set by init and read by the lifecycle callback; null or empty means no activity creation
     * starts PushManager.
     */
    private static Set<String> initActivityNames;

    static void checkTransit(Activity activity) {
        sendTransitBroadcast(activity);
    }

    /**
     * Reads the "applyPermission" flag that setPermissionApplied writes; an absent flag reads as
     * false.
     */
    private static boolean isPermissionApplied(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_push", Context.MODE_PRIVATE);
        return sp.getBoolean("applyPermission", false);
    }

    public static String getClientId(Context context) {
        return PushManager.getInstance().getClientid(context);
    }

    /**
     * Finds this process's name by matching its pid in the running process list; returns an empty
     * string when no entry matches, and a fixed marker string when the activity manager is
     * unavailable.
     */
    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "invalid process name";
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * The context must be an Application, else the exception is caught below and only logged;
     * every failure inside is swallowed the same way, so init never throws to its caller.
     */
    public static void init(Context context, PushConfig pushConfig) {
        try {
            if (!(context instanceof Application)) {
                throw new IllegalArgumentException("should init in application");
            }
            //判断是否是在主进程渠道中
            String currentProcessName = getCurrentProcessName(context);
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                // Only the main process, whose name equals the application's processName, goes on;
                // any other process returns without registering callbacks or storing config.
                if (!applicationInfo.processName.equals(currentProcessName)) {
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (!(applicationContext instanceof Application)) {
                return;
            }
            final Application application = (Application) applicationContext;
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_push", Context.MODE_PRIVATE);
            //版本号变化时重新设置通知渠道
            int lastVersionCode = sharedPreferences.getInt("appVersion", 0);
            int currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // Example: a stored 0 (first run) or 5 with current 6 re-runs initChannels and stores
            // 6; a stored 6 with current 6 skips it.
            if (lastVersionCode == 0 || lastVersionCode != currentVersionCode) {
                NotificationChannelSetting.initChannels(context, pushConfig.channelSetting);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("appVersion", currentVersionCode);
                editor.apply();
            }
            // These static assignments happen before the callback is registered, so the callback,
            // the service and the senders can read the config.
            Push.initActivityNames = pushConfig.initActivityNames;
            PushIntentService.setProcessor(pushConfig);
            DefaultNotificationSender.setConfig(pushConfig);
            CustomNotificationSender.setConfig(pushConfig);
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Runs before the name check, so a transit activity is forwarded and finished
                    // on every creation, listed or not.
                    Push.checkTransit(activity);
                    if (initActivityNames != null && !initActivityNames.isEmpty()) {
                        if (initActivityNames.contains(activity.getClass().getCanonicalName())) {
                            SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName() + "_push", Context.MODE_PRIVATE);
                            // A missing flag counts as on, so push starts until turnOff has been
                            // called.
                            boolean turnOn = sp.getBoolean("turnOn", true);
                            if (!turnOn) {
                                return;
                            }
                            // Runs on each creation of a listed activity, so it can be called more
                            // than once per process.
                            PushManager.getInstance().initialize(application);
                            Log.e("---------push------->", "初始化推送成功");
                        }
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("robin", "崩溃");
        }
    }

    /**
     * Persists "applyPermission" as true for isPermissionApplied to read.
     */
    private static void setPermissionApplied(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("applyPermission", true);
        editor.apply();
    }

    /**
     * Acts only for an activity whose canonical name matches the transit activity class, ignoring
     * case; the message extra, which may be null, is re-sent as a broadcast limited to this
     * package with the action taken from resources, and then the activity finishes.
     */
    private static void sendTransitBroadcast(Activity activity) {
        if (!"com.tormenix.activity.TransitActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        String msg = intent.getStringExtra(TRANSIT_MSG_KEY);

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(activity.getString(R.string.custom_transit_action));
        broadcastIntent.setPackage(activity.getPackageName());
        broadcastIntent.putExtra(TRANSIT_MSG_KEY, msg);
        activity.sendBroadcast(broadcastIntent);

        activity.finish();
    }

    /**
     * Written with apply and read only by the lifecycle callback, so it affects the next creation
     * of a listed activity; this method calls nothing on PushManager.
     */
    public static void turnOff(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("turnOn", false);
        editor.apply();
    }

    /**
     * Restores the default, so the next listed activity creation starts PushManager again.
     */
    public static void turnOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("turnOn", true);
        editor.apply();
    }
}
