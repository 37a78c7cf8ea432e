/*
 * Screen for changing the password. onActivityCreate binds three fields (old, new, confirm), and a
 * tap on the submit view checks them in order before building a UserChangePwd and passing it to
 * requestData.
 */
package com.melnefen.torvitix.newsdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;

public class UserChangePasswdActivity extends BaseActivity<String>
{
    private EditText ed1;
    private EditText ed2;
    private EditText ed3;

    @Override
    public void click(View view) {
        // Checks stop at the first failure and show one toast: old empty, new empty, confirm
        // empty, new and confirm differing, then KtUtilsKt.verifyPwd rejecting the new password,
        // which shows the pwd_hint string.
        if (view.getId() == R.id.user_changepwd_click_id) {
            // The text is not trimmed, so spaces count as password characters and the two new
            // entries are compared exactly as typed.
            final String trim = this.ed1.getText().toString();
            final String trim2 = this.ed2.getText().toString();
            final String trim3 = this.ed3.getText().toString();
            if (StringUtil.isEmptyString(trim)) {
                ToastUtils.b().d("请输入旧密码");
            }
            else if (StringUtil.isEmptyString(trim2)) {
                ToastUtils.b().d("请输入新密码");
            }
            else if (StringUtil.isEmptyString(trim3)) {
                ToastUtils.b().d("请再次输入新密码");
            }
            else if (!trim2.equals(trim3)) {
                ToastUtils.b().d("两次密码不相符，请重新输入");
            }
            else if (KtUtilsKt.verifyPwd(trim2)) {
                UserChangePwd changePwd = new UserChangePwd();
                changePwd.setOldPassword(trim);
                changePwd.setPassword(trim2);
                this.requestData(changePwd);
            }
            else {
                ToastUtils.b().d(this.getResources().getString(R.string.pwd_hint));
            }
        }
        else {
            super.click(view);
        }
    }

    @Override
    protected int getActivitylayout() {
        return R.layout.user_change_pwd_layout;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @Override
    protected void onActivityCreate(final Bundle bundle) {
        this.ed1 = (EditText)this.findView(R.id.user_register_pwd_id);
        this.ed2 = (EditText)this.findView(R.id.user_register1_pwd_id);
        this.ed3 = (EditText)this.findView(R.id.user_register2_pwd_id);
    }

    /**
     * Has no body in this class, so the built request goes further only where a subclass overrides
     * this method.
     */
    protected void requestData(final UserChangePwd userChangePwd) {
    }
}
