package com.pribevan.xsb.ocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The OCR screen's viewfinder: a frame in the middle of the preview, the rest dimmed, and a line that
 * flows down the frame while the camera looks. Pause() stops the line, and lets it flow again.
 */
public class FlowLineView extends View implements AnimeViewCallback {
    private static final long FRAME_DELAY = 30L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private CameraManager cameraManager;
    private boolean paused;
    private int lineOffset;

    public FlowLineView(Context context) {
        super(context);
    }

    public FlowLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void Pause() {
        paused = !paused;
        if (!paused)
            invalidate();
    }

    @Override
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null || getWidth() == 0)
            return;
        int side = getWidth() * 3 / 4;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        paint.setColor(0xFF1EC760);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(frame.left + 8, frame.top + lineOffset, frame.right - 8, frame.top + lineOffset + 4, paint);
        if (!paused) {
            lineOffset = (lineOffset + 6) % (side - 4);
            postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
