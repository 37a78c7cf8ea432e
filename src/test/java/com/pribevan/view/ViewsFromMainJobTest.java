package com.pribevan.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribevan.view.textImg.TextWithImage;
import com.pribevan.view.textImg.TextWithImageAdapter;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * The shared views from the main screen: the home feed's load more and pull to refresh (XRecyclerView),
 * and TextWithImage's picture views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ViewsFromMainJobTest {

    /** The home feed pages on as it is scrolled to its end. */
    @Test
    public void theHomeFeedLoadsMoreAtItsEnd() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        XRecyclerView feed = feed(home);
        assertNotNull(feed);
        // the first page holds ten; the end of the list asks for the next
        MainScreen.until(() -> {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return MainScreen.findText(feed, "健康义诊走进社区") != null;
        });
        assertNotNull(MainScreen.findText(feed, "健康义诊走进社区"));
    }

    /** A pull down on the home feed reloads its channel: an article the backend got since shows. */
    @Test
    public void aPullOnTheHomeFeedReloadsItsChannel() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        XRecyclerView feed = feed(home);
        DataStore store = StubServer.shared().store();
        Map<String, Object> news = new HashMap<>();
        news.put("id", "f199");
        news.put("title", "跨江大桥今晚合龙");
        news.put("list_title", "跨江大桥今晚合龙");
        news.put("channel_id", "c1");
        news.put("sort_number", "2000");
        news.put("list_type", 1);
        news.put("doc_type", 1);
        news.put("url", "/news/detail?id=f199");
        store.add("articles", news);
        try {
            // the finger goes down on the first article and drags 300 px down
            int[] at = new int[2];
            MainScreen.findText(feed, "城市晚报：地铁新线今日开通").getLocationInWindow(at);
            float x = at[0] + 10, y = at[1] + 5;
            long t = SystemClock.uptimeMillis();
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) {
                main.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 15, 0));
            }
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 300, 0));
            MainScreen.until(() -> MainScreen.findText(feed, "正在刷新") != null && MainScreen.findText(feed, "跨江大桥今晚合龙") != null);
            assertNotNull(MainScreen.findText(feed, "正在刷新"));
            assertNotNull(MainScreen.findText(feed, "跨江大桥今晚合龙"));
        } finally {
            store.remove("articles", "f199");
        }
    }

    /** the shown list that holds the home feed */
    /** A TextWithImage picture view reused for an item without a picture drops the picture it showed and its tap. */
    @Test
    public void aReusedPictureViewWithoutAPictureShowsNone() throws Exception {
        MainActivity main = MainScreen.open();
        TextWithImage row = new TextWithImage(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(row, 300, 200);
        row.setOnClickListener((image, url) -> Unit.INSTANCE);
        row.setData(null, Collections.singletonList("http://127.0.0.1:18080/files/xishan1.jpg"), -1);
        MainScreen.until(() -> row.getChildCount() == 1 && ((ImageView) row.getChildAt(0)).getDrawable() != null);
        ImageView picture = (ImageView) row.getChildAt(0);
        assertTrue(picture.hasOnClickListeners());

        row.setData(null, null, TextWithImageAdapter.Companion.getIMAGE());
        MainScreen.run(500);
        assertSame("the view is reused", picture, row.getChildAt(0));
        assertNull("the old picture is gone", picture.getDrawable());
        assertFalse("the old tap is gone", picture.hasOnClickListeners());
    }

    private static XRecyclerView feed(View view) {
        if (view instanceof XRecyclerView && view.isShown() && MainScreen.findText(view, "本周末全市将迎来降温") != null) {
            return (XRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                XRecyclerView found = feed(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
