package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scrolling caption panel over a photo: long captions scroll inside it, the photo stays. */
public class PicNestedScrollLayout extends NestedScrollView {
    public PicNestedScrollLayout(Context context) {
        super(context);
    }

    public PicNestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicNestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
