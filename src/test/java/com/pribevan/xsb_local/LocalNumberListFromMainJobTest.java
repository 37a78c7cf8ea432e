/*
 * Drives the local numbers' screens from the main screen. Each test starts with
 * LocalNewsFromMainJobTest.localTab, may sign in with MineTabJobTest.signIn, and moves from one
 * activity to the next with MainScreen.next. MainScreen.until waits for what the backend answers
 * on its own threads. Backend state is checked, and sometimes seeded, through the shared
 * DataStore's place_numbers records and their followers and pushers lists. Because that store
 * outlives each test, forget removes the signed-in account from those lists and clears the mock
 * locations afterwards.
 */
package com.pribevan.xsb_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocationClient;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news.activity.NewsLocalNumberDetailActivity;
import com.pribevan.xsb_news.activity.NewsLocalNumberListActivity;
import com.pribevan.xsb_news.activity.NewsLocalNumberSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: the local tab's 本地号 card's 更多 opens the local numbers' list
 * (app_nav/local_number_classfications), whose first classification lists its accounts row by row;
 * a signed-in reader's follow of one (place/attention) is kept by the backend, and so is the unfollow.
 * The list's search (article/post_list) finds the local numbers by name. A row of either opens the number's page,
 * which leaves the number's push (place/push) as stored; unfollowed, the number's push is off.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalNumberListFromMainJobTest {
    /**
     * The stub server's store is shared by every test in the process, so changes made here stay
     * unless they are undone.
     */
    private final DataStore store;
    private String me;

    /**
     * JUnit builds a new instance for each test, so the store is fetched again each time, from the
     * same shared server.
     */
    public LocalNumberListFromMainJobTest() throws Exception {
        store = StubServer.shared().store();
    }

    @After
    public void forget() {
        // Both location statics are cleared so the next test does not start with this one's
        // location.
        AMapLocationClient.setMockLocation(null);
        LocationUtils.newLocation = null;
        // me is null for a test that never signs in; the removals then take nothing away.
        followers().remove(me);
        followers("pn1").remove(me);
        followers("pn1", "pushers").remove(me);
    }

    @Test
    public void theLocalNumbersListShowsTheServedAccountsAndKeepsAFollow() throws Exception {
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        MineTabJobTest.signIn();
        // Read only after sign-in, since the account id comes from the signed-in session.
        me = XSBCoreApplication.getInstance().getAccount().id;
        View more = main.getWindow().getDecorView().findViewById(com.pribevan.xsb_news_common.R.id.ll_more);
        assertNotNull("the 本地号 card shows 更多", more);
        more.performClick();
        // The click only records the start of an activity; next builds and resumes it.
        Activity list = MainScreen.next();
        assertTrue(list instanceof NewsLocalNumberListActivity);
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously: the wait is for the third row, and the first row and the
        // other classification's tab are then checked on the same screen.
        MainScreen.until(() -> MainScreen.findText(root, "海曙区融媒体中心") != null);
        assertNotNull("the classification's first row", MainScreen.findText(root, "西湖区融媒体中心"));
        assertNotNull("its third row", MainScreen.findText(root, "海曙区融媒体中心"));
        assertNotNull("the other classification's tab", MainScreen.findText(root, "部门"));

        View row = MainScreen.findText(root, "海曙区融媒体中心");
        // Climbs from the name's TextView to the nearest ancestor that holds the follow button,
        // which is the row.
        while (row.findViewById(R.id.img_attention) == null) {
            row = (View) row.getParent();
        }
        View follow = row.findViewById(R.id.img_attention);
        follow.performClick();
        // the backend keeps the follow before it answers: the second tap waits for the app to take the answer
        MainScreen.until(() -> followers().contains(me) && ((NewsLocalNumberBean) follow.getTag(R.id.tag_item_position)).attention);
        // Exactly one follower, and it is this account, so the tap followed once and for no one
        // else.
        assertEquals(1, followers().size());
        assertEquals(me, followers().get(0));

        follow.performClick(); // followed now: the same button unfollows
        // The follower list must empty again; forget would clear it anyway, so this wait is what
        // proves the unfollow.
        MainScreen.until(() -> followers().isEmpty());
        assertTrue(followers().isEmpty());
    }

    /** a tap on a row opens that local number's page (its local_url): its articles (article/channel_list), and 关注 is kept */
    @Test
    public void aLocalNumbersRowOpensItsPageWithItsArticlesAndFollow() throws Exception {
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        MineTabJobTest.signIn();
        me = XSBCoreApplication.getInstance().getAccount().id;
        main.getWindow().getDecorView().findViewById(com.pribevan.xsb_news_common.R.id.ll_more).performClick();
        View list = MainScreen.next().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, "西湖区融媒体中心") != null);
        View row = MainScreen.findText(list, "西湖区融媒体中心");
        // The row's click listener sits on an ancestor of the name text, so this climbs to the
        // first view that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsLocalNumberDetailActivity);
        View root = page.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "地方号：西湖区发布冬季出行提示") != null);
        assertNotNull("its article (data.json f200)", MainScreen.findText(root, "地方号：西湖区发布冬季出行提示"));
        // Tapping the follow label; the wait below then expects the followed label in its place
        // and pn1's followers to hold me.
        MainScreen.findText(root, "+关注").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "已关注") != null);
        assertNotNull(MainScreen.findText(root, "已关注"));
        assertTrue(followers("pn1").contains(me));
        // its 推送 switch (place/push): kept by the backend for the user, taken by the page and shown when it opens again
        root.findViewById(R.id.sv_pushSwitch).performClick();
        // The page reports the push through its result intent; getIntExtra gives 0 while the extra
        // is missing, so 1 means push is on.
        MainScreen.until(() -> shadowOf(page).getResultIntent().getIntExtra("push", 0) == 1);
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("push", 0));
        assertTrue(followers("pn1", "pushers").contains(me));
        page.finish();
        // The same row of the still-open list screen opens a fresh page, which must read the push
        // back from the backend.
        row.performClick();
        View again = MainScreen.next().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(again, "已关注") != null);
        assertTrue(((android.widget.Switch) again.findViewById(R.id.sv_pushSwitch)).isChecked());
        assertTrue("opening the page leaves its push as stored", followers("pn1", "pushers").contains(me));
        // unfollowed, its push is off: on the page and in the backend
        MainScreen.findText(again, "已关注").performClick();
        MainScreen.until(() -> MainScreen.findText(again, "+关注") != null);
        // Extra time lets a late reply that could flip the switch arrive before it is checked.
        MainScreen.run(2000);
        assertFalse(((android.widget.Switch) again.findViewById(R.id.sv_pushSwitch)).isChecked());
        assertFalse(followers("pn1", "pushers").contains(me));
    }

    /** a followed number whose push is on, opened from the list's search: its page shows the push on, as the backend keeps it */
    @Test
    public void aNumberOpenedFromTheSearchKeepsItsPush() throws Exception {
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        MineTabJobTest.signIn();
        me = XSBCoreApplication.getInstance().getAccount().id;
        // Seeds pn1 as followed, with push on, straight in the store. The list is an ArrayList,
        // not the immutable List.of, so it can be removed from later.
        store.find("place_numbers", "pn1").put("followers", new JSONArray(new java.util.ArrayList<>(java.util.List.of(me))));
        store.find("place_numbers", "pn1").put("pushers", new JSONArray(new java.util.ArrayList<>(java.util.List.of(me))));
        main.getWindow().getDecorView().findViewById(com.pribevan.xsb_news_common.R.id.ll_more).performClick();
        // The list's title search button, the same view the last test checks is visible.
        MainScreen.next().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
        Activity search = MainScreen.next();
        android.widget.EditText box = search.findViewById(R.id.rev_search);
        box.setText("西湖");
        // Fires the keyboard's search action, the way a reader starts the search.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        MainScreen.until(() -> MainScreen.findText(search.findViewById(R.id.ll_result), "西湖区") != null);
        View number = MainScreen.findText(search.findViewById(R.id.ll_result), "西湖区");
        // Climbs to the result row, ll_localNumber, which is the view that opens the page.
        while (number.getId() != R.id.ll_localNumber) {
            number = (View) number.getParent();
        }
        number.performClick();
        View page = MainScreen.next().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "地方号：西湖区发布冬季出行提示") != null);
        // Extra time lets the page's own push state settle before the switch is read.
        MainScreen.run(2000);
        assertTrue(((android.widget.Switch) page.findViewById(R.id.sv_pushSwitch)).isChecked());
        assertTrue(followers("pn1", "pushers").contains(me));
    }

    /** a followed number whose push is off: when place/push fails (the number gone from the backend), the switch goes back off */
    @Test
    public void aFailedPushTurnsTheSwitchBackOff() throws Exception {
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        MineTabJobTest.signIn();
        me = XSBCoreApplication.getInstance().getAccount().id;
        // Only followers is seeded, so the page opens followed with push off.
        store.find("place_numbers", "pn1").put("followers", new JSONArray(new java.util.ArrayList<>(java.util.List.of(me))));
        main.getWindow().getDecorView().findViewById(com.pribevan.xsb_news_common.R.id.ll_more).performClick();
        View list = MainScreen.next().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, "西湖区融媒体中心") != null);
        View row = MainScreen.findText(list, "西湖区融媒体中心");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        View page = MainScreen.next().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "已关注") != null);
        android.widget.Switch push = page.findViewById(R.id.sv_pushSwitch);
        assertFalse(push.isChecked());
        // pn1's index is kept so it can be put back in the same place; removing it makes
        // place/push fail for this number.
        JSONArray numbers = store.list("place_numbers");
        com.alibaba.fastjson.JSONObject pn1 = store.find("place_numbers", "pn1");
        int at = numbers.indexOf(pn1);
        store.remove("place_numbers", "pn1");
        try {
            push.performClick();
            // The failure is seen as a toast whose view holds the not-found message.
            MainScreen.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                    && MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "地方号不存在") != null);
            assertFalse("the switch shows the stored push (off)", push.isChecked());
        } finally {
            // Put back under the store's monitor and in the finally block, so later tests find pn1
            // at its old index even when the assertion fails.
            synchronized (store) {
                numbers.add(at, pn1);
            }
        }
    }

    @Test
    public void theListsSearchButtonOpensTheLocalNumberSearch() throws Exception {
        // No sign-in: the list and its search are reached without an account.
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        main.getWindow().getDecorView().findViewById(com.pribevan.xsb_news_common.R.id.ll_more).performClick();
        Activity list = MainScreen.next();
        assertTrue(list instanceof NewsLocalNumberListActivity);
        View search = list.findViewById(com.pribevan.mvp.R.id.imb_right_one);
        assertEquals("the title shows its search button", View.VISIBLE, search.getVisibility());
        search.performClick();
        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof NewsLocalNumberSearchActivity);
        // a word searched (article/post_list) lists the local numbers named with it, over their articles
        android.widget.EditText box = next.findViewById(R.id.rev_search);
        box.setText("西湖");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View result = next.findViewById(R.id.ll_result);
        MainScreen.until(() -> MainScreen.findText(result, "西湖区") != null);
        assertNotNull(MainScreen.findText(result, "地方号：西湖区发布冬季出行提示"));
        // The other number must be left out of a search for this name.
        assertNull(MainScreen.findText(result, "海曙区"));
        View number = MainScreen.findText(result, "西湖区"); // its row opens the number's page
        while (number.getId() != R.id.ll_localNumber) {
            number = (View) number.getParent();
        }
        number.performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsLocalNumberDetailActivity);
        MainScreen.until(() -> MainScreen.findText(page.getWindow().getDecorView(), "地方号：西湖区发布冬季出行提示") != null);
        assertNotNull(MainScreen.findText(page.getWindow().getDecorView(), "地方号：西湖区发布冬季出行提示"));
        // Closes the three screens, the last one opened first.
        page.finish();
        next.finish();
        list.finish();
    }

    /** who follows 海曙区 (pn3), as the backend keeps it */
    private JSONArray followers() {
        return followers("pn3");
    }

    /**
     * Followers of any local number by id.
     */
    private JSONArray followers(String id) {
        return followers(id, "followers");
    }

    /**
     * A record without the named list gives a new empty JSONArray that is not stored, so removals
     * from it leave the store unchanged.
     */
    private JSONArray followers(String id, String list) {
        JSONArray followers = store.find("place_numbers", id).getJSONArray(list);
        return followers == null ? new JSONArray() : followers;
    }
}
