package com.pribevan.xsb_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_service.fragment.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user taps the bottom tab the backend names 服务 (app_nav url /service/home) and the
 * services tab shows the backend's service groups and services (web_link/list, services_edu.json),
 * which its pull-to-refresh loads as the tab opens, and the column's news under their list titles;
 * a tap on a service opens its url (a web link) in the app's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabJobTest {

    @Test
    public void theServicesTabShowsTheBackendsServices() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);

        assertTrue(main.currentShowFragment instanceof ServiceFragment);
        View page = main.currentShowFragment.getView();
        for (String name : new String[]{"政务服务", "公积金", "社保查询", "生活缴费", "办事指南：社保卡申领"}) {
            TextView shown = MainScreen.findText(page, name);
            assertNotNull(name + " shown", shown);
        }

        View service = MainScreen.findText(page, "不动产登记");
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        Activity web = MainScreen.next();
        assertTrue(String.valueOf(web), web instanceof BaseWebActivity);
        assertEquals("https://gov.service.example/sl3", ((BaseWebActivity) web).getWebUrl());
    }
}
