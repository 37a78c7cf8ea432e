// Stand-in for com.umeng.analytics.MobclickAgent, one class of UMeng's common SDK (com.umeng.umsdk:common 9.8.9
// is served, but this class fails bytecode verification in a JVM, as UMConfigure does), so it is replaced here
// with its two enums and the jar's other classes stay: the analytics settings and events are taken; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL, E_UM_GAME
    }

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setSecret(Context context, String secret) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void onKillProcess(Context context) {
    }

    public static void setLocation(double lat, double lng) {
    }

    public static void setOpenGLContext(GL10 gl) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> extras) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> extras, int value) {
    }
}
