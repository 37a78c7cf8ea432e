/*
 * Changes only the height spec during measurement; the width and the constructors pass through
 * unchanged.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ScrollView 里的列表: 按全部内容的高度测量, 由外层滚动
 */
public class RecycleViewInScrollView extends RecyclerView {
    public RecycleViewInScrollView(@NonNull Context context) {
        super(context);
    }

    public RecycleViewInScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewInScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A measure spec keeps its mode in the top two bits, so the size is shifted right by 2 to
        // fit. AT_MOST with that huge bound lets the list take the full height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
