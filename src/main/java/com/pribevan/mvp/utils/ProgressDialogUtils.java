package com.pribevan.mvp.utils;

import android.app.Activity;

import com.pribevan.mvp.widget.CustomProgressDialog;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.mvp.widget.TitleView;

/**
 * Shows and closes the screens' {@link CustomProgressDialog}; each screen keeps the dialog it got
 * back and passes it in again.
 */
public class ProgressDialogUtils {

    /**
     * Reuses dialog when given (a new one is made otherwise) and shows it with message. Nothing
     * is shown for a missing or closing activity; the dialog passed in is returned then.
     */
    public static CustomProgressDialog showProgressDialog(Activity activity, CustomProgressDialog dialog, String message, boolean cancelable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return dialog;
        if (dialog == null)
            dialog = new CustomProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!dialog.isShowing())
            dialog.show();
        return dialog;
    }

    public static void disProgressDialog(CustomProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already detached with its activity
            }
        }
    }

    /**
     * Closes the dialog for good when its screen is destroyed.
     */
    public static void destroyDialog(CustomProgressDialog dialog) {
        if (dialog != null) {
            disProgressDialog(dialog);
            dialog.destroy();
        }
    }

    /**
     * Drops the listeners that point back at a destroyed screen.
     */
    public static void destroyView(MySlidingPaneLayout slidingPaneLayout, TitleView titleView) {
        if (slidingPaneLayout != null)
            slidingPaneLayout.setListener(null);
        if (titleView != null) {
            titleView.setOnLeftClickListener(null);
            titleView.setOnRightClickListener(null);
        }
    }
}
