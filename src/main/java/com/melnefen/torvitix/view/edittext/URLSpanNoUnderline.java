/*
 * Link span that draws its text in an app color resource, read through the application instance
 * rather than the widget's context, and turns underlining off.
 */
package com.melnefen.torvitix.view.edittext;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * @Description : 没有下划线的URLSpan
 */
public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        if (widget != null) {
            widget.getContext();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.linkColor = ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.freely_list_topic_click_txt_color);
        // linkColor is set before super so the base class paints with it; the underline is cleared
        // afterwards because the base turns it on.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
