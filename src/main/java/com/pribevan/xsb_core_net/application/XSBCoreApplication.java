package com.pribevan.xsb_core_net.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.core.network.ApiManager;
import com.core.network.BaseTask;
import com.core.network.api.ApiCall;
import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.Utils;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.InitSessionResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.TaskBean;
import com.pribevan.xsb_core_net.network.AppClientLoader;
import com.pribevan.xsb_core_net.network.AppUrlTransform;
import com.core.network.option.UrlTransform;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.CookieJar;
import okhttp3.Request;

/**
 * Application base of the app's modules: holds the account and session of the user (kept in
 * preferences), the tenant, the activity in front, application-wide tags, and sets up the network
 * layer ({@link ApiManager} with {@link AppClientLoader} and {@link AppUrlTransform}).
 * <p>
 * The app's own Application extends it and overrides the hooks (routerToUrl, doSomething, reportKafka, ...).
 */
public class XSBCoreApplication extends Application {
    private static final String PREFS = "xsb_core_net";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SESSION = "session";
    private static final String KEY_TENANT = "tenant_id";
    /**
     * manifest meta-data naming the tenant the app is built for
     */
    public static final String META_TENANT_ID = "xsb_core_api_X_TENANT_ID";

    public static XSBCoreApplication instance;

    /**
     * tenant (site) in use; starts as the built tenant, a tenant switch changes it
     */
    public String TENANT_ID;
    /**
     * the tenant the app is built for (manifest meta-data)
     */
    public String metaValueConfig_TENANT_ID;
    /**
     * the running session request; requests made without a session wait for it
     */
    public ApiCall getSessionIdApiCallTask;

    private final List<TaskBean> taskBeanWithNoSession = new ArrayList<>();
    private final SparseArray<Object> tags = new SparseArray<>();
    private Account account;
    private Session sessionId;
    private WeakReference<Activity> currentActivity;
    protected WeakReference<Activity> mainActivityRef;
    private int unReadMessageCount;
    private int dynamicNewMessageFlag;

    public static XSBCoreApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        metaValueConfig_TENANT_ID = Utils.getMetaDataValue(this, META_TENANT_ID);
        TENANT_ID = prefs().getString(KEY_TENANT, metaValueConfig_TENANT_ID);
        String accountJson = prefs().getString(KEY_ACCOUNT, null);
        if (!TextUtils.isEmpty(accountJson)) {
            account = JSON.parseObject(accountJson, Account.class);
        }
        String sessionJson = prefs().getString(KEY_SESSION, null);
        if (!TextUtils.isEmpty(sessionJson)) {
            sessionId = JSON.parseObject(sessionJson, Session.class);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
                if (mainActivityRef != null && mainActivityRef.get() == activity) {
                    mainActivityRef = null;
                }
            }
        });
        ApiManager.init(this, new AppClientLoader(), createUrlTransform());
    }

    /**
     * How the network layer turns an api into a url: the base url in front of a path, a full url
     * as it is.
     */
    protected UrlTransform createUrlTransform() {
        return new AppUrlTransform() {
            @Override
            public String onUrlTransform(String url, boolean useBackup) {
                return url.startsWith("http") ? url : super.onUrlTransform(url, useBackup);
            }
        };
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // region tenant

    public String getTENANT_ID() {
        return TENANT_ID;
    }

    public void setTENANT_ID(String tenantId) {
        TENANT_ID = tenantId;
        prefs().edit().putString(KEY_TENANT, tenantId).apply();
    }

    /**
     * the tenant the app is built for
     */
    public String getBaseTenantId() {
        return metaValueConfig_TENANT_ID;
    }

    /**
     * true while the app shows the tenant it is built for (no tenant switch)
     */
    public boolean isBaseTenant() {
        return TextUtils.equals(TENANT_ID, metaValueConfig_TENANT_ID);
    }

    /**
     * Opens a tenant (site) by id; the app's Application does the switch.
     */
    public void getTenantVersionWithOpen(String tenantId) {
    }

    // endregion

    // region urls

    /**
     * scheme://host/path of the app's api, from the values net_url_scheme, net_url_host_app, net_url_path
     */
    public String getBaseUrl() {
        return getBaseUrl(true);
    }

    /**
     * @param withPath with the api path (net_url_path), else scheme://host/ only
     */
    public String getBaseUrl(boolean withPath) {
        return getString(R.string.net_url_scheme) + "://" + getNetUrlHost() + "/" + (withPath ? getString(R.string.net_url_path) : "");
    }

    /**
     * The base url, or the backup one (the same unless the app's Application has a backup host).
     */
    public String getBaseUrlWithBackup(boolean useBackup) {
        return getBaseUrl();
    }

    public String getNetUrlHost() {
        return getString(R.string.net_url_host_app);
    }

    /**
     * the api that issues a session
     */
    public String getInitSessionIdUrl() {
        return "account/init";
    }

    /**
     * version prefix of api paths, left out of the request signature
     */
    public String getApiVersion() {
        return "";
    }

    // endregion

    // region account and session

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
        if (account == null) {
            prefs().edit().remove(KEY_ACCOUNT).apply();
        } else {
            prefs().edit().putString(KEY_ACCOUNT, JSON.toJSONString(account)).apply();
        }
    }

    public void clearAccount() {
        setAccount(null);
    }

    public boolean isLogin() {
        return account != null && !TextUtils.isEmpty(account.id);
    }

    /**
     * @param autoStartLogin when not logged in, open the login page
     */
    public boolean isLogin(boolean autoStartLogin) {
        boolean login = isLogin();
        if (!login && autoStartLogin) {
            login();
        }
        return login;
    }

    /**
     * Opens the login page, by the route the app's sign-in prompts use, from the activity in front.
     */
    public void login() {
        routerToUrl(getString(R.string.loginregister_bridge_path), -1);
    }

    public Session getSessionId() {
        return sessionId;
    }

    public void setSessionId(Session session) {
        this.sessionId = session;
        if (session == null) {
            prefs().edit().remove(KEY_SESSION).apply();
        } else {
            prefs().edit().putString(KEY_SESSION, JSON.toJSONString(session)).apply();
        }
    }

    public void clearSessionId() {
        setSessionId(null);
    }

    /**
     * Keeps the session (and account) the server issued.
     *
     * @return true when the reply holds a session
     */
    public boolean initSessionIdSuccess(RT<InitSessionResponse> data) {
        if (data == null || data.data == null || data.data.session == null
                || TextUtils.isEmpty(data.data.session.id)) {
            return false;
        }
        setSessionId(data.data.session);
        if (data.data.account != null) {
            setAccount(data.data.account);
        }
        return true;
    }

    public List<TaskBean> getTaskBeanWithNoSession() {
        return taskBeanWithNoSession;
    }

    public void putTaskBeanWithNoSession(TaskBean taskBean) {
        taskBeanWithNoSession.add(taskBean);
    }

    public void cleanTaskBeanWithNoSession() {
        taskBeanWithNoSession.clear();
    }

    /**
     * Binds the push client id to the user; the app's Application knows its push SDK.
     */
    public void bindPushCliendId() {
    }

    // endregion

    // region network hooks

    /**
     * cookies of the api client; none by default
     */
    public CookieJar getCookieJar() {
        return null;
    }

    /**
     * Adds app headers to a request of this path.
     */
    public void addHeaderInterceptor(Request.Builder builder, String path) {
    }

    /**
     * @return true when the app handled this error code itself (then the page's error listener is skipped)
     */
    public boolean errorCodeIntercept(String error, int errorCode) {
        return false;
    }

    /**
     * @return true when the app consumes this result, so the host is not called
     */
    public boolean isInterceptResponse(BaseTask task, Object host, int netRequestCode, boolean isSuccessful, Object... args) {
        return false;
    }

    /**
     * The form CreateTaskFactory calls for every result (isFromCache: it came from the cache)
     * @return true when the app consumes this result, so the host is not called
     */
    public boolean isInterceptResponse(BaseTask task, Object host, int netRequestCode, boolean isSuccessful, boolean isFromCache, Object... args) {
        return false;
    }

    // endregion

    // region app info

    /**
     * The app's name in request headers (User-Agent), which take ASCII only: the package name.
     */
    public String getAppName() {
        return getPackageName();
    }

    public String getAppVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public String getChannel() {
        return Utils.getMetaDataValue(this, "UMENG_CHANNEL");
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 应用名版本;设备ID;设备名;Android;系统版本;语言
     */
    public String getUserAgent() {
        return getAppName() + getAppVersion() + ";" + MyDeviceInfo.getDeviceId() + ";" + MyDeviceInfo.getDeviceName()
                + ";Android;" + MyDeviceInfo.getOsVersion() + ";" + getLanguage();
    }

    /**
     * the app's api environment (10 = release)
     */
    public int getCurrentEnvironment() {
        return getResources().getInteger(R.integer.news_has_change_api);
    }

    public int getAppThemeColor() {
        return getResources().getColor(R.color.app_theme_color);
    }

    /**
     * true once the user accepted the privacy agreement
     */
    public boolean isAgreementProtocol() {
        return prefs().getBoolean("agreement_protocol", false);
    }

    public void saveKeyValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // endregion

    // region activities

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public Activity getMainActivity() {
        return mainActivityRef == null ? null : mainActivityRef.get();
    }

    public void setMainActivity(Activity activity) {
        mainActivityRef = activity == null ? null : new WeakReference<>(activity);
    }

    public boolean isMainActivityDestroy() {
        Activity main = getMainActivity();
        return main == null || main.isFinishing() || main.isDestroyed();
    }

    /**
     * Finishes the activities; with kill, ends the process too.
     */
    public void exit(boolean kill) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.finishAffinity();
        }
        if (kill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    // endregion

    // region app-wide values and hooks

    public void setTag(int key, Object value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    /**
     * @param remove take the value out as well
     */
    public Object getTag(int key, boolean remove) {
        synchronized (tags) {
            Object value = tags.get(key);
            if (remove) {
                tags.remove(key);
            }
            return value;
        }
    }

    public Object getTag(int key) {
        return getTag(key, false);
    }

    public void clearTag() {
        synchronized (tags) {
            tags.clear();
        }
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        unReadMessageCount = count;
    }

    public int getDynamicNewMessageFlag() {
        return dynamicNewMessageFlag;
    }

    public void setDynamicNewMessageFlag(int flag) {
        dynamicNewMessageFlag = flag;
    }

    /**
     * Runs an app action by code (location, web view results, score toasts, ...); the app's
     * Application carries them out.
     */
    public void doSomething(int type, Object... obj) {
    }

    /**
     * Reports a behaviour event; the app's Application sends it.
     */
    public void reportKafka(Object bean) {
    }

    /**
     * Opens a url or route; the app's Application resolves it.
     */
    public void routerToUrl(String url, int requestCode) {
    }

    // endregion
}
