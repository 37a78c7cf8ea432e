/*
 * Converts px to dp and reads the screen size from the display metrics.
 */
package cn.selvalio.unvs.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ViewUtil {
    public static float px2dp(Context context, float px) {
        // Example: 300 px at density 3.0 gives 100 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Width and height of the screen in px. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
