package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melnefen.torvitix.djh.activity.editer.EditerSetCoverActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.StubServer;

/**
 * An article's cover: on the 大江号 tab a signed-in user writes an article (发布 → 写文章) and taps
 * 下一步. The cover step (EditerSetCoverActivity) shows the article's title, the writer's name and
 * 设置封面 (no cover yet); its 存草稿 keeps the article as the user's draft (sblog/manage/news/drafts)
 * and closes the cover step and the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class DjArticleCoverFromMainJobTest {

    @Test
    public void theCoverStepShowsTheArticleAndKeepsItAsADraft() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        String title = "八一广场的灯光 " + System.nanoTime();
        Activity editor = DjPublishArticleFromMainJobTest.editor(main, title, "夜里的广场很亮。");
        MainScreen.findText(editor.getWindow().getDecorView(), "下一步").performClick();
        Activity cover = MainScreen.next();
        assertTrue(String.valueOf(cover), cover instanceof EditerSetCoverActivity);
        assertEquals(title, text(cover, R.id.column_item_title_id));
        assertEquals(XSBCoreApplication.getInstance().getAccount().nick_name, text(cover, R.id.column_item_noimg_read_id));
        assertEquals("设置封面", text(cover, R.id.column_img_right_vedio_id));

        MainScreen.findText(cover.getWindow().getDecorView(), "存草稿").performClick();
        MainScreen.until(editor::isFinishing);
        assertTrue("存草稿 closes the cover step", cover.isFinishing());
        assertTrue("and the editor", editor.isFinishing());
        List<JSONObject> kept = StubServer.shared().store().query("dj_drafts", d -> title.equals(d.getString("title")));
        assertEquals("the backend keeps the draft", 1, kept.size());
        assertEquals(String.valueOf(XSBCoreApplication.getInstance().getAccount().id), kept.get(0).getString("user_id"));
        assertEquals("夜里的广场很亮。", kept.get(0).getString("content"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
