package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.activity.Comment_Activity;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.userstat.UserStat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

/**
 * J50: the home screen of the TV-station app, with its columns and news from the backend, and
 * the first-run privacy agreement.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ZSNCApplication.class, qualifiers = "w360dp-h640dp-mdpi")
public class HomeJobTest {
    @Before
    public void backend() throws Exception {
        TvBackend.start();
    }

    private static void agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit()
                .putBoolean("PrivacyAgreement", false).commit();
    }

    @Test
    public void homeShowsTheColumnsAndTheFirstColumnsNews() throws Exception {
        agreed();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView[] list = new ListView[1];
        TvAppRule.runUntil(() -> {
            androidx.viewpager.widget.ViewPager pages = home.findViewById(com.ixretro.zswl.R.id.first_vp);
            list[0] = pages == null || pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(android.R.id.list);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0
                    && TvAppRule.texts(home.getWindow().getDecorView()).contains("市区新建三座口袋公园本月开放");
        });
        List<String> texts = TvAppRule.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "本地", "民生", "专题")));
        assertTrue(texts.contains("融"));
        // the first column's news, newest first
        assertEquals(3, list[0].getAdapter().getCount() - list[0].getHeaderViewsCount());
        assertTrue(texts.indexOf("市区新建三座口袋公园本月开放") < texts.indexOf("冬季供暖设备安全检查开始"));
        // the 融 tab is the one selected at start
        assertTrue(UserStat.records().contains("event|融"));
    }

    @Test
    public void firstRunAsksForTheAgreementAndAgreeingOpensTheLogin() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TvAppRule.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TvAppRule.texts(dialog.getWindow().getDecorView()).contains("用户协议&隐私条款"));
        // "同意" (right button)
        List<String> texts = TvAppRule.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("同意"));
        dialog.findViewById(com.ixretro.zswl.R.id.button_right).performClick();
        TvAppRule.runUntil(() -> true);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), next.getComponent().getClassName());
        // agreed once: not asked again
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TvAppRule.runUntil(() -> true);
        assertNull(shadowOf(again).getNextStartedActivity());
        // the screens' news come in before the test ends (a late reply would lay out a list in the next test)
        firstColumn(home);
        firstColumn(again);
    }

    /** The first column's news list of the home screen, once the backend's news are in it. */
    static ListView firstColumn(HomeActivity home) throws InterruptedException {
        ListView[] list = new ListView[1];
        TvAppRule.runUntil(() -> {
            androidx.viewpager.widget.ViewPager pages = home.findViewById(com.ixretro.zswl.R.id.first_vp);
            list[0] = pages == null || pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(android.R.id.list);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 2;
        });
        return list[0];
    }

    @Test
    public void anArticleTakesAMembersLikeAndCommentAndListsTheComment() throws Exception {
        agreed();
        StubServer server = TvBackend.start();
        JSONObject member = LiveJobTest.signIn(server, "tok-article");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView[] list = {firstColumn(home)};
        // the second article of the first column opens
        int row = list[0].getHeaderViewsCount() + 1;
        list[0].performItemClick(list[0].getAdapter().getView(row, null, list[0]), row, row);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity1.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity1 article = Robolectric.buildActivity(NewsDetailActivity1.class, open).setup().get();
        TvAppRule.runUntil(() -> false);

        // a like is counted once
        article.findViewById(com.ixretro.zswl.R.id.rel_like).performClick();
        TvAppRule.runUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((android.widget.TextView) article.findViewById(com.ixretro.zswl.R.id.tv_like_num)).getText().toString());
        article.findViewById(com.ixretro.zswl.R.id.rel_like).performClick();
        TvAppRule.runUntil(() -> false);
        assertEquals(1, server.store().query("tv_likes", o -> "9002".equals(o.getString("content_id"))).size());

        // a comment is stored under the member's name and listed on the article's comment page
        ((android.widget.EditText) article.findViewById(com.ixretro.zswl.R.id.myedt_xiepinglun)).setText("灯光秀很好看");
        article.findViewById(com.ixretro.zswl.R.id.myTextView_pinglun_go).performClick();
        TvAppRule.runUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        article.findViewById(com.ixretro.zswl.R.id.rel_bott).performClick();
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(Comment_Activity.class.getName(), comments.getComponent().getClassName());
        Comment_Activity page = Robolectric.buildActivity(Comment_Activity.class, comments).setup().get();
        TvAppRule.runUntil(() -> TvAppRule.texts(page.getWindow().getDecorView()).contains("灯光秀很好看"));
        List<String> texts = TvAppRule.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("灯光秀很好看", "136****0051")));
        server.store().remove("tv_members", member.getString("id"));
    }
}
