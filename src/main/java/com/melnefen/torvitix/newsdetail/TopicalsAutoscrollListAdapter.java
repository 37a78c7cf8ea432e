/*
 * Gives an XMarqueeView one single-line text row per ColunmNewsListBean, showing its title; the
 * marquee creates and binds each row once, in its rebuild.
 */
package com.melnefen.torvitix.newsdetail;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

import java.util.List;

/**
 * The article titles of a topic card, one row each, for its XMarqueeView.
 */
public class TopicalsAutoscrollListAdapter extends XMarqueeViewAdapter<ColunmNewsListBean> {
    public TopicalsAutoscrollListAdapter(List<ColunmNewsListBean> datas) {
        super(datas);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        TextView row = new TextView(parent.getContext());
        row.setSingleLine(true);
        row.setEllipsize(TextUtils.TruncateAt.END);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return row;
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        // A position past the list's end leaves the row without text instead of throwing.
        if (mDatas.size() > position) {
            ((TextView) view).setText(mDatas.get(position).getTitle());
        }
    }
}
