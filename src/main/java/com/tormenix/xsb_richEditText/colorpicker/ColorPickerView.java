/*
 * Shows a horizontally scrolling row of round color swatches, one per COLORS entry, each tagged
 * with its own color. A tap selects through setColor and then tells the listener, while calling
 * setColor directly only redraws. refresh rebuilds every swatch background and rings the swatch
 * whose color equals the selection. A color that is not in COLORS therefore leaves every swatch
 * unringed.
 */
package com.tormenix.xsb_richEditText.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 字色调色板: 一排色块, 点一块即选中该色并告诉监听者; 选中的色块描边。
 */
public class ColorPickerView extends HorizontalScrollView {

    private static final int[] COLORS = {
            0xFF222222, 0xFF999999, 0xFFE9091C, 0xFFFF5900, 0xFFFFC300,
            0xFF34B36A, 0xFF1E88E5, 0xFF3F51B5, 0xFF9C27B0
    };

    private final LinearLayout container;
    private ColorPickerListener colorPickerListener;
    /**
     * Starts at the first color, so that swatch is ringed on the first draw.
     */
    private int selectedColor = COLORS[0];

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Each swatch is 28 dp square with a third of that as side margins, e.g. at density 3 that
        // is 84 px with 28 px on each side.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        int margin = size / 3;
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setTag(color);
            swatch.setOnClickListener(v -> {
                setColor((Integer) v.getTag());
                // Reads selectedColor after setColor, so the listener gets the tapped color.
                if (colorPickerListener != null) colorPickerListener.onPickColor(selectedColor);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            container.addView(swatch, params);
        }
        refresh();
    }

    public void setColorPickerListener(ColorPickerListener listener) {
        colorPickerListener = listener;
    }

    /** 标出当前颜色(不通知监听者) */
    public void setColor(int color) {
        selectedColor = color;
        refresh();
    }

    public int getColor() {
        return selectedColor;
    }

    private void refresh() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < container.getChildCount(); i++) {
            View swatch = container.getChildAt(i);
            // Every child was tagged with an Integer in the constructor, so this unboxing holds
            // for each swatch.
            int color = (Integer) swatch.getTag();
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            // The white ring is 2 dp wide, e.g. 6 px at density 3.
            if (color == selectedColor) shape.setStroke((int) (2 * density), Color.WHITE);
            swatch.setBackground(shape);
        }
    }
}
