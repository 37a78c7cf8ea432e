package com.pribevan.mvp.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pribevan.mvp.R;
import com.pribevan.mvp.databinding.XsbViewDialogCustomProgressBinding;

/**
 * The loading dialog of every screen: a spinning {@link DialogLoadingView} above an optional
 * message (layout xsb_view_dialog_custom_progress).
 */
public class CustomProgressDialog extends Dialog {
    private final XsbViewDialogCustomProgressBinding binding;

    public CustomProgressDialog(@NonNull Context context) {
        super(context, R.style.xsb_view_dialog);
        binding = XsbViewDialogCustomProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * An empty message hides the text and leaves the spinner alone.
     */
    public CustomProgressDialog setMessage(String message) {
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Stops the spinner's animation; the dialog is not used again after this.
     */
    public void destroy() {
        binding.imgLoading.destroy();
    }
}
