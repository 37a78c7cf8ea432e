package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The SMS code input: one cell a digit (6 cells). Typing moves to the next cell, delete on an empty
 * cell goes back; the listener hears the code after each change.
 */
public class PinEntryView extends LinearLayout {
    public static final int DIGITS = 6;

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    private OnPinEnteredListener listener;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < DIGITS; i++) {
            addView(createCell(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private EditText createCell(final int index) {
        EditText cell = new EditText(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setInputType(InputType.TYPE_CLASS_NUMBER);
        cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        cell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1 && index < DIGITS - 1) {
                    getChildAt(index + 1).requestFocus();
                }
                if (listener != null) {
                    listener.onPinEntered(getText());
                }
            }
        });
        cell.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && ((EditText) v).length() == 0 && index > 0) {
                EditText previous = (EditText) getChildAt(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        return cell;
    }

    /** The digits entered so far, in order. */
    public String getText() {
        StringBuilder pin = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            pin.append(((EditText) getChildAt(i)).getText());
        }
        return pin.toString();
    }

    public void clearText() {
        OnPinEnteredListener keep = listener;
        listener = null;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ((EditText) getChildAt(i)).setText("");
        }
        listener = keep;
        getChildAt(0).requestFocus();
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.listener = listener;
    }
}
