package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.StubServer;

/**
 * The editor's menus and its draft: on the 大江号 tab a signed-in user opens 发布 → 写文章, writes a
 * title and a line, opens the emoji menu (表情) and taps the first emoji: it goes into the text. 存草稿
 * keeps the draft (the title bar says 草稿已保存); a second 存草稿 after more writing changes that same
 * draft (the editor keeps the id the server gave).
 */
@RunWith(RobolectricTestRunner.class)
public class DjEditorEmojiDraftFromMainJobTest {

    @Test
    public void anEmojiFromTheMenuGoesIntoTheDraftTheEditorKeeps() throws Exception {
        MainActivity main = DjPublishArticleFromMainJobTest.channel();
        String title = "梅岭的云海 " + System.nanoTime();
        Activity editor = DjPublishArticleFromMainJobTest.editor(main, title, "山顶的云很厚");
        editor.findViewById(R.id.bq).performClick();
        MainScreen.until(() -> grid(editor.findViewById(R.id.vp_grid_view)) != null);
        GridView grid = grid(editor.findViewById(R.id.vp_grid_view));
        assertNotNull("the emoji menu shows its emoji", grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue("the emoji goes into the text", MainScreen.findText(editor.getWindow().getDecorView(), "山顶的云很厚").getText().toString().contains("\uD83D\uDE01"));

        MainScreen.findText(editor.getWindow().getDecorView(), "存草稿").performClick();
        MainScreen.until(() -> MainScreen.findText(editor.getWindow().getDecorView(), "草稿已保存") != null);
        assertNotNull("the title bar says the draft is kept", MainScreen.findText(editor.getWindow().getDecorView(), "草稿已保存"));
        assertTrue(drafts(title).get(0).getString("content").contains("\uD83D\uDE01"));

        MainScreen.findText(editor.getWindow().getDecorView(), "山顶的云很厚").append("，像海一样");
        MainScreen.findText(editor.getWindow().getDecorView(), "存草稿").performClick();
        MainScreen.until(() -> drafts(title).get(0).getString("content").contains("像海一样"));
        assertEquals("the second save changes the same draft", 1, drafts(title).size());
        assertTrue(drafts(title).get(0).getString("content").contains("像海一样"));
    }

    private static List<JSONObject> drafts(String title) {
        try {
            return StubServer.shared().store().query("dj_drafts", d -> title.equals(d.getString("title")));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The emoji page the menu's pager shows, once it is laid out. */
    private static GridView grid(View root) {
        if (root instanceof GridView && ((GridView) root).getChildCount() > 0) {
            return (GridView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
