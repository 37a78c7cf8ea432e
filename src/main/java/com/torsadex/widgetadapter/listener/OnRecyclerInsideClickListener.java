package com.torsadex.widgetadapter.listener;

import android.view.View;

/**
 * 列表项内部控件（头图、图标、标题）的点击；返回true表示已处理，不再走默认跳转
 */
public interface OnRecyclerInsideClickListener {
    /**
     * data is typed Object, so an implementation must check or cast it itself.
     */
    boolean onInsideClick(View view, Object data, int position);
}
