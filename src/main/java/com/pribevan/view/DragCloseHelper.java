package com.pribevan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-down-to-close for a full-screen preview. The activity passes its touches to
 * {@link #handleEvent}; a downward drag moves and shrinks the content view while the parent fades.
 * Let go past the limit and the preview closes (the listener's onDragClose), else it springs back.
 */
public class DragCloseHelper {
    public interface DragCloseListener {
        /** true while the content wants the touches itself (for example a zoomed picture). */
        boolean intercept();

        void onDragStart();

        /** @param alpha the parent's alpha, 1 at rest down to the minimum */
        void onDragging(float alpha);

        void onDragCancel();

        /** @param isShareElementMode true: the activity closes itself; false: the helper finishes it after this call */
        void onDragClose(boolean isShareElementMode);
    }

    private static final float MIN_SCALE = 0.4f;
    private static final float MIN_ALPHA = 0.2f;
    private static final long RESET_DURATION = 200;

    private final Activity activity;
    private final int touchSlop;
    private View parentView;
    private View childView;
    private DragCloseListener listener;
    private boolean dragEnabled = true;
    private boolean shareElementMode;
    private float maxExitY = 500f;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean resetting;
    private float currentY;

    public DragCloseHelper(Activity activity) {
        this.activity = activity;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setDragCloseViews(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public void setDragCloseListener(DragCloseListener listener) {
        this.listener = listener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setShareElementMode(boolean shareElementMode) {
        this.shareElementMode = shareElementMode;
    }

    /** How far (px) the content must be dragged down for the release to close the preview. */
    public void setMaxExitY(float maxExitY) {
        this.maxExitY = maxExitY;
    }

    public boolean isDragging() {
        return dragging;
    }

    /** @return true when the helper used the event (the activity then skips its normal dispatch) */
    public boolean handleEvent(MotionEvent event) {
        if (!dragEnabled || parentView == null || childView == null || resetting) {
            return false;
        }
        if (listener != null && listener.intercept()) {
            dragging = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (dragging) {
                        reset();
                    }
                    return false;
                }
                float dy = event.getRawY() - downY;
                float dx = event.getRawX() - downX;
                if (!dragging) {
                    if (dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        dragging = true;
                        downY = event.getRawY();
                        if (listener != null) listener.onDragStart();
                    } else {
                        return false;
                    }
                }
                update(Math.max(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (currentY > maxExitY) {
                    close();
                } else {
                    reset();
                }
                return true;
            default:
                return dragging;
        }
    }

    /** The look for a drag of y px: content moved down and shrunk, parent faded. */
    void update(float y) {
        currentY = y;
        float progress = Math.min(1f, y / (maxExitY * 2));
        float scale = 1f - (1f - MIN_SCALE) * progress;
        float alpha = 1f - (1f - MIN_ALPHA) * progress;
        childView.setTranslationY(y);
        childView.setScaleX(scale);
        childView.setScaleY(scale);
        parentView.setAlpha(alpha);
        if (listener != null) listener.onDragging(alpha);
    }

    /** In shared-element mode the activity closes itself (with its return transition); else the helper finishes it. */
    private void close() {
        if (shareElementMode) {
            if (listener != null) listener.onDragClose(true);
        } else {
            if (listener != null) listener.onDragClose(false);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private void reset() {
        dragging = false;
        final float from = currentY;
        ValueAnimator animator = ValueAnimator.ofFloat(from, 0f);
        animator.setDuration(RESET_DURATION);
        animator.addUpdateListener(a -> update((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                resetting = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetting = false;
                if (listener != null) listener.onDragCancel();
            }
        });
        animator.start();
    }
}
