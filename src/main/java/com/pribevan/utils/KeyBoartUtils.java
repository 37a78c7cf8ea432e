/*
 * Hides or shows the soft keyboard through InputMethodManager, passing either a window token or
 * the view to focus. hideKeyboardIfOutside sends a touch that lands outside the focused EditText
 * to the Dialog or Activity hide method. watchKeyboardHeight measures the keyboard from the
 * visible window frame on each layout and reports it to an InitKeyboardListener.
 */
package com.pribevan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * 软键盘工具(显示和关闭)
 */
public class KeyBoartUtils {
    /**
     * 隐藏当前Activity获焦view的软键盘输入
     */
    public static void hideActivityKeyboard(Activity activity) {
        // peekDecorView does not create the decor view, so an Activity whose window has no decor
        // yet is left untouched.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏dialog的view获焦后的软件盘输入
     */
    public static void hideDialogKeyboard(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null)
            return;
        // Unlike the Activity variant, getDecorView creates the decor when needed, so the token
        // always comes from an existing view.
        View view = dialog.getWindow().getDecorView();
        InputMethodManager inputmanger = (InputMethodManager) dialog.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏view的软件盘输入
     */
    public static void hideViewKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    /**
     * 点击非输入框空白处隐藏键盘（Dialog/Activity）
     * @param focusView 焦点输入框
     * @param ev MotionEvent
     * @param context Dialog 或 Activity
     */
    public static void hideKeyboardOnTouch(View focusView, MotionEvent ev, Object context) {
        hideKeyboardIfOutside(true, focusView, ev, context);
    }

    /**
     * 点击输入框外区域隐藏键盘
     * 仅当点击区域不在输入框绝对位置内时，才隐藏键盘
     */
    public static void hideKeyboardIfOutside(boolean allowHideKeyboard, View focusView, MotionEvent ev,
                                              Object context) {
        // 参数验证
        if (!allowHideKeyboard || ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        
        // 检查focusView是否为输入框
        if (focusView == null || !(focusView instanceof EditText) || context == null) {
            return;
        }
        
        // 获取输入框的绝对坐标
        int[] leftTop = {0, 0};
        // getLocationInWindow gives window-relative coordinates, and these are compared with
        // ev.getX and getY, so ev must use the same window coordinates.
        focusView.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        // For an EditText at (20, 300) sized 200 × 50, the box is 20..220 by 300..350. The
        // comparisons are strict, so a touch exactly on an edge counts as outside.
        int bottom = top + focusView.getHeight();
        int right = left + focusView.getWidth();
        
        // 检查点击位置是否在输入框内
        boolean isInEditView = (ev.getX() > left && ev.getX() < right && 
                                ev.getY() > top && ev.getY() < bottom);
        
        // 如果点击位置不在输入框内，隐藏键盘
        if (!isInEditView) {
            // Any context that is neither a Dialog nor an Activity is ignored.
            if (context instanceof Dialog) {
                hideDialogKeyboard((Dialog) context);
            } else if (context instanceof Activity) {
                hideActivityKeyboard((Activity) context);
            }
        }
    }

    /**
     * 隐藏软键盘
     * @param fragmentLayout Fragment 布局的 View
     * @param context 上下文
     */
    public static void hideSoftInput(View fragmentLayout, Context context) {
        if (fragmentLayout == null || context == null) return;
        
        InputMethodManager imp = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imp != null) {
            imp.hideSoftInputFromWindow(fragmentLayout.getWindowToken(), 0);
        }
    }

    /**
     * 监听软键盘高度
     * @param keyboardListener 键盘初始化监听
     */
    public static void watchKeyboardHeight(KeyBoartUtils.InitKeyboardListener keyboardListener) {
        // The listener supplies the window; its content view gets a global-layout listener that
        // fires on every layout pass of that view tree.
        final Window window = keyboardListener.getWindow();
        
        final View decorView = window.getDecorView();
        View contentView = decorView.findViewById(ID_ANDROID_CONTENT);
        
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        updateKeyboardHeight();
                    }

                    private void updateKeyboardHeight() {
                        Rect rect = new Rect();
                        // 获取当前窗口的显示区域
                        decorView.getWindowVisibleDisplayFrame(rect);
                        // 屏幕高度
                        int displayHeight = DensityUtil.getScreenHeight(XSBCoreApplication.getInstance());
                        // 键盘高度
                        int height = displayHeight - rect.bottom;
                        // The height is the screen height minus the bottom of the visible frame,
                        // for example 2340 − 1500 = 840. While the stored height is 0, each layout
                        // overwrites it. Once it is non-zero, every later layout passes the stored
                        // value, not the new difference, to initEmojiPanelHeight.
                        if (keyboardListener.getKeyboardHeight() == 0) {
                            keyboardListener.setKeyboardHeight(height);
                        }
                        if (keyboardListener.getKeyboardHeight() != 0) {
                            //动态改变高度
                            keyboardListener.initEmojiPanelHeight(keyboardListener.getKeyboardHeight());
                        }
                    }
                });
    }
    
    // 系统内容视图ID
    private static final int ID_ANDROID_CONTENT = android.R.id.content;

    /**
     * 显示软键盘
     * @param view 需要获得焦点的输入框
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput targets the view that holds input
            // focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 键盘初始化监听接口
     */
    public interface InitKeyboardListener {
        /**
         * The implementer holds the recorded keyboard height; watchKeyboardHeight reads and writes
         * it through the getter and setter and passes it to initEmojiPanelHeight.
         */
        Window getWindow();

        void setKeyboardHeight(int height);

        int getKeyboardHeight();

        void initEmojiPanelHeight(int height);
    }

}
