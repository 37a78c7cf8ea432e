// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry): a popup under the view it is attached to (popupInfo.atView), moved by the default
// offsets.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected int defaultOffsetX;
    protected int defaultOffsetY;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getPopupContentContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void placeWindow(Window window) {
        // Always under the anchor at its left edge here; XPopup shows the popup above it when
        // there is no room below.
        if (popupInfo.atView == null) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = location[0] + defaultOffsetX;
        lp.y = location[1] + popupInfo.atView.getHeight() + defaultOffsetY;
        window.setAttributes(lp);
    }
}
