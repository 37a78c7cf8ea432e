/*
 * Runs a one-tap phone-number login through UnvsManager. When the activity opens, an agreement
 * dialog can lead to register(). register() makes sure READ_PHONE_STATE is granted, creates the
 * manager and registers it with an id taken from an application tag. A successful onRegisted
 * starts a preload, and an accepted onPreloaded sets isOnPreloaded. Once that flag is set, a press
 * on the login button configures the SDK's auth dialog and calls loginAuth. The token then arrives
 * in onGetToken, which posts the oneKeyLogin request, and the @MvpNetResult handlers close the
 * screen or show the error. The flags onRegisted, isOnPreloaded and onCheckedChanged are shared
 * across these callbacks and decide which step a button press resumes from.
 */
package com.pribevan.xsb.loginregister.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selvalio.unvs.sdk.UnvsManager;
import cn.selvalio.unvs.sdk.bean.NetworkInfo;
import cn.selvalio.unvs.sdk.bean.PreloadResultBean;
import cn.selvalio.unvs.sdk.bean.TokenBean;
import cn.selvalio.unvs.sdk.listener.UnvsBackPressListener;
import cn.selvalio.unvs.sdk.listener.UnvsCheckBoxListener;
import cn.selvalio.unvs.sdk.listener.UnvsLoginClickListener;
import cn.selvalio.unvs.sdk.listener.UnvsPreloadListener;
import cn.selvalio.unvs.sdk.listener.UnvsPrivacyCheckedChangeListener;
import cn.selvalio.unvs.sdk.listener.UnvsRegisterListener;
import cn.selvalio.unvs.sdk.listener.UnvsTokenListener;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.activity.oneClickLogin.DefaultTheme;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.presenter.LoginBasePresenter;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.xsb.loginregister.utils.DialogUtil;
import com.pribevan.xsb.loginregister.utils.LoginUtilsKt;
import com.pribevan.xsb.loginregister.utils.PermissionUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

import org.json.JSONObject;

/**
 * The activity itself is passed as the listener to register, preloadAuthorization and loginAuth,
 * so every SDK result comes back through the overridden callbacks below.
 */
public class LoginOneClickLoginActivity extends BaseActivity<LoginBasePresenter> implements UnvsRegisterListener, UnvsPreloadListener, UnvsTokenListener {
    /**
     * Assigned by LoginOneClickLoginActivity_ViewBinding from R.id.rtv_login; onPreloaded passes
     * it back into onClick to resume a press that had to wait for a preload.
     */
    @BindView(12873)
    View rtv_login;
    /**
     * Request code for a preload started by a button press; onPreloaded reopens the flow only for
     * this code, unlike the 1000 used after registration.
     */
    public static final int LOGIN_BTN_preloadAuthorization = 1001;
    /**
     * Request code for the phone-state permission prompt in register(), matched again in
     * onRequestPermissionsResult.
     */
    public static final int LOGIN_READ_PHONE_STATE = 9101;
    /**
     * Registration id copied from the application tag in initView; while it is null or empty,
     * register() shows a toast and stops.
     */
    public String one_click_login_ucloud_android;
    /**
     * Holds the success flag from the last onRegisted, so a later press either preloads directly
     * or registers again.
     */
    boolean onRegisted;
    /**
     * Latest privacy-checkbox state reported by the SDK; it starts false, so the checkbox listener
     * warns until the SDK reports a change.
     */
    boolean onCheckedChanged;
    /**
     * Set only by an accepted onPreloaded; it chooses between opening the auth dialog and
     * preloading or registering first.
     */
    boolean isOnPreloaded = false;
    /**
     * Only register() assigns this, so every use below depends on register() having passed its
     * permission and id checks.
     */
    private UnvsManager unvs;
    private NetworkInfo network;
    /**
     * onClick inflates it once and reuses it, while showAuthPage replaces it with a fresh
     * inflation on each call.
     */
    private View contentView;


    /**
     * Follows the same three-way choice as the login-button branch of onClick: open the auth
     * dialog if preloaded, else preload if registered, else register. Here the dialog content
     * comes from loginregister_third_item.
     */
    private void showAuthPage() {
        if (isOnPreloaded) {
            contentView = LayoutInflater.from(this).inflate(R.layout.loginregister_third_item, null);
            final View closeView = contentView.findViewById(R.id.img_CloseDialog);
            // The touch handler is installed when the view attaches, because the SDK's container
            // only becomes the view's parent at that point; the handler turns taps on the close
            // image into finishing the activity.
            contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                int x = (int) motionEvent.getX();
                                int y = (int) motionEvent.getY();
                                // Consuming ACTION_DOWN inside the close area makes the parent
                                // keep receiving the gesture, so the matching ACTION_UP reaches
                                // this listener.
                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    Rect rect = new Rect();
                                    closeView.getDrawingRect(rect);
                                    if (rect.contains(x, y) && view.getContext() instanceof Activity) {
                                        return true;
                                    }
                                }

                                // Every ACTION_UP is consumed, but the activity finishes only when
                                // the release lands inside the close image's rectangle.
                                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                    Rect rect = new Rect();
                                    closeView.getDrawingRect(rect);
                                    if (rect.contains(x, y) && view.getContext() instanceof Activity) {
                                        ((Activity) view.getContext()).finish();
                                    }
                                    return true;
                                }
                                return false;


                            }
                        });

                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {

                }
            });

            // The theme is built and handed to setAuthThemeConfigure before loginAuth, so the
            // dialog opened by loginAuth uses this content view, the back-button setting and these
            // listeners.
            unvs.setAuthThemeConfigure(DefaultTheme.createSmallDialogTheme(this).setAuthContentView(contentView)
                    .setEnableDialogBackButton(true)
                    .setPrivacyCheckedChangeListener(new UnvsPrivacyCheckedChangeListener() {
                        @Override
                        public void a(boolean checkedChanged) {
                            // Keeps the newest checkbox state for the checkbox listener, which
                            // shows its toast while this is false.
                            onCheckedChanged = checkedChanged;
                            LogUtils.logCallback("-------onCheckedChanged->" + checkedChanged);
                        }
                    }).setLogBtnClickListener(new UnvsLoginClickListener() {
                        @Override
                        public void onLoginClickComplete(Context context) {
                            LogUtils.logCallback("-------onLoginClickComplete------->");
                            // Closes the SDK auth page as soon as the login click completes; the
                            // token itself is delivered separately to onGetToken.
                            unvs.quitLoginAuth();
                        }

                        @Override
                        public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                            // The JSON overload delegates to the context-only overload and then
                            // logs the payload.
                            onLoginClickComplete(context);
                            LogUtils.logCallback("-------onLoginClickComplete---jsonObject---->" + jsonObject);
                        }

                        @Override
                        public void onLoginClickStart(Context context) {
                            LogUtils.logCallback("-------onLoginClickStart");

                        }

                        @Override
                        public void onLoginClickStart(Context context, JSONObject jsonObject) {
                            onLoginClickStart(context);
                            LogUtils.logCallback("-------onLoginClickStart---jsonObject---->" + jsonObject);
                        }
                    }).setBackPressedListener(new UnvsBackPressListener() {
                        @Override
                        public void onBackPressed() {
                            LogUtils.logCallback("-------onBackPressed");
                        }
                    }).setCheckBoxListener(new UnvsCheckBoxListener() {
                        @Override
                        public void onLoginClick(Context context) {
                            LogUtils.logCallback("-------onLoginClick");
                        }

                        @Override
                        public void onLoginClick(Context context, JSONObject jsonObject) {
                            // An unchecked privacy box only shows a toast; the call then falls
                            // through to the one-argument overload, which just logs.
                            if (!onCheckedChanged) {
                                ToastUtils.showToast(LoginOneClickLoginActivity.this, "请先同意服务条款");
                            }
                            LogUtils.logCallback("-------onLoginClick---jsonObject---->" + jsonObject);
                            onLoginClick(context);
                        }
                    }).build());
            // The progress dialog is later closed by onGetToken on an empty token, by
            // onGetTokenFailed, by either login result handler, or by onResume.
            showProgressDialog("正在登录...");
            unvs.loginAuth(this);
        } else {
            // A registered manager only needs a preload; the button request code makes onPreloaded
            // call onClick again, so the dialog opens without a second tap.
            if (onRegisted) {
                unvs.preloadAuthorization(this, LOGIN_BTN_preloadAuthorization);
            } else {
                // After register() succeeds, the preload uses code 1000, so the user has to press
                // again once it completes.
                register();
            }
        }
    }


    @OnClick({13723, 12873})
    public void onClick(View view) {
        // Rapid repeated presses are dropped before any branch runs, including the re-entry made
        // from onPreloaded.
        if (ClickTracker.isFastClick()) return;
        int id = view.getId();
        // The alternative-login text opens LoginMainActivity and closes this screen.
        if (id == R.id.tv_loginOther) {
            startActivity(new Intent(this, LoginMainActivity.class));
            finish();
        } else if (id == R.id.rtv_login) {
            if (isOnPreloaded) {
                // The dialog content is inflated only on the first press after preloading and is
                // reused on later presses.
                if (null == contentView) {
                    contentView = LayoutInflater.from(this).inflate(R.layout.unvs_dialog_content, null);
                }
                final View closeView = contentView.findViewById(R.id.img_CloseDialog);
                contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    int x = (int) motionEvent.getX();
                                    int y = (int) motionEvent.getY();
                                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                        Rect rect = new Rect();
                                        closeView.getDrawingRect(rect);
                                        ((ViewGroup) view).offsetDescendantRectToMyCoords(closeView, rect);
                                        if (rect.contains(x, y) && view.getContext() instanceof Activity) {
                                            return true;
                                        }
                                    }

                                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                        Rect rect = new Rect();
                                        closeView.getDrawingRect(rect);
                                        ((ViewGroup) view).offsetDescendantRectToMyCoords(closeView, rect);
                                        if (rect.contains(x, y) && view.getContext() instanceof Activity) {
                                            ((Activity) view.getContext()).finish();
                                        }
                                        return true;
                                    }
                                    return false;


                                }
                            });

                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {

                    }
                });


                // Configures the same listeners and theme chain as showAuthPage, but with the
                // reused unvs_dialog_content view.
                unvs.setAuthThemeConfigure(DefaultTheme.createSmallDialogTheme(this).setAuthContentView(contentView)
                        .setEnableDialogBackButton(true)
                        .setPrivacyCheckedChangeListener(new UnvsPrivacyCheckedChangeListener() {
                            @Override
                            public void a(boolean checkedChanged) {
                                onCheckedChanged = checkedChanged;
                                LogUtils.logCallback("-------onCheckedChanged->" + checkedChanged);
                            }
                        }).setLogBtnClickListener(new UnvsLoginClickListener() {
                            @Override
                            public void onLoginClickComplete(Context context) {
                                LogUtils.logCallback("-------onLoginClickComplete------->");
                                unvs.quitLoginAuth();
                            }

                            @Override
                            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                                onLoginClickComplete(context);
                                LogUtils.logCallback("-------onLoginClickComplete---jsonObject---->" + jsonObject);
                            }

                            @Override
                            public void onLoginClickStart(Context context) {
                                LogUtils.logCallback("-------onLoginClickStart");

                            }

                            @Override
                            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                                onLoginClickStart(context);
                                LogUtils.logCallback("-------onLoginClickStart---jsonObject---->" + jsonObject);
                            }
                        }).setBackPressedListener(new UnvsBackPressListener() {
                            @Override
                            public void onBackPressed() {
                                LogUtils.logCallback("-------onBackPressed");
                            }
                        }).setCheckBoxListener(new UnvsCheckBoxListener() {
                            @Override
                            public void onLoginClick(Context context) {
                                LogUtils.logCallback("-------onLoginClick");
                            }

                            @Override
                            public void onLoginClick(Context context, JSONObject jsonObject) {
                                if (!onCheckedChanged) {
                                    ToastUtils.showToast(LoginOneClickLoginActivity.this, "请先同意服务条款");
                                }
                                LogUtils.logCallback("-------onLoginClick---jsonObject---->" + jsonObject);
                                onLoginClick(context);
                            }
                        }).build());
                // Shown before loginAuth so the wait for the token is visible; the same points
                // listed for showAuthPage dismiss it.
                showProgressDialog("正在登录...");
                unvs.loginAuth(this);
            } else {
                if (onRegisted) {
                    unvs.preloadAuthorization(this, LOGIN_BTN_preloadAuthorization);
                } else {
                    register();
                }
            }
        }
    }

    @Override
    public void initView(LoginBasePresenter presenter) {
        // Only a String tag is accepted; any other type leaves the field null, which makes
        // register() stop with a toast.
        Object one_click_login_ucloud_android = XSBCoreApplication.getInstance().getTag(R.id.one_click_login_ucloud_android, false);
        if (one_click_login_ucloud_android instanceof String) {
            this.one_click_login_ucloud_android = (String) one_click_login_ucloud_android;
        }
        // The extra defaults to 0, which shows the agreement dialog; agreeing calls register().
        // With any other value nothing starts until the login button is pressed, and that press
        // then takes the register() path.
        int showDialog = getIntent().getIntExtra("showDialog", 0);
        if (showDialog == 0) {
            com.pribevan.xsb.loginregister.utils.DialogUtil.buildAgreementDialog(this, false, null, null, false, new com.pribevan.xsb.loginregister.utils.DialogUtil.ShowAgreementDialogClickListener() {
                @Override
                public void onAgreementClick(boolean click) {
                    if (click) {
                        register();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog left over from an earlier step whenever the activity comes
        // back to the foreground.
        disMissProgress();
    }

    @Override
    public void onPreloadFailed(int requestCode, Exception e) {
        // A null exception produces no feedback; otherwise its message goes through showToast,
        // which drops empty text.
        if (e != null) {
            showToast(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPreloaded(int requestCode, PreloadResultBean resultBean) {
        LogUtils.logCallback("----onPreloaded----->" + resultBean.getResultCode() + "-->" + resultBean.getDesc() + "---->" + resultBean.getSecurityPhone());
        // The preload counts as accepted only when the result code is "103000" or "0"; any other
        // code shows the description, or a fallback text when the description is empty.
        if (TextUtils.equals("103000", resultBean.getResultCode()) || TextUtils.equals("0", resultBean.getResultCode())) {
            isOnPreloaded = true;
            // Only preloads started by a button press (1001) resume the click; the 1000 preload
            // from onRegisted just marks the manager ready.
            if (requestCode == LOGIN_BTN_preloadAuthorization) {
                onClick(rtv_login);
            }

        } else {
            String msg = resultBean.getDesc();
            if (TextUtils.isEmpty(msg)) {
                msg = "初始化失败，请重试";
            }
            showToast(msg);
            LogUtils.logCallback("----onPreloaded----->" + resultBean.getDesc());
        }

    }

    @Override
    public void onRegisted(boolean success, Exception e) {
        // Stored before branching, so a failed registration leaves later presses on the register()
        // path.
        this.onRegisted = success;
        LogUtils.logCallback("----onRegisted----->" + success + "--->" + (null == e ? "" : e.getMessage()));
        if (success) {
            // Uses 1000 rather than LOGIN_BTN_preloadAuthorization, so this automatic preload
            // never opens the auth dialog by itself.
            unvs.preloadAuthorization(this, 1000);
        } else {
            String msg = "初始化失败，请重试";
            showToast(msg);
        }
        if (null != e) {
            e.printStackTrace();
        }
    }

    //网络请求
    @Override
    public void onGetToken(int requestCode, TokenBean tokenBean) {
        // The request carries the SDK token plus a fixed platform marker "android".
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.ucloud_token = tokenBean.getToken();
        loginRequest.phone_type = "android";
        // only whether a token arrived is logged, never the token itself
        LogUtils.logCallback("---------onGetToken----->" + !TextUtils.isEmpty(loginRequest.ucloud_token));
        // An empty token ends the attempt quietly: the progress dialog closes and no request is
        // sent.
        if (TextUtils.isEmpty(loginRequest.ucloud_token)) {
            disMissProgress();
            return;
        }
        showProgressDialog("正在登录...");
        // Submits the oneKeyLogin call with this activity; success and failure are received by the
        // two @MvpNetResult methods below.
        CreateTaskFactory.createTask(this, LoginRegisterApplication.getLoginApi().oneKeyLogin(loginRequest), 0);

    }

    @Override
    public void onGetTokenFailed(int requestCode, Exception e) {
        // The progress dialog closes first; the exception, if any, is printed and its message
        // shown, and showToast drops an empty message.
        disMissProgress();
        LogUtils.logCallback("---------LoginOneClickLoginActivity---onGetTokenFailed------>" + requestCode);
        if (null != e) {
            e.printStackTrace();
        }
        if (null != e) {
            showToast(e.getMessage());
        }

    }


    /**
     * Success handler: passes the response to handleLoginSuccess, reports RESULT_OK to the caller,
     * closes the SDK auth page and finishes.
     */
    @MvpNetResult
    public void onLoginSuccess(LoginResponse loginResponse) {
        disMissProgress();
        LoginUtilsKt.handleLoginSuccess(this, loginResponse, 1);
        setResult(RESULT_OK);
        unvs.quitLoginAuth();
        finish();
    }

    /**
     * Failure handler (isSuccess = false): shows the server message and closes the progress
     * dialog, leaving the screen open for another try.
     */
    @MvpNetResult(isSuccess = false)
    public void onLoginFail(String msg, int code) {
        showToast(msg);
        disMissProgress();
    }

    /**
     * Null or empty messages are ignored, so callers can pass getMessage() without checking it
     * first.
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;

        ToastUtils.showTopToast(this, msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request code is handled; other codes only reach the superclass.
        switch (requestCode) {
            case LOGIN_READ_PHONE_STATE://是否有 获取手机状态权限
                boolean isCameraPermission = false;
                int length = permissions.length;
                // Walks the parallel permissions and grantResults arrays and stops at the first
                // granted READ_PHONE_STATE. Empty arrays, as after a dismissed prompt, leave the
                // flag false.
                for (int i = 0; i < length; i++) {
                    if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isCameraPermission = true;//手机状态权限授权成功
                        break;
                    }
                }

                // The live hasPermission check must also agree before register() runs again, so
                // the re-entry skips the request branch.
                if (isCameraPermission && PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    register();
                }
                break;
        }
    }

    public void register() {

        // Without the permission, only a request is made; the flow resumes in
        // onRequestPermissionsResult once it is granted.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.requestPermissions(this, getString(R.string.permissions_readPhoneState_explain), new String[]{Manifest.permission.READ_PHONE_STATE}, LOGIN_READ_PHONE_STATE);
        } else {
            // A missing id stops here, before any manager is created or registered.
            if (TextUtils.isEmpty(one_click_login_ucloud_android)) {
                ToastUtils.showTopToast(this, "未获取到相关数据");
                return;
            }
            LogUtils.logCallback("--------register---unvsId------>" + one_click_login_ucloud_android);
            // Each call that gets this far creates a new manager, replacing any previous one held
            // in unvs.
            unvs = UnvsManager.create(this);
            network = unvs.getNetworkInfo();

            // The outcome arrives asynchronously in onRegisted, which starts the preload.
            unvs.register(one_click_login_ucloud_android, this);


        }


    }
}
