/*
 * Calls the home feed's endpoints directly, with no screen: FeedApi declares each request by
 * annotation, CreateTaskFactory.createService turns it into a proxy, and createTask binds a call
 * to a Host under a request code. The Host method whose MvpNetResult names that code and outcome
 * records the result. await then pumps the main looper until Host has something or ten seconds
 * pass. setUp builds a fresh proxy and Host and clears the stored session id before every test, so
 * tests share only the stub server's data.
 */
package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.request.BatchSubscribeRequest;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The home feed: a channel's list as NewsTabFragment asks for it (NewsListRequest, one page,
 * then the next from the last item's sort_number) with its focus banners, and the channel
 * editor's order (BatchSubscribeRequest) kept by app_nav/list; the error paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class NewsFeedJobTest {

    /** the feed endpoints of com.pribevan.commone.api.Api, as they are written there */
    public interface FeedApi {
        @GET("article/channel_list")
        BaseTask<RT<NewsListResponse>> getChannelList(NewsListRequest request);

        @GET("app_nav/list")
        BaseTask<RT<JSONObject>> getNavList();

        @POST("app_nav/update_by_user")
        BaseTask<RT<BaseResponse>> updateNavByUser(BatchSubscribeRequest request);
    }

    /**
     * Receives every task's result: code 1 is the channel list, 2 the nav list, 3 the order save.
     * Failures of codes 1 and 3 both go into errors, so a test that reads errors.get(0) must have
     * only one request in flight. Code 2 has no failure method, which is why the nav-list wait
     * checks navs alone.
     */
    public static class Host {
        final List<NewsListResponse> pages = new ArrayList<>();
        final List<JSONObject> navs = new ArrayList<>();
        int saved;
        final List<Integer> errors = new ArrayList<>();

        @MvpNetResult(netRequestCode = 1)
        public void getNewsListSuccess(NewsListResponse response) {
            pages.add(response);
        }

        @MvpNetResult(netRequestCode = 2)
        public void newsTabSuccess(JSONObject response) {
            navs.add(response);
        }

        @MvpNetResult(netRequestCode = 3)
        public void saveNewsTabSuccess(BaseResponse response) {
            saved++;
        }

        @MvpNetResult(isSuccess = false, netRequestCode = 1)
        public void getNewsListFail(String message, int code) {
            errors.add(code);
        }

        @MvpNetResult(isSuccess = false, netRequestCode = 3)
        public void saveNewsTabFail(String message, int code) {
            errors.add(code);
        }
    }

    private FeedApi api;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Called only for its side effect of having the shared stub server ready before the first
        // request is sent.
        StubServer.shared();
        XSBCoreApplication.getInstance().clearSessionId();
        api = CreateTaskFactory.createService(FeedApi.class);
        host = new Host();
    }

    /**
     * Each pass idles the main looper so callbacks posted to it can run, then sleeps 20 ms. A
     * timeout is silent: the last idle runs, and the caller's next get(0) or assertion is what
     * fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(List<NewsBean> beans) {
        List<String> out = new ArrayList<>();
        for (NewsBean bean : beans) {
            out.add(bean.title);
        }
        return out;
    }

    private static List<String> ids(List<NewsTab> tabs) {
        List<String> out = new ArrayList<>();
        for (NewsTab tab : tabs) {
            out.add(tab.id);
        }
        return out;
    }

    @Test
    public void aChannelShowsItsBannersAndPagesOnFromTheLastItem() throws Exception {
        NewsListRequest request = new NewsListRequest("c1");
        request.size = 5;
        // Waiting on errors as well ends the wait at once if the request fails, instead of after
        // the full ten seconds.
        CreateTaskFactory.createTask(host, api.getChannelList(request), 1);
        await(() -> !host.pages.isEmpty() || !host.errors.isEmpty());
        NewsListResponse first = host.pages.get(0);
        assertEquals("推荐", first.channel.name);
        assertEquals(2, first.focus_list.size());
        assertNotNull(first.focus_list.get(0).title);
        assertEquals(5, first.article_list.size());
        assertTrue(first.has_more);

        // NewsTabFragment's next page: start is the last item's sort_number
        request.start = first.article_list.get(4).sort_number;
        // With start set and is_new false, the second page must be made of items ranked below
        // start. For example, if the fifth item's sort_number is 500, every item in the second
        // page must sort under 500. The second page must also carry no focus banners.
        request.is_new = false;
        CreateTaskFactory.createTask(host, api.getChannelList(request), 1);
        await(() -> host.pages.size() == 2);
        NewsListResponse second = host.pages.get(1);
        assertEquals(5, second.article_list.size());
        assertTrue(second.focus_list == null || second.focus_list.isEmpty());
        for (String title : titles(second.article_list)) {
            assertFalse(title, titles(first.article_list).contains(title));
        }
        // sort_number is held as a string, so both sides are parsed to long before comparing. Only
        // the first item is checked, which is enough if the page is in descending order.
        assertTrue(Long.parseLong(second.article_list.get(0).sort_number) < Long.parseLong(request.start));
    }

    @Test
    public void theEditedChannelOrderIsKept() throws Exception {
        // The first argument is the kept channels in the order they should appear,
        // comma-separated. The second is the dropped ones, which app_nav/list must report under
        // unFocus.
        CreateTaskFactory.createTask(host, api.updateNavByUser(new BatchSubscribeRequest("c5,c1,c3", "c2,c4")), 3);
        await(() -> host.saved == 1 || !host.errors.isEmpty());
        assertEquals(1, host.saved);

        CreateTaskFactory.createTask(host, api.getNavList(), 2);
        await(() -> !host.navs.isEmpty());
        List<NewsTab> focus = host.navs.get(0).getJSONArray("focus").toJavaList(NewsTab.class);
        List<NewsTab> unFocus = host.navs.get(0).getJSONArray("unFocus").toJavaList(NewsTab.class);
        // List.equals compares by position, so this checks the saved order, not just membership.
        assertEquals(List.of("c5", "c1", "c3"), ids(focus));
        assertTrue(ids(unFocus).contains("c2"));
    }

    @Test
    public void anUnknownChannelIsAnError() throws Exception {
        // "nope" is not a channel in the stub data. The failure handler gets 404 and no page is
        // recorded.
        CreateTaskFactory.createTask(host, api.getChannelList(new NewsListRequest("nope")), 1);
        await(() -> !host.errors.isEmpty());
        assertTrue(host.pages.isEmpty());
        assertEquals(Integer.valueOf(404), host.errors.get(0));
    }

    @Test
    public void theEditorKeepsAtLeastOneChannel() throws Exception {
        // An empty kept list is refused with 400. saveNewsTabSuccess never runs, so saved stays 0.
        CreateTaskFactory.createTask(host, api.updateNavByUser(new BatchSubscribeRequest("", "c1")), 3);
        await(() -> !host.errors.isEmpty());
        assertEquals(0, host.saved);
        assertEquals(Integer.valueOf(400), host.errors.get(0));
    }
}
