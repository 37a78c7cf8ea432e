package com.app.picture_editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas: the picture fitted to the view, pen strokes drawn on it with the finger
 * (doodle mode), texts placed on it, undo of the last stroke, and the edited picture saved at the
 * picture's own size.
 */
public class IMGView extends FrameLayout {
    public enum Mode { NONE, DOODLE, MOSAIC, CLIP }

    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private static class Text {
        final String text;
        final int color;
        final float x;
        final float y;

        Text(String text, int color, float x, float y) {
            this.text = text;
            this.color = color;
            this.x = x;
            this.y = y;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private Bitmap image;
    private Mode mode = Mode.NONE;
    private int penColor = Color.RED;
    private float penWidth = 12f;
    private Stroke current;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.image = bitmap;
        strokes.clear();
        texts.clear();
        invalidate();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    /** The picture's place in the view (fitted, centred); strokes are kept in picture coordinates. */
    private Matrix imageToView() {
        Matrix m = new Matrix();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        return m;
    }

    private float[] toImage(float x, float y) {
        Matrix inverse = new Matrix();
        imageToView().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    public boolean isDoodleEmpty() {
        return strokes.isEmpty();
    }

    public int getStrokeCount() {
        return strokes.size();
    }

    public void undoDoodle() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /** Places text in the middle of the picture. */
    public void addStickerText(String text, int color) {
        if (image == null || text == null || text.isEmpty()) return;
        texts.add(new Text(text, color, image.getWidth() / 2f, image.getHeight() / 2f));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != Mode.DOODLE || image == null) {
            return super.onTouchEvent(event);
        }
        float[] p = toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(penColor, penWidth);
                current.path.moveTo(p[0], p[1]);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) current.path.lineTo(p[0], p[1]);
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    private void drawEdits(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke s : strokes) {
            paint.setColor(s.color);
            paint.setStrokeWidth(s.width);
            canvas.drawPath(s.path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(image == null ? 48 : Math.max(24, image.getWidth() / 12f));
        for (Text t : texts) {
            paint.setColor(t.color);
            canvas.drawText(t.text, t.x, t.y, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        canvas.save();
        canvas.concat(imageToView());
        canvas.drawBitmap(image, 0, 0, null);
        drawEdits(canvas);
        canvas.restore();
    }

    /** The edited picture: the original at its own size with the strokes and texts on it. */
    public Bitmap saveBitmap() {
        if (image == null) return null;
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(image, 0, 0, null);
        drawEdits(canvas);
        return out;
    }
}
