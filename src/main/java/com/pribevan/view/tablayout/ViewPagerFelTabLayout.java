/*
 * Turns the pages of a PagerAdapter into a horizontally scrolling row of tabs and keeps that row
 * in step with a ViewPager, or works without a pager through direct tab clicks. addAllTab builds
 * one child view per page in the inner LinearLayoutWithStrip. Each tab is a custom view from
 * TabAdapter, an inflated image tab or an inflated text tab. TabLayoutOnPageChangeListener
 * forwards scroll progress to setScrollPosition, which scrolls the row and moves the rounded
 * indicator the inner layout draws, and forwards page selection to onPagerChange. onPagerChange,
 * onTabClick and selectText share currentPos, mBeforeSelectPos and mPreviousSelectView to restyle
 * the newly selected tab and the previous one. The font-switch receiver is registered on attach
 * and unregistered on detach.
 */
package com.pribevan.view.tablayout;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.lang.ref.WeakReference;

/**
 * 用于viewpagertablayout
 */
public class ViewPagerFelTabLayout extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Layout inflated for text tabs in addAllTab; setItemLayout only changes it, so the new layout
     * is used from the next rebuild.
     */
    int itemLayout;
    /**
     * Inflated instead of itemLayout for positions where the adapter implements
     * ViewPagerTabLayoutItemInterface and reports isTabImage as true.
     */
    int itemImgLayout;
    /**
     * Created once by setupWithViewPager and moved between pagers rather than recreated.
     */
    TabLayoutOnPageChangeListener mCurrentPagerListener;
    /**
     * Source of the tab count and titles; mPagerAdapterObserver is registered on it so that a data
     * change rebuilds all tabs.
     */
    PagerAdapter mPagerAdapter;
    PagerAdapterObserver mPagerAdapterObserver;
    ViewPager mViewPager;
    /**
     * When set, initItemView is asked for each position first; a null result falls back to the
     * inflated text or image tab.
     */
    TabAdapter mTabAdapter;
    OnTabClickListener onTabClickListener;
    OnTabChangeListener onTabChangeListener;
    /**
     * Consulted before anything else in onClick; returning true drops the click completely.
     */
    OnTabClickInterceptListener onTabClickInterceptListener;
    /**
     * 当前位置
     */
    int currentPos = 0;
    /**
     * 上一次选中的View
     */
    View mBeforeSelectPos;
    /**
     * onPagerChange前选中的View
     */
    View mPreviousSelectView;
    /**
     * Kept here so setDefaultMode can give the indicator paint its colour back after white mode
     * painted it white.
     */
    int tabLayoutStripColor; //tab布局指示器颜色

    /**
     * Unselected text colour in mode 0; in white mode (currentMode 1) both selected and unselected
     * text are painted white instead.
     */
    private int textColor;
    private int selectColor;
    /**
     * Applied only to tabs that are RoundTextView instances; both round colours read 0 when the
     * attribute is absent.
     */
    private int roundBgColor;
    private int selectRoundBgColor;

    /**
     * Sizes in pixels used for selected and unselected text, and as the two ends of the size blend
     * in updateIndicatorPosition.
     */
    private float text_select_size = 0;
    private float text_normal_size = 0;
    boolean isViewPagerTextBold;
    /**
     * When false, changeTextSize sets the target size at once instead of running the 100 ms
     * animation.
     */
    boolean isNeedAnim = false;
    /**
     * Read by LinearLayoutWithStrip during measure and layout; addAllTab overwrites it on every
     * rebuild, true only when the adapter has exactly three pages.
     */
    private boolean mForceEqualWidthWhenThree = true;

    int tabLayout_Gravity;
    LinearLayoutWithStrip mContentLayout;

    /**
     * Returned by isDoubleLine(); the inner layout keeps its own copy, which is the one
     * measurement and layout use.
     */
    boolean isDoubleLine;//是否双行
    /**
     * Stored copy only; getLineMarginTop reports the inner layout's doubleMarginTop, which is the
     * value layout actually uses.
     */
    public int doubleMarginTop = 10;

    /**
     * Corner radius in pixels, passed as both x and y radius to drawRoundRect and read on every
     * draw.
     */
    float indicatorRadius = 15;
    /**
     * 0 is the default colour scheme and 1 is white mode; the value is also passed to the
     * adapter's image URL and image loading callbacks.
     */
    int currentMode;
    /**
     * True whenever the divider attribute names a resource, even if that drawable later resolves
     * to null and mDividerWidth stays 0.
     */
    boolean xsb_view_viewpager_tab_layout_strip_divider; //分割线
    /**
     * Horizontal space reserved per divider in double-line measure and layout.
     */
    int mDividerWidth; //divider的宽度
    /**
     * The same action string is checked again in FontBroadcastReceiver.onReceive.
     */
    private final IntentFilter mIntentFilter = new IntentFilter("com.tormenix.font.switch");
    /**
     * Created lazily and reused, so the instance unregistered on detach is the one registered on
     * attach.
     */
    FontBroadcastReceiver receiver;

    /**
     * 注册字体切换广播
     *
     * @param context
     */
    public void registerTextFontReceiver(Context context) {
        // Called from onAttachedToWindow; the manager and receiver are created on first use and
        // kept for later attach cycles.
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        }

        if (receiver == null) {
            receiver = new FontBroadcastReceiver();
        }

        mLocalBroadcastManager.registerReceiver(receiver, mIntentFilter);
    }


    /**
     * On the font-switch action it redraws the strip and reads tab bounds again for currentPos
     * after a 500 ms delay, not straight away.
     */
    public class FontBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (("com.tormenix.font.switch").equals(action)) {
                mContentLayout.invalidate();
                //重置指示器位置
                mContentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
                    }
                }, 500);
            }
        }
    }

    LocalBroadcastManager mLocalBroadcastManager;

    public boolean isDoubleLine() {
        return isDoubleLine;
    }

    /**
     * These getters return 0 while mContentLayout is still null; the constructor creates it.
     */
    public int getLineMarginTop() {
        return mContentLayout == null ? 0 : mContentLayout.doubleMarginTop;
    }

    public int getLineMarginBottom() {
        return mContentLayout == null ? 0 : mContentLayout.doubleMarginBottom;
    }

    public int getFirstHeight() {
        return mContentLayout == null ? 0 : mContentLayout.firstHeight;
    }

    public int getSecondHeight() {
        return mContentLayout == null ? 0 : mContentLayout.secondHeight;
    }

    /**
     * Same sum that double-line onMeasure uses as its measured height: both row heights, the line
     * space, and the top and bottom margins.
     */
    public int getDoubleHeight() {
        return mContentLayout == null ? 0 : mContentLayout.getDoubleHeight();
    }

    public int getLineSpace() {
        return mContentLayout == null ? 0 : mContentLayout.lineSpace;
    }

    /**
     * 依赖adapter
     *
     * @param viewPager
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // A null pager is ignored, and the previous pager and listener stay as they are.
        if (viewPager == null) {
            return;
        }
        ViewPager oldPager = mViewPager;
        // mViewPager is assigned before setPagerAdapter because addAllTab reads the pager's
        // current item to choose the first selected tab.
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // The adapter is read only once here; an adapter set on the pager after this call never
        // reaches the tabs.
        if (adapter != null) {
            setPagerAdapter(adapter);
            int count = adapter.getCount();
            if (count == 3) {
                setForceEqualWidthWhenThree(true);
            }
        }
        // The same listener instance is reused: it is removed from the previous pager first, so
        // repeated setup calls do not register it twice.
        if (mCurrentPagerListener != null) {
            // oldPager is never null here, because the listener is only created by an earlier call
            // that also stored a pager.
            oldPager.removeOnPageChangeListener(mCurrentPagerListener);
        } else {
            mCurrentPagerListener = new TabLayoutOnPageChangeListener(this);
        }
        // Both stored scroll states go back to idle before the listener starts receiving this
        // pager's callbacks.
        mCurrentPagerListener.resetScrollState();
        viewPager.addOnPageChangeListener(mCurrentPagerListener);
    }

    /**
     * The TabAdapter becomes both the page source and the supplier of custom tab views; the pager
     * is left unchanged, so without one, clicks go through onPagerChange directly.
     */
    public void setTabAdapter(@Nullable TabAdapter viewPager) {
        mTabAdapter = viewPager;
        setPagerAdapter(mTabAdapter);
    }


    //默认是否为三个tab且是否等分,@param false 对几个tab布局都是fit_content的
    public void setForceEqualWidthWhenThree(boolean equalWidthWhenThree) {
        // requestLayout makes the inner layout measure again with the new flag.
        mForceEqualWidthWhenThree = equalWidthWhenThree;
        requestLayout();
    }

    /**
     * Every styled attribute falls back to a library resource, except the round background
     * colours, which fall back to 0, and the divider, which falls back to the -1 sentinel.
     */
    public ViewPagerFelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerTabLayout);
        itemLayout = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_itemLayout, R.layout.xsb_view_item_tab_layout);
        itemImgLayout = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_itemImgLayout, R.layout.xsb_view_item_img_tab_layout);
        textColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_normal_color, res.getColor(R.color.xsb_view_tabLayout_text_normal));
        selectColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_selector_color, res.getColor(R.color.xsb_view_tabLayout_text_selector));
        roundBgColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_normal_roundBg, 0);
        selectRoundBgColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_selector_roundBg, 0);
        text_normal_size = typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_normal_size, res.getDimension(R.dimen.xsb_view_tabLayout_normal_size));
        text_select_size = typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_text_select_size, res.getDimension(R.dimen.xsb_view_tabLayout_text_select_size));
        isViewPagerTextBold = typedArray.getBoolean(R.styleable.ViewPagerTabLayout_isViewPagerTextBold, res.getBoolean(R.bool.isViewPagerTextBold));
        tabLayoutStripColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_StripColor, getContext().getResources().getColor(R.color.xsb_view_tabLayoutStripColor));
        int xsb_viewTabLayoutStripWidth = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripWidth, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripWidth));
        int xsb_viewTabLayoutStripHeight = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripHeight, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripHeight));
        boolean viewTabLayoutHasStrip = typedArray.getBoolean(R.styleable.ViewPagerTabLayout_tabLayout_hasStrip, getResources().getBoolean(R.bool.xsb_view_ViewPagerTabLayout_tabLayout_hasStrip));
        int viewTabLayoutMarginBottom = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripMarginBottom, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripMarginBottom));
        tabLayout_Gravity = typedArray.getInt(R.styleable.ViewPagerTabLayout_tabLayout_Gravity, getResources().getInteger(R.integer.xsb_TabLayoutGravity));
        // -1 means no divider attribute; it is turned into the boolean field further down.
        int xsb_view_viewpager_tab_layout_strip_divider = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_viewPagerTabLayoutDivider, -1);

        // The TypedArray must not be read after recycle, so every attribute is copied into locals
        // or fields first.
        typedArray.recycle();//typedArray用完记得回收
        // 设置自身属性
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the content layout to the scroll view's width, which the
        // equal-width three-tab mode divides by three.
        setFillViewport(true);

        //tab栏本身
        mContentLayout = new LinearLayoutWithStrip(context);
        // The field shadows the local of the same name, so this. reads the boolean field and the
        // bare name reads the resource id.
        this.xsb_view_viewpager_tab_layout_strip_divider = xsb_view_viewpager_tab_layout_strip_divider != -1; //是否有分割线
        if (this.xsb_view_viewpager_tab_layout_strip_divider) {
            Drawable divider = ResourcesCompat.getDrawable(getResources(), xsb_view_viewpager_tab_layout_strip_divider, null);
            if (divider != null) {
                mContentLayout.setDividerDrawable(divider);
                mContentLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                mDividerWidth = divider.getIntrinsicWidth();
            }

            // With a divider, the strip width comes from a separate dimension and the value from
            // the attribute is discarded.
            xsb_viewTabLayoutStripWidth = getResources().getDimensionPixelSize(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripWidth_divider);
        }
        mContentLayout.setTabLayoutStripColor(tabLayoutStripColor);
        mContentLayout.setStripWidth(xsb_viewTabLayoutStripWidth);
        mContentLayout.setStripHeight(xsb_viewTabLayoutStripHeight);
        mContentLayout.setMarginBottom(viewTabLayoutMarginBottom);
        // The indicator is shown if either the library resource flag or the attribute asks for it.
        boolean xsb_viewTabLayoutHasStrip = getResources().getBoolean(R.bool.xsb_viewTabLayoutHasStrip);
        mContentLayout.setHasStrip(xsb_viewTabLayoutHasStrip || viewTabLayoutHasStrip);
        //设置对齐方式
        setTabGravity(tabLayout_Gravity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 makes the tab row the scroll view's only child.
        addView(mContentLayout, 0, layoutParams);
        // The font receiver is registered while the view is attached to a window.
    }


    /**
     * One observer instance moves from the old adapter to the new one; a null adapter leaves the
     * observer unregistered and addAllTab builds zero tabs.
     */
    void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (mPagerAdapterObserver == null) {
            mPagerAdapterObserver = new PagerAdapterObserver();
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        addAllTab();
    }

    private void addAllTab() {
        // Each rebuild discards every tab view and inflates new ones, so per-view state such as
        // text size and boldness is rebuilt from the fields.
        int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        if (count == 3) {
            setForceEqualWidthWhenThree(true);
        } else {
            setForceEqualWidthWhenThree(false);
        }
        mContentLayout.removeAllViews();
        // The selection starts at the pager's current item, or 0 without a pager, and currentPos
        // is reset to match.
        int index = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        currentPos = index;
        for (int i = 0; i < count; i++) {
            View impItemView = null;
            if (mTabAdapter != null) {
                // Custom views get their index as tag and the click listener, but no selection
                // styling, and they are not stored in mBeforeSelectPos.
                impItemView = mTabAdapter.initItemView(mContentLayout, i);
            }
            if (impItemView != null) {
                impItemView.setTag(i);
                mContentLayout.addView(impItemView);
                impItemView.setOnClickListener(this);
            } else {
                CharSequence title = mPagerAdapter.getPageTitle(i);
                ViewPagerTabLayoutItemInterface item = null;
                if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                    item = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                }
                // The adapter is consulted for images only when it implements
                // ViewPagerTabLayoutItemInterface; otherwise every tab is a text tab.
                boolean isImg = isImg(i, item);
                View view = LayoutInflater.from(getContext()).inflate(isImg ? itemImgLayout : itemLayout, mContentLayout, false);
                TextView tvTab = null;
                ImageView tvIvTab = null;
                if (view instanceof TextView) {
                    tvTab = (TextView) view;
                } else if (view instanceof ImageView) {
                    tvIvTab = (ImageView) view;
                } else {
                    // For a container layout, the text, tag and click listener go on the inner
                    // TextView, while the container itself is the child added to the row.
                    tvTab = ((TextView) view.findViewById(R.id.xsb_view_ViewPagerTabLayout_tab_text));
                }
                if (tvTab != null) {
                    // Mode 1 starts every tab white; selectText below then recolours the selected
                    // one.
                    tvTab.setTextColor(currentMode == 0 ? textColor : getResources().getColor(R.color.white));
                    if (index == i) {//选中当前项
                        mBeforeSelectPos = tvTab;
                        // needAnim is true, so changeTextSize also runs and moves the indicator to
                        // currentPos.
                        selectText(mBeforeSelectPos, true, true, i);
                    }
                    tvTab.setText(title);
                    tvTab.setTag(i);
                    tvTab.setGravity(Gravity.CENTER);
                }
                if (tvIvTab != null) {
                    ViewPagerTabLayoutItemInterface pagerAdapter = null;
                    if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                        pagerAdapter = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        int itemWidth = pagerAdapter.getTabImageWidth(i, currentMode);
                        // A width of 0 from the adapter keeps the width given in the inflated
                        // layout.
                        if (itemWidth != 0) {
                            tvIvTab.getLayoutParams().width = itemWidth; //变宽
                        }
                        //默认状态
                        String image = pagerAdapter.getTabImageUrl(i, currentMode, index == i);
                        // The image URL and the load both depend on whether this position is the
                        // initial selection.
                        pagerAdapter.loadTabImage(image, tvIvTab, currentMode, index == i);
                        if (index == i) {//选中当前项
                            mBeforeSelectPos = tvIvTab;
                            selectText(mBeforeSelectPos, true, true, i);
                        }
                        tvIvTab.setTag(i);
                    }
                }
                mContentLayout.addView(view);
                // Bold is only set for the selected text tab; unselected tabs keep the paint state
                // the inflated layout gave them.
                if (tvTab != null) {
                    if (index == i) { //加粗
                        if (isViewPagerTextBold) {
                            //加粗字体
                            tvTab.getPaint().setFakeBoldText(true);
                        }
                    }
                    tvTab.setOnClickListener(this);
                }
                if (tvIvTab != null) {
                    tvIvTab.setOnClickListener(this);
                }
            }
        }

        // After 500 ms the row is scrolled to the pager's current item and the indicator is placed
        // there; without a pager nothing is repositioned.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager != null) {
                    setScrollPosition(mViewPager.getCurrentItem(), 0f);
                }
            }
        }, 500);
    }

    /**
     * False when the adapter does not implement the item interface, whatever the position.
     */
    boolean isImg(int position, ViewPagerTabLayoutItemInterface item) {
        return item != null && item.isTabImage(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so the receiver only reacts while the view is in a
        // window.
        registerTextFontReceiver(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The manager and receiver objects are kept, so the next attach registers the same
        // receiver again.
        if (mLocalBroadcastManager != null && receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        if (onTabClickInterceptListener != null && onTabClickInterceptListener.intercept()) {
            return;
        }

        // With no previous selection, the click is treated as coming from tab 0, so a click on tab
        // 0 then returns early.
        int fromTabPos = 0;
        // addAllTab tags every clickable tab view with its Integer index, which is unboxed here.
        int toTabPos = (int) v.getTag();
        if (mBeforeSelectPos != null) {
            // The from position is worked out from the previously selected view through
            // ViewPagerTabLayout.indexOfTab.
            fromTabPos = ViewPagerTabLayout.indexOfTab(mContentLayout, mBeforeSelectPos);
        }
        // The click listener hears every accepted click, including a repeat on the selected tab;
        // the change listener only hears real changes.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick3(fromTabPos, toTabPos);
        }
        if (toTabPos == fromTabPos) {
            return;
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(fromTabPos, toTabPos);
        }

        if (mViewPager != null) {
            // With a pager, selection reaches onPagerChange through
            // TabLayoutOnPageChangeListener.onPageSelected; without one it is called directly.
            mViewPager.setCurrentItem(toTabPos, false);
        } else {//无ViewPager
            onPagerChange(toTabPos);
        }
        // onTabClick copes with either order relative to onPagerChange, because it picks
        // mPreviousSelectView whenever mBeforeSelectPos already points at the new tab.
        onTabClick(toTabPos);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick3(int fromTabPos, int toTabPos);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void onTabChange(int fromTabPos, int toTabPos);
    }

    private void changeTextSize(final View v, float fromSize, final float toSize) {
        // Example: with isNeedAnim true and sizes 14 to 18 px, the size is animated over 100 ms;
        // equal sizes or isNeedAnim false take the immediate branch.
        if (fromSize != toSize && isNeedAnim) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromSize, toSize).setDuration(100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    if (v instanceof TextView) {
                        ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
                    }
                    // The last animated frame equals the end value, so the indicator is moved
                    // once, after the text has reached its final width.
                    if (value == toSize) { //动画结束
                        mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
                    }
                }
            });
            valueAnimator.start();
        } else {
            // Views that are not TextViews keep their size, but the indicator is still moved to
            // currentPos.
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, toSize);
            }
            mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
        }
    }

    /**
     * Entry point for TabLayoutOnPageChangeListener when the pager settles on a page.
     */
    public void onPageSelected(int position) {
        onPagerChange(position);
    }

    public void onPagerChange(int position) {
        // beforePos is kept so the old tab can still be deselected with its own position, which
        // image tabs need to load their unselected image.
        int beforePos = currentPos;
        currentPos = position;
        View childAt = mContentLayout.getChildAt(position);
        // findViewById also returns the child itself when its id matches; if nothing matches, no
        // tab is selected and mBeforeSelectPos becomes null.
        View tvTab = childAt.findViewById(R.id.tv_tab);
        if (tvTab != null) {
            //加粗字体
            selectText(tvTab, true, false, position);
        }
        // The identity check stops a tab that is selected again from being deselected straight
        // after being selected.
        if (mBeforeSelectPos != null && mBeforeSelectPos != tvTab) {
            selectText(mBeforeSelectPos, false, false, beforePos);
        }
        if (onTabViewPagerChangeListener != null) {
            // The listener receives the old and new views before the stored references shift.
            onTabViewPagerChangeListener.onTabViewChanged(mBeforeSelectPos, tvTab);
        }
        // The views shift one step: previous gets the old selection and before-select gets the new
        // one, which onTabClick then reads.
        mPreviousSelectView = mBeforeSelectPos;
        mBeforeSelectPos = tvTab;
    }

    /**
     * 切换选中和未选中tab的字号
     *
     * @param position
     */
    public void onTabClick(int position) {
        //选中的
        View childAt = mContentLayout.getChildAt(position);
        // Uses the same tv_tab lookup as onPagerChange, so both methods pick out the same view for
        // a position.
        View tvTab = childAt.findViewById(R.id.tv_tab);

        if (tvTab != null) {
            // When onPagerChange has already run, mBeforeSelectPos is the new tab itself, so its
            // own current size is the starting size.
            float oldSize = mBeforeSelectPos instanceof TextView ? ((TextView) mBeforeSelectPos).getTextSize() : text_select_size;
            changeTextSize(tvTab, oldSize, text_select_size); //从之前的字号变成选中字号
        }
        //未选中
        View beforeView = mBeforeSelectPos == tvTab ? mPreviousSelectView : mBeforeSelectPos;
        if (beforeView != null && beforeView != tvTab) {
            float oldSize = beforeView instanceof TextView ? ((TextView) beforeView).getTextSize() : text_normal_size;
            changeTextSize(beforeView, oldSize, text_normal_size);
        }
    }

    public void selectText(View tvTab, boolean select, int position) {
        // Passes needAnim false, so the size is left unchanged and only colour, boldness, image
        // and round background follow the selection.
        selectText(tvTab, select, false, position);
    }

    public void selectText(View tvTab, boolean select) {
        // Position -1 means an image tab keeps its current image.
        selectText(tvTab, select, false, -1);
    }

    /**
     * 设置字体颜色、大小，加粗
     *
     * @param tvTab
     * @param select   是否选中
     * @param position -1表示不更新图片
     */
    public void selectText(View tvTab, boolean select, boolean needAnim, int position) {
        // Boldness is touched only when bold styling is enabled, and then it follows the select
        // flag in both directions.
        if (isViewPagerTextBold && tvTab instanceof TextView) { //加粗字体
            ((TextView) tvTab).getPaint().setFakeBoldText(select);
        }
        boolean isTextView = tvTab instanceof TextView;
        if (isTextView) {
            ((TextView) tvTab).setTextColor(select ? (currentMode == 0 ? selectColor : getResources().getColor(R.color.white)) : (currentMode == 0 ? textColor : getResources().getColor(R.color.white)));
        } else if (tvTab instanceof ImageView) {
            ViewPagerTabLayoutItemInterface pagerAdapter = null;
            if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                pagerAdapter = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                // The adapter is only asked for an image when the caller passes a real position.
                if (position != -1) {
                    String image = pagerAdapter.getTabImageUrl(position, currentMode, select);
                    pagerAdapter.loadTabImage(image, (ImageView) tvTab, currentMode, select);
                }
            }
        }
        if (tvTab instanceof RoundTextView) {
            ((RoundTextView) tvTab).setRoundBg(select ? selectRoundBgColor : roundBgColor);
        }
        // Non-text views start from the normal size; the target is the selected or normal size
        // according to select.
        if (needAnim) changeTextSize(tvTab, isTextView ? ((TextView) tvTab).getTextSize() : text_normal_size, select ? text_select_size : text_normal_size);
        if (isTextView) tvTab.invalidate();
    }

    /**
     * Holds the tab layout only through a WeakReference, so a pager that outlives the layout does
     * not keep it from being garbage collected.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final WeakReference<ViewPagerFelTabLayout> layoutRef;
        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeListener(ViewPagerFelTabLayout tabLayout) {
            layoutRef = new WeakReference<>(tabLayout);
        }

        void resetScrollState() {
            previousScrollState = scrollState = ViewPager.SCROLL_STATE_IDLE;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called on every scroll frame with the left page and the fraction towards the next
            // one, which drives both scrolling and the indicator blend.
            ViewPagerFelTabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                tabLayout.setScrollPosition(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            ViewPagerFelTabLayout tabLayout = layoutRef.get();
            if (tabLayout != null) {
                tabLayout.onPageSelected(position);
            }
        }
    }

    public void setNeedAnim(boolean needAnim) {
        isNeedAnim = needAnim;
    }

    /**
     * Any data change on the adapter rebuilds every tab through addAllTab; invalidation is
     * ignored.
     */
    private class PagerAdapterObserver extends DataSetObserver {
        PagerAdapterObserver() {
        }

        @Override
        public void onChanged() {
            addAllTab();
        }

        @Override
        public void onInvalidated() {
        }
    }

    /**
     * Row that holds the tab views and draws the indicator under the selected tab; in double-line
     * mode it places even-indexed tabs on a first row and odd-indexed tabs on a second, and draws
     * no indicator.
     */
    public class LinearLayoutWithStrip extends LinearLayout {
        /**
         * 当前被点的位置
         */
        int mSelectedPosition = 0;
        /**
         * 第一行的长度
         */
        int mFirstLineLength;
        /**
         * 第二行的长度
         */
        int mSecondLineLength;
        /**
         * 第一行第一个与屏幕左侧距离
         */
        int firstLeft;
        /**
         * 第二行第一个与屏幕左侧距离
         */
        int secondLeft;
        /**
         * 第一行高度
         */
        int firstHeight;
        /**
         * 第二行高度
         */
        int secondHeight;
        /**
         * -1 means no position yet; draw needs left at least 0 and right greater than left.
         */
        private int mIndicatorLeft = -1;
        private int mIndicatorRight = -1;
        private final Paint mSelectedIndicatorPaint;
        //目前还不支持动画
        private ValueAnimator mIndicatorAnimator;
        //选中tab到下一个tab的偏移比例
        float mSelectionOffset;
        /**
         * 指示器的宽
         */
        int width = DensityUtil.dip2px(XSBCoreApplication.getInstance(), 18);
        /**
         * 指示器的高
         */
        int height = 10;
        /**
         * 下底部原点距离底部距离
         */
        int marginBottom;
        /**
         * 指示器绘制区域
         */
        RectF rectF = new RectF();
        //tab布局指示器颜色
        int tabLayoutStripColor = Color.WHITE;
        /**
         * Off by default; the outer constructor sets it from the resource flag and the attribute.
         */
        boolean hasStrip = false;
        /**
         * 是否双行
         */
        boolean isDoubleLine;
        /**
         * 双行之间距离
         */
        int lineSpace = 10;
        /**
         * Public fields, read through the outer getLineMarginTop and getLineMarginBottom and used
         * in double-line measure and layout.
         */
        public int doubleMarginTop = 10;
        public int doubleMarginBottom = 10;
        /**
         * 左边线的偏移（默认在左边）
         */
        private int lineLeftOffset = 0;

        public void setDoubleLine(boolean doubleLine) {
            isDoubleLine = doubleLine;
        }

        public void setDoubleMarginTop(int doubleMarginTop) {
            this.doubleMarginTop = doubleMarginTop;
        }

        LinearLayoutWithStrip(Context context) {
            super(context);
            boolean xsb_viewTabLayoutHasStripWidthFixed = context.getResources().getBoolean(R.bool.xsb_viewTabLayoutHasStripWidthFixed);
            this.xsb_viewTabLayoutHasStripWidthFixed = xsb_viewTabLayoutHasStripWidthFixed;
            // A LinearLayout with no background normally skips its own drawing; turning that off
            // ensures the draw override painting the indicator is called.
            setWillNotDraw(false);
            mSelectedIndicatorPaint = new Paint();
            // 15 dp trimmed from the indicator's right edge in the fixed-width, no-divider branch
            // of draw.
            itemPaddingRinght = DensityUtil.dip2px(getContext(), 15);
            lineSpace = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_space);
            doubleMarginTop = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_marginTop);
            doubleMarginBottom = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_marginBottom);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
        }

        /**
         * indicator左右距离
         */
        int itemPaddingRinght;
        boolean xsb_viewTabLayoutHasStripWidthFixed;

        /**
         * Three tabs with equal width forced get selfSize/3 each. Double line places even indices
         * on the first row and odd indices on the second. Outside double line, super.onMeasure runs
         * afterwards and measures the children again with the widths set here.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int selfSize = MeasureSpec.getSize(widthMeasureSpec);
            int childCount = getChildCount();
            if (mForceEqualWidthWhenThree && childCount == 3) {
                // Example: a 1080 px spec gives 360 px per tab; any remainder from the integer
                // division is left unused.
                int itemWidth = selfSize / 3;
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.width = itemWidth;
                    child.setLayoutParams(layoutParams);
                }
                setHorizontalScrollBarEnabled(false);
            } else if (isDoubleLine) {//两行
                mFirstLineLength = 0;
                mSecondLineLength = 0;
                firstHeight = 0;
                secondHeight = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    LayoutParams lp =
                            (LayoutParams) child.getLayoutParams();
                    // Even indices go to the first row and odd indices to the second, so tab 0
                    // sits at top left and tab 1 at bottom left.
                    if (i % 2 == 0) { //第一行
                        mFirstLineLength += lp.leftMargin + lp.rightMargin;
                        // widthUsed is the row length so far including this child's margins, so
                        // each later child is measured against less remaining width.
                        measureChildWithMargins(child, widthMeasureSpec, mFirstLineLength, heightMeasureSpec, 0);
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        firstHeight = Math.max(firstHeight, childHeight);
                        mFirstLineLength += childWidth;
                    } else {//第二行
                        mSecondLineLength += lp.leftMargin + lp.rightMargin;
                        measureChildWithMargins(child, widthMeasureSpec, mSecondLineLength, heightMeasureSpec, 0);
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        secondHeight = Math.max(secondHeight, childHeight);
                        mSecondLineLength += childWidth;
                    }
                }
                // Counts dividers on the first row, which holds the larger half: 4 tabs give 1 and
                // 5 tabs give (5+1)/2-1 = 2.
                int dividerCount = 0;
                if (childCount > 2 && xsb_view_viewpager_tab_layout_strip_divider) {
                    if (childCount % 2 == 0) {
                        dividerCount = childCount / 2 - 1;
                    } else {
                        dividerCount = (childCount + 1) / 2 - 1;
                    }
                }
                // Width is the longer row plus divider space; height stacks both rows, the line
                // space and the top and bottom margins, the same sum as getDoubleHeight.
                setMeasuredDimension(Math.max(mFirstLineLength, mSecondLineLength) + dividerCount * mDividerWidth, firstHeight + secondHeight + lineSpace + doubleMarginTop + doubleMarginBottom);
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); //这句onMeasure必定要用
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (mForceEqualWidthWhenThree && getChildCount() == 3) {
                // Each tab gets a third of the actual width and the full height; example: width
                // 1081 gives 360 px tabs ending at 1080.
                int itemMeasuredWidth = getWidth() / 3;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.layout(itemMeasuredWidth * i, 0, itemMeasuredWidth * (i + 1), getHeight());
                }
            } else if (isDoubleLine) {//双行
                firstLeft = 0;
                secondLeft = 0;
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    if (i % 2 == 0) {//第一行
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        // Each first-row tab after the first is moved right by one more divider
                        // width, and the shift adds up along the row.
                        boolean needDivider = i != 0 && getChildCount() > 2 && xsb_view_viewpager_tab_layout_strip_divider;
                        int left = firstLeft + (needDivider ? mDividerWidth : 0);
                        child.layout(left, doubleMarginTop, firstLeft + childWidth + (needDivider ? mDividerWidth : 0), doubleMarginTop + childHeight);
                        firstLeft += childWidth + (needDivider ? mDividerWidth : 0);
                    } else {//第二行
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        // Second-row tabs other than the first are shifted only when there are
                        // more than three tabs.
                        boolean needDivider = i != 1 && getChildCount() > 3 && xsb_view_viewpager_tab_layout_strip_divider;
                        int left = secondLeft + (needDivider ? mDividerWidth : 0);
                        // The second row starts below the first by the tallest first-row child
                        // plus lineSpace.
                        child.layout(left, doubleMarginTop + firstHeight + lineSpace, secondLeft + childWidth + (needDivider ? mDividerWidth : 0), doubleMarginTop + firstHeight + lineSpace + childHeight);
                        secondLeft += childWidth + (needDivider ? mDividerWidth : 0);
                    }
                }
            } else {
                super.onLayout(changed, l, t, r, b);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Nothing is drawn until setIndicatorPosition has stored a valid span, or when the
            // strip is off, or in double-line mode.
            if (mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft && hasStrip && !isDoubleLine) {
                rectF.top = getHeight() - height - marginBottom;
                //如果有分割线
                if (xsb_view_viewpager_tab_layout_strip_divider) {
                    if (xsb_viewTabLayoutHasStripWidthFixed) {
                        // Example: span 100 to 300 and width 54 gives offset 73, so the bar covers
                        // 173 to 227.
                        int offset = (mIndicatorRight - mIndicatorLeft - width) / 2;
                        rectF.left = mIndicatorLeft + offset;
                        rectF.right = rectF.left + width;
                    } else {
                        rectF.left = mIndicatorLeft + 15;
                        rectF.right = mIndicatorRight - 15;
                    }
                } else {
                    if (xsb_viewTabLayoutHasStripWidthFixed) {
                        int offset = (mIndicatorRight - mIndicatorLeft - width) / 2;
                        rectF.left = mIndicatorLeft + offset;
                        // The right edge also drops itemPaddingRinght, so the bar is that much
                        // shorter than width and sits left of centre.
                        rectF.right = mIndicatorRight - offset - itemPaddingRinght;
                    } else {
                        rectF.left = mIndicatorLeft + 15;
                        // Without a fixed width the bar follows the tab span, inset by 15 px on
                        // the left and by 15 px plus 15 dp on the right.
                        rectF.right = mIndicatorRight - 15 - DensityUtil.dip2px(getContext(), 15);
                    }
                }

                // The bar's height is the strip height, ending marginBottom above the bottom of
                // the row.
                rectF.bottom = getHeight() - marginBottom;
                canvas.drawRoundRect(rectF, indicatorRadius, indicatorRadius, mSelectedIndicatorPaint);
            }
        }


        /**
         * 指定是否显示指示器
         *
         * @param hasStrip
         */
        public void setHasStrip(boolean hasStrip) {
            this.hasStrip = hasStrip;
        }

        public void setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
        }

        /**
         * 指定指示器宽度
         *
         * @param width
         */

        public void setStripWidth(int width) {
            this.width = width;
        }

        /**
         * 指定指示器高度
         *
         * @param height
         */
        public void setStripHeight(int height) {
            this.height = height;
        }

        /**
         * 指定指示器颜色
         *
         * @param tabLayoutStripColor
         */
        public void setTabLayoutStripColor(int tabLayoutStripColor) {
            this.tabLayoutStripColor = tabLayoutStripColor;
            // Both the stored colour and the paint change; the paint is what draw uses, and white
            // mode changes only the paint.
            this.mSelectedIndicatorPaint.setColor(tabLayoutStripColor);
        }

        void setIndicatorPosition(int left, int right) {
            // If the indicator's left/right has changed, invalidate
            if (left != -1 && right != -1 && (left != mIndicatorLeft || right != mIndicatorRight)) {
                // Update our indicator positions
                mIndicatorLeft = left;
                mIndicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
            if (mIndicatorAnimator != null && mIndicatorAnimator.isRunning()) {
                mIndicatorAnimator.cancel();
            }
            // Position and offset are stored so updateIndicatorPosition can be called again later,
            // as the outer updateIndicatorPosition does.
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            updateIndicatorPosition();
        }

        public void updateIndicatorPosition() {
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = -1;
            int right = -1;
            if (selectedTitle != null) {
                left = selectedTitle.getLeft();
                // Text size also blends with the offset: with select 18 px, normal 14 px and
                // offset 0.5, both this tab and the next become 16 px.
                if (mSelectionOffset > 0 && selectedTitle instanceof TextView) {
                    ((TextView) selectedTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_select_size * 1f - (text_select_size - text_normal_size) * mSelectionOffset * 1f);
                }
                right = selectedTitle.getRight();
                // The last tab has no next tab, so there its own span is used whatever the offset.
                if (mSelectionOffset > 0 && mSelectedPosition < getChildCount() - 1) { // 如果动画进行时
                    // Draw the selection partway between the tabs
                    View nextTitle = getChildAt(mSelectedPosition + 1);
                    if (nextTitle instanceof TextView) {
                        ((TextView) nextTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_normal_size * 1f + (text_select_size - text_normal_size) * mSelectionOffset * 1f);
                    }
                    // Linear blend of the edges: offset 0.25, current 0 to 200 and next 200 to 360
                    // give an indicator from 50 to 240.
                    left = (int) (mSelectionOffset * nextTitle.getLeft() +
                            (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight() +
                            (1.0f - mSelectionOffset) * right);
                }
            }

            // The left-edge sentinel still blocks the update when no tab was found, even though
            // the offset shifts the right edge.
            setIndicatorPosition(left, right + lineLeftOffset);
        }


        public void setLineLeftOffset(int lineLeftOffset) {
            this.lineLeftOffset = lineLeftOffset;
        }

        public int getDoubleHeight() {
            // Stays 0 for both row heights until a double-line measure pass has run.
            return firstHeight + secondHeight + lineSpace + doubleMarginTop + doubleMarginBottom;
        }
    }

    /**
     * 设置未选中字体大小
     *
     * @param text_normal_size 字体未选中大小，单位px
     */
    public void setText_normal_size(float text_normal_size) {
        // Existing tab views keep their size; the new value is used by the next selectText or size
        // change.
        this.text_normal_size = text_normal_size;
    }


    /**
     * 未选中的tab颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        // Only affects later colouring; current tabs keep their colour until they are restyled or
        // rebuilt.
        this.textColor = textColor;
    }

    /**
     * 选中tab颜色
     *
     * @param selectColor
     */
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    /**
     * 字体选中大小
     *
     * @param text_select_size 字体选中大小，单位px
     */
    public void setText_select_size(float text_select_size) {
        this.text_select_size = text_select_size;
    }


    /**
     * 设置tab栏的对齐方式
     *
     * @param tabLayoutGravity
     */
    public void setTabGravity(int tabLayoutGravity) {
        // Before the content layout exists the value is not even stored; codes 0 to 5 are mapped
        // to Gravity constants, and any other value is passed through unchanged.
        if (mContentLayout == null) return;
        this.tabLayout_Gravity = tabLayoutGravity;
        int gravity = tabLayoutGravity;
        switch (tabLayoutGravity) {
            case 0://LEFT
                gravity = Gravity.LEFT;
                break;
            case 1://TOP
                gravity = Gravity.TOP;
                break;
            case 2://RIGHT
                gravity = Gravity.RIGHT;
                break;
            case 3://BOTTOM
                gravity = Gravity.BOTTOM;
                break;
            case 4://CENTER_HORIZONTAL
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 5://CENTER_VERTICAL
                gravity = Gravity.CENTER_VERTICAL;
                break;
        }
        mContentLayout.setGravity(gravity);
    }

    public interface OnTabClickInterceptListener {
        //true，表示拦截
        boolean intercept();
    }

    /**
     * 首先应该保证选中tab时adapter有数据,仅仅设置选中tab，不改变viewPager
     *
     * @param position 设置选中的tab pos
     */
    public void setCurrentTab(final int position) {
        // Posted so it runs after pending layout; it restyles the tabs and runs the size change
        // but leaves the pager's current item alone.
        ViewPagerFelTabLayout.this.post(new Runnable() {
            @Override
            public void run() {
                onPagerChange(position);
                onTabClick(position);
            }
        });
    }

    /**
     * 默认选中的tab
     *
     * @param currentPos
     */
    public void defaultSelect(final int currentPos) {
        // Runs only onPagerChange, so text size is not changed; nothing is posted while the
        // content layout is null.
        if (mContentLayout != null) mContentLayout.post(new Runnable() {
            @Override
            public void run() {
                onPagerChange(currentPos);
            }
        });
    }

    public void setWhiteMode() {
        // Returns early when already in white mode, so image tabs are not reloaded again.
        if (currentMode == 1) return;
        currentMode = 1;
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = mContentLayout.getChildAt(i);
                // Only children that are TextViews themselves are recoloured; a container around a
                // TextView keeps its colours.
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.white));
                } else if (child instanceof ImageView) {
                    ViewPagerTabLayoutItemInterface pagerAdapter = null;
                    if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                        pagerAdapter = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        String image = pagerAdapter.getTabImageUrl(i, currentMode, i == currentPos);
                        pagerAdapter.loadTabImage(image, (ImageView) child, currentMode, i == currentPos);
                    }
                }
            }
            // Only the paint becomes white; tabLayoutStripColor stays so setDefaultMode can
            // restore it.
            mContentLayout.mSelectedIndicatorPaint.setColor(getResources().getColor(R.color.white));
            mContentLayout.invalidate();
        }
    }

    public void setDefaultMode() {
        if (currentMode == 0) return;
        currentMode = 0;
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof TextView) {
                    // The colour for each tab comes from currentPos, with the same colour pair
                    // selectText uses in mode 0.
                    if (i == currentPos) {
                        ((TextView) child).setTextColor(selectColor);
                    } else {
                        ((TextView) child).setTextColor(textColor);
                    }
                } else if (child instanceof ImageView) {
                    ViewPagerTabLayoutItemInterface pagerAdapter = null;
                    if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                        pagerAdapter = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        String image = pagerAdapter.getTabImageUrl(i, currentMode, i == currentPos);
                        pagerAdapter.loadTabImage(image, (ImageView) child, currentMode, i == currentPos);
                    }
                }
            }
            mContentLayout.mSelectedIndicatorPaint.setColor(tabLayoutStripColor);
            mContentLayout.invalidate();
        }
    }

    public void setOnTabClickInterceptListener(OnTabClickInterceptListener onTabClickInterceptListener) {
        this.onTabClickInterceptListener = onTabClickInterceptListener;
    }

    public void setScrollToCurrentPosition() {
        // Places the row and indicator on currentPos with no offset, for example after the layout
        // has changed.
        setScrollPosition(currentPos, 0);
    }

    public void setScrollPosition(int position, float positionOffset) {
        // Example: position 2 with offset 0.6 rounds to 3, so tab 3 must exist or the call does
        // nothing.
        int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= mContentLayout.getChildCount()) {
            return;
        }
        // Now scroll to be centered on the new text view
        int scrollX = calculateScrollXForTab(position, positionOffset);
        // HorizontalScrollView clamps scrollTo to its scroll range, so negative or too-large
        // values stop at the edges.
        scrollTo(scrollX, 0);
        //Now update indicator
        mContentLayout.setIndicatorPositionFromTabPosition(position, positionOffset);
    }

    private int calculateScrollXForTab(int position, float positionOffset) {
        final View selectedChild = mContentLayout.getChildAt(position);
        final View nextChild = position + 1 < mContentLayout.getChildCount()
                ? mContentLayout.getChildAt(position + 1)
                : null;
        int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // Centres the selected tab: left 400, width 200 and view width 1080 give 400 + 100 - 540 =
        // -40.
        int scrollBase = selectedChild.getLeft() + (selectedWidth / 2) - (getWidth() / 2);
        // Moves towards the next tab by half of both widths times the offset: widths 200 and 160
        // at offset 0.5 add 90.
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

        // In right-to-left layouts the offset is subtracted, so the scroll follows the tabs the
        // other way.
        return (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR)
                ? scrollBase + scrollOffset
                : scrollBase - scrollOffset;
    }

    OnTabViewPagerChangeListener onTabViewPagerChangeListener;

    public void setOnTabViewPagerChangeListener(OnTabViewPagerChangeListener onTabViewPagerChangeListener) {
        this.onTabViewPagerChangeListener = onTabViewPagerChangeListener;
    }

    /**
     * 上一次显示的View
     */
    public View getBeforeSelectTextView() {
        // Holds the view onPagerChange or addAllTab last selected, so after a page change it is
        // the current selection, or null.
        return mBeforeSelectPos;
    }

    public interface OnTabViewPagerChangeListener {
        void onTabViewChanged(View beforeView, View selectorView);
    }

    public LinearLayout getContentLayout() {
        return mContentLayout;
    }

    public abstract static class TabAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Always false and no page views are made, so this adapter type only supplies counts,
            // titles and optional tab views.
            return false;
        }

        public View initItemView(ViewGroup parent, int position) {
            // Returning null here makes addAllTab inflate the default text or image tab for the
            // position.
            return null;
        }
    }

    /**
     * 可能为 null
     */
    @Nullable
    public View getCurrentTabView() {
        // Returns the direct child of the row, which can be a container rather than the inner text
        // view.
        if (mContentLayout != null && currentPos < mContentLayout.getChildCount()) {
            return mContentLayout.getChildAt(currentPos);
        }
        return null;
    }

    public void setSelectRoundBgColor(int selectRoundBgColor) {
        this.selectRoundBgColor = selectRoundBgColor;
    }

    public void setRoundBgColor(int roundBgColor) {
        this.roundBgColor = roundBgColor;
    }

    public void setLineLeftOffset(int lineLeftOffset) {
        if (mContentLayout != null) {
            mContentLayout.setLineLeftOffset(lineLeftOffset);
        }
    }

    public void setDoubleLine(boolean doubleLine) {
        // No layout is requested here; the new mode is used from the next measure and layout pass.
        isDoubleLine = doubleLine;
        if (mContentLayout != null) {
            mContentLayout.setDoubleLine(doubleLine);
        }
    }

    public void setDoubleMarginTop(int doubleMarginTop) {
        this.doubleMarginTop = doubleMarginTop;
        if (mContentLayout != null) {
            mContentLayout.setDoubleMarginTop(doubleMarginTop);
        }
    }

    /**
     * display radius ,default 15
     *
     * @param indicatorRadius
     */
    public void setIndicatorRadius(float indicatorRadius) {
        // No redraw is requested here; the new radius shows from the next draw.
        this.indicatorRadius = indicatorRadius;
    }

    public void setTabLayoutStripColor(int tabLayoutStripColor) {
        this.tabLayoutStripColor = tabLayoutStripColor;
        if (mContentLayout != null) {
            mContentLayout.setTabLayoutStripColor(tabLayoutStripColor);
        }
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void updateIndicatorPosition() {
        // Recomputes the indicator from the last stored position and offset, against the tabs'
        // current bounds.
        mContentLayout.updateIndicatorPosition();
    }
}
