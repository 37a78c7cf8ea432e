/*
 * Drives the hot start screen by racing two ad sources against a time limit. loadData waits 100
 * ms, sends the splash request (code 1) and a config request (code 9). A config success stores the
 * config and, 30 ms later, requests ads from the second source. A 2 s timer polls both status
 * fields every 20 ms and either goes to main or tells the activity to show what loaded.
 * Separately, tryCountDown arms a 10 s fallback finish. The hasFinished flag, shared by turnMain
 * and that fallback, keeps the screen from being finished twice.
 */
package com.pribevan.xsb_splash.presenter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.pribevan.hz_ads.AdCallback;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.ErrorEnum;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_splash.activity.HotStartActivity;
import com.pribevan.xsb_splash.application.SplashApplication;
import com.pribevan.xsb_splash.bean.SplashRequest;
import com.pribevan.xsb_splash.response.HzResponse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HotStartPresenter extends IBasePresenter<HotStartActivity> {
    private boolean isLoadSuccess = false;
    private CountDownTimer connectionOutCountDownTimer;
    private long animTime = 500;
    private CountDownTimer countDownTimer;
    //倒计时时长
    private long splashCountDownTime = 3000;
    //广告加载请求超时时间
    private long connectionTimeout = 2 * 1000;
    // 广告的加载状态
    private SplashPresenter.AdStatus hzStatus = SplashPresenter.AdStatus.NONE;
    /**
     * In this class it leaves LOADING only through setLoadSuccess.
     */
    private SplashPresenter.AdStatus splashStatus = SplashPresenter.AdStatus.NONE;
    //是否隐藏加载广告页布局
    private boolean hasHideSplash;
    /**
     * A java.util.Timer runs its task on its own background thread, not the main thread.
     */
    private Timer backgroundCountDownTimer;

    //热启动页是否已结束  默认为false
    private boolean hasFinished = false;

    /**
     * Fields are nulled after cancel so a later call, or hotStartFinish, finds nothing to cancel
     * twice.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (connectionOutCountDownTimer != null) {
            connectionOutCountDownTimer.cancel();
            connectionOutCountDownTimer = null;
        }
    }

    private void fetchHzConfig() {
        CreateTaskFactory.createTask(new NetCallBack() {
            // Request code 9 links these annotated handlers to the task created with code 9 below.
            @MvpNetResult(netRequestCode = 9, isSuccess = false)
            public void getHzAdsFailed(String tittle, int requestId) {
                hzStatus = SplashPresenter.AdStatus.FAILED;
            }

            @MvpNetResult(netRequestCode = 9)
            public void getHzAdsSuccess(List<HzResponse> response) {
                // The config is saved before requestHzAds runs 30 ms later, so the ad request
                // comes after the save.
                String json = JSON.toJSONString(response);
                AdsUtil.INSTANCE.saveAdsConfig(json);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestHzAds();
                    }
                }, 30);
            }
        }, SplashApplication.getApi().getHzAdsConfig(), 9);
    }

    private void hotStartFinish() {
        //终止计时，结束开屏页
        cancelCountDown();
        cancelBackgroundCountDown();
        if (null != v) {
            v.finishActivity();
            v = null;
        }
    }


    private void requestHzAds() {
        // Runs only from NONE, so a config failure that already set FAILED means no ad request is
        // made.
        if (hzStatus != SplashPresenter.AdStatus.NONE)
            return;
        hzStatus = SplashPresenter.AdStatus.LOADING;
        AdsUtil.INSTANCE.getSplashAds(new AdCallback() {
            @Override
            public void onGetAds(@NonNull List<AdResult> adsList) {
                // A result that arrives after the activity is gone is dropped, and hzStatus stays
                // LOADING.
                if (null == v || v.isFinishing() || v.isDestroyed()) {
                    return;
                }
                v.setHzResult(adsList);
                hzStatus = SplashPresenter.AdStatus.SUCCESS;
            }

            @Override
            public void onError(@NonNull String msg) {
                hzStatus = SplashPresenter.AdStatus.FAILED;
            }

            @Override
            public void onNoAds(@NonNull ErrorEnum msg) {
                hzStatus = SplashPresenter.AdStatus.FAILED;
            }

        }, true);
    }

    public void cancelBackgroundCountDown() {
        if (backgroundCountDownTimer != null) {
            backgroundCountDownTimer.cancel();
            backgroundCountDownTimer = null;
        }
    }


    public void loadData() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashRequest request = new SplashRequest();
                //  App的宽度
                if (v != null) {
                    int width = DensityUtil.getScreenWidth(v.getMyContext());
                    //  App的高度
                    int height = DensityUtil.getScreenHeight(v.getMyContext());
                    request.height = String.valueOf(height);
                    request.width = String.valueOf(width);
                    request.launchType = 2;
                }


                // Set before the request goes out, so the first timer tick already sees LOADING
                // rather than NONE.
                splashStatus = SplashPresenter.AdStatus.LOADING;
                getHttpData(SplashApplication.getApi().getSplashData(request), 1);
                fetchHzConfig();
                //开启超时计时器，根据两种广告的加载状态决定展示广告或直接结束
                connectionOutCountDownTimer = new CountDownTimer(connectionTimeout, 20) {
                    @Override
                    public void onTick(long millisUnitFinished) {
                        // Nothing is decided while the config reply is still pending. For example,
                        // splash FAILED with hz FAILED goes to main, and splash SUCCESS with hz
                        // SUCCESS or FAILED shows the ads.
                        if (hzStatus != SplashPresenter.AdStatus.NONE) {
                            if (splashStatus == SplashPresenter.AdStatus.LOADING) {
                                return;
                            } else if (splashStatus == SplashPresenter.AdStatus.FAILED) {
                                if (hzStatus == SplashPresenter.AdStatus.LOADING) {
                                    return;
                                }
                                // Cancel stops later ticks and also suppresses onFinish, so only
                                // one decision is made; the field itself is not nulled here.
                                if (connectionOutCountDownTimer != null) {
                                    connectionOutCountDownTimer.cancel();
                                }
                                if (hzStatus == SplashPresenter.AdStatus.FAILED) {
                                    turnMain();
                                } else if (v != null) {
                                    v.hideLaunchAndHandleResponse();
                                }
                                return;
                            } else if (splashStatus == SplashPresenter.AdStatus.SUCCESS) {
                                if (hzStatus == SplashPresenter.AdStatus.LOADING) {
                                    return;
                                }
                                if (connectionOutCountDownTimer != null) {
                                    connectionOutCountDownTimer.cancel();
                                }
                                if (v != null) {
                                    v.hideLaunchAndHandleResponse();
                                }
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        //超时：开屏广告仍在加载时，仅在另一广告成功时展示，否则直接结束
                        if (splashStatus == SplashPresenter.AdStatus.LOADING) {
                            if (hzStatus == SplashPresenter.AdStatus.SUCCESS) {
                                if (v != null) {
                                    v.hideLaunchAndHandleResponse();
                                }
                                return;
                            }
                            if (connectionOutCountDownTimer != null) {
                                connectionOutCountDownTimer.cancel();
                            }
                            turnMain();
                        } else {
                            // Any other mix goes to the ad path, also a failed splash whose other
                            // source never left NONE or LOADING: with nothing to show,
                            // hideLaunchAndHandleResponse goes to main itself.
                            if (splashStatus == SplashPresenter.AdStatus.FAILED && hzStatus == SplashPresenter.AdStatus.FAILED) {
                                turnMain();

                            } else {
                                if (v != null) {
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
     * Setting SUCCESS or FAILED here is what lets the polling timer settle on a decision.
     */
    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
        splashStatus = loadSuccess ? SplashPresenter.AdStatus.SUCCESS : SplashPresenter.AdStatus.FAILED;
    }

    /**
     * Each call replaces any pending fallback, so only one 10 s finish is ever queued, and the
     * countdown restarts from the latest call.
     */
    public void tryCountDown() {
        if (hasFinished) return;   //如果已结束则不重新倒计时

        if (null != backgroundCountDownTimer) {
            backgroundCountDownTimer.cancel();
        }
        backgroundCountDownTimer = new Timer();
        backgroundCountDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so the finish is posted to the main thread, and the
                // flag keeps a second finish from running after turnMain.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasFinished) return;   //如果已结束则不再重复结束

                        hasFinished = true;  //标识已启动完成
                        hotStartFinish();
                    }
                });
            }
        }, 10 * 1000);

    }

    //直接跳转首页
    public void turnMain() {
        // The flag is set first, so a fallback already posted to the main thread sees it and skips
        // its own finish.
        hasFinished = true;  //标识已启动完成
        hotStartFinish();
    }

}
