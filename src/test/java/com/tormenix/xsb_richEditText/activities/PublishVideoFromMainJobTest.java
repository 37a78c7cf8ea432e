/*
 * Publishes two video posts from the main screen against the stub server, then plays each one back
 * on its detail page. openPublisher puts a random-byte video into the device's media store, goes
 * through 发布's 视频 row and the album picker, and hands the picker's result back to the 发布 screen by
 * hand; the video publisher opens after that. In the first round only, the test removes the video
 * and checks the refusal toast before opening a second publisher. Each round then publishes, finds
 * the stored bbs_posts row by author and title, and waits for the ForumVideoDetailFragment's
 * player to carry the stored videoUrl.
 */
package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.fragment.ForumVideoDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Random;

import stub.server.StubServer;

/**
 * A video post from the main screen: 发布's 视频 opens the album; the picked video opens the video publisher
 * (route are_router_post_video_forum); without its video it refuses with its message; with it, the
 * video is uploaded through the app's uploader and the post stored as its author's postType 3 post,
 * whose page plays the uploaded video. Two such posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoFromMainJobTest {

    @Test
    public void videoPostsAreUploadedPublishedAndPlayed() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u4706", "发视频的用户");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        MainScreen.tab(main, "我的");

        String[][] posts = {{"钱塘江边的晨跑", "canal_run.mp4"}, {"老街的早点铺", "old_street.mp4"}};
        // refused limits the refusal check to the first round; the second round publishes straight
        // away.
        boolean refused = false;
        for (String[] post : posts) {
            Activity publisher = openPublisher(main, post[1]);
            if (!refused) { // with its title but without its video the post is refused
                ((EditText) publisher.findViewById(R.id.etTitle)).setText(post[0]);
                // imgDel removes the picked video and leaves only the title, so the publish tap
                // must raise 请上传视频.
                publisher.findViewById(R.id.imgDel).performClick();
                publisher.findViewById(R.id.tvPublish).performClick();
                MainScreen.until(() -> ShadowToast.getLatestToast() != null
                        && MainScreen.findText(ShadowToast.getLatestToast().getView(), "请上传视频") != null);
                assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "请上传视频"));
                // The video was removed from this publisher, so it is finished and a new one is
                // opened through the album again, adding another media entry under the same name.
                publisher.finish();
                publisher = openPublisher(main, post[1]);
                refused = true;
            }
            ((EditText) publisher.findViewById(R.id.etTitle)).setText(post[0]);
            publisher.findViewById(R.id.tvPublish).performClick();
            MainScreen.until(publisher::isFinishing);
            assertTrue("published", publisher.isFinishing());
            Activity complete = MainScreen.next();
            assertTrue(String.valueOf(complete), complete instanceof ForumPublishCompleteActivity);

            List<JSONObject> stored = server.store().query("bbs_posts", p -> "u4706".equals(p.getString("creatorId"))
                    && post[0].equals(p.getString("title")));
            assertEquals(1, stored.size());
            assertEquals(3, stored.get(0).getIntValue("postType"));
            // The stored videoUrl must be non-null and start with "http"; the player's path is
            // compared with this value below.
            String video = stored.get(0).getString("videoUrl");
            assertTrue(video, video != null && video.startsWith("http"));

            JumpUtils.activityJump(main, "/forum/detail?id=" + stored.get(0).getString("id"));
            Activity detail = MainScreen.next();
            assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
            // The detail page shows the video inside a fragment, so the test waits until that
            // fragment exists, has its view, and its player's path equals the stored URL.
            MainScreen.until(() -> videoPage(detail) != null && videoPage(detail).getView() != null
                    && video.equals(((VideoPlayerView) videoPage(detail).getView().findViewById(R.id.vpVideo)).getPath()));
            assertEquals(video, ((VideoPlayerView) videoPage(detail).getView().findViewById(R.id.vpVideo)).getPath());
            detail.finish();
        }
    }

    /**
     * Returns the first ForumVideoDetailFragment in the detail screen's support fragment manager,
     * or null while none has been added yet.
     */
    private static Fragment videoPage(Activity detail) {
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumVideoDetailFragment) return f;
        }
        return null;
    }

    /** 发布 → 视频: the album (the device's one new video), picked and confirmed, then the publisher */
    private static Activity openPublisher(MainActivity main, String name) throws Exception {
        // 200 KiB of bytes seeded by the name's hash: the same name always gives the same bytes,
        // and the two names give different files.
        byte[] bytes = new byte[200 * 1024];
        new Random(name.hashCode()).nextBytes(bytes);
        MediaPickerFromMainJobTest.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", 20_000L, bytes);
        main.tab_container.getChildAt(2).performClick(); // 发布
        Activity entry = MainScreen.next();
        entry.findViewById(R.id.llPostVideoForum).performClick();
        // The intent is captured so the picker's result can later be handed to the entry screen
        // with receiveResult.
        Intent asked = shadowOf(entry).getNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        RecyclerView album = picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_grid);
        MainScreen.until(() -> album.findViewHolderForAdapterPosition(0) != null);
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_confirm).performClick();
        shadowOf(entry).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the result reaches the entry screen, the next started activity must be the video
        // publisher.
        Activity publisher = MainScreen.next();
        assertTrue(String.valueOf(publisher), publisher instanceof PublishVideoForumActivity);
        return publisher;
    }
}
