package com.pribevan.mvp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stub.server.StubServer;

/**
 * The behaviour reports. The user opens a service of the 服务 tab in the app's web page and
 * leaves it; the page reports its LEAVE event (XSBApplication.reportKafka → MVPPlugin →
 * KafkaReportHelper) to the collector (https://collector.example:9002/data_receive/, reached
 * through the JVM's host proxy), which keeps it with the page's url.
 */
@RunWith(RobolectricTestRunner.class)
public class KafkaReportFromMainJobTest {
    private static final String URL = "https://gov.service.example/sl3";

    private static long leaves(StubServer server) {
        return server.store().query("kafka_reports", r -> "leave".equals(r.getString("event"))
                && URL.equals(((JSONObject) r.get("properties")).getString("url"))).size();
    }

    @Test
    public void leavingAServicePageReportsIt() throws Exception {
        StubServer server = TvBackend.start();
        // the app's OkHttp client is built on first use: build it again now that the proxy is trusted
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        View service = MainScreen.findText(main.currentShowFragment.getView(), "不动产登记");
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent.getComponent() == null) {
            intent.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name);
        }
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        assertTrue(String.valueOf(page.get()), page.get() instanceof BaseWebActivity);
        MainScreen.run(1000);
        long before = leaves(server);

        page.get().finish();
        page.pause().stop().destroy();
        // reports leave one at a time, 100 ms apart, behind the main screen's exposures
        for (int i = 0; i < 6 && leaves(server) == before; i++) {
            MainScreen.until(() -> leaves(server) > before);
        }
        assertTrue("the collector kept the page's leave report", leaves(server) > before);
        MainScreen.run(500);
    }
}
