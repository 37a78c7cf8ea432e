/*
 * Shows a list of advert banners in a RecyclerView. Each card is 44% of the screen width wide and
 * is laid out using the banner's w and h URL values. addData replaces the list and refreshes the
 * view. onBindViewHolder stores each card's position as its tag and makes the adapter the click
 * listener, so onClick can look the item up. Clicks go to AppconfigBase.AdvertgoChannel;
 * Selfie-type items are first rewritten to carry all Selfie params and the clicked item's index.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.AdvertListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AdvertBigPictureItemGroupAdapter extends RecyclerView.Adapter<AdvertBigPictureItemGroupAdapter.groupHolder> implements View.OnClickListener {
    private Context mContext;

    /**
     * addData copies items into this list, so later changes to a caller's list have no effect
     * here.
     */
    private List<AdvertListBean> mData = new ArrayList<>();

    public AdvertBigPictureItemGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the old items stay; otherwise the items are replaced, not
     * appended.
     */
    public void addData(List<AdvertListBean> list) {
        if (list != null) {
            clearData();
            mData.addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Calls no notify method, so callers other than addData must refresh the view themselves.
     */
    public void clearData() {
        if (mData != null)
            mData.clear();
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
        if (v.getTag() != null) {
            // The tag is the adapter position stored in onBindViewHolder; views without a tag are
            // ignored.
            int pos = (int) v.getTag();
            String param=mData.get(pos).getParam();
            if (mData.get(pos).getType() == AppAdvertEnum.Selfie.getIndex()
                    || mData.get(pos).getType() == AppAdvertEnum.SelfieNews.getIndex()) {
                // For Selfie or SelfieNews items, the param becomes every such item's param, each
                // followed by a comma, then the clicked item's index among them. Example: with
                // items Selfie a, other x, SelfieNews b, clicking b gives a,b,1. If params repeat,
                // the last match sets the index.
                StringBuffer selfieId = new StringBuffer();

                int selfieStartIndex=0;
                int indesx=0;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getType() == AppAdvertEnum.Selfie.getIndex()
                            || mData.get(i).getType() == AppAdvertEnum.SelfieNews.getIndex()) {
                        selfieId.append(mData.get(i).getParam()).append(",");
                        if(param.equals(mData.get(i).getParam())){
                            selfieStartIndex=indesx;
                        }
                        indesx++;
                    }

                }
                param = selfieId.append(selfieStartIndex).toString();
            }
            AppconfigBase.AdvertgoChannel(mData.get(pos).getType(),
                    param, mContext);
        }
    }

    @Override
    public void onBindViewHolder(groupHolder holder, int position) {
        String img1=mData.get(position).getBanner();
        // Size is read from the banner URL's "w" and "h" values; the fallback is used unless both
        // are present.
        String width_str = AppconfigBase.getUrlVaule("w", img1);
        String weight_str = AppconfigBase.getUrlVaule("h", img1);
        int width;
        int weight;
        // A non-numeric w or h makes Integer.valueOf throw NumberFormatException.
        if (!StringUtil.isEmptyString(width_str) && !StringUtil.isEmptyString(weight_str)) {

            width = Integer.valueOf(width_str);
            weight = Integer.valueOf(weight_str);

        } else {

            width = 350;
            weight =  180;

        }
        // Card width is 44% of the screen width, truncated: a 1080 px screen gives 475.
        int       w= (int) (AppConfig.getScreenWidth()*0.44);
        AppConfig.setViewLayoutViewHeight(groupHolder.getRoot(holder),
                weight,width, w);
        // The root's width is set to w after the helper call, so w is the final card width.
        ViewGroup.LayoutParams l = groupHolder.getRoot(holder).getLayoutParams();
        l.width=w;

        KtUtilsKt.display(groupHolder.getImg(holder), img1);
        String title=mData.get(position).getTitle();

        // An empty title hides both the title and the yy image; the text is still set either way.
        if (StringUtil.isEmptyString(title)) {

            groupHolder.getTitle(holder).setVisibility(View.GONE);
            groupHolder.getYy(holder).setVisibility(View.GONE);


        } else {
            groupHolder.getTitle(holder).setVisibility(View.VISIBLE);
            groupHolder.getYy(holder).setVisibility(View.VISIBLE);
        }
        groupHolder.getTitle(holder).setText(title);

        // Rebinding updates the tag, so a recycled view reports its current position on click.
        groupHolder.getRoot(holder).setTag(position);

        groupHolder.getRoot(holder).setOnClickListener(this);
    }

    @Override
    public groupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new groupHolder(LayoutInflater.from(mContext).inflate(R.layout.advert_list_bigpicture_item_layout, parent, false));
    }

    /**
     * Holds the four views found once per inflated item; the static getters give the adapter
     * access to them.
     */
    public static class groupHolder extends RecyclerView.ViewHolder {
        private RoundedImageView img;
        private TextView title;
        private ImageView yy;
        private RelativeLayout root;

        public groupHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.advert_bigpicture_item_title_id);
            img = (RoundedImageView) itemView.findViewById(R.id.advert_bigpicture_item_img_id);
            yy = (ImageView) itemView.findViewById(R.id.yy_id);
            root = (RelativeLayout) itemView.findViewById(R.id.advert_bigpicture_item_root_id);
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

        static ImageView getYy(groupHolder holder) {
            return holder.yy;
        }
    }
}
