package com.tormenix.xsb_richEditText.spans;

import android.text.style.UnderlineSpan;

/**
 * Underlined text in rich text (ARE_Style_Underline); a class of its own so the style finds only its spans.
 */
public class AreUnderlineSpan extends UnderlineSpan {
}
