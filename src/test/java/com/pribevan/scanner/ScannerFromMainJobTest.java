package com.pribevan.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pribevan.mvp.R;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home title's QR button (its search box with isShowQR, main.json) opens the scanner
 * (xsb_mvp_Search_QR_JumpPath); what the code the camera sees holds is opened: a link in the in-app
 * browser, a plain text on the scan result screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ScannerFromMainJobTest {

    @Test
    public void theSearchTitlesQrOpensWhatTheCodeHolds() throws Exception {
        CameraFrames.allow();
        MainActivity main = MainScreen.open();
        MainScreen.until(() -> main.findViewById(R.id.tv_Qr) != null && main.findViewById(R.id.tv_Qr).isShown());

        Activity shown = scan(main, "停车场 B2-017");
        assertTrue(String.valueOf(shown), shown instanceof ScannerResultActivity);
        assertEquals("停车场 B2-017", String.valueOf(((TextView) shown.findViewById(R.id.scanner_result_text)).getText()));

        shown = scan(main, "http://127.0.0.1:18080/h5/page/citizen");
        assertTrue(String.valueOf(shown), shown instanceof BaseWebActivity);
        assertEquals("http://127.0.0.1:18080/h5/page/citizen", shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView)
                ((BaseWebActivity) shown).getWebView()).getView()).getLastLoadedUrl());
    }

    /** the QR button's scanner, shown code; the screen it opens */
    private static Activity scan(MainActivity main, String code) throws Exception {
        View qr = main.findViewById(R.id.tv_Qr);
        MainScreen.run(1000);   // the title's taps are kept apart (ClickTracker)
        qr.performClick();
        Activity scanner = MainScreen.next();
        assertTrue(String.valueOf(scanner), scanner instanceof ScannerActivity);
        CameraFrames.surfacesCreated(scanner);
        CameraFrames.show(ReflectionHelpers.getField(scanner, "camera"), code);
        MainScreen.until(scanner::isFinishing);
        return MainScreen.next();
    }
}
