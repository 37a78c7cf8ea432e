/*
 * Scrolls a RecyclerView horizontally by itself. After a 500 ms delay, an RxJava interval scrolls
 * 1 px every 8 ms on the main thread. The loop starts on attach and on scroll idle. It stops on
 * detach and while the user scrolls, and, once setLifeCycle is called, it pauses and resumes with
 * the lifecycle owner. isLooping keeps start idempotent, and isCanLoop gates whether start may
 * begin a loop at all.
 */
package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MarqueeRecyclerView extends RecyclerView {
    boolean isLooping;
    Disposable mAutoTask;
    /**
     * When false, later start calls return at once; a loop that is already running is not stopped
     * by changing this flag.
     */
    boolean isCanLoop = true;

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A drag or fling stops auto-scrolling, and it starts again once scrolling settles
                // to idle.
                if (newState == SCROLL_STATE_IDLE) {
                    start();
                } else {
                    stop();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }

    /**
     * Stops auto-scrolling while the lifecycle owner is paused. onResume restarts it if it was
     * running when the owner paused.
     */
    private final DefaultLifecycleObserver defaultLifecycleObserver = new DefaultLifecycleObserver() {
        private boolean pausedWhileLooping;

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
            if (pausedWhileLooping) {
                pausedWhileLooping = false;
                start();
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
            if (isLooping) {
                pausedWhileLooping = true;
                stop();
            }

        }
    };

    public void setLifeCycle(Lifecycle lifecycle) {
        lifecycle.addObserver(defaultLifecycleObserver);
    }


    public void start() {
        // isLooping makes repeated calls from attach, idle scroll and resume do nothing while a
        // loop runs.
        if (isLooping || !isCanLoop) {
            return;
        }
        isLooping = true;
        if (mAutoTask == null || mAutoTask.isDisposed()) {
            // Waits 500 ms, then scrolls 1 px every 8 ms, which is about 125 px per second.
            mAutoTask = Observable.interval(500, 8, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((o) -> {
                        MarqueeRecyclerView.this.scrollBy(1, 0);
                    });
        } else {
            // The old task is disposed before it is replaced, so two intervals do not scroll at
            // once.
            mAutoTask.dispose();
            mAutoTask = Observable.interval(500, 8, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((o) -> {
                        MarqueeRecyclerView.this.scrollBy(1, 0);
                    });
        }
    }

    public void stop() {
        isLooping = false;
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // Clearing the reference lets the next start build a fresh interval.
        mAutoTask = null;
    }
}
