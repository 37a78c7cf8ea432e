/*
 * Presenter behind the settings list. Each action starts another screen, opens a system or market
 * page, or reports the cache size to the SettingsView. clearCache is the only asynchronous path:
 * it clears and re-measures the cache on an io thread, delivers the size text on the main thread,
 * and registers its subscription in mComDisposable so onDestroy cancels it. logout shows a
 * progress dialog and then issues the logout request through getHttpData.
 */
package com.pribevan.xsb.settings.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settings.activity.AboutUsActivity;
import com.pribevan.xsb.settings.activity.FontSettingActivity;
import com.pribevan.xsb.settings.application.SettingsApplication;
import com.pribevan.xsb.settings.utils.CacheUtil;
import com.pribevan.xsb.settings.view.SettingsView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter extends IBasePresenter<SettingsView> {
    /**
     * Holds clearCache subscriptions and is disposed in onDestroy; after disposal, pending
     * callbacks no longer reach the view, and later additions are disposed immediately.
     */
    private CompositeDisposable mComDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mComDisposable != null) {
            mComDisposable.dispose();
        }
    }

    /**
     * 推送相关设置
     */
    public void pushSetting(Activity context) {
        SettingConfigUtils.openPushSetting(context);
    }

    /**
     * 字号设置
     */
    public void fontSetting(Activity context, int fontType) {
        FontSettingActivity.startForResult(context, fontType);
    }

    /**
     * 清除缓存
     */
    public void clearCache(final Context context) {
        // Clearing and measuring happen inside subscribe, so they run on the io scheduler chosen
        // below rather than on the caller's thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) {
                CacheUtil.clearCache(context);
                // Emits the size measured after clearing, so the view shows whatever remains
                // instead of assuming zero.
                observableEmitter.onNext(CacheUtil.getCacheSizeText(context));
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mComDisposable.add(disposable);
                // onSubscribe runs on the subscribing thread before the io work starts, so the
                // progress dialog is already up when clearing begins.
                v.showProgressDialog("正在清理，请稍候...");
            }

            @Override
            public void onNext(String cacheSize) {
                v.disMissProgress();
                v.showCacheSize(cacheSize);
                ToastUtils.showToast(context, "缓存清理成功");
            }

            @Override
            public void onError(Throwable e) {
                // Any exception from clearing or measuring arrives here on the main thread, and
                // the progress dialog is closed on this path as well as in onNext.
                v.disMissProgress();
                ToastUtils.showToast(context, "清理缓存异常，请稍候再试");
                LogUtils.logErrorLong("ClearCache", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取缓存
     */
    public void getCacheSize(Context context) {
        // Measures synchronously on the calling thread, unlike clearCache.
        String cacheSize = CacheUtil.getCacheSizeText(context);
        v.showCacheSize(cacheSize);
    }

    /**
     * 意见反馈
     */
    public void feedback(Context context){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context,"尚未安装任何应用市场");
        }
    }

    /**
     * 关于我们
     */
    public void aboutUs(Activity context) {
        AboutUsActivity.start(context);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Requires the view object to also be a Context; otherwise this cast throws
        // ClassCastException.
        v.showProgressDialog(((Context)v).getString(R.string.settings_exit_loading), false);
        getHttpData(SettingsApplication.getInstance().getLogoutUrl(), 0);
    }
}
