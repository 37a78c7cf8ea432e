/*
 * Queues three startup dialogs (the version update prompt, a third-party ad and the home-page
 * custom ad) and starts showing them only after all three results have arrived. Each public setter
 * stores its result in mapper under key 1, 2 or 3 and sets its received flag; tryShowNextDialog
 * then starts showNext(1) once every flag is true. showNext removes the entry for a key and
 * dispatches on its type, and the version and third-party handlers call showNext with the
 * following key when their dialog is finished or skipped, so the dialogs appear one after another
 * in key order. A forced upgrade marks both ad results as received, never advances past the update
 * dialog, and on cancel finishes MainActivity and resets all state.
 */
package com.pribevan.xsb_main.dialog;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvivan.base.utils.DateUtils;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.bean.AnalyticsBean;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainActivityPresenter;
import com.pribevan.xsb_main.R;
import com.pribevan.xsb_main.XSBApplication;
import com.pribevan.xsb_main.bean.CheckVersionResponse;
import com.pribevan.xsb_main.bean.MainHomeAdResponse;
import com.selrovel.core.common.glide.GlideApp;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>
 * 功能：启动弹框队列管理
 * <p>
 * 优先级：1. 版本更新   2. 第三方广告   3. 首页自定义弹框
 * <p>
 * 规则：
 * 1. 三种弹框数据都返回后才开始按优先级展示
 * 2. 三种弹框都执行完成后续再执行已经完成的就不处理，
 * 3. 遇到版本强更时其他两个弹框就不再执行了
 */
public class BootDialogHelper {

    // 存放弹框数据的集合，key为弹框类型
    private Map<Integer, Object> mapper = new HashMap<>();

    /**
     * Received flags for keys 1, 2 and 3. Each setter returns early once its flag is set, so
     * duplicate or late results are dropped until reset clears the flags, which happens only when
     * a forced upgrade is cancelled.
     */
    private boolean mHasGetVersion = false;
    private boolean mHasGetHzResult = false;
    private boolean mHasGetHomeAd = false;

    /**
     * Lazily created singleton; volatile lets the double-checked locking in getInstance hand the
     * fully built object to other threads.
     */
    private volatile static BootDialogHelper instance;

    private BootDialogHelper() {
    }

    /**
     * Confirm starts the APK download through MainActivityPresenter, and cancel either exits
     * (forced) or moves on. On a forced update neither path calls showNext: confirm keeps the
     * dialog open with its progress bar, and cancel clears the queue after finishing the activity.
     */
    private void onUpdateDialogAction(CheckVersionResponse.VersionBean versionBean, MainActivity mainActivity, XSBDialog dialog1, boolean isConfirm) {
        if (isConfirm) {
            ProgressBar pbUpdate = dialog1.findViewById(R.id.pb_update);
            if (!versionBean.force_upgraded) {
                dialog1.dismiss();
                //如果非强更，进行下一个弹框
                showNext(2);
                // 非强更时不显示下载进度
                pbUpdate = null;
            } else {
                // 强更时显示下载进度
                Utils.setVisibility(pbUpdate, View.VISIBLE);
            }
            MainActivityPresenter.downLoadAPK(mainActivity, versionBean, pbUpdate);
            //上报
            mainActivity.presenter.onSWEvent("引导老版本用户立刻升级安装点击", "100006", "升级");
        } else {
            if (versionBean.force_upgraded) {// 强制升级
                ToastUtils.showToast(mainActivity, "请升级后使用");
                mainActivity.presenter.onKeyDown(mainActivity, KeyEvent.KEYCODE_BACK, true);
                ((Activity) mainActivity).finish();
                reset();// 用户选择返回，弹框队列管理类也重置
            } else {
                dialog1.dismiss();
                //上报
                mainActivity.presenter.onSWEvent("暂不升级按钮点击", "100007", "取消升级");
                //如果非强更，进行下一个弹框
                showNext(2);
            }
        }
    }

    /**
     * 重置所有状态
     */
    private void reset() {
        // Without clearing the flags every later setter call would return early and no new round
        // could start.
        mapper.clear();
        mHasGetVersion = false;
        mHasGetHzResult = false;
        mHasGetHomeAd = false;
    }

    /**
     * 是否全部接口请求返回
     *
     * @return true:都已经返回
     */
    private boolean isAllResultGet() {
        return mHasGetVersion
                && mHasGetHomeAd
                && mHasGetHzResult;
    }

    /**
     * 获取启动弹窗管理类实例
     *
     * @return 启动弹窗管理类
     */
    public static BootDialogHelper getInstance() {
        if (instance == null) {
            synchronized (BootDialogHelper.class) {
                if (instance == null) {
                    instance = new BootDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 检查弹框队列数据，如果全部返回则开始进行显示
     */
    private void tryShowNextDialog() {
        // Called at the end of every setter, so whichever of the three results arrives last is the
        // one that starts the chain at key 1.
        if (isAllResultGet()) {
            showNext(1);
        }
    }

    /**
     * 设置更新数据结果
     *
     * @param versionBean   更新数据
     * @param isUpdateError 是否更新失败
     */
    public void setVersionBean(CheckVersionResponse.VersionBean versionBean, boolean isUpdateError) {
        // A null versionBean is still stored and counts as received; showNext then finds no entry
        // under key 1 and moves straight to key 2.
        if (mHasGetVersion) {
            return;
        }
        mHasGetVersion = true;
        mapper.put(1, versionBean);

        if (versionBean != null && versionBean.force_upgraded) {//如果强制更新就直接把其他弹窗标记为已返回且不放入数据
            Activity curActivity = AppManager.getAppManager().currentActivity();
            // Ad flags are forced only when MainActivity is current and its installed version code
            // is below version_code. For example, installed 120 with a forced 125 sets both flags
            // and stores no ad data, so the update dialog can show without waiting for the ads. An
            // ad result stored earlier stays in mapper, but the forced dialog never calls
            // showNext, so it is not shown.
            if (curActivity instanceof MainActivity && ((MainActivity) curActivity).presenter.getVersionCode(curActivity) < versionBean.version_code) {
                mHasGetHzResult = true;
                mHasGetHomeAd = true;
            }
        }

        tryShowNextDialog();
    }

    /**
     * 设置第三方广告结果
     *
     * @param adResult      第三方广告数据
     * @param isUpdateError 是否更新失败
     */
    public void setAdResult(AdResult adResult, boolean isUpdateError) {
        // A null adResult is stored like any other result and is skipped by showNext, which moves
        // on to key 3.
        if (mHasGetHzResult) {
            return;
        }
        mHasGetHzResult = true;
        mapper.put(2, adResult);
        tryShowNextDialog();

    }

    /**
     * 设置首页自定义广告结果
     *
     * @param adResponse    广告数据
     * @param isUpdateError 是否更新失败
     */
    public void setHomeAdResponse(MainHomeAdResponse adResponse, boolean isUpdateError) {
        if (mHasGetHomeAd) {
            return;
        }

        mHasGetHomeAd = true;
        mapper.put(3, adResponse);

        tryShowNextDialog();

    }

    /**
     * 显示下一个弹框
     *
     * @param currentType 当前类型
     */
    private void showNext(int currentType) {
        // Keys run from 1 to 3; when key 3 holds nothing, the call with 4 ends the chain here.
        if (currentType > 3) {
            return;
        }

        // 移除并获取当前类型的弹框数据，防止重复展示弹框
        Object object = mapper.remove(currentType);
        if (object == null) {
            // 跳过无需展示的弹框到下一个
            showNext(currentType + 1);
            return;
        }

        // Dispatch goes by the runtime type of the stored object, not by its key; any other type
        // is skipped like an empty key.
        if (object instanceof CheckVersionResponse.VersionBean) {
            //版本升级
            checkVersionUpdate((CheckVersionResponse.VersionBean) object);
        } else if (object instanceof AdResult) {
            //第三方广告
            showHzAdDialog((AdResult) object);
        } else if (object instanceof MainHomeAdResponse) {
            //首页自定义广告
            showHomeAdDialog((MainHomeAdResponse) object);
        } else {
            // 跳过不支持的弹框类型
            showNext(currentType + 1);
        }
    }

    /**
     * 检测版本更新
     *
     * @param versionBean 版本信息
     */
    private void checkVersionUpdate(CheckVersionResponse.VersionBean versionBean) {
        if (versionBean == null) {
            showNext(2);
            return;
        }
        // The update prompt is offered only while MainActivity is the current activity; otherwise
        // the chain moves straight on to the third-party ad.
        Activity curActivity = AppManager.getAppManager().currentActivity();
        if (curActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) curActivity;
            int currentVersionCode = mainActivity.presenter.getVersionCode(mainActivity);
            if (currentVersionCode < versionBean.version_code) {//有新版本
                // The dialog is posted 500 ms later on a Handler bound to the calling thread's
                // Looper. The chain then waits until the user presses a button handled by
                // onUpdateDialogAction.
                new Handler().postDelayed(() -> showUpdateDialog(versionBean, curActivity, mainActivity), 500L);
            } else {// 无需更新
                showNext(2);
            }
        } else {
            // 当前activity不是mainActivity
            showNext(2);
        }
    }

    /**
     * 显示更新弹框
     *
     * @param versionBean  功能：{@link CheckVersionResponse.VersionBean}
     * @param curActivity  功能：{@link Activity}
     * @param mainActivity 功能：{@link MainActivity}
     */
    private void showUpdateDialog(CheckVersionResponse.VersionBean versionBean, Activity curActivity, MainActivity mainActivity) {
        // Reports an exposure event (E0001) for the update prompt, with the package URL as the
        // jump address, before the dialog is built.
        AnalyticsBean analyticsBean = AnalyticsBean.getAnalyticsBean(
                "首页",
                "", "", "", "",
                "", versionBean.pkg_url
        ).buildExtra("弹窗").putExtra("op_title", "升级提示")
                .putExtra("op_location", "-")//漂浮窗位置(此处无坐标)
                .putExtra("op_jump_type", "-")//跳转类型
                .putExtra("op_jump_address", versionBean.pkg_url);//跳转地址
        analyticsBean.name = "运营位曝光";
        analyticsBean.evenCode = "E0001";
        BaseTitleFragment.onHomeFloatViewItemClickAnalytics(curActivity, analyticsBean);
        // update_dialog
        XSBDialog xsbDialog = XSBDialog.buildDialog(mainActivity, null, null, "暂不升级", "立即升级")
                .setContentLayoutRes(R.layout.main_dialog_custom_update_layout)//自定义布局

                .setOnDialogClickListener((dialog1, isConfirm) -> {
                    onUpdateDialogAction(versionBean, mainActivity, dialog1, isConfirm);
                }).showOptionalFullScreen(true);
        // Made non-cancelable so the user has to leave through one of the two buttons handled by
        // onUpdateDialogAction.
        xsbDialog.setCancelable(false);
        BaseWebView updateRemark = xsbDialog.findViewById(R.id.update_remark);
        if (updateRemark != null && !TextUtils.isEmpty(versionBean.remark)) {
            updateRemark.loadDataWithBaseURL(versionBean.remark, null, null);
        }
        applyGrayscaleIfHome(xsbDialog.findViewById(R.id.llVersionUpdateDialog), mainActivity);

    }

    /**
     * 首页自定义广告弹框
     *
     * @param adResponse 广告数据
     */
    private void showHomeAdDialog(MainHomeAdResponse adResponse) {
        // The home ad is the last key, so none of the return paths below calls showNext; a skipped
        // or limited ad simply ends the chain.
        Activity curActivity = AppManager.getAppManager().currentActivity();
        if (curActivity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) curActivity;
            // Type 1 is an image ad that needs detail, and type 2 an article list that needs
            // article_detail. Any other type passes these checks, but neither branch below shows
            // it or writes a count.
            if (adResponse.type == 1 && adResponse.detail == null) {
                // 如果是图片但是没有图片数据，不进行展示
                return;
            }
            if (adResponse.type == 2 && adResponse.article_detail == null) {
                // 如果是文章但是没有文章数据，不进行展示
                return;
            }

            String preCountDateToCount = DateUtils.getTodayDate();
            // The count key is built from the tenant ID and the ad ID. The stored value is
            // "date_count", for example "today_2". The ad ID is taken from detail only when detail is present.
            String caCheName = "AD_SHOW_COUNT_" + XSBCoreApplication.getInstance().getTENANT_ID() + "_" + (adResponse.detail != null ? adResponse.detail.id : "");
            final String saveDateToCount = SPUtil.get().getString(caCheName);

            final int[] adShowCount = {0};
            // For example, a stored value of today's date plus "_2" with daily_pop_limit 2 returns
            // here; with a limit of 3 the method continues and later stores "_3". A value from
            // another day is removed, the count stays 0 and the first show today stores "_1". Type
            // 2 ads without detail skip the limit check but are still counted.
            if (saveDateToCount != null && !saveDateToCount.isEmpty()) {
                String[] split = saveDateToCount.split("_");
                // A stored value that does not split into exactly two parts is left alone, and
                // counting restarts from 0.
                if (split.length == 2) {
                    if (TextUtils.equals(split[0], preCountDateToCount)) {
                        // 今日已有展示记录
                        adShowCount[0] = Integer.parseInt(split[1]);
                        // 判断是否达到显示上限，达到上限直接返回
                        if (adResponse.detail != null && adShowCount[0] >= adResponse.detail.daily_pop_limit) {
                            return;
                        }
                    } else {
                        // 日期过期了就把原来的数据删除
                        SPUtil.get().remove(caCheName);
                    }
                }
            }
            // 可以显示弹窗，开始进行弹框初始化
            // 已展示次数+1
            final int finalAdShowCount = adShowCount[0] + 1;
            // The count is written only after the dialog is shown. For an image ad that happens
            // when Glide delivers the drawable, so a failed load shows nothing and leaves the
            // count unchanged.
            if (adResponse.type == 1) {
                GlideApp.with(mainActivity)
                        .asDrawable()
                        .load(adResponse.detail.pic_url)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The loaded drawable goes in through setAdData before show,
                                // because the fragment reads it only when its view is created.
                                MainActivityShowAdDialog mainActivityShowAdDialog = new MainActivityShowAdDialog();
                                mainActivityShowAdDialog.setAdData(adResponse, resource);
                                mainActivityShowAdDialog.show(mainActivity.getSupportFragmentManager(), "dialog");
                                // 弹框成功，记录弹框信息
                                SPUtil.get().put(caCheName, preCountDateToCount + "_" + finalAdShowCount);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            } else if (adResponse.type == 2) {
                MainActivityShowAdDialog mainActivityShowAdDialog = new MainActivityShowAdDialog();
                mainActivityShowAdDialog.setAdData(adResponse, null);
                mainActivityShowAdDialog.show(mainActivity.getSupportFragmentManager(), "dialog");
                // 弹框成功，记录弹框信息
                SPUtil.get().put(caCheName, preCountDateToCount + "_" + finalAdShowCount);
            }
        }
    }

    /**
     * 显示第三方广告弹框
     *
     * @param adResult 广告数据
     */
    private void showHzAdDialog(AdResult adResult) {
        if (adResult == null) {
            showNext(3);
            return;
        }
        // The third-party dialog needs MainActivity's fragment manager; for any other activity the
        // chain skips to the home ad.
        Activity curActivity = AppManager.getAppManager().currentActivity();
        if (curActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) curActivity;
            // HzAdDialog gets a callback that continues the chain with key 3 when invoked, so the
            // home ad waits until the third-party dialog calls back.
            HzAdDialog.show(
                    mainActivity.getSupportFragmentManager(),
                    adResult,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            showNext(3);
                            return null;
                        }
                    }
            );
        } else {
            showNext(3);
        }
    }

    /**
     * 黑白模式只在首页展示的视图中使用
     *
     * @param target         需要置灰的视图
     * @param targetActivity 功能：{@link MainActivity}
     */
    public static void applyGrayscaleIfHome(View target, MainActivity targetActivity) {
        // Every condition must hold: a target view, a MainActivity that is neither finishing nor
        // destroyed, a currentPos equal to the default tab index computed from the application's
        // tab_container, and black-and-white mode switched on. The method is public static so
        // MainActivityShowAdDialog can reuse it.
        if (target != null
                && targetActivity != null
                && !targetActivity.isFinishing()
                && !targetActivity.isDestroyed()
                && targetActivity.currentPos == MainActivity.getDefaultChooseIndex(((XSBApplication) XSBCoreApplication.getInstance()).tab_container)
                && MainActivity.isBlackWhiteMode()) {
            // A colour matrix with saturation 0 maps every colour to gray. Used as the paint of a
            // hardware layer, it makes the whole view subtree draw in grayscale, and invalidate
            // forces an immediate redraw.
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0); // 灰度：饱和度为0
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            target.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            target.invalidate();
        }
    }

}
