/*
 * Receives the color of a swatch the user tapped.
 */
package com.tormenix.xsb_richEditText.colorpicker;

/**
 * 调色板选中一种颜色
 */
public interface ColorPickerListener {
    void onPickColor(int color);
}
