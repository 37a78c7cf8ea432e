/*
 * Base for one-shot toolbar actions: it holds the context and the editor, always reports
 * unchecked, and leaves wiring the button to subclasses through setListenerForImageView.
 */
package com.tormenix.xsb_richEditText.strategies.styles;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormenix.xsb_richEditText.AREditText;

/**
 * 非开关式的样式(插入表情、语音等): 点按钮做一件事, 没有选中状态。
 */
public abstract class ARE_ABS_FreeStyle implements IARE_Style {

    protected Context context;

    /**
     * Not set by this class; getEditText returns null until it is assigned.
     */
    protected AREditText editText;

    public ARE_ABS_FreeStyle(Context context) {
        this.context = context;
    }

    public abstract void setListenerForImageView(ImageView imageView);

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}
