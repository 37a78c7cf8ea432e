/*
 * Runs the splash screen's ad flow and its exit to the main screen. getSplash waits 100 ms, then
 * sends the splash request and the hz ads config request. It then starts a 2000 ms timer that
 * checks two AdStatus fields every 20 ms: splashStatus, set through setLoadSuccess, and hzStatus,
 * set by the hz callbacks. From them it picks one of three outcomes: hand over to the view, try
 * the Tencent splash ad for tenant "319", or go to the main screen. The flags hasStartMain and
 * hasFinished stop the jump and the close from running twice.
 */
package com.pribevan.xsb_splash.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.TencentAdPlugin;
import com.pribevan.hz_ads.AdCallback;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.ErrorEnum;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_splash.R;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.pribevan.xsb_splash.application.SplashApplication;
import com.pribevan.xsb_splash.bean.SplashRequest;
import com.pribevan.xsb_splash.i.ValueAnimCallback;
import com.pribevan.xsb_splash.response.HzResponse;
import com.pribevan.xsb_splash.utils.AnimUtils;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SplashPresenter extends IBasePresenter<SplashActivity> {
    /**
     * Only setLoadSuccess writes this, and that method also turns it into splashStatus.
     */
    private boolean isLoadSuccess = false;
    private long animTime = 500;//动画时长
    /**
     * showSplash derives two timings from this value: a 3100 ms on-screen countdown and a jump to
     * main at 2900 ms. setSplashCountDownTime changes it only for a showSplash that runs later.
     */
    private long splashCountDownTime = 3000;//启屏倒计时时长
    private CountDownTimer countDownTimer;//倒计时器
    /**
     * Set before the hide animation starts, so a second call to hideSplashAndTurnMain starts no
     * second animation.
     */
    private boolean hasHideSplash;//启屏广告是否已隐藏
    /**
     * Set in turnMain after the first jump. Every jump checks it first, so turnMain opens
     * MainActivity and the community video page at most once.
     */
    boolean hasStartMain;//是否已执行主页跳转
    /**
     * The window in ms that getSplash's timer waits for both ad sources. With a 20 ms tick, hz ads
     * are given up once 400 ms or less remain, which is about 1600 ms after the start.
     */
    long connectionTimeout = 2000;
    CountDownTimer connectionOutCountDownTimer;
    boolean countdownFinish = false;
    /**
     * Network and ad callbacks write these two fields, and the 20 ms ticks read them. Each moves
     * from NONE to LOADING to SUCCESS or FAILED. hzStatus can also go straight from NONE to
     * FAILED, when the config request fails or time runs short.
     */
    AdStatus hzStatus = AdStatus.NONE;
    AdStatus splashStatus = AdStatus.NONE;

    /**
     * 获取启屏广告
     */
    public void getSplash(Activity activity, ViewGroup adContainer) {
        // new Handler() binds to the calling thread's looper, so getSplash must be called on a
        // looper thread. All requests and the timer start only after the 100 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求启屏
                SplashRequest fetion = new SplashRequest();
                // Without v, the request is sent without width, height or launch type being set.
                if (v != null) {
                    int w = DensityUtil.getScreenWidth(v.getMyContext());
                    fetion.height = String.valueOf(DensityUtil.getScreenHeight(v.getMyContext()));
                    fetion.width = String.valueOf(w);
                    fetion.launchType = 1;
                }

                // 获取启屏广告
                splashStatus = AdStatus.LOADING;
                // Request code 1 marks the splash request. fetchHzConfig uses code 9 for the hz
                // config.
                getHttpData(SplashApplication.getApi().getSplashData(fetion), 1);
                fetchHzConfig();

                // A 2000 ms timer with a 20 ms tick. Every path in it that makes a decision
                // cancels the timer first, so at most one outcome runs, either from a tick or from
                // onFinish.
                connectionOutCountDownTimer = new CountDownTimer(connectionTimeout, 20) {
                    @Override
                    public void onTick(long l) {
                        // Until hzStatus leaves NONE, each tick does one of two things. If a saved
                        // config exists, it starts the hz ads; requestHzAds moves hzStatus to
                        // LOADING, so this happens once. Once 400 ms or less remain, it gives up
                        // instead. Example: with no saved config and no config reply, the ticks at
                        // about 1980 to 420 ms do nothing, and the first tick at or under 400 sets
                        // FAILED.
                        if (hzStatus == AdStatus.NONE) {
                            if (l > 400) {
                                if (AdsUtil.INSTANCE.hasSavedConfig()) {
                                    new StringBuilder().append("有广告配置").append(l);
                                    requestHzAds();
                                } else {
                                    new StringBuilder().append("没有广告配置").append(l);
                                }
                            } else {
                                hzStatus = AdStatus.FAILED;
                                new StringBuilder().append("没有广告配置，超时").append(l);
                            }
                            return;
                        }
                        // The splash result is not known yet, so polling goes on.
                        if (splashStatus == AdStatus.NONE || splashStatus == AdStatus.LOADING) {
                            return;
                        } else if (splashStatus == AdStatus.FAILED) {
                            // Waits until the hz ads settle before deciding. If they never settle,
                            // onFinish decides at 2000 ms.
                            if (hzStatus == AdStatus.LOADING) {
                                return;
                            }
                            if (connectionOutCountDownTimer != null) {
                                connectionOutCountDownTimer.cancel();
                            }
                            // Both sources failed. Tenant "319" tries a Tencent splash ad with the
                            // arguments given to getSplash; other tenants go straight to the main
                            // screen.
                            if (hzStatus == AdStatus.FAILED) {
                                //真正的失败，没有其他广告
                                if (!hasStartMain) {
                                    if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                        getTencentAd(activity, adContainer);
                                    } else {
                                        hideLaunchAndTurnMain(true, true);
                                    }
                                }
                                return;
                            }
                            // This branch runs only when the hz ads did not fail.
                            if (v != null) {
                                if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                    v.presenter.getTencentAd(v, v.findViewById(R.id.lta_tencent_ad_fl));
                                } else {
                                    v.hideLaunchAndHandleResponse();
                                }
                            }
                        } else if (splashStatus == AdStatus.SUCCESS) {
                            // The splash succeeded. Once the hz ads stop loading, the outcome is
                            // the same whether they succeeded or failed.
                            if (hzStatus == AdStatus.LOADING) {
                                return;
                            }
                            if (connectionOutCountDownTimer != null) {
                                connectionOutCountDownTimer.cancel();
                            }
                            if (v != null) {
                                if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                    v.presenter.getTencentAd(v, v.findViewById(R.id.lta_tencent_ad_fl));
                                } else {
                                    v.hideLaunchAndHandleResponse();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reached only if no tick cancelled the timer, meaning no decision was
                        // made within 2000 ms.
                        countdownFinish = true;
                        // The splash is still loading at timeout. The hz result is shown if it
                        // arrived; otherwise the screen exits as in the both-failed case.
                        if (splashStatus == AdStatus.LOADING) {   // 超时
                            if (hzStatus == AdStatus.SUCCESS) {   // 展示广告
                                if (v != null) {
                                    if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                        v.presenter.getTencentAd(v, v.findViewById(R.id.lta_tencent_ad_fl));
                                    } else {
                                        v.hideLaunchAndHandleResponse();
                                    }
                                }
                            } else {
                                if (!hasStartMain) {
                                    if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                        getTencentAd(activity, adContainer);
                                    } else {
                                        hideLaunchAndTurnMain(true, true);
                                    }
                                }
                                if (connectionOutCountDownTimer != null) {
                                    connectionOutCountDownTimer.cancel();
                                }
                            }
                        } else if (splashStatus == AdStatus.FAILED && hzStatus == AdStatus.FAILED) {
                            if (!hasStartMain) {
                                if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                    getTencentAd(activity, adContainer);
                                } else {
                                    hideLaunchAndTurnMain(true, true);
                                }
                            }
                        } else {
                            if (v != null) {
                                if (Objects.equals(XSBCoreApplication.getInstance().getBaseTenantId(), "319")) {
                                    v.presenter.getTencentAd(v, v.findViewById(R.id.lta_tencent_ad_fl));
                                } else {
                                    v.hideLaunchAndHandleResponse();
                                }
                            }
                        }
                    }
                };
                connectionOutCountDownTimer.start();
            }
        }, 100);
    }

    /**
     * Compared with == across threads' callbacks. NONE means not started, and requestHzAds starts
     * only from NONE.
     */
    public enum AdStatus {
        NONE, LOADING, SUCCESS, FAILED
    }

    /**
     * Fetches the hz ads config with request code 9. The annotated methods are matched to the
     * reply by that code and by the isSuccess flag.
     */
    private void fetchHzConfig() {
        NetCallBack configCallback = new NetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = 9)
            public void getHzAdsFailed(String errorMsg, int errorCode) {
                hzStatus = AdStatus.FAILED;
            }

            @MvpNetResult(netRequestCode = 9)
            public void getHzAdsSuccess(List<HzResponse> data) {
                // The config list is serialised with fastjson before it is saved.
                String jsonStr = JSON.toJSONString(data);
                AdsUtil.INSTANCE.saveAdsConfig(jsonStr);

                // After 30 ms, requestHzAds runs. It does nothing if a tick has already started
                // the ads or given up on them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestHzAds();
                    }
                }, 30);
            }
        };

        CreateTaskFactory.createTask(configCallback, SplashApplication.getApi().getHzAdsConfig(), 9);
    }

    /**
     * The NONE guard means the calls from the timer tick and from the config reply start at most
     * one ad request.
     */
    final void requestHzAds() {
        if (this.hzStatus != AdStatus.NONE) {
            return;
        }
        hzStatus = AdStatus.LOADING;

        // Results reach v before hzStatus becomes SUCCESS, so a tick that sees SUCCESS can use
        // them. No ads and an error both end in FAILED.
        AdsUtil.INSTANCE.getSplashAds(new AdCallback() {
            @Override
            public void onGetAds(@NonNull List<AdResult> list) {
                v.setHzResult(list);
                hzStatus = AdStatus.SUCCESS;
            }

            @Override
            public void onNoAds(@NonNull ErrorEnum errorEnum) {
                hzStatus = AdStatus.FAILED;
            }

            @Override
            public void onError(@NonNull String s) {
                hzStatus = AdStatus.FAILED;
            }
        }, false);
    }

    /**
     * Launch图消失 显示启屏广告
     *
     * @param isImmediately 是否立即显示
     */
    public void hideLaunchAndShowSplash(boolean isImmediately) {
        // Fades the launch image from 1 to 0 over animTime, which is 500 ms. At the end, v gets
        // -1f with false, and only then is the splash shown.
        AnimUtils.createValueAnim(1f, 0f, animTime, new ValueAnimCallback<Float>() {
            @Override public void onAnimUpdate(Float value) {
                if (v != null) {
                    v.hideLaunch(value, true);
                }
            }

            @Override public void onAnimEnd() {
                if (v != null) {
                    v.hideLaunch(-1f, false);
                }
                showSplash(isImmediately);
            }

            @Override public void onAnimCancel() {

            }
        });
    }

    /**
     * 启屏与计时器的初始显示
     *
     * @param isImmediately 是否立即显示
     */
    private void showSplash(boolean isImmediately) {
        LogUtils.logCallback("---------showSplash----------->");
        if (v != null) {
            v.showCountDownTimer(true, isImmediately);//显示启屏倒计时 并设置倒计时初始值
        }

        //倒计时结束后跳转主界面
        countDownTimer = new CountDownTimer(splashCountDownTime + 100, 1000) {
            @Override public void onTick(long millisUntilFinished) {

                if (v != null) {
                    v.setCountDown(millisUntilFinished);//倒计时刷新
                }
            }

            @Override public void onFinish() {

            }
        };
        countDownTimer.start();

        //显示启屏广告
        AnimUtils.createValueAnim(0f, 1f, animTime, new ValueAnimCallback<Float>() {
            @Override public void onAnimUpdate(Float value) {
                if (v != null)
                    v.showSplash(value, isImmediately);
            }

            @Override public void onAnimEnd() {

            }

            @Override public void onAnimCancel() {

            }
        });

        //倒计时结束前跳转主界面
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {

                turnMain(true, true);

            }
        }, splashCountDownTime - 100);
    }

    public void setSplashCountDownTime(long splashCountDownTime) {
        this.splashCountDownTime = splashCountDownTime;
    }

    /**
     * 是否已加载完成
     */
    public void setLoadSuccess(boolean loadSuccess) {
        // The connection timer picks up the new splashStatus on its next 20 ms tick.
        isLoadSuccess = loadSuccess;
        this.splashStatus = isLoadSuccess ? AdStatus.SUCCESS : AdStatus.FAILED;
    }

    @Override
    public void onDestroy() {
        // Stops all timers so no tick reaches the view after destruction.
        cancelCountDown();
        cancelBackgroundCountDown();
        super.onDestroy();
    }

    /**
     * 启屏广告隐藏 跳转到主界面
     */
    public void hideSplashAndTurnMain() {
        // Does nothing once the main screen has been started or a hide is already under way.
        if (!hasStartMain && !hasHideSplash) {
            hasHideSplash = true;
            AnimUtils.createValueAnim(1f, 1f, animTime, new ValueAnimCallback<Float>() {
                @Override public void onAnimUpdate(Float value) {
                    if (v != null) {
                        v.hideSplash(value, true);
                    }
                }

                @Override public void onAnimEnd() {
                    if (v != null) {
                        v.hideSplash(-1f, false);
                    }
                    // The jump to main happens only when the animation ends.
                    turnMain(true, true);
                }

                @Override public void onAnimCancel() {
                    hasHideSplash = true;
                }
            });
        }
    }

    /**
     * 隐藏启屏图 并跳转主界面
     */
    public void hideLaunchAndTurnMain(boolean isJumpMain, boolean isJumpCommunity) {
        // The getSplash timer uses this exit when both ad sources fail or time out. Both flags go
        // straight to turnMain.
        turnMain(isJumpMain, isJumpCommunity);
    }

    /**
     * 判断是否跳转到社区视频界面
     */
    public void isJumpToVideoActivity() {
        // turnMain calls this right after starting MainActivity, so the video page is started
        // after it.
        if (v != null && v.isNews_CommunityVideoActivity) {
            JumpUtils.activityJump(v, R.string.news_CommunityVideoActivity);
        }
    }

    /**
     * 取消倒计时Timer
     */
    private void cancelCountDown() {
        // Each timer is set to null after it is cancelled. Repeat calls from turnMain,
        // hotStartFinish and onDestroy then do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (connectionOutCountDownTimer != null) {
            connectionOutCountDownTimer.cancel();
            connectionOutCountDownTimer = null;
        }
    }

    /**
     * 结束启屏 去掉timer延时任务 并跳转主界面 关闭自己
     */
    public void turnMain(boolean isJumpMain, boolean isJumpCommunity) {
        // Set first, so a pending tryCountDown post sees it and does not close the screen a second
        // time.
        hasFinished = true;
        //结束启屏
        cancelBackgroundCountDown();

        // Without v, no jump is made and hasStartMain stays false.
        if (isJumpMain && v != null) {
            v.stopVideo();//启屏界面关闭之前释放播放资源
            //跳转到主界面
            if (!hasStartMain) {
                JumpUtils.activityJump(v, R.string.MainActivity);
            }

            //未启动过主界面时跳转到社区视频播放页
            if (isJumpCommunity && !hasStartMain) {
                isJumpToVideoActivity();
            }
            //标记已经启动过主界面
            hasStartMain = true;
        }

        // Both countdown timers stop before the screen is closed, so neither ticks after finish.
        cancelCountDown();

        //关闭自己
        if (v != null) {
            v.finish();
        }
    }

    /**
     * java.util.Timer runs its task on its own background thread, so tryCountDown posts its work
     * to the main looper.
     */
    private Timer backgroundCountDownTimer;
    private boolean hasFinished = false;

    public void cancelBackgroundCountDown() {
        if (backgroundCountDownTimer != null) {
            backgroundCountDownTimer.cancel();
            backgroundCountDownTimer = null;
        }
    }

    /**
     * Schedules a close of the screen 10000 ms later, unless turnMain or an earlier timer has
     * already finished it. Each call replaces the pending timer, so only the latest 10 s window
     * counts.
     */
    public void tryCountDown() {
        if (hasFinished) {
            return;
        }
        if (backgroundCountDownTimer != null) {
            // Cancelled but not set to null, because it is replaced on the next line.
            backgroundCountDownTimer.cancel();
        }
        backgroundCountDownTimer = new Timer();
        backgroundCountDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posted to the main thread, where turnMain also runs. The hasFinished
                // check, repeated there, skips the close if turnMain finished first.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasFinished) {
                            return;
                        }
                        hasFinished = true;
                        hotStartFinish();
                    }
                });
            }
        }, 10000);
    }


    /**
     * Closes through v.finishActivity and makes no jump to the main screen, unlike turnMain.
     */
    private void hotStartFinish() {
        cancelCountDown();
        if (v != null) {
            v.stopVideo();//启屏界面关闭之前释放播放资源
            v.finishActivity();
        }
    }

    /**
     * The three callbacks all end in hideLaunchAndHandleResponse, except that the second one first
     * tries to show the ad when a container is present. Any exception from loading the plugin is
     * logged and also ends in hideLaunchAndHandleResponse.
     */
    public void getTencentAd(Activity activity, final ViewGroup adContainer) {
        try {
            // The plugin is looked up by class here, and again inside the second callback when the
            // ad is shown.
            PluginManager.getPlugin(TencentAdPlugin.class).loadSplashAd(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    v.hideLaunchAndHandleResponse();
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (adContainer == null) {
                        v.hideLaunchAndHandleResponse();
                    } else {
                        try {
                            PluginManager.getPlugin(TencentAdPlugin.class).showSplashAd(adContainer);
                        } catch (RuntimeException runtimeException) {
                            v.hideLaunchAndHandleResponse();
                        }
                    }
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    v.hideLaunchAndHandleResponse();
                    return null;
                }
            });
        } catch (Exception e) {
            LogUtils.logErrorLong(e.getMessage());
            new StringBuilder().append("getTencentAd: failed").append(e.getMessage());
            if (v != null) {
                v.hideLaunchAndHandleResponse();
            }
        }
    }
}
