package com.melnefen.torvitix.view.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for comment text that may hold HTML (links, bold, line breaks): plain text that
 * carries tags is shown rendered, with its links clickable.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && !(text instanceof Spanned) && text.toString().matches("(?s).*<[a-zA-Z/][^>]*>.*")) {
            text = Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(text, type);
    }
}
