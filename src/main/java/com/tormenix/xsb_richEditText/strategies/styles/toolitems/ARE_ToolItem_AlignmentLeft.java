/*
 * Align-left button: ALIGN_NORMAL makes applyAlignment only remove alignment spans, so left
 * alignment means no span.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import com.tormenix.xsb_richEditTex.R;

/**
 * 工具栏: 左对齐(所在段落)
 */
public class ARE_ToolItem_AlignmentLeft extends ARE_ABS_ToolItem {

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            bindAlignment(createButton(context, R.drawable.are_tool_align_left, "左对齐"), Layout.Alignment.ALIGN_NORMAL);
        }
        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (mToolItemView != null) {
            // Also selected when the paragraph has no alignment span, since currentAlignment then
            // returns ALIGN_NORMAL.
            mToolItemView.setSelected(currentAlignment(selStart) == Layout.Alignment.ALIGN_NORMAL);
        }
    }
}
