/*
 * Drives member tasks through the app's screens against the shared StubServer. One test reads an
 * article to level up, then appeals the points and revokes the appeal. Another edits an appeal
 * after deleting one of its pictures. A third retries a point-detail page whose load failed, and a
 * fourth opens the points mall under a one-group mine config. The first three save the account's
 * member_states entry and total_integral and set aside its point logs and appeals before changing
 * anything; putBackMemberData restores them after each test. click climbs to a parent with a click
 * listener, and log matches rows of both collections.
 */
package com.tormenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.dialog.PromoteDialog;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MessagesFromMainJobTest;
import com.pribevan.xsb_mine.activity.AppealNewActivity;
import com.pribevan.xsb_news.activity.PromoteDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.AppealDetailsActivity;
import pribevan.com.xsb_vip.activity.MyAppealListActivity;
import pribevan.com.xsb_vip.activity.PointDetailActivity;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Member tasks from the main screen, signed in at 95 experience: the member centre's 去阅读 leads to the news;
 * the article read adds the task's points (阅读新闻 +2, experience +5, reaching 白银会员 at 100), so the
 * level-up dialog shows; the point detail lists the change, its appeal is filed, listed as pending,
 * shown and revoked; the points mall opens in the browser. The account's member data is put back
 * afterwards (other tests read it).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTasksFromMainJobTest {
    /**
     * Saved account data for putBackMemberData; JUnit makes a new instance per test, so accountId
     * stays null in a test that saves nothing, and the restore is skipped.
     */
    private DataStore store;
    private String accountId;
    private Object state;
    private int points;
    /**
     * Empty by default, so a restore after an early failure re-adds nothing.
     */
    private List<JSONObject> logs = Collections.emptyList(), appeals = Collections.emptyList();

    @After
    public void putBackMemberData() {
        if (accountId == null) return;
        // The saved state goes back as it was, even when there was none.
        store.object("member_states").put(accountId, state);
        store.update("accounts", accountId, Collections.singletonMap("total_integral", points));
        // Rows created during the test are removed first, then the saved ones are added again.
        setAside("member_point_log");
        setAside("member_appeals");
        logs.forEach(o -> store.add("member_point_log", o));
        appeals.forEach(o -> store.add("member_appeals", o));
    }

    /** removes the account's items of a collection (the test starts without them), returning them */
    private List<JSONObject> setAside(String name) {
        // Matches on account_id only, so every row of the account goes, whatever its task.
        List<JSONObject> items = store.query(name, o -> accountId.equals(o.getString("account_id")));
        items.forEach(o -> store.remove(name, o.getString("id")));
        return items;
    }

    @Test
    public void aReadLevelsUpAndItsPointsAreAppealedAndRevoked() throws Exception {
        Activity member = MessagesFromMainJobTest.openMineEntry("会员中心");
        store = StubServer.shared().store();
        accountId = XSBCoreApplication.getInstance().getAccount().id;
        points = store.find("accounts", accountId).getIntValue("total_integral");
        state = store.object("member_states").get(accountId);
        // The saved state is cloned, so the original object stays as it was for the restore; the
        // clone is set to 95 experience, so the read's +5 gives exactly 100.
        JSONObject at95 = state == null ? new JSONObject() : (JSONObject) ((JSONObject) state).clone();
        at95.put("experience", 95);
        store.object("member_states").put(accountId, at95);
        logs = setAside("member_point_log"); // today's reads by other tests would use up the task
        appeals = setAside("member_appeals");
        View root = member.getWindow().getDecorView();
        RecyclerView tasks = member.findViewById(R.id.recyclerView);
        // Waits until the task list has more than three rows, then scrolls one row at a time until
        // a 去阅读 view has been laid out, since a RecyclerView creates views only for rows in view.
        MainScreen.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 3);
        for (int i = 0; MainScreen.findText(root, "去阅读") == null && i < tasks.getAdapter().getItemCount(); i++) {
            tasks.scrollToPosition(i);
            MainScreen.run(200);
        }

        // 去阅读: back to the main screen's news; the article read levels up
        click(MainScreen.findText(root, "去阅读"));
        // The 去阅读 intent must resolve to MainActivity.
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toMain, 0).activityInfo.name);
        MainActivity main = AppManager.getAppManager().findActivity(MainActivity.class); // singleTask: the one open
        MainScreen.tab(main, "首页").performClick();
        View feed = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(feed, "城市晚报：地铁新线今日开通") != null);
        // Cleared so that the later check sees only activities started after the article opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(MainScreen.findText(feed, "城市晚报：地铁新线今日开通"));
        MainScreen.next(); // the article
        // The read's point log must exist once another activity has been started after the
        // article; that activity must be the promote dialog.
        MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, store.query("member_point_log", log("阅读新闻")).size());
        Activity promote = MainScreen.next();
        assertTrue(String.valueOf(promote), promote instanceof PromoteDialogActivity);
        MainScreen.run(500);
        // The dialog is found in the fragment manager by the tag PromoteDialog's simple class
        // name, and must show the new level's name.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) promote).getSupportFragmentManager()
                .findFragmentByTag(PromoteDialog.class.getSimpleName());
        assertNotNull(MainScreen.findText(dialog.getDialog().getWindow().getDecorView(), "白银会员"));

        // the point detail lists the change; it is appealed
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tasks.scrollToPosition(0); // the head (points and their detail) scrolled off on the way to 去阅读
        MainScreen.run(200);
        // The point detail opened from the member page must list the read with +2; clicking that
        // row opens the appeal form.
        member.findViewById(R.id.img_toScoreDetail).performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof PointDetailActivity);
        View details = detail.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(details, "阅读新闻") != null);
        assertNotNull(MainScreen.findText(details, "+2"));
        click(MainScreen.findText(details, "阅读新闻"));
        Activity appeal = MainScreen.next();
        assertTrue(String.valueOf(appeal), appeal instanceof AppealNewActivity);
        ((EditText) appeal.findViewById(R.id.reason)).setText("读完了两篇，只记了一篇");
        ((EditText) appeal.findViewById(R.id.contact_information)).setText("13900000000");
        appeal.findViewById(R.id.submit_appeal).performClick();
        // The appeal row is matched by its title, which log accepts as well as task_name.
        MainScreen.until(() -> !store.query("member_appeals", log("阅读新闻")).isEmpty());
        assertEquals("读完了两篇，只记了一篇", store.query("member_appeals", log("阅读新闻")).get(0).getString("reason"));

        // my appeals: pending, its detail, revoked
        click(MainScreen.findText(details, "我的申诉"));
        Activity list = MainScreen.next();
        assertTrue(String.valueOf(list), list instanceof MyAppealListActivity);
        MainScreen.until(() -> MainScreen.findText(list.getWindow().getDecorView(), "阅读新闻") != null);
        click(MainScreen.findText(list.getWindow().getDecorView(), "阅读新闻"));
        Activity shown = MainScreen.next();
        assertTrue(String.valueOf(shown), shown instanceof AppealDetailsActivity);
        MainScreen.until(() -> MainScreen.findText(shown.getWindow().getDecorView(), "读完了两篇，只记了一篇") != null);
        // Withdrawing asks for confirmation; after the dialog's right button is pressed, the
        // details screen must finish and the stored appeal be marked revoked.
        shown.findViewById(R.id.withdraw).performClick();
        MainScreen.run(500);
        ShadowDialog.getLatestDialog().findViewById(com.pribevan.view.R.id.tv_right).performClick(); // 确定
        MainScreen.until(shown::isFinishing);
        assertTrue(store.query("member_appeals", log("阅读新闻")).get(0).getBooleanValue("revoked"));
        MainScreen.until(() -> MainScreen.findText(list.getWindow().getDecorView(), "阅读新闻") == null); // no longer pending
        assertNull(MainScreen.findText(list.getWindow().getDecorView(), "阅读新闻"));

        // the points mall: the mine config's mall address, with the session, in the browser
        member.findViewById(R.id.img_toMall).performClick();
        Activity mall = MainScreen.next();
        assertTrue(String.valueOf(mall), mall instanceof BaseWebActivity);
        assertTrue(((BaseWebActivity) mall).getWebUrl(), ((BaseWebActivity) mall).getWebUrl().contains("/webFunction/mall?sid="));
    }

    /** a pending appeal with two pictures, edited: the first deleted in the picture browser, the changed appeal keeps the second only */
    @Test
    public void aPictureDeletedInTheBrowserIsNotSentWithTheEditedAppeal() throws Exception {
        Activity member = MessagesFromMainJobTest.openMineEntry("会员中心");
        store = StubServer.shared().store();
        accountId = XSBCoreApplication.getInstance().getAccount().id;
        points = store.find("accounts", accountId).getIntValue("total_integral");
        state = store.object("member_states").get(accountId);
        logs = setAside("member_point_log");
        appeals = setAside("member_appeals");
        // A pending appeal (status "0") with two picture URLs is added; its id is kept to read the
        // stored pic_list after the edit.
        Map<String, Object> pending = new HashMap<>();
        pending.put("account_id", accountId);
        pending.put("title", "阅读新闻");
        pending.put("reason", "读完了两篇，只记了一篇");
        pending.put("contact_information", "13900000000");
        pending.put("appeal_int", "2");
        pending.put("status", "0");
        pending.put("created_at", System.currentTimeMillis());
        pending.put("pic_list", java.util.Arrays.asList("http://127.0.0.1:18080/files/one.png", "http://127.0.0.1:18080/files/two.png"));
        String id = store.add("member_appeals", pending).getString("id");

        member.findViewById(R.id.img_toScoreDetail).performClick();
        Activity detail = MainScreen.next();
        click(MainScreen.findText(detail.getWindow().getDecorView(), "我的申诉"));
        Activity list = MainScreen.next();
        MainScreen.until(() -> MainScreen.findText(list.getWindow().getDecorView(), "阅读新闻") != null);
        click(MainScreen.findText(list.getWindow().getDecorView(), "阅读新闻"));
        Activity shown = MainScreen.next();
        MainScreen.until(() -> MainScreen.findText(shown.getWindow().getDecorView(), "读完了两篇，只记了一篇") != null);
        shown.findViewById(R.id.edit_appeal).performClick();
        Activity appeal = MainScreen.next();
        assertTrue(String.valueOf(appeal), appeal instanceof AppealNewActivity);
        RecyclerView photos = appeal.findViewById(R.id.rv_photos);
        // Tapping the first photo starts the picture browser, whose start intent carries the
        // current mediaList.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the picture browser's answer after its 删除 on the first picture: the list without it
        Intent toBrowser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The answer is that same list without its first entry, returned with RESULT_OK.
        ArrayList<?> media = (ArrayList<?>) toBrowser.getSerializableExtra("mediaList");
        media.remove(0);
        shadowOf(appeal).receiveResult(toBrowser, Activity.RESULT_OK, new Intent().putExtra("mediaList", media));
        MainScreen.run(500);
        appeal.findViewById(R.id.submit_appeal).performClick();
        MainScreen.until(appeal::isFinishing);
        // The stored appeal must keep only the second URL, so the deleted picture was not sent.
        assertEquals(Collections.singletonList("http://127.0.0.1:18080/files/two.png"), store.find("member_appeals", id).getJSONArray("pic_list"));
    }

    @Test
    public void aLoadMoreThatFailedBringsInTheSamePageWhenTriedAgain() throws Exception {
        Activity member = MessagesFromMainJobTest.openMineEntry("会员中心");
        store = StubServer.shared().store();
        accountId = XSBCoreApplication.getInstance().getAccount().id;
        points = store.find("accounts", accountId).getIntValue("total_integral");
        state = store.object("member_states").get(accountId);
        logs = setAside("member_point_log");
        appeals = setAside("member_appeals");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 23; i++) { // newest first, 20 a page: the second page has 第21条 to 第23条
            Map<String, Object> change = new HashMap<>();
            change.put("account_id", accountId);
            change.put("task_name", "第" + i + "条积分");
            change.put("in_out_point", 1);
            // Each change is a minute older than the one before, so 第1条积分 is newest and 第21条 to
            // 第23条 fall on the second page.
            change.put("occur_time", now - i * 60_000L);
            store.add("member_point_log", change);
        }
        member.findViewById(R.id.img_toScoreDetail).performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof PointDetailActivity);
        View details = detail.getWindow().getDecorView();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        MainScreen.until(() -> MainScreen.findText(details, "第1条积分") != null);

        // the session loses its account for one request: the second page is answered 请先登录
        String session = XSBCoreApplication.getInstance().getSessionId().id;
        // Sending the session's account to an id that doesn't exist makes the next page request
        // fail; finally restores it, so the retry runs with a valid session.
        store.update("sessions", session, Collections.singletonMap("account_id", "gone"));
        try {
            // Scrolls 300 px per poll to reach the end of the list until the footer shows the
            // failure text.
            MainScreen.until(() -> {
                if (MainScreen.findText(details, "加载失败，请稍后重试") != null) {
                    return true;
                }
                rows.scrollBy(0, 300);
                return false;
            });
            assertNotNull(MainScreen.findText(details, "加载失败，请稍后重试"));
        } finally {
            store.update("sessions", session, Collections.singletonMap("account_id", accountId));
        }
        ((View) MainScreen.findText(details, "加载失败，请稍后重试").getParent()).performClick(); // the footer: tried again

        // The three rows of the second page must each be reachable after the retry.
        for (String text : new String[]{"第21条积分", "第22条积分", "第23条积分"}) {
            MainScreen.scrollUntil(rows, details, text);
            assertNotNull(text, MainScreen.findText(details, text));
        }
        // A total of 23 rows means neither page was added twice.
        assertEquals("each change once", 23, rows.getAdapter().getItemCount());
    }

    /** a mine config of one group (the mall first, then 会员中心 and the rest): the member centre's points mall opens */
    @Test
    public void thePointsMallOpensWhenTheMineConfigHasOneGroup() throws Exception {
        // The entries of the first two groups are merged, in order, into one group that replaces
        // the whole config_json; any later groups are left out for this test, and finally puts the
        // original array back.
        JSONObject config = StubServer.shared().store().object("mine_config");
        JSONArray groups = config.getJSONArray("config_json");
        JSONArray one = new JSONArray();
        one.addAll(groups.getJSONArray(0));
        one.addAll(groups.getJSONArray(1));
        config.put("config_json", Collections.singletonList(one));
        try {
            Activity member = MessagesFromMainJobTest.openMineEntry("会员中心");
            // Waits until the mall button exists, then lets the page settle for 500 ms before
            // pressing it.
            MainScreen.until(() -> member.findViewById(R.id.img_toMall) != null);
            MainScreen.run(500);
            member.findViewById(R.id.img_toMall).performClick();
            Activity mall = MainScreen.next();
            assertTrue(String.valueOf(mall), mall instanceof BaseWebActivity);
            assertTrue(((BaseWebActivity) mall).getWebUrl(), ((BaseWebActivity) mall).getWebUrl().contains("/webFunction/mall?sid="));
        } finally {
            config.put("config_json", groups);
        }
    }

    /**
     * Matches the current account's rows whose task_name (point logs) or title (appeals) equals
     * the given name.
     */
    private Predicate<JSONObject> log(String taskName) {
        return o -> accountId.equals(o.getString("account_id")) && (taskName.equals(o.getString("task_name")) || taskName.equals(o.getString("title")));
    }

    /**
     * Climbs View parents until one has a click listener; if none has, the topmost View reached is
     * clicked.
     */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
