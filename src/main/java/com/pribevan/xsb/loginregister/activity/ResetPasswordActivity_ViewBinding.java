/*
 * Binds ResetPasswordActivity's phone field and send button by id, in the ButterKnife binding
 * style, and routes button clicks through a debouncing listener to onViewClick. Both lookups are
 * required, so a missing or mistyped view throws during binding. unbind clears both fields and the
 * listener, and it throws if called twice.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the target until unbind, and being null marks the binding as cleared.
     */
    private ResetPasswordActivity activity;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.activity = target;
        target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", PhoneEditText.class);
        View view;
        // One lookup serves both as the mTvSendSms field and as the view that receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClick'");
        target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownButton.class);
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Kept so unbind can detach the listener set in the constructor.
     */
    private View clickView;

    @CallSuper
    @Override
    public void unbind() {
        ResetPasswordActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.et_phonenum = null;
        target.mTvSendSms = null;
        // Detaching the listener releases its reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
