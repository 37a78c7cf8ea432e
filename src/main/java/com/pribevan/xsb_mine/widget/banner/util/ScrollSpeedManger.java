/*
 * Makes ViewPager2 page changes animate for a duration chosen by the banner. applyScrollSpeed
 * replaces the layout manager of the pager's inner RecyclerView with an instance of this class. It
 * then uses reflection to point ViewPager2's private layout-manager fields, and those of its
 * page-transformer and scroll-event helpers, at the same object. After that, smooth scrolls
 * through this manager go through smoothScrollToPosition, whose scroller reports
 * Banner.getScrollTime() as its deceleration time.
 */
package com.pribevan.xsb_mine.widget.banner.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.xsb_mine.widget.banner.Banner;

import java.lang.reflect.Field;

/**
 * Description: 定义轮播图切换速度的LayoutManger
 */
public class ScrollSpeedManger extends LinearLayoutManager {
    /**
     * Read on every smooth scroll, so a later change to the banner's scroll time takes effect
     * without reapplying.
     */
    private Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager mLayoutManager) {
        // Only the orientation is copied from the replaced manager; reverse layout is always
        // false.
        super(banner.getContext(), mLayoutManager.getOrientation(), false);
        this.banner = banner;
    }

    public static void applyScrollSpeed(Banner banner) {
        // Times under 100 ms keep the default manager: for example, 50 returns here at once, while
        // 600 goes on to install this one.
        if (banner.getScrollTime() < 100) {
            return;//滚动时长>=100毫秒时才处理
        }

        try {
            ViewPager2 mPager = banner.getViewPager2();
            // Assumes ViewPager2's first child is its RecyclerView; otherwise the cast throws and
            // is caught below.
            RecyclerView recyclerView = (RecyclerView) mPager.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager manger = (LinearLayoutManager) recyclerView.getLayoutManager();
            final ScrollSpeedManger linearLayoutManager = new ScrollSpeedManger(banner, manger);
            recyclerView.setLayoutManager(linearLayoutManager);

            // ViewPager2 keeps its own reference to the layout manager in this private field;
            // overwriting it keeps the pager and the RecyclerView on the same instance.
            Field fieldLayoutManager = ViewPager2.class.getDeclaredField("mLayoutManager");
            fieldLayoutManager.setAccessible(true);
            fieldLayoutManager.set(mPager, linearLayoutManager);

            Field fieldPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            fieldPageTransformerAdapter.setAccessible(true);
            Object object = fieldPageTransformerAdapter.get(mPager);
            // A helper that is null is left alone; only a present one has its manager field
            // patched.
            if (object != null) {
                Class<?> cPageTransformerAdapter = object.getClass();
                Field fieldLayoutManagers = cPageTransformerAdapter.getDeclaredField("mLayoutManager");
                fieldLayoutManagers.setAccessible(true);
                fieldLayoutManagers.set(object, linearLayoutManager);
            }

            // Same patch for the scroll-event helper, which also keeps its own layout-manager
            // reference.
            Field fieldScrollEventAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            fieldScrollEventAdapter.setAccessible(true);
            Object obj = fieldScrollEventAdapter.get(mPager);
            if (obj != null) {
                Class<?> cScrollEventAdapter = obj.getClass();
                Field fieldLayoutManagerss = cScrollEventAdapter.getDeclaredField("mLayoutManager");
                fieldLayoutManagerss.setAccessible(true);
                fieldLayoutManagerss.set(obj, linearLayoutManager);
            }

        } catch (Exception e) {
            // Any reflection or cast failure is printed and swallowed. Steps that already ran stay
            // applied, so the RecyclerView may use the new manager while later fields were never
            // updated.
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, final RecyclerView.State state,
                                       final int position) {
        // Overriding calculateTimeForDeceleration makes the deceleration time ignore the distance
        // dx. With a scroll time of 800, moving one page or three uses the same 800 ms.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return banner.getScrollTime();
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
