package com.pribevan.xsb_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.pribevan.mvp.location.LocationService;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: the bottom tab the backend names 本地 (app_nav url /news/local) locates
 * the user (in 宁波), the tab takes the city's name and shows its districts (area/local) with the
 * first district's news; a district's tab shows that district's news. The fix is reported to the
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalNewsFromMainJobTest {

    @After
    public void forget() {
        AMapLocationClient.setMockLocation(null);
        LocationUtils.newLocation = null;
    }

    /** the main screen with the 本地 tab open, the user located in 宁波 */
    public static MainActivity localTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(29.86);
        here.setLongitude(121.54);
        here.setCity("宁波市");
        AMapLocationClient.setMockLocation(here);
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "本地").performClick();
        MainScreen.run(1000);
        // the tab asks for a fix: the location service it starts reports it
        Intent locating = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (LocationService.class.getName().equals(i.getComponent().getClassName())) {
                locating = i;
            }
        }
        assertNotNull("the local tab locates", locating);
        Robolectric.buildService(LocationService.class, locating).create().startCommand(0, 1);
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "海曙区月湖夜游线路开放") != null);
        return main;
    }

    @Test
    public void theLocalTabShowsTheLocatedCitysNews() throws Exception {
        MainActivity main = localTab();
        View root = main.getWindow().getDecorView();
        assertNotNull(MainScreen.findText(root, "海曙区月湖夜游线路开放"));
        assertNotNull(MainScreen.findText(root, "鄞州区"));
        assertNotNull("the tab takes the city's name", MainScreen.findText(main.tab_container, "宁波"));
    }

    @Test
    public void aDistrictsTabShowsItsNews() throws Exception {
        View root = localTab().getWindow().getDecorView();
        View district = MainScreen.findText(tabs(root), "鄞州区");
        while (!district.isClickable()) {
            district = (View) district.getParent();
        }
        district.performClick();
        MainScreen.until(() -> MainScreen.findText(root, "鄞州区南部商务区新添口袋公园") != null);
        assertNotNull(MainScreen.findText(root, "鄞州区南部商务区新添口袋公园"));
    }

    /** The fix the tab's location service got is reported (map/location/report), and the backend keeps it */
    @Test
    public void theFixIsReportedToTheBackend() throws Exception {
        DataStore store = StubServer.shared().store();
        store.query("location_reports", null).forEach(r -> store.remove("location_reports", r.getString("id")));
        localTab();
        MainScreen.until(() -> !store.query("location_reports", r -> r.getIntValue("status") == 1).isEmpty());
        JSONObject report = store.query("location_reports", r -> r.getIntValue("status") == 1).get(0);
        assertEquals(29.86, report.getDoubleValue("latitude"), 1e-6);
        assertEquals(121.54, report.getDoubleValue("longitude"), 1e-6);
    }

    /** the districts' tab strip */
    private static View tabs(View view) {
        if (view instanceof com.pribevan.view.tablayout.ViewPagerTabLayout && MainScreen.findText(view, "海曙区") != null) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = tabs(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
