/*
 * A bottom-anchored dialog that offers copy, delete and cancel actions. showOperateDialog creates
 * the fragment, attaches the listener and shows it. onCreateView wires each button, and onStart
 * restyles the window into a full-width sheet at the bottom of the screen. Every button closes the
 * dialog; copy and delete first report to the listener.
 */
package com.pribevan.xsb_mine.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pribevan.xsb_mine.R;

public class OperateDialog extends DialogFragment {

    public interface OperateListener {
        void clickCopy();

        void clickDelete();
    }

    /**
     * Set only through showOperateDialog, and both click handlers check it for null before calling
     * it.
     */
    private OperateListener listener;

    private void setListener(OperateListener listener) {
        this.listener = listener;
    }

    public static void showOperateDialog(FragmentManager fm, OperateListener listener) {
        OperateDialog dialog = new OperateDialog();
        dialog.setListener(listener);
        // The simple class name is used as the fragment tag.
        dialog.show(fm, OperateDialog.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_operate, container, false);
        view.findViewById(R.id.operate_item_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so it fires while the fragment is still
                // attached.
                if (listener != null) {
                    listener.clickCopy();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.operate_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickDelete();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.operate_item_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Window settings are applied in onStart, after super.onStart() has shown the dialog and its
     * window exists. The transparent background lets the inflated layout's own shape show in place
     * of the default dialog frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                // setAttributes pushes the edited params back, so the window takes the bottom
                // gravity, full width and wrap-content height.
                window.setAttributes(params);
            }
        }
    }

}
