/*
 * Swipe-to-go-back container built on SlidingPaneLayout. getMySlidingPaneLayout creates it, writes
 * 0 into the library's mOverhangSize through reflection, and installs a listener that fades the
 * backdrop and forwards slide events to an OnSwipeBackListener. addView puts a full-size backdrop
 * at child 0 and the content panel at child 1. Touches reach the pane's drag handling only when a
 * gesture starts within touchLeftOffset of the left edge and setIntercept has not turned
 * interception off.
 */
package com.pribevan.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MySlidingPaneLayout extends SlidingPaneLayout {
    public float touchLeftOffset;
    /**
     * When false, onInterceptTouchEvent and onTouchEvent always return false, so the pane never
     * slides.
     */
    private boolean isInterceptChild = true;

    public MySlidingPaneLayout(Context context) {
        super(context);
        touchLeftOffset = context.getResources().getDimension(R.dimen.MySlidingPaneLayout_touchLeftOffset);
    }

    public MySlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchLeftOffset = context.getResources().getDimension(R.dimen.MySlidingPaneLayout_touchLeftOffset);
    }

    /**
     * Converts dp to px, rounding half up: 20 dp at density 3 gives 60.5, which becomes 60.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The backdrop is transparent when fillScreen is true and semi-opaque black otherwise; the
     * slide listener later drives its alpha.
     */
    public MySlidingPaneLayout addView(View childView, boolean fillScreen) {
        Context context = getContext();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        View fillView = new View(context);
        fillView.setLayoutParams(lp);
        fillView.setBackgroundColor(
                fillScreen ?
                        0 :
                        0xCC000000);
        // Index 0 must hold the backdrop, because onPanelSlide fades getChildAt(0).
        addView(fillView, 0);

        if (childView.getFitsSystemWindows() && context instanceof BaseActivity)
            ((BaseActivity) context).setWindowStatusBarColor(R.color.statusBarColor);

        childView.setLayoutParams(lp);
        addView(childView, 1);
        // Content without a background gets the default color, so the backdrop is not seen through
        // it.
        if (childView.getBackground() == null)
            childView.setBackgroundColor(context.getResources().getColor(R.color.color_normal_bg));
        // A fade color of 0 turns off the pane's own dimming; fading is done through child 0
        // instead.
        setSliderFadeColor(0);
        return this;
    }

    /**
     * Same as the View overload, but it inflates the content first. Inflating with no parent drops
     * the root's layout attributes, and lp replaces them with match-parent.
     */
    public MySlidingPaneLayout addView(int layoutResID, boolean fillScreen) {
        Context context = getContext();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        View fillView = new View(context);
        fillView.setLayoutParams(lp);
        fillView.setBackgroundColor(
                fillScreen ?
                        0 :
                        0xCC000000);
        addView(fillView, 0);

        View childView = LayoutInflater.from(context).inflate(layoutResID, null, false);
        if (childView.getFitsSystemWindows() && context instanceof BaseActivity)
            ((BaseActivity) context).setWindowStatusBarColor(R.color.statusBarColor);

        childView.setLayoutParams(lp);
        addView(childView, 1);
        if (childView.getBackground() == null)
            childView.setBackgroundColor(context.getResources().getColor(R.color.color_normal_bg));
        setSliderFadeColor(0);
        return this;
    }

    public MySlidingPaneLayout setListener(OnSwipeBackListener listener) {
        this.listener = listener;
        return this;
    }

    public void setIntercept(boolean intercept) {
        isInterceptChild = intercept;
    }

    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture.
     */
    boolean isIntercept;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        ev.getY();
        // A gesture counts only if it begins left of touchLeftOffset, measured in pixels; later
        // moves don't change the decision.
        if (action == MotionEvent.ACTION_DOWN)
            isIntercept = x < touchLeftOffset;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The super call runs last and only when both flags hold, so the pane's drag handling sees
        // no events from other gestures.
        return isIntercept && isInterceptChild && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isIntercept && isInterceptChild && super.onTouchEvent(ev);
    }

    /**
     * The float overload treats the value as dp and the int overload as pixels: at density 3,
     * setTouchLeftOffset(20f) gives 60 px while setTouchLeftOffset(20) gives 20 px.
     */
    public void setTouchLeftOffset(float touchLeftOffset) {
        this.touchLeftOffset = dip2px(getContext(), touchLeftOffset);
    }

    public void setTouchLeftOffset(int touchLeftOffset) {
        this.touchLeftOffset = touchLeftOffset;
    }

    public void tryCaptureViewListener(View panel) {
        if (listener != null)
            listener.tryCaptureViewListener(panel);
    }

    public static class MySimplePanelSlideListener extends SimplePanelSlideListener {
        /**
         * Held weakly so the listener doesn't keep the layout alive.
         */
        private final WeakReference<MySlidingPaneLayout> wrf;
        /**
         * Set to true after the first slide, so tryCaptureViewListener fires at most once for each
         * listener.
         */
        boolean isTranslucent;
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            MySlidingPaneLayout mySlidingPaneLayout = wrf.get();
            if(mySlidingPaneLayout != null) {
                if (!isTranslucent) {
                    mySlidingPaneLayout.tryCaptureViewListener(panel);
                    isTranslucent = true;
                }
                // The backdrop fades as the panel moves: an offset of 0.25 leaves alpha 0.75, and
                // a fully open panel hides it.
                mySlidingPaneLayout.getChildAt(0).setAlpha(1 - slideOffset);
                if(mySlidingPaneLayout.listener!=null) mySlidingPaneLayout.listener.onPanelSlide(panel,slideOffset);
            }
        }

        @Override
        public void onPanelOpened(View panel) {
            MySlidingPaneLayout mySlidingPaneLayout = wrf.get();
            if(mySlidingPaneLayout != null) {
                if(mySlidingPaneLayout.listener!=null) mySlidingPaneLayout.listener.onPanelOpened(panel);
            }
        }

        /**
         * Private, so only getMySlidingPaneLayout creates it.
         */
        private MySimplePanelSlideListener(WeakReference<MySlidingPaneLayout> wrf){
            this.wrf = wrf;
        }
    }

    public interface OnSwipeBackListener {

        void tryCaptureViewListener(View panel);

        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);
    }

    OnSwipeBackListener listener;

    @Override
    public boolean isInEditMode() {
        return true;
    }

    /**
     * If the reflective write of mOverhangSize fails, the exception is only printed; the layout is
     * still returned with its slide listener installed.
     */
    public static MySlidingPaneLayout getMySlidingPaneLayout(Context context) {
        final MySlidingPaneLayout spl = new MySlidingPaneLayout(context);
        try {
            Field mOverhangSize = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
            mOverhangSize.setAccessible(true);
            mOverhangSize.set(spl, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MySimplePanelSlideListener listener = new MySimplePanelSlideListener(new WeakReference<>(spl));
        spl.setPanelSlideListener(listener);
        return spl;
    }

    /**
     * Returns the display width in pixels, not this view's measured width.
     */
    public static int getWidth(Context context) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        return d.widthPixels;// 屏幕宽度（像素）
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


}
