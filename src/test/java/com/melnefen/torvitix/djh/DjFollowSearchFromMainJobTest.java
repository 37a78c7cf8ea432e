/*
 * Drives two follow flows through the app against the stub server's store: subscribing from the
 * recommendations page reached through a creator's follow list, and unfollowing from the follow
 * search reached through the empty 订阅 page. Each test signs in, sets the user's follows with
 * DjSocial.follows, records creators' fan counts in the two fields, then taps through the screens,
 * waiting with MainScreen.until on both the views and the store's dj_follows records keyed
 * "userId_creatorId". The @After method uses those fields to put the follows and fan counts back,
 * so the shared store does not carry one test's changes into the next.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.melnefen.torvitix.djh.activity.PersonalFollowActivity;
import com.melnefen.torvitix.djh.activity.search.DjhHeadLineSubscribeAddMainActivity;
import com.melnefen.torvitix.djh.activity.search.UserSearchFollowActivity;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * A signed-in user who follows 九江融媒 and 鄱阳湖观察 (creators without dynamics) finds the
 * 订阅 page of the 大江号 tab empty (sblog/dynamic: the followed creators' dynamics); its 发现 opens
 * the follow search (djh_search → UserSearchFollowActivity), whose 用户 page lists the followed
 * creators (users/follows) and finds them by name. The button of the one found unfollows it: the
 * backend drops the follow and counts the creator one fan fewer, and the row goes.
 *
 * The + of a follow list (南昌发布的关注) opens the recommended subscriptions
 * (DjhHeadLineSubscribeAddMainActivity): its tabs are the kinds of creators (sblog/types), each page
 * the creators of its kind (sblog/{kind}/20-1); the user subscribes to one of each, and the backend
 * keeps both follows. Its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DjFollowSearchFromMainJobTest {

    private int fans = -1;
    private final Map<Integer, Integer> fansBefore = new HashMap<>();

    @Test
    public void twoCreatorsAreSubscribedFromTheRecommendations() throws Exception {
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        // Called with the user's id and no creator ids, as the @After method calls it.
        DjSocial.follows(me);
        // Read before any tap so the asserts can expect exactly one more fan each, e.g. 7 before
        // gives 8 after.
        for (int id : new int[]{504, 503}) {
            fansBefore.put(id, store.find("dj_users", id).getIntValue("fans"));
        }
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> DjSocial.byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布") != null);
        DjSocial.byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布").performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        MainScreen.until(() -> DjSocial.byId(home.getWindow().getDecorView(), R.id.vpo_property_rtv, "关注") != null);
        DjSocial.tap(DjSocial.byId(home.getWindow().getDecorView(), R.id.vpo_property_rtv, "关注"));
        Activity follows = MainScreen.next();
        assertTrue(String.valueOf(follows), follows instanceof PersonalFollowActivity);
        follows.findViewById(R.id.imb_right_two).performClick();
        Activity add = MainScreen.next();
        assertTrue(String.valueOf(add), add instanceof DjhHeadLineSubscribeAddMainActivity);
        View page = add.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "政务号") != null && MainScreen.findText(page, "吉安发布") != null);
        assertNotNull("the 媒体号 tab", MainScreen.findText(page, "媒体号"));
        assertNull("a 媒体号 creator is not on the 政务号 page", MainScreen.findText(page, "瓷都晚报"));

        // The static lastClickTime of ButtonClickUtils is zeroed by reflection before each of the
        // two follow taps (again before the second one), so each tap is measured against no
        // earlier click; setLong takes null as its target because the field is static.
        Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        DjSocial.row(MainScreen.findText(page, "吉安发布")).findViewById(R.id.user_follow_item_click_id).performClick();
        // A follow is stored under the key user id + "_" + creator id; the wait ends once the
        // backend has kept it.
        MainScreen.until(() -> store.find("dj_follows", me + "_504") != null);

        DjSocial.tap(MainScreen.findText(page, "媒体号"));
        // Finding the text is not enough while the pager still holds the page off screen; isShown
        // waits until the 媒体号 page is the one displayed before its row is tapped.
        MainScreen.until(() -> MainScreen.findText(page, "瓷都晚报") != null && MainScreen.findText(page, "瓷都晚报").isShown());
        last.setLong(null, 0L);
        DjSocial.row(MainScreen.findText(page, "瓷都晚报")).findViewById(R.id.user_follow_item_click_id).performClick();
        MainScreen.until(() -> store.find("dj_follows", me + "_503") != null);
        assertEquals("吉安发布 has one fan more", fansBefore.get(504) + 1, store.find("dj_users", 504).getIntValue("fans"));
        assertEquals("瓷都晚报 has one fan more", fansBefore.get(503) + 1, store.find("dj_users", 503).getIntValue("fans"));
        add.findViewById(R.id.back).performClick();
        assertTrue("back closes the page", add.isFinishing());
    }

    @Test
    public void followSearchFindsAndUnfollowsACreator() throws Exception {
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        // The user follows 502 (九江融媒) and 506 (鄱阳湖观察), neither of which has dynamics, so the 订阅
        // page stays empty.
        DjSocial.follows(me, 502, 506);
        fans = store.find("dj_users", 506).getIntValue("fans");

        View tab = DjSocial.subscriptions(main);
        // The not-data view being visible is the proof that the followed creators yield no
        // dynamics.
        MainScreen.until(() -> tab.findViewById(R.id.not_data_root_id).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.find_user_click_id).performClick();
        Activity search = MainScreen.next();
        assertTrue(String.valueOf(search), search instanceof UserSearchFollowActivity);
        View page = search.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "九江融媒") != null && MainScreen.findText(page, "鄱阳湖观察") != null);
        assertNotNull("lists the followed 九江融媒", MainScreen.findText(page, "九江融媒"));

        ((EditText) page.findViewById(R.id.search_select_edit_id)).setText("鄱阳");
        // MainScreen.run(500) gives the list time to filter on "鄱阳" before the checks.
        MainScreen.run(500);
        assertNotNull("finds 鄱阳湖观察", MainScreen.findText(page, "鄱阳湖观察"));
        assertNull("and not 九江融媒", MainScreen.findText(page, "九江融媒"));

        // After filtering only 鄱阳湖观察's row is left, so the first follow button found in the page
        // is that row's.
        page.findViewById(R.id.user_follow_item_click_id).performClick();
        // Waits for both effects together: the backend record gone and the row removed from the
        // list.
        MainScreen.until(() -> store.find("dj_follows", me + "_506") == null && MainScreen.findText(page, "鄱阳湖观察") == null);
        assertNull("the backend drops the follow", store.find("dj_follows", me + "_506"));
        assertEquals("one fan fewer", fans - 1, store.find("dj_users", 506).getIntValue("fans"));
        assertNull("the row goes", MainScreen.findText(page, "鄱阳湖观察"));
        assertNotNull("the other follow stays", store.find("dj_follows", me + "_502"));
    }

    /**
     * Runs after either test, including one that failed midway.
     */
    @After
    public void dropTheFollows() throws Exception {
        // If no account is signed in, there is no user whose follows need resetting.
        if (XSBCoreApplication.getInstance().getAccount() != null) {
            DjSocial.follows(XSBCoreApplication.getInstance().getAccount().id);
        }
        // The -1 default means the unfollow test never read 506's count, so nothing is restored.
        if (fans >= 0) {
            StubServer.shared().store().update("dj_users", 506, Collections.singletonMap("fans", fans));
        }
        for (Map.Entry<Integer, Integer> f : fansBefore.entrySet()) {
            StubServer.shared().store().update("dj_users", f.getKey(), Collections.singletonMap("fans", f.getValue()));
        }
        DjSocial.forget();
    }
}
