/*
 * Shows favourited form entries as a title and an audit-pass time, using the same row layout as
 * the collection favourites. Row taps go to the listener set by setItemListener, with the bound
 * position and entry.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.bean.FormDataList;
import com.pribevan.xsb_mine.R;

/**
 * 收藏列表-表单
 */
public class MineFavouriteFormDjhAdapter extends BaseRecyclerAdapter<FormDataList, BaseRecycleViewHolder> {
    OnItemlListener listener;

    public MineFavouriteFormDjhAdapter() {
        super(R.layout.user_like_item_layout);
    }

    public void setItemListener(OnItemlListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, FormDataList bean, int position) {
        String title=bean.getTitle();
        // A null or empty title falls back to the fixed placeholder "无标题", so the title view is
        // never left blank.
        String resultTitle=TextUtils.isEmpty(title)?"无标题":title;
        viewHolder.setText(R.id.column_item_top_id, resultTitle);
        // The audit-pass time is shown as it comes, without reformatting.
        viewHolder.setText(R.id.column_item_noimg_time_id, bean.getAuditPassTime());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            }
        });
    }


    public interface OnItemlListener {
        void onItemClick(int position, FormDataList formData);
    }
}
