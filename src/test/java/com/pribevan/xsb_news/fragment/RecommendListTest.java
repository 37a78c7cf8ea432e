/*
 * Sends the recommendation request through the network task factory to the shared stub server and
 * checks what reaches a host whose methods are marked as the request's result handlers. setUp
 * seeds one article tied to place number pn2 if the store lacks it, and the tests decide whether
 * user u1001 follows pn1 by rewriting that place number's followers. tearDown clears pn1's
 * followers again, so each test starts with pn1 unfollowed. Each test starts a task for the host,
 * then pumps the main looper until the host has recorded a list or an error code.
 */
package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The recommendation list NewsRecommendFragment asks for (commone Api's getRecommendList, on the
 * app's api): the replacement backend recommends the articles of the local numbers not followed yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class RecommendListTest {

    /** the recommendation endpoint of com.pribevan.commone.api.Api, as it is written there */
    public interface RecommendApi {
        @GET("recsys/rec_list?user_id=%s")
        BaseTask<RT<List<NewsBean>>> getRecommendList(String user_id);
    }

    /**
     * Results land here in the order the responses arrive, so the second request of a test reads
     * index 1.
     */
    public static class Host {
        final List<List<NewsBean>> lists = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @MvpNetResult
        public void onNetSuccess(List<NewsBean> list) {
            lists.add(list);
        }

        /**
         * Only the code is kept; the unknown-user test expects 404 here and no list.
         */
        @MvpNetResult(isSuccess = false)
        public void onFail(String message, int code) {
            errors.add(code);
        }
    }

    private StubServer server;
    private RecommendApi api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        api = CreateTaskFactory.createService(RecommendApi.class);
        host = new Host();
        // The store outlives a single setUp, so the article is added only when absent, which keeps
        // one copy however many tests run.
        if (server.store().find("articles", "rec-pn2") == null) {
            Map<String, Object> article = new HashMap<>();
            article.put("id", "rec-pn2");
            article.put("title", "余杭区：新图书馆开放");
            article.put("place_id", "pn2");
            // The first test expects this article at the head of the list.
            article.put("sort_number", 900);
            server.store().add("articles", article);
        }
    }

    @After
    public void tearDown() {
        // Runs even for tests that never followed pn1, so no following leaks into a later test.
        setFollowed("pn1", false);
    }

    /**
     * Replaces the whole followers array: it becomes exactly u1001 or empty, and any other
     * follower is dropped.
     */
    private void setFollowed(String placeNumber, boolean followed) {
        JSONArray followers = new JSONArray();
        if (followed) {
            followers.add("u1001");
        }
        Map<String, Object> values = new HashMap<>();
        values.put("followers", followers);
        server.store().update("place_numbers", placeNumber, values);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper so callbacks posted there run, with a 20
     * ms pause between checks. On timeout it returns quietly and the caller's asserts report the
     * failure. The last idle flushes callbacks posted after the condition turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(List<NewsBean> list) {
        List<String> out = new ArrayList<>();
        for (NewsBean bean : list) {
            out.add(bean.title);
        }
        return out;
    }

    @Test
    public void recommendsTheLocalNumbersNotFollowedFromThisMachine() throws Exception {
        CreateTaskFactory.createTask(host, api.getRecommendList("u1001"), 0);
        // Either outcome ends the wait, so a failed request shows up as a nonempty error list
        // rather than a 10 second stall.
        await(() -> !host.lists.isEmpty() || !host.errors.isEmpty());
        assertTrue(host.errors.isEmpty());
        assertEquals("newest first", "余杭区：新图书馆开放", host.lists.get(0).get(0).title);
        assertTrue(titles(host.lists.get(0)).contains("地方号：西湖区发布冬季出行提示"));

        // pn1 is now followed, so the second answer holds only the pn2 article: a size of 1, shown
        // with its titles if the assert fails.
        setFollowed("pn1", true);
        CreateTaskFactory.createTask(host, api.getRecommendList("u1001"), 0);
        await(() -> host.lists.size() == 2);
        assertEquals(titles(host.lists.get(1)).toString(), 1, host.lists.get(1).size());
        assertEquals("余杭区：新图书馆开放", host.lists.get(1).get(0).title);
    }

    @Test
    public void theAppsRecommendationRequestIsAnsweredByItsApi() throws Exception {
        // Goes through the app's own Api interface, not the local copy, so its annotation is what
        // gets checked.
        CreateTaskFactory.createTask(host, CreateTaskFactory.createService(com.pribevan.commone.api.Api.class).getRecommendList("u1001"), 0);
        await(() -> !host.lists.isEmpty() || !host.errors.isEmpty());
        assertTrue(host.errors.toString(), host.errors.isEmpty());
        assertTrue(titles(host.lists.get(0)).contains("余杭区：新图书馆开放"));
    }

    @Test
    public void anUnknownUserGetsNoRecommendations() throws Exception {
        CreateTaskFactory.createTask(host, api.getRecommendList("nobody"), 0);
        await(() -> !host.errors.isEmpty());
        assertTrue(host.lists.isEmpty());
        assertEquals(Integer.valueOf(404), host.errors.get(0));
    }
}
