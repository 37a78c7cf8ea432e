package com.tormenix.xsb_richEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.TvBackend;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity;
import com.tormenix.xsb_richEditText.activities.ForumPostActionsFromMainJobTest;
import com.tormenix.xsb_richEditText.activities.PublishForumImageTextActivity;
import com.tormenix.xsb_richEditText.widget.ForumTopicEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import javax.net.ssl.HttpsURLConnection;

import stub.server.StubServer;

/**
 * A formatted draft from the main screen: in the post tab's image-text publisher a user bolds two words and makes
 * three a link with the editor's toolbar, adds a topic, and keeps the post as a draft (存草稿). The
 * draft's detail route reopens it in the publisher as written (its toolbar now with 表情: the emoji
 * groups came while the first editor was open); published from there, the same post is shown, and
 * its detail shows the bold words and the link.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFormattedDraftFromMainJobTest {

    @Test
    public void aFormattedDraftReopensAsWrittenAndIsPublished() throws Exception {
        TvBackend.start(); // the emoji groups' host (cdn.example) reaches the backend through the test proxy (trusted by the app's client)
        MainActivity main = MainScreen.open();
        // the JVM's default HTTPS host check refuses every host; Android's checks the certificate's names
        javax.net.ssl.HostnameVerifier jvmDefault = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        try {
            writeKeepAndPublish(main);
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(jvmDefault);
        }
    }

    private void writeKeepAndPublish(MainActivity main) throws Exception {
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3107", "写草稿的用户");
        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        Activity editor = MainScreen.next();
        String title = "西溪湿地的芦花 " + System.nanoTime();
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        AREditText body = editor.findViewById(R.id.arEditText);
        body.performClick();
        body.setText("芦花开了，人不多。");
        body.setSelection(0, 2);
        tool(editor, "加粗").performClick();
        body.setSelection(5, 8);
        tool(editor, "链接").performClick();
        AlertDialog link = ShadowAlertDialog.getLatestAlertDialog();
        editText(link.getWindow().getDecorView()).setText("xixi.example/guide");
        link.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainScreen.run(200); // the dialog hands its button on through its handler
        editor.findViewById(R.id.llSelectTopic).performClick();
        ((ForumTopicEditor) editor.findViewById(R.id.topicEditor)).getMBinding().editText.append("西溪湿地");

        editor.findViewById(R.id.tvDraft).performClick();
        MainScreen.until(editor::isFinishing);
        JSONObject draft = post(server, title);
        assertEquals(100, draft.getIntValue("auditStatus"));
        String written = "<b>芦花</b>开了，<a href=\"http://xixi.example/guide\">人不多</a>。";
        assertTrue(draft.getString("content"), draft.getString("content").contains(written));
        assertEquals("西溪湿地", draft.getString("topicTitleList"));

        // the draft's detail route opens it in its publisher
        JumpUtils.activityJump(main, "/forum/detail?id=" + draft.getString("id"));
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        MainScreen.until(detail::isFinishing);
        Activity reopened = MainScreen.next();
        assertTrue(String.valueOf(reopened), reopened instanceof PublishForumImageTextActivity);
        EditText reopenedTitle = reopened.findViewById(R.id.et_title);
        MainScreen.until(() -> title.equals(reopenedTitle.getText().toString()));
        Spanned text = ((AREditText) reopened.findViewById(R.id.arEditText)).getText();
        assertEquals("芦花开了，人不多。", text.toString());
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals("芦花", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
        URLSpan url = text.getSpans(0, text.length(), URLSpan.class)[0];
        assertEquals("http://xixi.example/guide", url.getURL());
        assertEquals("人不多", text.subSequence(text.getSpanStart(url), text.getSpanEnd(url)).toString());
        assertEquals("#西溪湿地 ", ((ForumTopicEditor) reopened.findViewById(R.id.topicEditor)).getMBinding().editText.getText().toString());
        // the emoji groups came while the first editor was open: this one's toolbar has 表情
        tool(reopened, "表情");

        reopened.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(reopened::isFinishing);
        JSONObject published = post(server, title);
        assertEquals(draft.getString("id"), published.getString("id"));
        assertEquals(1, published.getIntValue("auditStatus"));
        JumpUtils.activityJump(main, "/forum/detail?id=" + published.getString("id"));
        Activity shown = MainScreen.next();
        MainScreen.until(() -> shown.findViewById(R.id.web_view) != null);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) shown.findViewById(R.id.web_view)).getView();
        MainScreen.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(written));
    }

    /** the only post with this title the backend holds */
    private static JSONObject post(StubServer server, String title) {
        JSONObject found = null;
        for (Object o : server.store().list("bbs_posts")) {
            if (title.equals(((JSONObject) o).getString("title"))) {
                assertEquals("one post with this title", null, found);
                found = (JSONObject) o;
            }
        }
        assertNotNull(found);
        return found;
    }

    /** the editor toolbar's button with this label */
    public static View tool(Activity editor, String label) {
        View button = labelled(editor.findViewById(R.id.mToolbar), label);
        assertNotNull(label, button);
        return button;
    }

    private static View labelled(View view, String label) {
        if (label.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
