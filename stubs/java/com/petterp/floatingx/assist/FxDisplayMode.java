// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): whether the view can be dragged and clicked.
package com.petterp.floatingx.assist;

public enum FxDisplayMode {
    Normal, ClickOnly, DisplayOnly
}
