// Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, not served by any registry): a wheel of items, one of them selected.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing and handles no touch, unlike the library's scrolling wheel, so the position
 * changes only through these setters.
 */
public class WheelPicker extends View {
    private List data = new ArrayList();
    private int currentItemPosition;

    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        currentItemPosition = 0;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        currentItemPosition = position;
    }
}
