/*
 * Assembles the OkHttp client builder that the lazy loader contract asks for. It sets up optional
 * custom TLS from a resource flag, timeouts parsed from string resources, a cookie jar, and header
 * and request-body interceptors. In debuggable builds it adds a body logger that silences two
 * endpoints and splits long messages. It finishes with retries and a 10 MB disk cache. Call
 * builder() before newBuilder() to inject a cookie jar or header interceptor; otherwise
 * newBuilder() falls back to the application's jar and a new HeaderInterceptor.
 */
package com.pribevan.xsb_core_net.network;

import android.util.Log;

import com.core.network.ApiManager;
import com.core.network.okhttp.SSLSocketManager;
import com.core.network.option.LazyClientLoader;
import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_core_net.config.MyHttpLoggingInterceptor;
import com.pribevan.xsb_core_net.config.RequestBodyInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppClientLoader implements LazyClientLoader {
    /**
     * Set by builder(). If it is still null when newBuilder() runs, it is replaced with the
     * application's jar, and that replacement is kept for later calls.
     */
    private CookieJar cookieJar;
    private Interceptor headerInterceptor;
    //当前请求的日志是否跳过
    private boolean skip117Request = false;
    //缓存文件名
    public static final String CACHE_FILENAME = "HttpCache";
    //缓存大小10M
    public static final int CACHE_MAX_SIZE = 10 * 1024 * 1024;

    /**
     * Each call makes a new Cache object over the same directory inside the app's cache dir,
     * capped at CACHE_MAX_SIZE bytes.
     */
    private static Cache getCache() {
        File file = new File(ApiManager.getContext().getCacheDir(), CACHE_FILENAME);
        return new Cache(file, CACHE_MAX_SIZE);
    }

    /**
     * Returns this so the call can be chained before newBuilder(). Passing null for either
     * argument leaves that part to the defaults chosen in newBuilder().
     */
    public AppClientLoader builder(CookieJar cookieJar, Interceptor headerInterceptor) {
        this.cookieJar = cookieJar;
        this.headerInterceptor = headerInterceptor;
        return this;
    }

    @Override
    public OkHttpClient.Builder newBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The resource is compared as the exact string "1". Any other value leaves OkHttp's
        // default TLS socket factory and hostname verification in place.
        if ("1".equals(XSBCoreApplication.getInstance().getString(R.string.HttpsTrust))) {
            //HTTPS支持
            SSLSocketManager sslSocketManager = new SSLSocketManager();
            builder.sslSocketFactory(sslSocketManager.getSSLSocketFactory(), sslSocketManager.getX509TrustManager())
                    .hostnameVerifier(sslSocketManager.getHostnameVerifier());
        }

        // Both values are read as milliseconds. A non-numeric resource string makes parseLong
        // throw NumberFormatException out of newBuilder().
        long connectTimeout = Long.parseLong(XSBCoreApplication.getInstance().getString(R.string.connectTimeout));
        long readTimeout = Long.parseLong(XSBCoreApplication.getInstance().getString(R.string.readTimeout));
        // getCookieJar
        if (cookieJar == null)
        {
            cookieJar = XSBCoreApplication.getInstance().getCookieJar();
        }

        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        //add base header interceptor
        builder.addInterceptor(headerInterceptor != null ? headerInterceptor : new HeaderInterceptor());
        // 请求体参数拓展拦截器
        builder.addInterceptor(new RequestBodyInterceptor());

        if (ApiManager.isDebuggable()) {//网络请求日志拦截器,发布版本将不输出网络请求日志
            MyHttpLoggingInterceptor httpLoggingInterceptor = new MyHttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // A request or response start line begins a new block, so the skip flag is
                    // decided here. For the two matched endpoints it is set and the start line
                    // itself is dropped; for any other it is cleared.
                    if (message.startsWith("<-- 200 OK") || message.startsWith("--> GET") || message.startsWith("--> POST")) {
                        if (message.contains(":9002/data_receive") || message.contains("tenant/domain")) {
                            skip117Request = true;
                            return;
                        } else {
                            skip117Request = false;
                        }
                    }
                    if (skip117Request) {
                        //跳过这些接口的日志,直到请求或响应结束
                        if (message.startsWith("<-- END") || message.startsWith("--> END")) {
                            skip117Request = false;
                        }
                        return;
                    }
                    try {
                        //超长日志分13段打印
                        if (message.length() > 4000) {
                            Log.e("API_LOG", "日志太长分行打印");
                            int start = 0;
                            int end = 0;
                            // This prints 13 slices with end = length*(i+1)/13. For example, a
                            // 5200-char message gives 13 slices of 400 chars, and i = 12 ends
                            // exactly at 5200, so the last slice always reaches the end.
                            for (int i = 0; i <= 12; i++) {
                                if (start > message.length()) {
                                    start = message.length();
                                }
                                end = (message.length() * (i + 1)) / 13;
                                Log.e("API_LOG", message.substring(start, end));
                                start = end;
                            }
                        } else {
                            Log.e("API_LOG", message);
                        }
                    } catch (Exception e) {
                        // If slicing or logging throws, the whole message is logged in a single
                        // call instead.
                        Log.e("API_LOG", "打印日志异常");
                        Log.e("API_LOG", message);
                    }
                }
            });
            // BODY level passes the headers and full bodies of requests and responses to the
            // logger above.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        // The write timeout reuses the read timeout value, because there is no separate resource
        // for it.
        builder.retryOnConnectionFailure(true)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(readTimeout, TimeUnit.MILLISECONDS)
                //设置缓存
                .cache(getCache());

        return builder;
    }
}
