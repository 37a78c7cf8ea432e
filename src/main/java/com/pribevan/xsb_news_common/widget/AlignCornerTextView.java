/*
 * Shows text that can start with an inline tag picture. setText(CharSequence, String) renders a
 * label, and setText(CharSequence, int) renders a drawable resource. Either one is inflated, drawn
 * off-screen into a bitmap by convertViewToBitmap, and placed as a VerticalImageSpan over the
 * start of a SpannableStringBuilder, followed by the spacer string and the source text. Tag colors
 * and stroke come from XML attributes or the setters and are read when setText runs.
 * disableSpannable and setTextColorEnable change how text and color reach the superclass.
 */
package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

/**
 * 实现垂直居中对齐的TextView
 */
public class AlignCornerTextView extends RoundTextView {

    /**
     * Colors for the rendered tag label. The attribute defaults are transparent (0x0) for the
     * background and opaque white (0xffffffff) for the text.
     */
    private int tag_bgColor;
    private int tag_textColor;
    /**
     * radio and tag_same_radio are read from attributes in the two-argument constructor, but only
     * stroke is passed on to the tag here, through setRoundBg.
     */
    private float radio;
    boolean tag_same_radio;
    boolean stroke;
    float[] radii;
    /**
     * When true, both setText overloads hand spannable text to the superclass without
     * BufferType.SPANNABLE, so the superclass applies its default buffer type.
     */
    private boolean disableSpannable = false;

    /**
     * When false, setTextColor(int) calls on this view are ignored; the tag label's own color is
     * set separately from tag_textColor.
     */
    private boolean setTextColorEnable = true;

    public AlignCornerTextView(Context context) {
        super(context);
    }

    /**
     * Measuring with UNSPECIFIED lets the detached view take its natural size, and laying it out
     * at the origin gives it bounds before the drawing cache is built. Callers read the view's
     * width and height afterwards for the drawable bounds.
     */
    private static android.graphics.Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        android.graphics.Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    public void disableSpannable() {
        disableSpannable = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Records attachment under this tag key, 1 here and 0 on detach, so code holding the view
        // can check whether it is in a window.
        setTag(R.id.drawable_callback_attach_tag, 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setTag(R.id.drawable_callback_attach_tag, 0);
    }

    public void setRadio(float radio) {
        this.radio = radio;
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
    }

    public void setTag_bgColor(int tag_bgColor) {
        this.tag_bgColor = tag_bgColor;
    }

    public void setTag_textColor(int tag_textColor) {
        this.tag_textColor = tag_textColor;
    }

    public void setText(CharSequence source, @Nullable String colorTag) {
        // With isDJNews the tag is dropped and the text is set as in the untagged branch.
        if (AppBaseConfigUtils.getInstance().isDJNews()) {
            colorTag = "";
        }
        if (!TextUtils.isEmpty(colorTag)) {
            VerticalImageSpan imageSpan;
            float textSize = getLineHeight();
            // Target line height for VerticalImageSpan. getLineHeight returns an int, so for
            // example 48 gives round(47.5) = 48.
            int height = Math.round(textSize - 0.5f);
            RoundTextView tagLayout = (RoundTextView) LayoutInflater.from(getContext()).inflate(R.layout.news_list_tag_layout, null);
            Typeface typeface = FontSwitcher.getInstance(getContext()).getCurrentTypeface();//用于使标签字体跟随变大小
            if (null != typeface) {
                tagLayout.setTypeface(typeface);
            } else {
                tagLayout.setTypeface(Typeface.DEFAULT);
            }
            // Colors and stroke are applied before rendering, so changing tag_bgColor,
            // tag_textColor or stroke later does not alter text that is already set.
            tagLayout.setRoundBg(tag_bgColor, stroke);
            tagLayout.setTextColor(tag_textColor);
            tagLayout.setText(colorTag);

            Bitmap b = convertViewToBitmap(tagLayout);
            Drawable drawable = new BitmapDrawable(getResources(), b);
            drawable.setBounds(0, 0, tagLayout.getWidth(), tagLayout.getHeight());
            imageSpan = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, height);


            // The tag text fills the first colorTag.length() characters and the image span covers
            // exactly that range, so those characters are drawn as the bitmap while the spacer and
            // source follow as ordinary text. For example, tag "Hot" spans characters 0 to 3.
            SpannableStringBuilder spannable = new SpannableStringBuilder(colorTag);
            spannable.append(getResources().getString(R.string.news_tag_space));
            spannable.append(source);
            spannable.setSpan(imageSpan, 0, colorTag == null ? 0 : colorTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (disableSpannable) {
                super.setText(spannable);
            } else {
                super.setText(spannable, BufferType.SPANNABLE);
            }
        } else {
            // Only SpannableStringBuilder sources are set as SPANNABLE; any other CharSequence
            // goes through the one-argument setText.
            if (source instanceof SpannableStringBuilder) {
                if (disableSpannable) {
                    super.setText(source);
                } else {
                    super.setText(source, BufferType.SPANNABLE);
                }
            } else {
                super.setText(source);
            }
        }
    }

    @Override
    public void setTextColor(int color) {
        if (setTextColorEnable) {
            super.setTextColor(color);
        }
    }

    public void setTextColorEnable(boolean setTextColorEnable) {
        this.setTextColorEnable = setTextColorEnable;
    }

    /**
     * An image span that shifts the bottom it draws against, so the image sits vertically centered
     * in a line of lineHeight pixels instead of resting on the line bottom.
     */
    public static class VerticalImageSpan extends ImageSpan {
        int lineHeight;

        VerticalImageSpan(Drawable d, int verticalAlignment, int lineHeight) {
            super(d, verticalAlignment);
            this.lineHeight = lineHeight;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // With ALIGN_BOTTOM the parent draws the image with its bottom at the passed bottom,
            // so lifting that bottom by half the spare height centers the image. For example,
            // lineHeight 60 and image height 40 give round(9.5) = 10, so the image ends 10 px
            // above the line bottom.
            int trueBottom = getDrawable().getBounds().bottom;
            int actualBottom = Math.round((lineHeight * 1.0f - trueBottom) / 2.0f - 0.5f);
            super.draw(canvas, text, start, end, x, top, y, bottom - actualBottom, paint);
        }
    }

    public AlignCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 解析自定义属性  字体颜色和背景颜色
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignCornerTextView);
        tag_bgColor = typedArray.getColor(R.styleable.AlignCornerTextView_tag_bgColor, 0x0);
        tag_textColor = typedArray.getColor(R.styleable.AlignCornerTextView_tag_textColor, 0xffffffff);
        stroke = typedArray.getBoolean(R.styleable.AlignCornerTextView_tag_bgIsStroke, false);
        // Corner radius and the same-radius flag fall back to module resources when the attributes
        // are absent.
        radio = typedArray.getDimension(R.styleable.AlignCornerTextView_tag_radio, context.getResources().getDimension(R.dimen.news_news_list_tag_radios));
        tag_same_radio = typedArray.getBoolean(R.styleable.AlignCornerTextView_tag_same_radio, context.getResources().getBoolean(R.bool.news_isListTagSameRadio));
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence source, @DrawableRes int rightResId) {
        // A resource id of 0 means no image; the text is then set as in the untagged branch of the
        // other overload.
        if (rightResId != 0) {
            VerticalImageSpan imageSpan;
            float textSize = getLineHeight();
            int height = Math.round(textSize - 0.5f);
            ImageView tagLayout = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.news_list_tag_img_layout, null);
            tagLayout.setImageResource(rightResId);
            Bitmap b = convertViewToBitmap(tagLayout);
            Drawable drawable = new BitmapDrawable(getResources(), b);
            drawable.setBounds(0, 0, tagLayout.getWidth(), tagLayout.getHeight());
            imageSpan = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, height);

            // The builder starts empty, so the span from 0 to 1 covers the first character of the
            // spacer string, which the image replaces; source follows it.
            SpannableStringBuilder spannable = new SpannableStringBuilder("");
            spannable.append(getResources().getString(R.string.news_tag_space));
            spannable.append(source);
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (disableSpannable) {
                super.setText(spannable);
            } else {
                super.setText(spannable, BufferType.SPANNABLE);
            }
        } else {
            if (source instanceof SpannableStringBuilder) {
                if (disableSpannable) {
                    super.setText(source);
                } else {
                    super.setText(source, BufferType.SPANNABLE);
                }
            } else {
                super.setText(source);
            }
        }
    }
}
