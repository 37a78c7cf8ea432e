package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.core.network.BaseTask;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsReplyNewsDetailDialog;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J5 (read an article): a feed item as the backend serves it, opened as its click opens it
 * (NewsJumpUtils.jumpToNews: the item's url is a route), shows the article article/detail
 * answers: its title, and its body in the page's web view. A signed-in reader's like and
 * favourite (bottom bar) are kept by the backend; a comment written in the reply box is stored
 * (comment/create/v2) and shows in the article's comment list.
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
        MainScreen.until(() -> host.page != null);
        NewsBean bean = host.page.article_list.get(0);
        assertEquals("/news/detail?id=f101", bean.url);

        NewsJumpUtils.jumpToNews(bean, main, null);
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        assertEquals("f101", JumpUtils.getString("id", detail.getIntent()));
        View root = detail.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, bean.title) != null);
        assertNotNull(MainScreen.findText(root, bean.title));
        assertEquals("分享", ((NewsDetailActivity) detail).getTitleView().getTv_right_one().getText().toString());
        WebView body = detail.findViewById(R.id.bwv_news_detail);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("今天上午，地铁新线正式开通运营。"));

        // a signed-in reader (the session the app holds, bound to the backend's account u1001)
        DataStore store = StubServer.shared().store();
        store.update("sessions", XSBCoreApplication.getInstance().getSessionId().id, Collections.<String, Object>singletonMap("account_id", "u1001"));
        Account account = new Account();
        account.id = "u1001";
        XSBCoreApplication.getInstance().setAccount(account);
        detail.findViewById(R.id.itl_bottom_zan).performClick();
        MainScreen.run(500);
        detail.findViewById(R.id.itl_collection).performClick();
        MainScreen.until(() -> store.find("article_likes", "u1001:f101") != null && store.find("favorites", "u1001:f101") != null);
        assertNotNull(store.find("article_likes", "u1001:f101"));
        assertNotNull(store.find("favorites", "u1001:f101"));
        MainScreen.run(200); // lets ButterKnife's click debounce re-enable clicks (it is posted to the main looper)

        // the reader writes a comment in the reply box: the backend keeps it, the list shows it
        detail.findViewById(R.id.rtv_bottom_comment).performClick();
        MainScreen.run(500);
        NewsReplyNewsDetailDialog box = (NewsReplyNewsDetailDialog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("NewsReplyNewsDetailDialog");
        ((EditText) box.getDialog().findViewById(R.id.et_content)).setText("新线开通，出行方便多了");
        box.getDialog().findViewById(R.id.rtv_submit).performClick();
        java.util.function.Predicate<JSONObject> mine = c -> Html.fromHtml(c.getString("content"), 0).toString().trim().equals("新线开通，出行方便多了");
        MainScreen.until(() -> !store.query("article_comments", mine).isEmpty());
        List<JSONObject> sent = store.query("article_comments", mine);
        store.remove("article_comments", sent.get(0).getString("id"));
        assertEquals("f101", sent.get(0).getString("article_id"));
        MainScreen.run(500);
        detail.findViewById(R.id.itl_comment).performClick(); // to the comments
        MainScreen.until(() -> MainScreen.findText(root, "新线开通，出行方便多了") != null);
        assertNotNull(MainScreen.findText(root, "新线开通，出行方便多了"));
    }
}
