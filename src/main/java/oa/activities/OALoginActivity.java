/*
 * Shows the OA login form. The login button passes the name and password to the presenter's
 * OALogin, and the result arrives in one of the two @MvpNetResult methods: failures go to
 * generalNetError and successes go to handleLoginSuccess. The input helper is created in initView
 * and released in onDestroy. The back key and the title bar's left button both report
 * RESULT_CANCELED. A local broadcast callback can restart this screen with flags copied from the
 * broadcast.
 */
package oa.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.R2;
import com.pribevan.xsb.loginregister.activity.GeneralNetProcessorActivity;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.utils.DialogUtil;
import com.pribevan.xsb.loginregister.utils.KeyBoardUtil;
import com.pribevan.xsb.loginregister.utils.LocalBroadcastHelper;
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter;
import com.pribevan.xsb.loginregister.utils.LoginUtilsKt;
import com.pribevan.xsb.loginregister.utils.MultiInputHelper;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

import oa.presenter.OALoginPresenter;

/**
 * @Description: oa登录
 */
public class OALoginActivity extends GeneralNetProcessorActivity<OALoginPresenter> {
    /**
     * Created in initView and tied to btn_login and both fields; onDestroy dereferences it, so
     * initView must have run first.
     */
    private MultiInputHelper mInputHelper;
    @BindView(R2.id.et_pwd)
    EasyEditText et_pwd;
    @BindView(R2.id.et_name)
    PhoneEditText et_name;
    @BindView(R2.id.btn_login)
    View btn_login;

    @Override
    protected LocalBroadcastHelper.ReceiveCallback createCallBack() {
        return new LocalBroadcastHelper.ReceiveCallback() {//登录Activity
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent toIntent = new Intent(OALoginActivity.this, OALoginActivity.class);
                boolean isHide = false;
                boolean isANewProcess = false;
                int type = 2;
                // When the broadcast carries a "data" bundle, its hide, new-process and login-type
                // values are copied into the new intent; without one the defaults false, false and
                // 2 are used.
                if (intent != null && intent.getBundleExtra("data") != null) {
                    Bundle bundle = intent.getBundleExtra("data");
                    isHide = bundle.getBoolean(Constants.EXTRA_IS_HIDE);
                    isANewProcess = bundle.getBoolean(Constants.EXTRA_IS_NEW_PROCESS);
                    // A bundle that lacks the login type still yields 2, matching the no-bundle
                    // default.
                    type = bundle.getInt(Constants.EXTRA_LOGIN_TYPE, 2);
                }
                toIntent.putExtra(Constants.EXTRA_IS_HIDE, isHide);
                toIntent.putExtra(Constants.EXTRA_IS_NEW_PROCESS, isANewProcess);
                toIntent.putExtra(Constants.EXTRA_LOGIN_TYPE, type);

                startActivity(toIntent);
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard is hidden when the touch falls outside the focused input, and the event is
        // then dispatched normally so it still reaches its target view.
        KeyBoardUtil.hideKeyboardIfTouchedOutside(getCurrentFocus(), event, this);
        return super.dispatchTouchEvent(event);
    }

    @OnClick({R2.id.tv_forget_pwd})
    void forget_pwd() {//忘记密码
        JumpUtils.activityJump(this,getString(R.string.loginregister_forget_password));
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before finishing, as the title bar's left button also
        // does.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick({R2.id.btn_login})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {//登录
            // The name is sent with its spaces removed and the password with surrounding
            // whitespace trimmed.
            presenter.OALogin(et_name.getNoSpaceText(), et_pwd.getText().toString().trim());//oa登录
        }
    }

    @Override
    protected void onDestroy() {
        mInputHelper.removeViews();
        KeyBoardUtil.hideKeyboardForActivity(this);
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.onNewIntent(intent);
    }

    @MvpNetResult(isSuccess = false)
    public void onOALoginFail(String msg, int code) {//oa登录失败
        // Passes the message and code, with three fixed flags, to the shared network error
        // handler.
        generalNetError(code, msg, false, false, true);
    }

    /**
     * oa登录成功
     *
     * @param renewToken
     */
    @MvpNetResult
    public void onOALoginSuccess(LoginResponse renewToken) {
        // Hands the response to the shared login-success routine with the value 1.
        LoginUtilsKt.handleLoginSuccess(this, renewToken, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the keyboard up each time the screen returns to the foreground.
        KeyBoardUtil.showKeyboardDelayed(this);
    }



    @OnClick({R2.id.tv_other_login})
    void other_login() {//其他登录方式
        LoginModuleRouter.getInstance().startLoginMain(this);//登录总入口
    }

    @Override
    public void initView(OALoginPresenter presenter) {
        super.initView(presenter);
        // Links btn_login to both inputs through the helper; the bound views must already be
        // present, since they are passed in here.
        mInputHelper = new MultiInputHelper(btn_login);
        mInputHelper.addViews(et_name, et_pwd);

        DialogUtil.createDialogWithFlags(this, false, null, false);

        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v, int localId) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }
}
