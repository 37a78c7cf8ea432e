/*
 * Sets up the rounding and the shadow once in the constructor through the platform outline. That
 * means a round-rect outline sized from the view's bounds, clipping of the children to that
 * outline, and an elevation.
 */
package com.pribevan.mvp.widget.shadow;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A card-like container: its children are clipped to rounded corners and it casts a soft shadow.
 */
public class ShadowLayout extends FrameLayout {
    /**
     * Corner radius and elevation are given in dp and converted to pixels for the screen's density
     * at construction.
     */
    private static final float CORNER_DP = 6f;
    private static final float SHADOW_DP = 3f;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float corner = dp(CORNER_DP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read each time the outline is requested, so the rounded
                // rect follows the view's size after layout.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
            }
        });
        setClipToOutline(true);
        // The platform draws the shadow from the elevation and the outline; at density 3, 3dp is
        // 9px.
        setElevation(dp(SHADOW_DP));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
