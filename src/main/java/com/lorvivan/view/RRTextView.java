/*
 * Extends RTextView with font switching, a minimum text size and width-based shrinking of text.
 * The constructor records the XML typeface and style for setXmlTypeface, sets font padding from a
 * resource integer, and creates a receiver that forwards font-switch broadcasts to FontSwitcher.
 * The view attaches to FontSwitcher when added to a window, unless that is disabled, and detaches
 * from it when removed.
 */
package com.lorvivan.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ruffian.library.widget.RTextView;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.view.R;

/**
 * 描述：基础TextView，支持字体切换、最小字号及按宽度缩放字号
 */
public class RRTextView extends RTextView {
    /**
     * Given in dp here and converted to pixels in the constructor and in setMinTextSize, so after
     * construction it holds pixels.
     */
    private int minTextSize = 12;//显示文本最小字号
    /**
     * Captured on the first setTextWithScale(text, width) call, and 0 means not yet captured.
     */
    private float scaleDefaultTextSize;

    public RRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        ta.recycle();
        minTextSize = DensityUtil.dip2px(getContext(), minTextSize);
        receiver = new FontBroadcastReceiver();
        typeface = getTypeface();
        if (typeface != null) {
            textStyle = typeface.getStyle();
        }
        // 1 forces font padding on, 2 forces it off, and any other value keeps the inherited
        // setting.
        int s = getResources().getInteger(R.integer.xsb_view_setIncludeFontPadding);
        if (s == 1) {
            setIncludeFontPadding(true);
        } else if (s == 2) {
            setIncludeFontPadding(false);
        }
    }


    /**
     * 获取圆角数组
     *
     * @param tl 左上
     * @param tr 右上
     * @param bl 左下
     * @param br 右下
     * @return 顺序为 左上|右上|右下|左下，全为-1时返回null
     */
    private float[] getArr(float tl, float tr, float bl, float br) {
        return (tl == -1 && tr == -1 && bl == -1 && br == -1) ? null : new float[]{tl, tr, br, bl};
    }

    private Typeface typeface;

    public int textStyle;

    private FontBroadcastReceiver receiver;

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public class FontBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.tormenix.font.switch".equals(action)) {
                FontSwitcher.getInstance(context.getApplicationContext()).onFontChanged(RRTextView.this, intent.getStringExtra("font_name"), intent.getStringExtra("font_file"));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Even when this is disabled, onDetachedFromWindow still calls detachView.
        if (isFontAttachedToWindow) {
            FontSwitcher.getInstance(getContext().getApplicationContext()).attachTextView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FontSwitcher.getInstance(getContext().getApplicationContext()).detachView(this);
    }

    boolean isFontAttachedToWindow = true;

    /**
     * 为true时在onAttachedToWindow中注册字体切换监听
     *
     * @param attachedToWindow 默认为true
     */
    public void setIsFontAttachedToWindow(boolean attachedToWindow) {
        this.isFontAttachedToWindow = attachedToWindow;
    }

    /**
     * 设置TextSize 最小值
     */
    public void setMinTextSize(int minTextSize) {
        this.minTextSize = DensityUtil.dip2px(getContext(), minTextSize);
    }


    /**
     * 文本超过maxLength时截断并加上省略号
     */
    public void setText(CharSequence text, int maxLength) {
        if (text != null && text.length() > maxLength) {
            // Keeps maxLength - 1 characters plus three dots, so "abcdef" with maxLength 4 becomes
            // "abc...". A maxLength below 1 makes subSequence throw.
            setText(String.format("%s...", text.subSequence(0, maxLength - 1)));
        } else {
            super.setText(text);
        }
    }

    /**
     * 按宽度自适应缩小字号
     */
    public void setTextWithScale(CharSequence text, int width) {
        // Later calls reuse the first size instead of the already-shrunk one, so scaling does not
        // compound.
        if (scaleDefaultTextSize == 0) {
            scaleDefaultTextSize = getTextSize();
        }
        setTextWithScale(text, width, scaleDefaultTextSize);
    }

    /**
     * 按宽度自适应缩小字号，不小于最小字号
     */
    public void setTextWithScale(CharSequence text, int width, float textSize) {
        // Null counts as length 1 to avoid dividing by zero. Empty text gives max 0, which keeps
        // textSize.
        int length = text == null ? 1 : text.length();
        float max = length * textSize;
        if (max > width) {
            // Example: 10 characters at 40 px need 400 px, so a width of 300 gives 30 px, or
            // minTextSize if that is larger.
            float t = width * 1f / length;
            if (t < minTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) t);
            }
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        setText(text);
    }


    /**
     * Falls back to the default face with textStyle, which stays 0 unless the constructor found a
     * typeface or a caller set it.
     */
    public void setXmlTypeface() {
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            setTypeface(Typeface.DEFAULT, textStyle);
        }
    }
}
