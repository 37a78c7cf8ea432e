/*
 * Reports device support; both checks unconditionally return true regardless of device.
 */
package com.selrovel.xsb.imagepicker.util;

/**
 * 判断当前设备是否支持
 */
public class Platform {
    public static boolean isCompatible() {
        return true;
    }
    public static boolean isSupported() {
        return true;
    }
}
