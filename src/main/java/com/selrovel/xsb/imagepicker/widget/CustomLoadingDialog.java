/*
 * Keeps at most one loading dialog on screen through a single static slot. Every show call first
 * dismisses and clears whatever dialog the slot holds, then builds a new dialog for an Activity
 * and shows it unless that Activity is finishing. dismissLoading empties the slot, and a user
 * cancel clears it only when the cancelled dialog is still the current one. All changes to the
 * slot happen under the class lock.
 */
package com.selrovel.xsb.imagepicker.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.view.RoundTextView;
import com.selrovel.xsb.imagepicker.R;

import java.lang.ref.WeakReference;

public class CustomLoadingDialog extends Dialog implements DialogInterface.OnCancelListener {
    private static volatile CustomLoadingDialog sCurrentDialog;

    private WeakReference<Context> contextRef = new WeakReference<Context>(null);

    private CustomLoadingDialog(Context context, CharSequence message) {
        super(context, R.style.imagepicker_loading_dialog);
        contextRef = new WeakReference<>(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.imagepicker_xsb_dialog_loading, null);
        RoundTextView tvMessage = inflate.findViewById(R.id.tv_message);
        // An empty or null message leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        addContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnCancelListener(this);
    }

    public static synchronized void showLoading(Context context) {
        showLoadingWithMessage(context, "loading...");
    }

    public static synchronized void showLoadingWithMessage(Context context, CharSequence message) {
        showLoadingDialog(context, message, true);
    }

    public static synchronized void showLoadingDialog(Context context, CharSequence message, boolean cancelable) {
        if (null != sCurrentDialog && sCurrentDialog.isShowing()) {
            sCurrentDialog.dismiss();
        }
        sCurrentDialog = null;
        // A non-Activity context gets no dialog, and the slot stays null after the earlier
        // dismissal.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        sCurrentDialog = new CustomLoadingDialog(context, message);
        //对外设置true说明可被取消
        sCurrentDialog.setCancelable(cancelable);
        // If the Activity is finishing, show() is skipped, yet the new dialog stays in the slot
        // until the next show or dismiss call replaces it.
        if (null != sCurrentDialog && !sCurrentDialog.isShowing() && (!((Activity) context).isFinishing())) {
            sCurrentDialog.show();
        }
    }

    public static synchronized void dismissLoading() {
        if (null != sCurrentDialog && sCurrentDialog.isShowing()) {
            sCurrentDialog.dismiss();
        }
        sCurrentDialog = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        synchronized (CustomLoadingDialog.class) {
            // The identity check stops a late cancel of an older dialog from clearing a newer one.
            // Locking on the class shares the lock held by the static synchronized methods.
            if (sCurrentDialog == this) {
                sCurrentDialog = null;
            }
        }
    }
}
