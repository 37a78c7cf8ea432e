/*
 * Hosts a web page in a WebView and links it to native sharing, QR scanning and login. The page
 * calls the JSInterface bridge: share stores the link details in fields that showShare hands to
 * CommentShare, and businessJudgment either starts the camera scanner (after a permission check)
 * or opens the login screen. Results come back through onActivityResult. A scan result is posted
 * to the main-thread handler, which passes it to the page's getQrCode. A login result syncs
 * cookies and reloads the page. initView first calls onSave, which writes a share image to
 * external storage and sets imagePath for later shares.
 */
package com.ixretro.zswl.fagment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LiveFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ImageView white_bar;
    private int statusBarHeight;
    private Context mContext;
    private WebView home_webView;
    private View childView;
    private View loadingView;
    private String mUrl;
    private String mtitle;
    private String mLogo_url;
    private String mSubtitle;
    private String imagePath;
    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            // 扫码内容作为JS字符串转义后传入，javascript:地址会被解码，故%也需转义
            home_webView.loadUrl("javascript:getQrCode(" + JSONObject.quote(data).replace("%", "\\u0025") + ")");
        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Runs before any share can happen, so imagePath is already set when showShare passes it
        // to CommentShare.
        onSave();
        childView = view;
        mContext = getActivity();
        white_bar = view.findViewById(R.id.white_bar);
        loadingView = view.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);


        home_webView = view.findViewById(R.id.home_webView);
        WebSettings webSettings = home_webView.getSettings();
        //声明WebSettings子类
        //如果访问的页面中有JavaScript,则webview必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE makes every load, including the reload after login, fetch from the
        // network.
        home_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        home_webView.setWebViewClient(new WebViewClientC());

        //设置js调用android
        home_webView.addJavascriptInterface(new JavascriptInterface(), "JSInterface");
        WebViewUtils.webloadUrl(home_webView, Constants.zhibo, mContext);

        // Loads every link the page follows in this same WebView instead of sending it to another
        // app.
        home_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    /**
     * Page scripts call these methods on a bridge thread, not the UI thread. The share methods
     * write the fragment's share fields and then call showShare, which reads them.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void share(String mUrl, String mtitle, String mLogo_url, String mSubtitle) {
            Log.e("aa点击了分享1111", " " + mUrl);
            LiveFragment.this.mUrl = mUrl;
            LiveFragment.this.mtitle = mtitle;
            LiveFragment.this.mLogo_url = mLogo_url;
            LiveFragment.this.mSubtitle = mSubtitle;
            showShare();
        }

        @android.webkit.JavascriptInterface
        public void share(String mUrl, String mtitle, String mLogo_url) {
            Log.e("aa点击了分享2222", mtitle + "    " + mLogo_url + "     " + mUrl);
            LiveFragment.this.mUrl = mUrl;
            LiveFragment.this.mtitle = mtitle;
            LiveFragment.this.mLogo_url = mLogo_url;
            LiveFragment.this.mSubtitle = "";
            showShare();
        }

        @android.webkit.JavascriptInterface
        public void businessJudgment(String str) {
            switch (str) {
                case "1":
                    if (EasyPermissions.hasPermissions(mContext, WebViewUtils.perms)) {
                        toCaptureActivity();
                    } else {
                        // When permission is granted, EasyPermissions reports back through
                        // onPermissionsGranted with CAMERRESULTCODE, which then starts the
                        // scanner.
                        EasyPermissions.requestPermissions(getActivity(), "需要请求camera权限", WebViewUtils.CAMERRESULTCODE, WebViewUtils.perms);

                    }
                    break;
                case "2":
                    startActivityForResult(new Intent(mContext, LoginOrRegisterActivity.class), 11);
                    break;
            }
        }
    }

    private void showShare() {

        CommentShare share = new CommentShare(mContext, mUrl, mtitle, mSubtitle, mLogo_url, imagePath);
        share.shareMessage();
    }

    @Override
    protected void setViewStyles() {
        // Only on Lollipop and later does the white_bar view take the height of the status bar. It
        // relies on childView and white_bar having been set in initView.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // getIdentifier returns 0 when the system has no such dimension, so the else branch
            // falls back to 10dp converted to pixels.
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

    /**
     * Decodes the bundled share drawable and writes it as a JPEG at quality 10 to a fixed file
     * under external storage, overwriting it on each call. imagePath is set even if the stream
     * could not be opened, since that exception is only printed.
     */
    private void onSave() {

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_share);
        File appDir = new File(Environment.getExternalStorageDirectory(), "xxx");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "xxx" + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
        imagePath = file.getAbsolutePath();
    }


    /**
     * Keeps every navigation inside home_webView by loading it there and returning true, and hides
     * loadingView when a page finishes.
     */
    private class WebViewClientC extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            home_webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume and pause on to the WebView, so it follows the fragment's
        // visibility.
        home_webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        home_webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebViewUtils.removeCookie(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11 comes from businessJudgment("2"). Cookies are synced and the page reloaded only
        // when a login token is now stored, so a cancelled login leaves the page as it was.
        if (requestCode == 11) {
            if (!PreferencesUtil.getToken(mContext).isEmpty()) {
                WebViewUtils.synCookies(mContext, "http://news.example");
                home_webView.reload();
            }
        }
        //处理二维码扫描结果
        if (resultCode == -1 && requestCode == WebViewUtils.CAMERREQUESTCODE) {
            //处理扫描结果（在界面上显示）
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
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

    private void toCaptureActivity() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        // The Bundle is empty, so the scanner starts with default settings. Its result is matched
        // in onActivityResult by CAMERREQUESTCODE, which is separate from the permission code
        // CAMERRESULTCODE.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivityForResult(intent, WebViewUtils.CAMERREQUESTCODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            toCaptureActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == WebViewUtils.CAMERRESULTCODE) {
            Toast.makeText(mContext, "请手动打开权限", Toast.LENGTH_LONG).show();

        }

    }
}
