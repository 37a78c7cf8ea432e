package com.melnefen.torvitix.attendance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.R;
import com.melnefen.torvitix.attendance.base.ShareViewModelKt;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb.loginregister.SwitchTenantFromMainJobTest;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

/**
 * A signed-in staff member (attendance.json's oa_staff, a dark face registered) switches to the
 * channel module's site DJ新闻 (tenant 312, the only one its API answers) and taps the service
 * 考勤打卡 (services_edu.json, route /oa/clock); the clock screen shows the day's clocks of
 * /oa/attendance/rules and, with the location SDK's fix 29 m from the office, that the phone is in
 * the clock-in area. Tapping the clock button opens the face page; its photo (the host has no
 * camera: the frame is handed to the page as the camera hands it) goes with the location to
 * POST /oa/attendance, the backend stores the record, and the clock screen shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInFromMainJobTest {

    private static final String STAFF = "13900139023";
    private String seededFace;

    @After
    public void forget() throws Exception {
        AMapLocationClient.setMockLocation(null);
        StubServer server = StubServer.shared();
        if (seededFace != null) {
            server.store().update("oa_staff", STAFF, Collections.<String, Object>singletonMap("face", seededFace));
        }
        for (JSONObject record : server.store().query("oa_attendance", r -> STAFF.equals(r.getString("user_id")))) {
            server.store().remove("oa_attendance", record.getString("id"));
        }
    }

    @Test
    public void staffClockInFromTheServicesTab() throws Exception {
        Activity clock = openClock(28.67608, 115.85142);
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
        ((AppClockFaceMainActivity) face).onPreview(photo(Color.BLACK));

        StubServer server = StubServer.shared();
        MainScreen.until(() -> dialog(clock) != null && dialog(clock).getView() != null);
        List<JSONObject> records = server.store().query("oa_attendance", r -> STAFF.equals(r.getString("user_id")));
        assertEquals(1, records.size());
        JSONObject record = records.get(0);
        assertEquals(28.6818, record.getJSONObject("location").getDoubleValue("lat"), 0.0005);
        assertEquals(115.8580, record.getJSONObject("location").getDoubleValue("lng"), 0.0005);
        String shown = new String[]{"打卡成功", "打卡迟到", "打卡早退"}[record.getIntValue("status")];
        assertNotNull(shown, MainScreen.findText(dialog(clock).getView(), shown));
        assertTrue(face.isFinishing());
        // the screen reloads rules and records after the result
        MainScreen.run(2000);
    }

    /** 5 km from the office the clock screen says so and its button opens no face page. */
    @Test
    public void outsideTheAreaTheClockButtonRefuses() throws Exception {
        Activity clock = openClock(28.72, 115.88);
        View page = clock.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "未进入有效打卡区域") != null);
        page.findViewById(R.id.dkbtbg).performClick();
        MainScreen.run(500);
        assertEquals("未进入有效打卡区域", ShadowToast.getTextOfLatestToast());
        assertNull("no face page", MainScreen.next());
        MainScreen.run(500);
    }

    /**
     * With no registered face the button registers one (PUT /oa, the face page's photo mode); then
     * the clock-in's photo is checked against it: another face is refused and shown so, the same
     * face clocks in.
     */
    @Test
    public void withoutAFaceTheStaffRegistersOneThenClocksIn() throws Exception {
        StubServer server = StubServer.shared();
        seededFace = server.store().find("oa_staff", STAFF).getString("face");
        server.store().update("oa_staff", STAFF, Collections.<String, Object>singletonMap("face", ""));
        Activity clock = openClock(28.67608, 115.85142);
        View page = clock.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "已进入有效打卡区域") != null);
        assertNotNull(MainScreen.findText(page, "登记人脸"));
        page.findViewById(R.id.dkbtbg).performClick();
        ActivityController<AppClockFaceMainActivity> register = facePage();
        register.get().findViewById(R.id.btn_submit).performClick();
        register.get().onPreview(photo(Color.WHITE));
        MainScreen.run(500);
        register.get().findViewById(R.id.btn_submit).performClick();
        MainScreen.until(() -> MainScreen.findText(page, "去打卡") != null);
        assertTrue(register.get().isFinishing());
        assertEquals("人脸提交成功了", ShadowToast.getTextOfLatestToast());
        register.pause().stop().destroy();

        page.findViewById(R.id.dkbtbg).performClick();
        AppClockFaceMainActivity face = facePage().get();
        face.findViewById(R.id.btn_submit).performClick();
        face.onPreview(photo(Color.BLACK));
        MainScreen.until(() -> "人脸识别失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("人脸识别失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().query("oa_attendance", r -> STAFF.equals(r.getString("user_id"))).isEmpty());
        face.findViewById(R.id.btn_submit).performClick();
        face.onPreview(photo(Color.WHITE));
        MainScreen.until(() -> dialog(clock) != null && dialog(clock).getView() != null);
        assertEquals(1, server.store().query("oa_attendance", r -> STAFF.equals(r.getString("user_id"))).size());
        assertTrue(face.isFinishing());
        MainScreen.run(2000);
    }

    /**
     * Signs the staff member in with the location SDK's fix at lat, lng, switches to the channel
     * module's site (DJ新闻, tenant 312: the OA API answers that tenant only) and opens 考勤打卡 from
     * the services tab.
     */
    private static Activity openClock(double lat, double lng) throws Exception {
        // the OA API is the channel module's (https://newsapp.example through the host proxy)
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        // the screens share their view model by scope name in a static map that outlives a test's app
        ShareViewModelKt.getVMStores().clear();
        SwitchTenantFromMainJobTest.forgetSwitchObservers();
        MainActivity first = MainScreen.open();
        MineTabJobTest.signIn();
        MainActivity main = SwitchTenantFromMainJobTest.switchTo(first, "DJ新闻");
        assertEquals("312", XSBCoreApplication.getInstance().getTENANT_ID());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(lat);
        here.setLongitude(lng);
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
        return clock;
    }

    /** The face page the clock screen started, opened as MainScreen.next() opens it, with its controller (to end it as the system ends a finished page). */
    private static ActivityController<AppClockFaceMainActivity> facePage() throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AppClockFaceMainActivity> page = Robolectric.buildActivity(AppClockFaceMainActivity.class, intent).setup();
        MainScreen.run(2000);
        return page;
    }

    /** A camera frame of one colour, as the camera hands it to the face page (JPEG). */
    private static byte[] photo(int color) {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    private static DialogFragment dialog(Activity clock) {
        return (DialogFragment) ((AppClockSignMainActivity) clock).getSupportFragmentManager().findFragmentByTag("clock");
    }
}
