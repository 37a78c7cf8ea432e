/*
 * Draws a circular progress ring. setProgress clamps the value and asks for a redraw. onDraw then
 * paints a faint full ring, a white arc from the top whose length matches the progress, and the
 * percentage centred inside. The two paints and the oval are created once and reused on every
 * draw, so drawing allocates nothing.
 */
package com.pribevan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills with the progress of a download or upload (0..100), the percentage inside. */
public class DownloadProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and text size are given in dp and scaled by screen density; at density 2
        // the ring is 6 px wide and the text 24 px.
        float d = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * d);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress, kept within 0..100. */
    public void setProgress(int progress) {
        // Out-of-range values are clamped before storing, so 150 becomes 100 and -5 becomes 0;
        // invalidate then schedules onDraw with the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // The stroke is subtracted because a stroke is centred on the oval's edge; without this
        // the ring would be clipped. A 100x80 view with a 6 px stroke gets a 74 px circle.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        ringPaint.setColor(0x66FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise; progress 25 gives a
        // 90 degree sweep.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        // Ascent is negative, so shifting the baseline down by half of descent plus ascent centres
        // the text's height on cy.
        canvas.drawText(progress + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
