/*
 * Drives the path from the main screen's 服务 tab to a uni-app mini program under Robolectric, then
 * exercises the host-side callbacks the mini program uses. openMiniProgram is the shared entry. It
 * taps the service, expects UniHostActivity, waits until a DCUniMPActivity start is queued and
 * returns both activities. The tests then close the capsule, feed a gallery result back through
 * the host's select-media listener, or answer scan requests through UniTransActivity and
 * ScannerActivity. The JS callback's data is captured in an AtomicReference.
 */
package com.pribevan.xsb_main.uniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.scanner.CameraFrames;
import com.pribevan.scanner.ScannerActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import io.dcloud.feature.sdk.DCUniMPActivity;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * The service 市民卡 (services_edu.json, route /uniapp?id=__UNI__C1TYCARD&path=pages/card/balance)
 * opens the uni-app host; it asks the backend for the mini program (uniapp/detail, uniapp.json),
 * downloads its wgt, releases it into the SDK's run path and opens it at the route's page: the mini
 * program shows its name from the wgt's manifest. Its capsule close ends the mini program and the host.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppFromMainJobTest {

    @Test
    public void aServiceOpensItsMiniProgram() throws Exception {
        // Index 0 is the host and index 1 the mini program, in the order openMiniProgram returns
        // them.
        Activity[] opened = openMiniProgram();
        Activity host = opened[0];
        Activity miniProgram = opened[1];
        View page = miniProgram.getWindow().getDecorView();
        // Taps 关闭 in the mini program's window; run(500) gives the posted finish calls time to
        // happen.
        MainScreen.findText(page, "关闭").performClick();
        MainScreen.run(500);
        assertTrue(miniProgram.isFinishing());
        // Closing the mini program also ends its host, so both report finishing.
        assertTrue(host.isFinishing());
    }

    /** a pick from the gallery (no camera) that the host's select-media asks for reaches the mini program: the picture's path and image */
    @Test
    public void aGalleryPickReachesTheMiniProgram() throws Exception {
        Activity host = openMiniProgram()[0];
        // The select-media request below is made with camera and media permissions already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Reads the manager's private listener cache by field name; its key is the mini program
        // id.
        Map<String, UniAppManager.InteractListener> listeners = ReflectionHelpers.getField(UniAppManager.getInstance(), "mListenerCache");
        AtomicReference<Object> answer = new AtomicReference<>();
        // Type image with count 1 and mediaSource 0 asks for one picture from the gallery. The
        // callback stores whatever data the host answers with.
        listeners.get("__UNI__C1TYCARD").onSelectMedia(new DCUniMPJSCallback((data, keepAlive) -> answer.set(data)),
                JSON.parseObject("{\"type\":\"image\",\"count\":\"1\",\"mediaSource\":\"0\"}"));
        // The host starts a picker for result; its intent is needed to route the result back to
        // the host.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        File picture = new File(host.getCacheDir(), "street_lamp.png");
        // A real 64x48 PNG is written so the host can read and encode it; the answer's base64 must
        // carry the png data-URI prefix.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The result carries the picker's extras: one file Uri and the same file's path.
        Intent picked = new Intent()
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Collections.singletonList(Uri.fromFile(picture))))
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Collections.singletonList(picture.getPath())));
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, picked);
        // The answer arrives asynchronously, so the test waits until the callback has set it.
        MainScreen.until(() -> answer.get() != null);
        assertNotNull("the mini program is answered", answer.get());
        JSONObject data = JSON.parseObject(String.valueOf(answer.get()));
        // code 1 marks success; imageList holds the path and base64List the encoded image.
        assertEquals(1, data.getIntValue("code"));
        assertEquals(picture.getPath(), data.getJSONObject("data").getJSONArray("imageList").getString(0));
        assertTrue(data.getJSONObject("data").getJSONArray("base64List").getJSONObject(0).getString("base64").startsWith("data:image/png;base64,"));
    }

    /** the host and the mini program that the service 市民卡 opens */
    private static Activity[] openMiniProgram() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        // Runs the screen for a while, then polls until the current fragment shows the 市民卡 entry.
        MainScreen.frames(main, 4000);
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && MainScreen.findText(main.currentShowFragment.getView(), "市民卡") != null);
        View service = MainScreen.findText(main.currentShowFragment.getView(), "市民卡");
        // The click is handled by the list item, so the loop climbs from the text view until the
        // parent is the RecyclerView, stopping at the item view itself.
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        // The first activity started by the tap must be the uni-app host.
        Activity host = MainScreen.next();
        assertTrue(String.valueOf(host), host instanceof UniHostActivity);

        // The mini program starts only after the host's download and release finish.
        // peekNextStartedActivity looks at the queued intent without consuming it, so next() can
        // still return it.
        MainScreen.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && DCUniMPActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Activity miniProgram = MainScreen.next();
        assertTrue(String.valueOf(miniProgram), miniProgram instanceof DCUniMPActivity);
        View page = miniProgram.getWindow().getDecorView();
        // The two texts confirm that the wgt's manifest name and the route's page path reached the
        // mini program.
        assertNotNull("the wgt's name", MainScreen.findText(page, "市民卡服务"));
        assertNotNull("the route's page", MainScreen.findText(page, "pages/card/balance"));
        return new Activity[]{host, miniProgram};
    }

    /**
     * The mini program's scan (event_showScanQr, handed by the host to its transit page): the scanner reads
     * the code the camera sees and the mini program gets its text; a cancelled scan answers "".
     */
    @Test
    public void theMiniProgramGetsTheTextOfTheCodeItScans() throws Exception {
        // Called before anything opens, so camera frames are available once the scanner starts.
        CameraFrames.allow();
        openMiniProgram();
        // The SDK's private event callback is the one the host registered; calling it acts as the
        // mini program sending an event.
        IOnUniMPEventCallBack events = ReflectionHelpers.getField(DCUniMPSDK.getInstance(), "eventCallBack");
        // Two rounds: first a real code, then null, meaning a cancelled scan.
        for (String code : new String[]{"citizen-card-0571", null}) {
            AtomicReference<Object> answer = new AtomicReference<>();
            events.onUniMPEventReceive("__UNI__C1TYCARD", "event_showScanQr", new com.alibaba.fastjson.JSONObject(),
                    new DCUniMPJSCallback((data, keepAlive) -> answer.set(data)));
            // Each event opens a new UniTransActivity, which starts the scanner for result.
            Activity trans = MainScreen.next();
            assertTrue(String.valueOf(trans), trans instanceof UniTransActivity);
            Intent asked = shadowOf(trans).getNextStartedActivityForResult().intent;
            ScannerActivity scanner = (ScannerActivity) MainScreen.next();
            if (code != null) {
                // With a code, the camera surfaces are created and a frame showing the code is fed
                // in; the scanner finishes once it reads it.
                CameraFrames.surfacesCreated(scanner);
                CameraFrames.show(ReflectionHelpers.getField(scanner, "camera"), code);
                MainScreen.until(scanner::isFinishing);
            } else {
                // Without a code, back cancels the scan.
                scanner.onBackPressed();
            }
            // Robolectric does not pass activity results by itself, so the scanner's result code
            // and intent are handed to the transit page here.
            shadowOf(trans).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            MainScreen.run(500);
            // A cancelled scan answers an empty string; in both rounds the transit page then
            // finishes.
            assertEquals(code == null ? "" : code, answer.get());
            assertTrue(trans.isFinishing());
        }
    }
}
