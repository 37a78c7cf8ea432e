package com.melnefen.torvitix.attendance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.R;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;

import stub.server.StubServer;

/**
 * J49: a signed-in staff member (attendance.json's oa_staff, face registered) taps the service
 * 考勤打卡 (services_edu.json, route /oa/clock); the clock screen shows the day's clocks of
 * /oa/attendance/rules and, with the location SDK's fix 29 m from the office, that the phone is in
 * the clock-in area. Tapping the clock button opens the face page; its photo (the host has no
 * camera: the frame is handed to the page as the camera hands it) goes with the location to
 * POST /oa/attendance, the backend stores the record, and the clock screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInFromMainJobTest {

    @After
    public void forget() {
        AMapLocationClient.setMockLocation(null);
    }

    @Test
    public void staffClockInFromTheServicesTab() throws Exception {
        // the OA API is the channel module's (DJ tenant, https://newsapp.example through the host proxy)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(28.67608);
        here.setLongitude(115.85142);
        here.setCity("南昌市");
        AMapLocationClient.setMockLocation(here);

        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && MainScreen.findText(main.currentShowFragment.getView(), "考勤打卡") != null);
        View service = MainScreen.findText(main.currentShowFragment.getView(), "考勤打卡");
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        Activity clock = MainScreen.next();
        assertTrue(String.valueOf(clock), clock instanceof AppClockSignMainActivity);
        View page = clock.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "已进入有效打卡区域") != null);
        assertNotNull("the staff member", MainScreen.findText(page, "李明"));
        assertNotNull("the rules' clocks", MainScreen.findText(page, "上班:09:00"));
        assertNotNull(MainScreen.findText(page, "下班:18:00"));
        assertNotNull("in the area", MainScreen.findText(page, "已进入有效打卡区域"));

        page.findViewById(R.id.dkbtbg).performClick();
        Activity face = MainScreen.next();
        assertTrue(String.valueOf(face), face instanceof AppClockFaceMainActivity);
        face.findViewById(R.id.btn_submit).performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ((AppClockFaceMainActivity) face).onPreview(jpeg.toByteArray());

        StubServer server = StubServer.shared();
        MainScreen.until(() -> dialog(clock) != null && dialog(clock).getView() != null);
        List<JSONObject> records = server.store().query("oa_attendance", r -> "13900139023".equals(r.getString("user_id")));
        assertEquals(1, records.size());
        JSONObject record = records.get(0);
        assertEquals(28.6818, record.getJSONObject("location").getDoubleValue("lat"), 0.0005);
        assertEquals(115.8580, record.getJSONObject("location").getDoubleValue("lng"), 0.0005);
        String shown = new String[]{"打卡成功", "打卡迟到", "打卡早退"}[record.getIntValue("status")];
        assertNotNull(shown, MainScreen.findText(dialog(clock).getView(), shown));
        assertTrue(face.isFinishing());
        // the screen reloads rules and records after the result
        MainScreen.run(2000);
        server.store().remove("oa_attendance", record.getString("id"));
    }

    private static DialogFragment dialog(Activity clock) {
        return (DialogFragment) ((AppClockSignMainActivity) clock).getSupportFragmentManager().findFragmentByTag("clock");
    }
}
