/*
 * Draws its own swatch: the button drawable and background are cleared so only onDraw's circles
 * show, and setColor repaints it.
 */
package com.app.picture_editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** One pen colour of the editor: a filled circle, ringed in white while it is the checked one. */
public class IMGColorRadio extends AppCompatRadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setBackground(null);
    }

    /**
     * IMGColorGroup matches radios by this value, so when two radios share a colour the first one
     * wins.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // r is 60% of half the smaller side; e.g. a 50×40 view gives r = 12, with a white circle
        // of radius 15.6 behind it when checked.
        float r = Math.min(cx, cy) * 0.6f;
        if (isChecked()) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * 1.3f, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r, paint);
    }
}
