// Stand-in for the KSYun player SDK's IMediaPlayer (com.ksyun.media:libksyplayer-java, not served).
package com.ksyun.media.player;

/**
 * Unlike the SDK's interface, this one has no playback methods such as start().
 */
public interface IMediaPlayer {
    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
    interface OnBufferingUpdateListener { void onBufferingUpdate(IMediaPlayer mp, int percent); }
    interface OnSeekCompleteListener { void onSeekComplete(IMediaPlayer mp); }
    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }

    int getVideoWidth();
    int getVideoHeight();
    int getVideoSarNum();
    int getVideoSarDen();
    long getDuration();
    long getCurrentPosition();
}
