/*
 * Walks the canteen meal card flow end to end against a stub backend. It sets the tenant, starts
 * the backend and initialises the attendance networking, then seeds two of today's canteen
 * records, signs in and opens the Mine tab's 内部餐卡 entry. It checks the balance text, decodes the
 * QR bitmap with ZXing and compares the result with the latest code the backend stored for account
 * 20240317. It then follows 消费记录 to the history page. The seeded records are removed after each
 * test because the store is shared.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.CanteenActivity;
import com.pribevan.xsb_mine.activity.CanteenHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.StubServer;

/**
 * The canteen meal card from the main screen: a signed-in staff member (DJ tenant) taps the Mine tab's 内部餐卡 (its
 * myPage/list module, mine.json mypage_config_list, route /mine/canteen); the canteen page gets
 * its accessToken, finds the card of the account's phone (mine.json canteen_cards: balance shown) and shows the payment QR code the
 * backend issued as a bitmap of that code; 消费记录 lists the card's records of today.
 */
@RunWith(RobolectricTestRunner.class)
public class CanteenFromMainJobTest {
    /**
     * Computed when the instance is built, so the seeded deal times and the history lookups use
     * the same day, for example today plus " 07:40:00".
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    @After
    public void forget() throws Exception {
        // The shared store outlives the test, so both seeded records are removed by id; JUnit runs
        // this even when the test fails.
        StubServer.shared().store().remove("canteen_records", "today-1");
        StubServer.shared().store().remove("canteen_records", "today-2");
    }

    @Test
    public void theMealCardShowsTheBackendsCodeAndTodaysRecords() throws Exception {
        // the canteen API is on the channel module's host (DJ tenant, https://newsapp.example through the host proxy)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        // The returned server's store is queried later for the QR codes it issued.
        StubServer server = TvBackend.start();
        // Initialised after the tenant is set and the backend started, so its setup sees both.
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        // Seeded before any screen opens, so the history page finds both records when it loads.
        record("today-1", today + " 07:40:00", "5.00", "三号餐厅早餐");
        record("today-2", today + " 11:58:00", "14.00", "三号餐厅午餐");
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "我的").performClick();
        View tab = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(tab, "内部餐卡") != null);
        View entry = MainScreen.findText(tab, "内部餐卡");
        // Climbs from the label to the first ancestor with a click listener, or stops at the root
        // if none has one.
        while (!entry.hasOnClickListeners() && entry.getParent() instanceof View) {
            entry = (View) entry.getParent();
        }
        // Clears queued starts so next() returns the page this click opens rather than an earlier
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        entry.performClick();
        MainScreen.run(500);
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof CanteenActivity);
        CanteenActivity canteen = (CanteenActivity) page;
        View root = page.getWindow().getDecorView();
        // The QR image appears only after the page's requests complete, so the test waits for a
        // drawable.
        MainScreen.until(() -> canteen.mViewBinding.aclQrcodeIv.getDrawable() != null);
        assertNotNull("the card's balance", MainScreen.findText(root, "余额： 128.50 元"));
        // Filters the stored codes to the card's account and takes the last one as the code just
        // issued.
        List<JSONObject> codes = server.store().query("canteen_qrcodes", c -> "20240317".equals(c.getString("accNum")));
        // The bitmap must decode back to that code's id.
        assertEquals(codes.get(codes.size() - 1).getString("id"), decode(((BitmapDrawable) canteen.mViewBinding.aclQrcodeIv.getDrawable()).getBitmap()));

        canteen.mViewBinding.aclGoHistoryBtn.performClick();
        Activity history = MainScreen.next();
        assertTrue(String.valueOf(history), history instanceof CanteenHistoryActivity);
        View list = history.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, "三号餐厅早餐") != null);
        // Both records share today's date; the lunch time and the amount with its unit confirm the
        // second row.
        assertNotNull(MainScreen.findText(list, today + " 11:58:00"));
        assertNotNull(MainScreen.findText(list, "14.00 人民币元"));
    }

    private static void record(String id, String time, String amount, String shop) throws Exception {
        Map<String, Object> r = new HashMap<>();
        r.put("id", id);
        r.put("accNum", "20240317");
        r.put("dealTime", time);
        r.put("monDeal", amount);
        r.put("businessName", shop);
        r.put("feeName", "餐费");
        StubServer.shared().store().add("canteen_records", r);
    }

    /**
     * Copies every ARGB pixel row by row (stride equals width), wraps them as a luminance source
     * and lets ZXing's QR reader return the text; the reader throws if no code is found.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
