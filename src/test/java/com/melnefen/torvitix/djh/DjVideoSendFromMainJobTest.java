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
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnefen.torvitix.djh.activity.sendvideo.ChangeThumbActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.SendVideoMainActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.VideoSelectMainActivity;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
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
 * review, with the uploaded cover (sized by the video) and file. 更换封面 opens the frame picker
 * (ChangeThumbActivity): its 确定 crops the frame to the cover's 600:320 shape and the publish screen takes it. The music of a video is chosen in the
 * Tencent video editor, which the tree does not hold (MusicLibraryJobTest opens the library as it would).
 */
@RunWith(RobolectricTestRunner.class)
public class DjVideoSendFromMainJobTest {

    @Test
    public void aVideoPickedOnTheDeviceIsSentAndKept() throws Exception {
        Activity send = sendScreen();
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

    /** 更换封面: the frame picker shows the video's frames; 确定 crops the first one to the cover's shape, and the publish screen takes it. */
    @Test
    public void theCoverIsChangedToAFrameOfTheVideo() throws Exception {
        Activity send = sendScreen();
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

    /** Signed in on the 大江号 tab with a 12 s video (540×960) on the device: 发布 → 发视频, the video tapped, its publish screen. */
    private static Activity sendScreen() throws Exception {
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
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "960");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "1800000");
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(12_000, 0));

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
        File cover = new File(send.getCacheDir(), "fid_video.jpeg");
        MainScreen.until(() -> cover.length() > 0);
        assertTrue("the first frame is the cover", cover.length() > 0);
        return send;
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
