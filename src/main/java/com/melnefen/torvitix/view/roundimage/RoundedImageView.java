/*
 * Clips the drawn image to a rounded rectangle or to an oval covering the whole view. With oval
 * off and a radius of zero or less, it draws as a plain image view. The setters store the shape
 * and invalidate, so the next onDraw rebuilds the clip path.
 */
package com.melnefen.torvitix.view.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (or an oval): the picture is clipped to the rounded shape
 * of the view.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * The path and rect are reused across draws, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (oval) {
            // The oval fills the view's bounds, so only a square view gets a circle.
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Save and restore keep the clip from reaching anything drawn on this canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
