/*
 * Static helpers for the clipboard and the soft keyboard, built on ClipboardManager and
 * InputMethodManager from the system services. hideKeyboardIfOutside is meant to be called from an
 * Activity or Dialog dispatchTouchEvent with the focused view. On ACTION_DOWN outside an
 * EditText's bounds, it hides the keyboard through the Dialog or Activity variant, chosen by the
 * runtime type. showKeyboardDelayed waits 300 ms, then opens the keyboard for the focused EditText
 * with the cursor at the end.
 */
package com.pribevan.xsb.loginregister.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    /**
     * No instances; every member is static.
     */
    private KeyBoardUtil() {
    }

    /**
     * 复制到剪贴板
     *
     * @param context
     * @param content 复制内容
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the copy does nothing; the clip is labelled "content".
        if (cm != null)
            cm.setPrimaryClip(ClipData.newPlainText("content", content));
    }

    /**
     * 隐藏键盘 生命周期为activity
     *
     * @param activity
     */
    public static void hideKeyboardForActivity(Activity activity) {
        View view = activity.getCurrentFocus();
        // Any view attached to the window provides a token for hideSoftInputFromWindow, so the
        // decor view serves when nothing has focus.
        if (view == null) view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘  生命周期为dialog
     *
     * @param dialog
     */
    public static void hideKeyboardForDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        // Without a window there is no token to hide against, so it returns.
        if (window == null) return;
        View view = window.peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Activity.dispatchTouchEvent()监听，Dialog.dispatchTouchEvent()监听
     */
    public static void hideKeyboardIfTouchedOutside(View v, MotionEvent event, Object activityOrDialog) {
        hideKeyboardIfOutside(true, v, event, activityOrDialog);
    }

    /**
     * 如果触摸到非输入外区域，收起键盘
     *
     * @param condition        为true 时候  触摸事件才有效，收起键盘，false，直接返回
     * @param v
     * @param event
     * @param activityOrDialog
     */
    public static void hideKeyboardIfOutside(boolean condition, View v, MotionEvent event, Object activityOrDialog) {
        if (condition) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Acts only when v is an EditText and an owner is given; any other touch is
                // ignored.
                if (v instanceof EditText && activityOrDialog != null) {
                    // Example: an EditText at (20, 100), 200 wide and 50 high. Only touches with
                    // 20 < x < 220 and 100 < y < 150 keep the keyboard. Edges count as outside
                    // because the comparisons are strict.
                    int[] location = {0, 0};
                    v.getLocationInWindow(location);
                    int left = location[0];
                    int top = location[1];
                    int bottom = top + v.getHeight();
                    int right = left + v.getWidth();
                    if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                        // 点击的是输入框区域，保留点击EditText的事件
                    } else {
                        // Dialog is tested first; owners that are neither a Dialog nor an Activity
                        // are ignored.
                        if (activityOrDialog instanceof Dialog)
                            KeyBoardUtil.hideKeyboardForDialog((Dialog) activityOrDialog);
                        else if (activityOrDialog instanceof Activity)
                            KeyBoardUtil.hideKeyboardForActivity((Activity) activityOrDialog);
                    }
                }
            }
        }
    }

    /**
     * 自动弹出键盘
     *
     * @param activity
     */
    public static void showKeyboardDelayed(final Activity activity) {
        //开启软键盘
        new Handler().postDelayed(new Runnable() {
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, such as the main thread.
            @Override
            public void run() {
                // Within the 300 ms the activity may have started finishing; it then logs and does
                // nothing.
                if (activity.isFinishing()) {
                    Log.e("KeyBoardUtil", "over!!");
                    return;
                }
                View focus = activity.getCurrentFocus();
                // Acts only when the focused view is an EditText; null focus also returns.
                if (!(focus instanceof EditText))
                    return;
                EditText editText = (EditText) focus;
                if (!editText.isFocused())
                    editText.requestFocus();
                // Puts the cursor after the existing text before showing the keyboard.
                editText.setSelection(editText.getText().toString().length());
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(editText, 0);
            }
        }, 300);
    }

    /**
     * 切换键盘显示/隐藏状态
     *
     * @param activity
     */
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only when the input method is active; the flags are 0 for showing and
        // HIDE_NOT_ALWAYS for hiding.
        if (m != null && m.isActive()) m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
