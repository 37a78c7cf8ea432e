package com.pribevan.xsb.loginregister.activity;

import android.net.Uri;
import android.view.View;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityFirstOpenAppWebBinding;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 第一次打开app页面: the basic version a user gets after declining the agreement twice
 * (DialogUtil). It shows the app's basic web page; the title button asks for the agreement again
 * (doSomething 1003, the first-install dialog), whose agree opens the main screen and finishes this page.
 */
public class FirstOpenAppWebActivity extends BaseVBActivity<LoginregisterActivityFirstOpenAppWebBinding> implements LoadingView.ReloadListener {

    private boolean loadFailed;

    @Override
    public void initView(LoginregisterActivityFirstOpenAppWebBinding binding) {
        binding.xsbTitleText.setOnClickListener(v -> XSBCoreApplication.getInstance().doSomething(1003));
        binding.loadingView.setReloadListener(this);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) binding.loadingView.stopLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                binding.loadingView.stopLoadingError(0, getString(R.string.loginregister_network_error), true);
            }
        });
        loadPage();
    }

    /** The basic page lives on the app's own host, under the path of the resources. */
    private void loadPage() {
        loadFailed = false;
        mViewBinding.loadingView.startLoading();
        Uri base = Uri.parse(XSBCoreApplication.getInstance().getBaseUrl());
        mViewBinding.webView.loadUrl(base.buildUpon().encodedPath(getString(R.string.loginregister_first_open_app_path)).build().toString());
    }

    @Override
    public boolean reLoad(View error_layout) {
        loadPage();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewBinding != null) mViewBinding.webView.destroy();
    }
}
