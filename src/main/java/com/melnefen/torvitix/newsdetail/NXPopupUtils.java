package com.melnefen.torvitix.newsdetail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

/**
 * Backgrounds of the popups' inputs: an underline of a colour, and a selector that shows another
 * one while the input has focus.
 */
public final class NXPopupUtils {
    private NXPopupUtils() {
    }

    /** A width-wide picture with a 2dp line of the colour at its bottom. */
    public static BitmapDrawable createBitmapDrawable(Resources resources, int width, int color) {
        int line = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics());
        int height = line * 10;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRect(0, height - line, Math.max(1, width), height, paint);
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        drawable.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.FILL_HORIZONTAL);
        return drawable;
    }

    public static StateListDrawable createSelector(Drawable normal, Drawable focused) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_focused}, focused);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
