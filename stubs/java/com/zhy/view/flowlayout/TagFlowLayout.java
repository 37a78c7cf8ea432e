// Stand-in for hongyang's TagFlowLayout (not served): a FlowLayout filled from a TagAdapter whose
// tags report clicks.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener { boolean onTagClick(View view, int position, FlowLayout parent); }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) { super(context); }
    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnTagClickListener(OnTagClickListener l) { onTagClickListener = l; }

    /**
     * Each adapter view is added directly and no tag selection is kept, whereas the library's
     * TagFlowLayout tracks selected tags.
     */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View v = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            v.setOnClickListener(x -> { if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this); });
            addView(v);
        }
    }
}
