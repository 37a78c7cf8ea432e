package com.pribevan.xsb.loginregister.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks of the login screens.
 */
public class ValidateUtil {
    /** A mainland mobile number: 11 digits starting with 1 (spaces as the phone field shows them are ignored). */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String phoneNumber) {
        return !TextUtils.isEmpty(phoneNumber) && PHONE.matcher(phoneNumber.replace(" ", "")).matches();
    }
}
