/*
 * Builds the sheet in code. builder() creates the dialog, the title row, an item container and the
 * cancel row, and it must run before any setter, addSheetItem or show, since they all use what it
 * made. Items appear in call order below the title and are numbered from 1. The cancel row cancels
 * the dialog, which runs the listener from setCancelListener. An item click dismisses instead, so
 * that listener is not called.
 */
package com.ixretro.zswl.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style action sheet at the bottom: an optional title, items (each with a colour and a click
 * listener) and a cancel item.
 */
public class ActionSheetDialog {
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Hex colour strings that Color.parseColor reads in addSheetItem.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Black("#000000");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView titleView;
    private int count;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Hidden until setTitle gives it text, so no empty title row shows.
        titleView.setVisibility(TextView.GONE);
        root.addView(titleView);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 30, 0, 30);
        root.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        // Bottom gravity places the dialog at the foot of the screen.
        if (w != null) w.setGravity(Gravity.BOTTOM);
        cancel.setOnClickListener(v -> dialog.cancel());
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextView.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbers start at 1: the first item added gets 1, the third gets 3.
        final int which = ++count;
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 30, 0, 30);
        // A null colour falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        item.setOnClickListener(v -> {
            // The listener runs before the dismiss; a null listener just closes the sheet.
            if (listener != null) listener.onClick(which);
            dialog.dismiss();
        });
        content.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
