/*
 * Runs the forgot-password step where the user types the six-digit SMS code sent to the phone
 * number handed over by the previous screen. initView reads that number, starts the resend
 * countdown at once, and passes a full six-character entry to the presenter's confirmSms. The
 * resend button calls sendSms, but the countdown restarts only when the presenter reports the send
 * through its listener. Both exits, the back key and the close icon, return RESULT_OK carrying the
 * countdown's remaining milliseconds, so the caller can resume the same timer.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.presenter.LoginBasePresenter;
import com.pribevan.xsb.loginregister.presenter.ResetInputSmsPresenter;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.xsb.loginregister.utils.KeyBoardUtil;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb.loginregister.widget.PinEntryView;

/**
 * description：输入短信验证码（忘记密码）
 */
public class ResetInputSmsActivity extends GeneralNetProcessorActivity<ResetInputSmsPresenter> {
    /**
     * These fields are filled in by ResetInputSmsActivity_ViewBinding, which throws if any id is
     * missing or has the wrong view type.
     */
    @BindView(R2.id.et_phonenum)
    PhoneEditText et_phonenum;
    @BindView(R2.id.tv_title)
    TextView      tv_title;
    @BindView(R2.id.tv_send_sms)
    CountDownButton            mTvSendSms;
    @BindView(R2.id.pin_entry_border)
    PinEntryView pinEntryView;
    @BindView(R2.id.imgClose)
    ImageView    imgClose;

    /**
     * Taken from the launching intent; confirmSms receives this value, not the text currently
     * shown in et_phonenum.
     */
    private String phoneNum;
    private String smsCode;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard when a touch lands outside the focused view, then dispatches
        // normally so the touch still reaches its target.
        KeyBoardUtil.hideKeyboardIfTouchedOutside(getCurrentFocus(), ev, this);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onBackPressed() {
        // The remaining countdown goes back under KEY_COUNTDOWN_MILLIS; ResetPasswordActivity
        // reads it in onActivityResult to restart its own button with the same time left.
        long millis = mTvSendSms.getMillisUntilFinished();
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_COUNTDOWN_MILLIS, millis);
        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers the result to the caller.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick({R2.id.tv_send_sms})
    void onViewClick(View view) {
        // Ignores a click that ClickTracker judges too soon after the previous one.
        if (ClickTracker.isFastClick()) return;
        if (view.getId() == R.id.tv_send_sms) {
            LoginRegisterDataTracer.trackSmsButtonClick(7, (CountDownButton) view);
            // Clears any digits typed for the earlier code before a new one is requested.
            pinEntryView.clearText();
            // The countdown is not restarted here; that waits for the presenter to call
            // OnSmsSendListener.
            presenter.sendSms(et_phonenum.getNoSpaceText(),true,false);
        }
    }

    @Override
    public void initView(ResetInputSmsPresenter presenter) {
        super.initView(presenter);
        // Does the same as onBackPressed: it returns the remaining countdown with RESULT_OK, then
        // finishes.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long millis = mTvSendSms.getMillisUntilFinished();
                Intent intent = new Intent();
                intent.putExtra(Constants.KEY_COUNTDOWN_MILLIS,millis);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        tv_title.setText(getResources().getString(R.string.loginregister_title_reset_pwd));
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra(Constants.KEY_PHONE_NUMBER);
            et_phonenum.setText(phoneNum);
        }
        // Starts counting at once because ResetPasswordActivity opens this screen only from its
        // own send callback.
        mTvSendSms.startCountDown();
        pinEntryView.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String str) {
                // Entries of any length other than six are ignored, so nothing is submitted until
                // the code is complete.
                if (str.length() == 6) {
                    smsCode = str;
                    LoginRegisterDataTracer.trackSubmitCode(7);
                    presenter.confirmSms(phoneNum,smsCode);
                }
            }
        });
        presenter.setOnSmsSendListener(new LoginBasePresenter.OnSmsSendListener() {
            @Override
            public void onSmsSend(String phone,boolean isReset) {
                // A resend restarts the countdown only after the presenter fires this callback.
                mTvSendSms.startCountDown();
            }
        });
    }
}
