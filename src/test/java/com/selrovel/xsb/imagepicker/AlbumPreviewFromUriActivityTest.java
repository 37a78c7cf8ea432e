/*
 * Drives AlbumPreviewFromUriActivity with a video Item built from a one-row cursor and a
 * SelectionSpec limited to videos from 1 to 60 seconds, then presses the confirm button. videoOf
 * builds the item, and open resets the shared spec, sets its limits and launches the activity with
 * the item and an album in the intent. Each test then checks either the returned path or the toast
 * and that the activity stays open.
 */
package com.selrovel.xsb.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.xsb.imagepicker.entity.Album;
import com.selrovel.xsb.imagepicker.entity.Item;
import com.selrovel.xsb.imagepicker.entity.SelectionSpec;
import com.selrovel.xsb.imagepicker.ui.AlbumPreviewFromUriActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A video picked from another app (as Utils hands it on: the item of its media-store row, a stand-in
 * album, the spec's length limits): "确定" returns it when its length fits, else explains and stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class AlbumPreviewFromUriActivityTest {

    /**
     * Builds the Item as a media-store query would hand it over: one MatrixCursor row, the
     * duration column named literally, and the cursor moved to that row before Item.fromCursor
     * reads it.
     */
    private static Item videoOf(long durationMs) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, "duration", MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED});
        cursor.addRow(new Object[]{7L, "video/mp4", 2048L, durationMs, "/sdcard/DCIM/clip.mp4", 1700000000L});
        cursor.moveToFirst();
        return Item.fromCursor(cursor);
    }

    /**
     * getCleanInstance resets the shared spec before the limits are set, so values from an earlier
     * test don't carry over. The limits are in seconds: 30_000 ms is 30 s and fits, 90_000 ms is
     * 90 s and exceeds 60.
     */
    private static AlbumPreviewFromUriActivity open(Item item) {
        SelectionSpec spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = MimeType.ofVideo();
        spec.minVideoTime = 1;
        spec.maxVideoTime = 60;
        Intent intent = new Intent().putExtra("extra_album", new Album("0", "/sdcard/DCIM", "", 1L)).putExtra("extra_item", item);
        return Robolectric.buildActivity(AlbumPreviewFromUriActivity.class, intent).setup().get();
    }

    @Test
    public void aVideoOfAllowedLengthIsReturned() {
        Item item = videoOf(30_000L);
        assertTrue(item.isVideo());
        AlbumPreviewFromUriActivity preview = open(item);
        preview.findViewById(R.id.imagepicker_preview_confirm).performClick();

        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        Intent result = shadowOf(preview).getResultIntent();
        assertEquals("/sdcard/DCIM/clip.mp4", result.getStringArrayListExtra("extra_result_selection_path").get(0));
    }

    @Test
    public void aTooLongVideoIsRefused() {
        // 90 000 ms is 90 s, above maxVideoTime 60, so confirm must not finish the activity.
        AlbumPreviewFromUriActivity preview = open(videoOf(90_000L));
        preview.findViewById(R.id.imagepicker_preview_confirm).performClick();

        assertFalse(preview.isFinishing());
        assertEquals("请选择1秒到60秒之间的视频", ShadowToast.getTextOfLatestToast());
    }
}
