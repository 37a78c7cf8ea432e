/*
 * Plants a fake WeChat package, then opens the app, signs in, opens a home-feed article and shares
 * it through its share panel's 微信 entry. It first waits for the backend's point log to show the
 * share task for this reader. It then reads Robolectric's queue of started intents to check what
 * was handed to WeChat. The test leaves no shared state behind: it deletes the point record from
 * the stub server's store, which all tests share, and resets the static UMeng fields.
 */
package com.pribevan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Sharing an article: on a device with WeChat, a signed-in reader opens an article from the
 * home feed, opens its share panel and taps 微信: the article's title and link are handed to
 * WeChat, and the backend counts the share task (分享新闻) for the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ShareArticleFromMainJobTest {

    @Test
    public void aSharedArticleGoesToWeChatAndCountsTheTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A package record with only its names is enough for the package manager to report
        // com.tencent.mm as installed; it must be installed before the share panel is built.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        // The matched text view may have no click listener of its own, so the row that handles the
        // tap is found through clickable.
        clickable(MainScreen.findText(home, "本周末全市将迎来降温")).performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), "本周末全市将迎来降温") != null);

        detail.findViewById(R.id.itl_bottom_share).performClick();
        // One simulated second lets the share panel's dialog come up before the latest dialog is
        // read.
        MainScreen.run(1000);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertNotNull(panel);
        clickable(MainScreen.findText(panel.getWindow().getDecorView(), "微信")).performClick();
        DataStore store = StubServer.shared().store();
        // The share task is credited asynchronously, so the test polls the store until a log entry
        // for this account and task appears.
        MainScreen.until(() -> !store.query("member_point_log", l -> me.equals(l.getString("account_id")) && "分享新闻".equals(l.getString("task_name"))).isEmpty());
        List<JSONObject> counted = store.query("member_point_log", l -> me.equals(l.getString("account_id")) && "分享新闻".equals(l.getString("task_name")));
        // The store is shared by every test, so the entry is removed after it is read; a later
        // test counting this task starts from none.
        store.remove("member_point_log", counted.get(0).getString("id"));
        assertEquals(3, counted.get(0).getIntValue("in_out_point"));

        Intent sent = shadowOf(app).getNextStartedActivity();
        // Intents other than ACTION_SEND are skipped; once the queue is empty, sent becomes null
        // and the next assertion fails.
        while (sent != null && !Intent.ACTION_SEND.equals(sent.getAction())) {
            sent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("本周末全市将迎来降温", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link is checked only by its ending, the detail path for article f102, so the host
        // part may vary.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/news/detail?id=f102"));

        // the share started UMeng for the process (its init flag, UMengTools' instance): a later test starts afresh
        for (Object[] f : new Object[][]{{com.umeng.commonsdk.UMConfigure.class, "initialized", false}, {com.pribevan.umeng_tools.UMengTools.class, "mInstance", null}}) {
            // Each row holds a class, a static field name and the value to put back, so UMeng
            // starts uninitialised in a later test.
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    /**
     * Walks up the parents and returns the first view with a click listener, or the view itself
     * when it has one.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
