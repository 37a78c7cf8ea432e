/*
 * Static helpers for colors, cursor lines, paragraph offsets, screen metrics and toasts. The line
 * helpers read the EditText's Layout to map selection offsets to line numbers and line numbers
 * back to offsets. getLineStartOffset walks upward through wrapped lines to find where the
 * paragraph starts.
 */
package com.tormenix.xsb_richEditText.emojipanel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

public class Util {
	public static String formatColor(int color, boolean withAlpha, boolean compact) {
		// Masks the value down to its RGB bytes; for example, 0x80FF0000 gives "#FF0000".
		String colorStr = String.format("#%06X", (0xFFFFFF & color));

		if (withAlpha) {
			colorStr = String.format("#%08X", (0xFFFFFFFF & color));

			if (compact) {
				StringBuffer sb = new StringBuffer(colorStr);
				// Removes the two alpha digits, so the compact form with alpha gives the same
				// "#FF0000" as the form without alpha.
				sb.delete(1, 3);   // delete second and third char

				return sb.toString();
			}
		}

		return colorStr;
	}	
	
	public static int getCurrentLine(EditText edit) {
		int currentPos = Selection.getSelectionStart(edit.getText());
		Layout layout = edit.getLayout();

		if (layout == null) {
			// Returns -1 when the view has no layout yet or when there is no selection.
			return -1;
		}

		int line = (currentPos != -1) ? layout.getLineForOffset(currentPos) : -1;
		return line;
	}
	
	public static int[] getSelectedLines(EditText edit) {
		Editable editable = edit.getText();

		int start = Selection.getSelectionStart(editable);
		int end = Selection.getSelectionEnd(editable);

		Layout layout = edit.getLayout();

		int startLine = (start != -1) ? layout.getLineForOffset(start) : 0;
		int endLine = (end != -1) ? layout.getLineForOffset(end) : 0;

		int[] results = new int[]{ startLine, endLine};
		return results;		
	}
	
	public static int getLineEndOffset(EditText edit, int lineNum) {
		Layout layout = edit.getLayout();
		int end = -1;

		// An input of -1 gives -1, so the result of getCurrentLine can be passed straight through.
		if (-1 != lineNum) {
			end = layout.getLineEnd(lineNum);
		}

		return end;
	}

	/**
	 * Walks back from the given line to the start of its paragraph; once a
	 * preceding newline is found, the offset just after that newline is returned.
	 */
	public static int getLineStartOffset(EditText edit, int lineNum) {
		// For lineNum 0 or below the result is 0. If the line already follows a newline, its own
		// start is returned. The walk also stops at the line starting at offset 0.
		Layout layout = edit.getLayout();
		
		int start = 0;

		if (lineNum > 0) {
			start = layout.getLineStart(lineNum);
			
			if (start > 0) {
				String text = edit.getText().toString();
				
				char ch = text.charAt(start - 1);
				
				while (ch != '\n') {
					if (lineNum > 0) {
						lineNum--;
						
						start = layout.getLineStart(lineNum);
						  
						if (start > 0) {
							ch = text.charAt(start - 1);
						} else {
							break;
						}
					} else {
						break;
					}
				}
			  }
		}

		return start;
	}
	
	public static int dpToPx(Context context, int dp) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		
		((Activity)context).getWindowManager().getDefaultDisplay()
			.getMetrics(displaymetrics);
		
		// Adding 0.5 before truncating rounds to the nearest pixel; density 1.5 and 5 dp give 7.5
		// + 0.5 = 8.
		int pxValue = (int)(displaymetrics.density * dp + 0.5);
		
		return pxValue;
	}	
	
	public static int[] getScreenSize(Context context) {
		Point size = new Point();
		
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getSize(size);
		
		// Returns width first, then height, both in pixels.
		return new int[] {size.x, size.y};
	}

	public static void showToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}
	
	/**
	 * The body is empty, so calls have no effect.
	 */
	public static void ignore(String message) {
	}
}
