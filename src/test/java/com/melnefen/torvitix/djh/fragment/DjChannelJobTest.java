/*
 * Exercises the 大江号 channel in Robolectric against the stub backend, driving views by their texts
 * and reading the backend's DataStore to see what the app wrote. Each backend test sets tenant
 * 312, starts TvBackend and initialises the network client again before the main screen opens; the
 * advert test alone uses a bare FragmentActivity and no backend. feedTitle finds a feed row by its
 * title and is also used by the rankings test. Rows a test changes in the store (the like, its
 * count, the comments, a topic title) are put back afterwards, so later tests see the values they
 * assert.
 */
package com.melnefen.torvitix.djh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.bean.AdvertExtendBean;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.melnefen.torvitix.newsdetail.AdvertFullDialogFragment;
import com.melnefen.torvitix.newsdetail.HeadLineNewsDetailActivty;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import me.jingbin.library.ByRecyclerView;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * The bottom tab the backend names 大江号 (app_nav url /dj/channel) shows the channel's
 * 大江号 page with the articles of sblog/news (dj.json's dj_news, newest first), and a tap on
 * the first opens the DJ article detail (route djh_news_details), which loads sblog/news/{id} and
 * shows its title. A signed-in reader's like from the bottom bar's 点赞 (sblog/news/{id}/like) is kept by
 * the backend and counted on the page, the top bar's more and the bottom bar's share open the share panel (微信 hands
 * WeChat the title and link), and a comment from the bottom bar is kept and listed under the article
 * (its time without "null" for a region), and the bar's 💬 scrolls to the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class DjChannelJobTest {

    /** The feed's title (an EllipsizeTextView) reading text, under root, or null. */
    static View feedTitle(View root, String text) {
        // Depth-first search in which a node matches only if it is an EllipsizeTextView with
        // exactly this text, so a plain TextView showing the same words, such as a title on
        // another screen, is passed over.
        if (root instanceof EllipsizeTextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The loop condition doubles as the type check, so a leaf that is neither a match nor a
        // ViewGroup runs no iterations and returns null; the first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = feedTitle(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void channelFeedOpensTheArticle() throws Exception {
        // the channel module serves the DJ tenant only; its host (https://newsapp.example/api/fusion)
        // reaches the backend through the JVM's host proxy (app_proxy), with the client set up again
        // as XSBApplication sets it up, now that the proxy is trusted
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        // ApiManager's static client field is set to null by reflection, so the init call below
        // starts from no client instead of keeping whatever an earlier test left in that field.
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        // The reader is signed in before the tab opens because the like is stored under the
        // account's id, read further down with getAccount().id.
        MineTabJobTest.signIn();
        MainScreen.tab(main, "大江号").performClick();
        // The fragment type is asserted only after the newest article's title is on screen, that
        // is, once the tab switch has settled.
        MainScreen.until(() -> feedTitle(main.currentShowFragment.getView(), "赣江新区发布三年行动计划") != null);
        assertTrue(main.currentShowFragment instanceof DajiangChannelFragment);
        View item = feedTitle(main.currentShowFragment.getView(), "赣江新区发布三年行动计划");
        assertNotNull("the feed shows the backend's newest article", item);

        // Climbs from the title to the RecyclerView's direct child, the row view the list binds,
        // and clicks that row rather than the title text.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof HeadLineNewsDetailActivty);
        // the article body goes to the web view; the host's engine then reports the page loaded
        WebView web = detail.findViewById(com.melnefen.torvitix.djh.R.id.app_include_webview_id);
        // Robolectric's WebView runs no page, so the test waits for the loadDataWithBaseURL call,
        // then fires onPageStarted and onPageFinished on the activity's own WebViewClient with
        // that base URL to stand in for the engine.
        MainScreen.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String url = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), "赣江新区发布三年行动计划") != null);
        assertNotNull("the detail shows the article's title",
                MainScreen.findText(detail.getWindow().getDecorView(), "赣江新区发布三年行动计划"));

        // The like count and the 💬 scroll check are both read on scroll_root_id, the article's
        // scrolling container; the count must go from 30 to 31 after one tap.
        View article = detail.findViewById(com.melnefen.torvitix.djh.R.id.scroll_root_id);
        TextView likes = article.findViewById(com.melnefen.torvitix.djh.R.id.like_count_id);
        MainScreen.until(() -> "30".contentEquals(likes.getText()));
        assertEquals("the page shows the article's likes", "30", likes.getText().toString());
        // ButtonClickUtils keeps lastClickTime in a static field; it is zeroed before every
        // performClick in this test, so each tap does not depend on how recently the previous one
        // happened.
        Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        View bar = detail.findViewById(com.melnefen.torvitix.djh.R.id.stack_116); // the bottom bar: 💬 and 点赞
        bar.findViewById(com.melnefen.torvitix.djh.R.id.comment_zan_id).performClick();
        // The like is checked on both sides: on the page, and in the store as a dj_news_likes row
        // keyed by the account id and _2001 plus a likeCount of 31 on article 2001.
        DataStore store = StubServer.shared().store();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        MainScreen.until(() -> "31".contentEquals(likes.getText()));
        assertEquals("the page counts the like", "31", likes.getText().toString());
        assertNotNull("the backend keeps the reader's like", store.find("dj_news_likes", me + "_2001"));
        assertEquals(31, store.find("dj_news", 2001).getIntValue("likeCount"));

        // share (the top bar's more and the bottom bar's share): the panel shows; 微信 hands WeChat the title and link
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(detail.getPackageManager()).installPackage(weChat);
        last.setLong(null, 0L);
        detail.findViewById(com.melnefen.torvitix.djh.R.id.detail_more_click_id).performClick();
        MainScreen.run(500);
        // The panel opened by the top bar's more is kept and dismissed, so the bottom bar's share
        // can be shown to open a new dialog by identity with assertNotSame.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the more button opens the share panel", panel != null && panel.isShowing());
        panel.dismiss();
        last.setLong(null, 0L);
        detail.findViewById(com.melnefen.torvitix.djh.R.id.comment_fx_id).performClick();
        MainScreen.run(500);
        assertNotSame(panel, ShadowDialog.getLatestDialog());
        View weChatItem = MainScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // The 微信 label itself carries no listener; the walk climbs to the first ancestor that has
        // one, the panel's item cell.
        while (!weChatItem.hasOnClickListeners()) {
            weChatItem = (View) weChatItem.getParent();
        }
        weChatItem.performClick();
        MainScreen.run(500);
        Intent shared = shadowOf(detail.getApplication()).getNextStartedActivity();
        // Started intents are read in order and any that is not ACTION_SEND is skipped; null means
        // the queue ran out without a send.
        while (shared != null && !Intent.ACTION_SEND.equals(shared.getAction())) {
            shared = shadowOf(detail.getApplication()).getNextStartedActivity();
        }
        assertNotNull("WeChat is handed the article", shared);
        assertEquals("com.tencent.mm", shared.getPackage());
        assertEquals("赣江新区发布三年行动计划", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must end with the article's web path for id 2001, whatever host comes
        // before it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("/webDetails/topics/news/2001"));
        // Resets two static singletons of the Umeng SDK by reflection (UMConfigure.initialized to
        // false, UMengTools.mInstance to null), so later tests start with them unset.
        for (Object[] f : new Object[][]{{com.umeng.commonsdk.UMConfigure.class, "initialized", false}, {com.pribevan.umeng_tools.UMengTools.class, "mInstance", null}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }

        // and comments from the bottom bar: the backend keeps each comment, the page lists both
        for (String words : new String[]{"期待新区早日建成", "盼望早日通地铁"}) {
            last.setLong(null, 0L);
            // Each round opens the bottom bar's comment input, a dialog fragment found under the
            // tag BaseDialog, types the words and taps send.
            detail.findViewById(com.melnefen.torvitix.djh.R.id.comment_click_id).performClick();
            MainScreen.run(500);
            View box = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("BaseDialog").getView();
            ((EditText) box.findViewById(com.melnefen.torvitix.djh.R.id.comment_edittext_id)).setText(words);
            last.setLong(null, 0L);
            box.findViewById(com.melnefen.torvitix.djh.R.id.comment_send_id).performClick();
            // The sent comment is found in article_comments by article id 2001, checked to contain
            // the words and removed from the store straight away, so on the second round get(0)
            // can only return the new comment; the page is still expected to list the first one,
            // as checked after the loop.
            MainScreen.until(() -> !store.query("article_comments", c -> "2001".equals(c.getString("article_id"))).isEmpty());
            JSONObject sent = store.query("article_comments", c -> "2001".equals(c.getString("article_id"))).get(0);
            store.remove("article_comments", sent.getString("id"));
            assertTrue(sent.getString("content"), sent.getString("content").contains(words));
            MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), words) != null);
            assertNotNull("the page lists the comment", MainScreen.findText(detail.getWindow().getDecorView(), words));
        }
        RecyclerView comments = detail.findViewById(com.melnefen.torvitix.djh.R.id.detail_recycle_id);
        assertTrue("the comments list has its height under the article", comments.getHeight() > 0);
        assertNotNull("the first comment stays", MainScreen.findText(comments, "期待新区早日建成"));
        TextView time = comments.findViewById(com.melnefen.torvitix.djh.R.id.comment_user_time_id);
        // The time must begin with a four-digit year, two-digit month and day, then hours and
        // minutes and a space; the negative lookahead fails the match if the text after that space
        // begins with null.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d (?!null).*"));
        // The article is scrolled back to the top first, so a positive getScrollY after the 💬 tap
        // can only come from that tap.
        article.scrollTo(0, 0);
        last.setLong(null, 0L);
        bar.findViewById(com.melnefen.torvitix.djh.R.id.comment_number_click_id).performClick();
        assertTrue("💬 scrolls to the comments", article.getScrollY() > 0);
        // Puts back the like row and a likeCount of 30, the values the page was checked to show
        // before the like.
        store.remove("dj_news_likes", me + "_2001");
        store.update("dj_news", 2001, java.util.Collections.singletonMap("likeCount", 30));
    }

    /** A comment by the article's author (dj.json's 南昌发布, 501) carries the author badge under the article. */
    @Test
    public void theAuthorsCommentShowsTheAuthorBadge() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        DataStore store = StubServer.shared().store();
        // The author's comment is written into the store before the app opens; the finally block
        // removes it by the id the store assigned, so a failing run leaves article_comments as it
        // was.
        JSONObject comment = store.add("article_comments", new java.util.HashMap<>(java.util.Map.of("account_id", "501",
                "article_id", "2001", "content", "欢迎大家留言", "created_at", System.currentTimeMillis(), "sort_number", 9001)));
        try {
            MainActivity main = MainScreen.open();
            MainScreen.tab(main, "大江号").performClick();
            MainScreen.until(() -> feedTitle(main.currentShowFragment.getView(), "赣江新区发布三年行动计划") != null);
            View item = feedTitle(main.currentShowFragment.getView(), "赣江新区发布三年行动计划");
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            item.performClick();
            Activity detail = MainScreen.next();
            MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), "欢迎大家留言") != null);
            View row = MainScreen.findText(detail.getWindow().getDecorView(), "欢迎大家留言");
            // The badge is looked up inside this comment's own row, so another comment's badge
            // cannot satisfy the check.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            assertEquals("the author's comment has the badge", View.VISIBLE,
                    row.findViewById(com.melnefen.torvitix.djh.R.id.comment_user_zz_id).getVisibility());
        } finally {
            store.remove("article_comments", comment.getString("id"));
        }
    }

    @Test
    public void pullingTheTopicsTabDownReloadsIt() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> main.currentShowFragment instanceof DajiangChannelFragment && main.currentShowFragment.getView() != null);
        Fragment channel = main.currentShowFragment;
        // Switches the channel's tablayout to 話题's tab 话题 and waits for a DjhTopicItemFragment
        // child that has a view; the first such fragment's view is the one searched.
        MainScreen.findText(channel.requireView().findViewById(com.melnefen.torvitix.djh.R.id.tablayout), "话题").performClick();
        MainScreen.until(() -> channel.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DjhTopicItemFragment && f.getView() != null));
        View topics = channel.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DjhTopicItemFragment).findFirst().get().requireView();
        MainScreen.until(() -> MainScreen.findText(topics, "赣菜大赛") != null);

        // the backend's newest topic is renamed; the pull-to-refresh shows the new title and ends
        DataStore store = StubServer.shared().store();
        // Topic 323 is renamed only after the old title has shown, so the new title can only come
        // from a reload; the finally block restores the old title.
        store.update("dj_topicals", "323", Collections.singletonMap("title", "赣菜大赛决赛"));
        try {
            ByRecyclerView list = topics.findViewById(com.melnefen.torvitix.djh.R.id.recyclerView);
            // setRefreshing(true) puts the list into its refreshing state as a pull would; the
            // test then expects both the new title and that the refreshing state has ended.
            list.setRefreshing(true);
            MainScreen.until(() -> MainScreen.findText(topics, "赣菜大赛决赛") != null);
            assertNotNull("the refresh reloads the topics", MainScreen.findText(topics, "赣菜大赛决赛"));
            assertFalse("the refresh ends", list.isRefreshing());
        } finally {
            store.update("dj_topicals", "323", Collections.singletonMap("title", "赣菜大赛"));
        }
    }

    /**
     * A pop-up advert of the channel's pages (AdvertFullDialogFragment) is up when the screen
     * turns: the system makes the page and the dialog again without the advert's data, and the
     * advert closes instead of crashing the app.
     */
    @Test
    public void aPopUpAdvertClosesWhenTheScreenTurns() throws Exception {
        // A plain FragmentActivity hosts the pop-up, so only the dialog fragment and the advert
        // bean handed to setViewType are involved.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        AdvertListBean advert = new AdvertListBean();
        advert.setBanner("http://127.0.0.1:18080/files/ad_9001.png");
        advert.setExtend(new AdvertExtendBean());
        advert.getExtend().setAlign("center");
        AdvertFullDialogFragment popUp = new AdvertFullDialogFragment();
        popUp.setViewType(advert);
        popUp.show(screen.get().getSupportFragmentManager(), "advert9001");
        MainScreen.run(500);
        assertTrue("the advert shows", popUp.getDialog().isShowing());

        screen.recreate();
        MainScreen.run(500);
        // Reaching this line shows the rebuild did not throw; a null from findFragmentByTag on the
        // rebuilt activity's manager shows the restored pop-up removed itself.
        assertNull("the advert made again closes", screen.get().getSupportFragmentManager().findFragmentByTag("advert9001"));
    }
}
