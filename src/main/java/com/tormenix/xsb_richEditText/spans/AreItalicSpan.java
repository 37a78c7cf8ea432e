package com.tormenix.xsb_richEditText.spans;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Italic text in rich text (ARE_Style_Italic); a class of its own so the style finds only its spans.
 */
public class AreItalicSpan extends StyleSpan {
    public AreItalicSpan() {
        super(Typeface.ITALIC);
    }
}
