/*
 * Shows a short toast through the context from ZSNCApplication.getContext, so callers need no
 * activity of their own.
 */
package com.ixretro.zswl.utils;

import android.widget.Toast;

import com.ixretro.zswl.activity.ZSNCApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(ZSNCApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
