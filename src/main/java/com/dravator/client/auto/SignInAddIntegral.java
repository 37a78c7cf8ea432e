/*
 * Reports a user's praise, read, share or comment event to a remote sign-in endpoint.
 * addIntegralCloud builds a SignLogParam for a recognised event and looks up a cached SignLogData
 * under a key made from the business key, the event and the optional activityId. It returns early
 * when that entry is from today and has status 590 or 591. Otherwise the function given to the
 * stream signs the parameter map, encrypts it with AesUtils and returns SignService.acceptLog, and
 * the observer caches each received response under the same key. The static retrofit and
 * activityId fields are shared by all calls.
 */
package com.dravator.client.auto;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.dravator.client.AesUtils;
import com.dravator.client.bridge.data.SignLogData;
import com.dravator.client.DateUtils2;
import com.dravator.client.log.Logger;
import com.dravator.client.CacheUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class SignInAddIntegral {
    /**
     * Reused across calls and rebuilt only when its base URL no longer matches the host that
     * isTest selects.
     */
    private static Retrofit retrofit;
    /**
     * Optional; when set, it goes into SignLogParam and the cache key, so the same event is cached
     * separately for each activity.
     */
    public static String activityId;

    /**
     * Has no trailing slash; the check below appends one because Retrofit reports its base URL
     * with one.
     */
    private static String getBaseUrl(boolean isTest) {
        return "https://signapi." + (isTest ? "test-platform.example" : "service.example");
    }


    /**
     * 签到加积分接口
     */
    public static void addIntegralCloud(final String businessKey, String UserPhone, String cloudType, String aesEncryptKey, String appKey, String appSecret, boolean isTest) {
        Log.e("SignIn", "addIntegralCloud start");
        SignLogParam signInParam = null;
        // A null or unrecognised cloudType leaves signInParam null, so nothing is sent or cached;
        // "praise" is sent as "like".
        if (null != cloudType) {
            switch (cloudType) {
                case "praise":
                case "read":
                case "share":
                case "comment":
                    if (TextUtils.equals("praise", cloudType)) {
                        cloudType = "like";
                    }
                    signInParam = new SignLogParam(appKey, businessKey, UserPhone, activityId, cloudType);
                    break;
                default:
            }
        }
        // Uses the mapped name: businessKey "b", cloudType "praise" and activityId "7" give
        // "b:EVENT_like:ACTIVITY_7".
        String key = businessKey + ":EVENT_" + cloudType;
        if (!TextUtils.isEmpty(activityId)) key += ":ACTIVITY_" + activityId;
        if (signInParam != null) {
            // When the cache yields no object, data is null and the request goes ahead.
            SignLogData data = new Gson().fromJson(CacheUtils.getInstance().getString(key), SignLogData.class);
            // 缓存有数据，且时间是当天，且status 是 590 或 591 时不再上报
            if (data != null && data.getTimeStamp() != 0) {
                // Compares calendar days through DateUtils2.formatDay, so a 590 or 591 stored
                // yesterday does not block today's request.
                if (TextUtils.equals(DateUtils2.formatDay(data.getTimeStamp()), DateUtils2.formatDay(System.currentTimeMillis()))) {
                    int status = data.status;
                    if (590 == status || 591 == status) {
                        Log.e("SignIn", "complete: " + data);
                        return;
                    }
                }
            }
            // Copied into a final local because key is reassigned above and the anonymous classes
            // below cannot capture it.
            final String finalBusinessKey = key;
            io.reactivex.rxjava3.core.Observable.E3(signInParam)
                    .v2(new Function<SignLogParam, ObservableSource<SignLogData>>() {
                        @Override
                        public ObservableSource<SignLogData> apply(@NonNull SignLogParam param) throws Exception {
                            // All values of this map plus appSecret are sorted and joined by
                            // encryptParamsValues, and the result replaces any signature entry.
                            HashMap<String, String> map = param.getMap();
                            ArrayList<String> signatureList = new ArrayList<>();
                            for (final String key : map.keySet()) {
                                signatureList.add(map.get(key));
                            }
                            signatureList.add(appSecret);
                            String signature = encryptParamsValues(signatureList);
                            map.put("signature", signature);
                            HashMap<String, String> params = new HashMap<>();
                            // The signed map travels only as encrypted JSON under "data", with
                            // appKey sent alongside unencrypted.
                            String data = new Gson().toJson(map);
                            data = AesUtils.encrypt(data, aesEncryptKey);
                            params.put("data", data);
                            params.put("appKey", appKey);
                            Log.e("SignIn", "params: " + params);
                            // Rebuilt when isTest switches host between calls; the OkHttp client
                            // built here logs full bodies through Logger.info and uses ten-second
                            // call and connect timeouts.
                            if (null == retrofit || !retrofit.baseUrl().toString().equals(getBaseUrl(isTest) + "/")) {
                                retrofit = new Retrofit.Builder()
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .addCallAdapterFactory(RxJava3CallAdapterFactory.d())
                                        .j(new OkHttpClient.Builder()
                                                .callTimeout(10, TimeUnit.SECONDS)
                                                .connectTimeout(10, TimeUnit.SECONDS)
                                                // log
                                                .addInterceptor(new HttpLoggingInterceptor(Logger::info).setLevel(HttpLoggingInterceptor.Level.BODY))
                                                .build()
                                        ).baseUrl(getBaseUrl(isTest)).build();
                            }
                            SignService service = retrofit.create(SignService.class);
                            return service.acceptLog(params);
                        }
                    })
                    .j6(Schedulers.e())
                    .w4(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<SignLogData>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull SignLogData data) {
                            Log.e("SignIn", "response: " + data);
                            // The stored JSON supplies the timestamp and status that the next call
                            // checks before sending.
                            CacheUtils.getInstance().putString(finalBusinessKey, new Gson().toJson(data));
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            // Only logs, so a failure leaves any earlier cache entry in place.
                            Log.e("SignIn", "onError: " + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Works like ParamsInterceptor.encryptParamsValues without the logging: it sorts the caller's
     * list in place and hashes the joined values.
     */
    public static String encryptParamsValues(@NonNull List<String> paramsValuesList) {
        if (!paramsValuesList.isEmpty()) {
            Collections.sort(paramsValuesList);
        }
        StringBuilder sb = new StringBuilder();
        for (String key : paramsValuesList) {
            sb.append(key);
        }
        return MD5Utils.getMD5(sb.toString());
    }

    /**
     * The leading slash makes the path absolute from the host, and every map entry becomes a query
     * parameter, so the encrypted data goes in the URL.
     */
    public interface SignService {
        @GET("/signapi/third/log/acceptLog")
        Observable<SignLogData> acceptLog(@QueryMap Map<String, String> params);
    }
}
