package com.pribevan.xsb.loginregister.presenter;

import com.pribevan.mvp.view.IBaseView;

/**
 * Forgotten password, first step: a registered number gets the reset SMS code (the screen goes
 * on to the code step), an unregistered one is offered registration (the code is sent for it).
 */
public class ResetPasswordPresenter extends LoginBasePresenter<IBaseView> {

    public void sendCaptOrRegister(final String phoneNumber) {
        if (!isValidPhoneNumber(phoneNumber)) {
            return;
        }
        checkNumberAgain(phoneNumber);
    }

    /**
     * Looks the number up (again, when the not-registered dialog's "register now" asks for it) and
     * sends the code for a reset or for a registration.
     */
    public void checkNumberAgain(final String phoneNumber) {
        checkPhoneNumber(phoneNumber, new QueryListener() {
            @Override
            public void onPhoneRegistered() {
                sendCaptcha(phoneNumber, true);
            }

            @Override
            public void onPhoneNotRegistered() {
                sendCaptcha(phoneNumber, false);
            }
        });
    }
}
