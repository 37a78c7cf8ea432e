package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.core.network.BaseTask;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J5 (read an article): a feed item as the backend serves it, opened as its click opens it
 * (NewsJumpUtils.jumpToNews: the item's url is a route), reaches the news detail screen with the
 * article's id (the screen asks article/detail for it).
 */
@RunWith(RobolectricTestRunner.class)
public class ReadArticleJobTest {

    public interface FeedApi {
        @GET("article/channel_list")
        BaseTask<RT<NewsListResponse>> getChannelList(NewsListRequest request);
    }

    public static class Host {
        NewsListResponse page;

        @MvpNetResult(netRequestCode = 1)
        public void getNewsListSuccess(NewsListResponse response) {
            page = response;
        }
    }

    @Test
    public void aFeedItemOpensItsArticle() throws Exception {
        MainActivity main = MainScreen.open();
        Host host = new Host();
        CreateTaskFactory.createTask(host, CreateTaskFactory.createService(FeedApi.class).getChannelList(new NewsListRequest("c1")), 1);
        for (int i = 0; i < 50 && host.page == null; i++) {
            MainScreen.run(200);
        }
        NewsBean bean = host.page.article_list.get(0);
        assertEquals("/news/detail?id=f101", bean.url);

        NewsJumpUtils.jumpToNews(bean, main, null);
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        assertEquals("f101", JumpUtils.getString("id", detail.getIntent()));
    }
}
