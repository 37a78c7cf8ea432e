/*
 * Process-wide audio player that owns one IPlayer at a time, usually an ExoAudioPlayer it builds
 * itself, and keeps the playlist, index and position so playback can be rebuilt after release.
 * init must run first, because focus requests, the notification service and player creation all
 * use the stored application context. Playlist changes go through setPlaylist and ensurePlayer.
 * With no player, the seek, index, next, previous and resume calls store their target and call
 * preparePlaylist, which recreates the player and starts playing. Audio focus is requested only
 * for an ExoAudioPlayer, and losing focus pauses playback on the main thread.
 */
package cn.torvavel.news.listen;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;

import java.util.ArrayList;
import java.util.List;

/********************音频播放器********************/
public class AudioPlayer {
    /**
     * Application context from init; it is null until init runs, and every path that builds a
     * player or starts the service dereferences it.
     */
    private static Context appContext;
    /**
     * Created lazily by the first requestFocus together with focusListener; abandonFocus does
     * nothing while it is null.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Raw list shared with callers: setPlaylist keeps the caller's list object, and addBean and
     * appendList change it in place.
     */
    private List playlist;
    /**
     * index and position hold the restore point: release copies them from the outgoing player, and
     * navigation calls update them while there is no player, for preparePlaylist to apply.
     */
    private int index;
    private long position;
    private PlayerChangedCallback callback;

    /**
     * Owned here and handed to every new player through setCallbacks, so listeners survive a
     * player being replaced.
     */
    private List<IPlayer.PlayerCallbacks> callbacks = new ArrayList<>();
    private IPlayer player;

    /**
     * Holder class: INSTANCE is built on the first getInstance call through the JVM's lazy class
     * initialisation, without explicit locking.
     */
    private static class Single {
        static AudioPlayer INSTANCE = new AudioPlayer();
    }

    private void requestFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Both permanent and transient loss pause playback; the pause is posted to the
                    // main looper so it runs on the main thread.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        try {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    pausePlayback();
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }
                }
            };
        }
        try {
            // The ListenNewsPlugin service is stopped before focus is requested; an exception from
            // either call is ignored, so a failed request does not stop playback.
            PluginManager.getPlugin(ListenNewsPlugin.class).stopService();
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception ignored) {
        }
    }

    public static AudioPlayer getInstance() {
        return Single.INSTANCE;
    }

    private void startNotificationService() {
        Intent intent = new Intent(appContext, MediaNotificationService.class);
        appContext.startService(intent);
    }

    private void stopNotificationService() {
        appContext.stopService(new Intent(appContext, MediaNotificationService.class));
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Builds a new ExoAudioPlayer when there is none or the current one is another type, wires the
     * shared callbacks and notifies callback; the list is then handed to the player, whether new
     * or reused.
     */
    private <T extends IPlayerBean> void ensurePlayer(List<T> newList) {
        if (player == null || !(player instanceof ExoAudioPlayer)) {
            player = new ExoAudioPlayer(appContext);
            player.setCallbacks(callbacks);
            if (callback != null) {
                callback.onChanged(isExoPlayer());
            }
        }
        player.setPlaylist(newList);
    }

    /**
     * Position and index are saved before releasing, so a later seek or play with no player
     * resumes from the same spot through preparePlaylist.
     */
    public void release() {
        if (player != null) {
            IPlayer temp = player;
            player = null;
            position = temp.getCurrentPosition();
            index = temp.getCurrentIndex();
            temp.release();
        }
        abandonFocus();
        stopNotificationService();
    }

    public AudioPlayer removeCallback(IPlayer.PlayerCallbacks callback) {
        if (callbacks != null)
            callbacks.remove(callback);
        return this;
    }

    public void seekTo(long pos) {
        if (player != null)
            player.seekTo(pos);
        else {
            // Without a player the target is stored, and preparePlaylist rebuilds the player;
            // after that rebuild this method takes its player branch.
            position = pos;
            preparePlaylist();
        }
    }

    public void setCurrentIndex(int newIndex) {
        if (player != null)
            player.seekToIndex(newIndex);
        else {
            // A newly chosen item always starts from its beginning.
            position = 0;
            index = newIndex;
            preparePlaylist();
        }
    }

    /**
     * Installs an outside player in place of the current one and clears the playlist, which
     * described the previous player. Focus is abandoned for any non-Exo player, including null.
     */
    public AudioPlayer setPlayer(IPlayer audioPlayer) {
        if (player != null) {
            release();
        }
        playlist = null;
        player = audioPlayer;
        if (callback != null)
            callback.onChanged(isExoPlayer());
        if (player != null) {
            player.setCallbacks(callbacks);
            startNotificationService();
        }
        if (!(player instanceof ExoAudioPlayer)) {
            abandonFocus();
        }
        return this;
    }

    public void setCallback(PlayerChangedCallback callback) {
        this.callback = callback;
    }

    /**
     * An Exo player is paused, stopped and then reused by ensurePlayer; any other player is
     * released, and ensurePlayer replaces it with a new ExoAudioPlayer.
     */
    public <T extends IPlayerBean> AudioPlayer setPlaylist(List<T> newList) {
        if (player != null) {
            if (player instanceof ExoAudioPlayer) {
                player.pause();
                player.stop();
            } else player.release();
        }
        playlist = newList;
        ensurePlayer(newList);
        SideFloatHelper.onPlaylistChanged();
        startNotificationService();
        return this;
    }

    public void stop() {
        if (player != null)
            player.stop();
    }

    /**
     * Toggles play/pause rather than only starting, and asks for focus only when the toggle left
     * the Exo player playing; with no player it rebuilds from the saved playlist and starts.
     */
    public void resume() {
        if (player != null) {
            player.togglePlayPause();
            if (player instanceof ExoAudioPlayer) {
                if (player.isPlaying()) {
                    requestFocus();
                }
            }
        } else {
            preparePlaylist();
        }
    }

    /**
     * With no playlist the bean becomes the only entry, ignoring position for the list, though
     * position is still passed to the player.
     */
    public <T extends IPlayerBean> void addBean(int position, T bean) {
        if (playlist != null) {
            playlist.add(position, bean);
        } else {
            playlist = new ArrayList();
            playlist.add(bean);
        }
        if (player != null) {
            player.insertItem(position, bean);
        }
    }

    /**
     * With no playlist, dataList itself becomes the playlist, so later additions change the
     * caller's list.
     */
    public <T extends IPlayerBean> void appendList(List<T> dataList) {
        if (playlist != null) {
            playlist.addAll(dataList);
        } else playlist = dataList;
        if (player != null) {
            player.appendToPlaylist(dataList);
        }
    }


    public AudioPlayer addCallback(IPlayer.PlayerCallbacks callback) {
        this.callbacks.add(callback);
        return this;
    }

    public <T extends IPlayerBean> List<T> getPlaylist() {
        return playlist;
    }

    /**
     * Returns null unless the player is an ExoAudioPlayer and index lies inside the list, so an
     * index of -1 from getCurrentIndex gives null.
     */
    public <T extends IPlayerBean> T getBeanAt(int index) {
        if (player instanceof ExoAudioPlayer && playlist != null && index >= 0 && index < playlist.size()) {
            return (T) playlist.get(index);
        }
        return null;
    }

    public <T extends IPlayerBean> List<T> getExoPlaylist() {
        if (player instanceof ExoAudioPlayer) {
            return playlist;
        }
        return null;
    }

    /**
     * An exception from the player is swallowed and null is returned, the same as when the player
     * is not Exo.
     */
    public String getCurrentAudioUrl() {
        if (player instanceof ExoAudioPlayer) {
            try {
                return ((ExoAudioPlayer) player).getCurrentUrl();
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        return null;
    }

    /**
     * With no player, position defaults to 0, duration to -1 and index to -1.
     */
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : -1L;
    }

    IPlayer getPlayerInternal() {
        return player;
    }

    public IPlayer getPlayer() {
        return player;
    }

    public int getCurrentIndex() {
        return player != null ? player.getCurrentIndex() : -1;
    }

    public boolean hasNext() {
        if (player != null)
            return player.hasNext();
        else return false;
    }


    public boolean hasPrevious() {
        if (player != null)
            return player.hasPrevious();
        else return false;
    }

    /**
     * With no player there is nothing playing, so nothing is done.
     */
    void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Focus is requested whenever the player ends up an ExoAudioPlayer, including one just built
     * by preparePlaylist.
     */
    public void startPlayback() {
        if (player != null) {
            player.play();
        } else {
            preparePlaylist();
        }
        if (player instanceof ExoAudioPlayer) {
            requestFocus();
        }
    }

    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        else return false;
    }

    public boolean isExoPlayer() {
        return player instanceof ExoAudioPlayer;
    }

    /**
     * Without a player the index moves and is clamped later by preparePlaylist; for example, index
     * 2 in a three-item list becomes 3, then clamps back to 2.
     */
    public void playNext() {
        if (player != null) {
            player.next();
        } else {
            index += 1;
            position = 0;
            preparePlaylist();
        }
    }

    public void pauseAndUpdateFloat() {
        pausePlayback();
        SideFloatHelper.getSideFloat().refreshState();
    }

    // 同时更新浮标
    public void playAndUpdateFloat() {
        startPlayback();
        SideFloatHelper.getSideFloat().refreshState();
    }

    public void playPrevious() {
        if (player != null) {
            player.previous();
        } else {
            // Likewise, index 0 becomes -1 and is clamped to 0.
            index -= 1;
            position = 0;
            preparePlaylist();
        }
    }

    /**
     * Errors from the system call are ignored.
     */
    private void abandonFocus() {
        try {
            if (audioManager != null && focusListener != null)
                audioManager.abandonAudioFocus(focusListener);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when there is no player and the playlist has items. setPlaylist builds the Exo
     * player first, so the following setCurrentIndex and seekTo take their player branches and do
     * not call back here. The index is clamped to the list before use, then playback starts and
     * the float is refreshed.
     */
    private void preparePlaylist() {
        if (player == null && playlist != null && !playlist.isEmpty()) {
            setPlaylist(playlist);
            if (index < 0)
                index = 0;
            if (index >= playlist.size()) {
                index = playlist.size() - 1;
            }
            setCurrentIndex(index);
            seekTo(position);
            playAndUpdateFloat();
        }
    }

    /**
     * Told whether the active player is an ExoAudioPlayer each time ensurePlayer builds one or
     * setPlayer installs a player.
     */
    public interface PlayerChangedCallback {
        void onChanged(boolean isExoPlayer);
    }
}
