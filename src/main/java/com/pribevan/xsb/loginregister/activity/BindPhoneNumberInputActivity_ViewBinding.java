/*
 * Connects BindPhoneNumberInputActivity's annotated fields to the views in a layout and wires the
 * send-SMS click to the activity's onClick through a debouncing listener. unbind reverses all of
 * it and may be called only once per instance.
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

public class BindPhoneNumberInputActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberInputActivity target;

    private View sendSmsView;

    @UiThread
    public BindPhoneNumberInputActivity_ViewBinding(BindPhoneNumberInputActivity target) {
        // Looks up the views under the window's decor view, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneNumberInputActivity_ViewBinding(final BindPhoneNumberInputActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has the wrong type, instead of leaving the field null.
        target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", PhoneEditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onClick'");
        target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownButton.class);
        // This reference is kept only so that unbind can remove the click listener later.
        sendSmsView = view;
        // The debouncing listener drops clicks that come too close together before they reach
        // onClick, which checks again with ClickTracker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.pinEntryView = Utils.findRequiredViewAsType(source, R.id.pin_entry_border, "field 'pinEntryView'", PinEntryView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneNumberInputActivity target = this.target;
        // A cleared target marks that unbind has already run, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phonenum = null;
        target.tv_title = null;
        target.mTvSendSms = null;
        target.pinEntryView = null;
        target.imgClose = null;

        // Removing the listener stops the retained view from calling back into the activity after
        // unbinding.
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
    }
}
