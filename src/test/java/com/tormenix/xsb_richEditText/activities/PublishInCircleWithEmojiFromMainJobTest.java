package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.TvBackend;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.PublishFormattedDraftFromMainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import stub.server.StubServer;

/**
 * A post in a circle from the main screen: in the post tab's image-text publisher the user taps the circle row,
 * the circle picker lists the backend's circles by category, the user picks 跑步打卡 (a circle
 * without labels: picked at once; the editor's toolbar is built again, now with 表情, as the emoji
 * groups came meanwhile). In the body, with the keyboard up, 表情 opens the emoji panel in the
 * keyboard's place and height; a tapped emoji goes into the body. The published post is stored in
 * that circle and category, the emoji as its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishInCircleWithEmojiFromMainJobTest {

    @Test
    public void aPostWithAnEmojiIsPublishedInThePickedCircle() throws Exception {
        TvBackend.start(); // the emoji groups' host (cdn.example) reaches the backend through the test proxy (trusted by the app's client)
        MainActivity main = MainScreen.open();
        // the JVM's default HTTPS host check refuses every host; Android's checks the certificate's names
        javax.net.ssl.HostnameVerifier jvmDefault = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        Display display = ShadowDisplay.getDefaultDisplay();
        int screen = display.getHeight();
        try {
            pickWriteAndPublish(main);
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(jvmDefault);
            shadowOf(display).setHeight(screen);
        }
    }

    private void pickWriteAndPublish(MainActivity main) throws Exception {
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3110", "选圈子的用户");
        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        Activity publisher = MainScreen.next();
        ((EditText) publisher.findViewById(R.id.et_title)).setText("清晨的环湖十公里");
        MainScreen.until(() -> !TextUtils.isEmpty(SPUtil.get().getString("EmojiJsonKey"))); // the emoji groups the publisher asked for

        publisher.findViewById(R.id.llSelectCircles).performClick();
        Intent asked = shadowOf(publisher).peekNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        assertTrue(String.valueOf(picker), picker instanceof SelectCirclesActivity);
        MainScreen.until(() -> MainScreen.findText(picker.getWindow().getDecorView(), "跑步打卡") != null);
        assertNotNull(MainScreen.findText(picker.getWindow().getDecorView(), "兴趣爱好")); // its category's title row
        MainScreen.findText(picker.getWindow().getDecorView(), "跑步打卡").performClick();
        MainScreen.until(picker::isFinishing);
        shadowOf(publisher).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MainScreen.run(1000);

        AREditText body = publisher.findViewById(R.id.arEditText);
        body.performClick();
        body.setText("风不大，配速还行。");
        body.setSelection(body.length());
        keyboardRises(300);
        PublishFormattedDraftFromMainJobTest.tool(publisher, "表情").performClick();
        View panel = publisher.findViewById(R.id.mEmojiPanelContainer);
        MainScreen.until(() -> emojis(panel) != null);
        assertEquals("the panel takes the keyboard's height", 300, panel.getHeight());
        emojis(panel).getChildAt(0).performClick(); // [微笑]
        assertEquals(1, body.getText().getSpans(0, body.length(), ImageSpan.class).length);

        publisher.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(publisher::isFinishing);
        JSONObject post = null;
        for (Object o : server.store().list("bbs_posts")) {
            if ("清晨的环湖十公里".equals(((JSONObject) o).getString("title"))) post = (JSONObject) o;
        }
        assertNotNull(post);
        assertEquals("31", post.getString("subjectId"));
        assertEquals("12", post.getString("categoryId"));
        String content = post.getString("content");
        assertTrue(content, content.contains("风不大，配速还行。") && content.contains("<img src=\"http://127.0.0.1:18080/files/forum_cover.png\""));
    }

    /** the label choice of a circle with labels (家里的饭菜) open when the circle picker is recreated (a rotation): no crash, the rebuilt choice closes */
    @Test
    public void theLabelChoiceClosesWhenTheCirclePickerIsRecreated() throws Exception {
        MainActivity main = MainScreen.open();
        ForumPostActionsFromMainJobTest.logIn("u3111", "选标签的用户");
        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        MainScreen.next().findViewById(R.id.llSelectCircles).performClick();
        ActivityController<SelectCirclesActivity> picker = Robolectric.buildActivity(SelectCirclesActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View page = picker.get().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "家里的饭菜") != null);
        MainScreen.findText(page, "家里的饭菜").performClick();
        MainScreen.until(() -> picker.get().getSupportFragmentManager().findFragmentByTag("TagSelectDialog") != null);
        picker.recreate();
        MainScreen.run(500);
        assertNull(picker.get().getSupportFragmentManager().findFragmentByTag("TagSelectDialog"));
    }

    /**
     * The keyboard rises: the screen's visible part loses its height and the system lays every
     * window out again (the publisher measures the keyboard from what stays visible).
     */
    @SuppressWarnings("unchecked")
    private static void keyboardRises(int height) throws Exception {
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setHeight(display.getHeight() - height);
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        for (View root : new ArrayList<>((List<View>) windows.getClass().getMethod("getWindowViews").invoke(windows))) {
            root.requestLayout();
        }
        MainScreen.run(500);
    }

    /** the emoji page the panel shows, once it is laid out */
    private static RecyclerView emojis(View root) {
        if (root instanceof RecyclerView && root.getId() == R.id.rteEmojiPanelGridView && ((RecyclerView) root).getChildCount() > 0) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = emojis(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
