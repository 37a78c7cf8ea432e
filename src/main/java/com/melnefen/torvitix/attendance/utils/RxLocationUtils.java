package com.melnefen.torvitix.attendance.utils;

import com.pribevan.mvp.location.LocationUtils;

/**
 * Distances between coordinates for the clock-in range check, and the end of locating.
 */
public class RxLocationUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Great-circle distance in metres between (lng1, lat1) and (lng2, lat2), longitude first.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * Stops the location fix still running, if any.
     */
    public static void stopLocation() {
        LocationUtils.setLocationIng(false);
    }
}
