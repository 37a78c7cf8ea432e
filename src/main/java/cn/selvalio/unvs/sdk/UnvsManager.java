/*
 * Wraps the GenAuthnHelper authentication helper in a process-wide singleton that first obtains an
 * AppId/AppKey pair from a server and then forwards token, preload and mobile-verification
 * requests with that pair. create() builds the instance, and register() stores appId and queues
 * performRegister on the single-thread executor. performRegister posts a JSON body through
 * requestAppInfo, keeps the returned AppInfo, and reports to the listener on the main looper. Each
 * request method checks AppInfo.isValid and fails at once to its listener unless registration has
 * succeeded; otherwise it hands one of the GenTokenListener fields to the helper. Those callbacks
 * parse the result with Gson and deliver it to the listener stored by the latest call of the same
 * kind.
 */
package cn.selvalio.unvs.sdk;

import http.HttpMethod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.selvalio.unvs.sdk.bean.JsonStringBean;
import cn.selvalio.unvs.sdk.bean.NetworkInfo;
import cn.selvalio.unvs.sdk.bean.PreloadResultBean;
import cn.selvalio.unvs.sdk.bean.RequestAppInfo;
import cn.selvalio.unvs.sdk.bean.TokenBean;
import cn.selvalio.unvs.sdk.bean.UcloudBaseResponse;
import cn.selvalio.unvs.sdk.bean.VerifyMobileBean;
import cn.selvalio.unvs.sdk.exception.UnvsFlowException;
import cn.selvalio.unvs.sdk.exception.UnvsRegistException;
import cn.selvalio.unvs.sdk.exception.UnvsServerException;
import cn.selvalio.unvs.sdk.listener.UnvsPreloadListener;
import cn.selvalio.unvs.sdk.listener.UnvsRegisterListener;
import cn.selvalio.unvs.sdk.listener.UnvsTokenListener;
import cn.selvalio.unvs.sdk.listener.UnvsVerifyMobileListener;
import cn.selvalio.unvs.sdk.util.CommonUtil;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * <p>
 * Unvs sdk的主类,管理sdk的注册、业务请求等功能, <b>这是一个单例类</b>
 * <p>
 * 使用<tt>UnvsManager</tt>前<b>必须</b>调用{@link #create(Context)}获取实例<br/>
 * <p>
 * 当确认不再使用时应该调用{@link #destroy()}
 * <p>
 *
 */
public final class UnvsManager {
    /**
     * Stored as given, so callers should pass the Application context; destroy() clears it.
     * packageName is sent in the registration body, and appId is set by either register overload.
     */
    public Context context;
    public String appId;
    public String packageName;

    /**
     * A single worker thread, so registration tasks run one at a time in the order they were
     * queued.
     */
    public ExecutorService executor;
    /**
     * Bound to the main looper; performRegister posts every listener call through it, so
     * asynchronous registration results arrive on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile is needed for the double-checked locking in create(), so that no thread sees a
     * partly built instance.
     */
    public volatile static UnvsManager instance;

    public GenAuthnHelper authnHelper;
    /**
     * Stays null until a successful registration; every request method checks it with
     * AppInfo.isValid before calling the helper.
     */
    public AppInfo appInfo;

    @SuppressWarnings("all")
    public UnvsManager(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.authnHelper = GenAuthnHelper.v(context);
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * <p>
     * 获取<tt>UnvsManager</tt>实例
     * <p>
     *
     * @param context value of Application {@link android.app.Application}
     * @return <tt>UnvsManager</tt>的实例
     */
    public static UnvsManager create(Context context) {
        // Only the first call uses its context argument; later calls return the existing instance
        // until destroy() clears it.
        if (null == instance) {
            synchronized (UnvsManager.class) {
                if (null == instance) {
                    instance = new UnvsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * <p>
     * 释放内存,停止<b>所有</b>服务
     * <p>
     */
    public static synchronized void destroy() {
        // shutdownNow interrupts a running registration and drops queued ones without calling
        // their listeners; afterwards getInstance() returns null and create() builds a fresh
        // instance.
        instance.context = null;
        instance.executor.shutdownNow();
        instance.executor = null;
        instance = null;
    }

    public static synchronized UnvsManager getInstance() {
        return instance;
    }

    /**
     * <p>
     * <b>注册SDK,这会启动服务</b>
     * <p>
     * 使用注册SDK前必须先调用<br>
     * {@link #register(UnvsRegisterListener)}<br>
     * {@link #register(String, UnvsRegisterListener)}<br>
     * 本接口从 meta-data 的 unvs.id 读取 appId<br>
     * 这会向云平台发送请求，获取 AppId 和 AppKey<br>
     * 请在使用主要功能前调用其中一个接口进行注册操作
     * <p>
     *
     * @param listener see the description of {@link UnvsRegisterListener}
     * @see UnvsRegisterListener#onRegisted(boolean, Throwable)
     * @see #register(String, UnvsRegisterListener)
     */
    public void register(UnvsRegisterListener listener) {
        try {
            // GET_META_DATA is required for metaData to be filled in; metaData is null when the
            // manifest declares no meta-data, which the next line treats like a missing id.
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String id = null == appInfo.metaData ? null : appInfo.metaData.getString("unvs.id", null);
            // This failure and the NameNotFoundException one below call the listener synchronously
            // on the caller's thread, unlike the posted results of performRegister.
            if (null == id || id.isEmpty()) {
                if (null != listener) {
                    listener.onRegisted(false, new UnvsRegistException());
                }
                return;
            }
            this.appId = id;
            // The server request runs off the caller's thread; the listener is called later from
            // the main looper.
            executor.execute(() -> registerWithMetadata(listener));
        } catch (PackageManager.NameNotFoundException e) {
            if (null != listener) {
                listener.onRegisted(false, new UnvsRegistException(e));
            }
        }
    }

    /**
     * Both wrappers delegate unchanged to performRegister, which reads this.appId when it runs.
     */
    private void registerWithMetadata(UnvsRegisterListener listener) {
        performRegister(listener);
    }

    /**
     * <p>
     * <b>注册SDK,这会启动服务</b>
     * <p>
     * 相比于<br>
     * {@link #register(UnvsRegisterListener)}<br>
     * 手动输入好appId后,会减少一次xml解析读取appId的过程<br>
     * <br>
     * 使用注册SDK前必须先调用<br>
     * 这会向云平台发送请求，获取 AppId 和 AppKey<br>
     * 请在使用主要功能前调用其中一个接口进行注册操作
     * <p>
     *
     * @param appId    输入的appId
     * @param listener see the description of {@link UnvsRegisterListener}
     * @see UnvsRegisterListener#onRegisted(boolean, Throwable)
     * @see #register(UnvsRegisterListener)
     */
    public void register(String appId, UnvsRegisterListener listener) {
        // performRegister reads the field when the task runs, not when it is queued, so two quick
        // register calls both send the appId set by the later call.
        this.appId = appId;
        executor.execute(() -> registerWithId(listener));
    }

    private void registerWithId(UnvsRegisterListener listener) {
        performRegister(listener);
    }

    public UnvsTokenListener tokenListener;
    /**
     * Bound to this instance at construction; the helper reports token results here, and they are
     * forwarded to whichever tokenListener was stored last.
     */
    public GenTokenListener tokenCallback = this::handleTokenResult;

    private void handleTokenResult(int code, JSONObject data) {
        String.format("code: %d data: %s", code, data.toString());
        if (null == tokenListener) {
            return;
        }
        try {
            // The JSONObject is reserialized to text for Gson; a parse failure is reported through
            // onGetTokenFailed with the same code instead of being thrown.
            TokenBean bean = new Gson().fromJson(data.toString(), TokenBean.class);
            tokenListener.onGetToken(code, bean);
        } catch (JsonParseException e) {
            tokenListener.onGetTokenFailed(code, new UnvsFlowException("Json result parse failed", e));
        }
    }

    /**
     * <p>
     * <b>获取授权Token</b>
     * <p>
     * 该接口可获取免密登录和号码认证的TOKEN信息<br>
     * 结果会回调 {@link UnvsTokenListener#onGetToken(int, TokenBean)} 告诉用户接口调用结果;
     * 未注册时回调 {@link UnvsTokenListener#onGetTokenFailed}
     * <p>
     *
     * @param listener     用户需要实现的回调接口，获取TOKEN后会调用实现的回调把TOKEN回传给用户
     * @param requestCode  用户请求标识，该标识由用户指定，并在对应回调中回传给用户
     */
    public void loginAuth(UnvsTokenListener listener, int requestCode) {
        // The listener is stored before the check, so even the unregistered failure goes to it,
        // and a later loginAuth call replaces it for any result still pending.
        this.tokenListener = listener;
        if (!AppInfo.isValid(appInfo)) {
            tokenListener.onGetTokenFailed(requestCode, new UnvsFlowException("register must be called first"));
            return;
        }
        // The result comes back through tokenCallback into handleTokenResult rather than as a
        // return value.
        authnHelper.z(appInfo.getAppId(), appInfo.getAppKey(), tokenCallback, requestCode);
    }

    /**
     * <p>
     * <b>获取授权Token</b>
     * <p>
     * 该接口可获取免密登录和号码认证的TOKEN信息<br>
     * 结果会回调 {@link UnvsTokenListener#onGetToken(int, TokenBean)} 告诉用户接口调用结果;
     * 未注册时以请求标识 -1 回调 {@link UnvsTokenListener#onGetTokenFailed}
     * <p>
     *
     * @param listener 用户需要实现的回调接口，获取TOKEN后会调用实现的回调把TOKEN回传给用户
     */
    public void loginAuth(UnvsTokenListener listener) {
        this.tokenListener = listener;
        if (!AppInfo.isValid(appInfo)) {
            tokenListener.onGetTokenFailed(-1, new UnvsFlowException("register must be called first"));
            return;
        }
        authnHelper.m(appInfo.getAppId(), appInfo.getAppKey(), tokenCallback);
    }

    public UnvsPreloadListener preloadListener;
    public GenTokenListener preloadCallback = this::handlePreloadResult;

    private void handlePreloadResult(int code, JSONObject data) {
        String.format("code: %d data: %s", code, data.toString());
        // This helper call runs for every preload result, before the listener check, so it happens
        // even when no listener is set.
        authnHelper.h();
        if (null == preloadListener) {
            return;
        }
        try {
            PreloadResultBean bean = new Gson().fromJson(data.toString(), PreloadResultBean.class);
            preloadListener.onPreloaded(code, bean);
        } catch (JsonParseException e) {
            preloadListener.onPreloadFailed(code, new UnvsFlowException("Json result parse failed", e));
        }
    }

    /**
     * <p>
     * <b>预取号</b>
     * <p>
     * 在需要拉起授权页面之前调用该接口完成预取号，预取号成功之后再调用 {@link UnvsManager#loginAuth(UnvsTokenListener, int)}
     * <p>
     *
     * @param listener    用户需要实现的回调接口，预取号结果会通过该回调回传给用户
     * @param requestCode 用户请求标识，该标识由用户指定，并在对应回调中回传给用户
     */
    public void preloadAuthorization(UnvsPreloadListener listener, int requestCode) {
        // Replaces any earlier preload listener; a result still pending from an earlier call is
        // delivered to this one.
        this.preloadListener = listener;
        if (!AppInfo.isValid(appInfo)) {
            preloadListener.onPreloadFailed(requestCode, new UnvsFlowException("register must be called first"));
            return;
        }
        authnHelper.y(appInfo.getAppId(), appInfo.getAppKey(), preloadCallback, requestCode);
    }

    /**
     * <p>
     * <b>预取号</b>
     * <p>
     * 在需要拉起授权页面之前调用该接口完成预取号，预取号成功之后再调用 {@link UnvsManager#loginAuth(UnvsTokenListener)}
     * <p>
     *
     * @param listener 用户需要实现的回调接口，预取号结果会通过该回调回传给用户
     */
    public void preloadAuthorization(UnvsPreloadListener listener) {
        this.preloadListener = listener;
        if (!AppInfo.isValid(appInfo)) {
            preloadListener.onPreloadFailed(-1, new UnvsFlowException("register must be called first"));
            return;
        }
        // Unlike the other overloads without a request code, this one calls the same helper method
        // as its sibling and passes -1, the same code used for the unregistered failure above.
        authnHelper.y(appInfo.getAppId(), appInfo.getAppKey(), preloadCallback, -1);
    }

    public UnvsVerifyMobileListener verifyMobileListener;
    public GenTokenListener verifyCallback = this::handleVerifyResult;

    private void handleVerifyResult(int code, JSONObject data) {
        String.format("code: %d data: %s", code, data.toString());
        if (null == verifyMobileListener) {
            return;
        }
        try {
            VerifyMobileBean bean = new Gson().fromJson(data.toString(), VerifyMobileBean.class);
            verifyMobileListener.onVerified(code, bean);
        } catch (JsonParseException e) {
            verifyMobileListener.onVerifiedFailed(code, new UnvsFlowException("Json result parse failed", e));
        }
    }

    /**
     * <p>
     * <b>号码认证</b>
     * <p>
     * 结果会回调 {@link UnvsVerifyMobileListener#onVerified(int, VerifyMobileBean)} 告诉用户接口调用结果;
     * 未注册或结果解析失败时回调 {@link UnvsVerifyMobileListener#onVerifiedFailed(int, Throwable)}
     * <p>
     *
     * @param listener    用户需要实现的回调接口，认证结果会通过该回调回传给用户
     * @param requestCode 用户请求标识，该标识由用户指定，并在对应回调中回传给用户
     */
    public void verifyMobile(UnvsVerifyMobileListener listener, int requestCode) {
        // Replaces any earlier verification listener; handleVerifyResult always reads the current
        // field.
        this.verifyMobileListener = listener;
        if (!AppInfo.isValid(appInfo)) {
            verifyMobileListener.onVerifiedFailed(requestCode, new UnvsFlowException("register must be called first"));
            return;
        }
        authnHelper.B(appInfo.getAppId(), appInfo.getAppKey(), verifyCallback, requestCode);
    }

    /**
     * <p>
     * <b>号码认证</b>
     * <p>
     * 结果会回调 {@link UnvsVerifyMobileListener#onVerified(int, VerifyMobileBean)} 告诉用户接口调用结果;
     * 未注册或结果解析失败时回调 {@link UnvsVerifyMobileListener#onVerifiedFailed(int, Throwable)}
     * <p>
     *
     * @param listener 用户需要实现的回调接口，认证结果会通过该回调回传给用户
     */
    public void verifyMobile(UnvsVerifyMobileListener listener) {
        this.verifyMobileListener = listener;
        if (!AppInfo.isValid(appInfo)) {
            verifyMobileListener.onVerifiedFailed(-1, new UnvsFlowException("register must be called first"));
            return;
        }
        authnHelper.n(appInfo.getAppId(), appInfo.getAppKey(), verifyCallback);
    }

    /**
     * <p>
     * <b>获取超时时间</b>
     * <p>
     * 获取网络请求(外部认证接口)超时时间
     * <p>
     *
     * @return 超时时间(毫秒)
     */
    public long getTimeout() {
        return authnHelper.x();
    }

    /**
     * <p>
     * <b>设置超时时间</b>
     * <p>
     * 设置网络请求(外部认证接口)超时时间
     * <p>
     *
     * @param timeout 超时时间(毫秒)
     */
    public void setTimeout(long timeout) {
        authnHelper.p(timeout);
    }

    /**
     * <p>
     * <b>销毁账号认证</b>
     * <p>
     * 销毁移动认证模块的初始化资源
     * <p>
     */
    public void quitLoginAuth() {
        authnHelper.C();
    }

    /**
     * <p>
     * <b>设置界面配置信息</b>
     * <p>
     * 设置界面配置信息
     * <p>
     *
     * @param themeConfig 主题配置 {@link ThemeConfig}
     */
    public void setAuthThemeConfigure(ThemeConfig themeConfig) {
        // A null config is ignored and leaves the helper's current configuration in place.
        if (null == themeConfig) {
            return;
        }
        authnHelper.D(themeConfig.authConfig);
    }

    /**
     * <p>
     * <b>获取界面配置信息</b>
     * <p>
     * 获取界面配置信息
     * <p>
     *
     * @return theme info
     * @see ThemeConfig
     */
    public ThemeConfig getAuthThemeConfigure() {
        // Wraps the helper's current config in a new ThemeConfig on each call; returns null only
        // when authnHelper is null.
        return null == authnHelper ? null : new ThemeConfig(authnHelper.u());
    }

    /**
     * <p>
     * <b>获取当前网络运营商信息</b>
     * <p>
     * 取得当前设备的运营商和网络类型
     * <p>
     *
     * @return {@link NetworkInfo}
     * @see NetworkInfo
     * @see OperatorType
     * @see NetworkType
     */
    public NetworkInfo getNetworkInfo() {
        JSONObject object = authnHelper.k(context);
        // optInt yields 0 when a key is missing or not numeric, so such a result is mapped through
        // indexOf(0) for both the operator and the network type.
        return new NetworkInfo(OperatorType.indexOf(object.optInt("operatortype", 0)), NetworkType.indexOf(object.optInt("networktype", 0)));
    }

    public static class AppInfo extends JsonStringBean {
        @SerializedName("AppId")
        private String appId;
        @SerializedName("AppKey")
        private String appKey;

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        /**
         * Both values must be non-null and non-empty: an AppId of "a" with an AppKey of "" is
         * invalid, so request methods fail with "register must be called first".
         */
        public static boolean isValid(AppInfo appInfo) {
            return !(null == appInfo || null == appInfo.appId || appInfo.appId.isEmpty() || null == appInfo.appKey || appInfo.appKey.isEmpty());
        }
    }

    /**
     * Runs on the executor thread; its listener outcomes are posted to the main looper as success,
     * a server error, an invalid payload or an IOException.
     */
    public final void performRegister(UnvsRegisterListener listener) {
        UcloudBaseResponse<AppInfo> response;
        try {
            response = requestAppInfo(appId);
            // A non-zero retCode leaves appInfo untouched, so an earlier successful registration
            // stays usable.
            if (response.getRetCode() != 0) {
                if (null != listener) {
                    mainHandler.post(() -> listener.onRegisted(false, new UnvsServerException(String.format("Unvs server error [%d-%s]:%s", response.getRetCode(), response.getReqUuid(), response.getMessage()))));
                }
                return;
            }
            // Assigned before validation, so an invalid payload replaces earlier valid data and
            // later requests fail until a new registration succeeds.
            appInfo = response.getData();
            if (!AppInfo.isValid(appInfo)) {
                if (null != listener) {
                    mainHandler.post(() -> listener.onRegisted(false, new UnvsServerException(String.format("Unvs server error [%d-%s]:%s", response.getRetCode(), response.getReqUuid(), response.getMessage()))));
                }
                return;
            }
            if (null != listener) {
                mainHandler.post(() -> listener.onRegisted(true, null));
            }
        } catch (IOException e) {
            // Covers connection, write and read failures from requestAppInfo; the listener
            // receives them wrapped in UnvsServerException.
            if (null != listener) {
                mainHandler.post(() -> listener.onRegisted(false, new UnvsServerException(e)));
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @SuppressWarnings("all")
    public final UcloudBaseResponse<AppInfo> requestAppInfo(String appId) throws IOException {
        // The same timestamp goes into the Timestamp header and into the RequestAppInfo body, so
        // both carry one value.
        long now = System.currentTimeMillis();
        HttpURLConnection connection = null;
        OutputStream os = null;
        InputStream is = null;
        InputStream es = null;
        try {
            connection = (HttpURLConnection) new URL("https://api.example").openConnection();
            connection.setRequestMethod(HttpMethod.POST.method());
            connection.setDoOutput(true);
            // Only the connect phase is limited to 20000 ms here; no read timeout is set in this
            // method.
            connection.setConnectTimeout(20000);
            connection.setRequestProperty("Timestamp", String.valueOf(now));
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            String userAgent = connection.getRequestProperty("User-Agent");
            // Appends to any existing agent: with none set the header becomes
            // "unvs-sdk-android_1.0.3", and with "X" already present it becomes
            // "X;unvs-sdk-android_1.0.3".
            connection.setRequestProperty("User-Agent", null == userAgent || userAgent.isEmpty() ? String.format("unvs-sdk-android_%s", "1.0.3") : String.format("%s;unvs-sdk-android_%s", userAgent, "1.0.3"));
            JsonStringBean requestAppInfo = new RequestAppInfo(appId, packageName, now);
            // Counts UTF-8 bytes, not characters: a body of ten ASCII characters plus one Chinese
            // character is 13 bytes. toString() is called again on the next write, so it must
            // return identical text both times.
            connection.setRequestProperty("Content-Length", String.valueOf(requestAppInfo.toString().getBytes(Charset.forName("UTF-8")).length));
            connection.connect();
            os = connection.getOutputStream();
            os.write(requestAppInfo.toString().getBytes(Charset.forName("UTF-8")));
            is = connection.getInputStream();
            es = connection.getErrorStream();
            String response = readStream(is);
            if (null != es) {
                // drain the error stream
                readStream(es);
            }
            // The anonymous TypeToken subclass captures the generic type, so Gson fills the
            // response data with an AppInfo instead of a generic map.
            return new Gson().fromJson(response, new TypeToken<UcloudBaseResponse<AppInfo>>() {
            }.getType());
        } finally {
            // Runs on success and on exceptions alike, closing all three streams through
            // CommonUtil.close and then disconnecting.
            CommonUtil.close(os, is, es);
            if (null != connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the same literal that is written into the User-Agent header, so both must be changed
     * together.
     */
    public static String sdkVersion() {
        return "1.0.3";
    }

    /**
     * Collects every byte before decoding, so a multi-byte UTF-8 character split across two
     * 2048-byte reads still decodes correctly.
     */
    public final String readStream(InputStream is) throws IOException {
        byte[] buf = new byte[2048];
        int len;
        byte[] value = null;
        // Stops at end of stream (-1) and also on a zero-length read.
        while ((len = is.read(buf)) > 0) {
            if (null == value) {
                value = Arrays.copyOf(buf, len);
            } else {
                // Each chunk grows the result by copying: a 2048-byte read followed by a 100-byte
                // read gives a 2148-byte array holding the first chunk and then the second.
                byte[] cache = new byte[value.length + len];
                System.arraycopy(value, 0, cache, 0, value.length);
                System.arraycopy(buf, 0, cache, value.length, len);
                value = cache;
            }
        }
        return new String(value, Charset.forName("UTF-8"));
    }
}
