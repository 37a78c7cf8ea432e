package com.pribevan.mvp.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The background picture of the home title bar: scaled to the bar's width and pinned to its top,
 * so a tall picture is cut at the bottom, never at the status bar.
 */
public class NewsTitleImageView extends AppCompatImageView {

    public NewsTitleImageView(Context context) {
        this(context, null);
    }

    public NewsTitleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTitleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        fitTop();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitTop();
    }

    private void fitTop() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (drawable == null || width <= 0 || drawable.getIntrinsicWidth() <= 0)
            return;
        float scale = (float) width / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
