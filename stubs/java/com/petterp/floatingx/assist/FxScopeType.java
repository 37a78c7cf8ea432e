// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): the scope a floating view is installed in.
package com.petterp.floatingx.assist;

public enum FxScopeType {
    APP, SYSTEM, ACTIVITY, FRAGMENT, VIEW
}
