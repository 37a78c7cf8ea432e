// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): touch callbacks of the floating view.
package com.petterp.floatingx.listener;

import android.view.MotionEvent;

import com.petterp.floatingx.view.IFxInternalHelper;

public interface IFxTouchListener {
    default void onDown() {
    }

    default void onDragIng(MotionEvent event, float x, float y) {
    }

    default void onUp() {
    }

    default boolean onTouch(MotionEvent event, IFxInternalHelper helper) {
        return false;
    }

    default boolean onInterceptTouchEvent(MotionEvent event, IFxInternalHelper helper) {
        return false;
    }
}
