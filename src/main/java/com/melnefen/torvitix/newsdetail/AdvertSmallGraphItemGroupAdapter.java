/*
 * Shows advert banners as image cells. addData replaces the list and refreshes. onBindViewHolder
 * reads width and height values with getUrlVaule from each banner string and gives them, together
 * with a screen-based size, to setViewLayoutViewHeight. It then loads the banner into the image
 * and tags the root with its position. onClick uses that tag to pass the entry's type and param to
 * AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.view.SkinImageView;

import java.util.ArrayList;
import java.util.List;

public class AdvertSmallGraphItemGroupAdapter extends RecyclerView.Adapter<AdvertSmallGraphItemGroupAdapter.groupHolder> implements View.OnClickListener {
    private List<AdvertListBean> mData = new ArrayList<>();
    private Context mContext;

    public AdvertSmallGraphItemGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * A null list is ignored and keeps the previous entries. An empty list clears them.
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

        private SkinImageView img;
        private LinearLayout root;

        public groupHolder(View v) {
            super(v);
            img = (SkinImageView) v.findViewById(R.id.advert_smallgraph_item_img_id);
            root = (LinearLayout) v.findViewById(R.id.advert_smallgraph_item_root_id);
        }

        static SkinImageView getImg(groupHolder holder) {
            return holder.img;
        }

        static LinearLayout getRoot(groupHolder holder) {
            return holder.root;
        }
    }


    @Override
    public void onBindViewHolder(groupHolder holder, int position) {
        String item = mData.get(position).getBanner();


        // Both values are read from the banner string on every bind, so each cell can be sized
        // separately.
        String w = AppconfigBase.getUrlVaule("w", item);
        String h = AppconfigBase.getUrlVaule("h", item);

        // size taken from the banner URL, with a default when it is missing
        int mW = 200, mH = 80;

        // Both w and h must be present and numeric; otherwise the default size is kept.
        if (!StringUtil.isEmptyString(w) && !StringUtil.isEmptyString(h)) {
            try {
                // Both values are parsed before either is assigned. If h is not numeric, w is not
                // left changed while h keeps its default. For example, w = "300" with h = "abc"
                // keeps 200 by 80.
                int parsedW = (int) Integer.valueOf(w);
                int parsedH = (int) Integer.valueOf(h);
                mW = parsedW;
                mH = parsedH;
            } catch (NumberFormatException e) {
                // keep the default size
            }

        }

        // The cell size is passed as mH, then mW, then the screen width divided by 3.9. On a 1080
        // px screen that last value is 276.
        AppConfig.setViewLayoutViewHeight(groupHolder.getRoot(holder), mH, mW, (int) (AppConfig.getScreenWidth() / 3.9));

        KtUtilsKt.display(groupHolder.getImg(holder), item);
        // The position tag is what onClick reads to find the entry.
        groupHolder.getRoot(holder).setTag(position);
        groupHolder.getRoot(holder).setOnClickListener(this);
    }


    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new groupHolder(LayoutInflater.from(mContext).inflate(R.layout.advert_list_smallgraph_item_layout, parent, false));
    }
}
