// Stand-in for com.zentevia.PromptDialog (unidentified dialog class, not served): a chainable
// prompt around a Dialog with a title bar, a message and a left/right button; views carry the
// app's ids message, button_left, button_right and bottomView so callers can find them.
package com.zentevia;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alex.utils.DialogUtil;

public class PromptDialog {
    private final Dialog dialog;
    private final TextView titleView, messageView, left, right;

    public PromptDialog(Context context, String title, String message, String leftText, String rightText,
                        final DialogUtil.ConfirmDialog callback) {
        this(context, title, message, leftText, rightText, callback, false);
    }

    public PromptDialog(Context context, String title, String message, String leftText, String rightText,
                        final DialogUtil.ConfirmDialog callback, boolean leftIsOk) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(context);
        messageView = new TextView(context);
        messageView.setId(id(context, "message"));
        messageView.setText(message);
        scroll.addView(messageView);
        root.addView(scroll);
        View bottom = new View(context);
        bottom.setId(id(context, "bottomView"));
        LinearLayout buttons = new LinearLayout(context);
        left = new TextView(context);
        left.setId(id(context, "button_left"));
        left.setText(leftText);
        right = new TextView(context);
        right.setId(id(context, "button_right"));
        right.setText(rightText);
        for (TextView button : new TextView[]{left, right}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 24, 0, 24);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bottom, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        root.addView(buttons);
        dialog.setContentView(root);
        // confirm dialogs: right = ok; agree dialogs: left = ok (refuse), right = cancel (agree)
        left.setOnClickListener(v -> { dialog.dismiss(); if (callback != null) { if (leftIsOk) callback.onOKClick(null); else callback.onCancleClick(); } });
        right.setOnClickListener(v -> { dialog.dismiss(); if (callback != null) { if (leftIsOk) callback.onCancleClick(); else callback.onOKClick(null); } });
    }

    private static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public PromptDialog setMessageGravityIsCenter(boolean center) {
        messageView.setGravity(center ? Gravity.CENTER : Gravity.START);
        return this;
    }

    public PromptDialog setButton1TextColor(int color) { left.setTextColor(color); return this; }

    public PromptDialog setButton2TextColor(int color) { right.setTextColor(color); return this; }

    public PromptDialog setTitleBarGravity(int gravity) { titleView.setGravity(gravity); return this; }

    public PromptDialog setCancelable(boolean cancelable) { dialog.setCancelable(cancelable); return this; }

    public PromptDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog show() { dialog.show(); return this; }

    public void dismiss() { dialog.dismiss(); }

    public boolean isShowing() { return dialog.isShowing(); }

    public Dialog getDialog() { return dialog; }

    public <T extends View> T findViewById(int id) { return dialog.findViewById(id); }
}
