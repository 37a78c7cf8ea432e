/*
 * Turns the XPopup confirm popup into a text-input dialog: it reuses the library's confirm layout,
 * shows its input field and answers its own buttons. Confirm hands the trimmed input to the
 * OnInputConfirmListener, and cancel calls the OnCancelListener and closes.
 */
package com.melnefen.torvitix.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.melnefen.torvitix.newsdetail.OnInputConfirmListener;
import com.lxj.xpopup.R;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * 更改昵称
 */
public class ChangeNickDialog extends ConfirmPopupView implements View.OnClickListener{

    private String mHintText;
    private int mNum;
    private int mNumType;
    AppCompatEditText tv_input;


    public ChangeNickDialog(@NonNull Context context) {
        super(context, 0);
    }


    @Override
    protected int getImplLayoutId() {
        return  R.layout._xpopup_center_impl_confirm;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_input = findViewById(R.id.et_input);

        // Shows the input field of the shared confirm layout, which the confirm branch of onClick
        // then reads.
        tv_input.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (inputConfirmListener != null) inputConfirmListener.onConfirm(tv_input.getText().toString().trim());
            // Closing after confirm follows popupInfo.c; when it is false the popup stays open
            // after the listener runs.
            if (popupInfo.c) dismiss();
        }
    }
    OnInputConfirmListener inputConfirmListener;
    OnCancelListener cancelListener;
    /**
     * Both listeners may be null; onClick checks each before calling it.
     */
    public void setListener(OnInputConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
        this.inputConfirmListener = onConfirmListener;
    }

    /**
     * @param Num  所需位数
     */
    public void setInputNum(int Num) {
        this.mNum = Num;
    }


    public void setNumType(int mNumType) {
        this.mNumType = mNumType;
    }

    public void setmHintText(String mHintText) {
        this.mHintText = mHintText;
    }
}
