package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.djh.activity.search.DjhFusionSearchActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The search icon of the main screen's 大江号 tab opens the fused search (djh_fusion_search →
 * DjhFusionSearchActivity). A typed word searched from the keyboard lists, on its 综合 page, the
 * dj.json articles whose title holds the word (search/70) and, in the header, the creators whose
 * name holds it (search/7), and not the others. Its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DjFusionSearchFromMainJobTest {

    /** The user 南昌发布 in the 综合 page's user header (its list, R.id.rv), or null. */
    private static View user(View page) {
        View users = page.findViewById(R.id.rv);
        return users == null ? null : MainScreen.findText(users, "南昌发布");
    }

    @Test
    public void typedWordFindsWorksAndUsers() throws Exception {
        // the channel module's hosts reach the backend through the JVM's host proxy; both clients
        // are set up again now that the proxy is trusted (as DjhPersonalDetailFromMainJobTest does)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        Field follows = FollowUtils.class.getDeclaredField("followsDataList");
        follows.setAccessible(true);
        ((List<?>) follows.get(null)).clear();
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && main.currentShowFragment.getView().findViewById(R.id.djhsearch) != null);
        main.currentShowFragment.getView().findViewById(R.id.djhsearch).performClick();
        Activity search = MainScreen.next();
        assertTrue(String.valueOf(search), search instanceof DjhFusionSearchActivity);

        View page = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.search);
        box.setText("南昌");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MainScreen.until(() -> MainScreen.findText(page, "南昌地铁新线开通运营") != null
                && user(page) != null);
        assertNotNull("the matching work shows", MainScreen.findText(page, "南昌地铁新线开通运营"));
        assertNull("a work without the word does not", MainScreen.findText(page, "赣江新区发布三年行动计划"));
        View user = user(page);
        assertNotNull("the matching user shows", user);
        assertNull("a user without the word does not", MainScreen.findText(page, "九江融媒"));
        search.findViewById(R.id.back).performClick();
        assertTrue("back closes the search", search.isFinishing());
    }
}
