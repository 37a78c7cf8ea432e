/*
 * Robolectric tests that drive the app's live screens against a stub backend and check both what
 * the screens show and what the backend's store holds afterwards. The helpers `find` and
 * `withText` walk the shown view tree, `fragment` and `listOf` reach a page's list, and `signIn`
 * writes a member both to the store and to the app's preferences. Each room a test opens through
 * `open` or `keep` goes into the static `rooms` list, which `endRooms` empties after every test.
 * Before each test `backend` starts the stub backend and resets the privacy flag. `tap` clears
 * xUtils' static click time so taps from one test do not swallow taps in the next.
 */
package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.adapter.PlayBillContentAdapter;
import com.ixretro.zswl.bean.PlayBillBean;
import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.live.LiveFullScreenActivity;
import com.ixretro.zswl.live.NeoLiveActivity;
import com.ixretro.zswl.live.NeoVideoActivity;
import com.ixretro.zswl.live.TansActivity;
import com.ixretro.zswl.live.fragment.BroadCastFragment;
import com.ixretro.zswl.live.fragment.CityLiveFragment;
import com.ixretro.zswl.live.fragment.QuestionFragment;
import com.ixretro.zswl.live.fragment.TvFragment;
import com.ixretro.zswl.live.fragment.VideoFragment;
import com.ixretro.zswl.live.fragment.WebFragment;
import com.ixretro.zswl.media.IjkVideoView;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.viewpagerindicator.TabPageIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/**
 * The live tab of the TV-station app: its pages (video on demand, city live, live rooms, TV,
 * radio), a TV channel opened with its programme guide by day and its stream handed to the player.
 */
@RunWith(TvAppRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LiveJobTest {
    /**
     * Runs before every test. Tests that need the server object call `TvBackend.start()` again
     * themselves.
     */
    @Before
    public void backend() throws Exception {
        TvBackend.start();
        // `commit()` writes synchronously rather than queueing like `apply()`, so the flag is
        // stored before any activity the test builds reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit()
                .putBoolean("PrivacyAgreement", false).commit();
    }

    /** The first shown view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // The walk is depth-first and checks a parent before its children. A view that is
        // INVISIBLE or GONE cuts off its whole subtree, so views on hidden pages are never
        // returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown TextView with exactly this text. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // `contentEquals` compares characters, so a spanned label still matches. It has to be the
        // whole text: "电视" does not match a view that reads "电视台".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only fragments held directly by the activity's support FragmentManager are searched, not
     * fragments nested inside them. The first of the type wins, and the result is null when none
     * has been added yet.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Returns null while the fragment is absent or its view is not yet created, so it can sit
     * inside a waiting condition. Otherwise it unwraps the list inside the pull-to-refresh view.
     */
    static ListView listOf(Fragment f) {
        return f == null || f.getView() == null ? null
                : ((PullToRefreshListView) f.getView().findViewById(R.id.listView)).getRefreshableView();
    }

    @Test
    public void theLiveTabListsTheChannelsAndPlaysOneWithItsGuide() throws Exception {
        HomeActivity home = TvAppRule.launch();
        home.findViewById(R.id.main_live_rb).performClick();
        View decor = home.getWindow().getDecorView();
        // The wait ends only when the indicator is shown and its last label, "广播", is in it, so
        // every tab has been laid out before the labels are read.
        TvAppRule.runUntil(() -> find(decor, TabPageIndicator.class) != null
                && withText(find(decor, TabPageIndicator.class), "广播") != null);
        TabPageIndicator tabs = find(decor, TabPageIndicator.class);
        assertEquals(List.of("视频", "城市直播", "直播", "电视", "广播"), TvAppRule.texts(tabs));

        // the first page: the videos on demand, newest first
        ListView[] videos = new ListView[1];
        // The single-element array lets the lambda store the list it found, because a captured
        // local must be effectively final. Requiring more than two rows ensures positions 1 and 2
        // exist.
        TvAppRule.runUntil(() -> (videos[0] = listOf(fragment(home, VideoFragment.class))) != null
                && videos[0].getAdapter() != null && videos[0].getAdapter().getCount() > 2);
        // `getView` with a null convertView inflates row 1 fresh, so it can be read even if it is
        // off screen. The first text of that row is the title.
        assertEquals("航拍嘉陵江初冬", TvAppRule.texts(videos[0].getAdapter().getView(1, null, videos[0])).get(0));

        // the TV page lists the channels; a tap opens the first one
        withText(tabs, "电视").performClick();
        ListView[] channels = new ListView[1];
        TvAppRule.runUntil(() -> (channels[0] = listOf(fragment(home, TvFragment.class))) != null
                && channels[0].getAdapter() != null && channels[0].getAdapter().getCount() > 2);
        assertTrue(TvAppRule.texts(channels[0].getAdapter().getView(2, null, channels[0])).contains("公共频道"));
        // the radio page lists the radio channels
        withText(tabs, "广播").performClick();
        ListView[] radio = new ListView[1];
        TvAppRule.runUntil(() -> (radio[0] = listOf(fragment(home, BroadCastFragment.class))) != null
                && radio[0].getAdapter() != null && radio[0].getAdapter().getCount() > 2);
        assertTrue(TvAppRule.texts(radio[0].getAdapter().getView(2, null, radio[0])).contains("经济生活频率"));
        // The channel list kept from the TV page is still used after switching to the radio page.
        // The click is position 1 with id 1, and Robolectric records the resulting intent instead
        // of starting the activity.
        channels[0].performItemClick(channels[0].getAdapter().getView(1, null, channels[0]), 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NeoLiveActivity.class.getName(), open.getComponent().getClassName());

        // `keep` registers the controller for teardown and runs its full setup, so the channel
        // page is created, started and resumed with the recorded intent.
        NeoLiveActivity channel = keep(Robolectric.buildActivity(NeoLiveActivity.class, open));
        IjkVideoView player = channel.findViewById(R.id.video_content);
        // The stream address is filled in asynchronously, so the assertion below waits for any URI
        // before comparing it.
        TvAppRule.runUntil(() -> player.getVideoURI() != null);
        // the guide's programmes give the channel's live id, whose signed token gets the stream
        assertEquals("http://play.broadcaster.example/live/nctv1.m3u8", String.valueOf(player.getVideoURI()));
        RecyclerView today = guide(channel);
        List<String> texts = TvAppRule.texts(channel.getWindow().getDecorView());
        // the guide opens on today, at the programme on air now
        assertTrue(texts.toString(), texts.containsAll(List.of("新闻综合频道", "今天", "明天", "后天", "当前")));
        // today's programmes only (a weekday has 8, a weekend day 5)
        java.time.LocalDate day = java.time.LocalDate.now();
        List<PlayBillBean.Data> rows = ((PlayBillContentAdapter) today.getAdapter()).getData();
        // `getValue()` counts Monday as 1 through Sunday as 7, so 6 and 7 select the weekend
        // count. A Wednesday gives 3, which expects 8 rows.
        assertEquals(day.getDayOfWeek().getValue() >= 6 ? 5 : 8, rows.size());
        // `LocalDate.toString()` yields yyyy-MM-dd, so the first programme must start at today's
        // midnight.
        assertEquals(day + " 00:00:00", rows.get(0).getStart_time());
        assertEquals("精彩回放", rows.get(0).getName());
    }

    /** Signs a member in as the login screen leaves it: stored by the backend, kept by the app. */
    static JSONObject signIn(StubServer server, String token) {
        // The stored record gets the id the tests later use for `member_id` queries and for
        // cleanup. The preference copy carries the same token, which is how the app's requests
        // match this member.
        Map<String, Object> member = new HashMap<>();
        member.put("mobile", "13600000051");
        member.put("nick_name", "136****0051");
        member.put("token", token);
        JSONObject stored = server.store().add("tv_members", member);
        NewUserBean bean = new NewUserBean();
        NewUserBean.DataBean data = new NewUserBean.DataBean();
        data.setToken(token);
        data.setNick_name("136****0051");
        bean.setData(data);
        // Saving a `NewUserBean` is what makes the app treat a member as signed in. Only the token
        // and the nickname are filled in.
        PreferencesUtil.save_usercenter(RuntimeEnvironment.getApplication(), bean);
        return stored;
    }

    /** The votes an item of a vote has in the backend. */
    static int votes(JSONObject vote, String itemId) {
        // Looks through the vote's `items` array for the id and returns that item's `count`.
        for (Object item : vote.getJSONArray("items")) {
            if (itemId.equals(((JSONObject) item).getString("id"))) return ((JSONObject) item).getIntValue("count");
        }
        // A missing item id fails the test instead of reading as 0 votes.
        throw new AssertionError(itemId);
    }

    /** Scrolls the room's votes (a row to the top at a time) to the option or button and taps it. */
    static void pick(NeoLiveActivity room, String text) throws InterruptedException {
        // This waits until the question page's list has more than one child bound, so the search
        // below starts on a filled list.
        TvAppRule.runUntil(() -> fragment(room, QuestionFragment.class) != null && fragment(room, QuestionFragment.class).getView() != null
                && find(fragment(room, QuestionFragment.class).getView(), RecyclerView.class).getChildCount() > 1);
        RecyclerView votes = find(fragment(room, QuestionFragment.class).getView(), RecyclerView.class);
        // The loop stops as soon as the text is shown or every adapter position has been tried.
        // Each pass puts row i at the top and then waits for the text to appear.
        for (int i = 0; i < votes.getAdapter().getItemCount() && withText(votes, text) == null; i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) votes.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            TvAppRule.runUntil(() -> withText(votes, text) != null);
        }
        // On failure, the message lists every text the list shows, to help diagnose the miss.
        assertNotNull(TvAppRule.texts(votes).toString(), withText(votes, text));
        withText(votes, text).performClick();
    }

    /**
     * Taps a view the room binds with xUtils' @Event, which drops a tap within 300 ms of the one before (kept in a
     * static field: each test's app clock starts again, so the last tap of another test is forgotten first).
     */
    static void tap(View view) throws Exception {
        // The field is static, so a time left by an earlier test would stay in force after that
        // test's clock starts again.
        java.lang.reflect.Field last = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Passing null writes the static field, and zero clears the last recorded tap.
        last.setLong(null, 0);
        // Idling the paused main looper for 300 ms moves the app clock forward, so this tap is at
        // least 300 ms after the cleared time and is not dropped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        view.performClick();
    }

    /**
     * `type` and `id` are the extras the room reads; `id` is put as an int. Every room opened here
     * is ended by `endRooms`.
     */
    static NeoLiveActivity open(String type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeoLiveActivity.class)
                .putExtra("type", type).putExtra("id", id);
        return keep(Robolectric.buildActivity(NeoLiveActivity.class, intent));
    }

    /** The rooms a test opened: their chat page polls on a timer thread until the page is destroyed. */
    private static final List<ActivityController<NeoLiveActivity>> rooms = new java.util.ArrayList<>();

    private static NeoLiveActivity keep(ActivityController<NeoLiveActivity> room) {
        // The controller is added before `setup`, so a room whose setup throws is still in the
        // list.
        rooms.add(room);
        return room.setup().get();
    }

    /** Ends the rooms as the system ends a closed page, so no chat poll of one test lands in the next. */
    @After
    public void endRooms() {
        for (ActivityController<NeoLiveActivity> room : rooms) {
            // Rooms a test has already ended are skipped, so each activity is destroyed only once.
            if (!room.get().isDestroyed()) {
                // `pause`, `stop` and `destroy` follow the system's order for closing a page.
                // Destroying the page is what ends its chat poll.
                room.pause().stop().destroy();
            }
        }
        // Clearing the list keeps a finished test's controllers out of the next test's teardown.
        rooms.clear();
    }

    /** Clicks the tab (TabLayout) whose label is the text. */
    static void tab(android.app.Activity activity, String label) throws InterruptedException {
        TvAppRule.runUntil(() -> withText(activity.getWindow().getDecorView(), label) != null);
        ((View) withText(activity.getWindow().getDecorView(), label).getParent()).performClick();
        TvAppRule.runUntil(() -> true);
    }

    /** The shown day of the guide, once its rows are bound. */
    static RecyclerView guide(NeoLiveActivity channel) throws InterruptedException {
        RecyclerView[] rows = new RecyclerView[1];
        // The wait needs the content frame, a shown RecyclerView inside it, and at least one bound
        // row. A day switch rebinds rows, so callers call this again after changing tabs.
        TvAppRule.runUntil(() -> channel.findViewById(R.id.fl_content) != null
                && (rows[0] = find(channel.findViewById(R.id.fl_content), RecyclerView.class)) != null && rows[0].getChildCount() > 0);
        // On failure, the message lists every text in the window.
        assertNotNull(TvAppRule.texts(channel.getWindow().getDecorView()).toString(), rows[0]);
        return rows[0];
    }

    @Test
    public void aMemberReservesTomorrowsProgrammeAndTakesItBack() throws Exception {
        StubServer server = TvBackend.start();
        JSONObject member = signIn(server, "tok-programs");
        // Tomorrow's date in yyyy-MM-dd form, the same form the backend record is expected to use.
        String tomorrow = String.valueOf(java.time.LocalDate.now().plusDays(1));

        NeoLiveActivity channel = open("tv", 901);
        // Waits for today's guide before switching days, so the day tabs exist to be clicked.
        guide(channel);
        tab(channel, "明天");
        // The first row of tomorrow's list, read after `guide` waits again for the rebound rows.
        View first = guide(channel).getChildAt(0);
        List<String> shown = TvAppRule.texts(first);
        assertTrue(shown.toString(), shown.contains("预约"));
        // The subscribe checkbox on that row sends the reservation.
        first.findViewById(R.id.cb_subscribe).performClick();
        TvAppRule.runUntil(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Reservations are found by the stored member's id, which proves the request was tied to
        // the signed-in token.
        List<JSONObject> kept = server.store().query("tv_programs", o -> member.getString("id").equals(o.getString("member_id")));
        assertEquals(1, kept.size());
        assertEquals("nctv1", kept.get(0).getString("liveid"));
        // the row's programme: its title and tomorrow's start time
        assertEquals(tomorrow + " " + shown.get(0) + ":00", kept.get(0).getString("time"));
        // The row's second text is the programme title.
        assertEquals(shown.get(1), kept.get(0).getString("title"));

        // listed again for the member when the guide opens anew
        NeoLiveActivity again = open("tv", 901);
        guide(again);
        tab(again, "明天");
        View row = guide(again).getChildAt(0);
        TvAppRule.runUntil(() -> TvAppRule.texts(row).contains("已预约"));
        assertTrue(TvAppRule.texts(row).contains("已预约"));
        // Clicking the same checkbox again cancels. The store query then finds no reservation for
        // the member.
        row.findViewById(R.id.cb_subscribe).performClick();
        TvAppRule.runUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().query("tv_programs", o -> member.getString("id").equals(o.getString("member_id"))).isEmpty());
        // Removes the member so it does not stay in the shared store for later tests.
        server.store().remove("tv_members", member.getString("id"));
    }

    @Test
    public void theRadioGuideHasAWeekOfDaysWithTodaySelected() throws Exception {
        NeoLiveActivity radio = open("broadcast", 911);
        IjkVideoView player = radio.findViewById(R.id.video_content);
        // Like the TV channel, the radio channel's stream is set asynchronously, so this waits
        // before the comparison.
        TvAppRule.runUntil(() -> player.getVideoURI() != null);
        assertEquals("http://play.broadcaster.example/live/ncfm1.m3u8", String.valueOf(player.getVideoURI()));
        com.google.android.material.tabs.TabLayout days = radio.findViewById(R.id.first_tpd);
        assertEquals(7, days.getTabCount());
        int today = java.time.LocalDate.now().getDayOfWeek().getValue();
        // Day tabs run Monday through Sunday, so today's value minus one is its position: Monday
        // is 0, Sunday is 6.
        assertEquals(today - 1, days.getSelectedTabPosition());
        // The label is "周" followed by the day's character. A Wednesday has value 3, so it is
        // position 2, "周三".
        assertEquals("周" + "一二三四五六日".charAt(today - 1), String.valueOf(days.getTabAt(today - 1).getText()));
        // today's tab lists today's four programmes of the channel
        List<PlayBillBean.Data> rows = ((PlayBillContentAdapter) guide(radio).getAdapter()).getData();
        assertEquals(4, rows.size());
        assertEquals("新闻早高峰", rows.get(1).getName());
        // Row 1 starts at seven in the morning today.
        assertEquals(java.time.LocalDate.now() + " 07:00:00", rows.get(1).getStart_time());
    }

    @Test
    public void aMemberAnswersTheVotesOfALiveRoomOnce() throws Exception {
        StubServer server = TvBackend.start();
        JSONObject member = signIn(server, "tok-votes");
        // The click count before opening, so the increment made by opening the room can be
        // checked.
        int clicks = server.store().find("tv_lives", "701").getIntValue("clicks");

        NeoLiveActivity room = open("live", 701);
        IjkVideoView player = room.findViewById(R.id.video_content);
        TvAppRule.runUntil(() -> player.getVideoURI() != null);
        assertEquals("http://play.broadcaster.example/live/room701.m3u8", String.valueOf(player.getVideoURI()));
        // Opening the room adds exactly one click on the backend.
        assertEquals(clicks + 1, server.store().find("tv_lives", "701").getIntValue("clicks"));
        tab(room, "问答");
        // One answer for the single-choice question, two for the multiple-choice one, then submit.
        // `pick` scrolls each option into view before tapping it.
        pick(room, "交通");
        pick(room, "早上");
        pick(room, "晚上");
        pick(room, "提交");
        TvAppRule.runUntil(() -> "答题成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("答题成功", ShadowToast.getTextOfLatestToast());
        // Vote "31" holds the single-choice counts and "32" the multiple-choice counts.
        JSONObject single = server.store().find("tv_votes", "31"), multiple = server.store().find("tv_votes", "32");
        assertEquals(6, votes(single, "312"));
        assertEquals(5, votes(multiple, "321"));
        assertEquals(7, votes(multiple, "323"));
        // a second answer is refused and counts nothing
        pick(room, "提交");
        TvAppRule.runUntil(() -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier count is unchanged, so the refused answer added nothing.
        assertEquals(6, votes(single, "312"));
        server.store().remove("tv_members", member.getString("id"));
    }

    @Test
    public void withoutSigningInAVoteOpensTheLogin() throws Exception {
        StubServer server = TvBackend.start();
        NeoLiveActivity room = open("live", 701);
        tab(room, "问答");
        pick(room, "教育");
        pick(room, "中午");
        pick(room, "提交");
        TvAppRule.runUntil(() -> "登录超时,请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("登录超时,请重新登录", ShadowToast.getTextOfLatestToast());
        // The refusal also starts the login screen, which Robolectric records without launching
        // it.
        assertEquals(LoginOrRegisterActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // Option 311 was picked and submitted, yet its count stays at 3 because the vote was
        // refused.
        assertEquals(3, votes(server.store().find("tv_votes", "31"), "311"));
    }

    @Test
    public void cityLiveAndVideosOpenTheirPages() throws Exception {
        HomeActivity home = TvAppRule.launch();
        home.findViewById(R.id.main_live_rb).performClick();
        View decor = home.getWindow().getDecorView();
        TvAppRule.runUntil(() -> find(decor, TabPageIndicator.class) != null
                && withText(find(decor, TabPageIndicator.class), "城市直播") != null);
        // a video on demand opens the player with its file
        ListView[] videos = new ListView[1];
        TvAppRule.runUntil(() -> (videos[0] = listOf(fragment(home, VideoFragment.class))) != null
                && videos[0].getAdapter() != null && videos[0].getAdapter().getCount() > 2);
        // Tapping video row 1 starts the player, and the recorded intent is read back below.
        videos[0].performItemClick(videos[0].getAdapter().getView(1, null, videos[0]), 1, 1);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(NeoVideoActivity.class.getName(), video.getComponent().getClassName());
        // The player is built with that intent. It does not go through `keep`, so the `@After`
        // method does not end it.
        NeoVideoActivity player = Robolectric.buildActivity(NeoVideoActivity.class, video).setup().get();
        assertEquals("http://media.example/vod/2026/12/jialing.mp4",
                String.valueOf(((IjkVideoView) player.findViewById(R.id.video_content)).getVideoURI()));
        // under the player, on the screen: its title, date and 收藏; the picture dialog's buttons are not on the page
        TvAppRule.runUntil(() -> true);
        // The same two-int array is reused for every position read. Element 1 is the y coordinate
        // in the window.
        int[] at = new int[2];
        player.findViewById(R.id.video_content).getLocationInWindow(at);
        // `below` is the player's bottom edge. A player at y 0 with height 200 means each checked
        // view must start at y 200 or further down.
        int below = at[1] + player.findViewById(R.id.video_content).getHeight();
        for (int id : new int[]{R.id.tv_title, R.id.tv_content_time, R.id.del_bt_2}) {
            View view = player.findViewById(id);
            view.getLocationInWindow(at);
            // Each view must be shown, start below the player, and end within the window's height.
            assertTrue(view.isShown() && at[1] >= below && at[1] + view.getHeight() <= player.getWindow().getDecorView().getHeight());
        }
        // R.id.camera belongs to the picture dialog, which must not be inflated on this page.
        assertEquals(null, player.findViewById(R.id.camera));
        // the overlay's controls (xUtils @Event numbers): 弹幕 hides and shows the comments, 暂停 pauses them, 分享 opens
        // its panel, 全屏 turns the screen, 返回 leaves
        master.flame.danmaku.ui.widget.DanmakuView danmaku = player.findViewById(R.id.danmaku_content);
        // `tap` is used instead of `performClick` because these controls are bound with xUtils and
        // back-to-back taps would be dropped.
        tap(player.findViewById(R.id.cb_danmaku));
        assertTrue(!danmaku.isShown());
        tap(player.findViewById(R.id.cb_danmaku));
        assertTrue(danmaku.isShown() && !danmaku.isPaused());
        tap(player.findViewById(R.id.cb_pause));
        assertTrue(danmaku.isPaused());
        tap(player.findViewById(R.id.iv_share));
        // The share panel is a popup window, read through the application shadow's latest popup.
        assertTrue(TvAppRule.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("复制链接"));
        tap(player.findViewById(R.id.iv_full));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        tap(player.findViewById(R.id.iv_back));
        // The back control finishes the player.
        assertTrue(player.isFinishing());

        // city live: the portal's lives, newest first; one opens its live page
        withText(find(decor, TabPageIndicator.class), "城市直播").performClick();
        ListView[] lives = new ListView[1];
        TvAppRule.runUntil(() -> (lives[0] = listOf(fragment(home, CityLiveFragment.class))) != null
                && lives[0].getAdapter() != null && lives[0].getAdapter().getCount() > 2);
        // Row 1 of the city-live list is read and then clicked.
        assertTrue(TvAppRule.texts(lives[0].getAdapter().getView(1, null, lives[0])).contains("顺庆区迎新年长跑"));
        lives[0].performItemClick(lives[0].getAdapter().getView(1, null, lives[0]), 1, 1);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity1.class.getName(), page.getComponent().getClassName());
        // The page's content travels as a Serializable under "content" inside a Bundle extra named
        // "bundle".
        NewsContentBean content = (NewsContentBean) page.getBundleExtra("bundle").getSerializable("content");
        assertEquals("https://media-portal.example/portal/live/live.php?id=751&site_id=8&app=1", content.getLink());
    }

    @Test
    public void aPageThatSendsTheMemberToTheLivesOpensTheVideoTabAtItsColumn() throws Exception {
        // what a web page's goto_apppage("live_particiment") leaves for the home, which applies it as it resumes
        com.ixretro.zswl.data.DataModule.jumpName = "live";
        HomeActivity home = TvAppRule.launch();
        View decor = home.getWindow().getDecorView();
        TvAppRule.runUntil(() -> find(decor, TabPageIndicator.class) != null
                && withText(find(decor, TabPageIndicator.class), "广播") != null);
        // the column asked for (1) is shown once the tabs have loaded, not lost while they load
        androidx.viewpager.widget.ViewPager pages = home.getFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.vp_content);
        assertEquals(1, pages.getCurrentItem());
    }

    /** A live room's 话题 page (WebFragment): links on its own site load in it, links to other sites open outside it. */
    @Test
    public void theTopicPageOpensOtherSitesOutsideIt() throws Exception {
        // A plain FragmentActivity hosts the fragment alone, without a room around it.
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebFragment topic = new WebFragment();
        Bundle args = new Bundle();
        args.putString("type", "live");
        args.putInt("id", 701);
        topic.setArguments(args);
        // `commitNow` adds the fragment synchronously, so its view exists on the next line.
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, topic).commitNow();
        WebView web = topic.getView().findViewById(R.id.web_content);
        String own = "http://app-news.example/api/contents/detail?id=9001&header=0";
        // For a link on its own site, `shouldOverrideUrlLoading` returns true and the fragment
        // loads the address into the WebView itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        // An outside link also returns true, but the last loaded address stays the same. Instead,
        // the link goes out in an ACTION_VIEW intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent outside = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://other.example/page", outside.getDataString());
    }

    @Test
    public void aLiveLinkTheServerDoesNotKnowClosesItsRoutingScreen() throws Exception {
        // The id goes in as a String extra that the server does not know.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TansActivity.class).putExtra("id", "9999");
        TansActivity routing = Robolectric.buildActivity(TansActivity.class, link).setup().get();
        // `routing::isFinishing` is the wait condition, so the wait ends once the screen finishes.
        TvAppRule.runUntil(routing::isFinishing);
        assertTrue(routing.isFinishing());
    }

    @Test
    public void aScannedCodeWithAnApostropheReachesTheLivePageAsOneString() throws Exception {
        // A plain framework Activity hosts the fragment through the framework fragment manager.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.ixretro.zswl.fagment.LiveFragment live = new com.ixretro.zswl.fagment.LiveFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        // what the scanner hands back for a read code
        Intent scan = new Intent().putExtra("result_type", 1).putExtra("result_string", "Tom's news");
        // `onActivityResult` is called directly with the app's camera request code and -1, the
        // value of RESULT_OK, imitating a scanner result.
        live.onActivityResult(com.ixretro.zswl.utils.WebViewUtils.CAMERREQUESTCODE, -1, scan);
        // Idling the main looper runs the work the result handler posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The apostrophe passes through unchanged inside the double quotes, so the text reaches
        // the page's script as one string argument.
        assertEquals("javascript:getQrCode(\"Tom's news\")",
                shadowOf((android.webkit.WebView) live.getView().findViewById(R.id.home_webView)).getLastLoadedUrl());
    }

    @Test
    public void aMemberChatsLikesAndKeepsALiveRoom() throws Exception {
        StubServer server = TvBackend.start();
        JSONObject member = signIn(server, "tok-room");
        // The like count before the room opens, to check that one like adds exactly one.
        int likes = server.store().find("tv_lives", "701").getIntValue("likes");
        NeoLiveActivity room = open("live", 701);
        TvAppRule.runUntil(() -> ((IjkVideoView) room.findViewById(R.id.video_content)).getVideoURI() != null);

        // a chat message is stored for the room and shown in its chat tab
        ((android.widget.EditText) room.findViewById(R.id.myedt_xiepinglun)).setText("现场人好多");
        // The send button takes the text just placed in the edit box.
        room.findViewById(R.id.myTextView_pinglun_go).performClick();
        TvAppRule.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        tab(room, "聊天室");
        // the chat tab asks for new messages every five seconds
        for (int i = 0; i < 3 && withText(room.getWindow().getDecorView(), "现场人好多") == null; i++) {
            TvAppRule.runUntil(() -> withText(room.getWindow().getDecorView(), "现场人好多") != null);
        }
        assertNotNull(withText(room.getWindow().getDecorView(), "现场人好多"));

        // a like counts on the room once
        tap(room.findViewById(R.id.cb_like));
        TvAppRule.runUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes + 1, server.store().find("tv_lives", "701").getIntValue("likes"));
        // After a like the control is disabled, so the room cannot be liked twice from the same
        // page.
        assertTrue(!room.findViewById(R.id.cb_like).isEnabled());

        // a favourite is kept for the member and shown when the room opens again
        tap(room.findViewById(R.id.iv_collection));
        TvAppRule.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A favourite must match both this member's id and room "701".
        assertEquals(1, server.store().query("tv_favorites", o -> member.getString("id").equals(o.getString("member_id"))
                && "701".equals(o.getString("content_id"))).size());
        // listed on the member's favourites page
        com.ixretro.zswl.activity.mine.CollectActivity favourites =
                Robolectric.buildActivity(com.ixretro.zswl.activity.mine.CollectActivity.class).setup().get();
        TvAppRule.runUntil(() -> withText(favourites.getWindow().getDecorView(), "南充新闻联播") != null);
        assertNotNull(withText(favourites.getWindow().getDecorView(), "南充新闻联播"));
        NeoLiveActivity again = open("live", 701);
        android.widget.CheckBox kept = again.findViewById(R.id.iv_collection);
        // The reopened room checks the box once the backend reports the favourite, so the wait
        // ends as soon as it is checked.
        TvAppRule.runUntil(kept::isChecked);
        assertTrue(kept.isChecked());
        // Tapping the checked box removes the favourite. The wait ends when the member has no
        // favourites left.
        tap(kept);
        TvAppRule.runUntil(() -> server.store().query("tv_favorites", o -> member.getString("id").equals(o.getString("member_id"))).isEmpty());
        assertTrue(server.store().query("tv_favorites", o -> member.getString("id").equals(o.getString("member_id"))).isEmpty());
        server.store().remove("tv_members", member.getString("id"));
    }

    @Test
    public void aChatMessageWithoutANicknameIsListedInTheRoomAndFullScreen() throws Exception {
        StubServer server = TvBackend.start();
        // The comment has no nickname field. `Map.of` is immutable, so its entries are copied into
        // a HashMap before being passed to the store.
        JSONObject nameless = server.store().add("tv_comments", new HashMap<>(Map.of("content_id", "701", "content", "无名留言", "time", "2026-12-30 08:00:00")));
        // the full-screen live, opened as TansActivity opens it
        ActivityController<LiveFullScreenActivity> full = Robolectric.buildActivity(LiveFullScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveFullScreenActivity.class).putExtra("id", 701).putExtra("typeSite", 1));
        View shown = full.setup().get().getWindow().getDecorView();
        // With no nickname, the full-screen line is just the full-width colon followed by the
        // content.
        TvAppRule.runUntil(() -> withText(shown, "：无名留言") != null);
        assertNotNull(TvAppRule.texts(shown).toString(), withText(shown, "：无名留言"));
        // This controller is not in `rooms`, so it is ended here before the room page opens.
        full.pause().stop().destroy();
        NeoLiveActivity room = open("live", 701);
        tab(room, "聊天室");
        TvAppRule.runUntil(() -> withText(room.getWindow().getDecorView(), "无名留言") != null);
        assertNotNull(withText(room.getWindow().getDecorView(), "无名留言"));
        // Removes the added comment by the id the store gave it.
        server.store().remove("tv_comments", nameless.getString("id"));
    }

    @Test
    public void theCameraIsGivenThePhotosFileThroughTheAppsFileProvider() throws Exception {
        // Both permissions are granted up front, so the camera path runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NeoLiveActivity room = open("live", 701);
        // `tap` is needed because the add button is bound with xUtils. The tap opens a dialog
        // whose camera button is clicked next.
        tap(room.findViewById(R.id.iv_add));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // The camera is started for a result, so the intent is read from the recorded
        // started-for-result entry.
        Intent camera = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output address must be a content URI from the app's file provider, not a file path.
        assertEquals("content://com.ixretro.zswl.fileprovider/external/image.jpg",
                String.valueOf(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)));
    }
}
