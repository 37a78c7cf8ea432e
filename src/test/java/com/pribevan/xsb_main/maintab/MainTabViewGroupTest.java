/*
 * Builds a four-tab bar in Robolectric the way the home screen does, then checks selection, the
 * listener's veto and the unread badge. setUp inflates the group and each tab. It sets each tab's
 * type and colours before initLayout. It adds the tabs in order, so child index equals tab
 * position. It installs a listener that records each position it is asked about, and checks tab 0
 * so every test starts from a known selection.
 */
package com.pribevan.xsb_main.maintab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribevan.xsb_main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs: the tab bar built from main_home_radio_group / main_home_tab (as CreateHomeTab
 * builds it) keeps one tab selected, asks its listener before switching, and shows badges.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabViewGroupTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own group from
     * setUp.
     */
    private MainTabViewGroup group;
    /**
     * Positions the select listener was asked about, in call order. The veto test expects only its
     * click here, so the programmatic check(0) in setUp is not expected to ask the listener.
     */
    private final List<Integer> asked = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        group = (MainTabViewGroup) inflater.inflate(R.layout.main_home_radio_group, null, false);
        String[] names = {"首页", "服务", "发布", "我的"};
        for (int i = 0; i < names.length; i++) {
            // Inflated with the group as parent but not attached, so layout params come from the
            // group; addView then attaches it at index i.
            MainTabView tab = (MainTabView) inflater.inflate(R.layout.main_home_tab, group, false);
            tab.setText(names[i]);
            tab.setTabType(1);
            // Only index 2 becomes image-only when selected; selectedTypeDecidesWhatTheTabShows
            // relies on that to hide its text.
            tab.setTabType_selected(i == 2 ? MainTabView.TYPE_IMAGE_ONLY : 1);
            tab.setTabColor_select(Color.RED);
            tab.setTabColor_default(Color.GRAY);
            // Runs after this tab's type and colour setters, so the layout it builds can use them.
            tab.initLayout(1);
            group.addView(tab);
        }
        // the post tab (index 2) only jumps, it is never selected
        group.setOnTabSelectListener((tab, position) -> {
            asked.add(position);
            // Returning false vetoes the switch, so for position 2 the group keeps whatever tab
            // was checked.
            return position != 2;
        });
        group.check(0);
    }

    @Test
    public void tappingATabSelectsItAlone() {
        // performClick goes through the tab's click handling, so the listener is asked (position 1
        // gives true) before the switch happens.
        group.getChildView(1).performClick();

        assertEquals(1, group.getCheckedPosition());
        assertTrue(group.getChildView(1).isSelected());
        assertFalse(group.getChildView(0).isSelected());
        TextView text = group.getChildView(1).getRtv_TabText();
        assertEquals("服务", text.getText().toString());
        // The selected tab's text takes tabColor_select (RED) and the other tabs keep
        // tabColor_default (GRAY).
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.GRAY, group.getChildView(0).getRtv_TabText().getCurrentTextColor());
    }

    @Test
    public void aTabTheListenerRefusesIsNotSelected() {
        group.getChildView(2).performClick();

        // Exactly one ask, for position 2; the veto leaves position 0 checked.
        assertEquals(List.of(2), asked);
        assertEquals(0, group.getCheckedPosition());
        assertFalse(group.getChildView(2).isSelected());
    }

    @Test
    public void selectedTypeDecidesWhatTheTabShows() {
        // The text is hidden afterwards, so check(2) selects the tab even though the listener
        // would refuse position 2.
        group.check(2);
        MainTabView post = group.getChildView(2);
        assertEquals(View.GONE, post.getRtv_TabText().getVisibility());
        group.check(0);
        // Once deselected, the tab falls back to its default type and shows its text again.
        assertEquals(View.VISIBLE, post.getRtv_TabText().getVisibility());
    }

    @Test
    public void badgeShowsUnreadCountUpTo99() {
        MainTabView mine = group.getChildView(3);
        View point = mine.findViewById(R.id.main_tab_point);
        TextView count = mine.findViewById(R.id.tv_point);

        mine.setPointCount(7);
        assertEquals(View.VISIBLE, point.getVisibility());
        assertEquals("7", count.getText().toString());

        // 150 exceeds 99, so the count is capped at the 99+ text.
        mine.setPointCount(150);
        assertEquals("99+", count.getText().toString());

        // Zero hides the whole badge view instead of showing 0.
        mine.setPointCount(0);
        assertEquals(View.GONE, point.getVisibility());
    }
}
