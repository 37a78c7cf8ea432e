/*
 * OkHttp interceptor that rebuilds every outgoing request with signed session headers, a device
 * token, a user agent and optional tenant, forum, debug and account headers, all read from the
 * XSBCoreApplication singleton and string resources. getRequest assembles the headers, calls
 * signature to hash the path together with those values, and calls userAgent for the agent string.
 * Each getRequest call creates a new UUID and timestamp, so a retry carries a new signature.
 * Before the request is built, the application gets a last chance to add headers through
 * addHeaderInterceptor, which receives the normalized path.
 */
package com.pribevan.xsb_core_net.config;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 类描述：设置请求头参数
 */
public class HeaderInterceptor implements Interceptor {

    // 对接口文档中排除path和version后不一致的接口进行特殊处理
    private static final String CONST_SESSIONS = "/tmy-api/api/tenant/list";

    // 签名时用到的常量
    public static final String SIGNATURE_SALT = "YOUR_SIGNATURE_SALT";

    private Request getRequest(Chain chain) {
        // chain.request() 就是原来的request对象
        Request oldRequest = chain.request();
        // newRequestBuild 可以复制 oldReques 的信息，然后添加一些 header
        Request.Builder newRequestBuild = oldRequest.newBuilder();
        // With no session, an empty string is used both in the header and in the signed text.
        Session sessionId = XSBCoreApplication.getInstance().getSessionId();
        String sessionValue = "";
        if (sessionId != null)
            sessionValue = sessionId.id;
        // Request id and timestamp are new on every call, which is why each attempt in intercept
        // is signed again.
        String requestUid = UUID.randomUUID().toString();
        String timestamp = Long.toString(System.currentTimeMillis());
        String path = "";
        if (oldRequest.url() != null) {
            // encodedPath keeps percent-escapes, so the signature is computed over the encoded
            // form of the path.
            path = oldRequest.url().encodedPath(); //URI上的参数会被编码
        }

        // Only the signed path and the path passed to addHeaderInterceptor change. For example,
        // "/tmy-api/api/tenant/list" is signed as "/api/tenant/list", while the URL sent stays as
        // it was.
        if (path.equals(CONST_SESSIONS)) {
            path = "/api/tenant/list";
        }
        new StringBuilder().append("getRequest: path").append(path).append("sessionId").append(sessionId);
        String signature = signature(path, sessionValue, requestUid, timestamp, XSBCoreApplication.getInstance().getTENANT_ID());
        // Builder.header replaces any existing value for that name rather than adding a second
        // one.
        newRequestBuild.header("X-SESSION-ID", sessionValue);
        newRequestBuild.header("X-REQUEST-ID", requestUid);
        newRequestBuild.header("X-TIMESTAMP", timestamp);
        newRequestBuild.header("X-SIGNATURE", signature);
        String tenantId = XSBCoreApplication.getInstance().getTENANT_ID();
        newRequestBuild.header("X-TENANT-ID", tenantId);
        newRequestBuild.header("User-Agent", userAgent());
        // The token is the device id's bytes in Base64 with NO_WRAP, so the header value has no
        // line breaks.
        byte[] encode = android.util.Base64.encode(MyDeviceInfo.getDeviceId().getBytes(), Base64.NO_WRAP);
        String token = new String(encode);
        newRequestBuild.header("token", token);
        String X_FORUM_TENANT_ID = XSBCoreApplication.getInstance().getResources().getString(R.string.X_FORUM_TENANT_ID);
        String X_REAL_IP = XSBCoreApplication.getInstance().getResources().getString(R.string.X_REAL_IP);
        // Each resource-driven header is sent only when its string resource is non-empty.
        if (!TextUtils.isEmpty(X_FORUM_TENANT_ID)) {
            newRequestBuild.header("X-FORUM-TENANT-ID", X_FORUM_TENANT_ID);
        }
        if (!TextUtils.isEmpty(X_REAL_IP)) {
            newRequestBuild.header("X-REAL-IP", X_REAL_IP);
        }
        //爱评论 debug = 1 打开
        String FORUM_DEBUG = XSBCoreApplication.getInstance().getString(R.string.FORUM_DEBUG);
        if (!TextUtils.isEmpty(FORUM_DEBUG)) {
            newRequestBuild.header("FORUM-DEBUG", FORUM_DEBUG);
        }
        String ACCOUNT_ID_TEST = XSBCoreApplication.getInstance().getResources().getString(R.string.X_ACCOUNT_ID_TEST);
        // A non-empty test account id takes precedence. Otherwise X-ACCOUNT-ID is sent only when
        // the user is logged in and an Account is present.
        if (!TextUtils.isEmpty(ACCOUNT_ID_TEST)) {
            newRequestBuild.header("X-ACCOUNT-ID", ACCOUNT_ID_TEST);
        } else {
            boolean aBoolean = XSBCoreApplication.getInstance().isLogin();
            Account user = XSBCoreApplication.getInstance().getAccount();
            if (aBoolean && user != null) {
                newRequestBuild.header("X-ACCOUNT-ID", user.id);
            }
        }
        // Runs last, so anything the application adds here can overwrite the headers set above.
        XSBCoreApplication.getInstance().addHeaderInterceptor(newRequestBuild,path);
        return newRequestBuild.build();
    }

    /**
     * 签名算法：
     * 1. 按 path&&session-id&&request-uid&&timestamp&&盐值&&租户id 连接字符串
     * 2. 计算该字符串的SHA-256哈希值
     * <p>
     * 注意：path以API版本号开头时，签名前去掉版本号
     *
     * @param path        请求接口的path
     * @param sessionId   session-id
     * @param requestUid  request-uid
     * @param timestamp   timestamp
     * @param tenantId    租户id
     * @return 签名字符串
     */
    private String signature(String path, String sessionId, String requestUid, String timestamp, String tenantId) {
        // A path that begins with the API version has the version removed before signing. With
        // version "/v1", "/v1/user/info" is signed as "/user/info".
        String version = XSBCoreApplication.getInstance().getApiVersion();
        if (!TextUtils.isEmpty(version) && path.startsWith(version)) {
            path = path.replace(version, "");
        }
        // Values are joined with "&&". Path "/api/tenant/list", an empty session, uid U, timestamp
        // T and tenant N give "/api/tenant/list&&&&U&&T&&" + salt + "&&N".
        String signature = String.format("%s&&%s&&%s&&%s&&%s&&%s", path, sessionId, requestUid, timestamp, SIGNATURE_SALT, tenantId);

        // The joined string is hashed by Hashing.sha256, and the result is the X-SIGNATURE value.
        return Hashing.sha256(signature);
    }

    /**
     * 格式：应用名版本;设备ID;设备名;Android;系统版本;语言;渠道;分支
     */
    private String userAgent() {
        StringBuffer md = new StringBuffer();
        // No separator goes between app name and version; only the version is followed by ";".
        // Name "App" with version "1.0" gives "App1.0;".
        if (XSBCoreApplication.getInstance().getAppName() != null) {
            md.append(XSBCoreApplication.getInstance().getAppName());
        }
        if (XSBCoreApplication.getInstance().getAppVersion() != null) {
            md.append(XSBCoreApplication.getInstance().getAppVersion() + ";");
        }
        md.append(MyDeviceInfo.getDeviceId() + ";");
        md.append(MyDeviceInfo.getDeviceName() + ";");
        md.append("Android;" + MyDeviceInfo.getOsVersion() + ";");
        // The check is on the application's language, but the text appended is the device's
        // default Locale language.
        if (XSBCoreApplication.getInstance().getLanguage() != null) {
            md.append(Locale.getDefault().getLanguage() + ";");
        }
        if (!TextUtils.isEmpty(XSBCoreApplication.getInstance().getChannel())) {
            md.append(XSBCoreApplication.getInstance().getChannel() + ";");
        }
        String mainBranch = XSBCoreApplication.getInstance().getString(R.string.mainline_git_branch);
        if (!TextUtils.isEmpty(mainBranch)) {
            md.append(mainBranch);
        }
        String userAgent = md.toString();
        // When no branch is appended, the string ends in ";", which is trimmed here.
        // "App1.0;id;name;Android;13;zh;" becomes "App1.0;id;name;Android;13;zh".
        if (userAgent.endsWith(";")) {
            userAgent = userAgent.substring(0, userAgent.length() - 1);
        }
        return userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // An I/O error propagates to the caller at once. On any other failure the request is
        // rebuilt and tried once more; if that also fails it is sent once without the added
        // headers, and an exception from that last attempt propagates to the caller.
        Response response = null;
        try {
            response = chain.proceed(getRequest(chain));
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            Log.e("HeaderInterceptor", "------header---->" + e.getMessage());
            try {
                // The second call to getRequest builds the headers again, with a new request id,
                // timestamp and signature.
                response = chain.proceed(getRequest(chain));
            } catch (Exception e1) {
                Log.e("HeaderInterceptor", "------headerAgain------>" + e1.getMessage());
                response = chain.proceed(chain.request());
            }
        }
        return response;
    }
}
