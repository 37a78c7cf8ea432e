/*
 * Drives a RefreshLayout under Robolectric with touch gestures and checks three things: the scroll
 * offset, the header's state text, and which DataStuffer callbacks ran. setUp wraps one content
 * view, runs the inflation hook, then adds a header and a recording stuffer. It then lays the
 * layout out at 480x800 and idles the main looper. pull sends one down event, ten even moves and
 * an up event, all with a shared downTime. settle then steps the looper and computeScroll so any
 * scroll animation has finished before the asserts.
 */
package mandy.com.refreshlib.coreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mandy.com.refreshlib.R;
import mandy.com.refreshlib.header.DefaultRefreshHeader;
import mandy.com.refreshlib.interfaces.DataStuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pull to refresh with the refresh layout, as ServiceFragment uses it: header, data stuffer, complete. */
@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {
    private Activity activity;
    private RefreshLayout layout;
    private DefaultRefreshHeader header;
    /**
     * Records each DataStuffer callback in call order; JUnit makes a new instance for every test,
     * so it starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RefreshLayout(activity);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // as when inflated from a layout file: the layout takes its single child as content
        Method finish = View.class.getDeclaredMethod("onFinishInflate");
        finish.setAccessible(true);
        // Reflection is needed because onFinishInflate is protected; it runs after addView so the
        // content child already exists when the layout picks it up.
        finish.invoke(layout);
        header = new DefaultRefreshHeader(R.layout.default_header, 2);
        layout.addHeader(header, 2);
        layout.addDataStuffer(new DataStuffer() {
            @Override
            public void refresh() {
                calls.add("refresh");
            }

            @Override
            public void load() {
                calls.add("load");
            }
        });
        activity.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Measuring and laying out by hand gives the views fixed 480x800 bounds before any gesture
        // is sent.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        // the header's height is taken on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void touch(int action, float y, long downTime) {
        // Every event of one gesture shares downTime so they form a single gesture; x stays at 100
        // so only y changes.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100, y, 0);
        layout.dispatchTouchEvent(e);
        // The pooled event is recycled because nothing keeps it after dispatch.
        e.recycle();
    }

    private void settle() {
        // 100 steps of 16 ms simulate about 1.6 s; computeScroll is called by hand each step to
        // advance any running scroll.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
    }

    private void pull(float distance) {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, down);
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps: for a distance of 400 the moves reach y 140, 180 and so on up to
            // 500, and the up event also lands at 500.
            touch(MotionEvent.ACTION_MOVE, 100 + distance * i / 10, down);
        }
        touch(MotionEvent.ACTION_UP, 100 + distance, down);
    }

    @Test
    public void pullPastTheHeaderRefreshesAndCompleteClosesIt() {
        int headerHeight = header.getHeight();
        assertTrue(headerHeight > 0);
        pull(400);
        // released past the header: it settles open at its height and the data is refreshed
        settle();
        // The header opens above the content, so the settled scrollY is the negative of its
        // height.
        assertEquals(-headerHeight, layout.getScrollY());
        assertEquals(1, calls.size());
        assertEquals("refresh", calls.get(0));
        assertEquals("正在刷新...", header.getStateText().toString());

        boolean[] done = new boolean[1];
        // The test checks the header text right away, but checks the closed scroll and the
        // callback only after the next settle.
        layout.completeRefresh(() -> done[0] = true);
        assertEquals("刷新完成", header.getStateText().toString());
        settle();
        assertEquals(0, layout.getScrollY());
        assertTrue(done[0]);
    }

    @Test
    public void shortPullSpringsBackWithoutRefreshing() {
        // A pull of exactly the header's height is expected to spring back rather than refresh.
        pull(header.getHeight());
        settle();
        assertEquals(0, layout.getScrollY());
        assertTrue(calls.isEmpty());
        assertEquals("下拉刷新", header.getStateText().toString());
    }

    @Test
    public void autoRefreshOpensTheHeaderAndRefreshes() {
        // No touch events at all; autoRefresh alone must open the header and trigger exactly one
        // refresh.
        layout.autoRefresh();
        settle();
        assertEquals(-header.getHeight(), layout.getScrollY());
        assertEquals(1, calls.size());
    }
}
