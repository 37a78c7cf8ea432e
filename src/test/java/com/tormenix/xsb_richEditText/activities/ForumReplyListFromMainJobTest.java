package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J32 from the main screen: the feed's forum post p210 opens its detail; its comment r2101 shows
 * the first of its three replies and 查看全部 3 条回复, which opens ForumReplyListActivity: the
 * comment on top (回复·3) and all its replies, as the backend holds them (bbs_replies).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ForumReplyListFromMainJobTest {

    @Test
    public void aCommentsRepliesOpenInTheReplyList() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "周末去哪儿") != null);
        View row = MainScreen.findText(home, "周末去哪儿");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        View page = detail.getWindow().getDecorView();
        RecyclerView content = detail.findViewById(R.id.xrvContent);
        MainScreen.scrollUntil(content, page, "查看全部 3 条回复");
        View more = MainScreen.findText(page, "查看全部 3 条回复");
        assertNotNull(more);
        assertNotNull(MainScreen.findText(page, "周末人多吗"));

        more.performClick();
        Activity replies = MainScreen.next();
        assertTrue(String.valueOf(replies), replies instanceof ForumReplyListActivity);
        View list = replies.getWindow().getDecorView();
        RecyclerView rows = replies.findViewById(R.id.rv_list);
        for (String text : new String[]{"湘湖边的草坪也不错", "周末人多吗", "上午去人少", "记得带野餐垫"}) {
            MainScreen.until(() -> {
                if (MainScreen.findText(list, text) != null) {
                    return true;
                }
                rows.scrollBy(0, 100); // the rows below the screen are laid out once scrolled to
                return false;
            });
            assertNotNull(text, MainScreen.findText(list, text));
        }
        assertEquals("回复·3", ((TextView) replies.findViewById(R.id.tv_comment)).getText().toString());
    }
}
