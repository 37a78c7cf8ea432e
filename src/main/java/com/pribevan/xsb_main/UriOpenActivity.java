/*
 * Routes an incoming push payload, IM notification or deep link to its destination screen and then
 * finishes itself. onCreate runs oprIntent before super.onCreate; if a push payload parses, it
 * opens the push at once and sets isStop so onStart skips the rest. Otherwise onStart calls start,
 * which either shows the first-install dialog or goes straight to handleIntent; both paths end in
 * getData. getData checks IM settings for IM links, or hands other links to the static jump, which
 * rewrites the URL and either jumps directly (app running) or launches a main-screen-plus-target
 * stack. onNewIntent re-runs getData only once start has run.
 */
package com.pribevan.xsb_main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.ImConfigResponse;
import com.tencent.qcloud.tuikit.timcommon.util.HttpUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.web.DialogWebActivity;
import com.pribevan.xsb.loginregister.utils.DialogUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_im.utils.ImUtils;
import com.pribevan.xsb_main.bean.PushBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 从推送、IM通知或外部链接进入APP的中转页，解析后跳转到对应页面
 */
public class UriOpenActivity extends BaseActivity {
    /**
     * A URL made of this prefix plus an http(s) URL is unwrapped to that inner URL in jump; the
     * bare prefix alone means "just bring the app up".
     */
    public static final String UriOpenScheme_empty = "wanliqu://";
    /**
     * Checked first in oprIntent, before the "payload" and "transitMsg" extras.
     */
    public static final String payload_KEY = "payload_KEY";
    /**
     * Set by start(); until then onNewIntent only stores the intent, because the pending onStart
     * will process it anyway.
     */
    private boolean hasCallStart = false;
    /**
     * Set by oprIntent once a push payload has been handled, so onStart does not run the link flow
     * a second time.
     */
    protected boolean isStop = false;
    String payload;
    /**
     * Prefers the main activity, then the top activity tracked by AppManager, and only falls back
     * to this page, which is about to finish.
     */
    private Activity findProperActivity() {
        Activity currentActivity = XSBCoreApplication.getInstance().getMainActivity();
        if (currentActivity != null) {
            return currentActivity;
        }
        if (AppManager.getAppManager().currentActivity() != null) {
            return AppManager.getAppManager().currentActivity();
        }
        return this;
    }

    /**
     * 任意门跳转
     */
    @SuppressLint("MissingPermission")
    private void getData(Intent intent) {
        if (intent == null) return;
        String originalUrl = intent.getDataString();
        // Data strings containing com.tencent.qcloud are treated as IM notifications: the IM
        // config is fetched first and the chat is opened only if IM is switched on.
        if(!TextUtils.isEmpty(originalUrl) && originalUrl.contains("com.tencent.qcloud")){
            HttpUtils.getInstance().fetchImConfig(new HttpUtils.Callback<Object>() {
                @Override
                public void onSuccess(Object imConfig) {
                    LogUtils.logCallback("获取IM配置成功，imConfig="+imConfig.toString());
                    ImConfigResponse imResponse = (ImConfigResponse) imConfig;
                    if (!imResponse.open) {
                        ToastUtils.showTopToast(UriOpenActivity.this, "IM功能当前不可用");
                    } else {
                        parseImNotificationData(intent.getExtras());
                    }
                }

                @Override
                public void onFailed(String error, int errorCode) {
                    LogUtils.logCallback("获取IM配置失败，error="+error+", code="+errorCode);
                    // 获取失败时，如果本地有缓存则继续使用，否则提示IM功能当前不可用
                    String cachedConfig = SPUtils.getInstance().getString("im_config_key");
                    if (!TextUtils.isEmpty(cachedConfig)) {
                        try {
                            ImConfigResponse response = new Gson().fromJson(cachedConfig, ImConfigResponse.class);
                            if (response != null) {
                                if (!response.open) {
                                    ToastUtils.showTopToast(UriOpenActivity.this, "IM功能当前不可用");
                                    return;
                                }
                                parseImNotificationData(intent.getExtras());
                            }
                        } catch (Exception e) {
                            LogUtils.logCallback("获取IM配置失败，error="+error+", code="+errorCode);
                            ToastUtils.showTopToast(UriOpenActivity.this, "IM功能当前不可用");
                        }
                    } else {
                        ToastUtils.showTopToast(UriOpenActivity.this, "IM功能当前不可用");
                    }
                }
            });

            // finish() is called right after the async fetch starts, so the callbacks above run
            // while the page is finishing and use UriOpenActivity.this for toasts and navigation.
            finish();
            return;
        }
        try {
            intent.getStringExtra("pushId");
            // Scheme that replaces the leading "wanliqu" in jump; when null or empty, jump uses
            // R.string.UriOpenActivity_Scheme.
            String UriOpenScheme = intent.getStringExtra("headerUriOpenScheme");
            LogUtils.logCallback("------UriOpenActivity------originalUrl---原地址--->" + originalUrl + "--->" + intent);
            PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBeanKey");
            LogUtils.logCallback("----------UriOpenActivity----getData--->" + pushBean + "-->" + this + "-->" + payload);
            if (pushBean != null) {
                Utils.reportPushClick(this, pushBean);
            } else {
                if (!TextUtils.isEmpty(originalUrl) && TextUtils.equals(Uri.parse(originalUrl).getQueryParameter("xsbScheme"),"1")) {
                    UriOpenScheme = "http";
                }
            }
            jump(originalUrl, this, UriOpenScheme);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logCallback("----------UriOpenActivity---getData--catch---->" + e.getMessage());
            JumpUtils.activityJump(this, R.string.main_activity_path);//跳转主界面
        }
        finish();
    }


    /**
     * Turns a path starting with "/" into a full URL with the default scheme and host, e.g.
     * "/mall" becomes "<default_scheme>://<default_host>/mall". Null, empty and absolute values
     * are returned unchanged.
     */
    private static String handlePath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            return XSBCoreApplication.getInstance().getString(R.string.default_scheme) + "://" +
                    XSBCoreApplication.getInstance().getString(R.string.default_host) + path;
        }
        return path;
    }

    @SuppressLint("MissingPermission")
    public static String jump(String originalUrl, Context context, String UriOpenScheme) {
        LogUtils.logCallback("---------originalUrl---11----->" + originalUrl);
        if (!TextUtils.isEmpty(originalUrl) && originalUrl.startsWith(UriOpenScheme_empty)) {
            String tempUrl = originalUrl.replaceFirst(UriOpenScheme_empty, "");
            if (!TextUtils.isEmpty(tempUrl) && (tempUrl.startsWith("http://") || tempUrl.startsWith("https://"))) {
                originalUrl = tempUrl;
            }
        }
        // Stays false when the application instance is missing or the R.id.isAppRunning tag is not
        // a Boolean, which sends the code down the cold-start path.
        boolean isRunning = false;
        XSBCoreApplication instance = XSBCoreApplication.getInstance();
        if (instance != null) {
            Object object = instance.getTag(R.id.isAppRunning, false);
            if (object instanceof Boolean) {
                isRunning = (boolean) instance.getTag(R.id.isAppRunning, false);
            }
        }
        // An empty URL or the bare prefix carries no target, so the else branch only brings the
        // app forward.
        if (!TextUtils.isEmpty(originalUrl) && !(UriOpenScheme_empty.equals(originalUrl))) {
            if (originalUrl.startsWith("wanliqu")) {
                originalUrl = originalUrl.replaceFirst("wanliqu", (TextUtils.isEmpty(UriOpenScheme) ? context.getString(R.string.UriOpenActivity_Scheme) : UriOpenScheme));
            }
            if (isRunning) {
                //进程未被杀死的情况下直接跳转
                LogUtils.logCallback("----------jump----isRunning----->" + originalUrl);
                JumpUtils.activityJump(context, originalUrl);
                return originalUrl;
            }
            // Cold start only: if the link host equals the value from getShareUrl, the host is
            // swapped for the base URL's host. The rewritten URL is kept only when it resolves to
            // an in-app screen that is not one of the two web containers.
            String newHost = Uri.parse(originalUrl).getHost();
            String oldHost = AppBaseConfigUtils.getInstance().getShareUrl(); // 当前过渡页（原）域名
            if (TextUtils.equals(oldHost, newHost)) {
                // 尝试过渡页跳转
                String pathUrl = originalUrl.replaceFirst(newHost, Uri.parse(XSBCoreApplication.getInstance().getBaseUrl()).getHost());
                Intent intent = new Intent();
                intent.setAction(XSBCoreApplication.getInstance().getString(R.string.xsb_action));
                intent.setData(Uri.parse(handlePath(pathUrl)));
                Intent intent1 = queryIntent(intent, BaseWebActivity.class.getCanonicalName(),
                        DialogWebActivity.class.getCanonicalName());
                if (intent1 != null) {
                    originalUrl = pathUrl;
                }
            }
            LogUtils.logCallback("----------jump----isRunning--No--->" + originalUrl);
            // Main activity path first, link second, so startActivities stacks the link's screen
            // on top of the main screen; entries that resolve to nothing are dropped.
            Intent[] intentArr = queryIntents(context.getString(R.string.main_activity_path), originalUrl);
            if (intentArr != null && intentArr.length > 0) {
                context.startActivities(intentArr);
            }
        } else {
            if (isRunning) {
                //进程未被杀死的情况下将当前任务移到前台
                Activity activity = AppManager.getAppManager().currentActivity();
                // MOVE_TASK_WITH_HOME puts the home screen behind the task, so Back from the app
                // returns home.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activity != null && am != null) {
                    am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                }
            } else {
                //进程被杀的情况下直接用主入口页跳转
                JumpUtils.activityJump(context, R.string.main_activity_path);
            }
        }
        return originalUrl;
    }

    /**
     * 解析IM通知携带的数据，接收者为当前登录用户时跳转聊天页
     */
    private void parseImNotificationData(Bundle bundle) {
        // Expects an "ext" JSON string holding entity.sender and entity.customData, where
        // customData carries the receiverID.
        if (bundle == null) return;
        String ext = bundle.getString("ext");
        if (!TextUtils.isEmpty(ext)) {
            try {
                JSONObject extJson = JSON.parseObject(ext);
                if (extJson != null) {
                    JSONObject entity = extJson.getJSONObject("entity");
                    if (entity != null) {
                        String senderId = entity.getString("sender");
                        Object customData = entity.getObject("customData", Object.class);
                        String receiverId = "";
                        String customDataStr;
                        // customData may arrive as a string or as a JSON array of bytes; anything
                        // else leaves receiverId empty, which fails the user check below.
                        if (customData instanceof String) {
                            customDataStr = (String) customData;
                        } else if (customData instanceof JSONArray) {
                            // customData 以字节数组形式下发
                            byte[] bytes = JSON.parseObject(((JSONArray) customData).toJSONString(), byte[].class);
                            // Decodes with the platform default charset.
                            customDataStr = new String(bytes);
                        } else {
                            customDataStr = "";
                        }
                        if (!TextUtils.isEmpty(customDataStr)) {
                            receiverId = JSON.parseObject(customDataStr).getString("receiverID");
                        }
                        String currentLoginUser = ImUtils.getInstance().getCurrentLoginUser();
                        // Opens the chat only when a user is logged in and is the notification's
                        // receiver; otherwise it only shows a toast.
                        if (TextUtils.isEmpty(currentLoginUser) || !TextUtils.equals(currentLoginUser, receiverId)) {
                            ToastUtils.showTopToast(this, "此通知不是当前用户的消息，请切换用户");
                            return;
                        }
                        Bundle chatBundle = new Bundle();
                        chatBundle.putString("imid", senderId);
                        JumpUtils.activityJump(this, getString(R.string.ChatActivity), chatBundle);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a missing receiverID only gets logged; no screen is opened.
                LogUtils.logError("IM消息通知解析失败, msg=" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so isStop is settled before onStart; on the in-memory push
        // path finish() has already been requested at this point.
        oprIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //推送消息已在 oprIntent 处理
        if (!isStop) {
            start();
        }
    }

    @Override
    public void initView(IBasePresenter mPresenter) {
    }

    /**
     * Resolves the intent with MATCH_ALL and takes the first match from this app's package. It
     * returns null if that match is one of the two named web containers, and uses the first match
     * from any package if none is from this app. With null names, every in-app match is accepted.
     */
    private static Intent queryIntent(Intent intent, String baseWebPath, String dialogWebPath) {
        List<ResolveInfo> resolveInfos = XSBCoreApplication.getInstance().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_ALL);
        try {
            // No handler at all gives null, which callers treat as "don't launch".
            if (resolveInfos.size() == 0) return null;
            ActivityInfo activityInfo = resolveInfos.get(0).activityInfo;
            for (int i = 0; i < resolveInfos.size(); i++) {
                //首先判断是不是包名和当前应用一致
                if (resolveInfos.get(i).activityInfo.packageName.equals(XSBCoreApplication.getInstance().getPackageName())) {
                    activityInfo = resolveInfos.get(i).activityInfo;
                    //访问的是BaseWebActivity或DialogWebActivity说明没有通过scheme跳转到原生页 退出
                    if (!TextUtils.equals(activityInfo.name, baseWebPath) && !TextUtils.equals(activityInfo.name, dialogWebPath)) {
                        break;
                    }
                    return null;
                }
            }
            // Makes the intent explicit so startActivities opens exactly the chosen component.
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            return intent;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 返回多个。最后一个是需要跳转
     */
    private static Intent[] queryIntents(String... paths) {
        // Returns null rather than an empty array when nothing is passed or nothing resolves.
        if (paths == null || paths.length == 0) {
            return null;
        }
        // 查询栈 保存activity
        List<Intent> intentList = new ArrayList<>();

        for (String path : paths) {
            Intent intent = new Intent();
            intent.setAction(XSBCoreApplication.getInstance().getString(R.string.xsb_action));
            intent.setData(Uri.parse(handlePath(path)));
            Intent intent1 = queryIntent(intent, null, null);
            if (intent1 != null) {
                intentList.add(intent1);
            }
        }
        if (!intentList.isEmpty()) {
            return intentList.toArray(new Intent[0]);
        }
        return null;

    }

    //处理intent
    public void handleIntent() {
        // Posted to the decor view so the work runs after the current main-thread work has
        // finished, once the window is attached.
        getWindow().getDecorView().post(() -> {
            // The local holds the negation of isMainActivityDestroy(), so the branch at 327 runs
            // when the main activity has been destroyed: it waits 1000 ms with a progress dialog
            // before getData.
            boolean mainActivityDestroy = !XSBCoreApplication.getInstance().isMainActivityDestroy();
            LogUtils.logCallback("------UriOpenActivity------handleIntent------>" + mainActivityDestroy);
            if (!mainActivityDestroy) {//内存被回收了
                showProgressDialog("正在跳转...");
                new Handler().postDelayed(() -> {
                    getData(getIntent());
                    disMissProgress();
                }, 1000);
            } else {//在内存中
                getData(getIntent());
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent() calls in getData and handleIntent see the
        // new one.
        setIntent(intent);
        if (hasCallStart) {
            getData(getIntent());
        }
    }

    //处理intent
    public void oprIntent(Intent intent) {
        isStop = false;
        Log.e("TransitActivity", "----------oprIntent--->");
        if (intent == null) {
            return;
        }
        // Tries the extras payload_KEY, "payload" and "transitMsg" in that order and uses the
        // first non-empty one.
        String payload = intent.getStringExtra(payload_KEY);
        if (TextUtils.isEmpty(payload)) {
            payload = intent.getStringExtra("payload");
        }
        if (TextUtils.isEmpty(payload)) {
            payload = intent.getStringExtra("transitMsg");
        }
        Log.e("TransitActivity", "----------推送消息--->" + payload);
        if (!TextUtils.isEmpty(payload)) {
            try {
                // If parsing throws, the exception is swallowed and isStop stays false, so onStart
                // still runs the normal link flow.
                PushBean pushBean = JSON.parseObject(payload, PushBean.class);
                XSBDoSomethingUtil.Companion.doSomething(1022, pushBean);
                if (pushBean != null) {
                    isStop = true;
                    // With the main activity destroyed, it waits 600 ms, opens the main screen,
                    // then the push target on top, then finishes.
                    if (XSBCoreApplication.getInstance().isMainActivityDestroy()) {//内存被回收了
                        showProgressDialog("正在跳转...");
                        new Handler().postDelayed(() -> {
                            disMissProgress();
                            JumpUtils.activityJump(findProperActivity(), R.string.main_activity_path);
                            Utils.openPushUrl(findProperActivity(), pushBean, null);
                            finish();
                        }, 600);
                    } else {//在内存中
                        Utils.openPushUrl(findProperActivity(), pushBean, null);
                        finish();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    //显示弹窗
    public void showDialog() {
        // On confirm, the first-install flag is cleared, the application's doSomething(1000) is
        // called, and the intent is handled after a 1500 ms delay.
        DialogUtil.createDialogWithFlags(this, true, v -> {
            SPUtil.get().put("isFirstInstallKey", false);
            XSBCoreApplication.getInstance().doSomething(1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleIntent();
                }
            }, 1500);
        }, false);
    }


    public void start() {
        hasCallStart = true;
        // The flag defaults to true, so a fresh install shows the dialog, 100 ms after start.
        if (SPUtil.get().getBoolean("isFirstInstallKey", true)) {//首次弹窗
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            }, 100);
        } else {
            handleIntent();
        }
    }
}
