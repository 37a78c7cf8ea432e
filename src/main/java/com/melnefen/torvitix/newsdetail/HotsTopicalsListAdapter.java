/*
 * Adapter for topic advert cards: each card shows a title plus view and participation counts, is
 * sized to 80% of the first screen dimension with a right margin, and holds an XMarqueeView
 * scrolling the card's articles. The adapter is its own click listener. Views with id item_root_id
 * carry an article bean as tag, and any other clicked view carries a card position. Both kinds
 * route to AppconfigBase.AdvertgoChannel.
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

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotsTopicalsListAdapter extends RecyclerView.Adapter<HotsTopicalsListAdapter.topicGroupHolder> implements View.OnClickListener {
    int viewW;
    private Context mContext;
    private List<AdvertListBean> mData = new ArrayList<>();

    public HotsTopicalsListAdapter(Context context) {
        mContext = context;
        // Truncated to int; for example, 1080 gives 864 pixels.
        viewW = (int) (AppconfigBase.getScreenWidthHeight()[0] * 0.8);

    }

    /**
     * Fills an article row with avatar, nickname and title, and tags the row root with the bean so
     * onClick can open that article.
     */
    private void setItemData(ColunmNewsListBean data, View view) {
        ImageView iv = (ImageView) view.findViewById(R.id.face);
        TextView name = (TextView) view.findViewById(R.id.nick);
        TextView desc = (TextView) view.findViewById(R.id.txt);
        KtUtilsKt.display(iv, data.getUser().getFace());
        name.setText(data.getUser().getNick());
        desc.setText(data.getTitle());
        view.findViewById(R.id.item_root_id).setTag(data);
        view.findViewById(R.id.item_root_id).setOnClickListener(this);
    }

    /**
     * Replaces rather than appends: a non-null list clears the current items first, while null
     * leaves the adapter and display unchanged.
     */
    public void addData(List<AdvertListBean> list) {
        if (list != null) {
            clearData();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (mData != null) {
            mData.clear();
        }

    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else
            return 0;

    }

    @Override
    @NonNull
    @NotNull
    public topicGroupHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new topicGroupHolder(LayoutInflater.from(mContext).inflate(R.layout.topicals_ads_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull topicGroupHolder holder, int position) {
        holder.title.setText(mData.get(position).getTitle());
        // Edits the inflated params in place; the cast below holds because inflating against the
        // RecyclerView parent yields its layout params.
        holder.rootView.getLayoutParams().width = viewW;
        ((RecyclerView.LayoutParams) holder.rootView.getLayoutParams()).rightMargin = XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_12);
        holder.read.setText(mData.get(position).getView() + "");
        holder.num.setText(mData.get(position).getPartake() + "");
        // Reset on every bind so a recycled card's tag points at its current position, which
        // onClick reads back.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(this);


        List<ColunmNewsListBean> list = mData.get(position).getArticles();
        // Recycled holders keep their marquee adapter and only swap in the new article list; an
        // adapter is created only on a holder's first bind.
        if (holder.root.getAdapter() != null) {
            holder.root.getAdapter().setData(list);
        } else {
            TopicalsAutoscrollListAdapter mHajAdapter = new TopicalsAutoscrollListAdapter(list);
            holder.root.setAdapter(mHajAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Article rows are recognised by id and carry their bean; any other view is treated as a
        // card root whose tag is an Integer position.
        if (view.getId() == R.id.item_root_id) {
            if (view.getTag() != null) {
                ColunmNewsListBean data = (ColunmNewsListBean) view.getTag();
                AppconfigBase.AdvertgoChannel(data.getType(), String.valueOf(data.getId()), mContext);
            }


        } else {
            // the item root carries its adapter position as tag
            int a_posotion = (int) view.getTag();
            // Cards pass getParam as the channel argument, whereas article rows pass their numeric
            // id as a string.
            AppconfigBase.AdvertgoChannel(mData.get(a_posotion).getType(), mData.get(a_posotion).getParam(), mContext);
        }
    }


    /**
     * Looks up the card's views once per inflated item so each bind skips repeated findViewById
     * calls.
     */
    public static class topicGroupHolder extends RecyclerView.ViewHolder {
        private TextView title, read, num;
        private XMarqueeView root;
        private ConstraintLayout rootView;

        public topicGroupHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.hot_topic_title_id);
            read = (TextView) view.findViewById(R.id.yd_num_id);
            num = (TextView) view.findViewById(R.id.cy_num_id);
            root = (XMarqueeView) view.findViewById(R.id.topicals_ads_item_root);
            rootView = (ConstraintLayout) view.findViewById(R.id.root);

        }
    }
}
