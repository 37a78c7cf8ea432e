/*
 * Base of the module's confirm and input popups. XPopup.asCustom sets host, and XPopup.show calls
 * create. create inflates the subclass layout into this frame once, finds the views, fills them
 * from setTitleContent and then colours them. Clicks come back to onClick, which closes the popup
 * through host.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnefen.torvitix.djh.R;

/**
 * A centred popup with a title, a text or an input hint, and cancel/confirm buttons
 * (getImplLayoutId gives its layout). Shown through XPopup; popupInfo.autoDismiss says whether
 * confirming closes it. Subclasses fill their views in initPopupContent and colour them in
 * applyPrimaryColor.
 */
public abstract class XConfirmPopupView extends FrameLayout implements View.OnClickListener {
    public static class PopupInfo {
        public boolean autoDismiss = true;
    }

    protected PopupInfo popupInfo = new PopupInfo();
    XPopup host;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;
    protected CharSequence title, content, hint;
    /**
     * Guards create, so a popup shown again keeps its views and does not inflate the layout a
     * second time.
     */
    private boolean created;

    public XConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Call this before the first show: initPopupContent reads these fields only once, when create
     * runs.
     */
    public XConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    void create() {
        if (created) {
            return;
        }
        created = true;
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        initPopupContent();
        // Colouring runs after initPopupContent because it needs tv_confirm to have been found.
        applyPrimaryColor();
    }

    protected void initPopupContent() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        if (tv_title != null) {
            // An empty or null title or content hides its view rather than leaving blank space.
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            tv_title.setText(title);
        }
        if (tv_content != null) {
            tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
            tv_content.setText(content);
        }
        View input = findViewById(R.id.tv_input);
        // The hint goes only to an input view that is an EditText, and only when a hint was given.
        if (input instanceof EditText && !TextUtils.isEmpty(hint)) {
            ((EditText) input).setHint(hint);
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(this);
        }
    }

    /** Gives the confirm button the popups' primary colour. */
    protected void applyPrimaryColor() {
        if (tv_confirm != null) {
            tv_confirm.setTextColor(com.lxj.xpopup.XPopup.d());
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel always closes the popup. Confirm closes it only while autoDismiss is true, and
        // otherwise leaves it up.
        if (v == tv_cancel || (v == tv_confirm && popupInfo.autoDismiss)) {
            dismiss();
        }
    }

    public void dismiss() {
        // Without a host (the popup was never passed to asCustom), dismiss does nothing.
        if (host != null) {
            host.dismiss();
        }
    }
}
