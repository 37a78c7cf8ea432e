/*
 * Collects app statistics and sends them to an analytics SDK and to a separately configured
 * "four-power" endpoint. init configures the SDK through AnalyticsManager from values supplied by
 * SWInitInterface, then reads the four-power key into applicationId. initFourPowerParams fills the
 * shared commonParams map once and creates the pendingEvents queue. That call must come first:
 * addEvents, flushEvents and setLocation do nothing while commonParams is null. Events built by
 * createEventBean are queued, serialized to JSON and POSTed with signed headers, and they leave
 * the queue only when the server accepts them.
 */
package com.pribevan.xsb_statistics;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.core.network.BaseTask;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.trs.ta.proguard.utils.Logger;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 数据统计工具
 */
public class SWUtil {
    /**
     * Fallback returned by getCarrierName and getNetworkType when the value cannot be worked out.
     */
    public static final String UNKNOWN = "Unknown";
    /**
     * Starts true. initAnalyticsKey sets it to false when no four-power key is supplied, and
     * nothing in this class sets it back. postShwEvent does nothing while it is false.
     */
    public static boolean fourPowerEnabled = true;
    /**
     * Controls whether initGsOrTa builds a TA config, and whether trackEvent, recordCustomEvent
     * and recordEvent call the Analytics SDK.
     */
    public static boolean analyticsEnabled = true;
    public static boolean statisticsEnabled = true;
    public static boolean isDebug;

    /**
     * The four-power key from initAnalyticsKey. postShwEvent requires it to be non-empty.
     */
    public static String applicationId;

    //公共参数
    private static Map<String, String> commonParams;

    //待发送事件
    private static List<FourPowerAnalysisBean> pendingEvents;
    /**
     * Appended after the sorted key/value pairs in signParams, so the server's signature check
     * must use the same value.
     */
    private static final String signSuffix = "YOUR_SIGN_SALT";

    /**
     * initGsOrTa always runs. The key lookup runs only while fourPowerEnabled is still true, so a
     * false value set earlier skips it.
     */
    public static void init(SWInitInterface initInterface, @NonNull String gsAppId, @NonNull String gsAppSecret, boolean isDebug) {
        initGsOrTa(initInterface, gsAppId, gsAppSecret, isDebug);
        if (fourPowerEnabled) {
            initAnalyticsKey(initInterface, gsAppId, isDebug);
        }
    }

    public static void initLegacy(SWInitInterface initInterface, String appkey, boolean isDebug) {
    }

    /**
     * taConfig stays null when analyticsEnabled is false, and initGs then receives null for the TA
     * part. getApplicationContext must return an Application instance, or the cast throws
     * ClassCastException.
     */
    public static void initGsOrTa(SWInitInterface initInterface, @NonNull String gsAppId, @NonNull String gsAppSecret, boolean isDebug) {
        AnalyticsManager.TAConfig taConfig = null;
        String taAppId = initInterface.getWMAppKey();
        long taDeviceUserId = initInterface.getWMAppId();
        String taAppUrl = initInterface.getWMAppUrl();
        if (analyticsEnabled) {
            taConfig = new AnalyticsManager.TAConfig(taAppId, taDeviceUserId, taAppUrl);
            taConfig.setEnabled(true);
            // 如果用户已经登陆则设置用户id
            if (!TextUtils.isEmpty(initInterface.getAccountId()) && initInterface.isLogin()) {
                taConfig.setDeviceId(initInterface.getAccountId());
            }
        }
        AnalyticsManager.GSConfig gsConfig = new AnalyticsManager.GSConfig();
        gsConfig.setDebugEnabled(isDebug);
        gsConfig.setPushEnabled(true);
        // The GS app id is taken from the account id, not from gsAppId. trackEvent may overwrite
        // it later.
        gsConfig.setAppId(initInterface.getAccountId());
        AnalyticsManager.initGs(
                (Application) initInterface.getApplicationContext(),
                gsAppId, gsAppSecret,
                taConfig,
                null,
                null,
                gsConfig);
    }

    /**
     * 初始化-四环统计
     */
    public static void initAnalyticsKey(SWInitInterface initInterface, @NonNull String gsAppId, boolean isDebug) {
        // An empty key turns four-power reporting off for the rest of the process. A non-empty key
        // is stored for postShwEvent.
        if (TextUtils.isEmpty(initInterface.getSHWAnalyticsKey())) {
            fourPowerEnabled = false;
        } else {
            applicationId = initInterface.getSHWAnalyticsKey();
        }
    }

    public static void applyBuilder(@NonNull SWBuilder swBuilder) {
    }

    /**
     * An event builder, under the names the callers use: its params are chained on it, then it is
     * handed to {@link #track} (or one of its other names).
     */
    public static SWBuilder createEvent(String event) {
        return SWBuilder.create(event, event, null, null);
    }

    public static SWBuilder newEvent(String event) {
        return createEvent(event);
    }

    public static SWBuilder createBuilder(String event) {
        return createEvent(event);
    }

    public static SWBuilder create(String event) {
        return createEvent(event);
    }

    public static SWBuilder createBean(String event) {
        return createEvent(event);
    }

    public static SWBuilder p(String event) {
        return createEvent(event);
    }

    /**
     * Sends a built event: {@link #applyBuilder}, under the names the callers use.
     */
    public static void track(SWBuilder builder) {
        applyBuilder(builder);
    }

    public static void report(SWBuilder builder) {
        applyBuilder(builder);
    }

    public static void send(SWBuilder builder) {
        applyBuilder(builder);
    }

    public static void sendEvent(SWBuilder builder) {
        applyBuilder(builder);
    }

    public static void sendClickEvent(SWBuilder builder) {
        applyBuilder(builder);
    }

    public static void sendWithDuration(SWBuilder builder) {
        applyBuilder(builder);
    }

    public static void f(SWBuilder builder) {
        applyBuilder(builder);
    }

    /**
     * The four-power app key: sets up the common parameters ({@link #initFourPowerParams}).
     */
    public static void setAppKey(String appKey) {
        initFourPowerParams(appKey);
    }

    /**
     * A news event of the four-power statistics ({@link #recordShwEvent}).
     */
    public static void trackNewsEvent(String event, String userId, String ip, String targetId, String organization,
                                      String targetUrl, String comment, String sex, String profession, String age,
                                      String url) {
        recordShwEvent(event, userId, ip, targetId, organization, targetUrl, comment, sex, profession, age, url);
    }

    /**
     * The signed-in user ({@link #setUserId}).
     */
    public static void setUser(String id, String nickName) {
        setUserId(id);
    }

    public static void setUserInfo(String id, String nickName) {
        setUserId(id);
    }

    /** The user signed out: no user from now on. */
    public static void reportLogout(String id, String nickName) {
        setUserId(null);
    }

    /**
     * The device id the statistics report.
     */
    public static String getDeviceId(Context context) {
        return MyDeviceInfo.getDeviceId();
    }

    public static void setBuilderConfig(SWBuilder swBuilder) {
    }

    public static void setBuilderExtras(@NonNull SWBuilder swBuilder) {
    }

    public static void setBuilderData(@NonNull SWBuilder swBuilder, Map<String, Object> ext, Map<String, Object> extraS) {
    }

    /**
     * When analyticsEnabled is true, the schema is passed to both SDK calls. Independently, when a
     * GS config exists with push enabled, its app id is replaced by the schema, which overwrites
     * the account id that initGsOrTa set.
     */
    public static void trackEvent(@NonNull String gsSchema, @NonNull String pageId) {
        if (analyticsEnabled) {
            AnalyticsManager.reportEvent(gsSchema);
            Analytics.recordLogin(gsSchema, pageId);
        }
        if (AnalyticsManager.gsConfig != null && AnalyticsManager.gsConfig.isPushEnabled()) {
            AnalyticsManager.gsConfig.setAppId(gsSchema);
        }
    }

    public static <T extends AppCompatActivity> void registerActivity(Class<T> startCls) {
    }

    public static void setAccountId(@NonNull String id) {
    }

    public static void setUserId(String id) {
    }

    public static void setChannel(@NonNull String channelJson) {
    }

    public static void setDebug(boolean isDebug) {
    }

    public static void setDimensions(int dimension1, int dimension2, boolean is1Krw) {
    }

    /**
     * 设置地址坐标
     */
    public static void setCoordinates(double addLatitude, double addLongitude) {
    }

    /**
     * 初始化，公共数据参数
     */
    public static void initFourPowerParams(String appKey) {
        // Nothing happens unless both the app key and the fourPowerAnalysisUrl resource are
        // non-empty. On a first call that fails this check, commonParams and pendingEvents stay
        // null, so every later send is skipped.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(XSBCoreApplication.getInstance().getResources().getString(R.string.fourPowerAnalysisUrl))) {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            // Every successful call empties the queue, including events that were never delivered.
            pendingEvents.clear();
            // The map is built only once. A later call with a different appKey still clears the
            // queue but keeps the first key and the first device values, including the first
            // network type.
            if (commonParams == null) {
                commonParams = new HashMap<>();
                commonParams.put("deviceId", MyDeviceInfo.getDeviceId());
                commonParams.put("appName", XSBCoreApplication.getInstance().getResources().getString(R.string.app_name));
                commonParams.put("appkey", appKey);
                //版本
                commonParams.put("appVersion", XSBCoreApplication.getInstance().getAppVersion());
                //包名
                commonParams.put("appPackage", XSBCoreApplication.getInstance().getPackageName());
                //设备型号
                commonParams.put("deviceModel", MyDeviceInfo.getDeviceName());
                //手机品牌
                commonParams.put("brand", Build.BRAND);
                //系统平台
                commonParams.put("system", "android");
                //系统版本
                commonParams.put("osVersion", MyDeviceInfo.getOsVersion());
                //网络类型
                commonParams.put("networkType", getNetworkType(XSBCoreApplication.getInstance()));
                //分辨率
                DisplayMetrics dm = XSBCoreApplication.getInstance().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                // Width and height in pixels joined by "*". For example, 1080 and 2340 give
                // "1080*2340".
                commonParams.put("resolution", screenWidth + "*" + screenHeight);
                //运营商
                commonParams.put("carrier", SWUtil.getCarrierName(XSBCoreApplication.getInstance()));
                // getClientIp returns null when no address is found, and then the clientIp key is
                // simply left out of every request.
                String ip = getClientIp(XSBCoreApplication.getInstance());
                if (ip != null) {
                    //IP
                    commonParams.put("clientIp", ip);
                }
            }
        }
    }

    /**
     * 位置信息
     */
    public static void setLocation(String locCounty, String locCityId, String locProvinceId, String locCountryId) {
        // Does nothing until initFourPowerParams has built the map.
        if (commonParams == null) {
            return;
        }
        // Each key is removed before the optional put, so passing an empty value clears a location
        // sent earlier instead of leaving it in place.
        commonParams.remove("locCounty");
        if (!TextUtils.isEmpty(locCounty)) {
            commonParams.put("locCounty", locCounty);
        }
        commonParams.remove("locCity_id");
        if (!TextUtils.isEmpty(locCityId)) {
            commonParams.put("locCity_id", locCityId);
        }
        commonParams.remove("locProvinceId");
        if (!TextUtils.isEmpty(locProvinceId)) {
            commonParams.put("locProvinceId", locProvinceId);
        }
        commonParams.remove("locCountryId");
        if (!TextUtils.isEmpty(locCountryId)) {
            commonParams.put("locCountryId", locCountryId);
        }
    }

    /**
     * Builds a bean with a fresh data map, which toJsonObject relies on. userId and userName are
     * added only when an account is present. time is in whole seconds, so 12345678 ms becomes
     * "12345".
     */
    public static FourPowerAnalysisBean createEventBean(String lableEvent) {
        FourPowerAnalysisBean bean = new FourPowerAnalysisBean();
        bean.data = new HashMap<>();
        //用户id
        Account account = XSBCoreApplication.getInstance().getAccount();
        if (account != null) {
            bean.data.put("userId", account.id);
            //用户名
            bean.data.put("userName", account.nick_name);
        }
        //时间戳
        bean.data.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        //事件名/埋点事件
        bean.data.put("event", lableEvent);
        return bean;
    }

    /**
     * 事件
     */
    public static void addPendingEvent(FourPowerAnalysisBean pendingEvent) {
        // Queues the bean only if no equal bean is already queued, and does nothing before
        // pendingEvents exists. It does not send anything; the bean goes out with the next
        // addEvents or flushEvents.
        if (pendingEvents != null && !pendingEvents.contains(pendingEvent)) {
            pendingEvents.add(pendingEvent);
        }
    }

    /**
     * 新增一个或多个事件并立即发送，需先初始化公共参数
     */
    public static void addEvents(FourPowerAnalysisBean... messages) {
        // Unlike addPendingEvent, this adds without checking for duplicates. It then sends the
        // whole queue, so events queued earlier and the new ones go out in one request.
        // commonParams being non-null implies pendingEvents exists, because initFourPowerParams
        // creates the queue first.
        if (commonParams != null && messages != null && messages.length != 0) {
            pendingEvents.addAll(Arrays.asList(messages));
            sendPendingEvents();
        }
    }

    /**
     * 发送已积累的事件
     */
    public static void flushEvents() {
        // Sends only when parameters exist and at least one event is waiting.
        if (commonParams != null && pendingEvents != null && pendingEvents.size() != 0) {
            sendPendingEvents();
        }
    }

    /**
     * 发送已经积累事件
     */
    private static void sendPendingEvents() {
        // Copies the common parameters so the per-request "content" array never enters the shared
        // map.
        Map<String, Object> params = new HashMap<>(commonParams);
        // Takes a snapshot of the queue. Events added while the request is in flight are not in
        // sentEvents, so a success removes only what was actually sent.
        final List<FourPowerAnalysisBean> sentEvents = new ArrayList<>(pendingEvents);
        JSONArray jsonArray = toJsonArray(sentEvents);
        params.put("content", jsonArray);
        // Logs the live queue size, which can differ from the number of events in this request.
        System.out.println("------------fourPowerAnalysisEvent------->" + pendingEvents.size());
        BaseTask<FourPowerAnalysisResponse> task = new BaseTask<FourPowerAnalysisResponse>(
                new ApiCallback<FourPowerAnalysisResponse>() {
                    @Override
                    public void onSuccess(FourPowerAnalysisResponse response) {
                        if (response == null) {
                            // A null response is treated as an error with code 500. The final
                            // println below still runs for every response.
                            onError("", 500);
                        } else if (response.code != 0) {
                            onError(response.message, response.code);
                        } else {
                            // The sent events leave the queue only when the server returns code 0. On a null
                            // response, a non-zero code, an error or a cancel, the events stay
                            // queued and go out again on the next addEvents or flushEvents.
                            pendingEvents.removeAll(sentEvents);
                        }
                        System.out.println("------------onSuccess------->" + response);
                    }

                    @Override
                    public void onCancel() {
                        System.out.println("------------onCancel------->");
                    }

                    @Override
                    public void onError(String msg, int code) {
                        System.out.println("------------onError------->" + code);
                    }
                }, ApiType.POST) {
            @Override
            public void onSetupParams(Object... valuesAndKeys) {
            }

            @Override
            public String getApi() {
                // The endpoint is read from resources each time a request is built, using the same
                // resource that initFourPowerParams checked.
                return XSBCoreApplication.getInstance().getResources().getString(R.string.fourPowerAnalysisUrl);
            }
        };
        // The params map, with its "content" array, is sent as a JSON body rather than as form
        // fields.
        task.setJsonParams(true);
        task.setParamsMap(params);
        String appkey = commonParams.get("appkey");
        // Seconds since the epoch. The same string is sent as a header and fed into the signature,
        // so both always match.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        task.addHeader("appkey", appkey);
        task.addHeader("timestamp", timestamp);
        // The sign header is added only when an app key exists. Otherwise the request goes out
        // with the app key and timestamp headers alone.
        if (appkey != null) {
            Map<String, String> sign = new HashMap<>(2);
            sign.put("appkey", appkey);
            sign.put("timestamp", timestamp);
            task.addHeader("sign", signParams(sign));
        }
        task.exe();
    }

    /**
     * Keys are sorted in natural String order, and each key is followed directly by its value,
     * with no separators. For example, appkey "k1" and timestamp "100" give "appkeyk1timestamp100"
     * followed by signSuffix, and StrUtils.digest of that string is the sign.
     */
    private static String signParams(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : keys) {
            stringBuilder.append(key).append(params.get(key));
        }
        stringBuilder.append(signSuffix);
        return StrUtils.digest(stringBuilder.toString());
    }

    public static JSONArray toJsonArray(List<FourPowerAnalysisBean> dataBeans) {
        JSONArray jsonArray = new JSONArray();
        // A null or empty list yields an empty array, not null.
        if (dataBeans != null && dataBeans.size() > 0) {
            for (FourPowerAnalysisBean dataBean : dataBeans) {
                jsonArray.add(toJsonObject(dataBean));
            }
        }
        return jsonArray;
    }

    public static JSONObject toJsonObject(FourPowerAnalysisBean dataBean) {
        // Writes remark into the bean's own data map, so the bean itself changes. On a retry the
        // same key is simply overwritten. data must be non-null, as createEventBean guarantees.
        dataBean.data.put("remark", dataBean.remark);
        return new JSONObject(dataBean.data);
    }

    public static void recordCustomEvent(@NonNull String gsAttributeKey, @NonNull String gsAttributeValue) {
        // Sends the key/value pair to the Analytics SDK only while analyticsEnabled is true.
        if (analyticsEnabled) {
            Analytics.recordAccountModify(gsAttributeKey, gsAttributeValue);
        }
    }

    public static void recordEvent(@NonNull String gsAttributeKey, @NonNull String gsAttributeValue) {
        // Like recordCustomEvent, this is gated on analyticsEnabled, but it goes through a
        // different Analytics call.
        if (analyticsEnabled) {
            Analytics.recordLogout(gsAttributeKey, gsAttributeValue);
        }
    }

    public static void recordShwEvent(String event, String userId, String ip, String targetId, String organization,
                                      String targetUrl, String comment, String sex, String profession, String age,
                                      String url) {
        // Passes false for the immediately flag of postShwEvent.
        postShwEvent(event, userId, ip, targetId, organization, targetUrl, comment, sex, profession, age, url, false);
    }

    public static void postShwEvent(String event, String userId, String ip, String targetId, String organization,
                                    String targetUrl, String comment, String sex, String profession, String age,
                                    String url, boolean immediately) {
        // Runs only while four-power reporting is on and a key was stored. Each optional field is
        // added only when it is non-empty, while applicationID is always included.
        if (fourPowerEnabled && !TextUtils.isEmpty(applicationId)) {
            // 组装四环统计参数
            SimpleArrayMap<String, String> map = new ArrayMap<>();
            if (!TextUtils.isEmpty(userId)) {
                map.put("userid", userId);
            }
            if (!TextUtils.isEmpty(ip)) {
                map.put("ip", ip);
            }
            if (!TextUtils.isEmpty(targetId)) {
                map.put("targetID", targetId);
            }
            if (!TextUtils.isEmpty(organization)) {
                map.put("organization", organization);
            }
            map.put("applicationID", applicationId);
            if (!TextUtils.isEmpty(targetUrl)) {
                map.put("targetURL", targetUrl);
            }
            if (!TextUtils.isEmpty(comment)) {
                map.put("comment", comment);
            }
            if (!TextUtils.isEmpty(sex)) {
                map.put("sex", sex);
            }
            if (!TextUtils.isEmpty(profession)) {
                map.put("profession", profession);
            }
            if (!TextUtils.isEmpty(age)) {
                map.put("age", age);
            }
            if (!TextUtils.isEmpty(url)) {
                map.put("url", url);
            }
        }
    }

    public static void applyBuilderOption(@NonNull SWBuilder builder) {
    }

    public static void applyBuilderExtra(@NonNull SWBuilder builder) {
    }

    public static void applyBuilderSettings(@NonNull SWBuilder builder) {
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context) {
        // Resolves the app label through its resource id from PackageInfo. It returns null when
        // the package lookup throws NameNotFoundException.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取运营商名字
     */
    public static String getCarrierName(Context context) {
        // Starts as UNKNOWN, which is returned for an empty operator string. It is also returned
        // when any exception occurs, for example a null TelephonyManager; the exception is logged.
        String CarrierName = UNKNOWN;
        String ProvidersName = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            ProvidersName = telephonyManager.getSimOperator();
            if (TextUtils.isEmpty(ProvidersName)) {
                return CarrierName;
            }
            // The SIM operator string is matched against fixed lists, each mapped to a fixed
            // label. Any other non-empty value gets the catch-all label below.
            if (ProvidersName.equals("46000") || ProvidersName.equals("46002") ||
                    ProvidersName.equals("46007") || ProvidersName.equals("46008")) {
                CarrierName = "中国移动";
            } else if (ProvidersName.equals("46001") || ProvidersName.equals("46006")
                    || ProvidersName.equals("46009")) {
                CarrierName = "中国联通";
            } else if (ProvidersName.equals("46003")
                    || ProvidersName.equals("46005")
                    || ProvidersName.equals("46011")) {
                CarrierName = "中国电信";
            } else if (ProvidersName.equals("46020")) {
                CarrierName = "铁通";
            } else {
                CarrierName = "境外运营商";
            }
        } catch (Exception ex) {
            Logger.w("an exception threw when get carrier", ex);
        }
        return CarrierName;
    }

    /**
     * 获取ip地址（WiFi及移动网络）
     */
    public static String getClientIp(Context context) {
        // A null context gives "", while every other failure path gives null. initFourPowerParams
        // only checks for null, so "" would be stored as clientIp.
        if (context == null) return "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                // On mobile data, the method scans all interfaces and returns the first IPv4
                // address that is not loopback. Interface order decides which one wins.
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                             en.hasMoreElements(); ) {
                            NetworkInterface intf = en.nextElement();
                            for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                                InetAddress inetAddress = enumIpAddress.nextElement();
                                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifiManager = (WifiManager) context
                            .getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);// 获取Wifi信息
                    if (wifiManager != null) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();// 获取连接信息
                        return formatIpAddress(wifiInfo.getIpAddress());// 获取IP并转化成String
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached for no connection, an unknown type, no usable address, or a swallowed exception.
        return null;
    }

    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    public static org.json.JSONObject mapToJsonObject(Map<String, Object> map) {
        // Null or empty input gives null, not an empty object.
        if (map == null || map.size() == 0) {
            return null;
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return WIFI, 2G, 3G, 4G, 5G or Unknown
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return UNKNOWN;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one marked unavailable, counts as UNKNOWN before any type check.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return UNKNOWN;
        }
        // Wifi
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null) {
                // Wi-Fi wins whenever it is connected or still connecting, even if the active
                // network is mobile.
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    return "WIFI";
                }
            }
        }
        // else
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return UNKNOWN;
        }
        // The telephony type decides the generation. A type not listed in the switch falls through
        // to UNKNOWN.
        int networkType = telephonyManager.getNetworkType();
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_LTE:
            case 19:// LTE_CA
                //载波聚合
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                //state for 5G network
                return "5G";
        }
        return UNKNOWN;
    }
}
