package com.tormenix.xsb_richEditText.spans;

import android.text.style.URLSpan;

/**
 * A link in rich text; the editor's span listener gets it with its url when it is tapped.
 */
public class AreUrlSpan extends URLSpan {
    public AreUrlSpan(String url) {
        super(url);
    }
}
