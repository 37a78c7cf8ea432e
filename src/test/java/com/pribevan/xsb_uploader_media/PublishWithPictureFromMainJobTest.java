/*
 * Exercises forum publishing end to end from the main screen. Each scenario signs in, reaches the
 * image-text publisher through the post chooser, fills it and taps publish, then finds the stored
 * post by title in the stub server's bbs_posts. Media URLs are pulled from the post's HTML content
 * with a regex and fetched back, so their bytes can be compared with the local files. The voice
 * scenario temporarily enables audio in both the server's tenant record and the cached MMKV value,
 * and undoes both in finally. One test checks ProgressRequestBody on its own, with no UI.
 */
package com.pribevan.xsb_uploader_media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.widget.VoiceVolumeControlView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_uploader_image.presenter.ProgressRequestBody;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.activities.PublishForumImageTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import stub.server.StubServer;

/**
 * From the main screen: a picture picked in the post tab's publisher goes through MediaUploader
 * (token, slices, check, complete) to the backend, which keeps its bytes; the published post carries
 * the stored file's URL. A picture the backend refuses stops the publish with its message. Where the
 * tenant allows voice, a voice recorded with the editor's 语音 goes through AudioUploaderNew the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishWithPictureFromMainJobTest {

    @Test
    public void aPickedPictureAndVideoAreUploadedAndThePostCarriesTheirUrls() throws Exception {
        Activity publisher = publisher();
        File picture = new File(publisher.getCacheDir(), "xixi_reeds.png");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xC0A060);
        ImageIO.write(image, "png", picture);
        File video = new File(publisher.getCacheDir(), "xixi_boat.mp4"); // over one 5 MB slice
        // 6 MB is 6291456 bytes, so with 5 MB slices the upload needs one full slice plus a 1 MB
        // remainder; seed 37 makes the content repeatable.
        byte[] frames = new byte[6 * 1024 * 1024];
        new Random(37).nextBytes(frames);
        Files.write(video.toPath(), frames);
        publish(publisher, "西溪芦花照片", picture, video);
        MainScreen.until(publisher::isFinishing);

        JSONObject post = post("西溪芦花照片");
        assertNotNull(post);
        // Captures the tag name and the http URL of each media element; the loop expects two
        // matches and picks the local file by tag, so their order in the content does not matter.
        Matcher src = Pattern.compile("<(img|video) src=\"(http[^\"]+)\"").matcher(post.getString("content"));
        for (int i = 0; i < 2; i++) {
            assertTrue(post.getString("content"), src.find());
            File file = src.group(1).equals("img") ? picture : video;
            try (InputStream in = new URL(src.group(2)).openStream()) {
                // The file served at the stored URL must equal the local bytes exactly.
                assertArrayEquals(src.group(2), Files.readAllBytes(file.toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void aPictureTheBackendRefusesStopsThePublish() throws Exception {
        Activity publisher = publisher();
        File empty = new File(publisher.getCacheDir(), "broken.png");
        // A zero-length file, which the backend refuses with 文件为空; that message must reach the
        // user as a toast.
        assertTrue(empty.createNewFile());
        publish(publisher, "空图片的帖子", empty);
        MainScreen.until(() -> ShadowToast.getLatestToast() != null
                && MainScreen.findText(ShadowToast.getLatestToast().getView(), "文件为空") != null);

        assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "文件为空"));
        // Keeps the UI running another 2 s to show that the publisher stays open and no post
        // appears later, not just at the moment of the toast.
        MainScreen.run(2000);
        assertFalse(publisher.isFinishing());
        assertTrue(post("空图片的帖子") == null);
    }

    @Test
    public void aRecordedVoiceIsUploadedAndThePostCarriesItsUrl() throws Exception {
        JSONObject tenant = StubServer.shared().store().object("bbs_tenant_info");
        // The flag is changed while holding the store's lock, because the stub server shares this
        // object.
        synchronized (StubServer.shared().store()) {
            tenant.put("defaultSubjectIsAllowAudio", 1); // the community lets posts carry voice
        }
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Waits until the chooser has cached the tenant's audio flag in MMKV, so the editor
            // offers the 语音 button.
            Activity publisher = publisher(() -> SPUtil_MMKV.get().getInt("forum_defaultSubjectIsAllowAudio", 0) == 1);
            ((EditText) publisher.findViewById(R.id.et_title)).setText("钱塘江潮声录音");
            ((EditText) publisher.findViewById(R.id.arEditText)).setText("听潮。");
            // The body field must have focus and the toolbar must be shown before its buttons can
            // be found by content description.
            publisher.findViewById(R.id.arEditText).requestFocus();
            ((PublishForumImageTextActivity) publisher).setToolBarShow(true);
            ArrayList<View> button = new ArrayList<>();
            publisher.getWindow().getDecorView().findViewsWithText(button, "语音", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            button.get(0).performClick();

            // held 2 s: the microphone fills the recorder's file
            View hold = publisher.findViewById(R.id.flStart);
            VoiceVolumeControlView recorder = publisher.findViewById(R.id.vVcv);
            // Pressing flStart starts recording; once the recorder's file exists, it is
            // overwritten with 40 KB of seeded bytes so the uploaded content is known.
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            MainScreen.until(() -> recorder.getMAudioFile() != null && recorder.getMAudioFile().exists());
            byte[] voice = new byte[40 * 1024];
            new Random(32).nextBytes(voice);
            Files.write(recorder.getMAudioFile().toPath(), voice);
            // The extra 100 ms keeps the hold past 2 s; the UP event's time of 2100 matches the
            // DOWN time of 0 plus that sleep.
            Thread.sleep(2100);
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 2100, MotionEvent.ACTION_UP, 1, 1, 0));
            // Gives the recorder half a second to finish before publish is tapped.
            MainScreen.run(500);
            publisher.findViewById(R.id.tvPublish).performClick();
            MainScreen.until(publisher::isFinishing);

            JSONObject post = post("钱塘江潮声录音");
            assertNotNull(post);
            Matcher src = Pattern.compile("<audio src=\"(http[^\"]+)\"").matcher(post.getString("content"));
            assertTrue(post.getString("content"), src.find());
            try (InputStream in = new URL(src.group(1)).openStream()) {
                assertArrayEquals(voice, in.readAllBytes());
            }
        } finally {
            synchronized (StubServer.shared().store()) {
                // Resets both the server flag and the cached client value so the other tests see a
                // tenant without voice.
                tenant.put("defaultSubjectIsAllowAudio", 0);
            }
            SPUtil_MMKV.get().remove("forum_defaultSubjectIsAllowAudio");
        }
    }

    /** A picture's upload body written again (after a logging interceptor, or on a retry) reaches the request whole, its progress from 0. */
    @Test
    public void anUploadBodyWrittenAgainReachesTheRequestWhole() throws Exception {
        ArrayList<Long> progress = new ArrayList<>();
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/png"),
                "芦花".getBytes(StandardCharsets.UTF_8)), (written, total, done) -> progress.add(written));
        // The first write goes to a throwaway buffer; the second must still deliver the whole
        // body.
        body.writeTo(new Buffer());
        Buffer request = new Buffer();
        body.writeTo(request);
        assertEquals("芦花", request.readUtf8());
        // If the second write's count carried on from the first, its first progress value would be
        // larger than the first write's.
        assertEquals(progress.get(0), progress.get(1));
    }

    private static Activity publisher() throws Exception {
        return publisher(() -> true);
    }

    /** The post tab's image-text publisher, opened by a signed-in user once the post chooser has the community's settings (ready). */
    private static Activity publisher(java.util.function.BooleanSupplier ready) throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "我的");
        // The child at index 2 of the tab container opens the post chooser.
        main.tab_container.getChildAt(2).performClick();
        Activity chooser = MainScreen.next();
        MainScreen.until(ready);
        chooser.findViewById(R.id.ll_post_ImageTextForum).performClick();
        return MainScreen.next();
    }

    /** Writes the post, adds each file with the editor's picture or video button (the picker answers with its Uri), publishes. */
    private static void publish(Activity publisher, String title, File... media) {
        ((EditText) publisher.findViewById(R.id.et_title)).setText(title);
        ((EditText) publisher.findViewById(R.id.arEditText)).setText("芦花开了。");
        publisher.findViewById(R.id.arEditText).requestFocus();
        ((PublishForumImageTextActivity) publisher).setToolBarShow(true); // as the keyboard listener does for the body
        for (File file : media) {
            ArrayList<View> button = new ArrayList<>();
            // Files ending in .mp4 use the 视频 button; any other file uses 图片.
            publisher.getWindow().getDecorView().findViewsWithText(button, file.getName().endsWith(".mp4") ? "视频" : "图片",
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            button.get(0).performClick();
            // The button starts a picker for a result; the test answers that request directly with
            // RESULT_OK and the file's Uri.
            Intent pick = shadowOf(publisher).getNextStartedActivityForResult().intent;
            shadowOf(publisher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        publisher.findViewById(R.id.tvPublish).performClick();
    }

    /**
     * Linear search of bbs_posts by title; it returns the first match, or null when none exists,
     * which the refusal test relies on.
     */
    private static JSONObject post(String title) throws Exception {
        for (Object o : StubServer.shared().store().list("bbs_posts")) {
            if (title.equals(((JSONObject) o).getString("title"))) return (JSONObject) o;
        }
        return null;
    }
}
