package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb.loginregister.activity.SwitchActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.passport.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The Mine tab's settings offer 区县漫游 once the sister sites are synced (tenant/list, on the
 * settings' first visit); it opens the site switch, which lists the sites the backend allows
 * roaming to; picking 南昌站 and confirming switches the app to tenant 2 (after its version,
 * app_version/getLatest) and reopens the main screen on it; switching back to 赣江新闻 reopens it on
 * tenant 1.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchTenantFromMainJobTest {

    private static View tappable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void pickingASisterSiteSwitchesTheApp() throws Exception {
        forgetSwitchObservers();
        MainActivity main = MainScreen.open();
        // the settings screen reads the home config the main screen keeps once the backend answers
        MainScreen.until(() -> !TextUtils.isEmpty(SPUtil.get().getString("homeConfigJson")));
        MainScreen.tab(main, "我的").performClick();
        MainScreen.run(1000);
        View mine = main.currentShowFragment.getView();
        // the first visit of the settings syncs the sister sites (tenant/list) ...
        mine.findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
        Activity settings = MainScreen.next();
        assertNull(MainScreen.findText(settings.getWindow().getDecorView(), "区县漫游"));
        MainScreen.until(() -> !SharedPreferencesUtil.getInstance().getString("tenant_list_cache").isEmpty());
        settings.finish();
        MainScreen.run(1000);
        // ... so the next one offers 区县漫游, which opens the site switch
        Activity switchScreen = openSwitch(main);
        View sites = switchScreen.findViewById(R.id.las_list_rv);
        MainScreen.until(() -> MainScreen.findText(sites, "九江站") != null);
        assertNotNull(MainScreen.findText(sites, "赣江新闻"));
        assertNull(MainScreen.findText(sites, "景德镇站")); // roaming_switch 0

        MainActivity nanchang = pick(main, switchScreen, "南昌站");
        assertEquals("2", XSBCoreApplication.getInstance().getTENANT_ID());
        assertEquals("1", SharedPreferencesUtil.getInstance().getString("switch_tenant_last_id"));

        // and back to the first site (its version: app_version/getLatest of tenant 1)
        pick(nanchang, openSwitch(nanchang), "赣江新闻");
        assertEquals("1", XSBCoreApplication.getInstance().getTENANT_ID());
    }

    /** The bus is one per process: forgets the switch channels' observers of earlier tests' screens (before the main screen opens). */
    public static void forgetSwitchObservers() throws Exception {
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        for (String key : new String[]{"switch_tenant", "switch_tenant_immediately", "switch_tag"}) {
            ((Map<?, ?>) bus.get(LiveEventBusCore.get())).remove(key);
        }
    }

    /** Switches the app to the site as a user does (the settings' first visit syncs the sites, the next one's 区县漫游 lists them); the reopened main screen returned. */
    public static MainActivity switchTo(MainActivity main, String site) throws Exception {
        MainScreen.until(() -> !TextUtils.isEmpty(SPUtil.get().getString("homeConfigJson")));
        MainScreen.tab(main, "我的").performClick();
        MainScreen.run(1000);
        main.currentShowFragment.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
        Activity settings = MainScreen.next();
        MainScreen.until(() -> !SharedPreferencesUtil.getInstance().getString("tenant_list_cache").isEmpty());
        settings.finish();
        MainScreen.run(1000);
        return pick(main, openSwitch(main), site);
    }

    /** the Mine tab's settings, their 区县漫游: the site switch */
    private static Activity openSwitch(MainActivity main) throws Exception {
        if (main.currentShowFragment == null || main.currentShowFragment.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one) == null) {
            MainScreen.tab(main, "我的").performClick();
            MainScreen.run(1000);
        }
        main.currentShowFragment.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
        View screen = MainScreen.next().getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(screen, "区县漫游") != null);
        ((View) MainScreen.findText(screen, "区县漫游").getParent()).performClick();
        Activity switchScreen = MainScreen.next();
        assertTrue(switchScreen instanceof SwitchActivity);
        return switchScreen;
    }

    /** picks the site and confirms: the main screen closes and reopens (on the site), the reopened one returned */
    private static MainActivity pick(MainActivity main, Activity switchScreen, String site) throws Exception {
        View sites = switchScreen.findViewById(R.id.las_list_rv);
        MainScreen.until(() -> MainScreen.findText(sites, site) != null);
        tappable(MainScreen.findText(sites, site)).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.lad_message_tv)).getText().toString().contains("【" + site + "】"));
        confirm.findViewById(R.id.positive_button).performClick();
        assertTrue(switchScreen.isFinishing());
        MainScreen.until(main::isFinishing);
        Intent reopened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        return (MainActivity) MainScreen.next();
    }
}
