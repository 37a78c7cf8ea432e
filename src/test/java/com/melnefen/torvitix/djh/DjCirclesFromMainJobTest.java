/*
 * Exercises the circle square, circle pages and topic pages of the 大江号 tab against the stub
 * backend, checking both the buttons and the records kept in the DataStore. signedIn resets the
 * network clients and signs in, channelPage opens a page of the tab and waits for its content, and
 * row and where find a circle's row or describe a view's ancestors for failure messages. Tests
 * that join circles note each circle's member count in members before joining, and leave then
 * removes those memberships, writes the counts back and unfollows topics 322 and 318.
 * circleSquareJoinsAndLeavesACircle notes nothing, because it leaves its circle itself.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.activity.djhmatrix.DjhActiveCircleListActivity;
import com.melnefen.torvitix.djh.activity.djhmatrix.DjhCircleMatrixActivity;
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity;
import com.melnefen.torvitix.djh.activity.topicircles.FreelyTopicMainListActivity;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * On the main screen's 大江号 tab the 赣友圈 page shows the circle square (sblog/circles/plaza:
 * dj.json's dj_circle_groups with their circles); a group's header opens its circles
 * (djh_circle_matrix → DjhCircleMatrixActivity). Signed in, the user joins a circle there and
 * leaves it again (sblog/circles/{id}/join): the backend keeps the membership and counts the
 * members, and the button follows. A tap on the circle opens its detail (sblog/circles/{id}).
 *
 * Signed in, two circles' pages are opened from there and joined on the page (whether the user has
 * joined comes from POST sblog/circles/joins). Two topics of the 话题 tab open their pages
 * (sblog/topicals/{id}, sblog/topicals/follows, their articles sblog/topicals/{id}/news/20-1) and are
 * followed there (sblog/topicals/{id}/follow): the backend keeps each.
 *
 * A member who joined a circle is listed among its active members (sblog/circles/{id}/vitalities):
 * on the circle's page (its active row) and in the list the row opens (/djh/activeCircle).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DjCirclesFromMainJobTest {

    /** The row of the group's circle list (R.id.groupitemlist) holding the text, or null. */
    private static View row(Activity screen, String text) {
        // Looks only at the rows the RecyclerView currently has attached, so a circle scrolled out
        // of view yields null; the first row containing the text wins.
        RecyclerView list = screen.findViewById(R.id.groupitemlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MainScreen.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Where the text shows, for a failure message. */
    private static String where(View root, String text) {
        StringBuilder out = new StringBuilder();
        // Starts at the view showing the text and climbs parents while they are Views, writing
        // class name and id for each; if the text is absent, findText gives null and the result is
        // an empty string.
        for (Object v = MainScreen.findText(root, text); v instanceof View; v = ((View) v).getParent()) {
            out.append(v.getClass().getSimpleName()).append('#').append(((View) v).getId()).append(' ');
        }
        return out.toString();
    }

    /** Signed in on the main screen, the channel module reaching the backend. */
    private static MainActivity signedIn() throws Exception {
        // the channel module's hosts reach the backend through the JVM's host proxy; the clients
        // are set up again now that the proxy is trusted (as DjChannelJobTest does)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        return main;
    }

    /** The 大江号 tab's page titled page, its tab tapped; waits for the text on it. */
    private static View channelPage(MainActivity main, String page, String text) throws Exception {
        MainScreen.tab(main, "大江号").performClick();
        // Waits until the tab fragment has a view showing the page title before tapping it, then
        // waits again for text that only the page's loaded content shows.
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && MainScreen.findText(main.currentShowFragment.getView(), page) != null);
        MainScreen.findText(main.currentShowFragment.getView(), page).performClick();
        MainScreen.until(() -> MainScreen.findText(main.currentShowFragment.getView(), text) != null);
        return main.currentShowFragment.getView();
    }

    /**
     * Circle id mapped to its member count before the test joins it; leave restores each count and
     * removes the membership for these ids.
     */
    private final Map<String, Integer> members = new HashMap<>();

    /** The circles and topics the user joined and followed are left again, the counts as they were. */
    @After
    public void leave() throws Exception {
        DataStore store = StubServer.shared().store();
        String me = XSBCoreApplication.getInstance().getAccount() == null ? null : XSBCoreApplication.getInstance().getAccount().id;
        for (Map.Entry<String, Integer> m : members.entrySet()) {
            store.remove("dj_circle_members", me + "_" + m.getKey());
            // Writes back the count noted before joining, since the backend raised it on the join.
            store.update("dj_circles", m.getKey(), Collections.singletonMap("members", m.getValue()));
        }
        // Follows of both topics are removed whatever the test did.
        for (String topic : new String[]{"322", "318"}) {
            store.remove("dj_topical_follows", me + "_" + topic);
        }
    }

    @Test
    public void twoCirclesAndTwoTopicsAreJoinedAndFollowedOnTheirPages() throws Exception {
        MainActivity main = signedIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        // Notes the counts of circles 801 and 804 before they are joined, for leave to restore.
        for (String circle : new String[]{"801", "804"}) {
            members.put(circle, store.find("dj_circles", circle).getIntValue("members"));
        }
        View card = channelPage(main, "赣友圈", "兴趣爱好");
        View group = MainScreen.findText(card, "兴趣爱好");
        // Climbs from the group's title to the nearest ancestor that contains the header's click
        // view, which opens that group's circles.
        while (group.findViewById(R.id.click) == null) {
            group = (View) group.getParent();
        }
        group.findViewById(R.id.click).performClick();
        Activity matrix = MainScreen.next();
        MainScreen.until(() -> row(matrix, "读书会") != null);
        // Each pair is a circle's name and id; the id forms the membership key userId_circleId.
        for (String[] circle : new String[][]{{"赣鄱摄影圈", "801"}, {"读书会", "804"}}) {
            row(matrix, circle[0]).performClick();
            Activity next = MainScreen.next();
            assertTrue(String.valueOf(next), next instanceof CircleDetailMainActivity);
            CircleDetailMainActivity detail = (CircleDetailMainActivity) next;
            TextView join = detail.getBinding().addBtId;
            // Waits for the join button to read +加入, which shows that the page has loaded the
            // circle in its not-joined state.
            MainScreen.until(() -> "+加入".contentEquals(join.getText()));
            assertEquals("the page shows the circle, not joined", "+加入", join.getText().toString());
            join.performClick();
            // Both must hold before going on: the membership record in the store and the button's
            // new text.
            MainScreen.until(() -> store.find("dj_circle_members", me + "_" + circle[1]) != null && "已加入".contentEquals(join.getText()));
            assertNotNull(circle[0] + " joined", store.find("dj_circle_members", me + "_" + circle[1]));
            assertEquals("the page shows the join", "已加入", join.getText().toString());
            // Finishing the detail and running 300 ms brings the matrix back to the front before
            // its next row is tapped.
            detail.finish();
            MainScreen.run(300);
        }

        View topics = channelPage(main, "话题", "老南昌记忆");
        // The topic list is the RecyclerView parent of the row holding the first topic.
        RecyclerView topicList = (RecyclerView) DjSocial.row(MainScreen.findText(topics, "老南昌记忆")).getParent();
        // Each triple is the topic's name, its id for the follow key, and one of its articles
        // expected on its page.
        for (String[] topic : new String[][]{{"老南昌记忆", "322", "南昌地铁新线开通运营"}, {"吉安庐陵文化", "318", "井冈山红色研学路线上新"}}) {
            // the list is scrolled down to the topic
            MainScreen.until(() -> {
                if (MainScreen.findText(topics, topic[0]) != null) {
                    return true;
                }
                // Scrolls down by a third of the list's height on each failed check until the
                // topic's row is drawn; when the topic is already visible the lambda returns true
                // at once.
                topicList.scrollBy(0, topicList.getHeight() / 3);
                return false;
            });
            DjSocial.row(MainScreen.findText(topics, topic[0])).performClick();
            Activity page = MainScreen.next();
            assertTrue(String.valueOf(page), page instanceof FreelyTopicMainListActivity);
            View view = page.getWindow().getDecorView();
            // Waits for both the article and the +关注 button, so the follow is tapped only after
            // the page has its data.
            MainScreen.until(() -> MainScreen.findText(view, topic[2]) != null && MainScreen.findText(view, "+关注") != null);
            assertNotNull("the topic's article", MainScreen.findText(view, topic[2]));
            DjSocial.tap(MainScreen.findText(view, "+关注"));
            // The follow is kept under userId_topicId, and the button must turn to 已关注.
            MainScreen.until(() -> store.find("dj_topical_follows", me + "_" + topic[1]) != null && MainScreen.findText(view, "已关注") != null);
            assertNotNull(topic[0] + " followed", store.find("dj_topical_follows", me + "_" + topic[1]));
            assertNotNull("the button follows", MainScreen.findText(view, "已关注"));
            page.finish();
            MainScreen.run(300);
        }
    }

    @Test
    public void circleSquareJoinsAndLeavesACircle() throws Exception {
        MainActivity main = signedIn();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && MainScreen.findText(main.currentShowFragment.getView(), "赣友圈") != null);
        MainScreen.findText(main.currentShowFragment.getView(), "赣友圈").performClick();
        MainScreen.until(() -> MainScreen.findText(main.currentShowFragment.getView(), "兴趣爱好") != null);
        View card = MainScreen.findText(main.currentShowFragment.getView(), "兴趣爱好");
        while (card.findViewById(R.id.click) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.click).performClick();
        Activity matrix = MainScreen.next();
        assertTrue(String.valueOf(matrix), matrix instanceof DjhCircleMatrixActivity);

        View page = matrix.getWindow().getDecorView();
        MainScreen.until(() -> row(matrix, "跑步爱好者") != null);
        assertTrue(where(page, "跑步爱好者"), row(matrix, "跑步爱好者") != null);
        // Only the 兴趣爱好 group's circles are listed; 南昌吃货团 belongs to another group.
        assertNull("a circle of another group is not listed", MainScreen.findText(page, "南昌吃货团"));
        DataStore store = StubServer.shared().store();
        // Circle 803's membership key for the signed-in user.
        String key = XSBCoreApplication.getInstance().getAccount().id + "_803";
        TextView join = row(matrix, "跑步爱好者").findViewById(R.id.addcircle);
        // ButtonClickUtils keeps its last click time in a private static field; zeroing it before
        // each tap keeps the second of two quick taps from being measured against the first.
        Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        join.performClick();
        MainScreen.until(() -> store.find("dj_circle_members", key) != null && "已加入".contentEquals(join.getText()));
        // The count rises to 121 on joining and falls back to 120 on leaving, so the test ends
        // with the count it found and needs no entry in members.
        assertEquals("the backend counts the member", 121, store.find("dj_circles", 803).getIntValue("members"));
        last.setLong(null, 0L);
        join.performClick();
        MainScreen.until(() -> store.find("dj_circle_members", key) == null && "+加入".contentEquals(join.getText()));
        assertEquals("and the member who left", 120, store.find("dj_circles", 803).getIntValue("members"));

        // A tap on the row outside the join button opens the circle's detail, which shows the
        // circle's text 每周约跑 once loaded.
        row(matrix, "跑步爱好者").performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof CircleDetailMainActivity);
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), "每周约跑") != null);
    }

    @Test
    public void aJoinedMemberIsListedAmongTheCirclesActiveMembers() throws Exception {
        MainActivity main = signedIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        String nick = XSBCoreApplication.getInstance().getAccount().nick_name;
        DataStore store = StubServer.shared().store();
        // Only circle 804 is joined here, so only its count is noted for leave.
        members.put("804", store.find("dj_circles", "804").getIntValue("members"));
        View card = channelPage(main, "赣友圈", "兴趣爱好");
        View group = MainScreen.findText(card, "兴趣爱好");
        while (group.findViewById(R.id.click) == null) {
            group = (View) group.getParent();
        }
        group.findViewById(R.id.click).performClick();
        Activity matrix = MainScreen.next();
        MainScreen.until(() -> row(matrix, "读书会") != null);
        row(matrix, "读书会").performClick();
        CircleDetailMainActivity detail = (CircleDetailMainActivity) MainScreen.next();
        TextView join = detail.getBinding().addBtId;
        MainScreen.until(() -> "+加入".contentEquals(join.getText()));
        join.performClick();
        MainScreen.until(() -> store.find("dj_circle_members", me + "_804") != null && "已加入".contentEquals(join.getText()));
        // The first detail was opened before the join, so it is closed and the circle opened again
        // to get a page loaded after it.
        detail.finish();
        MainScreen.run(300);

        // the page asks for its active members when it opens
        row(matrix, "读书会").performClick();
        CircleDetailMainActivity again = (CircleDetailMainActivity) MainScreen.next();
        // getActive stays null until the active members have arrived, so waiting on it waits for
        // that request.
        MainScreen.until(() -> again.getBinding().getActive() != null);
        // The active row's name must be the signed-in user's nick name.
        assertEquals("the active row shows the member", nick, again.getBinding().getActive().getName());
        again.getBinding().click2.performClick();
        Activity active = MainScreen.next();
        assertTrue(String.valueOf(active), active instanceof DjhActiveCircleListActivity);
        View list = active.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, nick) != null);
        assertNotNull("the member is listed", MainScreen.findText(list, nick));
        // The list must also show the entry 读书会活跃号 beside the new member.
        assertNotNull(MainScreen.findText(list, "读书会活跃号"));
    }

    /** 赣鄱摄影圈's active members pulled to refresh: each is listed once, not twice. */
    @Test
    public void aRefreshedActiveListShowsEachMemberOnce() throws Exception {
        MainActivity main = signedIn();
        View group = MainScreen.findText(channelPage(main, "赣友圈", "兴趣爱好"), "兴趣爱好");
        while (group.findViewById(R.id.click) == null) {
            group = (View) group.getParent();
        }
        group.findViewById(R.id.click).performClick();
        Activity matrix = MainScreen.next();
        MainScreen.until(() -> row(matrix, "赣鄱摄影圈") != null);
        row(matrix, "赣鄱摄影圈").performClick();
        CircleDetailMainActivity detail = (CircleDetailMainActivity) MainScreen.next();
        MainScreen.until(() -> detail.getBinding().getActive() != null);
        detail.getBinding().click2.performClick();
        DjhActiveCircleListActivity active = (DjhActiveCircleListActivity) MainScreen.next();
        // 赣鄱摄影圈 starts with two active members.
        MainScreen.until(() -> active.getMAdapter().getItemCount() == 2);
        // Keeps the adapter's current list object, so the wait below can tell when the refresh has
        // replaced it.
        List<?> shown = active.getMAdapter().getData();
        ((ByRecyclerView) active.findViewById(R.id.list)).setRefreshing(true);
        // Waits until the refresh has delivered, shown either by a new list object or by a changed
        // count.
        MainScreen.until(() -> active.getMAdapter().getData() != shown || active.getMAdapter().getItemCount() != 2);
        // Had the refreshed page been added to the existing rows, the count would be 4 instead of
        // 2.
        assertEquals("九江融媒 and 鄱阳湖观察", 2, active.getMAdapter().getItemCount());
    }
}
