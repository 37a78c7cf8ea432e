/*
 * Tests GuideActivity on its own, under XSBCoreApplication. The activity is built with
 * Robolectric, and the ViewPager2's inner RecyclerView, reached as its first child, gives each
 * page's view. A click on the last page's image starts MainActivity and finishes the guide, while
 * a click on the first page starts nothing. The looper is idled after paging so the target page's
 * holder exists.
 */
package com.pribevan.xsb_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_splash.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * First start: the guide pages of R.array.guide_icons; a tap on the last page opens the
 * main screen and closes the guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class GuideJobTest {

    @Test
    public void lastGuidePageOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        RecyclerView.Adapter<?> adapter = ((ViewPager2) guide.findViewById(R.id.imagePager)).getAdapter();
        // Three pages, so index 2 is the last.
        assertEquals(3, adapter.getItemCount());

        ((ViewPager2) guide.findViewById(R.id.imagePager)).setCurrentItem(2, false);
        // Idling lays out the pager; without it, the holder for position 2 may not be bound and
        // the lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) ((ViewPager2) guide.findViewById(R.id.imagePager)).getChildAt(0);
        RecyclerView.ViewHolder last = pages.findViewHolderForAdapterPosition(2);
        assertNotNull(last);
        View image = last.itemView.findViewById(R.id.imageView);
        image.performClick();

        // Robolectric records started intents instead of launching them; this reads the next
        // recorded one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.pribevan.xsb_main.MainActivity", next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void earlierGuidePagesDoNotLeave() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) ((ViewPager2) guide.findViewById(R.id.imagePager)).getChildAt(0);
        RecyclerView.ViewHolder first = pages.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        first.itemView.findViewById(R.id.imageView).performClick();
        // No recorded intent: the first page's tap starts nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!guide.isFinishing());
    }
}
