package com.pribevan.view.dialog;

import android.content.Context;

import androidx.annotation.StyleRes;

import com.pribevan.view.R;

/**
 * The newer look of the bottom list dialog: the same list, cancel button and item clicks as
 * {@link XSBBottomDialog}, on the new layouts.
 */
public class XSBBottomDialog_New<T> extends XSBBottomDialog<T> {
    public XSBBottomDialog_New(Context context) {
        super(context);
    }

    public XSBBottomDialog_New(Context context, @StyleRes int style) {
        super(context, style);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xsb_view_dialog_bottom_new_layout;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.xsb_view_dialog_item_one_new;
    }
}
