package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * A forum comment's replies from the main screen: the feed's forum post p210 opens its detail; its comment r2101 shows
 * the first of its three replies and 查看全部 3 条回复, which opens ForumReplyListActivity: the
 * comment on top (回复·3) and all its replies, as the backend holds them (bbs_replies).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ForumReplyListFromMainJobTest {

    @Test
    public void aCommentsRepliesOpenInTheReplyList() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "周末去哪儿") != null);
        View row = MainScreen.findText(home, "周末去哪儿");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        View page = detail.getWindow().getDecorView();
        RecyclerView content = detail.findViewById(R.id.xrvContent);
        MainScreen.scrollUntil(content, page, "查看全部 3 条回复");
        View more = MainScreen.findText(page, "查看全部 3 条回复");
        assertNotNull(more);
        assertNotNull(MainScreen.findText(page, "周末人多吗"));

        more.performClick();
        Activity replies = MainScreen.next();
        assertTrue(String.valueOf(replies), replies instanceof ForumReplyListActivity);
        View list = replies.getWindow().getDecorView();
        RecyclerView rows = replies.findViewById(R.id.rv_list);
        for (String text : new String[]{"湘湖边的草坪也不错", "周末人多吗", "上午去人少", "记得带野餐垫"}) {
            MainScreen.until(() -> {
                if (MainScreen.findText(list, text) != null) {
                    return true;
                }
                rows.scrollBy(0, 100); // the rows below the screen are laid out once scrolled to
                return false;
            });
            assertNotNull(text, MainScreen.findText(list, text));
        }
        assertEquals("回复·3", ((TextView) replies.findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void aLoadMoreThatFailedBringsInTheSamePageWhenTriedAgain() throws Exception {
        MainActivity main = MainScreen.open();
        DataStore store = StubServer.shared().store();
        for (int i = 4; i <= 23; i++) { // 23 replies to r2101: the list's first page (20 a page) ends at 第17条, its second has 第18条 to 第20条
            Map<String, Object> reply = new HashMap<>();
            reply.put("id", "r21" + (10 + i));
            reply.put("postId", "p210");
            reply.put("replyId", "r2101");
            reply.put("content", "第" + (i - 3) + "条补充");
            reply.put("replyImages", new java.util.ArrayList<>());
            reply.put("creatorId", "u1001");
            reply.put("createdAt", "2026-12-05 13:" + (10 + i) + ":00");
            store.add("bbs_replies", reply);
        }
        ForumReplyListActivity replies = openReplies(main, "查看全部 23 条回复");
        View list = replies.getWindow().getDecorView();
        RecyclerView rows = replies.findViewById(R.id.rv_list);
        MainScreen.until(() -> MainScreen.findText(list, "周末人多吗") != null);

        // the backend misses the comment for one request: the second page is answered 评论不存在
        JSONObject comment = store.find("bbs_replies", "r2101");
        store.remove("bbs_replies", "r2101");
        try {
            MainScreen.until(() -> {
                if (MainScreen.findText(list, "加载失败，请稍后重试") != null) {
                    return true;
                }
                rows.scrollBy(0, 300);
                return false;
            });
            assertNotNull(MainScreen.findText(list, "加载失败，请稍后重试"));
        } finally {
            store.add("bbs_replies", comment);
        }
        ((View) MainScreen.findText(list, "加载失败，请稍后重试").getParent()).performClick(); // the footer: tried again

        for (String text : new String[]{"第18条补充", "第19条补充", "第20条补充"}) {
            MainScreen.until(() -> {
                if (MainScreen.findText(list, text) != null) {
                    return true;
                }
                rows.scrollBy(0, 100);
                return false;
            });
            assertNotNull(text, MainScreen.findText(list, text));
        }
        assertEquals("each reply once", 23, replies.mAdapter.getData().size());
    }

    /** the feed's forum post p210, its comment r2101's 查看全部 N 条回复: the reply list */
    private static ForumReplyListActivity openReplies(MainActivity main, String more) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "周末去哪儿") != null);
        View row = MainScreen.findText(home, "周末去哪儿");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        View page = detail.getWindow().getDecorView();
        MainScreen.scrollUntil(detail.findViewById(R.id.xrvContent), page, more);
        MainScreen.findText(page, more).performClick();
        Activity replies = MainScreen.next();
        assertTrue(String.valueOf(replies), replies instanceof ForumReplyListActivity);
        return (ForumReplyListActivity) replies;
    }
}
