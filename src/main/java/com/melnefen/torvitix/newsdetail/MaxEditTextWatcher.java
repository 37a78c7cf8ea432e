/*
 * Works only after each edit. afterTextChanged cuts the text down to the weighted limit, redraws
 * the counter and then notifies the callback, in that order. The constructor draws the counter for
 * the text already present. A maxNum of zero or less turns off both the cutting and the counter.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps an input within maxNum and shows "used/maxNum" in numView. numType 1 counts every
 * character as one; otherwise a Chinese (non-ASCII) character counts as two. Text past the limit
 * is cut off.
 */
public class MaxEditTextWatcher implements TextWatcher {
    public interface CallBack {
        void onTextChanged(Editable editable);
    }

    private final int numType;
    private final int maxNum;
    private final Context context;
    private final EditText editText;
    private final TextView numView;
    private final CallBack callBack;

    public MaxEditTextWatcher(int numType, int maxNum, Context context, EditText editText, TextView numView, CallBack callBack) {
        this.numType = numType;
        this.maxNum = maxNum;
        this.context = context;
        this.editText = editText;
        this.numView = numView;
        this.callBack = callBack;
        show(editText.getText());
    }

    private int weight(char c) {
        // With numType 1 every char weighs 1; otherwise chars below 128 weigh 1 and all others
        // weigh 2.
        return numType == 1 || c < 128 ? 1 : 2;
    }

    private int count(CharSequence s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            n += weight(s.charAt(i));
        }
        return n;
    }

    private void show(CharSequence s) {
        if (numView != null && maxNum > 0) {
            numView.setText(count(s == null ? "" : s) + "/" + maxNum);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maxNum > 0 && count(s) > maxNum) {
            int n = 0;
            int keep = 0;
            // Keeps the longest prefix whose weight fits. For example, with maxNum 5 and numType
            // 0, "ab中文" weighs 1, 2, then 4 after 中, and 文 would make 6, so keep becomes 3 and
            // only 文 is deleted.
            while (keep < s.length() && n + weight(s.charAt(keep)) <= maxNum) {
                n += weight(s.charAt(keep));
                keep++;
            }
            // Deleting here runs this watcher again; that pass finds the text within the limit, so
            // it only redraws the counter and calls the callback.
            s.delete(keep, s.length());
            // Puts the cursor at the end of the shortened text.
            editText.setSelection(s.length());
        }
        show(s);
        if (callBack != null) {
            callBack.onTextChanged(s);
        }
    }
}
