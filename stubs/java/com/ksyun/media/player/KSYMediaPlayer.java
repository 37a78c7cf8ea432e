// Stand-in for the KSYun player SDK's KSYMediaPlayer (not served; its decoder is native code):
// a plain player that keeps its source, position and state. prepareAsync() reports an error
// (MEDIA_ERROR_UNSUPPORTED) to the error listener, since nothing can be decoded here.
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class KSYMediaPlayer implements IMediaPlayer {
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    private String dataSource;
    private long position;
    private boolean playing;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;

    private KSYMediaPlayer() { }

    public static class Builder {
        public Builder(Context context) { }
        public KSYMediaPlayer build() { return new KSYMediaPlayer(); }
    }

    public void setDataSource(String path) throws java.io.IOException { dataSource = path; }
    public String getDataSource() { return dataSource; }
    public void setDisplay(SurfaceHolder holder) { }
    public void setScreenOnWhilePlaying(boolean on) { }
    public void setVideoScalingMode(int mode) { }
    /**
     * This stub always reports MEDIA_ERROR_UNSUPPORTED on the main thread and never calls the
     * prepared listener. The SDK instead decodes the source and reports it prepared.
     */
    public void prepareAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onError != null) onError.onError(this, MEDIA_ERROR_UNSUPPORTED, 0);
        });
    }
    public void start() { playing = true; }
    public void pause() { playing = false; }
    public boolean isPlaying() { return playing; }
    public void seekTo(long ms) { position = ms; if (onSeekComplete != null) onSeekComplete.onSeekComplete(this); }
    public void release() { playing = false; dataSource = null; }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBuffering = l; }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekComplete = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    /**
     * This stub returns fixed sizes and a zero duration, and the position moves only by seekTo.
     * The SDK gives the loaded video's values.
     */
    @Override public int getVideoWidth() { return 0; }
    @Override public int getVideoHeight() { return 0; }
    @Override public int getVideoSarNum() { return 1; }
    @Override public int getVideoSarDen() { return 1; }
    @Override public long getDuration() { return 0; }
    @Override public long getCurrentPosition() { return position; }
}
