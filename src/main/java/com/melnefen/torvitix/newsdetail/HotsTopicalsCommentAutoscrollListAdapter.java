/*
 * Supplies comment rows to an XMarqueeView: each row is inflated from a comment layout, then bound
 * with the comment text and its author's nickname, taken from the list passed to the constructor.
 */
package com.melnefen.torvitix.newsdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.video.CommentListBean;

import java.util.List;

public class HotsTopicalsCommentAutoscrollListAdapter extends XMarqueeViewAdapter<CommentListBean> {


    public HotsTopicalsCommentAutoscrollListAdapter(List<CommentListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with no parent, so the layout's root layout params are not applied here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topicals_ads_item_comment_layout, null);

        return view;


    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ImageView iv = (ImageView) view.findViewById(R.id.face);
        TextView name = (TextView) view.findViewById(R.id.nick);
        TextView desc = (TextView) view.findViewById(R.id.txt);

        // A position past the end of the list leaves the row's text untouched.
        if (mDatas.size() > position) {
            desc.setText(mDatas.get(position).getContent());
            name.setText(mDatas.get(position).getUser().getNick());
        }
    }

}
