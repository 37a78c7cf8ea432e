package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import stub.server.StubServer;

/**
 * J43, the review: a creator's works wait for review (examine 0) until the backend's editor passes
 * one (examine 1). Signed in on the 大江号 tab, the creator's homepage (我的 → 个人主页) lists the passed
 * one under 已发布 and the other under 审核中 (portal's djh/listByUser, newsType 1 and 0).
 */
@RunWith(RobolectricTestRunner.class)
public class DjWorksReviewFromMainJobTest {

    @Test
    public void anArticleTheEditorPassesIsListedAsPublished() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        String passed = "鄱阳湖候鸟季 " + System.nanoTime();
        String waiting = "婺源油菜花 " + System.nanoTime();
        Object id = work(passed, -2);
        Object other = work(waiting, -1);
        mark(id, 1); // the editor passes it

        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.findViewById(com.pribevan.xsb_mine.R.id.person_detail) != null
                && main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).hasOnClickListeners());
        main.findViewById(com.pribevan.xsb_mine.R.id.person_detail).performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        assertEquals("已发布 lists the passed one", passed, DjPublishArticleFromMainJobTest.shown(home, "已发布").getItemData(0).getTitle());
        BaseByRecyclerViewAdapter<ColunmNewsListBean, ?> review = DjPublishArticleFromMainJobTest.shown(home, "审核中");
        assertEquals("审核中 lists the other", waiting, review.getItemData(0).getTitle());
        for (int i = 0; i < review.getItemCount(); i++) {
            assertFalse("审核中 no longer lists the passed one", passed.equals(review.getItemData(i).getTitle()));
        }
        StubServer.shared().store().remove("dj_manuscripts", id);
        StubServer.shared().store().remove("dj_manuscripts", other);
    }

    /** A work of the signed-in creator, as the backend keeps a published article: waiting for review, made `later` seconds from now (newest first). */
    private static Object work(String title, int later) throws Exception {
        String me = String.valueOf(XSBCoreApplication.getInstance().getAccount().id);
        Map<String, Object> author = new HashMap<>();
        author.put("id", Integer.valueOf(me));
        Map<String, Object> m = new HashMap<>();
        m.put("user_id", me);
        m.put("user", author);
        m.put("type", 70);
        m.put("title", title);
        m.put("content", title + "。");
        m.put("face_1", "");
        m.put("face_2", "");
        m.put("face_3", "");
        m.put("examine", 0);
        m.put("release", 1);
        long now = System.currentTimeMillis() / 1000 + later;
        m.put("intime", now);
        m.put("releaseTime", now);
        return StubServer.shared().store().add("dj_manuscripts", m).get("id");
    }

    /** The backend's editor sets the review state. */
    private static void mark(Object id, int examine) throws Exception {
        Map<String, Object> change = new HashMap<>();
        change.put("examine", examine);
        StubServer.shared().store().update("dj_manuscripts", id, change);
    }
}
