/*
 * Shows WenJiTopListBean items in the news_item_zzzj row layout through the base adapter's
 * setViewData hook. Each row gets the title, a start-to-end date range and a picture loaded
 * through GlideAppUtils. The picture is sized to a third of the usable screen width, with a height
 * of 0.6 times that width. Tapping a row opens a web page through JumpUtils, with a query that
 * combines the WJHelper ids and the item's id.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvivan.base.utils.DateUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.bean.WenJiTopListBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.WJHelper;

public class ZzzjAdapter extends BaseRecyclerAdapter<WenJiTopListBean, BaseRecycleViewHolder> {
    /**
     * Subtracted from the available width before it is split into three picture slots; 0 here.
     */
    int extraMargin = 0;

    public ZzzjAdapter() {
        super(R.layout.news_item_zzzj);
    }

    @Override
    protected void setViewData(final BaseRecycleViewHolder holder, final WenJiTopListBean bean, int position) {
        ImageView picImageView = (ImageView) holder.getView(R.id.picsurl);
        holder.setText(R.id.title, bean.getTitle());
        holder.setText(R.id.stime, DateUtils.formatDate(bean.getStime()) + "-" + DateUtils.formatDate(bean.getOptime()));
        GlideAppUtils.displayImg((ImageView) holder.getView(R.id.picsurl), bean.getPicsurl());
        ViewGroup.LayoutParams params = picImageView.getLayoutParams();
        Context context = holder.itemView.getContext();
        // The usable width is the screen width minus the left and right item margins.
        float screenWidth = DensityUtil.getScreenWidth(context) - XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.new_news_itemView_MarginLeft_Right) * 2;
        float picMargin = holder.itemView.getResources().getDimension(R.dimen.news_item_pic_space);
        float imgSpace = holder.itemView.getResources().getDimension(R.dimen.new_news_img_item_space);
        // The cast happens before the division, so the third is an integer division. Example: a
        // 1080px screen, 30px margins, a 20px picMargin, a 10px imgSpace and an extraMargin of 0
        // give (1020-40-20)/3 = 320 wide and 192 tall.
        params.width = (int) (screenWidth - extraMargin - picMargin * 2 - imgSpace * 2) / 3;
        params.height = (int) (params.width * 0.6);
        picImageView.setLayoutParams(params);
        // A new listener is set on every bind, so the click uses this row's bean and not one left
        // from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query takes the cid and the aid from WJHelper at click time, plus this
                // bean's id.
                String url = "https://wjx.news.example/uniapp/wjjxrhb/index.html#/pages/jyzj/jyzj?cid=" + WJHelper.getInstance().getCid() + "&ald=" + WJHelper.getInstance().getAid() + "&id=" + bean.getId() + "&app=true";
                JumpUtils.activityJump(holder.itemView.getContext(), url);
            }
        });
    }
}
