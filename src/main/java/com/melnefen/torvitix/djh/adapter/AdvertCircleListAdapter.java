package com.melnefen.torvitix.djh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.newsdetail.AppconfigBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The circles an advert slot recommends, as a horizontal strip: picture, name and description of each;
 * a tap opens the advert's target.
 */
public class AdvertCircleListAdapter extends RecyclerView.Adapter<AdvertCircleListAdapter.CircleHolder> implements View.OnClickListener {

    private final Context mContext;
    private final List<AdvertListBean> mData = new ArrayList<>();

    public AdvertCircleListAdapter(Context context) {
        this.mContext = context;
    }

    /** Replaces the list; null keeps the current items. */
    public void addData(List<AdvertListBean> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        AppconfigBase.AdvertgoChannel(mData.get(position).getType(), mData.get(position).getParam(), mContext);
    }

    @NonNull
    @Override
    public CircleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_channel_circle_list_item_grid_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CircleHolder holder, int position) {
        AdvertListBean item = mData.get(position);
        holder.title.setText(item.getTitle());
        if (holder.remark != null) holder.remark.setText(item.getDescription());
        KtFlowKt.display(holder.face, item.getBanner());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    static class CircleHolder extends RecyclerView.ViewHolder {
        final ImageView face;
        final TextView title;
        final TextView remark;

        CircleHolder(View v) {
            super(v);
            face = v.findViewById(R.id.face_id);
            title = v.findViewById(R.id.title_id);
            remark = v.findViewById(R.id.remark_id);
        }
    }
}
