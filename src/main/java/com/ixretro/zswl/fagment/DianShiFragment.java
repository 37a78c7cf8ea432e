/*
 * Hosts a WebView that loads Constants.dianshi and lets the page call back into the app through
 * the "JSInterface" object. The page can ask to share a link, to scan a QR code, or to log in. A
 * scan checks the camera permission through EasyPermissions, starts CaptureActivity, and returns
 * the decoded text to the page's getQrCode function by way of nhandler. A login returns with
 * request code 11, and if a token is then saved, cookies are synced and the page reloads. Page
 * file inputs open a system content picker, and the chosen Uri goes back through whichever WebView
 * callback is pending. Cookies are removed when the fragment is destroyed.
 */
package com.ixretro.zswl.fagment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.net.Constants;
import com.ixretro.zswl.utils.CommentShare;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.Utils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONObject;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class DianShiFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private WebView home_webView;
    private ImageView white_bar;
    /**
     * Request code for the content picker opened by the chrome client; onActivityResult uses it to
     * find the pending file callback.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Filled by the JavaScript share calls just before showShare reads them.
     */
    private String mUrl, mtitle, mSubtitle, mLogo_url;
    private View loadingView;
    private View childView;
    /**
     * Pending single-Uri callback from the openFileChooser variants; it is cleared after being
     * answered once.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser; it is cleared after being answered once.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private int statusBarHeight;
    private Context mContext;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        mContext = getActivity();
        childView = view;
        white_bar = (ImageView) view.findViewById(R.id.white_bar);
        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
        home_webView = (WebView) view.findViewById(R.id.home_webView);
        WebSettings webSettings = home_webView.getSettings();
        // JavaScript must be on for the page to reach JSInterface and for the later javascript:
        // call to getQrCode.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Pages are always fetched from the network instead of the WebView cache.
        home_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        home_webView.setWebViewClient(new WebViewClientC());
        home_webView.setWebChromeClient(chromeClient);
        home_webView.addJavascriptInterface(new JavascriptInterface(), "JSInterface");  //截取HTML页面执行操作
        WebViewUtils.webloadUrl(home_webView, Constants.dianshi, mContext);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 11 comes from the login screen started by businessJudgment("2"). The reload
        // only happens when a token was actually stored, so cookies are synced first and the page
        // sees the login.
        if (requestCode == 11 && !PreferencesUtil.getToken(mContext).isEmpty()) {
            WebViewUtils.synCookies(mContext, "http://news.example");
            home_webView.reload();
        }
        // -1 is Activity.RESULT_OK, so a cancelled scan falls through without touching the page.
        if (resultCode == -1) {
            if (requestCode == WebViewUtils.CAMERREQUESTCODE) {
                if (null != intent) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // result_type 1 carries the decoded text, and 2 means decoding failed and
                        // only a toast is shown.
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            Message message = nhandler.obtainMessage();
                            message.obj = result;
                            nhandler.sendMessage(message);
                        } else if (bundle.getInt("result_type") == 2) {
                            Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A cancelled picker or a missing intent yields null, which tells the page that no
            // file was chosen.
            Uri result = intent == null || resultCode != -1 ? null : intent.getData();
            if (null != mFilePathCallback) {
                // The multi-Uri callback takes an array, so one picked Uri becomes a one-element
                // array. The callback is cleared so it is not answered twice.
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                mFilePathCallback = null;
            }
            if (null == mUploadMessage)
                return;
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier unanswered callback is answered with null before being replaced, so the
            // WebView is not left waiting on it.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            // Returning true tells the WebView that this client now owns the callback and will
            // answer it from onActivityResult.
            return true;
        }

        // These openFileChooser methods carry no @Override. Older WebView versions look them up by
        // these signatures, and they store the single-Uri callback instead of the array one.
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult( Intent.createChooser( i, "File Browser" ), FILECHOOSER_RESULTCODE );
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // The one-argument and three-argument variants only offer images, while the others
            // accept any type.
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            DianShiFragment.this.startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );

        }
    };

    private void toCaptureActivity() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        Bundle bundle = new Bundle();
        // The extras bundle is empty; CaptureActivity gets no options from here.
        intent.putExtras(bundle);
        startActivityForResult(intent, WebViewUtils.CAMERREQUESTCODE);
    }

    Handler nhandler = new Handler() {  //处理扫描完的二维码
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the thread whose looper the handler was created with. It gets the text that
            // onActivityResult posted for a successful scan.
            String QrCodeStr = (String) msg.obj;
            // 转义为JS字符串字面量，防止二维码内容注入脚本
            home_webView.loadUrl("javascript:getQrCode(" + JSONObject.quote(QrCodeStr) + ")");
        }
    };

    //处理授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 授权成功回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera request code from businessJudgment leads on to the scanner.
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            toCaptureActivity();
        }
    }

    // 授权失败回调
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            Toast.makeText(mContext, "请手动打开权限", Toast.LENGTH_LONG).show();
        }
    }


    private class JavascriptInterface {// JS获取点击事件
        @android.webkit.JavascriptInterface
        public void share(String url, String title, String logo_url, String subtitle) {
            mUrl = url;
            mtitle = title;
            mLogo_url = logo_url;
            mSubtitle = subtitle;
            showShare();
        }

        @android.webkit.JavascriptInterface
        public void share(String url, String title, String logo_url) {
            mUrl = url;
            mtitle = title;
            mLogo_url = logo_url;
            // The three-argument form shares with an empty subtitle.
            mSubtitle = "";
            showShare();
        }

        @android.webkit.JavascriptInterface
        public void businessJudgment(String string) {
            // "1" asks for a QR scan, opening the scanner right away if the camera permission is
            // already held and requesting it otherwise. "2" opens the login screen for result code
            // 11. Any other value is ignored.
            switch (string) {
                case "1":       //扫描
                    if (EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
                        toCaptureActivity();  //拥有该权限
                    } else {
                        EasyPermissions.requestPermissions(getActivity(), "需要请求camera权限", WebViewUtils.CAMERRESULTCODE, WebViewUtils.perms);
                    }
                    break;
                case "2":       //登录
                    Intent intent = new Intent(mContext, LoginOrRegisterActivity.class);
                    startActivityForResult(intent, 11);
                    break;
            }
        }
    }

    private void showShare() {
        CommentShare commentShare = new CommentShare(mContext, mUrl, mtitle, mSubtitle, mLogo_url);
        commentShare.shareMessage();
    }

    private class WebViewClientC extends WebViewClient { //WebView重定向
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("url", url.toString());
            // Every link the page follows is loaded again in this same WebView, and returning true
            // stops the default handling.
            home_webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loading view once a page finishes; initView already hid it at start-up.
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    protected void setViewStyles() {
        // From Lollipop on, white_bar is sized to the system status bar height. If the system
        // dimension is not found, it falls back to 10dp converted to pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = Utils.dip2px(childView.getContext(), 10);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) white_bar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            white_bar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears WebView cookies when the fragment goes away, so the login cookies synced in
        // onActivityResult do not outlive it.
        WebViewUtils.removeCookie(mContext);
    }
}
