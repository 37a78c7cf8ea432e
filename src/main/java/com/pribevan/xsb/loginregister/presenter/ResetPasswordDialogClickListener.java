/*
 * Handles the two buttons of the not-registered dialog in the reset-password flow and tags both
 * clicks with tracking source 6. The right button asks the presenter to check the stored phone
 * again; the left button only dismisses the dialog.
 */
package com.pribevan.xsb.loginregister.presenter;

import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;

class ResetPasswordDialogClickListener implements XSBDialog.OnDialogClickListener {
    final ResetPasswordPresenterClosure listener;

    ResetPasswordDialogClickListener(ResetPasswordPresenterClosure listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(XSBDialog dialog, boolean isRightBtn) {
        if (isRightBtn) {
            LoginRegisterDataTracer.trackClickRegisterNow(6);
            // Both the presenter and the phone come from the closure that created this listener.
            listener.presenter.checkNumberAgain(listener.phone);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            LoginRegisterDataTracer.trackOtherAccountLogin(6);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
