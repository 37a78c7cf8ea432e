package mandy.com.refreshlib.behavior;

import mandy.com.refreshlib.interfaces.Animator;
import mandy.com.refreshlib.interfaces.DataStuffer;

/**
 * How one side (header or footer) of a RefreshLayout reacts to the pull: it sees every offset
 * (negative for the header, positive for the footer), the release, and the end of a refresh or
 * load, and drives the offset back with its animator.
 */
public abstract class AbstractBehavior {
    /** The finger is on the content. */
    public static final int TOUCH_DRAGGING = 1;
    /** The finger is up; the animator moves the offset. */
    public static final int TOUCH_RELEASED = 2;

    protected DataStuffer dataStuffer;
    /** The pull distance (px) that starts a refresh or load: the height of the side's view. */
    protected int threshold;
    protected int touchState;
    protected Animator<Integer> animator;

    /** @return px to take off the visible scroll for this offset (damping); 0 for none */
    public abstract int onScroll(int scrollY, float dealtY);

    /** The finger left at offset value. */
    public boolean onRelease(int value) {
        touchState = TOUCH_RELEASED;
        animateTo(value);
        return true;
    }

    /** Starts the animation that settles the offset from value. */
    public abstract void animateTo(int value);

    /** Opens the side by code, from one offset to another. */
    public void animateAutoRefresh(int from, int to) {
        touchState = TOUCH_RELEASED;
        if (animator.isRunning()) animator.start();
        animator.setValues(new Integer[]{from, to});
    }

    /** The owner finished refreshing or loading; value is the current offset. */
    protected abstract void onFinish(int value);

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setDataStuffer(DataStuffer dataStuffer) {
        this.dataStuffer = dataStuffer;
    }

    boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    int currentValue() {
        return animator.getValue();
    }
}
