package com.pribevan.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pribevan.community.activity.CommunityReportVideoActivity;
import com.pribevan.community.activity.CommunityVideoActivity;
import com.pribevan.community.fragment.CommunityVideoGridFragment;
import com.pribevan.community.fragment.CommunityVideoViewPagerFragment;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailCommentActivity;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * The bottom tab the backend names 话题 (app_nav url /news/CommunityVideoActivity?forumId=1)
 * pages through topic 1's videos (forum/video/list, community.json's forum_threads, highest
 * sort_rank first); a video's 赞 is kept (forum/like); its comment button opens its comments (forum/video/comment_list), and a
 * comment the user sends (forum/post_comment) is stored and listed when the comments open again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityVideoFromMainJobTest {

    /** The comment list of the video shown at the pager's position, opened by its comment button. */
    private static Activity openComments(CommunityVideoViewPagerFragment videos, int position) throws Exception {
        View page = videos.vvp_video.findViewWithTag(position);
        assertNotNull("the pager shows the video at " + position, page);
        page.findViewById(R.id.itl_pingLun).performClick();
        Activity comments = MainScreen.next();
        assertTrue(String.valueOf(comments), comments instanceof NewsDetailCommentActivity);
        return comments;
    }

    @Test
    public void topicVideosListCommentsAndStoreANewOne() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "话题").performClick();
        MainScreen.until(() -> main.currentShowFragment instanceof CommunityVideoViewPagerFragment
                && ((CommunityVideoViewPagerFragment) main.currentShowFragment).adapter != null
                && ((CommunityVideoViewPagerFragment) main.currentShowFragment).adapter.getCount() > 0);
        CommunityVideoViewPagerFragment videos = (CommunityVideoViewPagerFragment) main.currentShowFragment;

        // the topic's videos, highest sort_rank first (another test may have published one more)
        List<String> ids = new ArrayList<>();
        for (CommunityVideoBean bean : videos.adapter.getData()) {
            ids.add(bean.id);
        }
        int at = ids.indexOf("t106");
        assertTrue(String.valueOf(ids), at >= 0 && ids.indexOf("t105") == at + 1 && ids.indexOf("t101") == at + 5);

        // the user pages down to the seeded newest video
        videos.vvp_video.setCurrentItem(at);
        MainScreen.run(1000);
        assertNotNull(MainScreen.findText(videos.vvp_video.findViewWithTag(at), "夜色中的城市阳台"));
        // the page's progress line stands above the main tab bar
        int[] line = new int[2], tabs = new int[2];
        videos.vvp_video.findViewWithTag(at).findViewById(R.id.lineProgress).getLocationOnScreen(line);
        main.tab_container.getLocationOnScreen(tabs);
        assertTrue(line[1] + " >= " + tabs[1], line[1] < tabs[1]);

        // its 赞 and 评论 (the topic's like_option, comment_option) and 分享 show; a 赞 is kept (forum/like)
        View page = videos.vvp_video.findViewWithTag(at);
        assertEquals(View.VISIBLE, page.findViewById(R.id.itl_pingLun).getVisibility());
        assertNotNull(MainScreen.findText(page.findViewById(R.id.itl_share), "分享"));
        assertNotNull(MainScreen.findText(page.findViewById(R.id.itl_zan), "15")); // community.json: t106's likes
        page.findViewById(R.id.itl_zan).performClick();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        stub.server.DataStore store = StubServer.shared().store();
        MainScreen.until(() -> !store.query("forum_likes", l -> "t106".equals(l.getString("target_id")) && me.equals(l.getString("account_id"))).isEmpty());
        assertNotNull(MainScreen.findText(page.findViewById(R.id.itl_zan), "16"));

        Activity comments = openComments(videos, at);
        MainScreen.until(() -> MainScreen.findText(comments.getWindow().getDecorView(), "评论") != null);

        String text = "阳台的夜景真美 " + System.nanoTime();
        comments.findViewById(R.id.rtv_comment).performClick();
        MainScreen.run(500);
        Fragment dialog = commentBox(comments);
        assertNotNull("the comment box opens", dialog);
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText(text);
        dialog.getView().findViewById(R.id.rtv_submit).performClick();
        MainScreen.until(() -> commentBox(comments) == null);
        assertEquals("the backend stored the comment under the video, by its viewer", 1, StubServer.shared().store().query("forum_comments",
                c -> "t106".equals(c.getString("channel_article_id")) && XSBCoreApplication.getInstance().getAccount().id.equals(c.getString("account_id"))
                        && Html.fromHtml(c.getString("content"), Html.FROM_HTML_MODE_LEGACY).toString().contains(text)).size());
        comments.finish();

        // opened again, the video's comments list the stored one
        Activity again = openComments(videos, at);
        MainScreen.until(() -> MainScreen.findText(again.getWindow().getDecorView(), text) != null);
        assertNotNull("the sent comment is listed", MainScreen.findText(again.getWindow().getDecorView(), text));
    }

    /**
     * A tab of topic 1's video grid (app_nav url /community/videoList?forumId=1): a tap on a video
     * opens the topic's video pages (route news_CommunityVideoActivity) at that video.
     */
    @Test
    public void aVideoOfTheTopicGridOpensTheTopicsVideoPages() throws Exception {
        JSONObject tab = JSONObject.parseObject("{\"id\": \"t45\", \"sort\": 10, \"tabName\": \"视频墙\", \"title_name\": \"视频墙\","
                + " \"url\": \"https://app.example/community/videoList?forumId=1\", \"tabType\": 1, \"tabType_selected\": 1,"
                + " \"tabColor_select\": \"#E6402E\", \"tabColor_default\": \"#999999\", \"tabImg_default\": \"\", \"tabImg_select\": \"\"}");
        synchronized (StubServer.shared().store()) {
            StubServer.shared().store().list("app_nav").add(tab);
        }
        try {
            MainActivity main = MainScreen.open();
            MainScreen.tab(main, "视频墙").performClick();
            MainScreen.until(() -> main.currentShowFragment instanceof CommunityVideoGridFragment && main.currentShowFragment.getView() != null
                    && MainScreen.findText(main.currentShowFragment.getView(), "夜色中的城市阳台") != null);
            View cover = MainScreen.findText(main.currentShowFragment.getView(), "夜色中的城市阳台");
            while (!cover.hasOnClickListeners()) {
                cover = (View) cover.getParent();
            }
            cover.performClick();
            Activity videos = MainScreen.next();
            assertTrue(String.valueOf(videos), videos instanceof CommunityVideoActivity);
            MainScreen.until(() -> MainScreen.findText(videos.getWindow().getDecorView(), "夜色中的城市阳台") != null);
            assertNotNull(MainScreen.findText(videos.getWindow().getDecorView(), "夜色中的城市阳台"));
            videos.finish();
            MainScreen.run(500); // the pages release their player
        } finally {
            synchronized (StubServer.shared().store()) {
                StubServer.shared().store().list("app_nav").remove(tab);
            }
        }
    }

    /**
     * A video's share sheet's 举报 opens the report page (route news_CommunityReportVideoActivity); sent
     * with no reason it is refused with the page's message, with one the checked reason's label and the note
     * are stored against the video (forum/report).
     */
    @Test
    public void aTopicVideoIsReportedWithAReason() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "话题").performClick();
        MainScreen.until(() -> main.currentShowFragment instanceof CommunityVideoViewPagerFragment
                && ((CommunityVideoViewPagerFragment) main.currentShowFragment).adapter != null
                && ((CommunityVideoViewPagerFragment) main.currentShowFragment).adapter.getCount() > 0);
        CommunityVideoViewPagerFragment videos = (CommunityVideoViewPagerFragment) main.currentShowFragment;
        List<String> ids = new ArrayList<>();
        for (CommunityVideoBean bean : videos.adapter.getData()) {
            ids.add(bean.id);
        }
        int at = ids.indexOf("t105");
        videos.vvp_video.setCurrentItem(at);
        MainScreen.run(1000);
        videos.vvp_video.findViewWithTag(at).findViewById(R.id.itl_share).performClick();
        MainScreen.run(500);
        View report = MainScreen.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        while (!(report.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            report = (View) report.getParent();
        }
        report.performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof CommunityReportVideoActivity);

        page.findViewById(R.id.rtv_report).performClick();
        MainScreen.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "请选择一个举报理由") != null);
        assertNotNull(MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "请选择一个举报理由"));
        MainScreen.run(500); // the page's click handler takes a second click only after the frame
        MainScreen.findText(page.getWindow().getDecorView(), "广告营销").performClick();
        ((EditText) page.findViewById(R.id.edt_content)).setText("视频里全是广告");
        page.findViewById(R.id.rtv_report).performClick();
        MainScreen.until(page::isFinishing);
        String me = XSBCoreApplication.getInstance().getAccount().id;
        List<com.alibaba.fastjson.JSONObject> reports = StubServer.shared().store().query("forum_reports",
                r -> "t105".equals(r.getString("target_id")) && me.equals(r.getString("account_id")));
        assertEquals(1, reports.size());
        assertEquals("广告营销", reports.get(0).getString("reason"));
        assertEquals("视频里全是广告", reports.get(0).getString("content"));
    }

    /** The comment box (NewsReplyNewsDetailDialog) shown over the comment list, or null. */
    private static Fragment commentBox(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return f;
        }
        return null;
    }
}
