package com.pribevan.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.pribevan.community.fragment.CommunityVideoViewPagerFragment;
import com.pribevan.mvp.location.LocationService;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;
import com.selrovel.xsb.imagepicker.ui.AlbumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import stub.server.StubServer;

/**
 * Publishing a video: on the 话题 tab a signed-in user takes the title's camera; the chosen video opens
 * the publisher (route SubmitCommunityVideoActivity), which uploads it through MediaUploader to the
 * backend's storage at once; the user writes its text, picks a place from the places list (route
 * SubmitCommunityVideoAddressListActivity: the location fix, then the POI search around it) and
 * publishes (forum/post_thread). The backend stores the video under topic 1 with the text, the
 * place and the stored file's URL, and the topic's list, opened again, starts with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SubmitCommunityVideoFromMainJobTest.Places.class)
public class SubmitCommunityVideoFromMainJobTest {

    /** The device's geocoder, knowing the places around any point that the test names. */
    @Implements(Geocoder.class)
    public static class Places {
        static List<Address> near = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return near.subList(0, Math.min(max, near.size()));
        }
    }

    private String title;

    @After
    public void forget() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables clicks from the looper
        AMapLocationClient.setMockLocation(null);
        LocationUtils.newLocation = null;
        Places.near = new ArrayList<>();
        for (JSONObject t : StubServer.shared().store().query("forum_threads", t -> title != null && title.equals(t.getString("thread_content")))) {
            StubServer.shared().store().remove("forum_threads", t.getString("id"));
        }
    }

    @Test
    public void aVideoPublishedFromTheTopicTabIsStoredAndListed() throws Exception {
        SubmitCommunityVideoActivity submit = publisher();

        title = "阳台上的夜色 " + System.nanoTime();
        ((EditText) submit.findViewById(R.id.ret_videoTitle)).setText(title);

        // the place: the places around the fix, the user takes the first
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("西湖文化广场");
        place.setAddressLine(0, "杭州市下城区中山北路");
        place.setLatitude(30.2784);
        place.setLongitude(120.1636);
        Places.near = new ArrayList<>(Collections.singletonList(place));
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.2780);
        here.setLongitude(120.1630);
        here.setCity("杭州市");
        here.setCityCode("0571");
        AMapLocationClient.setMockLocation(here);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        submit.findViewById(R.id.il_chooseLocation).performClick();
        Intent asked = shadowOf(submit).getNextStartedActivityForResult().intent;
        Activity places = MainScreen.next();
        // the places list asks for a fix: the system starts the location service it names
        Intent locating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), locating.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, locating).create().startCommand(0, 1);
        MainScreen.frames(places, 1000);
        MainScreen.until(() -> MainScreen.findText(places.getWindow().getDecorView(), "西湖文化广场") != null);
        View row = MainScreen.findText(places.getWindow().getDecorView(), "西湖文化广场");
        assertNotNull("the places around the fix are listed", row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(places.isFinishing());
        shadowOf(submit).receiveResult(asked, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertNotNull(MainScreen.findText(submit.findViewById(R.id.il_chooseLocation), "西湖文化广场"));

        MainScreen.run(1000);
        submit.findViewById(R.id.imb_right_one).performClick();
        MainScreen.until(submit::isFinishing);
        assertTrue("the publisher closes", submit.isFinishing());

        List<JSONObject> stored = StubServer.shared().store().query("forum_threads", t -> title.equals(t.getString("thread_content")));
        assertEquals(1, stored.size());
        JSONObject thread = stored.get(0);
        assertEquals("1", thread.getString("forum_id"));
        assertEquals("西湖文化广场", thread.getString("location_name"));
        assertEquals(XSBCoreApplication.getInstance().getAccount().id, thread.getString("account_id"));
        assertEquals(StubServer.shared().store().find("media_files", submit.video_id).getString("url"), thread.getString("video_url"));

        // the topic's list, opened again, starts with the new video
        CommunityVideoViewPagerFragment again = topic(MainScreen.open());
        assertEquals(thread.getString("id"), again.adapter.getData().get(0).id);
        MainScreen.until(() -> again.vvp_video.findViewWithTag(0) != null
                && MainScreen.findText(again.vvp_video.findViewWithTag(0), title) != null);
        assertNotNull(MainScreen.findText(again.vvp_video.findViewWithTag(0), title));
    }

    @Test
    public void theChosenVideosThumbnailOpensItsPreview() throws Exception {
        SubmitCommunityVideoActivity submit = publisher();
        submit.findViewById(R.id.civ_videoImg).performClick();
        Activity preview = MainScreen.next();
        assertTrue(String.valueOf(preview), preview instanceof SubmitCommunityVideoPreviewActivity);
        assertEquals(submit.path, preview.getIntent().getStringExtra("COMMUNITY_VIDEO_URI_KEY"));
        assertTrue(!preview.isFinishing());
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    /**
     * The topic tab's publisher with a video the user chose, uploaded: the title's camera opens the picker
     * (route imagepicker_path_main), which lists the media store's videos; the user taps one and confirms.
     */
    private static SubmitCommunityVideoActivity publisher() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        CommunityVideoViewPagerFragment videos = topic(main);
        // the device's media store holds the video (30 s)
        byte[] bytes = new byte[300 * 1024];
        new Random(9).nextBytes(bytes);
        MediaPickerFromMainJobTest.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "night_balcony.mp4", "video/mp4", 30_000L, bytes);
        assertTrue("the topic takes posts: its camera shows", videos.getView().findViewById(R.id.imb_left_one).isShown());
        videos.getView().findViewById(R.id.imb_left_one).performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        assertTrue(String.valueOf(picker), picker instanceof AlbumActivity);
        RecyclerView grid = picker.findViewById(R.id.imagepicker_grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainScreen.run(200);
        assertNotNull(MainScreen.findText(grid, "1"));
        picker.findViewById(R.id.imagepicker_confirm).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SubmitCommunityVideoActivity submit = (SubmitCommunityVideoActivity) MainScreen.next();
        MainScreen.until(() -> submit.video_id != null);
        assertNotNull("the video is uploaded", submit.video_id);
        return submit;
    }

    /** The 话题 tab's video pager, once its first page is in. */
    private static CommunityVideoViewPagerFragment topic(MainActivity main) throws Exception {
        MainScreen.tab(main, "话题").performClick();
        MainScreen.until(() -> main.currentShowFragment instanceof CommunityVideoViewPagerFragment
                && ((CommunityVideoViewPagerFragment) main.currentShowFragment).adapter != null
                && ((CommunityVideoViewPagerFragment) main.currentShowFragment).adapter.getCount() > 0);
        return (CommunityVideoViewPagerFragment) main.currentShowFragment;
    }
}
