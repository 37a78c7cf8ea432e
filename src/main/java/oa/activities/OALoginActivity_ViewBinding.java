/*
 * Points OALoginActivity's fields at views found in a source view and routes clicks on the login,
 * other-login and forgot-password views to the matching activity methods through debounced
 * listeners. unbind reverses this by clearing those fields and listeners, and it may run only
 * once.
 */
package oa.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public class OALoginActivity_ViewBinding implements Unbinder {
    private OALoginActivity target;

    private View view0;

    private View view1;

    private View view2;

    @UiThread
    public OALoginActivity_ViewBinding(OALoginActivity target) {
        // Uses the window's decor view as the source, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OALoginActivity_ViewBinding(final OALoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or of the wrong type, naming the field in its
        // message.
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EasyEditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", PhoneEditText.class);
        view0 = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
        target.btn_login = view0;
        // The debouncing listener suppresses rapid repeated clicks.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tv_other_login, "method 'other_login'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.other_login();
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forget_pwd'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget_pwd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OALoginActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.et_pwd = null;
        target.et_name = null;
        target.btn_login = null;

        // Removing the listeners drops their references to the activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
