/*
 * Looks up a title text view and keeps an inside click listener set through a fluent setter, but
 * bindItem changes nothing, so binding leaves the view as it is.
 */
package com.torsadex.widgetadapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torsadex.widgetadapter.R;
import com.torsadex.widgetadapter.TorsaDexBaseViewHolder;
import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.torsadex.widgetadapter.listener.OnRecyclerInsideClickListener;

public class TitleViewHolder extends TorsaDexBaseViewHolder {
    TextView titleView;
    OnRecyclerInsideClickListener clickListener;

    public TitleViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        titleView = getView(R.id.tv_title);
    }

    /**
     * Left empty: binding does not touch titleView or the listener.
     */
    @Override
    public void bindItem(TorsaDexBaseItemBean bean, int pos) {
    }

    public TitleViewHolder setInsideClickListener(OnRecyclerInsideClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
