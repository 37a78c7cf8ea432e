// Stand-in for AMap Location's client (com.amap.api:location): the SDK locates through AMap's servers
// and its key, which this host has neither of, so this client reports the device's own fix
// (LocationManager, GPS then network) or the fix set by setMockLocation (AMap's mock locating),
// once per startLocation, on the main thread; without any fix it reports error 12 (no location).
// The SDK's other classes (AMapLocation, AMapLocationClientOption, AMapLocationListener) are the served ones.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation mockLocation;

    private final Context context;
    private final Handler handler;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        this(Looper.getMainLooper(), context);
    }

    public AMapLocationClient(Context context, Intent intent) throws Exception {
        this(context);
    }

    public AMapLocationClient(Looper looper, Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The fix reported from now on instead of the device's (null: the device's again). */
    public static void setMockLocation(AMapLocation location) {
        mockLocation = location;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            lastLocation = location;
            if (option.isOnceLocation()) {
                started = false;
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private AMapLocation locate() {
        if (mockLocation != null) {
            return mockLocation.clone();
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = manager == null ? null : manager.getLastKnownLocation(provider);
                if (fix != null) {
                    return new AMapLocation(fix);
                }
            }
        } catch (SecurityException e) {
            // no location permission: reported as no fix
        }
        AMapLocation none = new AMapLocation("");
        none.setErrorCode(12);
        return none;
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
