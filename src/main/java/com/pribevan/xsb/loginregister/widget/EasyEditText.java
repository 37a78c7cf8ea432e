/*
 * An input field that draws an optional underline or rounded border whose colour follows focus,
 * and shows a right-side icon only while the field is focused and holds text. The constructor
 * reads the styled attributes first, because init then sizes the paint and drawables from them. A
 * focus change stores the focus flag and refreshes both icon and line, while a text change
 * refreshes the icon using the stored flag. A release on the right icon either empties the text,
 * which in turn hides the icon, or, when clearing is off, reports the tap to the registered
 * Listener.
 */
package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.xsb.loginregister.R;

public class EasyEditText extends RoundEditTextView implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 默认的右侧按钮size
     */
    private final static int DEFAULT_RIGHT_DRAWABLE_SIZE = 10;
    /**
     * 默认的左侧按钮size
     */
    private final static int DEFAULT_LEFT_DRAWABLE_SIZE = 20;
    /**
     * 默认的线条size
     */
    private final static float DEFAULT_LINE_WIDTH = 0.5f;
    /**
     * 默认的线条style
     */
    private final static int DEFAULT_LINE_STYLE = LineStyle.NONE.ordinal();
    /**
     * 默认的线条颜色
     */
    private final static int DEFAULT_LINE_COLOR = Color.parseColor("#E6E6E6");
    /**
     * 一键清除的默认值（默认开启）
     */
    private final static boolean DEFAULT_DISABLE_CLEAN = true;
    /**
     * 默认的线条圆角
     */
    private final static int DEFAULT_LINE_RADIUS = 0;

    public enum LineStyle {
        NONE,
        UNDER_LINE, //画下划线
        STROKE   //边框线
    }

    private final static int DRAWABLE_LEFT = 0;
    private final static int DRAWABLE_TOP = 1;
    private final static int DRAWABLE_RIGHT = 2;
    private final static int DRAWABLE_BOTTOM = 3;
    /**
     * Last value from onFocusChange; afterTextChanged reads it because TextWatcher callbacks carry
     * no focus flag.
     */
    private boolean hasFocus = false;
    /**
     * 清除按钮
     */
    private Drawable mRightDrawable;
    private Drawable mLeftDrawable;
    private Paint mPaint;
    private LineStyle lineStyle;
    private float lineWidth;
    private float lineRadius;
    private int lineNormalColor;//底部线条正常状态颜色
    private int lineSelectColor;// 底部线条选中状态颜色
    /**
     * Set by updateLine to either lineSelectColor or lineNormalColor and read by onDraw.
     */
    private int lineColor;// 底部线条颜色
    private int lineMarginTop;
    private float leftDrawableSize;
    private float rightDrawableSize;
    private boolean enableClear;
    private RectF rectF;
    private Listener mListener;
    private Context context;

    public EasyEditText(final Context c) {
        this(c, null);
    }

    public EasyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EasyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initCustomAttrs(context, attrs, defStyleAttr);
        init(context);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyEditText,
                defStyleAttr, 0);
        // The attribute must be 0 to 2, the LineStyle ordinals, since the int indexes values()
        // directly.
        lineStyle = LineStyle.values()[a.getInt(R.styleable.EasyEditText_lineStyle, DEFAULT_LINE_STYLE)];
        // The fallback 10 is taken as pixels, not dp.
        lineMarginTop = a.getDimensionPixelSize(R.styleable.EasyEditText_lineMarginTop, 10);
        lineNormalColor = a.getColor(R.styleable.EasyEditText_lineColor, DEFAULT_LINE_COLOR);
        // Without a select colour, the focused line keeps the normal colour.
        lineSelectColor = a.getColor(R.styleable.EasyEditText_lineSelectColor, lineNormalColor);
        lineWidth = a.getDimension(R.styleable.EasyEditText_lineWidth, dip2px(context, DEFAULT_LINE_WIDTH));
        lineRadius = a.getDimensionPixelSize(R.styleable.EasyEditText_lineRadius, DEFAULT_LINE_RADIUS);
        leftDrawableSize = a.getDimension(R.styleable.EasyEditText_leftDrawableSize, dip2px(context, DEFAULT_LEFT_DRAWABLE_SIZE));
        enableClear = a.getBoolean(R.styleable.EasyEditText_enableClear, DEFAULT_DISABLE_CLEAN);
        rightDrawableSize = a.getDimension(R.styleable.EasyEditText_rightDrawableSize, dip2px(context, DEFAULT_RIGHT_DRAWABLE_SIZE));
        a.recycle();
    }

    /**
     * Converts dp to pixels with the display density, rounding to nearest by adding 0.5 before
     * truncation; for example 0.5dp at density 3 gives 1.5 + 0.5 = 2.0, so 2 px.
     */
    public static int dip2px(final Context c, final float dpValue) {
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        initDrawLine();
        setDrawable();
        setOnFocusChangeListener(this);
        addTextChangedListener(this);//监听文字变化
        // Passing true shows the icon at start only if the field already holds text; the line
        // starts in its unfocused colour.
        updateDrawable(true);
        updateLine(false);
    }

    /**
     * 初始化线条
     */
    private void initDrawLine() {
        // Drops the view's background drawable; the visible frame comes from onDraw's line or
        // border.
        setBackgroundDrawable(null);
        mPaint = new Paint();
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setAntiAlias(true);
    }

    /**
     * A right drawable set in the layout is kept and not resized; the clear icon is loaded only
     * when none is set and clearing is on. Bounds are set here because setCompoundDrawables relies
     * on them.
     */
    private void setDrawable() {
        mRightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
        if (mRightDrawable == null && enableClear) {
            mRightDrawable = getResources().getDrawable(R.mipmap.loginpage_input_delete);
            mRightDrawable.setBounds(0, 0, (int) rightDrawableSize, (int) rightDrawableSize);
        }

        mLeftDrawable = getCompoundDrawables()[DRAWABLE_LEFT];
        if (mLeftDrawable != null) {
            mLeftDrawable.setBounds(0, 0, (int) leftDrawableSize, (int) leftDrawableSize);
        }
    }

    /**
     * 更新drawable
     */
    private void updateDrawable(boolean hasFocus) {
        // The right icon appears only with text and focus; otherwise it is hidden when clearing is
        // on, but a custom right drawable stays visible when clearing is off. Top and bottom
        // drawables pass through unchanged.
        if (length() > 0 && hasFocus) {
            setCompoundDrawables(mLeftDrawable, getCompoundDrawables()[1], mRightDrawable, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(mLeftDrawable, getCompoundDrawables()[1], enableClear ? null : mRightDrawable, getCompoundDrawables()[3]);
        }
    }

    /**
     * 更新线条
     */
    private void updateLine(boolean hasFocus) {
        lineColor = hasFocus ? lineSelectColor : lineNormalColor;
        // invalidate makes onDraw repaint with the new colour.
        invalidate();
    }


    /**
     * 处理右侧按钮的点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final Drawable right = getCompoundDrawables()[DRAWABLE_RIGHT];
        if (right != null) {
            // A release counts as a right-drawable tap when its view-relative X is at or beyond
            // getWidth minus right padding minus the drawable width. For example, width 1000,
            // padding 20 and drawable width 30 give 950 or more.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean isInnerWidth;
                int rightDrawableWidth = right.getBounds().width();
                int x = getWidth() - getPaddingRight() - rightDrawableWidth;
                isInnerWidth = event.getX() >= x;
                if (isInnerWidth) {
                    // Emptying the text fires afterTextChanged, which hides the icon again since
                    // the length is now 0.
                    if (enableClear) {
                        setText("");
                    } else if (mListener != null) {
                        mListener.onRightClick();
                    }
                }
            }
        }
        // The event always reaches the superclass as well, so normal cursor handling still runs
        // after a tap on the icon.
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Serves as both TextView's own hook and the TextWatcher callback, and only forwards to
        // the superclass.
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the stored focus state, which starts as false until the first focus change.
        updateDrawable(hasFocus);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // NONE draws nothing beyond the text.
        switch (lineStyle) {
            case UNDER_LINE:
                //画下划线
                mPaint.setColor(lineColor);
                // The underline is inset 2dp on each side and drawn lineMarginTop px above the
                // view's bottom edge, inside its bounds.
                canvas.drawLine(dip2px(context, 2), getHeight() - lineMarginTop, getWidth() - dip2px(context, 2), getHeight() - lineMarginTop, mPaint);
                break;
            case STROKE:
                //画边框
                mPaint.setColor(lineColor);
                mPaint.setStyle(Paint.Style.STROKE);
                // The rectangle is built on the first STROKE draw from the size at that moment,
                // inset 2dp on every side, and reused on later draws.
                if (rectF == null) {
                    rectF = new RectF(dip2px(context, 2), dip2px(context, 2), getWidth() - dip2px(context, 2), getHeight() - dip2px(context, 2));
                }
                // lineRadius is in pixels and serves as both corner radii.
                canvas.drawRoundRect(rectF, lineRadius, lineRadius, mPaint);
                break;
        }


    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so later text changes can use it.
        this.hasFocus = hasFocus;
        updateDrawable(this.hasFocus);
        updateLine(this.hasFocus);
    }

    @Override
    protected void finalize() throws Throwable {
        mRightDrawable = null;
        super.finalize();
    }

    /**
     * Receives taps on the right drawable only while clearing is off; with clearing on,
     * onTouchEvent clears the text instead.
     */
    public interface Listener {
        void onRightClick();
    }


    /**
     * Holds a single listener; a new call replaces it, and null stops the callbacks.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }
}
