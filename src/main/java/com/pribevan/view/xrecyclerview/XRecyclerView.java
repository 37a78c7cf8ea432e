/*
 * Extends RecyclerView with a pull-to-refresh header, optional extra header views, an empty-state
 * row and a load-more footer that starts loading by itself. setAdapter wraps the caller's adapter
 * in WrapAdapter. Its rows are the refresh header at position 0, then the views in headerViews,
 * then the caller's items or the empty row, then the footer when there are items. onTouchEvent
 * turns a downward drag at the top of the list into a taller header by editing the header's layout
 * height. On release, close() animates the header to flashHeight, which starts a refresh through
 * startFlashing and XRecyclerViewListener.onFlash, or back to judgeHeight, or hands it to the
 * under-floor listener. Binding the footer while more pages exist calls loadMore once until
 * loadComplete clears isLoadMoreIng, and DataObserver relays the inner adapter's change notices
 * with positions shifted past the header rows.
 */
package com.pribevan.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.R;
import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XRecyclerView extends RecyclerView {
    /**
     * Background colors read from the XRecyclerView styleable in the constructor, each defaulting
     * to 0. headerColor is applied only when it is non-zero, while footerColor and emptyColor are
     * applied to their rows even when they are 0.
     */
    int headerColor, footerColor, emptyColor;
    private boolean hasUnderFloorData;//为true时下拉超过showUnderFloorHeight可打开二楼

    /**
     * These strings are resolved once, during class initialization, through the application
     * singleton. That singleton must therefore exist before XRecyclerView is first loaded. They
     * are the header texts that setProgress chooses between.
     */
    public static final String xRecycler_flash_pull = XSBCoreApplication.getInstance().getResources().getString(R.string.xRecycler_flash_pull);
    public static final String xRecycler_flash_out = XSBCoreApplication.getInstance().getResources().getString(R.string.xRecycler_flash_out);
    public static final String xRecycler_emptyText = XSBCoreApplication.getInstance().getResources().getString(R.string.xRecycler_emptyText);


    /**
     * Divisor that turns finger travel into header growth during a pull, so the header follows the
     * finger at 1/2.5 of its speed.
     */
    private static final float DRAG_RATE = 2.5f;
    /**
     * All four are pixel sizes set in the constructor. flashHeight is the resting height of the
     * header while refreshing, showUnderFloorHeight is the pull needed to reach the under-floor
     * state, and bottomHeight is the expanded footer height.
     */
    int flashHeight, loadMoreHeight, showUnderFloorHeight, bottomHeight;

    /**
     * The two layout resource ids are also used as view types in WrapAdapter. The layout given for
     * the refresh header must have a root with id ll_xsb_xrv_header, or getFlashView will not find
     * it.
     */
    public void initFlashAndLoadView(int layoutFlash, int layoutLoadMore) {
        this.layoutFlash = layoutFlash;
        this.layoutLoadMore = layoutLoadMore;
    }

    /**
     * Appends the listener rather than replacing it. Null is ignored and duplicates are kept. The
     * list is cleared when the view is detached from its window or when the wrapper leaves the
     * RecyclerView, so listeners must be added again after that.
     */
    public XRecyclerView setOnHeaderHeightChangeListener(OnHeaderHeightChangeListener onHeaderHeightChangeListener) {
        if (onHeaderHeightChangeListeners == null) {
            onHeaderHeightChangeListeners = new ArrayList<>();
        }
        if (onHeaderHeightChangeListener != null) {
            onHeaderHeightChangeListeners.add(onHeaderHeightChangeListener);
        }
        return this;
    }

    public interface OnHeaderHeightChangeListener {
        /**
         * Receives the header's new layout height in pixels each time setFlashHeight runs with
         * notification on.
         */
        void heightChange(float loadMoreHeight);
    }

    /**
     * The empty row is added only when the list has no header views and no adapter items as well
     * as this flag being true.
     */
    public XRecyclerView isShowEmpty(boolean isShowEmpty) {
        this.isShowEmpty = isShowEmpty;
        return this;
    }

    public void setHasUnderFloorData(boolean hasUnderFloorData) {
        this.hasUnderFloorData = hasUnderFloorData;
    }

    /**
     * Only stores the factor. showUnderFloorHeight was already computed from the factor's starting
     * value in the constructor.
     */
    public void setShowUnderFloorFactor(float factor) {
        this.showUnderFloorFactor = factor;
    }

    public void setToUnderFloorText(String toUnderFloorText) {
        this.toUnderFloorText = toUnderFloorText;
    }

    public interface XRecyclerViewOpenUnderFloorListener {
        void openUnderFloor(XRecyclerViewOpenUnderFloorOpenedListener openedListener);//调用打开二楼逻辑的地方，逻辑一般为：打开界面，界面打开后调用  XRecyclerViewOpenUnderFloorOpenedListener.onOpened()

    }

    /**
     * 回调给XRecyclerView设置openUnderFloorListener的判断
      */
    public interface XRecyclerViewOpenUnderFloorOpenedListener {
        void onOpened();//打开二楼逻辑处理完成的回调
    }

    public void setOpenUnderFloorListener(XRecyclerViewOpenUnderFloorListener listener) {
        this.openUnderFloorListener = listener;
    }

    public XRecyclerViewOpenUnderFloorListener getOpenUnderFloorListener() {
        return openUnderFloorListener;
    }

    /**
     * Defaults for the under-floor feature. setProgress shows toUnderFloorText once the pull
     * reaches showUnderFloorHeight and hasUnderFloorData is set.
     */
    float showUnderFloorFactor = 2;
    XRecyclerViewOpenUnderFloorListener openUnderFloorListener;
    String toUnderFloorText = "新闻二楼，发现更多精彩，请下拉访问";

    int emptyImg;
    String emptyText;

    /**
     * Passed on to the header's XRecycleViewFlashView each time getFlashAnimationView looks it up.
     */
    boolean isNeedSetProgress = true;

    public void setNeedSetProgress(boolean isNeedSetProgress) {
        this.isNeedSetProgress = isNeedSetProgress;
    }

    public boolean isFlashing() {
        return isFlashing;
    }

    public boolean isLoadMoreIng() {
        return isLoadMoreIng;
    }

    public boolean isHasMore() {
        return isHasMore;
    }

    public float getShowUnderFloorFactor() {
        return showUnderFloorFactor;
    }

    public int getShowUnderFloorHeight() {
        return showUnderFloorHeight;
    }

    /**
     * isFlashing is true from startFlashing(false) until flashComplete. isLoadMoreIng blocks
     * repeated loadMore calls. isClosing blocks a second flashComplete until a close animation
     * reaches its end height.
     */
    boolean isFlashing, isLoadMoreIng, isClosing, isShowEmpty;
    AnimationDrawable flashAnimationDrawable;
    RecyclerView.Adapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    List<OnHeaderHeightChangeListener> onHeaderHeightChangeListeners;
    /**
     * Registered on the caller's adapter by setAdapter so that its change notices are forwarded to
     * the wrapper.
     */
    RecyclerView.AdapterDataObserver mDataObserver = new DataObserver();
    WrapAdapter mWrapAdapter;
    private int layoutFlash;
    private int layoutLoadMore;
    /**
     * The index of a view in this list decides its row and view type. Index 0 is row 1 with type
     * -1, index 1 is row 2 with type -2, and so on.
     */
    List<View> headerViews = new ArrayList<>();
    /**
     * The last refresh header inflated by WrapAdapter. getFlashView falls back to it when position
     * 0 is not laid out.
     */
    View headerFlashView;
    boolean flashEnable = true;
    boolean loadMoreEnable = true;
    XRecyclerViewEmptyListener emptyListener;

    public void setImageAndAnimation(AnimationDrawable flashAnimationDrawable) {
        this.flashAnimationDrawable = flashAnimationDrawable;
    }

    /**
     * Changes the empty row only if it has already been created. A null or empty reload text hides
     * the text view instead of clearing it.
     */
    public void setErrorEmputy(int drawableRes, String reload) {
        if (emputyView != null) {
            ImageView img = emputyView.findViewById(R.id.flv_empty_img);
            TextView tvEmptyText = emputyView.findViewById(R.id.tv_emptyText);
            if (img != null) {
                img.setImageResource(drawableRes);
            }
            if (tvEmptyText != null) {
                if (TextUtils.isEmpty(reload)) {
                    tvEmptyText.setVisibility(GONE);
                } else {
                    tvEmptyText.setVisibility(VISIBLE);
                    tvEmptyText.setText(reload);
                }
            }
        }
    }

//----------------------------------------------------  空布局相关：定制布局，设置事件回调监听器
    public XRecyclerView setEmptyListener(XRecyclerViewEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
        return this;
    }

    /**
     * The layout id also serves as the empty row's view type. The layout must contain a view with
     * id rtv_reload, because onBindViewHolder sets a click listener on it without a null check.
     */
    public void setEmptyLayout(int emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public void setEmptyLayout(int emptyImg, String emptyText) {
        this.emptyImg = emptyImg;
        this.emptyText = emptyText;
    }

    private int emptyLayout;

    public XRecyclerView setXRecyclerViewListener(XRecyclerViewListener xRecyclerViewListener) {
        this.xRecyclerViewListener = xRecyclerViewListener;
        return this;
    }

    public XRecyclerViewListener getxRecyclerViewListener() {
        return xRecyclerViewListener;
    }

    XRecyclerViewListener xRecyclerViewListener;
    /**
     * Stays -1 until getParentView finds a SmartRefreshLayout ancestor, after which it is 1.
     */
    int parentRefreshLayout = -1;
    /**
     * isScrollUp is set true while a drag pushes an open header back up, and cleared on pull-down
     * and on release.
     */
    boolean isHasMore = true,isScrollUp;
    /**
     * Points at the footer only while the footer was the most recent row bound. Binding any other
     * row sets it back to null, so loadComplete and setHasMoreItemRange do nothing once another
     * row has been bound.
     */
    ViewGroup bottomView;

    /**
     * mLastFocusY uses -1 to mean there is no previous touch point. The pull and push branches of
     * ACTION_MOVE wait until a down event stores a real focus.
     */
    private float mLastFocusX, mLastFocusY = -1;
    private boolean isInterceptChild = true;
    /**
     * With false, onInterceptTouchEvent never steals a gesture from a child, so children receive
     * whole drags.
     */
    public void setIntercept(boolean intercept) {
        isInterceptChild = intercept;
    }
    public XRecyclerViewHeaderListener xRecyclerViewHeaderListener;

    public <T extends RecyclerView.ViewHolder> XRecyclerView setHeaderListener(XRecyclerViewHeaderListener<T> xRecyclerViewHeaderListener) {
        this.xRecyclerViewHeaderListener = xRecyclerViewHeaderListener;
        return this;
    }

    /**
     * Reads the color attributes and recycles the TypedArray. It then sets the default header,
     * footer and empty layouts and the pixel sizes, and installs a vertical LinearLayoutManager.
     */
    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a =context.obtainStyledAttributes(attrs, R.styleable.XRecyclerView);
        //获取自定义属性和默认值
         headerColor = a.getColor(R.styleable.XRecyclerView_headerColor,0);
         footerColor = a.getColor(R.styleable.XRecyclerView_footerColor,0);
         emptyColor = a.getColor(R.styleable.XRecyclerView_emptyColor,0);
        a.recycle();

        initFlashAndLoadView(R.layout.xsb_view_pulltorefresh_header, R.layout.xsb_view_pulltorefresh_footer);
        emptyLayout = R.layout.xsb_view_xrecycler_empty;
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds 50dp to the nearest pixel. At density 3, 50 × 3 + 0.5 = 150.5 becomes 150 px, so
        // showUnderFloorHeight = 150 × 2 = 300 px.
        flashHeight = (int) (50 * density + 0.5f);
        loadMoreHeight = (int) (50 * density + 0.5f);
        showUnderFloorHeight = (int) (loadMoreHeight * showUnderFloorFactor);
        bottomHeight = DensityUtil.dip2px(getContext(), 50);
        // At this point mWrapAdapter is still null, so the override returns before adding any span
        // lookup. A GridLayoutManager only gets full-width built-in rows if it is set after
        // setAdapter.
        setLayoutManager(new LinearLayoutManager(context));
    }

    private String xsb_view_xRecyclerView_load_more_no;
    public boolean xsb_view_XRecyclerView_load_more_when_bottom = true;//为false时在绑定倒数第5项时提前加载更多
    public boolean isMustNestedScrollingEnabled = false;//为true时强制启用嵌套滚动，并且触摸事件始终视为已消费

    /**
     * A non-empty value replaces the default no-more text in the footer.
     */
    public void setXsb_view_xRecyclerView_load_more_no(String str) {
        this.xsb_view_xRecyclerView_load_more_no = str;
    }

    public void setXsb_view_XRecyclerView_load_more_when_bottom(boolean xsb_view_XRecyclerView_load_more_when_bottom) {
        this.xsb_view_XRecyclerView_load_more_when_bottom = xsb_view_XRecyclerView_load_more_when_bottom;
    }

    /**
     * 是否由列表自身处理下拉头部的拉伸与回弹
     */
    boolean isHuiTan = true;

    public XRecyclerView setIsHuiTan(boolean isHuiTan) {
        this.isHuiTan = isHuiTan;
        return this;
    }

    private float mDownFocusX, mDownFocusY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Combines the flag with RecyclerView's own decision, so a false flag disables
        // interception entirely.
        return isInterceptChild && super.onInterceptTouchEvent(e);
    }

    /**
     * 触摸事件监听
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Skips all pull handling when the parent refresh layout owns the gesture, and while a
        // refresh is already running. In both cases plain RecyclerView scrolling applies.
        if (!isHuiTan) {
            return super.onTouchEvent(ev);
        }
        if (isFlashing) {
            return super.onTouchEvent(ev);
        }
        final int action = ev.getActionMasked();
        //抬起的手指不计入焦点
        final boolean isPointerUp = action == MotionEvent.ACTION_POINTER_UP;
        final int pointerUpIndex = isPointerUp ? ev.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        final int count = ev.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (pointerUpIndex == i) {
                continue;
            }
            sumX += ev.getX(i);
            sumY += ev.getY(i);
        }
        final int div = isPointerUp ? count - 1 : count;
        float focusX = sumX / div;
        float focusY = sumY / div;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            // Any change in the set of pointers moves the focus point, so the stored points are
            // reset here. Otherwise the next move would see a jump and resize the header by it.
            case MotionEvent.ACTION_POINTER_UP:
                mLastFocusX = focusX;
                mDownFocusX = focusX;
                mLastFocusY = focusY;
                mDownFocusY = focusY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Release ends the drag. Clearing mLastFocusY stops later moves from acting until
                // a new down event arrives.
                isScrollUp = false;
                mLastFocusY = -1;
                boolean isOpenedUnderFloor = false;
                int flashHeight = getFlashHeight(getFlashView());
                if (hasUnderFloorData && flashHeight >= showUnderFloorHeight && openUnderFloorListener != null) {//松开前往二楼
                    isOpenedUnderFloor = true;
                    // The header stays open until the implementer calls onOpened. That call
                    // animates it from its released height down to 0 without restarting a refresh
                    // or notifying height listeners.
                    openUnderFloorListener.openUnderFloor(() -> close(getFlashView(), flashHeight, 0, false, false));
                    //添加openedListener回调，这样处理逻辑放在实现方决策
                }
                // Without the under-floor case, with flashHeight 150 px, a release at 200 px
                // animates back to 150 and starts a refresh. A release at 100 px, or any release
                // with refresh disabled, animates down to judgeHeight.
                if (!isOpenedUnderFloor) {
                    if (!isFlashing) {
                        close(getFlashView(), flashHeight, flashHeight > this.flashHeight && flashEnable ? this.flashHeight : judgeHeight, true);//judgeHeight :下拉太过微小直接闭合
                    } else {
                        close(getFlashView(), flashHeight, this.flashHeight, true);
                    }
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                // A positive scrollY means the finger moved up since the last event, and a
                // negative one means it moved down.
                final float scrollY = mLastFocusY - focusY;
                boolean can = canScrollVertically(-1);
                int flashHeight = getFlashHeight(getFlashView());

                //向下拉滚动，进行操作
                if (!can && scrollY < 0 && mLastFocusY != -1 && isFirstVisible()) {
                    isScrollUp = false;
                    if (!isFlashing) {
                        // Updates the header text and animation using the height from before this
                        // move is applied.
                        setProgress(flashHeight);
                    }
                    // Growth is finger travel divided by DRAG_RATE. A 25 px downward move adds 25
                    // / 2.5 = 10 px to the header.
                    setFlashHeight(getFlashView(), -scrollY / DRAG_RATE, true);
                    mLastFocusX = focusX;
                    mLastFocusY = focusY;
                    return true;
                }
                // An upward move while the header is taller than its minimum shrinks the header
                // before the list is allowed to scroll.
                if (scrollY > 0 && mLastFocusY != -1 && flashHeight > judgeHeight) {
                    isScrollUp = true;
                    int height1 = getFlashHeight(getFlashView());
                    //关闭顶部
                    if (!isFlashing) {
                        setProgress(flashHeight);
                    }
                    if (height1 > 0 && (!isFlashing || height1 != this.flashHeight)) {
                        // Shrinks at 1.5 / 2.5 = 0.6 of finger travel, so moving 10 px up removes
                        // 6 px. setFlashHeight keeps the result from going below judgeHeight.
                        setFlashHeight(getFlashView(), -scrollY * 1.5f / DRAG_RATE, true);
                    }
                    mLastFocusX = focusX;
                    mLastFocusY = focusY;
                    return true;
                }
                mLastFocusX = focusX;
                mLastFocusY = focusY;
                break;
            }
            default:
                break;
        }
        // While any part of the header is open, the event is consumed here so the list does not
        // scroll underneath it.
        if (getFlashHeight(getFlashView()) > 0) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A relative size change that notifies height listeners.
     */
    private void setFlashHeight(View view, float totalY, boolean isMotion) {
        setFlashHeight(view, totalY, isMotion, true);
    }

    /**
     * With isMotion, totalY is added to the current height. Otherwise it becomes the new height.
     * The result is raised to judgeHeight and, during a refresh, to flashHeight, before listeners
     * are told and the params are applied.
     */
    private void setFlashHeight(View view, float totalY, boolean isMotion, boolean isNotify) {
        if (view == null) {
            return;
        }

        final LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (isMotion) {
            lp.height = (int) (lp.height + totalY);
        } else {
            lp.height = (int) totalY;
        }
        if (lp.height <= judgeHeight) {
            lp.height = judgeHeight;
        }
        // This clamp is why flashComplete and flashCompleteNow clear isFlashing before they
        // collapse the header.
        if (isFlashing) {
            if (lp.height < flashHeight) {
                lp.height = flashHeight;
            }
        }
        if (onHeaderHeightChangeListeners != null && isNotify) {
            for (OnHeaderHeightChangeListener onHeaderHeightChangeListener : onHeaderHeightChangeListeners) {
                onHeaderHeightChangeListener.heightChange(lp.height);
            }
        }
        view.setLayoutParams(lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looks for a SmartRefreshLayout ancestor each time the view is attached, so pull handling
        // can defer to it.
        getParentView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Header views and height listeners are dropped on detach, so callers must add them again
        // if the view is attached once more.
        if (onHeaderHeightChangeListeners != null) {
            onHeaderHeightChangeListeners.clear();
        }
        headerViews.clear();
    }

    /**
     * Walks up the parent chain and stops at the first SmartRefreshLayout. If that layout has
     * nested scrolling enabled, this list turns off its own pull and refresh so only the ancestor
     * handles the gesture.
     */
    public void getParentView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        ViewParent viewGroup1 = viewGroup.getParent();
        if (viewGroup1 instanceof SmartRefreshLayout) {
            smartRefreshLayout = (SmartRefreshLayout) viewGroup1;
            parentRefreshLayout = 1;
            if (smartRefreshLayout.isNestedScrollingEnabled()) {
                setIsHuiTan(false);
                setFlashEnable(false);
            }
        } else if (viewGroup1 instanceof ViewGroup) {
            getParentView((ViewGroup) viewGroup1);
        }
    }

    /**
     * Ends a refresh by clearing isFlashing first, so setFlashHeight no longer holds the header at
     * flashHeight. It then animates the header down to judgeHeight and stops the header animation.
     * isClosing stays set until the animation reaches its end.
     */
    public void flashComplete() {
        if (isClosing) {
            return;
        }
        isFlashing = false;
        isClosing = true;
        if (flashEnable) {
            close(getFlashView(), flashHeight, judgeHeight, false);
        }
        if (getFlashAnimationView() != null) {
            getFlashAnimationView().stop();
        }
    }


    /**
     * 头部最小高度
     */
    int judgeHeight;

    /**
     * Same as flashComplete, but the header is set to the minimum at once without animating.
     * setFlashHeight raises 0 to judgeHeight.
     */
    public void flashCompleteNow() {
        if (isClosing) {
            return;
        }
        isFlashing = false;
        isClosing = true;
        setFlashHeight(getFlashView(), 0, false);
        isClosing = false;
        if (getFlashAnimationView() != null) {
            getFlashAnimationView().stop();
        }
    }

    /**
     * Enabling refresh here turns off refresh on a known SmartRefreshLayout ancestor, so the two
     * do not both react to a pull. Disabling it leaves the ancestor unchanged.
     */
    public XRecyclerView setFlashEnable(boolean flashEnable) {
        this.flashEnable = flashEnable;
        if (smartRefreshLayout != null && flashEnable) {
            smartRefreshLayout.setEnableRefresh(false);
        }
        return this;
    }

    /**
     * When false, the footer is bound with zero height and hidden, and load-more is never
     * triggered.
     */
    public XRecyclerView setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        return this;
    }

    /**
     * Sets the flag and updates the footer text. A collapsed footer shows the plain load-more
     * text, more pages show the loading text, and the last page shows the custom or default
     * no-more text.
     */
    public XRecyclerView setHasMoreItemRange(boolean isHasMore) {
        this.isHasMore = isHasMore;
        if (bottomView != null && loadMoreEnable) {
            final ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
            bottomView.requestLayout();
            TextView tvHasMore = bottomView.findViewById(R.id.tv_hasMore);
            if (tvHasMore != null) {
                if (layoutParams.height == 0) {
                    tvHasMore.setText(R.string.xsb_view_xRecyclerView_load_more);
                } else if (isHasMore) {
                    tvHasMore.setText(R.string.xsb_view_xRecyclerView_loading_more);
                } else if (!TextUtils.isEmpty(xsb_view_xRecyclerView_load_more_no)) {
                    tvHasMore.setText(xsb_view_xRecyclerView_load_more_no);
                } else {
                    tvHasMore.setText(R.string.xsb_view_xRecyclerView_load_more_no);
                }
            }
        }
        return this;
    }

    /**
     * Changes only the flag. The footer text updates at its next bind.
     */
    public XRecyclerView setHasMore(boolean isHasMore) {
        this.isHasMore = isHasMore;
        return this;
    }

    /**
     * Always clears isLoadMoreIng so the next footer bind can load again. The footer is changed
     * only while more pages exist and it is still at full bottomHeight.
     */
    public void loadComplete(String msg) {
        isLoadMoreIng = false;
        if (isHasMore && bottomView != null && bottomView.getLayoutParams().height == bottomHeight) {
            // With no message, or a footer without children, the footer shrinks from bottomHeight
            // to 0 over 200 ms. If bottomView is cleared mid-animation, the animation cancels
            // itself.
            if (TextUtils.isEmpty(msg) || bottomView.getChildCount() <= 0) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(bottomHeight, 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int height1 = (Integer) animation.getAnimatedValue();
                        if (bottomView != null) {
                            bottomView.getLayoutParams().height = height1;
                            bottomView.requestLayout();
                            if (height1 == 0) {
                                TextView tvHasMore = bottomView.findViewById(R.id.tv_hasMore);
                                tvHasMore.setText(R.string.xsb_view_xRecyclerView_load_more);
                            }
                        } else {
                            valueAnimator.cancel();
                        }
                    }
                });
                valueAnimator.setDuration(200);
                valueAnimator.start();
            } else {
                // Assumes the footer's first child is a TextView. The message stays visible, and
                // tapping the footer shows the loading text and requests the page again.
                TextView textView = (TextView) bottomView.getChildAt(0);
                textView.setText(msg);
                bottomView.setOnClickListener(v -> {
                    textView.setText(R.string.xsb_view_xRecyclerView_loading_more);
                    startLoadMore();
                });
            }
        }
    }

    public ViewGroup getLoadMoreView() {
        return bottomView;
    }

    /**
     * Notifies height listeners on every animation frame.
     */
    private void close(View view, final int startHeight, final int endHeight, final boolean needFlashing) {
        close(view, startHeight, endHeight, needFlashing, true);
    }

    /**
     * Animates the header from startHeight to endHeight over 300 ms, setting absolute heights.
     * When needFlashing is set and refresh is enabled, reaching exactly flashHeight starts the
     * refresh. Reaching endHeight clears isClosing.
     */
    private void close(View view, final int startHeight, final int endHeight, final boolean needFlashing, boolean needTxt) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(animation -> {
            int height = (Integer) animation.getAnimatedValue();
            setFlashHeight(view, height, false, needTxt);
            if (needFlashing && flashEnable) {
                if (height == flashHeight) {
                    startFlashing(false);
                }
            }
            if (height == endHeight) {
                isClosing = false;
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Calls loadMore only when no load is running. The flag stays set until loadComplete, so
     * binding the footer repeatedly does not request the same page twice.
     */
    public void startLoadMore() {
        if (!isLoadMoreIng) {
            isLoadMoreIng = true;   //防止重复加载更多
            if (xRecyclerViewListener != null) {
                xRecyclerViewListener.loadMore();
            }
        }
    }

    /**
     * With isPullDown true, this only animates the header open to flashHeight, and close() then
     * calls back with false when that height is reached. With false, it starts the header
     * animation and text, sets isFlashing and calls onFlash. A call during a running refresh does
     * nothing.
     */
    public void startFlashing(boolean isPullDown) {
        if (isFlashing) {
            return;
        }
        if (isPullDown) {
            if (!flashEnable) {
                return;
            }
            View view = getFlashView();
            close(view, getFlashHeight(view), flashHeight, true);
        } else {
            if (getFlashAnimationView() != null) {
                getFlashAnimationView().start();
            }
            if (getFlashTextView() != null) {
                getFlashTextView().setText("正在刷新");
            }
            isFlashing = true;
            if (xRecyclerViewListener != null) {
                xRecyclerViewListener.onFlash();
            }
        }
    }

    View emputyView;

    public View getEmputyView() {
        return emputyView;
    }

    public void stopFlashOrLoad(LoadType type) {
        stopFlashOrLoad(type, null);
    }

    /**
     * morePageMsg is used only for MORE. It is the footer message that loadComplete shows with
     * tap-to-retry.
     */
    public void stopFlashOrLoad(LoadType type, String morePageMsg) {
        switch (type) {
            case FLASH:
                flashComplete();
                break;
            case MORE:
                loadComplete(morePageMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when the inner adapter is a BaseRecyclerAdapter. It records isHasMore, then
     * replaces, appends or prepends the data according to type, and ends the matching refresh or
     * load-more state.
     */
    public <T> void notifyComplete(LoadType type, List<T> adapteredData, boolean isHasMore) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        if (adapter instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adater = (BaseRecyclerAdapter) adapter;
            setHasMore(isHasMore);
            switch (type) {
                case FLASH:
                    adater.setData(adapteredData);
                    flashComplete();
                    break;
                case MORE:
                    if (adapteredData != null) {
                        // loadComplete runs before the append, while the footer may still be at
                        // full height. The full refresh is posted because this can run during a
                        // bind.
                        loadComplete();
                        adater.getData().addAll(adapteredData);
                        notifyAdapter(adater);
                    }
                    break;
                case FLASH_INSERT_TOP:
                    if (adapteredData != null) {
                        // A null current list is replaced outright. Otherwise the new items are
                        // inserted at index 0 and a posted full refresh follows.
                        if (adater.getData() == null) {
                            adater.setData(adapteredData);
                        } else {
                            adater.getData().addAll(0, adapteredData);
                            notifyAdapter(adater);
                        }
                        flashComplete();
                    }
                    break;
                case LOAD:
                case OTHER:
                    adater.setData(adapteredData);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Like notifyComplete, but it updates the footer text right away and, for MORE, raises a range
     * change instead of a full refresh.
     */
    public <T> void notifyCompleteItemRange(LoadType type, List<T> adapteredData, boolean isHasMore) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        if (adapter instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adater = (BaseRecyclerAdapter) adapter;
            setHasMoreItemRange(isHasMore);
            switch (type) {
                case FLASH:
                    adater.setData(adapteredData);
                    flashComplete();
                    break;
                case MORE:
                    if (adapteredData != null) {
                        loadComplete();
                        int pos = this.adapter.getItemCount();
                        adater.getData().addAll(adapteredData);
                        // pos is the inner item count before the append. With 10 items, 5 new ones
                        // and load-more on, the change covers inner positions 9 onward for 7
                        // items, so the previous last item and the new ones rebind.
                        this.adapter.notifyItemRangeChanged(loadMoreEnable ? pos - 1 : pos, adapteredData.size() + 2);
                    }
                    break;
                case LOAD:
                case OTHER:
                    adater.setData(adapteredData);
                    break;
                default:
                    break;
            }
        }
    }

    public void loadComplete() {
        loadComplete(null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setAdapter(adapter, true);
    }

    /**
     * Keeps the inner adapter, wraps it and gives the wrapper to RecyclerView. Without the data
     * observer, the inner adapter's notices are not relayed through DataObserver.
     */
    public void setAdapter(Adapter adapter, boolean withDataObserver) {
        this.adapter = adapter;
        this.mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(this.mWrapAdapter);
        if (withDataObserver) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * Returns the caller's adapter instead of the wrapper, so outside code sees inner positions
     * and counts.
     */
    @Override
    @Nullable
    public Adapter getAdapter() {
        Adapter adapter = super.getAdapter();
        if (adapter != null && adapter instanceof WrapAdapter) {
            adapter = ((WrapAdapter) adapter).wrappedAdapter;
        }
        return adapter;
    }

    /**
     * Inflates without a parent, so layout attributes on the layout's root are not applied. A 0 id
     * is ignored.
     */
    public void addHeaderView(int headerRes) {
        if (headerRes == 0) {
            return;
        }
        addHeaderView(LayoutInflater.from(getContext()).inflate(headerRes, null));
    }

    public void addHeaderView(View headerView) {
        if (headerView == null) {
            return;
        }
        headerViews.add(headerView);
    }

    /**
     * An out-of-range index is ignored. No adapter notification is sent here, so rows change only
     * on the next data-set refresh.
     */
    public void removeHeaderView(int position) {
        if (position < 0 || position >= headerViews.size()) {
            return;
        }
        headerViews.remove(position);
    }

    public void removeAllHeaderView() {
        headerViews.clear();
    }

    public List<View> getheaderViews() {
        return headerViews;
    }

    public int getFlashHeight() {
        return flashHeight;
    }

    /**
     * Returns -1 when there is no header view. Otherwise it returns the header's current layout
     * height, which the pull code treats as the open size.
     */
    public int getFlashHeight(View view) {
        if (view == null) {
            return -1;
        }
        final LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return lp.height;
    }

    /**
     * Posting delays the refresh to a later turn of the main loop, so it does not run inside a
     * layout or bind pass, where RecyclerView rejects change notifications.
     */
    public void notifyAdapter(final Adapter adapter) {
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.AdapterDataObserver getDataObserver() {
        return mDataObserver;
    }

    /**
     * Every lookup pushes the current progress flag and drawable into the header's image view. The
     * header layout must contain flv_img.
     */
    public XRecycleViewFlashView getFlashAnimationView() {
        View view = getFlashView();
        if (view != null) {
            XRecycleViewFlashView flashAnimationView = view.findViewById(R.id.flv_img);
            flashAnimationView.setNeedSetProgress(isNeedSetProgress);
            flashAnimationView.setImageAndAnimation(flashAnimationDrawable);
            return flashAnimationView;
        }
        return null;
    }

    public TextView getFlashTextView() {
        View view = getFlashView();
        if (view != null) {
            TextView tvFlash = view.findViewById(R.id.tv_flashText);
            return tvFlash;
        }
        return null;
    }

    /**
     * Position 0 is always the refresh header. If it is scrolled off or not yet laid out, the last
     * inflated header is used. Any view without the header id yields null.
     */
    public View getFlashView() {
        View view = getLayoutManager().findViewByPosition(0);
        if (view == null) {
            view = headerFlashView;
        }
        if (view == null) {
            return null;
        }
        return view.getId() == R.id.ll_xsb_xrv_header ? view : null;
    }

    /**
     * Shifts inner positions past the refresh row and the header views. With 2 header views, inner
     * position 0 becomes wrapper position 3.
     */
    public class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyAdapter(mWrapAdapter);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + headerViews.size() + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + headerViews.size() + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // After the insert, a change notice is raised on the inner adapter. That notice comes
            // back through onItemRangeChanged above, which forwards it to the wrapper.
            mWrapAdapter.notifyItemRangeInserted(headerViews.size() + positionStart + 1, itemCount);
            adapter.notifyItemRangeChanged(positionStart + headerViews.size() + 1, adapter.getItemCount());
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // When the last item is removed, the whole list is refreshed on a posted call, so the
            // empty row and footer can change type. Otherwise only the removed range is reported.
            if (adapter.getItemCount() == 0) {
                notifyAdapter(adapter);
            } else {
                mWrapAdapter.notifyItemRangeRemoved(headerViews.size() + positionStart + 1, itemCount);
            }
            adapter.notifyItemRangeChanged(positionStart + headerViews.size() + 1, adapter.getItemCount());
        }
    }

    /**
     * Presents the built-in rows and the caller's rows as one list. Built-in rows use
     * XRecycleViewExtraHolder, and every other holder is passed to the inner adapter with its
     * position shifted.
     */
    public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Adapter wrappedAdapter;

        //wrappedAdapter是RecyclerView的原始adapter
        WrapAdapter(Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
        }


        @Override
        public final int getItemCount() {
            int adapterItemCount = wrappedAdapter.getItemCount();
            int headerViewCount = headerViews.size();
            int itemCount = headerViewCount + 1 + adapterItemCount + (headerViewCount == 0 && adapterItemCount == 0 && isShowEmpty ? 1 : 0) + (adapterItemCount != 0 ? 1 : 0);
            return itemCount;
        }


        @Override
        public int getItemViewType(int position) {
            int headerViewCount = headerViews.size();
            int adapterItemCount = wrappedAdapter.getItemCount();

            if (position == 0) {
                return layoutFlash;
            } else if (headerViewCount == 0 && adapterItemCount == 0) {
                if (position == 1) {
                    return emptyLayout;
                } else {
                    return layoutLoadMore;
                }
            } else if (headerViewCount == 0) {
                if (position <= adapterItemCount) {
                    return wrappedAdapter.getItemViewType(position - 1);
                } else if (position == adapterItemCount + 1) {
                    return layoutLoadMore;
                }
            } else if (adapterItemCount == 0) {
                if (position <= headerViewCount) {
                    // The type is the negated position, so position 2 gives -2. onCreateViewHolder
                    // and onBindViewHolder map it back to index 2 - 1 = 1.
                    return (position) * -1;
                } else if (position == headerViewCount + 1) {
                    return layoutLoadMore;
                }
            } else {
                if (position <= headerViewCount) {
                    return (position) * -1;
                } else if (position < headerViewCount + 1 + adapterItemCount) {
                    return wrappedAdapter.getItemViewType(position - 1 - headerViewCount);
                } else if (position == headerViewCount + 1 + adapterItemCount) {
                    return layoutLoadMore;
                }
            }

            return layoutLoadMore;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof XRecycleViewExtraHolder) {
                int type = holder.getItemViewType();
                if (type < 0) {
                    XRecyclerViewHeaderListener xRecyclerViewHeaderListener1 = xRecyclerViewHeaderListener;
                    if (xRecyclerViewHeaderListener1 != null) {
                        xRecyclerViewHeaderListener1.onBindHeader(holder, holder.itemView, type / -1 - 1);
                    }
                }
                if (type == emptyLayout) {
                    // Without an empty listener, tapping reload runs the same path as a
                    // pull-to-refresh.
                    holder.itemView.findViewById(R.id.rtv_reload).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (emptyListener != null) {
                                emptyListener.onReload();
                            } else {
                                startFlashing(true);
                            }
                        }
                    });
                    if (emptyListener != null) {
                        emptyListener.onEmptyViewCreated(holder.itemView);
                    }
                }

                // Cleared on every bind, so bottomView only refers to the footer directly after
                // the footer is bound.
                bottomView = null;
                if (type == layoutLoadMore) {
                    final TextView tvHasMore = holder.itemView.findViewById(R.id.tv_hasMore);
                    bottomView = (ViewGroup) holder.itemView;
                    if (!loadMoreEnable) {
                        bottomView.getLayoutParams().height = 0;
                        bottomView.requestLayout();
                        bottomView.setVisibility(View.GONE);
                    } else {
                        // A footer collapsed by loadComplete or by disabled load-more is restored
                        // to bottomHeight before it is shown.
                        if (bottomView.getLayoutParams().height == 0) {
                            final ViewGroup.LayoutParams layoutParams = bottomView.getLayoutParams();
                            layoutParams.height = bottomHeight;
                            bottomView.requestLayout();
                        }
                        bottomView.setVisibility(View.VISIBLE);

                        // Only a list with items and more pages auto-loads when the footer binds.
                        // Otherwise the footer shows the custom or default no-more text.
                        if (isHasMore && wrappedAdapter.getItemCount() > 0) {
                            tvHasMore.setText(R.string.xsb_view_xRecyclerView_loading_more);
                            startLoadMore();
                        } else if (!TextUtils.isEmpty(xsb_view_xRecyclerView_load_more_no)) {
                            tvHasMore.setText(xsb_view_xRecyclerView_load_more_no);
                        } else {
                            tvHasMore.setText(R.string.xsb_view_xRecyclerView_load_more_no);
                        }
                    }
                }
            } else {
                // When load_more_when_bottom is false, loading starts early at the row five from
                // the end. With getItemCount() = 20, binding position 15 triggers it.
                if (!xsb_view_XRecyclerView_load_more_when_bottom && position == getItemCount() - 5 && isHasMore && wrappedAdapter.getItemCount() > 0 && loadMoreEnable) {
                    startLoadMore();
                }
                bottomView = null;
                wrappedAdapter.onBindViewHolder(holder, position - 1 - headerViews.size());
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < 0) {
                View headerView = headerViews.get(viewType / -1 - 1);
                // A header view can sit in only one parent, so it is detached from any earlier
                // parent before it is reused in a new holder.
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                XRecycleViewExtraHolder holder = new XRecycleViewExtraHolder(headerView, viewType);
                return holder;
            } else if (viewType != layoutFlash && viewType != emptyLayout && viewType != layoutLoadMore) {
                return wrappedAdapter.onCreateViewHolder(parent, viewType);
            } else {
                View flashView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                if (viewType == emptyLayout) {
                    emputyView = flashView;
                    if (emputyView.getParent() != null) {
                        parent.removeView(emputyView);
                    }
                    emputyView.setBackgroundColor(emptyColor);
                } else if (viewType == layoutFlash) {
                    headerFlashView = flashView;
                    if (headerFlashView.getParent() != null) {
                        parent.removeView(headerFlashView);
                    }
                    if(headerColor!=0){
                        flashView.setBackgroundColor(headerColor);
                    }
                    // Hides the refresh image when refresh is disabled, leaving only the text in
                    // the header.
                    flashView.findViewById(R.id.flv_img).setVisibility(flashEnable ? VISIBLE : GONE);
                } else {
                    if (flashView.getParent() != null) {
                        parent.removeView(flashView);
                    }
                    flashView.setBackgroundColor(footerColor);
                }
                return new XRecycleViewExtraHolder(flashView, viewType);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (!(holder instanceof XRecycleViewExtraHolder)) {
                wrappedAdapter.onViewAttachedToWindow(holder);
            }
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                int type = holder.getItemViewType();
                //普通item不占满整行，头部、空布局、加载更多占满整行
                if (type != layoutLoadMore && type != emptyLayout && type != layoutFlash && type >= 0) {
                    lp.setFullSpan(false);
                    holder.itemView.setLayoutParams(lp);
                } else {
                    lp.setFullSpan(true);
                    holder.itemView.setLayoutParams(lp);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof XRecycleViewExtraHolder)) {
                wrappedAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
            if (onHeaderHeightChangeListeners != null) {
                onHeaderHeightChangeListeners.clear();
            }
            headerViews.clear();
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return wrappedAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof XRecycleViewExtraHolder)) {
                wrappedAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            wrappedAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            wrappedAdapter.unregisterAdapterDataObserver(observer);
        }
    }

    /**
     * Picks the header text from the height i. At or below judgeHeight it shows the pull text. At
     * or above showUnderFloorHeight with under-floor data it shows the under-floor text. Above
     * flashHeight it shows the release text. With refresh disabled, xRecycler_emptyText replaces
     * each of these. Text is set only when it differs from what is shown.
     */
    public void setProgress(int i) {
        TextView tvFlash = getFlashTextView();
        String text = tvFlash == null ? "" : tvFlash.getText().toString();
        if (i <= judgeHeight && tvFlash != null) {
            String pullText = flashEnable ? xRecycler_flash_pull : xRecycler_emptyText;
            if (!TextUtils.equals(pullText, text)) {
                tvFlash.setText(pullText);
            }
            return;
        }
        if (getFlashAnimationView() != null) {
            getFlashAnimationView().setProgress(i, flashHeight);
        }
        if (tvFlash != null) {
            if (hasUnderFloorData && i >= showUnderFloorHeight && !TextUtils.isEmpty(toUnderFloorText)) {
                String underText = flashEnable ? toUnderFloorText : xRecycler_emptyText;
                if (!TextUtils.equals(underText, text)) {
                    tvFlash.setText(underText);
                }
            } else if (i > flashHeight) {
                String pullText = flashEnable ? xRecycler_flash_out : xRecycler_emptyText;
                if (!TextUtils.equals(pullText, text)) {
                    tvFlash.setText(pullText);
                }
            } else {
                String pullText = flashEnable ? xRecycler_flash_pull : xRecycler_emptyText;
                if (!TextUtils.equals(pullText, text)) {
                    tvFlash.setText(pullText);
                }
            }
        }
    }

    /**
     * Estimates scroll distance when items differ in size. It caches the size of each first
     * visible position the first time it is seen, then sums cached sizes for positions 1 to
     * first-1, using the current item's size for unknown ones.
     */
    public int unlikeVertical(int orientation, LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(first);
        int itemSize = orientation == 4 ? (firstVisibleView == null ? 0 : firstVisibleView.getHeight()) :
                (orientation == 5 ? (firstVisibleView == null ? 0 : firstVisibleView.getWidth()) :
                        0);
        // The first size stored for a position is kept. Later differing sizes for that position
        // are not recorded.
        if (mMapList.size() == 0) {
            mMapList.put(first, itemSize);
        } else {
            if (!mMapList.containsKey(first)) {
                mMapList.put(first, itemSize);
            }
        }
        //获取当前第一个可见view的距离top的值
        int firstTop = orientation == 4 ? (firstVisibleView == null ? 0 : firstVisibleView.getTop()) :
                (orientation == 5 ? (firstVisibleView == null ? 0 : firstVisibleView.getRight()) :
                        0);
        // Example for vertical mode 4: first = 3, cached sizes {1: 100, 2: 200} and top = -40 give
        // 300 - (-40) = 340. Position 0, the refresh header, is never counted.
        for (int i = 1; i < first; i++) {
            Integer integer = mMapList.get(i);
            iposition = iposition + (integer == null ? itemSize : integer);
        }
        int result = orientation == 4 ? iposition - firstTop :
                (orientation == 5 ? iposition - firstTop + itemSize :
                        0);
        itemW = firstVisibleView == null ? 0 : firstVisibleView.getWidth();
        itemH = firstVisibleView == null ? 0 : firstVisibleView.getHeight();
        // The running sum is reset after each call, so every estimate starts from zero.
        iposition = 0;
        return result;
    }

    private int iposition;

    private int iResult;
    private int itemW;
    private int itemH;
    private Map<Integer, Integer> mMapList = new HashMap<>();

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter == null) {
            return;
        }
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 1 header view, positions 0 and 1 take the full span, and position 2
                    // asks the original lookup about inner position 0. A null original lookup
                    // gives span 1.
                    boolean isHeaderOrFooter = !(position > headerViews.size() && mWrapAdapter.getItemViewType(position) != layoutLoadMore && mWrapAdapter.getItemViewType(position) != emptyLayout);
                    int spanSizeOfOriginal = position - 1 - headerViews.size();
                    return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : (originalSpanSizeLookup == null ? 1 : originalSpanSizeLookup.getSpanSize(spanSizeOfOriginal));
                }
            });
        } else if (layout instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layout;
        }
    }

    /**
     * Mode codes for getScrollYDistance. Codes 4 and 5 select the cached-size estimate in
     * unlikeVertical.
     */
    private static final int MANAGER_LINEAR_VERTICAL = 0;
    private static final int MANAGER_LINEAR_HORIZONTAL = 1;
    private static final int MANAGER_LINEAR_GRIDVIEW_VERTICAL = 2;
    private static final int MANAGER_LINEAR_GRIDVIEW_HORIZONTAL = 3;
    private static final int MANAGER_LINEAR_VERTICAL_ = 4;
    private static final int MANAGER_LINEAR_HORIZONTAL_ = 5;


    /**
     * Casts the current layout manager to LinearLayoutManager, so it must be one, and uses the
     * varying-size vertical estimate.
     */
    public int getScrollYLinearLayoutManagerDistance() {
        return getScrollYDistance(4, (LinearLayoutManager) getLayoutManager(), null);
    }

    /**
     * Returns an estimated scroll offset for the given mode and stores the first visible item's
     * size in itemW and itemH. An unknown code returns the previous result.
     */
    public int getScrollYDistance(int layoutManagerCode, LinearLayoutManager layoutManager, GridLayoutManager gridLayoutManager) {
        if (layoutManagerCode == MANAGER_LINEAR_VERTICAL) {  // 适合一个item等高的色块，一个item不等高的需要当心使用
            int n = isHuiTan ? 1 : 0;
            int itemHL = layoutManager.findFirstVisibleItemPosition() - n;
            itemHL = itemHL < 0 ? 0 : itemHL;
            View firstVisibleView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            // Mode 0 example: first visible 4 with isHuiTan skipping the header gives 3 rows. At
            // 200 px each with top -50, the result is 600 - (-50) = 650.
            iResult = (itemHL) * (firstVisibleView == null ? 0 : firstVisibleView.getHeight())
                    - (firstVisibleView == null ? 0 : firstVisibleView.getTop());
            itemW = firstVisibleView == null ? 0 : firstVisibleView.getWidth();
            itemH = firstVisibleView == null ? 0 : firstVisibleView.getHeight();
        } else if (layoutManagerCode == MANAGER_LINEAR_HORIZONTAL) {
            int first = layoutManager.findFirstVisibleItemPosition();
            View firstVisibleView = layoutManager.findViewByPosition(first);
            iResult = (first) * (firstVisibleView == null ? 0 : firstVisibleView.getWidth())
                    - (firstVisibleView == null ? 0 : firstVisibleView.getRight())
                    + (firstVisibleView == null ? 0 : firstVisibleView.getWidth());
            itemW = firstVisibleView == null ? 0 : firstVisibleView.getWidth();
            itemH = firstVisibleView == null ? 0 : firstVisibleView.getHeight();

        } else if (layoutManagerCode == MANAGER_LINEAR_GRIDVIEW_VERTICAL) {
            int mSpanCount = gridLayoutManager.getSpanCount();
            int first = gridLayoutManager.findFirstVisibleItemPosition();
            // Mode 2 example: with 2 columns, first visible 5 is row 2. At a height of 300 and top
            // -20, the result is 620.
            int row = first / mSpanCount;
            View firstVisibleView = gridLayoutManager.findViewByPosition(first);
            iResult = (row) * (firstVisibleView == null ? 0 : firstVisibleView.getHeight())
                    - (firstVisibleView == null ? 0 : firstVisibleView.getTop());
            itemW = firstVisibleView == null ? 0 : firstVisibleView.getWidth();
            itemH = firstVisibleView == null ? 0 : firstVisibleView.getHeight();
        } else if (layoutManagerCode == MANAGER_LINEAR_GRIDVIEW_HORIZONTAL) {
            int mSpanCount = gridLayoutManager.getSpanCount();
            int first = gridLayoutManager.findFirstVisibleItemPosition();
            int column = first / mSpanCount;
            View firstVisibleView = gridLayoutManager.findViewByPosition(first);
            iResult = (column + 1) * (firstVisibleView == null ? 0 : firstVisibleView.getWidth())
                    - (firstVisibleView == null ? 0 : firstVisibleView.getRight());
            itemW = firstVisibleView == null ? 0 : firstVisibleView.getWidth();
            itemH = firstVisibleView == null ? 0 : firstVisibleView.getHeight();
        } else if (layoutManagerCode == MANAGER_LINEAR_VERTICAL_ || layoutManagerCode == MANAGER_LINEAR_HORIZONTAL_) {// 不等高item的获取
            iResult = unlikeVertical(layoutManagerCode, layoutManager);
        }
        return iResult;
    }


    /**
     * A position of -1, when no row is fully visible, also counts as the top. Any layout manager
     * that is not a LinearLayoutManager always counts as the top.
     */
    public boolean isFirstVisible() { // 当firstCompletePosition<=2时视为在顶部
        boolean isFirstVisible = true;
        LayoutManager mLayoutManager = getLayoutManager();
        if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
            int firstCompletePosition = 2;
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (position > firstCompletePosition) {
                isFirstVisible = false;
            }
        }
        return isFirstVisible;
    }

    public boolean isFlashEnable() {
        return flashEnable;
    }

    /**
     * isMustNestedScrollingEnabled为true时强制返回true
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return isMustNestedScrollingEnabled || super.isNestedScrollingEnabled();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean eventDispatched = super.dispatchTouchEvent(ev);
        //isMustNestedScrollingEnabled为true时始终视为已消费
        return isMustNestedScrollingEnabled || eventDispatched;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if(direction<0){
            return super.canScrollVertically(direction)&&(getChildAt(0)==null||getChildAt(0).getTop() < getPaddingTop());
        }else {
            return super.canScrollVertically(direction);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        //网页控件获得焦点时不把它传给父类，列表不随之滚动
        if (focused instanceof BaseWebView) {
            focused = null;
        }
        if (focused instanceof BaseNativeWebView){
            focused = null;
        }
        super.requestChildFocus(child, focused);
    }

    /**
     * onFlash is called once per refresh from startFlashing, and the cycle ends with
     * flashComplete. loadMore is called from startLoadMore, and the cycle ends with loadComplete.
     */
    public interface XRecyclerViewListener {

        void onFlash();

        void loadMore();
    }

    public interface XRecyclerViewHeaderListener<T extends RecyclerView.ViewHolder> {
        /**
         * position is the index in headerViews, not the adapter position.
         */
        void onBindHeader(T holder, View view, int position);
    }


    /**
     * onReload replaces the default pull-to-refresh on the reload button. onEmptyViewCreated is
     * called on every bind of the empty row, not only when it is created.
     */
    public interface XRecyclerViewEmptyListener {
        void onReload();//空布局按钮点击事件

        void onEmptyViewCreated(View view);
    }

}
