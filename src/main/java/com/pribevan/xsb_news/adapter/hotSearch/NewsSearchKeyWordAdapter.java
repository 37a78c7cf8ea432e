/*
 * Renders each suggestion string with the characters in keywordChars highlighted in the app theme
 * color.
 */
package com.pribevan.xsb_news.adapter.hotSearch;

import android.widget.TextView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;

public class NewsSearchKeyWordAdapter extends BaseRecyclerAdapter<String, BaseRecycleViewHolder>{

    /**
     * Read on each bind, so set it before refreshing the list to change the highlight.
     */
    public char[] keywordChars;

    public NewsSearchKeyWordAdapter(int itemLayoutId) {
        super(itemLayoutId);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, String data, int position) {
        TextView rTextView = (TextView) holder.getView(R.id.rtv_text);
        rTextView.setText(Utils.highlightChars(AppBaseConfigUtils.getInstance().getAppThemeColor(), data, keywordChars));
    }
}
