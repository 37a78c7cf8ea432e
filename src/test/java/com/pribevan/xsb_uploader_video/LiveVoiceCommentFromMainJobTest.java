package com.pribevan.xsb_uploader_video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.widget.VoiceVolumeControlView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Audio upload: on a live page (the 体育 channel's live, as LiveFromMainJobTest opens it) a signed-in
 * reader taps the voice button and holds the button over 按住说话 (a press inside it on the box's window); the recording goes through AudioUploader (token,
 * slices, audio/complete) to the backend, which keeps its bytes, and the live keeps a voice comment
 * (type 2) whose content is the stored audio's URL; the page's comment list shows it as a voice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the live's pages (its comments) get no height under its player and buttons
public class LiveVoiceCommentFromMainJobTest {

    @Test
    public void aVoiceCommentIsUploadedAndKeptByTheLive() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市马拉松现场直播") != null);
        View item = MainScreen.findText(home, "城市马拉松现场直播");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        NewsDetailLiveActivity live = (NewsDetailLiveActivity) MainScreen.next();
        MainScreen.until(() -> live.itl_openVoiceImg.getVisibility() == View.VISIBLE);
        live.itl_openVoiceImg.performClick();
        MainScreen.run(1000);
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View panel = box.findViewById(R.id.flEmojiContain);
        View hold = panel.findViewById(R.id.flStart);
        VoiceVolumeControlView recorder = panel.findViewById(R.id.vVcv);
        assertNotNull("按住说话 under the button", MainScreen.findText(panel, "按住说话"));
        int[] at = new int[2];
        hold.getLocationInWindow(at);
        float x = at[0] + hold.getWidth() / 2f, y = at[1] + hold.getHeight() / 2f;

        // a finger holds the button 2 s: the microphone fills the recorder's file
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        MainScreen.until(() -> recorder.getMAudioFile() != null && recorder.getMAudioFile().exists());
        byte[] voice = new byte[30 * 1024];
        new Random(14).nextBytes(voice);
        Files.write(recorder.getMAudioFile().toPath(), voice);
        Thread.sleep(2100);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 2100, MotionEvent.ACTION_UP, x, y, 0));

        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> !mine(store, me).isEmpty());
        List<JSONObject> kept = mine(store, me);
        try {
            assertEquals(1, kept.size());
            JSONObject comment = kept.get(0);
            assertTrue(comment.getIntValue("duration") >= 2);
            try (InputStream in = new URL(comment.getString("content")).openStream()) {
                assertArrayEquals(voice, in.readAllBytes());
            }
            // the page's comments, opened after sending, show it as a voice with its length
            String length = comment.getIntValue("duration") + "\"";
            MainScreen.until(() -> MainScreen.findText(live.getWindow().getDecorView(), length) != null);
            assertNotNull(MainScreen.findText(live.getWindow().getDecorView(), length));
        } finally {
            for (JSONObject c : kept) store.remove("onair_comments", c.getString("id"));
        }
    }

    private static List<JSONObject> mine(DataStore store, String me) {
        return store.query("onair_comments", c -> me.equals(c.getString("account_id")) && c.getIntValue("type") == 2);
    }
}
