/*
 * A single test that counts onFlash calls from a MultipleViewPager. Its adapter reads the page
 * count from a one-element array, so the test can grow the data mid-test. It moves between pages
 * without animation and checks four things: no request before the last page, one request on
 * reaching it, no repeat while the load is pending, and one more request at the new last page
 * after onLoadComplete.
 */
package com.pribevan.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community video pager asks for more videos at its last page, once per load. */
@RunWith(RobolectricTestRunner.class)
public class MultipleViewPagerTest {
    @Test
    public void theLastPageAsksForMoreOnceUntilTheLoadCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleViewPager pager = new MultipleViewPager(activity);
        // An array so the anonymous adapter can read a count that the test changes later.
        int[] count = {3};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count[0];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a bare View that serves as its own key, which isViewFromObject
                // compares by identity.
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int[] asked = {0};
        // the older listeners override onFlash only
        pager.setOnViewPagerFlashListener(new MultipleViewPager.OnViewPagerFlashListener() {
            @Override
            public void onFlash() {
                asked[0]++;
            }
        });
        // Page 1 of 3 is not the last, so no request yet.
        pager.setCurrentItem(1, false);
        assertEquals(0, asked[0]);
        // Page 2 is the last of 3, so it asks once.
        pager.setCurrentItem(2, false);
        assertEquals(1, asked[0]);
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        assertEquals("no second request while loading", 1, asked[0]);

        // Simulates a finished load: the count grows to 5 and the adapter is notified before
        // onLoadComplete, so the last index becomes 4.
        count[0] = 5;
        pager.getAdapter().notifyDataSetChanged();
        pager.onLoadComplete();
        // Page 4 is the new last page, so it asks a second time.
        pager.setCurrentItem(4, false);
        assertEquals(2, asked[0]);
    }
}
