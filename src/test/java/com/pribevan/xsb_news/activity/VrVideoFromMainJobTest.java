package com.pribevan.xsb_news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_vr.MediaPlayerInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * VR video: the 视频 channel lists the VR article f142 (vr, an mp4 video). Its video detail
 * opens with the VR cover; a tap on the cover starts the panorama player (the UtoVR stand-in) in
 * the card with its toolbar, not the ExoPlayer of ordinary videos. On mobile data the tap shows
 * the data warning instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VrVideoFromMainJobTest {

    @Test
    public void aVrVideoOpensOnThePanoramaPlayer() throws Exception {
        VideoPlayerViewManager manager = VideoPlayerViewManager.getInstance();
        NewsDetailVideoActivity<?> detail = detail(manager);

        network(ConnectivityManager.TYPE_WIFI);
        detail.findViewById(R.id.civ_videoImg).performClick();
        MainScreen.until(() -> detail.mMediaPlayer != null && detail.mMediaPlayer.isPlaying());
        assertTrue(detail.mMediaPlayer.isPlaying());
        assertNotNull(MainScreen.findText(detail.findViewById(R.id.rlv_vrLayout), "陀螺仪")); // the panorama toolbar
        assertNull(manager.playerView); // no ExoPlayer for a VR video
        detail.finish();
        MainScreen.run(500);
        detail.releasePlayer();
        MediaPlayerInstance.getInstance().clearPosition("http://127.0.0.1:18080/files/f140_video.mp4");
    }

    @Test
    public void onMobileDataTheVrVideoAsksBeforePlaying() throws Exception {
        NewsDetailVideoActivity<?> detail = detail(VideoPlayerViewManager.getInstance());

        network(ConnectivityManager.TYPE_MOBILE); // no APN name in its info, as on most newer phones
        detail.findViewById(R.id.civ_videoImg).performClick();
        String warning = "当前为非WiFi网络，继续播放将消耗流量";
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), warning) != null);
        assertNotNull("the data warning shows", MainScreen.findText(detail.getWindow().getDecorView(), warning));
        assertTrue(detail.mMediaPlayer == null || !detail.mMediaPlayer.isPlaying());
        detail.finish();
        MainScreen.run(500);
        detail.releasePlayer();
    }

    /** The device's active network: connected, of the given type. */
    private static void network(int type) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    /** The VR article's video detail, opened from the 视频 channel. */
    private static NewsDetailVideoActivity<?> detail(VideoPlayerViewManager manager) throws Exception {
        manager.videoCard = null; // the card of an earlier test's screen
        manager.playerView = null;
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "视频") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "视频").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "VR视频：千岛湖全景") != null);
        View item = MainScreen.findText(home, "VR视频：千岛湖全景");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof NewsDetailVideoActivity);
        NewsDetailVideoActivity<?> detail = (NewsDetailVideoActivity<?>) next;
        MainScreen.until(() -> detail.findViewById(R.id.civ_videoImg) != null && MainScreen.findText(detail.getWindow().getDecorView(), "VR视频：千岛湖全景") != null);
        assertEquals(1, detail.isVrVideo); // an mp4 panorama
        return detail;
    }
}
