package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.melnefen.torvitix.djh.activity.search.UserSearchFollowActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J41: a signed-in user who follows 九江融媒 and 鄱阳湖观察 (creators without dynamics) finds the
 * 订阅 page of the 大江号 tab empty (sblog/dynamic: the followed creators' dynamics); its 发现 opens
 * the follow search (djh_search → UserSearchFollowActivity), whose 用户 page lists the followed
 * creators (users/follows) and finds them by name. The button of the one found unfollows it: the
 * backend drops the follow and counts the creator one fan fewer, and the row goes.
 */
@RunWith(RobolectricTestRunner.class)
public class DjFollowSearchFromMainJobTest {

    private int fans = -1;

    @Test
    public void followSearchFindsAndUnfollowsACreator() throws Exception {
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        DjSocial.follows(me, 502, 506);
        fans = store.find("dj_users", 506).getIntValue("fans");

        View tab = DjSocial.subscriptions(main);
        MainScreen.until(() -> tab.findViewById(R.id.not_data_root_id).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.find_user_click_id).performClick();
        Activity search = MainScreen.next();
        assertTrue(String.valueOf(search), search instanceof UserSearchFollowActivity);
        View page = search.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "九江融媒") != null && MainScreen.findText(page, "鄱阳湖观察") != null);
        assertNotNull("lists the followed 九江融媒", MainScreen.findText(page, "九江融媒"));

        ((EditText) page.findViewById(R.id.search_select_edit_id)).setText("鄱阳");
        MainScreen.run(500);
        assertNotNull("finds 鄱阳湖观察", MainScreen.findText(page, "鄱阳湖观察"));
        assertNull("and not 九江融媒", MainScreen.findText(page, "九江融媒"));

        page.findViewById(R.id.user_follow_item_click_id).performClick();
        MainScreen.until(() -> store.find("dj_follows", me + "_506") == null && MainScreen.findText(page, "鄱阳湖观察") == null);
        assertNull("the backend drops the follow", store.find("dj_follows", me + "_506"));
        assertEquals("one fan fewer", fans - 1, store.find("dj_users", 506).getIntValue("fans"));
        assertNull("the row goes", MainScreen.findText(page, "鄱阳湖观察"));
        assertNotNull("the other follow stays", store.find("dj_follows", me + "_502"));
    }

    @After
    public void dropTheFollows() throws Exception {
        if (XSBCoreApplication.getInstance().getAccount() != null) {
            DjSocial.follows(XSBCoreApplication.getInstance().getAccount().id);
        }
        if (fans >= 0) {
            StubServer.shared().store().update("dj_users", 506, Collections.singletonMap("fans", fans));
        }
        DjSocial.forget();
    }
}
