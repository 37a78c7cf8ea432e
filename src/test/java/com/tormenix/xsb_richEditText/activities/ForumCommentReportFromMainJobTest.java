/*
 * Drives the app from its main screen to report another reader's comment on a forum post, then
 * checks the stub backend's store for the report. The test signs in through the shared logIn
 * helper and opens post p210 from the home feed. On the detail page it scrolls to the comment and
 * opens that comment's own 更多 menu. It then submits a report reason and reads bbs_reports by the
 * reader's account id.
 */
package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.StubServer;

/**
 * Reporting a forum comment from the main screen: a signed-in reader opens the feed's forum post p210, and on another
 * reader's comment 湘湖边的草坪也不错 its 更多 offers 回复, 复制 and 举报; 举报 opens the report page,
 * whose reason the backend stores against that comment, not the post.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumCommentReportFromMainJobTest {

    @Test
    public void aReaderReportsAComment() throws Exception {
        MainActivity main = MainScreen.open();
        // The account id u3204 passed here is the key the final bbs_reports query filters on.
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3204", "举报用户");
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "周末去哪儿") != null);
        View row = MainScreen.findText(home, "周末去哪儿");
        // Climbs from the matched title text to the feed's item view, the direct child of the
        // RecyclerView, which is the view the test clicks.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        View page = detail.getWindow().getDecorView();
        RecyclerView content = detail.findViewById(R.id.xrvContent);
        // Rows below the screen are not laid out, so the list is scrolled until the comment's text
        // can be found.
        MainScreen.scrollUntil(content, page, "湘湖边的草坪也不错");

        // the comment row's 更多 → 举报
        View comment = MainScreen.findText(page, "湘湖边的草坪也不错");
        // Climbs until an ancestor holds iv_forum_comment, so the icon clicked belongs to this
        // comment's row.
        while (comment.findViewById(R.id.iv_forum_comment) == null) {
            comment = (View) comment.getParent();
        }
        comment.findViewById(R.id.iv_forum_comment).performClick();
        // Lets the menu dialog show before getLatestDialog reads it.
        MainScreen.run(500);
        Dialog menu = ShadowDialog.getLatestDialog();
        View report = MainScreen.findText(menu.getWindow().getDecorView(), "举报");
        while (!(report.getParent() instanceof RecyclerView)) {
            report = (View) report.getParent();
        }
        report.performClick();
        Activity reportPage = MainScreen.next();
        assertTrue(String.valueOf(reportPage), reportPage instanceof ForumCommentReportActivity);
        reportPage.findViewById(R.id.rb2).performClick();
        reportPage.findViewById(R.id.rtv_report).performClick();
        // The store is read only once the report page is closing after the submit.
        MainScreen.until(reportPage::isFinishing);
        assertTrue(reportPage.isFinishing());
        List<JSONObject> reports = server.store().query("bbs_reports", r -> "u3204".equals(r.getString("account_id")));
        assertEquals(1, reports.size());
        // The target reply with id r2101 marks the comment, not the post p210, as reported; type 2
        // follows the rb2 choice.
        assertEquals("reply", reports.get(0).getString("target"));
        assertEquals("r2101", reports.get(0).getString("target_id"));
        assertEquals(2, reports.get(0).getIntValue("type"));
    }

}
