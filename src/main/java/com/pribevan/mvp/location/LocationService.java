/*
 * Foreground service that runs an AMap location request each time it is started. onStartCommand
 * reuses or creates the client through LocationUtils and starts it. On a callback it stores a
 * clone of any fix that has a city in LocationUtils.newLocation and caches it if the cache is
 * empty. It then broadcasts newLocation to this package and stops itself. onDestroy clears the
 * locating flag and releases the client. On Android 8.0 and above, onCreate registers a channel
 * and calls startForeground.
 */
package com.pribevan.mvp.location;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.pribevan.utils.LogUtils;

public class LocationService extends Service {
    public static final String LocationService_ACTION = "LocationService_ACTION";
    public static final String LocationService_ACTION_Key = "LocationService_ACTION_Key";
    public static final String LocationService_ACTION_SHOW_SWITCH = "LocationServices_show_switch";
    AMapLocationClient client;

    /**
     * The channel id is the package name, which must match the id the notification builder in
     * onCreate uses.
     */
    public void initChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(getPackageName(),
                        LocationService_ACTION,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initChannel();
            //Android 8.0及以上前台服务需要的Notification
            startForeground(1, new NotificationCompat.Builder(this, getPackageName()).build());
        }
    }

    @Override
    public void onDestroy() {
        // Runs after stopSelf too, so the client is released after every finished request.
        LocationUtils.setLocationIng(false);
        LocationUtils.onDestroy(client);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps one client across repeated starts while the service is alive.
        if (client == null) {
            client = LocationUtils.getLocationClient();
        }
        LocationUtils.start(client, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.logCallback("---------------onLocationChanged--定位到了------>" + (aMapLocation == null ? "null" : aMapLocation.getCity()));
                // Only a fix with a non-empty city replaces newLocation. The cache is written only
                // when empty, and the show-switch flag comes from the start intent, defaulting to
                // false when that intent is null.
                if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                    LocationUtils.newLocation = aMapLocation.clone();
                    if (LocationUtils.getAMapLocationFromCache() == null) {
                        LocationUtils.saveAMapLocationToCache(LocationUtils.newLocation, intent != null && intent.getBooleanExtra(LocationService_ACTION_SHOW_SWITCH, false));
                    }
                }
                // This local intent shadows the start intent only from here on, so the line above
                // still reads the start intent. The broadcast goes out even for a null or cityless
                // fix, carrying the previous newLocation, which may be null.
                Intent intent = new Intent();
                intent.setAction(LocationService_ACTION);
                intent.putExtra(LocationService_ACTION_Key, LocationUtils.newLocation);
                // Setting the package limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                getApplicationContext().sendBroadcast(intent);
                // Stopping after the callback leads to onDestroy, which clears the locating flag
                // and releases the client.
                stopSelf();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }
}
