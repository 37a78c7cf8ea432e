/*
 * Plays one news video in a vertical full-screen page and reports the play to Kafka and analytics.
 * initView reads the NewsBean from the intent and, for VR items whose URL path ends in m3u8 or
 * mp4, hosts a PlayerFragment; all other items play in the bound VideoPlayerView. The alpha of
 * ll_videoExtra is shared state: when it is above zero it shows a network-warning or error
 * overlay, and playPause refuses to act. The lifecycle order matters: onResume registers the
 * broadcast receiver and resumes playback only after the first resume, and onPause pauses and
 * unregisters.
 */
package com.pribevan.xsb_news.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.AnalyticsProxy;
import cn.torvavel.news.listen.AudioPlayer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.TimeBar;
import com.utovr.player.UVMediaPlayer;
import com.pribevan.community.VideoManager;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.PlayerControlView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.widget.VrVideoExtraLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.broadcast.VerticalVideoBroadcastReceiver;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_vr.PlayerFragment;
import com.pribevan.xsb_vr.VRPlayerEventListener;
import com.selrovel.core.common.glide.GlideApp;

/**
 * Both players report scrubbing and progress through the same onTimeBarMove and
 * initBottomProgressHeight helpers, so the time label and overlays behave the same for VR and
 * regular video.
 */
public class NewsDetailVerticalVideoActivity<P> extends NewsDetailActivity<NewsDetailPresenter> {
    public final static String isOnlyVideoKey = "isOnlyVideoKey";
    /**
     * When true, the like/comment/share bar and the detail button are hidden, and the title is
     * taken straight from the intent's bean.
     */
    boolean isOnlyVideo;
    @BindView(R2.id.vp_video)
    VideoPlayerView vp_video;
    /**
     * Not bound by ButterKnife: it is looked up only when the PlayerFragment's view is created, so
     * it stays null for non-VR videos.
     */
    VideoTimeBar vr_bottom_progress;
    @BindView(R2.id.ll_videoExtra)
    View ll_videoExtra;
    @BindView(R2.id.img_play)
    ImageView img_play;
    @BindView(R2.id.img_thumb)
    ImageView img_thumb;
    @BindView(R2.id.rtv_message)
    TextView rtv_message;
    @BindView(R2.id.rtv_messageTitle)
    TextView rtv_messageTitle;
    @BindView(R2.id.rtv_VideoContinue)
    TextView rtv_VideoContinue;
    @BindView(R2.id.rtv_detail)
    TextView rtv_detail;
    @BindView(R2.id.ll_videoTextContent)
    View ll_videoTextContent;
    @BindView(R2.id.ll_zanPingLunShare)
    View ll_zanPingLunShare;
    @BindView(R2.id.civ_share)
    ImgTextLayout civ_share;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_Time)
    TextView tv_Time;
    @BindView(R2.id.vr_layout)
    VrVideoExtraLayout vr_layout;
    /**
     * vr视频类型：-1非vr视频（普通播放器），0为m3u8，1为mp4
     */
    public int isVrVideo = -1;
    @BindView(R2.id.fl_VrVideo)
    FrameLayout fl_VrVideo;
    /**
     * Null when the intent carries no bean; most methods check for that before using it.
     */
    public NewsBean newsBean;
    PlayerFragment playerFragment;
    VerticalVideoBroadcastReceiver videoBroadcastReceiver;
    /**
     * Set by the continue button and never reset, so after one confirmation playVideo skips the
     * network-type check for the rest of this activity.
     */
    public boolean isContinuePlayWidthNet;
    int isFirstOnResume = 0;//第一次界面会触发playPause(true)

    /**
     * Classifies by the URI path only, so a query string is ignored, and only all-lower or
     * all-upper suffixes match. For example, "/v/clip.mp4" gives 1, "/v/clip.M3U8" gives 0, and
     * "/v/clip.Mp4" or a null/empty path gives -1.
     */
    public static int getIsVrVideo(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith("m3u8") || path.endsWith("M3U8")) {
                return 0;
            } else if (path.endsWith("mp4") || path.endsWith("MP4")) {
                return 1;
            }
        }
        return -1;
    }

    @Override
    public void initView(NewsDetailPresenter presenter) {
        // The bean, the only-video flag and isVrVideo must be set before the player setup below,
        // because every later branch reads them.
        newsBean = NewsJumpUtils.getNewsBeanFromIntent(getIntent());
        isOnlyVideo = getIntent().getBooleanExtra(isOnlyVideoKey, false);
        if (isOnlyVideo) {
            Utils.setVisibilityIfChanged(ll_zanPingLunShare, View.GONE);
            Utils.setVisibilityIfChanged(rtv_detail, View.GONE);
            if (newsBean != null) {
                tv_title.setText(newsBean.doc_title);
            }
        }
        // isVrVideo stays -1 unless the bean is flagged vr and has a URL, so a vr bean with an
        // unrecognised suffix still uses the regular player.
        if (newsBean != null && newsBean.vr && !TextUtils.isEmpty(newsBean.video_url)) {
            isVrVideo = getIsVrVideo(newsBean.video_url);
        }
        Utils.setVisibilityIfChanged(lv_loading, View.GONE);
        loadNewsDetail();
        if (newsBean != null) {
            KafkaProperties properties = new KafkaProperties();
            properties.setContentId(newsBean.id_2);
            properties.setChannelId(newsBean.channel_id);
            properties.setUrl(newsBean.video_url);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PLAYVIDEO.getValue(), properties));
            AnalyticsProxy.postEvent("playVideo", newsBean.id_2, newsBean.mlf_id, newsBean.video_url, null, null);
        }
        // Regular videos start immediately; playVideo may instead show the network warning and
        // stop.
        if (newsBean != null && isVrVideo == -1) {
            playVideo(newsBean.video_url);
        }

        // The VR path builds the fragment from arguments (URL, type, and no built-in controller)
        // and attaches it to fl_VrVideo; the bottom time bar is wired only once the fragment's
        // view exists.
        if (newsBean != null && newsBean.vr && isVrVideo != -1) {
            playerFragment = PlayerFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString(PlayerFragment.KEY_VIDEO_PATH, newsBean.video_url);
            bundle.putInt(PlayerFragment.KEY_VIDEO_TYPE, isVrVideo);
            bundle.putBoolean(PlayerFragment.KEY_SHOW_CONTROLLER, false);
            playerFragment.setArguments(bundle);
            playerFragment.setEventListener(new VRPlayerEventListener() {
                @Override
                public void onPlayerEvent(Exception error, int what, int extra, int playerHeight, int playerWidth, int playerRate, UVMediaPlayer uvMediaPlayer) {
                    // Only a playerRate of 1 is treated as a failure and switches to the error
                    // overlay; other events are ignored.
                    if (playerRate == 1)
                        //播放错误
                        onPlayerErrorLayout(null);
                }

                @Override
                public void onStatusChanged(int playerRate) {

                }

                @Override
                public boolean canPlayWithNetwork(UVMediaPlayer uvMediaPlayer) {
                    //网络提醒，
                    if (!NetUtils.isNetworkAvailable(NewsDetailVerticalVideoActivity.this))
                        return false;
                    return true;
                }

                @Override
                public void updateProgress(long auto) {
                    // Copies duration, buffered position and current position from the fragment
                    // into the time bar on each progress tick.
                    vr_bottom_progress.setDuration(playerFragment.getDuration());
                    vr_bottom_progress.setBufferedPosition(playerFragment.getBufferedPosition());
                    vr_bottom_progress.setPosition(playerFragment.getCurrentPosition());
                }
            });
            playerFragment.setViewCreateListener(new PlayerFragment.OnViewCrateListener() {
                @Override
                public void onViewCreated(View view) {
                    vr_bottom_progress = view.findViewById(R.id.vr_bottom_time_bar);
                    initBottomProgress(vr_bottom_progress);
                }
            });
            getSupportFragmentManager().beginTransaction().add(R.id.fl_VrVideo, playerFragment).commit();
        } else {
            // The regular player uses its own bottom progress bar, which gets the same scrub
            // handling as the VR bar.
            vp_video.getPlayerControlView().setBottomProgressEnable(true);
            initBottomProgress(vp_video.getExo_bottom_progress());
        }
        civ_share.setOnClickListener(this);
        // The player's own controls are suppressed; play and pause go through vr_layout taps and
        // img_play instead.
        vp_video.setNeverShowControl(true);
        vp_video.setShowVoiceButton(false);
        vp_video.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
            @Override
            public void onPlayStateChange(int playState, VideoPlayerView playerView) {
                if (null != playerView && null != playerView.getPlayer()) {
                    // Restyles the progress bar once the real duration is known, because the
                    // bean's duration used earlier may be missing.
                    initBottomProgressHeight(playerView.getExo_bottom_progress(), playerView.getPlayer().getDuration());
                }
                if (playState == VideoPlayerView.STATE_PLAY) {
                    hideOther();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error, VideoPlayerView playerView) {
                // Errors reported while the player still reports playing are ignored, so the error
                // overlay appears only when playback has actually stopped.
                if (playerView.isPlaying()) {
                    return;
                }
                onPlayerErrorLayout(playerView);
                error.printStackTrace();
            }

            @Override
            public void onRenderedFirstFrame(VideoPlayerView playerView) {
                hideOther();
                if (null != playerView && null != playerView.getPlayer()) {
                    initBottomProgressHeight(playerView.getExo_bottom_progress(), playerView.getPlayer().getDuration());
                }
            }
        }).setOnUpDateProgressListener(new PlayerControlView.onUpDateProgressListener() {
            @Override
            public void onScrubStop(VideoPlayerView player, long position) {
                // Scrubbing a paused video resumes it at the new position.
                if (null != player && !player.isPlaying()) {
                    player.play();
                }
            }

            @Override
            public void upDateProgress(VideoPlayerView player, long position, long duration) {
                //播放完毕
                if (position >= duration) {
                    // A finished video has its entry removed instead of storing the end position;
                    // otherwise the latest position is stored under the player's path. playVideo
                    // reads positions back through getSavedProgress on the same manager.
                    VideoPlayerViewManager.getInstance().getProgressMap().remove(player.getPath());
                } else {
                    //保存播放进度
                    VideoPlayerViewManager.getInstance().getProgressMap().put(player.getPath(), position);
                }
            }
        });
        // The cover and thumbnail are loaded only for the regular player, with black as both
        // placeholder and error image; they are cached as source data.
        if (isVrVideo == -1) {
            NewsCommonUtils.setVisibility(vp_video.getCiv_cover(), View.VISIBLE);
            NewsCommonUtils.setVisibility(vp_video.getCiv_play(), View.GONE);
            String cover = newsBean == null || Utils.isEmpty(newsBean.list_pics) ? null : newsBean.list_pics.get(0);
            if (!TextUtils.isEmpty(cover)) {
                int errH = R.color.black;
                GlideApp.with(this).load(cover).placeholder(errH).error(errH).diskCacheStrategy(DiskCacheStrategy.DATA).into(vp_video.getCiv_cover());

                GlideApp.with(this).load(cover).placeholder(errH).error(errH).diskCacheStrategy(DiskCacheStrategy.DATA).into(img_thumb);
            }
        }
        vr_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: a visible play icon (alpha above 0) means playback is paused,
                // so the tap plays; otherwise the tap pauses.
                playPause(img_play.getAlpha() > 0);
            }
        });
        // Created here but registered only in onResume.
        videoBroadcastReceiver = new VerticalVideoBroadcastReceiver(this);
    }

    @MvpNetResult(netRequestCode = 1)
    @Override
    public void getNewsDetailSuccess(NewsDetailResponse data) {
        // The title is replaced by the fetched article's title, which overrides the one set from
        // the intent.
        super.getNewsDetailSuccess(data);
        // A null article hides the share button.
        Utils.setVisibilityIfChanged(civ_share, article != null && article.support_share ? View.VISIBLE : View.GONE);
        //标题重新赋值
        if (null != article) {
            tv_title.setText(article.doc_title);
        }
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    @Override
    public void getNewsDetailFail(String msg, int code) {
    }

    /**
     * Called when playback starts or the first frame renders; it fades out the play icon and the
     * overlay so that later playPause calls are no longer blocked.
     */
    public void hideOther() {
        Utils.setVisibilityIfChanged(img_thumb, View.GONE);
        img_play.animate().alpha(0f).start();
        ll_videoExtra.animate().alpha(0f).start();
    }

    /**
     * 初始化滑动进度条
     */
    public void initBottomProgress(VideoTimeBar videoTimeBar) {
        if (null != videoTimeBar) {
            videoTimeBar.setEnabled(true);
            videoTimeBar.setClickable(true);
            // video_duration is multiplied by 1000 before the threshold check, so a bean value of
            // 20 becomes 20000 and takes the short-video style.
            if (newsBean != null && newsBean.video_duration != 0L) {
                initBottomProgressHeight(videoTimeBar, newsBean.video_duration * 1000);
            }
            videoTimeBar.addListener(new TimeBar.OnScrubListener() {

                @Override
                public void onScrubStart(TimeBar timeBar, long position) {
                    onTimeBarMove(0, position);

                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    onTimeBarMove(1, position);
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                    // Only the VR fragment needs an explicit seek here; the regular player's bar
                    // is its own progress bar.
                    if (playerFragment != null)
                        playerFragment.seekTo(position);
                    // The scrub phases map to onTimeBarMove types: 0 for start, 1 for move and 2
                    // for stop.
                    onTimeBarMove(2, position);
                }
            });
        }
    }

    public void initBottomProgressHeight(VideoTimeBar videoTimeBar, long duration) {
        if (duration > 0) {
            // Durations are compared in milliseconds: 30999 takes the true branch and 31000 the
            // false branch. Zero or negative durations leave the bar untouched.
            if (duration < 31 * 1000) {
                VideoManager.initBottomTimeBar(videoTimeBar, true, getResources(), true);
            } else {
                VideoManager.initBottomTimeBar(videoTimeBar, true, getResources(), false);
            }
        }
    }

    public boolean isShowingExtraLayout() {
        if (newsBean == null) return false;
        // Reports whether the warning or error overlay is at all visible, including while it is
        // fading.
        return ll_videoExtra != null && ll_videoExtra.getAlpha() > 0;
    }

    /**
     * 禁用上下悬浮挂件
     */
    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @OnClick({R2.id.rtv_detail, R2.id.img_back, R2.id.rtv_VideoContinue})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rtv_detail) {
            if (newsBean == null) return;
            Bundle mbundle = new Bundle();
            mbundle.putParcelable("news_bean", newsBean);
            // Opens the article's URL with the bean attached, then closes this page.
            JumpUtils.activityJump(this, newsBean.url, mbundle);
            finish();
        } else if (v.getId() == R.id.img_back) {
            if (playerFragment != null) {
                // Releases the VR player explicitly before finishing; the regular player is
                // released in onDestroy.
                playerFragment.releasePlayer();

            }
            finish();
        } else if (v.getId() == R.id.civ_share) {
            showShare();
        } else if (v.getId() == R.id.rtv_VideoContinue) {
            isContinuePlayWidthNet = true;
            if (isVrVideo != -1) {
                if (playerFragment != null) {
                    // Acts only when the overlay is fully shown (alpha exactly 1), so taps during
                    // its fade-in or fade-out do nothing.
                    if (ll_videoExtra.getAlpha() == 1) {
                        playerFragment.retryPlayback();
                    }
                }
            } else {
                if (ll_videoExtra.getAlpha() == 1) {
                    playVideo(newsBean.video_url);
                }
            }
        } else {
            super.onClick(v);
        }
    }

    public void onTimeBarMove(int type, long position) {
        String current, duration;
        if (playerFragment != null) {
            // In VR mode both strings are formatted from milliseconds; the regular player reuses
            // its position view text and formats the duration only when the player reports a
            // positive value.
            current = com.pribevan.xsb_vr.Utils.formatTime(position);
            duration = com.pribevan.xsb_vr.Utils.formatTime(playerFragment.getDuration());
        } else {
            current = vp_video.getPositionView().getText().toString();
            duration = vp_video.getPlayer() != null && vp_video.getPlayer().getDuration() > 0 ? com.pribevan.xsb_vr.Utils.formatTime(vp_video.getPlayer().getDuration()) : vp_video.getDurationView().getText().toString();
        }
        VideoManager.setMoveTimeText(tv_Time, current, duration);
        // Scrub start hides the text block and the action bar and shows the time label; stop
        // restores them. A move updates only the label text.
        if (type == 0) {
            if (ll_videoTextContent.getAlpha() > 0)
                ll_videoTextContent.animate().alpha(0.0f).start();
            if (ll_zanPingLunShare.getAlpha() > 0)
                ll_zanPingLunShare.animate().alpha(0.0f).start();
            if (tv_Time.getAlpha() == 0)
                tv_Time.animate().alpha(1.f).start();
        } else if (type == 2) {
            ll_videoTextContent.animate().alpha(1.0f).start();
            ll_zanPingLunShare.animate().alpha(1.0f).start();
            tv_Time.animate().alpha(0.0f).start();
        }
    }

    public void playPause(boolean isPlay) {
        // While the warning or error overlay is visible, play and pause requests are ignored, so
        // lifecycle calls cannot restart a video that the user has not confirmed.
        if (ll_videoExtra.getAlpha() > 0) {
            return;
        }
        if (isPlay) {
            img_play.animate().alpha(0.0f).start();
            if (isVrVideo == -1) {
                vp_video.play();
            } else if (playerFragment != null) {
                playerFragment.play();
            }
        } else {
            img_play.animate().alpha(1f).start();
            if (isVrVideo == -1) {
                vp_video.pause();
            } else if (playerFragment != null) {
                playerFragment.pause();
            }
        }
    }

    public void playVideo(String videoPath) {
        if (null == vp_video) {
            return;
        }
        if (isVrVideo == -1) {
            // The path is set before the empty check so that the error overlay refers to the
            // current path.
            vp_video.setPath(videoPath);
        }
        if (TextUtils.isEmpty(videoPath)) {
            onPlayerErrorLayout(vp_video);
            return;
        }
        // Hides the overlay first; the network branch below may fade it back in.
        ll_videoExtra.animate().alpha(0).start();
        img_play.animate().alpha(0f).start();

        if (!isContinuePlayWidthNet) {
            int networkType = NetUtils.getNetworkType(this);
            // For these two network types, playback stops and the continue prompt is shown until
            // the user confirms or the receiver resumes playback.
            if (networkType == 3 || networkType == 2) {
                img_play.animate().alpha(0f).start();
                ll_videoExtra.animate().alpha(1).start();
                rtv_VideoContinue.setText(R.string.news_video_play_continue);
                rtv_messageTitle.setText("");
                Utils.setVisibilityIfChanged(rtv_message, View.VISIBLE);
                rtv_message.setText(R.string.video_net_warning);
                vp_video.stop();
                return;
            }
        }

        if (isVrVideo == -1) {
            vp_video.play(videoPath);
            // Resumes from the stored position for this path when one exists (not -1).
            long duration = VideoPlayerViewManager.getInstance().getSavedProgress(videoPath);
            if (duration != -1 && vp_video.getPlayer() != null) {
                vp_video.getPlayer().seekTo(duration);
            }
        } else {
            // The VR fragment already has its path from its arguments, so it only needs play().
            if (playerFragment != null) {
                playerFragment.play();
            }
        }
    }

    @Override
    protected boolean useNewStyle() {
        return false;
    }

    @Override
    public void onPageStart() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the regular player is released here; the VR fragment is released by the back button
        // or by its own lifecycle.
        if (vp_video != null) {
            vp_video.release();
        }
    }

    public void onPlayerErrorLayout(VideoPlayerView playerView) {
        // Reuses the continue overlay as an error screen with a retry label; the continue button's
        // handler then retries playback.
        rtv_messageTitle.setText(R.string.news_commnuityVideo_playError);
        Utils.setVisibilityIfChanged(rtv_message, View.GONE);
        rtv_VideoContinue.setText(R.string.news_video_play_tryAgain);
        ll_videoExtra.animate().alpha(1f).start();
        if (playerView != null) {
            Utils.setVisibilityIfChanged(playerView.getCiv_play(), View.GONE);
        }
        img_play.animate().alpha(0f).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing shows the play icon (alpha 1), so a later vr_layout tap treats the video as
        // paused.
        playPause(false);
        unregisterReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pauses any other audio playback so that it does not play over the video.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pauseAndUpdateFloat();
        }
        registerReceiver();
        // The counter grows on every resume, so playPause(true) runs only from the second resume
        // onward, and it still does nothing while the overlay is visible.
        isFirstOnResume++;
        if (isFirstOnResume > 1) {
            playPause(true);
        }
    }

    public void registerReceiver() {
        // Unregistering first prevents a second registration of the same receiver when onResume
        // runs again.
        unregisterReceiver();
        registerReceiver(videoBroadcastReceiver.setActive(true), CommunityVideoFragmentPresenter.getIntentFilter());
    }

    public void unregisterReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered; the catch lets this be called from registerReceiver and onPause regardless
        // of the current state.
        try {
            if (videoBroadcastReceiver != null)
                unregisterReceiver(videoBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * With true, hides the overlay and resumes whichever player is active; with false, shows the
     * same continue prompt as playVideo's network check and stops playback.
     */
    public void videoWifiCome(boolean isWifi) {
        if (newsBean == null) {
            return;
        }
        if (isWifi) {
            if (img_play != null) {
                img_play.animate().alpha(0f).start();
            }
            if (ll_videoExtra != null) {
                ll_videoExtra.animate().alpha(0).start();
            }
            if (isVrVideo == -1) {
                vp_video.play();
            } else {
                if (playerFragment != null) {
                    playerFragment.play();
                }
            }
        } else {
            if (img_play != null) {
                img_play.animate().alpha(0f).start();
            }
            if (ll_videoExtra != null) {
                ll_videoExtra.animate().alpha(1).start();
            }
            rtv_VideoContinue.setText(R.string.news_video_play_continue);
            rtv_messageTitle.setText("");
            Utils.setVisibilityIfChanged(rtv_message, View.VISIBLE);
            rtv_message.setText(R.string.video_net_warning);
            if (isVrVideo == -1) {
                // The regular player is stopped rather than paused, matching playVideo's network
                // branch.
                vp_video.stop();
            } else {
                if (playerFragment != null) {
                    playerFragment.stopPlayback();
                }
            }
        }
    }

}
