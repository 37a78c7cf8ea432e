package com.melnefen.torvitix.djh.activity.video.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Gesture layer of the short-video controller: a single tap shows or hides the controls, a double
 * tap pauses or resumes playback. Taps are ignored while the controls are locked.
 */
public abstract class TikTokGestureVideoController extends BaseVideoController {

    protected GestureDetector mGestureDetector;

    public TikTokGestureVideoController(@NonNull Context context) {
        super(context);
    }

    public TikTokGestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokGestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mIsLocked) doPauseResume();
                return true;
            }
        });
        setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }
}
