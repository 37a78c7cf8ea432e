package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J47 from the main screen: the home channel 问政 (nav_parameter /news/wenzheng, the route
 * NewsTabFragmentFactory hands to the channel module's NewsTabsWenzhengFragment) shows its columns'
 * tabs (wzapi/citylist: 南昌市), the area warnings (frontend_all_jjcs) and the daily briefs
 * (get_lorvivan_messlist of the 问政日报 channel, newest first); a brief opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WenzhengFromMainJobTest {

    @Test
    public void theWenzhengChannelListsItsBriefsAndOneOpens() throws Exception {
        // the channel module's network answers in the DJ app (tenant 312) only; the questions API's
        // host reaches the backend through the JVM's host proxy, the module's client is set up again
        // now that the proxy is trusted
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab) != null
                && MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "问政") != null);
        MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "问政").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "问政日报：校门口新设临时停车区") != null
                && MainScreen.findText(home, "南昌市") != null && MainScreen.findText(home, "青山湖区") != null);
        View brief = MainScreen.findText(home, "问政日报：校门口新设临时停车区");
        assertNotNull("the briefs list", brief);

        while (!(brief.getParent() instanceof RecyclerView)) {
            brief = (View) brief.getParent();
        }
        brief.performClick();
        Activity page = MainScreen.next();
        assertNotNull("a brief opens", page);
        assertTrue(String.valueOf(page.getIntent().getData()), String.valueOf(page.getIntent().getData()).contains("id=9102"));
    }
}
