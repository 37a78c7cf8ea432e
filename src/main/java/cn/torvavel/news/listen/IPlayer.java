package cn.torvavel.news.listen;

import java.util.List;

/**
 * A player that AudioPlayer drives: a playlist of {@link IPlayerBean}s, one current item, and the
 * callbacks it reports its state to.
 */
public interface IPlayer {
    void setCallbacks(List<PlayerCallbacks> callbacks);

    <T extends IPlayerBean> void setPlaylist(List<T> list);

    <T extends IPlayerBean> void insertItem(int position, T bean);

    <T extends IPlayerBean> void appendToPlaylist(List<T> list);

    void play();

    void pause();

    void togglePlayPause();

    void stop();

    void release();

    void seekTo(long position);

    void seekToIndex(int index);

    void next();

    void previous();

    boolean hasNext();

    boolean hasPrevious();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getCurrentIndex();

    /** What a player tells the screens that show it. */
    interface PlayerCallbacks {
        void onPlayerRelease();

        /** the current item is now the one at index */
        void onIndex(int index);

        void onPlayState(boolean play);

        void onBufferingChanged(boolean buffering);

        void onProgress(long position, long duration);

        void onTimelineChanged();
    }
}
