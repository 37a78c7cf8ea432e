/*
 * Runs the hot-start splash screen, which shows either one full-screen hz ad or a carousel of
 * start pages and then hands off through presenter.turnMain(). initView styles the launch layout
 * and calls presenter.loadData(). The network result arrives in loadSplashSuccess or
 * loadSplashFail. hideLaunchAndHandleResponse then reads the stored response and the ad list from
 * setHzResult, and either calls showHzAds or filters the page list and starts showLooper(0). The
 * carousel advances through nextPicRunnable for images and through the player's end state for
 * videos, and shared fields such as showSplashBean, mAdResult and isVideo record what is on
 * screen.
 */
package com.pribevan.xsb_splash.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsData;
import com.ads.adscore.model.AdsEvent;
import com.ads.adscore.model.Tracking;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.bean.AnalyticsBean;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.video.VideoCacheUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_splash.R;
import com.pribevan.xsb_splash.R2;
import com.pribevan.xsb_splash.bean.SplashBean;
import com.pribevan.xsb_splash.i.ISplashView;
import com.pribevan.xsb_splash.i.ValueAnimCallback;
import com.pribevan.xsb_splash.presenter.HotStartPresenter;
import com.pribevan.xsb_splash.response.SplashResponse;
import com.pribevan.xsb_splash.utils.AnimUtils;
import com.pribevan.xsb_splash.utils.ImageUtils;
import com.pribevan.xsb_splash.widget.SplashCountdownView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 启动页面
 */
public class HotStartActivity extends BaseActivity<HotStartPresenter> implements ISplashView {

    /**
     * Written into start_page_type for hz items in hideLaunchAndHandleResponse: 1 when the ad has
     * no video URL, 2 when it has one. The value 2 is also what showLooper and preloadVideo treat
     * as a video page.
     */
    public static final int STAGE_TYPE_HZ = 1;
    public static final int STAGE_TYPE_CM = 2;
    /**
     * Compared against SplashBean.page_type; isHz() and hideLaunchAndHandleResponse test only for
     * PAGE_TYPE_HZ (2).
     */
    public static final int PAGE_TYPE_CM = 1;
    public static final int PAGE_TYPE_HZ = 2;
    public final static String AD_INTERVAL_KEY = "adIntervalKey";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
     */
    public final static int AD_INTERVAL = 30 * 60 * 1000;
    @BindView(R2.id.civ_logo)
    ImageView civ_logo;
    @BindView(R2.id.civ_bottomLogo)
    View civ_bottomLogo;
    @BindView(R2.id.rtv_app_title)
    RoundTextView rtv_app_title;
    @BindView(R2.id.rtv_app_slogan)
    RoundTextView rtv_app_slogan;
    @BindView(R2.id.ll_include)
    View ll_include;
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R2.id.ll_middleLogo)
    View ll_middleLogo;
    @BindView(R2.id.rl_launch)
    RelativeLayout rl_launch;//启动页本身
    @BindView(R2.id.rl_splash)
    RelativeLayout rl_splash;//轮播图
    @BindView(R2.id.civ_ad_image)
    CircleImageView civ_ad_image;//轮播图图片
    @BindView(R2.id.img_BottomTop)
    ImageView img_BottomTop;
    @BindView(R2.id.video_View)
    VideoPlayerView video_View;
    @BindView(R2.id.rtv_countdown)
    SplashCountdownView rtv_countdown;//倒计时
    @BindView(R2.id.rtv_preload)
    RoundTextView rtv_preload;//正在预加载

    @BindView(R2.id.rtv_hz_ads_logo)
    RoundTextView rtv_hz_ads_logo;// 广告标志
    @BindView(R2.id.rtv_ads_logo)
    RoundTextView rtv_ads_logo; // 更下面的广告标志

    @BindView(R2.id.adsParent)
    ConstraintLayout adsParent;
    @BindView(R2.id.rtv_ads_skip)
    RoundTextView rtv_ads_skip; // 跳过
    @BindView(R2.id.rtv_click_ads_btn)
    RoundTextView rtv_ads_btn;

    String jumpPlaceholder;
    /**
     * Assigned only when a loaded response has a non-empty page list, so an empty result leaves
     * the earlier value in place (null at first).
     */
    public SplashResponse response;//启动页内容
    public SplashBean showSplashBean;//当前数据
    /**
     * Starts from a boolean resource and is forced true by loadSplashSuccess when the bottom type
     * is not 1. hideLaunch reads it to decide whether ll_bottom fades out or stays.
     */
    public boolean isBottomImageLogo_Gone;//中下部分LOGO不显示
    /**
     * Gates the pause in onStop and the resume in onResume, so image pages never touch the player.
     */
    public boolean isVideo;//是否播放的视频

    private boolean hasHzConfig = false;
    /**
     * Filled by setHzResult. getHzModel searches it by hongze id, and the full-screen ad path uses
     * its first element.
     */
    private List<AdResult> mAdResults;// 宏泽广告列表
    /**
     * Set only by showHzAds. While it is non-null, taps on view_tran are ignored and the skip
     * button may report VIDEO_SKIP.
     */
    private AdResult mAdResult;// 本轮播放的
    /**
     * Set by showHzAds. It is separate from the isHz() method, which looks only at the current
     * page's page_type.
     */
    private boolean isHz = false; //是否宏泽

    /**
     * Set true just before a tap leaves for content or an ad target. isGotoDetail exposes it, and
     * onDestroy clears it.
     */
    private boolean gotoDetail = false; //是否已经跳到详情页

    private boolean hasFinished = false; //是否finish过

    @Override
    public boolean UMengPageAnalytics() {
        return !SPUtil.get().getBoolean("isFirstInstallKey", true);
    }

    @Override
    public void initView(HotStartPresenter presenter) {
        int logoType = getResources().getInteger(R.integer.app_splash_logoType);//设置启动页样式ID
        isBottomImageLogo_Gone = getResources().getBoolean(R.bool.isBottomImageLogo_Gone);//设置中下方LOGO是否显示
        civ_bottomLogo.setBackgroundResource(R.color.splash_civ_bottomLogo_BG);

        // logoType picks the launch style. 2 shows only the wrap-sized logo and hides the bottom
        // bar. 3 and 5 hide logo, title and slogan and show the bottom bar. 5 also keeps rl_launch
        // with another background colour, while 3 hides it. 4 is like 2 but keeps the bottom bar.
        // Any other value leaves the inflated layout unchanged.
        switch (logoType) {
            case 2:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                // WRAP_CONTENT lets the mipmap logo set its own size instead of the layout's fixed
                // one.
                ViewGroup.LayoutParams params = civ_logo.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                civ_logo.setLayoutParams(params);
                civ_logo.setImageResource(R.mipmap.app_splash_logo);
                ll_bottom.setVisibility(View.GONE);
                break;
            case 3:
            case 5:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                civ_logo.setVisibility(View.GONE);
                if (logoType == 5) {
                    civ_bottomLogo.setBackgroundResource(R.color.civ_bottomLogoBg);
                    ll_middleLogo.setVisibility(View.GONE);
                    rl_launch.setVisibility(View.VISIBLE);
                } else {
                    rl_launch.setVisibility(View.GONE);
                }
                ll_bottom.setVisibility(View.VISIBLE);
                break;
            case 4:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                ViewGroup.LayoutParams params4 = civ_logo.getLayoutParams();
                params4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                civ_logo.setLayoutParams(params4);
                civ_logo.setImageResource(R.mipmap.app_splash_logo);
                ll_bottom.setVisibility(View.VISIBLE);
                break;
        }
        // Multiplying before dividing keeps precision, because 126 / 375 alone is 0 in integer
        // math. For a 1080 px wide screen, 1080 * 126 = 136080, and 136080 / 375 = 362 after
        // truncation.
        int width = DensityUtil.getScreenWidth(this), height = width * 126 / 375;
        //按屏幕宽度以 375:126 的比例求出底部的LOGO的宽高

        if (civ_bottomLogo != null) {
            ViewGroup.LayoutParams bottomParams = civ_bottomLogo.getLayoutParams();
            bottomParams.width = width;
            bottomParams.height = height;
            civ_bottomLogo.setLayoutParams(bottomParams);
        }
        // Results come back through the @MvpNetResult methods with request code 1.
        presenter.loadData();
    }

    @MvpNetResult(netRequestCode = 1)
    @CallSuper
    public void loadSplashSuccess(final SplashResponse response) {
        if (response != null && response.app_start_page_list != null && response.app_start_page_list.size() > 0) {
            this.response = response;
        }
        LogUtils.logCallback("---------loadSplashSuccess-------->");
        // Checks the parameter rather than the field, so even a response with an empty page list
        // hides the bottom logo unless its bottom type is 1.
        if (response != null && response.app_start_page_bottom_type != 1)
            isBottomImageLogo_Gone = true;
        if (presenter != null) presenter.setLoadSuccess(true);

        // Fades the placeholder out over 600 ms only if it is still showing.
        if (ll_include != null && ll_include.getVisibility() == View.VISIBLE) {
            ll_include.animate().alpha(0).setDuration(600).start();
        }

        //启动页全局曝光
        Analytics.createPageBuilder(this, "A0100", "启动页", false)
                .setEventName("启动页曝光")
                .build()
                .send();
    }

    /**
     * 打开下一张图片
     */
    public void nextPic(long delayTime) {
        img_BottomTop.setVisibility(View.VISIBLE);
        // The extra 50 ms is added to the page duration. For example, a duration of 3000 runs
        // nextPicRunnable 3050 ms later, and it shows index + 1.
        handler.postDelayed(nextPicRunnable, delayTime + 50);
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * One handler serves four bound views and branches on the clicked view's id.
     */
    @OnClick({R2.id.rtv_countdown, R2.id.view_tran, R2.id.rtv_click_ads_btn, R2.id.rtv_ads_skip})
    public void onClick(View v) {
        int viewId = v.getId();
        // The skip event is logged only when a page is on screen, but turnMain runs either way.
        if (viewId == R.id.rtv_countdown) {
            if (showSplashBean != null) {
                //启动页跳过
                Analytics.createPageBuilder(this, "100003", "启动页", false)
                        .setEventName("点击启动页“跳过”按钮")
                        .build()
                        .send();
            }
            if (presenter != null) presenter.turnMain();
        } else if (viewId == R.id.view_tran) {// 跳走
            // Both a full-screen ad and an hz carousel page ignore taps on the background; their
            // clicks go only through rtv_click_ads_btn.
            if (mAdResult != null) {
                return;
            }
            if (isHz()) {
                return;
            }
            // A page with an empty url is not clickable.
            if (showSplashBean != null && !TextUtils.isEmpty(showSplashBean.url)) {
                // Set before turnMain, so isGotoDetail already reports true while that call runs.
                gotoDetail = true;
                if (presenter != null) presenter.turnMain();
                String op_jump_type = showSplashBean.op_jump_type, op_jump_address = showSplashBean.op_jump_address;
                AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean("启动页", showSplashBean.id, showSplashBean.mlf_id, "", "", showSplashBean.title, showSplashBean.url)
                        .buildExtra("闪屏").putExtra("op_title", showSplashBean.title)
                        .putExtra("op_location", "-").putExtra("op_jump_type", op_jump_type).putExtra("op_jump_address", op_jump_address);
                analyticsBean.evenCode = "E0002";
                analyticsBean.name = "运营位点击";
                LogUtils.logCallback("---------------recommendDataStatisticsNew------------->" + analyticsBean);
                BaseTitleFragment.onHomeFloatViewItemClickAnalytics(HotStartActivity.this, analyticsBean);

                // mlf_id takes precedence over the video type. A page that has an mlf_id and
                // start_page_type 2 is reported as "稿件", not "视频".
                String contentType = "图片";
                if (!TextUtils.isEmpty(showSplashBean.mlf_id)) {
                    contentType = "稿件";
                } else if (showSplashBean.start_page_type == 2) {// 视频
                    contentType = "视频";
                }
                Analytics.createPageBuilder(this, "E0004", "启动页", false)
                        .setEventName("启动页点击")
                        .setContentType(contentType)
                        .setMlfId(showSplashBean.mlf_id)
                        .setItemId(showSplashBean.id)
                        .setUrl(showSplashBean.url)
                        .build()
                        .send();


                JumpUtils.activityJump(HotStartActivity.this, showSplashBean.url);

            }
        } else if (viewId == R.id.rtv_click_ads_btn) {
            // An hz carousel page carries its AdsData in tag, which hideLaunchAndHandleResponse
            // sets. Otherwise the full-screen ad in mAdResult is used. isHz() being true implies
            // showSplashBean is non-null.
            if (isHz()) {
                Object tag = showSplashBean.tag;
                if (tag instanceof AdsData) {
                    clickHz((AdsData) tag);
                }
            } else {
                if (mAdResult != null) {
                    clickHz(mAdResult.getAdsData());
                }
            }
        } else if (viewId == R.id.rtv_ads_skip) {
            // Always leaves for the main page. VIDEO_SKIP is reported only for a full-screen ad
            // that has a video URL and tracking entries.
            if (presenter != null) presenter.turnMain();
            if (mAdResult != null) {
                AdsData adsData = mAdResult.getAdsData();
                final boolean hasVideo = !TextUtils.isEmpty(adsData.getVideoUrl());
                if (hasVideo) {
                    List<Tracking> tracking = adsData.getTracking();
                    if (tracking != null) {
                        AdsHelper.getInstance().upAdsEvent(AdsEvent.VIDEO_SKIP.name(), tracking);
                    }
                }
            }
        }
    }

    /**
     * Reports an impression to every tracking entry; it does nothing when the list is null.
     */
    private void exposeHz(AdsData adsData) {
        List<Tracking> trackings = adsData.getTracking();
        if (trackings != null) {
            AdsHelper.getInstance().upAdsEvent(AdsEvent.IMP.name(), trackings);
        }
    }

    /**
     * An ad with neither a click URL nor a deeplink does nothing. Otherwise the screen leaves
     * through turnMain and then opens the deeplink through AdsHelper, or the click URL through
     * JumpUtils when there is no deeplink.
     */
    private void clickHz(AdsData adsData) {
        boolean hasVideo = !TextUtils.isEmpty(adsData.getVideoUrl());
        String clickUrl = adsData.getClickUrl(), deeplink = adsData.getDeeplink();
        if (TextUtils.isEmpty(clickUrl) && TextUtils.isEmpty(deeplink)) {
            return;
        }
        // 跳走

        gotoDetail = true;

        if (presenter != null) presenter.turnMain();
        if (TextUtils.isEmpty(deeplink))
            JumpUtils.activityJump(HotStartActivity.this, clickUrl);
        else
            AdsHelper.getInstance().adsJump(HotStartActivity.this, clickUrl, deeplink);

        // For a video ad, VIDEO_CLICK is reported only when some tracking entry declares that
        // event. For example, a video ad whose entries are IMP and CLICK gets CLICK. Image ads
        // always report CLICK.
        List<Tracking> trackings = adsData.getTracking();
        if (trackings != null) {
            if (hasVideo) {
                boolean isVideo = false;
                for (Tracking tracking : trackings
                ) {
                    if (tracking.getEvent().equals(AdsEvent.VIDEO_CLICK.name())) {
                        isVideo = true;
                        break;
                    }
                }
                AdsEvent adsEvent;
                if (isVideo) {
                    adsEvent = AdsEvent.VIDEO_CLICK;
                } else {
                    adsEvent = AdsEvent.CLICK;
                }
                AdsHelper.getInstance().upAdsEvent(adsEvent.name(), trackings);

            } else {
                AdsHelper.getInstance().upAdsEvent(AdsEvent.CLICK.name(), trackings);
            }
        }
    }

    //是否跳转详情页
    public boolean isGotoDetail() {
        return gotoDetail;
    }

    //视频播放
    private void initVideoView(final boolean showLooper) {
        // A playback error is routed to the same handling as the end of playback, so a broken
        // video still advances the carousel or leaves.
        video_View.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
            @Override
            public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException e, VideoPlayerView videoPlayerView) {
                onPlayStateChange(VideoPlayerView.STATE_END, videoPlayerView);
            }

            @Override
            public void onPlayStateChange(int playbackState, VideoPlayerView videoPlayerView) {
                // With showLooper true, playback ending moves to the next index, and after the
                // last page showLooper itself calls turnMain.
                if (playbackState == VideoPlayerView.STATE_END) {
                    if (showLooper) {
                        int index = response.app_start_page_list.indexOf(showSplashBean);
                        showLooper(index + 1);
                    } else {
                        if (presenter != null) presenter.turnMain();
                    }
                }
                // The player view is revealed only once playback starts, which avoids a blank
                // frame over the image.
                if (playbackState == VideoPlayerView.STATE_PLAY) {
                    showVideo();
                }
            }
        });
        video_View.setLoop(false);
        video_View.setNeverShowControl(true);
        video_View.getExo_bottom_progress().setVisibility(View.GONE);
        video_View.getPlayerControlView().setBottomProgressHeight(0);
        video_View.getPlayerControlView().setBottomProgressEnable(false);
        video_View.play(showSplashBean.video_url);
        // Started while the activity is in the background, playback is paused at once; onResume
        // restarts it.
        if (!pageVisible) {
            video_View.pause();
        }

        // 宏泽启动页
        Object tag = showSplashBean.tag;
        // An hz video page counts its impression when playback is set up.
        if (tag instanceof AdsData) {
            exposeHz((AdsData) tag);
        }
    }

    /**
     * Plays the full-screen ad's video with sound. No state listener is registered here, so
     * leaving relies on the 5-second countdown from showHzAds or the skip button.
     */
    private void initHzVideo() {

        AdResult adResult = mAdResult;
        AdsData adsData = adResult.getAdsData();

        video_View.setLoop(false);
        video_View.setNeverShowControl(true);
        video_View.setNoVoice(false);
        video_View.getExo_bottom_progress().setVisibility(View.GONE);
        video_View.getPlayerControlView().setBottomProgressHeight(0);
        video_View.getPlayerControlView().setBottomProgressEnable(false);
        video_View.play(adsData.getVideoUrl());
    }

    //展示视频
    public void showVideo() {
        LogUtils.logCallback("------------showVideo----------->");
        video_View.setAlpha(1);
        video_View.setVisibility(View.VISIBLE);
        civ_ad_image.setVisibility(View.GONE);
    }

    //显示轮播图
    public void showLooper(int index) {
        //轮播数量小于index的为无效
        if (index >= response.app_start_page_list.size()) {
            //跳到主页面
            if (presenter != null) presenter.turnMain();
        } else {
            //显示轮播图
            rl_splash.setVisibility(View.VISIBLE);
            // Must be set before showAdsMask and isHz(), which both read it.
            showSplashBean = response.app_start_page_list.get(index);
            showAdsMask();
            isVideo = showSplashBean.start_page_type == 2;
            // Only the first page fades the launch layer from 1 to 0 over 100 ms and then brings
            // the image to full alpha.
            if (index == 0) {
                AnimUtils.createValueAnim(1f, 0f, 100, new ValueAnimCallback<Float>() {
                    @Override
                    public void onUpdate(Float curValue) {
                        hideLaunch(curValue, true);
                    }

                    @Override
                    public void onEnd() {
                        hideLaunch(-1, false);
                        showSplash(1f, false);
                    }

                    @Override
                    public void onStart() {
                    }
                });
            }
            // Warms the disk cache with the next page's image so the switch is quick; video pages
            // are skipped here.
            int next = response.app_start_page_list.indexOf(showSplashBean) + 1;
            if (next < response.app_start_page_list.size() && response.app_start_page_list.get(next).start_page_type != 2)//加载下一张图，为下一次切换做准备
                GlideApp.with(HotStartActivity.this).load(response.app_start_page_list.get(next).pic_url).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
            //显示图片或动画
            if (!isVideo) {//图片
                // Image pages advance after their duration whether the image loads or fails, so a
                // bad URL cannot stall the carousel.
                video_View.setVisibility(View.GONE);
                civ_ad_image.setVisibility(View.VISIBLE);
                Object tag = showSplashBean.tag;
                if (tag instanceof AdsData) {
                    exposeHz((AdsData) tag);
                }
                ImageUtils.loadADImage(this, showSplashBean.pic_url, civ_ad_image, 0, new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, com.bumptech.glide.request.target.Target target, boolean b) {
                        nextPic(showSplashBean.duration);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object o, Object o2, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean b) {
                        nextPic(showSplashBean.duration);
                        return false;
                    }
                });
            } else {//视频
                // Passing true makes the end of the video advance to the next page instead of
                // leaving.
                initVideoView(true);
            }
            // The operations-slot exposure (E0001) is sent only for non-hz pages.
            if (showSplashBean != null && !isHz()) {
                String op_jump_type = showSplashBean.op_jump_type, op_jump_address = showSplashBean.op_jump_address;

                AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean("启动页", showSplashBean.id, showSplashBean.mlf_id, "", "", showSplashBean.title, showSplashBean.url)
                        .buildExtra("闪屏").putExtra("op_title", showSplashBean.title)
                        .putExtra("op_location", "-").putExtra("op_jump_type", op_jump_type).putExtra("op_jump_address", op_jump_address);
                analyticsBean.evenCode = "E0001";
                analyticsBean.name = "运营位曝光";
                LogUtils.logCallback("---------------recommendDataStatisticsNew------------->" + analyticsBean);
                BaseTitleFragment.onHomeFloatViewItemClickAnalytics(HotStartActivity.this, analyticsBean);
            }
        }
    }

    /**
     * Returns false when no page has been shown yet.
     */
    private boolean isHz() {
        if (showSplashBean == null) {
            return false;
        }
        return showSplashBean.page_type == PAGE_TYPE_HZ;
    }

    @Override
    public void showCountDownTimer(boolean animate, boolean isFromSaveInstanceState) {
        if (animate) {
            rl_splash.setVisibility(View.VISIBLE);
            if (rtv_countdown != null)
                rtv_countdown.setVisibility(View.VISIBLE);
        } else {// 跳走
            rl_splash.setVisibility(View.GONE);
            if (rtv_countdown != null)
                rtv_countdown.setVisibility(View.GONE);
        }

    }

    /**
     * Created with the constructing thread's looper, the main thread for an activity. onDestroy
     * nulls it after removing both runnables.
     */
    Handler handler = new Handler();

    //显示下一张图片
    Runnable nextPicRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops instead of advancing once the activity is finishing.
            if (isFinishing()) {
                handler.removeCallbacks(nextPicRunnable);
            } else {
                int index = response.app_start_page_list.indexOf(showSplashBean);
                showLooper(index + 1);
            }
        }
    };


    //跳到主页面倒计时5s
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) presenter.turnMain();
        }
    };


    @Override
    protected void onDestroy() {
        // Releases the player and removes both runnables so neither fires after destruction.
        if (video_View != null)
            video_View.release();
        if (handler != null) {
            handler.removeCallbacks(nextPicRunnable);
            handler.removeCallbacks(finishRunnable);
            handler = null;
        }
        // Clearing presenter makes the null checks in pending callbacks skip turnMain.
        presenter = null;

        gotoDetail = false;

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the page hidden, pauses a playing video and lets the presenter start its
        // background countdown.
        pageVisible = false;
        if (video_View != null && isVideo && video_View.isPlaying())
            video_View.pause();

        if (presenter != null) presenter.tryCountDown();

    }

    /**
     * Starts false, so a video set up before the first onResume begins paused.
     */
    private boolean pageVisible = false;

    @Override
    protected void onResume() {
        super.onResume();
        pageVisible = true;
        // Restarts the paused video; a failure is only logged.
        if (video_View != null && isVideo) {
            try {
                video_View.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops the countdown that onStop started.
        if (presenter != null) presenter.cancelBackgroundCountDown();
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    @CallSuper
    public void loadSplashFail(String msg, int code) {
        // Only reports the failure; no page is stored.
        if (presenter != null) presenter.setLoadSuccess(false);

    }

    /**
     * 设置状态栏
     */
    @Override
    public void setStatusBarTextColor() {
        // Full screen with hidden bars and a transparent status bar that has dark icons.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 关闭页面
     */
    public void finishActivity() {
        // hasFinished lets readyToFinish report true even before isFinishing does.
        finish();

        hasFinished = true;

    }

    /**
     * true once finishing has begun or finishActivity has been called.
     */
    public boolean readyToFinish() {
        if (isFinishing()) {
            return true;
        }

        return hasFinished;
    }

    @Override
    @SuppressLint("NewApi")
    public void loadSplashImg() {
        video_View.setVisibility(View.GONE);
        civ_ad_image.setVisibility(View.VISIBLE);
        ImageUtils.loadADImage(this, showSplashBean.pic_url, civ_ad_image, 0, new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, com.bumptech.glide.request.target.Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, com.bumptech.glide.request.target.Target target, DataSource dataSource, boolean b) {
                img_BottomTop.setVisibility(View.VISIBLE);
                AnimUtils.createValueAnim(0f, 1f, 100, new ValueAnimCallback<Float>() {
                    @Override
                    public void onUpdate(Float curValue) {
                        img_BottomTop.setAlpha(curValue);
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
                // Returning false lets Glide put the loaded drawable into the view as usual.
                return false;
            }
        });
    }

    @Override
    public void showSplash(float curValue, boolean animate) {
        if (animate) {
            video_View.setAlpha(curValue);
        } else {
            civ_ad_image.setAlpha(curValue);
        }
    }

    @Override
    public void hideSplash(float curValue, boolean animate) {
        // true fades the splash container and bottom bar to curValue; false hides them.
        if (animate) {
            rl_splash.setAlpha(curValue);
            ll_bottom.setAlpha(curValue);
        } else {
            rl_splash.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLaunch(float curValue, boolean animate) {
        if (animate) {
            // rl_launch is touched only while visible, so a launch layer already hidden by style 3
            // stays untouched.
            if (isRl_launchVisibility())
                rl_launch.setAlpha(curValue);
            if (!isHz()) {
                if (isBottomImageLogo_Gone)
                    ll_bottom.setAlpha(curValue);
                else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_bottom.setAlpha(1f);
                }
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        } else {

            if (isRl_launchVisibility())
                rl_launch.setVisibility(View.GONE);
            if (!isHz()) {
                if (isBottomImageLogo_Gone)
                    ll_bottom.setVisibility(View.GONE);
                else ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        }
    }

    public boolean isRl_launchVisibility() {
        return rl_launch.getVisibility() == View.VISIBLE;
    }

    /**
     * 启动预加载服务
     */
    public void startPreloadService(String url) {
        // Hands the URL to SplashActivity.PreloadService under the "SplashPreloadUrl" extra.
        Intent intent = new Intent(this, SplashActivity.PreloadService.class);
        intent.putExtra("SplashPreloadUrl", url);
        startService(intent);
    }

    @Override
    public void hideLaunchAndHandleResponse() {
        boolean noStartPages = response == null || response.app_start_page_list == null || response.app_start_page_list.size() == 0;
        boolean noHzAds = mAdResults == null || mAdResults.isEmpty();

        if (noStartPages && noHzAds) {
            hideLaunchAndTurnMain();
            return;
        }
        if (noStartPages) {//本地启动图为0，直接显示宏泽广告
            AdResult adResult = mAdResults.get(0);
            showHzAds(adResult);
            return;
        }

        int showType = response.show_type;
        List<SplashBean> app_start_page_list = response.app_start_page_list;

        if (showType == 1 && !noHzAds) {//显示宏泽广告
            AdResult adResult = mAdResults.get(0);
            showHzAds(adResult);
            return;
        }


        // Filters the list in place. hz pages with no matching ad are dropped, and matched ones
        // take the ad's image, video and id. Regular pages survive only with launchType 2 or 3.
        // For example, hz id A without an ad, a regular page with launchType 1, and one with
        // launchType 3 leave just the last.
        Iterator<SplashBean> iterator = app_start_page_list.iterator();
        while (iterator.hasNext()) {
            SplashBean item = iterator.next();
            if (item.page_type == PAGE_TYPE_HZ) {
                // 处理宏泽
                String hongzeId = item.hongze_id;
                AdResult model = getHzModel(hongzeId);
                if (model == null) {
                    // 去除这个
                    iterator.remove();
                    continue;
                }

                AdsData adsData = model.getAdsData();

                item.pic_url = adsData.getImageUrl();
                item.video_url = adsData.getVideoUrl();
                // Image ads become type 1 and video ads type 2, the same values the carousel
                // tests.
                item.start_page_type = TextUtils.isEmpty(adsData.getVideoUrl()) ? STAGE_TYPE_HZ : STAGE_TYPE_CM; // 图片/视频
                item.tag = adsData;
                item.id = item.hongze_id;
                // An empty url keeps the generic jump path away from ad pages.
                item.url = "";

            } else {
                item.tag = null;

                // 处理常规
                int launchType = item.launchType;// 要显示的哪一个
                if (!(launchType == 2 || launchType == 3)) {// 不是轮播图
                    iterator.remove();
                }
            }
        }

        app_start_page_list.toString();

        if (rtv_countdown != null) rtv_countdown.setVisibility(View.VISIBLE);
        // Starts downloads for uncached videos before the first page shows.
        preloadVideo(app_start_page_list);

        // If filtering emptied the list, showLooper(0) calls turnMain at once because 0 >= 0.
        showLooper(0);

        if (rtv_countdown != null) {
            rtv_countdown.setCountdownText(getString(R.string.splash_jump_main_noTime));
        }
    }

    public void hideLaunchAndTurnMain() {

        // Delay comes from the splash_toMainDelay integer resource.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) presenter.turnMain();
            }
        }, getResources().getInteger(R.integer.splash_toMainDelay));
    }

    /**
     * Full-screen ad path: records the ad, shows it as video or image, sets up the click button,
     * reports the impression, and starts the 5-second exit.
     */
    public void showHzAds(AdResult adResult) {
        isHz = true;
        mAdResult = adResult;

        AdsData adsData = adResult.getAdsData();
        // The ad counts as video when it has a video URL. onStop and onResume read this flag.
        isVideo = !TextUtils.isEmpty(adsData.getVideoUrl());

        // Hides the launch layer; ll_bottom is then hidden explicitly because hideLaunch may leave
        // it visible.
        hideLaunch(-1, false);
        rl_splash.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.GONE);
        rtv_ads_logo.setVisibility(View.GONE);

        updateMask();

        if (isVideo) {
            video_View.setVisibility(View.VISIBLE);
            civ_ad_image.setVisibility(View.GONE);
            initHzVideo();
        } else {
            video_View.setVisibility(View.GONE);
            civ_ad_image.setVisibility(View.VISIBLE);
            civ_ad_image.setAlpha(1f);
            // Loads with Glide defaults, without the image listener used by the carousel.
            GlideApp.with(this).load(adsData.getImageUrl()).into(civ_ad_image);
        }

        updateClickBtn(adsData.getClickUrl(), adsData.getDeeplink());

        exposeHz(adsData);


        // Leaves for the main page 5 seconds later unless the user skips first.
        startCountdown();
    }

    private void updateMask() {
        adsParent.setVisibility(View.VISIBLE);
        rtv_countdown.setVisibility(View.GONE);
        rtv_preload.setVisibility(View.GONE);
    }

    private void stopVideo() {
        if (isVideo) {
            video_View.release();
        }
    }


    private void startCountdown() {
        // Fixed 5000 ms, independent of any page duration.
        handler.postDelayed(finishRunnable, 5000);
    }

    private void updateClickBtn(String clickUrl, String deeplink) {
        // The button hides only when both the click URL and the deeplink are empty.
        boolean empty = TextUtils.isEmpty(clickUrl) && TextUtils.isEmpty(deeplink);
        rtv_ads_btn.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    //预加载未缓存完的视频
    private void preloadVideo(List<SplashBean> pagelist) {
        // Only video pages (type 2) with a non-empty URL are considered. For example, a video
        // cached to 40% gets a preload service, while one at 100% does not.
        if (pagelist != null && !pagelist.isEmpty()) {
            for (SplashBean bean : pagelist) {
                if (bean.start_page_type == STAGE_TYPE_CM) {
                    String url = bean.video_url;
                    if (!TextUtils.isEmpty(url) && VideoCacheUtils.getInstance().getCachedPercentage(this, url) < 100) {
                        startPreloadService(url);
                    }
                }
            }
        }
    }

    private void showAdsMask() {
        // The lower ad marker is shown only on hz pages.
        rtv_ads_logo.setVisibility(isHz() ? View.VISIBLE : View.GONE);
        // 开启/关闭宏泽 UI

        if (isHz()) {
            ll_bottom.setVisibility(View.GONE);
            adsParent.setVisibility(View.VISIBLE);
            rtv_hz_ads_logo.setVisibility(View.GONE); // 广告标志
            rtv_ads_skip.setVisibility(View.GONE); // 跳过

            // If no ad matches the page's hongze id, the click button is hidden.
            AdResult model = getHzModel(showSplashBean.hongze_id);
            if (model != null) {
                updateClickBtn(model.getAdsData().getClickUrl(), model.getAdsData().getDeeplink());
            } else {
                rtv_ads_btn.setVisibility(View.GONE);
            }

        } else {
            // Regular pages hide the launch layer and the ad overlay, then show the ad marker,
            // skip and click button views.
            hideLaunch(-1f, false);
            adsParent.setVisibility(View.GONE);

            rtv_hz_ads_logo.setVisibility(View.VISIBLE);
            rtv_ads_skip.setVisibility(View.VISIBLE);
            rtv_ads_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first ad whose hongze id equals the given one, or null for an empty id or an
     * empty list.
     */
    private AdResult getHzModel(String hongzeId) {
        if (TextUtils.isEmpty(hongzeId)) {
            return null;
        }
        if (mAdResults != null && !mAdResults.isEmpty()) {
            for (AdResult adResult : mAdResults
            ) {
                if (TextUtils.equals(adResult.getAdsModel().getHongzeId(), hongzeId)) {
                    return adResult;
                }
            }
        }
        return null;
    }

    public void setHzResult(List<AdResult> adResults) {
        // Copies the list so later changes to the caller's list are not seen here; null becomes an
        // empty list.
        mAdResults = new ArrayList<>(adResults == null ? new ArrayList<>() : adResults);
    }

    @Override
    public void setCountDown(long countDown) {
        if (rtv_countdown != null) {
            rtv_countdown.setCountdownText(getString(R.string.splash_jump_main_noTime));
        }
    }
}
