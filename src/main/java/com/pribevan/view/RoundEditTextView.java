/*
 * Builds a rounded background and disabled-state text colours for an AppCompatEditText from XML
 * attributes. It can show an icon at the right edge. With isCanClear, the icon acts as a clear
 * button: a TextWatcher shows it only while the field has text, and tapping it empties the field.
 * Without isCanClear, a right_icon is shown permanently. A release inside the icon area notifies
 * the registered listeners. While attached, the view registers with the FontSwitcher singleton,
 * and the receiver it exposes forwards font-switch broadcasts there. Fake-bold text and shrinking
 * the text to fit the width are optional.
 */
package com.pribevan.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.DrawableUtils;
import com.pribevan.utils.FontSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：
 * 1.编辑框圆角，可设置text_style，可设置背景色等
 * 2.可设置编辑框右侧是否显示清楚按钮，点击清楚按钮清空文本
 * 3.可监听右侧图标点击事件，可以设置右侧图标，设置了清楚按钮时，xml中的right_icon作为清楚按钮的图标
 */
public class RoundEditTextView extends androidx.appcompat.widget.AppCompatEditText {


    /**
     * Icon for the clear button or the fixed right icon. It stays null when neither is configured.
     */
    Drawable drawableDelete;
    /**
     * 0 means fake bold and 1 means normal. The constructor stores -1 when the XML omits the
     * attribute, which leaves the paint untouched.
     */
    public int text_style = 1;
    private boolean isNeedScale;
    /**
     * Corner radius in pixels. The constructor reads it when it builds the background.
     */
    float radios;
    boolean isFontAttachedToWindow = true;

    private boolean isCanClear;
    FontBroadcastReceiver receiver;
    public Typeface typeface;
    public int textStyle;
    /**
     * Lower bound for the shrinking done in onSizeChanged. It starts as 12 and the constructor
     * converts it with dip2px.
     */
    private int minTextSize = 12;
    /**
     * Resource id of the right icon, or 0 when unset. A non-zero value also turns on the tap check
     * in onTouchEvent.
     */
    int right_icon;
    List<OnRightImgClickListener> listeners;
    public interface OnRightImgClickListener {
        void onRightImgClick(RoundEditTextView roundEditTextView);
    }

    /**
     * Null listeners are ignored and the list is created on first use. Adding the same listener
     * twice makes it run twice per tap.
     */
    public void addRightImgClickListener(OnRightImgClickListener onRightImgClickListener) {
        if (onRightImgClickListener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(onRightImgClickListener);
    }

    /**
     * Reads no attributes, so no background, icon or receiver is set up, and getReceiver returns
     * null.
     */
    public RoundEditTextView(Context context) {
        super(context);
    }

    public RoundEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    int strokeWidth;

    public RoundEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundEditTextView);
        text_style = typedArray.getInt(R.styleable.RoundEditTextView_text_style, -1);
        radios = typedArray.getDimension(R.styleable.RoundEditTextView_radios, 0);
        @ColorInt int roundBg = typedArray.getColor(R.styleable.RoundEditTextView_roundBg, 0);
        typedArray.getColor(R.styleable.RoundEditTextView_press_Bg, 0);
        boolean isStroke = typedArray.getBoolean(R.styleable.RoundEditTextView_isStroke, false);
        strokeWidth = (int) typedArray.getDimension(R.styleable.RoundEditTextView_stroke_width, 0);
        isNeedScale = typedArray.getBoolean(R.styleable.RoundEditTextView_isNeedScale, false);
        @ColorInt int no_enabled_color = typedArray.getColor(R.styleable.RoundEditTextView_no_enabled_color, 0);
        @ColorInt int no_enabled_text_color = typedArray.getColor(R.styleable.RoundEditTextView_no_enabled_text_color
                , getCurrentTextColor());
        isCanClear = typedArray.getBoolean(R.styleable.RoundEditTextView_isCanClear, false);
        float radios_top_left = typedArray.getDimension(R.styleable.RoundEditTextView_radios_top_left, -1);
        float radios_top_right = typedArray.getDimension(R.styleable.RoundEditTextView_radios_top_right, -1);
        float radios_bottom_left = typedArray.getDimension(R.styleable.RoundEditTextView_radios_bottom_left, -1);
        float radios_bottom_right = typedArray.getDimension(R.styleable.RoundEditTextView_radios_bottom_right, -1);
        right_icon = typedArray.getResourceId(R.styleable.RoundEditTextView_right_icon, 0);
        typedArray.recycle();
        if (no_enabled_color == 0) {
            no_enabled_color = DrawableUtils.darkenColor(roundBg, 0.3f);
        }
        minTextSize = DensityUtil.dip2px(getContext(), minTextSize);
        // -1 marks a corner attribute as absent. Only when all four are absent is arr null,
        // leaving the uniform radios in effect. The array order is top-left, top-right,
        // bottom-right, bottom-left.
        boolean isAllEmpty = radios_top_left == -1 && radios_top_right == -1 && radios_bottom_left == -1 && radios_bottom_right == -1;
        float[] arr = isAllEmpty ? null : new float[]{radios_top_left, radios_top_right, radios_bottom_right, radios_bottom_left};

        // Builds the rounded background only when the layout or style supplied none, so an
        // explicit background wins.
        if (getBackground() == null) {
            DrawableUtils.setRoundDrawable(this, roundBg, isStroke, strokeWidth, radios, arr);
        }
        DrawableUtils.setTextColorState(this, getCurrentTextColor(), no_enabled_text_color);
        // In clear mode, right_icon replaces the default clear image, and the icon is not shown
        // yet. The watcher shows it on the next text change, so initial text set before this point
        // shows no icon until the user edits.
        if (isCanClear) {
            if (right_icon != 0) {
                drawableDelete = ResourcesCompat.getDrawable(getResources(), right_icon, null);
            } else {
                drawableDelete = ResourcesCompat.getDrawable(getResources(), R.mipmap.loginpage_cell_textedit_delete, null);
            }
            addTextChangedListener(new TextWatcherWrapListener());
        } else if (right_icon != 0) {
            drawableDelete = ResourcesCompat.getDrawable(getResources(), right_icon, null);
            if (drawableDelete != null) {
                setRightIcon(drawableDelete);
            }
        }
        // Keeps the typeface and style from construction so setXmlTypeface can restore them after
        // FontSwitcher changes the font.
        receiver = new FontBroadcastReceiver();
        typeface = getTypeface();
        if (typeface != null) {
            textStyle = typeface.getStyle();
        }
        // The integer resource selects font padding: 1 turns it on, 2 turns it off, and any other
        // value keeps the platform default.
        int androidType = getResources().getInteger(R.integer.xsb_view_setIncludeFontPadding);
        if (androidType == 1) {
            setIncludeFontPadding(true);
        } else if (androidType == 2) {
            setIncludeFontPadding(false);
        }
        // Applied in a posted task, so it runs after construction has finished. It is bold only
        // when text_style is 0.
        if (text_style != -1) {
            post(() -> {
                if (getPaint() != null) {
                    getPaint().setFakeBoldText(text_style == 0);
                }
            });
        }
    }

    /**
     * Replaces only the right slot of the compound drawables and keeps the left, top and bottom
     * ones. Passing null removes the right icon.
     */
    public void setRightIcon(Drawable rightDrawable) {
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        final Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                rightDrawable, compoundDrawables[3]);
    }

    public void setRightIcon(@DrawableRes int img_id) {
        setRightIcon(ResourcesCompat.getDrawable(getResources(), img_id, null));
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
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

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: w = 300 and 10 characters at 40 px give 400 > 300, so the size becomes 300 / 10
        // = 30 px. The division is integer division, and the result is raised to minTextSize when
        // smaller. Empty text gives 0 > w, so nothing is divided by zero.
        if (isNeedScale) {
            CharSequence text = getText();
            if (getTextSize() * text.length() > w) {
                float mOldTextSize = w / text.length() > minTextSize ? w / text.length() : minTextSize;
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mOldTextSize);
            }
        }
    }


    /**
     * 用于判断是否是点击到了清楚按钮
     */
    private boolean isDelete(MotionEvent event) {

        // A hit is a raw screen point that falls within the rightmost 80 pixels of the view's
        // global visible rect. The width is in pixels, not dp.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        rect.left = rect.right - 80;
        return rect.contains(x, y);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only when an icon is configured. Listeners run before the
        // field is cleared, so they still see the old text. The event always reaches super, so
        // focus and cursor handling still happen.
        if (event.getAction() == MotionEvent.ACTION_UP && (isCanClear || right_icon != 0)) {
            if (isDelete(event)) {
                if (listeners != null) {
                    for (OnRightImgClickListener onRightImgClickListener : listeners) {
                        onRightImgClickListener.onRightImgClick(RoundEditTextView.this);
                    }
                }

                if (isCanClear) {
                    // Emptying the text fires afterTextChanged with length 0, which removes the
                    // clear icon.
                    setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public void setIsFontAttachedToWindow(boolean b) {
        isFontAttachedToWindow = b;
    }

    public void setRadios(float radios) {
        this.radios = radios;
    }

    public void setText_style(int text_style) {
        // Only 0 or 1 is accepted, and a value equal to the current one is ignored. Once a style
        // is set, -1 cannot be restored.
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

    /**
     * Without a typeface captured at construction, it falls back to the default typeface with
     * textStyle, which is still 0 in that case.
     */
    public void setXmlTypeface() {
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            setTypeface(Typeface.DEFAULT, textStyle);
        }
    }

    public class TextWatcherWrapListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field hides the icon. A non-empty one shows it only if the right slot is
            // empty, so typing does not reset it on every keystroke.
            if (isCanClear) {
                if (s.length() == 0) {
                    setRightIcon((Drawable) null);
                } else {
                    if (getCompoundDrawables()[2] == null) {
                        setRightIcon(drawableDelete);
                    }
                }
            }
        }
    }

    public class FontBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on the font-switch action. Missing font_name or font_file extras arrive as
            // null.
            if ("com.tormenix.font.switch".equals(intent.getAction())) {
                FontSwitcher.getInstance(context.getApplicationContext()).onFontChanged(RoundEditTextView.this, intent.getStringExtra("font_name"), intent.getStringExtra("font_file"));
            }
        }
    }

    /**
     * Switches between plain text and password input. Any other input type, including an existing
     * password variation, becomes plain text. The cursor is then placed at the end of the text.
     */
    public void changeInputType() {
        if (getInputType() == InputType.TYPE_CLASS_TEXT) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (getText() != null) {
            setSelection(getText().length());
        }
    }
}
