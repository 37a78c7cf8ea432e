package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsVoiceAlbumActivity;
import com.pribevan.xsb_news.activity.NewsVoiceDetailActivity;
import com.pribevan.xsb_news.bean.NewsVoiceAlbumProgrammeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.IPlayerBean;
import cn.torvavel.news.listen.MediaNotificationService;
import cn.torvavel.news.listen.SideFloatHelper;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Audio albums: on the home tab the user turns to the 24小时 channel and taps the audio album
 * the backend lists there (a401, doc_type 11, url /news/voiceAlbum?id=a401). The album screen shows
 * its name (article/detail) and its programmes as article/audio_album_list serves them, newest
 * first; a tap on a programme plays it and the ones after it, and the backend counts the play. Its
 * comments tab counts the comments comment/list serves, its recommend tab lists the related article.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the album's third programme is below it, under its introduction
public class VoiceAlbumFromMainJobTest {
    static final String AUDIO = "http://127.0.0.1:18080/files/f102_audio.wav";

    @Test
    public void anAudioAlbumListsItsProgrammesAndATapPlaysOne() throws Exception {
        DataStore store = StubServer.shared().store();
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
        Activity album = VideoNewsFromMainJobTest.open(home, "听单：城市夜读");
        assertTrue(String.valueOf(album), album instanceof NewsVoiceAlbumActivity);
        View root = album.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "第1期：河坊街的灯") != null);
        assertEquals("听单：城市夜读", ((TextView) album.findViewById(R.id.rtv_name)).getText().toString());
        View list = album.findViewById(R.id.xrv_content);
        assertEquals(Arrays.asList("第3期：夜班公交", "第2期：老茶馆", "第1期：河坊街的灯"), titles(list, new ArrayList<>()));
        assertEquals("3", ((TextView) album.findViewById(R.id.tv_allNumber)).getText().toString());
        assertNotNull(MainScreen.findText(list, "08:00")); // 第3期's duration (480 s)

        // a tap plays the programme and queues the ones after it; the backend counts the play
        View row = MainScreen.findText(list, "第2期：老茶馆");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AudioPlayer player = AudioPlayer.getInstance();
        MainScreen.until(() -> player.getBeanAt(player.getCurrentIndex()) != null
                && !store.query("video_plays", p -> "a401".equals(p.getString("article_id"))).isEmpty());
        NewsVoiceAlbumProgrammeBean playing = player.getBeanAt(player.getCurrentIndex());
        assertEquals("第2期：老茶馆", playing.getList_title());
        assertEquals(AUDIO, player.getCurrentAudioUrl());
        List<String> queued = new ArrayList<>();
        for (IPlayerBean bean : player.<IPlayerBean>getPlaylist()) {
            queued.add(bean.getList_title());
        }
        assertEquals(Arrays.asList("第2期：老茶馆", "第1期：河坊街的灯"), queued);
        List<JSONObject> plays = store.query("video_plays", p -> "a401".equals(p.getString("article_id")));
        for (JSONObject play : plays) {
            store.remove("video_plays", play.getString("id"));
        }
        assertEquals("au4012", plays.get(0).getString("video_id"));

        // the album's comments (comment_level 1) are its second tab: none yet
        MainScreen.findText(album.findViewById(R.id.vtl_vTab), "评论").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "共 0 条") != null);
        assertEquals(1, ((ViewPager) album.findViewById(R.id.vp_content)).getCurrentItem());
        assertNotNull(MainScreen.findText(root, "共 0 条"));
        // and the article it recommends its third
        MainScreen.findText(album.findViewById(R.id.vtl_vTab), "推荐").performClick();
        MainScreen.run(500);
        assertEquals(2, ((ViewPager) album.findViewById(R.id.vp_content)).getCurrentItem());
        assertNotNull(MainScreen.findText(root, "本周末全市将迎来降温"));

        player.release();
        album.finish();
        MainScreen.run(500);
    }

    /**
     * The voice detail page: while a programme plays, a tap on the floating player's icon opens
     * NewsVoiceDetailActivity on that programme (its title, the album article's publish time), whose
     * button pauses and plays again; back on the album another programme is played and a tap on the
     * media notification opens the page on that one.
     */
    @Test
    public void theFloatingPlayerAndTheNotificationOpenThePlayingProgrammesPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
        Activity album = VideoNewsFromMainJobTest.open(home, "听单：城市夜读");
        View root = album.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "第2期：老茶馆") != null);
        AudioPlayer player = AudioPlayer.getInstance();
        play(MainScreen.findText(album.findViewById(R.id.xrv_content), "第2期：老茶馆"));
        // the floating player shows on the screen the app resumed first
        MainScreen.until(() -> player.getBeanAt(player.getCurrentIndex()) != null
                && SideFloatHelper.activities.peek().findViewById(cn.torvavel.news.listen.R.id.iv_icon) != null);

        // the floating player's icon (a first tap brings a shrunk float back out)
        View icon = SideFloatHelper.activities.peek().findViewById(cn.torvavel.news.listen.R.id.iv_icon);
        for (int i = 0; i < 3 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            icon.performClick();
            MainScreen.run(1000);
        }
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsVoiceDetailActivity);
        TextView time = page.findViewById(R.id.rtv_publishTime);
        MainScreen.until(() -> time.getText().length() > 0);
        assertEquals("第2期：老茶馆", ((TextView) page.findViewById(R.id.rtv_title)).getText().toString());
        assertEquals("a401", page.getIntent().getData().getQueryParameter("id"));
        assertTrue(player.isPlaying());
        page.findViewById(R.id.img_playBtn).performClick();
        MainScreen.run(500);
        assertFalse(player.isPlaying());
        page.findViewById(R.id.img_playBtn).performClick();
        MainScreen.run(500);
        assertTrue(player.isPlaying());
        // a drag on the time bar to three quarters seeks there
        View bar = page.findViewById(R.id.vr_bottom_time_bar);
        MainScreen.until(() -> player.getDuration() > 0);
        long duration = player.getDuration();
        float x = bar.getWidth() * 0.75f;
        float y = bar.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        MainScreen.run(300);
        assertTrue(player.getCurrentPosition() + " of " + duration, player.getCurrentPosition() > duration * 6 / 10);
        assertTrue(player.isPlaying());
        page.findViewById(R.id.img_back).performClick();
        MainScreen.run(500);
        assertTrue(page.isFinishing());

        // another programme, and the notification's tap
        play(MainScreen.findText(album.findViewById(R.id.xrv_content), "第1期：河坊街的灯"));
        MainScreen.until(() -> "第1期：河坊街的灯".equals(player.<IPlayerBean>getBeanAt(player.getCurrentIndex()).getList_title()));
        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class).create().get();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(MediaNotificationService.NOTIFICATION_ID);
        service.onStartCommand(shadowOf(shown.contentIntent).getSavedIntent(), 0, 1);
        Activity second = MainScreen.next();
        assertTrue(String.valueOf(second), second instanceof NewsVoiceDetailActivity);
        assertEquals("第1期：河坊街的灯", ((TextView) second.findViewById(R.id.rtv_title)).getText().toString());

        service.onDestroy();
        for (JSONObject play : store().query("video_plays", p -> "a401".equals(p.getString("article_id")))) {
            store().remove("video_plays", play.getString("id"));
        }
        player.release();
        second.finish();
        album.finish();
        MainScreen.run(500);
    }

    /**
     * The listen task: a signed-in listener's report at the end of 60 s of playing fails (the backend
     * is down); the report is kept and sent once the backend is back, before the next 60 s are up.
     */
    @Test
    public void aListenReportThatFailsIsSentWhenTheBackendIsBack() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        JSONObject task = new JSONObject();
        task.put("name", "收听节目");
        task.put("member_task_type", 53);
        task.put("frequency", 100);
        store().add("member_tasks", task);
        Predicate<JSONObject> listened = l -> "收听节目".equals(l.getString("task_name"));
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
        Activity album = VideoNewsFromMainJobTest.open(home, "听单：城市夜读");
        MainScreen.until(() -> MainScreen.findText(album.getWindow().getDecorView(), "第2期：老茶馆") != null);
        AudioPlayer player = AudioPlayer.getInstance();
        play(MainScreen.findText(album.findViewById(R.id.xrv_content), "第2期：老茶馆"));
        // reports an earlier listener left pending go out first
        MainScreen.until(() -> player.isPlaying() && SPUtil_MMKV.get().getInt("should_report_num", 0) == 0);
        int sent = store().query("member_point_log", listened).size();
        StubServer.shared().down(true);
        try {
            MainScreen.run(60500);
        } finally {
            StubServer.shared().down(false);
        }
        MainScreen.run(3000);
        assertTrue(store().query("member_point_log", listened).size() > sent);

        player.release();
        album.finish();
        MainScreen.run(500);
    }

    private static DataStore store() throws Exception {
        return StubServer.shared().store();
    }

    /** taps the row that holds the programme's title */
    private static void play(View title) {
        View row = title;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** the programme titles (tv_title) of the list's rows, in their order */
    static List<String> titles(View view, List<String> found) {
        if (view.getId() == R.id.tv_title && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
