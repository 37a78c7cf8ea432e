/*
 * Base for bottom-sheet style dialog fragments. Subclasses supply a theme, a layout and a binding
 * step, and may override hooks for dim, width, height, gravity and outside-touch cancellation.
 * onCreate applies a title-less style with the subclass theme. onCreateView inflates the layout
 * and hands it to onBindView. onStart writes the hook values into the dialog window's attributes
 * each time the dialog starts, so the overrides take effect there.
 */
package com.melnefen.torvitix.view.comment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

@SuppressWarnings("WeakerAccess")
public abstract class BaseCommentDialog extends DialogFragment {

    private static final String DIALOG_TAG = "BaseDialog";

    private static final float DEFAULT_DIM_AMOUNT = 0.2f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeResId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCancelOnTouchOutside());
        // attachToRoot is false; the DialogFragment places the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        onBindView(view);
        return view;
    }

    public abstract int getThemeResId();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onBindView(View view);

    /**
     * dim in the background , 0-1
     * @return float value
     */
    public float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The existing window attributes are read, edited and written back, so fields not set here
        // keep their current values.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();
        windowParams.width = getDialogWidth();
        windowParams.height = getDialogHeight();
        windowParams.gravity = getGravity();
        window.setAttributes(windowParams);
    }

    /**
     * Gets dialog height.
     * @return dialog height
     */
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Gets dialog width.
     * @return dialog width
     */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     *
     * @return dialog gravity
     */
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public boolean isCancelOnTouchOutside() {
        return true;
    }

    public String getDialogTag() {
        return DIALOG_TAG;
    }

    /**
     * Removes any earlier placement of this fragment before showing it again. An exception from
     * either step is only printed, so a failed show leaves no dialog and reports nothing to the
     * caller. The tag used is always DIALOG_TAG, not getDialogTag().
     */
    public void showSafely(FragmentManager fragmentManager) {
        try {
            fragmentManager.beginTransaction().remove(this).commit();
            show(fragmentManager, DIALOG_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
