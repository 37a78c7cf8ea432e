// Stand-in for the RenderScript support library (androidx.renderscript, shipped only with the
// SDK build tools, no Maven coordinate): the blur intrinsic is computed in Java on the bitmaps.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private boolean destroyed;

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
