/*
 * Implements a pull-to-refresh and load-more container around exactly one content child, turning
 * vertical drags at the content's edges into a scroll offset on this layout. dispatchTouchEvent
 * watches each gesture and decides, per move, whether the content scrolls, whether the layout is
 * dragged through scrollTo, or whether the gesture is passed back to the content with synthetic
 * DOWN, MOVE or CANCEL events. BehaviorManager owns the refresh state: it is set up on the first
 * touch, told about releases and completions, and asked for the settle position and damping offset
 * that computeScroll and scrollTo apply. Header and footer sketches are added behind the content
 * once attached, and their measured heights are reported to the manager after the next animation
 * frame. As a nested scrolling parent it also turns a fling that hits the content's edge into an
 * overscroll bounce driven by an OverScroller.
 */
package mandy.com.refreshlib.coreview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import mandy.com.refreshlib.R;
import mandy.com.refreshlib.behavior.AbstractBehavior;
import mandy.com.refreshlib.behavior.BaseRefreshLoadBehavior;
import mandy.com.refreshlib.behavior.BehaviorFactory;
import mandy.com.refreshlib.behavior.BehaviorManager;
import mandy.com.refreshlib.extendcoor.CoordinatorLayoutHelper;
import mandy.com.refreshlib.header.DefaultLoadFooter;
import mandy.com.refreshlib.header.DefaultRefreshHeader;
import mandy.com.refreshlib.header.GeneralSketch;
import mandy.com.refreshlib.interfaces.DataStuffer;
import mandy.com.refreshlib.interfaces.LoadListener;

public class RefreshLayout extends FrameLayout implements NestedScrollingParent2 {

    /**
     * Passed straight to canScrollVertically, so DOWN asks whether the content can scroll toward
     * its top; the same values also label drag direction, where UP means the finger moved down the
     * screen.
     */
    private static final int DOWN = -1;
    private static final int UP = 1;

    /**
     * Sentinel for currentDirection meaning no drag direction has been chosen in this gesture yet.
     */
    private static final int UNDEFINED = -20000;

    /**
     * enable is true only when the layout was inflated with exactly one child; while false every
     * touch is handed to FrameLayout unchanged and no header or footer is added.
     */
    private boolean enable, horizontal, startDragging, intoContentView, doOnce, singlePoint, calculate, customHeader, customFooter;
    /**
     * baseLine is the Y where the current drag starts; anchor and change coordinates let synthetic
     * events for a second pointer continue from where the first pointer was.
     */
    private float baseLine, anchorX, anchorY, mLastMotionX, mLastMotionY, changeX, changeY;
    /**
     * top is the logical scroll Y last given to scrollTo (negative while the header is pulled),
     * hoverY is top when the current pointer took over, and remindY is the drag value last
     * applied; rebound 0 allows header and footer, 1 header only, 2 footer only.
     */
    private int rebound, remindY, top, maxFlingVelocity,
            factor, currentDirection = UNDEFINED, headerIndex = -1, footerIndex = -1, headerStyle, footerStyle, headerBehavior, footerBehavior,
            touchSlop, hoverY, headerHeight, pointerId;

    private OverScroller overScroller;
    private View child;
    private long downTime = 0;

    private AutoRefresh autoRefresh;
    private BehaviorManager manager;
    private CoordinatorLayoutHelper helper;
    private boolean overScroll, triggerOverScroll;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A CoordinatorLayout child is asked through the helper, because its own canScrollVertically
     * need not reflect the scrolling views it contains.
     */
    private boolean adaptScrollVertically(int direction) {
        if (helper != null)
            return helper.canScroll((CoordinatorLayout) child, direction);
        else return child.canScrollVertically(direction);
    }

    /**
     * Wires a sketch to the manager; positions 1 and 2 are header slots and 3 and 4 footer slots.
     * A null sketch still reaches BehaviorFactory but is never measured, so no height is reported
     * for it.
     */
    private void addView(final GeneralSketch sketch, final int position, boolean isHeader) {
        if (!enable)
            return;
        initSketch(sketch, isHeader);
        BehaviorFactory.attach(getContext(), sketch, position, manager);
        if (sketch != null)
            ViewCompat.postOnAnimation(sketch.getRootView(), new Runnable() {
                @Override
                public void run() {
                    int height = sketch.getHeight();
                    // Only the position-2 header records headerHeight, which is what releases an
                    // auto refresh that was waiting for a measured header.
                    if (position == 2) {
                        headerHeight = height;
                        if (autoRefresh != null) {
                            autoRefresh.run();
                            autoRefresh = null;
                        }
                    }
                    manager.setHeight(height, position);
                }
            });
    }

    /**
     * Chooses the top or bottom overscroll distance from the sign of the scroll delta and scales
     * it by how far the velocity exceeds 1000; with max 50 and velocity 1001 the result is 50 + 50
     * * 1 = 100.
     */
    private int calculateMaxOverScrollY(int direction, float initialVelocity) {
        float max;
        if (direction < 0) max = manager.topOverScroll;
        else max = manager.bottomOverScroll;
        return (int) (max + max * (initialVelocity - 1000));
    }

    /**
     * Ends a refresh or load. If the layout is still pulled on the side that finished, a synthetic
     * ACTION_UP is sent through the Activity, which requires the context to be an Activity, so the
     * touch state below is reset.
     */
    private void complete(boolean refresh, LoadListener listener) {
        manager.complete(refresh, top, listener);
        // State 2 is checked after manager.complete, so the redraw lets computeScroll run the
        // manager's settling.
        if (manager.state == 2) {
            invalidate();
        } else if ((refresh && top < 0) || (!refresh && top > 0)) {
            // meta state 10086 marks this synthetic up event so that dispatchTouchEvent skips the release
            MotionEvent motionEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, 0, 0, 10086);
            ((Activity) getContext()).dispatchTouchEvent(motionEvent);
            motionEvent.recycle();
            invalidate();
        }
    }

    private void exit(float currentY, MotionEvent event) {
        if (top == 0) {
            if ((!adaptScrollVertically(DOWN) && ((currentY - baseLine) / factor) >= hoverY ||
                    (!adaptScrollVertically(UP) && ((currentY - baseLine) / factor) <= hoverY))) {
                intoContentView = false;
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        overScroller = new OverScroller(getContext());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout);
        rebound = typedArray.getInt(R.styleable.RefreshLayout_rebound, 0);
        factor = typedArray.getInt(R.styleable.RefreshLayout_factor, 2);
        overScroll = typedArray.getBoolean(R.styleable.RefreshLayout_overScroll, true);
        headerStyle = typedArray.getInteger(R.styleable.RefreshLayout_headerstyle, 1);
        footerStyle = typedArray.getInteger(R.styleable.RefreshLayout_footerstyle, 3);
        // A factor below 1 would stop damping the drag or divide by zero in the drag maths, so it
        // falls back to the default of 2.
        if (factor < 1)
            factor = 2;
        headerBehavior = typedArray.getInteger(R.styleable.RefreshLayout_headerbehavior, 2);
        // The footer behavior is read from the footerbehavior attribute, defaulting to 3.
        footerBehavior = typedArray.getInteger(R.styleable.RefreshLayout_footerbehavior, 3);
        typedArray.recycle();
        manager = new BehaviorManager();
    }

    private void initSketch(GeneralSketch sketch, boolean isHeader) {
        if (sketch != null) {
            sketch.init(this);
            // The root view is added only if it has no parent yet, and at index 0, so FrameLayout
            // draws it before the content and the content covers it until the layout is scrolled.
            if (isHeader && sketch.getRootView().getParent() == null) {
                addView(sketch.getRootView(), 0);
                headerIndex = footerIndex == -1 ? 0 : 1;
            } else if (!isHeader && sketch.getRootView().getParent() == null) {
                // The cast requires the footer root to already carry FrameLayout layout params;
                // bottom gravity keeps the footer under the content's lower edge.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sketch.getRootView().getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                addView(sketch.getRootView(), 0);
                footerIndex = headerIndex == -1 ? 0 : 1;
            }
        }
    }

    /**
     * Uses the view's on-screen visible rectangle, so x and y must be raw screen coordinates, not
     * coordinates local to this layout.
     */
    private boolean isIn(View view, float x, float y) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) x, (int) y);

    }

    /**
     * Searches depth first for any view under the raw point that can still scroll sideways,
     * checking children before the view itself.
     */
    private boolean nestScrollHorizontally(View child, float x, float y) {
        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                if (nestScrollHorizontally(viewGroup.getChildAt(i), x, y))
                    return true;
            }
        }
        // A view counts when the point is inside its visible area and it can scroll right or left;
        // children are tried first.
        return isIn(child, x, y) && (child.canScrollHorizontally(UP) || child.canScrollHorizontally(DOWN));

    }

    /**
     * When the tracked pointer lifts, the remaining one of the first two pointers becomes tracked;
     * lifting any other pointer changes nothing.
     */
    private void onPointerUp(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        if (event.getPointerId(actionIndex) == pointerId) {
            // Only indices 0 and 1 are considered, so with three or more pointers the new tracked
            // pointer is whichever of those two did not lift.
            int newIndex = actionIndex == 0 ? 1 : 0;
            pointerId = event.getPointerId(newIndex);
            anchorX = event.getX(newIndex);
            anchorY = event.getY(newIndex);
            // At rest, the lifted pointer's position and the new pointer's position are kept as a
            // pair so forwarded moves stay continuous for the content instead of jumping to the
            // new finger.
            if (top == 0) {
                changeX = event.getX(actionIndex);
                changeY = event.getY(actionIndex);
                anchorX = event.getX(newIndex);
                anchorY = event.getY(newIndex);
            } else {
                // While the layout is pulled, the drag restarts at the new finger, and hoverY
                // below keeps the current offset as its starting point.
                baseLine = event.getY(newIndex);
                anchorX = anchorY = changeX = changeY = 0;
            }
            hoverY = top;
        }
    }

    /**
     * True once the damped drag has moved back past hoverY toward the content. The int cast
     * truncates before dividing; with hoverY -50, baseLine 300, nowY 100 and factor 2, (-200) / 2
     * = -100 < -50, so control returns to the content.
     */
    private boolean scrollViewScroll(float nowY) {
        return (hoverY <= 0 && (int) (nowY - baseLine) / factor < hoverY) || (hoverY >= 0 && (int) (nowY - baseLine) / factor > hoverY);
    }


    /**
     * Adds the default header and footer only when none was added in code and no custom behavior
     * replaced them; style 1 and 3 install a behavior with no sketch, styles 2 and 4 inflate the
     * default layouts.
     */
    private void setHeaderAndFooter() {
        if (headerIndex == -1 && !customHeader) {
            if (headerStyle == 1 && (rebound == 0 || rebound == 1))
                addHeader(null, 1);
            else if (headerStyle == 2 && (rebound == 0 || rebound == 1)) {
                addHeader(new DefaultRefreshHeader(R.layout.default_header, headerBehavior), 2);
            }
        }
        if (footerIndex == -1 && !customFooter) {
            if (footerStyle == 3 && (rebound == 0 || rebound == 2))
                addFooter(null, 3);
            else if (footerStyle == 4 && (rebound == 0 || rebound == 2)) {
                addFooter(new DefaultLoadFooter(R.layout.default_footer, footerBehavior), 4);
            }
        }
    }

    /**
     * Starts an unbounded fling from 0 only so the scroller tracks the fling's velocity;
     * onNestedPreScroll later reads that velocity when the content hits its edge.
     */
    private void startFling(int pureY) {
        overScroller.fling(0, 0, 0, pureY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public void addDataStuffer(DataStuffer stuffer) {
        manager.addStuffer(stuffer);
    }


    /**
     * @param position 3 or 4
     */
    public void addFooter(GeneralSketch sketch, int position) {
        // Footer slots are 3 and 4; anything else throws, and a valid slot is still ignored when
        // rebound is 1.
        if (position != 4 && position != 3)
            throw new IllegalArgumentException("invalid type");
        if ((rebound == 0 || rebound == 2))
            addView(sketch, position, false);
    }

    /**
     * Marks the footer as custom so setHeaderAndFooter adds no default footer; the sketch height
     * is reported as slot 4 after the next animation frame.
     */
    public void addFooter(AbstractBehavior behavior) {
        if ((rebound == 0 || rebound == 2)) {
            BehaviorFactory.attachCustom(false, behavior, manager);
            customFooter = true;
            if (behavior instanceof BaseRefreshLoadBehavior) {
                final BaseRefreshLoadBehavior refreshLoadBehavior = (BaseRefreshLoadBehavior) behavior;
                if (refreshLoadBehavior.sketch != null)
                    ViewCompat.postOnAnimation(refreshLoadBehavior.sketch.getRootView(), new Runnable() {
                        @Override
                        public void run() {
                            int height = refreshLoadBehavior.sketch.getHeight();
                            manager.setHeight(height, 4);
                        }
                    });
            }

        }
    }

    /**
     * @param position 1 or 2
     */
    public void addHeader(GeneralSketch sketch, int position) {
        if ((position != 2 && position != 1)) {
            throw new IllegalArgumentException("invalid type");
        } else if ((rebound == 0 || rebound == 1))
            addView(sketch, position, true);
    }


    /**
     * Mirror of the custom footer path, but the measured height also becomes headerHeight and runs
     * any pending auto refresh before the manager gets it.
     */
    public void addHeader(AbstractBehavior behavior) {
        if ((rebound == 0 || rebound == 1)) {
            BehaviorFactory.attachCustom(true, behavior, manager);
            customHeader = true;
            if (behavior instanceof BaseRefreshLoadBehavior) {
                final BaseRefreshLoadBehavior refreshLoadBehavior = (BaseRefreshLoadBehavior) behavior;
                if (refreshLoadBehavior.sketch != null)
                    ViewCompat.postOnAnimation(refreshLoadBehavior.sketch.getRootView(), new Runnable() {
                        @Override
                        public void run() {
                            headerHeight = refreshLoadBehavior.sketch.getHeight();
                            if (autoRefresh != null) {
                                autoRefresh.run();
                                autoRefresh = null;
                            }
                            manager.setHeight(headerHeight, 2);
                        }
                    });
            }
        }
    }

    /**
     * Refreshes immediately, or as soon as the header has been measured.
     */
    public void autoRefresh() {
        autoRefresh(0);
    }

    public void autoRefresh(long delay) {
        // With a known header height it starts after the delay; otherwise it waits
        // for the header to be measured.
        if (headerHeight != 0)
            new AutoRefresh(delay).run();
        else autoRefresh = new AutoRefresh(delay);
    }

    /**
     * The load and refresh variants differ only in the flag passed to complete, with an optional
     * listener handed to the manager.
     */
    public void completeLoad() {
        complete(false, null);
    }

    public void completeLoad(LoadListener listener) {
        complete(false, listener);
    }

    public void completeRefresh() {
        complete(true, null);
    }

    public void completeRefresh(LoadListener listener) {
        complete(true, listener);
    }

    /**
     * Two sources move the layout here: the overscroll bounce started by onNestedPreScroll, and
     * the manager's settling animation; each keeps invalidating until it reports no more movement.
     */
    @Override
    public void computeScroll() {
        if (triggerOverScroll && overScroller != null && overScroller.computeScrollOffset()) {
            int tmp = overScroller.getCurrY();
            if (top != tmp)
                scrollTo(0, tmp);
            invalidate();
        }
        if (manager.isSettling(top)) {
            int tmp = manager.settleOffset(top);
            if (top != tmp)
                scrollTo(0, tmp);
            invalidate();
        }
    }

    /**
     * Takes over the whole gesture before children see it; the return value tells the parent
     * whether this layout keeps receiving the stream.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!enable)
            return super.dispatchTouchEvent(ev);
        MotionEvent motionEvent;
        boolean nested;
        final int action = ev.getActionMasked(), index = ev.getActionIndex();
        switch (action) {
            // A new gesture clears all drag and horizontal state and stops any bounce still
            // running.
            case MotionEvent.ACTION_DOWN:
                singlePoint = true;
                pointerId = ev.getPointerId(index);
                mLastMotionX = ev.getX(index);
                mLastMotionY = ev.getY(index);
                triggerOverScroll = false;
                horizontal = false;
                // The manager is set up once, on the first touch, because only then is the
                // layout's height known.
                if (!calculate) {
                    calculate = true;
                    this.manager.setup(getHeight(), maxFlingVelocity);
                }
                if (!overScroller.isFinished())
                    overScroller.abortAnimation();
                // While the manager reports the current offset as locked, returning false on DOWN
                // means no later events of this gesture arrive here.
                if (this.manager.isLocked(top))
                    return false;
                hoverY = top;
                remindY = top;
                currentDirection = UNDEFINED;
                intoContentView = startDragging = false;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release distance is capped at the layout height and keeps the sign of top,
                // so a pulled header gives a negative value.
                int dy = Math.min(Math.abs(top), getHeight());
                if (top < 0)
                    dy = -dy;
                // the synthetic up event from complete() carries meta state 10086 and does not release
                if (dy != 0 && ev.getMetaState() != 10086) {
                    manager.release(dy);
                    invalidate();
                }
                // If the layout was being dragged, the children are not sent the UP; otherwise the
                // result of dispatching to them decides the return value.
                nested = startDragging;
                currentDirection = UNDEFINED;
                doOnce = intoContentView = startDragging = false;
                remindY = hoverY = 0;
                mLastMotionX = mLastMotionY = 0;
                if (!nested && !super.dispatchTouchEvent(ev))
                    return false;
                return true;
            // Each move is handled by the first of these that applies: horizontal pass-through,
            // edge with no slot for that direction, content able to scroll both ways, vertical
            // drag past the slop, horizontal slop detection.
            case MotionEvent.ACTION_MOVE:
                if (horizontal)
                    return super.dispatchTouchEvent(ev);
                int pointerIndex = ev.findPointerIndex(pointerId);
                if (pointerIndex < 0)
                    return false;
                float nowX = ev.getX(pointerIndex);
                float nowY = ev.getY(pointerIndex);
                boolean ovY = Math.abs(nowY - mLastMotionY) > Math.abs(nowX - mLastMotionX);
                // At rest with the content at its top, a downward pull is swallowed when only a
                // footer is allowed, and an upward pull at the bottom when only a header is
                // allowed.
                if (top == 0 && ovY && ((nowY - mLastMotionY > 0 && rebound == 2 && !adaptScrollVertically(DOWN)) ||
                        (nowY - mLastMotionY < 0 && rebound == 1 && !adaptScrollVertically(UP)))) {
                    mLastMotionX = nowX;
                    mLastMotionY = nowY;
                    return true;
                }
                // Content scrolled somewhere in the middle keeps the gesture and all drag state is
                // reset; with several pointers a move is rebuilt from the anchors so the content
                // sees one continuous finger.
                if (adaptScrollVertically(UP) && adaptScrollVertically(DOWN)) {
                    mLastMotionX = nowX;
                    mLastMotionY = nowY;
                    startDragging = false;
                    remindY = hoverY = 0;
                    currentDirection = UNDEFINED;
                    if (singlePoint)
                        return super.dispatchTouchEvent(ev);
                    motionEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, changeX + nowX - anchorX, changeY + nowY - anchorY, 0);
                    nested = super.dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                    return nested;
                }
                // Once dragging, direction is judged against baseLine; before that, baseLine is
                // placed exactly at the slop boundary so the drag starts from zero with no jump.
                if (startDragging || Math.abs(nowY - mLastMotionY) >= touchSlop) {
                    int flag;
                    if (startDragging) {
                        if (nowY > baseLine) {
                            flag = UP;
                        } else {
                            flag = DOWN;
                        }
                    } else {
                        if (nowY >= mLastMotionY + touchSlop) {
                            baseLine = mLastMotionY + touchSlop;
                            flag = UP;
                        } else if (nowY <= mLastMotionY - touchSlop) {
                            baseLine = mLastMotionY - touchSlop;
                            flag = DOWN;
                        } else
                            flag = UNDEFINED;
                    }
                    // After this step currentDirection equals flag in every case.
                    if ((flag != currentDirection && currentDirection != UNDEFINED)) {
                        currentDirection = flag;
                    } else if (currentDirection == UNDEFINED) {
                        currentDirection = flag;
                    }
                    // exit may cancel the content's gesture first, so the layout can start pulling
                    // from rest.
                    exit(nowY, ev);
                    // The content can still scroll against the drag direction and the finger has
                    // moved back past where this pull began, so the gesture is handed back to the
                    // content.
                    if (adaptScrollVertically(-flag) && scrollViewScroll(nowY)) {
                        // The content receives a DOWN only once per hand-back; a single pointer
                        // reuses the incoming event rewritten as DOWN, several pointers get a DOWN
                        // built at the current point.
                        if (!intoContentView) {
                            intoContentView = true;
                            if (singlePoint) {
                                ev.setAction(MotionEvent.ACTION_DOWN);
                                motionEvent = ev;
                            } else
                                motionEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, nowX, nowY, 0);
                        } else {
                            motionEvent = null;
                        }
                        // The layout snaps back to zero offset before the content takes over.
                        if (top != 0) {
                            remindY = 0;
                            scrollTo(0, 0);
                        }
                        // Later moves in a hand-back reuse the incoming event for one pointer or a
                        // rebuilt MOVE for several; only events obtained here are recycled.
                        if ((intoContentView && !singlePoint && motionEvent == null))
                            motionEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_MOVE, nowX, nowY, 0);
                        else if (intoContentView && singlePoint && motionEvent == null)
                            motionEvent = ev;
                        nested = super.dispatchTouchEvent(motionEvent);
                        if (motionEvent != ev)
                            motionEvent.recycle();
                        return nested;
                    }
                    startDragging = true;
                    // Damped drag value; with baseLine 300, nowY 400, factor 2 and hoverY 0 it is
                    // (300 - 400) / 2 = -50, which pulls the header 50 pixels into view.
                    int dragging = (int) ((baseLine - nowY) / factor) + hoverY;
                    // A pull toward a side that rebound does not allow resets baseLine to the
                    // finger, so the offset stays at zero instead of building up.
                    if ((dragging <= 0 && currentDirection == UP && rebound == 2) ||
                            (dragging >= 0 && currentDirection == DOWN && rebound == 1)) {
                        mLastMotionY = baseLine = nowY;
                        remindY = hoverY = 0;
                        dragging = 0;
                        scrollTo(0, remindY);
                    }
                    if (dragging == remindY)
                        return true;
                    // When the drag jumps from one side of zero to the other in one move, the
                    // offset stops at zero first; remindY -10 and dragging 15 give a product of
                    // -150, so remindY becomes 0.
                    int product = dragging * remindY;
                    if (product < 0)
                        remindY = 0;
                    else
                        remindY = dragging;
                    scrollTo(0, remindY);
                    return true;
                }
                // Checked at most once per gesture: a horizontal move past the slop while a view
                // under the finger can scroll sideways hands the rest of the gesture to the
                // children as horizontal.
                if (Math.abs(nowX - mLastMotionX) > touchSlop && !doOnce) {
                    doOnce = true;
                    horizontal = nestScrollHorizontally(child, ev.getRawX(), ev.getRawY());
                    if (horizontal) {
                        ev.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(ev);
                    }
                }
                return true;
            // The new finger becomes the tracked pointer; at rest its position is stored both as
            // anchor and change so rebuilt moves start exactly where it landed.
            case MotionEvent.ACTION_POINTER_DOWN:
                singlePoint = false;
                pointerId = ev.getPointerId(index);
                mLastMotionX = ev.getX(index);
                mLastMotionY = ev.getY(index);
                triggerOverScroll = false;
                if (top != 0)
                    changeX = anchorX = changeY = anchorY = 0;
                else {
                    changeX = anchorX = mLastMotionX;
                    changeY = anchorY = mLastMotionY;
                }
                hoverY = top;
                remindY = top;
                startDragging = false;
                intoContentView = false;
                currentDirection = UNDEFINED;
                // The DOWN goes to the content directly, skipping FrameLayout dispatch, with
                // coordinates in this layout's space.
                motionEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, mLastMotionX, mLastMotionY, 0);
                child.dispatchTouchEvent(motionEvent);
                motionEvent.recycle();
                return true;
            // The event is only consumed here; the tracked pointer may switch in onPointerUp.
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                return true;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Default header and footer are added on attach so header and footer added in code before
     * attaching take priority.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (enable)
            setHeaderAndFooter();
    }

    /**
     * Any child count other than one leaves the layout disabled and a plain FrameLayout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.enable = getChildCount() == 1;
        if (enable) {
            child = getChildAt(0);
            // A CoordinatorLayout child gets a helper so scroll checks can look inside it.
            if (child instanceof CoordinatorLayout) {
                helper = new CoordinatorLayoutHelper();
                helper.initChildren((CoordinatorLayout) child);
            }
        }
    }

    /**
     * Only a fling that starts while the layout is at rest is tracked for a later bounce.
     */
    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (top == 0 && overScroll)
            startFling((int) velocityY);
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * During a fling that reaches an edge allowed by rebound, the tracked velocity becomes a
     * bounded bounce, started only once per gesture because triggerOverScroll stays set until the
     * next DOWN.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH && overScroll && !triggerOverScroll &&
                ((rebound != 2 && !target.canScrollVertically(DOWN)) ||
                        (rebound != 1 && !target.canScrollVertically(UP)))) {
            triggerOverScroll = true;
            overScroller.computeScrollOffset();
            float currVelocity = overScroller.getCurrVelocity();
            // The scroll delta is passed as the direction, so a negative dy selects the top
            // overscroll distance.
            int max = calculateMaxOverScrollY(dy, currVelocity);
            overScroller.abortAnimation();
            // A fling slower than 1000 only stops the tracking scroller and produces no bounce.
            if (currVelocity > 1000) {
                overScroller.fling(0, 0, 0, dy < 0 ? -(int) currVelocity : (int) currVelocity, 0, 0, 0, 0, 0, max);
                invalidate();
            }
        }
    }

    @Override
    public void onNestedScroll(
            @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }


    /**
     * Accepting every nested scroll, on any axis and of any type, makes sure onNestedPreFling and
     * onNestedPreScroll see each fling from the content.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return true;
    }


    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {

    }

    /**
     * Claiming DOWN keeps the rest of the gesture coming to this layout even when no child takes
     * it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /**
     * top keeps the requested value, while the view is actually scrolled by that value pulled
     * toward zero by the manager's damping offset.
     */
    @Override
    public void scrollTo(int x, int y) {
        BehaviorManager behaviorManager = manager;
        int offset = 0;
        if (behaviorManager != null) {
            // Progress toward 37 percent of the layout height, clamped to [-1, 1]; with height
            // 1000 and y -185 the ratio is -0.5, and a zero height gives an infinite value that
            // clamps to -1 or 1.
            float ratio = y / (getHeight() * 0.37f);
            if (ratio < -1)
                ratio = -1;
            else if (ratio > 1)
                ratio = 1;
            offset = behaviorManager.calcOffset(y, ratio);
        }
        top = y;
        super.scrollTo(x, y < 0 ? y + offset : y - offset);
    }

    /**
     * Deferred automatic refresh that acts only when the layout is at rest and the content is at
     * its top; otherwise the run does nothing and is not rescheduled.
     */
    private class AutoRefresh implements Runnable {
        private long delay;

        /**
         * A negative delay is treated as zero.
         */
        private AutoRefresh(long delay) {
            this.delay = delay < 0 ? 0 : delay;
        }

        @Override
        public void run() {
            if (top == 0 && !adaptScrollVertically(-1)) {
                // The first run with a delay reposts itself and clears the delay, so the reposted
                // run performs the refresh after rechecking the conditions.
                if (delay > 0) {
                    postDelayed(this, delay);
                    delay = 0;
                } else {
                    // Phase 2 is set before animating to minus the header height, and the redraw
                    // lets computeScroll drive the settle into the refreshing position.
                    manager.setPhase(2, top);
                    manager.animate(top, -headerHeight);
                    invalidate();
                }
            }
        }
    }


}
