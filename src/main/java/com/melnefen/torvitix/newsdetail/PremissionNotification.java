package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar at the top of a screen saying why a permission is asked while the system asks for it;
 * hide() takes it away.
 */
public class PremissionNotification {
    private final TextView bar;

    public PremissionNotification(Activity activity, String text) {
        bar = new TextView(activity);
        bar.setText(text);
        bar.setBackgroundColor(0xEE333333);
        bar.setTextColor(0xFFFFFFFF);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void hide() {
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }
}
