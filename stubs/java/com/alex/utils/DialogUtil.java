// Stand-in for com.alex.utils.DialogUtil (unidentified dialog helper, not served): builds plain
// PromptDialogs with a title, message and two buttons, and a list dialog.
package com.alex.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zentevia.PromptDialog;

public class DialogUtil {
    public interface ConfirmDialog {
        void onOKClick(Bundle params);
        void onCancleClick();
    }

    public interface ListDialogCallback {
        void onItemClick(int which);
    }

    public static PromptDialog confirmDialog(Context context, String title, String message, String okText, String cancelText, ConfirmDialog callback) {
        return new PromptDialog(context, title, message, cancelText, okText, callback);
    }

    public static PromptDialog confirmDialog(Context context, String message, String okText, String cancelText, ConfirmDialog callback) {
        return new PromptDialog(context, "", message, cancelText, okText, callback);
    }

    /** The left button is the refusal (onOKClick), the right one the agreement (onCancleClick), as the callers use them. */
    public static PromptDialog agreeDialog(Context context, String title, String message, String leftText, String rightText, ConfirmDialog callback) {
        return new PromptDialog(context, title, message, leftText, rightText, callback, true);
    }

    public static Dialog createListDialog(Context context, String[] items, final ListDialogCallback callback) {
        return new AlertDialog.Builder(context).setItems(items, (d, which) -> callback.onItemClick(which)).create();
    }

    public static Dialog createListDialog(Context context, java.util.List<String> items, final ListDialogCallback callback) {
        return createListDialog(context, items.toArray(new String[0]), callback);
    }
}
