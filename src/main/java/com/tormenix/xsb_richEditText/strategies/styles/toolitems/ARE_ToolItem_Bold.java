/*
 * Bold button whose state lives in the flag of the inner BoldStyle. A click flips the flag,
 * updates the button and hands the current selection to the inherited applyStyle. A cursor move
 * checks whether the text before the cursor is bold and writes that back into the flag and the
 * button, so the next click toggles relative to the text.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.strategies.styles.ARE_ABS_Style;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;

/**
 * 工具栏: 加粗。选中后选区和之后输入的文字加粗, 再点取消; 光标移到粗体字后按钮随之选中。
 */
public class ARE_ToolItem_Bold extends ARE_ABS_ToolItem implements IARE_ToolItem_Updater {

    /**
     * Created in getView, so getStyle returns null until the view is built.
     */
    private BoldStyle mStyle;

    @Override
    public IARE_Style getStyle() {
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            ImageView button = createButton(context, R.drawable.are_tool_bold, "加粗");
            mStyle = new BoldStyle(context, button);
        }
        return mToolItemView;
    }

    @Override
    public void onCheckStatusUpdate(boolean checked) {
        if (mToolItemView != null) mToolItemView.setSelected(checked);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (mStyle == null || getEditText() == null) return;
        Editable editable = getEditText().getEditableText();
        boolean bold = false;
        // Looks at the character before the cursor, or the first character when the cursor is at
        // 0. Example: cursor 5 checks [4,5), cursor 0 checks [0,1), and empty text counts as not
        // bold.
        int at = selStart > 0 ? selStart - 1 : selStart;
        if (at < editable.length()) {
            for (StyleSpan span : editable.getSpans(at, Math.max(selStart, at + 1), StyleSpan.class)) {
                // The exact class match leaves out StyleSpan subclasses; the bit test also counts
                // bold-italic.
                if (span.getClass() == StyleSpan.class && (span.getStyle() & Typeface.BOLD) != 0) bold = true;
            }
        }
        mStyle.setChecked(bold);
        onCheckStatusUpdate(bold);
    }

    private class BoldStyle extends ARE_ABS_Style<StyleSpan> {
        private final ImageView button;
        private boolean bold;

        BoldStyle(Context context, ImageView button) {
            super(context);
            this.button = button;
            bindClick(button);
        }

        @Override
        public void bindClick(ImageView imageView) {
            imageView.setOnClickListener(v -> {
                // Flipped first, so the button and isChecked already show the new state when
                // applyStyle runs.
                bold = !bold;
                onCheckStatusUpdate(bold);
                EditText editText = getEditText();
                if (editText != null) {
                    applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd());
                }
            });
        }

        @Override
        public StyleSpan createSpan() {
            // Returns a fresh bold span on each call.
            return new StyleSpan(Typeface.BOLD);
        }

        @Override
        public ImageView getImageView() {
            return button;
        }

        @Override
        public void setChecked(boolean isChecked) {
            bold = isChecked;
        }

        @Override
        public boolean isChecked() {
            return bold;
        }

        @Override
        public EditText getEditText() {
            return ARE_ToolItem_Bold.this.getEditText();
        }
    }
}
