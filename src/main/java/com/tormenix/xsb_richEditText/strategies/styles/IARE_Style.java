package com.tormenix.xsb_richEditText.strategies.styles;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 一种正文样式(加粗、图片、视频…): 由工具栏上的按钮开关, 作用于编辑框的一段文字。
 */
public interface IARE_Style {

    /** 把样式用到 [start, end) 上; start == end 时是刚输入的文字还未成段 */
    void applyStyle(Editable editable, int start, int end);

    ImageView getImageView();

    void setChecked(boolean isChecked);

    boolean isChecked();

    EditText getEditText();
}
