// Stand-in for com.lzf.easyfloat.EasyFloat (EasyFloat by princekin-f, not served by any registry):
// the floating-window manager. Here no system float window is shown, so dismissing one by its tag
// has nothing to close.
package com.lzf.easyfloat;

public class EasyFloat {
    public static void dismiss(String tag, boolean force) {
    }
}
