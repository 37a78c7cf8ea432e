/*
 * A confirmation dialog filled from a Builder. The caller sets name, id and a click listener and
 * passes them with setBuilder before showing; onCreate copies name and id into the bound layout
 * once.
 */
package com.pribevan.xsb_mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.pribevan.xsb_mine.databinding.XsbMineDialogAuthConfirmBinding;

/**
 * 实名认证确认弹窗: shows the name and ID number about to be verified; 取消 (btn_left) and 确定
 * (btn_right) both close it and are handed to the builder's listener.
 */
public class AuthConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Starts as an empty Builder, so a dialog shown without setBuilder still opens, with blank
     * text and no listener.
     */
    private Builder builder = new Builder();

    public AuthConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XsbMineDialogAuthConfirmBinding binding = XsbMineDialogAuthConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvName.setText(builder.name);
        binding.tvId.setText(builder.id);
        binding.btnLeft.setOnClickListener(this);
        binding.btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before forwarding, and passes the tapped view so the listener can tell 取消 from
        // 确定 by its id.
        dismiss();
        if (builder.listener != null) {
            builder.listener.onClick(v);
        }
    }

    public static class Builder {
        private String name;
        private String id;
        private View.OnClickListener listener;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
