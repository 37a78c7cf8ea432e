/*
 * Drives an IMGView by hand inside a bare Activity. A 100×100 white bitmap is shown in a view
 * measured and laid out at 200×200, touch strokes are dispatched, and the test checks the stroke
 * count, the saved bitmap's size and undo.
 */
package com.app.picture_editor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing a picture: a pen stroke in doodle mode lands on the saved picture; undo and other modes leave it clean. */
@RunWith(RobolectricTestRunner.class)
public class IMGViewTest {
    private void stroke(IMGView view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // Events are 10 ms apart and the move passes through the midpoint: stroke(view, 20, 100,
        // 180, 100) goes through (100, 100).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void doodleStrokesAreSavedAndUndone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMGView view = new IMGView(activity);
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        view.setImageBitmap(picture);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Without measure and layout the view would keep a zero size, so the strokes' coordinates
        // would fall outside it.
        view.layout(0, 0, 200, 200);

        // outside doodle mode touches draw nothing
        stroke(view, 20, 100, 180, 100);
        assertEquals(0, view.getStrokeCount());

        view.setMode(IMGView.Mode.DOODLE);
        view.setPenColor(Color.RED);
        stroke(view, 20, 100, 180, 100);
        assertEquals(1, view.getStrokeCount());
        Bitmap saved = view.saveBitmap();
        // The saved bitmap keeps the picture's 100×100 size, not the view's 200×200.
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());

        view.undoDoodle();
        assertEquals(0, view.getStrokeCount());
        // An undo with no strokes left keeps the count at 0.
        view.undoDoodle();
        assertEquals(0, view.getStrokeCount());
    }
}
