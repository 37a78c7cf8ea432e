package com.pribevan.subordinate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pribevan.subordinate.activity.SubordinateChangeActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The subordinate areas switch from the main screen: the bottom tab the backend names 一点号 (app_nav
 * url /news/subordinate) asks a new user to choose (点我选择); the switch (SubordinateChangeActivity,
 * area/list) takes 杭州 (area/update) and the tab shows its districts' news (area/nav); the list's
 * 切换单位 opens the switch again, and 宁波 turns the tab to 宁波's news.
 */
@RunWith(RobolectricTestRunner.class)
public class SubordinateFromMainJobTest {

    @Test
    public void choosingAnAreaTurnsTheTabToItsNews() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "一点号").performClick();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "点我选择") != null);
        choose(main, MainScreen.findText(root, "点我选择"), "杭州");
        MainScreen.until(() -> MainScreen.findText(root, "西湖区湖滨夜市今晚开街") != null);
        assertNotNull(MainScreen.findText(root, "西湖区湖滨夜市今晚开街"));

        choose(main, MainScreen.findText(root, "切换单位"), "宁波");
        MainScreen.until(() -> MainScreen.findText(root, "海曙区月湖夜游线路开放") != null);
        assertNotNull(MainScreen.findText(root, "海曙区月湖夜游线路开放"));
        assertNull(MainScreen.findText(root, "西湖区湖滨夜市今晚开街"));
        assertNotNull("the tab takes the area's name", MainScreen.findText(main.tab_container, "宁波"));
    }

    /** taps the button that opens the switch, and in the switch the area */
    private static void choose(MainActivity main, View button, String area) throws Exception {
        click(button);
        MainScreen.run(500);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the switch opens for a result", asked);
        Activity picker = Robolectric.buildActivity(SubordinateChangeActivity.class, asked.intent).setup().get();
        View list = picker.findViewById(R.id.xrv_data);
        MainScreen.until(() -> MainScreen.findText(list, area) != null);
        click(MainScreen.findText(list, area));
        MainScreen.until(picker::isFinishing);
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
