package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * J31 from the main screen: in the post tab's image-text publisher the user taps the circle row,
 * the circle picker lists the backend's circles by category, the user picks 跑步打卡 (a circle
 * without labels: picked at once), and the published post is stored in that circle and category.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishInCircleFromMainJobTest {

    @Test
    public void aPostIsPublishedInThePickedCircle() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u3110", "选圈子的用户");
        MainScreen.tab(main, "我的");
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_ImageTextForum).performClick();
        Activity publisher = MainScreen.next();
        ((EditText) publisher.findViewById(R.id.et_title)).setText("清晨的环湖十公里");
        ((EditText) publisher.findViewById(R.id.arEditText)).setText("风不大，配速还行。");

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

        publisher.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(publisher::isFinishing);
        JSONObject post = null;
        for (Object o : server.store().list("bbs_posts")) {
            if ("清晨的环湖十公里".equals(((JSONObject) o).getString("title"))) post = (JSONObject) o;
        }
        assertNotNull(post);
        assertEquals("31", post.getString("subjectId"));
        assertEquals("12", post.getString("categoryId"));
    }
}
