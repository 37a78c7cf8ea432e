/*
 * Runs a login screen that signs a user in either with a mobile number plus SMS code or through
 * Weibo, WeChat or QQ authorization via ShareSDK. The SMS path has two steps: checkPhone validates
 * the number and requestVerifyCode sends a signed GET that starts a 60-second resend countdown;
 * then on_btn_go sends number and code through toAskUrl. The third-party paths build an exlogin
 * URL from the platform profile and send it through toAskUrl_three. A successful login stores the
 * user bean, refreshes web token cookies, sets isLogin and finishes with result 200. onDestroy
 * clears preferences when isLogin is still false.
 */
package com.ixretro.zswl.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alex.utils.DialogUtil;
import com.zentevia.PromptDialog;
import com.google.gson.Gson;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.bean.CheckCodeEntity;
import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.net.HttpUtils;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.MD5Util;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.WebViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apaches.commons.codec.binary.Base64;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Also listens for clicks on its own views; onClick routes each view id to one login step.
 */
public class LoginOrRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views from the agreement dialog, captured after it is shown; _runnable reads _btnRight and
     * _bottomView, so they must be set before it is first posted.
     */
    private TextView _messageTextView;
    private TextView _btnLeft;
    private TextView _btnRight;
    private View _bottomView;

    @ViewInject(R.id.title_back)
    private TextView login_back;

    @ViewInject(R.id.login_error)
    private TextView login_error;

    @ViewInject(R.id.login_phone)
    private EditText login_phone;

    @ViewInject(R.id.login_code)
    private EditText login_code;

    @ViewInject(R.id.login_code_get)
    private TextView login_code_get;

    @ViewInject(R.id.login_go)
    private TextView login_go;

    @ViewInject(R.id.login_wb)
    private RelativeLayout login_wb;

    @ViewInject(R.id.login_wx)
    private RelativeLayout login_wx;


    @ViewInject(R.id.login_qq)
    private RelativeLayout login_qq;



    @ViewInject(R.id.login_loading)
    private View login_loading;
    /**
     * Matched against the request code in onActivityResult; only results for 996 are handled.
     */
    private int requestCode = 996;
    private Context mContext;
    /**
     * Set only on a successful login or the 556 result; it decides whether onDestroy calls
     * PreferencesUtil.clearall.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.login_layout);

        // Injection has to run after setContentView so the annotated fields resolve against
        // login_layout, and before the listeners below use those fields.
        x.view().inject(this);

        mContext = this;
        login_back.setOnClickListener(this);
        login_code_get.setOnClickListener(this);
        login_go.setOnClickListener(this);
        login_wb.setOnClickListener(this);
        login_wx.setOnClickListener(this);
        login_qq.setOnClickListener(this);

    }

    /**
     * Reads the whole stream as UTF-8 line by line and adds "\n" after every line, so "a\r\nb"
     * becomes "a\nb\n"; read errors are printed and whatever was read so far is returned, and the
     * reader is closed in every case.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    /**
     * Returns true when "PrivacyAgreement" was never stored, and false if reading the preferences
     * throws.
     */
    private boolean getShowPrivacyAgreement() {
        try {
            SharedPreferences preferences = getSharedPreferences(
                    "AppOption", MODE_PRIVATE);
            return preferences.getBoolean("PrivacyAgreement", true);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * commit writes synchronously; any exception is swallowed, so a failed write leaves the old
     * value.
     */
    private void setShowPrivacyAgreement(boolean bValue) {

        try {
            SharedPreferences preferences = getSharedPreferences(
                    "AppOption", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("PrivacyAgreement", bValue);
            editor.commit();
        } catch (Exception ex) {
        }

    }

    /**
     * Loads PrivacyAgreement.txt from assets, leaving the text empty if it cannot be read, and
     * shows it in a two-button dialog whose right button stays disabled until _runnable finds the
     * bottom marker fully on screen.
     */
    public void showPrivacyAgreement(boolean bGotoMain) {
        String string = "";
        try {
            string = getString(getAssets().open("PrivacyAgreement.txt"));
        } catch (Exception e) {

        }

        PromptDialog dialog = DialogUtil.agreeDialog(LoginOrRegisterActivity.this, "用户协议&隐私条款", string,
                "不同意", "同意", new DialogUtil.ConfirmDialog() {

                    // Stops the visibility polling and closes this screen.
                    @Override
                    public void onOKClick(Bundle bundle) {

                        _handler.removeCallbacks(_runnable);
                        finish();
                    }

                    // Stops the polling and stores false, so getShowPrivacyAgreement returns false
                    // afterwards.
                    @Override
                    public void onCancleClick() {
                        _handler.removeCallbacks(_runnable);
                        setShowPrivacyAgreement(false);
                    }
                }).setButton1TextColor(Color.BLACK).setButton2TextColor(Color.RED).setTitleBarGravity(Gravity.CENTER).show();

        _messageTextView = (TextView) dialog.findViewById(R.id.message);
        _btnLeft = (TextView) dialog.findViewById(R.id.button_left);
        _btnRight = (TextView) dialog.findViewById(R.id.button_right);
        _bottomView = (View) dialog.findViewById(R.id.bottomView);

        // Disabled and greyed here, so _runnable can turn it red and enable it once the end of the
        // text is reached.
        _btnRight.setEnabled(false);
        _btnRight.setTextColor(Color.LTGRAY);
        // The first check runs after 500 ms; from then on _runnable reposts itself.
        _handler.postDelayed(_runnable, 500);

    }

    /**
     * Created without a looper argument, so it posts to the thread that constructs the activity.
     */
    Handler _handler = new Handler();
    // Enables the agree button once the bottom of the agreement text is fully visible
    Runnable _runnable = new Runnable() {

        @Override
        public void run() {

            // The isEnabled check makes the enable-and-recolor happen once, although polling
            // continues.
            if (!isCover(_bottomView)) {
                if (!_btnRight.isEnabled()) {
                    _btnRight.setEnabled(true);
                    _btnRight.setTextColor(Color.RED);
                }
            }

            // Keeps polling every 500 ms until a dialog callback calls removeCallbacks.
            _handler.postDelayed(_runnable, 500);

        }
    };

    /**
     * Returns false only when getGlobalVisibleRect reports the view visible and the visible
     * rectangle is at least as wide and tall as its measured size. Example: a 100x10 view with
     * only 4 px on screen has height 4 < 10, so it counts as covered and true is returned.
     */
    protected boolean isCover(View view) {
        Rect visibleRect = new Rect();
        boolean isVisible = view.getGlobalVisibleRect(visibleRect);
        if (isVisible && visibleRect.width() >= view.getMeasuredWidth()
                && visibleRect.height() >= view.getMeasuredHeight()) {
            return !isVisible;
        }
        return true;
    }


    /**
     * Ids not listed fall to default and are ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.login_code_get:
                checkPhone();
                break;
            case R.id.login_go:
                on_btn_go();
                break;
            case R.id.login_wb:
                on_btn_login_wbo();
                break;
            case R.id.login_wx:
                on_btn_login_wchat();
                break;
            case R.id.login_qq:
                on_btn_login_qq();
                break;
            default:
                break;
        }
    }



    /**
     * Checks, in order, empty phone, phone format and empty code, stopping at the first failure
     * with focus on the failing field.
     */
    private void on_btn_go() {
        String phone = login_phone.getText().toString().trim();

        if (phone.length() <= 0) {
            login_phone.requestFocus();
            showErrorTips("请输入手机号！");
            return;
        }

        if (!MyUtils.isMobileNumber(phone)) {
            login_phone.requestFocus();
            showErrorTips("手机号格式不正确，请修改手机号");
            return;
        }
        String message = login_code.getText().toString().trim();

        if (message.length() <= 0) {
            login_code.requestFocus();
            showErrorTips("请输入短信验证码!");
            return;
        }

        // The loading view is hidden again in toAskUrl's onFinished, whatever the outcome.
        login_loading.setVisibility(View.VISIBLE);
        showErrorTips(null);

        // The phone and code are appended as raw query values after site_id, for example
        // "...?site_id=8&mobile=<phone>&captcha=<code>".
        String url = "https://members.example/api/members/login?site_id=8";
        String param = String.format("&mobile=%s&captcha=%s", phone, message);


        // Type 2 selects the login-response branch in toAskUrl.
        toAskUrl(url + param, 2);

    }

    /**
     * Uses the same phone validation as on_btn_go, then asks the server for a login SMS code.
     */
    private void checkPhone() {
        String phone = login_phone.getText().toString().trim();

        if (phone.length() <= 0) {
            login_phone.requestFocus();
            showErrorTips("请输入手机号！");
            return;
        }

        if (!MyUtils.isMobileNumber(phone)) {
            login_phone.requestFocus();
            showErrorTips("手机号格式不正确，请修改手机号");
            return;
        }

        // Hidden again by requestVerifyCode's success or failure callback.
        login_loading.setVisibility(View.VISIBLE);


        String url = "https://members.example/api/members/captcha?site_id=8";


        String param = String.format("&mobile=%s&type=login", phone);

        // The request URL and query are built again inside requestVerifyCode.
        requestVerifyCode(phone, "login");


    }

    /**
     * Encodes to UTF-8 bytes and decodes them back with the same charset; it returns null only
     * when that charset throws UnsupportedEncodingException.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends a GET with four x-api headers computed per call, so each request gets a fresh
     * timestamp and random key.
     */
    private void requestVerifyCode(String phone, String type) {
        String url = "https://members.example/api/members/captcha?site_id=8";
        String param = String.format("&mobile=%s&type=%s", phone, type);


        Map<String, String> header = new HashMap<String, String>();

        // Seconds since the epoch: milliseconds are divided by 1000, so 5,500 ms gives "5".
        String api_timestamp = String.format("%d", System.currentTimeMillis() / 1000);
        // Ten random characters from MyUtils.getRandomString, used as the key and inside the
        // signed string.
        String api_key = MyUtils.getRandomString(10);
        String api_version = MyUtils.getVersionName(LoginOrRegisterActivity.this);
        String api_secret = APIConstants.VERIFY_SECRET;
        String api_signature = null;
        // signature = base64(md5(key&base64(secret)&version&timestamp))
        try {
            String secret_base64 = new String(Base64.encodeBase64(api_secret.getBytes("utf-8")));
            String sign_base = String.format("%s&%s&%s&%s", api_key, secret_base64, api_version, api_timestamp);
            String sign_md5 = MD5Util.getMD5Encoding(sign_base).toLowerCase();
            api_signature = new String(Base64.encodeBase64(sign_md5.getBytes("utf-8")));
        } catch (Exception e) {
            // On any encoding or hashing failure the request still goes out, with an empty
            // signature header.
            api_signature = "";
            e.printStackTrace();
        }


        header.put("x-api-timestamp", api_timestamp);
        header.put("x-api-key", api_key);
        header.put("x-api-version", api_version);
        header.put("x-api-signature", api_signature);

        // Both callbacks hide the loading view.
        HttpUtils.get(url + param, header, new HttpUtils.HttpCallbback() {
            @Override
            public void onSuccess(String result) {
                login_loading.setVisibility(View.GONE);
                Gson gson = new Gson();
                CheckCodeEntity entity = gson.fromJson(result, CheckCodeEntity.class);
                // The countdown starts only on status_code 200; any other code only shows the
                // server message.
                if (entity.getStatus_code() == 200) {
                    startTimeCountdown();
                    showToast("已发送至您的手机，请查收");
                } else {
                    showToast(entity.getMessage());
                }
            }

            @Override
            public void onFailure() {
                login_loading.setVisibility(View.GONE);
                showToast("请求重试！");
            }
        });

    }


    /**
     * Sends a GET through xUtils; type chooses how the response is handled: 1 as a verify-code
     * reply, 2 as a login reply.
     */
    private void toAskUrl(String url, final int type) {

        Log.e("请求", url);

        RequestParams params = new RequestParams(url);

        // onFinished runs after success, error or cancel, so it is the single place that hides the
        // loading view.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                switch (type) {
                    case 1:
                        Gson gson = new Gson();
                        CheckCodeEntity entity = gson.fromJson(result, CheckCodeEntity.class);
                        if (entity.getStatus_code() == 200) {
                            startTimeCountdown();
                            showToast("已发送至您的手机，请查收");
                            if (entity.getStatus_code() != 200) {
                                showToast("" + entity.getMessage());
                            }
                        }
                        break;
                    // A null bean, as from an empty body, shows nothing; only the loading view is
                    // hidden.
                    case 2:
                        NewUserBean bean = new Gson().fromJson(result, NewUserBean.class);
                        if (bean != null) {
                            if (bean.getStatus_code() != 200) {
                                showToast("" + bean.getMessage());
                                break;
                            }
                            if (bean.getStatus_code() == 200) {
                                NewUserBean bean1 = new Gson().fromJson(result, NewUserBean.class);
                                // Stores the user bean before finishing, then updates web cookies
                                // with the returned token.
                                PreferencesUtil.save_usercenter(mContext, bean1);
                                WebViewUtils.updateTokenCookies(LoginOrRegisterActivity.this, "", bean.getData().getToken());
                                UserStat.sendEventStat("登录");
                                showToast("登录成功");
                                // Set before finish so onDestroy keeps the stored preferences.
                                isLogin = true;
                                setResult(200);
                                LoginOrRegisterActivity.this.finish();
                            } else
                                showToast("" + bean.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接失败，请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                login_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the exlogin reply for Weibo, WeChat and QQ; on 200 it stores the bean with
     * _wechatId, refreshes token cookies, marks the login and finishes with result 200, otherwise
     * it shows the server message.
     */
    private void toAskUrl_three(String url) {
        Log.d(APIConstants.LOG_TAG, url);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NewUserBean bean = new Gson().fromJson(result, NewUserBean.class);
                if (bean != null) {
                    if (bean.getStatus_code() == 200) {
                        // Weibo and QQ reset _wechatId to "" before authorizing, so only the
                        // WeChat path stores a real platform id here.
                        bean.getData().setWechatId(_wechatId);
                        PreferencesUtil.save_usercenter(mContext, bean);
                        UserStat.sendEventStat("三方登录");
                        isLogin = true;
                        WebViewUtils.updateTokenCookies(LoginOrRegisterActivity.this, "", bean.getData().getToken());
                        showToast("登录成功");
                        setResult(200);
                        LoginOrRegisterActivity.this.finish();
                    } else
                        showToast("" + bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接失败，请重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                login_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Cancels the countdown timer and drops queued tick messages so handler no longer updates the
     * button; preferences are cleared unless a login succeeded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimeCountdown();
        handler.removeMessages(1);
        if (!isLogin) {
            PreferencesUtil.clearall(this);
        }

    }


    /**
     * Written by the login buttons and read in toAskUrl_three when the user bean is saved.
     */
    private String _wechatId = "";

    /**
     * Starts ShareSDK authorization for Weibo; on completion the platform user id, name and avatar
     * go to the portal exlogin endpoint with member_name "wb" + user id.
     */
    private void on_btn_login_wbo() {
        _wechatId = "";
        login_loading.setVisibility(View.VISIBLE);


        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.SSOSetting(false);
        sina.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                PlatformDb platDB = platform.getDb();
                // Without a platform profile there is nothing to send, so the flow stops with a
                // toast.
                if (platDB == null) {
                    showToast("获取用户信息失败！");
                    return;
                }


                String name = null;
                String pic = null;
                try {
                    name = URLEncoder.encode(platDB.getUserName(), "UTF-8");
                    pic = URLEncoder.encode(platDB.getUserIcon().replaceFirst("http:", "https:"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String url = "http://portal.example/api/members/exlogin?member_name=wb" + platDB.getUserId() + "&nick_name=" + name + "&avatar_url=" + pic + "&source=wb";
                toAskUrl_three(url);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showToast("登录失败！");
                login_loading.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("登录已取消！");
                login_loading.setVisibility(View.GONE);
            }
        });
        sina.authorize();
    }

    /**
     * Starts WeChat authorization and sends the profile to exlogin with type=weixin; the platform
     * user id is also kept in _wechatId.
     */
    private void on_btn_login_wchat() {
        login_loading.setVisibility(View.VISIBLE);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb platDB = platform.getDb();
                if (platDB == null) {
                    showToast("获取用户信息失败！");
                    return;
                }
                String name = null;
                try {
                    name = URLEncoder.encode(platDB.getUserName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Saved before the request so toAskUrl_three can put it on the saved user bean.
                _wechatId = platDB.getUserId();
                String pic = null;
                try {
                    pic = URLEncoder.encode(platDB.getUserIcon().replaceFirst("http:", "https:"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String url = "https://members.example/api/members/exlogin?site_id=8&type=weixin&platform_id=" + platDB.getUserId() + "&nick_name=" + name + "&avatar_url=" + pic;
                toAskUrl_three(url);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The failure is routed through message 2 to handler, which shows the toast and
                // hides the loading view on the handler's thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            handler.sendEmptyMessage(2);
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("登录已取消！");
                login_loading.setVisibility(View.GONE);
            }
        });
        weChat.authorize();
    }

    /**
     * Starts QQ authorization and sends the profile to exlogin with type=qq; failures go through
     * handler message 2, the same as WeChat.
     */
    private void on_btn_login_qq() {
        _wechatId = "";
        login_loading.setVisibility(View.VISIBLE);
        Platform weChat = ShareSDK.getPlatform(QQ.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb platDB = platform.getDb();
                if (platDB == null) {
                    showToast("获取用户信息失败！");
                    return;
                }
                String name = null;
                String pic = null;
                try {
                    name = URLEncoder.encode(platDB.getUserName(), "UTF-8");
                    // The single-argument URLEncoder.encode encodes with the platform default
                    // charset, not an explicit "UTF-8".
                    pic = URLEncoder.encode(platDB.getUserIcon().replaceFirst("http:", "https:"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.e("qq头像", pic);
                String url = "https://members.example/api/members/exlogin?site_id=8&type=qq&platform_id=" + platDB.getUserId() + "&nick_name=" + name + "&avatar_url=" + pic;
                toAskUrl_three(url);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                new Thread() {
                    @Override
                    public void run() {
                        try {
                            handler.sendEmptyMessage(2);
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showToast("登录已取消！");
                login_loading.setVisibility(View.GONE);
            }
        });
        weChat.authorize();
    }


    /**
     * Null or empty clears the error line; any other text replaces it.
     */
    private void showErrorTips(String message) {
        if (message != null && message.length() > 0) {
            login_error.setText(message);
        } else {
            login_error.setText("");
        }
    }

    /**
     * Seconds left before the code button is enabled again; 0 means no countdown.
     */
    private int _nTimer = 0;
    private Timer _timer = null;
    TimerTask _timeTask = null;


    /**
     * Message 1 is one countdown tick from the timer thread; message 2 reports a failed WeChat or
     * QQ authorization.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {

                    // Each tick takes one second. Example: from 60, the 60th tick brings it to 0,
                    // which stops the timer and restores the button.
                    --_nTimer;

                    if (_nTimer == 0) {
                        stopTimeCountdown();
                        break;
                    }

                    updateCountdownButtonUI();
                }
                break;
                case 2:

                    showToast("登录失败！");
                    login_loading.setVisibility(View.GONE);


                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Sets 60 seconds and disables the button at once.
     */
    private void startTimeCountdown() {
        _nTimer = 60;
        updateCountdownButtonUI();

        _timer = new Timer();
        _timeTask = new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };

        // The first tick comes after 1000 ms and then every 1000 ms; the TimerTask runs on the
        // Timer's own thread, so it only sends a message and leaves the views to handler.
        _timer.schedule(_timeTask, 1000, 1000);
    }

    /**
     * Safe to call when no countdown is running; both null checks skip what was never started.
     */
    private void stopTimeCountdown() {

        if (_timeTask != null) {
            _timeTask.cancel();
            _timeTask = null;
        }

        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }

        // Resetting to 0 makes updateCountdownButtonUI restore the label and enable the button.
        _nTimer = 0;

        updateCountdownButtonUI();
    }

    /**
     * While seconds remain, the button shows the number and cannot be clicked; at 0 it shows
     * "获取验证码" again.
     */
    private void updateCountdownButtonUI() {
        if (_nTimer > 0) {
            login_code_get.setText(String.format("%d", _nTimer));
            login_code_get.setEnabled(false);
        } else {
            login_code_get.setText("获取验证码");
            login_code_get.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int InRequestCode, int resultCode, Intent intent) {
        super.onActivityResult(InRequestCode, resultCode, intent);

        Log.d("LOGINorRegister", "onActivityResult");

        // A 556 result for request 996 counts as a login, so isLogin is set first to keep
        // onDestroy from clearing preferences.
        if (requestCode == InRequestCode && resultCode == 556) {
            isLogin = true;
            finish();
        }
    }

}
