/*
 * Shows topic adverts as titled cells, each half the screen wide less a margin. addData replaces
 * the list and refreshes. onBindViewHolder sets the title and width and stores the position as the
 * root's tag. onClick, registered only on the root, reads that tag and passes the entry's type and
 * param to AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 话题
 */

public class AdvertTopicListAdapter extends RecyclerView.Adapter<AdvertTopicListAdapter.topicGroupHolder> implements View.OnClickListener {

    private Context mContext;
    private List<AdvertListBean> mData = new ArrayList<>();

    public AdvertTopicListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored. Otherwise the previous entries are cleared and the new ones added
     * before a full refresh.
     */
    public void addData(List<AdvertListBean> mData) {
        if (mData != null) {
            clearData();
            this.mData.addAll(mData);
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
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // There is no null check. Only the root gets this listener, and onBindViewHolder always
        // tags the root first, so the unboxing receives an Integer position.
        int model = (int) v.getTag();
        AppconfigBase.AdvertgoChannel(mData.get(model).getType(), mData.get(model).getParam(), mContext);
    }

    public static class topicGroupHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private LinearLayout root;

        public topicGroupHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.face_id);
            title = (TextView) v.findViewById(R.id.title_id);
            root = (LinearLayout) v.findViewById(R.id.root_id);
        }

        static LinearLayout getRoot(topicGroupHolder holder) {
            return holder.root;
        }

        static TextView getTitle(topicGroupHolder holder) {
            return holder.title;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull topicGroupHolder holder, int position) {
        topicGroupHolder.getTitle(holder).setText(mData.get(position).getTitle());

        // Width is half the screen minus the space_18 dimension. On a 1080 px screen that is 540
        // minus that offset, so two cells fit across.
        topicGroupHolder.getRoot(holder).getLayoutParams().width = (AppconfigBase.getScreenWidthHeight()[0] / 2) - XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18);
        topicGroupHolder.getRoot(holder).setTag(position);
        topicGroupHolder.getRoot(holder).setOnClickListener(this);
    }

    @NonNull
    @NotNull
    @Override
    public topicGroupHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new topicGroupHolder(LayoutInflater.from(mContext).inflate(R.layout.freely_news_list_topic_item_layout, parent, false));
    }
}
