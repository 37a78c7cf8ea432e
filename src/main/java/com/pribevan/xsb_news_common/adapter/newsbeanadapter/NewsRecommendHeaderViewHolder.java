/*
 * Finds the first TextView in the row, searching depth first, and sets the bean's list_title into
 * it. With no TextView, a null bean or an empty title, the text is left as the layout or the last
 * bind set it.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * The text header over the recommended news of a detail page ("相关推荐"): shows the bean's
 * list title when it has one.
 */
public class NewsRecommendHeaderViewHolder extends NewsBeanViewHolder {

    public NewsRecommendHeaderViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        TextView title = findTextView(itemView);
        if (title != null && newsBean != null && !TextUtils.isEmpty(newsBean.list_title)) {
            title.setText(newsBean.list_title);
        }
    }

    /**
     * Depth first, children in index order: the view itself when it is a TextView, otherwise the
     * first match among its descendants, otherwise null.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
