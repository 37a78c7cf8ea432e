/*
 * Each TextWatcher callback has an empty body, so a subclass overrides only the one it needs and
 * the others do nothing.
 */
package com.pribevan.commone.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher的简单包装类, 只需重写用到的方法
 */
public class SimpleOnTextWatchListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
