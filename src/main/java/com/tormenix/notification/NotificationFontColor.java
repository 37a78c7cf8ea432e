/*
 * Caches the title and info text colours of the platform notification text styles in static
 * fields. They are resolved on first request by applying each style to a throwaway `TextView`. A
 * field value of 0 means "not loaded yet".
 */
package com.tormenix.notification;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class NotificationFontColor {
    @ColorInt
    private static int titleTextColor;
    @ColorInt
    private static int infoTextColor;

    public static int getInfoTextColor(Context context) {
        // A resolved colour of 0 (transparent black) cannot be told apart from "not loaded", so it
        // is re-resolved on every call.
        if (infoTextColor == 0) {
            loadTextColors(context);
        }
        return infoTextColor;
    }

    public static int getTitleTextColor(Context context) {
        if (titleTextColor == 0) {
            loadTextColors(context);
        }
        return titleTextColor;
    }

    private static void loadTextColors(Context context){
        try {
            TextView t = new TextView(context);
            t.setTextAppearance(context, android.R.style.TextAppearance_Material_Notification_Title);
            titleTextColor = t.getCurrentTextColor();
            t.setTextAppearance(context, android.R.style.TextAppearance_Material_Notification_Info);
            infoTextColor = t.getCurrentTextColor();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("NotificationFontColor","崩溃");
            if (titleTextColor == 0) {
                titleTextColor =  Color.parseColor("#ebebeb");
            }
            if (infoTextColor == 0) {
                infoTextColor =  Color.parseColor("#f8f8f8");
            }
        }
    }

}
