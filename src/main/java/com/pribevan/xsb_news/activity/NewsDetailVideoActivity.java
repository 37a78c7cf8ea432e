/*
 * Shows a news article's detail page whose header is a playable video, either an ordinary video
 * bound through the shared VideoPlayerViewManager or a VR video driven by a UVMediaPlayer and a
 * VideoController. The isVrVideo field picks the branch: it is set in initView from the intent's
 * NewsBean and again in getNewsDetailSuccess from the server response. initVideoView inflates and
 * sizes the header card, and a list scroll listener shows a title bar and pauses playback when the
 * card scrolls away. The VR player is built only when the cover is tapped, and createEnv, the
 * callback handed to its constructor, sets listeners, source and resume position. Orientation
 * changes move the VR layout between the card and the window's decor view, and onPause, onResume
 * and onDestroy pause, reattach and release the players.
 */
package com.pribevan.xsb_news.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torvavel.news.listen.AbsPlayerCallbacks;
import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.IPlayer;

import com.lorvivan.base.utils.SettingConfigUtils;
import com.utovr.ma;
import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.widget.LinearSmoothScroller;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.VideoPlayInterface;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_vr.MediaPlayerInstance;
import com.pribevan.xsb_vr.Utils;
import com.pribevan.xsb_vr.VideoController;

import java.util.List;

/**
 * Implements VideoController.PlayerControl, so the VR controller's play, pause, seek, gyro and
 * dual-screen requests come back here and are forwarded to mMediaPlayer, each guarded against a
 * null player.
 */
public class NewsDetailVideoActivity<P> extends NewsDetailActivity<NewsDetailPresenter>
        implements VideoPlayInterface, UVPlayerCallBack, VideoController.PlayerControl {
    ImageView civ_videoImg;
    FrameLayout cardView;

    /**
     * Header card size in pixels, computed once in initVideoView and passed to manager.bindVideo
     * for ordinary videos.
     */
    int width, height;
    /**
     * Kept in step by the card's attach listener; the scroll listener treats a detached card as
     * scrolled off screen.
     */
    boolean isAttachToWindow = false;
    @BindView(R.id.rtv_video_title)
    TextView rtv_video_title;
    //-1 普通视频，其余为vr视频（1 为 mp4）
    public int isVrVideo = -1;
    /**
     * Registered with AudioPlayer in initView and removed in onDestroy, so the activity stops
     * hearing audio state after it is destroyed.
     */
    IPlayer.PlayerCallbacks playerCallbacks;
    /**
     * 1竖屏  0全屏
     */
    protected int curOrientation = Configuration.ORIENTATION_PORTRAIT;
    VideoPlayerViewManager manager;
    /**
     * Set in onResume only on the ordinary-video path, so onPause unregisters it only when one was
     * registered.
     */
    protected BroadcastReceiver networkChangeReceiver;
    ViewGroup decorView, fl_timeBar;
    View ll_VR_videoExtra;
    TextView rtv_VR_messageTitle;
    TextView rtv_VR_message;
    TextView rtv_VR_VideoContinue;
    RelativeLayout rlToolbar, rlPlayView;
    /**
     * Null until the first initVRPlayer and again after releasePlayer; every forwarding method
     * checks it before use.
     */
    UVMediaPlayer mMediaPlayer;
    ViewGroup rlv_vrLayout;
    VideoController mCtrl;
    /**
     * True while the buffer indicator may be showing; cleared by whichever of the ready state or
     * load completion comes first, so the indicator is hidden once per buffering spell.
     */
    private boolean bufferResume = true;
    private boolean needBufferAnim = true;
    ImageView imgBuffer;
    /**
     * Set when the user taps the continue button, letting createEnv skip the network-type check
     * that would otherwise show the warning again.
     */
    boolean isPlayByNet;
    /**
     * Maps the VR player's numeric states: 3 shows the buffer indicator if the player is playing,
     * 4 tells the controller playback is ready and hides the indicator, 5 clears the saved
     * position for this URL.
     */
    private UVEventListener mListener = new UVEventListener() {

        @Override
        public void onError(Exception e, int errorCode) {
            // Code -1 makes the overlay show the play-error title with the try-again button.
            onPlayerErrorLayout(-1);
            LogUtils.logCallback("---------onError----------->" + errorCode);
        }

        @Override
        public void onStateChanged(int playbackState) {
            switch (playbackState) {
                case 3:
                    if (needBufferAnim) {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            bufferResume = true;
                            Utils.setBufferVisible(imgBuffer, true);
                        }
                    }
                    break;
                case 4:
                    mCtrl.onPlaybackReady();
                    if (bufferResume) {
                        bufferResume = false;
                        Utils.setBufferVisible(imgBuffer, false);
                    }
                    break;
                case 5:
                    // Dropping the stored position means the next createEnv or initVRPlayer seek
                    // for this URL gets no saved offset.
                    MediaPlayerInstance.getInstance().clearPosition(newsBean.video_url);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {

        }
    };
    private UVInfoListener mInfoListener = new UVInfoListener() {
        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onLoadCompleted() {
            // Hides the indicator here too, covering a load that completes without passing through
            // state 4.
            if (bufferResume) {
                bufferResume = false;
                Utils.setBufferVisible(imgBuffer, false);
            }
            if (mCtrl != null) {
                mCtrl.onLoadCompleted();
            }
        }

        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        }

    };
    /**
     * Remembers that dual screen was switched off on entering half screen, so the next landscape
     * switch turns it back on.
     */
    private boolean closeDualScreen = false;

    /**
     * In portrait the VR player is released and the activity closes; in landscape the first back
     * only requests portrait, and onConfigurationChanged then moves the video back into the card.
     */
    private void back() {
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            releasePlayer();
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        // A missing bean is replaced with an empty one so later reads such as newsBean.video_url
        // do not start from null.
        newsBean = NewsJumpUtils.getNewsBeanFromIntent(getIntent());
        if (newsBean == null) {
            newsBean = new NewsBean();
        }
        // Only VR articles with a non-empty URL are classified; getIsVrVideo returns -1 for the
        // ordinary path, and per the field comment 1 means MP4.
        if (newsBean != null && newsBean.vr && !TextUtils.isEmpty(newsBean.video_url)) {
            isVrVideo = NewsDetailVerticalVideoActivity.getIsVrVideo(newsBean.video_url);
        }
        //初始化视屏播放管理器
        if (isVrVideo == -1) {
            // The manager is fetched only for ordinary videos, so on the VR path it stays null and
            // manager calls are reached only behind isVrVideo checks or the try block in onPause.
            manager = VideoPlayerViewManager.getInstance();
        }
        super.initView(presenter);
        // When audio starts playing, the shared video manager is paused so audio and video do not
        // run together.
        playerCallbacks = new AbsPlayerCallbacks() {
            @Override
            public void onPlayState(boolean isPlaying) {
                if (isPlaying) {
                    VideoPlayerViewManager.getInstance().onPause();
                }
            }
        };
        AudioPlayer.getInstance().addCallback(playerCallbacks);
    }

    @Override
    protected boolean isVideoDetail() {
        return true;
    }


    /**
     * Returns null, so bindVideo gets no completion listener unless a subclass overrides this
     * method.
     */
    public VideoPlayerViewManager.OnPlayCompleteListener getOnOnPlayCompleteListener() {
        return null;
    }

    //初始化头部可以播放的视屏区域
    @Override
    public void initVideoView(ViewStub viewStub, NewsDetailResponse xsbNewsDetailResponse) {
        // Without an article there is no URL or picture, so no header card is inflated.
        if (xsbNewsDetailResponse.article == null) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Kept for bindVideo, which receives the decor view along with the card size.
        decorView = ((ViewGroup) getWindow().getDecorView());
        cardView = (FrameLayout) viewStub.inflate();
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        //设置视屏播放器大小
        width = (int) ((int) (DensityUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.news_detail_video_marginLeftRight) * 2));
        height = (int) (width * getResources().getFraction(R.fraction.news_video_height_width_ratio, 1, 1));
        layoutParams.width = width;
        layoutParams.height = height;
        cardView.setLayoutParams(layoutParams);
        //给播放控件 加载一个预设图片
        civ_videoImg = cardView.findViewById(R.id.civ_videoImg);
        // Shows the first list picture as the cover, or null when the list is missing or empty.
        GlideAppUtils.disPlay(this, xsbNewsDetailResponse.article.list_pics == null || xsbNewsDetailResponse.article.list_pics.size() == 0 ? null : xsbNewsDetailResponse.article.list_pics.get(0), civ_videoImg);
        //视频播放地址
        initPlayImage(xsbNewsDetailResponse.article.video_url, xsbNewsDetailResponse.article.doc_title, xsbNewsDetailResponse.article.video_size);
        // One Rect reused by every scroll callback instead of allocating one per event.
        final Rect rect = new Rect();
        cardView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                isAttachToWindow = true;
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                isAttachToWindow = false;
            }
        });
        if (cardView != null && xrv_newsDetail != null) {
            xrv_newsDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fills rect with the card's visible area in window coordinates; its top
                    // drives the show/hide decision below.
                    cardView.getGlobalVisibleRect(rect);
                    int visibility;
                    // Without a title view, visibility -1 is never VISIBLE, so only the show
                    // branch can run and setTitlePlayBtm does nothing.
                    if (rtv_video_title == null) {
                        visibility = -1;
                    } else {
                        visibility = rtv_video_title.getVisibility();
                    }
                    // The card counts as off screen when detached or when its visible top is above
                    // 198 px, e.g. top 150 shows the title bar and pauses the video. Each branch
                    // acts only when the bar's visibility must change, so playState runs once per
                    // crossing, not on every scroll event.
                    if (!isAttachToWindow || rect.top < 198) {
                        //标题播放栏出现
                        if (visibility != View.VISIBLE) {
                            setTitlePlayBtm(View.VISIBLE);
                            playState(true);
                        }
                    } else {
                        //隐藏播放标题栏
                        if (visibility == View.VISIBLE) {
                            setTitlePlayBtm(View.GONE);
                            playState(false);
                        }
                    }
                }
            });
        }
        // Clicking the title bar scrolls back to the video and resumes it; see onClick.
        rtv_video_title.setOnClickListener(this);
    }

    //初始化视屏播放组件
    public void initPlayImage(String path, String title, long videoSize) {
        //--------------播放普通视屏--------------------------------
        if (isVrVideo == -1) {
            // The ordinary video is played entirely by the shared manager, which binds the cover
            // image, share data, URL and card size.
            manager.bindVideo(civ_videoImg, shareBean, path, title, videoSize, decorView, width, height,
                    0, false, getOnOnPlayCompleteListener(), null);
        } else {
            //------------播放vr视屏---------------------------------
            imgBuffer = cardView.findViewById(R.id.vr_imgBuffer);
            com.pribevan.utils.Utils.setVisibility(rlv_vrLayout, View.VISIBLE);
            ImageView playButton = cardView.findViewById(R.id.civ_playButton);
            // VR views are looked up only on the first tap, and initVRPlayer needs rlPlayView,
            // rlToolbar and rlv_vrLayout assigned, so the lookups must come before it; playing
            // audio is paused first.
            civ_videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().pauseAndUpdateFloat();
                    }
                    com.pribevan.utils.Utils.setVisibility(civ_videoImg, View.GONE);
                    com.pribevan.utils.Utils.setVisibility(playButton, View.GONE);
                    ll_VR_videoExtra = cardView.findViewById(R.id.ll_VR_videoExtra);
                    rtv_VR_messageTitle = cardView.findViewById(R.id.rtv_VR_messageTitle);
                    rtv_VR_VideoContinue = cardView.findViewById(R.id.rtv_VR_VideoContinue);
                    rtv_VR_message = cardView.findViewById(R.id.rtv_VR_message);
                    rtv_VR_VideoContinue.setOnClickListener(NewsDetailVideoActivity.this);
                    rlv_vrLayout = cardView.findViewById(R.id.rlv_vrLayout);
                    fl_timeBar = cardView.findViewById(R.id.fl_timeBar);
                    rlPlayView = cardView.findViewById(R.id.vr_rlPlayView);
                    rlToolbar = cardView.findViewById(R.id.vr_rlToolbar);
                    initVRPlayer();
                }
            });
        }
    }

    /**
     * Code -1 shows the play-error title with a try-again button; any other code shows the network
     * warning with a continue button. Both reuse rtv_VR_VideoContinue, whose click calls
     * initVRPlayer. Returns early before the VR views are looked up on the first cover tap.
     */
    public void onPlayerErrorLayout(int code) {
        if (ll_VR_videoExtra == null) {
            return;
        }
        com.pribevan.utils.Utils.setVisibility(ll_VR_videoExtra, View.VISIBLE);
        if (code == -1) {
            com.pribevan.utils.Utils.setVisibility(rtv_VR_messageTitle, View.VISIBLE);
            rtv_VR_messageTitle.setText(R.string.news_commnuityVideo_playError);
            com.pribevan.utils.Utils.setVisibility(rtv_VR_message, View.GONE);
            rtv_VR_VideoContinue.setText(R.string.news_video_play_tryAgain);
        } else {
            com.pribevan.utils.Utils.setVisibility(rtv_VR_messageTitle, View.GONE);
            com.pribevan.utils.Utils.setVisibility(rtv_VR_message, View.VISIBLE);
            rtv_VR_message.setText(R.string.video_net_warning);
            rtv_VR_VideoContinue.setText(R.string.news_video_play_continue);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape means fullscreen; this runs only when the manifest lets the activity handle
        // orientation changes itself rather than be recreated.
        changeOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onBackPressed() {
        // For VR videos back goes through back(), so fullscreen is left before the activity
        // closes.
        if (isVrVideo == -1) {
            super.onBackPressed();
        } else {
            back();
        }
    }

    @Override
    protected void onDestroy() {
        // The shared player is released only when its card sits in a view of this activity, so a
        // player whose card has moved into another screen keeps playing.
        if (manager != null) {
            View videoOriginView = manager.videoCard;
            if (videoOriginView != null) {
                manager.playerView = null;
                ViewParent parent = videoOriginView.getParent();
                if (parent instanceof View) {
                    if (((View) parent).getContext() == this) {
                        manager.releasePlayer();
                    }
                }
            }
        }
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        // The VR player is released before super.onDestroy, along with the audio callback removal
        // above.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            // Pauses the VR player's own lifecycle work; playState(true) below also pauses
            // playback, and for ordinary video records whether it was playing.
            mMediaPlayer.onPause();
        }
        playState(true);
        //广播接受者务必移除
        try {
            if (networkChangeReceiver != null) {
                manager.unregisterReceiver(this, networkChangeReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The network receiver is re-registered on each resume to match the unregister in onPause.
        if (isVrVideo == -1) {
            networkChangeReceiver = manager.registerReceiver(this);
        } else {
            if (rlv_vrLayout != null && rlPlayView != null) {
                // If the play view was detached while paused, it is re-added, reattached to the
                // singleton after 500 ms, and playback restarted with replay.
                if (rlPlayView.getParent() == null) {
                    rlv_vrLayout.addView(rlPlayView);
                    rlv_vrLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MediaPlayerInstance.getInstance().attachPlayView(rlv_vrLayout, rlPlayView);
                        }
                    }, 500);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.replay();
                    }
                }
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.onResume(this);
            }
        }
        // Resumes ordinary video only if it was playing at the last pause; VR plays unless the
        // title bar shows the card is scrolled away.
        playState(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rtv_video_title) {
            if (xrv_newsDetail != null) {
                RecyclerView.LayoutManager layoutManager = xrv_newsDetail.getLayoutManager();
                // Smoothly scrolls the list back to the top; playback starts only in onStop, once
                // the card is back on screen.
                layoutManager.startSmoothScroll(LinearSmoothScroller.getScroller(this,
                        new LinearSmoothScroller.ScrollerListener() {
                            @Override
                            public void onStop() {
                                // With no player view, or one bound to another URL, a simulated
                                // cover tap starts fresh playback; if the manager's current path
                                // matches, the existing view just resumes.
                                if (isVrVideo == -1) {
                                    VideoPlayerView v = manager.playerView;
                                    if (v == null) {
                                        civ_videoImg.performClick();
                                    } else {
                                        String url = v.getPath();
                                        if (!VideoPlayerViewManager.getInstance().isCurrentPath(url)) {
                                            civ_videoImg.performClick();
                                        } else {
                                            manager.playerView.play();
                                        }
                                    }
                                } else {
                                    civ_videoImg.performClick();
                                }
                            }
                        }));
            }
        } else if (id == R.id.rtv_VR_VideoContinue) {
            // Continue needs a network; isPlayByNet then lets createEnv pass the network-type
            // check, and initVRPlayer on an existing player sets the source if still unset,
            // retries and plays.
            if (!NetUtils.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, "请检查网络链接");
                return;
            }
            isPlayByNet = true;
            com.pribevan.utils.Utils.setVisibility(ll_VR_videoExtra, View.GONE);
            initVRPlayer();
        }
    }

    public void setTitlePlayBtm(int visity) {
        if (rtv_video_title != null) {
            rtv_video_title.setVisibility(visity);
        }
    }

    /**
     * true pauses and false resumes. For ordinary video the pause records isPlayingBeforePause so
     * resume restarts only a video that had been playing; for VR, resume plays unless the title
     * bar is visible.
     */
    private void playState(boolean isPause) {
        if (isPause) {
            if (isVrVideo == -1) {
                VideoPlayerView v = manager.playerView;
                if (v != null) {
                    isPlayingBeforePause = v.isPlaying();
                    manager.onPause();
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
            }
        } else {
            if (isVrVideo == -1) {
                VideoPlayerView v = manager.playerView;
                if (v != null && isPlayingBeforePause) {
                    v.play();
                }
            } else {
                if (mMediaPlayer != null) {
                    if (rtv_video_title != null && rtv_video_title.getVisibility() == View.VISIBLE) {
                        mMediaPlayer.pause();
                    } else {
                        mMediaPlayer.play();
                    }
                }
            }
        }
    }

    /**
     * Defaults to false, so resuming does nothing until a pause has seen the video playing.
     */
    boolean isPlayingBeforePause;

    @Override
    public void play() {
        // Checks the current state first so the controller can call play and pause without issuing
        // redundant player commands.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.play();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long timeMs) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(timeMs);
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 with no player; updateProgress compares the position against this value.
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPosition() : 0;
    }

    @Override
    public void toolbarTouch(boolean b) {
        // Any toolbar touch, whatever b is, cancels the player's pending toolbar hide.
        if (mMediaPlayer != null) {
            mMediaPlayer.cancelHideToolbar();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void toSmallScreen(View view) {
        // Only requests the orientation; moving the layout happens when onConfigurationChanged
        // calls changeOrientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void toFullScreen(View view) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean isGyroEnabled() {
        return mMediaPlayer != null && mMediaPlayer.isGyroEnabled();
    }

    @Override
    public void setGyroEnabled(boolean enabled) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setGyroEnabled(enabled);
        }
    }

    /**
     * Cached after the first computation; 0 means not computed yet.
     */
    private int smallPlayH = 0;

    private void getSmallPlayHeight() {
        if (smallPlayH != 0) return;
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        // Swaps so width is always the shorter side, giving the same result in either orientation.
        if (width > height) {
            int temp = width;
            width = height;
            height = temp;
        }
        // Short side squared over long side; a 1080x1920 display gives 1080*1080/1920 = 607.
        smallPlayH = width * width / height;
    }

    private void changeOrientation(boolean isOrientation) {
        // Returns when the VR layout was never looked up, which is always the case for ordinary
        // videos.
        if (rlv_vrLayout == null) {
            return;
        }
        //切换到全屏
        if (isOrientation) {
            curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

            StatusBarUtils.bottomUIMenuVisibility(this, true);
            ViewGroup parent = (ViewGroup) rlv_vrLayout.getParent();
            // The layout must leave its current parent before it can be added to the decor view.
            parent.removeView(rlv_vrLayout);

            ViewGroup content = (ViewGroup) getWindow().getDecorView();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlv_vrLayout.setLayoutParams(params);
            content.addView(rlv_vrLayout);

            //恢复半屏时关闭的分屏
            if (closeDualScreen && mMediaPlayer != null) {
                // Restores dual screen only if half screen had switched it off, then clears the
                // flag.
                setDualScreenEnabled(true);
            }
            closeDualScreen = false;

            //显示控制器并设置为全屏状态
            mCtrl.showController(true, 0);
        } else {
            //切换到半屏
            curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            StatusBarUtils.bottomUIMenuVisibility(this, false);

            getSmallPlayHeight();
            // Moves the layout back into the header card at full card size; mCtrl must already
            // exist, since both branches call showController.
            ViewGroup parent = (ViewGroup) rlv_vrLayout.getParent();
            parent.removeView(rlv_vrLayout);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlv_vrLayout.setLayoutParams(params);
            cardView.addView(rlv_vrLayout);

            //如果是使用分屏需将其关闭
            if (mMediaPlayer != null && mMediaPlayer.isDualScreenEnabled()) {
                // Dual screen is switched off in half screen, and the flag lets the next
                // fullscreen switch restore it.
                setDualScreenEnabled(false);
                closeDualScreen = true;
            }

            //显示控制器并设置为半屏状态
            mCtrl.showController(false, 0);
        }
    }

    @Override
    public boolean isDualScreenEnabled() {
        return mMediaPlayer != null && mMediaPlayer.isDualScreenEnabled();
    }

    @Override
    public void setDualScreenEnabled(boolean enabled) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDualScreenEnabled(enabled);
        }
    }

    @Override
    public void createEnv() {
        // Listeners and gyro are set and dual screen turned off before initPlayer, and a failure
        // anywhere in this block shows the play-error layout.
        try {
            mMediaPlayer.setListener(mListener);
            mMediaPlayer.setInfoListener(mInfoListener);
            mMediaPlayer.setGyroEnabled(true);
            mMediaPlayer.setDualScreenEnabled(false);
            mMediaPlayer.initPlayer();
            mMediaPlayer.setToolVisibleListener(new ma() {
                @Override
                public void a(int visibility) {
                    if (fl_timeBar != null) {
                        // The time bar is shown exactly when the player reports its toolbar as
                        // GONE, and hidden otherwise.
                        fl_timeBar.setVisibility((visibility == View.GONE) ? View.VISIBLE : View.GONE);
                    }
                }
            });
            // With no network the error layout appears and no source is set.
            if (!NetUtils.isNetworkAvailable(this)) {
                onPlayerErrorLayout(-1);
                return;
            } else {
                int networkType = NetUtils.getNetworkType(this);
                // On network type 2 or 3, with non-Wi-Fi autoplay off and no continue tap yet, the
                // warning layout is shown and the method returns before setSource, leaving
                // mMediaPlayerSetSource false for initVRPlayer to finish later.
                if (!SettingConfigUtils.isNonWifiAutoPlay() && !isPlayByNet && (networkType == 3 || networkType == 2)) {
                    onPlayerErrorLayout(0);
                    return;
                }
            }
            mMediaPlayerSetSource = true;
            // isVrVideo 1 selects the MP4 media type and any other VR value M3U8; playback then
            // seeks to the position stored under this URL.
            mMediaPlayer.setSource(isVrVideo == 1 ? UVMediaType.UVMEDIA_TYPE_MP4 : UVMediaType.UVMEDIA_TYPE_M3U8, newsBean.video_url);
            long currentPosition = MediaPlayerInstance.getInstance().getPosition(newsBean.video_url);
            seekTo(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
            onPlayerErrorLayout(-1);
        }
    }

    NewsBean newsBean;

    @Override
    public void updateProgress(long currentPosition) {
        // Refreshes the controller's progress, then saves the position under the video URL so a
        // later setSource can seek back to it; at or past the duration the stored entry is cleared
        // first.
        if (mCtrl != null) {
            mCtrl.refreshProgress();
        }
        //播放结束
        if (currentPosition >= getDuration()) {
            MediaPlayerInstance.getInstance().clearPosition(newsBean.video_url);
        }
        //更新进度
        MediaPlayerInstance.getInstance().savePosition(newsBean.video_url, currentPosition);
    }

    public void releasePlayer() {
        if (mMediaPlayer != null) {
            // Tells the singleton before releasing; nulling the field makes the next initVRPlayer
            // build a new player.
            MediaPlayerInstance.getInstance().onPlayerReleased();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Set by whichever of createEnv or initVRPlayer sets the source first, so the source is not
     * set twice on one player.
     */
    boolean mMediaPlayerSetSource;

    public void initVRPlayer() {
        // First call: the singleton is reset so only one VR player exists, then the player is
        // built on rlPlayView with this activity as callback, the controller created, and
        // changeOrientation(false) puts the layout into the card in half-screen mode. Later calls,
        // e.g. from continue or try again, set the source if createEnv returned early, then retry
        // and play.
        if (mMediaPlayer == null) {
            //确保vr只存在一个播放器
            MediaPlayerInstance.getInstance().resetPlayer();
            com.pribevan.utils.Utils.setVisibility(civ_videoImg, View.GONE);
            mMediaPlayer = new UVMediaPlayer(this, rlPlayView, this);
            mMediaPlayer.setToolbar(rlToolbar, null, null);
            mCtrl = new VideoController(rlToolbar, this, true);
            changeOrientation(false);
            //设置进度条位置
            MediaPlayerInstance.getInstance().attachPlayView(rlv_vrLayout, rlPlayView);
        } else {
            if (!mMediaPlayerSetSource) {
                mMediaPlayerSetSource = true;
                mMediaPlayer.setSource(isVrVideo == 1 ? UVMediaType.UVMEDIA_TYPE_MP4 : UVMediaType.UVMEDIA_TYPE_M3U8, newsBean.video_url);
                long currentPosition = MediaPlayerInstance.getInstance().getPosition(newsBean.video_url);
                seekTo(currentPosition);
            }
            mMediaPlayer.retry();
            mMediaPlayer.play();
        }
    }

    //--------------------------------------获取评论----------------------
    //删除评论
    @Override
    @MvpNetResult(netRequestCode = 6)
    public void commentDelSuccess(BaseResponse data, NewsCommentBean newsCommentBean) {
        // Carries the @MvpNetResult annotation for request code 6 and hands the work to the base
        // class.
        super.commentDelSuccess(data, newsCommentBean);
    }
    //删除评论，请求失败
    @MvpNetResult(isSuccess = false, netRequestCode = 6)
    public void commentDelSuccess(String errorMsg, int status, NewsCommentBean newsCommentBean) {
        super.commentDelSuccess(errorMsg, status, newsCommentBean);
    }

    //获取评论列表成功
    @MvpNetResult(netRequestCode = 7)
    public void getCommentListSuccess(NewsCommentResponse data) {
        // Like the other annotated handlers here, it only delegates to the base class for its
        // request code, 7 for comment lists.
        super.getCommentListSuccess(data);
    }

    //获取评论列表失败
    @MvpNetResult(isSuccess = false, netRequestCode = 7)
    public void getCommentListFail(String errorMsg, int status) {
        super.getCommentListFail(errorMsg, status);
    }

    //获取新闻详情成功
    @MvpNetResult(netRequestCode = 1)
    public void getNewsDetailSuccess(NewsDetailResponse data) {
        if (data != null && data.article != null) {
            // Before delegating, a VR article with a URL updates newsBean.video_url and re-derives
            // isVrVideo, so later VR steps that read them use the server's URL.
            data.article.pageType = 2;
            if (data.article.vr && !TextUtils.isEmpty(data.article.video_url)) {
                newsBean.video_url = data.article.video_url;
                isVrVideo = NewsDetailVerticalVideoActivity.getIsVrVideo(data.article.video_url);
            }
        }
        super.getNewsDetailSuccess(data);
    }

    //获取新闻详情失败
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getNewsDetailFail(String errorMsg, int status) {
        super.getNewsDetailFail(errorMsg, status);
    }

    //收藏成功
    @MvpNetResult(netRequestCode = 2)
    public void newsCollectionSuccess(BaseResponse data) {
        // Delegates the collection result for request code 2 to the base class; the failure
        // handler below does the same.
        super.newsCollectionSuccess(data);
    }
    //收藏失败
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void newsCollectionFail(String errorMsg, int status) {
        super.newsCollectionFail(errorMsg, status);
    }
    //-------------------------------------------------------------
}
