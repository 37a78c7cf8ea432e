/*
 * Runs the avatar upload from start to end. It opens the main screen, signs in, grants the media
 * read permissions, turns on the sctx flag in the StubServer store, and puts one PNG into the
 * Robolectric media store through addMedia. It then walks from the personal info screen to the
 * picker, selects and confirms the picture, and hands the picker's result back to the info screen
 * by hand. Finally it waits until the account's image_url changes. The finally block turns the
 * flag off and writes the saved portrait back, because the server and its store are shared with
 * other tests.
 */
package com.selrovel.xsb.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_mine.activity.MineInfoActivity;
import com.selrovel.xsb.imagepicker.ui.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Objects;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/**
 * The media picker (route imagepicker_path_main) from the main screen: with the avatar upload
 * switch on (app_feature.sctx), the personal info screen's avatar row offers 从相册选择, which
 * opens the picker on the device's pictures; the user takes one and confirms, the picture is
 * uploaded to the backend's storage and becomes the account's avatar (account/update_portrait).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerFromMainJobTest {

    @Test
    public void aPictureTakenInThePickerBecomesTheAvatar() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        StubServer server = StubServer.shared();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        // The current avatar is saved first: the wait below detects the upload by this value
        // changing, and the finally block restores it.
        String portrait = server.store().find("accounts", id).getString("image_url");
        JSONObject feature = server.store().object("app_feature_switch").getJSONObject("app_feature");
        feature.put("sctx", true);
        try {
            // the device's media store holds one picture
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            // A 64x48 RGB image with one coloured pixel, encoded as PNG in memory, gives the media
            // store real image bytes to read.
            image.setRGB(10, 10, 0x3080C0);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "west_lake.png", "image/png", 0, png.toByteArray());

            Activity info = MineTabJobTest.openMineInfo(main);
            assertTrue(String.valueOf(info), info instanceof MineInfoActivity);
            MainScreen.run(1000);
            info.findViewById(com.pribevan.xsb_mine.R.id.rl_avatar).performClick();
            MainScreen.run(500);
            Dialog choices = ShadowDialog.getLatestDialog();
            RecyclerView rows = choices.findViewById(com.pribevan.xsb_mine.R.id.rlv_content);
            assertNotNull(MainScreen.findText(rows, "从相册选择"));
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The intent the info screen started for a result is kept, so that receiveResult below
            // can pair it with the picker's answer.
            Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;

            Activity picker = MainScreen.next();
            assertTrue(String.valueOf(picker), picker instanceof AlbumActivity);
            RecyclerView grid = picker.findViewById(R.id.imagepicker_grid);
            // Exactly one grid item is expected, since the media store was given a single picture.
            assertEquals("the pictures of the device are listed", 1, grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            picker.findViewById(R.id.imagepicker_confirm).performClick();
            assertTrue(picker.isFinishing());
            shadowOf(info).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            // Waits for image_url to differ from the value saved before the flow; only then is the
            // new avatar read.
            MainScreen.until(() -> !Objects.equals(portrait, server.store().find("accounts", id).getString("image_url")));
            String avatar = server.store().find("accounts", id).getString("image_url");
            // The new avatar URL must equal the url of exactly one media_files row, which ties it
            // to the uploaded file.
            assertEquals("the avatar is the uploaded picture", 1,
                    server.store().query("media_files", f -> avatar != null && avatar.equals(f.getString("url"))).size());
        } finally {
            feature.put("sctx", false);
            server.store().update("accounts", id, Collections.singletonMap("image_url", portrait));
        }
    }

    /** A file the device's media store holds, as a camera adds it: its row in collection, its bytes at the row's path. */
    public static File addMedia(Uri collection, String name, String mimeType, long durationMs, byte[] bytes) throws Exception {
        // The row is inserted with name, type, size and the literal duration column; the media
        // store then assigns the DATA path, which is read back so the bytes are written where that
        // column points.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, bytes.length);
        // Images get a duration too, with whatever the caller passes, 0 for the picture above.
        values.put("duration", durationMs);
        Uri row = resolver.insert(collection, values);
        File file;
        try (Cursor cursor = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        // The row's path may point into folders that don't exist yet, so they are created before
        // the bytes are written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }
}
