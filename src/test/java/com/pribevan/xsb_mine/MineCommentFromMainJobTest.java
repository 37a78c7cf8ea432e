package com.pribevan.xsb_mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * My comments from the Mine tab: signed in, with a comment the account made on an article
 * (held by the backend as the article's comments, news detail's comment/create), the Mine tab's
 * "我的评论" entry opens MineCommentActivity, whose list (account_comment/comment_list) shows the
 * comment's text and the article's title.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCommentFromMainJobTest {
    static final String COMMENT = "老城区改造后停车更方便了";

    @Test
    public void theCommentsEntryListsTheAccountsCommentWithItsArticle() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        Map<String, Object> comment = new HashMap<>();
        comment.put("account_id", XSBCoreApplication.getInstance().getAccount().id);
        comment.put("article_id", "5");
        comment.put("content", COMMENT);
        comment.put("created_at", System.currentTimeMillis());
        comment.put("sort_number", 1000);
        String id = StubServer.shared().store().add("article_comments", comment).getString("id");
        try {
            View page = openEntry(main, "我的评论");
            MainScreen.until(() -> {
                scrollToFirstItem(page);
                return MainScreen.findText(page, COMMENT) != null;
            });
            assertNotNull(MainScreen.findText(page, "老城区改造进入第二阶段"));
        } finally {
            StubServer.shared().store().remove("article_comments", id);
        }
    }

    /** taps the Mine tab's entry, scrolled into view as a user does; the screen it opens */
    private static View openEntry(MainActivity main, String entry) throws Exception {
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
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof MineCommentActivity);
        return page.getWindow().getDecorView();
    }

    /** the list's first item scrolled into view, below the pull-to-refresh header */
    private static void scrollToFirstItem(View view) {
        if (view instanceof XRecyclerView && view.isShown()) {
            ((XRecyclerView) view).scrollToPosition(1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToFirstItem(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
