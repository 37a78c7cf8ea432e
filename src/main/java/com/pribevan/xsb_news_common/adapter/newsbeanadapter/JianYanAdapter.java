/*
 * Binds each WenJiTopListBean to a card showing the title, the trimmed content, the source title,
 * a hit count and a formatted add time. For reply type 1 the card also shows the reply author and
 * text. Tapping a card opens a survey page for the bean's id through JumpUtils.activityJump.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.bean.WenJiTopListBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * 问卷合辑--见言列表
 */
public class JianYanAdapter extends BaseRecyclerAdapter<WenJiTopListBean, BaseRecycleViewHolder> {


    public JianYanAdapter() {
        super(R.layout.news_item_wenji_jianyan);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, WenJiTopListBean bean, int position) {
        holder.setText(R.id.title, bean.getTitle());
        holder.setText(R.id.content, bean.getContent().trim());
        holder.setText(R.id.ptitle, "来自征集：" + bean.getPtitle());
        // The shown count is the bean's hits plus 450, so 30 hits display as 480.
        holder.setText(R.id.hits, "" + (bean.getHits() + 450));
        holder.setText(R.id.time, NewsCommonUtils.picDate(bean.getAddtime()));
        LinearLayout reply_layout = holder.getView(R.id.reply_layout);
        reply_layout.setVisibility(bean.getRtype() == 1 ? View.VISIBLE : View.GONE);
        // Reply content arrives as HTML and is reduced to plain text with Html.fromHtml.
        if (bean.getRtype() == 1) {
            holder.setText(R.id.replyname, bean.getReplyinfo().getReplyname());
            holder.setText(R.id.reply_content, Html.fromHtml(bean.getReplyinfo().getContent()).toString());
        }
        FrameLayout jianyan_layout = holder.getView(R.id.jianyan_layout);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) jianyan_layout.getLayoutParams();
        // The first card gets a 10dp top margin and later ones 20dp. Both cases are written on
        // each bind, so a recycled view never keeps the other margin.
        int top = position == 0 ? 10 : 20;
        marginLayoutParams.setMargins(0, DensityUtil.dip2px(jianyan_layout.getContext(),top), 0, 0);
        jianyan_layout.setLayoutParams(marginLayoutParams);


        // 见言新闻点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address carries the bean id plus fixed query flags for the in-app page.
                String Id = "https://survey.example/uniapp/app/index.html#/pages/jyxdInfo/jyxdInfo?id=" + bean.getId() + "&app=true&tag=1";
                JumpUtils.activityJump(holder.itemView.getContext(), Id);
            }
        });
    }
}
