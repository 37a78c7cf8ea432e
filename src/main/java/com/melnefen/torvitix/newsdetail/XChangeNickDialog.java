/*
 * Shows a centred confirm popup whose input field and character counter are made visible,
 * collecting text and handing it to a caller-supplied listener. Callers set the length limit,
 * counting type and hint before the popup content is built, because initPopupContent reads them
 * once to attach the watcher and hint. The field's focus-dependent background is built after a
 * post so it can use the field's measured width. Cancel always closes the popup, while confirm
 * closes it only when the popup's autoDismiss flag is set.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.melnefen.torvitix.djh.R;
import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * 一种输入框弹窗。可以输入类容
 */
public class XChangeNickDialog extends XConfirmPopupView implements View.OnClickListener {
    AppCompatEditText tv_input;
    OnInputConfirmListener inputConfirmListener;
    OnCancelListener cancelListener;

    public XChangeNickDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void applyPrimaryColor() {
        super.applyPrimaryColor();
        // Deferred with post so getMeasuredWidth is read after the current call returns, once
        // measuring has had a chance to run, instead of giving a zero-width drawable.
        tv_input.post(new Runnable() {
            @Override
            public void run() {
                BitmapDrawable bg = NXPopupUtils.createBitmapDrawable(getResources(), tv_input.getMeasuredWidth(),
                        Color.parseColor("#888888"));
                BitmapDrawable bgFoc = NXPopupUtils.createBitmapDrawable(getResources(), tv_input.getMeasuredWidth(),
                        com.lxj.xpopup.XPopup.d());
                // Combines the grey drawable and the colour-based drawable into one background,
                // both sized to the field's width.
                tv_input.setBackgroundDrawable(NXPopupUtils.createSelector(bg, bgFoc));
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.x_xpopup_center_impl_confirm;
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.inputConfirmListener = inputConfirmListener;
    }

    /**
     * These stay at 0 and null unless their setters run before initPopupContent, which reads them
     * only once.
     */
    private int mNumType;
    private int mNum;
    private String mHintText;

    public void setInputNum(int maxLength) {
        this.mNum = maxLength;
    }

    public void setNumType(int numType) {
        mNumType = numType;
    }

    public void setmHintText(String mHintText) {
        this.mHintText = mHintText;
    }

    @Override
    protected void initPopupContent() {
        tv_input = findViewById(R.id.tv_input);
        tv_input.setVisibility(VISIBLE);
        TextView tvNum = findViewById(R.id.tv_num_id);
        tvNum.setVisibility(VISIBLE);
        super.initPopupContent();
        // The watcher receives the limit and type current at this moment, so later calls to
        // setInputNum or setNumType do not affect it.
        tv_input.addTextChangedListener(new MaxEditTextWatcher(mNumType, mNum, getContext(), tv_input, tvNum, new MaxEditTextWatcher.CallBack() {
            @Override
            public void onTextChanged(Editable editable) {
            }
        }));
        // A null or empty hint leaves the layout's own hint unchanged.
        if (!TextUtils.isEmpty(mHintText)) {
            tv_input.setHint(mHintText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (inputConfirmListener != null) {
                // Leading and trailing spaces are removed, so input of only spaces arrives as an
                // empty string.
                inputConfirmListener.onConfirm(tv_input.getText().toString().trim());
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }
}
