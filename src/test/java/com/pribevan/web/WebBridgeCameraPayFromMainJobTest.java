/*
 * Drives the in-app browser's xsb bridge from the main screen through its scan, OCR-camera and
 * payment calls. Each test opens the citizen page with WebBridgeFromMainJobTest.openCitizenPage
 * and gets the object the WebView holds as "xsb". It invokes a bridge method by reflection with
 * the page's JSON, keeps the intent the browser started for a result, and drives the started
 * screen until it finishes. It then hands that screen's result code and intent back to the browser
 * with receiveResult. Under the paused looper, the browser's answer is read only after
 * MainScreen.run or until has let it run.
 */
package com.pribevan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.webkit.WebView;

import com.pribevan.scanner.CameraFrames;
import com.pribevan.scanner.ScannerActivity;
import com.pribevan.scanner.TurnedBitmaps;
import com.pribevan.web.pay.XSBBodyAlipayActivity;
import com.pribevan.web.pay.XSBBodyWXActivity;
import com.pribevan.xsb.ocr.CameraPreviewActivity;
import com.pribevan.xsb.ocr.R;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A page in the in-app browser (the services tab's 市民服务台) calls the xsb bridge's scan, OCR and pay
 * (Robolectric runs no JavaScript: the test makes the page's calls on the bridge object). The scanner reads
 * the code the camera sees and the page gets each code's text (get_scan_qr); a cancelled scan tells the page
 * nothing. The OCR camera sends its picture to the page's collection api, the backend reads the card's code
 * in it and the screen shows the card collected; closing it tells the page (callback_turnToCollectionOcrActivity).
 * Alipay and WeChat pay answer unpaid (no Alipay, no WeChat here) and the page is told so.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WebBridgeCameraPayFromMainJobTest {

    /**
     * Runs the whole scan round twice with different codes, so each answer must carry its own code
     * and not one left over from the round before; a third, cancelled scan must then change
     * nothing.
     */
    @Test
    public void thePageGetsTheTextOfEachCodeItScans() throws Exception {
        // Called before any camera screen opens; the pay test, which opens no camera, leaves it
        // out.
        CameraFrames.allow();
        BaseWebActivity web = WebBridgeFromMainJobTest.openCitizenPage(MainScreen.open());
        WebView page = WebBridgeFromMainJobTest.page(web);
        Object xsb = shadowOf(page).getJavascriptInterface("xsb");
        for (String code : new String[]{"ticket-0001", "ticket-0002"}) {
            // The bridge's class is only known at runtime, so the method is looked up by name; the
            // argument is the JSON string the page's script would pass.
            xsb.getClass().getMethod("zjrb_cp_show_scan_qr", String.class).invoke(xsb, "{\"scanType\":\"qrCode\",\"needResult\":1,\"_cp_event\":\"scan\"}");
            // The started intent is kept so that the scanner's result is returned against this
            // same request.
            Intent asked = shadowOf(web).getNextStartedActivityForResult().intent;
            ScannerActivity scanner = (ScannerActivity) MainScreen.next();
            CameraFrames.surfacesCreated(scanner);
            // The frame that carries the code goes to the scanner's private camera field, read by
            // reflection; the scanner then finishes on its own.
            CameraFrames.show(ReflectionHelpers.getField(scanner, "camera"), code);
            MainScreen.until(scanner::isFinishing);
            // Robolectric does not send a finished screen's result back by itself, so the result
            // code and intent are delivered to the browser by hand.
            shadowOf(web).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            MainScreen.run(500);
            String answer = shadowOf(page).getLastLoadedUrl();
            // Example: in the second round the URL must both fire get_scan_qr and hold
            // "data":"ticket-0002", so a URL kept from ticket-0001 fails here.
            assertTrue(answer, answer.contains("trigger('get_scan_qr'") && answer.contains("\"data\":\"" + code + "\""));
        }

        // cancelled: the bridge answers only a scan that read a code
        String before = shadowOf(page).getLastLoadedUrl();
        xsb.getClass().getMethod("zjrb_cp_show_scan_qr", String.class).invoke(xsb, "{\"scanType\":\"qrCode\",\"needResult\":1,\"_cp_event\":\"scan\"}");
        Intent asked = shadowOf(web).getNextStartedActivityForResult().intent;
        ScannerActivity scanner = (ScannerActivity) MainScreen.next();
        // 取消 ends the scan before any frame is shown, so no code is read.
        MainScreen.findText(scanner.getWindow().getDecorView(), "取消").performClick();
        assertTrue(scanner.isFinishing());
        shadowOf(web).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        MainScreen.run(500);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        // An unchanged last loaded URL, against the one saved before the scan, shows that nothing
        // was sent to the page.
        assertEquals(before, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    @Config(shadows = TurnedBitmaps.class)  // the OCR screen turns the frame before it sends it
    public void theOcrCameraCollectsTheCardItSeesForThePage() throws Exception {
        CameraFrames.allow();
        BaseWebActivity web = WebBridgeFromMainJobTest.openCitizenPage(MainScreen.open());
        WebView page = WebBridgeFromMainJobTest.page(web);
        Object xsb = shadowOf(page).getJavascriptInterface("xsb");
        // apiparams differs on each run through System.nanoTime(), so no two runs send the same
        // reader value to the collection address.
        xsb.getClass().getMethod("turnToCollectionOcrActivity", String.class, String.class).invoke(xsb,
                "http://127.0.0.1:18080/app/?m=api&subm=zscollect&action=clienttake&pid=spring", "{\"apiparams\":\"reader-" + System.nanoTime() + "\"}");
        Intent asked = shadowOf(web).getNextStartedActivityForResult().intent;
        CameraPreviewActivity ocr = (CameraPreviewActivity) MainScreen.next();
        CameraFrames.surfacesCreated(ocr);
        // The OCR screen keeps its camera inside cameraManager, so frames go to that object's
        // private field.
        Camera camera = ReflectionHelpers.getField(ocr.cameraManager, "camera");
        CameraFrames.show(camera, null);      // the first frame only starts the looking
        // Lets 3500 ms pass on the paused looper before the frame with the card's code, so that
        // frame comes after the looking has begun.
        MainScreen.run(3500);
        CameraFrames.show(camera, "CARD-FU-01");
        // The dialog shows only once the upload is answered, so answerDialog is polled until it
        // returns one.
        MainScreen.until(() -> answerDialog() != null);
        Dialog dialog = answerDialog();
        assertEquals("恭喜集得「福」", String.valueOf(((android.widget.TextView) dialog.findViewById(R.id.ocr_tip)).getText()));

        MainScreen.findText(dialog.getWindow().getDecorView(), "收下").performClick();   // the answer's button: closes the camera
        assertTrue(ocr.isFinishing());
        shadowOf(web).receiveResult(asked, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        MainScreen.run(500);
        // This answer is evaluated script, so it is read with getLastEvaluatedJavascript and not
        // with getLastLoadedUrl as the scan and pay answers are.
        assertEquals("javascript:callback_turnToCollectionOcrActivity()", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** the OCR screen's answer dialog, once shown */
    private static Dialog answerDialog() {
        // Among the dialogs shown, only one that is still showing and holds ocr_tip counts; null
        // means none is up yet, which keeps the caller's wait going.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ocr_tip) != null) return dialog;
        }
        return null;
    }

    /**
     * Opens no camera; each pay screen finishes on its own, and its result goes back to the
     * browser through the same receiveResult round trip.
     */
    @Test
    public void thePagesPaymentsAnswerUnpaid() throws Exception {
        BaseWebActivity web = WebBridgeFromMainJobTest.openCitizenPage(MainScreen.open());
        WebView page = WebBridgeFromMainJobTest.page(web);
        Object xsb = shadowOf(page).getJavascriptInterface("xsb");

        xsb.getClass().getMethod("appCommonPay", String.class).invoke(xsb, "{\"channel\":\"alipay\",\"orderInfo\":\"app_id=2021000000000001&biz_content=%7B%22out_trade_no%22%3A%22o1%22%7D&sign=x\"}");
        Intent asked = shadowOf(web).getNextStartedActivityForResult().intent;
        Activity alipay = MainScreen.next();
        // String.valueOf(alipay) is the failure message, so a wrong screen's class shows in the
        // report.
        assertTrue(String.valueOf(alipay), alipay instanceof XSBBodyAlipayActivity);
        MainScreen.until(alipay::isFinishing);
        shadowOf(web).receiveResult(asked, shadowOf(alipay).getResultCode(), shadowOf(alipay).getResultIntent());
        MainScreen.run(500);
        String answer = shadowOf(page).getLastLoadedUrl();
        // The Alipay result is a quoted "6001", while the WeChat check below expects a bare -1, so
        // each check matches its answer's JSON as written.
        assertTrue(answer, answer.contains("trigger('appCommonPay'") && answer.contains("\"appCommonPayResult\":\"6001\""));

        // The WeChat order is a JSON object escaped inside the data string, so it reaches the
        // bridge as text nested in the outer JSON.
        xsb.getClass().getMethod("appCommonWXPay", String.class).invoke(xsb, "{\"data\":\"{\\\"appid\\\":\\\"wx00000000000000\\\",\\\"partnerid\\\":\\\"1900000109\\\","
                + "\\\"prepayid\\\":\\\"wx201410272009395522657a690389285100\\\",\\\"noncestr\\\":\\\"5K8264ILTKCH16CQ\\\",\\\"timestamp\\\":\\\"1412000000\\\","
                + "\\\"package\\\":\\\"Sign=WXPay\\\",\\\"sign\\\":\\\"C380BEC2BFD727A4B6845133519F3AD6\\\"}\"}");
        // asked is reused: the Alipay request was already taken, so the next started intent is the
        // WeChat one.
        asked = shadowOf(web).getNextStartedActivityForResult().intent;
        Activity wx = MainScreen.next();
        assertTrue(String.valueOf(wx), wx instanceof XSBBodyWXActivity);
        MainScreen.until(wx::isFinishing);
        shadowOf(web).receiveResult(asked, shadowOf(wx).getResultCode(), shadowOf(wx).getResultIntent());
        MainScreen.run(500);
        answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.contains("trigger('appCommonWXPay'") && answer.contains("\"appCommonWXPayResult\":-1"));
    }
}
