/*
 * A style uses this single callback to push its on or off state back to its button.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

/**
 * 样式开关变化时, 更新工具栏按钮的选中外观
 */
public interface IARE_ToolItem_Updater {
    void onCheckStatusUpdate(boolean checked);
}
