/*
 * Seven TextViews built in the constructor in display order make up the row, and show() fills them
 * from countTime. After startCountDown a main-thread Handler posts tick once a second; each tick
 * lowers countTime by one and posts itself again until zero. stopCountDown and detaching from the
 * window both remove the pending tick. The colon setters act only on the hour and minute colons,
 * not on the day label.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The countdown of an advert: days, hours, minutes and seconds with colons between them, counting
 * down each second from setCountTime (seconds) once started; at zero the end listener is told.
 * Days show only while there is at least one. The setters style each part and return the view.
 */
public class CountDownView extends LinearLayout {

    /**
     * Each choice carries the Gravity flags handed to TextView.setGravity; LEFT and RIGHT use
     * START and END, so they follow the layout direction.
     */
    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER), GRAVITY_LEFT(Gravity.START | Gravity.CENTER_VERTICAL),
        GRAVITY_RIGHT(Gravity.END | Gravity.CENTER_VERTICAL), GRAVITY_TOP(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
        GRAVITY_BOTTOM(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final int value;

        CountDownViewGravity(int value) {
            this.value = value;
        }
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Children in the order they are added: day, 天, hour, colon, minute, colon, second; dayColonTv
     * holds the 天 label rather than a colon.
     */
    private final TextView dayTv, dayColonTv, hourTv, hourColonTv, minuteTv, minuteColonTv, secondTv;
    /**
     * Bound to the main looper so tick runs on the UI thread, where the TextViews may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long countTime;
    private CountDownEndListener endListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing, so the first change appears one second after
            // startCountDown.
            countTime--;
            show();
            // At zero the ticks stop and the listener is told once, after show() has already put
            // 00 on screen.
            if (countTime <= 0) {
                stopCountDown();
                if (endListener != null) {
                    endListener.onCountDownEnd();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The order of these calls is the order of the children in the row.
        dayTv = part("00");
        dayColonTv = part("天");
        hourTv = part("00");
        hourColonTv = part(":");
        minuteTv = part("00");
        minuteColonTv = part(":");
        secondTv = part("00");
    }

    private TextView part(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public CountDownView setCountTime(long seconds) {
        // Negative seconds become 0; this neither starts nor stops a pending tick, which keeps
        // counting from the new value.
        countTime = Math.max(0, seconds);
        show();
        return this;
    }

    public CountDownView startCountDown() {
        // Clears any pending tick first so a second start does not run two ticks and count down
        // twice as fast.
        handler.removeCallbacks(tick);
        // With countTime at 0 nothing is posted and the end listener is not called.
        if (countTime > 0) {
            handler.postDelayed(tick, 1000);
        }
        return this;
    }

    public CountDownView stopCountDown() {
        handler.removeCallbacks(tick);
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        endListener = listener;
        return this;
    }

    private void show() {
        long t = Math.max(0, countTime);
        // For 90061 seconds: 1 day; 90061 % 86400 = 3661 gives 1 hour; 3661 % 3600 = 61 gives 1
        // minute and 1 second, shown as 01天01:01:01.
        long days = t / 86400;
        // GONE rather than INVISIBLE, so the row closes up once less than a day remains.
        dayTv.setVisibility(days > 0 ? VISIBLE : GONE);
        dayColonTv.setVisibility(days > 0 ? VISIBLE : GONE);
        dayTv.setText(two(days));
        hourTv.setText(two(t % 86400 / 3600));
        minuteTv.setText(two(t % 3600 / 60));
        secondTv.setText(two(t % 60));
    }

    /**
     * Pads to two digits; 100 or more days print in full.
     */
    private static String two(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window; after reattaching, startCountDown must
        // be called again to resume.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't read, such as one
     * without the leading '#'.
     */
    private static void color(TextView tv, String hex) {
        tv.setTextColor(Color.parseColor(hex));
    }

    /**
     * Sizes are in sp, so they scale with the user's font setting.
     */
    private static void size(TextView tv, float sp) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    // Days.
    public CountDownView setDayTvTextColorHex(String hex) { color(dayTv, hex); return this; }
    public CountDownView setDayTvTextSize(float sp) { size(dayTv, sp); return this; }
    public CountDownView setDayTvGravity(CountDownViewGravity g) { dayTv.setGravity(g.value); return this; }
    public CountDownView setDayTvBackgroundColorHex(String hex) { dayTv.setBackgroundColor(Color.parseColor(hex)); return this; }
    public CountDownView setDayColonTvTextColorHex(String hex) { color(dayColonTv, hex); return this; }
    public CountDownView setDayColonTvGravity(CountDownViewGravity g) { dayColonTv.setGravity(g.value); return this; }

    // Hours.
    public CountDownView setHourTvTextColorHex(String hex) { color(hourTv, hex); return this; }
    public CountDownView setHourTvTextSize(float sp) { size(hourTv, sp); return this; }
    public CountDownView setHourTvGravity(CountDownViewGravity g) { hourTv.setGravity(g.value); return this; }
    public CountDownView setHourTvBackgroundColorHex(String hex) { hourTv.setBackgroundColor(Color.parseColor(hex)); return this; }
    public CountDownView setHourColonTvTextColorHex(String hex) { color(hourColonTv, hex); return this; }
    public CountDownView setHourColonTvGravity(CountDownViewGravity g) { hourColonTv.setGravity(g.value); return this; }

    // Minutes.
    public CountDownView setMinuteTvTextColorHex(String hex) { color(minuteTv, hex); return this; }
    public CountDownView setMinuteTvTextSize(float sp) { size(minuteTv, sp); return this; }
    public CountDownView setMinuteTvBackgroundColorHex(String hex) { minuteTv.setBackgroundColor(Color.parseColor(hex)); return this; }
    public CountDownView setMinuteColonTvGravity(CountDownViewGravity g) { minuteColonTv.setGravity(g.value); return this; }

    // Seconds.
    public CountDownView setSecondTvTextColorHex(String hex) { color(secondTv, hex); return this; }
    public CountDownView setSecondTvTextSize(float sp) { size(secondTv, sp); return this; }
    public CountDownView setSecondTvBackgroundColorHex(String hex) { secondTv.setBackgroundColor(Color.parseColor(hex)); return this; }
    public CountDownView setSecondTvGravity(CountDownViewGravity g) { secondTv.setGravity(g.value); return this; }

    // All the colons.
    public CountDownView setColonTvTextColorHex(String hex) {
        // Only the hour and minute colons; the 天 label has its own day-colon setters.
        color(hourColonTv, hex);
        color(minuteColonTv, hex);
        return this;
    }

    public CountDownView setColonTvSize(float sp) {
        size(hourColonTv, sp);
        size(minuteColonTv, sp);
        return this;
    }

    public CountDownView setColonTvGravity(CountDownViewGravity g) {
        hourColonTv.setGravity(g.value);
        minuteColonTv.setGravity(g.value);
        return this;
    }

    /** Width and height of the colons (-2: as wide or tall as their text). */
    public CountDownView setColonTvWH(int width, int height) {
        // New LayoutParams replace the old ones, so any margins set earlier on these colons are
        // dropped.
        for (TextView tv : new TextView[]{hourColonTv, minuteColonTv}) {
            tv.setLayoutParams(new LayoutParams(width, height));
        }
        return this;
    }
}
