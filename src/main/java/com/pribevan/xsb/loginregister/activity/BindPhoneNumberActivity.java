package com.pribevan.xsb.loginregister.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityBindPhoneNumberBinding;
import com.pribevan.xsb.loginregister.utils.LoginInterface;
import com.pribevan.xsb.loginregister.utils.LoginUtilsKt;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbSMSCallback;

/**
 * First step of binding (or changing) the account's phone number: the user types the new number,
 * an SMS code is sent to it, and {@link BindPhoneNumberInputActivity} takes the code. The extras
 * this screen was started with (third-party uid, auth type, token, login type, title) go on to
 * the code screen as its bind bundle.
 */
public class BindPhoneNumberActivity extends BaseVBActivity<LoginregisterActivityBindPhoneNumberBinding> implements LoginInterface {
    private static final int REQUEST_INPUT_SMS = 11;
    private long countDownMillis;

    /**
     * Opens the screen from {@code from}; {@code bundle} may carry "title", the current
     * {@link Constants#PHONE_NUMBER} (when changing the number) and the third-party account.
     */
    public static void routeToThisActivity(Context context, Class<?> from, Bundle bundle) {
        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (from != null) {
            intent.putExtra(Constants.KEY_FROM_CLASS, from.getCanonicalName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView(LoginregisterActivityBindPhoneNumberBinding binding) {
        Bundle extras = getIntent().getExtras();
        String title = extras == null ? null : extras.getString("title");
        String currentPhone = extras == null ? null : extras.getString(Constants.PHONE_NUMBER);
        boolean rebind = !TextUtils.isEmpty(currentPhone);
        binding.tvTitle.setText(!TextUtils.isEmpty(title) ? title
                : getString(rebind ? R.string.loginregister_title_rebind_phone : R.string.loginregister_title_bind_phone));
        binding.currentPhone.setVisibility(rebind ? View.VISIBLE : View.GONE);
        binding.currentPhone.setText(rebind ? "当前手机号：" + currentPhone : "");
        binding.tvSendSms.setOnClickListener(v -> sendSms(binding, rebind));
    }

    private void sendSms(LoginregisterActivityBindPhoneNumberBinding binding, boolean rebind) {
        final String phone = binding.etPhonenum.getNoSpaceText();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        if (binding.tvSendSms.isCounting()) {
            toInputSms(phone, rebind);
            return;
        }
        ZbPassport.sendCaptcha(phone, null, new ZbSMSCallback() {
            @Override
            public void onSendSuccess(boolean sent) {
                if (isFinishing()) return;
                binding.tvSendSms.startCountDown();
                toInputSms(phone, rebind);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(BindPhoneNumberActivity.this, errorMsg);
            }
        });
    }

    private void toInputSms(String phone, boolean rebind) {
        Intent intent = new Intent(this, BindPhoneNumberInputActivity.class);
        Bundle extras = getIntent().getExtras();
        intent.putExtra(Constants.KEY_BIND_BUNDLE, extras == null ? new Bundle() : extras);
        intent.putExtra(Constants.KEY_PHONE_NUM, phone);
        intent.putExtra(Constants.KEY_REBIND, rebind);
        intent.putExtra(Constants.KEY_FROM, getIntent().getStringExtra(Constants.KEY_FROM_CLASS));
        long millis = mViewBinding.tvSendSms.getMillisUntilFinished();
        intent.putExtra(Constants.KEY_COUNTDOWN_MILLIS, millis > 0 ? millis : countDownMillis);
        startActivityForResult(intent, REQUEST_INPUT_SMS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INPUT_SMS && data != null) {
            countDownMillis = data.getLongExtra(Constants.KEY_COUNTDOWN_MILLIS, 0);
            String smsCode = data.getStringExtra(Constants.KEY_SMS_CODE);
            if (resultCode == RESULT_OK && !TextUtils.isEmpty(smsCode)) {
                bind(data.getStringExtra(Constants.KEY_PHONE_NUM), smsCode, data.getBundleExtra(Constants.KEY_BIND_BUNDLE));
            }
        }
    }

    /**
     * The code screen hands back the number and its code: a third-party account (uid in the bind
     * bundle) is registered with the number and signed in; otherwise the number is bound to the
     * signed-in account (ChangePhoneActivity does that with the passport token).
     */
    private void bind(String phone, String smsCode, Bundle bindBundle) {
        String uid = bindBundle == null ? null : bindBundle.getString(Constants.KEY_UID);
        if (!TextUtils.isEmpty(uid)) {
            LoginUtilsKt.bindPassportWithPhone(this, bindBundle.getInt(Constants.KEY_LOGIN_TYPE, LoginUtilsKt.NORMAL_LOGIN_TYPE),
                    phone, smsCode, uid, bindBundle.getInt(Constants.KEY_AUTH_TYPE), bindBundle.getString(Constants.KEY_ACCESS_TOKEN));
        } else {
            Intent intent = new Intent(this, ChangePhoneActivity.class);
            intent.putExtra(Constants.KEY_PHONE_NUM, phone);
            intent.putExtra(Constants.KEY_SMS_CODE, smsCode);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void generalNetError(int errCode, String msg, boolean page, boolean passport, boolean handleAllError) {
        ToastUtils.showToast(this, msg);
    }
}
