package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * A forum post's detail from the main screen: the home feed shows a forum post of the backend (bbs_posts p210);
 * a tap on its row opens ForumDetailActivity with the post's id, which shows the post as stored
 * (its author, its body in the page's web view) and its reply; a signed-in reader's like from
 * the bottom bar is counted by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumDetailJobTest {

    @Test
    public void aForumPostInTheFeedOpensItsDetail() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = logIn();
        JSONObject post = server.store().find("bbs_posts", "p210");
        String author = server.store().find("accounts", post.getString("creatorId")).getString("nick_name");

        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, post.getString("title")) != null);
        View row = MainScreen.findText(home, post.getString("title"));
        assertNotNull(row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        assertEquals("p210", JumpUtils.getString("id", detail.getIntent()));
        View page = detail.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, author) != null);
        assertEquals(author, ((TextView) detail.findViewById(R.id.tv_author)).getText().toString());
        WebView body = (WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.web_view)).getView();
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("推荐几个适合带娃的公园"));

        // the reader likes it from the bottom bar: the backend counts the reader's like
        long likes = post.getLongValue("zanNum");
        detail.findViewById(R.id.detail_bottom).findViewById(R.id.menu_prised).performClick();
        MainScreen.until(() -> post.getLongValue("zanNum") == likes + 1);
        assertEquals(likes + 1, post.getLongValue("zanNum"));
        assertEquals(1, server.store().query("bbs_post_zans", z -> "u3201".equals(z.getString("account_id"))).size());

        // below the post, its reply
        RecyclerView list = detail.findViewById(R.id.xrvContent);
        list.scrollBy(0, 2000);
        MainScreen.until(() -> MainScreen.findText(page, "湘湖边的草坪也不错") != null);
        assertNotNull(MainScreen.findText(page, "湘湖边的草坪也不错"));
    }

    /** a signed-in reader: the backend's session of account u3201, and the app's account */
    static StubServer logIn() throws Exception {
        StubServer server = StubServer.shared();
        Map<String, Object> account = new HashMap<>();
        account.put("id", "u3201");
        account.put("nick_name", "读帖用户");
        server.store().add("accounts", account);
        Map<String, Object> session = new HashMap<>();
        session.put("id", UUID.randomUUID().toString());
        session.put("account_id", "u3201");
        session.put("anonymous", false);
        session.put("expired", System.currentTimeMillis() + 3600_000L);
        XSBCoreApplication.getInstance().setSessionId(server.store().add("sessions", session).toJavaObject(Session.class));
        Account me = new Account();
        me.id = "u3201";
        me.nick_name = "读帖用户";
        XSBCoreApplication.getInstance().setAccount(me);
        return server;
    }
}
