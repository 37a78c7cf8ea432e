/*
 * Keeps the picture and every edit in picture coordinates: strokes and texts are lists drawn over
 * the bitmap, imageToView maps that space onto the view for onDraw, and toImage inverts it for
 * touches. saveBitmap replays the same drawEdits onto a bitmap of the picture's size. clip and
 * rotate bake the edits in that way and load the result as a new picture, which empties the lists,
 * the mosaic shader and the undo history. The mode decides what a touch does: clip drags the keep
 * rectangle, doodle and mosaic add one stroke per gesture, and any other mode leaves the touch to
 * FrameLayout.
 */
package com.app.picture_editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas: the picture fitted to the view, pen strokes drawn on it with the finger
 * (doodle mode) or pixelating it (mosaic mode), texts placed on it, undo of the last stroke, the
 * part to keep chosen by a drag (clip mode) and cut out or turned, and the edited picture saved at
 * the picture's own size.
 */
public class IMGView extends FrameLayout {
    public enum Mode { NONE, DOODLE, MOSAIC, CLIP }

    /**
     * One gesture's path in picture coordinates, with the colour, width and kind fixed when it
     * starts; a mosaic stroke paints the pixelated picture through the shader rather than a plain
     * colour.
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;
        final boolean mosaic;

        Stroke(int color, float width, boolean mosaic) {
            this.color = color;
            this.width = width;
            this.mosaic = mosaic;
        }
    }

    /**
     * Drawn with centred alignment, so x is the horizontal centre and y the baseline, both in
     * picture coordinates.
     */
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

    /**
     * One paint serves strokes, texts and the clip frame; each drawing step sets the properties it
     * uses, and drawEdits clears the shader after the strokes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private Bitmap image;
    private Mode mode = Mode.NONE;
    private int penColor = Color.RED;
    /**
     * Measured in picture pixels, since strokes are drawn after the picture transform: 12 for
     * doodle and 36 for mosaic, whatever the zoom.
     */
    private float penWidth = 12f;
    /**
     * The stroke being drawn, already added to strokes so it shows while drawing; null between
     * gestures.
     */
    private Stroke current;
    /** the part of the picture kept by a clip, in picture coordinates */
    private final RectF clip = new RectF();
    /**
     * Picture point where the clip drag began; it stays set after the gesture ends.
     */
    private float[] clipStart;
    /**
     * Built lazily by mosaic() from the current picture and cleared when a new picture is set.
     */
    private BitmapShader mosaicShader;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the picture would not be drawn.
        setWillNotDraw(false);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.image = bitmap;
        strokes.clear();
        texts.clear();
        mosaicShader = null;
        // Every edit, undo history included, is dropped with the old picture; resetClip also
        // triggers the redraw.
        resetClip();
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
        // Identity until there is a picture and a laid-out size, so before layout toImage returns
        // touch points unchanged. E.g. a 1000×500 picture in a 500×500 view scales by 0.5 and
        // shifts down 125 to centre.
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
            // Only the last stroke is removed, doodle or mosaic alike; texts are not undone, and
            // strokes baked in by clip or rotate are gone from the list.
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /** Places text in the middle of the picture. */
    public void addStickerText(String text, int color) {
        if (image == null || text == null || text.isEmpty()) return;
        // Each text goes at the centre of the picture, so later texts overlap earlier ones; its
        // size is set in drawEdits.
        texts.add(new Text(text, color, image.getWidth() / 2f, image.getHeight() / 2f));
        invalidate();
    }

    /** The whole picture is kept again. */
    public void resetClip() {
        // With no picture only a redraw happens, and the rectangle keeps its old value.
        if (image != null) clip.set(0, 0, image.getWidth(), image.getHeight());
        invalidate();
    }

    public RectF getClip() {
        // A copy, so changing it does not move the clip.
        return new RectF(clip);
    }

    /** Cuts the picture, with its strokes and texts, down to the chosen part. */
    public void clip() {
        // A rectangle under one pixel wide or high, such as a tap with no drag, is ignored.
        if (image == null || clip.width() < 1 || clip.height() < 1) return;
        Bitmap edited = saveBitmap();
        int x = Math.round(clip.left), y = Math.round(clip.top);
        // Edges are rounded and the size capped to what is left of the bitmap; e.g. left 899.5 and
        // right 1000 on a 1000-wide picture give x = 900 and a rounded width of 101, capped to
        // 100.
        setImageBitmap(Bitmap.createBitmap(edited, x, y, Math.min(Math.round(clip.width()), edited.getWidth() - x),
                Math.min(Math.round(clip.height()), edited.getHeight() - y)));
    }

    /** Turns the picture, with its strokes and texts, a quarter to the right. */
    public void rotate() {
        if (image == null) return;
        Matrix turn = new Matrix();
        // 90 degrees turns clockwise in Android's y-down coordinates, and createBitmap sizes the
        // result to the turned bounds, so a 400×300 picture becomes 300×400.
        turn.setRotate(90);
        Bitmap edited = saveBitmap();
        setImageBitmap(Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), turn, true));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.CLIP && image != null) {
            // a drag across the picture chooses the part to keep
            float[] p = toImage(event.getX(), event.getY());
            // Points are clamped so that a drag leaving the picture still gives a rectangle inside
            // it; e.g. a point mapped to x = -20 becomes 0.
            p[0] = Math.max(0, Math.min(image.getWidth(), p[0]));
            p[1] = Math.max(0, Math.min(image.getHeight(), p[1]));
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                clipStart = p;
            } else if (clipStart != null) {
                clip.set(Math.min(clipStart[0], p[0]), Math.min(clipStart[1], p[1]),
                        Math.max(clipStart[0], p[0]), Math.max(clipStart[1], p[1]));
            }
            invalidate();
            return true;
        }
        // Outside doodle and mosaic, or with no picture, FrameLayout's default handling applies.
        if ((mode != Mode.DOODLE && mode != Mode.MOSAIC) || image == null) {
            return super.onTouchEvent(event);
        }
        float[] p = toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mode at touch-down fixes the stroke's kind and width for the whole gesture.
                current = new Stroke(penColor, mode == Mode.MOSAIC ? penWidth * 3 : penWidth, mode == Mode.MOSAIC);
                current.path.moveTo(p[0], p[1]);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with no stroke begun are dropped.
                if (current != null) current.path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last point is added before the stroke is closed off, so the next down starts
                // a new one.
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
            // A mosaic stroke paints through the shader, so it shows the blocks of the picture
            // under it.
            paint.setShader(s.mosaic ? mosaic() : null);
            canvas.drawPath(s.path, paint);
        }
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is a twelfth of the picture's width, at least 24; e.g. 1200 wide gives 100,
        // and 240 wide gives 20, raised to 24.
        paint.setTextSize(image == null ? 48 : Math.max(24, image.getWidth() / 12f));
        for (Text t : texts) {
            paint.setColor(t.color);
            canvas.drawText(t.text, t.x, t.y, paint);
        }
    }

    /** the picture in coarse blocks, painted where a mosaic stroke goes */
    private BitmapShader mosaic() {
        if (mosaicShader == null) {
            // block is a 32nd of the longer side, at least 1; e.g. 1600×900 gives block 50, a
            // 32×18 small bitmap, and a scale of 50 back up, so each visible block is 50 pixels
            // square.
            int block = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 32);
            // With filter false, each small pixel is sampled from the picture rather than
            // averaged.
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / block), Math.max(1, image.getHeight() / block), false);
            Matrix up = new Matrix();
            up.setScale((float) image.getWidth() / small.getWidth(), (float) image.getHeight() / small.getHeight());
            mosaicShader = new BitmapShader(small, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mosaicShader.setLocalMatrix(up);
        }
        return mosaicShader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        canvas.save();
        // After concat everything below is drawn in picture coordinates, the same space as the
        // strokes, texts and clip.
        canvas.concat(imageToView());
        canvas.drawBitmap(image, 0, 0, null);
        drawEdits(canvas);
        if (mode == Mode.CLIP) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The width is divided by the view scale so that the frame shows about 2 view pixels:
            // a 1000-wide picture in a 500-wide view gets 4 picture pixels.
            paint.setStrokeWidth(2 * image.getWidth() / (float) Math.max(1, getWidth()));
            canvas.drawRect(clip, paint);
        }
        canvas.restore();
    }

    /** The edited picture: the original at its own size with the strokes and texts on it. */
    public Bitmap saveBitmap() {
        if (image == null) return null;
        // A new ARGB_8888 bitmap on every call, at the picture's size whatever the view's size, so
        // edits keep the picture's resolution.
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(image, 0, 0, null);
        drawEdits(canvas);
        return out;
    }
}
