/*
 * Tests the news-row endpoints against one local stub server shared by all tests, in two ways. The
 * read and follow calls go through CreateTaskFactory, which builds a task from an annotated RowApi
 * method and delivers its outcome to the Host's @MvpNetResult methods on the main looper. The
 * data-column lists are fetched with a plain HttpURLConnection and parsed with fastjson into the
 * column beans. Each task is followed by await, which pumps the main looper until a Host counter
 * or error list changes. setUp clears the session id, so every test starts logged out.
 */
package com.pribevan.xsb_news_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.core.network.BaseTask;
import com.pribevan.mvp.bean.CityBean;
import com.pribevan.mvp.bean.NewsWenJIQZRYBean;
import com.pribevan.mvp.bean.WenJiTopListBean;
import com.pribevan.mvp.bean.ZKZJBean;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.request.AttentionLocalNumberRequest;
import com.pribevan.xsb_news_common.request.NewsReadRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The backend of the news list rows: the read report and following a local number as
 * the rows send them (the request beans of this module through the app's request layer), and the
 * "Wenji" data column lists in the shapes its holders parse into the column beans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class NewsCommonBackendTest {

    /** the endpoints of NewsCommonApi that these tests send to */
    public interface RowApi {
        /**
         * The test expects the stub to add one to the article's read_count, or to answer 404 when
         * the id is unknown.
         */
        @POST("article/read")
        BaseTask<RT<BaseResponse>> readArticle(NewsReadRequest body);

        /**
         * Without a session, the test expects a 401 answer and an attention flag that stays false
         * in the store.
         */
        @POST("place/attention")
        BaseTask<RT<BaseResponse>> attentionLocalNumber(AttentionLocalNumberRequest request);
    }

    /**
     * Receives task results: success calls are counted, and each failure is kept as a (message,
     * code) pair for the tests to poll through await.
     */
    public static class Host {
        int done;
        final List<Object[]> errors = new ArrayList<>();

        @MvpNetResult
        public void onDone(BaseResponse response) {
            done++;
        }

        /**
         * The code is boxed into the array, so assertEquals(404, errors.get(0)[1]) compares two
         * Integers.
         */
        @MvpNetResult(isSuccess = false)
        public void onFail(String message, int code) {
            errors.add(new Object[]{message, code});
        }
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Store changes persist from test to test because the server is shared, so the read test
        // compares against the count it reads beforehand rather than a fixed number.
        server = StubServer.shared();
        // The follow test depends on there being no session; otherwise it would not get its 401.
        XSBCoreApplication.getInstance().clearSessionId();
    }

    /**
     * Polls for up to 10 s. Each pass runs queued main-looper work, where task callbacks arrive,
     * then sleeps 20 ms. On timeout it returns silently and leaves the failure to the asserts that
     * follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle delivers any callback posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Bypasses the app's request layer and returns the body as UTF-8 text, whatever the status.
     */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        // For a status of 400 and above the error stream is read, so the JSON body of a refused
        // page still comes back. If that stream is null, the loop guard yields an empty string.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void readReportCountsOneMoreRead() throws Exception {
        JSONObject article = server.store().find("articles", "3");
        // getLongValue gives 0 for a missing field. Math.max below also maps a negative count to
        // 0.
        long before = article.getLongValue("read_count");
        Host host = new Host();
        RowApi api = CreateTaskFactory.createService(RowApi.class);

        CreateTaskFactory.createTask(host, api.readArticle(new NewsReadRequest("3")), 0);
        await(() -> host.done > 0);

        assertEquals(1, host.done);
        // Example: a stored 5 expects 6; a stored -1 expects 1.
        assertEquals(Math.max(0, before) + 1, server.store().find("articles", "3").getLongValue("read_count"));
    }

    @Test
    public void readReportOfAnUnknownArticleFails() throws Exception {
        Host host = new Host();
        CreateTaskFactory.createTask(host, CreateTaskFactory.createService(RowApi.class).readArticle(new NewsReadRequest("nope")), 0);
        // Waits on the error list, since no success call will come.
        await(() -> !host.errors.isEmpty());

        assertEquals(0, host.done);
        assertEquals(404, host.errors.get(0)[1]);
    }

    @Test
    public void followingALocalNumberNeedsALogin() throws Exception {
        Host host = new Host();
        RowApi api = CreateTaskFactory.createService(RowApi.class);
        CreateTaskFactory.createTask(host, api.attentionLocalNumber(new AttentionLocalNumberRequest("pn2", true)), 0);
        await(() -> !host.errors.isEmpty());
        assertEquals(401, host.errors.get(0)[1]);
        // The store is checked as well, so a refused follow must leave server state unchanged.
        assertFalse(server.store().find("place_numbers", "pn2").getBooleanValue("attention"));

    }

    @Test
    public void dataColumnListsParseIntoTheColumnBeans() throws Exception {
        // The datalist totals are expected as two entries whose jynum sum to 128 + 86 = 214.
        List<WenJiTopListBean> counts = JSON.parseArray(get("/index.php/index/api/datalist"), WenJiTopListBean.class);
        int jynum = 0;
        for (WenJiTopListBean c : counts) {
            jynum += c.getJynum();
        }
        assertEquals(2, counts.size());
        assertEquals(128 + 86, jynum);

        // The path ends in the city id, and every parsed entry must carry cid 1.
        List<WenJiTopListBean> cityOne = JSON.parseArray(get("/index.php/index/api/jydata/cid/1"), WenJiTopListBean.class);
        assertEquals(2, cityOne.size());
        for (WenJiTopListBean b : cityOne) {
            assertEquals(1, b.getCid());
        }
        List<WenJiTopListBean> county = JSON.parseArray(get("/index.php/index/api/jydata_area/aid/201"), WenJiTopListBean.class);
        assertEquals(1, county.size());
        assertEquals("增设港区停车位", county.get(0).getTitle());

        List<NewsWenJIQZRYBean> letters = JSON.parseArray(get("/index.php/index/api/qzdata/aid/102"), NewsWenJIQZRYBean.class);
        assertEquals(1, letters.size());
        assertEquals("市民李女士", letters.get(0).getUsername());

        List<CityBean> cities = JSON.parseArray(get("/index.php/index/api/cityarea"), CityBean.class);
        assertEquals("杭州市", cities.get(0).getCityName());
        assertEquals(2, cities.get(0).getArea().size());

        List<ZKZJBean> experts = JSON.parseArray(get("/index.php/index/api/zklist/page/1"), ZKZJBean.class);
        assertEquals("张教授", experts.get(0).getName());
        // A page past the end gives an empty JSON array, not an error body.
        assertTrue(JSON.parseArray(get("/index.php/index/api/zklist/page/2"), ZKZJBean.class).isEmpty());
    }

    @Test
    public void dataColumnPagesStartAtOne() throws Exception {
        // Page 0 is refused with a JSON object whose code is 400 instead of an array. get reads it
        // from the error stream.
        JSONObject answer = JSON.parseObject(get("/index.php/index/api/zklist/page/0"));
        assertEquals(400, answer.getIntValue("code"));
    }
}
