/*
 * Presenter for the about screen. checkVersion and getCopyrightInfo request URLs supplied by the
 * settings application through the base presenter's getHttpData. getVersionCode reads the
 * installed version code, and showUpdateDialog builds the upgrade prompt from a VersionBean. The
 * dialog's behaviour depends on force_upgraded: a forced update keeps the dialog open, cannot be
 * cancelled and exits the app when declined, while an optional one simply dismisses. On accept,
 * the version data and progress bar are stored as application tags before SETTING_UPDATE_TYPE is
 * raised, so they are in place when the signal fires.
 */
package com.pribevan.xsb.settings.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settings.activity.AboutUsActivity;
import com.pribevan.xsb.settings.application.SettingsApplication;
import com.pribevan.xsb.settings.response.AboutUsCheckVersionResponse;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * des:
 * 检查版本 控制器
 */
public class AboutUsPresenter extends IBasePresenter<AboutUsActivity> {

    /**
     * 版本更新监听Type标志
     */
    public static int SETTING_UPDATE_TYPE = 1002;


    /**
     * 版本检测
     */
    public void checkVersion() {
        // The second argument is 1 here and 0 in getCopyrightInfo, which keeps the two requests
        // distinct in the shared request path.
        getHttpData(SettingsApplication.getInstance().getVersionUrl(), 1);
    }

    //版权信息
    public void getCopyrightInfo() {
        getHttpData(SettingsApplication.getInstance().getCopyrightInfoUrl(), 0);
    }

    /**
     * 获取本地版本号
     */
    public int getVersionCode(Context ctx) {
        // 获取packagemanager的实例
        if (ctx != null) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                // getPackageName()是你当前类的包名
                PackageInfo packInfo = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packInfo != null) {
                    return packInfo.versionCode;
                }
            } catch (Exception e) {
                Log.e("Update", "get version code error", e);
            }
        }
        // Fixed fallback, returned when ctx is null, the lookup throws, or no package info comes
        // back. Callers cannot tell it apart from a real version code.
        return 10000000;
    }

    /**
     * 版本升级更新
     */
    public void showUpdateDialog(final AboutUsCheckVersionResponse.VersionBean versionBean) {
        XSBDialog newVersionDialog;
        newVersionDialog = XSBDialog.buildDialog(v.getMyContext(), null, null, "暂不升级", "立即升级")
                .setContentLayoutRes(R.layout.main_dialog_custom_update_layout)
                .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean isPositive) {
                        if (isPositive) {//立即升级
                            // An optional update closes the dialog at once; a forced one keeps it
                            // open so the progress bar shown below stays visible.
                            if (!versionBean.force_upgraded) {
                                dialog.dismiss();
                            }
                            ProgressBar pb = dialog.findViewById(R.id.pb_update);
                            if (pb != null) {
                                // The bar is shown only for forced updates, since only then does
                                // the dialog remain on screen.
                                pb.setVisibility(versionBean.force_upgraded ? View.VISIBLE : View.GONE);
                            }
                            //通知版本信息
                            XSBCoreApplication.getInstance().setTag(R.id.setting_versionBean_id, versionBean);
                            // pb is stored even when null, which happens if the content layout
                            // lacks pb_update.
                            XSBCoreApplication.getInstance().setTag(R.id.setting_pb_update_id, pb);
                            //通知更新
                            XSBCoreApplication.getInstance().doSomething(SETTING_UPDATE_TYPE);
                        } else {//暂不升级
                            // Declining a forced update exits the app through AppManager instead
                            // of just closing the dialog.
                            if (versionBean.force_upgraded) {
                                ToastUtils.showToast(v.getMyContext(), "请升级后使用");
                                AppManager.getAppManager().appExit(v);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }
                }).showOptionalFullScreen(true);

        // Looked up on the dialog returned by the builder chain, after it has been shown with its
        // custom content layout.
        BaseWebView update_remark = newVersionDialog.findViewById(R.id.update_remark);
        // Applied after showing; when force_upgraded is true, back-press cancelling is turned off,
        // so only the two buttons can close the dialog.
        newVersionDialog.setCancelable(!versionBean.force_upgraded);
        // A null or empty remark leaves the web view untouched.
        if (update_remark != null && !TextUtils.isEmpty(versionBean.remark)) {
            update_remark.loadDataWithBaseURL(versionBean.remark, null, null);
        }
    }

}
