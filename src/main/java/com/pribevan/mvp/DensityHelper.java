package com.pribevan.mvp;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen density fitted to the design width: with it every screen is DESIGN_WIDTH_DP dp wide
 * (used by BaseActivity when the device channel asks for the app's own density).
 */
public class DensityHelper {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static int matchTheoryDpi(Context context) {
        // The system metrics: the activity's own resources are the ones being built from this.
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return Math.round(shortSide / DESIGN_WIDTH_DP * DisplayMetrics.DENSITY_DEFAULT);
    }
}
