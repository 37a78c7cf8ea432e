/*
 * Exercises the new image-text publisher from the main screen against the stub server, using album
 * pictures placed on the simulated device. The first test checks that an empty post is refused. It
 * then publishes two posts, each with text, one picture added through the image picker and a
 * topic, and checks the stored bbs_posts row, that its picture URL matches a media_files row, and
 * how the detail page lays out the picture and topic. The second test puts 17 images in the album
 * and checks how many the grid keeps when the add tile is tapped twice in a row. openPublisher,
 * addPicture and pickPictures all work on the publisher's recyclerImage grid. The add tile is
 * tapped at position 0 while the grid is empty, and at the last position once pictures are in.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.ForumTopicEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/**
 * A new image-text post from the main screen: 发布's 新图文 opens the new image-text publisher (route
 * are_router_post_NewImageText_forum); with nothing written or picked it refuses with its message;
 * a text with a picture from the device's album (uploaded through the app's uploader) and a topic is
 * published, stored as its author's postType 4 post, and its page shows the picture (a square a third of its grid's width) and the topic.
 * Two such posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishNewImageTextFromMainJobTest {

    @Test
    public void postsWithAPictureAndATopicArePublishedAndShown() throws Exception {
        MainActivity main = MainScreen.open();
        StubServer server = ForumPostActionsFromMainJobTest.logIn("u4703", "新图文作者");
        // The media read permissions are granted to the application before any publisher opens,
        // because the picker later reads the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        MainScreen.tab(main, "我的");

        PublishForumNewImageTextActivity empty = openPublisher(main);
        empty.findViewById(R.id.tvPublish).performClick();
        MainScreen.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "请输入内容或上传图片") != null);
        assertNotNull(MainScreen.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "请输入内容或上传图片"));
        // The refusal is also checked on the server side: no bbs_posts row exists yet for this
        // author.
        assertTrue(server.store().query("bbs_posts", p -> "u4703".equals(p.getString("creatorId"))).isEmpty());
        empty.finish();

        // Each row is {body text, topic, album file name}; the text later picks out the stored
        // post, and the name is the picture added to the device for that round.
        String[][] posts = {{"桂花开了，满城香。", "秋天", "osmanthus.png"}, {"运河边新开了一家书店。", "书店", "bookshop.png"}};
        for (String[] post : posts) {
            PublishForumNewImageTextActivity publisher = openPublisher(main);
            ((EditText) publisher.findViewById(R.id.mEditText)).setText(post[0]);
            // When addPicture returns, the grid holds two items, as it asserts.
            addPicture(publisher, post[2]);
            publisher.findViewById(R.id.llSelectTopic).performClick();
            ((ForumTopicEditor) publisher.findViewById(R.id.topicEditor)).getMBinding().editText.append(post[1]);
            MainScreen.run(600); // the publisher drops a second tap within 500 ms
            publisher.findViewById(R.id.tvPublish).performClick();
            MainScreen.until(publisher::isFinishing);
            assertTrue("published", publisher.isFinishing());
            Activity complete = MainScreen.next();
            assertTrue(String.valueOf(complete), complete instanceof ForumPublishCompleteActivity);
            MainScreen.findText(complete.getWindow().getDecorView(), "完成").performClick();
            assertTrue("完成 closes the page", complete.isFinishing());

            // String.valueOf turns a missing content into "null", so a post without content fails
            // the contains check instead of throwing.
            List<JSONObject> stored = server.store().query("bbs_posts", p -> "u4703".equals(p.getString("creatorId"))
                    && String.valueOf(p.getString("content")).contains(post[0]));
            assertEquals(1, stored.size());
            JSONObject saved = stored.get(0);
            assertEquals(4, saved.getIntValue("postType"));
            // topicTitleList is compared as a plain string with the single topic typed.
            assertEquals(post[1], saved.getString("topicTitleList"));
            // The first attachment URL must match exactly one media_files row, which ties the
            // post's picture to the uploaded file.
            String picture = saved.getJSONArray("attachmentImageUrls").getString(0);
            assertEquals("the post's picture is the uploaded file", 1,
                    server.store().query("media_files", f -> picture.equals(f.getString("url"))).size());

            JumpUtils.activityJump(main, "/forum/detail?id=" + saved.getString("id"));
            Activity detail = MainScreen.next();
            assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
            // The page fills in after it opens, so this waits for the grid, its adapter and the
            // topic text before reading any of them.
            MainScreen.until(() -> detail.findViewById(R.id.recyclerImage) != null
                    && ((RecyclerView) detail.findViewById(R.id.recyclerImage)).getAdapter() != null
                    && MainScreen.findText(detail.getWindow().getDecorView(), post[1]) != null);
            RecyclerView pictures = detail.findViewById(R.id.recyclerImage);
            assertEquals(1, pictures.getAdapter().getItemCount());
            // The adapter already reports one item, but its child view exists only after layout,
            // so the test waits for one child.
            MainScreen.until(() -> pictures.getChildCount() == 1);
            android.view.View cell = pictures.getChildAt(0).findViewById(R.id.ivPic);   // a third of the width, square
            // The check is loose about width and exact about shape. A third-width cell in a 900 px
            // grid is 300 px, above the 225 px quarter; height equal to width checks that the cell
            // is square.
            assertTrue(cell.getWidth() > pictures.getWidth() / 4 && cell.getHeight() == cell.getWidth());
            assertNotNull(MainScreen.findText(detail.getWindow().getDecorView(), post[1]));
            detail.finish();
        }
    }

    @Test
    public void onlyAsManyPicturesAsThereAreFreeSlotsAreAdded() throws Exception {
        MainActivity main = MainScreen.open();
        ForumPostActionsFromMainJobTest.logIn("u4703", "新图文作者");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        MainScreen.tab(main, "我的");
        // One 64x48 PNG is encoded once, and its bytes are reused for all 17 album entries,
        // album1.png to album17.png.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        for (int i = 1; i <= 17; i++) {
            MediaPickerFromMainJobTest.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "album" + i + ".png", "image/png", 0, png.toByteArray());
        }
        PublishForumNewImageTextActivity publisher = openPublisher(main);
        RecyclerView grid = publisher.findViewById(R.id.recyclerImage);
        // The add tile's holder at position 0 must exist before the first pick can tap it.
        MainScreen.until(() -> grid.findViewHolderForAdapterPosition(0) != null);

        pickPictures(publisher, 17);
        // tapped again before the 17 are in (compressed), the add tile offers the 18 slots it counts; two are
        // picked, and by their return the 17 are in: one slot is left
        pickPictures(publisher, 2);
        // Eighteen grid items here, and "/18" in the preview below, both show that only one of the
        // two later picks was kept.
        MainScreen.until(() -> grid.getAdapter().getItemCount() == 18);
        MainScreen.run(2000); // the last picture's compression
        // Tapping the first picture opens the ImagePreViewFragment; the test waits for its view
        // before reading the counter.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPic).performClick();
        MainScreen.until(() -> publisher.getSupportFragmentManager().findFragmentByTag("ImagePreViewFragment") != null
                && publisher.getSupportFragmentManager().findFragmentByTag("ImagePreViewFragment").getView() != null);
        android.view.View preview = publisher.getSupportFragmentManager().findFragmentByTag("ImagePreViewFragment").getView();
        assertEquals("the post's pictures", "/18", ((android.widget.TextView) preview.findViewById(R.id.rtvSecondIndex)).getText().toString());
    }

    /**
     * Same two-step route as in the other publish tests: the third tab child opens 发布, then its
     * new image-text row; the cast is guarded by the instanceof assertion.
     */
    private static PublishForumNewImageTextActivity openPublisher(MainActivity main) throws Exception {
        main.tab_container.getChildAt(2).performClick(); // 发布
        MainScreen.next().findViewById(R.id.llPostNewImageTextForum).performClick();
        Activity publisher = MainScreen.next();
        assertTrue(String.valueOf(publisher), publisher instanceof PublishForumNewImageTextActivity);
        return (PublishForumNewImageTextActivity) publisher;
    }

    /** the grid's add tile opens the picker on a picture of the device; confirmed, it comes back compressed into the grid */
    private static void addPicture(PublishForumNewImageTextActivity publisher, String name) throws Exception {
        // A 64x48 image with one pixel set is encoded as PNG and added to the device's image store
        // under the given name.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0x40A020);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        MediaPickerFromMainJobTest.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/png", 0, png.toByteArray());
        RecyclerView grid = publisher.findViewById(R.id.recyclerImage);
        MainScreen.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPic).performClick();
        // The started intent is taken before the picker closes so that its result can be handed
        // back with receiveResult, as Robolectric does not deliver activity results by itself.
        Intent asked = shadowOf(publisher).getNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        RecyclerView album = picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_grid);
        MainScreen.until(() -> album.findViewHolderForAdapterPosition(0) != null);
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_confirm).performClick();
        shadowOf(publisher).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two items means the picture came back and was added next to the add tile.
        MainScreen.until(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** the grid's add tile opens the picker; the album's first count pictures are picked and confirmed, and come back to the publisher */
    private static void pickPictures(PublishForumNewImageTextActivity publisher, int count) throws Exception {
        RecyclerView grid = publisher.findViewById(R.id.recyclerImage);
        // Once pictures are in, the add tile is the grid's last adapter position.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ivPic).performClick();
        Intent asked = shadowOf(publisher).getNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        RecyclerView album = picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_grid);
        for (int i = 0; i < count; i++) {
            int position = i;
            // A RecyclerView has holders only for laid-out rows, so each position is scrolled into
            // view before findViewHolderForAdapterPosition can return it.
            album.scrollToPosition(position);
            MainScreen.until(() -> album.findViewHolderForAdapterPosition(position) != null);
            album.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_confirm).performClick();
        shadowOf(publisher).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
