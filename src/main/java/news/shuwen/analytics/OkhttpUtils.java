/*
 * Supplies one shared OkHttpClient for log reports, with 10-second connect and read timeouts. Its
 * interceptor runs every request through redirect. Requests to other hosts pass unchanged, while
 * log-server requests take the scheme, host and port of the report_log_server string and keep
 * their path and query.
 */
package news.shuwen.analytics;

import android.text.TextUtils;

import com.pribevan.xsb_core_net.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 日志上报共用的 OkHttpClient（c() 取单例，b() 取 client）。
 * 设置 report_log_server 不为空时，发往日志服务 dot.xinhuazhiyun.com 的请求改发到该地址（如本机替代服务）。
 */
public class OkhttpUtils {
    static final String LOG_SERVER_HOST = "dot.xinhuazhiyun.com";

    /**
     * Being volatile makes the fully built instance visible to threads that skip the lock after
     * the first null check.
     */
    private static volatile OkhttpUtils instance;

    private final OkHttpClient client;

    private OkhttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                .build();
    }

    public static OkhttpUtils c() {
        if (instance == null) {
            synchronized (OkhttpUtils.class) {
                if (instance == null) {
                    instance = new OkhttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient b() {
        return client;
    }

    private static Request redirect(Request request) {
        if (!LOG_SERVER_HOST.equals(request.url().host())) {
            return request;
        }
        // The resource is read again on each log-server request. An empty value, or one
        // HttpUrl.parse rejects (for instance one without an http or https scheme), keeps the
        // original URL.
        String server = XSBCoreApplication.getInstance().getString(R.string.report_log_server);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
