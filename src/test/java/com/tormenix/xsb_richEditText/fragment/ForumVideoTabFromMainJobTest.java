package com.tormenix.xsb_richEditText.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditText.models.ForumDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum's video tab from the main screen: the bottom tab the backend names 社区视频 (app_nav url
 * /forum/video/home) pages through the forum's published video posts (bbs/api/post/videoList,
 * newest first), and its first page is that post's video detail: its title, text and author over the video, and
 * its 赞 page lists who liked it. Its row's 赞 and 收藏 are kept by the backend (bbs/api/post/zan, collect),
 * its 分享 opens the share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumVideoTabFromMainJobTest {

    @Test
    public void theVideoTabListsTheVideoPosts() throws Exception {
        MainActivity main = MainScreen.open();
        // a neighbour liked every video post: the first page's 赞 list (bbs/api/post/zanList) shows them
        stub.server.StubServer server = stub.server.StubServer.shared();
        com.tormenix.xsb_richEditText.activities.ForumPostActionsFromMainJobTest.logIn("u4702", "点赞的邻居");
        for (Object o : server.store().list("bbs_posts")) {
            if (((com.alibaba.fastjson.JSONObject) o).getIntValue("postType") == 3) {
                server.store().add("bbs_post_zans", java.util.Map.of("account_id", "u4702", "post_id", ((com.alibaba.fastjson.JSONObject) o).getString("id")));
            }
        }
        MainScreen.tab(main, "社区视频").performClick();
        MainScreen.run(1000);
        assertTrue(String.valueOf(main.currentShowFragment), main.currentShowFragment instanceof ForumVideoTabFragment);
        ForumVideoTabFragment tab = (ForumVideoTabFragment) main.currentShowFragment;
        MainScreen.until(() -> tab.getForumVideoTabAdapter().getData() != null);
        List<String> ids = new ArrayList<>();
        for (ForumDetailData post : tab.getForumVideoTabAdapter().getData()) {
            ids.add(post.getId());
        }
        ids.retainAll(List.of("p203", "p202", "p201")); // video posts other tests published come first: they are newer
        assertEquals(List.of("p203", "p202", "p201"), ids);
        MainScreen.until(() -> tab.getCurrentShowFragment(0) != null);
        Fragment first = tab.getCurrentShowFragment(0);
        assertTrue(String.valueOf(first), first instanceof ForumVideoDetailFragment);
        ForumVideoZanFragment likes = ((ForumVideoDetailFragment) first).getZanFragment();
        MainScreen.until(() -> likes.getAdapter().getData() != null && !likes.getAdapter().getData().isEmpty());
        assertEquals("点赞的邻居", likes.getAdapter().getData().get(0).getNickname());
        // the page's message over the video shows the post it holds: its title, its text and its author
        ForumDetailData post = ((ForumVideoDetailFragment) first).getForumDetailData();
        for (String text : new String[]{post.getTitle(), post.getContent(), post.getApiSimpleUserVO().getNickname()}) {
            MainScreen.until(() -> MainScreen.findText(first.requireView(), text) != null);
            assertNotNull(text, MainScreen.findText(first.requireView(), text));
        }
        // the page's row (赞 评论 收藏 分享) stands above the main tab bar
        android.view.View collect = MainScreen.findText(first.requireView(), "收藏");
        int[] at = new int[2], tabs = new int[2];
        collect.getLocationOnScreen(at);
        main.tab_container.getLocationOnScreen(tabs);
        assertTrue(at[1] + collect.getHeight() + " > " + tabs[1], at[1] + collect.getHeight() <= tabs[1]);

        // the row's 赞 takes the neighbour's like back and gives it again, 收藏 keeps the post, 分享's 复制链接 copies its link
        java.util.function.ToIntFunction<String> marks = c -> server.store().query(c, m -> "u4702".equals(m.getString("account_id")) && post.getId().equals(m.getString("post_id"))).size();
        android.view.View row = first.requireView();
        row.findViewById(com.tormenix.xsb_richEditTex.R.id.itlZan).performClick();
        MainScreen.until(() -> marks.applyAsInt("bbs_post_zans") == 0);
        assertEquals(0, marks.applyAsInt("bbs_post_zans"));
        row.findViewById(com.tormenix.xsb_richEditTex.R.id.itlZan).performClick();
        MainScreen.until(() -> marks.applyAsInt("bbs_post_zans") == 1);
        assertEquals(1, marks.applyAsInt("bbs_post_zans"));
        row.findViewById(com.tormenix.xsb_richEditTex.R.id.civCollection).performClick();
        MainScreen.until(() -> marks.applyAsInt("bbs_post_collects") == 1);
        assertEquals(1, marks.applyAsInt("bbs_post_collects"));
        row.findViewById(com.tormenix.xsb_richEditTex.R.id.civShare).performClick();
        MainScreen.run(500);
        android.view.View copy = MainScreen.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        while (!(copy.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            copy = (android.view.View) copy.getParent();
        }
        copy.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(post.getShareLinkUrl(), String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** pulled up at the end of a full page of videos, the footer says 正在加载 while the next page loads */
    @Test
    public void pullingUpAFullPageShowsLoadingInTheFooter() throws Exception {
        MainActivity main = MainScreen.open();
        stub.server.StubServer server = stub.server.StubServer.shared();
        com.alibaba.fastjson.JSONObject video = (com.alibaba.fastjson.JSONObject) server.store().query("bbs_posts", p -> p.getIntValue("postType") == 3).get(0);
        for (int i = 0; i < 20; i++) {
            com.alibaba.fastjson.JSONObject copy = new com.alibaba.fastjson.JSONObject(new java.util.HashMap<>(video));
            copy.put("id", "p" + (9000 + i));
            server.store().add("bbs_posts", copy);
        }
        MainScreen.tab(main, "社区视频").performClick();
        MainScreen.run(1000);
        ForumVideoTabFragment tab = (ForumVideoTabFragment) main.currentShowFragment;
        MainScreen.until(() -> tab.getForumVideoTabAdapter().getData() != null);
        List<String> footer = new ArrayList<>();
        tab.getMBinding().rtvLoadMore.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { footer.add(s.toString()); }
            public void afterTextChanged(android.text.Editable s) {}
        });
        android.view.View pull = tab.getMBinding().srlRefresh;
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        MainScreen.until(() -> tab.getForumVideoTabAdapter().getData().size() > 20);
        assertTrue(String.valueOf(footer), footer.contains("正在加载"));
    }
}
