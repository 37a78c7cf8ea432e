/*
 * Drives the Mine tab's news-tip and feedback screens from the main screen and checks what the
 * stub backend stores. The tip test first sends an empty tip. It expects the screen's toast and no
 * new revelation, then fills in text, a contact and a picture via addPicture, and waits until the
 * backend holds the tip and the screen has finished. The stored picture URL must match exactly one
 * row of the backend's media files, which ties the tip to the upload. The feedback test checks the
 * title bar's submit button and the mine config's phone number, then looks up the stored
 * suggestion. addPicture is shared with the my-tips test.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineSubmitActivity;
import com.pribevan.xsb_mine.activity.MineSubmitNewActivity;
import com.selrovel.xsb.imagepicker.MediaPickerFromMainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * A news tip from the main screen: signed in, the Mine tab's "我要爆料" entry opens the news-tip screen; a tip
 * without text is refused with the screen's own words and nothing is sent; the tip written there with a
 * picture from the picker goes through MediaUploader to the backend's storage, and the tip the backend
 * keeps (account/add_revelation) carries its text, the contact, the account's phone and the stored
 * picture's URL. "意见反馈" (the feedback route) opens MineSubmitNewActivity for feedback, showing the feedback
 * number of the mine config; the backend keeps it (account/add_suggest).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTipFromMainJobTest {
    /**
     * The tip text; tips() filters stored revelations on it together with the account.
     */
    static final String TIP = "小区门口路灯坏了一周";

    @Test
    public void aTipWithAPictureIsUploadedAndStoredAndOneWithoutTextIsRefused() throws Exception {
        Activity page = MessagesFromMainJobTest.openMineEntry("我要爆料");
        assertTrue(String.valueOf(page), page instanceof MineSubmitActivity);
        MineSubmitActivity tip = (MineSubmitActivity) page;
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        // Counts this account's revelations before submitting, so the refused empty tip can be
        // shown to add none.
        int before = store.query("revelations", r -> accountId.equals(r.getString("account_id"))).size();
        tip.titleView.getTv_right_one().performClick();
        assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "请输入爆料内容"));
        // Gives a request that should not happen a second to reach the store before the count is
        // compared.
        MainScreen.run(1000);
        assertEquals(before, store.query("revelations", r -> accountId.equals(r.getString("account_id"))).size());

        ((EditText) tip.findViewById(R.id.et_content)).setText(TIP);
        ((EditText) tip.findViewById(R.id.et_contact)).setText("王先生");
        addPicture(tip);
        tip.titleView.getTv_right_one().performClick();
        // Waits for both the stored row and the screen closing, since the screen finishes only
        // after sending.
        MainScreen.until(() -> !tips(store, accountId).isEmpty() && tip.isFinishing());
        assertEquals(1, tips(store, accountId).size());
        JSONObject stored = tips(store, accountId).get(0);
        assertEquals("王先生", stored.getString("related_name"));
        // The stored phone is the phone signed in with, not one typed on the screen.
        assertEquals(MineTabJobTest.PHONE, stored.getString("phone_number"));
        String picture = stored.getString("picture_ids");
        // The picture id the tip keeps must equal the url of exactly one uploaded media file.
        assertEquals("the tip's picture is the uploaded file", 1,
                store.query("media_files", f -> picture != null && picture.equals(f.getString("url"))).size());
    }

    @Test
    public void feedbackFromMineIsStoredByTheBackend() throws Exception {
        Activity page = MessagesFromMainJobTest.openMineEntry("意见反馈");
        assertTrue(String.valueOf(page), page instanceof MineSubmitNewActivity);
        MineSubmitNewActivity feedback = (MineSubmitNewActivity) page;
        assertNotNull("the feedback number of the mine config", MainScreen.findText(feedback.getWindow().getDecorView(), "0571-88886666"));
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        assertEquals("提交", feedback.titleView.getTv_right_one().getText().toString());   // the title bar holds it
        // The submit button's bottom lies within the title bar's height, so the button sits inside
        // the bar.
        assertTrue(feedback.titleView.getTv_right_one().getBottom() <= feedback.titleView.getHeight());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("夜间模式下字太小");
        feedback.titleView.getTv_right_one().performClick();

        DataStore store = StubServer.shared().store();
        // The screen finishes after sending, so the store is checked only once it is finishing.
        MainScreen.until(feedback::isFinishing);
        assertEquals(1, store.query("suggestions", s -> accountId.equals(s.getString("account_id"))
                && "夜间模式下字太小".equals(s.getString("content"))).size());
    }

    /** the grid's add tile opens the picker on the device's one picture; taken and confirmed, it comes back */
    static void addPicture(Activity tip) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xD04020);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        File file = MediaPickerFromMainJobTest.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "street_lamp.png", "image/png", 0, png.toByteArray());
        RecyclerView photos = tip.findViewById(R.id.rv_photos);
        MainScreen.until(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent asked = shadowOf(tip).getNextStartedActivityForResult().intent;
        Activity picker = MainScreen.next();
        RecyclerView grid = picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(com.selrovel.xsb.imagepicker.R.id.imagepicker_confirm).performClick();
        // Robolectric's content resolver does not serve file contents by itself, so each returned
        // Uri is given a supplier that reads the PNG file written by addMedia.
        for (Uri uri : shadowOf(picker).getResultIntent().<Uri>getParcelableArrayListExtra("extra_result_selection")) {
            // the device's media store serves the picture's content (MineSubmitNewActivity copies it from there)
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        shadowOf(tip).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two items: the picked picture plus the add tile.
        MainScreen.until(() -> photos.getAdapter().getItemCount() == 2);
    }

    /**
     * This account's revelations whose content is the tip text.
     */
    private static List<JSONObject> tips(DataStore store, String accountId) {
        return store.query("revelations",
                r -> accountId.equals(r.getString("account_id")) && TIP.equals(r.getString("content")));
    }
}
