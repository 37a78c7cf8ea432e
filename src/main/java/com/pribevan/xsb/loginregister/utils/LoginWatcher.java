/*
 * Keeps one shared instance that records the chosen login kind in SPUtil preferences under
 * LoginModule_LoginType, as the text OA or passport.
 */
package com.pribevan.xsb.loginregister.utils;

import androidx.annotation.IntDef;
import androidx.annotation.RestrictTo;

import com.pribevan.mvp.utils.SPUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoginWatcher {
    private static final String LOGIN_TYPE_KEY = "LoginModule_LoginType";
    private static LoginWatcher instance = new LoginWatcher();

    private LoginWatcher() {
    }

    public static LoginWatcher getInstance() {
        return instance;
    }

    /**
     * Only TYPE_OA and TYPE_PASSPORT write a value. TYPE_THIRD_PARTY or any other int has no case,
     * so the stored value stays as it was.
     */
    public void setLoginType(int type) {
        switch (type) {
            case Type.TYPE_OA:
                SPUtil.get().put(LOGIN_TYPE_KEY, "OA");
                break;
            case Type.TYPE_PASSPORT:
                SPUtil.get().put(LOGIN_TYPE_KEY, "passport");
                break;
        }
    }

    /**
     * Source-only IntDef that lets lint check ints against these three values wherever the
     * annotation is applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.TYPE_OA, Type.TYPE_PASSPORT, Type.TYPE_THIRD_PARTY})
    public @interface Type {
        int TYPE_OA = 1;
        int TYPE_PASSPORT = 2;
        int TYPE_THIRD_PARTY = 3;
    }
}
