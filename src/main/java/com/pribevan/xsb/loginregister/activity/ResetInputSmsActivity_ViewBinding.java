/*
 * Connects ResetInputSmsActivity's annotated fields and its click handler to views found by id, in
 * the ButterKnife binding style. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. Every lookup is required, so a missing or
 * wrongly typed view throws during binding. unbind clears the fields and the click listener and
 * can run only once.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb.loginregister.widget.PinEntryView;

public class ResetInputSmsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also serves as the already-unbound flag.
     */
    private ResetInputSmsActivity activity;

    @UiThread
    public ResetInputSmsActivity_ViewBinding(ResetInputSmsActivity target) {
        // The decor view covers the whole window, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetInputSmsActivity_ViewBinding(final ResetInputSmsActivity target, View source) {
        this.activity = target;
        target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", PhoneEditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // The send-SMS view is looked up once and serves as both the mTvSendSms field and the
        // click target.
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClick'");
        target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownButton.class);
        clickView = view;
        // Forwards debounced clicks to onViewClick, which applies its own ClickTracker check on
        // top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.pinEntryView = Utils.findRequiredViewAsType(source, R.id.pin_entry_border, "field 'pinEntryView'", PinEntryView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }

    /**
     * Kept so that unbind can remove the listener installed above.
     */
    private View clickView;

    @CallSuper
    @Override
    public void unbind() {
        ResetInputSmsActivity target = activity;
        // A second call to unbind throws instead of doing nothing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.et_phonenum = null;
        target.tv_title = null;
        target.mTvSendSms = null;
        target.pinEntryView = null;
        target.imgClose = null;
        // Removing the listener drops the anonymous class's hold on the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
