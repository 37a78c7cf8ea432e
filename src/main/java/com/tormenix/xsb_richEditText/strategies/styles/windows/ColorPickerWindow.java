/*
 * Shows a ColorPickerView, inflated from a layout, in a focusable popup that is as wide as the
 * screen, 50dp tall and dismissed by touches outside it. The constructor passes the caller's
 * listener straight into the view, so color picks reach the caller without going through this
 * class. setPickerBackground and setPickerColor only forward to that same view.
 */
package com.tormenix.xsb_richEditText.strategies.styles.windows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.colorpicker.ColorPickerListener;
import com.tormenix.xsb_richEditText.colorpicker.ColorPickerView;
import com.tormenix.xsb_richEditText.utils.Util;

/**
 * 颜色选择器弹窗
 */
public class ColorPickerWindow extends PopupWindow {
    private Context context;
    private ColorPickerView colorPickerView;
    private ColorPickerListener colorPickerListener;

    public ColorPickerWindow(Context context, ColorPickerListener colorPickerListener) {
        this.context = context;
        this.colorPickerListener = colorPickerListener;

        colorPickerView = createColorPickerView();

        setContentView(colorPickerView);
        setWidth(Util.getScreenSize(context)[0]);
        setHeight(Util.dpToPx(context, 50));
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        bindColorPickerListener();
    }

    private <T extends View> T findView(int viewId) {
        return (T) colorPickerView.findViewById(viewId);
    }


    private ColorPickerView createColorPickerView() {
        // Inflated with no parent, so the layout root must itself be a ColorPickerView or the cast
        // fails; the root's XML size is not applied, which is why the constructor sets width and
        // height.
        return (ColorPickerView)LayoutInflater.from(context).inflate(R.layout.are_color_picker, null);
    }


    private void bindColorPickerListener() {
        colorPickerView.setColorPickerListener(colorPickerListener);
    }


    public void setPickerBackground(int color) {
        colorPickerView.setBackgroundColor(color);
    }


    public void setPickerColor(int color) {
        colorPickerView.setColor(color);
    }


}
