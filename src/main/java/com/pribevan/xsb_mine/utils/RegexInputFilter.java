package com.pribevan.xsb_mine.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that keeps only the typed characters its pattern allows.
 */
public class RegexInputFilter implements InputFilter {

    public enum Filters {
        /** anything but white space */
        NO_BLANK("\\S"),
        /** letters a-z, A-Z and digits */
        ENGLISH_AND_NUMBER("[a-zA-Z0-9]");

        final String regex;

        Filters(String regex) {
            this.regex = regex;
        }
    }

    private final Filters filter;

    public RegexInputFilter(Filters filter) {
        this.filter = filter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            String c = String.valueOf(source.charAt(i));
            if (c.matches(filter.regex)) {
                kept.append(c);
            }
        }
        // null keeps the source as typed
        return kept.length() == end - start ? null : kept;
    }
}
