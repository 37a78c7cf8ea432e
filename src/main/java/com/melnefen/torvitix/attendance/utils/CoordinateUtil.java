/*
 * Converts latitude and longitude between the WGS-84, GCJ-02 and BD-09 datums, each method
 * returning [latitude, longitude]. wgs84ToGcj02 adds an offset from two polynomial-and-sine
 * functions of the distance from longitude 105 and latitude 35, scaled to degrees by the ellipsoid
 * constants; bd09Encrypt then perturbs the point in polar form and adds fixed shifts; wgs84ToBd09
 * chains the two. convertLatLng and convertCoordinate apply only bd09Encrypt, so their input must
 * already be GCJ-02.
 */
package com.melnefen.torvitix.attendance.utils;

public class CoordinateUtil {

    private final static double X_PI = 52.35987755982988;
    private final static double EARTH_RADIUS = 6378245.0;//地球长半轴
    private final static double ECCENTRICITY_SQUARED = 0.00669342162296594323;//偏心率平方

    /**
     * GCJ-02 转 BD-09，返回 [纬度, 经度]
     */
    public static double[] bd09Encrypt(double lat, double lng) {
        // Treats (lng, lat) as a plane point, nudges its radius and angle by small sine and cosine
        // terms, then converts back and adds 0.006 to latitude and 0.0065 to longitude; no range
        // check is made, so every input is shifted.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static boolean outOfChina(double lat, double lng) {
        // A plain bounding box; points outside it skip the GCJ-02 offset.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;//正弦
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;//正弦
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;//正弦
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;//正弦
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;//正弦
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;//正弦
        return ret;
    }

    public static double[] wgs84ToBd09(double wgLat, double wgLng) {
        // Outside the bounding box the first step returns the input unchanged, but the BD-09 shift
        // is still applied.
        final double[] mgs = wgs84ToGcj02(wgLat, wgLng);
        return bd09Encrypt(mgs[0], mgs[1]);
    }

    /**
     * WGS-84 转 GCJ-02，返回 [纬度, 经度]
     */
    public static double[] wgs84ToGcj02(double lat, double lng) {
        double[] latlng = new double[2];
        if (outOfChina(lat, lng)) {
            latlng[0] = lat;
            latlng[1] = lng;
            return latlng;
        }
        // Both helpers take the longitude offset first and the latitude offset second.
        double dlat = transformLat(lng - 105.0, lat - 35.0);
        double dlng = transformLng(lng - 105.0, lat - 35.0);
        double radlat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radlat);
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        // magic * sqrtmagic is (1 - e² sin² lat) to the power 1.5, so the divisor is the meridian
        // radius of curvature times π/180, turning the latitude offset into degrees.
        dlat = (dlat * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtmagic) * Math.PI);
        // For longitude the divisor uses the prime vertical radius times cos lat, the radius of
        // the parallel, so the same offset spans more degrees nearer the pole.
        dlng = (dlng * 180.0) / (EARTH_RADIUS / sqrtmagic * Math.cos(radlat) * Math.PI);
        latlng[0] = lat + dlat;
        latlng[1] = lng + dlng;
        return latlng;
    }

    /**
     * A fix of the location SDK (GCJ-02) as the attendance rules hold it (BD-09), [纬度, 经度]
     */
    public static double[] convertLatLng(double lat, double lng) {
        return bd09Encrypt(lat, lng);
    }

    /**
     * The face page's fix, converted as convertLatLng does
     */
    public static double[] convertCoordinate(double lat, double lng) {
        return convertLatLng(lat, lng);
    }

}
