/*
 * Keeps a value and a secondary value clamped to valueFrom..valueTo and paints them as layered
 * rounded bars, with a thumb at the value's position. Drawing and touch share one geometry: the
 * track is inset by the thumb radius on both sides, so valueAt and onDraw map between x and value
 * the same way. Touch sets the value with fromUser true, while setters report false. Listeners and
 * an optional SliderEffect are told when a drag starts and when it stops.
 */
package com.tornevan.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A horizontal slider for playback progress: an inactive track, a secondary (buffered) track, the
 * active track up to the value, and a round thumb. Dragging sets the value and reports it, with
 * start and stop of the touch; an optional {@link SliderEffect} restyles it while touched.
 */
public class NiftySlider extends View {
    public interface OnSliderTouchListener {
        void onStartTrackingTouch(@NonNull NiftySlider slider);

        void onStopTrackingTouch(@NonNull NiftySlider slider);
    }

    public interface OnValueChangeListener {
        void onValueChange(@NonNull NiftySlider slider, float value, boolean fromUser);
    }

    /**
     * One paint is reused for every shape and recoloured before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default range 0..100. Values are clamped against the range as it stands at the moment they
     * are set.
     */
    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float value;
    private float secondaryValue;
    /**
     * Track thickness and thumb radius are in px; the constructor starts them at 2 dp and 6 dp.
     */
    private int trackHeight;
    private int thumbRadius;
    private int thumbColor = Color.WHITE;
    private ColorStateList trackTintList = ColorStateList.valueOf(Color.WHITE);
    private ColorStateList trackInactiveTintList = ColorStateList.valueOf(Color.GRAY);
    private int trackSecondaryColor = Color.LTGRAY;
    private boolean thumbVisible = true;
    /**
     * True from ACTION_DOWN until up or cancel; exposed through isDragging.
     */
    private boolean dragging;
    private SliderEffect effect;
    private OnSliderTouchListener onSliderTouchListener;
    private OnValueChangeListener onValueChangeListener;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiftySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        // Truncated to int: at density 2.75, 2 dp gives 5 px and 6 dp gives 16 px.
        trackHeight = (int) (2 * d);
        thumbRadius = (int) (6 * d);
    }

    public float getValue() {
        return value;
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        invalidate();
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        invalidate();
    }

    public void setValue(float value) {
        setValue(value, false);
    }

    /** Sets the value (kept within from..to) without reporting it as a user change. */
    public void setValue(float value, boolean animated) {
        setValueInternal(value, false);
    }

    private void setValueInternal(float newValue, boolean fromUser) {
        // Clamp first: on 0..100, 150 becomes 100 and -5 becomes 0.
        newValue = Math.max(valueFrom, Math.min(valueTo, newValue));
        // An unchanged value skips both the listener and the redraw, so move events over the same
        // spot report nothing further.
        if (newValue == value) return;
        value = newValue;
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, value, fromUser);
        }
        invalidate();
    }

    public float getSecondaryValue() {
        return secondaryValue;
    }

    public void setSecondaryValue(float secondaryValue) {
        // Clamped like the value, but never reported to the value listener.
        this.secondaryValue = Math.max(valueFrom, Math.min(valueTo, secondaryValue));
        invalidate();
    }

    public int getTrackHeight() {
        return trackHeight;
    }

    public void setTrackHeight(int trackHeight) {
        this.trackHeight = trackHeight;
        invalidate();
    }

    public int getThumbRadius() {
        return thumbRadius;
    }

    public void setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        invalidate();
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        invalidate();
    }

    public void setTrackTintList(ColorStateList list) {
        this.trackTintList = list;
        invalidate();
    }

    public void setTrackInactiveTintList(ColorStateList list) {
        this.trackInactiveTintList = list;
        invalidate();
    }

    public void setTrackSecondaryColor(int color) {
        this.trackSecondaryColor = color;
        invalidate();
    }

    public ColorStateList getTrackTintList() {
        return trackTintList;
    }

    public ColorStateList getTrackInactiveTintList() {
        return trackInactiveTintList;
    }

    public void hideThumb(boolean animated, long delay) {
        thumbVisible = false;
        invalidate();
    }

    public void showThumb(boolean animated, long delay) {
        thumbVisible = true;
        invalidate();
    }

    public boolean isThumbVisible() {
        return thumbVisible;
    }

    public void setEffect(SliderEffect effect) {
        this.effect = effect;
    }

    public void setOnSliderTouchListener(OnSliderTouchListener listener) {
        this.onSliderTouchListener = listener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    public boolean isDragging() {
        return dragging;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height wants the taller of the track and the thumb diameter, plus vertical padding. For
        // example, a 2 px track, a 6 px radius and 4 px padding on each side want 12 + 8 = 20.
        // Width takes the parent's spec size, or the suggested minimum when the spec is
        // unspecified.
        int wanted = Math.max(trackHeight, thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track starts one thumb radius inside the left padding, so a thumb at the minimum is
        // not clipped.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // Never negative: a view narrower than its padding plus the thumb diameter gets a
        // zero-width track.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - 2f * thumbRadius);
    }

    private float fraction(float v) {
        // An empty or inverted range maps every value to fraction 0 and avoids dividing by zero.
        return valueTo <= valueFrom ? 0 : (v - valueFrom) / (valueTo - valueFrom);
    }

    /** The value under x, as a drag at x sets it. */
    public float valueAt(float x) {
        float width = trackWidth();
        // Zero width maps any x to the start. With no padding, radius 16 and view width 216, the
        // track runs from 16 over a width of 184. There, x = 108 is fraction 0.5, or 50 on 0..100,
        // and an x outside the track clamps to 0 or 1.
        float f = width == 0 ? 0 : (x - trackLeft()) / width;
        f = Math.max(0, Math.min(1, f));
        return valueFrom + f * (valueTo - valueFrom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = trackLeft();
        float width = trackWidth();
        float half = trackHeight / 2f;
        // The drawable state picks each tint list's colour, for example its disabled variant.
        int[] state = getDrawableState();
        paint.setColor(trackInactiveTintList.getColorForState(state, trackInactiveTintList.getDefaultColor()));
        // Layer order matters: the full inactive track, then the secondary bar, then the active
        // bar, each painted over the last, with the thumb on top. A corner radius of half the
        // height rounds the ends.
        canvas.drawRoundRect(new RectF(left, cy - half, left + width, cy + half), half, half, paint);
        paint.setColor(trackSecondaryColor);
        // The secondary bar uses the fixed trackSecondaryColor, whatever the drawable state.
        canvas.drawRoundRect(new RectF(left, cy - half, left + width * fraction(secondaryValue), cy + half), half, half, paint);
        paint.setColor(trackTintList.getColorForState(state, trackTintList.getDefaultColor()));
        // x is also the thumb's centre, so the thumb sits on the end of the active bar.
        float x = left + width * fraction(value);
        canvas.drawRoundRect(new RectF(left, cy - half, x, cy + half), half, half, paint);
        // A zero radius hides the thumb just as hideThumb does.
        if (thumbVisible && thumbRadius > 0) {
            paint.setColor(thumbColor);
            canvas.drawCircle(x, cy, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled slider returns false, leaving the gesture unconsumed.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Keeps scrolling parents from taking over the gesture once a drag has begun.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // The effect and the touch listener hear about the start before the first
                // onValueChange.
                if (effect != null) effect.onStartTacking(this);
                if (onSliderTouchListener != null) onSliderTouchListener.onStartTrackingTouch(this);
                // A tap jumps straight to the touched position.
                setValueInternal(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValueInternal(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position is applied while dragging is still true, so a value listener
                // still sees isDragging on that last change.
                setValueInternal(valueAt(event.getX()), true);
                dragging = false;
                if (effect != null) effect.onStopTacking(this);
                if (onSliderTouchListener != null) onSliderTouchListener.onStopTrackingTouch(this);
                return true;
        }
        // Other actions, such as a second pointer going down, get the default View handling.
        return super.onTouchEvent(event);
    }
}
