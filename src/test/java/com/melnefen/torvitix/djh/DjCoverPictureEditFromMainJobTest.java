package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;

import com.app.picture.lib.basic.PictureSelector;
import com.app.picture.lib.basic.PictureSelectorSupporterActivity;
import com.app.picture.lib.entity.LocalMedia;
import com.app.picture_editor.IMGEditActivity;
import com.app.picture_editor.IMGView;
import com.pribevan.xsb_main.MainScreen;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Edit a picture: on the cover step of an article (大江号 → 发布 → 写文章 → 下一步) 设置封面 opens the
 * picture selector; in its preview 编辑 hands the picked picture to the screen's edit interceptor,
 * which opens the picture editor. A pen stroke, a text and a clip (a drag over the left half) are
 * made there; 完成 writes the edited picture, which the preview takes as the item's edited copy and
 * hands back with 完成; the cover step goes on to crop its cover.
 */
@RunWith(RobolectricTestRunner.class)
public class DjCoverPictureEditFromMainJobTest {

    @Test
    public void thePickedPictureIsEditedAndComesBackToTheCoverStep() throws Exception {
        Activity editor = DjPublishArticleFromMainJobTest.editor(DjPublishArticleFromMainJobTest.channel(), "庐山日出 " + System.nanoTime(), "云海翻涌。");
        MainScreen.findText(editor.getWindow().getDecorView(), "下一步").performClick();
        Activity cover = MainScreen.next();
        MainScreen.findText(cover.getWindow().getDecorView(), "设置封面").performClick();
        Activity picker = MainScreen.next();
        assertTrue(String.valueOf(picker), picker instanceof PictureSelectorSupporterActivity);

        // the platform picker answers with a 200x100 photo
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(picker.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MainScreen.findText(picker.getWindow().getDecorView(), "编辑").performClick();
        Intent editing = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity edit = MainScreen.next();
        assertTrue(String.valueOf(edit), edit instanceof IMGEditActivity);

        IMGView canvas = edit.findViewById(com.app.picture_editor.R.id.pc_canvas);
        edit.findViewById(com.app.picture_editor.R.id.rb_doodle).performClick();
        drag(canvas, canvas.getWidth() / 4f, canvas.getHeight() / 2f, canvas.getWidth() * 3 / 4f, canvas.getHeight() / 2f);
        assertEquals("the pen draws a stroke", 1, canvas.getStrokeCount());
        edit.findViewById(com.app.picture_editor.R.id.btn_text).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(com.app.picture_editor.R.id.et_text)).setText("庐山");
        text.findViewById(com.app.picture_editor.R.id.tv_done).performClick();
        edit.findViewById(com.app.picture_editor.R.id.btn_clip).performClick();
        drag(canvas, 0, 0, canvas.getWidth() / 2f, canvas.getHeight());
        edit.findViewById(com.app.picture_editor.R.id.ib_clip_done).performClick();
        edit.findViewById(com.app.picture_editor.R.id.tv_done).performClick();
        assertTrue("完成 closes the editor", edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        String edited = ((Uri) shadowOf(edit).getResultIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(edited, size);
        assertEquals("the left half is kept", "100x100", size.outWidth + "x" + size.outHeight);

        // the preview takes the edited copy and hands it back to the cover step
        shadowOf(picker).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        MainScreen.findText(picker.getWindow().getDecorView(), "完成").performClick();
        LocalMedia item = PictureSelector.g(shadowOf(picker).getResultIntent()).get(0);
        assertEquals(edited, item.g());
        shadowOf(cover).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue("the cover step crops its cover", MainScreen.next() instanceof UCropActivity);
    }

    private static void drag(IMGView view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
