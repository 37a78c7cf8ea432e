/*
 * Exercises a signed-in reader's actions on forum post p210 opened from the home feed, checking
 * each against the shared stub backend's store. One test comments through the bottom bar's comment
 * window, collects the post, then reports it through the top bar's menu. The other seeds two likes
 * and follows the likes row's arrow to the like list. Both sign in through logIn, which the other
 * forum tests also call. logIn also replaces the app's session and account, so a later call
 * decides who the app acts as.
 */
package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * Forum post actions from the main screen: a signed-in reader opens the feed's forum post p210; from the bottom
 * bar writes a comment, which the backend stores and the comment list shows, and collects the post,
 * which the backend keeps; from the top bar's 更多, 举报 opens the report page, whose reason the
 * backend stores against the post.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPostActionsFromMainJobTest {

    /**
     * The three actions run in order on one detail page; each waits for the backend's answer
     * before the next starts.
     */
    @Test
    public void aReaderRepliesCollectsAndReports() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = logIn("u3202", "评论用户");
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
        View bottom = detail.findViewById(R.id.detail_bottom);
        // The bottom bar is used only after the post's detail data has loaded.
        MainScreen.until(() -> ((ForumDetailActivity) detail).getForumDetailData() != null);

        // 写评论: the comment window, sent
        bottom.findViewById(R.id.fl_comment).performClick();
        // Gives the comment window time to show; it is then found by its fragment tag
        // CommentWindowDialog.
        MainScreen.run(500);
        DialogFragment window = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        assertNotNull(window);
        ((EditText) window.getDialog().findViewById(R.id.et_input)).setText("我们上周去了植物园");
        window.getDialog().findViewById(R.id.tv_submit).performClick();
        // Waits until the store holds a reply whose creatorId is this reader, then checks that it
        // belongs to p210.
        MainScreen.until(() -> !server.store().query("bbs_replies", r -> "u3202".equals(r.getString("creatorId"))).isEmpty());
        List<JSONObject> replies = server.store().query("bbs_replies", r -> "u3202".equals(r.getString("creatorId")));
        assertEquals("p210", replies.get(0).getString("postId"));
        RecyclerView content = detail.findViewById(R.id.xrvContent);
        // The new comment is below the post, so the list is scrolled until its text is laid out.
        MainScreen.scrollUntil(content, page, "我们上周去了植物园");
        assertNotNull(MainScreen.findText(page, "我们上周去了植物园"));

        // 收藏: kept by the backend
        View favourite = bottom.findViewById(R.id.menu_favorite);
        favourite.performClick();
        // The favourite icon turns selected once the collect is answered, so the store is read
        // after that.
        MainScreen.until(favourite::isSelected);
        assertTrue(favourite.isSelected());
        // Exactly one collect row must match both this reader and p210.
        assertEquals(1, server.store().query("bbs_post_collects", c -> "u3202".equals(c.getString("account_id"))
                && "p210".equals(c.getString("post_id"))).size());

        // 更多 → 举报: a reason, sent
        ((ForumDetailActivity) detail).getRightIcon().performClick();
        MainScreen.run(500);
        Dialog share = ShadowDialog.getLatestDialog();
        View report = MainScreen.findText(share.getWindow().getDecorView(), "举报");
        // Climbs from the 举报 text to the sheet list's item view, which receives the click.
        while (!(report.getParent() instanceof RecyclerView)) {
            report = (View) report.getParent();
        }
        report.performClick();
        Activity reportPage = MainScreen.next();
        assertTrue(String.valueOf(reportPage), reportPage instanceof ForumCommentReportActivity);
        // The rb3 choice is expected back as type 3 in the stored report.
        reportPage.findViewById(R.id.rb3).performClick();
        reportPage.findViewById(R.id.rtv_report).performClick();
        MainScreen.until(reportPage::isFinishing);
        assertTrue(reportPage.isFinishing());
        List<JSONObject> reports = server.store().query("bbs_reports", r -> "u3202".equals(r.getString("account_id")));
        assertEquals(1, reports.size());
        // A report from the top bar is stored with target post and the post's id, unlike a
        // comment's report.
        assertEquals("post", reports.get(0).getString("target"));
        assertEquals("p210", reports.get(0).getString("target_id"));
        assertEquals(3, reports.get(0).getIntValue("type"));
    }

    /**
     * On a liked feed post's page, the likes row's arrow opens the post's like list (route
     * are_router_like_list, bbs/api/post/zanList), which lists who liked it.
     */
    @Test
    public void theLikesArrowOpensTheLikeList() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = logIn("u3203", "点赞的读者");
        // Each liker is signed in so its account exists before its like row is added; u3203 goes
        // last, so the app ends signed in as u3203.
        for (String[] liker : new String[][]{{"u3207", "楼下的邻居"}, {"u3203", "点赞的读者"}}) {
            logIn(liker[0], liker[1]);
            server.store().add("bbs_post_zans", Map.of("account_id", liker[0], "post_id", "p210"));
        }
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "周末去哪儿") != null);
        View row = MainScreen.findText(home, "周末去哪儿");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        // Waits for the like row and its arrow to both be visible before tapping the arrow.
        MainScreen.until(() -> detail.findViewById(R.id.includeLike) != null && detail.findViewById(R.id.includeLike).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.includeLike).findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.includeLike).findViewById(R.id.iv_more).performClick();
        Activity likes = MainScreen.next();
        assertTrue(String.valueOf(likes), likes instanceof ForumLikeListActivity);
        MainScreen.until(() -> MainScreen.findText(likes.getWindow().getDecorView(), "楼下的邻居") != null);
        assertNotNull(MainScreen.findText(likes.getWindow().getDecorView(), "楼下的邻居"));
        assertNotNull(MainScreen.findText(likes.getWindow().getDecorView(), "点赞的读者"));
    }

    /** a signed-in reader: the backend's session of the account, and the app's account */
    public static StubServer logIn(String id, String nickName) throws Exception {
        StubServer server = StubServer.shared();
        // Adds the account only when its id is missing, so calling logIn again with the same id
        // adds no second account.
        if (server.store().find("accounts", id) == null) {
            Map<String, Object> account = new HashMap<>();
            account.put("id", id);
            account.put("nick_name", nickName);
            server.store().add("accounts", account);
        }
        // Every call makes a new session with a random id, not anonymous, expiring 3600_000 ms
        // (one hour) from now.
        Map<String, Object> session = new HashMap<>();
        session.put("id", UUID.randomUUID().toString());
        session.put("account_id", id);
        session.put("anonymous", false);
        session.put("expired", System.currentTimeMillis() + 3600_000L);
        // The session added to the store is converted to the app's Session and set as the app's
        // current session.
        XSBCoreApplication.getInstance().setSessionId(server.store().add("sessions", session).toJavaObject(Session.class));
        Account me = new Account();
        me.id = id;
        me.nick_name = nickName;
        // The app's account is replaced too, so its id and nick name match the session's account.
        XSBCoreApplication.getInstance().setAccount(me);
        return server;
    }
}
