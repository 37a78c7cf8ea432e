/*
 * Shows the user agreement and privacy text, fetched through the presenter, in a web view.
 * initView sets the title, links a progress bar to the web view's load progress and, 400 ms later,
 * asks the presenter for the agreement. The two handlers tagged with netRequestCode 1 take the
 * outcome: success renders the returned HTML, and failure is passed to generalNetError.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnWebViewLoadListener;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.presenter.UserProtocolPresenter;
import com.pribevan.xsb.loginregister.response.AgreementResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

/**
 * description：隐私政策和用户协议
 */
public class UserProtocolActivity extends GeneralNetProcessorActivity<UserProtocolPresenter> {

    @BindView(R2.id.mWebView)
    @Nullable
    BaseWebView mWebView;
    @BindView(R2.id.mProgressBar)
    ProgressBar mProgressBar;

    @Override
    public void initView(UserProtocolPresenter presenter) {
        super.initView(presenter);
        titleView.setTitle(getString(R.string.user_protocol_and_privacy_title));

        if (mWebView != null){
            mWebView.setOnWebViewLoadListener(new OnWebViewLoadListener() {
                @Override
                public void onLoadUrlProgress(IBaseWebView webview, int progress) {
                    // At 100 the bar is hidden. Any lower value makes it visible again if it was
                    // gone and updates it, so a new load brings the bar back.
                    if (progress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mProgressBar.getVisibility() == View.GONE)
                            mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(progress);
                    }
                }

                @Override
                public void onLoadUrlTitle(IBaseWebView webview, String title) {
                }

                @Override
                public void onLoadUrlFinish(IBaseWebView webview, String url) {
                }

                @Override
                public void onLoadUrlErrorCode(IBaseWebView webview, int errCode) {
                }
            });
        }
        // The Handler is bound to the calling thread's looper, and the null check covers the
        // presenter when the delayed task runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.agreement();
                }
            }
        },400);
    }

    /**
     * Starts the page with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserProtocolActivity.class);
        context.startActivity(intent);
    }

    @MvpNetResult(netRequestCode = 1)
    public void onAgreementSuccess(AgreementResponse agreementResponse) {
        // Hides the loading indicator, then renders the user_agreement HTML as text/html in UTF-8
        // with no base URL or history URL.
        disMissProgress();
        if (mWebView != null)
            mWebView.loadDataWithBaseURL(null, agreementResponse.user_agreement, "text/html", "UTF-8", null);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onAgreementFail(String msg, int statusCode) {
        // Hands the status code and message to generalNetError with the given flags.
        generalNetError(statusCode, msg, false, false, true);
    }
}
