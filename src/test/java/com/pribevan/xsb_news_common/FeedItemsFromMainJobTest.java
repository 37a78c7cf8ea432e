package com.pribevan.xsb_news_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb.loginregister.activity.BridgeActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsDetailLiveActivity;
import com.pribevan.xsb_news.activity.NewsDetailTopic_NewActivity;
import com.pribevan.xsb_news.activity.NewsDetailVideoAlbumActivity;
import com.pribevan.xsb_news.activity.NewsLocalNumberListActivity;
import com.pribevan.xsb_news.activity.NewsVoiceAlbumActivity;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.*;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.server.StubServer;

/**
 * The feed's items from the main screen: the 综合 channel (news_feed.json c9) holds one item of each
 * type the feed data can hold (data.json t01..t43: list_type / doc_type / show_type /
 * custom_style; forum posts by forum_post_id, forum.json p230..p232, and a local number by
 * place_number_id, as the backend serves them). Each shows in its own holder and layout with its title (its items' titles for a
 * row of several) and, where the type shows them, its source and counts; a tap opens the page its
 * url routes to, on the item its url names.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemsFromMainJobTest {
    /**
     * the text a row shows, its holder, the page a tap on that text opens (null: not tapped, the
     * vertical video page the app routes videos to does not open yet) and the id it opens with, and
     * the row's read count (null: the type shows none)
     */
    private static final Object[][] ITEMS = {
            {"无图：全市启动冬季供暖", NewsNoPicViewHolder.class, NewsDetailActivity.class, "f101", "1200"},
            {"单图：湖畔步道开放", NewsSinglePicViewHolder.class, NewsDetailActivity.class, "f101", "1200"},
            {"三图：冬日湿地掠影", NewsThreePicViewHolder.class, NewsDetailActivity.class, "f106", "1200"},
            {"大图：钱塘江日出", NewsSingleBigPicViewHolder.class, NewsDetailActivity.class, "f102", "1200"},
            {"四图：老街新貌", NewsFourPicViewHolder.class, NewsDetailActivity.class, "f106", "1200"},
            {"专题：江南古镇巡游", NewsSinglePicViewHolder.class, NewsDetailTopic_NewActivity.class, "s1", null},
            {"活动：市民长跑报名", NewsActivitySinglePicViewHolder.class, NewsDetailActivity.class, "f101", "1200"},
            {"直播：城市马拉松", NewsSinglePicViewHolder.class, NewsDetailLiveActivity.class, "f121", "1200"},
            {"视频：雪后西湖", NewsVideoSinglePicViewHolder.class, null, null, "1200"},
            {"视频合集：非遗工坊", NewsSinglePicViewHolder.class, NewsDetailVideoAlbumActivity.class, "f141", "1200"},
            {"小视频：街角咖啡馆", NewsVideoSinglePicSmallViewHolder.class, null, null, "1200"},
            {"听单：睡前故事", NewsVoiceAlbumSinglePicViewHolder.class, NewsVoiceAlbumActivity.class, "a401", "1200"},
            {"半宽：社区花园", NewsSinglePicHalfWidthViewHolder.class, NewsDetailActivity.class, "f101", null},
            // rows of several items: a tap on one item opens that item's page
            {"子条目1：横排", NewsHorizontalLayoutViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"子条目3：推荐", NewsRecommendNewsVerticalViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"子条目9：双图", NewsRecommendNewsGridViewholder.class, NewsDetailActivity.class, "f102", null},
            {"子条目17：服务", NewsHomeServiceModuleVerticalCardViewHolder3.class, NewsDetailActivity.class, "f102", null},
            {"子条目23：横滑翻页", NewsHorizontalViewPager2ViewHolder.class, NewsDetailActivity.class, "f102", null},
            // forum posts (the backend serves the post of forum_post_id as the item's news_forum_bean)
            {"论坛单图：湖边长椅", NewsSinglePicForumItemViewHolder.class, ForumDetailActivity.class, "p230", "3210"},
            {"4321", NewsSinglePicBigForumItemViewHolder.class, ForumDetailActivity.class, "p231", "4321"}, // no title: its read count
            {"论坛三图：古镇石桥", NewsThreePicForumItemViewHolder.class, ForumDetailActivity.class, "p232", "5432"},
            {"听单大图：江南小调", NewsVoiceAlbumSinglePicViewHolder.class, NewsVoiceAlbumActivity.class, "a401", "1200"},
            {"子条目30：仅文字", NewsRecommendNewsVerticalOnlyTitleViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"子条目33：卡片", NewsRecommendNewsVerticalCardViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"滚动要闻1：江堤加固完工", NewsLooperVerticalMarqueeViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"快报1：新桥合龙", NewsLooperVerticalMarqueeListViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"轮播两页1：湖心亭", NewsBannerViewPager2ViewHolder.class, NewsDetailActivity.class, "f102", null},
            {"运河边的晨跑", NewsLooperVerticalMarqueeForumViewHolder.class, ForumDetailActivity.class, "p201", null},
            {"老城墙下的夕阳", NewsRecommendForumViewHolder.class, ForumDetailActivity.class, "p203", null},
            {"特刊子条目1：雪中古镇", NewsSpecialCardViewHolder.class, NewsDetailActivity.class, "f105", null},
            {"本地号子条目1：西湖晨景", NewsRecommendLocalNumberItemViewHolder.class, NewsDetailActivity.class, "f113", null},
            {"网页：市民服务台", NewsRecommendWebViewViewHolder.class, BaseWebActivity.class, null, null},
            {"推荐本地号：关注身边", NewsRecommendLocalNumberMoreViewHolder.class, NewsLocalNumberListActivity.class, null, null},
            {"标签一条目1：公园改造", NewsLabelViewHolder.class, NewsDetailActivity.class, "f107", null},
            {"南昌发布", NewsDJHaoViewHolder.class, DjhPersonalDetailActivity.class, null, null}, // a creator of 大江号 精选
            {"宁波交警", NewsRecommendLocalNumberViewHolder.class, null, null, null}, // 推荐本地号 (1222): no page of its own
    };

    @Test
    public void eachItemTypeShowsInItsOwnHolderAndOpensItsPage() throws Exception {
        TvBackend.start(); // 大江号 精选 asks the portal host, through the test proxy
        RecyclerView list = channel(MainScreen.open());
        Set<Integer> layouts = new HashSet<>();
        List<String> wrong = new ArrayList<>();
        for (Object[] item : ITEMS) {
            String text = (String) item[0];
            View row = row(list, text);
            if (row == null) {
                wrong.add(text + " not shown");
                continue;
            }
            RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
            if (holder.getClass() != item[1] || !layouts.add(holder.getItemViewType())) {
                wrong.add(text + " in " + holder.getClass().getSimpleName());
            }
            if (item[4] != null && MainScreen.findText(row, (String) item[4]) == null) {
                wrong.add(text + " without its count");
            }
            if (item[2] == null) {
                continue;
            }
            View tapped = MainScreen.findText(row, text);
            // a banner page's title lies over its picture, a creator's name under the avatar: the picture takes the tap
            View picture = ((View) tapped.getParent()).findViewById(R.id.img_banner);
            picture = picture != null ? picture : ((View) tapped.getParent()).findViewById(R.id.thumb);
            tapped = picture != null ? picture : tapped;
            while (!tapped.hasOnClickListeners() && tapped != row) {
                tapped = (View) tapped.getParent();
            }
            tapped.performClick();
            Activity page = MainScreen.next();
            if (!((Class<?>) item[2]).isInstance(page) || (item[3] != null && !item[3].equals(JumpUtils.getString("id", page.getIntent())))) {
                wrong.add(text + " opened " + page);
            }
            if (page != null) {
                page.finish();
            }
            MainScreen.run(600);
        }
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    /** the paging row, reused for an item of one page while it showed its second, shows that one page */
    @Test
    public void aPagingRowReusedForFewerPagesShowsOnlyThem() throws Exception {
        View row = row(channel(MainScreen.open()), "子条目23：横滑翻页");
        NewsHorizontalViewPager2ViewHolder holder = (NewsHorizontalViewPager2ViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
        androidx.viewpager2.widget.ViewPager2 pager = row.findViewById(R.id.mvp_horizontal);
        pager.setCurrentItem(1, false);
        MainScreen.run(300);
        com.pribevan.xsb_news_common.bean.NewsBean one = new com.pribevan.xsb_news_common.bean.NewsBean(110, "一页");
        one.column_news_list = new ArrayList<>(java.util.Collections.singletonList(new com.pribevan.xsb_news_common.bean.NewsBean(2, "独页条目")));
        holder.bindData(0, one);
        MainScreen.run(300);
        assertTrue(MainScreen.findText(row, "独页条目") != null && MainScreen.findText(row, "子条目24：横滑翻页") == null);
    }

    /**
     * The recommended local numbers (t40, list_type 114): a reader not signed in is sent to the
     * login page by a number's follow button; signed in, the button follows the number (the
     * backend keeps the reader among its followers) and a second tap unfollows it.
     */
    @Test
    public void aReaderFollowsARecommendedLocalNumberFromTheFeed() throws Exception {
        RecyclerView list = channel(MainScreen.open());
        View row = row(list, "推荐本地号：关注身边");
        View follow = ((View) MainScreen.findText(row, "余杭区").getParent()).findViewById(R.id.img_attention);
        follow.performClick();
        Activity login = MainScreen.next();
        assertTrue(String.valueOf(login), login instanceof LoginMainActivity || login instanceof BridgeActivity);
        login.finish();
        MainScreen.run(600);

        MineTabJobTest.signIn();
        JSONObject place = StubServer.shared().store().find("place_numbers", "pn2");
        int before = followers(place);
        follow.performClick();
        // the backend keeps the follow before it answers: the second tap waits for the app to take the answer
        MainScreen.until(() -> followers(place) == before + 1 && ((NewsLocalNumberBean) follow.getTag(R.id.tag_item_position)).attention);
        assertEquals(before + 1, followers(place));
        follow.performClick();
        MainScreen.until(() -> followers(place) == before);
        assertEquals(before, followers(place));
    }

    /**
     * The sliding forum card (t51, list_type 11: 广场推荐-横版滑动) of a reader not signed in: its
     * posts (forum.json p270..p272) side by side, each in the layout its pictures call for, with its
     * title and the follow button of its author; a tap on a post opens it.
     */
    @Test
    public void aSlidingForumCardShowsEachPostInItsLayoutAndOpensTheOneTapped() throws Exception {
        View row = row(channel(MainScreen.open()), "横滑广场：圈子热议");
        assertEquals(NewsRecommendForumHorizontalViewHolder.class, ((RecyclerView) row.getParent()).getChildViewHolder(row).getClass());
        RecyclerView posts = row.findViewById(R.id.rlv_recommend_forum);
        String[] titles = {"横滑帖1：晨雾里的古桥", "横滑帖2：雨后的石板路", "横滑帖3：老街的灯笼"};
        Class<?>[] holders = {com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalViewHolder.class,
                com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalSinglePicViewHolder.class,
                com.pribevan.xsb_news_common.adapter.newsbeanadapter.childAdapter.NewsRecommendForumHorizontalThreePicViewHolder.class};
        View post = null;
        for (int i = 0; i < titles.length; i++) {
            posts.scrollToPosition(i);
            MainScreen.run(300);
            post = posts.getLayoutManager().findViewByPosition(i);
            assertEquals(holders[i], posts.getChildViewHolder(post).getClass());
            assertTrue(titles[i], MainScreen.findText(post, titles[i]) != null && MainScreen.findText(post, "+关注") != null);
        }
        post.performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof ForumDetailActivity);
        assertEquals("p272", JumpUtils.getString("id", page.getIntent()));
    }

    /**
     * Signed in, the follow button of a post's author in the sliding forum card follows the author
     * (the backend keeps it: bbs_user_focus) and a second tap stops following.
     */
    @Test
    public void aSignedInReaderFollowsAPostsAuthorFromTheSlidingCard() throws Exception {
        RecyclerView list = channel(MainScreen.open());
        MineTabJobTest.signIn();
        TextView follow = MainScreen.findText(row(list, "横滑帖1：晨雾里的古桥"), "+关注");
        String focus = XSBCoreApplication.getInstance().getAccount().id + ">u1001";
        follow.performClick();
        MainScreen.until(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(StubServer.shared().store().find("bbs_user_focus", focus) != null);
        follow.performClick();
        MainScreen.until(() -> "+关注".contentEquals(follow.getText()));
        assertTrue(StubServer.shared().store().find("bbs_user_focus", focus) == null);
    }

    /**
     * Signed in, the follow button of a creator in the 大江号 row (南昌发布) follows them; a tap to stop
     * following while the backend can't be reached leaves the button at 已关注.
     */
    @Test
    public void aCreatorStaysFollowedInTheDjRowWhenStoppingFails() throws Exception {
        TvBackend.start();
        RecyclerView list = channel(MainScreen.open());
        MineTabJobTest.signIn();
        TextView follow = ((View) MainScreen.findText(row(list, "南昌发布"), "南昌发布").getParent()).findViewById(R.id.follow_user);
        follow.performClick();
        MainScreen.until(() -> "已关注".contentEquals(follow.getText()));
        StubServer.shared().down(true);
        try {
            follow.performClick();
            MainScreen.until(() -> com.core.network.ApiManager.getClient().dispatcher().runningCallsCount() == 0);
            MainScreen.run(500);
        } finally {
            StubServer.shared().down(false);
        }
        assertEquals("已关注", follow.getText().toString());
    }

    /**
     * The 地方号 channel (news_feed.json c47: a /news/localNumber page whose 精选 is the channel
     * itself) heads its list with the classification row (list_type 1220): 精选, shown, and 关注;
     * 更多 opens the list of all local numbers.
     */
    @Test
    public void theLocalNumberChannelHeadsItsListWithItsClassificationTabs() throws Exception {
        RecyclerView list = localNumberChannel();
        View row = row(list, "精选");
        assertEquals(NewsLocalNumberMoreClassificationsViewHolder.class, list.getChildViewHolder(row).getClass());
        assertTrue(MainScreen.findText(row, "精选").isSelected());
        assertTrue(!MainScreen.findText(row, "关注").isSelected());
        row.findViewById(R.id.rtv_more).performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsLocalNumberListActivity);
    }

    /**
     * Signed in, 关注 lists the articles of the local numbers the reader follows (data.json f200 of
     * pn1: place/attention/article_list), and 精选 brings the channel's own list back.
     */
    @Test
    public void aSignedInReadersFollowTabListsTheArticlesOfTheNumbersFollowed() throws Exception {
        RecyclerView list = localNumberChannel();
        MineTabJobTest.signIn();
        JSONObject place = StubServer.shared().store().find("place_numbers", "pn1");
        Object kept = place.get("followers");
        place.put("followers", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList(XSBCoreApplication.getInstance().getAccount().id)));
        try {
            MainScreen.findText(row(list, "精选"), "关注").performClick();
            MainScreen.until(() -> MainScreen.findText(list, "地方号：西湖区发布冬季出行提示") != null);
            assertTrue(MainScreen.findText(list, "地方号精选：湖滨步行街焕新") == null);
            MainScreen.findText(row(list, "精选"), "精选").performClick();
            MainScreen.until(() -> MainScreen.findText(list, "地方号精选：湖滨步行街焕新") != null);
            assertTrue(MainScreen.findText(list, "地方号：西湖区发布冬季出行提示") == null);
        } finally {
            place.put("followers", kept);
        }
    }

    /** the 地方号 channel's list (a kept channel order leaves 地方号 out) */
    private static RecyclerView localNumberChannel() throws Exception {
        for (JSONObject order : StubServer.shared().store().query("nav_orders", o -> true)) {
            StubServer.shared().store().remove("nav_orders", order.get("id"));
        }
        return channel(MainScreen.open(), "地方号", "地方号精选：湖滨步行街焕新");
    }

    private static int followers(JSONObject place) {
        return place.getJSONArray("followers") == null ? 0 : place.getJSONArray("followers").size();
    }

    /** the 综合 channel's list, opened from its tab */
    static RecyclerView channel(MainActivity main) throws Exception {
        return channel(main, "综合", (String) ITEMS[0][0]);
    }

    /** the list of the channel named name, opened from its tab, once it shows text */
    static RecyclerView channel(MainActivity main, String name, String text) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), name) != null);
        MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), name).performClick();
        MainScreen.until(() -> MainScreen.findText(home, text) != null);
        View first = MainScreen.findText(home, text);
        while (!(first instanceof RecyclerView)) {
            first = (View) first.getParent();
        }
        return (RecyclerView) first;
    }

    /** the row of the list showing the text, scrolled to by pixels (XRecyclerView's adapter leaves out its header rows) */
    public static View row(RecyclerView list, String text) throws Exception {
        list.scrollToPosition(0);
        MainScreen.run(100);
        for (int i = 0; i < 80; i++) {
            TextView shown = MainScreen.findText(list, text);
            if (shown != null) {
                View row = shown;
                while (row.getParent() != list) {
                    row = (View) row.getParent();
                }
                return row;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            // a row that asks for its own items (the 大江号 row) may leave the screen before a busy machine
            // answers: let the app's calls running end first, up to 2 s
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end && com.core.network.ApiManager.getClient().dispatcher().runningCallsCount() > 0) {
                Thread.sleep(20);
            }
            MainScreen.run(200);
        }
        return null;
    }
}
