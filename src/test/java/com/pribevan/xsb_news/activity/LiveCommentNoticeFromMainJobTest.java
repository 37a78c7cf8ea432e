package com.pribevan.xsb_news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Live comments from the main screen: a signed-in reader opens the 体育 channel's live (lv1) and writes a
 * comment in its input box (live/original/comment, sent by its 发送): the backend keeps it for the live's onair_id
 * and the 评论 tab lists it. Another reader's reply to it comes as a notice: the notice button
 * opens the notice list (live/original/notice/list), which shows the comment with its reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the live's pages (its comments) get no height under its player and buttons
public class LiveCommentNoticeFromMainJobTest {

    @Test
    public void aLiveCommentIsListedAndAReplyToItShowsInTheNotices() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市马拉松现场直播") != null);
        View item = MainScreen.findText(home, "城市马拉松现场直播");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        NewsDetailLiveActivity live = (NewsDetailLiveActivity) MainScreen.next();
        View root = live.getWindow().getDecorView();
        MainScreen.until(() -> live.response != null);

        live.findViewById(R.id.rtv_bottom_comment).performClick();
        MainScreen.run(500);
        ((EditText) live.inputFragment.findViewById(R.id.edt_content)).setText("冲刺阶段加油！");
        View box = live.inputFragment.getWindow().getDecorView();
        assertTrue("its emoji and voice buttons", box.findViewById(R.id.imgOpenEmoji).getHeight() > 0 && box.findViewById(R.id.imgOpenVoice).getHeight() > 0);
        MainScreen.findText(box, "发送").performClick();
        Predicate<JSONObject> mine = c -> me.equals(c.getString("account_id")) && "oa1".equals(c.getString("onair_id"))
                && Html.fromHtml(c.getString("content"), 0).toString().trim().equals("冲刺阶段加油！");
        MainScreen.until(() -> !store.query("onair_comments", mine).isEmpty());
        List<JSONObject> sent = store.query("onair_comments", mine);
        String asked = sent.get(0).getString("id");
        Map<String, Object> reply = new HashMap<>();
        reply.put("onair_id", "oa1");
        reply.put("account_id", "u1001");
        reply.put("content", "终点见！");
        reply.put("parent_comment_id", asked);
        reply.put("sort_number", sent.get(0).getLongValue("sort_number") + 1);
        String replied = store.add("onair_comments", reply).getString("id");
        try {
            assertEquals(1, sent.size());
            MainScreen.findText(root, "评论").performClick();
            MainScreen.until(() -> MainScreen.findText(root, "冲刺阶段加油！") != null);
            assertNotNull(MainScreen.findText(root, "冲刺阶段加油！"));

            live.itl_msgNotify.performClick();
            MainScreen.run(500);
            Dialog notices = ShadowDialog.getLatestDialog();
            View list = notices.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(list, "终点见！") != null);
            assertNotNull(MainScreen.findText(list, "冲刺阶段加油！"));
            notices.dismiss();
            live.finish();
            MainScreen.run(500);
        } finally {
            store.remove("onair_comments", replied);
            store.remove("onair_comments", asked);
        }
    }
}
