// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): the floating view's life: built, attached, shown/hidden, detached.
package com.petterp.floatingx.listener;

import android.view.View;

import com.petterp.floatingx.view.FxViewHolder;

public interface IFxViewLifecycle {
    default void initView(View view) {
    }

    default void initView(FxViewHolder holder) {
    }

    default void attach(View view) {
    }

    default void windowsVisibility(int visibility) {
    }

    default void detached(View view) {
    }
}
