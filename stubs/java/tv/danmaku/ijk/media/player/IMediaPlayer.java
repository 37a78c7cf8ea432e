// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, not served; its
// decoder is native code): the listener types the app's IjkVideoView reports through.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_UNSUPPORTED = -1010;

    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }
    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
    interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }

    long getDuration();
    long getCurrentPosition();
}
