package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.pribevan.xsb_news.fragment.BottomSheet;
import com.pribevan.xsb_news.fragment.NewsCommentOperateDialog;
import com.pribevan.xsb_news.request.NewsListRequest;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Reading an article: a feed item as the backend serves it, opened as its click opens it
 * (NewsJumpUtils.jumpToNews: the item's url is a route), shows the article article/detail
 * answers: its title, and its body in the page's web view. A signed-in reader's like and
 * favourite (bottom bar) are kept by the backend; a comment written in the reply box is stored
 * (comment/create/v2) and shows in the article's comment list; a reply to a comment is stored as
 * its reply and shows too; the settings' font size sets the body's text zoom.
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

    /** the feed's first item (f101) opened as its click opens it, once its title shows */
    static Activity openArticle(MainActivity main) throws Exception {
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
        return detail;
    }

    /** binds the app's session to the backend's account u1001 (a signed-in reader) */
    static DataStore signIn() throws Exception {
        DataStore store = StubServer.shared().store();
        store.update("sessions", XSBCoreApplication.getInstance().getSessionId().id, Collections.<String, Object>singletonMap("account_id", "u1001"));
        Account account = new Account();
        account.id = "u1001";
        XSBCoreApplication.getInstance().setAccount(account);
        return store;
    }

    @Test
    public void aFeedItemOpensItsArticle() throws Exception {
        Activity detail = openArticle(MainScreen.open());
        View root = detail.getWindow().getDecorView();
        assertEquals("分享", ((NewsDetailActivity) detail).getTitleView().getTv_right_one().getText().toString());
        WebView body = detail.findViewById(R.id.bwv_news_detail);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("今天上午，地铁新线正式开通运营。"));

        DataStore store = signIn();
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

    /**
     * Reply: tapping a comment in the article's list opens the reply box addressed to its
     * author; the reply sent is kept by the backend as a reply to that comment and shows in the list.
     */
    @Test
    public void aReaderRepliesToAComment() throws Exception {
        MainActivity main = MainScreen.open();
        DataStore store = signIn();
        java.util.Map<String, Object> seed = new java.util.HashMap<>();
        seed.put("account_id", "u1001");
        seed.put("article_id", "f101");
        seed.put("content", "早高峰还挤吗？");
        seed.put("sort_number", 0);
        String parentId = store.add("article_comments", seed).getString("id");
        try {
            Activity detail = openArticle(main);
            View root = detail.getWindow().getDecorView();
            detail.findViewById(R.id.itl_comment).performClick(); // to the comments
            MainScreen.until(() -> MainScreen.findText(root, "早高峰还挤吗？") != null);
            View row = MainScreen.findText(root, "早高峰还挤吗？");
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            MainScreen.run(500);
            NewsReplyNewsDetailDialog box = (NewsReplyNewsDetailDialog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("NewsReplyCommentDialog");
            EditText input = box.getDialog().findViewById(R.id.et_content);
            assertEquals("回复测试用户:", String.valueOf(input.getHint()));
            input.setText("不挤了，班次很密");
            box.getDialog().findViewById(R.id.rtv_submit).performClick();
            MainScreen.until(() -> !store.query("article_comments", c -> parentId.equals(c.getString("parent_id"))).isEmpty());
            JSONObject reply = store.query("article_comments", c -> parentId.equals(c.getString("parent_id"))).get(0);
            store.remove("article_comments", reply.getString("id"));
            assertEquals("不挤了，班次很密", Html.fromHtml(reply.getString("content"), 0).toString().trim());
            MainScreen.until(() -> MainScreen.findText(root, "不挤了，班次很密") != null);
            assertNotNull(MainScreen.findText(root, "不挤了，班次很密"));
        } finally {
            store.remove("article_comments", parentId);
        }
    }

    /** Font size: 大号 picked in the settings' font screen makes the article body's text 120% */
    @Test
    public void theSettingsFontSizeEnlargesTheArticleBody() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.until(() -> !android.text.TextUtils.isEmpty(com.pribevan.mvp.utils.SPUtil.get().getString("homeConfigJson")));
        MainScreen.tab(main, "我的").performClick();
        MainScreen.run(1000);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pribevan.xsb_mine.fragment.MineFragment) f.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
        }
        View settings = MainScreen.next().getWindow().getDecorView();
        ((View) MainScreen.findText(settings, "字体设置").getParent()).performClick();
        Activity font = MainScreen.next();
        try {
            ((View) MainScreen.findText(font.getWindow().getDecorView(), "大号").getParent()).performClick();
            font.finish();
            Activity detail = openArticle(main);
            assertEquals(120, ((WebView) detail.findViewById(R.id.bwv_news_detail)).getSettings().getTextZoom());
        } finally {
            com.pribevan.mvp.utils.SPUtil.get().remove("font_size");
        }
    }

    /** the comment-sent sheet closes itself after 1.5 s though the app went to the background before */
    @Test
    public void theCommentSentSheetClosesItselfThoughTheAppWentToTheBackground() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        BottomSheet.showBottomSheet(screen.get().getSupportFragmentManager(), "评论成功", () -> { });
        MainScreen.run(100);
        screen.pause().stop();
        Thread.sleep(1700); // the sheet's timer runs on real time
        MainScreen.run(100);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("bottomSheet"));
    }

    /** the comment actions sheet made again by a rotation, its listener gone, closes instead of staying dead */
    @Test
    public void theCommentActionsSheetRecreatedByARotationCloses() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        NewsCommentOperateDialog.showDialog(screen.get().getSupportFragmentManager(), false, true, new NewsCommentOperateDialog.OperateListener() {
            public void clickDelete() { }
            public void clickReport() { }
            public void clickReply() { }
            public void clickCopy() { }
        });
        MainScreen.run(100);
        screen.recreate();
        MainScreen.run(100);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("operate_dialog"));
    }
}
