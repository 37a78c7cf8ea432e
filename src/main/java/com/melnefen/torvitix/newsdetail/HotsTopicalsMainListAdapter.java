/*
 * Shows AdvertListBean items as cards, each with a background image sized from the card width, a
 * scrolling comment view, read and like counts and a title. addData replaces the whole list and
 * redraws it. onBindViewHolder sizes each card by whether there is more than one item and stores
 * the position as the card's tag. onClick reads that tag back to pass the item's type and param to
 * AppconfigBase.AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotsTopicalsMainListAdapter extends RecyclerView.Adapter<HotsTopicalsMainListAdapter.topicGroupHolder> implements View.OnClickListener {
    private List<AdvertListBean> mData = new ArrayList<>();
    private Context mContext;

    public HotsTopicalsMainListAdapter(Context context) {
        this.mContext = context;
        // Card width for the multi-item layout is 80% of the first value from
        // getScreenWidthHeight, truncated; e.g. 1080 gives 864, and viewH is then 864 × 0.2867 =
        // 247.7, truncated to 247.
        viewW = (int) (AppconfigBase.getScreenWidthHeight()[0]*0.8);
        viewH = (int)(viewW*0.2867);
    }

    /**
     * Replaces rather than appends, because the current items are cleared first. A null argument
     * is ignored and leaves the old items on screen, while an empty list clears everything.
     */
    public void addData(List<AdvertListBean> data) {
        if (data != null) {
            clearData();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Does not notify the adapter, so a caller other than addData must refresh the view after
     * clearing.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
        }

    }
    int viewW ;
    int viewH ;
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position written in onBindViewHolder, unboxed to int; the lookup
        // assumes the list has not shrunk since that bind.
        int postion = (int) v.getTag();
        AppconfigBase.AdvertgoChannel(mData.get(postion).getType(),mData.get(postion).getParam(),mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull topicGroupHolder holder, int position) {
        int width;
        // With several items each card gets the fixed viewW width and a space_12 right margin. A
        // lone item stretches to the parent with its margin reset to 0, which matters because
        // recycled views keep the layout params of an earlier bind.
        if (getItemCount() > 1){
            topicGroupHolder.getRoot(holder).getLayoutParams().width = viewW;
            ((RecyclerView.LayoutParams) topicGroupHolder.getRoot(holder).getLayoutParams()).rightMargin = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12);
            width = viewW;
        }else{
            topicGroupHolder.getRoot(holder).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((RecyclerView.LayoutParams) topicGroupHolder.getRoot(holder).getLayoutParams()).rightMargin = 0;
            width = AppconfigBase.getScreenWidthHeight()[0];
        }
        // Background height is 0.459 of the card width minus space_18 on each side; e.g. width 864
        // and a space_18 of 54 px give t = 756 and h = 347.
        int t = (width - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18)*2);
        int h = (int)(t*0.459);
        topicGroupHolder.getBgImg(holder).getLayoutParams().height=h;
        // A recycled holder already has a marquee adapter, so only its comments are swapped; a new
        // adapter is created only on a holder's first bind.
        if (topicGroupHolder.getXMarqueeView(holder).getAdapter() != null){
            topicGroupHolder.getXMarqueeView(holder).getAdapter().setData(mData.get(position).getComments());
        }else {
            HotsTopicalsCommentAutoscrollListAdapter adapter1 = new HotsTopicalsCommentAutoscrollListAdapter(mData.get(position).getComments());
            topicGroupHolder.getXMarqueeView(holder).setAdapter(adapter1);
        }
        topicGroupHolder.getRead(holder).setText(AppconfigBase.formatNum("" + mData.get(position).getView(), false));
       // A zero like count hides both the count and its icon, and any other count shows them
       // again, since the holder may be reused.
       if(mData.get(position).getLikeCount()==0){
           topicGroupHolder.getNum(holder).setVisibility(View.GONE);
           topicGroupHolder.getDzicon(holder).setVisibility(View.GONE);
       }else{
           topicGroupHolder.getNum(holder).setVisibility(View.VISIBLE);
           topicGroupHolder.getDzicon(holder).setVisibility(View.VISIBLE);
       }
       topicGroupHolder.getNum(holder).setText(""+mData.get(position).getLikeCount());
        topicGroupHolder.getTitle6(holder).setText("原文：" + mData.get(position).getTitle());
        // The shared onClick finds the item through this tag.
        topicGroupHolder.getRoot(holder).setTag(position);
        topicGroupHolder.getRoot(holder).setOnClickListener(this);
    }

    @NonNull
    @NotNull
    @Override
    public topicGroupHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View localView = LayoutInflater.from(mContext).inflate(R.layout.advert_list_hprc_recycle_root_layout, parent, false);
        topicGroupHolder mholder = new topicGroupHolder(localView);
        return mholder;
    }

    /**
     * Looks up each child view once per row so binding does not search the view tree again.
     */
    public static class topicGroupHolder extends RecyclerView.ViewHolder {
        private ImageView bgImg;
        private ImageView dzicon;
        private TextView title;
        private TextView read;
        private TextView num;
        private XMarqueeView mXMarqueeView;
        private ConstraintLayout mRoot;


        public topicGroupHolder(View itemView) {
            super(itemView);
            title = ((TextView) itemView.findViewById(R.id.txt));
            read = ((TextView) itemView.findViewById(R.id.yd_num_id));
            num = ((TextView) itemView.findViewById(R.id.dz_num_id));
            mXMarqueeView=itemView.findViewById(R.id.txt_marquee);
            mRoot = itemView.findViewById(R.id.advert_item_header_recy_root_id);
            bgImg = itemView.findViewById(R.id.top_bg);
            dzicon = itemView.findViewById(R.id.dz_icon);
        }

        static ConstraintLayout getRoot(topicGroupHolder holder) {
            return holder.mRoot;
        }

        static XMarqueeView getXMarqueeView(topicGroupHolder holder) {
            return holder.mXMarqueeView;
        }

        static TextView getTitle6(topicGroupHolder holder) {
            return holder.title;
        }
        static ImageView getDzicon(topicGroupHolder holder) {
            return holder.dzicon;
        }

        static TextView getRead(topicGroupHolder holder) {
            return holder.read;
        }

        static TextView getNum(topicGroupHolder holder) {
            return holder.num;
        }

        static ImageView getBgImg(topicGroupHolder holder) {
            return holder.bgImg;
        }

    }
}
