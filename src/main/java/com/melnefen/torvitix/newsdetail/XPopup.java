package com.melnefen.torvitix.newsdetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Shows the module's popups (XConfirmPopupView and its kin) over a screen: get(context) is the
 * screen's one popup host, asCustom picks the popup, autoDismiss says whether confirming closes
 * it, show() puts it up centred in a dialog window and dismiss() takes the shown one down.
 */
public class XPopup {
    private static final WeakHashMap<Context, WeakReference<XPopup>> HOSTS = new WeakHashMap<>();
    private final Context context;
    private XConfirmPopupView popupView;
    private Dialog dialog;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        WeakReference<XPopup> ref = HOSTS.get(context);
        XPopup host = ref != null ? ref.get() : null;
        if (host == null) {
            host = new XPopup(context);
            HOSTS.put(context, new WeakReference<>(host));
        }
        return host;
    }

    public XPopup asCustom(XConfirmPopupView view) {
        dismiss();
        popupView = view;
        view.host = this;
        return this;
    }

    public XPopup autoDismiss(boolean autoDismiss) {
        if (popupView != null) {
            popupView.popupInfo.autoDismiss = autoDismiss;
        }
        return this;
    }

    public XPopup show() {
        if (popupView == null) {
            return this;
        }
        popupView.create();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
