/*
 * Drives the link publisher end to end from the main screen against the stub server, with one test
 * and one helper that opens the publisher. The test first publishes with nothing filled in and
 * waits for the refusal toast. Then, for each of two pages, it adds a web_pages row to the server
 * store, types that page's address, fetches its title, publishes, and checks both the stored
 * bbs_posts row and the post's detail page. The server returned by logIn is the shared state:
 * pages are added to it and results are read from it.
 */
package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/**
 * A link post from the main screen: 发布's 链接 opens the link publisher (route are_router_post_link_forum);
 * with no link it refuses with its message; a page's address, read by 获取标题, gives the post its
 * title (the page's), and the published link post is stored as its author's and its page shows its
 * title. Two such posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishLinkFromMainJobTest {

    @Test
    public void linkPostsArePublishedWithTheirPagesTitles() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u4704", "发链接的用户");
        MainScreen.tab(main, "我的");

        // This first publisher is left empty, so the publish tap meets no link; once the refusal
        // is seen it is finished, so it does not stay under the later publishers.
        Activity empty = openPublisher(main);
        empty.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "请输入链接") != null);
        assertNotNull(MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "请输入链接"));
        empty.finish();

        // Each row is {page id, page title}: the id becomes the last path segment of the typed
        // address, and the title is what the fetch must put into the content field.
        String[][] pages = {{"l4701", "城市书房开放时间调整"}, {"l4702", "地铁三号线夜间延时运营"}};
        for (String[] page : pages) {
            // The page row is stored before its address is typed, so it is already present when
            // 获取标题 is tapped.
            server.store().add("web_pages", Map.of("id", page[0], "title", page[1], "summary", "", "image", "",
                    "share_link", "", "share_to", 0, "share_label", "分享"));
            Activity publisher = openPublisher(main);
            String url = "http://127.0.0.1:18080/h5/page/" + page[0];
            ((EditText) publisher.findViewById(R.id.et_linkUrl)).setText(url);
            publisher.findViewById(R.id.tv_get_title).performClick();
            // The title row turning visible marks the fetch as done; only then is etContent read
            // and compared with the page's title.
            MainScreen.until(() -> publisher.findViewById(R.id.llInputTitle).getVisibility() == View.VISIBLE);
            assertEquals(page[1], ((EditText) publisher.findViewById(R.id.etContent)).getText().toString());
            publisher.findViewById(R.id.tvPublish).performClick();
            MainScreen.until(publisher::isFinishing);
            assertTrue("published", publisher.isFinishing());
            Activity complete = MainScreen.next();
            assertTrue(String.valueOf(complete), complete instanceof ForumPublishCompleteActivity);

            // Filtering by this author and this round's title leaves only this round's post, so a
            // size of exactly 1 means the publish stored a single row.
            List<JSONObject> stored = server.store().query("bbs_posts", p -> "u4704".equals(p.getString("creatorId"))
                    && page[1].equals(p.getString("title")));
            assertEquals(1, stored.size());
            assertEquals(2, stored.get(0).getIntValue("postType"));
            // The content must equal the typed address character for character.
            assertEquals(url, stored.get(0).getString("content"));

            // Opens the post's page through its route with the stored id, directly from the main
            // activity rather than from the complete screen.
            JumpUtils.activityJump(main, "/forum/detail?id=" + stored.get(0).getString("id"));
            Activity detail = MainScreen.next();
            assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
            MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), page[1]) != null);
            assertNotNull(MainScreen.findText(detail.getWindow().getDecorView(), page[1]));
            detail.finish();
        }
    }

    /**
     * Reached in two steps: the third child of tab_container opens the 发布 screen, whose link row
     * starts the publisher; the instanceof check fails the test at once if another screen came up.
     */
    private static Activity openPublisher(MainActivity main) throws Exception {
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.ll_post_link_Forum).performClick();
        Activity publisher = MainScreen.next();
        assertTrue(String.valueOf(publisher), publisher instanceof PublishForumLinkActivity);
        return publisher;
    }
}
