/*
 * Moves a card view vertically under the finger with a parallax factor and settles it with an
 * animation when released. CardDragView passes each event to shouldInterceptTouch, which records
 * the press and claims the gesture past the touch slop. The touch listener from bindView then
 * moves the card between minY and maxY, and animateTo snaps it to topY or baseY. touchStartY,
 * lastY, hasMoved and isAnimating are shared by both paths. Every move, dragged or animated,
 * reaches OnCardMoveListener as a y delta.
 */
package com.pribevan.xsb_mine.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_mine.R;

/**
 * 我的界面: 卡片上下拖动的内容改变帮助类
 */
public class CardDragHelper {
    /**
     * Receives the change in y since the previous frame or move event, not the absolute position.
     */
    public interface OnCardMoveListener {
        void onCardMove(float moveY);
    }

    private int containerHeight;
    private int cardHeight;
    /**
     * Largest y a drag may reach; it is set only through setMaxY and stays 0 until then.
     */
    private float maxY;
    /**
     * Smallest y a drag may reach, letting the card overshoot topY by the configured up distance;
     * updateBounds overwrites any earlier setMinY value.
     */
    private float minY;
    //视差系数
    private float parallaxFactor;
    /**
     * Card y where the current drag segment began; new positions add the scaled finger travel to
     * it.
     */
    private float lastY;
    private float currentFactor;
    private Context context;
    private ValueAnimator animator;
    private boolean isAnimating;
    //记录是否移动过
    private boolean hasMoved;
    //手指开始滑动时的位置
    private float touchStartY;
    //滑动最小距离
    private int touchSlop;
    private CardDragView dragView;
    /**
     * Highest resting y: baseY when the card fits below baseY, otherwise the y where the card's
     * bottom meets the container's bottom.
     */
    private float topY;
    //卡片停靠的初始y
    private float baseY;
    private OnCardMoveListener moveListener;

    public CardDragHelper(CardDragView view, int parentHeight, float bottomY, int height, OnCardMoveListener listener) {
        this.context = view.getContext();
        this.dragView = view;
        containerHeight = parentHeight;
        cardHeight = height;
        baseY = bottomY;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        moveListener = listener;
        // Read from a string resource, so a value that is not a float makes Float.parseFloat throw
        // here.
        parallaxFactor = Float.parseFloat(context.getString(R.string.xsb_mine_card_animator_parallax));
        bindView();
    }

    /**
     * 更新拖动view应该移动的最宽界限
     */
    private void updateBounds() {
        int upDistance = DensityUtil.dip2px(context, context.getResources().getInteger(R.integer.xsb_mine_card_over_up_distance));
        // Example: container 2000, baseY 1200, card 1000 gives 1000 > 800, so topY = 1000 and minY
        // = 1000 minus the up distance; a 600 card leaves topY equal to baseY.
        if (cardHeight <= containerHeight - baseY) {
            topY = baseY;
            minY = baseY - upDistance;
        } else {
            topY = containerHeight - cardHeight;
            minY = topY - upDistance;
        }
        lastY = baseY;
    }

    /**
     * 动画到指定位置
     * @param startY 初始值位置
     * @param endY 结束值位置
     */
    private void animateTo(float startY, float endY) {
        if (dragView != null) {
            animator = ValueAnimator.ofFloat(startY, endY);
            animator.addUpdateListener(animation -> {
                if (dragView != null) {
                    float moveY = (float) animation.getAnimatedValue();
                    // Reporting the difference from the current y keeps animated moves in the same
                    // delta form as drags.
                    float moveDistance = moveY - dragView.getY();
                    dragView.setY(moveY);
                    if (moveListener != null)
                        moveListener.onCardMove(moveDistance);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // Cancel and end both clear the flag and rebase lastY to where the card
                    // stopped, so the next drag continues from there.
                    isAnimating = false;
                    lastY = dragView.getY();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isAnimating = false;
                    lastY = dragView.getY();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Clearing hasMoved forces the next gesture to pass the slop again, and
                    // isAnimating blocks both touch paths until the animation stops.
                    hasMoved = false;
                    isAnimating = true;
                }
            });
            // startY > endY means the card is moving up, which selects the up duration.
            animator.setDuration(context.getResources().getInteger((startY > endY) ? R.integer.xsb_mine_card_animator_duration_up : R.integer.xsb_mine_card_animator_duration_down));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setTarget(dragView);
            animator.start();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindView(){
        if (dragView != null) {
            dragView.setCardDragHelper(this);
            // Before layout the height is 0, so updateBounds waits for the first layout pass with
            // a height and then unregisters the listener.
            if (dragView.getHeight() > 0) {
                updateBounds();
            } else {
                dragView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (dragView.getHeight() > 0) {
                            dragView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            updateBounds();
                        }
                    }
                });
            }
            dragView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancelling runs the cancel and end callbacks, so isAnimating is false if the
                    // view returns.
                    if (animator != null)
                        animator.cancel();
                }
            });
            dragView.setOnTouchListener((v, event) -> {
                if (isAnimating)
                    return true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下位置由shouldInterceptTouch记录
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!hasMoved) {
                            //未移动的时候判断是否满足最小滑动距离，满足则标记已移动
                            if (Math.abs(touchStartY - event.getRawY()) > touchSlop) {
                                // Restarting from the current finger position avoids a jump by the
                                // slop distance when the drag begins.
                                touchStartY = event.getRawY();
                                hasMoved = true;
                            }
                            break;
                        }
                        float currentFactor = parallaxFactor;
                        //当前y在topY与baseY之间时，使用3倍视差
                        if (dragView.getY() > topY && dragView.getY() < baseY) {
                            currentFactor = parallaxFactor * 3;
                        }
                        //视差变化时，以当前位置作为新的起点
                        if (this.currentFactor != currentFactor) {
                            // A stored factor of 0 means no move has happened yet, so lastY and
                            // touchStartY are kept as they are.
                            if (this.currentFactor != 0) {
                                lastY = dragView.getY();
                                touchStartY = event.getRawY();
                            }
                            this.currentFactor = currentFactor;
                        }
                        // 计算新的位置（考虑视差效果）
                        float newY = lastY + (event.getRawY() - touchStartY) * this.currentFactor;

                        // 限制在边界内
                        if (newY < minY) {
                            newY = minY;
                        }
                        if (newY > maxY) {
                            newY = maxY;
                        }

                        // 计算移动距离
                        float moveDistance = newY - dragView.getY();

                        // 应用新位置
                        dragView.setY(newY);

                        // 通知监听器卡片移动了
                        if (moveListener != null) {
                            moveListener.onCardMove(moveDistance);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture that never passed the slop leaves the card in place, so a tap
                        // changes nothing.
                        if (hasMoved) {
                            // The card may rest anywhere between topY and baseY, and overshoot
                            // past either end springs back to that end.
                            if (baseY != topY) {
                                if (dragView.getY() < topY) {
                                    animateTo(dragView.getY(), topY);
                                } else if (dragView.getY() > baseY) {
                                    animateTo(dragView.getY(), baseY);
                                } else {
                                    // 记录当前位置并重置移动标记
                                    lastY = dragView.getY();
                                    hasMoved = false;
                                }
                            } else {
                                // A card that fits below baseY has no other resting place, so
                                // every drag ends back at baseY.
                                animateTo(dragView.getY(), baseY);
                            }

                        }
                        break;
                }
                // Returning true for every event, ACTION_DOWN included, keeps the rest of the
                // gesture coming to this listener.
                return true;
            });
        }
    }

    public float getMinY() {
        return minY;
    }

    /**
     * 判断是否应该拦截触摸事件
     *
     * @param event  触摸事件
     * @return 是否拦截
     */
    public boolean shouldInterceptTouch(MotionEvent event) {
        //处于动画状态，直接拦截，不传递给子view
        if (isAnimating) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断是否已经移动过
                if (!hasMoved) {
                    if (Math.abs(touchStartY - event.getRawY()) > touchSlop) {
                        touchStartY = event.getRawY();
                        // After true is returned the parent takes the gesture from its child, and
                        // later moves reach the touch listener with hasMoved already set.
                        hasMoved = true;
                        // 标记为已移动，后续移动事件可直接消费
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    public CardDragHelper setMaxY(float maxY) {
        this.maxY = maxY;
        return this;
    }

    public CardDragHelper setMinY(float minY) {
        this.minY = minY;
        return this;
    }
}
