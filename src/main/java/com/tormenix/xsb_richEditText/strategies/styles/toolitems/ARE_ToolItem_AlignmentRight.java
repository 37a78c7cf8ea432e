/*
 * Align-right button: uses ALIGN_OPPOSITE, which is the right edge for left-to-right text, and
 * shows as selected while the cursor's paragraph has it.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import com.tormenix.xsb_richEditTex.R;

/**
 * 工具栏: 右对齐(所在段落)
 */
public class ARE_ToolItem_AlignmentRight extends ARE_ABS_ToolItem {

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            // Bound once, because createButton returns the cached view on later calls.
            bindAlignment(createButton(context, R.drawable.are_tool_align_right, "右对齐"), Layout.Alignment.ALIGN_OPPOSITE);
        }
        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (mToolItemView != null) {
            mToolItemView.setSelected(currentAlignment(selStart) == Layout.Alignment.ALIGN_OPPOSITE);
        }
    }
}
