package com.pribevan.xsb.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.core.network.okhttp.SSLSocketManager;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnWebViewLoadListener;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settings.R2;
import com.pribevan.xsb.settings.application.SettingsApplication;
import com.pribevan.xsb.settings.presenter.SettingsWebPresenter;
import com.pribevan.xsb.settings.response.AccountLicenseResponse;
import com.pribevan.xsb.settings.response.CopyRightResponse;
import com.pribevan.xsb.settings.utils.AppUtil;
import com.pribevan.xsb.settings.utils.NetGoUtilKt;
import com.pribevan.xsb_core_net.NetGo;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SettingWebActivity extends BaseActivity<SettingsWebPresenter> {
    public static final String LOAD_TYPE = "load_type";
    public static final int LOAD_AGREEMENT = 0;
    public static final int LOAD_PRIVACY = 1;
    public static final int LOAD_COPYRIGHT = 2;
    public static final int LOAD_ACCOUNT_LICENSE = 3;

    @BindView(R2.id.mWebView)
    BaseNativeWebView mWebView;
    @BindView(R2.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.tv_error)
    TextView tvError;
    @BindView(R2.id.tv_load)
    TextView tvLoad;
    @BindView(R2.id.group)
    Group group;
    /**
     * Set once in initView and later read on the OkHttp callback thread to choose which config
     * field to show.
     */
    public int loadType;

    /**
     * type 0 用户使用协议 1-隐私政策 2-版权声明
     *
     * @param type 0 用户使用协议 1-隐私政策 2-版权声明
     */
    public static void start(Context activity, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, SettingWebActivity.class);
        // Values 0 to 3 map to the LOAD_* constants, and 3 shows the account license.
        intent.putExtra(LOAD_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public void initView(SettingsWebPresenter presenter) {
        // A missing extra defaults to the privacy policy.
        loadType = getIntent().getIntExtra(LOAD_TYPE, LOAD_PRIVACY);
        mWebView.setOnWebViewLoadListener(new OnWebViewLoadListener() {
            @Override
            public void onLoadUrlProgress(IBaseWebView baseWebView, int progress) {
                // At 100 the bar hides. Any lower value shows the bar again if it was hidden, so a
                // page loaded after an earlier one finished still displays its progress.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onLoadUrlTitle(IBaseWebView baseWebView, String title) {

            }

            @Override
            public void onLoadUrlFinish(IBaseWebView baseWebView, String url) {

            }

            @Override
            public void onLoadUrlErrorCode(IBaseWebView baseWebView, int errorCode) {

            }
        });
        // Only these two types go through getTenantConfig, and only they make tvLoad rerun that
        // fetch when tapped.
        if (loadType == LOAD_AGREEMENT || loadType == LOAD_PRIVACY) {
            titleView.setTitle(getString(loadType == LOAD_AGREEMENT ? R.string.settings_user_protocol : R.string.settings_user_privacy));
            tvLoad.setOnClickListener(v -> getTenantConfig());
            getTenantConfig();
        } else if (loadType == LOAD_ACCOUNT_LICENSE){
            titleView.setTitle(getString(R.string.settings_user_license));
            // The no-argument Handler is bound to the looper of the thread running initView, so
            // the request starts 400 ms later on that thread.
            new Handler().postDelayed(() -> {
                // The success and failure callbacks are Kotlin function values, so each lambda
                // must return a value, here Unit.INSTANCE.
                NetGoUtilKt.netGo(SettingsApplication.getApi().getAccountLicense(), (AccountLicenseResponse response) -> {
                    disMissProgress();
                    mWebView.loadDataWithBaseURL(null, response.getUrl(), "text/html", "UTF-8", null);
                    return Unit.INSTANCE;
                }, (String message, Integer code) -> {
                    ToastUtils.showTopToast(SettingWebActivity.this, message);
                    disMissProgress();
                    return Unit.INSTANCE;
                });
            }, 400L);
        } else {
            titleView.setTitle("版权声明");
            new Handler().postDelayed(() -> {
                // Unlike the account license branch, this branch opens the loading dialog before
                // the call is made.
                showProgressDialog(XSBCoreApplication.getInstance().getString(R.string.xsb_view_loading_string), false);
                NetGo.go(SettingsApplication.getApi().getCopyrightNotice(), (CopyRightResponse copyRightResponse) -> {
                    disMissProgress();
                    mWebView.loadDataWithBaseURL(null, copyRightResponse.copyright_notice, "text/html", "UTF-8", null);
                    // Returning null satisfies the Kotlin function type from Java in place of
                    // Unit.
                    return null;
                }, (String message, Integer msgCode) -> {
                    disMissProgress();
                    ToastUtils.showToast(SettingWebActivity.this, message);
                    return null;
                });
            }, 400L);

        }
    }

    @Override
    public boolean UMengPageAnalytics() {
        // Returns false for this activity's override of the base activity's analytics hook.
        return false;
    }

    public void getTenantConfig() {
        // The dialog opened here is dismissed on each handled outcome: by loadContent on success
        // and by showError on every failure path below.
        showProgressDialog(XSBCoreApplication.getInstance().getString(R.string.xsb_view_loading_string), false);
        String tenantId = XSBCoreApplication.getInstance().getTENANT_ID();
        long timestamp = System.currentTimeMillis();
        // The signature is the MD5 of the millisecond timestamp followed by a fixed string, and
        // the same timestamp goes into the query. For example, timestamp 1000 signs the text
        // "1000" followed by that string.
        String md5signature = AppUtil.md5(timestamp + "TENANT_SECRET_PLACEHOLDER");
        // Only scheme and host (with its port) of the base URL are kept; any path in it is dropped.
        Uri baseUrl = Uri.parse(XSBCoreApplication.getInstance().getBaseUrl());
        String scheme = baseUrl.getScheme();
        String host = baseUrl.getEncodedAuthority();
        String api = "/api/tenant/config?tenant_id=" + tenantId + "&timestamp=" + timestamp + "&signature=" + md5signature;

        // A fresh client is built on every call, using the socket factory, trust manager and
        // hostname verifier from SSLSocketManager.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        SSLSocketManager sslSocketManager = new SSLSocketManager();
        builder.sslSocketFactory(sslSocketManager.getSSLSocketFactory(), sslSocketManager.getX509TrustManager()).hostnameVerifier(sslSocketManager.getHostnameVerifier());
        builder.retryOnConnectionFailure(true);//连接失败重试
        OkHttpClient okHttpClient = builder.build();
        Request request = new Request.Builder().url(scheme + "://" + host + api).build();

        // enqueue runs the request asynchronously, and both callbacks below run on an OkHttp
        // worker thread rather than the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                disMissProgress();
                showError("网络请求失败，请重试");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                LogUtils.logCallback("------------getTenantConfig-------->-->" + response.code());
                // Only HTTP 200 is parsed. Any other status closes the response and shows the
                // retry error.
                if (200 == response.code()) {
                    // string() reads the whole body and closes it, so this branch needs no
                    // separate close.
                    String result = response.body().string();
                    com.alibaba.fastjson.JSONObject resultObj = JSON.parseObject(result);
                    // The business code must be 0; a missing "code" or "data" shows the generic
                    // error.
                    Integer code = resultObj.getInteger("code");
                    if (code != null && code == 0 && resultObj.getJSONObject("data") != null) {
                        String content = null;
                        JSONObject data = resultObj.getJSONObject("data");
                        // loadType picks the field: 0 reads user_agreement and 1 reads
                        // privacy_policy. A missing field leaves content null, which shows the
                        // error and returns.
                        if (loadType == LOAD_AGREEMENT) {
                            content = data.getString("user_agreement");
                        } else if (loadType == SettingWebActivity.LOAD_PRIVACY) {
                            content = data.getString("privacy_policy");
                        }
                        if (content == null) {
                            showError("网络请求失败，请重试");
                            return;
                        }
                        if (loadType == LOAD_AGREEMENT || loadType == LOAD_PRIVACY) {
                            // A fragment with no "<html" text is wrapped in a full page whose meta
                            // tag fixes the scale at 1.0 and disables zoom, and whose body has
                            // 12px side padding and break-all word breaking. For example,
                            // "<p>Terms</p>" becomes the body of that page.
                            if (!content.contains("<html")) {
                                content = "<!DOCTYPE html>\n" +
                                        "<html>\n" +
                                        "<head>\n" +
                                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                                        "\n" +
                                        "<style>\n" +
                                        "   body{\n" +
                                        "   \tmargin: 0;\n" +
                                        "   \tbackground: white;\n" +
                                        "    word-break: break-all;\n" +
                                        "    padding: 0 12px;\n" +
                                        "   }\n" +
                                        "   .no-exist {\n" +
                                        "    background-color: white;\n" +
                                        "    text-align: center;\n" +
                                        "   }\n" +
                                        "    .no-exist img{\n" +
                                        "      width: 160px;\n" +
                                        "      height: 160px;\n" +
                                        "      margin-top: 29%;\n" +
                                        "    }\n" +
                                        "    .no-exist-text {\n" +
                                        "      margin-top: 3%;\n" +
                                        "      text-align: center;\n" +
                                        "      color: #8e96a9;\n" +
                                        "      font-size: 14px;\n" +
                                        "    }\n" +
                                        "  </style>\n" +
                                        "\n" +
                                        "</head>\n" +
                                        "<body>\n" +
                                        content +
                                        "\n" +
                                        "</body>\n" +
                                        "</html>";
                            } else {
                                // A document without "<head>" gets a head inserted right after its
                                // literal "<html>" tag. A document that has one gets the meta tag
                                // and styles added at the start of it. String.replace changes
                                // every occurrence of the tag.
                                if (!content.contains("<head>")) {
                                    content = content.replace("<html>", "<html>\n" +
                                            "<head>\n" +
                                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                                            "<style>\n" +
                                            "   body{\n" +
                                            "   \tmargin: 0;\n" +
                                            "   \tbackground: white;\n" +
                                            "    word-break: break-all;\n" +
                                            "    padding: 0 12px;\n" +
                                            "   }\n" +
                                            "   .no-exist {\n" +
                                            "    background-color: white;\n" +
                                            "    text-align: center;\n" +
                                            "   }\n" +
                                            "    .no-exist img{\n" +
                                            "      width: 160px;\n" +
                                            "      height: 160px;\n" +
                                            "      margin-top: 29%;\n" +
                                            "    }\n" +
                                            "    .no-exist-text {\n" +
                                            "      margin-top: 3%;\n" +
                                            "      text-align: center;\n" +
                                            "      color: #8e96a9;\n" +
                                            "      font-size: 14px;\n" +
                                            "    }\n" +
                                            "  </style>\n" +
                                            "\n" +
                                            "</head>\n");
                                } else {
                                    content = content.replace("<head>", "<head>\n" +
                                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                                            "<style>\n" +
                                            "   body{\n" +
                                            "   \tmargin: 0;\n" +
                                            "   \tbackground: white;\n" +
                                            "    word-break: break-all;\n" +
                                            "    padding: 0 12px;\n" +
                                            "   }\n" +
                                            "   .no-exist {\n" +
                                            "    background-color: white;\n" +
                                            "    text-align: center;\n" +
                                            "   }\n" +
                                            "    .no-exist img{\n" +
                                            "      width: 160px;\n" +
                                            "      height: 160px;\n" +
                                            "      margin-top: 29%;\n" +
                                            "    }\n" +
                                            "    .no-exist-text {\n" +
                                            "      margin-top: 3%;\n" +
                                            "      text-align: center;\n" +
                                            "      color: #8e96a9;\n" +
                                            "      font-size: 14px;\n" +
                                            "    }\n" +
                                            "  </style>\n" +
                                            "\n");
                                }
                            }
                        }
                        // content was reassigned above, so it is copied into an effectively final
                        // local that the lambda can capture.
                        String loadedContent = content;
                        // loadContent touches views, so it is posted to the main thread.
                        runOnUiThread(() -> loadContent(loadedContent));
                    } else {
                        showError("网络请求失败，请重试");
                    }
                } else {
                    response.close();
                    showError("网络请求失败，请重试");
                }
            }

            // Hides the error group left by an earlier failed try, then loads the HTML with a null
            // base URL, so relative links in it have no page origin to resolve against.
            private void loadContent(String content) {
                disMissProgress();
                group.setVisibility(View.GONE);
                mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Can be called from the OkHttp thread because all its view work is posted to the main thread.
     * When no network is available, the passed message is replaced by a no-network prompt asking
     * the user to tap to retry. The group is then made visible so the error text appears.
     */
    public void showError(String msg) {
        runOnUiThread(() -> {
            disMissProgress();
            tvError.setText(NetUtils.isNetworkAvailable(SettingWebActivity.this) ? msg : "当前网络不可用，点击重试");
            group.setVisibility(View.VISIBLE);
        });
    }
}
