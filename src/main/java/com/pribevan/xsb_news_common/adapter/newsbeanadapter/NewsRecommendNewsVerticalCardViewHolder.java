/*
 * Binds an aggregated recommendation bean as a card. The first entry of column_news_list fills a
 * full-width top image along with the title, like, time and channel text, and any further entries
 * go into a nested, non-scrolling list driven by a NewsBeanListAdapter subclass. The constructor
 * looks up the views once and builds the adapter and a corner transform that rounds only the top
 * corners. bindData then decides for each bean which entry goes on top and what the nested list
 * receives. setItemClickListener feeds both the top image and the nested rows, while
 * setAdapterClickListener only reaches the adapter, so callers attach both after construction.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

import transformations.CornerTransformation;

public class NewsRecommendNewsVerticalCardViewHolder extends NewsNoPicViewHolder {

    ImageView topImage;
    RoundTextView composeTag;
    View topLine;
    RecyclerView recommendRecycler;
    NewsBeanListAdapter adapter;
    CornerTransformation cornerTransform;
    int cornerRadius;
    /**
     * Twice the item spacing dimension, handed to every nested row as the left-plus-right space to
     * subtract when it sizes itself.
     */
    int horizontalSpace;
    /**
     * Kept here as well as in the adapter because the top image is not an adapter row and routes
     * its clicks through onTopImageClick.
     */
    OnItemClickListener itemClickListener;

    public TextView moreText;
    View spacerView;

    NewsRecommendNewsVerticalCardViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        horizontalSpace = itemView.getResources().getDimensionPixelOffset(R.dimen.new_news_img_item_space) * 2;
        cornerRadius = itemView.getResources().getDimensionPixelOffset(R.dimen.news_label_img_radius);
        cornerTransform = new CornerTransformation(itemView.getContext(), cornerRadius);
        // only the two top corners are rounded
        cornerTransform.setCorners(true, true, false, false);
        topImage = itemView.findViewById(R.id.imgTop);
        composeTag = itemView.findViewById(R.id.compose_tag_tv);
        composeTag.setRoundBg(AppBaseConfigUtils.getInstance().getAppThemeColor());
        topLine = itemView.findViewById(R.id.viewLineTop);
        recommendRecycler = itemView.findViewById(R.id.rcv_recommendCard);
        // Vertical scrolling is disabled so the nested list lays out all its rows and the outer
        // list does the scrolling.
        recommendRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new NewsBeanListAdapter(itemView.getContext()) {
            @Override
            public int resolveItemBackground(@Nullable NewsBean news, NewsBeanViewHolder viewHolder, int homeListStyle) {
                // Every nested row gets the same transparent bordered background, whatever the
                // news or list style.
                return R.drawable.bg_list_item_transparent_border;
            }

            @Override
            public void onBindViewHolder(NewsBeanViewHolder holder, int position) {
                // Set before super.onBindViewHolder so the spacing is already in place while the
                // row binds.
                holder.needSubtractionLeftAnRightSpace = horizontalSpace;
                super.onBindViewHolder(holder, position);
                // After binding, the bean tagged on the row is flagged to use its own channel id;
                // rows whose tag is not a NewsBean are left unchanged.
                Object tag = holder.itemView.getTag(R.id.xsb_view_tag_item);
                if (tag instanceof NewsBean) {
                    ((NewsBean) tag).isUseSelfChannelId = true;
                }
            }
        };
        recommendRecycler.setAdapter(adapter);
        moreText = itemView.findViewById(R.id.rtv_more);
    }


    @Override
    public void bindData(int position, NewsBean news) {
        // shuffle is called in place of super.bindData, so only what is set below is bound from
        // this bean.
        shuffle(news);
        itemView.setBackgroundResource(R.color.news_item_news_recommend_news_vertical_more);
        NewsCommonUtils.setVisibility(moreText, TextUtils.isEmpty(news.channel_url) ? View.GONE : View.VISIBLE);
        // The bean's url is overwritten with channel_url when one exists, and that is the address
        // onMoreClick later opens; with no channel_url the more link is hidden and url is kept.
        news.url = TextUtils.isEmpty(news.channel_url) ? news.url : news.channel_url;
        moreText.setOnClickListener(v -> onMoreClick(news, v));

        int size = news.column_news_list == null ? 0 : news.column_news_list.size();
        NewsBean topBean;
        // With zero or one child entries the nested list has nothing to show: with none the outer
        // bean itself goes on top, with one that entry does. Clearing the adapter keeps rows from
        // a previously bound bean from lingering.
        if (size <= 1) {
            NewsCommonUtils.setVisibility(topLine, View.GONE);
            NewsCommonUtils.setVisibility(recommendRecycler, View.GONE);

            adapter.setData(null);
            topBean = size == 0 ? news : news.column_news_list.get(0);
        } else {
            //有参数才去绑定recyclerView 并展示，那topBean就只显示通栏（第一条数据）
            topBean = news.column_news_list.get(0);
            NewsCommonUtils.setVisibility(topLine, View.VISIBLE);
            NewsCommonUtils.setVisibility(recommendRecycler, View.VISIBLE);

            // Example: five entries put entry 0 on top and entries 1 to 4, four rows, in the
            // nested list.
            adapter.setData(news.column_news_list.subList(1, size));
        }

        // The top bean travels on the view's tag so the click handler reads the bean bound last.
        topImage.setTag(topBean);
        topImage.setOnClickListener(v -> onTopImageClick(v));
        ViewGroup.LayoutParams topLp = topImage.getLayoutParams();
        topLp.width = getWidth(NewsBeanListAdapter.ITEM_WIDTH_TYPE);
        // An aspect of -1 (no top bean) or 1 falls back to the configured big-picture ratio.
        // Example: a width of 900 with a ratio of 0.5 gives a height of 450.
        float AD = topBean == null ? -1 : getAspect(topBean);
        if (AD == -1 || AD == 1) {
            AD = AppBaseConfigUtils.getInstance().getNewsListOneBigVideoPicRatio();
        }
        topLp.height = (int) (topLp.width * AD);
        topImage.setLayoutParams(topLp);

        // The label comes from the outer bean, not from the top entry.
        String labelTxt = news.list_tag;
        if (TextUtils.isEmpty(labelTxt)) {
            composeTag.setVisibility(View.GONE);
        } else {
            composeTag.setVisibility(View.VISIBLE);
            composeTag.setText(labelTxt);
        }

        GlideApp.with(topImage).load(topBean == null ? null : topBean.getImagePic())
                .error(R.mipmap.news_recommend_news_card_top_img_default)
                .apply(RequestOptions.bitmapTransform(cornerTransform))
                .into(topImage);

        tv_title.setText(topBean == null ? "" : topBean.list_title);
        //点赞
        setRtv_zanNum(topBean == null ? new NewsBean() : topBean);
        setTimeText(topBean == null ? new NewsBean() : topBean);
        //设置点赞布局显隐
        set_ll_zanShow(topBean == null ? new NewsBean() : topBean);
        if (rtv_channel != null) setChannelText(topBean == null ? new NewsBean() : topBean);
    }

    /**
     * Opens news.url, which bindData has already replaced with channel_url when that was set.
     */
    private static void onMoreClick(NewsBean news, View view) {
        JumpUtils.activityJump(view.getContext(), news.url);
    }

    /**
     * Returns this so the two setters can be chained.
     */
    public NewsRecommendNewsVerticalCardViewHolder setAdapterClickListener(OnItemClickListener clickListener) {
        adapter.setClickListener(clickListener);
        return this;
    }

    public NewsRecommendNewsVerticalCardViewHolder setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
        adapter.setOnItemClickListener(clickListener);
        return this;
    }

    private void onTopImageClick(View view) {
        OnItemClickListener listener = itemClickListener;
        NewsBean topBean = (NewsBean) view.getTag();
        if (listener != null) {
            // The top entry is reported at position 0 with the title view as the clicked view;
            // nothing happens until setItemClickListener has supplied a listener.
            listener.onItemClick(tv_title, topBean, 0);
        }
    }
}
