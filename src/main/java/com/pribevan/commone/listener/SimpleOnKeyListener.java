/*
 * Passes dialog key events to an IDialog held through a weak reference. It reports the key as
 * unhandled once that dialog is gone.
 */
package com.pribevan.commone.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pribevan.commone.i.IDialog;
import com.pribevan.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * OnKeyListener的简单包装类,避免内存泄漏
 */

public class SimpleOnKeyListener implements DialogInterface.OnKeyListener {
    final private WeakReference<IDialog> dialogRef;

    private SimpleOnKeyListener(WeakReference<IDialog> iDialogRef) {
        dialogRef = iDialogRef;
    }

    /**
     * Instances are made only here. The dialog is wrapped in a reference, so the listener never
     * holds it directly.
     */
    public static SimpleOnKeyListener create(IDialog iDialog) {
        return new SimpleOnKeyListener(Utils.weakRef(iDialog));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        IDialog iDialog = dialogRef.get();
        // Returns whatever the dialog decides. If the reference has been cleared, the method
        // returns false so the key goes on to default handling.
        if (iDialog != null) return iDialog.onKey(dialog, keyCode, event);
        return false;
    }
}
