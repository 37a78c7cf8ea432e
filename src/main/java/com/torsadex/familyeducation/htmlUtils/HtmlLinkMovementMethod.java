/*
 * Lets a TextView's links be reached with arrow keys and opened by tap or Enter, sending URLSpan
 * targets to JumpUtils.activityJump rather than calling the span's own onClick. The shared core is
 * moveSelection. It collects the clickable spans inside the visible scrolled area, then either
 * activates the selected span or selects the previous or next one. up and left step backward, down
 * and right step forward, and each falls back to the superclass when nothing moved. The buffer's
 * selection and the FROM_BELOW marker, set by onTakeFocus, are the only state carried between
 * calls.
 */
package com.torsadex.familyeducation.htmlUtils;

import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pribevan.mvp.utils.JumpUtils;

public class HtmlLinkMovementMethod extends LinkMovementMethod {

    private static final int MODE_ACTIVATE = 1;
    private static final int MODE_PREVIOUS = 2;
    private static final int MODE_NEXT = 3;


    /**
     * Returns true only when a new span was selected; MODE_ACTIVATE always ends at the final
     * return false, even after a jump, so the caller then hands the key to the superclass.
     */
    private boolean moveSelection(int mode, TextView widget, Spannable buffer) {
        Layout layout = widget.getLayout();
        // Padding is removed so areaBot marks the bottom of the text area, not the bottom of the
        // view.
        int padding = widget.getTotalPaddingTop() +
                widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        int areaBot = areaTop + widget.getHeight() - padding;
        int lineTop = layout.getLineForVertical(areaTop);
        int lineBot = layout.getLineForVertical(areaBot);
        int first = layout.getLineStart(lineTop);
        int last = layout.getLineEnd(lineBot);
        // Only spans touching the visible lines are candidates, so off-screen links are never
        // chosen by PREVIOUS or NEXT.
        ClickableSpan[] candidates = buffer.getSpans(first, last,
                ClickableSpan.class);

        // The selection may be stored reversed (MODE_PREVIOUS sets it as end, start), so min and
        // max restore start <= end.
        int a = Selection.getSelectionStart(buffer);
        int b = Selection.getSelectionEnd(buffer);

        int selStart = Math.min(a, b);
        int selEnd = Math.max(a, b);

        // With no selection, focus arriving from below puts the empty selection at the end of the
        // text.
        if (selStart < 0) {
            if (buffer.getSpanStart(FROM_BELOW) >= 0) {
                selEnd = selStart = buffer.length();
            }
        }

        // A selection below the visible area, or above it (next check), collapses to an empty one,
        // so selStart == selEnd and every visible candidate qualifies.
        if (selStart > last) {
            selEnd = selStart = Integer.MAX_VALUE;
        }
        if (selEnd < first)
            selEnd = selStart = -1;

        switch (mode) {
            case MODE_ACTIVATE:
                // An empty selection has no link to activate.
                if (selStart == selEnd)
                    return false;

                ClickableSpan[] link = buffer.getSpans(selStart, selEnd,
                        ClickableSpan.class);

                // Activation needs exactly one clickable span overlapping the selection; none or
                // several does nothing.
                if (link.length != 1)
                    return false;
                // Clickable spans that are not URLSpan are found but not opened here.
                if (link[0] instanceof URLSpan) {
                    URLSpan urlSpan = (URLSpan) link[0];
                    JumpUtils.activityJump(widget.getContext(), urlSpan.getURL());
                }
                break;

            case MODE_PREVIOUS:
                // Aim for the nearest line above.

                // If there is a selection, look above it.
                int findAbove = selEnd;

                int start = -1, end = -1;
                for (int i = 0; i < candidates.length; i++) {
                    int wend = buffer.getSpanEnd(candidates[i]);

                    // Keeps the candidate with the largest end that ends before the selection's
                    // end. For example, with spans [2,5] and [10,14] and selection [10,14], 5 < 14
                    // qualifies but 14 does not, so [2,5] is chosen. When the selection is empty,
                    // every candidate qualifies and the last visible link wins.
                    if (wend < findAbove || selStart == selEnd) {
                        if (wend > end) {
                            end = wend;
                            start = buffer.getSpanStart(candidates[i]);
                        }
                    }
                }
                if (start >= 0) {
                    // The arguments are reversed, so the anchor sits at the span's end.
                    Selection.setSelection(buffer, end, start);

                    return true;
                }
                break;

            case MODE_NEXT:
                // Aim for the nearest line below.

                // If there is a selection, look below it.
                int findBelow = selStart;

                start = Integer.MAX_VALUE;
                end = Integer.MAX_VALUE;

                for (int i = 0; i < candidates.length; i++) {
                    int wstart = buffer.getSpanStart(candidates[i]);

                    // Keeps the candidate with the smallest start past the selection's start. For
                    // example, with spans [2,5] and [10,14] and selection [2,5], 2 is not > 2 but
                    // 10 is, so [10,14] is chosen. When the selection is empty, the first visible
                    // link wins.
                    if (wstart > findBelow || selStart == selEnd) {
                        if (wstart < start) {
                            end = buffer.getSpanEnd(candidates[i]);
                            start = wstart;
                        }
                    }
                }

                // end still at Integer.MAX_VALUE means no candidate was found.
                if (end < Integer.MAX_VALUE) {

                    Selection.setSelection(buffer, start, end);

                    return true;
                }
                break;
        }

        return false;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (moveSelection(MODE_NEXT, widget, buffer)) {
            return true;
        }

        return super.down(widget, buffer);
    }

    @Override
    protected boolean handleMovementKey(TextView widget, Spannable buffer,
                                        int keyCode, int movementMetaState, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only plain Enter or D-pad center, and only the first ACTION_DOWN (no repeats),
                // tries activation.
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getRepeatCount() == 0 && moveSelection(MODE_ACTIVATE,
                            widget, buffer)) {
                        return true;
                    }
                }
                break;
        }

        return super.handleMovementKey(widget, buffer, keyCode,
                movementMetaState, event);
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Starts each text with no selection and no from-below marker.
        Selection.removeSelection(text);
        text.removeSpan(FROM_BELOW);
    }


    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        if (moveSelection(MODE_PREVIOUS, widget, buffer)) {
            return true;
        }

        return super.left(widget, buffer);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);

        // The zero-length FROM_BELOW span is only a flag; moveSelection checks just whether it is
        // present.
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(FROM_BELOW, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(FROM_BELOW);
        }
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are shifted by padding and scroll into layout space before looking
            // up the character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off,
                    ClickableSpan.class);

            // Only the first span at the touched offset is used. DOWN highlights it by selecting
            // its range, and UP opens it if it is a URLSpan.
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {

                    if (links[0] instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) links[0];
                        JumpUtils.activityJump(widget.getContext(), urlSpan.getURL());
                    }

                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                // The touch is consumed whenever a link was hit, including non-URL spans that do
                // nothing.
                return true;
            } else {
                // A down or up touch away from any link clears the selection and returns false
                // without reaching the superclass.
                Selection.removeSelection(buffer);
                return false;
            }
        }

        // Other actions, such as move or cancel, go to the superclass.
        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        if (moveSelection(MODE_NEXT, widget, buffer)) {
            return true;
        }

        return super.right(widget, buffer);
    }

    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        if (moveSelection(MODE_PREVIOUS, widget, buffer)) {
            return true;
        }

        return super.up(widget, buffer);
    }

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new HtmlLinkMovementMethod();

        return instance;
    }

    private static HtmlLinkMovementMethod instance;
    // Marks that focus arrived from below, so selection starts at the end of the text
    private static Object FROM_BELOW = new NoCopySpan.Concrete();
}
