/*
 * Extends the column news adapter for a user's article list. It picks one of several row layouts
 * from which of the three face images an item has, shows the release time with view, comment and
 * like counts, and hides the topic header and footer blocks. setDrafts stores a draft mode and a
 * weak reference to the owning FreelyWtoutiaoListFragment; the mode decides whether a tap on the
 * remark goes to that fragment or to the base adapter.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.view.View;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

import java.lang.ref.WeakReference;

public class FreelyUserListAdapter extends MelneFenColumnAdapter {
    /**
     * Weak, so the adapter does not keep the fragment alive; it is set by setDrafts and cleared by
     * destory.
     */
    private WeakReference<FreelyWtoutiaoListFragment> freelyWtoutiaoListFragmentWeakReference ;

    /**
     * Draft mode from setDrafts, 0 until then. Modes 0 and 3 leave remark taps to the base
     * adapter, and mode 4 labels untitled rows.
     */
    private int mDrafts = 0;
    public FreelyUserListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getItemViewLayoutId(int position, ColunmNewsListBean bean) {
        // Checks run from most images to fewest, so all three faces win over video, and video wins
        // over the pictures extension. When the extend pictures list is null: faces 2 and 3 with
        // face 1 empty give the video layout, and face 2 alone gives the big image. Face 1 alone,
        // face 3 alone, faces 1 and 3 together, or no faces give the no-image layout.
        int layoutId = 0;
        if (!StringUtil.isEmptyString(bean.getFace_1()) && !StringUtil.isEmptyString(bean.getFace_2()) && !StringUtil.isEmptyString(bean.getFace_3())) {
            layoutId = R.layout.freely_user_melnefen_column_item_moreimg_layout;
        } else {
            if (!StringUtil.isEmptyString(bean.getFace_2()) && !StringUtil.isEmptyString(bean.getFace_3())) {
                //有视频
                layoutId = R.layout.freely_user_melnefen_column_item_video_layout;
            } else {
                if (bean.getExtend() != null && bean.getExtend().getPictures() != null) {
                    //多图文
                    layoutId = R.layout.freely_user_melnefen_column_item_multiple_img;
                } else if (!StringUtil.isEmptyString(bean.getFace_1()) && StringUtil.isEmptyString(bean.getFace_3())) {
                    layoutId = R.layout.freely_user_melnefen_column_item_noimg_layout;
                } else if (!StringUtil.isEmptyString(bean.getFace_3()) && StringUtil.isEmptyString(bean.getFace_1()) && StringUtil.isEmptyString(bean.getFace_2())) {
                    layoutId = R.layout.freely_user_melnefen_column_item_noimg_layout;
                } else if (StringUtil.isEmptyString(bean.getFace_1()) && !StringUtil.isEmptyString(bean.getFace_2()) && StringUtil.isEmptyString(bean.getFace_3())) {
                    layoutId = R.layout.freely_user_melnefen_column_item_big_img_layout;
                } else if (StringUtil.isEmptyString(bean.getFace_1()) && StringUtil.isEmptyString(bean.getFace_2()) && StringUtil.isEmptyString(bean.getFace_3())) {
                    //没图
                    layoutId = R.layout.freely_user_melnefen_column_item_noimg_layout;
                } else {
                    layoutId = R.layout.freely_user_melnefen_column_item_noimg_layout;
                }
            }
        }
        return layoutId;
    }

    public void destory() {
        if (freelyWtoutiaoListFragmentWeakReference!=null){
            freelyWtoutiaoListFragmentWeakReference.clear();
        }

    }

    @Override
    public void onClick(View view) {
        // Outside draft modes 0 and 3, a click on the remark opens the video detail through the fragment
        if (view.getId() == R.id.remark_id && mDrafts != 0 && mDrafts != 3) {
            // The tag is expected to hold the adapter position as an Integer.
            int position = (Integer) view.getTag();
            FreelyWtoutiaoListFragment fragment = freelyWtoutiaoListFragmentWeakReference.get();
            if (fragment != null) {
                fragment.goVideoDetail(getItem(position), position);
            }
            return;
        }
        super.onClick(view);
    }

    public void setDrafts(int mDrafts, FreelyWtoutiaoListFragment fragment) {
        this.mDrafts = mDrafts;
        freelyWtoutiaoListFragmentWeakReference = new WeakReference<>(fragment);
    }

    @Override
    public void convert(BaseViewHolder holder, ColunmNewsListBean bean, int position) {
        super.convert(holder, bean, position);
        if (holder.getView(R.id.manager_root_id) != null)
            holder.setOnItemChildClickListener(R.id.manager_root_id, new SuperBaseAdapter.OnItemChildClickListener());
        if (holder.getView(R.id.topic_top_root_id) != null) {
            holder.setVisible(R.id.topic_top_root_id, false);
        }
        if (holder.getView(R.id.topic_bottum_root_id) != null) {
            holder.setVisible(R.id.topic_bottum_root_id, false);
        }
        String timeText=AppconfigBase.getLongTime(bean.getReleaseTime() * 1000, "yyyy-MM-dd HH:mm");
        // Each count is appended only when above zero; for example, 12 views, 0 comments and 3
        // likes give the time followed by the view label with 12 and the like label with 3.
        if (bean.getView()>0){
            timeText = timeText+"  阅"+bean.getView();
        }
        if (bean.getCommentCount()>0){
            timeText = timeText+"  评"+bean.getCommentCount();
        }
        if (bean.getLikeCount()>0){
            timeText = timeText+"  赞"+bean.getLikeCount();
        }
        holder.setText(R.id.manage_time_id, timeText);
        // Only in draft mode 4 is an empty title replaced by a placeholder, which is made visible.
        if (mDrafts == 4 && StringUtil.isEmptyString(bean.getTitle())) {
            holder.setText(R.id.remark_id, "[无标题]");
            holder.setVisible(R.id.remark_id, true);
        }

    }

}
