package mandy.com.refreshlib.behavior;

import java.util.ArrayList;
import java.util.List;

import mandy.com.refreshlib.interfaces.DataStuffer;
import mandy.com.refreshlib.interfaces.LoadListener;

/**
 * Joins a RefreshLayout to its header and footer behaviors: hands each offset to the side it
 * belongs to, runs the release and completion, and reports the settle animation.
 */
public class BehaviorManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    /** Overscroll per unit of fling velocity over 1000, top and bottom (see RefreshLayout). */
    public float topOverScroll;
    public float bottomOverScroll;
    public int state = STATE_IDLE;

    private AbstractBehavior header;
    private AbstractBehavior footer;
    private AbstractBehavior active;
    private LoadListener pendingListener;
    private final List<DataStuffer> stuffers = new ArrayList<>();
    private final DataStuffer allStuffers = new DataStuffer() {
        @Override
        public void refresh() {
            for (DataStuffer s : new ArrayList<>(stuffers)) s.refresh();
        }

        @Override
        public void load() {
            for (DataStuffer s : new ArrayList<>(stuffers)) s.load();
        }
    };

    public void setHeader(AbstractBehavior behavior) {
        header = behavior;
        if (behavior != null) behavior.setDataStuffer(allStuffers);
    }

    public void setFooter(AbstractBehavior behavior) {
        footer = behavior;
        if (behavior != null) behavior.setDataStuffer(allStuffers);
    }

    public AbstractBehavior getHeader() {
        return header;
    }

    public AbstractBehavior getFooter() {
        return footer;
    }

    public void addStuffer(DataStuffer stuffer) {
        stuffers.add(stuffer);
    }

    /** Measures taken on the first touch: the layout's height and the fastest fling. */
    public void setup(int height, int maxFlingVelocity) {
        float perVelocity = height * 0.1f / Math.max(1, maxFlingVelocity - 999);
        topOverScroll = perVelocity;
        bottomOverScroll = perVelocity;
    }

    /** The height of a side's view (position 1, 2 header; 3, 4 footer), which is its threshold. */
    public void setHeight(int height, int position) {
        AbstractBehavior b = position <= 2 ? header : footer;
        if (b != null) b.setThreshold(height);
    }

    private AbstractBehavior side(int offset) {
        return offset < 0 ? header : offset > 0 ? footer : active;
    }

    /** A new offset y; the returned px are taken off the visible scroll. */
    public int calcOffset(int y, float ratio) {
        if (state == STATE_IDLE && y != 0) state = STATE_DRAGGING;
        int touch = state == STATE_SETTLING ? AbstractBehavior.TOUCH_RELEASED : AbstractBehavior.TOUCH_DRAGGING;
        if (y == 0) {
            // both sides see the return to rest
            if (header != null) { header.touchState = touch; header.onScroll(0, ratio); }
            if (footer != null) { footer.touchState = touch; footer.onScroll(0, ratio); }
            return 0;
        }
        AbstractBehavior b = side(y);
        if (b == null) return 0;
        b.touchState = touch;
        return b.onScroll(y, ratio);
    }

    /** The finger left at offset dy. */
    public void release(int dy) {
        AbstractBehavior b = side(dy);
        if (b == null) return;
        state = STATE_SETTLING;
        active = b;
        b.onRelease(dy);
    }

    public void setPhase(int phase, int top) {
        state = phase;
    }

    /** Opens a side by code from one offset to another. */
    public void animate(int from, int to) {
        AbstractBehavior b = side(to);
        if (b == null) return;
        active = b;
        b.animateAutoRefresh(from, to);
    }

    /** The owner finished a refresh (or load); the side settles back and then listener is told. */
    public void complete(boolean refresh, int top, LoadListener listener) {
        AbstractBehavior b = refresh ? header : footer;
        if (b == null) {
            if (listener != null) listener.onComplete();
            return;
        }
        active = b;
        b.onFinish(top);
        if (top == 0 && !b.isAnimating()) {
            if (listener != null) listener.onComplete();
        } else {
            pendingListener = listener;
        }
    }

    /** While a settle animation runs the layout refuses new touches. */
    public boolean isLocked(int top) {
        return active != null && active.isAnimating();
    }

    public boolean isSettling(int top) {
        if (active != null && active.isAnimating()) return true;
        if (top == 0 && state == STATE_SETTLING) {
            state = STATE_IDLE;
        }
        if (top == 0 && pendingListener != null) {
            LoadListener l = pendingListener;
            pendingListener = null;
            l.onComplete();
        }
        return false;
    }

    public int settleOffset(int top) {
        return active == null ? top : active.currentValue();
    }
}
