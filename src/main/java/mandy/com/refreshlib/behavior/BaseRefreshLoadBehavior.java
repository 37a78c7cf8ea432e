/*
 * Adds a sketch and a state to AbstractBehavior. The two-argument constructor also gives the side
 * an OverScroller animator, and onScroll forwards each offset to the sketch without damping.
 */
package mandy.com.refreshlib.behavior;

import android.content.Context;
import android.widget.OverScroller;

import mandy.com.refreshlib.header.GeneralSketch;

/** A side with a view (sketch) that goes through the refresh or load states. */
public abstract class BaseRefreshLoadBehavior extends AbstractBehavior {
    public GeneralSketch sketch;
    protected int state;

    public BaseRefreshLoadBehavior(GeneralSketch sketch) {
        this.sketch = sketch;
    }

    public BaseRefreshLoadBehavior(Context context, GeneralSketch sketch) {
        // The sketch-only constructor leaves animator null; this one sets it.
        this(sketch);
        animator = new DefaultBehavior.Wrapper(new OverScroller(context));
    }

    public int getState() {
        return state;
    }

    @Override
    public int onScroll(int scrollY, float dealtY) {
        if (sketch != null) sketch.onMove(scrollY);
        // Returning 0 means the visible scroll is not reduced.
        return 0;
    }
}
