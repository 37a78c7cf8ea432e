/*
 * Handles web view download requests by handing the URL to another app through a VIEW intent.
 * onDownloadStart resolves the activity that would handle the URL, targets it by package and class
 * name, and starts it from the view's context. If nothing resolves, it shows a toast. The view is
 * held by weak reference, and the work is skipped once the view is gone.
 */
package com.pribevan.web.weblistener;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * 点击下载
 */
public class WebDownloadListener<V extends IBaseView> implements DownloadListener {
    WeakReference<V> wrf;

    public WebDownloadListener(WeakReference<V> wrf) {
        this.wrf = wrf;
    }

    public static <V extends IBaseView> WebDownloadListener get(V iBaseView) {
        return new WebDownloadListener(Utils.weakRef(iBaseView));
    }

    @Override
    public void onDownloadStart(String url, String UA, String contentDisposition, String mimetype, long contentLength) {
        LogUtils.logCallback("-------------跳转到浏览器去下载--------->" + url);
        // Skips everything when the view has been collected.
        if (wrf != null && wrf.get() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // resolveActivity returns null when no installed app handles the URL, which leads
                // to the toast branch.
                if (intent.resolveActivity(wrf.get().getMyContext().getPackageManager()) != null) {
                    ComponentName componentName = intent.resolveActivity(wrf.get().getMyContext().getPackageManager());
                    //使用解析出的应用全路径类名直接打开
                    LogUtils.logCallback("------>" + "componentName = " + componentName.getClassName());

                    // Setting the explicit component sends the intent straight to the resolved app
                    // without a chooser.
                    intent.setClassName(componentName.getPackageName(), componentName.getClassName());
                    wrf.get().getMyContext().startActivity(intent);
                } else {
                    ToastUtils.showToast(wrf.get().getMyContext(), "请使用载浏览器下载");
                }
            } catch (Exception e) {
            }
        }
    }
}
