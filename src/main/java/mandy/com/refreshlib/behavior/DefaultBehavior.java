/*
 * Gives a side without a view an OverScroller-based animator and no damping. On release or finish,
 * a nonzero offset starts a 300 ms scroll from that offset back to 0. The nested Wrapper adapts
 * OverScroller to the Animator interface and reads the offset only when getValue is called.
 */
package mandy.com.refreshlib.behavior;

import android.content.Context;
import android.widget.OverScroller;

import mandy.com.refreshlib.interfaces.Animator;

/** A side with no view: the content can be pulled and springs back, nothing is refreshed or loaded. */
public class DefaultBehavior extends AbstractBehavior {

    public DefaultBehavior(Context context) {
        animator = new Wrapper(new OverScroller(context));
    }

    @Override
    public int onScroll(int scrollY, float dealtY) {
        return 0;
    }

    @Override
    public void animateTo(int value) {
        // At offset 0 no animation starts, because the side is already at rest.
        if (value != 0) {
            animator.setValues(new Integer[]{value});
        }
    }

    @Override
    protected void onFinish(int value) {
        // Stops any running animation first, then settles from value.
        if (animator.isRunning()) animator.start();
        animateTo(value);
    }

    /** An {@link Animator} on an OverScroller. */
    public static class Wrapper implements Animator<Integer> {
        private static final int DURATION = 300;
        private final OverScroller scroller;

        public Wrapper(OverScroller scroller) {
            this.scroller = scroller;
        }

        /** Ends a running animation at its last value. */
        @Override
        public void start() {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }

        @Override
        public int getDuration() {
            return DURATION;
        }

        @Override
        public void setValues(Integer[] values) {
            int from = values[0];
            // One value means settling from it to 0; with more values the last is the target and
            // the middle ones are ignored, e.g. {-120, 0} scrolls by +120 over 300 ms.
            int to = values.length > 1 ? values[values.length - 1] : 0;
            scroller.startScroll(0, from, 0, to - from, DURATION);
        }

        @Override
        public boolean isRunning() {
            return !scroller.isFinished();
        }

        @Override
        public int getValue() {
            // computeScrollOffset advances the scroller to the current time, so getCurrY reflects
            // the elapsed time; nothing updates the scroller between calls.
            scroller.computeScrollOffset();
            return scroller.getCurrY();
        }
    }
}
