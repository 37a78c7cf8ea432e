package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnefen.torvitix.djh.activity.music.LiteSearchMusicMainActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.ChangeThumbActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.SendVideoMainActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.VideoSelectMainActivity;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Publishing a video: signed in on the 大江号 tab, 发布 → 发视频 lists the device's videos (the media store);
 * the user taps one, the publish screen takes its first frame as the cover, the user gives a title and
 * taps 发布: the video is compressed (the Tencent editor's stand-in copies it), cover and video are
 * uploaded (the progress dialog shows the compression), and the backend keeps the video (sblog/manage/news, type 3) as the user's, waiting for
 * review, with the uploaded cover (sized by the video) and file. 更换封面 opens the frame picker
 * (ChangeThumbActivity): its 确定 crops the frame to the cover's 600:320 shape and the publish screen takes it.
 * A tapped video goes through the short-video editor (the kit's TCVideoEditerActivity) first: its 配乐
 * opens the music library, whose track the editor mixes into the video, so the video sent carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class DjVideoSendFromMainJobTest {

    @Test
    public void aVideoPickedOnTheDeviceIsSentAndKept() throws Exception {
        Activity send = sendScreen(null);
        String title = "赣江日出延时 " + System.nanoTime();
        ((EditText) send.findViewById(R.id.title_id)).setText(title);
        send.findViewById(R.id.send_id).performClick();
        String me = String.valueOf(XSBCoreApplication.getInstance().getAccount().id);
        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> !store.query("dj_manuscripts", m -> title.equals(m.getString("title"))).isEmpty());
        List<JSONObject> kept = store.query("dj_manuscripts", m -> title.equals(m.getString("title")));
        assertEquals("the backend keeps the video", 1, kept.size());
        JSONObject video = kept.get(0);
        assertEquals(me, video.getString("user_id"));
        assertEquals("a video", 73, video.getIntValue("type"));
        assertEquals("it waits for review", 0, video.getIntValue("examine"));
        assertTrue("the uploaded cover, sized by the video: " + video.getString("face_2"),
                video.getString("face_2").startsWith("http") && video.getString("face_2").endsWith("w=540&h=960"));
        assertTrue("the uploaded file: " + video.getString("face_3"), video.getString("face_3").startsWith("http"));
        MainScreen.until(send::isFinishing);
        assertTrue("the publish screen closes", send.isFinishing());
        // the editor reports its progress where the screen shows it: the progress dialog, to its end
        assertTrue("the compression's progress is shown to the end", ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.getWindow() != null && MainScreen.findText(d.getWindow().getDecorView(), "正在压缩视频") != null
                        && progress(d.getWindow().getDecorView()) == 100));
    }

    /** The progress of the first progress bar under root, or -1. */
    private static int progress(View root) {
        if (root instanceof ProgressBar) {
            return ((ProgressBar) root).getProgress();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            int p = progress(((ViewGroup) root).getChildAt(i));
            if (p >= 0) {
                return p;
            }
        }
        return -1;
    }

    /** What a test does on a screen. */
    private interface Step {
        void on(Activity screen) throws Exception;
    }

    /**
     * 配乐 in the editor opens the music library; a track searched there comes back to the editor, which
     * mixes it into the video (the platform's extractor and muxer): the video sent carries the music.
     */
    @Test
    public void aVideoIsSentWithMusicChosenInTheEditor() throws Exception {
        byte[] sound = new byte[32 * 1024];
        new Random(44).nextBytes(sound);
        Activity send = sendScreen(editor -> {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            MainScreen.findText(editor.getWindow().getDecorView(), "配乐").performClick();
            Activity library = MainScreen.next();
            assertTrue(String.valueOf(library), library instanceof LiteSearchMusicMainActivity);
            LiteSearchMusicMainActivity music = (LiteSearchMusicMainActivity) library;
            MainScreen.until(() -> MainScreen.findText(music.getWindow().getDecorView(), "赣江晨风") != null);
            EditText box = music.findViewById(R.id.search_edit_id);
            box.requestFocus();
            box.setText("鄱阳湖");
            music.findViewById(R.id.search_click_id).performClick();
            MainScreen.until(() -> MainScreen.findText(music.getWindow().getDecorView(), "鄱阳湖的月光") != null);
            RecyclerView found = music.getMLiteSearchMusicSearchFragment().requireView().findViewById(R.id.recycle);
            View row = found.findViewHolderForAdapterPosition(0).itemView;
            row.performClick();
            row.findViewById(R.id.music_list_icon_click_add).performClick();
            MainScreen.until(music::isFinishing);
            Intent picked = shadowOf(music).getResultIntent();
            // the downloaded track's sound, as the platform's extractor reads the file
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(picked.getStringExtra("bgm_path")),
                    MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), sound);
            shadowOf(editor).receiveResult(music.getIntent(), shadowOf(music).getResultCode(), picked);
            assertNotNull("the editor shows the track", MainScreen.findText(editor.getWindow().getDecorView(), "鄱阳湖的月光"));
        });
        String title = "鄱阳湖晨光配乐 " + System.nanoTime();
        ((EditText) send.findViewById(R.id.title_id)).setText(title);
        send.findViewById(R.id.send_id).performClick();
        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> !store.query("dj_manuscripts", m -> title.equals(m.getString("title"))).isEmpty());
        String video = store.query("dj_manuscripts", m -> title.equals(m.getString("title"))).get(0).getString("face_3");
        List<JSONObject> files = store.query("media_files", f -> video.equals(f.getString("url")) && f.getString("content") != null);
        assertEquals("the uploaded video: " + video, 1, files.size());
        String content = new String(Base64.getDecoder().decode(files.get(0).getString("content")), StandardCharsets.ISO_8859_1);
        assertTrue("the video sent carries the music", content.contains(new String(sound, StandardCharsets.ISO_8859_1)));
    }

    /** 更换封面: the frame picker shows the video's frames; 确定 crops the first one to the cover's shape, and the publish screen takes it. */
    @Test
    public void theCoverIsChangedToAFrameOfTheVideo() throws Exception {
        Activity send = sendScreen(null);
        send.findViewById(R.id.change_face_id).performClick();
        MainScreen.run(500);
        DialogFragment choices = (DialogFragment) ((FragmentActivity) send).getSupportFragmentManager().findFragmentByTag("change");
        assertNotNull("the cover choices open", choices);
        choices.requireView().findViewById(R.id.change_id).performClick();
        Activity thumb = MainScreen.next();
        assertTrue(String.valueOf(thumb), thumb instanceof ChangeThumbActivity);
        RecyclerView frames = thumb.findViewById(R.id.recycle_id);
        MainScreen.until(() -> frames.getAdapter() != null && frames.getAdapter().getItemCount() > 6);
        assertTrue("the video's frames: " + (frames.getAdapter() == null ? "no adapter" : frames.getAdapter().getItemCount()),
                frames.getAdapter().getItemCount() > 6);
        thumb.findViewById(R.id.confirm).performClick();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("确定 crops the frame", asked);
        Activity crop = Robolectric.buildActivity(UCropActivity.class, asked).setup().get();
        assertEquals("cropped: " + shadowOf(crop).getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error"), Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(thumb).receiveResult(asked, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        MainScreen.run(500);
        assertTrue("the frame picker closes", thumb.isFinishing());
        Bitmap cover = BitmapFactory.decodeFile(new File(send.getCacheDir(), "video_cover1.jpg").getPath());
        assertEquals("the cover has the shape of 600×320", 600 * cover.getHeight(), 320 * cover.getWidth(), 600);
    }

    /** A portrait video the camera stored as 960×540 turned by 270°: the publish screen keeps its upright size, 540×960. */
    @Test
    public void aPortraitVideoStoredTurnedBy270KeepsItsUprightSize() throws Exception {
        Activity send = publishScreen("960", "540", "270").get();
        MainScreen.until(() -> new File(send.getCacheDir(), "fid_video.jpeg").length() > 0);
        assertEquals(540, send.getIntent().getIntExtra("width", 0));
        assertEquals(960, send.getIntent().getIntExtra("height", 0));
    }

    /** A cover the publish screen could not take (the video's size not read yet) is taken when the screen is back in front. */
    @Test
    public void aCoverThatCouldNotBeTakenIsTakenWhenTheScreenComesBack() throws Exception {
        ActivityController<SendVideoMainActivity> controller = publishScreen();
        File cover = new File(controller.get().getCacheDir(), "fid_video.jpeg");
        MainScreen.run(1000);
        assertEquals("no size: no cover yet", 0, cover.length());
        File video = new File(controller.get().getIntent().getStringExtra("path"));
        addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), row(video)), Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888));
        controller.pause().resume();
        MainScreen.until(() -> cover.length() > 0);
        assertTrue("the first frame is the cover", cover.length() > 0);
    }

    /**
     * Signed in on the 大江号 tab, the publish screen as the video picker opens it for a 12 s video on the
     * device, whose first frame the platform's retriever reads and, when given, its size (width, height, rotation).
     */
    private static ActivityController<SendVideoMainActivity> publishScreen(String... size) throws Exception {
        DjPublishArticleFromMainJobTest.channel();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO);
        File video = MediaPickerFromMainJobTest.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "ganjiang_dawn.mp4", "video/mp4", 12_000L, new byte[1024]);
        Uri row = row(video);
        DataSource source = DataSource.toDataSource(app, row);
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888));
        if (size.length == 3) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, size[2]);
        }
        Intent intent = new Intent(app, SendVideoMainActivity.class).putExtra("path", video.getPath())
                .putExtra("coverpath", "fid_" + row.getLastPathSegment()).putExtra("type", -1);
        return Robolectric.buildActivity(SendVideoMainActivity.class, intent).setup();
    }

    /**
     * Signed in on the 大江号 tab with a 12 s video (540×960) on the device: 发布 → 发视频, the video tapped, the
     * editor (music does what is to be done there) and its 下一步, the publish screen.
     */
    private static Activity sendScreen(Step music) throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // the platform's retriever reads its size and first frame, its player plays it
        byte[] bytes = new byte[200 * 1024];
        new Random(43).nextBytes(bytes);
        File file = MediaPickerFromMainJobTest.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "ganjiang_dawn.mp4", "video/mp4", 12_000L, bytes);
        Uri row = row(file);
        Bitmap frame = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        for (DataSource source : new DataSource[]{DataSource.toDataSource(app, row), DataSource.toDataSource(file.getPath())}) {
            addMetadata(source, frame);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(12_000, 0));
        // the video's track, as the platform's extractor reads the file
        MediaFormat track = MediaFormat.createVideoFormat("video/avc", 540, 960);
        track.setLong(MediaFormat.KEY_DURATION, 12_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), track, bytes);

        MainScreen.until(() -> main.currentShowFragment.getView() != null);
        main.currentShowFragment.getView().findViewById(R.id.publisher_click_id).performClick();
        MainScreen.run(500);
        FreelyAllSendDialog sheet = (FreelyAllSendDialog) main.currentShowFragment.getChildFragmentManager().findFragmentByTag("send");
        assertNotNull("the publish sheet opens", sheet);
        sheet.requireView().findViewById(R.id.fsp).performClick();
        Activity picker = MainScreen.next();
        assertTrue(String.valueOf(picker), picker instanceof VideoSelectMainActivity);
        RecyclerView grid = picker.findViewById(R.id.video_grid_recycle_id);
        MainScreen.until(() -> grid.getAdapter().getItemCount() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity editor = MainScreen.next();
        assertTrue(String.valueOf(editor), editor instanceof TCVideoEditerActivity);
        if (music != null) {
            music.on(editor);
        }
        // 下一步: the editor answers the picker with the video, which opens the publish screen
        MainScreen.findText(editor.getWindow().getDecorView(), "下一步").performClick();
        MainScreen.until(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        if (music != null) {
            // the platform's retriever reads the generated video as it read the picked one
            addMetadata(DataSource.toDataSource(shadowOf(editor).getResultIntent().getStringExtra("path")), frame);
        }
        shadowOf(picker).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Activity send = MainScreen.next();
        assertTrue(String.valueOf(send), send instanceof SendVideoMainActivity);
        File cover = new File(send.getCacheDir(), "fid_video.jpeg");
        MainScreen.until(() -> cover.length() > 0);
        assertTrue("the first frame is the cover", cover.length() > 0);
        return send;
    }

    /** The size, length, rate and first frame of the 12 s video (540×960), as the platform's retriever reads them from source. */
    private static void addMetadata(DataSource source, Bitmap frame) {
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "960");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "1800000");
        ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
    }

    /** The media store's row of this file. */
    private static Uri row(File file) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (c.moveToNext()) {
                if (file.getPath().equals(c.getString(1))) {
                    return Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), c.getString(0));
                }
            }
        }
        throw new AssertionError("no media store row for " + file);
    }
}
