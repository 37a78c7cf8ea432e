/*
 * Font color button: the chosen color is kept in FontColorStyle.color, with DEFAULT_COLOR meaning
 * no color. Picking in the color window stores the color, sets the button's selected look and
 * recolors the current selection. applyStyle first cuts existing color spans out of the range,
 * then adds the new one unless the default was picked.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.windows.ColorPickerWindow;

/**
 * 工具栏: 字色。点开调色板, 选中的颜色用于选区及之后输入的文字; 选回默认色即不再着色。
 */
public class ARE_ToolItem_FontColor extends ARE_ABS_ToolItem {

    /**
     * Picking this color only removes color spans from the range and leaves the button unselected.
     */
    private static final int DEFAULT_COLOR = 0xFF222222;

    private FontColorStyle mStyle;
    private ColorPickerWindow colorPickerWindow;

    @Override
    public IARE_Style getStyle() {
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            ImageView button = createButton(context, R.drawable.editor_textcolor_font_default_bg, "字色");
            mStyle = new FontColorStyle(button);
            button.setOnClickListener(v -> showColorPicker(v));
        }
        return mToolItemView;
    }

    private void showColorPicker(View anchor) {
        if (colorPickerWindow == null) {
            // The window and its callback are made once; the callback reads mStyle at pick time.
            colorPickerWindow = new ColorPickerWindow(anchor.getContext(), color -> {
                mStyle.color = color;
                mToolItemView.setSelected(color != DEFAULT_COLOR);
                EditText editText = getEditText();
                if (editText != null) {
                    mStyle.applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd());
                }
                colorPickerWindow.dismiss();
            });
        }
        colorPickerWindow.setPickerColor(mStyle.color);
        View toolbar = mToolbar != null ? mToolbar : anchor;
        // Shifts the drop-down up by the toolbar's height plus 50dp. Example: a 150 px toolbar at
        // density 3 gives y = -150 - 150 = -300.
        colorPickerWindow.showAsDropDown(toolbar, 0, -toolbar.getHeight() - (int) (50 * anchor.getResources().getDisplayMetrics().density));
    }

    private class FontColorStyle implements IARE_Style {
        private final ImageView button;
        int color = DEFAULT_COLOR;

        FontColorStyle(ImageView button) {
            this.button = button;
        }

        @Override
        public void applyStyle(Editable editable, int start, int end) {
            // An empty or out-of-range selection changes nothing, so a pick with only a cursor
            // just stores the color.
            if (editable == null || start < 0 || start >= end || end > editable.length()) return;
            for (ForegroundColorSpan span : editable.getSpans(start, end, ForegroundColorSpan.class)) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                int spanColor = span.getForegroundColor();
                editable.removeSpan(span);
                // Parts of the old span outside the range are put back with the old color.
                // Example: red [2,10) with range [4,6) leaves red [2,4) and red [6,10).
                if (spanStart < start) editable.setSpan(new ForegroundColorSpan(spanColor), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                if (spanEnd > end) editable.setSpan(new ForegroundColorSpan(spanColor), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (color != DEFAULT_COLOR) {
                // Exclusive-inclusive, so text typed right at the span's end takes the color too.
                editable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        @Override
        public ImageView getImageView() {
            return button;
        }

        @Override
        public void setChecked(boolean isChecked) {
            // Only unchecking has an effect, resetting the color to the default; true keeps the
            // current color.
            if (!isChecked) color = DEFAULT_COLOR;
        }

        @Override
        public boolean isChecked() {
            return color != DEFAULT_COLOR;
        }

        @Override
        public EditText getEditText() {
            return ARE_ToolItem_FontColor.this.getEditText();
        }
    }
}
