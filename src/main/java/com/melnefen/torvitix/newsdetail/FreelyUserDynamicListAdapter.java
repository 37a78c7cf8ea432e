/*
 * Binds each FreelyDynamicListBean to a single row layout showing the source's image and title,
 * the entry's content line, and a footer with the formatted time followed by the activity label.
 * Every branch sets the visibility of the image and content views, and the title and footer text,
 * so a recycled holder does not keep those from a previous row.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.widget.ImageView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;

public class FreelyUserDynamicListAdapter extends SuperBaseAdapter<FreelyDynamicListBean> {
    public FreelyUserDynamicListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewLayoutId(int position, FreelyDynamicListBean bean) {
        return R.layout.freely_user_dynamic_item_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, FreelyDynamicListBean bean, int position) {
        // With no source, the image is hidden and the title cleared, so a recycled holder shows nothing from a previous entry.
        if (bean.getSource()!=null){
            // An empty or missing face hides the image instead of loading it.
            if (!StringUtil.isEmptyString(bean.getSource().getFace())){
                KtUtilsKt.display(((ImageView) holder.getView(R.id.netimg_night_img_id)), bean.getSource().getFace());
                holder.setVisible(R.id.netimg_night_img_id,true);
            }else {
                holder.setVisible(R.id.netimg_night_img_id,false);
            }
            holder.setText(R.id.title_id,bean.getSource().getTitle());
        }else {
            holder.setVisible(R.id.netimg_night_img_id,false);
            holder.setText(R.id.title_id,"");
        }
        if (!StringUtil.isEmptyString(bean.getContent())){
            holder.setVisible(R.id.comment_title_id,true);
            holder.setText(R.id.comment_title_id,bean.getContent());
        }else {
            holder.setVisible(R.id.comment_title_id,false);
        }

        // intime is scaled by 1000 before formatting, so for example 120 becomes 120000. The
        // formatted time and dynamic are then joined by two spaces.
        holder.setText(R.id.time_id, AppconfigBase.getLongTime(bean.getIntime() * 1000, "yyyy-MM-dd HH:mm")+"  "+bean.getDynamic());

    }
}
