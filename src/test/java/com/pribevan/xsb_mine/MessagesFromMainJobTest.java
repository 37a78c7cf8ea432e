package com.pribevan.xsb_mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * The message centre from the main screen: signed in, the Mine tab's "我的消息" entry opens the message centre,
 * whose hot tab lists the backend's pushes; its notices tab lists the notice the backend holds for
 * this account, which the backend then keeps as read. 我的回复 lists others' replies to the account's
 * comments, 圈子动态 their replies to its comments on circle videos.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesFromMainJobTest {

    @Test
    public void theMessageCentreListsTheAccountsNoticeAndTheBackendKeepsItRead() throws Exception {
        Activity page = openMineEntry("我的消息");
        assertTrue(String.valueOf(page), page instanceof MineMessageActivity);
        View root = page.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "地铁新线今日开通") != null);

        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        Map<String, Object> notice = new HashMap<>();
        String id = String.valueOf(System.currentTimeMillis()); // the app reads a notice's id as a number
        notice.put("id", id);
        notice.put("title", "您的报料已采用");
        notice.put("content", "感谢您的报料，记者已前往核实。");
        notice.put("push_time", System.currentTimeMillis());
        notice.put("style_type", 0);
        notice.put("notice_type", 2);
        notice.put("account_id", accountId);
        StubServer.shared().store().add("notices", notice);

        page.findViewById(R.id.rb_notice).performClick();
        MainScreen.until(() -> MainScreen.findText(root, "您的报料已采用") != null);
        assertNotNull(StubServer.shared().store().find("notice_reads", accountId + ":" + id));
    }

    /** 我的回复 lists another reader's reply to the account's article comment, 圈子动态 one to its comment on a circle video */
    @Test
    public void repliesAndCircleCommentsToTheAccountAreListed() throws Exception {
        Activity page = openMineEntry("我的消息");
        View root = page.getWindow().getDecorView();
        DataStore store = StubServer.shared().store();
        long now = System.currentTimeMillis();
        // the account's comments on article 1 and on the circle video t101, each answered by 李记者
        Map<String, Object> mine = new HashMap<>();
        mine.put("account_id", XSBCoreApplication.getInstance().getAccount().id);
        mine.put("nick_name", "测试用户");
        mine.put("created_at", now - 60_000);
        mine.put("sort_number", "999");
        Map<String, Object> others = new HashMap<>(mine);
        others.put("account_id", "u2002");
        others.put("nick_name", "李记者");
        others.put("created_at", now);
        others.put("sort_number", "1000");
        Map<String, Object> myComment = new HashMap<>(mine);
        myComment.put("article_id", "1");
        myComment.put("content", "早上坐了第一班");
        Map<String, Object> reply = new HashMap<>(others);
        reply.put("article_id", "1");
        reply.put("content", "同感，早高峰快多了");
        reply.put("parent_id", store.add("article_comments", myComment).getString("id"));
        Map<String, Object> myCircleComment = new HashMap<>(mine);
        myCircleComment.put("channel_article_id", "t101");
        myCircleComment.put("content", "清晨跑步的人真多");
        Map<String, Object> circleReply = new HashMap<>(others);
        circleReply.put("channel_article_id", "t101");
        circleReply.put("content", "拍得真好");
        circleReply.put("parent_id", store.add("forum_comments", myCircleComment).getString("id"));
        String replyId = store.add("article_comments", reply).getString("id");
        String circleReplyId = store.add("forum_comments", circleReply).getString("id");
        try {
            page.findViewById(R.id.rb_reply).performClick();
            MainScreen.until(() -> MainScreen.findText(root, "同感，早高峰快多了") != null);
            assertNotNull(MainScreen.findText(root, "同感，早高峰快多了"));
            page.findViewById(R.id.rb_association).performClick();
            MainScreen.until(() -> MainScreen.findText(root, "拍得真好") != null);
            assertNotNull(MainScreen.findText(root, "清晨跑步的人真多"));
        } finally {
            store.remove("article_comments", replyId);
            store.remove("article_comments", String.valueOf(reply.get("parent_id")));
            store.remove("forum_comments", circleReplyId);
            store.remove("forum_comments", String.valueOf(circleReply.get("parent_id")));
        }
    }

    /** signed in, taps the Mine tab's entry (from the backend's mine config) and returns the screen it opened */
    public static Activity openMineEntry(String entry) throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.findViewById(R.id.mine_rv_content) != null
                && ((RecyclerView) main.findViewById(R.id.mine_rv_content)).getAdapter() != null);
        RecyclerView entries = main.findViewById(R.id.mine_rv_content);
        for (int i = 0; MainScreen.findText(entries, entry) == null && i < entries.getAdapter().getItemCount(); i++) {
            entries.scrollToPosition(i);
            MainScreen.run(200);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View view = MainScreen.findText(entries, entry);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        MainScreen.run(500);
        return MainScreen.next();
    }
}
