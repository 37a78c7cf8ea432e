/*
 * Takes the 大江号 publish sheet as far as 发视频 and checks only the intent it starts. It then builds
 * LiteSearchMusicMainActivity directly with Robolectric, the way a screen opened for a result
 * starts, and checks the result the screen sets before it finishes. The second test runs two
 * searches on one screen to check that the second result list replaces the first. Each test
 * destroys its activity controller at the end.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.djh.activity.music.LiteSearchMusicMainActivity;
import com.melnefen.torvitix.djh.activity.sendvideo.VideoSelectMainActivity;
import com.melnefen.torvitix.djh.fragment.FreelyAllSendDialog;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * The music of a video: on the 大江号 tab 发布 → 发视频 opens the video picker; the music library is
 * opened for a result as the short-video editor's 配乐 opens it (DjVideoSendFromMainJobTest goes there
 * through the editor). 发现音乐 shows the backend's /sblog/musics (推荐 first);
 * a search finds a track; tapping it plays it, and its add button downloads it and hands its file,
 * name and id back (result code 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryJobTest {

    @Test
    public void aTrackSearchedInTheMusicLibraryGoesBackToTheVideo() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        MainScreen.until(() -> main.currentShowFragment.getView() != null);
        main.currentShowFragment.getView().findViewById(R.id.publisher_click_id).performClick();
        MainScreen.run(500);
        FreelyAllSendDialog sheet = (FreelyAllSendDialog) main.currentShowFragment.getChildFragmentManager().findFragmentByTag("send");
        sheet.requireView().findViewById(R.id.fsp).performClick();
        // Robolectric records the started intent without creating the picker, so the test goes on
        // with the main activity.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoSelectMainActivity.class.getName(), picker.getComponent().getClassName());

        // Every media source reports a 1000 ms duration with no preparation delay, so
        // ShadowMediaPlayer can prepare the track a row tap plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start, resume and visible before the test
        // reads its views.
        ActivityController<LiteSearchMusicMainActivity> screen = Robolectric.buildActivity(LiteSearchMusicMainActivity.class,
                new Intent(main, LiteSearchMusicMainActivity.class)).setup();
        LiteSearchMusicMainActivity music = screen.get();
        View page = music.getWindow().getDecorView();
        // The wait ends once the 推荐 list has loaded from /sblog/musics.
        MainScreen.until(() -> MainScreen.findText(page, "赣江晨风") != null);
        assertNotNull("推荐 shows the recommended track", MainScreen.findText(page, "赣江晨风"));

        EditText box = music.findViewById(R.id.search_edit_id);
        box.requestFocus();
        box.setText("鄱阳湖");
        music.findViewById(R.id.search_click_id).performClick();
        MainScreen.until(() -> MainScreen.findText(page, "鄱阳湖的月光") != null);
        // Results are read from the search fragment's own list, not the whole window, so rows from
        // 推荐 are not counted.
        RecyclerView found = music.getMLiteSearchMusicSearchFragment().requireView().findViewById(R.id.recycle);
        assertEquals("the search finds the one track", 1, found.getAdapter().getItemCount());

        View row = found.findViewHolderForAdapterPosition(0).itemView;
        // The row tap plays the track first; then the add button downloads it and finishes the
        // screen.
        row.performClick();
        row.findViewById(R.id.music_list_icon_click_add).performClick();
        // Waits on isFinishing, because the result is set and finish() called only after the
        // download.
        MainScreen.until(music::isFinishing);
        assertEquals(1, shadowOf(music).getResultCode());
        Intent picked = shadowOf(music).getResultIntent();
        // 0 is getIntExtra's default, returned when the result has no "id" extra.
        assertEquals(504, picked.getIntExtra("id", 0));
        assertEquals("鄱阳湖的月光", picked.getStringExtra("bgm_name"));
        // File.length() is 0 for a missing file, so this also checks that the file exists.
        assertTrue("the track is downloaded", new File(picked.getStringExtra("bgm_path")).length() > 0);
        screen.destroy();
    }

    @Test
    public void aSecondSearchListsOnlyItsOwnTracks() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        ActivityController<LiteSearchMusicMainActivity> screen = Robolectric.buildActivity(LiteSearchMusicMainActivity.class,
                new Intent(main, LiteSearchMusicMainActivity.class)).setup();
        LiteSearchMusicMainActivity music = screen.get();
        EditText box = music.findViewById(R.id.search_edit_id);
        box.requestFocus();
        box.setText("鄱阳湖");
        music.findViewById(R.id.search_click_id).performClick();
        MainScreen.until(() -> MainScreen.findText(music.getWindow().getDecorView(), "鄱阳湖的月光") != null);
        // The fragment's root is kept so the second search is read from the same list view.
        View results = music.getMLiteSearchMusicSearchFragment().requireView();

        box.setText("滕王阁");
        music.findViewById(R.id.search_click_id).performClick();
        MainScreen.until(() -> MainScreen.findText(results, "滕王阁序") != null);
        RecyclerView found = results.findViewById(R.id.recycle);
        // A count of 2 shows the earlier 鄱阳湖 row was not kept beside the new ones.
        assertEquals("滕王阁 finds its two tracks, and only they are listed", 2, found.getAdapter().getItemCount());
        // GONE shows the search fragment's loading view was hidden once the second search
        // returned.
        assertEquals("the loading state ends", View.GONE, results.findViewById(R.id.stateview).getVisibility());
        screen.destroy();
    }
}
