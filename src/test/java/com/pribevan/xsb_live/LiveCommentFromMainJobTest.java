package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent;
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity;
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomTaskDetailDialogFragment;
import com.pribevan.xsb_live.mvvm.view.fragment.CommentFragment;
import com.pribevan.xsb_live.widget.InputView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.R;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;
import com.selrovel.xsb.imagepicker.ui.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/**
 * From the main screen: a signed-in viewer opens the 体育 channel's live room (data.json f122 →
 * live.json 7001), writes a comment in the room's input dialog and sends it: the backend's
 * back-live comment stores it as the viewer's, and the room says it awaits review. The room's seat
 * (live.json live_seats 8001) opens its task sheet; its key-word comment and like tasks done, 查看
 * opens the seat's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCommentFromMainJobTest {

    @Test
    public void aSignedInViewerSendsACommentInTheLiveRoom() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        LiveRoomActivity room = openRoom(main);
        room.findViewById(com.pribevan.xsb_live.R.id.tv_text_hint).performClick();
        MainScreen.run(500);
        View dialog = ((InputView) room.findViewById(com.pribevan.xsb_live.R.id.sendMsg)).getTextDialog().getView();
        ((TextView) dialog.findViewById(com.pribevan.xsb_live.R.id.et_input)).setText("讲得很好");
        dialog.findViewById(com.pribevan.xsb_live.R.id.tv_submit).performClick();

        StubServer server = StubServer.shared();
        MainScreen.until(() -> !sent(server).isEmpty() && tipped("评论已提交，审核通过后显示"));
        JSONObject comment = sent(server).get(0);
        server.store().remove("live_comments", comment.getString("id"));
        assertEquals(XSBCoreApplication.getInstance().getAccount().id, comment.getString("accountId"));
        assertTrue("the review tip", tipped("评论已提交，审核通过后显示"));

        // the seat (live_seats 8001): a tap is counted and opens its task sheet; 一键评论 sends the key
        // word and 一键点赞 likes the live, which the backend counts as the tasks done, and then 查看
        // opens the seat's page
        JSONObject seat = server.store().find("live_seats", "8001");
        long clicks = seat.getLongValue("clicks");
        View right1 = room.findViewById(com.pribevan.xsb_live.R.id.right1);
        MainScreen.until(() -> right1.findViewById(com.pribevan.xsb_live.R.id.banner_image) != null);
        ((View) right1.findViewById(com.pribevan.xsb_live.R.id.banner_image).getParent()).performClick();
        MainScreen.until(() -> tasks(room) != null && MainScreen.findText(tasks(room).getView(), "一键评论") != null);
        assertNotNull(MainScreen.findText(tasks(room).getView(), "评论关键字"));
        MainScreen.findText(tasks(room).getView(), "一键评论").performClick();
        MainScreen.until(() -> !keyWord(server).isEmpty() && MainScreen.findText(tasks(room).getView(), "一键评论") == null);
        MainScreen.findText(tasks(room).getView(), "一键点赞").performClick();
        MainScreen.until(() -> !liked(server).isEmpty() && MainScreen.findText(tasks(room).getView(), "一键点赞") == null);
        assertEquals(clicks + 1, seat.getLongValue("clicks"));
        tasks(room).getView().findViewById(com.pribevan.xsb_live.R.id.roundTextView).performClick();
        MainScreen.until(() -> room.getSupportFragmentManager().findFragmentByTag("LiveBottomWebDialogFragment") != null);
        keyWord(server).forEach(c -> server.store().remove("live_comments", c.getString("id")));
        liked(server).forEach(p -> server.store().remove("live_praises", p.getString("id")));
        BaseWebView page = room.getSupportFragmentManager().findFragmentByTag("LiveBottomWebDialogFragment").getView().findViewById(com.pribevan.xsb_live.R.id.webView);
        assertEquals(seat.getString("content"), shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    /**
     * The comment dialog's picture button opens the picker on the device's pictures; the one
     * taken is uploaded through the room's uploader (back-live uploadInfo and imgComplete), the
     * comment is stored with it, and the room opened again lists it in its chat with the viewer's name,
     * its text and the picture.
     */
    @Test
    public void aCommentWithAPictureIsUploadedAndPosted() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0x3080C0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        MediaPickerFromMainJobTest.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "forum.png", "image/png", 0, png.toByteArray());
        LiveRoomActivity room = openRoom(main);

        room.findViewById(com.pribevan.xsb_live.R.id.tv_text_hint).performClick();
        MainScreen.run(500);
        View dialog = ((InputView) room.findViewById(com.pribevan.xsb_live.R.id.sendMsg)).getTextDialog().getView();
        ((TextView) dialog.findViewById(com.pribevan.xsb_live.R.id.et_input)).setText("现场图片");
        dialog.findViewById(com.pribevan.xsb_live.R.id.imgSelectPic).performClick();
        Intent asked = shadowOf(room).getNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        assertTrue(String.valueOf(picker), picker instanceof AlbumActivity);
        RecyclerView grid = picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_grid);
        MainScreen.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_confirm).performClick();
        shadowOf(room).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView chosen = dialog.findViewById(com.pribevan.xsb_live.R.id.rvImgs);
        MainScreen.until(() -> chosen.getAdapter().getItemCount() == 1);
        // the dialog drops a tap within 500 ms (of real time) of the one before
        Thread.sleep(600);
        dialog.findViewById(com.pribevan.xsb_live.R.id.tv_submit).performClick();

        StubServer server = StubServer.shared();
        MainScreen.until(() -> !withText(server, "现场图片").isEmpty());
        JSONObject comment = withText(server, "现场图片").get(0);
        String url = comment.getJSONArray("img").getString(0);
        assertEquals("the picture is the uploaded one", 1, server.store().query("media_files", f -> url.equals(f.getString("url"))).size());

        // the room opened again lists it in its chat (the comment page) with the picture
        room.finish();
        MainScreen.run(500);
        LiveRoomActivity again = openRoom(main);
        MainScreen.until(() -> chat(again).stream().anyMatch(c -> c.getImg() != null && c.getImg().contains(url)));
        server.store().remove("live_comments", comment.getString("id"));
        // its row reads the viewer's name (the account's) and the text, over the picture
        View tab = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment && f.getView() != null).map(Fragment::getView).findFirst().get();
        String shown = server.store().find("accounts", comment.getString("accountId")).getString("nick_name") + "∶现场图片";
        androidx.recyclerview.widget.RecyclerView list = LiveRoomPagesFromMainJobTest.comments(tab);
        for (int i = 0; i < 20 && MainScreen.findText(tab, shown) == null; i++) {
            list.scrollBy(0, 200); // the newest comment comes last
            MainScreen.run(100);
        }
        View row = MainScreen.findText(tab, shown);
        while (row.findViewById(com.pribevan.xsb_live.R.id.recyclerView) == null) {
            row = (View) row.getParent();
        }
        assertEquals(1, ((RecyclerView) row.findViewById(com.pribevan.xsb_live.R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** the comments the room's chat lists */
    @SuppressWarnings("unchecked")
    private static List<CommentContent> chat(LiveRoomActivity room) {
        View tab = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null);
        return tab == null ? java.util.Collections.emptyList()
                : ((BaseRecyclerAdapter<CommentContent, ?>) LiveRoomPagesFromMainJobTest.comments(tab).getAdapter()).getData();
    }

    /** the 体育 channel's live room 7001, opened from the main screen */
    private static LiveRoomActivity openRoom(MainActivity main) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市发展论坛现场直播") != null);
        View item = MainScreen.findText(home, "城市发展论坛现场直播");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        LiveRoomActivity room = (LiveRoomActivity) MainScreen.next();
        View root = room.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "欢迎大家来到直播间！") != null);
        return room;
    }

    private static LiveBottomTaskDetailDialogFragment tasks(LiveRoomActivity room) {
        return (LiveBottomTaskDetailDialogFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveBottomTaskDetailDialogFragment && f.getView() != null).findFirst().orElse(null);
    }

    /** the backend's comments of the room with the seat task's key word */
    private static List<JSONObject> keyWord(StubServer server) {
        return server.store().query("live_comments", c -> "7001".equals(c.getString("liveId")) && "城市更新".equals(c.getString("text")));
    }

    /** the backend's likes of the room by the viewer */
    private static List<JSONObject> liked(StubServer server) {
        String account = XSBCoreApplication.getInstance().getAccount().id;
        return server.store().query("live_praises", p -> "7001".equals(p.getString("liveId")) && account.equals(p.getString("accountId")));
    }

    private static boolean tipped(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && MainScreen.findText(t.getView(), text) != null);
    }

    /** the backend's comments of the room (7001) that read 讲得很好 */
    private static List<JSONObject> sent(StubServer server) {
        return withText(server, "讲得很好");
    }

    private static List<JSONObject> withText(StubServer server, String text) {
        return server.store().query("live_comments", c -> "7001".equals(c.getString("liveId"))
                && text.equals(Html.fromHtml(String.valueOf(c.getString("text")), 0).toString().trim()));
    }
}
