package com.ixretro.zswl.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of the platform's static typefaces (e.g. SANS_SERIF) with a font from the assets;
 * a missing font leaves the platform typeface.
 */
public class FontsOverride {
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, regular);
        } catch (Exception | Error e) {
            // font not bundled: keep the platform typeface
        }
    }
}
