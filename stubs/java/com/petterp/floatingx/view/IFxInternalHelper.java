// Stand-in for FloatingX (io.github.petterpx:floatingx, not served by any registry): what a touch listener can ask of the floating view.
package com.petterp.floatingx.view;

public interface IFxInternalHelper {
    void moveToEdge();
}
