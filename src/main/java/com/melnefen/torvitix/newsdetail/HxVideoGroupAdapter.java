/*
 * Shows AdvertListBean items as cards 60% of the screen wide, each with a banner image, title,
 * read count, an original-content label and a type tag chosen from the item's type code. addData
 * replaces the list. onBindViewHolder stores each position as the card's tag, and the shared
 * onClick reads it back to pass the item's type and a param string to
 * AppconfigBase.AdvertgoChannel.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.view.SkinImageView;

import java.util.ArrayList;
import java.util.List;

public class HxVideoGroupAdapter extends RecyclerView.Adapter<HxVideoGroupAdapter.groupHolder> implements View.OnClickListener {
    private List<AdvertListBean> mData = new ArrayList<>();
    private Context mContext;

    public HxVideoGroupAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list with the given data and redraws it; null is ignored, and an empty list
     * clears the cards.
     */
    public void addData(List<AdvertListBean> data) {
        if (data != null) {
            clearData();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Leaves the view unrefreshed; addData notifies afterwards.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
        }

    }
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored, so only cards bound by onBindViewHolder react to
        // clicks.
        if (v.getTag() != null) {
            int postion = (int) v.getTag();
            String param = mData.get(postion).getParam();
            //自拍
            if (mData.get(postion).getType() == AppAdvertEnum.Selfie.getIndex() || mData.get(postion).getType() == AppAdvertEnum.SelfieNews.getIndex()) {
                StringBuffer sb = new StringBuffer();
                for (int m = 0; m < mData.size(); m++) {
                    sb.append(mData.get(m).getParam()).append(",");
                }
                param = sb.append(postion).toString();
            }
            AppconfigBase.AdvertgoChannel(mData.get(postion).getType(), param, mContext);
        }
    }

    @Override
    public void onBindViewHolder(groupHolder holder, int position) {

        String imgurl = mData.get(position).getBanner();
        // Card width is 60% of the screen width, truncated; e.g. 1080 gives 648, which is passed
        // with 240 and 450 to size the image container.
        int itemwidth = (int) (AppConfig.getScreenWidth() * 0.6);
        AppConfig.setViewLayoutViewHeight(groupHolder.getVroot(holder),240,450,itemwidth);
        KtUtilsKt.display(groupHolder.getImg(holder), imgurl);

        groupHolder.getTitle7(holder).setText(mData.get(position).getTitle());
        groupHolder.getRoot(holder).setTag(position);
        groupHolder.getRoot(holder).setOnClickListener(this);
        groupHolder.getRead(holder).setText("阅 " + AppconfigBase.numFormatView(mData.get(position).getView()));

        //原创标签
        if (mData.get(position).getOriginal() == 1) {
            groupHolder.getYc(holder).setVisibility(View.VISIBLE);
        } else {
            groupHolder.getYc(holder).setVisibility(View.GONE);
        }
        //类型
        int typeI = mData.get(position).getType();
        // Every label gets this same background drawable.
        int BGdrawable = R.drawable.news_list_item_type_zt_bg;
        String type = "";
        if (typeI == 61) {
            type = "直播";
        } else if (typeI == 24||typeI == 64||typeI==73) {
            type = "视频";
        }else if (typeI == 7||typeI == 70||typeI == 71||typeI == 72) {
            type = "大江号";
        } else if (typeI == 4) {
            type = "论坛";
        } else if (typeI == 5) {
            type = "问政";
        } else if (typeI == 25) {
            type = "专题";
        } else if (typeI == 32) {
            type = "活动";
        } else if (typeI == 3) {
            type = "招募";
        } else if (typeI == 62) {
            type = "视觉";
        } else if (typeI == 34) {
            type = "话题";
        } else if (typeI == 120) {
            type = "百科";
        }
        // An empty label hides the tag view, so a recycled row never shows the tag of an earlier
        // item.
        if (!StringUtil.isEmptyString(type)) {
            groupHolder.getType3(holder).setVisibility(View.VISIBLE);
            groupHolder.getType3(holder).setBackgroundResource(BGdrawable);
            groupHolder.getType3(holder).setText(type);
        } else {
            groupHolder.getType3(holder).setVisibility(View.GONE);
        }
    }

    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the view itself.
        View localView = LayoutInflater.from(mContext).inflate(R.layout.advert_list_video_news_item_layout, parent, false);
        groupHolder m = new groupHolder(localView);
        return m;
    }

    /**
     * Caches the child views once per row; the static getters let the adapter reach these private
     * fields.
     */
    public static class groupHolder extends RecyclerView.ViewHolder {
        private SkinImageView img;
        private TextView title;
        private TextView time;
        private TextView read;
        private TextView yc;
        private TextView type;
        private ConstraintLayout root;
        private RelativeLayout vroot;

        public groupHolder(View itemView) {
            super(itemView);
            title = ((TextView) itemView.findViewById(R.id.video_advert_bigpicture_item_title_id));
            img = (SkinImageView) itemView.findViewById(R.id.video_advert_bigpicture_item_img_id);
            root = (ConstraintLayout) itemView.findViewById(R.id.video_advert_bigpicture_item_root_id);
            vroot = (RelativeLayout) itemView.findViewById(R.id.video_img_root);
            yc = (TextView) itemView.findViewById(R.id.column_item_isyc_id);
            time = (TextView) itemView.findViewById(R.id.column_item_noimg_time_id);
            read = (TextView) itemView.findViewById(R.id.column_item_noimg_read_id);
            type = (TextView) itemView.findViewById(R.id.column_item_noimg_type2_id);
            // The comment view and the time view are hidden when the row is created and never
            // shown by this adapter, so the time field is never filled in.
            View lpl = (View) itemView.findViewById(R.id.column_item_noimg_pl_id);
            lpl.setVisibility(View.GONE);
            View ltime = (View) itemView.findViewById(R.id.column_item_noimg_time_id);
            ltime.setVisibility(View.GONE);
        }

        static RelativeLayout getVroot(groupHolder holder) {
            return holder.vroot;
        }

        static ConstraintLayout getRoot(groupHolder holder) {
            return holder.root;
        }

        static TextView getTitle7(groupHolder holder) {
            return holder.title;
        }

        static TextView getRead(groupHolder holder) {
            return holder.read;
        }
        static SkinImageView getImg(groupHolder holder) {
            return holder.img;
        }
        static TextView getYc(groupHolder holder) {
            return holder.yc;
        }

        static TextView getType3(groupHolder holder) {
            return holder.type;
        }

    }
}
