/*
 * Follows a forum post's author from the post page and checks that the follow is kept by the stub
 * backend and shown when the post is opened again. The test clears any stored follow first, opens
 * p210 from the home feed through openPost, taps the follow label and waits for its text to
 * change. It then closes that page and reopens the post. The second page's loaded data and label
 * must both report the follow.
 */
package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * The forum post page's own follow button (bbs/api/user/focus): a signed-in reader opens the feed's
 * post p210 from the main screen and follows its author (关注 → 已关注); the backend keeps the follow,
 * so the post opened again reports its author followed.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFollowAuthorFromMainJobTest {

    @Test
    public void aReaderFollowsThePostsAuthor() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3204", "关注用户");
        // Clears the follow record this test creates, so the label starts at 关注 even if the shared
        // store already holds one.
        server.store().remove("bbs_user_focus", "u3204>u1001");
        ForumDetailActivity detail = openPost(main);
        TextView follow = detail.findViewById(R.id.tv_add_notice);
        assertEquals("关注", follow.getText().toString());
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        // The label changes only after the follow request is answered, so the test waits on its
        // text before checking the store.
        MainScreen.until(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());
        assertNotNull(server.store().find("bbs_user_focus", "u3204>u1001"));

        // Closes the first page so the second open shows a new page whose follow state comes from
        // the backend's answer.
        detail.finish();
        ForumDetailActivity again = openPost(main);
        // isFocus of 1 pairs with the 已关注 label asserted next.
        assertEquals(Integer.valueOf(1), again.getForumDetailData().getApiSimpleUserVO().isFocus());
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_add_notice)).getText().toString());
    }

    /**
     * Opens post p210 from the home feed and returns its detail page only once the post data has
     * loaded and the follow label holds text.
     */
    private static ForumDetailActivity openPost(MainActivity main) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "周末去哪儿") != null);
        View row = MainScreen.findText(home, "周末去哪儿");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        // Waiting for a non-empty label keeps the caller from reading the follow text before it is
        // set.
        MainScreen.until(() -> ((ForumDetailActivity) detail).getForumDetailData() != null
                && detail.findViewById(R.id.tv_add_notice) != null && ((TextView) detail.findViewById(R.id.tv_add_notice)).length() > 0);
        return (ForumDetailActivity) detail;
    }
}
