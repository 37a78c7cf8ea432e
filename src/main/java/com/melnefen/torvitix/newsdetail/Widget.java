/*
 * An immutable set of bar colours plus a light or dark flag for the picture chooser, made only
 * through the light or dark builder. build copies the builder's values, so later builder calls do
 * not change a Widget that has already been built.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;

/**
 * The look of the picture chooser's bars: light style, status bar and tool bar colours.
 */
public class Widget {
    public final Context context;
    public final boolean light;
    public final int statusBarColor;
    public final int toolBarColor;

    private Widget(Builder builder) {
        context = builder.context;
        light = builder.light;
        statusBarColor = builder.statusBarColor;
        toolBarColor = builder.toolBarColor;
    }

    public static Builder newLightBuilder(Context context) {
        return new Builder(context, true);
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder(context, false);
    }

    public static class Builder {
        private final Context context;
        private final boolean light;
        /**
         * Colours left unset stay 0, which as an ARGB colour is fully transparent.
         */
        private int statusBarColor;
        private int toolBarColor;

        private Builder(Context context, boolean light) {
            this.context = context;
            this.light = light;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            toolBarColor = color;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
