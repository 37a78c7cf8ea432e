/*
 * Shows advert entries as cells with an image and a caption. Every cell gets the same width,
 * chosen from how many entries addData receives. addData computes that width into mW, copies the
 * list and refreshes. onBindViewHolder applies mW, loads the banner through AppImageUrl and tags
 * the root with its position. onClick uses that tag to pass the entry's type and param to
 * AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;

import java.util.ArrayList;
import java.util.List;

// 图文混合
public class AdvertImgTextAdapter extends RecyclerView.Adapter<AdvertImgTextAdapter.groupHolder> implements View.OnClickListener {
    private List<AdvertListBean> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Cell width in pixels, shared by every cell and recomputed only in addData. It stays 0 until
     * addData has received a non-null list.
     */
    private int mW = 0;

    public AdvertImgTextAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void addData(List<AdvertListBean> mData) {
        if (mData != null) {
            clearData();
            int size = mData.size();
            // Worked widths on a 1080 px screen: 5 entries give 216, 1 to 4 entries (or an empty
            // list) give 270, and 6 or more give 1080 / 4.5 = 240. With more than five entries,
            // four and a half cells span the screen.
            if (size <= 5) {
                int w = AppconfigBase.getScreenWidthHeight()[0];
                if (size == 5) {
                    mW = w / 5;

                } else {
                    mW = w / 4;

                }
            } else {

                double w = AppconfigBase.getScreenWidthHeight()[0] / 4.5;
                mW = (int) w;
            }

            // Stores the caller's entries after the width is set, so the refresh below binds with
            // the new width.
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

        // Views with no tag are ignored. Otherwise the tag is the position stored at bind time.
        if (v.getTag() != null) {
            int i = (int) (v.getTag());
            AppconfigBase.AdvertgoChannel(mData.get(i).getType(), mData.get(i).getParam(), mContext);
        }
    }

    public static class groupHolder extends RecyclerView.ViewHolder {

        private TextView txt;
        private ImageView img;
        private View root;

        public groupHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.edu_header_sort_item_img_id);
            txt = (TextView) v.findViewById(R.id.edu_header_sort_item_txt_id);
            root = (View) v.findViewById(R.id.edu_sort_item_root_id);
        }

        static ImageView getImg(groupHolder holder) {
            return holder.img;
        }

        static View getRoot(groupHolder holder) {
            return holder.root;
        }

        static TextView getTxt(groupHolder holder) {
            return holder.txt;
        }
    }


    @Override
    public void onBindViewHolder(groupHolder holder, int position) {
        int w = mW;
        groupHolder.getRoot(holder).getLayoutParams().width = w;
        groupHolder.getTxt(holder).setText(mData.get(position).getTitle());
        // The banner goes through AppImageUrl before display, unlike the other adapters here,
        // which pass the banner string directly.
        KtUtilsKt.display(groupHolder.getImg(holder), AppconfigBase.AppImageUrl(mData.get(position).getBanner()));
        groupHolder.getRoot(holder).setTag(position);
        groupHolder.getRoot(holder).setOnClickListener(this);
    }

    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new groupHolder(LayoutInflater.from(mContext).inflate(R.layout.melnefen_edu_header_top_item_layout, parent, false));
    }
}
