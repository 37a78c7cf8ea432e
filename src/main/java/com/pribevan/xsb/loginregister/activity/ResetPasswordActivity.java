/*
 * Runs the first forgot-password step, where the user enters a phone number and requests an SMS
 * code. The send button is enabled only while the field has text, and a click passes the number to
 * the presenter's sendCaptOrRegister. When the presenter reports the send, the countdown starts
 * and, depending on isReset, the user is taken either to the SMS-code screen with request code 100
 * or to registration. Coming back from the SMS-code screen with RESULT_OK restarts the countdown
 * with the time that screen had left.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.presenter.LoginBasePresenter;
import com.pribevan.xsb.loginregister.presenter.ResetPasswordPresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.xsb.loginregister.utils.KeyBoardUtil;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

/**
 * description：输入手机号码
 */
public class ResetPasswordActivity extends GeneralNetProcessorActivity<ResetPasswordPresenter> {
    /**
     * Filled in by ResetPasswordActivity_ViewBinding.
     */
    @BindView(R2.id.et_phonenum)
    PhoneEditText et_phonenum;
    @BindView(R2.id.tv_send_sms)
    CountDownButton   mTvSendSms;

    /**
     * Created on the first send and then reused, so extras put in for earlier jumps remain in it.
     */
    private Bundle bundle;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard when a touch lands outside the focused view, then dispatches
        // normally.
        KeyBoardUtil.hideKeyboardIfTouchedOutside(getCurrentFocus(), ev, this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when jumping to the SMS-code screen. Other request codes,
        // or a result other than RESULT_OK, leave the button unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if(data != null){
                // Falls back to 60000 ms (1000 * 60) when the extra is missing, and ticks every
                // 1000 ms. For example, a returned 42000 gives 42 ticks of one second.
                long millis = data.getLongExtra(Constants.KEY_COUNTDOWN_MILLIS, 1000 * 60);
                mTvSendSms.startCountDown(millis, 1000L);
            }
        }
    }

    @OnClick({R2.id.tv_send_sms})
    void onViewClick(View view) {
        // Ignores a click that ClickTracker judges too soon after the previous one.
        if (ClickTracker.isFastClick()) return;
        if (view.getId() == R.id.tv_send_sms) {
            LoginRegisterDataTracer.trackSmsButtonClick(6, (CountDownButton) view);
            // Nothing navigates here; the jump happens only when the presenter calls
            // OnSmsSendListener.
            presenter.sendCaptOrRegister(et_phonenum.getNoSpaceText());
        }
    }

    @Override
    public void initView(ResetPasswordPresenter presenter) {
        super.initView(presenter);

        LoginRegisterDataTracer.trackResetPasswordPageView();
        if (getIntent() != null) {
            // Prefills the number passed in by the previous screen and moves the cursor to its
            // end.
            et_phonenum.setText(getIntent().getStringExtra(Constants.KEY_INPUT_PHONE));
            String mPhone = et_phonenum.getText().toString();
            if (!TextUtils.isEmpty(mPhone)) {
                et_phonenum.setSelection(mPhone.length());
            }
            // The button starts enabled only if the prefilled text has at least one character.
            mTvSendSms.setEnableCountDown(mPhone.length() >= 1);
        }
        et_phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Any text enables the countdown button and sets the
                // delayed-disable flag to false, while an empty field disables the button and sets
                // that flag to true.
                mTvSendSms.setEnableCountDown(s.length() >= 1);
                mTvSendSms.setDelayDisenable(s.length() == 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        presenter.setOnSmsSendListener(new LoginBasePresenter.OnSmsSendListener() {
            @Override
            public void onSmsSend(String phone,boolean isReset) {
                // This screen starts its own countdown too, and later replaces it with the SMS
                // screen's remaining time in onActivityResult.
                mTvSendSms.startCountDown();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // On the reset path the SMS-code screen opens with request code 100, so its result
                // returns here. Otherwise registration opens without any result expected.
                if (isReset) {
                    bundle.putString(Constants.KEY_PHONE_NUMBER, phone);
                    JumpUtils.activityJump(ResetPasswordActivity.this, R.string.loginregister_login_reset_input_sms_path, bundle, 100);
                } else {
                    bundle.putString(Constants.KEY_REGISTER_PHONE, phone);
                    JumpUtils.activityJump(ResetPasswordActivity.this, R.string.loginregister_login_register_path, bundle);
                }
            }
        });
    }
}
