/*
 * Shows video adverts as cards with a cover image, title, play count, like count and an optional
 * badge. addData replaces the list and refreshes. onBindViewHolder sizes each card from the screen
 * width, fills the texts and tags the root with its position. onClick reads the tag back. For the
 * two Selfie types it builds a parameter that covers the whole list; every other type passes the
 * entry's own param to AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 视频广告（大图文本)
 */
public class AdvertVideoItemGroupAdapter extends RecyclerView.Adapter<AdvertVideoItemGroupAdapter.groupHolder> implements View.OnClickListener {
    private Context mContext;
    private List<AdvertListBean> mData = new ArrayList<>();

    public AdvertVideoItemGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void addData(List<AdvertListBean> mData) {
        if (mData != null) {
            clearData();
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        // Clearing is skipped when the list is already empty, which leaves the same result as
        // clearing it.
        if (mData != null && mData.size() > 0) {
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
            String param = mData.get(i).getParam();
            // For the Selfie and SelfieNews types, param becomes every entry's param joined with
            // commas, followed by the clicked position. For example, params a, b and c with the
            // second card clicked give "a,b,c,1".
            if (mData.get(i).getType() == AppAdvertEnum.Selfie.getIndex() || mData.get(i).getType() == AppAdvertEnum.SelfieNews.getIndex()) {
                // all params joined by commas, followed by the clicked position
                StringBuffer id = new StringBuffer();
                for (int j = 0; j < mData.size(); j++) {
                    id.append(mData.get(j).getParam());
                    id.append(",");
                }

                // The position is appended after the trailing comma left by the loop, so it is
                // always the last comma-separated field.
                param = id.append(i).toString();
            }


            AppconfigBase.AdvertgoChannel(mData.get(i).getType(), param, mContext);
        }
    }

    public static class groupHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView play;
        private TextView num;
        private ImageView img;
        private CardView vroot;
        private LinearLayout root;
        private TextView yc;

        public groupHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.video_advert_bigpicture_item_title_id);
            play = (TextView) v.findViewById(R.id.play_num_id);
            //点赞数
            num = (TextView) v.findViewById(R.id.play_zan_id);
            img = (ImageView) v.findViewById(R.id.video_advert_bigpicture_item_img_id);
            root = (LinearLayout) v.findViewById(R.id.video_advert_bigpicture_item_root_id);
            vroot = (CardView) v.findViewById(R.id.video_img_root);
            yc = (TextView) v.findViewById(R.id.column_item_isyc_id);
        }

        static ImageView getImg(groupHolder holder) {
            return holder.img;
        }

        static TextView getNum(groupHolder holder) {
            return holder.num;
        }

        static TextView getPlay(groupHolder holder) {
            return holder.play;
        }

        static LinearLayout getRoot(groupHolder holder) {
            return holder.root;
        }

        static TextView getTitle(groupHolder holder) {
            return holder.title;
        }

        static CardView getVroot(groupHolder holder) {
            return holder.vroot;
        }

        static TextView getYc(groupHolder holder) {
            return holder.yc;
        }
    }


    @Override
    public void onBindViewHolder(groupHolder holder, int position) {
        String item = mData.get(position).getBanner();

        // On a 1080 px screen this gives 450. It is the value passed for the image card and also
        // the width of the whole cell.
        int h = (int) (AppConfig.getScreenWidth() / 2.4);

        // The arguments 4 and 3 are given together with h to size the image card. Only the root
        // width below is set directly in this file.
        AppConfig.setViewLayoutViewHeight(groupHolder.getVroot(holder), 4, 3, h);
        groupHolder.getRoot(holder).getLayoutParams().width = h;
        KtUtilsKt.display(groupHolder.getImg(holder), item);
        groupHolder.getTitle(holder).setText(mData.get(position).getTitle());
        groupHolder.getRoot(holder).setTag(position);
        groupHolder.getRoot(holder).setOnClickListener(this);
        // The counts are turned into strings with "" before formatNum. The play count is suffixed
        // with 播放 and the like count with 赞.
        groupHolder.getPlay(holder).setText(AppconfigBase.formatNum("" + mData.get(position).getView(), false, 1) + "播放");
        groupHolder.getNum(holder).setText(AppconfigBase.formatNum("" + mData.get(position).getLikeCount(), false, 1) + "赞");
        // Only an original value of 1 shows the badge. Every other value hides it with GONE, so a
        // recycled holder does not keep the badge from an earlier entry.
        if (mData.get(position).getOriginal() == 1) {
            groupHolder.getYc(holder).setVisibility(View.VISIBLE);
        } else {
            groupHolder.getYc(holder).setVisibility(View.GONE);
        }

    }

    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new groupHolder(LayoutInflater.from(mContext).inflate(R.layout.advert_list_video_item_layout, parent, false));
    }
}
