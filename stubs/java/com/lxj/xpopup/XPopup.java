// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by any registry): the popup builder. Names as the callers use them: d() the primary colour,
// Builder.S(shadow), F(atView), r(popup) = asCustom(popup).
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {
    private static int primaryColor = Color.parseColor("#121212");

    public static int d() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder S(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder F(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.c = autoDismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView r(BasePopupView popupView) {
            return asCustom(popupView);
        }
    }
}
