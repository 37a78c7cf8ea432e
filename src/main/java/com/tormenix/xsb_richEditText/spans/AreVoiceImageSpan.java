/*
 * A voice clip in the text whose picture changes while it plays. getDrawable picks one of two
 * drawables by the playing flag, and draw paints whichever it returns, so flipping the flag is
 * enough once the view redraws. onSpanClick creates a MediaPlayer for path, prepares it
 * synchronously and starts it. stop, reached on a second click, on completion or on any error,
 * releases the player and clears the flag.
 */
package com.tormenix.xsb_richEditText.spans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.widget.EditText;

/**
 * 正文中的语音条: 以录音时画好的两张图显示(first 普通, second 播放中); 点一下播放, 再点停止。
 * path 为本地录音(发布前上传)或上传后的 http 地址, duration 为秒数。
 */
public class AreVoiceImageSpan extends ImageSpan {
    public String path;
    public long duration;
    private final EditText editText;
    private final Drawable normalDrawable;
    private final Drawable playingDrawable;
    private boolean playing;
    private MediaPlayer player;

    /**
     * bitmaps.first also becomes ImageSpan's own drawable; both bitmaps must be non-null, because
     * their sizes set the drawable bounds.
     */
    public AreVoiceImageSpan(Context context, EditText editText, Pair<Bitmap, Bitmap> bitmaps, String path, long duration) {
        super(context, bitmaps.first);
        this.editText = editText;
        this.path = path;
        this.duration = duration;
        normalDrawable = new BitmapDrawable(context.getResources(), bitmaps.first);
        normalDrawable.setBounds(0, 0, bitmaps.first.getWidth(), bitmaps.first.getHeight());
        playingDrawable = new BitmapDrawable(context.getResources(), bitmaps.second);
        playingDrawable.setBounds(0, 0, bitmaps.second.getWidth(), bitmaps.second.getHeight());
    }

    /**
     * Overridden so the size and drawing use the current drawable instead of the one ImageSpan
     * holds.
     */
    @Override
    public Drawable getDrawable() {
        return playing ? playingDrawable : normalDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Puts the image bottom on the line bottom, raised by the font descent for baseline
        // alignment: a 60 px image on a line whose bottom is 100 is drawn from y 40.
        int transY = bottom - b.getBounds().bottom;
        if (getVerticalAlignment() == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 点击: 未播放则播放, 播放中则停止 */
    public void onSpanClick() {
        if (playing) {
            stop();
            return;
        }
        try {
            // A new player on every play; an exception from setDataSource, prepare or start goes
            // to stop, which frees it and resets the picture.
            player = new MediaPlayer();
            player.setDataSource(path);
            // When playback ends, the picture goes back to normal without a click.
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
            setPlaying(true);
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            // stop can throw IllegalStateException in some player states; it is ignored so release
            // still runs.
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        setPlaying(false);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        // 重新布局文字, 让 getDrawable 换图生效
        if (editText != null) editText.invalidate();
    }
}
