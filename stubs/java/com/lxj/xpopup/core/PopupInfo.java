// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry): how a popup shows. c: dismiss after a choice or a confirm (autoDismiss); the
// view it is attached to; whether the screen behind is dimmed.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean c = true;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public View atView;
}
