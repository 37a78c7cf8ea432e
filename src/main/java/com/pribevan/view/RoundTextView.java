/*
 * Draws a rounded background for an AppCompatTextView from XML attributes: fill, pressed and
 * disabled colours, stroke, and a uniform or per-corner radius. The view keeps these in fields, so
 * setRoundBg can rebuild the background with a new fill colour. It can shrink the text size to fit
 * the width during onMeasure or through setTextWithScale. It can also cut text to a length with an
 * ellipsis and apply fake bold. It attaches to FontSwitcher and exposes a font-switch receiver in
 * the same way as RoundEditTextView.
 */
package com.pribevan.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.DrawableUtils;
import com.pribevan.utils.FontSwitcher;

public class RoundTextView extends androidx.appcompat.widget.AppCompatTextView {


    /**
     * The background fields below are kept after construction so setRoundBg can pass them again.
     */
    float radios;
    int roundBg;
    /**
     * Background for the disabled state. It is derived by darkening roundBg with 0.3f when the XML
     * gives 0 or nothing.
     */
    int no_enabled_color;
    int pressBg;
    boolean isStroke;
    int strokeWidth;
    boolean isFontAttachedToWindow = true;

    /**
     * Floor for every shrink path. The constructor and setMinTextSize both convert it with dip2px,
     * so callers pass the unconverted value.
     */
    private int minTextSize = 12;
    public int text_style = 1;
    /**
     * -1 means the corner attribute was absent. See getArr.
     */
    float radios_top_left;
    float radios_top_right;
    float radios_bottom_left;
    float radios_bottom_right;
    FontBroadcastReceiver receiver;
    private Typeface typeface;
    public int textStyle;

    private boolean isNeedScale;
    /**
     * Text size captured on the first setTextWithScale(text, width) call, so later calls measure
     * against that size rather than an already shrunk one.
     */
    private float scaleDefaultTextSize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a measured width of 200 and 10 characters at 30 px give 300 > 200, so the size
        // becomes 20 px, but never below minTextSize. Null text counts as 1 character, and empty
        // text never triggers. This path only lowers the size and never raises it again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isNeedScale) {
            CharSequence text = getText();
            int length = text == null ? 1 : text.length();
            if (getTextSize() * length > getMeasuredWidth()) {
                float mOldTextSize = 1.f * getMeasuredWidth() / length;
                mOldTextSize = mOldTextSize < minTextSize ? minTextSize : mOldTextSize;
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mOldTextSize);
            }
        }
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = DensityUtil.dip2px(getContext(), minTextSize);
    }

    public void setTextWithScale(CharSequence text, int nowWidth) {
        if (scaleDefaultTextSize == 0) {
            scaleDefaultTextSize = getTextSize();
        }
        setTextWithScale(text, nowWidth, scaleDefaultTextSize);
    }

    /**
     * Example: width 300 and default 40. Five characters give 200 ≤ 300, so the size is 40. Ten
     * characters give 400 > 300, so it is 30. Unlike onMeasure, this restores the default size
     * when the text fits.
     */
    public void setTextWithScale(CharSequence text, int nowWidth, float defaultTextSize) {
        int length = text == null ? 1 : text.length();
        if (defaultTextSize * length > nowWidth) {
            float mOldTextSize = nowWidth * 1.f / length;
            if (mOldTextSize < minTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mOldTextSize);
            }
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }
        setText(text);
    }


    //超过maxEms时截断并以省略号结尾
    public void setText(CharSequence text, int maxEms) {
        // maxEms is compared with the character count. Example: maxEms 5 and "abcdefgh" give
        // "abcd...", the first maxEms - 1 characters plus three dots. Text that is too long needs
        // maxEms of at least 1.
        if (text != null && text.length() > maxEms) {
            setText(String.format("%s...", text.subSequence(0, maxEms - 1)));
        } else {
            super.setText(text);
        }
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    /**
     * Rebuilds the background with the given fill colour and the stored pressed colour, disabled
     * colour, stroke and radii. It returns this for chaining.
     */
    public RoundTextView setRoundBg(int color) {
        DrawableUtils.setRoundBackground(RoundTextView.this, color, pressBg, no_enabled_color, isStroke, strokeWidth, radios, getArr(radios_top_left, radios_top_right, radios_bottom_left, radios_bottom_right));
        return RoundTextView.this;
    }

    public RoundTextView setRoundBg(@ColorInt int color, boolean isStroke) {
        // Storing the flag lets a later setRoundBg(int) keep the same stroke choice.
        this.isStroke = isStroke;
        DrawableUtils.setRoundBackground(RoundTextView.this, color, pressBg, no_enabled_color, isStroke, strokeWidth, radios, getArr(radios_top_left, radios_top_right, radios_bottom_left, radios_bottom_right));

        return RoundTextView.this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isFontAttachedToWindow) {
            FontSwitcher.getInstance(getContext().getApplicationContext()).attachTextView(this);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FontSwitcher.getInstance(getContext().getApplicationContext()).detachView(this);
    }

    public void setIsFontAttachedToWindow(boolean b) {
        isFontAttachedToWindow = b;
    }

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        // Read before the attributes, so the disabled text colour defaults to the text colour from
        // the style or theme.
        final int defaultTextColor = getCurrentTextColor();
        radios = typedArray.getDimension(R.styleable.RoundTextView_radios, 0);
        roundBg = typedArray.getColor(R.styleable.RoundTextView_roundBg, 0);
        pressBg = typedArray.getColor(R.styleable.RoundTextView_press_Bg, 0);
        isStroke = typedArray.getBoolean(R.styleable.RoundTextView_isStroke, false);
        strokeWidth = (int) typedArray.getDimension(R.styleable.RoundTextView_stroke_width, 0);
        isNeedScale = typedArray.getBoolean(R.styleable.RoundTextView_isNeedScale, false);
        int no_enabled_color = typedArray.getColor(R.styleable.RoundTextView_no_enabled_color, 0);
        // Both the absent attribute and an explicit fully transparent color read as 0, and both
        // lead to the derived colour.
        if (no_enabled_color == 0) {
            this.no_enabled_color = DrawableUtils.darkenColor(roundBg, 0.3f);
        } else {
            this.no_enabled_color = no_enabled_color;
        }
        @ColorInt int no_enabled_text_color = typedArray.getColor(R.styleable.RoundTextView_no_enabled_text_color, defaultTextColor);
        radios_top_left = typedArray.getDimension(R.styleable.RoundTextView_radios_top_left, -1);
        radios_top_right = typedArray.getDimension(R.styleable.RoundTextView_radios_top_right, -1);
        radios_bottom_left = typedArray.getDimension(R.styleable.RoundTextView_radios_bottom_left, -1);
        radios_bottom_right = typedArray.getDimension(R.styleable.RoundTextView_radios_bottom_right, -1);
        text_style = typedArray.getInt(R.styleable.RoundTextView_text_style, -1);
        typedArray.recycle();
        minTextSize = DensityUtil.dip2px(getContext(), minTextSize);
        if (text_style != -1) {
            // Fake bold is set in a posted task after construction, and only for text_style 0.
            post(() -> {
                if (getPaint() != null) {
                    getPaint().setFakeBoldText(text_style == 0);
                }
            });
        }
        // Only when no background came from the layout or style. The pressed colour is passed
        // alongside the fill and disabled colours.
        if (getBackground() == null) {
            DrawableUtils.setRoundBackground(RoundTextView.this, roundBg, pressBg, RoundTextView.this.no_enabled_color, isStroke, strokeWidth, radios, getArr(radios_top_left, radios_top_right, radios_bottom_left, radios_bottom_right));
        }
        DrawableUtils.setTextColorState(RoundTextView.this, getCurrentTextColor(), no_enabled_text_color);
        receiver = new FontBroadcastReceiver();
        typeface = getTypeface();
        if (typeface != null) {
            textStyle = typeface.getStyle();
        }
        // 1 forces font padding on, 2 forces it off, and other values leave the default.
        int androidType = getResources().getInteger(R.integer.xsb_view_setIncludeFontPadding);
        if (androidType == 1) {
            setIncludeFontPadding(true);
        } else if (androidType == 2) {
            setIncludeFontPadding(false);
        }
    }


    /**
     * Returns null when all four corners are -1, so the uniform radius is used. Otherwise it
     * returns top-left, top-right, bottom-right, bottom-left, with any -1 passed as is.
     */
    private float[] getArr(float radios_top_left, float radios_top_right, float radios_bottom_left, float radios_bottom_right) {
        boolean isAllEmpty = radios_top_left == -1 && radios_top_right == -1 && radios_bottom_left == -1 && radios_bottom_right == -1;
        return isAllEmpty ? null : new float[]{radios_top_left, radios_top_right, radios_bottom_right, radios_bottom_left};
    }


    /**
     * Accepts only 0 (bold) or 1 (normal), and ignores a value that equals the current one.
     */
    public void setText_style(int text_style) {
        if ((text_style == 0 || text_style == 1) && text_style != this.text_style) {
            this.text_style = text_style;
            if (getPaint() != null) {
                getPaint().setFakeBoldText(this.text_style == 0);
                invalidate();
            }
        }
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        super.setTypeface(tf);
    }

    public void setXmlTypeface() {
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            setTypeface(Typeface.DEFAULT, textStyle);
        }
    }


    public class FontBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards the font name and file extras to FontSwitcher for this view. Missing extras
            // are null.
            if ("com.tormenix.font.switch".equals(intent.getAction())) {
                FontSwitcher.getInstance(context.getApplicationContext()).onFontChanged(RoundTextView.this, intent.getStringExtra("font_name"), intent.getStringExtra("font_file"));
            }
        }
    }

    /**
     * Takes effect on the next setRoundBg call, which reads radios.
     */
    public void setRadios(float radios) {
        this.radios = radios;
    }
}
