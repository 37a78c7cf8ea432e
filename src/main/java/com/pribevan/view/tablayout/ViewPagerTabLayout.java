/*
 * Builds a horizontally scrolling row of tabs, one per page of a PagerAdapter, and keeps it in
 * step with a ViewPager or with taps on the tabs. setupWithViewPager or setTabAdapter passes the
 * adapter to setPagerAdapter, which registers a data-set observer and calls addAllTab to inflate
 * one text or image view per page into the inner LinearLayoutWithStrip. Pager scroll callbacks
 * reach setScrollPosition through TabLayoutOnPageChangeListener; it scrolls the row and moves the
 * indicator that the inner layout draws. Page selection and taps go through onPagerChange and
 * onTabClick, which restyle the old and new tab. currentPos, currentMode and mBeforeSelectPos are
 * the selection state that all these paths read and update.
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
import android.graphics.Path;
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

import com.lorvivan.view.RRTextView;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.lang.ref.WeakReference;

/**
 * Holds exactly one child, the LinearLayoutWithStrip added in the constructor. Every tab view
 * lives in that child, so a child index there equals the page index used by the pager, the click
 * tags and currentPos.
 */
public class ViewPagerTabLayout extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Picks what LinearLayoutWithStrip.draw paints for the selected tab. Default is a rounded bar.
     * Triangle is a downward triangle in the strip area. Triangle_HOT_LIST is a small downward
     * triangle hung just below the first tab's bottom edge.
     */
    public enum TabIndicatorStyle {
        Default, Triangle, Triangle_HOT_LIST
    }
    /**
     * Registered on whichever adapter is current, so a notifyDataSetChanged on it rebuilds every
     * tab through addAllTab. It is created once and moved between adapters.
     */
    PagerAdapterObserver mPagerAdapterObserver;
    ViewPager mViewPager;
    /**
     * Kept across calls so setupWithViewPager can take it off a previous pager before adding it to
     * the new one.
     */
    TabLayoutOnPageChangeListener mCurrentPagerListener;
    /**
     * Obtained lazily in registerTextFontReceiver and also used by onDetachedFromWindow to
     * unregister.
     */
    LocalBroadcastManager mLocalBroadcastManager;
    LinearLayoutWithStrip mContentLayout;
    OnTabClickListener onTabClickListener;
    OnTabClickInterceptListener onTabClickInterceptListener;
    OnTabChangeListener onTabChangeListener;
    OnTabViewPagerChangeListener onTabViewPagerChangeListener;
    /**
     * The configured indicator color. setDefaultMode puts it back on the paint after setWhiteMode
     * painted the indicator white.
     */
    int tabLayoutStripColor;
    /**
     * Pixel sizes, applied with COMPLEX_UNIT_PX wherever tab text is resized, including the
     * interpolation in updateIndicatorPosition.
     */
    private float text_select_size = 0;
    private float text_normal_size = 0;
    FontBroadcastReceiver receiver;
    //textView的变换是否需要动画
    boolean isNeedAnim = false;
    /**
     * Mirrored into mContentLayout, which switches between two-row and one-row measure, layout and
     * drawing.
     */
    boolean isDoubleLine;

    /**
     * currentMode is 0 for the default colors and 1 for white mode. currentPos is the selected tab
     * index that scrolling, the indicator and mode changes use.
     */
    int currentMode, currentPos = 0;

    /**
     * Both stay -1 until setTabPadding runs; addAllTab pads a rebuilt tab only when neither is -1.
     */
    int horizontalPadding = -1;
    int verticalPadding = -1;

    /**
     * The one action the font receiver reacts to; the receiver checks the action again itself.
     */
    private final IntentFilter mIntentFilter = new IntentFilter("com.tormenix.font.switch");

    /**
     * Kept in step with the inner layout's value by setDoubleMarginTop; getLineMarginTop reads the
     * inner layout's copy.
     */
    public int doubleMarginTop = 10;

    //itemView布局文件
    int itemLayout, itemImgLayout;
    /**
     * The adapter the tabs are built from; its count and titles drive addAllTab.
     */
    PagerAdapter mPagerAdapter;
    /**
     * Set only through setTabAdapter, where it is the same object as mPagerAdapter. It is asked
     * first for a custom view per tab.
     */
    TabAdapter mTabAdapter;
    boolean isViewPagerTextBold;
    /**
     * Holds the view, not the index, of the tab that is currently styled as selected.
     * onPagerChange overwrites it with the newly selected view, and onClick turns it back into an
     * index with indexOfTab.
     */
    View mBeforeSelectPos;
    private int textColor, selectColor, roundBgColor, selectRoundBgColor;
    int tabLayout_Gravity;
    int mDividerWidth;
    /**
     * True when a divider resource was given. The inner layout reads it to widen row layout and to
     * choose strip geometry.
     */
    boolean xsb_view_viewpager_tab_layout_strip_divider;

    public void setOnTabClickInterceptListener(OnTabClickInterceptListener listener) {
        this.onTabClickInterceptListener = listener;
    }

    /**
     * Reads every styled attribute, falling back to resources or the app theme color, then builds
     * and configures the inner layout. mContentLayout must exist before setTabGravity runs,
     * because setTabGravity returns early while it is null. When a divider is configured, the
     * strip width attribute is discarded and replaced by the divider-specific dimension.
     */
    public ViewPagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = context.getResources();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerTabLayout);
        itemLayout = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_itemLayout, R.layout.xsb_view_item_tab_layout);
        itemImgLayout = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_itemImgLayout, R.layout.xsb_view_item_img_tab_layout);
        //Tab文本默认颜色
        textColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_normal_color,
                resources.getColor(R.color.xsb_view_tabLayout_text_normal));
        //选中Tab文本颜色
        selectColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_selector_color,
                XSBCoreApplication.getInstance().getAppThemeColor());
        //文本的背景
        roundBgColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_normal_roundBg, 0);
        // A default of 0 gives a fully transparent round background for tabs that support one.
        selectRoundBgColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_text_selector_roundBg, 0);
        //默认文本大小
        text_normal_size = typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_normal_size,
                resources.getDimension(R.dimen.xsb_view_tabLayout_normal_size));
        //Tab选中时文本大小
        text_select_size = typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_text_select_size,
                resources.getDimension(R.dimen.xsb_view_tabLayout_text_select_size));
        isViewPagerTextBold = typedArray.getBoolean(R.styleable.ViewPagerTabLayout_isViewPagerTextBold, resources.getBoolean(R.bool.isViewPagerTextBold));
        tabLayoutStripColor = typedArray.getColor(R.styleable.ViewPagerTabLayout_tabLayout_StripColor,
                XSBCoreApplication.getInstance().getAppThemeColor());
        int stripWidth = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripWidth, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripWidth));
        int stripHeight = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripHeight, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripHeight));
        boolean hasStrip = typedArray.getBoolean(R.styleable.ViewPagerTabLayout_tabLayout_hasStrip, getResources().getBoolean(R.bool.xsb_view_ViewPagerTabLayout_tabLayout_hasStrip));
        int stripMarginBottom = (int) typedArray.getDimension(R.styleable.ViewPagerTabLayout_tabLayout_StripMarginBottom, getResources().getDimension(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripMarginBottom));
        tabLayout_Gravity = typedArray.getInt(R.styleable.ViewPagerTabLayout_tabLayout_Gravity, getResources().getInteger(R.integer.xsb_TabLayoutGravity));
        // -1 marks that no divider attribute was set and is tested right after.
        int dividerId = typedArray.getResourceId(R.styleable.ViewPagerTabLayout_viewPagerTabLayoutDivider, -1);
        // Recycled only after the last attribute has been read; reading after this point is not
        // allowed.
        typedArray.recycle();
        setHorizontalScrollBarEnabled(false);
        // Lets the content layout stretch to the full width when the tabs are narrower, so its
        // gravity can center or right-align them.
        setFillViewport(true);
        mContentLayout = new LinearLayoutWithStrip(context);
        xsb_view_viewpager_tab_layout_strip_divider = dividerId != -1;
        if (xsb_view_viewpager_tab_layout_strip_divider) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), dividerId, null);
            if (drawable != null) {
                mContentLayout.setDividerDrawable(drawable);
                mContentLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                // If the drawable cannot be loaded, mDividerWidth stays 0 while the divider flag
                // is still true, so the strip geometry changes but no divider space is added in
                // layout.
                mDividerWidth = drawable.getIntrinsicWidth();
            }
            stripWidth = getResources().getDimensionPixelSize(R.dimen.xsb_view_ViewPagerTabLayout_tabLayout_StripWidth_divider);
        }
        mContentLayout.setTabLayoutStripColor(tabLayoutStripColor);
        mContentLayout.setStripWidth(stripWidth);
        mContentLayout.setStripHeight(stripHeight);
        mContentLayout.setMarginBottom(stripMarginBottom);
        // The strip is on when either the resource flag or the attribute is true; the attribute
        // cannot turn it off while the resource flag is true.
        boolean isHasStrip = getResources().getBoolean(R.bool.xsb_viewTabLayoutHasStrip);
        if (isHasStrip || hasStrip) {
            mContentLayout.setHasStrip(true);
        } else {
            mContentLayout.setHasStrip(false);
        }
        setTabGravity(tabLayout_Gravity);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Adds the inner layout as the scroll view's single child, filling it in both directions.
        super.addView(mContentLayout, 0, frameLayoutParams);
    }

    /**
     * Recomputes the indicator bounds from the inner layout's current selected position and
     * offset, for use after tabs have moved or resized.
     */
    public void updateIndicatorPosition() {
        mContentLayout.updateIndicatorPosition();
    }

    public interface OnTabChangeListener {
        void onTabChanged(int oldClickPosition, int clickPosition);
    }

    /**
     * Receives the view previously styled as selected and the new one, either of which may be null
     * when a tab has no tv_tab view.
     */
    public interface OnTabViewPagerChangeListener {
        void onSelectedViewChanged(View beforeSelected, View currentSelected);
    }

    public interface OnTabClickListener {
        /**
         * tab点击响应事件。oldClickPosition旧位置，clickedPosition新位置。
         * 有页切换时此回调在onTabChaned前
         *
         * @param oldClickPosition
         * @param clickedPosition
         */
        void onTabClicked(int oldClickPosition, int clickedPosition);
    }

    /**
     * Checked first in onClick; returning true drops the tap before any listener or selection
     * change runs.
     */
    public interface OnTabClickInterceptListener {
        boolean shouldIntercept();
    }

    /**
     * 适配之前经常要写的PagerAdapter，帮助封装点击处理和文字处理
     */
    public static abstract class TabAdapter extends PagerAdapter {
        /**
         * Always reports no match, so this adapter supplies tab titles and views only and is not
         * meant to back real pages.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return false;
        }

        /**
         * 自定义item处理
         *
         * @return 不为空 则走自定义流程
         */
        public View initItemView(ViewGroup parent, int index) {
            // Returning null sends addAllTab down its default inflate path for that index; a
            // non-null view is added as the whole tab.
            return null;
        }
    }

    /**
     * Restyles each direct child against the pager's current item, or item 0 without a pager, with
     * forceSet so text size is reset too. Only children that are themselves a TextView or
     * ImageView get color or image changes.
     */
    public void refreshTabs() {
        if (mContentLayout == null) {
            return;
        }
        int currentItem = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        int count = mContentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mContentLayout.getChildAt(i);
            selectText(child, currentItem == i, true, i);
        }
        mContentLayout.invalidate();
    }

    /**
     * A null pager is ignored and the previous one stays attached. A pager without an adapter
     * keeps the existing tabs, since setPagerAdapter is not called.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (viewPager == null)
            return;
        ViewPager oldPager = mViewPager;
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();

        if (adapter != null) {
            setPagerAdapter(adapter);
        }

        // Removal uses the previous pager, so the listener leaves the old pager before it is
        // added to the new one; this also keeps it from being added twice to the same pager.
        if (mCurrentPagerListener != null && oldPager != null) {
            // If we've already been setup with a ViewPager, remove us from it
            oldPager.removeOnPageChangeListener(mCurrentPagerListener);
        }

        if (mCurrentPagerListener == null) {
            mCurrentPagerListener = new TabLayoutOnPageChangeListener(this);
        }
        // Clears the stored scroll states so values from a previous pager do not carry over.
        mCurrentPagerListener.reset();
        viewPager.addOnPageChangeListener(mCurrentPagerListener);
    }

    /**
     * Posted to the view's queue so it runs after pending layout. It restyles and resizes the tab
     * at index but does not move a pager, scroll the row or call the click and change listeners.
     */
    public void setCurrentTab(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                onPagerChange(index);
                onTabClick(index);
            }
        });
    }

    /**
     * Moves the observer from the old adapter to the new one and rebuilds the tabs. A null adapter
     * leaves no observer registered and addAllTab clears every tab.
     */
    void setPagerAdapter(@Nullable final PagerAdapter adapter) {
        // Remove our old observer
        if (mPagerAdapter != null && mPagerAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
        }
        mPagerAdapter = adapter;
        // Add our new observer
        if (mPagerAdapterObserver == null) {
            mPagerAdapterObserver = new PagerAdapterObserver();
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }

        // Finally make sure we reflect the new adapter
        addAllTab();
    }

    /**
     * Rebuilds all tabs from the current adapter without changing adapters or observers.
     */
    public void requestTabsLayout() {
        addAllTab();
    }

    /**
     * contentLayout的排列方式
     *
     * @param tabGravity 0左、1上、2右、3下、4水平居中、5垂直居中，其他值直接作为gravity使用
     */
    public void setTabGravity(int tabGravity) {
        if (mContentLayout == null)
            return;
        tabLayout_Gravity = tabGravity;
        int contentGravity;
        switch (tabGravity) {
            case 0:
                contentGravity = Gravity.LEFT;
                break;
            case 1:
                contentGravity = Gravity.TOP;
                break;
            case 2:
                contentGravity = Gravity.RIGHT;
                break;
            case 3:
                contentGravity = Gravity.BOTTOM;
                break;
            case 4:
                contentGravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 5:
                contentGravity = Gravity.CENTER_VERTICAL;
                break;
            default:
                // Values above 5 are passed straight to setGravity, so a full Gravity constant
                // such as Gravity.CENTER works as given.
                contentGravity = tabGravity;
                break;
        }
        mContentLayout.setGravity(contentGravity);
    }

    /**
     * Storing mTabAdapter before setPagerAdapter matters: addAllTab, run inside it, asks
     * mTabAdapter for custom views.
     */
    public void setTabAdapter(@Nullable TabAdapter tabAdapter) {
        this.mTabAdapter = tabAdapter;
        setPagerAdapter(tabAdapter);
    }

    /**
     * Discards every tab view and inflates new ones, marking the pager's current item, or 0
     * without a pager, as selected. Each tab's index is stored as its tag, which onClick reads.
     * With no adapter the count is 0 and the row is left empty.
     */
    private void addAllTab() {
        int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        mContentLayout.removeAllViews();
        int currentItem = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        // Selection is reset to the pager's item so later restyling and indicator moves match the
        // rebuilt row.
        currentPos = currentItem;
        for (int i = 0; i < count; i++) {
            View tabView = null;
            if (mTabAdapter != null) {
                tabView = mTabAdapter.initItemView(mContentLayout, i);
            }
            if (tabView != null) {
                // A custom view is tagged and clickable as a whole, and gets none of the default
                // color, size, bold or padding handling.
                tabView.setTag(i);
                mContentLayout.addView(tabView);
                tabView.setOnClickListener(this);
            } else {
                CharSequence title = mPagerAdapter.getPageTitle(i);
                // The adapter supplies image-tab data only when it also implements
                // ViewPagerTabLayoutItemInterface; otherwise every tab is a text tab.
                ViewPagerTabLayoutItemInterface viewPagerTabLayoutItemInterface = (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) ? (ViewPagerTabLayoutItemInterface) mPagerAdapter : null;
                boolean isImg = isImg(i, viewPagerTabLayoutItemInterface);
                TextView textView = null;
                ImageView imageView = null;
                // Inflated against mContentLayout so the root gets LinearLayout params, but not
                // attached until the addView further down.
                View tabItemView = LayoutInflater.from(getContext()).inflate(isImg ? itemImgLayout : itemLayout, mContentLayout, false);
                // A root TextView or ImageView is used directly. For any other root, the text view
                // is looked up by xsb_view_ViewPagerTabLayout_tab_text first and tv_tab second;
                // both may be missing.
                if (tabItemView instanceof TextView) {
                    textView = (TextView) tabItemView;
                } else if (tabItemView instanceof ImageView) {
                    imageView = (ImageView) tabItemView;
                } else {
                    textView = tabItemView.findViewById(R.id.xsb_view_ViewPagerTabLayout_tab_text);
                    if (textView == null) {
                        textView = tabItemView.findViewById(R.id.tv_tab);
                    }
                }
                if (textView != null) {
                    // Base color for the mode; selectText just after overrides it for the selected
                    // tab in default mode.
                    textView.setTextColor(currentMode == 0 ? textColor : getResources().getColor(R.color.white));
                    if (currentItem == i) {
                        mBeforeSelectPos = textView;
                    }
                    // forceSet makes selectText also apply the selected or normal text size, which
                    // also refreshes the indicator.
                    selectText(textView, currentItem == i, true, i);
                    if (title != null) {
                        // Titles are trimmed before display; a null title is set as is.
                        title = title.toString().trim();
                    }
                    textView.setText(title);
                    // The tag goes on the text view because the click listener below is attached
                    // to it and not to its container.
                    textView.setTag(i);
                }
                if (imageView != null) {
                    if ((mPagerAdapter instanceof ViewPagerTabLayoutItemInterface)) {
                        ViewPagerTabLayoutItemInterface tabLayoutItemInterface = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        // A width of 0 from the adapter leaves the inflated layout width
                        // unchanged.
                        int width = tabLayoutItemInterface.getTabImageWidth(i, currentMode);
                        if (width != 0) {
                            imageView.getLayoutParams().width = width;
                        }
                        // The adapter picks the image for this index, mode and selected state and
                        // loads it into the view itself.
                        tabLayoutItemInterface.loadTabImage(tabLayoutItemInterface.getTabImageUrl(i, currentMode, currentItem == i), imageView, currentMode, currentItem == i);
                        if (currentItem == i) {
                            mBeforeSelectPos = imageView;
                        }
                        // textView is null on this path, so the call does not style any text; with
                        // forceSet it only reaches changeTextSize, which repositions the
                        // indicator.
                        selectText(textView, currentItem == i, true, i);
                        imageView.setTag(i);
                    }
                }
                // Padding goes on the inflated root, so it surrounds the whole tab including any
                // container around the text.
                if (horizontalPadding != -1 && verticalPadding != -1) {
                    tabItemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                }
                mContentLayout.addView(tabItemView);
                if (textView != null) {
                    // Bold is applied after addView for the initially selected tab only when
                    // bolding is enabled.
                    if (currentItem == i && isViewPagerTextBold) {
                        textView.getPaint().setFakeBoldText(true);
                    }
                    textView.setOnClickListener(this);
                }
                if (imageView != null) {
                    imageView.setOnClickListener(this);
                }
            }
        }
        // Waits half a second so the new tabs have been measured and laid out before scrolling to
        // the pager's current item and placing the indicator; skipped when there is no pager.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager != null) {
                    setScrollPosition(mViewPager.getCurrentItem(), 0);
                }
            }
        }, 500);
    }

    /**
     * A null item interface means the adapter has no image tabs, so every position is text.
     */
    boolean isImg(int position, ViewPagerTabLayoutItemInterface tabLayoutItemInterface) {
        if (tabLayoutItemInterface != null) {
            return tabLayoutItemInterface.isTabImage(position);
        }
        return false;
    }

    /**
     * 设置点击事件回调，此处可以处理tab样式变换 等
     *
     * @param tabClickListener
     */
    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.onTabClickListener = tabClickListener;
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void setOnTabViewPagerChangeListener(OnTabViewPagerChangeListener onTabViewPagerChangeListener) {
        this.onTabViewPagerChangeListener = onTabViewPagerChangeListener;
    }

    /**
     * Handles a tap on any tab view. It reads the tapped index from the view's tag and the old
     * index from mBeforeSelectPos, calls the click listener even when the same tab is tapped
     * again, and then, only for a different tab, calls the change listener and switches the
     * selection.
     */
    @Override
    public void onClick(View v) {
        if (onTabClickInterceptListener != null && onTabClickInterceptListener.shouldIntercept()) {
            return;
        }

        int index = (int) v.getTag();
        // Falls back to 0 when nothing is selected; indexOfTab returns -1 when the stored view is
        // no longer in the row.
        int oldIndex = 0;
        if (mBeforeSelectPos != null) {
            oldIndex = indexOfTab(mContentLayout, mBeforeSelectPos);
        }
        if (onTabClickListener != null) {
            onTabClickListener.onTabClicked(oldIndex, index);
        }
        if (index == oldIndex) {
            return;
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(oldIndex, index);
        }
        if (mViewPager != null) {
            // Jumps without smooth scrolling; the pager's own selection callback then reaches
            // onPagerChange through the page listener, so it is not called again here.
            mViewPager.setCurrentItem(index, false);
        } else {
            onPagerChange(index);
        }
        // Runs after the selection switch so text sizes follow the new selection.
        onTabClick(index);
    }

    /** The index of the tab in content that holds v (a tab or a view inside it), or -1. */
    static int indexOfTab(ViewGroup content, View v) {
        while (v != null && v.getParent() != content) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? -1 : content.indexOfChild(v);
    }

    /**
     * 在contentLayout下一帧选中指定位置
     */
    public void defaultSelect(int position) {
        if (mContentLayout != null) {
            mContentLayout.post(new Runnable() {
                @Override
                public void run() {
                    onPagerChange(position);
                }
            });
        }
    }

    /**
     * 点击tab
     */
    public void onTabClick(int position) {
        View v = mContentLayout.getChildAt(position);
        View tv = v.findViewById(R.id.tv_tab);
        if (tv != null) {
            float before = text_select_size;
            if (mBeforeSelectPos!=null&&mBeforeSelectPos instanceof TextView){
                before = ((TextView) mBeforeSelectPos).getTextSize();
            }
            changeTextSize(tv, before, text_select_size);
        }
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View other = mContentLayout.getChildAt(i).findViewById(R.id.tv_tab);
            if (i != position && other instanceof TextView) {
                float before = ((TextView) other).getTextSize();
                if (before != text_normal_size) {
                    changeTextSize(other, before, text_normal_size);
                }
            }
        }
    }

    /**
     * viewPager页切换
     */
    public void onPageSelected(int position) {
        onPagerChange(position);
    }

    /**
     * Updates currentPos, styles the new tab's tv_tab view as selected, un-styles the previously
     * stored view using the old index, reports both views, and stores the new one. A tab without a
     * tv_tab view leaves curTv null, so nothing is highlighted and mBeforeSelectPos becomes null.
     */
    public void onPagerChange(int position) {
        int oldPos = currentPos;
        currentPos = position;
        View view = mContentLayout.getChildAt(position);
        View curTv = view.findViewById(R.id.tv_tab);
        if (curTv != null) {
            selectText(curTv, true, position);
        }
        // Skipped when the same view is selected again, so it is not turned off right after being
        // turned on.
        if (mBeforeSelectPos != null && mBeforeSelectPos != curTv) {
            selectText(mBeforeSelectPos, false, oldPos);
        }
        if (onTabViewPagerChangeListener != null) {
            onTabViewPagerChangeListener.onSelectedViewChanged(mBeforeSelectPos, curTv);
        }

        mBeforeSelectPos = curTv;
    }

    /** the selected tab's index (setCurrentTab selects one) */
    public int getCurrentTab() {
        return currentPos;
    }

    @Nullable
    public View getCurrentTabView() {
        // Returns null when the index is past the last tab, for example after a rebuild with fewer
        // pages.
        if (mContentLayout != null && currentPos < mContentLayout.getChildCount()) {
            return mContentLayout.getChildAt(currentPos);
        }
        return null;
    }

    public void setScrollToCurrentPosition() {
        setScrollPosition(currentPos, 0);
    }

    /**
     * 设置滚动位置
     */
    public void setScrollPosition(int position, float positionOffset) {
        final int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= mContentLayout.getChildCount()) {
            return;
        }
        scrollTo(calculateScrollXForTab(position, positionOffset), 0);
        mContentLayout.setIndicatorPositionFromTabPosition(position, positionOffset);
    }

    /**
     * Centers the tab in this view, then moves part of the way toward the next tab by the offset.
     * For a tab at left 300 and width 100 in a 400-pixel view, the base is 300 + 50 - 200 = 150.
     * With offset 0.5 and a next tab 120 wide, it adds (100 + 120) * 0.5 * 0.5 = 55, giving 205
     * left to right. HorizontalScrollView.scrollTo clamps the result to the scroll range.
     */
    private int calculateScrollXForTab(int position, float positionOffset) {
        final View selectedChild = mContentLayout.getChildAt(position);
        final View nextChild = position + 1 < mContentLayout.getChildCount()
                ? mContentLayout.getChildAt(position + 1) : null;
        final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // base x for the selected tab
        int scrollBase = selectedChild.getLeft() + (selectedWidth / 2) - (getWidth() / 2);
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

        // In right-to-left layout the partial step is subtracted, since the next tab lies to the
        // left.
        return (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR)
                ? scrollBase + scrollOffset
                : scrollBase - scrollOffset;
    }

    public void setHasStrip(boolean isHasStrip) {
        if (mContentLayout != null) {
            mContentLayout.setHasStrip(isHasStrip);
        }
    }


    /**
     * 白色模式
     */
    public void setWhiteMode() {
        if (currentMode == 1)
            return;
        currentMode = 1;
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                        ViewPagerTabLayoutItemInterface tabLayoutItemInterface = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        tabLayoutItemInterface.loadTabImage(tabLayoutItemInterface.getTabImageUrl(i, currentMode, i == currentPos), imageView, currentMode, i == currentPos);
                    }
                }
            }
            mContentLayout.mSelectedIndicatorPaint.setColor(getResources().getColor(R.color.white));
            mContentLayout.invalidate();
        }
    }

    /**
     * 默认模式
     */
    public void setDefaultMode() {
        if (currentMode == 0)
            return;
        currentMode = 0;
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = mContentLayout.getChildAt(i);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    if (i == currentPos) {
                        textView.setTextColor(selectColor);
                    } else {
                        textView.setTextColor(textColor);
                    }
                } else if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                        ViewPagerTabLayoutItemInterface tabLayoutItemInterface = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                        tabLayoutItemInterface.loadTabImage(tabLayoutItemInterface.getTabImageUrl(i, currentMode, i == currentPos), imageView, currentMode, i == currentPos);
                    }
                }
            }
            mContentLayout.mSelectedIndicatorPaint.setColor(tabLayoutStripColor);
            mContentLayout.invalidate();
        }
    }


    /**
     * The two values are horizontal and vertical padding, applied to both sides. Existing tab
     * views are updated now, and rebuilt tabs get the same padding.
     */
    public void setTabPadding(int left, int right) {
        horizontalPadding = left;
        verticalPadding = right;
        for (int i = 0; i < mContentLayout.getChildCount(); i++) {
            View v = mContentLayout.getChildAt(i);
            if (v != null) {
                v.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            }
        }
        requestLayout();
    }

    /**
     * Changes the height of the existing tabs only; tabs built later by addAllTab keep their
     * inflated height.
     */
    public void setTabHeight(int height) {
        if (mContentLayout != null) {
            int count = mContentLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = mContentLayout.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = height;
                    child.setLayoutParams(layoutParams);
                }
            }
        }
        requestLayout();
    }

    /**
     * Passes -1 as the position, so image tabs are not reloaded by this overload.
     */
    public void selectText(View viewSelect, boolean isSelected) {
        selectText(viewSelect, isSelected, false, -1);
    }

    public void selectText(View viewSelect, boolean isSelected, int pos) {
        selectText(viewSelect, isSelected, false, pos);
    }

    /**
     * Applies selected or unselected styling to one view: bold, text color by mode, reloaded
     * image, round background, and, with forceSet, a text size change that also repositions the
     * indicator. In white mode text is white in both states, so only size, bold and backgrounds
     * tell the selected tab apart.
     */
    public void selectText(View viewSelect, boolean isSelected, boolean forceSet, int pos) {
        if (isViewPagerTextBold && viewSelect instanceof TextView) {
            ((TextView) viewSelect).getPaint().setFakeBoldText(isSelected);
        }
        if (viewSelect instanceof TextView) {
            TextView textView = (TextView) viewSelect;
            if (isSelected) {
                if (currentMode == 0) {
                    textView.setTextColor(selectColor);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (currentMode == 0) {
                    textView.setTextColor(textColor);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.white));
                }
            }
        } else if (viewSelect instanceof ImageView) {
            ImageView imageView = (ImageView) viewSelect;
            if (mPagerAdapter instanceof ViewPagerTabLayoutItemInterface) {
                ViewPagerTabLayoutItemInterface tabLayoutItemInterface = (ViewPagerTabLayoutItemInterface) mPagerAdapter;
                // Without a valid position the adapter cannot be asked for the image URL, so the
                // image is left as it is.
                if (pos != -1) {
                    tabLayoutItemInterface.loadTabImage(tabLayoutItemInterface.getTabImageUrl(pos, currentMode, isSelected), imageView, currentMode, isSelected);
                }
            }
        }

        // Each round-background view type takes the select or normal background color; 0 leaves it
        // transparent.
        if (viewSelect instanceof RoundTextView) {
            ((RoundTextView) viewSelect).setRoundBg(isSelected ? selectRoundBgColor : roundBgColor);
        }
        if (viewSelect instanceof RRTextView) {
            RRTextView textView = (RRTextView) viewSelect;
            textView.getHelper().setBackgroundColor(isSelected ? selectRoundBgColor : roundBgColor);
        }
        // Without forceSet the size is left alone, which is how onPagerChange restyles without
        // resizing; onTabClick handles size separately.
        if (forceSet) {
            float start = text_normal_size;
            if (viewSelect instanceof TextView) {
                start = ((TextView) viewSelect).getTextSize();
            }
            // For a non-text view, start is set to the normal size and only the indicator refresh
            // in changeTextSize has an effect.
            changeTextSize(viewSelect, start, isSelected ? text_select_size : text_normal_size);
        }
        if (viewSelect instanceof TextView) {
            viewSelect.invalidate();
        }
    }

    /**
     * On the font-switch action it redraws the row and, half a second later, re-places the
     * indicator on currentPos, since new fonts can change tab widths.
     */
    public class FontBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.tormenix.font.switch".equals(intent.getAction())) {
                //如果接收到字体切换广播，刷新tab
                mContentLayout.invalidate();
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
     * Uses the context's LocalBroadcastManager, so only broadcasts sent in the same process
     * through it are received.
     */
    public void registerTextFontReceiver(Context context) {
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        if (receiver == null) {
            receiver = new FontBroadcastReceiver();
        }
        // Called on each attach; onDetachedFromWindow unregisters it, so it is registered once at
        // a time.
        mLocalBroadcastManager.registerReceiver(receiver, mIntentFilter);
    }

    /**
     * Registers the font receiver each time the view is attached; the detach handler below
     * balances it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerTextFontReceiver(this.getContext());
    }

    /**
     * Unregisters the receiver registered at attach, so a detached layout no longer reacts to font
     * switches.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLocalBroadcastManager != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * Sets the text size of title to end. With animation on and sizes that differ, it animates
     * from start to end over 100 milliseconds and re-places the indicator on the frame whose value
     * equals end. Otherwise it sets the size at once and re-places the indicator right away.
     * Either way the indicator follows currentPos, not title.
     */
    private void changeTextSize(final View title, float start, final float end) {
        if (start != end && isNeedAnim) {
            ValueAnimator animator = ValueAnimator.ofFloat(start, end).setDuration(100);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cur = (float) animation.getAnimatedValue();
                    if (title instanceof TextView) {
                        ((TextView) title).setTextSize(TypedValue.COMPLEX_UNIT_PX, cur);
                    }
                    if (cur == end) {
                        mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
                    }
                }
            });
            animator.start();
        } else {
            if (title instanceof TextView) {
                ((TextView) title).setTextSize(TypedValue.COMPLEX_UNIT_PX, end);
            }
            mContentLayout.setIndicatorPositionFromTabPosition(currentPos, 0);
        }
    }

    /**
     * 获取前一个选中的tab
     *
     * @return
     */
    public View getBeforeSelectTextView() {
        return mBeforeSelectPos;
    }

    /**
     * Sizes are in pixels and affect only later styling; call refreshTabs to apply them to
     * existing tabs.
     */
    public void setText_select_size(float text_select_size) {
        this.text_select_size = text_select_size;
    }

    public void setText_normal_size(float text_normal_size) {
        this.text_normal_size = text_normal_size;
    }

    /**
     * Like the other color setters, this only changes later styling; existing tabs keep their
     * colors until they are restyled.
     */
    public void setRoundBgColor(int roundBgColor) {
        this.roundBgColor = roundBgColor;
    }

    //设置选中字体颜色
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    //设置选中部分的背景
    public void setSelectRoundBgColor(int selectRoundBgColor) {
        this.selectRoundBgColor = selectRoundBgColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Used only when tabs are next built by addAllTab.
     */
    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setItemImgLayout(int itemImgLayout) {
        this.itemImgLayout = itemImgLayout;
    }

    public LinearLayout getContentLayout() {
        return mContentLayout;
    }

    /**
     * Updates both the stored color and the indicator paint, so it also overrides a white
     * indicator set by setWhiteMode.
     */
    public void setTabLayoutStripColor(int tabLayoutStripColor) {
        this.tabLayoutStripColor = tabLayoutStripColor;
        if (mContentLayout != null) {
            mContentLayout.setTabLayoutStripColor(tabLayoutStripColor);
        }
    }

    public void setTabIndicatorStyle(TabIndicatorStyle style) {
        if (mContentLayout != null) {
            mContentLayout.setTabIndicatorStyle(style);
        }
    }

    public void setTextSelectBold(boolean viewPagerTextBold) {
        isViewPagerTextBold = viewPagerTextBold;
    }

    public void setNeedAnim(boolean needAnim) {
        isNeedAnim = needAnim;
    }

    public boolean isDoubleLine() {
        return isDoubleLine;
    }

    /**
     * Switches the inner layout between one row and two interleaved rows; the row is not
     * re-measured here.
     */
    public void setDoubleLine(boolean doubleLine) {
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

    public void setLineLeftOffset(int lineLeftOffset) {
        if (mContentLayout != null) {
            mContentLayout.setLineLeftOffset(lineLeftOffset);
        }
    }

    /**
     * The two-row geometry getters below report values the inner layout computes during its last
     * two-row measure, or 0 without a layout.
     */
    public int getSecondHeight() {
        return mContentLayout == null ? 0 : mContentLayout.secondHeight;
    }

    public int getLineSpace() {
        return mContentLayout == null ? 0 : mContentLayout.lineSpace;
    }

    public int getLineMarginTop() {
        return mContentLayout == null ? 0 : mContentLayout.doubleMarginTop;
    }
    public int getLineMarginBottom() {
        return mContentLayout == null ? 0 : mContentLayout.doubleMarginBottom;
    }

    public int getFirstHeight() {
        return mContentLayout == null ? 0 : mContentLayout.firstHeight;
    }

    public int getDoubleHeight() {
        return mContentLayout == null ? 0 : mContentLayout.getDoubleHeight();
    }

    /**
     * Lays out the tabs and draws the selection indicator. In one-row mode it behaves like a plain
     * LinearLayout. In two-row mode even-indexed tabs form the first row and odd-indexed tabs the
     * second. As an inner class it reads the outer text sizes, divider flag, divider width and
     * corner radius.
     */
    public class LinearLayoutWithStrip extends LinearLayout {
        /**
         * Its color starts from setTabLayoutStripColor and is also changed directly by the outer
         * white and default modes.
         */
        private final Paint mSelectedIndicatorPaint;

        int mSelectedPosition = 0;
        float mSelectionOffset;
        int mFirstLineLength;
        int mSecondLineLength;
        /**
         * Both stay -1 until a position is first set; draw paints nothing while they are not a
         * valid left-to-right pair.
         */
        private int mIndicatorLeft = -1;
        private int mIndicatorRight = -1;
        /**
         * Default strip width of 18dp, replaced by the constructor of the outer class through
         * setStripWidth.
         */
        int width = DensityUtil.dip2px(XSBCoreApplication.getInstance(), 18f);
        int height = 10;
        int marginBottom;
        RectF rectF = new RectF();
        int tabLayoutStripColor = Color.WHITE;
        boolean hasStrip = false;
        private ValueAnimator mIndicatorAnimator;
        boolean xsb_viewTabLayoutHasStripWidthFixed, isDoubleLine;
        /**
         * Extra 15dp trimmed from the right of a fixed-width strip when there is no divider.
         */
        int itemPaddingRinght;
        int firstHeight, secondHeight;
        int lineSpace = 10;
        public int doubleMarginTop = 10;
        public int doubleMarginBottom = 10;
        public TabIndicatorStyle tabIndicatorStyle = TabIndicatorStyle.Default;

        private int lineLeftOffset = 0;

        /**
         * Running x positions of the first and second row, reset at the start of each two-row
         * layout pass.
         */
        int firstLeft, secondLeft;

        /**
         * Clears the will-not-draw flag that a LinearLayout without background has, so the
         * overridden draw is called and the indicator can be painted.
         */
        LinearLayoutWithStrip(Context context) {
            super(context);
            xsb_viewTabLayoutHasStripWidthFixed = context.getResources().getBoolean(R.bool.xsb_viewTabLayoutHasStripWidthFixed);
            setWillNotDraw(false);
            mSelectedIndicatorPaint = new Paint();
            itemPaddingRinght = DensityUtil.dip2px(getContext(), 15f);
            lineSpace = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_space);
            doubleMarginTop = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_marginTop);
            doubleMarginBottom = context.getResources().getDimensionPixelSize(R.dimen.xsb_view_tab_double_line_marginBottom);
        }

        /**
         * Sums the same parts that two-row onMeasure uses for its measured height.
         */
        public int getDoubleHeight() {
            return firstHeight + secondHeight + lineSpace + doubleMarginTop+doubleMarginBottom;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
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

        public void setTabLayoutStripColor(int tabLayoutStripColor) {
            this.tabLayoutStripColor = tabLayoutStripColor;
            mSelectedIndicatorPaint.setColor(tabLayoutStripColor);
        }

        public void setHasStrip(boolean hasStrip) {
            this.hasStrip = hasStrip;
        }

        public void setDoubleLine(boolean doubleLine) {
            isDoubleLine = doubleLine;
        }

        public void setDoubleMarginTop(int doubleMarginTop) {
            this.doubleMarginTop = doubleMarginTop;
        }

        /**
         * Children are drawn first so the indicator appears on top of them. Nothing is drawn in
         * two-row mode, with the strip off, or before the indicator has valid bounds.
         */
        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Thick colored underline below the current tab
            if (mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft && hasStrip && !isDoubleLine) {
                if (tabIndicatorStyle == TabIndicatorStyle.Triangle) {
                    drawTriangle(canvas);
                } else if (tabIndicatorStyle == TabIndicatorStyle.Triangle_HOT_LIST) {
                    drawTriangle_HOT_LIST(canvas);
                } else {
                    drawDefault(canvas);
                }
            }
        }

        /**
         * The bar's bottom sits marginBottom above this view's bottom and it is height pixels
         * tall. Its horizontal extent depends on the divider and fixed-width flags. For a tab
         * spanning 100 to 200 with a 40-pixel width and a divider, a fixed bar runs from 130 to
         * 170. Without a divider it runs from 130 to 170 minus the 15dp padding. A non-fixed bar
         * is inset 15 pixels on each side, with another 15dp off the right when there is no
         * divider.
         */
        private void drawDefault(Canvas canvas) {
            rectF.top = getHeight() - height - marginBottom;
            if (xsb_view_viewpager_tab_layout_strip_divider) {
                if (xsb_viewTabLayoutHasStripWidthFixed) {
                    //柱形为固定值的居中在文字下方
                    int lineLeft = mIndicatorLeft + (mIndicatorRight - mIndicatorLeft - width) / 2;
                    rectF.left = lineLeft;
                    rectF.right = rectF.left + width;
                } else {
                    rectF.left = mIndicatorLeft + 15;
                    rectF.right = mIndicatorRight - 15;
                }
            } else {
                if (xsb_viewTabLayoutHasStripWidthFixed) {
                    int lineSpace = (mIndicatorRight - mIndicatorLeft - width) / 2;
                    rectF.left = mIndicatorLeft + lineSpace;
                    rectF.right = mIndicatorRight - lineSpace - itemPaddingRinght;
                } else {
                    rectF.left = mIndicatorLeft + 15;
                    rectF.right = mIndicatorRight - 15;
                    rectF.right = rectF.right - DensityUtil.dip2px(getContext(), 15f);
                }
            }
            rectF.bottom = getHeight() - marginBottom;
            canvas.drawRoundRect(rectF, indicatorRadius, indicatorRadius, mSelectedIndicatorPaint);
        }

        /**
         * The point sits at the bottom center of the tab and the flat edge is height pixels above
         * it. The base is width pixels wide when fixed, or otherwise the smaller of width and the
         * tab width minus 30. For a 100-pixel tab with width 40 the base spans 40 pixels centered
         * on the tab.
         */
        private void drawTriangle(Canvas canvas) {
            float bottomY = getHeight() - marginBottom;
            float topY = getHeight() - height - marginBottom;
            float centerX = (mIndicatorLeft + mIndicatorRight) / 2f;
            float halfWidth = xsb_viewTabLayoutHasStripWidthFixed ? width : Math.min(width, mIndicatorRight - mIndicatorLeft - 30);
            float leftX = centerX - halfWidth / 2;
            float rightX = centerX + halfWidth / 2;
            Path path = new Path();
            path.moveTo(centerX, bottomY);
            path.lineTo(leftX, topY);
            path.lineTo(rightX, topY);
            path.close();
            canvas.drawPath(path, mSelectedIndicatorPaint);
        }

        /**
         * Draws a 16dp-wide, 5dp-tall triangle centered on the indicator, its flat edge 1dp above
         * the first tab's bottom and its point below. The 32dp fallback is used only when the row
         * has no children.
         */
        private void drawTriangle_HOT_LIST(Canvas canvas) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.DIMEN_32DP);
            int dimensionPixelSize1 = getResources().getDimensionPixelSize(R.dimen.DIMEN_5DP);
            // 将三角形 画到 第一个tab 的下边
            if (ViewPagerTabLayout.this.mContentLayout.getChildCount() > 0) {
                dimensionPixelSize = ViewPagerTabLayout.this.mContentLayout.getChildAt(0).getBottom() - getResources().getDimensionPixelOffset(R.dimen.DIMEN_1DP);
            }
            float bottomY = dimensionPixelSize;
            float topY = dimensionPixelSize + dimensionPixelSize1;
            float centerX = (mIndicatorLeft + mIndicatorRight) / 2f;
            int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.DIMEN_16DP);
            int dimensionPixelSize3 = getResources().getDimensionPixelSize(R.dimen.DIMEN_3DP);
            float leftX = centerX - dimensionPixelSize2 / 2f;
            float rightX = centerX + dimensionPixelSize2 / 2f;
            Path path = new Path();
            path.moveTo(leftX, bottomY);
            path.lineTo(rightX, bottomY);
            path.lineTo(centerX, topY);
            path.close();
            canvas.drawPath(path, mSelectedIndicatorPaint);
        }


        /**
         * In two-row mode, even indices go in the first row at doubleMarginTop and odd indices in
         * the second row below firstHeight plus lineSpace, each row advancing its own running x.
         * With a divider and more than two or three children, each tab after the first of its row
         * is shifted right by the divider width. Arguments are evaluated left to right, so the
         * left edge uses the running x before the += in the right edge updates it.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (isDoubleLine) {
                firstLeft = 0;
                secondLeft = 0;
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View item = getChildAt(i);
                    if (i % 2 == 0) {
                        int refMeasureWidth = item.getMeasuredWidth();
                        int refMeasureHeight = item.getMeasuredHeight();
                        int arrowOffset = (i != 0 && getChildCount() > 2) && xsb_view_viewpager_tab_layout_strip_divider ? 1 : 0;
                        // With widths 80 and 90 for tabs 0 and 2 and a divider 2 pixels wide, tab
                        // 0 spans 0 to 80 and tab 2 spans 82 to 172.
                        item.layout(firstLeft + (arrowOffset != 0 ? mDividerWidth : 0),
                                doubleMarginTop,
                                firstLeft += refMeasureWidth + (arrowOffset != 0 ? mDividerWidth : 0),
                                doubleMarginTop + refMeasureHeight);
                    } else {
                        int refMeasureWidth = item.getMeasuredWidth();
                        int refMeasureHeight = item.getMeasuredHeight();
                        int arrowOffset = (i != 1 && getChildCount() > 3) && xsb_view_viewpager_tab_layout_strip_divider ? 1 : 0;
                        item.layout(secondLeft + (arrowOffset != 0 ? mDividerWidth : 0),
                                doubleMarginTop + firstHeight + lineSpace,
                                secondLeft += refMeasureWidth + (arrowOffset != 0 ? mDividerWidth : 0),
                                doubleMarginTop + firstHeight + lineSpace + refMeasureHeight);
                    }
                }
            } else {
                super.onLayout(changed, l, t, r, b);
            }
        }

        /**
         * Measures the two rows separately, passing each row's running length as used width so
         * later tabs in a row get less room. Each row's height is its tallest child. The width is
         * the longer row plus room for dividers, and the height adds both rows, the row gap and
         * the top and bottom margins.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (isDoubleLine) {
                mFirstLineLength = mSecondLineLength = 0;
                int refMeasureWidth = 0;
                int refMeasureHeight = 0;
                int childCount = getChildCount();
                firstHeight = 0;
                secondHeight = 0;
                for (int i = 0; i < childCount; i++) {
                    View item = getChildAt(i);
                    LayoutParams layoutParams = (LayoutParams) item.getLayoutParams();
                    if (i % 2 == 0) {
                        mFirstLineLength += layoutParams.leftMargin + layoutParams.rightMargin;
                        measureChildWithMargins(item, widthMeasureSpec, mFirstLineLength, heightMeasureSpec, 0);
                        refMeasureWidth = item.getMeasuredWidth();
                        refMeasureHeight = item.getMeasuredHeight();
                        firstHeight = Math.max(firstHeight, refMeasureHeight);
                        mFirstLineLength += refMeasureWidth;
                    } else {
                        mSecondLineLength += layoutParams.leftMargin + layoutParams.rightMargin;
                        measureChildWithMargins(item, widthMeasureSpec, mSecondLineLength, heightMeasureSpec, 0);
                        refMeasureWidth = item.getMeasuredWidth();
                        refMeasureHeight = item.getMeasuredHeight();
                        secondHeight = Math.max(secondHeight, refMeasureHeight);
                        mSecondLineLength += refMeasureWidth;
                    }
                }
                // One divider slot per gap in the longer row: 4 children give 2 per row and 1 gap;
                // 5 children give 3 in the first row and 2 gaps.
                int arrowCount = 0;
                if (childCount > 2 && xsb_view_viewpager_tab_layout_strip_divider) {
                    if (childCount % 2 == 0) {
                        arrowCount = (childCount / 2) - 1;
                    } else {
                        arrowCount = ((childCount + 1) / 2) - 1;
                    }
                }
                setMeasuredDimension(Math.max(mFirstLineLength, mSecondLineLength)+arrowCount * mDividerWidth, firstHeight+secondHeight+lineSpace+doubleMarginTop+doubleMarginBottom);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        /**
         * 设置指示器位置
         *
         * @param position
         * @param positionOffset
         */
        void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
            if (mIndicatorAnimator != null && mIndicatorAnimator.isRunning()) {
                mIndicatorAnimator.cancel();
            }

            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            updateIndicatorPosition();
        }

        /**
         * Takes the selected tab's bounds and, while the offset is above 0, blends them toward the
         * next tab's bounds. It also blends the text size of the two tabs when they are TextViews.
         * With sizes 20 and 14 and offset 0.25, the selected tab becomes 18.5 and the next 15.5,
         * and left becomes 0.25 of the next tab's left plus 0.75 of the current left.
         */
        public void updateIndicatorPosition() {
            final View selectedTitle = getChildAt(mSelectedPosition);
            int left, right;
            if (selectedTitle != null) {
                left = selectedTitle.getLeft();
                if (mSelectionOffset > 0f && selectedTitle instanceof TextView) {
                    ((TextView) selectedTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_select_size - (text_select_size - text_normal_size) * mSelectionOffset / 1.0f);
                }
                // Read after the text size change above, so it reflects the view's last layout,
                // not the new size.
                right = selectedTitle.getRight();

                if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
                    // Draw the selection partway between the tabs
                    View nextTitle = getChildAt(mSelectedPosition + 1);
                    if (nextTitle instanceof TextView) {
                        ((TextView) nextTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_normal_size + (text_select_size - text_normal_size) * mSelectionOffset / 1.0f);
                    }
                    left = (int) (mSelectionOffset * nextTitle.getLeft() +
                            (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight() +
                            (1.0f - mSelectionOffset) * right);
                }
            } else {
                // Without a child at the stored position both edges become -1, which
                // setIndicatorPosition ignores, so the previous indicator stays drawn.
                right = left = -1;
            }
            // The offset is added only to the right edge, widening or narrowing the indicator on
            // that side.
            setIndicatorPosition(left, right + lineLeftOffset);
        }

        /**
         * 设置指示器的左右边界
         *
         * @param left  左
         * @param right 右
         */
        void setIndicatorPosition(int left, int right) {
            // If the indicator's left/right has changed, invalidate
            if (left != -1 && right != -1 && (left != mIndicatorLeft || right != mIndicatorRight)) {
                mIndicatorLeft = left;
                mIndicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setLineLeftOffset(int lineLeftOffset) {
            this.lineLeftOffset = lineLeftOffset;
        }

        public void setTabIndicatorStyle(TabIndicatorStyle tabIndicatorStyle) {
            this.tabIndicatorStyle = tabIndicatorStyle;
        }
    }

    /**
     * Corner radius in pixels for the Default bar, read by drawDefault in the inner layout.
     */
    float indicatorRadius = 15;

    public void setIndicatorRadius(float indicatorRadius) {
        this.indicatorRadius = indicatorRadius;
    }

    /**
     * Forwards pager scroll and page selection to the layout. It holds the layout weakly, so an
     * attached pager does not keep a discarded layout alive, and calls are dropped once it is
     * gone.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<ViewPagerTabLayout> layoutRef;
        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeListener(ViewPagerTabLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        /**
         * Called by setupWithViewPager before the listener is added to a pager.
         */
        void reset() {
            scrollState = ViewPager.SCROLL_STATE_IDLE;
            previousScrollState = ViewPager.SCROLL_STATE_IDLE;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = scrollState;
            scrollState = state;
        }

        /**
         * Each scroll frame moves the row and indicator by position and the fraction toward the
         * next page.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            final ViewPagerTabLayout layout = layoutRef.get();
            if (layout != null) {
                layout.setScrollPosition(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            final ViewPagerTabLayout layout = layoutRef.get();
            if (layout != null) {
                layout.onPageSelected(position);
            }
        }
    }

    /**
     * Rebuilds every tab whenever the adapter reports a data change; an invalidation is ignored.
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

}
