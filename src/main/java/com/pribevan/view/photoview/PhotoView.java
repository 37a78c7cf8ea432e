/*
 * An image view that fits its picture inside the padded view area, centred, and lets the user zoom
 * it between 1x and 3x by pinch or double tap and drag it while zoomed. The drawn transform is a
 * fixed fit matrix followed by a user matrix that holds zoom and pan. Every change goes through
 * applyMatrix, which clamps the pan so the picture stays centred or covers the view, and then sets
 * the image matrix. Touches go to a scale detector and a gesture detector, and a single tap is
 * reported through OnViewTapListener.
 */
package com.pribevan.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for picture previews: the picture is fitted to the view, pinch and double tap zoom it
 * (1x to 3x), a zoomed picture can be dragged, and a single tap reports through
 * {@link OnViewTapListener}.
 */
public class PhotoView extends AppCompatImageView {
    public static final float MIN_SCALE = 1f;
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3f;

    /**
     * Maps the drawable's intrinsic bounds into the padded view area; resetMatrix rebuilds it and
     * the gestures never change it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after baseMatrix; it only ever gets uniform scales and
     * translations, so its MSCALE_X entry is the zoom.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * baseMatrix followed by suppMatrix, rebuilt on every applyMatrix and handed to
     * setImageMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array that getScale reuses so that reading the zoom allocates nothing.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly because this class's setScaleType override ignores every call;
        // MATRIX scale type is what makes the image matrix take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Returning false at 1x or during a pinch leaves the picture unpanned, so the
                // event can go on to the parent.
                if (getScale() <= MIN_SCALE || scaleDetector.isInProgress()) return false;
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles through the zoom levels: below 1.75 goes to 1.75, from 1.75 up to just
                // under 3 goes to 3, and 3 goes back to 1. For example 1 → 1.75 → 3 → 1.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    /** The zoom of the picture over its fitted size (1 when not zoomed). */
    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        setScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public void setScale(float scale, float focusX, float focusY) {
        // The requested zoom is clamped, so setScale(5) gives 3 and setScale(0.5) gives 1.
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float current = getScale();
        // postScale multiplies the current zoom, so the factor is target over current. For
        // example, going from 1.5 to 3 posts a scale of 2 around the focus point.
        suppMatrix.postScale(scale / current, scale / current, focusX, focusY);
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the product before scaling. For example, zoom 2.8 with pinch factor 1.2 gives
        // 3.36, which is clamped to 3, so the posted factor is 3/2.8.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // the picture is always placed by the matrix
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // the base constructor sets a layout's image before the fields are ready; setFrame fits it later
        if (baseMatrix != null) resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits only when the frame really changed; resetMatrix also drops the user's zoom and
        // pan.
        if (changed) resetMatrix();
        return changed;
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable, a laid-out view area or an intrinsic size, baseMatrix stays the
        // identity and the picture is drawn at its own size.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture over the view: centred when smaller, edges not pulled inside. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0, dy = 0;
            // When the picture is no wider than the view it is centred. For example, width 500 in
            // a 1000 px area gives dx = 250 - left. Otherwise a gap at the left or right edge is
            // closed.
            if (rect.width() <= vw) dx = (vw - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < vw) dx = vw - rect.right;
            if (rect.height() <= vh) dy = (vh - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < vh) dy = vh - rect.bottom;
            // The correction is folded into suppMatrix, so the next gesture starts from the
            // clamped position, and drawMatrix is rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors. handled sits on the right of the ||, so the gesture
        // detector still sees events the scale detector handled.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        // While zoomed, the parent is asked not to intercept, so horizontal drags pan the picture
        // instead of scrolling, for example, an enclosing pager.
        if (getScale() > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Falls back to the image view's own handling only when neither detector claimed the
        // event.
        return handled || super.onTouchEvent(event);
    }
}
