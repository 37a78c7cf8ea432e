/*
 * Drives the screen where the user confirms a phone number with a six-digit SMS code, for binding
 * or for rebinding (changing) a number. Setup happens in initView: it reads the launch intent,
 * fills the phone field, starts the resend countdown right away and registers the PIN and SMS-sent
 * listeners. A full PIN either goes straight to the presenter for a third-party auto-registration,
 * or is packed into an Intent that is returned to the caller or forwarded to ChangePhoneActivity.
 * The presenter's network outcomes come back through the MvpNetResult-annotated methods. Every way
 * of leaving the screen hands back the remaining countdown so the caller receives the time still
 * left on it.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.presenter.BindInputSmsPresenter;
import com.pribevan.xsb.loginregister.presenter.LoginBasePresenter;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.response.MultiAccountResponse;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.xsb.loginregister.utils.KeyBoardUtil;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb.loginregister.utils.LoginUtilsKt;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_core_net.factory.Task;

/**
 * @description 绑定手机号输入界面
 */
public class BindPhoneNumberInputActivity extends GeneralNetProcessorActivity<BindInputSmsPresenter> {

    @BindView(R.id.et_phonenum)
    PhoneEditText et_phonenum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_send_sms)
    CountDownButton mTvSendSms;
    @BindView(R.id.pin_entry_border)
    PinEntryView pinEntryView;
    @BindView(R.id.imgClose)
    ImageView imgClose;

    /**
     * Stores the last complete PIN; it is only set once six digits are entered, and it is read
     * later inside the background task.
     */
    String smsCode;
    String phoneNum;

    /**
     * These four are filled only from the KEY_BIND_BUNDLE bundle and are used only by the
     * third-party auto-register path.
     */
    boolean autoRegister;
    String uid;
    int type;
    String accessToken;
    /**
     * Chooses the rebind title, the tracking code 11 instead of 9, and the change-phone branch
     * after the PIN is entered.
     */
    boolean rebind;

    /**
     * A null bundle leaves every field at its Java default: false, null, 0 and null.
     */
    private void extractParams(Bundle bundle) {
        if (bundle != null) {
            autoRegister = bundle.getBoolean(Constants.KEY_AUTO_REGISTER);
            uid = bundle.getString(Constants.KEY_UID);
            type = bundle.getInt(Constants.KEY_USER_TYPE);
            accessToken = bundle.getString(Constants.KEY_ACCESS_TOKEN);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard when a touch lands outside the focused view, then lets normal
        // dispatch go on, so no touch is consumed.
        KeyBoardUtil.hideKeyboardIfTouchedOutside(getCurrentFocus(), ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Reads the remaining resend countdown and returns it as RESULT_OK, so back still gives
        // the caller a result rather than a cancel.
        long countDownMillis = mTvSendSms.getMillisUntilFinished();
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_COUNTDOWN_MILLIS, countDownMillis);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick(R.id.tv_send_sms)
    public void onClick(View v) {
        // A second guard on top of the debouncing listener that the view binding installs; a fast
        // repeat click is dropped before anything runs.
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.tv_send_sms) {
            // The old PIN is cleared before a new code is requested, so a stale code cannot be
            // submitted together with the new SMS.
            pinEntryView.clearText();
            LoginRegisterDataTracer.trackSmsButtonClick(rebind ? 11 : 9, (CountDownButton) v);
            // Sends the phone number with its spaces removed; the countdown is restarted only
            // later, in the OnSmsSendListener callback.
            presenter.sendSms(et_phonenum.getNoSpaceText(), true, false);
        }
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onMultiAccountFail(String err, int errCode) {
        // Shows a toast rather than an error page, treats the error code as given without first
        // checking connectivity, and shows the server message for errors that are not network
        // errors.
        generalNetError(errCode, err, false, false, true);
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = true)
    public void onMultiAccountSuccess(MultiAccountResponse multiAccountResponse) {
        // Passes the presenter's entry source and the multi-account data on to
        // AccountMergeActivity; this screen stays open.
        Intent intent2MultiAccountActivity = new Intent(this, AccountMergeActivity.class);
        intent2MultiAccountActivity.putExtra(Constants.KEY_FROM, presenter.from);
        intent2MultiAccountActivity.putExtra("data", multiAccountResponse);
        startActivity(intent2MultiAccountActivity);
    }

    @MvpNetResult(netRequestCode = 3, isSuccess = false)
    public void onThirdPartyLoginFail(String err, int errCode) {
        generalNetError(errCode, err, false, false, true);
    }

    @MvpNetResult(netRequestCode = 3, isSuccess = true)
    public void onThirdPartyLoginSuccess(LoginResponse result) {
        // The last argument, 1, is forwarded unchanged to the shared login-success handling.
        LoginUtilsKt.handleLoginSuccess(this, result, 1);
    }

    @Override
    public void initView(BindInputSmsPresenter presenter) {
        // The base class records the page start time, may register a login callback and may attach
        // a loading view, so it must run before anything below.
        super.initView(presenter); // 必须执行super
        // The close button does the same as onBackPressed but ends with finish() instead of the
        // default back handling.
        imgClose.setOnClickListener(v -> {
            long countDownMillis = mTvSendSms.getMillisUntilFinished();
            Intent intent = new Intent();
            intent.putExtra(Constants.KEY_COUNTDOWN_MILLIS, countDownMillis);
            setResult(RESULT_OK, intent);
            finish();
        });
        Intent intent = getIntent();
        presenter.from = intent.getStringExtra(Constants.KEY_FROM);
        rebind = intent.getBooleanExtra(Constants.KEY_REBIND, false);

        extractParams(intent.getBundleExtra(Constants.KEY_BIND_BUNDLE));
        Resources resources = getResources();
        // Picks the rebind title or the bind title depending on the KEY_REBIND extra, which
        // defaults to false.
        tv_title.setText(rebind ? resources.getString(R.string.loginregister_title_rebind_phone) : resources.getString(R.string.loginregister_title_bind_phone));
        if (getIntent() != null) {
            // The number is looked up under four extra keys in turn, and the first non-empty one
            // wins; if all are empty, the field receives whatever the last lookup returned,
            // possibly null.
            phoneNum = getIntent().getStringExtra(Constants.KEY_PHONE_NUM);
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = getIntent().getStringExtra(Constants.KEY_PHONE);
            }
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = getIntent().getStringExtra(Constants.KEY_MOBILE);
            }
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = getIntent().getStringExtra(Constants.KEY_PHONE_NUMBER);
            }
            et_phonenum.setText(phoneNum);
        }
        // The countdown starts as soon as the screen opens, so the resend button begins disabled
        // on the assumption that a code has already been sent.
        mTvSendSms.startCountDown();
        pinEntryView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String pin) {
                // Shorter input is ignored, so nothing is submitted until exactly six digits are
                // present.
                if (pin.length() == 6) {
                    smsCode = pin;
                    LoginRegisterDataTracer.trackSubmitCode(rebind ? 11 : 9);
                    // The auto-register path passes 3, the same number that the netRequestCode = 3
                    // handlers above are annotated with.
                    if (autoRegister) {
                        //第三方登录 自动注册
                        presenter.bindPassportWithPhone(false, et_phonenum.getNoSpaceText(), smsCode, uid, type, accessToken, 3);
                    } else {
                        // The other paths build their result inside a task run on the
                        // application's task executor, with 0 passed as the last argument.
                        CreateTaskFactory.createTask(new Task<Object, Object>() {
                            @Override
                            protected Object doInBackground() {
                                long countDownMillis = mTvSendSms.getMillisUntilFinished();
                                Intent intent = new Intent();
                                intent.putExtra(Constants.KEY_SMS_CODE, smsCode);
                                intent.putExtra(Constants.KEY_PHONE_NUM, et_phonenum.getNoSpaceText());
                                intent.putExtra(Constants.KEY_COUNTDOWN_MILLIS, countDownMillis);
                                intent.putExtra(Constants.KEY_FROM, presenter.from);
                                // Plain binding gives the code, the number, the countdown and the
                                // original bind bundle back to the caller and closes; the code is
                                // not verified here.
                                if (!rebind) {
                                    intent.putExtra("REBIND", false);
                                    intent.putExtra(Constants.KEY_BIND_BUNDLE, getIntent().getBundleExtra(Constants.KEY_BIND_BUNDLE));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    return null;
                                }
                                /**
                                 * 换绑手机号
                                 */
                                boolean fromLaterChangePhone = getIntent().getBooleanExtra(Constants.KEY_LATER_CHANGE_PHONE, false);
                                intent.putExtra(Constants.KEY_LATER_CHANGE_PHONE, fromLaterChangePhone);
                                LoginRegisterDataTracer.trackChangeMobileCodeNext(LoginRegisterDataTracer.FIRST_INPUT_SMS_CODE, fromLaterChangePhone ? 0 : 1);
                                // The deferred change-phone flow checks the code on the server
                                // here, on the main thread as the check shows a progress dialog;
                                // otherwise the next screen receives it unverified.
                                if (fromLaterChangePhone) {
                                    //稍后换绑
                                    runOnUiThread(() -> presenter.checkSMSCode(et_phonenum.getNoSpaceText(), smsCode, 2)); //走正式验证逻辑
                                } else {
                                    // The Intent already holds the code, the number, the countdown
                                    // and the source; this branch only changes its target and
                                    // marks it as a rebind.
                                    intent.setClass(BindPhoneNumberInputActivity.this, ChangePhoneActivity.class);
                                    intent.putExtra(Constants.KEY_REBIND, true);
                                    //从个人中心输入新手机号
                                    startActivity(intent);
                                    finish();
                                }
                                return null;
                            }
                        }, LoginRegisterApplication.getInstance().getTaskExecutor(), 0);
                    }
                }
            }
        });
        presenter.setOnSmsSendListener(new LoginBasePresenter.OnSmsSendListener() {
            @Override
            public void onSmsSend(String phone, boolean voice) {
                // The countdown is restarted on every successful send, including the first resend
                // after the one started at open.
                mTvSendSms.startCountDown();
                tv_title.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            // After one second, the keyboard is requested for the PIN view's last
                            // child view, which is assumed to be the input that takes the typed
                            // digits.
                            imm.showSoftInput(pinEntryView.getChildAt(pinEntryView.getChildCount() - 1), 0);
                        }
                    }
                }, 1000L);
            }
        });
    }
}
