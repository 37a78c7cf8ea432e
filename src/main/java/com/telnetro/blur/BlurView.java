/*
 * Shows a blurred copy of whatever part of the host Activity's window lies under this view, set as
 * the view's background. render() marks the scaled bitmaps for rebuilding and posts a
 * BitmapProcessor to the UI thread. The processor waits until the window's root view is laid out,
 * draws that root view into a bitmap shifted so this view's screen area sits at the origin, and
 * passes it to blur(). blur() shrinks the image by the scale factor, runs RenderScript's intrinsic
 * blur and returns the bitmap that becomes the background. RenderScript objects are created on
 * first use and destroyed on detach, then recreated by the next blur.
 */
package com.telnetro.blur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import pribevan.com.realtimeblurview.R;

public class BlurView extends View {

    /**
     * Built lazily by initRs and set to null on detach, so a blur after reattaching builds a fresh
     * pair.
     */
    private RenderScript                 rs;
    private ScriptIntrinsicBlur          blurScript;
    /**
     * Built once with the first root view passed to render(View), so later calls reuse it and the
     * view it captures.
     */
    private BitmapProcessor              processor;
    /**
     * Receives each blur result; it is reused between runs and always has the size of
     * processedInput.
     */
    private Bitmap                       outputBitmap;
    private android.graphics.Bitmap              inputBitmap;
    /**
     * Downscaled copy of the captured image, rebuilt only when forced or when the scaled size
     * changes.
     */
    private Bitmap                       processedInput;
    private RenderListener               renderListener;
    private static final float           BLUR_RADIUS    = 25f;
    private static final float           BITMAP_SCALE   = 0.4f;
    private float                        bitmapScale;
    private float                        blurRadius;
    /**
     * Set by render() so the next blur rebuilds its bitmaps from the new capture; blur clears it
     * after rebuilding.
     */
    private boolean                      grantRender    = false;
    private int                          preWidth;
    private int                          preHeight;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private Bitmap blur(android.graphics.Bitmap originBitmap) {
        initRs();

        // For example, a 400x300 capture at scale 0.4 gives 160x120.
        final int width = Math.round(originBitmap.getWidth() * bitmapScale);
        final int height = Math.round(originBitmap.getHeight() * bitmapScale);
        if (grantRender || processedInput == null || (processedInput != null && (width != preWidth || height != preHeight))) {
            preWidth = width;
            preHeight = height;
            processedInput = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

            new android.graphics.Canvas(processedInput).drawBitmap(originBitmap, new android.graphics.Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight()), new android.graphics.Rect(0, 0, width, height), null);

            // Copies processedInput's size and pixels, so copyTo below writes into a bitmap
            // matching the allocation's type.
            outputBitmap = Bitmap.createBitmap(processedInput);

            grantRender = false;
        }

        // Allocations are made on every call and destroyed once the result is copied out.
        final Allocation input = Allocation.createFromBitmap(rs, processedInput, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());

        blurScript.setRadius(blurRadius);
        blurScript.setInput(input);
        blurScript.forEach(output);

        output.copyTo(outputBitmap);

        input.destroy();
        output.destroy();

        return outputBitmap;
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BlurView);
        bitmapScale = t.getFloat(R.styleable.BlurView_scale, BITMAP_SCALE);
        blurRadius = t.getFloat(R.styleable.BlurView_blurRadius, BLUR_RADIUS);
        // Runs the XML values through the setters so they are clamped too, e.g. a scale of 1.5
        // becomes 0.99.
        this.scale(bitmapScale).blurRadius(blurRadius);

        t.recycle();

        setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while shown consumes touches so they don't reach the views
                // underneath.
                return isShown();
            }
        });
    }

    private void initRs() {
        // Both objects are rebuilt together whenever either is missing, as they are after detach.
        if (rs == null || blurScript == null) {
            final RenderScript rs = RenderScript.create(getContext());
            this.rs = rs;
            final Element e = Element.U8_4(rs);
            this.blurScript = ScriptIntrinsicBlur.create(rs, e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        render();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rs != null) {
            rs.destroy();
            rs = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        // Also cancels a pending 100 ms layout retry.
        removeCallbacks(processor);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
    }

    public BlurView scale(float scale) {
        // A scale of 1 or more becomes 0.99; values below 1 pass unchanged.
        bitmapScale = scale >= 1 ? 0.99f : scale;
        return this;
    }

    public BlurView addRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
        return this;
    }

    public void render() {
        if (!isShown()) {
            return;
        }
        grantRender = true;
        // The context must be an Activity, or the cast throws ClassCastException.
        render(((Activity) getContext()).getWindow().getDecorView());
    }

    public void visible() {
        setVisibility(View.VISIBLE);
        render();
    }

    private void render(View view) {
        if (view == null) {
            return;
        }

        if (this.processor == null) {
            processor = new BitmapProcessor(view);
        }

        // Runs the capture on the UI thread after the current message is handled.
        post(processor);
    }

    public BlurView blurRadius(float blurRadius) {
        // Only the upper bound is clamped, to 25.
        if (blurRadius > BLUR_RADIUS) {
            blurRadius = BLUR_RADIUS;
        }
        this.blurRadius = blurRadius;
        return this;
    }

    private class BitmapProcessor implements Runnable {
        private View view;

        private BitmapProcessor(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            Log.e("BlurView", "realTimeBlurView run");
            if (!BlurView.this.isShown()) {
                return;
            }
            // Keeps retrying every 100 ms until the root view is laid out or detach removes the
            // callback.
            if (!ViewCompat.isLaidOut(view)) {
                // Retry once the source view has been laid out
                postDelayed(this, 100);
                return;
            }

            // This bitmap is sized from this view's size and recreated when that size changes.
            if (inputBitmap == null || inputBitmap.getWidth() != getWidth() || inputBitmap.getHeight() != getHeight()) {
                inputBitmap = android.graphics.Bitmap.createBitmap(getWidth(), getHeight(), android.graphics.Bitmap.Config.ARGB_4444);
            }
            final android.graphics.Canvas canvas = new android.graphics.Canvas(inputBitmap);

            // If the root view is at (0,0) and this view at (50,200), the canvas shifts by
            // (-50,-200), so the content under this view lands at the bitmap's origin.
            final int[] locations = new int[2];
            view.getLocationOnScreen(locations);
            int x = locations[0];
            int y = locations[1];
            BlurView.this.getLocationOnScreen(locations);
            canvas.translate(-(locations[0] - x), -(locations[1] - y));

            // Draws the whole root view; only the part inside the bitmap's bounds is kept.
            view.draw(canvas);

            // Returns the shared outputBitmap, the same object between runs unless blur rebuilt
            // it.
            Bitmap outputBitmap = blur(inputBitmap);

            BitmapDrawable drawable = new BitmapDrawable(getResources(), outputBitmap);
            ViewCompat.setBackground(BlurView.this, drawable);

            // Called on the UI thread after the new background is set.
            if (renderListener != null) {
                renderListener.onRendered();
            }
        }
    }

    public interface RenderListener {
        void onRendered();
    }
}
