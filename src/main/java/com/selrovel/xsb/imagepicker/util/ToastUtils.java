/*
 * Shows short toasts, either from a supplied view or from text placed in an inflated layout. Both
 * public entry points go through one private builder with the centred flag set. That flag pins the
 * toast to the top, stretches the text to screen width and swaps the window animation by
 * reflecting into the toast's internal fields.
 */
package com.selrovel.xsb.imagepicker.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pribevan.view.RoundTextView;
import com.selrovel.xsb.imagepicker.R;

import java.lang.reflect.Field;

public class ToastUtils {
    @TargetApi(16)
    private static void showToast(Context context, CharSequence text, boolean isCentre, View customView) {
        // With neither a view nor text there is nothing to display, so no toast is created.
        if (customView == null && text == null) {
            return;
        }
        // A supplied view is used as it is, and the text is ignored; the layout is inflated only
        // when no view is given.
        if (customView == null) {
            customView = LayoutInflater.from(context).inflate(R.layout.imagepicker_xsb_layout_toast, null);
            customView.setBackgroundResource(R.drawable.imagepicker_bg_toast_rect);
            RoundTextView textView = customView.findViewById(R.id.tv_toast);
            textView.setText(text);
            if (isCentre) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
                // Widening the text view to the screen width makes the text toast span the full
                // screen horizontally.
                lp.width = DensityUtil.getScreenWidth(context);
                textView.setLayoutParams(lp);
            }
        }
        Toast toast = new Toast(context);
        if (isCentre)
            toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(customView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (isCentre) {//修改吐司动画
            Field mTN;
            try {
                // Reads the private mTN and then its mParams to set the window animation. If
                // either field is absent or inaccessible, the exception is printed and the toast
                // still shows with its default animation.
                mTN = Toast.class.getDeclaredField("mTN");
                mTN.setAccessible(true);
                Object mTN_ = mTN.get(toast);
                Field mParams = mTN_.getClass().getDeclaredField("mParams");
                mParams.setAccessible(true);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams.get(mTN_);
                params.windowAnimations = R.style.imagepicker_view_Toast;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        toast.show();
    }
    public static void showViewToast(Context context, View customView) {
        showToast(context, null, true, customView);
    }
    public static void showTextToast(Context context, CharSequence text) {
        showToast(context, text, true, null);
    }
}
