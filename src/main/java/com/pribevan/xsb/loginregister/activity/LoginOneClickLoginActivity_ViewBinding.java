/*
 * Binds the activity's two clickable views and routes their clicks to its onClick through
 * DebouncingOnClickListener. The constructor finds rtv_login and tv_loginOther in the source view,
 * stores rtv_login on the activity and attaches the listeners. unbind reverses all of this once.
 * findRequiredView throws if either view is absent, so binding must happen after the content view
 * is set.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;

public class LoginOneClickLoginActivity_ViewBinding implements Unbinder {
    private LoginOneClickLoginActivity target;

    private View rtvLoginView;
    private View tvLoginOtherView;

    @UiThread
    public LoginOneClickLoginActivity_ViewBinding(LoginOneClickLoginActivity target) {
        // The one-argument form searches the window's decor view, which contains the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginOneClickLoginActivity_ViewBinding(final LoginOneClickLoginActivity target, View source) {
        this.target = target;

        // The description text is used only in the exception message when the view cannot be
        // found.
        target.rtv_login = Utils.findRequiredView(source, R.id.rtv_login, "field 'rtv_login' and method 'onClick'");
        rtvLoginView = target.rtv_login;
        rtvLoginView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        tvLoginOtherView = Utils.findRequiredView(source, R.id.tv_loginOther, "method 'onClick'");
        tvLoginOtherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginOneClickLoginActivity target = this.target;
        // The target is cleared right after this check, so a second unbind call throws instead of
        // running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the field and both listeners leaves the views holding no reference back to the
        // activity.
        target.rtv_login = null;

        rtvLoginView.setOnClickListener(null);
        rtvLoginView = null;
        tvLoginOtherView.setOnClickListener(null);
        tvLoginOtherView = null;

    }
}
