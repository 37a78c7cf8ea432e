/*
 * Plays a playlist of IPlayerBean audio items on ExoPlayer and reports its state to a callback
 * list the caller supplies. The private playlist mirrors the player's media items index for index,
 * so setPlaylist, insertItem and appendToPlaylist each update both; getCurrentUrl and seekToIndex
 * rely on that match. A player listener passes play/pause, buffering, item and timeline changes on
 * to the callbacks. While playWhenReady is true, a main-looper task posts progress every second.
 * release stops that task and the player and must be the last call.
 */
package cn.torvavel.news.listen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio player on ExoPlayer: each {@link IPlayerBean} of the playlist is one media item
 * (its audio_url); play/pause, loading, item and timeline changes and, while playing, the
 * progress go to the callbacks.
 */
public class ExoAudioPlayer implements IPlayer {
    /**
     * Milliseconds between progress reports while playing.
     */
    private static final long PROGRESS_INTERVAL = 1000L;

    private final SimpleExoPlayer exoPlayer;
    private final List<IPlayerBean> playlist = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * setCallbacks replaces this reference; each dispatch walks a snapshot, so a callback may
     * change the list while it is being notified.
     */
    private List<PlayerCallbacks> callbacks = new ArrayList<>();

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            for (PlayerCallbacks c : new ArrayList<>(callbacks)) {
                c.onProgress(getCurrentPosition(), getDuration());
            }
            // Reschedules only while playWhenReady holds; a pause also removes the task in the
            // listener.
            if (exoPlayer.getPlayWhenReady()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public ExoAudioPlayer(Context context) {
        exoPlayer = new SimpleExoPlayer.Builder(context).build();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                for (PlayerCallbacks c : new ArrayList<>(callbacks)) {
                    c.onPlayState(playWhenReady);
                }
                // Clearing any pending run before posting keeps at most one progress loop alive.
                handler.removeCallbacks(progressTask);
                if (playWhenReady) {
                    handler.post(progressTask);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                for (PlayerCallbacks c : new ArrayList<>(callbacks)) {
                    // Ready, idle and ended all report false; only STATE_BUFFERING reports true.
                    c.onBufferingChanged(playbackState == Player.STATE_BUFFERING);
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                int index = exoPlayer.getCurrentWindowIndex();
                for (PlayerCallbacks c : new ArrayList<>(callbacks)) {
                    c.onIndex(index);
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                for (PlayerCallbacks c : new ArrayList<>(callbacks)) {
                    c.onTimelineChanged();
                }
            }
        });
    }

    private static MediaItem toItem(IPlayerBean bean) {
        String url = bean == null ? null : bean.getAudio_url();
        // A null bean or URL becomes an empty URI, so the item keeps its slot and indices stay
        // aligned with the playlist.
        return MediaItem.fromUri(url == null ? "" : url);
    }

    /** The audio address of the current item, or null when the playlist is empty. */
    public String getCurrentUrl() {
        int index = exoPlayer.getCurrentWindowIndex();
        // Guards an empty or shorter playlist, where the player's index has no matching bean.
        if (index < 0 || index >= playlist.size()) {
            return null;
        }
        IPlayerBean bean = playlist.get(index);
        return bean == null || TextUtils.isEmpty(bean.getAudio_url()) ? null : bean.getAudio_url();
    }

    @Override
    public void setCallbacks(List<PlayerCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public <T extends IPlayerBean> void setPlaylist(List<T> list) {
        playlist.clear();
        List<MediaItem> items = new ArrayList<>();
        if (list != null) {
            for (T bean : list) {
                playlist.add(bean);
                items.add(toItem(bean));
            }
        }
        // setMediaItems replaces all items and resets to the first, matching the cleared playlist.
        exoPlayer.setMediaItems(items);
        exoPlayer.prepare();
    }

    @Override
    public <T extends IPlayerBean> void insertItem(int position, T bean) {
        // Clamps the position: -3 becomes 0, and 10 on a 4-item playlist becomes 4, which appends.
        int at = Math.max(0, Math.min(position, playlist.size()));
        playlist.add(at, bean);
        exoPlayer.addMediaItem(at, toItem(bean));
    }

    @Override
    public <T extends IPlayerBean> void appendToPlaylist(List<T> list) {
        if (list == null) {
            return;
        }
        List<MediaItem> items = new ArrayList<>();
        for (T bean : list) {
            playlist.add(bean);
            items.add(toItem(bean));
        }
        exoPlayer.addMediaItems(items);
    }

    @Override
    public void play() {
        // After stop the player is idle and must be prepared again before it can play.
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE || exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            exoPlayer.prepare();
        }
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void togglePlayPause() {
        if (exoPlayer.getPlayWhenReady()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void stop() {
        exoPlayer.stop();
    }

    @Override
    public void release() {
        handler.removeCallbacks(progressTask);
        exoPlayer.release();
        // Callbacks hear onPlayerRelease after the player and the progress loop are gone, so they
        // must not call back into it.
        for (PlayerCallbacks c : new ArrayList<>(callbacks)) {
            c.onPlayerRelease();
        }
    }

    @Override
    public void seekTo(long position) {
        exoPlayer.seekTo(position);
    }

    @Override
    public void seekToIndex(int index) {
        if (index >= 0 && index < playlist.size()) {
            // C.TIME_UNSET starts the chosen item from its default position; out-of-range indices
            // are ignored.
            exoPlayer.seekTo(index, C.TIME_UNSET);
        }
    }

    @Override
    public void next() {
        if (exoPlayer.hasNext()) {
            exoPlayer.next();
        }
    }

    @Override
    public void previous() {
        if (exoPlayer.hasPrevious()) {
            exoPlayer.previous();
        }
    }

    @Override
    public boolean hasNext() {
        return exoPlayer.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return exoPlayer.hasPrevious();
    }

    @Override
    public boolean isPlaying() {
        // Reports the intent to play, so it is true while buffering too.
        return exoPlayer.getPlayWhenReady();
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = exoPlayer.getDuration();
        // While the duration is unknown, such as before loading, 0 is reported instead of
        // C.TIME_UNSET.
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    @Override
    public int getCurrentIndex() {
        // An empty playlist gives -1 rather than the player's own index.
        return playlist.isEmpty() ? -1 : exoPlayer.getCurrentWindowIndex();
    }
}
