package com.pribevan.widget.underFloor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClient;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_local.LocalNewsFromMainJobTest;
import com.pribevan.xsb_main.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * The home feed's second floor (二楼): with the floor switched on in the backend (minus1floor/config),
 * a long pull down on the home feed opens it, showing the floor's own articles (minus1floor/article_list);
 * its rows lie on the screen (the floor's content holds them) with the page moved off below them, a row opens
 * its article, and its way back to the home page closes it. The 本地 tab's floor does the same.
 */
@RunWith(RobolectricTestRunner.class)
public class UnderFloorFromMainJobTest {

    @Before
    public void floorOn() throws Exception {
        StubServer.shared().store().object("minus1floor_config").put("open", true);
    }

    @After
    public void floorOff() throws Exception {
        StubServer.shared().store().object("minus1floor_config").put("open", false);
        AMapLocationClient.setMockLocation(null);
        LocationUtils.newLocation = null;
    }

    @Test
    public void aLongPullOnTheHomeFeedOpensTheSecondFloor() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.until(() -> MainScreen.findText(main.getWindow().getDecorView(), "本周末全市将迎来降温") != null);
        secondFloor(main, "城市晚报：地铁新线今日开通");
    }

    @Test
    public void aLongPullOnTheLocalTabOpensItsSecondFloor() throws Exception {
        secondFloor(LocalNewsFromMainJobTest.localTab(), "海曙区月湖夜游线路开放");
    }

    /** A floor opened at once (openNow, with no page linked below it) closes by 回到首页 too: the tab bar comes back. */
    @Test
    public void aFloorOpenedAtOnceClosesByItsWayBack() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.until(() -> MainScreen.findText(main.getWindow().getDecorView(), "本周末全市将迎来降温") != null);
        NewsUnderFloorView floor = null;
        for (View v = list(MainScreen.findText(main.getWindow().getDecorView(), "城市晚报：地铁新线今日开通")); floor == null; v = (View) v.getParent()) {
            floor = find(v, NewsUnderFloorView.class);
        }
        floor.openNow(null);
        assertEquals(View.GONE, main.tab_container.getVisibility());
        floor.findViewById(com.pribevan.xsb_news.R.id.bottomToMain).performClick();
        NewsUnderFloorView open = floor;
        MainScreen.until(() -> open.getOpenStatus() == 0);
        assertEquals(0, floor.getOpenStatus());
        assertEquals("the tab bar comes back", View.VISIBLE, main.tab_container.getVisibility());
    }

    /** pulls the feed down from its row named title: the floor of that feed's page opens, and closes again */
    private static void secondFloor(MainActivity main, String title) throws Exception {
        View home = main.getWindow().getDecorView();
        // the finger goes down on the first article and drags 400 px down
        XRecyclerView feed = (XRecyclerView) list(MainScreen.findText(home, title));
        NewsUnderFloorView floor = null;
        for (View v = feed; floor == null; v = (View) v.getParent()) {
            floor = find(v, NewsUnderFloorView.class);
        }
        assertTrue(floor.getHasUnderFloorData());
        int[] at = new int[2];
        MainScreen.findText(feed, title).getLocationInWindow(at);
        float x = at[0] + 10, y = at[1] + 5;
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        assertNotNull(MainScreen.findText(feed, "松手进入新闻二楼"));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 400, 0));
        NewsUnderFloorView open = floor;
        MainScreen.until(() -> open.isOpened() && MainScreen.findText(open, "二楼看点：老城墙夜景灯光秀开演") != null);
        assertTrue(floor.isOpened());
        assertNotNull(MainScreen.findText(floor, "二楼看点：湿地公园候鸟到访"));
        View row = MainScreen.findText(floor, "二楼看点：老城墙夜景灯光秀开演");
        row.getLocationInWindow(at);
        assertTrue("the floor's rows lie on the screen", at[1] > 0 && at[1] < home.getHeight());
        feed.getLocationInWindow(at);
        assertTrue("the page (flNewsVp) moves off below the floor", at[1] >= home.getHeight());
        assertEquals("the tab bar gives way to 回到首页", View.GONE, main.tab_container.getVisibility());
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick(); // a row opens its article
        Activity article = MainScreen.next();
        MainScreen.until(() -> MainScreen.findText(article.getWindow().getDecorView(), "城市晚报") != null);
        assertNotNull(MainScreen.findText(article.getWindow().getDecorView(), "城市晚报"));
        article.finish();
        // back to the home page: the floor closes
        floor.findViewById(com.pribevan.xsb_news.R.id.bottomToMain).performClick();
        MainScreen.until(() -> open.getOpenStatus() == 0);
        assertEquals(0, floor.getOpenStatus());
    }

    private static View list(View v) {
        while (v != null && !(v instanceof XRecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
