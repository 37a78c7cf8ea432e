package com.tormenix.fixmemleak;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

/**
 * Clears the view reference held by the InputMethodManager so that it does not leak.
 */

public class FixMemLeak {

    /**
     * Cached after the first successful lookup and shared by every caller, so later calls skip the
     * reflective search.
     */
    private static Field lastServedViewField;
    private static boolean enabled = true;

    /**
     * Sets the InputMethodManager's last served view field to null via reflection.
     */
    public static void clearLastServedView(Context context) {
        // Once this flag is false, every call returns here without touching the input method
        // manager.
        if (!enabled) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String obfuscatedName = new String[]{"mLastSrvView"}[0];
        try {
            if (lastServedViewField == null) {
                lastServedViewField = imm.getClass().getDeclaredField(obfuscatedName);
            }
            AccessibleObject field = lastServedViewField;
            if (field == null) {
                enabled = false;
            }
            if (field != null) {
                field.setAccessible(true);
                // Writing null drops the manager's reference to the last served view.
                lastServedViewField.set(imm, null);
            }
        } catch (Throwable t) {
            // Any failure, including a field that cannot be found, is printed and swallowed, so
            // callers never see an exception.
            t.printStackTrace();
        }
    }
}
