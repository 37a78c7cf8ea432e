/*
 * Holds the optional tab and clear-history views of a search row, applies the current font to a
 * title view when the layout has one, and routes taps on both views to an OnClearHistoryListener.
 */
package com.pribevan.xsb_news.adapter.hotSearch;

import android.view.View;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsHotSearchBean;

public class NewsHotSearchViewHolder extends BaseRecycleViewHolder {

    TextView tabView;
    public TextView clearView;

    /**
     * Each lookup yields null when the inflated layout lacks that id, so every use of these views
     * checks for null first.
     */
    NewsHotSearchViewHolder(View itemView, int viewType) {
        super(itemView,viewType);
        tabView = itemView.findViewById(R.id.tv_tab);
        clearView = itemView.findViewById(R.id.img_clear_History);
        RoundTextView roundTextView = itemView.findViewById(R.id.tv_title);
        if (roundTextView != null) {
            FontSwitcher.getInstance(XSBCoreApplication.getInstance()).applyCurrentFont(roundTextView);
        }
    }

    public interface OnClearHistoryListener {
        /**
         * Called with isClearAll true, a null bean and position 0 for the clear view, and with
         * false plus the tapped bean for a tab.
         */
        void onClearHistory(boolean isClearAll, NewsHotSearchBean bean, View v, int position);
    }

    void bindClickListeners(OnClearHistoryListener listener) {
        if (clearView != null && listener != null) {
            clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view passed is the same clear view found in the constructor.
                    listener.onClearHistory(true, null, itemView.findViewById(R.id.img_clear_History), 0);
                }
            });
        }
        if (tabView != null && listener != null) {
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean tag is set by the adapter's bindSearchItem, so taps before that
                    // bind are ignored; the int passed on is the view type tag, not an adapter
                    // position.
                    if (v.getTag() instanceof NewsHotSearchBean) {
                        listener.onClearHistory(false, ((NewsHotSearchBean) v.getTag()), v, (int) v.getTag(R.id.tag_news_topicGroup_adapter));
                    }
                }
            });
        }

    }
}
