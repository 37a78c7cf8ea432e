/*
 * Drives the main screen's non-UI logic. It switches the launcher alias by time window and asks
 * the server for the latest version, handing the result to BootDialogHelper. It downloads an
 * update APK through DownloadManager, polling its status every 500 ms on a timer thread and
 * posting UI updates to the main looper, then installs the finished file. It also handles the back
 * key, tab fragment switching, logout with redirect to login, and the home ad dialog. The fields
 * isCheckVersion and hasShowDialog gate when onResume re-checks the version. The app-wide
 * currentUpdateDownStatus is written by the polling task and read by downLoadAPK so that only one
 * download runs at a time.
 */
package com.pribevan.xsb_main;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.network.BaseTask;
import com.core.network.api.ApiType;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb.loginregister.activity.LoginInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.activity.LoginPasswordActivity;
import com.pribevan.xsb.settings.response.LogoutResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_main.MainAliasActivity.MainAliasActivityDefault;
import com.pribevan.xsb_main.MainAliasActivity.MainAliasActivityFive;
import com.pribevan.xsb_main.MainAliasActivity.MainAliasActivityFour;
import com.pribevan.xsb_main.MainAliasActivity.MainAliasActivityOne;
import com.pribevan.xsb_main.MainAliasActivity.MainAliasActivityThree;
import com.pribevan.xsb_main.MainAliasActivity.MainAliasActivityTwo;
import com.pribevan.xsb_main.bean.CheckVersionResponse;
import com.pribevan.xsb_main.bean.MainHomeAdResponse;
import com.pribevan.xsb_main.callback.SimpleCallBack;
import com.pribevan.xsb_main.dialog.BootDialogHelper;
import com.pribevan.xsb_main.dialog.MainActivityShowAdDialog;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsReplyNewsDetailActivity;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;
import com.selrovel.core.common.glide.GlideApp;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Presenter bound to an IBaseView. Methods that need a Context read it from the base field v,
 * which may be null, so callers of v-based paths must run while the view is attached.
 */
public class MainActivityPresenter extends IBasePresenter<IBaseView> {
    public static final int TO_LOGIN_REQUEST = 4031;
    /**
     * Message shown by setDownText when the download ends in STATUS_FAILED.
     */
    public static final String down_fail = "下载失败，请重试…";
    /**
     * Cached installed version code. Zero means not yet read; getVersionCode fills it on the first
     * successful lookup and returns the cache afterwards.
     */
    private int mVersionCode;

    /**
     * Sends a click statistic with the fixed event type "AppTabClick" and the upgrade page label;
     * click_by travels as the clickTabName parameter.
     */
    public void onSWEvent(String elementContent, String elementId, String click_by) {
        SWUtil.sendClickEvent(SWBuilder.create(elementContent, elementId, "AppTabClick", "升级页").putParam("clickTabName",
                click_by));
    }

    /**
     * 切换应用图标
     */
    public static void changeAppIcon() {
        // Each iconN_time string resource must hold "start:end", two longs compared against
        // System.currentTimeMillis(). A missing part or non-numeric text throws, and the catch
        // block swallows it, so the icon is simply left as it was.
        try {
            ComponentName componentName = ((XSBApplication) XSBCoreApplication.getInstance()).defaultComponentName;
            if (null == componentName) { //拿不到componentName没必要做后续操作
                return;
            }
            // Windows are tested in order 1 to 5 and the first match wins, with both bounds
            // exclusive. For example, with start 1000 and end 2000, now=1500 picks alias One,
            // while now=2000 falls through to the next window. If no window matches, the default
            // alias is chosen.
            long currentTimeMillis = System.currentTimeMillis();
            String[] iconTime1 = XSBCoreApplication.getInstance().getString(R.string.icon1_time).split(":");
            long iconStartTime1 = Long.parseLong(iconTime1[0]);
            long iconEndTime1 = Long.parseLong(iconTime1[1]);
            String[] iconTime2 = XSBCoreApplication.getInstance().getString(R.string.icon2_time).split(":");
            long iconStartTime2 = Long.parseLong(iconTime2[0]);
            long iconEndTime2 = Long.parseLong(iconTime2[1]);
            String[] iconTime3 = XSBCoreApplication.getInstance().getString(R.string.icon3_time).split(":");
            long iconStartTime3 = Long.parseLong(iconTime3[0]);
            long iconEndTime3 = Long.parseLong(iconTime3[1]);
            String[] iconTime4 = XSBCoreApplication.getInstance().getString(R.string.icon4_time).split(":");
            long iconStartTime4 = Long.parseLong(iconTime4[0]);
            long iconEndTime4 = Long.parseLong(iconTime4[1]);
            String[] iconTime5 = XSBCoreApplication.getInstance().getString(R.string.icon5_time).split(":");
            long iconStartTime5 = Long.parseLong(iconTime5[0]);
            long iconEndTime5 = Long.parseLong(iconTime5[1]);
            String oldClassName = componentName.getClassName();
            String newClassName = MainAliasActivityDefault.class.getCanonicalName();
            if (currentTimeMillis > iconStartTime1 && currentTimeMillis < iconEndTime1) {
                newClassName = MainAliasActivityOne.class.getCanonicalName();
            } else if (currentTimeMillis > iconStartTime2 && currentTimeMillis < iconEndTime2) {
                newClassName = MainAliasActivityTwo.class.getCanonicalName();
            } else if (currentTimeMillis > iconStartTime3 && currentTimeMillis < iconEndTime3) {
                newClassName = MainAliasActivityThree.class.getCanonicalName();
            } else if (currentTimeMillis > iconStartTime4 && currentTimeMillis < iconEndTime4) {
                newClassName = MainAliasActivityFour.class.getCanonicalName();
            } else if (currentTimeMillis > iconStartTime5 && currentTimeMillis < iconEndTime5) {
                newClassName = MainAliasActivityFive.class.getCanonicalName();
            }
            // PackageManager is touched only when the target alias differs from the current one.
            // The old component is disabled before the new one is enabled, and DONT_KILL_APP keeps
            // the running process alive through both changes.
            if (!TextUtils.equals(newClassName, oldClassName)) {
                PackageManager packageManager = XSBCoreApplication.getInstance().getPackageManager();
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(new ComponentName(XSBCoreApplication.getInstance(), newClassName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹更新
     */
    public void checkVersion() {
        // The flag is raised before the tenant check. For a non-tenant app it stays true after the
        // early return, so onResume's guard skips every later check.
        isCheckVersion = true;
        boolean isTenant = XSBCoreApplication.getInstance().isBaseTenant();
        if (!isTenant) {
            return;
        }
        // NetCallBack dispatches to the methods annotated with MvpNetResult: isSuccess=false
        // receives failures and the default receives the parsed response. Both clear
        // isCheckVersion so a later onResume may check again. Failure hands BootDialogHelper a
        // null bean with false; success hands it response.latest with true.
        Api api = CreateTaskFactory.createService(Api.class);
        NetCallBack estimateRaterBack = new NetCallBack() {
            @MvpNetResult(isSuccess = false)
            public void getVersionFail(String msg, int status) {
                isCheckVersion = false;
                BootDialogHelper.getInstance().setVersionBean(null, false);
            }

            @MvpNetResult()
            public void getVersionSuccess(CheckVersionResponse response) {
                isCheckVersion = false;
                BootDialogHelper.getInstance().setVersionBean(response.latest,true);
            }
        };

        // Starts the version request with request code 0, using the callback above.
        CreateTaskFactory.createTask(estimateRaterBack, api.getVersionDetail(), 0);
    }

    /**
     * Set once checkData decides an upgrade dialog is due. onResume then stops calling
     * checkVersion for this presenter's lifetime.
     */
    boolean hasShowDialog = false;

    /**
     * Shows nothing when data is null, the view is gone, or the installed code is already at least
     * the server's. For example, installed 120 against server 121 shows the dialog, while 121
     * against 121 does not. The dialog is built 500 ms later on a Handler for the calling thread's
     * looper, and it re-reads v at that time.
     */
    private void checkData(final CheckVersionResponse.VersionBean data) {
        if (data == null) {
            return;
        }
        // Snapshot of v, so the null check and the version lookup see the same view even if v is
        // cleared meanwhile.
        IBaseView view = v; //防止 v为空
        if (null == view || getVersionCode(view.getMyContext()) >= data.version_code) {
            return;
        }

        hasShowDialog = true;
        new Handler().postDelayed(() -> {//延时处理
            XSBDialog dialog = XSBDialog.createDialog(v.getMyContext(), null, null, "暂不升级", "立即升级").setContentLayout(R.layout.main_dialog_custom_update_layout).setOnButtonClickListener((updateDialog, selected) -> {
                ProgressBar progressBar = null;
                // On upgrade, a non-forced update closes the dialog and passes a null bar, so
                // setDownText reports progress in the main activity's strip. A forced update keeps
                // the dialog open, reveals pb_update and passes it, so progress and status appear
                // inside the dialog.
                if (selected) {
                    ProgressBar updateBar = updateDialog.findViewById(R.id.pb_update);
                    if (!data.force_upgraded) {
                        updateDialog.dismiss();
                    } else {
                        com.pribevan.utils.Utils.setVisibilityIfChanged(updateBar, View.VISIBLE);
                        progressBar = updateBar;
                    }
                    downLoadAPK(v.getMyContext(), data, progressBar);
                    onSWEvent("引导老版本用户立刻升级安装点击", "100006", "升级");
                } else {
                    // Declining a forced update shows a toast, finishes the activity and calls
                    // onKeyDown with canExit=true, which skips the press-again hint and runs the
                    // exit steps at once.
                    if (data.force_upgraded) {
                        Context context = v.getMyContext();
                        ToastUtils.showToast(context, "请升级后使用");
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                            onKeyDown(v.getMyContext() instanceof MainActivity ? (MainActivity) v.getMyContext() : null, KeyEvent.KEYCODE_BACK, true);
                        }
                    } else {
                        updateDialog.dismiss();
                        onSWEvent("暂不升级按钮点击", "100007", "取消升级");
                    }
                }
            }).showDialog(true);
            // Non-cancelable, so the back key cannot dismiss the dialog without choosing a button.
            dialog.setCancelable(false);
            BaseWebView progressWebView = dialog.findViewById(R.id.update_remark);
            // The release notes load only when the web view exists in the custom layout and remark
            // is non-empty.
            if (progressWebView != null && !TextUtils.isEmpty(data.remark)) {
                progressWebView.loadDataWithBaseURL(data.remark, null, null);
            }
        }, 500);


    }

    /**
     * 版本更新
     *
     * @param context
     * @param data
     * @param progressBar
     */
    public static void downLoadAPK(Context context, final CheckVersionResponse.VersionBean data, ProgressBar progressBar) {
        // The whole method does nothing when there is no bean or no package URL.
        if (null != data && !TextUtils.isEmpty(data.pkg_url)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.pkg_url));
            // A value of -1 means no download has been started in this process. Any other value
            // written by the polling task, including a finished or failed one, shows a matching
            // toast and returns without enqueuing.
            int currentDownStatus = ((XSBApplication) XSBCoreApplication.getInstance()).currentUpdateDownStatus;
            switch (currentDownStatus) {
                case -1://未在下载
                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastUtils.showToast(context, "下载失败,请重试");
                    return;
                case DownloadManager.STATUS_RUNNING:
                    ToastUtils.showToast(context, "正在下载中...");
                    return;
                case DownloadManager.STATUS_PAUSED:
                    ToastUtils.showToast(context, "下载已暂停");
                    return;
                case DownloadManager.STATUS_PENDING:
                    ToastUtils.showToast(context, "正在下载队列中...");
                    return;
                case DownloadManager.STATUS_SUCCESSFUL:
                    ToastUtils.showToast(context, "下载已成功,请直接安装");
                    return;
                default:
                    ToastUtils.showToast(context, "正在下载中...");
                    return;
            }
            // setNotificationStyle also rewrites data.version, replacing dots with underscores,
            // before the file name is built.
            setNotificationStyle(context, data, request);

            //设置文件存放位置
            if (!TextUtils.isEmpty(data.version)) {
                data.version = data.version.replace(".", "_");
            }
            String fileName = String.format("%s-%s-v%s.apk", context.getString(R.string.app_name), data.version, String.valueOf(data.version_code));

            // If the app's external Downloads directory is unavailable (null), the file goes to
            // the app's external Podcasts directory instead.
            String type = Environment.DIRECTORY_DOWNLOADS;
            if (null == context.getExternalFilesDir(type)) {
                type = Environment.DIRECTORY_PODCASTS;
            }
            request.setDestinationInExternalFilesDir(context, type, fileName);

            request.setMimeType("application/vnd.android.package-archive");
            request.setAllowedOverRoaming(true);
            request.setVisibleInDownloadsUi(true);
            // A network type of 1 is handled as Wi-Fi: the request is limited to Wi-Fi and
            // enqueued immediately. Any other type asks for confirmation first. Only on confirm is
            // the request limited to mobile data and enqueued; cancel just closes the dialog.
            int networkType = NetUtils.getNetworkType(context);
            if (1 == networkType) {//为wifi类型
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                try {
                    managerDownLoad(context, request, data.force_upgraded, progressBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            XSBDialog.createConfirmDialog(context, "当前为非WIFI环境确认下载吗？", null, "取消", "确定").setOnButtonClickListener((view, selected) -> {
                view.dismiss();
                if (selected) {
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE);
                    try {
                        managerDownLoad(context, request, data.force_upgraded, progressBar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 获取下载对象
     */
    public static DownloadManager getDownManager(Context context) {
        // Returns null when the system service is missing or is not a DownloadManager;
        // managerDownLoad then enqueues nothing.
        Object service = context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (service instanceof DownloadManager) {
            return (DownloadManager) service;
        }
        return null;
    }


    /**
     * 安装apk
     *
     * @param context
     * @param fileName
     */
    public static void installApk(Context context, String fileName) {
        // Returns silently unless the path is non-empty, the file exists, and the archive parses
        // to this app's own package name. An APK for another package is never launched.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File apk = new File(fileName); //获取创建的APK文件
        if (!apk.exists()) return;
        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (archiveInfo == null || !TextUtils.equals(archiveInfo.packageName, context.getPackageName())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            // From Android N a content URI from FileProvider is needed, with authority = package
            // name + provider_providerName, plus a read grant for the installer. Older versions
            // use a plain file URI. Failures such as a path outside the provider's configured
            // roots are caught and nothing is launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String AUTHORITY = context.getPackageName() + context.getResources().getString(R.string.provider_providerName);
                uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri,
                        "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(apk);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新下载
     *
     * @param context
     * @param request
     * @param force_upgraded
     * @param progressBar
     * @throws Exception
     */
    public static void managerDownLoad(final Context context, DownloadManager.Request request, boolean force_upgraded, @Nullable final ProgressBar progressBar) throws Exception {
        // TimerTask runs on the timer's own thread, so every view update is posted through this
        // main-looper handler.
        DownloadManager downManager = getDownManager(context);
        final Handler handler = new Handler(Looper.getMainLooper());

        if (downManager != null) {
            // The id returned by enqueue is the only key used to find this download in later
            // queries.
            final long downLoad_id = downManager.enqueue(request);
            //查看下载进度。
            final DownloadManager.Query query = new DownloadManager.Query();
            // Polls from time 0 every 500 ms. Polling stops when the row disappears, when the
            // status is failed, or when it is successful; pending, paused and running keep it
            // going.
            Timer timer = new Timer();
            //每隔500毫秒查询一次
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Cursor cursor = null;
                    try {
                        //过滤指定下载id的下载任务
                        cursor = downManager.query(query.setFilterById(downLoad_id));
                        // No row means the download was removed from DownloadManager, so polling
                        // stops.
                        if (null == cursor || !cursor.moveToFirst()) {
                            timer.cancel();
                            return;
                        }
                        int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(statusIndex);
                        ((XSBApplication) XSBCoreApplication.getInstance()).currentUpdateDownStatus = status;
                        //查询下载状态
                        if (status == DownloadManager.STATUS_PENDING) {//在队列中
                            // Pending reports progress 0. Failed and paused pass -1, which tells
                            // setDownText to leave the shown percentage unchanged.
                            setDownText(progressBar, status, 0, handler);
                        } else if (status == DownloadManager.STATUS_FAILED) {//下载失败
                            setDownText(progressBar, status, -1, handler);
                            // Failed and successful are the terminal states: the cursor is closed
                            // and the timer cancelled so polling ends. Pending, paused and
                            // running keep polling.
                            cursor.close();
                            timer.cancel();
                            return;
                        } else if (status == DownloadManager.STATUS_PAUSED) {//下载暂停
                            setDownText(progressBar, status, -1, handler);
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {//下载成功
                            // On success, the path comes from COLUMN_LOCAL_URI parsed to a file
                            // path above API 23, or from COLUMN_LOCAL_FILENAME on older versions.
                            // The finished APK is then handed to installApk.
                            handler.post(() -> setFullProgress(progressBar));
                            String path = null;
                            if (Build.VERSION.SDK_INT > 23) {
                                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                if (localUri != null) {
                                    Uri uri = Uri.parse(localUri);
                                    path = uri.getPath();
                                }
                            } else {
                                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                                path = cursor.getString(columnIndex);
                            }
                            installApk(context, path);
                            cursor.close();
                            timer.cancel();
                            setDownText(progressBar, status, 100, handler);
                            return;
                        } else {
                            //下载中
                            int downloadCurrentIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                            int currentBytesInt = cursor.getInt(downloadCurrentIndex);
                            int downloadAllIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                            int allBytesInt = cursor.getInt(downloadAllIndex);

                            int progress = (int) new BigDecimal((long) currentBytesInt * 100).divide(new BigDecimal(allBytesInt), RoundingMode.DOWN).longValue();
                            setDownText(progressBar, status, progress, handler);
                            handler.post(() -> updateProgress(progressBar, progress));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the cursor on every path out of the tick, including exceptions.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }, 0, 500);
        }
    }

    /**
     * Touches only a visible bar. The null bar of the non-forced path is ignored, and the main
     * activity's strip is updated through setDownText instead.
     */
    private static void updateProgress(ProgressBar progressBar, int progress) {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setProgress(progress);
        }
    }

    private static void setFullProgress(ProgressBar progressBar) {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setProgress(100);
        }
    }

    /**
     * 设置通知状态
     *
     * @param progressBar
     * @param status
     * @param progress
     * @param handler
     */
    public static void setDownText(@Nullable ProgressBar progressBar, int status, int progress, Handler handler) {
        // Runs on the handler's thread. Given a bar, it looks up tvWaitDown beside it in the
        // dialog layout; without one, it drives the main activity's download strip. Each status
        // maps to text plus visibilities. For example, paused shows both the text and the bar,
        // failed shows only the text, and success shows only the bar.
        handler.post(() -> {
            TextView wait_down_tv = null;
            if (progressBar != null) {
                wait_down_tv = ((ViewGroup) progressBar.getParent()).findViewById(R.id.tvWaitDown);
            }
            String content = "";
            int pb_visibility = View.GONE;
            int tv_visibility = View.GONE;
            switch (status) {
                case DownloadManager.STATUS_PENDING:
                    content = "正在下载队列中，请稍等…";
                    tv_visibility = View.VISIBLE;
                    break;
                case DownloadManager.STATUS_FAILED:
                    content = down_fail;
                    tv_visibility = View.VISIBLE;
                    break;
                case DownloadManager.STATUS_PAUSED:
                    content = "下载已暂停…";
                    tv_visibility = View.VISIBLE;
                    pb_visibility = View.VISIBLE;
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    content = "下载成功…";
                    pb_visibility = View.VISIBLE;
                    break;
                default:
                    // For a running download with a dialog text view, the text is set but the view
                    // stays hidden because tv_visibility remains GONE.
                    if (wait_down_tv == null) {
                        content = "正在下载最新版本…";
                        tv_visibility = View.VISIBLE;
                    } else {
                        content = "下载中…";
                    }
                    pb_visibility = View.VISIBLE;
                    break;
            }
            if (wait_down_tv != null) {
                wait_down_tv.setVisibility(tv_visibility);
                wait_down_tv.setText(content);
            } else {
                // Fallback through the application's mainActivity reference; nothing happens if it
                // is null. The percentage reads "%d%%", so 35 becomes "35%". The close control
                // appears only after a failed or successful download.
                XSBApplication xsbApplication = (XSBApplication) XSBCoreApplication.getInstance();
                if (xsbApplication.mainActivity != null) {
                    xsbApplication.mainActivity.initDownloadProgress();
                    xsbApplication.mainActivity.llDownloadProgress.setVisibility(View.VISIBLE);
                    xsbApplication.mainActivity.tvMainDownText.setText(content);
                    xsbApplication.mainActivity.llProgress.setVisibility(pb_visibility);
                    if (progress != -1) {
                        xsbApplication.mainActivity.pbDownUpdate.setProgress(progress);
                    }
                    TextView tvDownProgress = xsbApplication.mainActivity.llDownloadProgress.findViewById(R.id.tvDownProgress);
                    if (progress != -1) {
                        tvDownProgress.setText(String.format(Locale.CHINA, "%d%%", progress));
                    }
                    xsbApplication.mainActivity.downloadProgressClose.setVisibility(status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_SUCCESSFUL ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 设置通知栏样式
     *
     * @param context
     * @param data
     * @param request
     */
    public static void setNotificationStyle(Context context,
                                            CheckVersionResponse.VersionBean data,
                                            DownloadManager.Request request) {
        // The notification title follows "app_name-vversion.apk".
        // VISIBILITY_VISIBLE_NOTIFY_COMPLETED keeps the notification during the download and after
        // it completes.
        if (!TextUtils.isEmpty(data.version)) {
            data.version = data.version.replace(".", "_");
        }
        request.setTitle(String.format("%s-v%s.apk", context.getString(R.string.app_name),
                data.version));
        request.setDescription(context.getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    }


    /**
     * 获得版本号
     */
    public int getVersionCode(Context context) {
        // A null context returns 10000000 without caching. In checkData this compares as at least
        // any smaller server version_code, so no dialog is shown.
        if (context == null) {
            return 10000000;
        }
        // Only a positive value is cached. If the lookup fails, mVersionCode stays 0, 0 is
        // returned, and the next call retries.
        if (mVersionCode > 0) {
            return mVersionCode;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pinfo != null) {
                mVersionCode = pinfo.versionCode;
            }
        } catch (Exception e) {
            Log.e("Update", "get version code error", e);
        }
        return mVersionCode;
    }


    /**
     * With an account present, fires a POST to "zbtxz/log_out" with no parameters. The local
     * account is cleared right after starting the request, without waiting for its result. On
     * success, the account and session returned by the server are stored and the push client is
     * bound again; errors are only logged.
     */
    public void clearAndLogout() {
        if (null != XSBCoreApplication.getInstance().getAccount()) {
            new BaseTask<LogoutResponse>(new SimpleCallBack<LogoutResponse>() {
                @Override
                public void onSuccess(LogoutResponse o) {
                    LogUtils.logCallback("-----clearAndLogout---onSuccess---------->");
                    onLogoutSuccess(o);
                }

                @Override
                public void onError(@Nullable String msg, int status_code) {
                    super.onError(msg, status_code);
                    LogUtils.logCallback("-----clearAndLogout---onError---------->");
                }
            }, ApiType.POST) {

                @Override
                public String getApi() {
                    return "zbtxz/log_out";
                }

                @Override
                public void onSetupParams(Object... objects) {

                }
            }.exe();
        }
        XSBCoreApplication.getInstance().clearAccount();
    }

    @MvpNetResult(netRequestCode = 1)
    public void onLogoutSuccess(LogoutResponse o) {
        XSBCoreApplication.getInstance().setAccount(o.account);
        XSBCoreApplication.getInstance().setSessionId(o.session);
        XSBCoreApplication.getInstance().bindPushCliendId();
    }

    public MainActivityPresenter(IBaseView view) {
        super(view);
    }


    /**
     * Runs the app-exit steps: an app_terminate event with the stored view_start and the current
     * time in seconds, clearing tags, and resetting hasLoad on each tab's NewsTabFragment so its
     * data reloads on the next launch. It then calls clearAppState(false). These are the same
     * steps as onKeyDown's exit branch.
     */
    public void exitApp(MainActivity activity) {
        SWUtil.sendEvent(SWUtil.createEvent("app_terminate").addParam("view_start", ((XSBApplication) XSBCoreApplication.getInstance()).view_start).addParam("view_end", String.valueOf(System.currentTimeMillis() / 1000)));

        XSBCoreApplication.getInstance().clearTag();


        //应用退出，清空首页 推荐页的数据
        if (activity != null && activity.tab_container != null) {
            int tabSize = activity.tab_container.getChildCount();
            for (int i = 0; i < tabSize; i++) {
                // Each tab view carries its fragment tag under mainTabTag_path; it is used to find
                // the fragment that tab added.
                String fragTag = activity.tab_container.getChildView(i).getTag(R.id.mainTabTag_path).toString();
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(fragTag);
                if (f instanceof NewsTabFragment) {
                    ((NewsTabFragment) f).hasLoad = false;
                }
            }
        }

        XSBApplicationUtils.clearAppState(false);

    }

    /**
     * Time of the last back press that showed the press-again hint; 0 until the first press.
     */
    private long mExitTime;

    /**
     * Consumes only the back key, returning true; any other key returns false. With a listen-news
     * config present, the task moves to the background instead of exiting. Otherwise a second
     * press within 2000 ms exits. For example, a press at 10,000 shows the hint, a press at 11,500
     * exits, and a press at 12,500 would show the hint again. canExit=true skips the hint.
     */
    public boolean onKeyDown(MainActivity activity, int keyCode, boolean canExit) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppBaseConfigUtils.getInstance().getListenNewsConfig() != null) {
                activity.moveTaskToBack(true);
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000 && !canExit) {
                    Context context = v.getMyContext();
                    ToastUtils.showToast(context, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    SWUtil.sendEvent(SWUtil.createEvent("app_terminate").addParam("view_start", ((XSBApplication) XSBCoreApplication.getInstance()).view_start).addParam("view_end", String.valueOf(System.currentTimeMillis() / 1000)));

                    XSBCoreApplication.getInstance().clearTag();


                    //应用退出，清空首页 推荐页的数据
                    if (activity != null && activity.tab_container != null) {
                        int tabSize = activity.tab_container.getChildCount();
                        for (int i = 0; i < tabSize; i++) {
                            String fragTag = activity.tab_container.getChildView(i).getTag(R.id.mainTabTag_path).toString();
                            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(fragTag);
                            if (f instanceof NewsTabFragment) {
                                ((NewsTabFragment) f).hasLoad = false;
                            }
                        }
                    }

                    XSBApplicationUtils.clearAppState(false);

                }
            }
            return true;
        }

        return false;
    }

    /**
     * tab切换隐藏显示
     *
     * @param tag
     * @param showFragment
     * @param activity
     * @param isDarkText
     */
    public boolean showFragment(View tab, String tag, Fragment showFragment, MainActivity activity, boolean isDarkText, Fragment hideFragment) {
        // Returns true with no change when there is nothing to show, and false when the target is
        // already the shown fragment. Otherwise it hides the old fragment, calls its onTabPause,
        // shows or adds the new one into fl_content under tag, records it as current, and calls
        // onTabResume before committing.
        if (showFragment == null) {
            return true;
        }
        if (showFragment == hideFragment) {
            return false;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        if (hideFragment != null) {
            trans.hide(hideFragment);
        }

        if (hideFragment instanceof BaseFragment) {
            ((BaseFragment) hideFragment).onTabPause();
        }
        if (showFragment.isAdded()) {
            trans.show(showFragment);
        } else {
            trans.add(R.id.fl_content, showFragment, tag);
        }
        activity.currentShowFragment = showFragment;
        if (showFragment instanceof BaseFragment) {
            ((BaseFragment) showFragment).onTabResume();
        }
        //允许在activity onSaveInstanceState之后提交
        trans.commitAllowingStateLoss();
        //post到tab的消息队列后再设置状态栏
        tab.post(() -> {
            if (showFragment instanceof BaseFragment) {
                ((BaseFragment) showFragment).setAndroidNativeLightStatusBar(activity, isDarkText);
            } else {
                StatusBarUtils.setAndroidNativeLightStatusBar(activity, isDarkText);
            }
        });
        return true;
    }

    /**
     * 消息广播接收
     */
    public BroadcastReceiver getWeatherLogoBroadcast(MainActivity activity, LocalBroadcastManager localBroadcastManager) {
        // Each "addWarningMsg" local broadcast reloads the disaster icons for this activity. The
        // receiver is returned still registered with the given manager, so the caller must
        // unregister it there.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.logCallback("-------getWeatherLogoBroadcast--------onReceive------->");
                Utils.loadDisasterIcons(activity);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("addWarningMsg");
        localBroadcastManager.registerReceiver(receiver, filter);
        return receiver;
    }

    /**
     * 退出登录
     *
     * @param msg       msg
     * @param code      错误码
     * @param isCanJump 是否可以跳转登录
     */
    public boolean loginOut(String msg, int code, boolean isCanJump) {
        // No jump is made from splash, push-empty or login screens. The request code follows the
        // current activity: 1002 for reply detail, 1001 for news detail, 50101 otherwise, and -1
        // when no activity is known, in which case the login page opens from the application
        // context without a result.
        boolean canJump = true;
        int requestCode;
        final Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            if (activity instanceof SplashActivity ||
                    activity instanceof PushEmptyActivity ||
                    activity instanceof LoginInputSmsActivity ||
                    activity instanceof LoginMainActivity ||
                    activity instanceof LoginPasswordActivity) {
                canJump = false;
            }
            if (activity instanceof NewsReplyNewsDetailActivity) {
                requestCode = 1002;//回复我
            } else if (activity instanceof NewsDetailActivity) {
                requestCode = 1001;//新闻详情页
            } else {
                requestCode = 50101;
            }
        } else {
            requestCode = -1;
        }
        //50101 只清除 session，其余错误码清除账号
        if (50101 == code) {
            XSBCoreApplication.getInstance().clearSessionId();
        } else {
            clearAndLogout();
        }
        if (50101 != code && 50201 != code && canJump && isCanJump) {
            if (requestCode != -1) {
                JumpUtils.activityJump(activity, R.string.loginregister_login_path, requestCode);
            } else {
                JumpUtils.activityJump(XSBCoreApplication.getInstance(), R.string.loginregister_login_path);
            }
        }
        return false;
    }

    boolean isShowDialog;
    /**
     * True while a version request is in flight; cleared by both network callbacks.
     */
    private boolean isCheckVersion;

    /**
     * 每次resume回到首页 尝试弹服务端接口强制升级框
     */
    public void onResume(MainActivity activity) {
        // Retries the version check on each resume until an upgrade dialog has been shown, and
        // never while a request is pending.
        if (!hasShowDialog && !isCheckVersion) {
            checkVersion();
        }
    }

    /**
     * 拿到接口，弹启动广告
     *
     * @param activity
     */
    public static void showHomeAdDialog(MainActivity activity, MainHomeAdResponse adResponse) {
        // Type 1 (image) needs detail and type 2 needs article_detail; missing data or any other
        // type shows nothing. An image ad appears only once Glide delivers the drawable, with the
        // load tied to the activity's lifecycle. An article ad is shown at once without an image.
        if (adResponse == null || activity == null) {
            return;
        }
        if (adResponse.type == 1 && adResponse.detail == null) {
            return;
        }
        if (adResponse.type == 2 && adResponse.article_detail == null) {
            return;
        }
        if (adResponse.type == 1) {//图片广告
            GlideApp.with(activity)
                    .asDrawable()
                    .load(adResponse.detail.pic_url)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            MainActivityShowAdDialog dialog = new MainActivityShowAdDialog();
                            dialog.setAdData(adResponse, resource);
                            dialog.show(activity.getSupportFragmentManager(), "dialog");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else if (adResponse.type == 2) {
            MainActivityShowAdDialog dialog = new MainActivityShowAdDialog();
            dialog.setAdData(adResponse, null);
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    public MainActivityPresenter() {
    }

}
