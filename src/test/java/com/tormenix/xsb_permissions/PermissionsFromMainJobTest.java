/*
 * Walks the real UI from MainActivity into SelectLocationActivity using the MainScreen helpers. It
 * answers the app's permission requests by calling onRequestPermissionsResult with chosen results,
 * after granting the permissions on the shadow application when the answer is yes. The first test
 * follows a refusal and then a retry from the reload button. The second starts from app action
 * 1019 and feeds a mock location through LocationService into the caller's callback.
 * PermissionsUtils.pendingPopup gives the test the explain popup while a request waits.
 */
package com.tormenix.xsb_permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.pribevan.mvp.location.LocationService;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.callBack.IDoSomethingCallBack;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.activities.SelectLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Permissions from the main screen: the post tab's image-text publisher, 位置, opens the place
 * picker, which needs the location. It shows why (the explain popup) and asks the system for what
 * the app declares; refused, the popup goes and the picker says the fix failed; asked again from its
 * reload and allowed, it starts the location service.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsFromMainJobTest {

    @Test
    public void thePlacePickerAsksForTheLocationAndLocatesOnceAllowed() throws Exception {
        // After each click the test takes MainScreen.next() as the screen that click opened.
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的"); // the tab bar is built
        // Child index 2 of the tab container is the publish tab, so a change in tab order breaks
        // this step.
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        Activity publisher = MainScreen.next();
        publisher.findViewById(R.id.rtv_location).performClick();
        Activity picker = MainScreen.next();
        assertTrue(String.valueOf(picker), picker instanceof SelectLocationActivity);

        // pendingPopup holds the popup shown while the request is open; the test reads it through
        // get().
        PopupWindow explain = PermissionsUtils.pendingPopup.get();
        assertTrue(explain.isShowing());
        assertNotNull(MainScreen.findText(explain.getContentView(), picker.getString(R.string.permissions_local_explain)));
        // The shadow records the last permission request, with its request code and the
        // permissions in the order asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        List<String> location = Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The list comparison is order-sensitive: coarse location first, then fine.
        assertEquals(location, Arrays.asList(asked.requestedPermissions));
        // Android asks the user only for permissions the app declares
        assertTrue(Arrays.asList(picker.getPackageManager().getPackageInfo(picker.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(location));

        // Both permissions are answered as denied, using the code from the recorded request.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Running 500 ms of looper time lets the popup close and the failure text appear.
        MainScreen.run(500);
        assertFalse(explain.isShowing());
        View screen = picker.getWindow().getDecorView();
        assertNotNull(MainScreen.findText(screen, "定位获取失败"));

        // The reload button must issue a new request, and assertNotSame shows a second request
        // object was recorded.
        MainScreen.findText(screen, "重新加载").performClick();
        MainScreen.run(500);
        ShadowActivity.PermissionsRequest again = shadowOf(picker).getLastRequestedPermission();
        assertNotSame(asked, again);
        // The permissions are granted on the application first, so any permission check the picker
        // makes agrees with the results passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(again.requestedPermissions);
        // Earlier started services are cleared, so the next one read is the one this grant starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        picker.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent locating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), locating.getComponent().getClassName());
        // resolveService returns null unless the manifest declares the service.
        assertNotNull("the manifest declares the service", picker.getPackageManager().resolveService(locating, 0));
    }

    /** An app action asks for the location with a callback (1019) before the location is allowed: allowed, the fix reaches the callback. */
    @Test
    public void aLocationAskedBeforeItIsAllowedReachesTheCaller() throws Exception {
        MainActivity main = MainScreen.open();
        // A one-element array lets the lambda store the callback's JSON.
        String[] told = {null};
        XSBCoreApplication.getInstance().doSomething(1019, (IDoSomethingCallBack) json -> told[0] = json);
        // Action 1019 raises its permission request on the main activity, and the test answers it
        // there.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AMapLocation here = new AMapLocation("gps");
        here.setCity("宁波市");
        // The mock location is static, so it is reset in the finally block even when the assertion
        // fails.
        AMapLocationClient.setMockLocation(here);
        try {
            // The service is built from the intent the grant started; startCommand(0, 1) passes no
            // flags and start id 1.
            Robolectric.buildService(LocationService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            // Running the looper delivers the fix, which the callback's JSON must contain as the
            // city name.
            MainScreen.run(500);
            assertTrue(String.valueOf(told[0]), String.valueOf(told[0]).contains("宁波市"));
        } finally {
            AMapLocationClient.setMockLocation(null);
            // LocationUtils.newLocation is static and is reset to null with the mock, so later
            // tests do not see state left by this one.
            LocationUtils.newLocation = null;
        }
    }
}
