/*
 * Wraps an ExoPlayer SimpleExoPlayer in a FrameLayout and drives its own overlay controls: the
 * play button, cover image, replay, mute, full screen and the speed popup. play, prepare,
 * initializePlayer and playNoCache_ create a player through initPlayerOnly, which attaches one
 * shared pair of listeners. They then build or reuse the media source, apply the per-path speed
 * and the optional saved position, and prepare. The listeners bring every player callback onto the
 * main thread, where they toggle the overlay views, save the position for the path and report to
 * VideoInfoListener. The player, mediaSource, playbackPreparer and path fields are shared by all
 * of these methods. releaseOnly clears player and mediaSource, so the next play call builds both
 * again, and audio focus is requested on play and given up on release or detach.
 */
package com.pribevan.video;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoListener;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.lorvivan.base.utils.EventBusUtils;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.selrovel.core.common.glide.GlideApp;

import java.util.Map;
import java.util.Objects;

/**
 * 封装的播放view
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the view; it only schedules and cancels hideSpeed_popupAction.
     */
    Handler handler = new Handler();
    /**
     * Codes passed to VideoInfoListener.onPlayStateChange next to the raw ExoPlayer states
     * (Player.STATE_IDLE to STATE_ENDED are 1 to 4), so these values never collide with them.
     */
    public static int STATE_END = 200;
    public static int STATE_PLAY = 300;
    public static int STATE_PAUSE = 400;
    public static int STATE_release = 500;
    public static int STATE_ATTACH_WINDOW = 600;

    /**
     * Values handed to OnControlClickListener as the control argument, telling the listener which
     * overlay button was tapped.
     */
    public static int CLICK_NO_VOICE = 0;//静音点击
    public static int CLICK_REPLAY = 1;     //重新播放事件
    public static int CLICK_FULL_SCREEN = 2;     //全屏事件
    public static int CLICK_PAUSE = 3;     //点击暂停播放
    public static int CLICK_CONTINUE = 4;      //点击继续播放
    OnControlClickListener onControlClickListener;
    private boolean isLive;
    /**
     * When true, setPlayerSpeed seeks to the position saved for the current path, if that position
     * is greater than zero.
     */
    private boolean isplayback;//是否从记录的播放进度继续播放
    /**
     * isLoop is applied to every player created later and to the current one by setLoop; isNoVoice
     * is the mute state; isViewPagerItem switches onMeasure to the spec-only size.
     */
    boolean isLoop, isNoVoice, isViewPagerItem;
    int height = -1;
    /**
     * Set to true by the video listener when a frame first appears and only reset through
     * setOnRenderedFirstFrame; handlePlayerError uses it to decide whether the cover comes back.
     */
    boolean onRenderedFirstFrame;
    /**
     * 是否显示静音按钮
     */
    boolean isShowVoiceButton = true;

    private VideoSimplePlayerView pv_playerView;
    private PlaybackPreparer playbackPreparer;
    private ControlDispatcher controlDispatcher;
    /**
     * Null until initializePlayer, playNoCache_ or setPlayer fills it; releaseOnly and the replay
     * button set it back to null.
     */
    private SimpleExoPlayer player;
    /**
     * Built only while null and reused by every later prepare, so a different path needs a release
     * first; play and playNoCache do that when the path changes.
     */
    private MediaSource mediaSource;

    /**
     * -1 means no volume has been captured yet; the first player's volume is stored here once and
     * restored by voiceClick when unmuting.
     */
    float audioVolume = -1;
    private ImageView img_full;
    ImageView civ_cover;
    private TextView exo_speed;
    private ViewGroup video_layout_speed_popup;
    private ImageView exo_replay;

    private TextView tv_video_title;
    private View playAndBufferingParent, llTopTitleParent;
    private View img_topVoice;

    public View getImg_topVoice() {
        return img_topVoice;
    }

    private ImageView civ_noVoice;
    int resizeMode;

    private ImageView image_back, img_overlayFull;
    private FrameLayout overlayFrameLayout;
    /**
     * playWhenReady holds the last value given to initPlayerOnly, so the decoder fallback player
     * starts the same way; isSelfDealFullScreen lets the full-screen button toggle by itself when
     * no click listener is set.
     */
    private boolean playWhenReady, isSelfDealFullScreen;

    /**
     * True only while changeFullScreenOrExit runs; detach and attach callbacks that arrive in that
     * window neither release the player nor notify the listener.
     */
    private boolean isChangeFullScreenState;
    /**
     * On detach, isDetachedFromWindowStop (checked first) only stops the player; otherwise
     * isDetachedFromWindow, true by default, releases it.
     */
    boolean isDetachedFromWindow = true, isDetachedFromWindowStop = false;

    private final FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    private PlayerControlView playerControlView;
    VideoInfoListener videoInfoListener;
    private String path;
    /**
     * Fetched lazily on the first requestAudioFocus call, together with mOnAudioFocusListener.
     */
    private AudioManager mAudioManager;

    /**
     * resize_mode must be read before initView because initView passes resizeMode to the player
     * view; without the attribute it keeps the int default of 0.
     */
    public VideoPlayerView(Context context, AttributeSet attr) {
        super(context, attr);
        if (attr != null) {
            TypedArray a =
                    context
                            .getTheme()
                            .obtainStyledAttributes(attr, R.styleable.PlayerView, 0, 0);
            // The TypedArray is recycled in finally, so it is returned even if reading the
            // attribute throws.
            try {
                resizeMode = a.getInt(R.styleable.PlayerView_resize_mode, resizeMode);
            } finally {
                a.recycle();
            }
        }
        initView(context);
    }

    /**
     * The player's own state, error and first-frame events reach these methods on the main thread;
     * STATE_release arrives on whichever thread called release, and STATE_ATTACH_WINDOW arrives
     * from onAttachedToWindow.
     */
    public interface VideoInfoListener {
        /**
         * 播放状态改变
         *
         * @param playState                  playState
         * @param player
         * @see com.google.android.exoplayer2.Player#STATE_ENDED
         * @see com.google.android.exoplayer2.Player#STATE_READY
         * @see com.google.android.exoplayer2.Player#STATE_IDLE
         * @see com.google.android.exoplayer2.Player#STATE_BUFFERING
         * @see com.pribevan.video.VideoPlayerView#STATE_END  播放完毕
         * @see com.pribevan.video.VideoPlayerView#STATE_PLAY 播放
         * @see com.pribevan.video.VideoPlayerView#STATE_PAUSE 播放暂停
         * @see com.pribevan.video.VideoPlayerView#STATE_release 播放器版本释放
         */
        public void onPlayStateChange(int playState, VideoPlayerView player);

        /**
         * 发生异常
         */
        void onPlayerError(ExoPlaybackException error, VideoPlayerView player);

        /**
         * 第一帧已经播放
         *
         * @param player
         */
        void onRenderedFirstFrame(VideoPlayerView player);
    }

    /**
     * 播放器控件的点击事件拦截
     */
    public interface OnControlClickListener {
        /**
         * 点击事件
         *
         * @param v
         * @param control CLICK_NO_VOICE or CLICK_REPLAY
         * @return 是否拦截事件 False则不拦截
         */
        boolean onControlClick(ImageView v, int control);
    }


    public TextView getPositionView() {
        return playerControlView.getPositionView();
    }

    public TextView getDurationView() {
        return playerControlView.getDurationView();
    }

    public ImageView getImg_full() {
        return img_full;
    }

    public ImageView getImg_overlayFull() {
        return img_overlayFull;
    }

    public ImageView getCiv_noVoice() {
        return civ_noVoice;
    }

    public ControlDispatcher getControlDispatcher() {
        return controlDispatcher;
    }

    /**
     * Unlike the neighbouring getters, this one returns null instead of throwing when no control
     * view was found.
     */
    public VideoTimeBar getExo_bottom_progress() {
        return playerControlView == null ? null : playerControlView.getExo_bottom_progress();
    }

    public LineProgressBar getExo_lineProgress() {
        return pv_playerView.getExo_lineProgress();
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    public PlaybackPreparer getPlaybackPreparer() {
        return playbackPreparer;
    }

    public PlayerControlView getPlayerControlView() {
        return playerControlView;
    }

    /**
     * Returns this so registration can be chained after construction.
     */
    public VideoPlayerView addVisibilityListener(PlayerControlView.VisibilityListener listener) {
        playerControlView.addVisibilityListener(listener);
        return this;
    }

    /**
     * When the controls are hidden, an open speed popup fades out with them instead of staying on
     * screen.
     */
    public void controlViewVisibility(int visibility) {
        if (visibility == GONE) {
            if (video_layout_speed_popup != null && video_layout_speed_popup.getVisibility() == VISIBLE) {
                showVideo_layout_speed_popup(false);
            }
        }
    }

    /**
     * Each listener is built once per view and shared by every player this view creates or adopts,
     * so removing the same instances with playerRemoveListener and playerRemoveVideoListener
     * detaches them.
     */
    Player.Listener defaultEventListener;
    VideoListener videoListener;

    /**
     * Called for each new or adopted player; the lazy checks keep a single instance of each
     * listener across players.
     */
    private void addListener(final SimpleExoPlayer player) {
        if (videoListener == null) {
            videoListener = new VideoListener() {


                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                }

                @Override
                public void onRenderedFirstFrame() {
                    // The flag is set on the callback's thread at once; the view changes below are
                    // done on the main thread only.
                    onRenderedFirstFrame = true;
                    // View visibility may only change on the main thread, so the UI work is posted
                    // to this view when the callback comes from another looper.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        onFirstFrame();
                    } else {
                        VideoPlayerView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                onFirstFrame();
                            }
                        });
                    }
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {

                }

                // Hides the replay, play and cover views and shows the mute button only if
                // isShowVoiceButton is set, then tells the control view and the listener.
                private void onFirstFrame() {
                    if (exo_replay != null) {
                        exo_replay.setVisibility(GONE);
                    }
                    if (civ_noVoice != null) {
                        civ_noVoice.setVisibility(isShowVoiceButton ? VISIBLE : GONE);
                    }
                    playerControlView.onRenderedFirstFrame();
                    if (videoInfoListener != null)
                        videoInfoListener.onRenderedFirstFrame(VideoPlayerView.this);
                    if (getCiv_play() != null)
                        getCiv_play().setVisibility(GONE);
                    if (civ_cover != null)
                        civ_cover.setVisibility(GONE);
                }
            };
        }
        // Added on every call, including for adopted players passed in by setPlayer.
        player.addVideoListener(videoListener);
        // Created lazily, so all later players share this one listener.
        if (defaultEventListener == null)
            defaultEventListener = new Player.Listener() {

                // 非 google 解码器初始化失败时，重建播放器重试
                private boolean tryFallbackDecoder(ExoPlaybackException error) {
                    // Only a renderer error whose cause is a decoder initialization failure, on a
                    // codec whose lowercased name lacks "google", leads to a retry; any other
                    // error returns false and goes to the error UI.
                    if (error != null && error.type == ExoPlaybackException.TYPE_RENDERER) {
                        Exception cause = error.getRendererException();
                        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                            MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                                    (MediaCodecRenderer.DecoderInitializationException) cause;
                            if (decoderInitializationException.codecInfo != null && !decoderInitializationException.codecInfo.name.toLowerCase().contains("google")) {
                                // The replacement gets the same loop and play-when-ready settings
                                // with the third flag true, and initPlayerOnly attaches the shared
                                // listeners to it.
                                SimpleExoPlayer fallbackPlayer = initPlayerOnly(isLoop, playWhenReady, true);
                                // Reuses the failed player's current media item; requireNonNull
                                // throws if that player has none.
                                fallbackPlayer.setMediaItem(Objects.requireNonNull(VideoPlayerView.this.player.getCurrentMediaItem()));
                                fallbackPlayer.prepare();
                                // The old player is released only after the replacement has been
                                // prepared, and the view is then pointed at the replacement so it
                                // renders there.
                                VideoPlayerView.this.player.release();
                                VideoPlayerView.this.player = fallbackPlayer;
                                pv_playerView.setPlayer(VideoPlayerView.this.player);
                                return true;
                            }
                        }
                    }
                    return false;
                }

                // A successful decoder fallback returns early, so neither the replay button nor
                // onPlayerError is shown for that error.
                private void handlePlayerError(ExoPlaybackException error) {
                    if (tryFallbackDecoder(error)) {
                        return;
                    }
                    if (getCiv_play() != null)
                        getCiv_play().setVisibility(GONE);
                    // Replay stays visible until a new first frame or a READY state hides it
                    // again.
                    exo_replay.setVisibility(VISIBLE);
                    if (videoInfoListener != null)
                        videoInfoListener.onPlayerError(error, VideoPlayerView.this);
                    // Before any frame has rendered, the cover comes back so the area is not left
                    // blank; after the first frame it stays hidden.
                    if (!onRenderedFirstFrame) {
                        if (civ_cover != null) {
                            civ_cover.setVisibility(VISIBLE);
                        }
                    } else {
                        if (civ_cover != null) {
                            civ_cover.setVisibility(GONE);
                        }
                    }
                }

                // The play button mirrors the play-when-ready flag: visible when paused, hidden
                // when playback is wanted.
                private void handleStateChanged(boolean playWhenReady, int playbackState) {
                    if (!playWhenReady) {
                        if (getCiv_play() != null)
                            getCiv_play().setVisibility(VISIBLE);
                    } else {
                        if (getCiv_play() != null)
                            getCiv_play().setVisibility(GONE);
                    }
                    // Saves the position per path in SPUtil_MMKV. Ended, or equal whole seconds,
                    // stores 0: for example 59800 ms against a 59999 ms duration gives 59 == 59,
                    // so the next start is from the beginning. Otherwise the exact milliseconds
                    // are saved only once at least one full second has played, so 999 ms saves
                    // nothing.
                    if (!TextUtils.isEmpty(path)) {
                        if (playbackState == Player.STATE_ENDED) {
                            SPUtil_MMKV.get().put(path, 0L);
                        } else if (VideoPlayerView.this.player != null) {
                            long currentPosition = VideoPlayerView.this.player.getCurrentPosition() / 1000;
                            long between = VideoPlayerView.this.player.getDuration() / 1000;
                            if (currentPosition == between) {
                                SPUtil_MMKV.get().put(path, 0L);
                            } else {
                                if (currentPosition > 0) {
                                    SPUtil_MMKV.get().put(path, VideoPlayerView.this.player.getCurrentPosition());
                                }
                            }
                        }
                    }
                    // ENDED reports STATE_END and shows replay; READY reports STATE_PLAY or
                    // STATE_PAUSE according to playWhenReady; IDLE and BUFFERING pass the raw
                    // ExoPlayer value through.
                    if (playbackState == Player.STATE_ENDED) {
                        if (videoInfoListener != null)
                            videoInfoListener.onPlayStateChange(STATE_END, VideoPlayerView.this);
                        exo_replay.setVisibility(VISIBLE);
                        playerControlView.complete();
                    } else if (playbackState == Player.STATE_READY) {
                        if (videoInfoListener != null) {
                            videoInfoListener.onPlayStateChange(playWhenReady ? STATE_PLAY : STATE_PAUSE, VideoPlayerView.this);
                        }
                        exo_replay.setVisibility(GONE);
                    } else {
                        if (videoInfoListener != null) {
                            videoInfoListener.onPlayStateChange(playbackState, VideoPlayerView.this);
                        }
                    }
                }

                // Errors can come from the player's own looper, so handling is posted to the main
                // thread when needed; the error is captured by the posted Runnable.
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        handlePlayerError(error);
                    } else {
                        VideoPlayerView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                handlePlayerError(error);
                            }
                        });
                    }
                }

                // Same main-thread handoff as onPlayerError; both arguments are captured by value
                // for the posted Runnable.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        handleStateChanged(playWhenReady, playbackState);
                    } else {
                        VideoPlayerView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                handleStateChanged(playWhenReady, playbackState);
                            }
                        });
                    }
                }
            };
        player.addListener(defaultEventListener);
    }

    /**
     * Does nothing unless the video_requestAudioFocus boolean resource is true; otherwise it posts
     * the path on the VIDEO_PLAY_START event and asks for permanent music focus.
     */
    private void requestAudioFocus() {
        if (!getResources().getBoolean(R.bool.video_requestAudioFocus)) {
            return;
        }
        if (mAudioManager == null) {
            Log.e("VideoPlayerView", "-------requestAudioFocus-------->" + getContext());
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // The focus listener is created only together with the manager, so both are set or
            // both are null.
            mOnAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    Log.e("VideoPlayerView", "-------requestAudioFocus-------->" + focusChange);
                    // Only permanent and transient losses pause playback; a duck-allowed loss
                    // keeps it playing. pause is posted to the main looper because the change can
                    // arrive on another thread.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        try {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pause();
                                }
                            });
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                }

            };

        }
        // The event is posted on every call, even when focus is already held, and any exception
        // from the event bus or the request is only printed.
        try {
            // 申请焦点
            EventBusUtils.INSTANCE.get("VIDEO_PLAY_START").post(path);
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if focus was never requested; exceptions are swallowed, so it is safe to call
     * repeatedly from release and detach.
     */
    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e) {
        }
    }

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    public View getBufferingView() {
        return pv_playerView.getBufferingView();
    }

    /**
     * Stored for players created later and applied to the current one: REPEAT_MODE_ALL when
     * looping, REPEAT_MODE_OFF otherwise.
     */
    public void setLoop(boolean loop) {
        isLoop = loop;
        if (player != null) {
            if (loop) {
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPlayingEnd() {
        return player != null && player.getPlaybackState() == Player.STATE_ENDED;
    }


    /**
     * 不使用缓存直接播放
     */
    public void playNoCache(String path) {
        // A new non-matching path releases the old player and source first, so they are rebuilt
        // for the new address.
        if (!TextUtils.isEmpty(this.path) && !TextUtils.equals(path, this.path)) {
            release();
        }
        if (player == null) {
            playNoCache_(path);
        } else {
            // An IDLE player is prepared again through the preparer, and an ENDED one seeks to its
            // window's default position (C.TIME_UNSET), so play restarts instead of staying at the
            // end.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                if (playbackPreparer != null) {
                    playbackPreparer.preparePlayback();
                }
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            setPlayerSpeed(path);

            // If the play request throws, a player is built again through playNoCache_ for the
            // same path.
            try {
                controlDispatcher.dispatchSetPlayWhenReady(player, true);
            } catch (Exception e) {
                e.printStackTrace();
                playNoCache_(path);
            }
        }
        // Focus is requested only when there is a path to play.
        if (!TextUtils.isEmpty(path))
            requestAudioFocus();
    }

    public void hideController() {
        if (pv_playerView != null) {
            pv_playerView.hideController();
        }
    }

    public void showController(boolean showTimeoutMs) {
        if (pv_playerView != null) {
            pv_playerView.showController(showTimeoutMs);
        }
    }

    /**
     * 不使用缓存，创建播放器并直接播放
     */
    private void playNoCache_(String path) {
        // Unlike initializePlayer, this always creates a new player and builds a plain progressive
        // HTTP source carrying the app's user agent instead of going through VideoCacheUtils.
        if (path == null)
            return;
        this.path = path;

        player = initPlayerOnly(isLoop, true, false);
        pv_playerView.setPlayer(player);

        // The preparer from initView is normally already set here, so it is kept; that one reads
        // the path field at call time.
        if (playbackPreparer == null) {
            playbackPreparer = initPlaybackPreparer(path);
        }
        pv_playerView.setPlaybackPreparer(playbackPreparer);

        if (mediaSource == null) {
            final MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(Uri.parse(path)).build();
            mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory().setUserAgent(AppBaseConfigUtils.getInstance().getUserAgent())).createMediaSource(mediaItem);
        }
        setPlayerSpeed(path);
        initIsNoVoice();
        // The volume is captured before muting, so voiceClick can restore the real level later.
        if (audioVolume == -1)
            audioVolume = player.getVolume();
        if (isNoVoice)
            player.setVolume(0);

        // Passing false as resetPosition keeps the position that setPlayerSpeed may have sought to
        // before the source was set.
        player.setMediaSource(mediaSource, false);
        player.prepare();
        setKeepScreenOnMain();
        if (!TextUtils.isEmpty(path))
            requestAudioFocus();
    }

    /**
     * Chooses whether a plain detach (no stop flag) releases the player; see onDetachedFromWindow.
     */
    public void isDetachedFromWindow(boolean stateful) {
        isDetachedFromWindow = stateful;
    }

    /**
     * When true, a detach only stops the player and keeps it, so the view can be reattached and
     * played again.
     */
    public void isDetachedFromWindowStop(boolean stateful) {
        isDetachedFromWindowStop = stateful;
    }


    /**
     * The player may only be touched on its application looper; from other threads the call is
     * posted there and acts on the player of the call, even when the field is cleared by then.
     */
    public void playerRemoveListener() {
        if (player == null) return;
        if (player.getApplicationLooper() != Looper.myLooper()) {
            final SimpleExoPlayer target = player;
            new Handler(player.getApplicationLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.removeListener(defaultEventListener);
                }
            });
        } else
            player.removeListener(defaultEventListener);
    }

    public void playerRemoveVideoListener() {
        if (player == null) return;
        if (player.getApplicationLooper() != Looper.myLooper()) {
            final SimpleExoPlayer target = player;
            new Handler(player.getApplicationLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.removeVideoListener(videoListener);
                }
            });
        } else
            player.removeVideoListener(videoListener);
    }


    /**
     * Same looper handoff as playerRemoveListener; a posted stop runs later on the player's
     * looper, after releaseOnly may already have cleared the field.
     */
    public void playerStop() {
        if (player == null) return;
        if (player.getApplicationLooper() != Looper.myLooper()) {
            final SimpleExoPlayer target = player;
            new Handler(player.getApplicationLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.stop();
                }
            });
        } else
            player.stop();
    }

    /**
     * Same looper handoff; the posted release targets the captured player, so clearing the field
     * afterwards does not stop it from running.
     */
    public void playerRelease() {
        if (player == null) return;
        if (player.getApplicationLooper() != Looper.myLooper()) {
            final SimpleExoPlayer target = player;
            new Handler(player.getApplicationLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.release();
                }
            });
        } else
            player.release();
    }


    /**
     * The preparer captures the path argument, so a later preparePlayback calls initializePlayer
     * with this path even if the field has changed since.
     */
    public PlaybackPreparer initPlaybackPreparer(final String path) {
        return new PlaybackPreparer() {
            @Override
            public void preparePlayback() {
                initializePlayer(path);
            }
        };
    }


    public VideoSimplePlayerView getPv_playerView() {
        return pv_playerView;
    }

    /**
     * Because initializePlayer creates players with playWhenReady true, preparing a new player
     * also starts playback.
     */
    public void prepare(String path) {
        initializePlayer(path);
    }

    /**
     * With no player, initializePlayer has already set the source and prepared, and the lines
     * below set that same source and prepare again; an existing player is only given the source
     * and prepared.
     */
    public void playOnly(String path) {
        if (player == null)
            initializePlayer(path);
        if (mediaSource == null) {
            mediaSource = initMediaSource(path);
        }
        setPlayerSpeed(path);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        if (!TextUtils.isEmpty(path))
            requestAudioFocus();
    }

    /**
     * Same flow as playNoCache, but a new player is built by prepare, which takes its source from
     * initMediaSource instead of a plain HTTP source.
     */
    public void play(String path) {
        Log.e("VideoPlayerView", "-------play--path------>" + path);
        if (!TextUtils.isEmpty(this.path) && !TextUtils.equals(path, this.path)) {
            release();
        }
        if (player == null) {
            prepare(path);
        } else {
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                if (playbackPreparer != null) {
                    playbackPreparer.preparePlayback();
                }
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            setPlayerSpeed(path);
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }
        if (!TextUtils.isEmpty(path))
            requestAudioFocus();
    }

    /**
     * Synchronized with the other lifecycle methods; a missing player makes it a no-op, and any
     * exception thrown during release is dropped.
     */
    public synchronized void release() {
        if (player == null)
            return;
        try {
            releaseOnly();
        } catch (Exception ignored) {

        }
    }

    /**
     * Gives up audio focus and cancels the pending popup hide before anything else, so both happen
     * even when there is no player.
     */
    public synchronized void releaseOnly() {
        abandonAudioFocus();
        if (player == null)
            return;
        handler.removeCallbacks(hideSpeed_popupAction);
        // Stop and release are tried separately, so a failing stop does not prevent the release.
        try {
            playerStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            playerRelease();
        } catch (Exception ignored) {
        }

        // The listener hears STATE_release while the player field is still set, before the player
        // listeners are detached.
        try {
            if (videoInfoListener != null) {
                videoInfoListener.onPlayStateChange(VideoPlayerView.STATE_release, VideoPlayerView.this);
            }
            // When called off the player's looper, the stop, release and two removals are posted
            // in that order to the same looper, so they run in that order too.
            if (player != null) {
                playerRemoveListener();
                playerRemoveVideoListener();
            }
        } catch (Exception ignored) {
        }
        // 非主线程直接释放 mediaSource，主线程时交给线程池释放
        if (Looper.getMainLooper() != Looper.myLooper()) {
            try {
                if (mediaSource != null) {
                    mediaSource.releaseSource(null);
                    mediaSource = null;
                }
            } catch (Exception e) {
                mediaSource = null;
            }
        } else {
            // The old source is captured before the field is cleared, so the executor releases
            // that exact instance even if a new one is built meanwhile.
            final MediaSource oldSource = mediaSource;
            mediaSource = null;
            VideoCacheUtils.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (oldSource != null) {
                            oldSource.releaseSource(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // player is cleared at once although stop and release may still be queued on the player's
        // looper; those posted tasks act on the player captured when they were posted.
        player = null;
    }

    /**
     * Calls releaseOnly, which does stop the player; it differs from release only in letting
     * exceptions propagate.
     */
    public synchronized void releaseWithNoStop() {
        if (player != null) {
            releaseOnly();
        }
    }

    /**
     * 停止播放
     */
    public synchronized void stop(boolean m_playWhenReady) {
        // The flag goes straight to ExoPlayer's stop(boolean), which treats it as the reset
        // argument.
        if (player != null)
            player.stop(m_playWhenReady);
    }

    public synchronized void stop() {
        stop(false);
    }

    /**
     * @see {@link #controlDispatcher}
     */
    public synchronized void pause() {
        // An ended player is left alone, so the ENDED state and the replay button stay as they
        // are.
        if (player == null || isPlayingEnd())
            return;
        controlDispatcher.dispatchSetPlayWhenReady(player, false);
    }

    public synchronized void play(boolean play) {
        if (play)
            play();
        else
            pause();
    }

    /**
     * Uses the stored path; with no player and a null path, initializePlayer returns and nothing
     * happens.
     */
    public synchronized void play() {
        if (player == null) {
            initializePlayer(path);
        } else {
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                if (playbackPreparer != null) {
                    playbackPreparer.preparePlayback();
                }
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            setPlayerSpeed(path);
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }
        if (!TextUtils.isEmpty(path))
            requestAudioFocus();
    }

    /**
     * A null path does nothing; an existing player is reused, and only a missing player, preparer
     * or source is created.
     */
    public synchronized void initializePlayer(String path) {
        if (path == null)
            return;
        this.path = path;
        if (player == null) {
            player = initPlayerOnly(isLoop, true, false);
            pv_playerView.setPlayer(player);
        }
        // Mute state is read again from the buttons because an existing player may be reused
        // without passing through initPlayerOnly.
        initIsNoVoice();
        if (audioVolume == -1)
            audioVolume = player.getVolume();
        if (isNoVoice)
            player.setVolume(0);

        if (playbackPreparer == null) {
            playbackPreparer = initPlaybackPreparer(path);
        }
        pv_playerView.setPlaybackPreparer(playbackPreparer);

        if (mediaSource == null) {
            mediaSource = initMediaSource(path);
        }
        // Speed and any saved position are applied before setMediaSource, whose false
        // resetPosition keeps that position.
        setPlayerSpeed(path);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        setKeepScreenOnMain();
    }

    /**
     * Like initializePlayer, but a new player is created paused and no speed, saved position or
     * keep-screen-on is applied; an existing player keeps its own play-when-ready state.
     */
    public synchronized void initializePlayerNoPlay(String path) {
        if (path == null)
            return;
        this.path = path;
        if (player == null) {
            player = initPlayerOnly(isLoop, false, false);
            pv_playerView.setPlayer(player);
        }
        initIsNoVoice();
        if (audioVolume == -1)
            audioVolume = player.getVolume();
        if (isNoVoice)
            player.setVolume(0);

        if (playbackPreparer == null) {
            playbackPreparer = initPlaybackPreparer(path);
        }
        pv_playerView.setPlaybackPreparer(playbackPreparer);

        if (mediaSource == null) {
            mediaSource = initMediaSource(path);
        }
        player.setMediaSource(mediaSource, false);
        player.prepare();
    }

    /**
     * A visible top button takes precedence, and its selected state means sound on, so it is
     * inverted; a visible mute button's selected state means muted. If neither is visible,
     * isNoVoice keeps its value.
     */
    public void initIsNoVoice() {
        if (img_topVoice != null && img_topVoice.getVisibility() == VISIBLE)
            isNoVoice = !img_topVoice.isSelected();
        else if (civ_noVoice != null && civ_noVoice.getVisibility() == VISIBLE)
            isNoVoice = civ_noVoice.isSelected();
    }

    /**
     * setKeepScreenOn must run on the main thread, so it is posted when called elsewhere; this
     * class never clears it.
     */
    public void setKeepScreenOnMain() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setKeepScreenOn(true);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    setKeepScreenOn(true);
                }
            });
        }
    }

    /**
     * Builds the source through VideoCacheUtils.createMediaSource3 for this context and path.
     */
    public MediaSource initMediaSource(String path) {
        return VideoCacheUtils.createMediaSource3(getContext(), path);
    }

    /**
     * Builds a player but does not store it in the player field; callers assign it. It records the
     * play-when-ready value for later fallbacks, applies mute and attaches the shared listeners.
     */
    public SimpleExoPlayer initPlayerOnly(boolean loop, boolean playWhenReasy, boolean refressPlayer) {
        this.playWhenReady = playWhenReasy;
        SimpleExoPlayer oplayer = VideoCacheUtils.createPlayerWithOptions(getContext(), loop, playWhenReady, refressPlayer);
        initIsNoVoice();
        if (audioVolume == -1)
            audioVolume = oplayer.getVolume();
        if (isNoVoice)
            oplayer.setVolume(0);
        addListener(oplayer);
        return oplayer;
    }

    public void setLineProgressMarginBottom(int bottom) {
        pv_playerView.getExo_lineProgress().setMarginBottom(bottom);
    }

    public void setMaxDuration(long maxDuration) {
        playerControlView.setMaxDuration(maxDuration);
    }

    public void setOnBufferingViewVisibilityListener(VideoSimplePlayerView.OnBufferingViewVisibilityListener listener) {
        pv_playerView.setOnBufferingViewVisibilityListener(listener);
    }

    public void setOnTimeBarUpdateProgressListener(PlayerControlView.TimeBarUpdateListener timeBarUpdateListener) {
        playerControlView.setTimeBarUpdateListener(timeBarUpdateListener);
    }

    public void setOnUpDateProgressListener(PlayerControlView.onUpDateProgressListener onUpDateProgressListener) {
        playerControlView.setOnUpDateProgressListener(onUpDateProgressListener);
    }

    public void isShowFl_lineProgress(boolean hasBottomContorlView) {
        pv_playerView.isShowFl_lineProgress(hasBottomContorlView);
    }

    public VideoPlayerView setVideoInfoListener(VideoInfoListener videoInfoListener) {
        this.videoInfoListener = videoInfoListener;
        return this;
    }

    /**
     * Views are looked up right after inflation; pv_playerView, playerControlView, img_full,
     * exo_speed and the replay button are used without null checks, so the layout must provide
     * them.
     */
    public void initView(final Context context) {
        isShowVoiceButton = context.getResources().getBoolean(R.bool.isShowVoiceButton);
        LayoutInflater.from(context).inflate(R.layout.video_player_view, this);
        img_topVoice = findViewById(R.id.img_topVoice);
        playAndBufferingParent = findViewById(R.id.playAndBufferingParent);
        pv_playerView = findViewById(R.id.playerView);
        pv_playerView.setKeepContentOnPlayerReset(true);
        overlayFrameLayout = pv_playerView.getOverlayFrameLayout();
        img_overlayFull = overlayFrameLayout.findViewById(R.id.img_overlayFull);
        pv_playerView.setResizeModeRaw(resizeMode);
        playerControlView = pv_playerView.findViewById(R.id.exo_controller);
        pv_playerView.setControlView(playerControlView);

        // Gives the control view a reference back to this view.
        playerControlView.setPlayView(this);

        //播放预处理
        playbackPreparer = new PlaybackPreparer() {
            @Override
            public void preparePlayback() {
                initializePlayer(path);
            }
        };

        // One dispatcher is shared with the player view, so its buttons and this class route play,
        // pause and seek the same way.
        controlDispatcher = new DefaultControlDispatcher();
        pv_playerView.setControlDispatcher(controlDispatcher);


        img_full = findViewById(R.id.img_full);
        // Closes the speed popup first. A click listener takes the event whatever it returns; only
        // without one, and with self-handling on, does the view toggle full screen. The control
        // view is then laid out again.
        img_full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideo_layout_speed_popup(false);
                if (onControlClickListener != null) {
                    onControlClickListener.onControlClick(img_full, CLICK_FULL_SCREEN);
                } else if (isSelfDealFullScreen) {
                    changeFullScreenOrExit();
                }
                View fl_controlView = playerControlView.getFl_controlView();
                if (fl_controlView != null)
                    fl_controlView.requestLayout();
            }
        });
        video_layout_speed_popup = findViewById(R.id.video_layout_speed_popup);
        exo_speed = findViewById(R.id.exo_speed);
        // The popup's left margin is set to the speed button's left edge to line them up. Its
        // children must be TextViews, because their text is copied to the button.
        exo_speed.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) video_layout_speed_popup.getLayoutParams();
                layoutParams.leftMargin = v.getLeft();
                video_layout_speed_popup.setLayoutParams(layoutParams);
                showVideo_layout_speed_popup(true);
                // Click handlers are attached again each time the popup opens, replacing the
                // previous ones.
                for (int i = 0; i < video_layout_speed_popup.getChildCount(); i++) {
                    video_layout_speed_popup.getChildAt(i).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            showVideo_layout_speed_popup(false);
                            exo_speed.setText(((TextView) v).getText());
                            // An id not in this list leaves speed unchanged while the button text
                            // still changes.
                            if (id == R.id.exo_speed_05) {
                                speed = 0.5f;
                            } else if (id == R.id.exo_speed_10) {
                                speed = 1f;
                            } else if (id == R.id.exo_speed_15) {
                                speed = 1.5f;
                            } else if (id == R.id.exo_speed_20) {
                                speed = 2f;
                            }
                            // The chosen rate is remembered per path in Utils.speeds, so
                            // setPlayerSpeed restores it when the same path plays again.
                            if (!TextUtils.isEmpty(path))
                                Utils.speeds.put(path, speed);
                            PlaybackParameters params = new PlaybackParameters(speed);
                            if (player != null) {
                                player.setPlaybackParameters(params);
                                player.setPlayWhenReady(true);
                                controlDispatcher.dispatchSetPlayWhenReady(player, true);
                            }
                        }
                    });
                }
                // showVideo_layout_speed_popup has just cancelled any pending hide, so this posts
                // a single fresh 3000 ms auto-hide.
                handler.removeCallbacks(hideSpeed_popupAction);
                handler.postDelayed(hideSpeed_popupAction, 3000);
            }
        });

        // The overlay button repeats a click on img_full, so both share one path.
        if (img_overlayFull != null) {
            img_overlayFull.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (img_full != null)
                        img_full.performClick();
                }
            });
        }

        exo_replay = playerControlView.getExo_replay();
        // A listener returning true takes over the replay. Otherwise the player is released, the
        // field cleared, the saved position set to 0 and a fresh player prepared, which starts
        // from the beginning because a zero position is never sought to.
        exo_replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean res = onControlClickListener != null ? onControlClickListener.onControlClick(exo_replay, CLICK_REPLAY) : false;
                if (!res && player != null) {
                    playerRelease();
                    if (videoInfoListener != null) {
                        videoInfoListener.onPlayStateChange(STATE_release, VideoPlayerView.this);
                    }
                    player = null;
                    SPUtil_MMKV.get().put(path, 0L);
                    VideoPlayerView.this.prepare(path);
                }
            }
        });

        civ_noVoice = playerControlView.getCiv_noVoice();
        if (civ_noVoice != null) {
            civ_noVoice.setVisibility(isShowVoiceButton ? VISIBLE : GONE);
            civ_noVoice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the mute button as the view argument to the
                    // listener.
                    boolean res = onControlClickListener != null ? onControlClickListener.onControlClick(civ_noVoice, CLICK_NO_VOICE) : false;
                    // A listener that returns true keeps the mute toggle from running.
                    if (!res) {
                        voiceClick();
                    }
                }
            });
        }
        if (img_topVoice != null) {
            // Unlike the control bar's mute button, this top button cannot be intercepted by the
            // click listener.
            img_topVoice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    voiceClick();
                }
            });
        }
        View civ_play = pv_playerView.civ_play;
        if (civ_play != null) {
            // Acts only while the button is visible, hiding it before play(path) so a second tap
            // is ignored.
            civ_play.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getCiv_play() != null && getCiv_play().getVisibility() == VISIBLE) {
                        if (getCiv_play() != null)
                            getCiv_play().setVisibility(GONE);
                        VideoPlayerView.this.play(path);
                    }
                }
            });
        }

        civ_cover = findViewById(R.id.video_civ_cover);

        llTopTitleParent = findViewById(R.id.ll_videoTitle);
        image_back = findViewById(R.id.civ_videoBack);
        if (image_back != null) {
            // Exits full screen first; otherwise it finishes the host only when the context itself
            // is an Activity, so a wrapped context does nothing.
            image_back.setOnClickListener(view -> {
                if (fullScreenHelper.isFullScreen()) {
                    changeFullScreenOrExit();
                } else if (getContext() instanceof Activity)
                    ((Activity) getContext()).finish();
            });
        }
        //noinspection ConstantConditions
        tv_video_title = findViewById(R.id.rtv_videoTitle);
        // Title and back button fade in or out over 300 ms with the controller; this is set up
        // only when both views exist.
        if (tv_video_title != null && image_back != null) {
            addVisibilityListener(visibility -> {
                if (visibility == View.VISIBLE) {
                    tv_video_title.setAlpha(0F);
                    tv_video_title.animate().alpha(1F).setDuration(300);
                    image_back.setAlpha(0F);
                    image_back.animate().alpha(1F).setDuration(300);
                } else {
                    tv_video_title.setAlpha(1F);
                    tv_video_title.animate().alpha(0F).setDuration(300);
                    image_back.setAlpha(1F);
                    image_back.animate().alpha(0F).setDuration(300);
                }
            });

        }
    }


    /**
     * The current playback rate; setPlayerSpeed overwrites it with a saved non-zero rate for the
     * path.
     */
    float speed = 1f;


    /**
     * Hides the popup only if it is still visible when the delayed run fires.
     */
    public Runnable hideSpeed_popupAction = new Runnable() {
        @Override
        public void run() {
            if (video_layout_speed_popup != null && video_layout_speed_popup.getVisibility() == VISIBLE) {
                showVideo_layout_speed_popup(false);
            }
        }
    };

    /**
     * Every call cancels the pending auto-hide and the current animation. Showing fades in from
     * alpha 0 over 300 ms; hiding fades out and sets GONE only when the fade ends.
     */
    public void showVideo_layout_speed_popup(boolean isShow) {
        if (video_layout_speed_popup == null)
            return;
        handler.removeCallbacks(hideSpeed_popupAction);
        video_layout_speed_popup.clearAnimation();
        if (isShow) {
            video_layout_speed_popup.setAlpha(0f);
            video_layout_speed_popup.setVisibility(VISIBLE);
            video_layout_speed_popup.animate().alpha(1f).setDuration(300).setListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                }
            }).start();
        } else {
            video_layout_speed_popup.animate().alpha(0f).setDuration(300).setListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeListener(this);
                    video_layout_speed_popup.setVisibility(GONE);
                }
            }).start();
        }
    }

    /**
     * Resets only the field and the label; the player's rate and the per-path map are left as they
     * are.
     */
    public void initSpeed() {
        speed = 1f;
        if (exo_speed != null) {
            exo_speed.setText(R.string.video_speed_text);
        }
    }

    /**
     * Switches the button and every popup child between the full and small dimension resources,
     * with text at 12 sp or 10 sp; the children are cast to TextView.
     */
    public void initSpeedWidthAndText(boolean isfullScreen) {
        if (exo_speed != null && video_layout_speed_popup != null) {

            ViewGroup.LayoutParams layoutParams = exo_speed.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(isfullScreen ? R.dimen.video_speedText_width_full : R.dimen.video_speedText_width_small);
            exo_speed.setLayoutParams(layoutParams);
            for (int i = 0; i < video_layout_speed_popup.getChildCount(); i++) {
                TextView childAt = (TextView) video_layout_speed_popup.getChildAt(i);
                childAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, isfullScreen ? 12 : 10);
                ViewGroup.LayoutParams layoutParams1 = childAt.getLayoutParams();
                layoutParams1.height = getResources().getDimensionPixelSize(isfullScreen ? R.dimen.video_speedText_height_full : R.dimen.video_speedText_height_small);
                layoutParams1.width = getResources().getDimensionPixelSize(isfullScreen ? R.dimen.video_speedText_width_full : R.dimen.video_speedText_width_small);
                childAt.setLayoutParams(layoutParams1);
            }
        }
    }

    public void setSpeedTextViewText(String text) {
        if (exo_speed != null) {
            exo_speed.setText(text);
        }
    }

    public void showSpeed(int visibility) {
        if (exo_speed != null) {
            exo_speed.setVisibility(visibility);
        }
    }

    /**
     * A saved rate for the path replaces speed unless it is null or zero, and the label uses %s,
     * so 1.5f shows as 1.5倍 and 2f as 2.0倍. The current speed is applied even with no saved entry.
     */
    public void setPlayerSpeed(String path) {
        if (player == null)
            return;
        Map<String, Float> speeds = Utils.speeds;
        if (speeds.containsKey(path)) {
            Float savedSpeed = speeds.get(path);
            if (savedSpeed != null && savedSpeed.floatValue() != 0f) {
                speed = savedSpeed;
                if (exo_speed != null) {
                    exo_speed.setText(String.format("%s倍", speed));
                }
            }
        }
        PlaybackParameters params = new PlaybackParameters(speed);
        player.setPlaybackParameters(params);
        if (isplayback) {
            new StringBuilder().append("----setPlayerSpeed--play---->播放进度记录")
                    .append(SPUtil_MMKV.get().getLong(path));
            // With isplayback on, the player seeks to the stored millisecond position, but only if
            // it is greater than zero.
            if (SPUtil_MMKV.get().getLong(path) > 0L) {
                player.seekTo(SPUtil_MMKV.get().getLong(path));
            }
        }
        new StringBuilder().append("----setPlayerSpeed--play---->播放速度").append(speed);
    }

    /**
     * -3 picks the video_control_height dimension; any other value, including MATCH_PARENT (-1)
     * and WRAP_CONTENT (-2), is used as given.
     */
    public void setBottomControlHeight(int lparamHeight) {
        if (playerControlView != null) {
            View viewById = playerControlView.findViewById(R.id.ll_control);
            if (viewById != null) {
                ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
                layoutParams.height = lparamHeight == -3 ? getResources().getDimensionPixelSize(R.dimen.video_control_height) : lparamHeight;
                viewById.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The flag is raised around the helper call, so detach or attach callbacks during the switch
     * do not release the player or notify the listener.
     */
    public void changeFullScreenOrExit() {
        isChangeFullScreenState = true;
        // Leaving full screen restores the enter icon and hides the title row; entering shows the
        // shrink icon and the title row.
        if (fullScreenHelper.isFullScreen()) {
            fullScreenHelper.exitFullScreen();
            img_full.setImageResource(R.mipmap.newsdetailspage_video_icon_fullscreen);
            playerControlView.setPadding(playerControlView.getPaddingLeft(), playerControlView.getPaddingTop(), playerControlView.getPaddingRight(),
                    playerControlView.getPaddingBottom());
            showBackAndTitle(false);
        } else {
            fullScreenHelper.enterFullScreen();
            img_full.setImageResource(R.mipmap.newsdetailspage_video_icon_smallscreen);
            playerControlView.setPadding(playerControlView.getPaddingLeft(), playerControlView.getPaddingTop(), playerControlView.getPaddingRight(),
                    playerControlView.getPaddingBottom());
            showBackAndTitle(true);
        }
        isChangeFullScreenState = false;
    }

    /**
     * The title row gets 10 dp of padding on every side each time this runs, shown or hidden.
     */
    private void showBackAndTitle(boolean isShowControl) {
        if (llTopTitleParent != null) {
            llTopTitleParent.setVisibility(isShowControl ? VISIBLE : GONE);
            int padding = getResources().getDimensionPixelOffset(R.dimen.DIMEN_10DP);
            llTopTitleParent.setPadding(padding, padding, padding, padding);
        }
        if (image_back != null) {
            image_back.setVisibility(isShowControl ? VISIBLE : GONE);
        }

        if (tv_video_title != null) {
            tv_video_title.setVisibility(isShowControl ? VISIBLE : GONE);
        }
    }


    /**
     * Live mode hides the time bar, position and duration, sets the bottom progress height to 0
     * and resize mode to 0; leaving it restores the resize mode read from XML.
     */
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
        if (isLive) {
            getPlayerControlView().getTimeBar().setVisibility(GONE);
            getPlayerControlView().getPositionView().setVisibility(GONE);
            getPlayerControlView().getDurationView().setVisibility(GONE);
            getPlayerControlView().setBottomProgressHeight(0);
            pv_playerView.setResizeModeRaw(0);
        } else {
            getPlayerControlView().getTimeBar().setVisibility(VISIBLE);
            getPlayerControlView().getPositionView().setVisibility(VISIBLE);
            getPlayerControlView().getDurationView().setVisibility(VISIBLE);
            getPlayerControlView().setBottomProgressHeight((int) getResources().getDimension(R.dimen.video_bottom_seekBar_height));
            pv_playerView.setResizeModeRaw(resizeMode);
        }
    }

    public void setIsplayback(boolean isplayback) {
        this.isplayback = isplayback;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * True only while buffering with playback wanted, so a paused buffering player does not count
     * as loading.
     */
    public boolean isLoading() {
        return player != null && player.getPlaybackState() == Player.STATE_BUFFERING && player.getPlayWhenReady();
    }

    /**
     * Counts BUFFERING as playing when playback is wanted; IDLE and ENDED never count.
     */
    public boolean isPlaying() {
        return player != null && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady();
    }

    /**
     * Ignores the call if the player or source is null or if either one is already current.
     * Otherwise it releases the old player, adopts the new pair paused and attaches the shared
     * listeners; it does not call prepare.
     */
    public void setPlayer(String path, SimpleExoPlayer player, MediaSource mediaSource) {
        if (player == null || mediaSource == null || this.player == player || this.mediaSource == mediaSource)
            return;
        this.release();
        this.path = path;
        this.player = player;
        initIsNoVoice();
        if (audioVolume == -1)
            audioVolume = this.player.getVolume();
        if (isNoVoice)
            this.player.setVolume(0);

        this.mediaSource = mediaSource;

        // This preparer reads the path argument, so re-preparing rebuilds through initializePlayer
        // for that path.
        playbackPreparer = new PlaybackPreparer() {
            @Override
            public void preparePlayback() {
                initializePlayer(path);
            }
        };
        pv_playerView.setPlayer(player);
        pv_playerView.setPlaybackPreparer(playbackPreparer);
        player.setPlayWhenReady(false);
        addListener(player);
        setKeepScreenOnMain();
    }

    public OnControlClickListener getOnControlClickListener() {
        return onControlClickListener;
    }

    /**
     * The listener is also passed to the control view, so its own buttons consult the same
     * listener.
     */
    public VideoPlayerView setControlClickListener(OnControlClickListener onControlClickListener) {
        this.onControlClickListener = onControlClickListener;
        if (playerControlView != null)
            playerControlView.setControlClickListener(onControlClickListener);
        return this;
    }

    /**
     * Only has an effect while the mute button is visible; it sets the state and icon but not the
     * player's volume, which follows the next time a player reads the button.
     */
    public void setNoVoice(boolean noVoice) {
        if (civ_noVoice == null)
            civ_noVoice = playerControlView.getCiv_noVoice();
        if (civ_noVoice != null && civ_noVoice.getVisibility() == VISIBLE) {
            isNoVoice = noVoice;
            civ_noVoice.setSelected(isNoVoice);
            civ_noVoice.setImageResource(isNoVoice ? R.mipmap.newsdetailspage_video_icon_mute : R.mipmap.newsdetailspage_video_icon_voice);
        }
    }

    /**
     * Changes only the player's volume; isNoVoice and the restore level in audioVolume stay as
     * they are.
     */
    public void setVolume(float v) {
        if (player != null)
            player.setVolume(v);
    }

    public float getVolume() {
        if (player != null)
            return player.getVolume();
        return 0;
    }

    /**
     * Does nothing without a player. It flips the state, updates the mute icon, sets volume 0 or
     * the captured level, and keeps the top button's selection inverted to match initIsNoVoice.
     */
    public void voiceClick() {
        if (player == null)
            return;
        isNoVoice = !isNoVoice;
        if (civ_noVoice == null)
            civ_noVoice = playerControlView.getCiv_noVoice();
        if (civ_noVoice != null) {
            civ_noVoice.setSelected(isNoVoice);
            civ_noVoice.setImageResource(isNoVoice ? R.mipmap.newsdetailspage_video_icon_mute : R.mipmap.newsdetailspage_video_icon_voice);
        }
        player.setVolume(isNoVoice ? 0 : audioVolume);
        if (img_topVoice != null) {
            img_topVoice.setSelected(!isNoVoice);
        }
    }

    public boolean isNoVoice() {
        return isNoVoice;
    }

    public View getPlayAndBufferingParent() {
        return playAndBufferingParent;
    }

    public ImageView getCiv_play() {
        return pv_playerView.civ_play;
    }

    public void setSelfDealFullScreen(boolean selfDealFullScreen) {
        isSelfDealFullScreen = selfDealFullScreen;
    }

    public boolean isOnRenderedFirstFrame() {
        return onRenderedFirstFrame;
    }

    public void setOnRenderedFirstFrame(boolean onRenderedFirstFrame) {
        this.onRenderedFirstFrame = onRenderedFirstFrame;
    }


    /**
     * Records the rate and stores it per path, but the current player picks it up only on the next
     * setPlayerSpeed call.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (!TextUtils.isEmpty(path))
            Utils.speeds.put(path, speed);
    }


    public SimpleExoPlayer getPlayer() {
        return player;
    }


    public void setTitle(String title) {
        if (tv_video_title != null)
            tv_video_title.setText(title);
    }

    public View getBackView() {
        return image_back;
    }

    public boolean isFullScreen() {
        return fullScreenHelper.isFullScreen();
    }

    public ImageView getCiv_cover() {
        return civ_cover;
    }

    /**
     * Passes -1 as both the placeholder and the error resource.
     */
    public void showCover(String url, ImageView.ScaleType scaleType) {
        if (civ_cover != null) {
            showCover(url, scaleType, -1);
        }
    }

    /**
     * Scale type is changed only when given; Glide then loads the URL into the cover view.
     */
    public void showCover(String url, ImageView.ScaleType scaleType, int defaultIcon) {
        if (civ_cover != null) {
            if (scaleType != null)
                civ_cover.setScaleType(scaleType);
            GlideApp.with(getContext()).load(url).placeholder(defaultIcon).error(defaultIcon).into(civ_cover);
        }
    }

    public void showCover(String url) {
        if (civ_cover != null) {
            showCover(url, null, -1);
        }
    }

    public void showTopVoice(boolean show) {
        if (img_topVoice != null) {
            img_topVoice.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * The same flag is read again by the first-frame handler, so the button stays in the chosen
     * state after playback starts.
     */
    public void setShowVoiceButton(boolean showVoiceButton) {
        isShowVoiceButton = showVoiceButton;
        if (civ_noVoice == null)
            civ_noVoice = playerControlView.getCiv_noVoice();
        if (civ_noVoice != null) {
            civ_noVoice.setVisibility(isShowVoiceButton ? VISIBLE : GONE);
        }
    }

    /**
     * As a pager item, children are not measured here. getDefaultSize(0, spec) gives the spec size
     * for EXACTLY or AT_MOST and 0 for UNSPECIFIED, so a 1080 px exact width measures 1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isViewPagerItem) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Changes measurement only on the next measure pass.
     */
    public void setViewPagerItem(boolean viewPagerItem) {
        isViewPagerItem = viewPagerItem;
    }

    /**
     * Skipped while full screen is switching. Otherwise it gives up focus, then stops the player
     * if the stop flag is set, or releases it if the release flag is set; super is always called.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (!isChangeFullScreenState) {
            abandonAudioFocus();
            if (isDetachedFromWindowStop) {
                if (player != null) {
                    try {
                        playerStop();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
            } else if (player != null && isDetachedFromWindow) {
                release();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Not reported during a full-screen switch, so the listener sees only real attaches.
        if (!isChangeFullScreenState && videoInfoListener != null) videoInfoListener.onPlayStateChange(STATE_ATTACH_WINDOW, VideoPlayerView.this);

    }

    /**
     * Does nothing if the control view was not found.
     */
    public void setNeverShowControl(boolean neverShowControl) {
        if (playerControlView != null) {
            playerControlView.setNeverShowControl(neverShowControl);
        }
    }
}
