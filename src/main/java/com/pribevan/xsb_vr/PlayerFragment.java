/*
 * Embeds a UVMediaPlayer in a Fragment whose video path, stream type and controller visibility
 * come from its arguments. onCreateView builds the player and toolbar; playerCallback.createEnv
 * loads the source and seeks to the position MediaPlayerInstance holds for that path, and progress
 * ticks keep saving it. State, error and size events go to an optional VRPlayerEventListener,
 * while the fragment drives the buffer image or, in compact mode, a progress line. compactMode and
 * viewCreateListener must be set before onCreateView, where they are read.
 */
package com.pribevan.xsb_vr;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.utovr.ma;
import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;

/**
 * VR 播放界面
 */
public class PlayerFragment extends Fragment implements VideoController.PlayerControl {

    /**
     * Argument keys read by getVideoPath, getVideoType and isControllerShown; they are static but
     * not final, so assigning one changes the key for every instance.
     */
    public static String KEY_VIDEO_PATH = "videoPathKey";
    public static String KEY_VIDEO_TYPE = "videoTypeKey";
    public static String KEY_SHOW_CONTROLLER = "showControllerTypeKey";

    // 播放器引擎
    private UVMediaPlayer player = null;
    RelativeLayout playView;
    ViewGroup rootView;
    public TextView timeText;
    View timeBarView;

    // 播放工具条
    private VideoController controller = null;

    // 缓冲条
    private ImageView bufferImage;
    View progressLine;


    // 是否处于缓冲状态
    private boolean bufferShowing = true;
    /**
     * Read in findBufferView during onCreateView and again in each buffering event; in compact
     * mode the progress line replaces the buffer image.
     */
    public boolean compactMode;

    // 是否自动显示缓冲状态
    private boolean autoShowBuffer = true;

    /**
     * Called once at the end of onCreateView with the root view; if set later, that call is
     * missed.
     */
    OnViewCrateListener viewCreateListener;

    VRPlayerEventListener eventListener;

    public void setViewCreateListener(OnViewCrateListener viewCreateListener) {
        this.viewCreateListener = viewCreateListener;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void setEventListener(VRPlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Unlike releaseMediaPlayer, keeps the player object; stop is skipped when it is not playing.
     */
    public void stopPlayback() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    // 播放器统一回调接口
    private UVPlayerCallBack playerCallback = new UVPlayerCallBack() {
        // Listeners are attached right after initPlayer; dual screen starts off and gyro on.
        // eventListener.shouldSetSource may return false to skip setSource, and the saved position
        // is sought whether or not the source was set.
        public void createEnv() {
            try {
                player.initPlayer();
                player.setListener(playerEventListener);
                player.setInfoListener(infoListener);

                boolean bufferSource = true;
                int videoType = getVideoType();
                player.setDualScreenEnabled(false);
                player.setGyroEnabled(true);

                // 播放器UI切换监听
                player.setToolVisibleListener(new ma() {

                    // Forwards the int state to eventListener.onToolVisibilityChanged, if a
                    // listener is set at that moment.
                    public void a(int state) {
                        if (eventListener != null) {
                            eventListener.onToolVisibilityChanged(state);
                        }

                    }

                });

                // 加载播放地址
                if (eventListener != null) {
                    bufferSource = eventListener.shouldSetSource(player);
                }

                if (bufferSource) {
                    // Type 1 selects MP4; any other value, including 0 from arguments that lack
                    // the key, selects M3U8.
                    player.setSource(videoType == 1 ? UVMediaType.UVMEDIA_TYPE_MP4 : UVMediaType.UVMEDIA_TYPE_M3U8, getVideoPath());
                }


                // Seeks to the position MediaPlayerInstance holds for this path, the one
                // updateProgress saves on every tick.
                long seekTime = MediaPlayerInstance.getInstance().getPosition(getVideoPath());
                seekTo(seekTime);

            } catch (Exception e) {
                // Failures are logged and reported with kind 1, the kind onError uses, with -1 in
                // the unused slots.
                Log.e("utovr", e.getMessage(), e);
                if (eventListener != null) {
                    eventListener.onPlayerEvent(e, -1, -1, -1, -1, 1, player);
                }
            }

        }

        // 播放事件进度回调
        public void updateProgress(long position) {
            // Listener first, then the controller refresh, then the saved position for this path
            // is updated so a later createEnv can seek back to it.
            if (eventListener != null) {
                eventListener.updateProgress(position);
            }

            if (controller != null) controller.refreshProgress();

            long duration = getDuration();
            if (position >= duration) {
                MediaPlayerInstance.getInstance().clearPosition(getVideoPath());
            }

            MediaPlayerInstance.getInstance().savePosition(getVideoPath(), position);
        }
    };

    // 播放器消息监听
    private UVEventListener playerEventListener = new UVEventListener() {

        // 播放错误事件
        public void onError(final Exception e, final int value) {
            // Errors show a toast and go to the listener as kind 1, with the error value in the
            // second slot.
            Toast.makeText(getActivity(), Utils.getErrorMessage(value), Toast.LENGTH_SHORT).show();

            if (eventListener != null) {
                eventListener.onPlayerEvent(e, value, -1, -1, -1, 1, player);
            }
        }

        // 播放源状态改变事件
        public void onStateChanged(final int playbackState) {

            // Every state reaches the listener as kind 0 before the fragment handles states 3, 4
            // and 5 itself; error, width and height slots are -1.
            if (eventListener != null) {
                eventListener.onPlayerEvent(null, -1, playbackState, -1, -1, 0, player);
            }

            new StringBuilder().append("+++++++ playbackState:").append(playbackState);

            switch (playbackState) {
                case 4:
                    // 准备就绪，隐藏缓冲条
                    controller.onPlaybackReady();
                    // Hides the indicator once per buffering spell; in compact mode the progress
                    // line is hidden too.
                    if (bufferShowing) {
                        bufferShowing = false;
                        if(compactMode){
                            progressLine.setVisibility(View.GONE);
                        }
                        Utils.setBufferVisible(bufferImage, false);
                    }
                    break;
                case 3:
                    // 缓冲中，显示缓冲条
                    if (autoShowBuffer && player != null && player.isPlaying()) {
                        // In compact mode buffering shows the progress line and keeps the image
                        // hidden; otherwise the image is shown.
                        bufferShowing = true;
                        if(compactMode){
                            if(progressLine!=null){
                                progressLine.setVisibility(View.VISIBLE);
                            }
                            Utils.setBufferVisible(bufferImage, false);
                        } else {
                            Utils.setBufferVisible(bufferImage, true);
                        }
                    }
                    break;
                // Unlike the activity, the fragment does not replay at the end; it only clears the
                // saved position for this path.
                case 5:
                    // 播放结束
                    MediaPlayerInstance.getInstance().clearPosition(getVideoPath());
                    break;
            }
        }

        // 获取视频宽高
        public void onVideoSizeChanged(final int width, final int height) {
            // Size changes go to the listener as kind 2 with width and height in the fourth and
            // fifth slots.
            if (eventListener != null) {
                eventListener.onPlayerEvent(null, -1, -1, width, height, 2, player);
            }
        }

    };

    // 播放信息监听
    private UVInfoListener infoListener = new UVInfoListener() {
        // 视频缓冲并准备好播放事件
        public void onLoadCompleted() {
            // Load completion hides the indicator as state 4 does, then notifies the controller.
            if (bufferShowing) {
                bufferShowing = false;
                if(compactMode){
                    if(progressLine!=null){
                        progressLine.setVisibility(View.GONE);
                    }
                }
                Utils.setBufferVisible(bufferImage, false);
            }
            if (controller != null) controller.onLoadCompleted();
        }

        // 视频开始缓冲事件
        public void onLoadStarted() {
        }

        public void onBandwidthSample(int elapsedMs, long totalBytes, long bitrateEstimate) {
        }
    };


    // 对应播放器生命周期，建议加入Activity中
    public void onResume() {
        super.onResume();
        // Runs only when playView has no parent: it is re-added to rootView, MediaPlayerInstance
        // re-attaches it 500 ms later on rootView's queue, and the player is told to replay.
        if (rootView != null && playView != null && playView.getParent() == null) {
            rootView.addView(playView);

            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MediaPlayerInstance.getInstance().attachPlayView(rootView, playView);
                }
            }, 500);

            if (player != null) {
                player.replay();
            }
        }
        if (player != null) {
            player.onResume(getActivity());
        }
    }

    public void onPause() {
        super.onPause();

        if (player != null) {
            player.onPause();
        }
    }


    /**
     * The progress line starts hidden; compactMode must be set before this runs, because only here
     * is the buffer image hidden at start in compact mode.
     */
    private void findBufferView(View rootView) {
        bufferImage = (ImageView) rootView.findViewById(R.id.vr_imgBuffer);
        progressLine = rootView.findViewById(R.id.vr_exo_lineProgress);

        if(progressLine!=null) progressLine.setVisibility(View.GONE);

        if(compactMode){
            bufferImage.setVisibility(View.GONE);
        }

        timeBarView = rootView.findViewById(R.id.fl_timeBar);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Returns a fragment without arguments, so the path is null, the type is 1 and the controller
     * shows until setArguments is called.
     */
    public static PlayerFragment newInstance() {
        PlayerFragment fragment = new PlayerFragment();
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.vr_player_layout, root, false);
        initView(rootView);

        playView = (RelativeLayout) rootView.findViewById(R.id.vr_rlPlayView);
        // Any player left from an earlier view is released and MediaPlayerInstance reset before a
        // new player is built on playView with playerCallback.
        releaseMediaPlayer();
        MediaPlayerInstance.getInstance().resetPlayer();
        player = new UVMediaPlayer(getActivity(), playView, playerCallback, 180, 0, 96);

        RelativeLayout toolbarContainer = (RelativeLayout) rootView.findViewById(R.id.vr_rlToolbar);
        player.setToolbar(toolbarContainer, null, null);

        controller = new VideoController(toolbarContainer, this, false);

        boolean controllerShown = isControllerShown();
        ViewGroup.LayoutParams layoutParams = toolbarContainer.getLayoutParams();
        // A hidden controller collapses the toolbar to height 0 and shows the time bar in its
        // place; when shown, the toolbar gets vr_tool_barHeight and the time bar is hidden.
        layoutParams.height = controllerShown ? (int) getResources().getDimension(R.dimen.vr_tool_barHeight) : 0;
        toolbarContainer.setLayoutParams(layoutParams);

        player.setToolbarShow(controllerShown);
        timeBarView.setVisibility(controllerShown ? View.GONE : View.VISIBLE);


        // Registers the view pair with MediaPlayerInstance; onResume repeats this after re-adding
        // playView.
        MediaPlayerInstance.getInstance().attachPlayView(rootView, playView);

        // The listener sees a view whose player and toolbar are set up, but timeText is assigned
        // only after it returns.
        if (viewCreateListener != null) {
            viewCreateListener.onViewCreated(rootView);
        }

        timeText = (TextView) rootView.findViewById(R.id.video_tool_tvTime);

        return rootView;
    }

    /**
     * With no arguments the controller shows; with arguments that lack the key, Bundle.getBoolean
     * returns false and it is hidden.
     */
    public boolean isControllerShown() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean(KEY_SHOW_CONTROLLER);
        }
        return true;
    }

    public void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }

    // 缓冲位置
    public long getBufferedPosition() {
        return player != null ? player.getBufferedPosition() : 0;
    }

    // 当前播放位置，毫秒
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    // 视频总时长，毫秒
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    // 是否双屏模式
    public boolean isDualScreenEnabled() {
        return player != null ? player.isDualScreenEnabled() : false;
    }

    // 是否陀螺仪控制视角
    public boolean isGyroEnabled() {
        return player != null ? player.isGyroEnabled() : false;
    }

    /**
     * Null without arguments; this path is also the key under which positions are saved and
     * cleared.
     */
    public String getVideoPath() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString(KEY_VIDEO_PATH);
        }
        return null;
    }

    /**
     * Defaults to 1 (MP4) only when there are no arguments; a bundle without the key yields 0,
     * which createEnv treats as M3U8.
     */
    public int getVideoType() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt(KEY_VIDEO_TYPE);
        }
        return 1;
    }

    public void releasePlayer() {
        releaseMediaPlayer();
    }

    public void retryPlayback() {
        if (player != null) {
            player.retry();
        }
    }

    /**
     * MediaPlayerInstance is told before release; nulling player makes repeated calls, as from
     * onCreateView and onDestroy, do nothing.
     */
    public void releaseMediaPlayer() {
        if (player != null) {
            MediaPlayerInstance.getInstance().onPlayerReleased();
            player.release();
            player = null;
        }
    }


    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void play() {
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setDualScreenEnabled(boolean enabled) {
        if (player != null) {
            player.setDualScreenEnabled(enabled);
        }
    }

    public void setGyroEnabled(boolean enabled) {
        if (player != null) {
            player.setGyroEnabled(enabled);
        }
    }

    public void toFullScreen(View view) {

    }

    public void toSmallScreen(View view) {
    }

    /**
     * The hide flag is ignored; every touch cancels the player's toolbar hiding.
     */
    public void toolbarTouch(boolean hide) {
        if (player != null) {
            player.cancelHideToolbar();
        }
    }

    public interface OnViewCrateListener {
        void onViewCreated(View rootView);
    }


    private void initView(View rootView) {
        findBufferView(rootView);
    }

}
