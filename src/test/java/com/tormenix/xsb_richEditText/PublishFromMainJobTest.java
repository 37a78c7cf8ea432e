/*
 * Drives the real main screen under Robolectric to publish a post. After MainScreen.open, the test
 * writes account u3101 and a one-hour session into the shared StubServer and installs that
 * session. It then goes through the third tab to PublishForumActivity and its image-text item to
 * PublishForumImageTextActivity, fills in a title and body, and publishes. Finally it scans the
 * store's bbs_posts rows by title and checks the stored content, creator and that the publisher is
 * finishing.
 */
package com.tormenix.xsb_richEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.activities.PublishForumActivity;
import com.tormenix.xsb_richEditText.activities.PublishForumImageTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * Publishing a post from the main screen: the post tab opens the publish entry, its image-text item the
 * publisher; a titled text post, published, is stored by the backend as its signed-in author's.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFromMainJobTest {

    @Test
    public void postTabPublishesATextPostToTheBackend() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = StubServer.shared();
        Map<String, Object> account = new HashMap<>();
        account.put("id", "u3101");
        account.put("nick_name", "发帖用户");
        server.store().add("accounts", account);
        Map<String, Object> session = new HashMap<>();
        session.put("id", UUID.randomUUID().toString());
        session.put("account_id", "u3101");
        session.put("anonymous", false);
        session.put("expired", System.currentTimeMillis() + 3600_000L);
        // The session is installed before any navigation, so the publish request goes out as
        // u3101.
        XSBCoreApplication.getInstance().setSessionId(server.store().add("sessions", session).toJavaObject(Session.class));

        MainScreen.tab(main, "我的"); // the tab bar is built
        main.tab_container.getChildAt(2).performClick(); // app_nav's third tab, 发布: tabType 2 shows its picture only
        Activity entry = MainScreen.next();
        assertTrue(String.valueOf(entry), entry instanceof PublishForumActivity);
        entry.findViewById(R.id.ll_post_ImageTextForum).performClick();
        Activity publisher = MainScreen.next();
        assertTrue(String.valueOf(publisher), publisher instanceof PublishForumImageTextActivity);

        ((EditText) publisher.findViewById(R.id.et_title)).setText("周末去西溪湿地");
        ((EditText) publisher.findViewById(R.id.arEditText)).setText("芦花开了，人不多。");
        publisher.findViewById(R.id.tvPublish).performClick();
        // Nothing here waits on a callback; run(3000) gives the queued publish time to reach the
        // store before the rows are read.
        MainScreen.run(3000);

        JSONObject stored = null;
        for (Object o : server.store().list("bbs_posts")) {
            // If several rows share this title, the last one is kept.
            if ("周末去西溪湿地".equals(((JSONObject) o).getString("title"))) stored = (JSONObject) o;
        }
        assertNotNull(stored);
        // Uses contains rather than equals, so markup the publisher adds around the body text does
        // not fail the check.
        assertTrue(stored.getString("content"), stored.getString("content").contains("芦花开了，人不多。"));
        // The stored creator is the account whose session was installed above.
        assertEquals("u3101", stored.getString("creatorId"));
        assertTrue(publisher.isFinishing());
    }
}
