/*
 * A signed-in reader reports an article from the home feed through its share panel, and the test
 * checks the complaint row the stub backend keeps for it. It waits for the feed item's title, then
 * clicks the nearest clickable ancestor found by clickable. It follows each screen that
 * MainScreen.next hands over and polls with until wherever work runs in the background. The stored
 * complaint is removed before the checks on it, so a failing assertion leaves no row behind to
 * affect later tests.
 */
package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.ReportNewsOrCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Reporting an article: a signed-in reader opens an article from the home feed, opens its share
 * panel and taps 举报; the report page lists the reasons account_complain/type gives, and the
 * reason picked is sent (account_complain/create) and kept by the backend for that article.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ReportArticleFromMainJobTest {

    @Test
    public void theSharePanelsReportIsKeptForTheArticle() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        // The id is taken after signing in, so the complaint query below matches only this
        // reader's rows.
        String me = XSBCoreApplication.getInstance().getAccount().id;
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        clickable(MainScreen.findText(home, "本周末全市将迎来降温")).performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), "本周末全市将迎来降温") != null);

        detail.findViewById(R.id.itl_bottom_share).performClick();
        MainScreen.run(1000);
        // The share panel is the most recent dialog shown after the click and the one-second run.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertNotNull(panel);
        clickable(MainScreen.findText(panel.getWindow().getDecorView(), "举报")).performClick();
        Activity report = MainScreen.next();
        assertTrue(String.valueOf(report), report instanceof ReportNewsOrCommentActivity);
        View root = report.getWindow().getDecorView();
        // "其他" is the last reason, so once it shows the list has loaded and every reason can be
        // checked.
        MainScreen.until(() -> MainScreen.findText(root, "其他") != null);
        for (String reason : new String[]{"色情低俗", "政治敏感", "虚假谣言", "广告营销", "其他"}) {
            assertNotNull(reason, MainScreen.findText(root, reason));
        }

        MainScreen.findText(root, "虚假谣言").performClick();
        MainScreen.run(500);
        report.findViewById(R.id.tvSubmit).performClick();
        DataStore store = StubServer.shared().store();
        // Submitting is asynchronous, so the store is polled until this reader's complaint is
        // there.
        MainScreen.until(() -> !store.query("complaints", c -> me.equals(c.getString("account_id"))).isEmpty());
        List<JSONObject> kept = store.query("complaints", c -> me.equals(c.getString("account_id")));
        store.remove("complaints", kept.get(0).getString("id"));
        assertEquals("f102", kept.get(0).getString("related_id"));
        assertEquals(1, kept.get(0).getIntValue("related_type"));
        assertEquals("3", kept.get(0).getString("complain_type"));
        // After a successful submit the report page closes itself.
        MainScreen.until(report::isFinishing);
        assertTrue(report.isFinishing());
    }

    /**
     * Climbs from a text view to the first ancestor with a click listener, because list rows and
     * panel items take clicks on a container rather than on the text; a view that has a listener
     * is returned as it is.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
