package com.melnefen.torvitix.newsdetail;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an XMarqueeView: how a row view is made and filled. setData swaps the rows and has
 * the marquee rebuild them.
 */
public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        if (marqueeView != null) {
            marqueeView.rebuild();
        }
    }

    void attach(XMarqueeView view) {
        marqueeView = view;
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
