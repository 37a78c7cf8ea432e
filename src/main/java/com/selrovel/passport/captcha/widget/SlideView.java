/*
 * Builds a horizontal slide-to-complete control: a ViewGroup whose background holds a centered
 * TextView and a draggable SlideIcon child. The icon's touch handling reports raw screen deltas
 * through the private MotionListener. The listener stores each delta in mDistanceX, switches to
 * the drag style and requests layout and a redraw. onLayout then places the icon at mIconX +
 * mDistanceX, clamped to the track, and onDraw fills and outlines the area from the left edge to
 * the icon's right side. A 0–100 progress value goes to the OnSlideListener on each reported move
 * and on release, when the offset is folded into mIconX; reset() returns everything to the start.
 */
package com.selrovel.passport.captcha.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.passport.R;
import com.selrovel.passport.captcha.utils.DisplayUtil;
import com.selrovel.passport.util.Logger;

public class SlideView extends ViewGroup {

    /**
     * init() overwrites these with 4 dp and 3 dp converted to pixels; being static, the values are
     * shared by every SlideView and set again by each new instance.
     */
    private static int MARGIN_HORIZONTAL = 4;
    private static int MARGIN_VERTICAL = 3;

    private TextView mTextView;

    private Paint mBgTextPaint;
    private Paint.FontMetrics mBgTextFontMetrics;

    private Paint mDragPaint, mDragBorderPaint;

    private SlideIcon mSlideIcon;
    /**
     * Icon offset in pixels kept after the last release, while mDistanceX is the offset of the
     * drag in progress; their sum is the icon position that onLayout and onDraw use.
     */
    private int mIconX = 0;
    private int mDistanceX = 0;

    private MotionListener mMotionListener = null;
    private String mBgText = "";
    private String mBgTextComplete = "";

    private String mIconText = "";

    private OnSlideListener mListener = null;

    private boolean mResetWhenNotFull; //滑动至中间时 是否回弹
    private boolean mEnableWhenFull; //滑动至最右侧时，是否可继续滑动

    private int mBgResId;
    private int mIconResId;
    private int mIconTextColor;
    private int mBgTextColor;
    private int mMinHeight;
    private float mIconTextSize;
    private float mIconRatio;
    private float mBgTextSize;

    private int mSecondaryColor; //进度蒙层背景色颜色
    private int mBorderColor; //边框颜色

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the XML attributes with their defaults; recycling in finally frees the TypedArray
        // even if a lookup throws, and init() runs afterwards because it builds paints and
        // children from these values.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SlideView, 0, 0);
        try{
            mResetWhenNotFull = mTypedArray.getBoolean(R.styleable.SlideView_reset_not_full, false);
            mEnableWhenFull = mTypedArray.getBoolean(R.styleable.SlideView_enable_when_full, false);
            mBgResId = mTypedArray.getResourceId(R.styleable.SlideView_bg_drawable, android.R.drawable.btn_default);
            mIconResId = mTypedArray.getResourceId(R.styleable.SlideView_icon_drawable, android.R.drawable.btn_default);
            mMinHeight = mTypedArray.getDimensionPixelSize(R.styleable.SlideView_min_height,
                    DisplayUtil.dip2px(getContext(), 52));
            // getString yields null when the attribute is absent, which SlideIcon.onDraw guards
            // against for mIconText.
            mIconText = mTypedArray.getString(R.styleable.SlideView_icon_text);
            mIconTextColor = mTypedArray.getColor(R.styleable.SlideView_icon_text_color, Color.WHITE);
            mIconTextSize = mTypedArray.getDimensionPixelSize(R.styleable.SlideView_icon_text_size, 44);
            mIconRatio = mTypedArray.getFloat(R.styleable.SlideView_icon_ratio, (float) 0.2);
            mBgText = mTypedArray.getString(R.styleable.SlideView_bg_text);
            mBgTextComplete = mTypedArray.getString(R.styleable.SlideView_bg_text_complete);
            mBgTextColor = mTypedArray.getColor(R.styleable.SlideView_bg_text_color, Color.BLACK);
            mBgTextSize = mTypedArray.getDimensionPixelSize(R.styleable.SlideView_bg_text_size,44);
            mSecondaryColor = mTypedArray.getColor(R.styleable.SlideView_secondary_color, 0);
            mBorderColor = mTypedArray.getColor(R.styleable.SlideView_drag_border_color, 0);
        }finally {
            mTypedArray.recycle();
        }
        init();
    }

    private void init(){
        MARGIN_HORIZONTAL = DisplayUtil.dip2px(getContext(), 4);
        MARGIN_VERTICAL = DisplayUtil.dip2px(getContext(), 3);
        mBgTextPaint = new Paint();
        mBgTextPaint.setTextAlign(Paint.Align.CENTER);
        mBgTextPaint.setColor(mBgTextColor);
        mBgTextPaint.setTextSize(mBgTextSize);
        mBgTextPaint.setAntiAlias(true);
        mBgTextFontMetrics = mBgTextPaint.getFontMetrics();

        setDragPaint(mSecondaryColor);
        setBorderPaint(mBorderColor);

        setBackgroundResource(mBgResId);
        // Children are added in a fixed order, text first and icon second, which onMeasure relies
        // on when it reads them back at index 0 and 1; the icon, added later, draws over the text.
        mTextView = new TextView(getContext());
        mTextView.setText(mBgText);
        LayoutParams mParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mTextView.setLayoutParams(mParams);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(20);
        addView(mTextView);

        // The icon is 64 dp wide and asks to match the parent's height.
        mSlideIcon = new SlideIcon(getContext());
        mSlideIcon.setLayoutParams(new LayoutParams(
                DisplayUtil.dip2px(getContext(), Float.valueOf(64)),
                LayoutParams.MATCH_PARENT));
        addView(mSlideIcon);
        // Bridges the icon's touch callbacks to this view's position state and to the public
        // OnSlideListener.
        mMotionListener = new MotionListener() {

            @Override
            public void onActionStart(int x) {
                if(mListener != null){
                    mListener.onSlideStart(x);
                }
            }

            @Override
            public void onActionMove(int distanceX) {

                // The new drag offset drives both the icon position in onLayout and the filled
                // area in onDraw, so both a layout pass and a redraw are requested.
                if (mSlideIcon != null) {
                    mDistanceX = distanceX;
                    setDragStyle();
                    requestLayout();
                    invalidate();
                }
                if (mListener != null) {
                    Logger.b(getMeasuredWidth() + "   distanceX: " + distanceX);
                    // Percentage of the travel range, which is the view width minus both
                    // horizontal margins and the icon width. Example: width 600, margins 12 each
                    // and icon 192 give a range of 384, so distanceX 192 yields 50. A leftward
                    // drag gives a negative value, which is clamped to 0.
                    int mProgress = (int) (((float) distanceX / (float) (getMeasuredWidth() -
                            MARGIN_HORIZONTAL * 2 - mSlideIcon.getMeasuredWidth()))
                            * 100);
                    if (mProgress < 0) {
                        mProgress = 0;
                    } else if (mProgress > 100) {
                        mProgress = 100;
                    }
                    Logger.b("progress: " + mProgress);
                    mListener.onSlideMove(distanceX, mProgress);
                }
            }

            @Override
            public void onActionUp(int x, int distanceX) {
                // Folding the released position into mIconX and zeroing mDistanceX lets the next
                // layout and draw place the icon where it was dropped, and the next drag starts
                // from there.
                mIconX = x;
                mDistanceX = 0;

                if (mListener != null) {
                    // This is the same percentage formula as in onActionMove, but it uses the
                    // icon's total position, not only the last drag's distance.
                    int mProgress = (int) (((float) x / (float) (getMeasuredWidth() -
                            MARGIN_HORIZONTAL * 2 - mSlideIcon.getMeasuredWidth()))
                            * 100);
                    if (mProgress < 0) {
                        mProgress = 0;
                    } else if (mProgress > 100) {
                        mProgress = 100;
                    }
                    mListener.onSlideUp(x, mProgress);
                }
            }
        };

        mSlideIcon.setListener(mMotionListener);
    }

    /**
     * 设置拖动部分背景色
     */
    private void setDragPaint(int color){
        if(mDragPaint == null){
            mDragPaint = new Paint();
        }
        mDragPaint.setColor(color);
        mDragPaint.setAntiAlias(true);
    }

    /**
     * Internal channel from SlideIcon to SlideView: the x on start is a raw screen coordinate, and
     * the x on up is the icon's clamped total offset.
     */
    private interface MotionListener {
        void onActionStart(int x);

        void onActionMove(int distanceX);

        void onActionUp(int x, int distanceX);
    }

    /**
     * 滑块
     */
    private class SlideIcon extends View{

        private Paint mTextPaint = null;
        private Paint.FontMetrics mFontMetrics;
        private MotionListener listener = null;

        /**
         * Raw screen X of the press, the icon's total offset across finished drags, and the offset
         * of the current drag; this mDistanceX is separate from the outer view's field of the same
         * name.
         */
        private float mDownX = 0;
        private float mX = 0;
        private float mDistanceX = 0;

        private boolean mEnable;

        public SlideIcon(Context context) {
            this(context, null);
        }

        public SlideIcon(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            mTextPaint = new Paint();
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // Colour and size come from the outer view's attribute fields, which are already set
            // because the outer init() creates this icon after the attribute reads.
            mTextPaint.setColor(mIconTextColor);
            mTextPaint.setTextSize(mIconTextSize);
            mFontMetrics = mTextPaint.getFontMetrics();
            setBackgroundResource(mIconResId);
            mEnable = true;
        }

        public boolean getEnable() {
            return mEnable;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Centres the glyph box vertically: FontMetrics top is negative and bottom positive,
            // so subtracting both and halving gives the baseline. Example: height 150, top −40 and
            // bottom 10 give a baseline at 90.
            float textY = (getMeasuredHeight() - mFontMetrics.top - mFontMetrics.bottom) / 2;
            canvas.drawText(mIconText == null ? "" : mIconText,
                    getMeasuredWidth() / 2,
                    textY,
                    mTextPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            // With an AT_MOST height, mMinHeight is chosen instead of the offered size; exact
            // heights are kept.
            if (heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                        MeasureSpec.makeMeasureSpec(mMinHeight, heightMode)
                );
            } else {
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                        MeasureSpec.makeMeasureSpec(heightSize, heightMode)
                );
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // While disabled, every event is consumed without reporting, so the icon cannot be
            // dragged.
            if (!mEnable) {
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw screen coordinates are used because the icon is laid out again under the
                // finger during a drag; a view-local X would shift with it.
                mDownX = event.getRawX();
                if (listener != null) {
                    listener.onActionStart((int) mDownX);
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Accumulates the finished drag so mX tracks the icon's total offset across drags,
                // kept within the track. resetIcon() zeroes it.
                mX = Math.max(0, Math.min(mX + mDistanceX,
                        SlideView.this.getMeasuredWidth() - MARGIN_HORIZONTAL * 2 - getMeasuredWidth()));
                // Example: parent 600, margins 12 and icon 192 give an upper bound of 384, so a
                // prior offset of 300 plus a 150 drag is stored as 384.
                if (listener != null) {
                    listener.onActionUp((int) mX, (int) mDistanceX);
                }
                // Clearing the press state makes the next drag start from a zero delta.
                mDownX = 0;
                mDistanceX = 0;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The delta is stored even within the touch slop, so a short release still adds it
                // to mX, but only moves beyond the slop are reported.
                mDistanceX = event.getRawX() - mDownX;

                if(Math.abs(mDistanceX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()){
                    if(listener != null){
                        listener.onActionMove((int) mDistanceX);
                    }
                }

                return true;
            }
            return false;
        }

        /**
         * Returns the icon state to the left end with dragging enabled; SlideView.reset() calls
         * this so the next release is measured from zero.
         */
        public void resetIcon(){
            mDownX = 0;
            mDistanceX = 0;
            mX = 0;
            mEnable = true;
        }

        public void setEnable(boolean b) {
            mEnable = b;
        }

        public void setListener(MotionListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null stops the
     * callbacks.
     */
    public void addSlideListener(OnSlideListener listener) {
        this.mListener = listener;
    }

    public void enableWhenFull(boolean b) {
        mEnableWhenFull = b;
    }

    public boolean isEnableWhenFull() {
        return mEnableWhenFull;
    }

    public boolean isResetWhenNotFull() {
        return mResetWhenNotFull;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at an offset of zero or less. Otherwise the fill spans from the left
        // edge to the icon's right side plus both margins, capped at the view width, with 50 dp
        // corner radii.
        if (mIconX + mDistanceX > 0) {
            canvas.drawRoundRect(new RectF(0, 0,
                            Math.min(mIconX + mDistanceX + MARGIN_HORIZONTAL * 2 + mSlideIcon.getMeasuredWidth(),
                                    getMeasuredWidth())
                            , getMeasuredHeight()),
                    DisplayUtil.dip2px(getContext(), Float.valueOf(50)),
                    DisplayUtil.dip2px(getContext(), Float.valueOf(50)),
                    mDragPaint);

            // The outline is inset by half the stroke width on each side so the whole 1 dp stroke
            // falls inside the view instead of being cut at the edges.
            float strokeWidth = mDragBorderPaint.getStrokeWidth();
            canvas.drawRoundRect(new RectF(strokeWidth / 2, strokeWidth / 2,
                            Math.min(mIconX + mDistanceX + MARGIN_HORIZONTAL * 2 + mSlideIcon.getMeasuredWidth(),
                                    getMeasuredWidth() - strokeWidth / 2)
                            , getMeasuredHeight() - strokeWidth / 2),
                    DisplayUtil.dip2px(getContext(), Float.valueOf(50)),
                    DisplayUtil.dip2px(getContext(), Float.valueOf(50)),
                    mDragBorderPaint);
        }

        //滑动到最右边的时候
        if (mIconX + mDistanceX + mSlideIcon.getMeasuredWidth() >= getMeasuredWidth()) {
            mTextView.setText(mBgTextComplete);
        } else {
            mTextView.setText(mBgText);
        }
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Three cases keep the icon inside the track. At or left of the start, it sits at the left
        // margin; when its right edge plus both margins would reach the width, it is pinned to the
        // right margin; otherwise it sits at the offset plus the left margin. Vertically it is
        // inset by MARGIN_VERTICAL at top and bottom.
        if (mIconX + mDistanceX <= 0) {
            mSlideIcon.layout(MARGIN_HORIZONTAL, MARGIN_VERTICAL,
                    mSlideIcon.getMeasuredWidth() + MARGIN_HORIZONTAL,
                    mSlideIcon.getMeasuredHeight() - MARGIN_VERTICAL);
        } else if (mIconX + mDistanceX + mSlideIcon.getMeasuredWidth() + MARGIN_HORIZONTAL * 2 >= getMeasuredWidth()) {
            mSlideIcon.layout(getMeasuredWidth() - mSlideIcon.getMeasuredWidth() - MARGIN_HORIZONTAL, MARGIN_VERTICAL,
                    getMeasuredWidth() - MARGIN_HORIZONTAL,
                    mSlideIcon.getMeasuredHeight() - MARGIN_VERTICAL);
        } else {
            mSlideIcon.layout(mIconX + mDistanceX + MARGIN_HORIZONTAL, MARGIN_VERTICAL,
                    mIconX + mDistanceX + mSlideIcon.getMeasuredWidth() + MARGIN_HORIZONTAL,
                    mSlideIcon.getMeasuredHeight() - MARGIN_VERTICAL);
        }

        // Centres the text child within the view using its measured size.
        int left = getMeasuredWidth() / 2 - mTextView.getMeasuredWidth() / 2;
        int top = getMeasuredHeight() / 2 - mTextView.getMeasuredHeight() / 2;
        int right = getMeasuredWidth() / 2 + mTextView.getMeasuredWidth() / 2;
        int bottom = getMeasuredHeight() / 2 + mTextView.getMeasuredHeight() / 2;
        mTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs first so the icon's height is known
        // before the view's height is taken from it.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        mTextView = (TextView) getChildAt(0);
        mSlideIcon = (SlideIcon) getChildAt(1);

        setMeasuredDimension(widthMeasureSpec,
                mSlideIcon.getMeasuredHeight());
    }

    public void reset() {
        // Positions are cleared and the initial style is applied, then the icon's own state is
        // reset; the layout pass and redraw afterwards put the icon back at the left.
        mIconX = 0;
        mDistanceX = 0;
        setInitStyle();

        if (mSlideIcon != null) {
            mSlideIcon.resetIcon();
        }
        requestLayout();
        invalidate();
    }

    public void resetWhenNotFull(boolean b) {
        mResetWhenNotFull = b;
    }

    /**
     * Also sets the 1 dp stroke width that onDraw uses to inset the outline; every style change
     * calls this and reuses the same Paint.
     */
    public void setBorderPaint(int color){
        if(mDragBorderPaint == null){
            mDragBorderPaint = new Paint();
        }
        mDragBorderPaint.setColor(color);
        mDragBorderPaint.setStyle(Paint.Style.STROKE);
        mDragBorderPaint.setAntiAlias(true);
        mDragBorderPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
    }

    /**
     * Applied on every reported move, so the drag colours and icon come back during a new drag
     * even after an error or success style.
     */
    public void setDragStyle() {
        setBorderPaint(getResources().getColor(R.color.color_3A91F5));
        setDragPaint(getResources().getColor(R.color.color_D6E8FD));
        setIconResId(R.drawable.drag_seek_btn_normal);
        invalidate();
    }

    /**
     * The error, success and initial styles follow the same pattern: outline colour, fill colour,
     * icon drawable, then a redraw.
     */
    public void setErrorStyle() {
        setBorderPaint(getResources().getColor(R.color.color_ED6C6C));
        setDragPaint(getResources().getColor(R.color.color_FBE0E0));
        setIconResId(R.drawable.drag_seek_btn_error);
        invalidate();
    }

    public void setIconResId(int resId) {
        if (mSlideIcon != null) {
            mSlideIcon.setBackgroundResource(resId);
        }
    }

    public void setInitStyle() {
        setBorderPaint(getResources().getColor(R.color.color_f0f0f0));
        setDragPaint(getResources().getColor(R.color.color_f0f0f0));
        setIconResId(R.drawable.drag_seek_btn_init);
        invalidate();
    }

    public void setSuccessStyle() {
        setBorderPaint(getResources().getColor(R.color.color_7CC22E));
        setDragPaint(getResources().getColor(R.color.color_E4F3D4));
        setIconResId(R.drawable.drag_seek_btn_success);
        invalidate();
    }


    /**
     * Start receives the raw screen X of the press, move receives the current drag's offset, and
     * up receives the icon's clamped total offset; both progress values are clamped to 0–100.
     */
    public interface OnSlideListener {
        void onSlideStart(int x);

        /**
         * @param x        滑动距离 单位px
         * @param progress 滑动距离占可滑动距离百分比
         */
        void onSlideMove(int x, int progress);

        /**
         * @param x        图标位置x轴 单位px
         * @param progress 滑动距离占可滑动距离百分比，滑到终点为100
         */
        void onSlideUp(int x, int progress);
    }
}
