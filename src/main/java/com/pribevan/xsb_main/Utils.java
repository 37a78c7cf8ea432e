/*
 * Static helpers that connect the app's network layer, push handling and process checks. Push
 * messages come in through the NotificationProcessor built by createNotificationProcessor. It
 * rewrites each URL to the wanliqu scheme and then sends the push to one of three places: the
 * system tray, an in-window warning stack tracked in warningPushIds, or a short-lived custom
 * banner. Clicks end in openPushUrl and reportPushClick. handleResponseIntercept runs after
 * network responses: on success it shows score toasts and pop-ups, and for certain error codes it
 * resets the session through reinitSessionAndRetry, which uses the application's isInitSession
 * flag so only one session init runs at a time. The base URL builders write scheme and host back
 * into the application object as a side effect of returning the formatted URL.
 */
package com.pribevan.xsb_main;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;

import com.alibaba.fastjson.JSON;
import com.core.network.BaseTask;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MessageTypingBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.interfaces.C2CChatEventListener;
import com.tormenix.notification.DefaultNotificationSender;
import com.tormenix.notification.NotificationProcessor;
import com.tormenix.push.Push;
import com.tormenix.push.PushConfig;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.activity.LoginInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.activity.LoginPasswordActivity;
import com.pribevan.xsb.loginregister.utils.LoginUtilsKt;
import com.pribevan.xsb_core_net.InitSessionIdCallBack;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.InitSessionResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_core_net.network.AppUrlTransform;
import com.pribevan.xsb_im.utils.ImUtils;
import com.pribevan.xsb_main.bean.MainFunctionSwitcherResponse;
import com.pribevan.xsb_main.bean.OfflinePushBeanWrapper;
import com.pribevan.xsb_main.bean.PushBean;
import com.pribevan.xsb_mine.activity.ImMessageActivity;
import com.pribevan.xsb_news.activity.MedalDialogActivity;
import com.pribevan.xsb_news.activity.PromoteDialogActivity;
import com.pribevan.xsb_news.activity.RaffleDialogActivity;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.pribevan.xsb_statistics.SWInitInterface;
import com.pribevan.xsb_statistics.SWUtil;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.util.SharedPreferencesUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Utils {

    /**
     * Action of the local broadcast sent by sendWarningBroadcast; receivers must register for this
     * exact string to hear it.
     */
    public static final String addWarningMsgAction = "addWarningMsg";
    /**
     * Intent extra key under which startUriOpenActivity stores the push id for UriOpenActivity.
     */
    public static final String pushIdKey = "pushId";
    /**
     * Bundle key that openPushUrl uses to pass the original http or https scheme of a rewritten
     * push URL on to the target page.
     */
    public static final String headerUriOpenSchemeKey = "headerUriOpenScheme";
    /**
     * Intent extra key holding the whole PushBean; putExtra only accepts it because the bean is
     * Serializable or Parcelable.
     */
    public static final String pushBeanKey = "pushBeanKey";
    /**
     * Ids of the warning overlays now on screen, oldest first and newest last, shared by all
     * activities. layoutWarningViews finds each view through the id it carries as its tag. The
     * list is created lazily by showWarningMessage, so it stays null until the first warning is
     * shown.
     */
    static List<String> warningPushIds;


    /**
     * 初始化三方统计
     */
    public static void initStatistics(SWInitInterface activity, String name) {
        // XSBApplication.initSW is a process-wide flag, so the setup runs only on the first call;
        // later calls with another activity or name do nothing.
        if (!XSBApplication.initSW) {//防止多次调用初始化。
            LogUtils.logCallback("---------initSW-------->");
            XSBApplication.initSW = true;

            // The app key comes from a string resource and is set before init runs; debug mode is
            // forced off and the device id is taken from MyDeviceInfo.
            SWUtil.setAppKey(activity.getApplicationContext().getResources().getString(R.string.fourPowerAnalysis_APPEY));
            SWUtil.isDebug = false;
            SWUtil.init(activity, name, MyDeviceInfo.getDeviceId(), false);

        }
    }


    /**
     * @return true 应用退到后台
     */

    public static boolean isApplicationInBackground(Context context) {
        // Only an XSBApplication can answer this; any other application instance gives false, so
        // callers then treat the app as in the foreground.
        if (XSBCoreApplication.getInstance() instanceof XSBApplication) {
            return ((XSBApplication) XSBCoreApplication.getInstance()).processInBackground();
        }
        return false;
    }


    /**
     * 有相机权限但相机无法打开（被占用）时返回 true
     */
    public static boolean hasCameraAvailable() {
        // Returns true in one case only: the permission is granted and Camera.open throws, meaning
        // the camera is there but cannot be opened now. Without the permission the result is
        // false, and a camera that opens is released at once and also gives false.
        boolean canUse = false;
        Camera camera = null;

        if (ContextCompat.checkSelfPermission(XSBCoreApplication.getInstance(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return canUse;
        }

        try {
            // Camera.open opens the first back-facing camera; on success the finally block
            // releases it, so this probe never keeps hold of the device.
            camera = Camera.open();
        } catch (RuntimeException e) {
            canUse = true;
            Log.e("Lifecycle", "Camera " + e.getLocalizedMessage());
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return canUse;
    }

    /**
     * API 23 is needed because the MATCH_ALL flag used below was added there.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isImageCaptureActivityOnTop(Context context) {
        PackageManager pm1 = context.getPackageManager();
        if (pm1 != null) {
            // Collects the activities of all installed apps that can answer ACTION_IMAGE_CAPTURE;
            // MATCH_ALL asks for every match rather than only default ones.
            final List<ResolveInfo> imageCaptureActivities = pm1.queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PackageManager.MATCH_ALL);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // Asks for just the task in front and takes its top activity.
                List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                if (null != taskList && taskList.size() > 0) {
                    ComponentName componentName = taskList.get(0).topActivity;
                    try {
                        // Any failure here, such as the top component not being found, falls
                        // through to the final false.
                        ActivityInfo topActivityInfo = pm1.getActivityInfo(componentName, PackageManager.MATCH_ALL);
                        return (containsTopActivityPackage(topActivityInfo, imageCaptureActivities));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    private static boolean containsTopActivityPackage(ActivityInfo topActivityInfo,
                                                      List<ResolveInfo> imageCaptureActivities) {
        // Matching is by package only. The top activity counts if any capture-capable activity
        // lives in the same package, even when the top screen is some other screen of that app.
        // Null or empty inputs give false.
        if (topActivityInfo != null && imageCaptureActivities != null && !imageCaptureActivities.isEmpty()) {
            // The loop runs from last to first; the order does not change the answer, only which
            // match ends the search.
            for (int i = (imageCaptureActivities.size() - 1); i >= 0; i--) {
                ResolveInfo resolveInfo = imageCaptureActivities.get(i);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null && activityInfo.packageName.equals(topActivityInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The main process of an Android app carries the package name, while extra processes add a
     * suffix such as ":push". A null name from a failed read makes TextUtils.equals return false.
     */
    public static boolean isMainProcess(Context context) {
        String pidName = getProcessName(android.os.Process.myPid());
        String packageName = context.getPackageName();
        return TextUtils.equals(pidName, packageName);
    }


    /* 获取指定pid的进程名 */
    public static String getProcessName(int pid) {
        // From API 28 the platform returns the calling process's own name, and the pid argument
        // plays no part. The result therefore always describes the current process, which is the
        // pid that isMainProcess and initCrashReport pass in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        BufferedReader reader = null;
        try {
            // Older releases read /proc/<pid>/cmdline, where the process name is followed by NUL
            // bytes rather than a newline.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim also strips the trailing NUL characters, since String.trim removes every
                // character at or below U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached when reading fails, so callers must cope with a null name.
        return null;
    }


    /**
     * 处理response拦截
     *
     * @return true 拦截成功 false 未被拦截
     */
    public static <V> boolean handleResponseIntercept(XSBApplication application,
                                                      BaseTask baseTask, V activity, int netRequestCode, boolean success, boolean isFromCache, Object... args) {
        // The Kotlin intercept hook runs first; the boolean this method returns comes only from
        // the branches below.
        IsInterceptResponse.Companion.isInterceptResponse(application, baseTask, activity, netRequestCode, success, isFromCache, args);
        // Success branch: args[0] must be the parsed BaseResponse. With any other first argument,
        // none of the toasts or pop-ups run.
        if (success && args != null && args.length > 0 && args[0] instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) args[0];
            //积分接口
            if (baseResponse.score_notify != null) {
                // The task is passed along so showScoreToast can tell the login response apart by
                // its request path.
                showScoreToast(baseResponse.score_notify, baseTask);
            }
            if (!TextUtils.isEmpty(baseResponse.bind_info)) {
                ToastUtils.createWhiteToastView(XSBCoreApplication.getInstance(), baseResponse.bind_info, "");
            }
            // Posting to the main looper keeps the dialog starts on the UI thread, whichever
            // thread delivered the response.
            if (!com.pribevan.utils.Utils.isEmpty(baseResponse.pop_up_info_list)) {
                final List<BaseResponse.PopUpInfoList> popUpInfoList = baseResponse.pop_up_info_list;
                int delayTime = 0;

                // After a post is saved the pop-ups wait 200 ms; for every other API they show on
                // the next main-loop turn, with a delay of 0.
                if (baseTask != null && TextUtils.equals(baseTask.getApi(), "bbs/api/post/save")) {
                    delayTime = 200;
                }

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopUpDialogs(popUpInfoList);
                    }
                }, delayTime);
            }

        }

        // Failure branch: args must look like (String message, Integer code, ...). The cast of
        // args[0] to String throws if the first element is not a String.
        if (!success && args != null && args.length >= 2 && args[1] instanceof Integer) {
            String message = (String) args[0];
            int code = (int) args[1];
            // Code 10020 always clears the session and retries the task. The dialog is skipped
            // when a login screen is on top or when MainActivity is destroyed; in that second case
            // the message is kept in singleLoginErrorMsg. This is the only branch that returns
            // true.
            if (code == 10020) {
                boolean showDialog = false;
                Activity currentActiviy = AppManager.getAppManager().currentActivity();
                if (currentActiviy instanceof LoginInputSmsActivity || currentActiviy instanceof LoginMainActivity || currentActiviy instanceof LoginPasswordActivity) {
                    showDialog = true;
                }
                if (((XSBCoreApplication) XSBCoreApplication.getInstance()).isMainActivityDestroy()) {
                    showDialog = true;
                    application.singleLoginErrorMsg = message;
                }
                reinitSessionAndRetry(application, baseTask, true);

                // If the current activity is missing, destroyed or finishing, the dialog is shown
                // on AppManager's lastActivity instead.
                Activity showDialogActivity = currentActiviy;
                if (showDialogActivity == null || showDialogActivity.isDestroyed() || showDialogActivity.isFinishing()) {
                    showDialogActivity = AppManager.getAppManager().lastActivity();
                }

                if (!showDialog && showDialogActivity != null) {
                    showSingleLoginDialog(showDialogActivity, message);
                    // args is the caller's own array, so anyone who reads it afterwards sees this
                    // generic text instead of the server message already shown in the dialog.
                    args[0] = "数据加载失败";
                }
                return true;
            } else if (code == 50201 || code == 50101) {
                // 50201 and 50101 both reset the session; only 50101 runs the task again
                // afterwards.
                reinitSessionAndRetry(application, baseTask, code == 50101);


            } else if (code == 50500) {
                // 50500 resets the session without a retry, except for the user_mumber/doTask API,
                // which is left alone; baseTask must be non-null on this path.
                if (baseTask.getApi() != null && !baseTask.getApi().contains("user_mumber/doTask")) {
                    reinitSessionAndRetry(application, baseTask, false);
                    return false;
                }

            } else if (code == 10403 && activity instanceof IBaseView) {
                // 10403 starts the phone-binding check, but only when the caller is an IBaseView
                // that can supply a context.
                com.pribevan.utils.Utils.checkBindPhone(((IBaseView) activity).getMyContext(), 1002);
            }
        }
        return false;
    }


    /**
     * @return true 应用进程既不在前台也不可见
     */
    public static boolean isProcessBackground(Context context) {
        // Looks up this package's entry among the running processes. No activity manager, an empty
        // process list or no matching entry all give false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.isEmpty()) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            // Only the process named exactly like the package is checked. FOREGROUND (100) and
            // VISIBLE (200) count as not background; any other importance returns true.
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance !=
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.importance !=
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }

    /**
     * 当前app处于前台
     */
    public static boolean isAppForeground(Context context) {
        // Uses the same process lookup as isProcessBackground, with the same false results when
        // nothing can be found.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.isEmpty()) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            if (appProcess.processName.equals(context.getPackageName())) {
                // Lower importance numbers mean more important. Checking <= VISIBLE (200) accepts
                // FOREGROUND (100), levels such as 125 and VISIBLE itself. A process at 125 is
                // therefore in the foreground here while isProcessBackground reports it as
                // background.
                return appProcess.importance <=
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }


    /**
     * 跳转至登陆
     */
    public static void jumpToLogin(Activity startActivity, int requestCode) {
        // The destination is given as a route string resource, and requestCode is forwarded so the
        // caller can match the result it gets back.
        JumpUtils.activityJump(startActivity, R.string.loginregister_login_path, requestCode);
    }

    /**
     * openPushUri 打开push uri
     */
    public static void openPushUri(String pushId, PushBean pushBean, Activity currentActivity, Context context) {
        // Maps push fields onto the last three parameters of startUriOpenActivity: the title goes
        // in as channelId, the channel name is null and the content becomes contentText.
        startUriOpenActivity(pushId, pushBean, currentActivity, context,
                pushBean.title,
                null,
                pushBean.content);
    }

    /**
     * 打开跳转push uri
     */
    public static void startUriOpenActivity(String pushId, PushBean pushBean, Activity currentActivity, Context
            context, String channelId, String channelName, String contentText) {
        // pushBean.url must be non-null for Uri.parse; pushes coming from onClicked always carry
        // the wanliqu scheme by this point.
        Intent _intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushBean.url));
        _intent.putExtra(pushIdKey,pushBean.id);
        _intent.putExtra(pushBeanKey, pushBean);
        // The original push text travels under transitMsg next to the parsed bean.
        _intent.putExtra("transitMsg",pushId);
        // setClass makes the intent explicit: the VIEW action and data are carried along, but only
        // UriOpenActivity is started.
        _intent.setClass(context, UriOpenActivity.class);
        // The NotificationInfo always uses the allNotifications channel id, while the channelId
        // argument is handed to send separately.
        DefaultNotificationSender.NotificationInfo notificationInfo = new DefaultNotificationSender.NotificationInfo()
                .setIntent(_intent)
                .setTitle(pushBean.title)
                .setChannelId("allNotifications")
                .setContent(pushBean.content);
        DefaultNotificationSender.send(XSBCoreApplication.getInstance(), notificationInfo, channelId, channelName, contentText);
    }


    public static void sendWarningBroadcast(Context context) {
        // Local broadcasts stay inside this process and reach only receivers registered with the
        // same LocalBroadcastManager.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction(addWarningMsgAction);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 打开跳转url
     *
     * @param headerUriOpenScheme 打开scheme
     */
    public static boolean openPushUrl(Activity activity, PushBean pushBean, String headerUriOpenScheme) {
        if (!TextUtils.isEmpty(pushBean.url) && !TextUtils.equals(pushBean.url, "wanliqu://")) {
            Bundle _bundle = null;
            // The original scheme is forwarded only when the push URL was rewritten from http or
            // https; otherwise the bundle stays null.
            if (!TextUtils.isEmpty(headerUriOpenScheme)) {
                _bundle = new Bundle();
                _bundle.putString(Utils.headerUriOpenSchemeKey, headerUriOpenScheme);
            }
            JumpUtils.activityJump(activity,
                    pushBean.url,
                    _bundle);
            return true;
        }
        return false;
    }

    /**
     * showWarningMessage
     */
    private static void showWarningMessage(Activity activity, PushBean pushBean, String headerUriOpenScheme) {
        // Warnings go into the window's content FrameLayout, so they sit above the activity's own
        // layout and disappear with that activity.
        FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (warningPushIds == null) {
            warningPushIds = new ArrayList<>();
        }
        // An id already in the list is not added again, but a new view is still inflated and
        // tagged with it.
        if (!warningPushIds.contains(pushBean.id)) {
            warningPushIds.add(pushBean.id);
        }
        final View warningContentView = LayoutInflater.from(activity).inflate(R.layout.main_warning_mssage_bg, frameLayout,
                false);
        TextView tv_title_push = warningContentView.findViewById(R.id.tv_title_push);
        // The tag is the key that layoutWarningViews looks up with findViewWithTag.
        warningContentView.setTag(pushBean.id);
        frameLayout.addView(warningContentView);
        ((TextView) warningContentView.findViewById(R.id.rtv_warningTitle)).setText(pushBean.title);
        ((TextView) warningContentView.findViewById(R.id.rtv_warningContent)).setText(pushBean.content);
        ImageView imgwarning = (ImageView) warningContentView.findViewById(R.id.img_waringImg);
        GlideAppUtils.disPlay(activity, pushBean.img_url, imgwarning);
        // bottomMargin1 (40 dp) is the vertical step between stacked warnings; bottomMaigin2 (33
        // dp) is the margin the newest remaining warning gets after one is removed.
        final int bottomMargin1 = DensityUtil.dip2px(activity, 40);
        final int bottomMaigin2 = DensityUtil.dip2px(frameLayout.getContext(), 33);
        warningContentView.findViewById(R.id.civ_del_content).setOnClickListener(v ->  removeWarningView(frameLayout, warningContentView, pushBean, bottomMargin1, bottomMaigin2,v));


        warningContentView.setOnClickListener(v -> onWarningViewClick(activity, pushBean, headerUriOpenScheme, frameLayout, warningContentView, bottomMargin1, bottomMaigin2,v));

        // Measuring with UNSPECIFIED specs gives the new view its natural height before layout,
        // which layoutWarningViews needs in order to stack the older warnings.
        warningContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int defaultMeasureHeight = bottomMargin1;
        // -1 keeps the newest warning's margin as the layout file sets it; only the older warnings
        // are moved.
        layoutWarningViews(frameLayout, defaultMeasureHeight, -1);
    }

    private static void removeWarningView(FrameLayout frameLayout, View warningContentView, PushBean pushBean, int bottomMargin1, int bottomMargin2, View v) {
        // The view and its id are dropped before the relayout, so the stack is recomputed without
        // it; an emptied list means nothing is moved.
        frameLayout.removeView(warningContentView);
        warningPushIds.remove(pushBean.id);
        layoutWarningViews(frameLayout, bottomMargin1, bottomMargin2);
    }

    private static void onWarningViewClick(Activity activity, PushBean pushBean, String headerUriOpenScheme, FrameLayout frameLayout, View warningContentView, int bottomMargin1, int bottomMargin2, View v) {
        // The target is opened first, then the warning is cleared and the click is recorded; the
        // click is reported even when openPushUrl returned false.
        openPushUrl(activity, pushBean, headerUriOpenScheme);
        frameLayout.removeView(warningContentView);
        warningPushIds.remove(pushBean.id);
        layoutWarningViews(frameLayout, bottomMargin1, bottomMargin2);
        reportPushClick(activity,pushBean);
    }

    /**
     * 展示推送警告内容列表
     */
    public static void showPushWarning(PushBean pushBean, String headerUriOpenScheme) {
        // Only the activity in front receives the warning; with no current activity nothing is
        // shown and the push is not kept.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showWarningMessage(activity, pushBean, headerUriOpenScheme));
        }
    }

    /**
     * layoutWarningViews 重新制定warning view的位置
     */
    public static void layoutWarningViews(View frameLayout, int defaultMeasureHeight, int bottomMargin) {
        // A positive bottomMargin is set directly on the newest warning; a value of zero or below,
        // such as the -1 from showWarningMessage, leaves it unchanged.
        if (bottomMargin > 0 && warningPushIds.size() > 0) {
            View view = frameLayout.findViewWithTag(warningPushIds.get(warningPushIds.size() - 1));
            if (view != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.bottomMargin = bottomMargin;
                view.setLayoutParams(params);
            }
        }
        int preNeedSetSize = warningPushIds.size();
        // Older warnings may rise up to 40% of the screen height (height / 2.5); past that they
        // stop climbing.
        int toBottomHeight = (int) (DensityUtil.getScreenHeight(frameLayout.getContext()) / 2.5f);
        View preview, current;
        // Walks from the second-newest warning down to the oldest and places each one relative to
        // the next newer one. Example at 3 px per dp: step 120 px, both views 300 px tall, newer
        // margin 99 px gives 120 + 300 + 99 - 300 = 219 px. On a 2400 px screen the cap is 960, so
        // 219 is used.
        for (int i = preNeedSetSize - 2; i >= 0; i--) {
            preview = frameLayout.findViewWithTag(warningPushIds.get(i + 1));
            current = frameLayout.findViewWithTag(warningPushIds.get(i));
            if (current != null) {
                // margin = step + newer height + newer margin - own height. This puts this view's
                // top exactly one step above the newer view's top, whatever the two heights are.
                int oldHeight = defaultMeasureHeight + (preview == null ? 0 : preview.getMeasuredHeight());
                oldHeight += (preview == null ? 0 : ((FrameLayout.LayoutParams) preview.getLayoutParams()).bottomMargin);
                oldHeight -= current.getMeasuredHeight();

                if (preview != null) {
                    // Each newer view gets a Z three units above the older one, so newer warnings
                    // are drawn on top where they overlap.
                    preview.setTranslationZ(3 + current.getTranslationZ());
                }

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) current.getLayoutParams();
                // At or past the cap, the view takes the newer view's margin and sits over it
                // instead of climbing further.
                params.bottomMargin = oldHeight < toBottomHeight ? oldHeight : (preview == null ? 0 : ((FrameLayout.LayoutParams) preview.getLayoutParams()).bottomMargin);
                current.setLayoutParams(params);
            }
        }
    }

    private static void logPush(String logMsg) {
        LogUtils.logCallbackMessage("PUSH_LOG", "------>" + logMsg);
    }


    private static void showCustomNotify(Activity activity, PushBean pushBean, String headerUriOpenScheme) {
        FrameLayout mFramLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final View popDialogView = LayoutInflater.from(activity).inflate(R.layout.main_dialog_custom_notify_layout, mFramLayout,
                false);
        TextView tv_pushTitle = popDialogView.findViewById(R.id.tv_pushTitle);
        // Default heading: push_type 2 and 5 replace it, and every other type keeps it.
        String title_push = "最新热点";
        if (pushBean.push_type == 2) {
            title_push = "开播提醒";
        } else if (pushBean.push_type == 5) {
            title_push = "通知";
        }
        tv_pushTitle.setText(title_push);
        mFramLayout.addView(popDialogView);
        RoundTextView mTvUpdate = (RoundTextView) popDialogView.findViewById(R.id.update_title);
        RoundTextView mTvHint = (RoundTextView) popDialogView.findViewById(R.id.update_msg);
        mTvUpdate.setText(pushBean.title);
        mTvHint.setText(pushBean.content);
        // Only the cv_content card reacts to taps; the rest of the inflated view does not.
        popDialogView.findViewById(R.id.cv_content).setOnClickListener(v -> onCustomNotifyClick(mFramLayout, popDialogView, activity, pushBean, headerUriOpenScheme, v));
        //延迟3S后移除提示框
        popDialogView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The banner removes itself after 3000 ms unless the activity is finishing;
                // removing a view that a tap has already removed does nothing.
                if (!activity.isFinishing()) {
                    mFramLayout.removeView(popDialogView);
                }
            }
        }, 3 * 1000);
    }

    private static void onCustomNotifyClick(FrameLayout mFramLayout, View popDialogView, Activity activity, PushBean pushBean, String headerUriOpenScheme, View v) {
        //用户点击后，移除View.
        mFramLayout.removeView(popDialogView);
        // The click is reported only while the activity is still alive and a URL was actually
        // opened.
        if (!activity.isFinishing()) {
            if (openPushUrl(activity, pushBean, headerUriOpenScheme)) {
                reportPushClick(activity,pushBean);
            }

        }
    }

    public static void showCustomPushDialog(final Context context, Activity activity, PushBean
            pushBean,
                                            String headerUriOpenScheme) {

        // runOnUiThread runs the banner code at once when already on the UI thread and posts it
        // otherwise, since it touches views.
        activity.runOnUiThread(() -> showCustomNotify(activity, pushBean, headerUriOpenScheme));
    }

    /**
     * 推送点击统计
     */
    public static void reportPushClick(Activity activity, PushBean pushBean) {
        LogUtils.logCallback("----------UriOpenActivity----onPushClickAnalytics--->" + pushBean);
        // A null bean returns right after the first log line, with nothing tracked.
        if (pushBean == null) {
            return;
        }
        // With no article id, the id query parameter of the URL is used and written back into the
        // bean; for example, a query id=42 gives article_id "42".
        if (TextUtils.isEmpty(pushBean.article_id) && !TextUtils.isEmpty(pushBean.url)) {
            pushBean.article_id = Uri.parse(pushBean.url).getQueryParameter("id");
        }
        LogUtils.logCallback("----------UriOpenActivity----onPushClickAnalytics--->" + pushBean.title);
        // The statistics event always labels the push type with the fixed text 新闻, whatever
        // push_type the bean has.
        SWUtil.track(SWUtil.createEvent("news_push_click").put("push_type", "新闻").put("push_id", pushBean.id)
                .put("news_id", pushBean.article_id));
        // Falls back to the application context when no activity is given; the event code, module
        // name and object type are fixed strings.
        Analytics.create(activity == null ? XSBCoreApplication.getInstance() : activity, "40001", "通知栏", false)
                .setEventDetail("推送消息打开")
                .setMetadataId(pushBean.metadata_id)
                .setArticleId(pushBean.article_id)
                .setChannelId(pushBean.channel_id)
                .setChannelName(pushBean.channel_name)
                .setTitle(pushBean.title)
                .setUrl(pushBean.url)
                .setObjectType("C01")
                .setOpenSource("从推送打开")
                .setPushId(pushBean.id)
                .build()
                .send();
    }


    /**
     * 积分展示
     *
     * @param scoreNotify 积分信息
     */
    public static void showScoreToast(BaseResponse.ScoreNotify scoreNotify, BaseTask baseTask) {
        String experience = "";
        String score = "";
        // Experience is hidden when it is 0 or when the points-mall switch reads off; points show
        // only when non-zero. Example: experience 5 and integral 10 give "经验+5 积分+10"; with
        // experience 0 the second line starts with a space.
        if (scoreNotify.experience != 0 && !isJfscSwitchOff()) {//关闭后不再展示经验
            experience = String.format(Locale.CHINA, "经验+%d", scoreNotify.experience);
        }
        if (scoreNotify.integral != 0) {
            score = String.format(Locale.CHINA, "积分+%d", scoreNotify.integral);
        }

        // The toast may be at most 154/375 of the screen width; a 1080 px screen gives 1080 * 154
        // / 375 = 443 px after integer division.
        int tastMaxWithd = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()) * 154 / 375;
        //展示tost
        ToastUtils.createWhiteToastViewWithMaxWidth(XSBCoreApplication.getInstance(),
                "完成" + scoreNotify.name, String.format("%s %s", experience, score), tastMaxWithd);
        //晋级弹窗
        String reqestUrlPath = "";
        // The path is read from the task's HTTP call; if any link in that chain is missing, it
        // stays empty.
        if (baseTask != null && baseTask.getApiCall() != null && baseTask.getApiCall().getCall() != null) {
            reqestUrlPath = baseTask.getApiCall().getCall().request().url().url().getPath();
        }
        // A level-up dialog appears only when a grade is present and the request was not the login
        // API; an euqity_num that cannot be parsed is logged and counts as 0.
        if (!TextUtils.isEmpty(scoreNotify.grade) && !"/api/zbtxz/login".equals(reqestUrlPath)) {
            int equity = 0;
            if (!TextUtils.isEmpty(scoreNotify.euqity_num)) {
                try {
                    equity = Integer.parseInt(scoreNotify.euqity_num);
                } catch (Exception e) {
                    LogUtils.logErrorLong("接口返回數據錯誤, msg=" + scoreNotify.euqity_num);
                }
            }
            PromoteDialogActivity.show(
                    AppManager.getAppManager().currentActivity(),
                    scoreNotify.grade, equity);
        }
    }


    /**
     * 多个弹窗按先后顺序依次显示
     */
    private static void showPopUpDialogs(List<BaseResponse.PopUpInfoList> mList) {
        // Every dialog is shown on the activity that was current when the loop started, in list
        // order. Type 1 opens a medal dialog, type 2 a raffle dialog, and any other type is
        // skipped.
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        for (int i = 0; i < mList.size(); i++) {
            BaseResponse.PopUpInfoList info = mList.get(i);
            if (info.type == 1) {
                String icon = info.icon;
                String content = info.content;
                MedalDialogActivity.Companion.show(currentActivity, content, icon, info.link);
            } else if (info.type == 2) {
                RaffleDialogActivity.Companion.show(currentActivity, info.title, info.content, info.link);
            }
        }
    }


    /**
     * 显示单点登录提示
     */
    public static XSBDialog showSingleLoginDialog(Activity currentActivity, String message) {
        // Returns null when no usable activity exists or a BaseActivity already shows this dialog.
        // It returns MainActivity's dialog if that one is still showing. Together these keep
        // repeated 10020 errors from stacking dialogs.
        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            return null;
        }
        if (currentActivity instanceof MainActivity && ((MainActivity) currentActivity).singleLoginDialog != null && ((MainActivity) currentActivity).singleLoginDialog.isShowing()) {
            return ((MainActivity) currentActivity).singleLoginDialog;
        }
        if (currentActivity instanceof BaseActivity && ((BaseActivity) currentActivity).hasShowSingleLoginDialog) {
            return null;
        }

        // Before showing, the saved message is cleared and the function switchers are reapplied
        // from an empty response.
        if (XSBCoreApplication.getInstance() instanceof XSBApplication) {
            XSBApplication application = (XSBApplication) XSBCoreApplication.getInstance();
            application.singleLoginErrorMsg = null;
            XSBApplicationUtils.applyFunctionSwitchers(application, new MainFunctionSwitcherResponse(), true);
        }
        final XSBDialog dialog = XSBDialog.buildDialog(currentActivity,
                null, message,
                "确认");
        dialog
                .setContentGravity(Gravity.LEFT)
                .setTitleColor(Color.BLACK)
                .setSubTitleTopMargin(DensityUtil.dip2px(currentActivity.getApplicationContext(), 20))
                .setOnDialogClickListener((xsbDialog, isPositive) -> {
                    // Only the negative button leads to login, with request code 10020; either
                    // button clears the activity's dialog markers.
                    if (!isPositive) {
                        jumpToLogin(AppManager.getAppManager().currentActivity(), 10020);
                        xsbDialog.dismiss();
                    }
                    if (currentActivity instanceof MainActivity) {
                        ((MainActivity) currentActivity).singleLoginDialog = null;
                    }
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).hasShowSingleLoginDialog = false;
                    }
                });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Dismissing also clears the markers, so a dialog closed by back or by an outside tap lets
        // the next one appear.
        dialog.setOnDismissListener(dialog1 -> {
            if (currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).singleLoginDialog = null;
            }
            if (currentActivity instanceof BaseActivity) {
                ((BaseActivity) currentActivity).hasShowSingleLoginDialog = false;
            }
        });

        dialog.show();
        // The marker is set after show, so the guard above blocks a second dialog on this
        // BaseActivity.
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).hasShowSingleLoginDialog = true;
        }
        return dialog;
    }


    public static void registerImListeners() {

        ImUtils.getInstance().addChatListener(new C2CChatEventListener() {
            @Override
            public void onRecvNewMessage(TUIMessageBean message) {
                // Null messages and typing-indicator messages never raise a notification.
                if (message == null) {
                    return;
                }
                if (message instanceof MessageTypingBean) {
                    return;
                }

                Activity currentActivity = AppManager.getAppManager().currentActivity();
                // While the app is in front, messages stay silent on the chat page, and on the
                // message list unless that page asks for notifications.
                if (currentActivity instanceof TUIC2CChatActivity && !isApplicationInBackground(XSBCoreApplication.getInstance())) {
                    return;
                }
                if (currentActivity instanceof ImMessageActivity && !isApplicationInBackground(XSBCoreApplication.getInstance()) && !((ImMessageActivity) currentActivity).shouldShowNotification()) {
                    return;
                }
                // Only messages that carry offline push info raise a local notification. The ext
                // bytes hold the JSON that handleOfflinePush reads, decoded with the platform
                // default charset.
                V2TIMOfflinePushInfo offlinePushInfo = message.getV2TIMMessage().getOfflinePushInfo();
                if (offlinePushInfo != null) {
                    byte[] data = offlinePushInfo.getExt();
                    String pushText = new String(data);
                    handleOfflinePush(pushText);
                }
            }
        });
        // Each override only forwards to the base listener.
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();

            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }

            @Override
            public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
                super.onUserStatusChanged(userStatusList);
            }

            @Override
            public void onUserInfoChanged(List<V2TIMUserFullInfo> infoList) {
                super.onUserInfoChanged(infoList);
            }

            @Override
            public void onAllReceiveMessageOptChanged(V2TIMReceiveMessageOptInfo info) {
                super.onAllReceiveMessageOptChanged(info);
            }

            @Override
            public void onExperimentalNotify(String key, Object param) {
                super.onExperimentalNotify(key, param);
            }
        });
    }

    public static void handleOfflinePush(String extJson) {
        // Null or empty text returns at once; malformed JSON is caught below and nothing is shown.
        if (TextUtils.isEmpty(extJson)) {
            return;
        }
        try {
            OfflinePushBeanWrapper offlinePushBeanWrapper = JSON.parseObject(extJson, OfflinePushBeanWrapper.class);
            if (offlinePushBeanWrapper != null && offlinePushBeanWrapper.entity != null) {
                String senderId = offlinePushBeanWrapper.entity.sender;
                // The notification waits for the sender's do-not-disturb status: a true result
                // suppresses it, and the error callback shows nothing.
                ImUtils.getInstance().queryDisturbStatus(senderId, new ImUtils.SimpleCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean disturb) {

                        if (disturb.booleanValue()) {
                            return;
                        }
                        String message = offlinePushBeanWrapper.entity.content;
                        String senderName = offlinePushBeanWrapper.entity.nickname;
                        // The intent carries the full ext JSON, so UriOpenActivity receives the
                        // same payload the message brought.
                        Intent _intent = new Intent(Intent.ACTION_VIEW, Uri.parse("com.tencent.qcloud/detail"));
                        _intent.putExtra("ext", extJson);
                        // The intent's class is set against the application context, so it does
                        // not depend on a current activity being present.
                        _intent.setClass(XSBCoreApplication.getInstance(), UriOpenActivity.class);
                        DefaultNotificationSender.NotificationInfo notificationInfo = new DefaultNotificationSender.NotificationInfo()
                                .setIntent(_intent)
                                .setTitle(senderName)
                                .setChannelId("allNotifications")
                                .setContent(message);
                        // The sender name is both the title and the channelId argument of send,
                        // and the message text is the content.
                        DefaultNotificationSender.send(XSBCoreApplication.getInstance(), notificationInfo, senderName, null, message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回计算后的基础URL
     *
     * @param isSplash 是否拼接 net_url_path
     */
    public static String getBaseUrl(XSBApplication application, boolean isSplash) {
        // Tenant "6" may override the address with a URL saved under CurrentEnvironmentKey_; with
        // no saved URL, or for any other tenant, buildUrl decides.
        if (TextUtils.equals("6", XSBCoreApplication.getInstance().getTENANT_ID())) {
            String yyCustomizUrl = SPUtil_MMKV.get().getString("CurrentEnvironmentKey_", null);
            if (!TextUtils.isEmpty(yyCustomizUrl)) {
                Uri yyCustomizeUrl = Uri.parse(yyCustomizUrl);
                // Side effect: the override's scheme and host are written into the application,
                // even though the saved string itself is what gets returned.
                application.net_url_scheme = yyCustomizeUrl.getScheme();
                application.net_url_host = yyCustomizeUrl.getHost();
                String path = yyCustomizeUrl.getPath();
                // net_url_path is added only when the saved URL has no path or just "/". A URL
                // with no path gets "/" plus the path; one ending in "/" gets the path alone; any
                // other path is returned unchanged. isSplash has no effect on this branch.
                boolean isAddPath = TextUtils.isEmpty(path) || TextUtils.equals("/", path);
                if (isAddPath) {
                    String net_url_path = application.getString(R.string.net_url_path);
                    return yyCustomizUrl + (TextUtils.equals("/", path) ? "" : "/") + net_url_path;
                } else {
                    return yyCustomizUrl;
                }
            } else {
                return buildUrl(application, isSplash);
            }
        } else {
            return buildUrl(application, isSplash);
        }
    }

    /**
     * 返回备份URL计算后的基础URL
     *
     * @param isSplash 是否拼接 net_url_path
     */
    public static String getBackupBaseUrl(XSBApplication application, boolean isSplash) {
        // Same override rules as getBaseUrl; without an override, the backup-aware builder may
        // pick the backup host.
        if (TextUtils.equals("6", XSBCoreApplication.getInstance().getTENANT_ID())) {
            String yyCustomizUrl = SPUtil_MMKV.get().getString("CurrentEnvironmentKey_", null);
            if (!TextUtils.isEmpty(yyCustomizUrl)) {
                Uri yyCustomizeUrl = Uri.parse(yyCustomizUrl);
                application.net_url_scheme = yyCustomizeUrl.getScheme();
                application.net_url_host = yyCustomizeUrl.getHost();
                String path = yyCustomizeUrl.getPath();
                boolean isAddPath = TextUtils.isEmpty(path) || TextUtils.equals("/", path);
                if (isAddPath) {
                    String net_url_path = application.getString(R.string.net_url_path);
                    return yyCustomizUrl + (TextUtils.equals("/", path) ? "" : "/") + net_url_path;
                } else {
                    return yyCustomizUrl;
                }
            } else {
                return buildUrlWithBackup(application, isSplash);
            }
        } else {
            return buildUrlWithBackup(application, isSplash);
        }
    }

    /**
     * 读取 application 的 meta-data 值
     */
    public static String getMetaDataValue(Context context, String key) {
        // Returns "" for a missing key, the text of a String or Integer value, and toString for
        // other types. Any exception, such as an app with no meta-data bundle, is printed and
        // gives null.
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = applicationInfo.metaData.get(key);
            if (value == null) {
                return "";
            } else if (value instanceof String) {
                return (String) value;
            } else if (value instanceof Integer) {
                return String.valueOf((Integer) value);
            } else {
                return value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 组合URL
     */
    public static String buildUrl(XSBApplication XSBApplication, boolean isSplash) {
        // news_has_change_api picks the handling: 0 and 5 choose a host by type, 10 forces the
        // release host, and any other value keeps the current host and scheme.
        switch (XSBApplication.news_has_change_api) {
            case 0:
            case 5:
                switch (XSBApplication.type) {
                    case 1:
                        // Test and pre-release hosts force a secure scheme by appending "s":
                        // "http" becomes "https", and an existing "https" stays as it is. Type 3
                        // keeps the scheme, and any other type leaves both untouched.
                        if (!XSBApplication.net_url_scheme.endsWith("s")) {
                            XSBApplication.net_url_scheme = XSBApplication.net_url_scheme + "s";
                        }
                        XSBApplication.net_url_host = "app-test.example";
                        break;
                    case 2:
                        if (!XSBApplication.net_url_scheme.endsWith("s")) {
                            XSBApplication.net_url_scheme = XSBApplication.net_url_scheme + "s";
                        }
                        XSBApplication.net_url_host = XSBApplication.getString(R.string.net_url_host_preapp);
                        break;
                    case 3:
                        XSBApplication.net_url_host = XSBApplication.getString(R.string.net_url_host_app);
                        break;
                }
                break;
            case 10:
                XSBApplication.net_url_host = XSBApplication.getString(R.string.net_url_host_app);
                break;
        }

        String path;
        // The resource path is added only for the splash call; otherwise the format gets an empty
        // third argument.
        if (isSplash) {
            path = XSBApplication.getString(R.string.net_url_path);
        } else {
            path = "";
        }

        // application.format receives scheme, host and path in that order, using the fields as
        // they now stand after the switch.
        return String.format(XSBApplication.format, XSBApplication.net_url_scheme, XSBApplication.net_url_host, path);
    }

    /**
     * 组合base url,加入用备份地址。
     */
    public static String buildUrlWithBackup(XSBApplication XSBApplication, boolean isSplash) {
        // Same as buildUrl, except that in case 3 and case 10 the release host can be swapped for
        // the backup address from AppBaseConfigUtils.
        switch (XSBApplication.news_has_change_api) {
            case 0:
            case 5:
                switch (XSBApplication.type) {
                    case 1:
                        if (!XSBApplication.net_url_scheme.endsWith("s")) {
                            XSBApplication.net_url_scheme = XSBApplication.net_url_scheme + "s";
                        }
                        XSBApplication.net_url_host = "app-test.example";
                        break;
                    case 2:
                        if (!XSBApplication.net_url_scheme.endsWith("s")) {
                            XSBApplication.net_url_scheme = XSBApplication.net_url_scheme + "s";
                        }
                        XSBApplication.net_url_host = XSBApplication.getString(R.string.net_url_host_preapp);
                        break;
                    case 3:
                        // A force flag equal to 1 is checked first and the disaster-recovery flag
                        // next; the release host resource is used only when neither holds. Both
                        // backup branches set the same backup value.
                        if (AppBaseConfigUtils.getInstance().getForce_backup_base_url() == 1) {
                            XSBApplication.net_url_host = AppBaseConfigUtils.getInstance().getBackup_base_url();
                        } else if (AppBaseConfigUtils.getInstance().getUse_backup_base_url()) {
                            XSBApplication.net_url_host = AppBaseConfigUtils.getInstance().getBackup_base_url();
                        } else {
                            XSBApplication.net_url_host = XSBApplication.getString(R.string.net_url_host_app);
                        }
                        break;
                }
                break;
            case 10:
                if (AppBaseConfigUtils.getInstance().getForce_backup_base_url() == 1) {/*强制使用备用地址*/
                    XSBApplication.net_url_host = AppBaseConfigUtils.getInstance().getBackup_base_url();
                } else if (AppBaseConfigUtils.getInstance().getUse_backup_base_url()) {/*容灾是否使用备用地址*/
                    XSBApplication.net_url_host = AppBaseConfigUtils.getInstance().getBackup_base_url();
                } else {
                    XSBApplication.net_url_host = XSBApplication.getString(R.string.net_url_host_app);
                }
                break;
        }

        String path;
        if (isSplash) {
            path = XSBApplication.getString(R.string.net_url_path);
        } else {
            path = "";
        }

        return String.format(XSBApplication.format, XSBApplication.net_url_scheme, XSBApplication.net_url_host, path);
    }


    /**
     * A url starting with "http" also covers "https", so any absolute address passes through
     * unchanged.
     */
    public static AppUrlTransform createUrlTransform() {
        return new AppUrlTransform() {
            @Override
            public String onUrlTransform(String url, boolean isPathVaribles) {
                // 非 http 开头的地址交给默认处理，完整地址原样返回
                if (!url.startsWith("http")) {
                    return super.onUrlTransform(url, isPathVaribles);
                }
                return url;
            }
        };
    }

    /**
     * Clears the account and session on every call, even while an init is running; isInitSession
     * then allows only one initSessionId at a time. On success the task runs again when exec is
     * true, the flag is reset and the default function switchers are reapplied.
     */
    public static void reinitSessionAndRetry(XSBApplication application, BaseTask baseTask, boolean exec) {
        ((XSBCoreApplication) XSBCoreApplication.getInstance()).clearAccount();
        ((XSBCoreApplication) XSBCoreApplication.getInstance()).clearSessionId();
        if (application.isInitSession) {
            return;
        }
        application.isInitSession = true;
        CreateTaskFactory.initSessionId(new InitSessionIdCallBack() {

            @Override
            public void onSuccess(RT<InitSessionResponse> RT) {
                if (exec) {
                    // baseTask must be non-null whenever exec is true, since only this line uses
                    // it.
                    baseTask.exe();
                }
                application.isInitSession = false;
                XSBApplicationUtils.applyFunctionSwitchers(application, new MainFunctionSwitcherResponse(), true);
            }
        });
    }

    /**
     * Same session reset as reinitSessionAndRetry, with no task to replay.
     */
    public static void reinitSession(XSBApplication application) {
        ((XSBCoreApplication) XSBCoreApplication.getInstance()).clearAccount();
        ((XSBCoreApplication) XSBCoreApplication.getInstance()).clearSessionId();
        if (application.isInitSession) {
            return;
        }
        application.isInitSession = true;
        CreateTaskFactory.initSessionId(new InitSessionIdCallBack() {

            @Override
            public void onSuccess(RT<InitSessionResponse> RT) {
                application.isInitSession = false;
                XSBApplicationUtils.applyFunctionSwitchers(application, new MainFunctionSwitcherResponse(), true);
            }
        });
    }

    /**
     * 创建推送处理器
     */
    public static NotificationProcessor createNotificationProcessor(XSBApplication XSBApplication) {
        return new NotificationProcessor() {
            @Override
            public void onPosted(Context context, String onReceiveClientId) {
                // The id is stored first, so the application field already holds it when
                // bindPushCliendId is called.
                XSBApplication.onReceiveClientId = onReceiveClientId;
                XSBApplication.bindPushCliendId();
                LogUtils.logCallback("-------------------bindPush------------>" + onReceiveClientId);
            }

            @Override
            public void onDismissed(Context context, String clientId) {
                // Logs the id and what follows its first three characters; ids shorter than three
                // skip the log, which keeps substring(3) in range.
                if (!TextUtils.isEmpty(clientId) && clientId.length() >= 3) {
                    LogUtils.logCallback("----------onReceiveDeviceToken---------->" + clientId + "---->" + clientId.substring(3));
                }
            }


            @Override
            public void onClicked(Context context, String transitMsg) {
                try {
                    LogUtils.logCallback("-------------------推送消息------------>" + transitMsg);
                    // fastjson throws on invalid text, which lands in the catch below; a null
                    // result ends handling.
                    PushBean push = com.alibaba.fastjson.JSON.parseObject(transitMsg, PushBean.class);

                    if (push == null) {
                        return;
                    }
                    String headerUriOpenScheme = null;
                    // The %nickname% placeholder becomes the account nickname, or 读者朋友 when there
                    // is no account or no nickname.
                    if (!TextUtils.isEmpty(push.title) && push.title.contains("%nickname%")) {
                        Account account = XSBApplication.getAccount();
                        String nickName = account == null ? "" : account.nick_name;
                        push.title = push.title.replace("%nickname%", TextUtils.isEmpty(nickName) ? "读者朋友" : nickName);
                    }
                    if (!TextUtils.isEmpty(push.url)) {
                        if (push.url.startsWith("https")) {
                            // Only the leading scheme is swapped; the path and query are kept.
                            push.url = "wanliqu" + push.url.substring("https".length());
                            headerUriOpenScheme = "https";
                        } else if (push.url.startsWith("http")) {
                            push.url = "wanliqu" + push.url.substring("http".length());
                            headerUriOpenScheme = "http";
                        } else {
                            push.url = "wanliqu://" + push.url;

                        }
                    } else {
                        push.url = "wanliqu://";
                    }

                    // 超过3分钟的推送视为过期，time 为 -1 时不判断
                    boolean isUnExpiredPush = Math.abs(System.currentTimeMillis() - push.time) <= 180 * 1000 || push.time == -1;
                    Activity activity = AppManager.getAppManager().currentActivity();

                    // Type 1 pushes always send the warning broadcast, whichever display path is
                    // chosen next.
                    if (push.push_type == 1) {//通知消息
                        sendWarningBroadcast(activity != null ? activity.getApplicationContext() : context);
                    }
                    boolean isAppInBackground = isApplicationInBackground(context);
                    LogUtils.logCallback("----------是否在后台-------->" + isAppInBackground);

                    // A push is expired when it is more than 180000 ms away from now in either
                    // direction; for example, one sent 240000 ms ago is expired. An expired push,
                    // no front activity or a background app sends it to the system tray. Otherwise
                    // type 1 uses the in-window warning stack and every other type the 3-second
                    // banner.
                    if (!isUnExpiredPush || activity == null || isAppInBackground) {//通知栏 消息
                        openPushUri(transitMsg, push, activity, context);
                    } else if (push.push_type == 1) {
                        showPushWarning(push, headerUriOpenScheme);
                    } else {//自定义提示 消息
                        showCustomPushDialog(context, activity, push, headerUriOpenScheme);

                    }
                } catch (Exception e) {
                    // Any failure while parsing or routing is logged, and the push is dropped.
                    e.printStackTrace();
                    Log.e("onReceiveMessageData", "推送接受异常");
                }
            }
        };
    }


    /**
     * 获取MainActicity的应急响应icon
     */
    public static void loadDisasterIcons(final MainActivity activity) {
        if (activity == null) {
            return;
        }
        // The task and both annotated methods use request code 3; results reach MainActivity only
        // while it is neither destroyed nor finishing.
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = 3)
            public void getDisasterIconsFail(String msg, int code) {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.getDisasterIconsFail(msg, code);
                }
            }

            @MvpNetResult(netRequestCode = 3)
            public void getDisasterIconsSuccess(MainFunctionSwitcherResponse data) {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.getDisasterIconsSuccess(data);
                }
            }
        }, CreateTaskFactory.createService(Api.class).getDisasterIcons(), 3);
    }


    /**
     * 积分商城开关
     *
     * @return true 开关已关闭
     */
    public static boolean isJfscSwitchOff() {
        // Returns true only when the stored tag is Boolean false; a missing tag or a value of any
        // other type counts as on.
        Object isShowScoreStr = ((XSBCoreApplication) XSBCoreApplication.getInstance()).getTag(R.id.jfsc_switch, false);
        return isShowScoreStr instanceof Boolean && (boolean) isShowScoreStr == false;

    }


    /**
     * 初始化crashReport
     */
    public static void initCrashReport(Context context, String activity) {

        String packageName = context.getPackageName();
        String processName = Utils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context.getApplicationContext());
        // Crash uploads come only from the main process, or from a process whose name could not be
        // read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppChannel(context.getString(R.string.app_name));  //设置渠道
        CrashReport.initCrashReport(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        Account account = ((XSBCoreApplication) XSBCoreApplication.getInstance()).getAccount();
        if (account != null) {
            // The logged-in account id, if there is one, tags crash reports; an account that logs
            // in later is not picked up here.
            CrashReport.setUserId(account.id);
        }
    }


    public static void initZbPassport(XSBApplication XSBApplication, String txzHost) {

        String url;
        // A null or empty host falls back to the release host resource.
        if (txzHost == null || TextUtils.isEmpty(txzHost)) {
            url = XSBApplication.getString(R.string.txz_host_release);
        } else {
            url = txzHost;
        }

        int clientId = AppBaseConfigUtils.getInstance().getClientId();
        //yy 特殊处理
        if (TextUtils.equals("6", XSBCoreApplication.getInstance().getTENANT_ID())) {
            int CurrentEnvironmentType = SPUtil_MMKV.get().getInt("CurrentEnvironmentTypeKey_", 5);
            if (CurrentEnvironmentType == 10) {
                clientId = 39;
            }
        }

        ZbPassport.init(XSBApplication, new ZbConfig.Builder()
                .setEnvType(4)
                .setDebug(false)
                .setHost(url)
                .setAppVersion(MyDeviceInfo.getAppVersion())
                .setClientId(clientId));

        //自动登录
        String page = SharedPreferencesUtil.getInstance().getString("user_phone");
        String token = AppBaseConfigUtils.getInstance().getClientId() + "";
        String flag = SharedPreferencesUtil.getInstance().getString("auto_login");
        // auto_login "1" with a saved phone starts a password-free login; "2" is reset to "0"; any
        // other value does nothing.
        if (flag.equals("1")) {
            if (!TextUtils.isEmpty(page)) {
                LoginUtilsKt.loginFree(null, page, token, 1);
            }
        } else if (flag.equals("2")) {
            SharedPreferencesUtil.getInstance().putString("auto_login", "0");
        }
    }


    public static void initPush(SWInitInterface activity, NotificationProcessor processor, String channel) {
        // The empty push activity and the splash screen are passed to the push config as its
        // non-context activities.
        Set<String> nonContextActivities = new HashSet<>();
        nonContextActivities.add(PushEmptyActivity.class.getCanonicalName());
        nonContextActivities.add(SplashActivity.class.getCanonicalName());
        PushConfig config = new PushConfig.Builder()
                .setSmallIcon(R.mipmap.app_logo)
                .setLargeIcon(R.mipmap.app_logo)
                .setNotificationProcessor(processor)
                .setNonContextActivities(nonContextActivities)
                .build();
        Push.init(activity.getApplicationContext(),
                config);

        // After init, the empty push activity is started from the front activity if there is one;
        // with none, nothing is started.
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (currentActivity != null) {
            currentActivity.startActivity(new Intent(currentActivity, PushEmptyActivity.class));
        }
    }
}
