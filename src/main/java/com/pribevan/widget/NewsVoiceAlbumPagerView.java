/*
 * Drives a drag-to-resize panel in which the height of viewChangeView sets where the content top
 * sits. That top ranges from tab_top at the highest to the screen height minus 106 dp at the
 * lowest, with a rest position read at inflate. The host must pass each touch event to onTouch,
 * which feeds a GestureDetector. Vertical scrolls move the content top or, once it reaches
 * tab_top, shrink or regrow the fl_illustration card, while the current page's list scrolls first
 * when it can. On finger up or cancel, the top or card snaps with a 200 ms animation to a stop
 * chosen by fling velocity or by halfway thresholds.
 */
package com.pribevan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

/**
 * 通过改变 viewChangeView 的高度展开、收拢内容区域，ll_handle 为拖动区域；
 * 内容收到顶部后继续上滑会收起 fl_illustration 卡片。
 */
public class NewsVoiceAlbumPagerView extends LinearLayout implements GestureDetector.OnGestureListener {


    public interface OnTranslationYChangeListener {
        public void onTranslationYChange(float translationY);
    }

    OnTranslationYChangeListener onTranslationYChangeListener;
    /**
     * viewCardHeight is the card's full height from inflate and caps regrowth;
     * content_translationY is the content top's rest position.
     */
    public float viewCardHeight, content_translationY;
    View viewChangeView, ll_handle, fl_illustration;
    ViewPager vp_content;
    XRecyclerView xRecyclerView;
    /**
     * showHeight is the 106 dp band the content keeps visible when fully lowered; tab_top is the
     * highest the content top can go and is set by the host.
     */
    int showHeight, tab_top;
    /**
     * velocityYCriticalValue is the fling speed in pixels per second beyond which a release
     * follows the fling direction instead of the halfway rules.
     */
    float max_content_translationY, velocityY, velocityYCriticalValue = 3000;
    /**
     * Reused buffer for getLocationOnScreen so each check avoids a new array.
     */
    int[] handleViewArea = new int[2];
    GestureDetector gestureDetector;

    public NewsVoiceAlbumPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, this);
        showHeight = DensityUtil.dip2px(context, 106);
        // e.g. a 2400 px screen at 3x density gives 2400 - 318 = 2082 px as the lowest content
        // top.
        max_content_translationY = DensityUtil.getScreenHeight(context) - showHeight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_handle = findViewById(R.id.ll_handle);
        viewChangeView = findViewById(R.id.viewChangeView);
        // Read right after inflation, so this is the layout height if positive, otherwise the
        // measured height; the same holds for the card height below.
        content_translationY = getMarginTop();
        fl_illustration = findViewById(R.id.fl_illustration);
        viewCardHeight = getViewCardHeight();
        vp_content = findViewById(R.id.vp_content);
    }

    private boolean isInViewArea(View view, float touchX, float touchY) {
        // Only the vertical span is compared; the x coordinate is ignored.
        view.getLocationOnScreen(handleViewArea);
        int top = handleViewArea[1];
        if (top <= touchY && touchY <= top + view.getMeasuredHeight()) {
            return true;
        }
        return false;
    }

    public XRecyclerView getCurrentRecyclerView() {
        if (null != vp_content && vp_content.getAdapter() instanceof FragmentStatePagerAdapter) {
            // The current page's list is found by a tag equal to what the adapter's getItem
            // returns for that page, so the list must carry that object as its tag; otherwise this
            // returns null.
            XRecyclerView recyclerView = findViewWithTag(((FragmentStatePagerAdapter) vp_content.getAdapter()).getItem(vp_content.getCurrentItem()));
            return recyclerView;
        } else {
            return null;
        }
    }

    public int getMarginTop() {
        if (null != viewChangeView) {
            // Non-positive layout heights, such as the match or wrap constants, fall back to the
            // measured height; with no viewChangeView the dimension resource is used.
            return viewChangeView.getLayoutParams().height <= 0 ? viewChangeView.getMeasuredHeight() : viewChangeView.getLayoutParams().height;
        }
        return (int) getResources().getDimension(R.dimen.news_voice_album_tab_marginTop);
    }

    public int getShowHeight() {
        return showHeight;
    }

    public int getTab_top() {
        return tab_top;
    }

    public int getViewCardHeight() {
        if (null != fl_illustration) {
            return fl_illustration.getLayoutParams().height;
        } else {
            // Fallback of 89 dp when no fl_illustration view was found.
            return DensityUtil.dip2px(getContext(), 89);
        }
    }

    public void setChangeViewHeight(int viewChangeHeight) {
        // Moves the rest position together with the actual height and does not notify the
        // listener, unlike setMarginTop.
        this.content_translationY = viewChangeHeight;
        if (null != viewChangeView) {
            viewChangeView.getLayoutParams().height = viewChangeHeight;
            viewChangeView.setLayoutParams(viewChangeView.getLayoutParams());
        }
    }

    public void setMarginTop(float marginTop) {
        if (null != viewChangeView) {
            // Changes only the current top, not the rest position, and reports the new value to
            // the listener.
            viewChangeView.getLayoutParams().height = (int) marginTop;
            viewChangeView.setLayoutParams(viewChangeView.getLayoutParams());
            if (null != onTranslationYChangeListener) {
                onTranslationYChangeListener.onTranslationYChange(marginTop);
            }
        }
    }

    boolean isScrollScrollView;
    public boolean isInterceptTouchEvent;

    @Override
    public boolean onDown(MotionEvent event) {
        // Each gesture starts as not intercepted; onScroll and onFling decide as it moves.
        isInterceptTouchEvent = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Any vertical movement marks the gesture for interception, while a mostly horizontal move
        // is left alone for the pager.
        isInterceptTouchEvent = Math.abs(distanceY) > 0;
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            return false;
        }
        // The panel handles the drag when it is on the handle or when the content is not fully
        // lowered. Otherwise the drag belongs to the inner scroll, and its later fling velocity is
        // dropped.
        if (isInViewArea(ll_handle, e2.getX(), e2.getY()) || getMarginTop() != max_content_translationY) {
            isScrollScrollView = false;
            return onScroll(e2, distanceY, tab_top);
        }
        isScrollScrollView = true;
        return false;
    }


    /**
     * distanceY follows GestureDetector's sign: it is positive when the finger moves up, which
     * raises the content by lowering its top value. Returns true when the step was used and false
     * at a boundary, so the event passes on.
     */
    public boolean onScroll(MotionEvent event, float distanceY, float changeViewConstantHeight) {
        XRecyclerView currentRecyclerView = getCurrentRecyclerView();
        if (null == xRecyclerView || xRecyclerView != currentRecyclerView) {
            xRecyclerView = currentRecyclerView;
        }

        if (null != xRecyclerView) {
            // Passes whether the top is at or below its rest position to setIsHuiTan.
            xRecyclerView.setIsHuiTan(getMarginTop() >= content_translationY);
        }

        if (distanceY > 0) {
            // Upward drag, first stage: e.g. top 500 with distanceY 30 gives 470, never going
            // below changeViewConstantHeight.
            if (getMarginTop() <= max_content_translationY && getMarginTop() > changeViewConstantHeight) {
                float marginTop = getMarginTop();
                marginTop -= distanceY;
                if (marginTop < changeViewConstantHeight) {
                    marginTop = changeViewConstantHeight;
                }
                setMarginTop(marginTop);
                if (marginTop == changeViewConstantHeight) {//到达边界时不消费
                    return false;
                }
                return true;
            } else if (getMarginTop() == changeViewConstantHeight && getViewCardHeight() > 0) { //viewCard收起
                float cardViewHeight = getViewCardHeight();
                cardViewHeight -= distanceY;
                if (cardViewHeight < 0) {
                    cardViewHeight = 0;
                }
                setViewCardHeight(cardViewHeight);
                if (cardViewHeight == 0) {//到达边界时不消费
                    return false;
                }
                return true;
            } else if (getViewCardHeight() <= 0) {
                return false;
            }
        } else if (distanceY < 0) {
            // A downward drag on the handle lowers the top, capped at max_content_translationY.
            if (isInViewArea(ll_handle, event.getX(), event.getY()) && getMarginTop() < max_content_translationY) {
                float marginTop = getMarginTop();
                marginTop -= distanceY;
                if (marginTop > max_content_translationY) {
                    marginTop = max_content_translationY;
                }
                setMarginTop(marginTop);
                if (marginTop == content_translationY) {//到达边界时不消费
                    return false;
                }
                return true;
            } else if ((getMarginTop() < content_translationY || isInViewArea(ll_handle, event.getX(), event.getY()))) {
                // When the top is above rest and the finger is over a list that can still scroll
                // up, or whose first item is hidden, the list scrolls and the panel does nothing.
                if (null == xRecyclerView || !(getMarginTop() < content_translationY && isInViewArea(xRecyclerView, event.getX(), event.getY()) && (xRecyclerView.canScrollVertically(-1) || !xRecyclerView.isFirstVisible()))) {
                    // At the top limit the card regrows first, up to its full height, before the
                    // top moves.
                    if (getMarginTop() == changeViewConstantHeight && getViewCardHeight() < viewCardHeight) { //viewCard增高
                        float cardViewHeight = getViewCardHeight();
                        cardViewHeight -= distanceY;
                        if (cardViewHeight > viewCardHeight) {
                            cardViewHeight = viewCardHeight;
                        }
                        setViewCardHeight(cardViewHeight);
                        if (cardViewHeight == viewCardHeight) {//到达边界时不消费
                            return false;
                        }
                        return true;
                    } else if (getMarginTop() >= changeViewConstantHeight && getMarginTop() < max_content_translationY) {
                        float marginTop = getMarginTop();
                        marginTop -= distanceY;
                        if (marginTop > max_content_translationY) {
                            marginTop = max_content_translationY;
                        }
                        setMarginTop(marginTop);
                        if (marginTop == content_translationY) {//到达边界时不消费
                            return false;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.velocityY = velocityY;
        if (isScrollScrollView) {
            // Velocity is dropped when the drag belonged to the inner scroll, so release snapping
            // falls back to the halfway rules.
            this.velocityY = 0;
        }
        // A fling faster than 500 px/s also marks the gesture for interception.
        isInterceptTouchEvent = Math.abs(velocityY) > 500;
        return false;
    }

    public void animationContent(float startVal, float endVal, boolean isViewCard) {
        // Animates from startVal to endVal over 200 ms, writing each frame either to the card
        // height or, through setMarginTop, to the content top.
        ValueAnimator animator = ValueAnimator.ofFloat(startVal, endVal);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (isViewCard) {//改变viewCard高度
                    setViewCardHeight(value);
                } else {//改变contentTop
                    setMarginTop(value);
                }
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    public void setViewCardHeight(float cardViewHeight) {
        if (null != fl_illustration) {
            fl_illustration.getLayoutParams().height = (int) cardViewHeight;
            fl_illustration.setLayoutParams(fl_illustration.getLayoutParams());
        }
    }

    public void setTab_top(int tab_top) {
        this.tab_top = tab_top;
    }

    public void setOnTranslationYChangeListener(OnTranslationYChangeListener onTranslationYChangeListener) {
        this.onTranslationYChangeListener = onTranslationYChangeListener;
    }


    public boolean onTouch(MotionEvent event) {
        int action = event.getAction();
        // Every event goes through the detector first, so its scroll and fling callbacks run
        // before any snapping.
        boolean consumed = gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float marginTop = getMarginTop();
            float cardViewHeight = getViewCardHeight();
            // If released at the top limit with the card partly collapsed, the card snaps open
            // past half and shut otherwise, e.g. full 267 with current 150 opens.
            if (marginTop == tab_top && cardViewHeight < viewCardHeight) {
                if (cardViewHeight > viewCardHeight / 2) {
                    animationContent(cardViewHeight, viewCardHeight, true);
                } else {
                    animationContent(cardViewHeight, 0, true);
                }
                velocityY = 0;
            } else if (marginTop != content_translationY && marginTop != tab_top) {
                // A fast upward fling (below -3000) moves up one stop: from at or above rest to
                // tab_top, and from below rest to rest.
                if (velocityY < -velocityYCriticalValue) {
                    if (marginTop <= content_translationY) {
                        animationContent(marginTop, tab_top, false);
                    } else if (marginTop <= max_content_translationY) {
                        animationContent(marginTop, content_translationY, false);
                    }
                    velocityY = 0;
                } else if (velocityY > velocityYCriticalValue) {
                    if (marginTop < content_translationY) {
                        animationContent(marginTop, content_translationY, false);
                    } else if (marginTop < max_content_translationY) {
                        animationContent(marginTop, max_content_translationY, false);
                    }
                    velocityY = 0;
                } else {
                    if (marginTop > content_translationY) {
                        // Below rest, the midpoint to the lowest position decides, e.g. rest 600
                        // and lowest 2082 give a threshold of 1341.
                        if (marginTop >= (max_content_translationY - content_translationY) / 2 + content_translationY) {
                            animationContent(marginTop, max_content_translationY, false);
                        } else {
                            animationContent(marginTop, content_translationY, false);
                        }
                    } else {
                        // Above rest, the threshold is half the rest position plus half of 67 dp,
                        // e.g. rest 600 and 201 px give 300 + 100 = 400; a top at or below 400 in
                        // value returns to rest.
                        if (marginTop < (content_translationY / 2) + (DensityUtil.dip2px(getContext(), 67) >> 1)) {
                            animationContent(marginTop, tab_top, false);
                        } else {
                            animationContent(marginTop, content_translationY, false);
                        }
                    }
                    // Velocity is cleared after each snap so an old fling cannot steer the next
                    // release.
                    velocityY = 0;
                }
            }
        } else {
            // Only up and cancel end in false; other events return whether the detector consumed
            // them.
            return consumed;
        }
        return false;
    }
}
