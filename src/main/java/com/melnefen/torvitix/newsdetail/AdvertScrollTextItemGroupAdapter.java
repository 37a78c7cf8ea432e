/*
 * Shows text-only advert cards with a title and a description. addData replaces the list and
 * refreshes. onBindViewHolder sizes each card's root from the screen width, fills the two texts
 * and tags the root with its position. onClick turns that tag back into the entry and passes its
 * type and param to AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

public class AdvertScrollTextItemGroupAdapter extends RecyclerView.Adapter<AdvertScrollTextItemGroupAdapter.groupHolder> implements View.OnClickListener {
    private List<AdvertListBean> mData = new ArrayList<>();
    private Context mContext;

    public AdvertScrollTextItemGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * A null list leaves the current entries in place. Otherwise the old entries are cleared
     * before the new ones are added.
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

        if (v.getTag() != null) {
            int i = (int) (v.getTag());
            AppconfigBase.AdvertgoChannel(mData.get(i).getType(), mData.get(i).getParam(), mContext);
        }
    }

    public static class groupHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView remark;
        private RelativeLayout root;

        public groupHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.advert_scrolltext_item_title_id);
            remark = (TextView) v.findViewById(R.id.advert_scrolltext_item_remark_id);

            root = (RelativeLayout) v.findViewById(R.id.advert_scrolltext_item_root_id);
        }

        static TextView getRemark(groupHolder holder) {
            return holder.remark;
        }

        static RelativeLayout getRoot(groupHolder holder) {
            return holder.root;
        }

        static TextView getTitle(groupHolder holder) {
            return holder.title;
        }
    }


    @Override
    public void onBindViewHolder(groupHolder holder, int position) {
        // The cast applies to the scaled width before the spacing is subtracted. On a 1080 px
        // screen, 1080 * 110 / 267.0 = 444.9, which becomes 444, minus twice the space_8 dimension
        // in pixels.
        int h = (int) ((AppConfig.getScreenWidth() * 110) / 267.0) - 2 * XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_8);


        // Depends only on the screen width, so every card gets the same value. It is recomputed on
        // each bind instead of being cached.
        AppConfig.setViewLayoutViewHeight(groupHolder.getRoot(holder), 136, 272, (int) (h));
        groupHolder.getTitle(holder).setText(mData.get(position).getTitle());
        // The entry's description is shown in the remark view under the title.
        groupHolder.getRemark(holder).setText(mData.get(position).getDescription());
        groupHolder.getRoot(holder).setTag(position);
        groupHolder.getRoot(holder).setOnClickListener(this);
    }

    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new groupHolder(LayoutInflater.from(mContext).inflate(R.layout.advert_list_scrolltext_item_layout, parent, false));
    }
}
