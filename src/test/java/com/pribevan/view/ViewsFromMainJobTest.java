package com.pribevan.view;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Part 03's jobs from the main screen: the home feed's load more (XRecyclerView).
 */
@RunWith(RobolectricTestRunner.class)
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

    /** the shown list that holds the home feed */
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
