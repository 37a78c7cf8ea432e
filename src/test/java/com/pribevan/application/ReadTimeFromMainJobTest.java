package com.pribevan.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.Predicate;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Read time: the reader opens an article from the home feed and stays. Once the seconds the
 * detail names (article/detail's t, the backend's read_time_config) have passed, the page reports
 * that reading time; on leaving it reports the time it was open (is_end, the app's clock). The backend keeps
 * both (article/read_time, NewsApplication.scheduleReadTime and sendReadTime).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ReadTimeFromMainJobTest {

    @Test
    public void stayingAndLeavingAnArticleReportTheReadTime() throws Exception {
        DataStore store = StubServer.shared().store();
        Predicate<JSONObject> f102 = r -> "f102".equals(r.getString("article_id"));
        for (JSONObject old : store.query("read_times", f102)) {
            store.remove("read_times", old.getString("id"));
        }
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        View item = MainScreen.findText(home, "本周末全市将迎来降温");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        long opened = System.currentTimeMillis(); // the page took its start when created
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);

        MainScreen.until(() -> !store.query("read_times", f102).isEmpty());
        JSONObject stayed = store.query("read_times", f102).get(0);
        assertFalse(stayed.getBooleanValue("is_end"));
        long read = stayed.getLongValue("read_time");
        assertTrue(String.valueOf(read), read >= 10000 && read < 11000);

        long open = System.currentTimeMillis() - opened;
        detail.finish();
        MainScreen.until(() -> store.query("read_times", f102).size() > 1);
        List<JSONObject> reports = store.query("read_times", f102);
        for (JSONObject report : reports) {
            store.remove("read_times", report.getString("id"));
        }
        assertTrue(reports.get(1).getBooleanValue("is_end"));
        assertTrue(reports.get(1).toString(), reports.get(1).getLongValue("read_time") >= open);
    }
}
