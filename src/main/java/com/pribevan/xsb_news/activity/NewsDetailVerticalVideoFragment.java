/*
 * Runs one page of a vertical video feed: it takes a NewsBean from its arguments, plays the video
 * either in the embedded VideoPlayerView or, for VR sources, in a child PlayerFragment, and loads
 * the full article to fill the title, share, comment and like controls. The tab callbacks
 * onTabResume and onTabPause, together with setUserVisibleHint, start or pause playback, send play
 * events and close read-time intervals measured from startReadTime. initView must run first: it
 * reads the arguments, picks the player kind through getIsVrVideo, builds the detail request and
 * prepares the native player in preLoad without starting it. Login and comment screens report back
 * through onActivityResult using the request codes that onClick passes out.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.TimeBar;
import com.lorvivan.base.utils.EventBusUtils;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.utovr.player.UVMediaPlayer;
import com.pribevan.application.NewsApplication;
import com.pribevan.commone.api.Api;
import com.pribevan.community.VideoManager;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.PlayerControlView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.widget.VrVideoExtraLayout;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.broadcast.VerticalVideoBroadcastReceiver;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailVideoReadRequest;
import com.pribevan.xsb_news.request.ReadTimeRequest;
import com.pribevan.xsb_news.request.VideoReadTimeRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;
import com.pribevan.xsb_vr.PlayerFragment;
import com.pribevan.xsb_vr.VRPlayerEventListener;
import com.selrovel.core.common.glide.GlideApp;

/**
 * 描    述: 新闻详情 -纵屏
 *
 */
public class NewsDetailVerticalVideoFragment extends BaseFragment<NewsDetailPresenter> {

    /**
     * Full-area tap target; initView gives it a listener that toggles play or pause on whichever
     * player isVrVideo selects.
     */
    @BindView(R2.id.vr_layout)
    VrVideoExtraLayout vr_layout;//用于播放点击事件
    @BindView(R2.id.img_thumb)
    ImageView img_thumb;
    /**
     * Native player used whenever isVrVideo is -1; preLoad sets it up without starting playback,
     * and playVideo or playPause start it later.
     */
    @BindView(R2.id.vp_video)
    VideoPlayerView vp_video;
    @BindView(R2.id.img_play)
    ImageView img_play;
    @BindView(R2.id.civ_share)
    ImgTextLayout civ_share;

    @BindView(R2.id.itl_comment)
    ImgTextLayout itl_comment;
    @BindView(R2.id.itl_bottom_zan)
    ImgTextLayout itl_bottom_zan;
    @BindView(R2.id.lv_loading)
    LoadingView lv_loading;

    @BindView(R2.id.itlVideoBottomComment)
    ImgTextLayout itlVideoBottomComment;
    @BindView(R2.id.itlVideoBottomZan)
    ImgTextLayout itlVideoBottomZan;
    @BindView(R2.id.civVideoBottomShare)
    ImgTextLayout civVideoBottomShare;
    @BindView(R2.id.ll_zanPingLunShare)
    View ll_zanPingLunShare;
    @BindView(R2.id.rtvVideoComment)
    RoundTextView rtvVideoComment;
    @BindView(R2.id.newsVideoBottom)
    View newsVideoBottom;
    @BindView(R2.id.ll_videoTextContent)
    View ll_videoTextContent;
    @BindView(R2.id.tv_Time)
    TextView tv_Time;
    @BindView(R2.id.ll_videoExtra)
    View ll_videoExtra;
    @BindView(R2.id.rtv_detail)
    TextView rtv_detail;
    @BindView(R2.id.rtv_message)
    TextView rtv_message;
    /**
     * Button on the overlay ll_videoExtra; its text is either the continue-on-mobile-data prompt
     * set by playVideo or the retry text set by onPlayerErrorLayout, and onClick tells the two
     * apart through isVideoError.
     */
    @BindView(R2.id.rtv_VideoContinue)
    TextView rtv_VideoContinue;
    @BindView(R2.id.rtv_messageTitle)
    TextView rtv_messageTitle;
    @BindView(R2.id.fullscreen_btn)
    View fullscreen_btn;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    /**
     * Container that receives the child PlayerFragment added by playVr for VR videos.
     */
    @BindView(R2.id.fl_VrVideo)
    FrameLayout fl_VrVideo;
    @BindView(R2.id.fl_Video)
    FrameLayout fl_Video;

    //VR相关
    VideoTimeBar vr_bottom_progress;

    /**
     * Read from the fragment arguments by getNewsBean; most methods need it and lazily reload it
     * when it is still null.
     */
    public NewsBean newsBean;
    /**
     * -1- 普通视频, 0- m3u8 vr 视频, 1- mp4 vr 视频
     */
    public int isVrVideo = -1;
    /**
     * Server copy of the article, filled only by getNewsDetailSuccess; while it is null, sharing
     * and liking fall back to the copy built by getNewsDetail, and play reports are deferred
     * through reportPlayAfterLoad.
     */
    NewsDetailBean article;
    /**
     * Parent pager fragment, taken in initView; its isContinuePlayWidthNet flag is shared state
     * that lets playVideo skip the mobile-data prompt.
     */
    NewsDetailVerticalVideoViewPagerFragment fragment;
    /**
     * Share payload rebuilt both by getNewsDetail and by getNewsDetailSuccess, so the server
     * article's values replace the list values once they arrive.
     */
    UMengToolsInit.ShareBean shareBean;

    /**
     * Built once in initView from the bean's forumId and channel_id; its id is also passed to
     * every like request.
     */
    GetNewsDetailRequest mRequest;
    public Analytics analytics;
    PlayerFragment playerFragment;

    /**
     * 视频底部区域样式 (2-显示视频底部评论栏，其他-显示点赞评论分享区域)
     */
    int isShowVideoBottomComment = 1;
    /**
     * Taken from the parent's arguments in initView; it changes the progress-line margin in
     * preLoad and the time-bar style for videos of 31 seconds or more.
     */
    private boolean isMainActivity;
    /**
     * Ensures the countdown view is added to fl_Video at most once per fragment.
     */
    private boolean hasAddReadCountdown = false;
    /**
     * Shared with upLoadReadTime's delayed task; onPause clears every pending callback on it.
     */
    private Handler handler = new Handler();

    /**
     * Classifies by the URI path only, so a query string is ignored: "/v/clip.m3u8?t=5" has path
     * "/v/clip.m3u8" and gives 0, "clip.MP4" gives 1, while mixed case such as "clip.Mp4" or any
     * other extension stays -1.
     */
    public static int getIsVrVideo(String path) {
        Uri uri = Uri.parse(path);
        int isVrVideo = -1;
        String videoPath = uri.getPath();
        if (!TextUtils.isEmpty(videoPath)) {
            if (videoPath.endsWith("m3u8") || videoPath.endsWith("M3U8")) {
                isVrVideo = 0;
            } else if (videoPath.endsWith("mp4") || videoPath.endsWith("MP4")) {
                isVrVideo = 1;
            }
        }
        return isVrVideo;
    }

    /**
     * Puts a custom toast view onto the window's decor view instead of using the system toast, so
     * it can hold a button that opens the detail page scrolled to comments.
     */
    private void showSuccess(String msg) {
        if (getActivity() == null) return;

        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        ViewGroup toastSuccessView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_comment_success_toast, decorView, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toastSuccessView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        // Converts 68 dp to pixels for the current screen density, which keeps the toast above the
        // bottom bar.
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68, getResources().getDisplayMetrics());
        RoundTextView rtvToastMsg = toastSuccessView.findViewById(R.id.rtv_toast_msg);
        rtvToastMsg.setText(msg);
        toastSuccessView.findViewById(R.id.rtv_check).setOnClickListener(view -> {
            toDetail(1);
            decorView.removeView(toastSuccessView);// 主动点击 去掉toast
        });
        decorView.addView(toastSuccessView);
        // Removes the view after 3000 ms, but only while the activity is still alive; a tap on the
        // check button removes it earlier.
        toastSuccessView.postDelayed(() -> {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                decorView.removeView(toastSuccessView);
            }
        }, 3000);
    }

    /**
     * The countdown starts in play and stops in onPause, onTabPause and setUserVisibleHint; a
     * default time of zero or below means no view is added at all.
     */
    private void tryAddReadCountdown() {
        if (hasAddReadCountdown) return;
        int defaultReadCountdownTime = NewsCommonUtils.getDefaultReadCountdownTime(0);
        if (defaultReadCountdownTime <= 0) return;
        NewsReadCountdownView readCountdownView = new NewsReadCountdownView(getContext());
        readCountdownView.setCountdownTime(defaultReadCountdownTime);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        // 状态栏高度 + 顶部间距
        int topPadding = StatusBarUtils.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 42);
        // Clears the status bar plus 42 dp so the view sits below the top edge area; for example,
        // a 24 dp bar at density 2 gives 48 + 84 = 132 px.
        layoutParams.topMargin = topPadding;
        layoutParams.rightMargin = DensityUtil.dip2px(getContext(), 5);
        fl_Video.addView(readCountdownView, layoutParams);
        mReadCountdownView = readCountdownView;
        hasAddReadCountdown = true;
    }

    /**
     * Uses the first list picture as the thumbnail; placeholder and error are both black, so a
     * missing picture leaves a black frame.
     */
    public void disPlayThumb() {
        if (newsBean == null) return;
        Utils.setVisibilityIfChanged(img_thumb, View.VISIBLE);
        String url = Utils.isEmpty(newsBean.list_pics) ? null : newsBean.list_pics.get(0);
        GlideApp.with(this).load(url)
                .placeholder(R.color.black)
                .error(R.color.black)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(img_thumb);
    }

    /**
     * Returns the page index stored in the arguments under "PosNewsBeanKey", or -1 when it is
     * absent.
     */
    public int getCurrentPosition() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("PosNewsBeanKey")) {
            return bundle.getInt("PosNewsBeanKey");
        }
        return -1;

    }

    public void getNewsBean() {
        Bundle arguments;
        if ((arguments = getArguments()) != null) {
            // The class loader has to be set before unparcelling, otherwise the Bundle cannot
            // rebuild the NewsBean class.
            arguments.setClassLoader(NewsBean.class.getClassLoader());
            newsBean = arguments.getParcelable("NewsBeanKey");
        }
    }

    /**
     * Builds a new NewsDetailBean from the list bean's fields each time it is called and, as a
     * side effect, replaces shareBean; returns null when newsBean is null.
     */
    public NewsDetailBean getNewsDetail() {
        NewsDetailBean newsDetailBean = null;
        if (newsBean != null) {
            newsDetailBean = new NewsDetailBean();
            newsDetailBean.forumId = newsBean.forumId;
            newsDetailBean.url = newsBean.url;
            newsDetailBean.like_count = newsBean.like_count;
            newsDetailBean.share_url = newsBean.share_url;
            newsDetailBean.summary = newsBean.summary;
            newsDetailBean.doc_title = newsBean.doc_title;
            newsDetailBean.comment_count = newsBean.comment_count;
            newsDetailBean.mlf_id = newsBean.mlf_id;
            newsDetailBean.channel_id = newsBean.channel_id;
            newsDetailBean.channel_name = newsBean.channel_name;
            newsDetailBean.list_pics = newsBean.list_pics;
            Pair<Boolean, String> shareCoverUrl = newsDetailBean.getShareCoverUrl();
            // Falls back to the article url when share_url is empty; the cover pair's first flag
            // switches the share type to 2.
            shareBean = new UMengToolsInit.ShareBean(newsDetailBean.doc_title, TextUtils.isEmpty(newsDetailBean.share_url) ? newsDetailBean.url : newsDetailBean.share_url, shareCoverUrl.second, newsDetailBean.getShare_desc());
            if (shareCoverUrl.first) {
                shareBean.type = 2;
            }
        }
        return newsDetailBean;
    }

    /**
     * Clears isLoadData so a later loadNewsDetail call can try again, then leaves error display on
     * the loading view to the presenter.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getNewsDetailFail(String msg, int code) {
        isLoadData = false;
        NewsDetailPresenter.getNewsDetailFail(null, lv_loading, code, msg, newsBean.forumId, this, true);
    }

    /**
     * 更新底部评论、点赞、分享视图
     */
    @MvpNetResult(netRequestCode = 1)
    public void getNewsDetailSuccess(NewsDetailResponse response) {
        // Clears the loading flag before anything else so that both outcomes free loadNewsDetail
        // for another request; a null response or article is shown as a 404 on the loading view.
        isLoadData = false;
        if (response != null && response.article != null) {
            if (lv_loading != null) {
                lv_loading.stopLoading();
            }
            article = response.article;

            if (article != null) {
                // Sends the page-entry event to both analytics channels once the article is known.
                AnalyticsProxy.postEvent("comeIn", article.forumId, article.mlf_id, article.url, null, null);
                KafkaProperties kafkaProperties = new KafkaProperties();
                kafkaProperties.setContentId(article.forumId);
                kafkaProperties.setChannelId(article.channel_id);
                XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.COMEIN.getValue(), kafkaProperties));
                // Seeds the local like state from the server, which decides whether the like
                // branches count a new like.
                liked = article.liked;
                //评论区域
                Utils.setVisibilityIfChanged(isShowVideoBottomComment == 2 ? civVideoBottomShare : civ_share, article.support_share ? View.VISIBLE : View.GONE);
                // 展示标题
                tv_title.setText(article.doc_title);
                //构造 示例分享对象
                Pair<Boolean, String> shareCoverUrl = article.getShareCoverUrl();
                // Rebuilds the share payload from the server article, overriding the one that
                // getNewsDetail made from the list bean.
                shareBean = new UMengToolsInit.ShareBean(article.doc_title, TextUtils.isEmpty(article.share_url) ? article.url : article.share_url, shareCoverUrl.second, article.getShare_desc());
                if (shareCoverUrl.first) {
                    shareBean.type = 2;
                }

                // Sends the play event that onTabResume held back because the article had not
                // loaded yet, then clears the flag so it goes out only once.
                if (reportPlayAfterLoad) {
                    KafkaProperties kafkaPropertiesVideo = new KafkaProperties();
                    kafkaPropertiesVideo.setContentId(article.forumId);
                    kafkaPropertiesVideo.setChannelId(article.channel_id);
                    kafkaPropertiesVideo.setUrl(article.video_url);
                    XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PLAYVIDEO.getValue(), kafkaPropertiesVideo));
                    AnalyticsProxy.postEvent("playVideo", article.forumId, article.mlf_id, article.video_url, null, null);
                    reportPlayAfterLoad = false;
                }
            }

            //底部评论区域
            NewsDetailPresenter.initBottomLayout(null, isShowVideoBottomComment == 2 ? itlVideoBottomComment : itl_comment, isShowVideoBottomComment == 2 ? itlVideoBottomZan : itl_bottom_zan, null, null,
                    isShowVideoBottomComment == 2 ? rtvVideoComment : null, article, false);
            // Shows exactly one of the two bottom layouts: newsVideoBottom when the style is 2,
            // ll_zanPingLunShare otherwise.
            Utils.setVisibilityIfChanged(newsVideoBottom, isShowVideoBottomComment == 2 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(ll_zanPingLunShare, isShowVideoBottomComment == 2 ? View.GONE : View.VISIBLE);
        } else {
            Utils.showLoadingError(lv_loading, 404);
        }

    }

    //是否正在加载数据
    boolean isLoadData = false;

    /**
     * Runs when playback starts or the first frame renders, fading out the thumbnail, play icon
     * and overlay.
     */
    public void hideOther() {
        Utils.setVisibilityIfChanged(img_thumb, View.GONE);
        img_play.animate().alpha(0).start();
        ll_videoExtra.animate().alpha(0).start();
    }

    /**
     * Used for both the native bar and the VR bar; scrub start, move and stop map to statuses 0, 1
     * and 2 of onTimeBarMove, and the seek on stop is issued here only for the VR player.
     */
    public void initBottomProgress(VideoTimeBar exo_bottom_progress) {
        if (exo_bottom_progress != null) {
            exo_bottom_progress.setEnabled(true);
            exo_bottom_progress.setClickable(true);
            if (newsBean != null && newsBean.video_duration > 0) {
                // video_duration is multiplied by 1000 to get milliseconds, the unit
                // initBottomProgressHeight compares against.
                initBottomProgressHeight(exo_bottom_progress, newsBean.video_duration * 1000);
            }
            exo_bottom_progress.addListener(new TimeBar.OnScrubListener() {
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
                    if (playerFragment != null) {
                        playerFragment.seekTo(position);
                    }
                    onTimeBarMove(2, position);
                }
            });

        }
    }

    /**
     * Durations under 31000 ms get the fixed style; for example 30 s gives 30000 and the first
     * branch, while 31 s gives 31000 and a style that depends on isMainActivity. A duration of
     * zero or less changes nothing.
     */
    public void initBottomProgressHeight(VideoTimeBar exo_bottom_progress, long duration) {
        if (duration > 0) {
            if (duration < 31000) {
                VideoManager.initBottomTimeBar(exo_bottom_progress, true, getResources(), true);
            } else {
                VideoManager.initBottomTimeBar(exo_bottom_progress, !isMainActivity, getResources(), false);
            }
        }
    }

    /**
     * One handler covers both bottom layouts; the share, comment and like buttons each exist in
     * two versions, and the pairs are treated alike.
     */
    @OnClick(value = {R2.id.civ_share, R2.id.rtv_detail, R2.id.itl_comment, R2.id.rtv_VideoContinue, R2.id.itl_bottom_zan, R2.id.itlVideoBottomZan, R2.id.civVideoBottomShare, R2.id.itlVideoBottomComment, R2.id.rtvVideoComment})
    public void onClick(View v) {
        if (v.getId() == R.id.civ_share || v.getId() == R.id.civVideoBottomShare) {//分享
            //构造分享对象
            NewsDetailBean shareArticle = article == null ? getNewsDetail() : article;
            shareDialog = ShareUtils.showShareDialogWithOptions(getActivity(),shareBean,shareArticle,null,null,article==null?null:ShareUtils.createReportClickListener(this,article.forumId,3),article!=null? XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, ShareDialog.SHARE_REPORT_TITLE):null);
        } else if (v.getId() == R.id.rtv_detail) {//详情
            toDetail(0);
        } else if (v.getId() == R.id.itlVideoBottomComment) {//底部评论区域
            toDetail(1);
        } else if (v.getId() == R.id.itl_comment) {//底部评论区域
            toDetail(1);
        } else if (v.getId() == R.id.rtvVideoComment) {//圆点评论 去参与评论
            // Sends a signed-out user to login with code 3001; onActivityResult clicks this view
            // again once login succeeds.
            if (!Utils.checkLoginFragment(this, 3001)) return;
            // Request code 60012 comes back through onActivityResult, where a result of -1 shows
            // the comment-success toast.
            NewsDetailPresenter.jump(null, this, article, v.getId(), 60012);
        } else if (v.getId() == R.id.itl_bottom_zan || v.getId() == R.id.itlVideoBottomZan) {//点赞
            // Liking needs the loaded article and a signed-in user; code 10090 makes
            // onActivityResult repeat this like after login.
            if (article == null || !Utils.checkLoginFragment(this, 10090)) return;
            NewsDetailPresenter.newsZan(article==null?getNewsDetail():article,this, mRequest.id, liked);
            // Only a first like changes local state: it sets liked, adds one to like_count and
            // redraws the count, so for example 12 becomes 13; a second tap only sends the request
            // with liked already true.
            if (!liked) {
                NewsDetailBean localArticle = article==null?getNewsDetail():article;
                liked = true;
                localArticle.liked = true;
                ++localArticle.like_count;
                NewsDetailPresenter.setZanNum(isShowVideoBottomComment == 2 ? itlVideoBottomZan : itl_bottom_zan, liked, localArticle.like_count);
                if (article != null) {
                    Analytics.createPageBuilder(getContext(), "A0021", "新闻详情页", false)
                            .setEventName("点击点赞")
                            .setObjectID(article.mlf_id)
                            .setSelfObjectID(article.forumId)
                            .setClassifyID(article.channel_id)
                            .setClassifyName(article.channel_name)
                            .setObjectName(article.doc_title)
                            .setUrl(article.url)
                            .setObjectType("C01")
                            .build().send();
                    AnalyticsProxy.postEvent("praise", article.forumId, article.mlf_id, article.url, null, null);
                    KafkaProperties kafkaProperties = new KafkaProperties();
                    kafkaProperties.setContentId(article.forumId);
                    kafkaProperties.setChannelId(article.channel_id);
                    XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), kafkaProperties));
                }
            }
        } else if (v.getId() == R.id.rtv_VideoContinue) {//视频播放错误 重新播放按钮
            // When there was no error, the overlay was the mobile-data prompt, so the parent's
            // flag is set to let playVideo skip that check from now on.
            if (!isVideoError) {//不是视频播放错误 直接允许播放
                fragment.isContinuePlayWidthNet = true;
            }
            // Must be cleared before playVideo runs, because playVideo returns at once while
            // isVideoError is true.
            isVideoError = false;//播放错误处理完毕

            if (isVrVideo == -1) {// 原生 视频播放
                // Replays only when the overlay is fully shown, which means a prompt or error is
                // actually on screen.
                if (ll_videoExtra.getAlpha() == 1.0f) {
                    playVideo(newsBean.video_url);
                }
            } else if (playerFragment != null) {
                if (ll_videoExtra.getAlpha() == 1.0f) {
                    playerFragment.retryPlayback();
                }
            }
            ll_videoExtra.animate().alpha(0).start();
        }
    }

    /**
     * isPause keeps playVideo from starting playback while the tab is paused; isPlaying is a
     * snapshot taken in onTabPause; isVideoError is set by player errors and blocks playVideo.
     */
    boolean isPause;
    boolean isPlaying;
    boolean isVideoError;

    /**
     * Ignores calls while a request is already out; the request result arrives in the two
     * MvpNetResult handlers above.
     */
    public void loadNewsDetail() {
        if (isLoadData) return;
        isLoadData = true;
        presenter.getNewsDetail(this, mRequest, false);
    }

    /**
     * Releases the VR player before removing its fragment; commitAllowingStateLoss lets the
     * removal go through even after the host state has been saved.
     */
    public void onReleaseVr() {
        if (playerFragment != null) {
            playerFragment.releaseMediaPlayer();
            if (playerFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
            }
        }
    }

    public void initCurrentView() {
        if (article != null) {
            tv_title.setText(article.doc_title);
        }
    }

    boolean reportPlayAfterLoad = false;

    /**
     * Starts the read countdown, reloads newsBean if needed and sends playback to the native or VR
     * path according to isVrVideo.
     */
    public void play() {
        if (mReadCountdownView != null) {
            mReadCountdownView.startCountdown();
        }
        if (newsBean == null) {
            getNewsBean();
        }
        if (newsBean == null) return;
        LogUtils.logCallback("--------play---->" + newsBean.list_title);
        if (isVrVideo == -1) {
            playVideo(newsBean.video_url);
        } else {
            playVr();
        }
    }

    /**
     * Start of the current read interval in milliseconds; 0 means no interval is open and
     * upLoadReadTime then sends nothing.
     */
    long startReadTime = System.currentTimeMillis();

    @Override
    public void onResume() {
        super.onResume();
        // Each resume opens a new read interval.
        startReadTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Cancels every pending handler task, including the delayed video-read task queued by
            // upLoadReadTime.
            handler.removeCallbacksAndMessages(null);
        }
        if (newsBean != null) {
            upLoadReadTime();
            if (mReadCountdownView != null) {
                mReadCountdownView.stopCountdown();
            }
        }
    }

    /**
     * Pauses playback, then records whether the player is still playing; playPause returns early
     * while the overlay is visible, so the snapshot can be true and onTabResume then skips
     * autoplay.
     */
    @Override
    public void onTabPause() {
        super.onTabPause();
        isPause = true;
        playPause(false);
        isPlaying = isPlaying();
        upLoadReadTime();
        if (mReadCountdownView != null) {
            mReadCountdownView.stopCountdown();
        }
    }

    /**
     * Starts a new read interval, loads the article if needed and reports a play event now, or
     * defers it through reportPlayAfterLoad until the article arrives.
     */
    @Override
    public void onTabResume() {
        startReadTime = System.currentTimeMillis();
        super.onTabResume();
        if (article == null) {
            if (newsBean == null) {
                getNewsBean();
            }
            loadNewsDetail();
        }
        if (article != null) {
            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(article.forumId);
            kafkaProperties.setChannelId(article.channel_id);
            kafkaProperties.setUrl(article.video_url);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PLAYVIDEO.getValue(), kafkaProperties));
            AnalyticsProxy.postEvent("playVideo", article.forumId, article.mlf_id, article.video_url, null, null);
        } else {
            reportPlayAfterLoad = true;
        }

        isPause = false;

        // A player that stayed playing through the pause is left alone.
        if (isPlaying) {//播放状态下 不自动播放
            return;
        }

        // With no player created yet, play builds one; otherwise the existing player resumes.
        if (vp_video.getPlayer() == null) {
            play();
        } else {
            playPause(true);
        }
        // Setting startReadTime to 0 makes upLoadReadTime skip its interval report, so this call
        // can only queue the one-time video-read task; the timer then restarts.
        startReadTime = 0;
        upLoadReadTime();
        startReadTime = System.currentTimeMillis();
    }

    /**
     * Switches the overlay to the play-error form with a retry button; the argument is null on the
     * VR path, where there is no inner play button to hide.
     */
    public void onPlayerErrorLayout(VideoPlayerView exo_bottom_progress) {
        rtv_messageTitle.setText(R.string.news_commnuityVideo_playError);
        Utils.setVisibilityIfChanged(rtv_message, View.GONE);
        rtv_VideoContinue.setText(R.string.news_video_play_tryAgain);
        ll_videoExtra.animate().alpha(1).start();
        if (exo_bottom_progress != null) {
            Utils.setVisibilityIfChanged(exo_bottom_progress.getCiv_play(), View.GONE);
        }
        img_play.animate().alpha(0).start();
    }


    /**
     * Replaces any previous VR player with a new PlayerFragment for the same URL; KEY_VIDEO_TYPE
     * passes the 0 or 1 from getIsVrVideo, and the built-in controller is turned off so this
     * fragment's own bar is used.
     */
    public void playVr() {
        onReleaseVr();
        img_play.animate().alpha(0).start();
        //生成PlayerFragment
        playerFragment = PlayerFragment.newInstance();
        Bundle args = new Bundle();
        args.putString(PlayerFragment.KEY_VIDEO_PATH, newsBean.video_url);
        args.putInt(PlayerFragment.KEY_VIDEO_TYPE, isVrVideo);
        args.putBoolean(PlayerFragment.KEY_SHOW_CONTROLLER, false);
        playerFragment.setArguments(args);
        //添加VRPlayerEventListener用于eventListener处理
        playerFragment.setEventListener(new VRPlayerEventListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public boolean canPlayWithNetwork(UVMediaPlayer player) {
                // Allows playback when the fragment is detached, since there is then no activity
                // to check the network with.
                if (getActivity() == null) {
                    return true;
                }
                return NetUtils.isNetworkAvailable(getActivity());
            }

            @Override
            public void updateProgress(long currentPosition) {
                // Reads duration, buffer and position from playerFragment instead of the argument,
                // keeping the bar in step with the player's own values.
                vr_bottom_progress.setDuration(playerFragment.getDuration());
                vr_bottom_progress.setBufferedPosition(playerFragment.getBufferedPosition());
                vr_bottom_progress.setPosition(playerFragment.getCurrentPosition());
            }

            @Override
            public void onPlayerEvent(Exception e, int i, int i1, int i2, int i3, int type, UVMediaPlayer uvMediaPlayer) {
                // Event type 1 is handled as a play error and shows the retry overlay.
                if (type == 1) {//视频播放错误
                    onPlayerErrorLayout(null);
                }
                if (type == 0 && i1 == 4) {
                    //播放器播放进入已播放状态
                    img_play.animate().alpha(0).start();
                }
            }
        });
        // The bar exists only once the child view is created, so it is looked up and wired here
        // rather than right after the transaction.
        playerFragment.setViewCreateListener(new PlayerFragment.OnViewCrateListener() {
            @Override
            public void onViewCreated(View rootView) {
                vr_bottom_progress = rootView.findViewById(R.id.vr_bottom_time_bar);
                initBottomProgress(vr_bottom_progress);
            }
        });
        getChildFragmentManager().beginTransaction().add(R.id.fl_VrVideo, playerFragment).commitAllowingStateLoss();
    }

    /**
     * Starts native playback unless an error is pending; the path is set on the view before the
     * empty check, so an empty path leaves the view holding it while the error overlay shows.
     */
    public void playVideo(String path) {
        if (vp_video == null || isVideoError//视频错误 停留
                ) {
            return;
        }
        vp_video.setPath(path);
        if (TextUtils.isEmpty(path)) {
            onPlayerErrorLayout(vp_video);
            return;
        }
        // Unless the parent already allows mobile data, network types 3 and 2 stop playback and
        // show the continue prompt whenever NetUtils.consumeNetworkSwitch returns true.
        if (!fragment.isContinuePlayWidthNet) {
            int networkType = NetUtils.getNetworkType(getActivity());
            if (networkType == 3 || networkType == 2) {//流量播放
                if (NetUtils.consumeNetworkSwitch()) {//移动网络 先提示
                    img_play.animate().alpha(0).start();
                    ll_videoExtra.animate().alpha(1).start();
                    rtv_VideoContinue.setText(R.string.news_video_play_continue);
                    rtv_messageTitle.setText("");
                    Utils.setVisibilityIfChanged(rtv_message, View.VISIBLE);
                    rtv_message.setText(R.string.video_net_warning);
                    vp_video.stop();
                    return;
                }
            }
        }
        // While the tab is paused, the path is set but playback does not start.
        if (!isPause) {
            vp_video.play(path);
        }
        // Resumes from the position saved by the progress listener in preLoad; -1 means nothing is
        // saved, and the seek needs a player to exist.
        long currentPosition = VideoPlayerViewManager.getInstance().getSavedProgress(path);
        if (currentPosition != -1 && vp_video.getPlayer() != null) {
            vp_video.getPlayer().seekTo(currentPosition);
        }
    }

    /**
     * Prepares the native player without starting it, so the first frame can be ready before the
     * page becomes visible; VR videos get no setup here.
     */
    public void preLoad() {
        LogUtils.logCallback("-------------preLoad---preLoad------->");
        if (newsBean == null) {
            getNewsBean();
        }
        if (newsBean == null) return;
        Utils.setVisibilityIfChanged(img_thumb, View.GONE);
        img_play.animate().alpha(0).start();
        vp_video.getCiv_play().animate().alpha(0).start();
        if (isVrVideo == -1) {
            if (isMainActivity) {
                vp_video.setLineProgressMarginBottom(getResources().getDimensionPixelOffset(R.dimen.DIMEN_15DP));
            }
            vp_video.setTitle(newsBean.list_title);
            vp_video.setLoop(true);
            // The full-screen button shows only for landscape videos: 1920 by 1080 shows it, while
            // 720 by 1280 or a square video hides it.
            Utils.setVisibilityIfChanged(fullscreen_btn, newsBean.video_width > newsBean.video_height ? View.VISIBLE : View.GONE);
            View viewById = vp_video.findViewById(R.id.exo_overlay);
            if (viewById != null) {
                // A tap on the overlay toggles playback only in full-screen mode; otherwise
                // vr_layout handles taps.
                viewById.setOnClickListener(v -> {
                    if (vp_video.isFullScreen()) {
                        playPause(!vp_video.isPlaying());
                    }
                });
            }
            vp_video.isShowFl_lineProgress(true);
            vp_video.setBottomControlHeight(getResources().getDimensionPixelOffset(R.dimen.DIMEN_30DP));
            vp_video.setNeverShowControl(true);
            vp_video.setShowVoiceButton(false);//不显示音量控制按钮
            vp_video.getPlayerControlView().setBottomProgressEnable(true);
            initBottomProgress(vp_video.getExo_bottom_progress());
            vp_video.initializePlayerNoPlay(newsBean.video_url);
            vp_video.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
                @Override
                public void onPlayStateChange(int state, VideoPlayerView videoPlayerView) {
                    if (state == VideoPlayerView.STATE_PLAY) {
                        hideOther();
                    }
                    // The current-item lookup runs only for a page with a known position and no
                    // pending error.
                    int currentPosition = getCurrentPosition();
                    if (!isVideoError && currentPosition != -1) {
                        fragment.vvp_video.getCurrentItem();
                    }
                    // Any state other than 1 clears the error flag, so a player that recovers can
                    // be started again by playVideo.
                    if (state != 1) {
                        isVideoError = false;//状态重置
                    }

                    // At the end the play icon comes back, and with continuous play switched on an
                    // event is posted so that other code can move on to the next video.
                    if (state == VideoPlayerView.STATE_END) {
                        img_play.animate().alpha(1).start();
                        // 播放结束 开关开启时发送播放结束事件
                        if (SettingConfigUtils.isVerticalVideoContinuousPlay()) {
                            EventBusUtils.INSTANCE.get("VERTICA_VIDEO_PLAY_END").post(true);
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException e, VideoPlayerView videoPlayerView) {
                    // Errors are ignored while the player still reports playing.
                    if (videoPlayerView.isPlaying()) {
                        return;
                    }
                    isVideoError = true;
                    onPlayerErrorLayout(videoPlayerView);
                    e.printStackTrace();
                }

                @Override
                public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {
                    hideOther();
                    isVideoError = false;//状态重置
                }
            }).setOnUpDateProgressListener(new PlayerControlView.onUpDateProgressListener() {
                @Override
                public void upDateProgress(VideoPlayerView videoPlayerView, long position, long duration) {
                    // Updates where both position and duration are 0 come before the duration is
                    // known and are skipped.
                    if (position == duration && position == 0) {
                        return;
                    }
                    // A finished video loses its saved entry so it starts from the beginning next
                    // time; for example, 45000 of 60000 is stored, while 60000 of 60000 is
                    // removed.
                    if (position >= duration) {
                        VideoPlayerViewManager.getInstance().getProgressMap().remove(videoPlayerView.getPath());//移除记录
                    } else {
                        VideoPlayerViewManager.getInstance().getProgressMap().put(videoPlayerView.getPath(), position);//保存记录
                    }
                }

                @Override
                public void onScrubStop(VideoPlayerView videoPlayerView, long position) {
                    if (videoPlayerView != null && !videoPlayerView.isPlaying()) {
                        videoPlayerView.play();
                    }
                }
            });
        }
    }


    /**
     * Becoming visible builds a new page-stay analytics object, and becoming hidden sends the old
     * one and drops it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (newsBean == null) {
            getNewsBean();
        }
        onCreateAnalytics(!isVisibleToUser);
        // A page that has not loaded its article starts a read interval and loads it; if the
        // presenter does not exist yet, a single retry runs 200 ms later.
        if (isVisibleToUser && article == null) {
            startReadTime = System.currentTimeMillis();
            if (presenter == null) {
                new Handler().postDelayed(() -> {
                    if (presenter != null) {
                        loadNewsDetail();
                    }
                }, 200);
            } else {
                loadNewsDetail();
            }
        } else {
            upLoadReadTime();
            if (mReadCountdownView != null) {
                mReadCountdownView.stopCountdown();
            }
        }
    }

    /**
     * isScrollToComment is 0 to open the article and 1 to open it scrolled to comments; the target
     * page is chosen from newsBean.url.
     */
    public void toDetail(int isScrollToComment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("news_bean", newsBean);
        bundle.putInt("isScrollToComment_Key", isScrollToComment);
        JumpUtils.activityJump(this, newsBean.url, bundle);
    }


    /**
     * true sends the pending page-stay record and clears it; false builds a new one from
     * getNewsDetail, which also replaces shareBean.
     */
    public void onCreateAnalytics(boolean onlyData) {
        if (onlyData) {
            if (analytics != null) {
                analytics.sendLegacy();
            }
            analytics = null;
        } else {
            NewsBean neWsBean = getNewsDetail();
            if (neWsBean != null) {
                analytics = Analytics.createPageBuilder(getContext(), "APS0010", "新闻详情页", true)
                        .setEventName("页面停留时长")
                        .setObjectID(neWsBean.mlf_id)
                        .setSelfObjectID(neWsBean.forumId)
                        .setClassifyID(neWsBean.channel_id)
                        .setClassifyName(neWsBean.channel_name)
                        .setObjectName(neWsBean.doc_title)
                        .setUrl(neWsBean.url)
                        .setObjectType("C01")
                        .build();
            }
        }
    }

    /**
     * Sends the leave event only when the article was loaded, then releases the player.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (article != null) {
            AnalyticsProxy.postEvent("leave", article.forumId, article.mlf_id, article.url, null, null);
            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(article.forumId);
            kafkaProperties.setChannelId(article.channel_id);
            XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.LEAVE.getValue(), kafkaProperties));
        }
        NewsApplication.reset();
        onRelease(false);
    }

    /**
     * Asks whichever player isVrVideo selects; a VR page with no player fragment yet counts as not
     * playing.
     */
    public boolean isPlaying() {
        if (isVrVideo == -1) {
            return vp_video.isPlaying();
        } else if (playerFragment != null) {
            return playerFragment.isPlaying();
        }
        return false;
    }

    /**
     * Releases the managed player for this URL, then pauses the native view or releases the VR
     * fragment.
     */
    public void onRelease(boolean isCheckVisible) {
        if (newsBean != null) {
            VideoPlayerViewManager.getInstance().releasePlayer(newsBean.video_url);
        }
        if (isVrVideo == -1) {
            if (vp_video != null) {
                vp_video.pause();
            }
        } else {
            onReleaseVr();
        }
    }

    VerticalVideoBroadcastReceiver videoBroadcastReceiver;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logCallback("-------NewsDetailVerticalVideoFragment---onViewCreated---->"+(getArguments()!=null&&getArguments().getBoolean("FirstPosNewsBeanKey",false)));
    }

    //播放暂停
    public void playPause(boolean isPlay) {
        // While the overlay is visible, neither play nor pause is allowed, so the prompt or error
        // cannot be skipped.
        if (ll_videoExtra.getAlpha() > 0) {//提示 继续播放
            return;
        }
        // Refreshes the full-screen button, using the same width-greater-than-height rule as
        // preLoad.
        fullscreen_btn.setVisibility(newsBean.video_width > newsBean.video_height ? View.VISIBLE : View.GONE);
        findViewById(R.id.fullscreen_btn).setVisibility(newsBean.video_width <= newsBean.video_height ? View.GONE : View.VISIBLE);
        // The play icon hides when playback starts and shows when it pauses, on either player.
        if (isPlay) {
            if (isVrVideo == -1) {
                img_play.animate().alpha(0).start();
                vp_video.play();
            } else if (playerFragment != null) {
                img_play.animate().alpha(0).start();
                playerFragment.play();
            }
        } else {
            if (isVrVideo == -1) {
                vp_video.pause();
                img_play.animate().alpha(1).start();
            } else if (playerFragment != null) {
                img_play.animate().alpha(1).start();
                playerFragment.pause();
            }

        }
    }

    /**
     * Status 0 is scrub start, 1 is move and 2 is stop; every status updates the time text, start
     * hides the title text and action row and shows the time, and stop restores them.
     */
    public void onTimeBarMove(int status, long position) {
        String startTimeText;
        String endTimeText;
        // The VR path formats both times from numbers; the native path reads the position text
        // from the view, and it uses the duration view's text until the player reports a positive
        // duration.
        if (playerFragment != null) {
            startTimeText = com.pribevan.xsb_vr.Utils.formatTime(position);
            endTimeText = com.pribevan.xsb_vr.Utils.formatTime(playerFragment.getDuration());
        } else {
            startTimeText = vp_video.getPositionView().getText().toString();
            if (vp_video.getPlayer() == null || vp_video.getPlayer().getDuration() <= 0) {
                endTimeText = vp_video.getDurationView().getText().toString();
            } else {
                endTimeText = com.pribevan.xsb_vr.Utils.formatTime(vp_video.getPlayer().getDuration());
            }
        }
        VideoManager.setMoveTimeText(tv_Time, startTimeText, endTimeText);
        if (status == 0) {
            if (ll_videoTextContent.getAlpha() > 0f) {
                ll_videoTextContent.animate().alpha(0).start();
            }
            if (ll_zanPingLunShare.getAlpha() > 0f) {
                ll_zanPingLunShare.animate().alpha(0).start();
            }
            if (tv_Time.getAlpha() == 0f) {
                tv_Time.animate().alpha(1).start();
            }
        } else if (status == 2) {
            ll_videoTextContent.animate().alpha(1).start();
            ll_zanPingLunShare.animate().alpha(1).start();
            tv_Time.animate().alpha(0).start();
        }
    }

    /**
     * Holds the last share dialog so permission results can reach it while it is showing.
     */
    ShareDialog shareDialog;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(shareDialog!=null&&shareDialog.isShowing()){
            shareDialog.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    //是否需要上传 阅读时长
    private boolean hasUploadReadTime = false;

    /**
     * Reports the time since startReadTime, then zeroes it so the same interval is not sent twice;
     * the video-read task is queued only once per fragment, for a signed-in viewer (it is done as
     * the account; a signed-out viewer has none).
     */
    public void upLoadReadTime() {
        // read_time is in milliseconds for reportReadTime and is divided by 1000 for the video
        // report; for example 95400 ms is sent as 95 s after integer division.
        if (newsBean != null && startReadTime != 0) {
            long read_time = System.currentTimeMillis() - startReadTime;
            ReadTimeRequest request = new ReadTimeRequest(newsBean.forumId, read_time);
            CreateTaskFactory.createTask(XSBCoreApplication.getInstance(), NewsApplication.getApi().reportReadTime(request), 100);
            // Integer.parseInt throws when forumId is not a number; the exception is logged and
            // the read-time reset below still happens.
            try {
                ((Api) CreateTaskFactory.createService(Api.class)).pushVideoReadTime(new VideoReadTimeRequest(Integer.parseInt(newsBean.forumId), read_time / 1000, newsBean.channel_id)).exe();
            } catch (Exception e) {
                LogUtils.logErrorLong(e.getMessage());
            }
            startReadTime = 0;
        }
        if (newsBean != null && !hasUploadReadTime && XSBCoreApplication.getInstance().isLogin()) {
            hasUploadReadTime = true;
            // The task runs 5000 ms later as the current account and session; onPause cancels it
            // if it has not yet run.
            handler.postDelayed(() -> {
                NewsDetailVideoReadRequest request = new NewsDetailVideoReadRequest(((Account) XSBCoreApplication.getInstance().getAccount()).id, XSBCoreApplication.getInstance().getTENANT_ID(), "44", "1", newsBean.forumId, XSBCoreApplication.getInstance().getSessionId().id, MyDeviceInfo.getDeviceId());
                BaseTask<RT<CommunityVideoListResponse>> task = ((Api) CreateTaskFactory.createService(Api.class)).syncDoTask(request);
                task.setCallback(new ApiCallback<RT<CommunityVideoListResponse>>() {
                    @Override
                    public void onSuccess(RT<CommunityVideoListResponse> data) {
                        // Only the first entry of notify_list supplies the experience and points
                        // shown in the toast.
                        if (data.data.notify_list.size() > 0) {
                            if (getMyContext() != null) {
                                ToastUtils.createWhiteToastView(getMyContext(),"完成看视频","经验+"+data.data.notify_list.get(0).experience+" 积分+"+data.data.notify_list.get(0).integral);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                });
                task.exe();
            }, 5000);
        }
    }

    //activity对话框回执
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10090 && XSBCoreApplication.getInstance().isLogin()) {
            NewsDetailPresenter.newsZan(article==null?getNewsDetail():article,this, mRequest.id, liked);
            if (!liked) {
                NewsDetailBean localArticle = article==null?getNewsDetail():article;
                liked = true;
                localArticle.liked = true;
                ++localArticle.like_count;
                NewsDetailPresenter.setZanNum(isShowVideoBottomComment == 2 ? itlVideoBottomZan : itl_bottom_zan, liked, localArticle.like_count);
                if (article != null) {
                    Analytics.createPageBuilder(getContext(), "A0021", "新闻详情页", false)
                            .setEventName("点击点赞")
                            .setObjectID(article.mlf_id)
                            .setSelfObjectID(article.forumId)
                            .setClassifyID(article.channel_id)
                            .setClassifyName(article.channel_name)
                            .setObjectName(article.doc_title)
                            .setUrl(article.url)
                            .setObjectType("C01")
                            .build().send();
                    AnalyticsProxy.postEvent("praise", article.forumId, article.mlf_id, article.url, null, null);
                    KafkaProperties kafkaProperties = new KafkaProperties();
                    kafkaProperties.setContentId(article.forumId);
                    kafkaProperties.setChannelId(article.channel_id);
                    XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), kafkaProperties));
                }
            }
        }
        //登录后 继续评论
        if (requestCode == 3001 && XSBCoreApplication.getInstance().isLogin()) {
            // Clicking again reruns the comment branch of onClick now that the login check passes.
            rtvVideoComment.performClick();
        } else if (resultCode == -1 && requestCode == 60012) {//评论回复成功
            showSuccess("评论成功");
        }
    }

    /**
     * Does the like branch of onClick without a login check; when article is null, the count shown
     * comes from a fresh copy made by getNewsDetail and no analytics are sent.
     */
    public void loginForLikeCallback() {
        NewsDetailPresenter.newsZan(article==null?getNewsDetail():article,this, mRequest.id, liked);
        if (!liked) {
            NewsDetailBean localArticle = article==null?getNewsDetail():article;
            liked = true;
            localArticle.liked = true;
            ++localArticle.like_count;
            NewsDetailPresenter.setZanNum(isShowVideoBottomComment == 2 ? itlVideoBottomZan : itl_bottom_zan, liked, localArticle.like_count);
            if (article != null) {
                Analytics.createPageBuilder(getContext(), "A0021", "新闻详情页", false)
                        .setEventName("点击点赞")
                        .setObjectID(article.mlf_id)
                        .setSelfObjectID(article.forumId)
                        .setClassifyID(article.channel_id)
                        .setClassifyName(article.channel_name)
                        .setObjectName(article.doc_title)
                        .setUrl(article.url)
                        .setObjectType("C01")
                        .build().send();
                AnalyticsProxy.postEvent("praise", article.forumId, article.mlf_id, article.url, null, null);
                KafkaProperties kafkaProperties = new KafkaProperties();
                kafkaProperties.setContentId(article.forumId);
                kafkaProperties.setChannelId(article.channel_id);
                XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.PRAISE.getValue(), kafkaProperties));
            }
        }
    }

    /**
     * Local like state: seeded from the server article and only ever set to true here.
     */
    boolean liked;
    /**
     * Set by tryAddReadCountdown; null when the default countdown time is zero or below.
     */
    private NewsReadCountdownView mReadCountdownView;

    /**
     * The style tag is read first because the bottom layout and the like, comment and share calls
     * all depend on it; newsBean has to be present in the arguments, since it is dereferenced
     * here.
     */
    @Override
    public void initView(@Nullable View mContentView, NewsDetailPresenter presenter) {
        Object tag = XSBCoreApplication.getInstance().getTag(R.id.news_isShowVideoBottomComment, false);
        if (tag instanceof Integer) {
            isShowVideoBottomComment = (int) tag;
        }
        fragment = (NewsDetailVerticalVideoViewPagerFragment) getParentFragment();
        Bundle arguments;
        if (fragment != null && (arguments = fragment.getArguments()) != null) {
            isMainActivity = arguments.getBoolean("isMainActivity", false);
        }
        getNewsBean();
        // Only beans flagged vr with a non-empty URL go to the VR path; everything else stays -1
        // and uses the native player.
        if (newsBean.vr && !TextUtils.isEmpty(newsBean.video_url)) {
            isVrVideo = getIsVrVideo(newsBean.video_url);
        }
        mRequest = new GetNewsDetailRequest(newsBean.forumId, newsBean.channel_id);
        // The reload listener just returns true, with no request started here.
        lv_loading.setReloadListener(loadingView -> true);
        vr_layout.setOnClickListener(view -> playPause(isVrVideo == -1 ? !vp_video.isPlaying() : !playerFragment.isPlaying()));
        if (vp_video != null) {
            vp_video.setShowVoiceButton(false);
        }
        LogUtils.logCallback("-------NewsDetailVerticalVideoFragment---initView---->" + newsBean.video_cover);
        ClickTracker.setComment_short_word(rtvVideoComment);
        // The native player is prepared before the countdown view is added to fl_Video.
        preLoad();
        tryAddReadCountdown();
        fullscreen_btn.setOnClickListener(v -> {
            if (vp_video != null) {
                vp_video.changeFullScreenOrExit();
            }
        });
    }

}
