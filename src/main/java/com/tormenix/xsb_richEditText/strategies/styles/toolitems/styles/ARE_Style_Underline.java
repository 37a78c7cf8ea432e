/*
 * A toolbar toggle for underline. Each tap on its icon flips a checked flag, passes the new value
 * to the optional updater, then calls the inherited applyStyle on the editor's current selection.
 * createSpan gives the base class a new AreUnderlineSpan on every call. setEditText can point
 * later taps at another editor.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.spans.AreUnderlineSpan;
import com.tormenix.xsb_richEditText.strategies.styles.ARE_ABS_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.IARE_ToolItem_Updater;

public class ARE_Style_Underline extends ARE_ABS_Style<AreUnderlineSpan> {

    private AREditText editText;
    private ImageView imageView;
    /**
     * Changed only by the icon tap or setChecked; it starts false, so the first tap turns
     * underline on.
     */
    private boolean checked;
    private IARE_ToolItem_Updater updater;

    public ARE_Style_Underline(AREditText richEditText,ImageView imageView,IARE_ToolItem_Updater updater) {
        super(richEditText.getContext());
        this.editText = richEditText;
        this.imageView = imageView;
        this.updater = updater;
        bindClick(this.imageView);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public AreUnderlineSpan createSpan() {
        return new AreUnderlineSpan();
    }
    @Override
    public void bindClick(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first, so isChecked already returns the new state while the
                // updater and applyStyle run.
                checked = !checked;
                if(updater!=null)
                    updater.onCheckStatusUpdate(checked);
                // With no editor set, a tap still toggles the flag and notifies the updater but
                // styles nothing.
                if(editText!=null)
                    applyStyle(editText.getEditableText(),editText.getSelectionStart(),editText.getSelectionEnd());
            }
        });
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    public void setEditText(AREditText editText) {
        this.editText = editText;
    }
}
