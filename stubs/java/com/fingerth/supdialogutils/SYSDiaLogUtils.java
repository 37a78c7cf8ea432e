// Stand-in for Fingerth SupDialogUtils (JitPack only, not served): one progress dialog at a time.
package com.fingerth.supdialogutils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Ignores the dialog type, so every style shows as a plain ProgressDialog, where the library draws
 * each style its own way.
 */
public class SYSDiaLogUtils {
    public enum SYSDiaLogType { IosType, RoundWheelType, RotationType }

    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, SYSDiaLogType type, String msg, boolean cancelable,
                                          DialogInterface.OnCancelListener listener) {
        dismissProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(listener);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) { dialog.dismiss(); dialog = null; }
    }
}
