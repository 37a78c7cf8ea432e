/*
 * Shows one web page in a WebView, picked from the fragment arguments, and lets that page's script
 * start native sharing and the login screen. initView reads id, type and link, picks the URL, and
 * initWeb sets up the settings, the navigation client and the script bridge before loading it. The
 * bridge methods store the share fields and then call showShare, which reads them. onResume
 * resumes the WebView and then refreshes the token cookie, so a login finished elsewhere reaches
 * the page when the fragment comes back.
 */
package com.ixretro.zswl.live.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.fagment.BaseV4Fragment;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.WebViewUtils;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WebFragment extends BaseV4Fragment {

    @ViewInject(R.id.web_content)
    WebView mWeb;
    /**
     * Filled from the arguments in initView; id is used only to build the detail URLs.
     */
    private int id;
    private String type;
    private String link;
    private String mUrl;
    private String mtitle;
    private String mLogo_url;
    private String mSubtitle;
    private String imagePath;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View root) {
        // Injection must run first, since initWeb below uses mWeb.
        x.view().inject(this, root);
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            type = getArguments().getString("type");
            link = getArguments().getString("link");
        }

        // "link" and "live_web" load link unchanged; "live" builds the live detail URL and every
        // other type builds the content detail URL, so type "live" with id 42 loads
        // lives/detail?id=42&header=0.
        switch (type) {
            case "link":
                initWeb(link);
                break;
            case "live_web":
                initWeb(link);
                break;
            case "live":
                initWeb("http://app-news.example/api/lives/detail?id=" + id + "&header=0");
                break;
            default:
                initWeb("http://app-news.example/api/contents/detail?id=" + id + "&header=0");
                break;
        }
    }

    /**
     * A stored non-empty token is written as cookies for link; a null or empty token clears the
     * cookies instead.
     */
    private void updateTokenCookie() {
        Log.v(APIConstants.LOG_TAG, "WebFragment update token..." + this.link);
        Context context = ZSNCApplication.getContext();
        String token = PreferencesUtil.getToken(context);
        if (token !=null && token.length()>0) {
            WebViewUtils.updateTokenCookies(context, this.link, token);
        } else {
            WebViewUtils.removeCookie(context);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWeb(String url) {
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWeb.getSettings().setDomStorageEnabled(true);

        mWeb.setWebChromeClient(new WebChromeClient());

        // Computed once from the first URL, so later pages on other hosts do not change which host
        // counts as our own.
        final String ownHost = url == null ? null : Uri.parse(url).getHost();
        mWeb.setWebViewClient(new WebViewClient() {
            // links on the page's own host load here, with the JSInterface bridge; links to other
            // hosts open outside it
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With ownHost a.example, a tap on a.example/x loads here, while b.example/y goes
                // to an ACTION_VIEW intent; if no app can handle it, nothing opens.
                if (ownHost != null && ownHost.equals(Uri.parse(url).getHost())) {
                    mWeb.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Returning true stops the WebView's own load, so same-host pages load only
                // through the loadUrl call above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.v(APIConstants.LOG_TAG,"WebFragment onPageFinished:"+url);
                // Both specs are UNSPECIFIED, so the WebView measures to the full size of the
                // finished content.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                mWeb.measure(w, h);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        mWeb.getSettings().setJavaScriptEnabled(true);
        // Page script reaches the inner class under the name JSInterface; only methods carrying
        // the annotation are visible to it.
        mWeb.addJavascriptInterface(new JavascriptInterface(), "JSInterface");
        mWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((WebView) view).requestDisallowInterceptTouchEvent(false);
                // Returning false leaves the touch to the WebView; the line above lets parent
                // views intercept touches again.
                return false;
            }
        });
        // Set before loadUrl so the first request already carries the updated user agent.
        WebViewUtils.updateUserAgent(this.getActivity(), mWeb);
        mWeb.loadUrl(url);
    }

    /**
     * Methods here run when page script calls them, on a thread other than the UI thread.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void share(String url, String title, String logo, String subtitle) {

            Log.v(APIConstants.LOG_TAG, "H5 Call: url=" + url + ",title=" + title + ",logo=" + logo + ",sub=" + subtitle);

            mUrl = url;
            mtitle = title;
            mLogo_url = logo;
            mSubtitle = subtitle;
            showShare();
        }

        @android.webkit.JavascriptInterface
        public void share(String url, String title, String logo) {
            Log.v(APIConstants.LOG_TAG, "H5 Call: url=" + url + ",title=" + title + ",logo=" + logo);
            mUrl = url;
            mtitle = title;
            mLogo_url = logo;
            // The three-argument form shares with an empty subtitle.
            mSubtitle = "";
            showShare();

        }

        /**
         * h5处理相应的业务，检查原生是否是登录状态
         */
        @android.webkit.JavascriptInterface
        public void businessJudgment(String status) {
            // Both "2" and "login" open the login screen; any other status is ignored.
            switch (status) {
                case "2":
                case "login":
                    //跳转登录界面
                    Intent intent = new Intent(ZSNCApplication.getContext(),LoginOrRegisterActivity.class);
                    // Request code 11; when the user comes back, onResume refreshes the token
                    // cookie.
                    startActivityForResult(intent, 11);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        Log.v(APIConstants.LOG_TAG,"WebFragment onResume");
        super.onResume();
        // The WebView resumes before the cookie update, so the page is active again when the new
        // token lands.
        mWeb.onResume();
        updateTokenCookie();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWeb.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mWeb.destroy();
    }

    private void showShare() {
        // The arguments go in the order url, title, subtitle, logo, imagePath, which differs from
        // the order the bridge receives them.
        new CommentShare(ZSNCApplication.getContext(), mUrl, mtitle, mSubtitle, mLogo_url, imagePath).shareMessage();
    }

}
