/*
 * Robolectric tests of JumpUtils routing. Each test starts a bare Activity, calls JumpUtils and
 * reads the Intent that Robolectric recorded in place of a real launch. Together they cover a
 * route taken from a string resource with a Bundle, a route string with query parameters and a
 * request code, and a route that resolves to nothing.
 */
package com.pribevan.mvp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pribevan.mvp.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Routing: a route string from the resources opens the activity whose manifest intent-filter
 * declares the app's route action with <default_scheme>://<default_host><path>.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class JumpUtilsTest {

    /**
     * A plain Activity with no layout is enough as the launching context, and Robolectric records
     * each start it makes.
     */
    private Activity startActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void routeStringOpensTheActivityDeclaringIt() {
        Activity activity = startActivity();
        Bundle bundle = new Bundle();
        bundle.putString("from", "test");

        // The route comes from a resource id, not a literal, and the Bundle should reach the
        // started intent as extras.
        JumpUtils.activityJump(activity, R.string.main_activity_path, bundle);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent carries an explicit component, so the route was resolved to a class before
        // the start.
        assertEquals("com.pribevan.xsb_main.MainActivity", started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.xsb_action), started.getAction());
        // The data string is the scheme, host and route path joined; here the route path is /main.
        assertEquals("xsb://app.xsb/main", started.getDataString());
        assertEquals("test", started.getStringExtra("from"));
    }

    @Test
    public void queryParametersOfTheRouteBecomeExtrasAndRequestCodeIsKept() {
        Activity activity = startActivity();

        // A request code of 12 means a start for result, and true means the route resolved.
        assertTrue(JumpUtils.activityObjectJump(activity, "/main?tab=video&id=7", null, 12));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The request code passes through unchanged.
        assertEquals(12, started.requestCode);
        assertEquals("com.pribevan.xsb_main.MainActivity", started.intent.getComponent().getClassName());
        // Each query pair becomes a String extra, so id comes back as "7" and not as a number.
        assertEquals("video", started.intent.getStringExtra("tab"));
        assertEquals("7", started.intent.getStringExtra("id"));
    }

    @Test
    public void unknownRouteStartsNothing() {
        Activity activity = startActivity();

        // For an unmatched path the method returns false and starts nothing.
        assertFalse(JumpUtils.activityObjectJump(activity, "/no/such/page", null, -1));

        assertNull(shadowOf(activity).getNextStartedActivity());
        // queryIntent also gives null for the same path.
        assertNull(JumpUtils.queryIntent(activity, "/no/such/page"));
    }
}
