/*
 * Toggles italic in the editor. Each click of the tool button flips the italic flag, passes the
 * new state to the updater, and applies the style to the current selection through the base class,
 * which uses createSpan to make AreItalicSpan instances. setChecked lets outside code set the flag
 * without applying anything.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.spans.AreItalicSpan;
import com.tormenix.xsb_richEditText.strategies.styles.ARE_ABS_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.IARE_ToolItem_Updater;

/**
 * Italic style class.
 */

public class ARE_Style_Italic extends ARE_ABS_Style<AreItalicSpan> {

	private AREditText editText;

	private ImageView button;

	private IARE_ToolItem_Updater updater;

	/**
	 * Starts off, is flipped by each click and is read through isChecked.
	 */
	private boolean italic = false;

	public ARE_Style_Italic(AREditText ed, ImageView button, IARE_ToolItem_Updater updater) {
		super(ed.getContext());
		editText = ed;
		this.button = button;
		this.updater = updater;
		bindClick(this.button);
	}

	@Override
	public void bindClick(ImageView view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is flipped first, so the updater receives the new state.
				italic = !italic;
				if (updater != null) {
					updater.onCheckStatusUpdate(italic);
				}

				if (editText != null) {
					// Applied to the current selection; with a bare cursor, start equals end.
					applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd());
				}
			}
		});
	}

	@Override
	public boolean isChecked() {
		return italic;
	}

	@Override
	public void setChecked(boolean checked) {
		italic = checked;
	}

	@Override
	public ImageView getImageView() {
		return button;
	}

	@Override

	public EditText getEditText() {
		return editText;
	}

	@Override
	public AreItalicSpan createSpan() {
		return new AreItalicSpan();
	}

	/**
	 * Later clicks apply the style to this editor instead.
	 */
	public void setEditText(AREditText editText) {
		this.editText = editText;
	}
}
