/*
 * Runs the app's launch screen and decides where each launch goes. A launch in old mode goes to a
 * web view activity, and a first run goes to the guide. A launch into an already running task
 * brings that task to the front. Otherwise the activity shows the logo layout and asks the
 * presenter for splash data. loadSplashSuccess stores the splash page list and setHzResult stores
 * the ad results, and hideLaunchAndHandleResponse reads both. It then shows either a single ad on
 * a fixed 5-second timer, or a filtered page sequence. showLooper walks that sequence: image pages
 * advance through the handler after their duration, and video pages advance when playback ends.
 * Both paths end in a presenter call that opens the main page.
 */
package com.pribevan.xsb_splash.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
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
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.video.VideoCacheUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.PushEmptyActivity;
import com.pribevan.xsb_splash.R;
import com.pribevan.xsb_splash.bean.SplashBean;
import com.pribevan.xsb_splash.i.ISplashView;
import com.pribevan.xsb_splash.i.ValueAnimCallback;
import com.pribevan.xsb_splash.presenter.SplashPresenter;
import com.pribevan.xsb_splash.response.SplashResponse;
import com.pribevan.xsb_splash.utils.AnimUtils;
import com.pribevan.xsb_splash.utils.ImageUtils;
import com.pribevan.xsb_splash.widget.SplashCountdownView;
import com.selrovel.core.common.glide.GlideApp;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView {
    /**
     * Preference key read from SPUtil with a default of true, so a missing entry counts as a first
     * install; both isFirstInstall() and UMengPageAnalytics read it.
     */
    public static final String isFirstInstall = "isFirstInstallKey";
    /**
     * Intent extra name that initView reads with a default of false.
     */
    public static final String HOT_START_KEY = "hotStartKey";
    /**
     * MMKV key that defaults to true; onSplashCreate writes false after starting the guide, so
     * only the first launch takes the first-run guide branch of isShowGuide.
     */
    public static final String isShowGuide = "isShowGuide";
    public static final String AD_INTERVAL_KEY = "adIntervalKey";
    public boolean isNews_CommunityVideoActivity;
    /**
     * Comes from a resource in initSplashLogo and is forced to true by loadSplashSuccess when the
     * bottom type is not 1. In hideLaunch it decides whether ll_bottom fades out with the launch
     * layer (true) or stays fully opaque (false).
     */
    public boolean isBottomImageLogo_Gone = false;
    /**
     * Assigned only when the loaded page list is non-empty, so it stays null otherwise;
     * hideLaunchAndHandleResponse treats null as empty.
     */
    public SplashResponse response;
    /**
     * Whether the page or ad now on screen is a video. onResume uses it to resume playback, onStop
     * to pause it and stopVideo to decide whether to release the player.
     */
    public boolean isVideo;
    @BindView(R.id.rtv_app_title)
    public RoundTextView rtv_app_title;
    @BindView(R.id.rtv_app_slogan)
    public RoundTextView rtv_app_slogan;
    @BindView(R.id.rtv_preload)
    public RoundTextView rtv_preload;
    @BindView(R.id.ll_middleLogo)
    public View ll_middleLogo;
    @BindView(R.id.civ_logo)
    public ImageView civ_logo;
    @BindView(R.id.civ_bottomLogo)
    public View civ_bottomLogo;
    /***
     * 广告页
     ***/
    @BindView(R.id.civ_ad_image)
    public CircleImageView civ_ad_image;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.rl_launch)
    public RelativeLayout rl_launch;
    @BindView(R.id.rl_splash)
    public RelativeLayout rl_splash;
    @BindView(R.id.img_BottomTop)
    public ImageView img_BottomTop;
    @BindView(R.id.video_View)
    public VideoPlayerView video_View;
    /***包含整个静态闪屏，和底部的logo***/
    @BindView(R.id.ll_include)
    public View ll_include;
    @BindView(R.id.rtv_countdown)
    public SplashCountdownView rtv_countdown;
    public static final int STAGE_TYPE_HZ = 1; // HZ 后台，开机广告位阶段
    public static final int STAGE_TYPE_CM = 2; // CM 后台，开机广告位阶段
    public static final int PAGE_TYPE_CM = 1; // CM
    public static final int PAGE_TYPE_HZ = 2; // HZ
    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    public static final int AD_INTERVAL = 30 * 60 * 1000;// 开机广告单次最小间隔时长
    private boolean hasHzConfig = false;
    /**
     * Set to true only by showHzAds. The isHz() method does not read this field; it checks the
     * page type of showSplashBean instead.
     */
    private boolean isHz = false;
    /**
     * Read from MMKV key "old" with a default of -1; only the value 1 takes the old-mode redirect
     * in onSplashCreate and skips setup in initView.
     */
    int isOldMode;
    String jumpPlaceholder;
    /**
     * The page now shown by showLooper. Clicks, the ad mask and the video listener all read it,
     * and it stays null in single-ad mode.
     */
    public SplashBean showSplashBean;
    boolean isShowGuideOrNot;
    /**
     * Captured before super.onCreate. initView uses it to choose between resuming the existing
     * task and running the full splash flow.
     */
    boolean isMainActivityDestroy;
    Handler handler = new Handler();
    /**
     * Posted by nextPic after an image page's duration. It finds the current page's position again
     * with indexOf and shows the next one. If the activity is finishing, it only removes its own
     * pending posts.
     */
    Runnable nextPicRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                handler.removeCallbacks(nextPicRunnable);
            } else {
                int index = response.app_start_page_list.indexOf(showSplashBean);
                showLooper(index + 1);
            }
        }
    };

    /**
     * Posted five seconds after a single ad starts (startCountdown), so that ad always ends by
     * opening the main page. onDestroy removes it.
     */
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != presenter) presenter.turnMain(true, true);
        }
    };
    /**
     * The single ad shown by showHzAds. While it is non-null, taps on the transparent overlay are
     * ignored and the skip and ad buttons act on it.
     */
    private AdResult mAdResult;
    /**
     * True between onResume and onStop; initVideoView pauses a freshly started video when this is
     * false.
     */
    private boolean pageVisible = false;
    private boolean hasCallFinish = false;
    /**
     * The ad results copied in by setHzResult. hideLaunchAndHandleResponse and getHzModel match
     * splash pages against them by hongze id.
     */
    private List<AdResult> mAdResults;

    @BindView(R.id.adsParent)
    public ConstraintLayout adsParent;
    @BindView(R.id.rtv_ads_logo)
    public RoundTextView rtv_ads_logo;
    @BindView(R.id.rtv_hz_ads_logo)
    public RoundTextView rtv_hz_ads_logo;
    @BindView(R.id.rtv_ads_skip)
    public RoundTextView rtv_ads_skip;
    @BindView(R.id.rtv_click_ads_btn)
    public RoundTextView rtv_ads_btn;

    /**
     * Page analytics are enabled only after the first-install flag has been cleared, so a fresh
     * install shows the agreement without page tracking.
     */
    @Override
    public boolean UMengPageAnalytics() {
        return !SPUtil.get().getBoolean(isFirstInstall, true);
    }

    @Override
    public void setStatusBarTextColor() {
        // Hides the system bars and draws full screen under a transparent status bar with dark
        // icons.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).statusBarDarkFont(true).transparentStatusBar().fitsSystemWindows(false).init();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the flags that initView and onSplashCreate read before any base-class setup in
        // super.onCreate runs.
        beforeOnCreate();
        super.onCreate(savedInstanceState);
        onSplashCreate(savedInstanceState);
    }

    public void beforeOnCreate() {
        isMainActivityDestroy = XSBCoreApplication.getInstance().isMainActivityDestroy();
        // isShowGuide writes to MMKV, so it is called once here and its result is cached.
        isShowGuideOrNot = isShowGuide();
        isOldMode = SPUtil_MMKV.get().getInt("old", -1);
    }

    public void onSplashCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Old mode bypasses the splash: jump to the configured web view activity and close
            // this one.
            if (isOldMode == 1) {
                JumpUtils.activityJump(this, R.string.net_OldManUseWebViewActivity);
                finish();
                return;
            }
            // Clearing the flag after starting the guide means the next launch skips this branch.
            if (isShowGuideOrNot) {
                startActivity(new Intent(this, GuideActivity.class));
                SPUtil_MMKV.get().put(isShowGuide, false);
                finish();
                return;
            }
            jumpPlaceholder = getString(R.string.splash_jump_main);
            isNews_CommunityVideoActivity = getResources().getBoolean(R.bool.isNews_CommunityVideoActivity);
            // A non-root splash means the app already has a task. If the main activity is alive,
            // that task is brought forward and this screen closes. Otherwise the presenter is
            // asked to open the main page, or the activity simply finishes when there is no
            // presenter.
            if (!isTaskRoot()) {
                LogUtils.logCallback("--------------(!isTaskRoot())--(!hotStart)-------->");
                if (!isMainActivityDestroy) {
                    moveTaskToFront();
                    finish();
                } else {
                    if (null != presenter) {
                        presenter.turnMain(false, false);
                    } else {
                        finish();
                    }
                }
            }
            if (null != rtv_countdown) rtv_countdown.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // 出现异常时延迟进入主页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpUtils.activityJump(SplashActivity.this, R.string.MainActivity);
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Goes to the superclass back handling, skipping this class's empty onBackPressed, and then
     * records that finish was requested.
     */
    public void finishActivity() {
        super.onBackPressed();
        hasCallFinish = true;
    }

    /**
     * 通过启动入口 Activity 将已有任务栈带到前台
     */
    public void getMoveTaskToFrontIntent() {
        // PushEmptyActivity is the target; the catch falls back to the class of the current top
        // activity.
        Class pushEmptyActivity;
        try {
            pushEmptyActivity = PushEmptyActivity.class;
        } catch (Exception e) {
            pushEmptyActivity = AppManager.getAppManager().currentActivity().getClass();
        }
        Intent intent = new Intent(this, pushEmptyActivity);
        // The launcher category, the MAIN action and NEW_TASK with RESET_TASK_IF_NEEDED make the
        // system resume the existing task, as a launcher tap would. The extra tells the target
        // that this is a move-to-front request.
        intent.putExtra("moveTaskToFront", true);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 隐藏启动页
     ***/
    @Override
    public void hideLaunch(float alpha, boolean visible) {
        // With visible true this is one fading step: showLooper's first page animates alpha from 1
        // to 0 over 100 ms and passes each value here. With visible false it sets the final state;
        // callers pass -1 as alpha because it is ignored then.
        if (visible) {
            // rl_launch is touched only while visible, so a logo type that hid it at setup stays
            // hidden.
            if (isRl_launchVisibility()) rl_launch.setAlpha(alpha);
            // HZ pages never show the bottom strip. For other pages it fades out and is then
            // removed when isBottomImageLogo_Gone is set; otherwise it stays fully opaque.
            if (!isHz()) {
                if (isBottomImageLogo_Gone) {
                    ll_bottom.setAlpha(alpha);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_bottom.setAlpha(1);
                }
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        } else {
            if (isRl_launchVisibility()) rl_launch.setVisibility(View.GONE);
            if (!isHz()) {
                if (isBottomImageLogo_Gone) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏启动页，并且处理服务器返回数据
     */
    @Override
    public void hideLaunchAndHandleResponse() {
        // Null, a missing list and a zero size all count as an empty splash response.
        boolean response_isEmpty = response == null || response.app_start_page_list == null || response.app_start_page_list.size() == 0;
        boolean hzResult_isEmpty = mAdResults == null || mAdResults.isEmpty();
        if (!response_isEmpty || !hzResult_isEmpty) {
            // Only ads are available, so the first ad result is shown alone in single-ad mode.
            if (response_isEmpty) {
                showHzAds(mAdResults.get(0));
                return;
            }

            // A show_type of 1 puts the ad ahead of the page list, but only when ad results exist.
            boolean isHzFirst = response.show_type == 1 && !hzResult_isEmpty;

            if (isHzFirst) {
                showHzAds(mAdResults.get(0));
                return;
            }

            // Filters the list in place through the iterator. HZ pages take their media from the
            // ad whose hongze id matches and are dropped when none matches; other pages are kept
            // only for launchType 1 or 3. Example: [CM type 1, HZ "a" with no match, CM type 2]
            // leaves only the first entry.
            Iterator<SplashBean> iterator = response.app_start_page_list.iterator();
            while (iterator.hasNext()) {
                SplashBean bean = iterator.next();
                if (bean.page_type == PAGE_TYPE_HZ) {
                    AdResult resultTmp = null;
                    String hzId = bean.hongze_id;
                    resultTmp = getHzModel(hzId);
                    if (resultTmp == null) {
                        iterator.remove();
                        continue;
                    }
                    AdsData adsData = resultTmp.getAdsData();
                    bean.pic_url = adsData.getImageUrl();
                    bean.video_url = adsData.getVideoUrl();
                    // Type 2 (video) when the ad has a video URL, otherwise type 1 (image);
                    // showLooper and preloadVideo branch on this value.
                    bean.start_page_type = TextUtils.isEmpty(adsData.getVideoUrl()) ? 1 : 2;
                    // The tag carries the ad so that impressions in showLooper and initVideoView
                    // and the ad button click can reach its tracking list.
                    bean.tag = adsData;
                    bean.id = bean.hongze_id;
                    // A blank URL means a tap on the transparent overlay does nothing for this
                    // page.
                    bean.url = "";
                } else {
                    bean.tag = null;

                    if (bean.launchType != 1 && bean.launchType != 3) {
                        iterator.remove();
                    }
                }
            }

            if (null != rtv_countdown) rtv_countdown.setVisibility(View.VISIBLE);
            // Starts background caching for any uncached video pages before the sequence begins at
            // index 0. If filtering left the list empty, showLooper(0) goes straight to the main
            // page.
            preloadVideo(response.app_start_page_list);
            showLooper(0);
            if (null != rtv_countdown) {
                rtv_countdown.setCountdownText(getString(R.string.splash_jump_main_noTime));
            }
        } else {
            // Neither splash pages nor ads are available, so the splash is skipped.
            hideLaunchAndTurnMain();
        }
    }

    /**
     * 隐藏启动页并主动进入主页面
     */
    public void hideLaunchAndTurnMain() {
        // A zero delay still defers the presenter call until the current message has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The presenter is nulled in onDestroy, so a late run after destruction does
                // nothing.
                if (null != presenter) presenter.hideLaunchAndTurnMain(true, true);
            }
        }, 0);
    }

    @Override
    public void hideSplash(float alpha, boolean visible) {
        // visible true applies a fade step to the splash layer and bottom strip; false removes
        // both.
        if (visible) {
            rl_splash.setAlpha(alpha);
            ll_bottom.setAlpha(alpha);
        } else {
            rl_splash.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    public void init() {
        // A first install posts the agreement request to the application instead of loading splash
        // data.
        if (isFirstInstall()) {
            showAgreementDialog();
        } else {
            presenterLoadData();
        }
    }

    /***
     * 根据配置的 logo 类型初始化闪屏 logo 与底部图片
     ***/
    public void initSplashLogo() {
        // Logo layouts 2 to 6 restyle the views; any other value keeps the inflated layout. The
        // bottom logo background is set first so that type 5 can override it.
        int app_splash_logoType = getResources().getInteger(R.integer.app_splash_logoType);
        isBottomImageLogo_Gone = getResources().getBoolean(R.bool.isBottomImageLogo_Gone);

        civ_bottomLogo.setBackgroundResource(R.color.splash_civ_bottomLogo_BG);

        switch (app_splash_logoType) {

            // Type 2: logo image only at its own size, with the bottom strip hidden.
            case 2:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = civ_logo.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                civ_logo.setLayoutParams(layoutParams);
                civ_logo.setImageResource(R.mipmap.app_splash_logo);
                ll_bottom.setVisibility(View.GONE);
                break;
            // Types 3 and 5 hide the middle logo image. Type 5 keeps rl_launch visible with its
            // own bottom background, while type 3 hides rl_launch so hideLaunch never touches it.
            // Both show the bottom strip.
            case 3:
            case 5:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                civ_logo.setVisibility(View.GONE);

                if (app_splash_logoType == 5) {
                    civ_bottomLogo.setBackgroundResource(R.color.civ_bottomLogoBg);
                    ll_middleLogo.setVisibility(View.GONE);
                    rl_launch.setVisibility(View.VISIBLE);
                } else {
                    rl_launch.setVisibility(View.GONE);
                }

                ll_bottom.setVisibility(View.VISIBLE);
                break;
            // Type 4 matches type 2 but keeps the bottom strip visible.
            case 4:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                layoutParams = civ_logo.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                civ_logo.setLayoutParams(layoutParams);
                civ_logo.setImageResource(R.mipmap.app_splash_logo);
                ll_bottom.setVisibility(View.VISIBLE);
                break;

            // Type 6 stretches the logo image over the whole layer with FIT_XY and hides the
            // bottom strip.
            case 6:
                rtv_app_title.setVisibility(View.GONE);
                rtv_app_slogan.setVisibility(View.GONE);
                layoutParams = civ_logo.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                civ_logo.setLayoutParams(layoutParams);
                civ_logo.setImageResource(R.mipmap.app_splash_logo);
                civ_logo.setScaleType(ImageView.ScaleType.FIT_XY);
                ll_bottom.setVisibility(View.GONE);
                break;
        }

        // Sizes the bottom logo to screen width at a 375:126 ratio. Multiplying before dividing
        // keeps the integer result close: width 1080 gives 1080 * 126 / 375 = 362.
        int screenWidth = DensityUtil.getScreenWidth(this);
        int bottomLogoHeight = 126;
        int bottomLogoWith = 375;
        int height = screenWidth * bottomLogoHeight / bottomLogoWith;
        if (null != civ_bottomLogo) {
            ViewGroup.LayoutParams layoutParams = civ_bottomLogo.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = height;
            civ_bottomLogo.setLayoutParams(layoutParams);
        }

    }


    public boolean isFirstInstall() {
        return SPUtil.get().getBoolean(isFirstInstall, true);
    }


    public boolean isRl_launchVisibility() {
        return rl_launch.getVisibility() == View.VISIBLE;
    }


    /***
     * 是否显示引导页
     ***/
    public boolean isShowGuide() {
        // An empty or missing guide_icons array means the app has no guide, so no guide is shown.
        TypedArray array = getResources().obtainTypedArray(R.array.guide_icons);
        boolean isJustSplashPage = array == null || array.length() <= 0;

        if (array != null) {
            array.recycle();
        }

        if (isJustSplashPage)
            return false;

        // First-run path: the current versionName is stored as already seen, so the version rule
        // below does not show the guide again on the next launch.
        if (SPUtil_MMKV.get().getBoolean(isShowGuide, true)) {
            try {
                //获取 packagemanager 实例
                PackageManager packageManager = getPackageManager();
                PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
                String version = packInfo.versionName;
                SPUtil_MMKV.get().put(version, false);
            } catch (Exception e) {
            }

            return true;
        } else {
            try {
                //获取 packagemanager 实例
                PackageManager packageManager = getPackageManager();
                PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
                String version = packInfo.versionName;
                // Later launches show the guide once per new versionName, since an unseen version
                // key defaults to true and is then written as false.
                if (getResources().getBoolean(R.bool.isShowGuidePage)) // 引导页版本迭代规则：应用版本号变更后显示引导页
                {
                    if (SPUtil_MMKV.get().getBoolean(version, true)) {
                        SPUtil_MMKV.get().put(version, false);
                        return true;
                    }
                }

                return false;

            } catch (Exception e) {
            }
        }
        // Reached when the package lookup in the later-launch branch throws; the guide is then
        // shown.
        return true;
    }


    /**
     * 当前接口失败会执行该方法
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    @CallSuper
    public void loadSplashFail(String msg, int requestCode) {
        // The annotation ties this method to failure of request code 1; it only reports the
        // failure to the presenter.
        if (presenter != null) presenter.setLoadSuccess(false);
    }

    /**
     * 加载启动页图片
     */
    @SuppressLint("NewApi")
    @Override
    public void loadSplashImg() {
        // Single-image path used by showSplashRandom. Once the image is ready, the bottom image
        // fades in over 100 ms. Both callbacks return false, so Glide still places the result into
        // the view.
        video_View.setVisibility(View.GONE);
        civ_ad_image.setVisibility(View.VISIBLE);

        ImageUtils.loadADImage(this, showSplashBean.pic_url, civ_ad_image, 0, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                img_BottomTop.setVisibility(View.VISIBLE); // 显示底部图片并渐显
                AnimUtils.createValueAnim(0f, 1f, 100, new ValueAnimCallback<Float>() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationUpdate(Float animationValue) {
                        img_BottomTop.setAlpha(animationValue);
                    }

                    @Override
                    public void onAnimationEnd() {
                    }
                });
                return false;
            }
        });

    }

    /**
     * 启动页加载成功
     */
    @MvpNetResult(netRequestCode = 1)
    @CallSuper
    public void loadSplashSuccess(SplashResponse response) {
        // The response is kept only when it has pages, but the bottom-type check below still reads
        // a response whose list is empty.
        if (response != null && response.app_start_page_list != null && response.app_start_page_list.size() > 0)
            this.response = response;
        LogUtils.logCallback("---------loadSplashSuccess-------->");
        // Any bottom type other than 1 makes the bottom logo fade out with the launch layer in
        // hideLaunch.
        if (response != null && response.app_start_page_bottom_type != 1) {
            isBottomImageLogo_Gone = true;
        }

        if (presenter != null) presenter.setLoadSuccess(true);

        // Fades the static splash and bottom logo over 600 ms once data has arrived.
        if (ll_include != null && ll_include.getVisibility() == View.VISIBLE) {
            ll_include.animate().alpha(0).setDuration(600).start();
        }

        Analytics.createPageBuilder(this, "A0100", "启动页", false)
                .setEventName("启动页曝光")
                .build().send();
    }

    /**
     * Brings the task of the current activity forward together with the home screen. From API 24,
     * an activity in picture-in-picture mode is replaced by the previous activity. Nothing happens
     * when no activity is tracked.
     */
    public void moveTaskToFront() {

        // 开启画中画时当前 Activity 可能不是主页面，此时取上一个 Activity
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (activity.isInPictureInPictureMode()) {
                activity = AppManager.getAppManager().lastActivity();
            }
        }
        if (activity != null) {

            ActivityManager activityManager = (ActivityManager) XSBCoreApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }
        }
    }

    /**
     * Adds 50 ms to the page duration before advancing; postDelayed takes milliseconds, so a
     * duration of 3000 advances after 3050 ms.
     */
    public void nextPic(long duration) {
        img_BottomTop.setVisibility(View.VISIBLE);
        handler.postDelayed(nextPicRunnable, duration + 50);
    }

    @OnClick({R.id.rtv_countdown, R.id.view_tran, R.id.rtv_click_ads_btn, R.id.rtv_ads_skip})
    public void onClick(View v) {
        switch (v.getId()) {
            // Overlay taps open only non-HZ splash pages that have a URL, and never while a single
            // ad is shown. They send click analytics and then jump to the URL.
            case R.id.view_tran: /* 点击跳转启动页广告详情页面 */
                if (mAdResult != null)
                    return;

                if (isHz())
                    return;

                if (showSplashBean == null || TextUtils.isEmpty(showSplashBean.url)) {
                    return;
                }
                if (presenter != null) {
                    // Passes false as the second argument here, while the skip paths pass true.
                    presenter.turnMain(true, false);
                }
                String op_jump_type = showSplashBean.op_jump_type;
                String op_jump_address = showSplashBean.op_jump_address;
                AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean("启动页", showSplashBean.id, showSplashBean.mlf_id, "", "", showSplashBean.title, showSplashBean.url)
                        .buildExtra("闪屏")
                        .putExtra("op_title", showSplashBean.title)
                        .putExtra("op_location", "-")
                        .putExtra("op_jump_type", op_jump_type)
                        .putExtra("op_jump_address", op_jump_address);
                analyticsBean.evenCode = "E0002";
                analyticsBean.name = "运营位点击";
                LogUtils.logCallback("---------------recommendDataStatisticsNew------------->" + analyticsBean);
                BaseTitleFragment.onHomeFloatViewItemClickAnalytics(this, analyticsBean);

                // Picks the first label when mlf_id is set, the second for a video page (type 2)
                // and the third otherwise.
                String contentType = !TextUtils.isEmpty(showSplashBean.mlf_id) ? "稿件" : showSplashBean.start_page_type == 2 ? "视频" : "图片";
                Analytics.createPageBuilder(this, "E0004", "启动页", false)
                        .setEventName("启动页点击")
                        .setContentType(contentType)
                        .setMlfId(showSplashBean.mlf_id)
                        .setContentId(showSplashBean.id)
                        .setContentUrl(showSplashBean.url).build().send();

                JumpUtils.activityJump(this, showSplashBean.url);
                break;
            // The skip analytics are sent only when a page was shown. The main page is opened and
            // any video is released either way.
            case R.id.rtv_countdown: /* 跳过 */
                if (null != showSplashBean) {

                    Analytics.createPageBuilder(this, "100003", "启动页", false)
                            .setEventName("点击启动页“跳过”按钮")
                            .build().send();
                }

                if (null != presenter) {

                    presenter.turnMain(true, true);
                }

                stopVideo();
                break;
            // Skipping a single video ad also reports VIDEO_SKIP to its tracking list.
            case R.id.rtv_ads_skip:
                if (null != presenter) presenter.turnMain(true, true);
                stopVideo();

                AdResult adResult = mAdResult;
                if (adResult != null) {
                    AdsData adsData = adResult.getAdsData();
                    if (!TextUtils.isEmpty(adsData.getVideoUrl())) {
                        List<Tracking> trackingList = adsData.getTracking();
                        if (trackingList != null) {
                            AdsHelper.getInstance().upAdsEvent(AdsEvent.VIDEO_SKIP.name(), trackingList);
                        }
                    }
                }
                break;
            // On an HZ page in the sequence, the ad comes from the page tag; otherwise the single
            // ad is used, if there is one.
            case R.id.rtv_click_ads_btn:
                if (isHz()) {
                    Object tag = showSplashBean.tag;
                    if (tag instanceof AdsData) {
                        clickHz((AdsData) tag);
                    }
                } else {
                    if (mAdResult != null)
                        clickHz(mAdResult.getAdsData());
                }


                break;
            default:
                break;
        }
    }

    private void updateClickBtn(String clickUrl, String deeplink) {
        // Visible when the ad has a click URL or a deeplink, matching the condition clickHz uses.
        boolean visible = !TextUtils.isEmpty(clickUrl) || !TextUtils.isEmpty(deeplink);
        rtv_ads_btn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * False when no page is shown, which includes single-ad mode, where showSplashBean stays null.
     */
    private boolean isHz() {
        if (showSplashBean == null)
            return false;
        return showSplashBean.page_type == PAGE_TYPE_HZ;
    }

    /**
     * Does nothing when the ad has neither a click URL nor a deeplink. With no deeplink it opens
     * the click URL directly; otherwise AdsHelper gets both. Video ads report VIDEO_CLICK when
     * their tracking list names that event, and CLICK otherwise.
     */
    private void clickHz(AdsData adsData) {
        boolean isVideo = !TextUtils.isEmpty(adsData.getVideoUrl());
        String clickUrl = adsData.getClickUrl();
        String deeplink = adsData.getDeeplink();

        if (!TextUtils.isEmpty(clickUrl) || !TextUtils.isEmpty(deeplink)) {
            if (null != presenter) {

                presenter.turnMain(true, false);
            }

            if (TextUtils.isEmpty(deeplink)) {
                JumpUtils.activityJump(this, clickUrl);
            } else {
                AdsHelper.getInstance().adsJump(this, clickUrl, deeplink);
            }

            List<Tracking> trackingList = adsData.getTracking();
            if (trackingList != null) {
                if (isVideo) {
                    boolean hasClickType = false;
                    for (Tracking tracking : trackingList) {
                        String event = tracking.getEvent();
                        if (event.equals(AdsEvent.VIDEO_CLICK.name())) {
                            hasClickType = true;
                            break;
                        }
                    }
                    AdsEvent adsEvent = hasClickType ? AdsEvent.VIDEO_CLICK : AdsEvent.CLICK;

                    AdsHelper.getInstance().upAdsEvent(adsEvent.name(), trackingList);
                } else {
                    AdsHelper.getInstance().upAdsEvent(AdsEvent.CLICK.name(), trackingList);
                }
            }
        }
    }

    /**
     * The back key is ignored so the splash cannot be dismissed half-way; finishActivity is the
     * way back through the superclass.
     */
    @Override
    public void onBackPressed() {
        // 点击返回按钮，不做任何操作
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and removing both runnables stops playback callbacks and delayed
        // page changes from reaching a destroyed activity. Nulling the presenter makes the
        // null-guarded calls elsewhere do nothing.
        if (video_View != null) {
            video_View.release();
        }

        if (handler != null) {
            handler.removeCallbacks(nextPicRunnable);
            handler.removeCallbacks(finishRunnable);
        }
        presenter = null;
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Resumes a video that onStop paused or that initVideoView paused because the page was
        // hidden.
        pageVisible = true;
        if (video_View != null && isVideo) {
            try {
                video_View.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pageVisible = false;
        if (video_View != null && isVideo && video_View.isPlaying()) {
            video_View.pause();
        }
    }

    @Override
    public void initView(SplashPresenter presenter) {
        // Skipped when onSplashCreate has already redirected to old mode or the guide.
        if (!isShowGuideOrNot && isOldMode != 1) {
            Intent intent = getIntent();
            boolean hotStart = false;
            if (intent != null)
                hotStart = intent.getBooleanExtra(HOT_START_KEY, false);

            // When the main activity is alive, this activity leaves the tracked stack and asks
            // twice to bring the existing task forward. After 150 ms it finishes and brings the
            // task forward again.
            if (!isMainActivityDestroy) {

                AbstractCollection activityStack = AppManager.getActivityStack();
                if (activityStack != null) {
                    activityStack.remove(this);
                }
                moveTaskToFront();
                getMoveTaskToFrontIntent();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finish();
                        moveTaskToFront();
                    }
                }, 150);
                return;
            }

            // Fresh start: lay out the logo, then show the agreement or load data.
            initSplashLogo();
            init();
        }
    }


    public void presenterLoadData() {
        // The ad container view is passed to the presenter with the load request.
        ViewGroup adViewParent = (ViewGroup) findViewById(R.id.lta_tencent_ad_fl);
        presenter.getSplash(this, adViewParent);
    }


    public void showAgreementDialog() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // Runs application action 1003 after 300 ms; init calls this instead of loading
                // data on a first install.
                XSBCoreApplication.getInstance().doSomething(1003);
            }
        }, 300);
    }

    @Override
    public void showCountDownTimer(boolean show, boolean flag) {
        if (show) {
            rl_splash.setVisibility(View.VISIBLE);
            if (null != rtv_countdown) rtv_countdown.setVisibility(View.VISIBLE);
        } else {
            rl_splash.setVisibility(View.GONE);
            if (null != rtv_countdown) rtv_countdown.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSplash(float alpha, boolean visible) {
        if (visible) {
            video_View.setAlpha(alpha);
        } else {
            civ_ad_image.setAlpha(alpha);
        }
    }

    /**
     * Shows one page outside the sequence. A page missing the media its type needs goes straight
     * to the main page. A video that is less than 100% cached starts background caching and opens
     * the main page instead.
     */
    public void showSplashRandom(SplashBean bean) {
        isVideo = bean.start_page_type == 2;
        if (isVideo && TextUtils.isEmpty(bean.video_url) || !isVideo && TextUtils.isEmpty(bean.pic_url)) {
            hideLaunchAndTurnMain();
            return;
        }
        if (!isVideo) {
            presenter.hideLaunchAndShowSplash(false);
            presenter.setSplashCountDownTime(bean.duration);
            loadSplashImg();
        } else if (VideoCacheUtils.getInstance().getCachedPercentage(this, bean.video_url) < 100) {
            // 视频未缓存完成时先后台缓存，直接进入主页面
            startPreloadService(bean.video_url);
            presenter.hideLaunchAndTurnMain(true, true);
        } else {
            presenter.hideLaunchAndShowSplash(true);
            presenter.setSplashCountDownTime(bean.duration);
            // The video stays invisible until the STATE_PLAY callback calls showVideo.
            video_View.setVisibility(View.INVISIBLE);
            // isNext false makes the end of playback open the main page rather than the next page.
            initVideoView(false);
        }
    }

    /**
     * Single-ad mask: the ad controls show, and the splash countdown and preload label hide.
     */
    private void updateMask() {
        adsParent.setVisibility(View.VISIBLE);
        rtv_countdown.setVisibility(View.GONE);
        rtv_preload.setVisibility(View.GONE);
    }

    /**
     * 根据当前页是否为 HZ 广告切换广告遮罩
     */
    private void showAdsMask() {
        // rtv_ads_logo shows only on HZ pages. On those, rtv_hz_ads_logo and the skip button hide
        // and the ad button follows the ad's links. Other pages show the skip, the ad button and
        // rtv_hz_ads_logo.
        rtv_ads_logo.setVisibility(isHz() ? View.VISIBLE : View.GONE);


        if (isHz()) {
            ll_bottom.setVisibility(View.GONE);
            adsParent.setVisibility(View.VISIBLE);
            rtv_hz_ads_logo.setVisibility(View.GONE);

            rtv_ads_skip.setVisibility(View.GONE);

            AdResult hzModel = getHzModel(showSplashBean.hongze_id);
            if (hzModel != null) {
                AdsData adsData = hzModel.getAdsData();
                updateClickBtn(adsData.getClickUrl(), adsData.getDeeplink());
            } else {
                rtv_ads_btn.setVisibility(View.GONE);
            }
        } else {
            // -1 is ignored because visible is false; this only puts the launch layer into its
            // final hidden state.
            hideLaunch(-1, false);
            adsParent.setVisibility(View.GONE);
            rtv_hz_ads_logo.setVisibility(View.VISIBLE);
            rtv_ads_skip.setVisibility(View.VISIBLE);

            rtv_ads_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first ad result whose hongze id equals the given id, or null when the id or the
     * result list is empty.
     */
    private AdResult getHzModel(String hongzeId) {
        if (TextUtils.isEmpty(hongzeId))
            return null;

        if (mAdResults == null || mAdResults.isEmpty())
            return null;

        for (AdResult adResult : mAdResults) {
            if (TextUtils.equals(adResult.getAdsModel().getHongzeId(), hongzeId)) {
                return adResult;
            }
        }

        return null;
    }

    public void setHzResult(List<AdResult> result) {
        // Copies the list, so later changes to the caller's list do not change what getHzModel
        // sees.
        this.mAdResults = new ArrayList<>(result);
    }

    public void showLooper(int index) {
        if (isFinishing())
            return;

        // Past the last page: open the main page and release any video. Calls that arrive after
        // the activity starts finishing are ignored.
        if (index >= response.app_start_page_list.size()) {
            if (null != presenter) {

                presenter.turnMain(true, true);
            }
            stopVideo();
            return;
        }
        rl_splash.setVisibility(View.VISIBLE);

        showSplashBean = response.app_start_page_list.get(index);

        // The mask is chosen from the new showSplashBean, so it must follow the assignment above.
        showAdsMask();

        isVideo = showSplashBean.start_page_type == 2;

        // Only the first page fades the launch layer, from 1 to 0 over 100 ms. The final step
        // hides the launch layer and sets the image alpha to 1.
        if (index == 0) {
            AnimUtils.createValueAnim(1, 0, 100, new ValueAnimCallback<Float>() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationUpdate(Float animationValue) {
                    hideLaunch(animationValue, true);
                }

                @Override
                public void onAnimationEnd() {
                    hideLaunch(-1, false);

                    showSplash(1, false);
                }
            });
        }

        // When the next page is an image, it is preloaded into Glide's disk cache so that the
        // switch is quicker.
        int nextIndex = response.app_start_page_list.indexOf(showSplashBean) + 1;
        if (nextIndex < response.app_start_page_list.size()) {
            if (response.app_start_page_list.get(nextIndex).start_page_type != 2) { // 预加载下一页
                GlideApp.with(this).load(response.app_start_page_list.get(nextIndex).pic_url).diskCacheStrategy(DiskCacheStrategy.DATA).preload();
            }
        }

        if (!isVideo) {
            video_View.setVisibility(View.GONE);
            civ_ad_image.setVisibility(View.VISIBLE);

            // HZ image pages report their impression here; HZ video pages do it in initVideoView.
            if (showSplashBean.tag instanceof AdsData) {
                exposeHz((AdsData) showSplashBean.tag);
            }

            // Both failure and success schedule the next page, so a broken image cannot stall the
            // sequence.
            ImageUtils.loadADImage(this, showSplashBean.pic_url, civ_ad_image, 0, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    nextPic(showSplashBean.duration);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    nextPic(showSplashBean.duration);
                    return false;
                }
            });
        } else {
            initVideoView(true);
        }

        // Exposure analytics are sent for non-HZ pages only.
        if (showSplashBean != null && !isHz()) {
            String op_jump_type = showSplashBean.op_jump_type;
            String op_jump_address = showSplashBean.op_jump_address;
            AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean("启动页", showSplashBean.id, showSplashBean.mlf_id, "", "", showSplashBean.title, showSplashBean.url)
                    .buildExtra("闪屏")
                    .putExtra("op_title", showSplashBean.title)
                    .putExtra("op_location", "-")
                    .putExtra("op_jump_type", op_jump_type)
                    .putExtra("op_jump_address", op_jump_address);
            analyticsBean.evenCode = "E0001";
            analyticsBean.name = "运营位曝光";
            LogUtils.logCallback("---------------recommendDataStatisticsNew------------->" + analyticsBean);
            BaseTitleFragment.onHomeFloatViewItemClickAnalytics(this, analyticsBean);
        }
    }

    private void initVideoView(boolean isNext) {
        video_View.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
            @Override
            public void onPlayStateChange(int playbackState, VideoPlayerView videoPlayer) {

                // End of playback moves to the next page in the sequence, or to the main page for
                // a single page.
                if (playbackState == VideoPlayerView.STATE_END) {
                    if (isNext) {
                        int index = response.app_start_page_list.indexOf(showSplashBean);
                        showLooper(index + 1);
                    } else {
                        if (null != presenter) {

                            presenter.turnMain(true, true);
                        }
                    }
                }
                if (playbackState == VideoPlayerView.STATE_PLAY) {
                    showVideo();
                }
            }

            @Override
            public void onRenderedFirstFrame(VideoPlayerView videoPlayer) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error, VideoPlayerView videoPlayer) {
                // A playback error is handled as the end of playback, so it advances instead of
                // stalling.
                onPlayStateChange(VideoPlayerView.STATE_END, videoPlayer);
            }
        });
        video_View.setLoop(false);
        video_View.setNeverShowControl(true);
        video_View.getExo_bottom_progress().setVisibility(View.GONE);
        video_View.getPlayerControlView().setBottomProgressHeight(0);
        video_View.getPlayerControlView().setBottomProgressEnable(false);
        video_View.play(showSplashBean.video_url);
        // If the page is not visible, playback starts and is paused at once; onResume resumes it.
        if (!pageVisible) {
            video_View.pause();
        }

        if (showSplashBean.tag instanceof AdsData) {
            exposeHz((AdsData) showSplashBean.tag);
        }
    }

    public void showVideo() {
        LogUtils.logCallback("------------showVideo----------->");
        video_View.setAlpha(1);
        video_View.setVisibility(View.VISIBLE);
        civ_ad_image.setVisibility(View.GONE);
    }

    public void stopVideo() {
        // Only releases the player when the current content is a video.
        if (isVideo)
            video_View.release();
    }

    /**
     * 后台预加载未缓存完成的视频
     */
    private void preloadVideo(List<SplashBean> dataList) {
        // Starts caching, one service request per URL, for every video page that is not yet fully
        // cached.
        if (dataList == null || dataList.isEmpty())
            return;

        for (SplashBean bean : dataList) {
            if (bean.start_page_type == 2) {
                String videoUrl = bean.video_url;
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (VideoCacheUtils.getInstance().getCachedPercentage(this, videoUrl) < 100) {
                        startPreloadService(videoUrl);
                    }
                }
            }
        }
    }

    public void startPreloadService(String videoUrl) {
        Intent intent = new Intent(this, PreloadService.class);
        intent.putExtra("SplashPreloadUrl", videoUrl);
        startService(intent);
    }

    /**
     * An IntentService handles its requests one at a time on a worker thread, so preloads run in
     * turn off the main thread.
     */
    public static class PreloadService extends IntentService {

        public PreloadService() {
            super("PreloadService");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        protected void onHandleIntent(@Nullable Intent intent) {
            // Reads the URL that startPreloadService put under the same key and adds it to the
            // video cache.
            String videoUrl = intent.getStringExtra("SplashPreloadUrl");

            VideoCacheUtils.getInstance().addToCache(this, videoUrl);

            LogUtils.logDebugLong("===>, preload video, url=" + videoUrl);
        }
    }

    /**
     * Single-ad mode: hides the launch layer, shows the ad mask and the image or video, and
     * updates the click button. It then reports the impression and starts the fixed 5-second exit
     * timer.
     */
    public void showHzAds(AdResult result) {
        isHz = true;

        mAdResult = result;
        AdsData adsData = result.getAdsData();


        isVideo = !TextUtils.isEmpty(adsData.getVideoUrl());

        hideLaunch(-1, false);
        rl_splash.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.GONE);
        rtv_ads_logo.setVisibility(View.GONE);

        updateMask();
        if (isVideo) { // 视频
            video_View.setVisibility(View.VISIBLE);
            civ_ad_image.setVisibility(View.GONE);
            initHzVideo();
        } else { // 图片
            video_View.setVisibility(View.GONE);
            civ_ad_image.setVisibility(View.VISIBLE);
            civ_ad_image.setAlpha(1);
            // Loaded directly with no listener, so the 5-second timer decides the exit, not the
            // image load.
            GlideApp.with(this).load(adsData.getImageUrl()).into(civ_ad_image);
        }

        updateClickBtn(adsData.getClickUrl(), adsData.getDeeplink());

        exposeHz(adsData);
        startCountdown();
    }

    private void exposeHz(AdsData adsData) {
        List<Tracking> trackingList = adsData.getTracking();
        if (trackingList != null) {
            AdsHelper.getInstance().upAdsEvent(AdsEvent.IMP.name(), trackingList);
        }
    }

    /**
     * Plays with sound and without looping. No playback listener is set here, so the end of the
     * video does not close the screen; finishRunnable does.
     */
    private void initHzVideo() {
        AdsData adsData = mAdResult.getAdsData();

        video_View.setLoop(false);
        video_View.setNeverShowControl(true);
        video_View.setNoVoice(false);
        video_View.getExo_bottom_progress().setVisibility(View.GONE);
        video_View.getPlayerControlView().setBottomProgressHeight(0);
        video_View.getPlayerControlView().setBottomProgressEnable(false);
        video_View.play(adsData.getVideoUrl());
    }

    private void startCountdown() {
        // 5 * 1000 = 5000 ms from the moment a single ad is shown.
        handler.postDelayed(finishRunnable, 5 * 1000);
    }

    @Override
    public void setCountDown(long count) {
        // The count passed in is not used; the fixed no-time text is shown.
        if (null != rtv_countdown) {
            rtv_countdown.setCountdownText(getString(R.string.splash_jump_main_noTime));
        }
    }

    /**
     * From API 23, moves the countdown button below the status bar by setting its top margin to 3
     * dp plus the stable top inset on each insets pass.
     */
    private void fitNotchScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // 倒计时按钮下移到状态栏以下
                    int stableInsetTop = insets.getStableInsetTop();
                    if (rtv_countdown != null) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rtv_countdown.getLayoutParams();
                        marginLayoutParams.topMargin = DensityUtil.dip2px(SplashActivity.this, 3) + stableInsetTop;
                    }

                    return v.onApplyWindowInsets(insets);
                }
            });
        }
    }
}
