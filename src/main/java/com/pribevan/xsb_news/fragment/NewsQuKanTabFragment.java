/*
 * Shows one channel screen that plays either a live video stream (type 1, through the embedded
 * video view) or a live audio stream (type 2, through the shared AudioPlayer instance), with a
 * tabbed pager of child pages built from the channel response. loadData sends the channel-info
 * request, and getDaysSuccess uses the result to set up the pager, the comment bar and playback.
 * Choosing a program goes through getItemProgramDetail, which fetches a playable URL. The video
 * state listener and the audio player callbacks pause each other, and the video listener also
 * drives a timer that reports a finished task once enough play time has been counted. initView
 * must read the arguments before it calls loadData, and onDestroyView removes the audio callback
 * it registered.
 */
package com.pribevan.xsb_news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torvavel.news.listen.AbsPlayerCallbacks;
import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.AudioPlayerCompat;
import cn.torvavel.news.listen.IPlayer;
import cn.torvavel.news.listen.IPlayerBean;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.material.tabs.TabLayout;
import com.pribevan.application.NewsApplication;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.INewsFragment;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.activity.NewsQuKanChannelActivity;
import com.pribevan.xsb_news.adapter.QukanPagerAdapter;
import com.pribevan.xsb_news.bean.NewsQuKanDetail;
import com.pribevan.xsb_news.bean.NewsQuKanProgram;
import com.pribevan.xsb_news.bean.NewsQuKanProgramDetail;
import com.pribevan.xsb_news.bean.QuKanDayBean;
import com.pribevan.xsb_news.bean.QuKanUrl_Group;
import com.pribevan.xsb_news.listener.ParentFragmentListener;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.request.GetQuKanDoTaskRequest;
import com.pribevan.xsb_news.response.NewsQuKanProgramDetailResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse;
import com.pribevan.xsb_news.response.NewsQuKanResponse;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Uses hasLoad and getNewsFragment() from the base tab fragment; the int field type, read from the
 * arguments, switches every mode-specific branch between video (1) and audio (2).
 */
public class NewsQuKanTabFragment extends NewsTabFragment {
    /**
     * Request codes for the login jump and the comment dialog; onActivityResult acts itself only
     * on LOGIN_FOR_COMMENT and REQUEST_FOR_COMMENT, and every other result only reaches the parent
     * listener.
     */
    public static final int LOGIN_FOR_COMMENT = 12345;
    public static final int LOGIN_FOR_REPLY_COMMENT = 12346;
    public static final int REQUEST_FOR_COMMENT = 123456;
    public static final int REQUEST_FOR_REPLY_COMMENT = 1234567;
    /**
     * Key that getTask_id looks up first in the host activity's intent and then in this fragment's
     * arguments.
     */
    public static final String taskIdKey = "taskId";
    /**
     * Stream group from the last channel response that had an HLS URL; the big audio button does
     * nothing while it is null, and getProgramSuccess checks it before redrawing the cover.
     */
    QuKanUrl_Group quKanUrl_group;
    /**
     * Program marked as playing in the channel page through updateChannelItem; in audio mode it is
     * cleared when the player releases.
     */
    NewsQuKanProgram currentPlay;
    @BindView(R2.id.video_view)
    VideoPlayerView videoView;
    @BindView(R2.id.fl_videoCover)
    ViewGroup fl_videoCover;
    @BindView(R2.id.fl_controlView_voice)
    View fl_controlView_voice;
    @BindView(R2.id.img_voice_button)
    ImageView img_voice_button;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.comment_tv)
    RoundTextView commentTv;
    @BindView(R2.id.tabParent)
    ViewGroup tabParent;
    /**
     * Set from h5Info.comment_flag == 1 in getDaysSuccess; it also decides whether the tab strip
     * is visible.
     */
    private boolean showComment = false;//是否可以评论
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    String forumId;
    /**
     * Stays 0 until initView reads args_type, so mode checks made before that match neither
     * branch.
     */
    int type;
    /**
     * Channel id sent as "id" with every comment dialog; filled in getDaysSuccess.
     */
    private String liveId;
    ImageView exo_play;
    ImageView exo_pause;
    ImageView exo_replay;
    TextView exo_position;
    TextView exo_duration;
    VideoTimeBar exo_progress;
    View exo_speed;
    View img_full;
    View civ_noVoice;
    private ParentFragmentListener parentFragmentListener;
    /**
     * Kept so that the same object can later be removed from the shared AudioPlayer, in initView
     * on a rebuilt view and in onDestroyView.
     */
    IPlayer.PlayerCallbacks playerCallbacks;
    OnItemClickListener<NewsQuKanProgram> onProgramItemClickListener;
    QuKanDayBean currentChooseDayBean;
    /**
     * Cover URL saved in getDaysSuccess and drawn later by getProgramSuccess.
     */
    String coverImg;
    /**
     * Shared by the audio play, pause and big play buttons. The big button acts only once a stream
     * group has arrived, and it stamps the task id and duration on that group before handing it to
     * the player.
     */
    public View.OnClickListener voicePlayButtonListener = v -> {
        int i = v.getId();
        if (i == R.id.exo_play) {
            AudioPlayer.getInstance().playAndUpdateFloat();
        } else if (i == R.id.exo_pause) {
            AudioPlayer.getInstance().pauseAndUpdateFloat();
        } else if (i == R.id.img_voice_button && quKanUrl_group != null) {
            img_voice_button.setVisibility(View.GONE);
            initVoiceLive(true);

            if (quKanUrl_group != null) {
                quKanUrl_group.taskId = getTask_id();
                quKanUrl_group.taskDuration = this.taskDuration;
            }

            AudioPlayerCompat.playBean(quKanUrl_group, System.currentTimeMillis());
        }
    };

    /**
     * Only stores the arguments: initView reads args_id and args_type and loads at once only when
     * loadData is true, otherwise loading waits for a later loadData call such as the reload
     * button.
     */
    public static NewsQuKanTabFragment getInstance(String forumId, int type, boolean loadData) {
        Bundle bundle = new Bundle();
        bundle.putString("args_id", forumId);
        bundle.putInt("args_type", type);
        bundle.putBoolean("loadData", loadData);
        NewsQuKanTabFragment newsList_fragment = new NewsQuKanTabFragment();
        newsList_fragment.setArguments(bundle);
        return newsList_fragment;
    }

    @Override
    public void initView(View root, NewsFragmentPresenter newsFragmentPresenter) {
        // The audio control bar is looked up by id inside fl_controlView_voice. Play starts
        // visible while pause and replay are hidden, until the player state is known.
        exo_play = fl_controlView_voice.findViewById(R.id.exo_play);
        exo_replay = fl_controlView_voice.findViewById(R.id.exo_replay);
        exo_replay.setVisibility(View.GONE);
        exo_pause = fl_controlView_voice.findViewById(R.id.exo_pause);
        exo_play.setOnClickListener(voicePlayButtonListener);
        exo_pause.setOnClickListener(voicePlayButtonListener);
        exo_play.setVisibility(View.VISIBLE);
        exo_pause.setVisibility(View.GONE);
        exo_position = fl_controlView_voice.findViewById(R.id.exo_position);
        exo_duration = fl_controlView_voice.findViewById(R.id.exo_duration);
        // The speed, mute and fullscreen controls are not used on the audio bar.
        Utils.setVisibilityIfChanged(fl_controlView_voice.findViewById(R.id.exo_speed), View.GONE);
        Utils.setVisibilityIfChanged(fl_controlView_voice.findViewById(R.id.civ_noVoice), View.GONE);
        Utils.setVisibilityIfChanged(fl_controlView_voice.findViewById(R.id.img_full), View.GONE);
        exo_progress = fl_controlView_voice.findViewById(R.id.exo_progress);
        img_voice_button.setOnClickListener(voicePlayButtonListener);
        ClickTracker.setComment_long_word(commentTv);
        // The comment bar ignores clicks while commenting is off. Logged-out users are sent to
        // login with LOGIN_FOR_COMMENT, and onActivityResult opens the dialog after a successful
        // login.
        commentTv.setOnClickListener(v1 -> {
            if (!showComment) {
                return;
            }
            if (!XSBCoreApplication.getInstance().isLogin()) {
                JumpUtils.activityJump(NewsQuKanTabFragment.this, R.string.loginregister_login_path, LOGIN_FOR_COMMENT);
            } else {
                showCommentDialog(null, null, false);
            }
        });
        Fragment parentFragment = getParentFragment();
        int width = DensityUtil.getScreenWidth(getMyContext());
        // Cover height follows width at 202:359 in integer math, e.g. a 1080 px wide screen gives
        // 1080*202/359 = 607 px.
        fl_videoCover.getLayoutParams().height = width * 202 / 359;
        fl_videoCover.getLayoutParams().width = width;
        fl_videoCover.setLayoutParams(fl_videoCover.getLayoutParams());
        videoView.isDetachedFromWindow(false);
        videoView.initSpeed();
        videoView.setOnRenderedFirstFrame(false);
        videoView.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {

            @Override
            public void onRenderedFirstFrame(VideoPlayerView playView) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException e, VideoPlayerView playView) {
                LogUtils.logDebugLong("onPlayerError, e = " + e.getLocalizedMessage());
            }

            @Override
            public void onPlayStateChange(int playState, VideoPlayerView playView) {
                LogUtils.logDebugLong("onPlayStateChange, state = " + playState);
                // Starting the video pauses any playing audio so only one stream is heard; the
                // audio callback below does the same in reverse.
                if (playState == VideoPlayerView.STATE_PLAY && AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAndUpdateFloat();
                }
                // In this class a positive task duration starts the timer only from here; every
                // other state sets pauseTask, so the timer keeps ticking but stops counting.
                if (playState == VideoPlayerView.STATE_PLAY) {
                    pauseTask = false;
                    startCountdown();
                } else {
                    pauseTask = true;
                }
            }
        });
        videoView.setControlClickListener(new VideoPlayerView.OnControlClickListener() {
            @Override
            public boolean onControlClick(ImageView btnFullScreen, int type) {
                // Fullscreen works by moving the video view itself. If it is still inside the
                // cover frame it moves to the window's decor view and the activity turns
                // landscape; otherwise it goes back to index 0 of the frame in portrait. So index
                // >= 0 means fullscreen is being entered.
                if (type == VideoPlayerView.CLICK_FULL_SCREEN && getActivity() != null) {
                    Activity activity = getActivity();
                    ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
                    int index = fl_videoCover.indexOfChild(videoView);
                    if (index >= 0) {
                        fl_videoCover.removeView(videoView);
                        contentView.addView(videoView);
                    } else {
                        contentView.removeView(videoView);
                        fl_videoCover.addView(videoView, 0);
                    }
                    View playerControlView = videoView.getPlayerControlView();
                    if (null != playerControlView) {
                        ImageView img_indiaFull = videoView.getImg_full();
                        ImageView img_overlayFull = videoView.getImg_overlayFull();
                        // The overlay icon may be absent; both icons show the small-screen image
                        // while in fullscreen and the fullscreen image otherwise.
                        if (img_overlayFull != null) {
                            img_overlayFull.setImageResource(index >= 0 ? R.mipmap.newsdetailspage_video_icon_smallscreen : R.mipmap.newsdetailspage_video_icon_fullscreen);
                        }
                        img_indiaFull.setImageResource(index >= 0 ? R.mipmap.newsdetailspage_video_icon_smallscreen : R.mipmap.newsdetailspage_video_icon_fullscreen);
                        videoView.initSpeedWidthAndText(index >= 0);
                        playerControlView.requestLayout();
                    }
                    StatusBarUtils.bottomUIMenuVisibility(activity, index >= 0);
                    if (index >= 0) {
                        StatusBarUtils.convertActivityFromTranslucent(activity);
                    }
                    activity.setRequestedOrientation(index >= 0 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                }
                return false;
            }
        });
        // Finds the hosting news fragment one or two levels up; if neither ancestor matches,
        // newsFragment is not assigned here.
        if (parentFragment instanceof NewsFragment) {
            newsFragment = ((INewsFragment) parentFragment);
        } else if (parentFragment != null && parentFragment.getParentFragment() instanceof INewsFragment) {
            newsFragment = ((INewsFragment) parentFragment.getParentFragment());
        }
        // Clears hasLoad first because loadData returns early once that flag is set.
        loadingView.setReloadListener(v -> {
            hasLoad = false;
            loadData(LoadType.LOAD);
            return true;
        });

        //创建视图的时候才加载数据
        Bundle arguments = getArguments();
        // forumId and type must be set before the visibility choices and the loadData call below,
        // which all depend on them.
        if (arguments != null) {
            forumId = arguments.getString("args_id");
            type = arguments.getInt("args_type");
        }
        // Audio mode shows the audio bar and hides the video's play icon; any other type does the
        // reverse.
        Utils.setVisibilityIfChanged(fl_controlView_voice, type == 2 ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(videoView.getCiv_play(), type == 2 ? View.GONE : View.VISIBLE);
        boolean loadData = arguments != null && arguments.getBoolean("loadData");
        if (loadData) {
            loadData(LoadType.LOAD);
        }
        // Drops the callback from an earlier view of this fragment before registering a new one,
        // so the shared player does not drive stale views.
        if (playerCallbacks != null) {
            AudioPlayer.getInstance().removeCallback(playerCallbacks);
        }
        // If audio is already playing, the bar copies its state. The stream is shown as live when
        // the current bean is a stream group or a program with play_state 2, which hides the times
        // and the seek bar.
        if(type==2) {
            if (AudioPlayer.getInstance().isPlaying()) {
                exo_play.setVisibility(View.GONE);
                exo_pause.setVisibility(View.VISIBLE);
                IPlayerBean bean = AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex());
                exo_duration.setText("00:00");
                exo_position.setText("00:00");
                initVoiceLive(bean instanceof QuKanUrl_Group || (bean instanceof NewsQuKanProgramDetail && (((NewsQuKanProgramDetail) bean).play_state == 2)));
                setVoiceTime(AudioPlayer.getInstance().getCurrentPosition(), AudioPlayer.getInstance().getDuration());
            } else {
                exo_play.setVisibility(View.VISIBLE);
                exo_pause.setVisibility(View.GONE);
            }
        }
        // Playing hides play and shows pause, and pauses the video. In audio mode it also rebuilds
        // currentPlay from the current program bean so the channel list can mark it. Stopping
        // restores the play button.
        AudioPlayer.getInstance().addCallback(playerCallbacks = new AbsPlayerCallbacks() {
            @Override
            public void onPlayState(boolean isPlaying) {
                if (!isPlaying) {
                    exo_play.setVisibility(View.VISIBLE);
                    exo_pause.setVisibility(View.GONE);
                } else {
                    exo_play.setVisibility(View.GONE);
                    exo_pause.setVisibility(View.VISIBLE);
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                    }
                    IPlayerBean bean = AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex());
                    if (bean instanceof NewsQuKanProgramDetail && type == 2) {
                        NewsQuKanProgramDetail detail = (NewsQuKanProgramDetail) bean;
                        currentPlay = new NewsQuKanProgram();
                        currentPlay.id = detail.getId();
                        currentPlay.name = detail.getList_title();
                        currentPlay.type = detail.getType();
                        updateChannelItem();
                    }
                }
            }

            @Override
            public void onProgress(long position, long duration) {
                setVoiceTime(position, duration);
            }

            // Release resets the buttons, and in audio mode it also clears the marked program.
            @Override
            public void onPlayerRelease() {
                exo_play.setVisibility(View.VISIBLE);
                exo_pause.setVisibility(View.GONE);
                if(type == 2) {
                    currentPlay = null;
                    updateChannelItem();
                }
            }
        });
        // Only the end of a drag matters: it seeks the audio player and resumes it, then sets the
        // pause button at once instead of waiting for onPlayState.
        exo_progress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                AudioPlayer.getInstance().seekTo(position);
                AudioPlayer.getInstance().playAndUpdateFloat();
                exo_play.setVisibility(View.GONE);
                exo_pause.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing until getDaysSuccess has installed a QukanPagerAdapter, or while its channel
     * page doesn't exist.
     */
    private void updateChannelItem() {
        if (viewPager.getAdapter() instanceof QukanPagerAdapter) {
            NewsQkChannelFragment fragment = ((QukanPagerAdapter) viewPager.getAdapter()).getChannelFragment();
            if (fragment != null) {
                fragment.updateChannelItem(currentPlay);
            }
        }
    }

    /**
     * An empty forumId shows the no-data error and sends no request. hasLoad is set before the
     * request, so after a failure it stays true and only the reload listener, which clears it, can
     * retry. getDaysFail is bound to failures of request code 0.
     */
    @Override
    public void loadData(LoadType type) {
        if (TextUtils.isEmpty(forumId)) {
            Utils.showLoadingErrorWithMessage(loadingView, "暂无数据", 1004);
            return;
        }
        if (hasLoad)
            return;
        hasLoad = true;
        // The nav title is set only for a full LOAD, not for other load types.
        if (getNewsFragment() != null && type == LoadType.LOAD) {
            getNewsFragment().initNavTitle(NewsQuKanTabFragment.this);
        }
        if (type == LoadType.LOAD) {
            loadingView.startLoading();
        }
        LogUtils.logCallback("---------loadData-------->" + type + "--->" + this.type);
        CreateTaskFactory.createTask(this, NewsApplication.getApi().getQuKanChannelInfo(forumId), 0);
    }

    /**
     * Refreshes every time; it neither checks nor changes hasLoad.
     */
    @Override
    public void notifyFragmentFlash() {
        loadingView.startLoading();
        CreateTaskFactory.createTask(this, NewsApplication.getApi().getQuKanChannelInfo(forumId), 0);
    }

    /**
     * Also called directly by getDaysSuccess with the no-data message and code 1004 when the
     * response has no calendar.
     */
    @MvpNetResult(netRequestCode = 0, isSuccess = false)
    public void getDaysFail(String msg, int code) {
        ToastUtils.showTopToast(getActivity(), msg);
        Utils.showLoadingErrorWithMessage(loadingView, msg, code);
        if (getNewsFragment() != null) {
            getNewsFragment().closeSmartRefreshLayout(0);
        }
    }

    @MvpNetResult
    public void getDaysSuccess(NewsQuKanResponse response) {
        if (getNewsFragment() != null) {
            getNewsFragment().closeSmartRefreshLayout(0);
        }
        // A null response or an empty calendar is handled like a failed request.
        if (response == null || response.detail == null || response.detail.calendar == null || response.detail.calendar.size() == 0) {
            getDaysFail("暂无数据", 1004);
            return;
        }
        loadingView.stopLoading();
        if (getActivity() instanceof NewsQuKanChannelActivity) {
            ((NewsQuKanChannelActivity) getActivity()).setTitle(response.detail.name);
        }

        liveId = response.detail.live_id;
        NewsQuKanDetail.Info info = response.detail.h5Info;
        if (info != null) {
            // Without h5Info, showComment keeps its previous value.
            showComment = info.comment_flag == 1;
        }
        commentTv.setVisibility(showComment ? View.VISIBLE : View.GONE);
        // A new adapter on every success rebuilds the child pages. Each tab then gets the
        // adapter's custom view, and null tabs are skipped.
        QukanPagerAdapter adapter = new QukanPagerAdapter(getChildFragmentManager(), response.detail, forumId);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabParent.setVisibility(showComment ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt == null)
                continue;
            tabAt.setCustomView(adapter.getTabView(i, getActivity()));
        }
        //电视类型
        QuKanUrl_Group url_group = response.detail.url_group;
        // Playback is set up only when the stream group has an HLS URL; otherwise quKanUrl_group,
        // taskDuration and the timer are left as they were.
        if (url_group != null && !TextUtils.isEmpty(url_group.hls_url)) {
            // The inline comment below marks 1 as Wi-Fi. On other networks autoplay happens only
            // when consumeNetworkSwitch() returns false.
            int mobileType = NetUtils.getNetworkType(getMyContext());
            if (type == 1) {
                // Task duration is in seconds: tvSeconds here and radioSeconds in audio mode. The
                // timer compares it times 1000 against counted milliseconds.
                taskDuration = response.detail.tvSeconds;
                String screenshot = response.detail.screenshot;
                // Falls back to capture when there is no screenshot.
                if (TextUtils.isEmpty(screenshot)) {
                    screenshot = response.detail.capture;
                }
                coverImg = screenshot;
                GlideApp.with(videoView.getCiv_cover()).load(screenshot).placeholder(R.mipmap.news_qukan_tv_cover_default)
                        .error(R.mipmap.news_qukan_tv_cover_default).optionalCenterCrop().into(videoView.getCiv_cover());
                videoView.initSpeed();
                videoView.setIsLive(true);
                videoView.showSpeed(View.GONE);
                videoView.setPath(response.detail.url_group.hls_url);
                if (mobileType == 1 || !NetUtils.consumeNetworkSwitch()) {//wifi直接播放
                    videoView.play(response.detail.url_group.hls_url);
                }
            } else if (type == 2) {
                taskDuration = response.detail.radioSeconds;
                // Fills the stream group with the channel name, mode and channel id so the player
                // bean carries them.
                response.detail.url_group.setList_title(response.detail.name);
                response.detail.url_group.setType(type);
                response.detail.url_group.setChannel_id(forumId);
                coverImg = response.detail.capture;
                IPlayerBean bean = AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex());
                if (mobileType == 1 || !NetUtils.consumeNetworkSwitch()) {
                    initVoiceLive(true);
                    // Starts audio only when no bean is loaded or a different URL is loaded, so
                    // reopening the same channel doesn't restart the stream.
                    if (bean == null || !TextUtils.equals(bean.getAudio_url(), url_group.getAudio_url())) {
                        url_group.taskId = getTask_id();
                        url_group.taskDuration = taskDuration;
                        AudioPlayerCompat.playBean(url_group, System.currentTimeMillis());
                    }
                } else if (bean == null || !AudioPlayer.getInstance().isPlaying()) {
                    fl_controlView_voice.setVisibility(View.GONE);
                    Utils.setVisibilityIfChanged(img_voice_button, View.VISIBLE);
                }
            }
            quKanUrl_group = url_group;
            // Only zero or negative durations reach startCountdown here: negative returns at once
            // and zero reports the task immediately. In video mode a positive duration waits for
            // the play callback.
            if (taskDuration <= 0) {
                startCountdown();
            }
        }
    }

    /**
     * Moves the pager from page 1 back to page 0; called after a comment is posted.
     */
    private void showCommentFragment() {
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * The reply flag picks TYPE_KEY 7 or 6 and the request code. pID is stored under userName. The
     * result comes back through onActivityResult.
     */
    public void showCommentDialog(String pID, String parent_id, boolean is_reply) {
        Bundle bundle = new Bundle();
        if (is_reply) {
            bundle.putString("userName", pID);
            bundle.putString("parent_id", parent_id);
        }
        bundle.putString("id", liveId);
        bundle.putInt("TYPE_KEY", is_reply ? 7 : 6);
        NewsDetailPresenter.showNewsReplyNewsDetailDialog(this, bundle, is_reply ? REQUEST_FOR_REPLY_COMMENT : REQUEST_FOR_COMMENT, is_reply);
    }

    /**
     * Requests the play URL with request code 10 and passes item along, so the callbacks receive
     * it as currentProgram or program.
     */
    public void getItemProgramDetail(NewsQuKanProgram item) {
        if (item == null) return;
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = true, netRequestCode = 10)
            public void success(NewsQuKanProgramDetailResponse response, NewsQuKanProgram currentProgram) {
                // Plays only when play_state is not 3 and a URL exists. play_state 3 gives the
                // "not started yet" toast even if a URL exists. No detail, or no URL with another
                // state, gives the "taken down" toast.
                if (response != null && response.detail != null && (response.detail.play_state == 3 || !TextUtils.isEmpty(response.detail.url))) {
                    if (response.detail.play_state != 3 && !TextUtils.isEmpty(response.detail.url)) {
                        img_voice_button.setVisibility(View.GONE);
                        response.detail.setChannel_id(forumId);
                        response.detail.setId(currentProgram.id);
                        response.detail.setTitle(currentProgram.name);
                        response.detail.setType(type);
                        if (type == 1) {
                            videoView.initSpeed();
                            // play_state 2 plays as live with speed hidden; any other playable
                            // state shows the speed control.
                            videoView.setIsLive(response.detail.play_state == 2);
                            videoView.showSpeed(response.detail.play_state == 2 ? View.GONE : View.VISIBLE);
                            videoView.play(response.detail.url);
                        } else if (type == 2) {
                            if (response.detail != null) {
                                response.detail.taskId = getTask_id();
                                response.detail.taskDuration = taskDuration;
                            }
                            AudioPlayerCompat.playBean(response.detail, System.currentTimeMillis());
                            exo_duration.setText("00:00");
                            exo_position.setText("00:00");
                            initVoiceLive(response.detail.play_state == 2);
                            setVoiceTime(AudioPlayer.getInstance().getCurrentPosition(), AudioPlayer.getInstance().getDuration());
                        }
                        // currentPlay changes only after playback was actually started.
                        NewsQuKanTabFragment.this.currentPlay = currentProgram;
                        updateChannelItem();
                    } else {
                        ToastUtils.showToast(NewsQuKanTabFragment.this.getContext(), "节目还没开始");
                    }
                } else {
                    ToastUtils.showToast(NewsQuKanTabFragment.this.getContext(), "节目已下架");
                }
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 10)
            public void fail(String msg, int code, NewsQuKanProgram program) {
                ToastUtils.showTopToast(NewsQuKanTabFragment.this.getMyContext(), msg);
            }
        }, item, NewsApplication.getApi().getQuKanPlayUrl(item.id), 10);
    }

    /**
     * Only redraws the cover: always in audio mode, and in video mode only while no stream group
     * has been received. The placeholder depends on the mode.
     */
    @MvpNetResult(netRequestCode = 1)
    public void getProgramSuccess(NewsQuKanProgramResponse response, LoadType type) {
        ImageView civ_cover = videoView.getCiv_cover();
        if (this.type == 2 || (civ_cover != null && quKanUrl_group == null)) {
            civ_cover.setScaleType(ImageView.ScaleType.FIT_XY);
            int errorId = R.mipmap.news_qukan_tv_cover_default;
            if (this.type == 2) {
                errorId = R.mipmap.news_qukan_diantai_cover_default;
            }
            GlideApp.with(civ_cover).load(coverImg).placeholder(errorId).error(errorId).optionalCenterCrop().into(civ_cover);
        }
    }

    /**
     * Task timer state: pauseTask stops counting without stopping the timer, countdownDuration
     * holds counted milliseconds, hasFinishTask blocks a second report, and taskDuration is in
     * seconds, with -1 meaning no task.
     */
    private Timer mTimer;
    private boolean pauseTask = false;//任务暂停
    private int countdownDuration = 0;
    private boolean hasFinishTask = false;
    private long taskDuration = -1;

    /**
     * The intent extra wins over the argument; the result is null when there is no activity or
     * neither source has the key.
     */
    public String getTask_id() {
        if (getActivity() == null) {
            return null;
        }
        String taskId = JumpUtils.getString(taskIdKey, getActivity().getIntent());
        if (taskId == null && getArguments() != null) {
            taskId = getArguments().getString(taskIdKey);
        }
        return taskId;
    }

    /**
     * Replaces any running timer but keeps countdownDuration, so time from earlier play sessions
     * adds up. Example: taskDuration 60 finishes after 2000 unpaused ticks of 30 ms, which is
     * 60000 ms.
     */
    private void startCountdown() {
        if (taskDuration < 0) {
            return;
        }
        if (hasFinishTask) {
            return;
        }
        if (taskDuration == 0) {
            finishTask();
            return;
        }
        cancelCountDown();
        mTimer = new Timer();
        // counts played milliseconds in 30 ms steps while not paused
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!pauseTask) {
                    countdownDuration = (countdownDuration + 30);
                }
                // Checked on every tick, paused or not, so the report fires on the first tick
                // after the target is reached.
                if (countdownDuration >= taskDuration * 1000) {
                    finishTask();
                    cancelCountDown();
                }
            }
        }, 0, 30);
    }

    private void cancelCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Setting taskDuration to -1 makes later startCountdown calls return at once. The request
     * sends the task id and the mode as a string, and its result is ignored.
     */
    private void finishTask() {
        taskDuration = -1;
        CreateTaskFactory.createTask(new NetCallBack() {}, NewsApplication.getApi().doThirdPartyTask(new GetQuKanDoTaskRequest(getTask_id(), String.valueOf(type))), 0);
        hasFinishTask = true;
    }

    /**
     * Live streams hide the time labels and the seek bar; the bar itself is always shown.
     */
    public void initVoiceLive(boolean isLive) {
        fl_controlView_voice.setVisibility(View.VISIBLE);
        exo_duration.setVisibility(isLive ? View.GONE : View.VISIBLE);
        exo_progress.setVisibility(isLive ? View.GONE : View.VISIBLE);
        exo_position.setVisibility(isLive ? View.GONE : View.VISIBLE);
    }

    /**
     * Milliseconds are turned into whole seconds for the labels, e.g. 125400 ms is formatted from
     * 125. Negative progress or a non-positive duration leaves the matching label unchanged, but
     * the seek bar always gets both values.
     */
    public void setVoiceTime(long playProgress, long duration) {
        if (playProgress >= 0) {
            exo_position.setText(NewsCommonUtils.getStringForTime(playProgress / 1000));
        }
        if (duration > 0) {
            exo_duration.setText(NewsCommonUtils.getStringForTime(duration / 1000));
        }
        exo_progress.setDuration(duration);
        exo_progress.setPosition(playProgress);
    }

    /**
     * In video mode, a tab becoming visible after loading pauses a video that is playing.
     */
    @Override
    public void onCreateAnalytics(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onCreateAnalytics(isVisibleToUser, isFirstVisible);
        if (isVisibleToUser && type == 1) {
            if (videoView != null && hasLoad && videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * Unhooks from the shared player and stops the task timer so neither calls into this view
     * after it is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playerCallbacks != null) {
            AudioPlayer.getInstance().removeCallback(playerCallbacks);
        }
        cancelCountDown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (parentFragmentListener != null) {
            parentFragmentListener.parentHiddenChange(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (type == 1) {
            videoView.pause();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (parentFragmentListener != null) {
            parentFragmentListener.parentOnActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOGIN_FOR_COMMENT) {
                showCommentDialog(null,null,false);
            }else if(requestCode == REQUEST_FOR_COMMENT){//评价
                showCommentFragment();
            }
        }
    }

    /**
     * Receives hidden-state changes and activity results forwarded from this fragment.
     */
    public void setParentFragmentListener(ParentFragmentListener parentFragmentListener) {
        this.parentFragmentListener = parentFragmentListener;
    }
}
