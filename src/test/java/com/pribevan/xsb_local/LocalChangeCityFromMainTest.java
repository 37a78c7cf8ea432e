/*
 * Runs the change-city flow end to end on the main screen. It reuses localTab to open the local
 * tab located in one city, clicks the visible change-city label, and then plays the picker
 * activity by hand. Robolectric only records the intent started for a result, so the test builds
 * the picker from that intent and taps a city there. It then feeds the picker's result back into
 * the main activity and waits for the new city's news and tab name.
 */
package com.pribevan.xsb_local;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.xsb_local.activity.LocalChangeCityActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the main screen: in the local tab (located in 宁波) 切换城市 (showing the city) opens the city picker
 * (area/list); picking 杭州 turns the tab to 杭州 and its districts' news (area/area_list).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalChangeCityFromMainTest {

    /**
     * Clears the static mock location and LocationUtils.newLocation that localTab sets, so the
     * next test does not start with this one's location.
     */
    @After
    public void forget() {
        AMapLocationClient.setMockLocation(null);
        LocationUtils.newLocation = null;
    }

    @Test
    public void pickingAnotherCityTurnsTheLocalTabToIt() throws Exception {
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        View root = main.getWindow().getDecorView();
        click(changeCity(root));
        MainScreen.run(500);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("切换城市 opens the picker for a result", asked);
        Activity picker = Robolectric.buildActivity(LocalChangeCityActivity.class, asked.intent).setup().get();
        View list = picker.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, "杭州") != null);
        click(MainScreen.findText(list, "杭州"));
        // The result code and data come from the picker's own setResult and are delivered as if
        // the picker had finished.
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        MainScreen.until(() -> MainScreen.findText(root, "西湖区湖滨夜市今晚开街") != null);
        assertNotNull(MainScreen.findText(root, "西湖区湖滨夜市今晚开街"));
        assertNotNull("the tab takes the picked city's name", MainScreen.findText(main.tab_container, "杭州"));
    }

    /** the shown 切换城市 of the district's list (it bears the city's name) */
    private static View changeCity(View view) {
        // An invisible view prunes its whole subtree, so a change-city label on a page that is not
        // shown is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Empty text is skipped because the shown label bears the city's name.
        if (view.getId() == R.id.rtv_localChangeCity && ((TextView) view).length() > 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = changeCity(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View view) {
        // Walks up to the nearest clickable ancestor, since the found text view may not handle
        // clicks itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
