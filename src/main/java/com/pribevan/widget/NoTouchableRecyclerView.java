/*
 * A RecyclerView with nested scrolling off, a fixed-size hint and 11 cached item views, whose
 * height can be capped by the onMeasureHeight attribute.
 */
package com.pribevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_news.R;

/**
 * 关闭嵌套滚动的RecyclerView，可通过onMeasureHeight属性限制最大高度
 */
public class NoTouchableRecyclerView extends RecyclerView {
    int onMeasureHeight = -1;

    public NoTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setItemViewCacheSize(11);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoTouchableRecyclerView);
        // Read with a default of 0, so the -1 initializer is always replaced, and no cap applies
        // unless the attribute is positive.
        onMeasureHeight = ta.getDimensionPixelOffset(R.styleable.NoTouchableRecyclerView_onMeasureHeight, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec){
        // The parent's height spec is replaced by AT_MOST the cap, e.g. 300 px lets the list grow
        // up to 300 px even if the parent allows more.
        if(onMeasureHeight > 0){
            heightSpec = View.MeasureSpec.makeMeasureSpec(onMeasureHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
