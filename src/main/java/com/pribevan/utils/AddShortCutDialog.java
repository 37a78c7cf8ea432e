package com.pribevan.utils;

import android.content.Context;

import com.pribevan.view.dialog.XSBDialog;

/**
 * The hint shown after the app tried to add a page to the home screen ({@link ShareUtils#createAddShortcutDialog}).
 */
public class AddShortCutDialog extends XSBDialog {
    public AddShortCutDialog(Context context) {
        super(context);
    }
}
