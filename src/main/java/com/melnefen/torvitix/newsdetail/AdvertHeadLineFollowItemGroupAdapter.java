/*
 * Turns advert entries into a row of cells, each a quarter of the screen wide, showing a logo and
 * a name. addData converts every AdvertListBean into a UserFollowListBean and replaces the whole
 * list. onBindViewHolder fills each cell and stores its adapter position as a tag on the root and
 * add views. The adapter itself is the click listener for both views. onClick reads the tag back
 * to look up the entry, so the list must match what was last bound.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 头条栏目跟随
 */

public class AdvertHeadLineFollowItemGroupAdapter extends RecyclerView.Adapter<AdvertHeadLineFollowItemGroupAdapter.groupHolder> implements View.OnClickListener {
    /**
     * Holds the converted entries: the banner is stored as the logo and the title as the name,
     * which is what onBindViewHolder reads.
     */
    private List<UserFollowListBean> mData = new ArrayList<>();
    private Context mContext;

    public AdvertHeadLineFollowItemGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Replaces rather than appends. A null list is ignored and keeps the current items, while an
     * empty list clears the adapter.
     */
    public void addData(List<AdvertListBean> mData) {
        if (mData != null) {
            clearData();
            for (AdvertListBean item : mData) {
                // Copies only id, banner, title, param and type. Any other AdvertListBean field is
                // not available to binding or clicks.
                UserFollowListBean data = new UserFollowListBean();
                data.setId(item.getId());
                data.setLogo(item.getBanner());
                data.setName(item.getTitle());
                data.setParam(item.getParam());
                data.setType(item.getType());
                this.mData.add(data);
            }
            // One full refresh after the loop, instead of one per item.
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

        // Both the root and the add view route their clicks here, so the view id decides which
        // branch runs.
        int _id = v.getId();
        if (_id == R.id.follow_item_add_id) {
            if (v.getTag() != null) {
                int i = (int) (v.getTag());
            }
        } else if (_id == R.id.list_scrollheadline_follow_root_id) {
            if (v.getTag() != null) {
                int i = (int) v.getTag();
                // The tag is the position set at bind time. For example, tapping the third cell
                // gives tag 2, and the type and param of mData.get(2) are passed to
                // AdvertgoChannel with the context.
                AppconfigBase.AdvertgoChannel(mData.get(i).getType(), mData.get(i).getParam(), mContext);
            }
        }
    }

    public static class groupHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView add;
        private RoundedImageView img;
        private RelativeLayout root;

        public groupHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.follow_item_title_id);
            add = (TextView) v.findViewById(R.id.follow_item_add_id);
            img = (RoundedImageView) v.findViewById(R.id.follow_item_face_id);
            root = (RelativeLayout) v.findViewById(R.id.list_scrollheadline_follow_root_id);
        }

        static TextView getAdd(groupHolder holder) {
            return holder.add;
        }

        static RoundedImageView getImg(groupHolder holder) {
            return holder.img;
        }

        static RelativeLayout getRoot(groupHolder holder) {
            return holder.root;
        }

        static TextView getTitle(groupHolder holder) {
            return holder.title;
        }
    }

    public void setTabSkin(SecLevelSkinBean tabSkin) {
        mTabSkin = tabSkin;
    }

    private SecLevelSkinBean mTabSkin;

    @Override
    public void onBindViewHolder(groupHolder holder, int position) {
        String item = mData.get(position).getLogo();
        // Integer division of the screen width. On a 1080 px screen each root is 270 px wide, so
        // four cells fill the row.
        final int w = AppconfigBase.getScreenWidthHeight()[0] / 4;
        groupHolder.getRoot(holder).getLayoutParams().width = w;
        KtUtilsKt.display(groupHolder.getImg(holder), item);

        groupHolder.getTitle(holder).setText(mData.get(position).getName());

        // Both clickable views carry the same position, so either one resolves to the same entry
        // in onClick.
        groupHolder.getRoot(holder).setTag(position);
        groupHolder.getAdd(holder).setTag(position);

        groupHolder.getRoot(holder).setOnClickListener(this);
        groupHolder.getAdd(holder).setOnClickListener(this);
    }

    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new groupHolder(LayoutInflater.from(mContext).inflate(R.layout.advert_list_scrollheadline_follow_item_layout, parent, false));
    }
}
