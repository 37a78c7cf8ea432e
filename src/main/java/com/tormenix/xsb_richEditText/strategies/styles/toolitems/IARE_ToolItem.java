/*
 * Contract for each toolbar entry. It supplies its button view and an optional style, and keeps a
 * back-reference to the toolbar. It also receives selection changes plus activity and permission
 * results relayed by the host.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;

/**
 * 工具栏上的一项: 一个按钮及其样式。
 */
public interface IARE_ToolItem {

    /** 样式; 只有按钮没有样式的项返回 null */
    IARE_Style getStyle();

    View getView(Context context);

    void setToolbar(ARE_ToolbarDefault toolbar);

    ARE_ToolbarDefault getToolbar();

    /** 光标移动: 按钮的选中外观跟着光标处的文字走 */
    void onSelectionChanged(int selStart, int selEnd);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
