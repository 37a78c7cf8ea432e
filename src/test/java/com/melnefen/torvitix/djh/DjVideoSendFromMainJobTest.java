package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnefen.torvitix.djh.activity.sendvideo.SendVideoMainActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.VideoSelectMainActivity;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.Random;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J43, a video: signed in on the 大江号 tab, 发布 → 发视频 lists the device's videos (the media store);
 * the user taps one, the publish screen takes its first frame as the cover, the user gives a title and
 * taps 发布: the video is compressed (the Tencent editor's stand-in copies it), cover and video are
 * uploaded, and the backend keeps the video (sblog/manage/news, type 3) as the user's, waiting for
 * review, with the uploaded cover (sized by the video) and file. The music of a video is chosen in the
 * Tencent video editor, which the tree does not hold (MusicLibraryJobTest opens the library as it would).
 */
@RunWith(RobolectricTestRunner.class)
public class DjVideoSendFromMainJobTest {

    @Test
    public void aVideoPickedOnTheDeviceIsSentAndKept() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // the device holds a 12 s video, 540×960; the platform's retriever reads its size and first frame
        byte[] bytes = new byte[200 * 1024];
        new Random(43).nextBytes(bytes);
        File file = MediaPickerFromMainJobTest.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "ganjiang_dawn.mp4", "video/mp4", 12_000L, bytes);
        Uri row = row(file);
        Bitmap frame = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        for (DataSource source : new DataSource[]{DataSource.toDataSource(app, row), DataSource.toDataSource(file.getPath())}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "960");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "1800000");
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        }

        // 发布 → 发视频: the device's videos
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
        Activity send = MainScreen.next();
        assertTrue(String.valueOf(send), send instanceof SendVideoMainActivity);
        // the first frame is the cover
        File cover = new File(send.getCacheDir(), "fid_video.jpeg");
        MainScreen.until(() -> cover.length() > 0);
        assertTrue("the first frame is the cover", cover.length() > 0);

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
