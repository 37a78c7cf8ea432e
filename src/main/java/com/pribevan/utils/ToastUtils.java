/*
 * Shows toasts in two looks: a default one with the corner background drawable, and a white one
 * pinned to the top, spanning the screen width, with the XSB_VIEW_Toast window animation. Most
 * public entry points go through postToast, which drops a null context and moves the work onto the
 * main thread before showStyledToast builds the view and the Toast. showToastAtGravity builds its
 * toast directly on the calling thread and picks the look from the gravity instead of a flag.
 * createWhiteToastViewWithMaxWidth fills a two-text white layout and shows it through the
 * top-toast path.
 */
package com.pribevan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevan.view.R;

import java.lang.reflect.Field;

public class ToastUtils {

    private static void postToast(Context context, CharSequence charSequence, boolean isWhiteView, View customView) {
        // A null context returns before anything is inflated or posted, so every postToast entry
        // point becomes a silent no-op.
        if (context == null) {
            return;
        }

        // A Toast needs a thread with a Looper, so the current looper is compared with the
        // context's main looper to decide whether to show now or post.
        if (Looper.myLooper() == context.getMainLooper()) {
            showStyledToast(context, charSequence, isWhiteView, customView);
        } else {
            // Off the main thread the toast is deferred to the main looper, so it appears after
            // the current main-thread message finishes rather than immediately.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showStyledToast(context, charSequence, isWhiteView, customView);
                }
            });
        }
    }

    /**
     * 弹出系统toast
     *
     * @param context
     * @param view
     */
    public static void showCustomToast(Context context, View view) {
        // The caller's view is used with the default style, and showStyledToast shows such a view
        // unchanged, without setting text or background.
        postToast(context, null, false, view);
    }

    /**
     * 弹出系统toast
     *
     * @param context
     * @param showText
     */
    public static void showToast(Context context, CharSequence showText) {
        postToast(context, showText, false, null);
    }

    /**
     * 弹出系统toast
     *
     * @param context
     * @param showText
     */
    public static void showToastAtGravity(Context context, CharSequence showText, int gravity, View view, int duration) {
        // Unlike the postToast entry points, this runs entirely on the calling thread, which must
        // therefore have a Looper for new Toast to work.
        if (view == null && null == showText) {
            return;
        }

        // Only an inflated default layout gets a background chosen by gravity: TOP gets the rect
        // drawable, BOTTOM the corner drawable, and any other gravity keeps the layout's own
        // background.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.xsb_view_layout_toast, null);
            if (Gravity.TOP == gravity) {
                view.setBackgroundResource(R.drawable.xsb_view_bg_toast_rect);
            } else if (Gravity.BOTTOM == gravity) {
                view.setBackgroundResource(R.drawable.xsb_view_bg_toast_corner);
            }
        }

        // Text is set on any view that contains rtv_showText, including one the caller supplied,
        // so that view's text is replaced; a view without that id is shown as it is.
        TextView tv_showText = (TextView) view.findViewById(R.id.rtv_showText);
        if (null != tv_showText) {
            tv_showText.setText(showText);
            if (Gravity.TOP == gravity) {
                // The cast relies on rtv_showText's parent being a FrameLayout; for a TOP toast
                // the text is stretched to the screen width that DensityUtil reports.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_showText.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth(context);
                tv_showText.setLayoutParams(layoutParams);
            }
        }

        Toast toast = new Toast(context);
        toast.setGravity(gravity, 0, 0);
        toast.setView(view);
        toast.setDuration(duration);
        // Asks the toast's root view to lay out as if full screen, so a TOP toast can sit at the
        // very top of the screen.
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Gravity.TOP == gravity) {
            try {
                // Toast has no public setter for its window animation, so it is reached through
                // Toast's private mTN field and that object's mParams; if any lookup or cast
                // fails, the exception is swallowed and the toast shows with the default
                // animation.
                Field mTNField = toast.getClass().getDeclaredField("mTN");
                mTNField.setAccessible(true);
                Object mTN = mTNField.get(toast);
                Field mParamsField = mTN.getClass().getDeclaredField("mParams");
                mParamsField.setAccessible(true);
                WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mParamsField.get(mTN);
                mParams.windowAnimations = R.style.XSB_VIEW_Toast;
            } catch (Exception e) {
            }
        }
        toast.show();
    }

    /**
     * isWhiteView selects the rect background, full-width text, FILL_HORIZONTAL|TOP gravity and
     * the custom animation; otherwise the corner background and the Toast's default position are
     * used.
     */
    private static void showStyledToast(Context context, CharSequence showText, boolean isWhiteView, View view) {
        if (view == null && null == showText) {
            return;
        }
        // A caller-supplied view is used as is: text, background and width are set only on the
        // freshly inflated default layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.xsb_view_layout_toast, null);
            view.setBackgroundResource(isWhiteView ? R.drawable.xsb_view_bg_toast_rect : R.drawable.xsb_view_bg_toast_corner);

            TextView tv_showText = (TextView) view.findViewById(R.id.rtv_showText);
            // Unlike showToastAtGravity there is no null check, so the inflated layout must
            // contain rtv_showText.
            tv_showText.setText(showText);

            if (isWhiteView) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_showText.getLayoutParams();
                layoutParams.width = DensityUtil.getScreenWidth(context);
                tv_showText.setLayoutParams(layoutParams);
            }
        }


        Toast toast = new Toast(context);
        if (isWhiteView) {
            // FILL_HORIZONTAL stretches the toast window across the width, matching the
            // screen-width text set above.
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        }
        toast.setView(view);
        // Every postToast route gets LENGTH_SHORT; only showToastAtGravity lets callers choose the
        // duration.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        if (isWhiteView) {
            // Same reflective animation override as in showToastAtGravity, applied only to the
            // white style.
            try {
                Field mTNField = toast.getClass().getDeclaredField("mTN");
                mTNField.setAccessible(true);
                Object mTN = mTNField.get(toast);
                Field mParamsField = mTN.getClass().getDeclaredField("mParams");
                mParamsField.setAccessible(true);
                WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mParamsField.get(mTN);
                mParams.windowAnimations = R.style.XSB_VIEW_Toast;
            } catch (Exception e) {
            }
        }
        toast.show();
    }

    /**
     * 弹出系统toast 白色样式
     *
     * @param context
     * @param customView
     */
    public static void showCustomTopToast(Context context, View customView) {
        // With a prebuilt view the top gravity, full-screen flag and animation still apply, but
        // the view keeps its own background and text.
        postToast(context, null, true, customView);
    }

    /**
     * 弹出系统toast 白色样式
     *
     * @param context
     * @param showText
     */
    public static void showTopToast(Context context, CharSequence showText) {
        postToast(context, showText, true, null);
    }

    /**
     * Short forms the callers use for {@link #showToast(Context, CharSequence)}.
     */
    public static void show(Context context, CharSequence showText) {
        postToast(context, showText, false, null);
    }

    public static void d(Context context, CharSequence showText) {
        // Same call as showToast: default style, short duration, posted to the main thread when
        // needed.
        postToast(context, showText, false, null);
    }

    public static void h(Context context, CharSequence showText) {
        postToast(context, showText, false, null);
    }

    public static void showError(Context context, CharSequence showText) {
        // showError and showSuccess render exactly like showToast; only the message text tells
        // them apart.
        postToast(context, showText, false, null);
    }

    public static void showSuccess(Context context, CharSequence showText) {
        postToast(context, showText, false, null);
    }

    public static View createWhiteToastView(Context context, String leftText, String rightText) {
        // -1 means no maximum width for the left text, since the limit is applied only when
        // leftMaxWidth is positive.
        return createWhiteToastViewWithMaxWidth(context, leftText, rightText, -1);
    }

    /**
     * Fills the white two-part layout with the left and right texts, shows it as a top toast right
     * away, and returns that same view.
     */
    public static View createWhiteToastViewWithMaxWidth(Context context, String leftText, String rightText, int leftMaxWidth) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.xsb_view_layout_toast_white, null);

        View viewToastMiddleLine = customView.findViewById(R.id.viewToastMiddleLine);

        View view_shadow = customView.findViewById(R.id.view_shadow);
        LinearLayout.LayoutParams shadowLayoutParams = (LinearLayout.LayoutParams) view_shadow.getLayoutParams();
        // The shadow view is widened to the full screen width so it spans the toast window that
        // FILL_HORIZONTAL stretches.
        shadowLayoutParams.width = DensityUtil.getScreenWidth(context);
        view_shadow.setLayoutParams(shadowLayoutParams);

        TextView rtv_showText_left = (TextView) customView.findViewById(R.id.rtv_showText_left);
        rtv_showText_left.setText(leftText);
        if (leftMaxWidth > 0) {
            // The cap adds 8dp plus 60 pixels to the given width; for example, if dip2px turns 8dp
            // into 24 pixels, leftMaxWidth 200 gives a maximum of 284 pixels.
            rtv_showText_left.setMaxWidth(leftMaxWidth + DensityUtil.dip2px(context, 8.0F) + 60);
        }

        TextView rtv_showText_right = (TextView) customView.findViewById(R.id.rtv_showText_right);
        rtv_showText_right.setText(rightText);

        // The divider is optional in the layout; it is shown only when both texts are non-empty,
        // so a single text has no separator beside it.
        if (null != viewToastMiddleLine) {
            if (TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText)) {
                viewToastMiddleLine.setVisibility(View.GONE);
            } else {
                viewToastMiddleLine.setVisibility(View.VISIBLE);
            }
        }

        // The toast is shown here, so passing the returned view to showCustomTopToast again would
        // show a second toast.
        showCustomTopToast(context, customView);

        return customView;
    }
}
