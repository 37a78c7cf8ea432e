package com.pribevan.xsb_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pribevan.xsb_service.fragment.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J2: the bottom tabs come from the backend's app_nav/list (main.json's app_nav), and a click on
 * a tab shows that tab's content; the backend's home pop-up (main.json's bullet_frames: a list of
 * articles) shows over the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @Test
    public void tabsFromBackendSwitchContent() throws Exception {
        MainActivity main = MainScreen.open();
        for (String name : new String[]{"首页", "服务", "我的"}) {
            assertNotNull("tab " + name, MainScreen.tab(main, name));
        }
        Fragment home = main.currentShowFragment;
        assertNotNull(home);
        assertEquals(0, main.tab_container.getCheckedPosition());
        MainScreen.until(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View popUp = main.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        assertNotNull(MainScreen.findText(popUp, "今日要闻"));
        MainScreen.until(() -> MainScreen.findText(popUp, "本周末全市将迎来降温") != null);

        MainScreen.tab(main, "服务").performClick();
        MainScreen.run(1000);

        assertEquals(1, main.tab_container.getCheckedPosition());
        assertTrue(main.currentShowFragment instanceof ServiceFragment);
        assertNotSame(home, main.currentShowFragment);
        assertTrue(main.currentShowFragment.isVisible());
        assertTrue(home.isHidden() || !home.isVisible());
    }
}
