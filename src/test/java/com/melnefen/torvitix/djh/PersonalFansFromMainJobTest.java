/*
 * Starts TvBackend and rebuilds both network clients, then, without signing in, opens the 大江号
 * feed. From the feed it opens the 南昌发布 author's homepage and, from there, the fans list, checking
 * which names it shows. byId() walks the view tree depth-first and returns the first TextView
 * whose id and text both match. That picks the author name and the 粉丝 label out of views that
 * repeat the same id.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.melnefen.torvitix.djh.activity.PersonalFansActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import stub.server.StubServer;

/**
 * On the main screen's 大江号 tab a tap on an article's author (南昌发布) opens the creator's
 * homepage; its 粉丝 count opens the creator's fans (personal_fans_path → PersonalFansActivity),
 * listed from social.example's users/{id}/follows/fans/20-1: the users dj.json's dj_follows name as
 * following 南昌发布, and not the one 南昌发布 follows itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFansFromMainJobTest {

    /** The view with this id reading text, under root, or null. */
    private static View byId(View root, int id, String text) {
        if (root == null) {
            return null;
        }
        // contentEquals compares with the CharSequence getText returns, which need not be a
        // String.
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The ViewGroup test sits in the loop condition, so a leaf view is never cast and has no
        // children searched.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byId(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void creatorsFansCountListsTheFans() throws Exception {
        // the module's hosts reach the backend through the JVM's host proxy (as DjhPersonalDetailFromMainJobTest)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        // Setting the static field to null drops the ApiManager client built before the proxy was
        // started.
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        // The feed loads asynchronously, so the author's name is polled until a row shows it.
        MainScreen.until(() -> byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布") != null);
        byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布").performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        View page = home.getWindow().getDecorView();
        // The expected count comes from the store, so the check follows whatever dj_users holds
        // for user 501.
        String count = StubServer.shared().store().find("dj_users", 501).getString("fans");
        MainScreen.until(() -> byId(page, R.id.vpo_property_rtv, "粉丝") != null && MainScreen.findText(page, count) != null);
        View fans = byId(page, R.id.vpo_property_rtv, "粉丝");
        // The 粉丝 label itself may carry no listener, so the loop climbs to the nearest ancestor
        // that has one and clicks it.
        while (!fans.hasOnClickListeners()) {
            fans = (View) fans.getParent();
        }
        fans.performClick();
        Activity list = MainScreen.next();
        assertTrue(String.valueOf(list), list instanceof PersonalFansActivity);
        View rows = list.getWindow().getDecorView();
        // The wait is on one fan's name; the other names are then checked at once.
        MainScreen.until(() -> MainScreen.findText(rows, "鄱阳湖观察") != null);
        assertNotNull("lists the fan 九江融媒", MainScreen.findText(rows, "九江融媒"));
        assertNotNull("lists the fan 瓷都晚报", MainScreen.findText(rows, "瓷都晚报"));
        assertNotNull("lists the fan 鄱阳湖观察", MainScreen.findText(rows, "鄱阳湖观察"));
        // Null means no view in the list shows 吉安发布.
        assertNull("not the user 南昌发布 follows", MainScreen.findText(rows, "吉安发布"));
    }
}
