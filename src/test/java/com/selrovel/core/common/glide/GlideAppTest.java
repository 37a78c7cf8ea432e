/*
 * Checks under Robolectric that GlideApp.with hands out GlideRequest builders, both for a URL load
 * after centerCrop and for asBitmap, so the generated request type is in use.
 */
package com.selrovel.core.common.glide;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    /** Glide finds the generated module, so its request managers are GlideRequests and options are GlideOptions. */
    @Test
    public void glideHandsOutGeneratedRequests() {
        GlideRequest<Drawable> request = GlideApp.with(RuntimeEnvironment.getApplication())
                .load("http://127.0.0.1/a.png").centerCrop();
        // The clone must also keep the generated type, so options chained on a copied request stay
        // available.
        assertTrue(request.clone() instanceof GlideRequest);
        assertTrue(GlideApp.with(RuntimeEnvironment.getApplication()).asBitmap() instanceof GlideRequest);
    }
}
