/*
 * A horizontally scrolling tab strip bound to a ViewPager2. It builds one tab view per adapter
 * item inside an inner LinearLayout and marks the selected tab by colour, boldness and text size.
 * It also draws a rounded underline that follows page dragging. Page callbacks go through
 * TabLayoutOnPageChangeListener, into setScrollPosition for drag progress and into onPagerChange
 * for the settled page; tab clicks go through onClick to the pager and then to onTabClick for the
 * size change. The outer view and the inner layout share currentPos, the text sizes, the colours
 * and the indicator state, and no tabs appear until setupWithViewPager or setTabAdapter supplies
 * an adapter.
 */
package com.pribevan.view.tablayout;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

import java.lang.ref.WeakReference;

/**
 * 自定义的 TabLayout
 */
public class ViewPager2TabLayout extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Text sizes in pixels, since getDimension returns pixels; updateIndicatorPosition
     * interpolates between the selected and normal size while a page is dragged.
     */
    private float text_select_size = 0.0F;
    private float text_normal_size = 0.0F;
    /**
     * Holds the view shown as selected right now: addAllTab sets it and onPagerChange replaces it
     * with the new selection. It is null when the selected tab has no matching text view.
     */
    View mBeforeSelectPos;
    /**
     * The selection before the latest onPagerChange; onTabClick shrinks it back to the normal
     * size.
     */
    View mPreviousSelectView;
    ViewPager2TabAdapter<?> mPagerAdapter;
    /**
     * A single observer instance, created once and moved between adapters by setPagerAdapter.
     */
    RecyclerView.AdapterDataObserver mPagerAdapterObserver;
    TabAdapter<?> mTabAdapter;
    ViewPager2 mViewPager;
    TabLayoutOnPageChangeListener mCurrentPagerListener;

    int tabLayoutStripColor;
    boolean isDoubleLine;
    /**
     * 0 is the default colour scheme. 1 is set by setWhiteMode, and in it text uses white for both
     * the selected and unselected states.
     */
    int currentMode;

    LinearLayoutWithStrip mContentLayout;
    /**
     * Index of the selected tab, read by changeTextSize, the font receiver and the mode switches
     * to re-align or restyle.
     */
    int currentPos = 0;
    boolean isViewPagerTextBold;
    /**
     * Kept alongside the inner layout's own doubleMarginTop; setDoubleMarginTop writes both, but
     * getLineMarginTop reads only the inner one.
     */
    public int doubleMarginTop = 10;
    private
    @ColorInt
    int textColor;
    private
    @ColorInt
    int selectColor;
    private
    @ColorInt
    int roundBgColor;
    private
    @ColorInt
    int selectRoundBgColor;
    boolean isNeedAnim = false;
    /**
     * Filter for the font-switch action; FontBroadcastReceiver checks the same action string again
     * before acting.
     */
    private final IntentFilter mIntentFilter = new IntentFilter("com.tormenix.font.switch");
    /**
     * Reads the styled attributes, each one falling back to a library resource, and then builds
     * the inner strip layout as the only scroll child. mContentLayout must exist before
     * setTabGravity runs, because that method returns early while it is null.
     */
    public ViewPager2TabLayout(Context context, AttributeSet attrs){
        super(context, attrs);

        Resources res = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerTabLayout);



        // Layouts inflated for plain text tabs and for image tabs when no custom tab view is
        // supplied.
        itemLayout = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_itemLayout, R.layout.xsb_view_item_tab_layout);
        itemImgLayout = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_itemImgLayout, R.layout.xsb_view_item_img_tab_layout);
        textColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_normal_color, res.getColor(R.color.xsb_view_tabLayout_text_normal));
        selectColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_selector_color, res.getColor(R.color.xsb_view_tabLayout_text_selector));
        // A default of 0 means no rounded background colour unless the attribute is set; only
        // RoundTextView tabs use these colours.
        roundBgColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_normal_roundBg, 0);
        selectRoundBgColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_selector_roundBg, 0);
        text_normal_size = typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_normal_size, res.getDimension(R.dimen.xsb_view_tabLayout_normal_size));
        text_select_size = typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_text_select_size, res.getDimension(R.dimen.xsb_view_tabLayout_text_select_size));

        isViewPagerTextBold = typedArray.getBoolean(R.styleable.ViewPagerTabLayout_isViewPagerTextBold, res.getBoolean(R.bool.isViewPagerTextBold));
        tabLayoutStripColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_StripColor, getContext().getResources().getColor(R.color.xsb_view_tabLayoutStripColor));
        int stripWidth = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripWidth, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripWidth));
        int stripHeight = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripHeight, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripHeight));
        boolean hasStrip = typedArray.getBoolean(R.styleable.ViewPagerTabLayout_tabLayout_hasStrip, getResources().getBoolean(R.bool.xsb_view_ViewPagerTabLayout_tabLayout_hasStrip));
        int stripBottom = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripMarginBottom, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripMarginBottom));
        tabLayout_Gravity = typedArray.getInt(R.styleable.ViewPagerTabLayout_tabLayout_Gravity, getResources().getInteger(R.integer.xsb_TabLayoutGravity));
        typedArray.recycle();
        // The scrollbar is hidden. fillViewport stretches the content layout to the visible width
        // when the tabs are narrower, so the gravity set below can position them.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        mContentLayout = new LinearLayoutWithStrip(context);
        mContentLayout.setTabLayoutStripColor(tabLayoutStripColor);
        mContentLayout.setStripWidth(stripWidth);
        mContentLayout.setStripHeight(stripHeight);
        mContentLayout.setMarginBottom(stripBottom);
        // The strip is enabled when either the global resource flag or the per-view attribute is
        // true, so the attribute cannot turn it off while the flag is set.
        boolean xsb_viewTabLayoutHasStrip = getResources().getBoolean(R.bool.xsb_viewTabLayoutHasStrip);
        mContentLayout.setHasStrip(xsb_viewTabLayoutHasStrip || hasStrip);
        setTabGravity(tabLayout_Gravity);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 with super.addView makes the strip layout the scroll view's single child; tab
        // views go into it, not into this view.
        super.addView(mContentLayout, 0, params);
    }

    /**
     * Rebuilds every tab from the current adapter. With no adapter the count is zero, so the strip
     * is simply cleared. currentPos is set before the loop because selecting a tab can reach
     * changeTextSize, and that aligns the indicator to currentPos.
     */
    private void addAllTab(){
        int count = mPagerAdapter == null ? 0 : mPagerAdapter.getItemCount();
        mContentLayout.removeAllViews();

        int selectPosition = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        currentPos = selectPosition;
        for(int i = 0; i < count; i++){
            View item = null;
            // A custom view from a TabAdapter takes priority. It only gets the index tag and the
            // click listener, with no colour, size or selection styling.
            if(mTabAdapter != null){
                item = mTabAdapter.getTabView(mContentLayout, i);
            }
            if(item != null){
                item.setTag(i);
                mContentLayout.addView(item);
                item.setOnClickListener(this);
            }else {
                CharSequence title = mPagerAdapter.getPageTitle(i);
                // Image tabs are possible only when the pager adapter implements
                // ViewPagerTabLayoutItemInterface; otherwise isImg returns false.
                boolean isImg = isImg(i, mPagerAdapter instanceof ViewPagerTabLayoutItemInterface ? (ViewPagerTabLayoutItemInterface) mPagerAdapter : null);
                View tabView = LayoutInflater.from(getContext()).inflate(isImg ? itemImgLayout : itemLayout, mContentLayout, false);
                TextView textView = null;
                ImageView imageView = null;
                // An inflated root that is a TextView or ImageView is used directly. Any other
                // root is searched for the text id, which may find nothing and leave the tab with
                // no title and no click handling.
                if(tabView instanceof TextView){
                    textView = (TextView) tabView;
                }else if(tabView instanceof ImageView){
                    imageView = (ImageView) tabView;
                }else {
                    textView = tabView.findViewById(R.id.xsb_view_ViewPagerTabLayout_tab_text);
                }
                if(textView != null){
                    // In mode 1 unselected text is also painted white.
                    textView.setTextColor(currentMode == 0 ? textColor : getResources().getColor(R.color.white));
                    // Passing true for isAnim also sets the selected text size through
                    // changeTextSize; the change is animated only after setNeedAnim(true).
                    if(selectPosition == i){
                        mBeforeSelectPos = textView;
                        selectText(textView, true, true, i);//选中效果
                    }
                    textView.setText(title);
                    textView.setTag(i);
                }

                if(imageView != null && mPagerAdapter instanceof ViewPagerTabLayoutItemInterface){
                    ViewPagerTabLayoutItemInterface itemInterface = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                    // A returned width of 0 keeps the width from the inflated layout.
                    int imageWidth = itemInterface.getTabImageWidth(i, currentMode);
                    if(imageWidth != 0){
                        imageView.getLayoutParams().width = imageWidth;
                    }
                    itemInterface.loadTabImage(itemInterface.getTabImageUrl(i, currentMode, selectPosition == i), imageView, currentMode, selectPosition == i);
                    if(selectPosition == i){
                        mBeforeSelectPos = imageView;
                        selectText(imageView, true, true, i);//选中效果
                    }
                    imageView.setTag(i);
                }
                // The tag set earlier (the index i) is what onClick later reads as the tab
                // position.
                mContentLayout.addView(tabView);
                if(textView != null){
                    if(selectPosition == i && isViewPagerTextBold){
                        textView.getPaint().setFakeBoldText(true);
                    }
                    textView.setOnClickListener(this);
                }
                if(imageView != null){
                    imageView.setOnClickListener(this);
                }
            }
        }
        // After 500 ms the tabs are expected to have been laid out, so the scroll offset and the
        // indicator are synced to the pager's item at that moment, not to selectPosition captured
        // above.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mViewPager != null){
                    setScrollPosition(mViewPager.getCurrentItem() , 0);
                }
            }
        }, 500);
    }

    int itemLayout;
    int itemImgLayout;
    int tabLayout_Gravity;

    /**
     * Returns the scroll X that centres the tab at position, shifted toward the next tab by
     * positionOffset. Example: tab left 300, width 100, view width 400, next tab width 120, offset
     * 0.5. The base is 300+50-200 = 150 and the offset is (100+120)*0.5*0.5 = 55, giving 205
     * left-to-right or 95 right-to-left. The selected child must exist, and setScrollPosition
     * checks the rounded index before calling this.
     */
    private int calculateScrollXForTab(int position, float positionOffset) {
        final View selectedChild = mContentLayout.getChildAt(position);
        final View nextChild = position + 1 < mContentLayout.getChildCount()
                ? mContentLayout.getChildAt(position + 1)
                : null;
        final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // base scroll amount: places center of tab in center of parent
        int scrollBase = selectedChild.getLeft() + (selectedWidth / 2) - (getWidth() / 2);
        // offset amount: fraction of the distance between centers of tabs
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

        return (ViewCompat.getLayoutDirection(this)
                == ViewCompat.LAYOUT_DIRECTION_LTR)
                ? scrollBase + scrollOffset
                : scrollBase - scrollOffset;
    }

    /**
     * Sets a tab's text size to end. The change is animated over 100 ms only when
     * setNeedAnim(true) was called and start differs from end. The indicator is then re-aligned to
     * currentPos because the tab's width changes with its text size; for a target that is not a
     * TextView only the re-alignment happens.
     */
    private void changeTextSize(View targetView, float start, float end){

        if(start != end && isNeedAnim){
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(100);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    if(targetView instanceof TextView){
                        ((TextView)targetView).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
                    }
                    // Re-aligns once the animated value reaches end, so the strip matches the
                    // final tab width.
                    if(value == end){
                        mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
                    }
                }
            });
            valueAnimator.start();
        }else {
            if(targetView instanceof TextView){
                ((TextView)targetView).setTextSize(TypedValue.COMPLEX_UNIT_PX, end);
            }
            mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
        }
    }

    /**
     * Posted so it runs after pending layout; it styles the tab as selected but does not move the
     * pager.
     */
    public void defaultSelect(final int currentItem){
        if(mContentLayout != null){
            mContentLayout.post(new Runnable() {
                @Override
                public void run() {
                    onPagerChange(currentItem);
                }
            });
        }
    }

    /**
     * Returns the view currently shown as selected, not the one before it.
     */
    public View getBeforeSelectTextView(){
        return mBeforeSelectPos;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach and unregistered on detach; the receiver and manager
        // instances are reused across cycles.
        registerTextFontReceiver(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLocalBroadcastManager != null && receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Holds the tab views and draws the selection strip over them. In single-line mode it behaves
     * as a normal LinearLayout. In double-line mode it measures and places even-indexed tabs on a
     * first row and odd-indexed tabs on a second. The strip's pixel bounds are cached in
     * mIndicatorLeft and mIndicatorRight, which start at -1 so nothing is drawn before a position
     * is known.
     */
    public class LinearLayoutWithStrip extends LinearLayout {

        private final Paint mSelectedIndicatorPaint;
        int mSelectedPosition = 0;
        float mSelectionOffset;
        private int mIndicatorLeft = -1;
        private int mIndicatorRight = -1;
        int marginBottom;
        private ValueAnimator mIndicatorAnimator;
        int mSecondLineLength;
        int mFirstLineLength;
        int secondHeight;
        int firstHeight;
        boolean isDoubleLine;
        /**
         * Strip width and height in pixels; width only matters in the fixed-width draw branch.
         */
        int width = 100;
        int height = 10;
        RectF rectF = new RectF();
        int tabLayoutStripColor = -1;
        /**
         * Trimmed from the strip's right edge in the fixed-width branch; the constructor sets it
         * to what DensityUtil.dip2px returns for 15.
         */
        int itemPaddingRinght = 0;
        boolean hasStrip = false;

        public void setTabLayoutStripColor(int tabLayoutStripColor) {
            this.tabLayoutStripColor = tabLayoutStripColor;
            mSelectedIndicatorPaint.setColor(tabLayoutStripColor);
        }

        LinearLayoutWithStrip(Context context) {
            super(context);
            xsb_viewTabLayoutHasStripWidthFixed = context.getResources().getBoolean(R.bool.xsb_viewTabLayoutHasStripWidthFixed);

            // A LinearLayout skips its own draw pass by default, and without this call the
            // overridden draw would not paint the strip.
            setWillNotDraw(false);
            mSelectedIndicatorPaint = new Paint();
            itemPaddingRinght = DensityUtil.dip2px(getContext(), 15);
            // These resource values replace the field defaults of 10 for the double-line spacing
            // and margins.
            lineSpace = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_space);
            doubleMarginTop = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_marginTop);
            doubleMarginBottom = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_marginBottom);
        }

        /**
         * Paints the strip after the children so it sits on top. It is skipped until valid bounds
         * are cached, when the strip is disabled, or in double-line mode. Fixed-width example:
         * bounds 100..220 and strip width 40 give marginWidth (120-40)/2 = 40, so the strip spans
         * 140 to 220-40-itemPaddingRinght.
         */
        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Thick colored underline below the current selection
            if(mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft && hasStrip && !isDoubleLine){
                // Bottom-aligned: the strip is height pixels tall and lifted by marginBottom.
                rectF.top = getHeight() - height - marginBottom;
                if(xsb_viewTabLayoutHasStripWidthFixed){
                    int marginWidth = (mIndicatorRight - mIndicatorLeft - width) / 2;
                    rectF.left = mIndicatorLeft + marginWidth;
                    rectF.right = mIndicatorRight - marginWidth  - itemPaddingRinght;
                }else {
                    // The non-fixed branch insets 15 px on the left, and 15 px plus the dip2px
                    // value for 15 on the right.
                    rectF.left = mIndicatorLeft +  15;
                    rectF.right = mIndicatorRight - 15 - DensityUtil.dip2px(getContext(), 15);
                }
                rectF.bottom = getHeight() - marginBottom;
                canvas.drawRoundRect(rectF, 5, 5, mSelectedIndicatorPaint);
            }
        }

        int firstLeft ;
        int secondLeft ;
        int lineSpace = 10;
        public int doubleMarginTop = 10;
        public int doubleMarginBottom = 10;
        /**
         * In double-line mode each row is packed left to right from x 0, and positions advance
         * only by measured widths. The second row starts below the tallest first-row child plus
         * lineSpace, and both rows are offset by doubleMarginTop. For example, widths 80, 60 and
         * 70 put tab 0 at x 0 and tab 2 at x 80 in row one, and tab 1 at x 0 in row two.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if(isDoubleLine){
                firstLeft = 0; secondLeft = 0;
                int count = getChildCount();
                for (int i = 0; i < count; i++){
                    View child = getChildAt(i);
                    if(i % 2 == 0){
                        int childW = child.getMeasuredWidth();
                        int childH = child.getMeasuredHeight();
                        child.layout(firstLeft, doubleMarginTop, firstLeft + childW, childH + doubleMarginTop);
                        firstLeft = firstLeft + childW;
                    }else {
                        int childW = child.getMeasuredWidth();
                        int childH = child.getMeasuredHeight();
                        child.layout(secondLeft, firstHeight + doubleMarginTop + lineSpace, secondLeft + childW, firstHeight + doubleMarginTop + lineSpace+ childH);
                        secondLeft = secondLeft + childW;
                    }

                }
            }else {
                super.onLayout(changed, l, t, r, b);
            }
        }

        /**
         * In double-line mode even indices are measured into the first row and odd indices into
         * the second. Each child is passed the width already used on its row, so it is limited to
         * what remains. The measured width is the longer row; the height is the two row heights
         * plus spacing. Widths 80, 60 and 70 with no margins give rows of 150 and 60, so the width
         * is 150.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if(isDoubleLine){
                mFirstLineLength = 0;
                mSecondLineLength = 0;
                firstHeight = 0;
                secondHeight = 0;
                int count = getChildCount();
                for (int i = 0; i < count; i++){
                    View child = getChildAt(i);

                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    if(i % 2 == 0){
                        mFirstLineLength += (params.leftMargin + params.rightMargin);
                        measureChildWithMargins(child, widthMeasureSpec, mFirstLineLength, heightMeasureSpec, 0);
                        int childW = child.getMeasuredWidth();
                        int childH = child.getMeasuredHeight();
                        firstHeight = Math.max(firstHeight, childH);
                        mFirstLineLength += childW;
                    }else {
                        mSecondLineLength += (params.leftMargin + params.rightMargin);
                        measureChildWithMargins(child, widthMeasureSpec, mSecondLineLength, heightMeasureSpec, 0);
                        int childW = child.getMeasuredWidth();
                        int childH = child.getMeasuredHeight();
                        secondHeight = Math.max(secondHeight, childH);
                        mSecondLineLength += childW;
                    }
                }
                setMeasuredDimension(Math.max(mFirstLineLength, mSecondLineLength), firstHeight + secondHeight + lineSpace + doubleMarginTop + doubleMarginBottom);
            }else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        public void setHasStrip(boolean hasStrip) {
            this.hasStrip = hasStrip;
        }

        public void setStripWidth(int width) {
            this.width = width;
        }

        public void setStripHeight(int height) {
            this.height = height;
        }

        public void setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
        }

        public void setDoubleLine(boolean doubleLine) {
            isDoubleLine = doubleLine;
        }
        /**
         * Read from a resource in the constructor; it chooses between the two strip-width branches
         * in draw.
         */
        boolean xsb_viewTabLayoutHasStripWidthFixed;

        public void setDoubleMarginTop(int doubleMarginTop) {
            this.doubleMarginTop = doubleMarginTop;
        }

        /**
         * Ignores -1 (no tab) and unchanged bounds, so the strip only redraws when it actually
         * moves; after a -1 the previous bounds stay drawn.
         */
        void setIndicatorPosition(int left, int right) {
            if (left != -1 && right != -1 && (left != mIndicatorLeft || right != mIndicatorRight)) {
                // If the indicator's left/right end coordinates has actually been
                // modified, we need to keep an accurate cache of them for drawing later
                mIndicatorLeft = left;
                mIndicatorRight = right;
                // 对指示器位置进行更新
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
        /**
         * Stores the page index and drag fraction, then recomputes the bounds; an offset of 0
         * snaps the strip to that tab.
         */
        void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
            if (mIndicatorAnimator != null && mIndicatorAnimator.isRunning()) {
                mIndicatorAnimator.cancel();
            }

            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            // 更新指示器的位置
            updateIndicatorPosition();
        }

        /**
         * Derives the strip bounds from the tab at mSelectedPosition and blends them toward the
         * next tab while dragging. It also resizes both tabs' text as it goes.
         */
        public void updateIndicatorPosition() {
            // Update the indicator so that it reflects the current selected position
            // A ViewPager (or alike) may have called us


            final View selectedTitle = getChildAt(mSelectedPosition);
            int left, right;

            if (selectedTitle != null) {
                // Title the position and width of the indicator based on the childView's position
                // 根据 childView 的位置和宽度标题指示灯的位置和宽度
                left = selectedTitle.getLeft();
                // Shrinks the current tab as the drag advances. With a selected size of 18, a
                // normal size of 14 and an offset of 0.25, the size becomes 18-4*0.25 = 17 while
                // the next tab grows to 15.
                if(mSelectionOffset > 0.0f && selectedTitle instanceof TextView){
                    ((TextView) selectedTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_select_size * 1.0f - (text_select_size - text_normal_size) * mSelectionOffset * 1.0f);
                }
                right = selectedTitle.getRight();

                // On the last tab there is no next tab, so the offset is ignored and the strip
                // stays on that tab.
                if (mSelectionOffset > 0f && mSelectedPosition < (getChildCount() - 1)) {
                    // Draw the selection partway between the tabs
                    // 根据当前子视图的位置和偏移量绘制选择指示灯
                    View nextTitle = getChildAt(mSelectedPosition + 1);
                    if(nextTitle instanceof TextView){
                        ((TextView) nextTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_normal_size * 1.0f + (text_select_size - text_normal_size)
                                * mSelectionOffset * 1.0f);
                    }
                    // Linear blend: current tab 0..100, next tab 100..220 and offset 0.25 give
                    // left 0.25*100 = 25 and right 0.25*220+0.75*100 = 130.
                    left = (int) (mSelectionOffset * nextTitle.getLeft()
                            + (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight()
                            + (1.0f - mSelectionOffset) * right);
                }
            } else {
                // 表示此时没有子视图
                left = right = -1;
            }

            setIndicatorPosition(left, right);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
        }
        /**
         * Matches the height set by onMeasure in double-line mode; the row heights come from the
         * last measure pass.
         */
        public int getDoubleHeight(){
            return firstHeight + secondHeight + lineSpace + doubleMarginTop + doubleMarginBottom;
        }

    }

    /**
     * Moves the shared observer from the old adapter to the new one, then rebuilds the tabs. A
     * null adapter just unregisters and clears the strip.
     */
    void setPagerAdapter(@Nullable ViewPager2TabAdapter<?> adapter){

        if(mPagerAdapter != null && mPagerAdapterObserver != null){
            mPagerAdapter.unregisterAdapterDataObserver(mPagerAdapterObserver);
        }
        this.mPagerAdapter = adapter;
        if(mPagerAdapterObserver == null){
            mPagerAdapterObserver = new PagerAdapterObserver();
        }
        if(mPagerAdapter != null){
            mPagerAdapter.registerAdapterDataObserver(mPagerAdapterObserver);
        }
        addAllTab();
    }

    /**
     * Only full changes, insertions and removals rebuild the tabs. Range changes and moves are not
     * overridden, so they leave the existing tabs as they are.
     */
    private class PagerAdapterObserver extends RecyclerView.AdapterDataObserver{
        PagerAdapterObserver(){

        }

        @Override
        public void onChanged() {
            addAllTab();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            addAllTab();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            addAllTab();
        }
    }

    /**
     * Returns false whenever the adapter does not implement the item interface, so text tabs are
     * the default.
     */
    boolean isImg(int position, ViewPagerTabLayoutItemInterface item){
        return item != null && item.isTabImage(position);
    }

    /**
     * Sets text sizes after a selection: the clicked tab's tv_tab view grows to the selected size,
     * starting from mBeforeSelectPos's current size, and mPreviousSelectView shrinks to normal. It
     * relies on onPagerChange having updated both fields first, and tab must be an existing child
     * index.
     */
    public void onTabClick(int tab){

        View child = mContentLayout.getChildAt(tab);
        // findViewById also matches the child itself when the child's own id is tv_tab.
        View tv = child.findViewById(R.id.tv_tab);
        if(tv != null){
            changeTextSize(tv, mBeforeSelectPos instanceof TextView ? ((TextView)mBeforeSelectPos).getTextSize() : text_select_size, text_select_size);
        }

        if(mPreviousSelectView != null && mPreviousSelectView != tv){
            float start = mPreviousSelectView instanceof TextView ? ((TextView)mPreviousSelectView).getTextSize() : text_normal_size;
            float end = text_normal_size;
            changeTextSize(mPreviousSelectView, start, end);
        }
    }

    /**
     * 处理 ViewPager 切换
     * @param tab
     */
    public void onPagerChange(int tab){
        // before is kept so the old tab's image can be reloaded for its own index.
        int before = currentPos;
        currentPos = tab;
        // tab must be a valid child index, since getChildAt returns null otherwise. The styled
        // view is the child's tv_tab view; if there is none, tv is null, nothing is highlighted
        // and mBeforeSelectPos becomes null.
        View child = mContentLayout.getChildAt(tab);
        View tv = child.findViewById(R.id.tv_tab);
        if(tv != null){
            selectText(tv, true, false ,tab);//选中效果
        }

        if(mBeforeSelectPos != null && mBeforeSelectPos != tv){
            selectText(mBeforeSelectPos, false, false ,before);//非选中效果
        }
        // The listener receives the old and new views, and either may be null.
        if(onTabViewPagerChangeListener != null){
            onTabViewPagerChangeListener.onTabViewPagerChanged(mBeforeSelectPos, tv);
        }
        // Shifted before mBeforeSelectPos is overwritten so onTabClick can still shrink the old
        // tab.
        mPreviousSelectView = mBeforeSelectPos;
        mBeforeSelectPos = tv;//记录
    }

    /**
     * Called from the page callback once a page settles.
     */
    public void onPageSelected(int position) {
        onPagerChange(position);
    }

    OnTabChangeListener onTabChangeListener;

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    /**
     * Handles clicks on tab views, taking the position from the Integer tag set in addAllTab. The
     * intercept listener can swallow the click completely. The click listener sees every click
     * that is not swallowed, even on the selected tab, but the change listener and the selection
     * only run when the position differs.
     */
    @Override
    public void onClick(View v) {
        if(onTabClickInterceptListener != null && onTabClickInterceptListener.shouldInterceptTabClick()){
            return;
        }

        int pos = (int) v.getTag();
        // The previous index comes from the static ViewPagerTabLayout.indexOfTab on the strip.
        // With nothing selected it falls back to 0, so a click on tab 0 then stops at the equality
        // check.
        int before = mBeforeSelectPos == null ? 0 : ViewPagerTabLayout.indexOfTab(mContentLayout, mBeforeSelectPos);
        if(onTabClickListener != null){
            onTabClickListener.onTabClick2(before, pos);
        }

        if(pos == before){
            return;
        }
        if(onTabChangeListener != null){
            onTabChangeListener.onTabChanged(before, pos);
        }
        // With a pager, a non-smooth setCurrentItem lets the page callback call onPagerChange;
        // without a pager it is called directly.
        if(mViewPager != null){
            mViewPager.setCurrentItem(pos, false);
        }else {
            onPagerChange(pos);
        }
        onTabClick(pos);
    }

    /**
     * Applies selected or unselected styling to one tab view: boldness when enabled, colour for
     * text, a reloaded image for image tabs when position is not -1, the RoundTextView background,
     * and optionally the text size. In mode 1 text is white in both states.
     */
    public void selectText(View view, boolean select, boolean isAnim, int position){
        if(isViewPagerTextBold && view instanceof TextView){
            TextPaint paint = ((TextView)view).getPaint();
            paint.setFakeBoldText(select);
        }

        if(view instanceof TextView){
            TextView tv = (TextView) view;
            int color = select ? (currentMode == 0 ? selectColor : getResources().getColor(R.color.white)) : (currentMode == 0 ? textColor : getResources().getColor(R.color.white));
            tv.setTextColor(color);
        }else if((view instanceof ImageView)){
            ImageView view1 = (ImageView) view;
            if(mPagerAdapter instanceof ViewPagerTabLayoutItemInterface){
                ViewPagerTabLayoutItemInterface item = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                if(position != -1){
                    item.loadTabImage(item.getTabImageUrl(position, currentMode, select), view1, currentMode, select);
                }
            }
        }
        if(view instanceof RoundTextView){
            ((RoundTextView)view).setRoundBg(select ? selectRoundBgColor : roundBgColor);
        }
        if(isAnim){
            // A view that is not a TextView starts from the normal size and only triggers
            // indicator re-alignment.
            changeTextSize(view, view instanceof TextView ? ((TextView)view).getTextSize() : text_normal_size, select ? text_select_size : text_normal_size);
        }
    }

    OnTabClickInterceptListener onTabClickInterceptListener;

    public void setOnTabClickInterceptListener(OnTabClickInterceptListener onTabClickInterceptListener) {
        this.onTabClickInterceptListener = onTabClickInterceptListener;
    }

    OnTabClickListener onTabClickListener;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Off by default; when it is off, text size changes apply immediately.
     */
    public void setNeedAnim(boolean needAnim) {
        isNeedAnim = needAnim;
    }

    /**
     * allows to cancel tabItem clickEvent
     */
    public interface OnTabClickInterceptListener{
        boolean shouldInterceptTabClick();
    }

    public interface OnTabClickListener{
        void onTabClick2(int from, int to);
    }

    /**
     * These colours are only stored; existing tabs keep their colours until the next selectText,
     * addAllTab or setDefaultMode.
     */
    public void setSelectColor(int selectColor){
        this.selectColor = selectColor;
    }
    public void setTextColor(int textColor){
        this.textColor = textColor;
    }
    public void setTabLayoutStripColor(int stripColor){
        this.tabLayoutStripColor = stripColor;
        if(mContentLayout != null){
            mContentLayout.setTabLayoutStripColor(stripColor);
        }
    }

    /**
     * Maps attribute values 0 to 5 to Gravity constants; for example, 4 becomes CENTER_HORIZONTAL.
     * Any other value is passed through unchanged as a raw Gravity flag.
     */
    public void setTabGravity(int gravity){
        if(mContentLayout == null){
            return;
        }
        tabLayout_Gravity = gravity;
        int cgravity = gravity;
        switch (gravity){
            case 0://LEFT
                cgravity = Gravity.LEFT;
                break;
            case 1://TOP
                cgravity = Gravity.TOP;
                break;
            case 2://RIGHT
                cgravity = Gravity.RIGHT;
                break;
            case 3://BOTTOM
                cgravity = Gravity.BOTTOM;
                break;
            case 4://H_CENTER
                cgravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 5://V_CENTER
                cgravity = Gravity.CENTER_VERTICAL;
                break;
        }
        mContentLayout.setGravity(cgravity);
    }

    /**
     * Each getter returns 0 without a layout; the heights reflect the last double-line measure.
     */
    public int getSecondHeight() {
        return mContentLayout == null ? 0 : mContentLayout.secondHeight;
    }

    public int getFirstHeight() {
        return mContentLayout == null ? 0 : mContentLayout.firstHeight;
    }

    public int getLineMarginTop(){
        return mContentLayout == null ? 0 : mContentLayout.doubleMarginTop;
    }
    public int getLineMarginBottom(){
        return mContentLayout == null ? 0 : mContentLayout.doubleMarginBottom;
    }
    public int getLineSpace(){
        return mContentLayout == null ? 0 : mContentLayout.lineSpace;
    }
    public int getDoubleHeight(){
        return mContentLayout == null ? 0 : mContentLayout.getDoubleHeight();
    }

    OnTabViewPagerChangeListener onTabViewPagerChangeListener;

    public void setOnTabViewPagerChangeListener(OnTabViewPagerChangeListener onTabViewPagerChangeListener) {
        this.onTabViewPagerChangeListener = onTabViewPagerChangeListener;
    }

    /**
     * A TabAdapter also acts as the pager adapter for titles and counts; passing null clears both.
     */
    public void setTabAdapter(@Nullable TabAdapter<?> tabAdapter) {
        this.mTabAdapter = tabAdapter;
        setPagerAdapter(tabAdapter);
    }

    public interface OnTabViewPagerChangeListener{
        void onTabViewPagerChanged(View before, View after);
    }

    /**
     * Posted; it selects the tab and sets its size like a click, but without listeners and without
     * moving the pager.
     */
    public void setCurrentTab(final int tab){
        post(new Runnable() {
            @Override
            public void run() {
                onPagerChange(tab);
                onTabClick(tab);
            }
        });
    }

    /**
     * Returns early if already in mode 0. Only direct children that are TextView or ImageView are
     * restyled, so text inside a container tab keeps its colour. The strip goes back to
     * tabLayoutStripColor.
     */
    public void setDefaultMode(){
        if(currentMode == 0){
            return;
        }
        currentMode = 0;
        if(mContentLayout != null){
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++){
                View child = mContentLayout.getChildAt(i);

                if(child instanceof TextView){
                    TextView tv = (TextView) child;
                    if(i == currentPos){
                        tv.setTextColor(selectColor);
                    }else {
                        tv.setTextColor(textColor);
                    }
                }else if((child instanceof ImageView)){
                    ImageView view1 = (ImageView) child;
                    if(mPagerAdapter instanceof ViewPagerTabLayoutItemInterface){
                        ViewPagerTabLayoutItemInterface item = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        item.loadTabImage(item.getTabImageUrl(i, currentMode, i == currentPos), view1, currentMode, i == currentPos);
                    }
                }
            }
            mContentLayout.mSelectedIndicatorPaint.setColor(tabLayoutStripColor);
            mContentLayout.invalidate();
        }
    }

    /**
     * Returns early if already in mode 1. Direct TextView children turn white, image tabs reload
     * for mode 1, and the strip paint turns white.
     */
    public void setWhiteMode(){
        if(currentMode == 1){
            return;
        }
        currentMode = 1;
        if(mContentLayout != null){
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++){
                View child = mContentLayout.getChildAt(i);

                if(child instanceof TextView){
                    TextView tv = (TextView) child;
                    tv.setTextColor(getResources().getColor(R.color.white));
                }else if((child instanceof ImageView)){
                    ImageView view1 = (ImageView) child;
                    if(mPagerAdapter instanceof ViewPagerTabLayoutItemInterface){
                        ViewPagerTabLayoutItemInterface item = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        item.loadTabImage(item.getTabImageUrl(i, currentMode, i == currentPos), view1, currentMode, i == currentPos);
                    }
                }
            }
            mContentLayout.mSelectedIndicatorPaint.setColor(getResources().getColor(R.color.white));
            mContentLayout.invalidate();
        }
    }

    /**
     * Switches the inner layout's measure and layout rules; it does not request a new layout
     * itself, and the strip is not drawn in double-line mode.
     */
    public void setDoubleLine(boolean doubleLine) {
        isDoubleLine = doubleLine;
        if(mContentLayout != null){
            mContentLayout.setDoubleLine(doubleLine);
        }
    }

    public void updateIndicatorPosition(){
        mContentLayout.updateIndicatorPosition();
    }

    public void setDoubleMarginTop(int lineMarginTop){
        doubleMarginTop = lineMarginTop;
        if(mContentLayout != null){
            mContentLayout.setDoubleMarginTop(lineMarginTop);
        }
    }

    public LinearLayout getContentLayout() {
        return mContentLayout;
    }

    /**
     * Only a ViewPager2TabAdapter is accepted; another adapter type fails the cast. The callback
     * is reused: it leaves the previous pager and is registered on this one, so it is never added
     * twice.
     */
    public void setupWithViewPager(@Nullable ViewPager2 viewPager){
        if(viewPager == null)
            return;
        ViewPager2 oldPager = this.mViewPager;
        this.mViewPager = viewPager;
        // If the pager has no adapter yet, setPagerAdapter is skipped and the current tabs stay as
        // they were.
        ViewPager2TabAdapter<?> adapter = (ViewPager2TabAdapter) viewPager.getAdapter();
        if(adapter != null){
            setPagerAdapter(adapter);
        }
        if(mCurrentPagerListener != null){
            oldPager.unregisterOnPageChangeCallback(mCurrentPagerListener);
        }else {
            mCurrentPagerListener = new TabLayoutOnPageChangeListener(this);
        }
        // Zeroes the recorded scroll states before the callback is attached to the new pager.
        mCurrentPagerListener.reset();
        viewPager.registerOnPageChangeCallback(mCurrentPagerListener);
    }
    /**
     * Forwards page callbacks to the tab layout through a weak reference, so a registered pager
     * does not keep the tab layout reachable; once the layout is collected, the callbacks do
     * nothing.
     */
    public static class TabLayoutOnPageChangeListener extends ViewPager2.OnPageChangeCallback{
        private final WeakReference<ViewPager2TabLayout> layoutRef;
        private int currentState;
        private int previousState;

        public TabLayoutOnPageChangeListener(ViewPager2TabLayout tabLayout){
            this.layoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousState = currentState;
            currentState = state;

        }

        /**
         * Drives both the scroll offset and the strip while the page is being dragged.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewPager2TabLayout tabLayout = layoutRef.get();
            if(tabLayout != null){
                tabLayout.setScrollPosition(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            ViewPager2TabLayout tabLayout = layoutRef.get();
            if(tabLayout != null){
                tabLayout.onPageSelected(position);
            }
        }

        void reset(){
            previousState = currentState = 0;
        }
    }




    /**
     * Guard: the rounded index must be an existing tab. For example, position 2 with offset 0.6
     * rounds to 3, which needs at least 4 tabs; with no tabs nothing happens.
     */
    public void setScrollPosition(int position, float positionOffset){
        final int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= mContentLayout.getChildCount()) {
            return;
        }
        scrollTo(calculateScrollXForTab(position, positionOffset), 0);
        mContentLayout.setIndicatorPositionFromTabPosition(position, positionOffset);
    }

    /**
     * Overload with no size change; it reloads images for the given position.
     */
    public void selectText(View view, boolean select, int position){
        selectText(view, select, false, position);
    }

    /**
     * Passing -1 means image tabs are not reloaded, only text is styled.
     */
    public void selectText(View view, boolean select){
        selectText(view, select, false, -1);
    }

    /**
     * tab 切换回调
     */
    public interface OnTabChangeListener{
        void onTabChanged(int before, int current);
    }

    /**
     * 可自定义 tab 视图的适配器
     */
    public abstract static class TabAdapter<T> extends ViewPager2TabAdapter<T>{
        /**
         * 获取item口的view
         * 如果是返回null，则默认使用 itemLayout 的 layout_id 生成
         * @param parent
         * @param position
         * @return view
         */
        public View getTabView(ViewGroup parent, int position){
            // Returning null makes addAllTab inflate the standard item layout for this position.
            return null;
        }
    }



    /**
     * 收到字体切换广播后刷新布局，并重新定位指示器
     */
    FontBroadcastReceiver receiver;
    /**
     * Created on the first attach and reused afterwards.
     */
    LocalBroadcastManager mLocalBroadcastManager;
    public class FontBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Invalidates at once, then after 500 ms re-aligns the strip to currentPos, once the
            // tabs have had time to re-measure with the new font.
            if ("com.tormenix.font.switch".equals(intent.getAction())) {
                mContentLayout.invalidate();//-_-!，主动刷一把
                mContentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
                    }
                }, 500);
            }
        }
    }

    /**
     * Creates the manager and receiver once but registers on every call, which pairs with the
     * unregister in onDetachedFromWindow.
     */
    public void registerTextFontReceiver(Context context) {
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        if (receiver == null) {
            receiver = new FontBroadcastReceiver();
        }
        mLocalBroadcastManager.registerReceiver(receiver, mIntentFilter);
    }
}
