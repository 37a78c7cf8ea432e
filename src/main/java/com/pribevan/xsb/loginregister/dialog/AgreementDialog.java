package com.pribevan.xsb.loginregister.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;


import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.databinding.LoginregisterAgreementDialogBinding;
import com.pribevan.xsb.loginregister.utils.LoginUtilsKt;

/**
 * Asks the user to agree to the user agreement and privacy policy (and, for a one-click login,
 * the carrier's agreement of netType) before a login goes on. Agree dismisses the dialog and runs
 * the listener; cancel only dismisses it.
 */
public class AgreementDialog extends Dialog {
    private final View.OnClickListener agreeListener;
    private int netType = -1;
    private String allText = "";
    private LoginregisterAgreementDialogBinding binding;

    public AgreementDialog(Context context, View.OnClickListener agreeListener) {
        super(context, R.style.dialog_style);
        this.agreeListener = agreeListener;
    }

    /** The carrier of a one-click login (1 telecom, 2 mobile, 3 unicom); -1 for none. */
    public void setNetType(int netType) {
        this.netType = netType;
        render();
    }

    public void setAllText(String allText) {
        this.allText = allText == null ? "" : allText;
        render();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginregisterAgreementDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.loginregisterCancel.setOnClickListener(v -> dismiss());
        binding.loginregisterAgree.setOnClickListener(v -> {
            dismiss();
            if (agreeListener != null) {
                agreeListener.onClick(v);
            }
        });
        render();
    }

    private void render() {
        if (binding != null) {
            LoginUtilsKt.userProtocol(binding.loginregisterContent, netType, allText);
        }
    }
}
