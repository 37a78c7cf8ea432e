package com.pribevan.xsb_news_common.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * One row of a MarqueeRecyclerView: shows the item's title (a NewsBean's list title, else its
 * text) in the row's tv_title, or in the row itself when it is a TextView.
 */
public class MarqueeRecyclerViewViewHolder<T> extends RecyclerView.ViewHolder {

    public MarqueeRecyclerViewViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(int position, T data) {
        View view = itemView instanceof TextView ? itemView : itemView.findViewById(R.id.tv_title);
        if (view instanceof TextView) {
            String text;
            if (data instanceof NewsBean) {
                NewsBean bean = (NewsBean) data;
                text = bean.list_title != null ? bean.list_title : bean.title;
            } else {
                text = data == null ? "" : String.valueOf(data);
            }
            ((TextView) view).setText(text);
        }
    }
}
