/*
 * Shows a recommendation card as a horizontal MarqueeRecyclerView of news items. Items can scroll
 * in an endless loop when the bean's cycle_carousel is set. The constructor computes a base item
 * width from the screen width and a column count of 5, and builds one RoundedCorners transform
 * that every item image reuses. bindData points the card's url at channel_url, sets the loop flag,
 * then gives the inner adapter the card bean and its item list, in that order. The adapter
 * inflates a virtual item count for looping and maps each virtual position back to a real item. It
 * stretches items so that up to five fill the same row width.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.MarqueeRecyclerView;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

import java.util.List;

public class NewsHorizontalLayoutRecommendViewHolder extends NewsNoPicViewHolder {
    int textLength;
    public MarqueeRecyclerView recyclerView;
    int columnCount = 5;//每行显示item数量
    int itemWidth;
    private NewsHorizontalLayoutAdapter adapter;
    /**
     * Built once in the constructor and shared by every item image, so rebinding does not create
     * new transforms.
     */
    RoundedCorners roundedCorners;

    NewsHorizontalLayoutRecommendViewHolder(View view, int viewType) {
        super(view, viewType);
        textLength = view.getResources( ).getInteger(R.integer.NewsHorizontalViewPagerViewHolder_textLength);
        // Assigns both the local and the public field, so the setup lines below and bindData use
        // the same view.
        MarqueeRecyclerView recyclerView = this.recyclerView = view.findViewById(R.id.marqueeRecyclerView_horizontal);
        adapter = new NewsHorizontalLayoutAdapter(R.layout.news_layout_news_list_horizontal_img_text);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext( ), LinearLayoutManager.HORIZONTAL, false));

        // Width of one of five columns after removing the side spacing twice. For example, a 1080
        // px screen with 40 px spacing gives (1080 - 80) / 5 = 200.
        itemWidth = (int) (screenWidth - view.getResources().getDimension(R.dimen.new_news_img_item_space) * 2)/columnCount;
        int corner = (int) view.getResources().getDimension(R.dimen.new_news_list_img_radios);
        // A corner dimension of 0 or less becomes 1, since Glide's RoundedCorners rejects a
        // non-positive radius.
        roundedCorners = new RoundedCorners(corner <= 0 ? 1 : corner);
    }

    public NewsHorizontalLayoutRecommendViewHolder setItemClickListener( OnItemClickListener<NewsBean> clickListener) {
        if (clickListener != null) {
            this.adapter.setOnItemClickListener(clickListener);
        }
        return this;
    }

    /**
     * The url and loop flag are set before super.bindData, so the inherited binding sees
     * channel_url as the card's click target. setBean must precede setData, because the adapter's
     * getItemCount reads the bean.
     */
    @Override public void bindData(int position,  NewsBean bean) {
        LogUtils.logCallback("-------------NewsHorizontalLayoutRecommendViewHolder----------->");
        bean.url = bean.channel_url;//此处作为Item点击使用
        this.recyclerView.setCanLoop(bean.cycle_carousel);
        super.bindData(position, bean);
        adapter.setBean(bean);
        adapter.setData(bean.column_news_list);
    }

    public class NewsHorizontalLayoutAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {
        NewsHorizontalLayoutAdapter( int itemLayoutId) {
            super(itemLayoutId);
        }

        NewsBean bean;
        /**
         * Holds the card bean, which getItemCount and onBindViewHolder read. It must be set before
         * the adapter is asked for its count.
         */
        public void setBean(NewsBean bean){this.bean=bean;}
        @Override public int getItemCount() {
            // With looping on, the real count is multiplied by 100000, so 4 items report 400000
            // positions and scrolling seems endless. Otherwise the real count is returned.
            return bean.cycle_carousel?super.getItemCount()*100000:super.getItemCount();
        }
        /**
         * Same analytics path as the other horizontal cards. The item position falls back to -1
         * without an Integer tag, and the tag is "channel-card position-item position".
         */
        @Override public void onItemClick( View view) {
            super.onItemClick(view);
            if (view != null) {
                Object item = view.getTag(R.id.xsb_view_tag_item);
                NewsBeanListAdapter.analyticsRecommendClick(item, view);

                if (newsBeanListAdapter instanceof NewsBeanListAdapter && item instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) item;
                    Object object = view.getTag(R.id.xsb_view_tag_item_position);
                    int itemPosition = object instanceof Integer ? (int) object : -1;
                    NewsBeanListAdapter newsAdapter = (NewsBeanListAdapter) newsBeanListAdapter;
                    NewsTab newsTab = newsAdapter.getNewsTab( );
                    String tag = !TextUtils.isEmpty(newsAdapter.extraTag) ? newsAdapter.extraTag : (newsTab == null ? "" : newsTab.name);
                    String positionTag = tag+"-"+getAdapterPosition()+"-"+itemPosition;//组合标签 【频道名称-卡片位置-内容位置】
                    NewsBeanListAdapter.floatViewClickAnalytics(view.getContext( ), "普通推荐位", positionTag, newsAdapter.extraText,newsBean, newsAdapter.getNewsTab( ));//埋点
                }
            }
        }

        @Override
        public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
            List<NewsBean> list = bean.column_news_list;
           int len = list==null?0:list.size();
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

            // Stretches items so that up to five fill the row width of five columns. For example,
            // with an itemWidth of 200 and 3 items, 200 * 5 / 3 = 333 each. With 5 or more items,
            // each stays 200.
            layoutParams.width = itemWidth*columnCount/Math.min(len,5);
            holder.itemView.setLayoutParams(layoutParams);
            // Maps a virtual looping position to a real index. For example, position 9 with 4 real
            // items binds item 1.
            super.onBindViewHolder(holder, position%super.getItemCount());
        }

        @Override protected void setViewData(BaseRecycleViewHolder holder,  NewsBean bean, int position) {
            // Marks each item bean to use its own channel id.
            bean.isUseSelfChannelId = true;
            ImageView viewImage = (ImageView) holder.getView(R.id.civ_horizontal);
            String urlPic = null;
            if (!NewsCommonUtils.isListEmpty(bean.list_pics)) {
                urlPic = bean.list_pics.get(0);
            }
            // The default topic picture shows while the image loads and when it fails, which
            // covers a null URL for an item with no pictures.
            GlideRequest<Drawable> requestBuilder = GlideApp.with(viewImage.getContext( ))
                    .load(urlPic).error(R.mipmap.topic_defalut_pic).placeholder(R.mipmap.topic_defalut_pic);
            requestBuilder
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(viewImage);
            RoundTextView titleView = (RoundTextView) holder.getView(R.id.tv_horizontalTitle);
            // The same title cap as the other horizontal cards: only titles longer than textLength
            // get the limit passed to setText.
            if(stringLength(bean.list_title)>textLength) {
                titleView.setText(bean.list_title,textLength);
            }else{
                titleView.setText(bean.list_title);
            }
        }
    }

    @Override
    public boolean isShowLl_zanGone( NewsBean  newsBean) {
        return false;
    }

    @Override
    public void setItemMargin(boolean isBackground) {
        super.setItemMargin(isBackground);
        itemWidth = (int)(screenWidth - this.itemView.getResources().getDimension(R.dimen.new_news_img_item_space) * 2)/columnCount;
        this.itemView.getResources().getDimension(R.dimen.new_news_list_img_radios);
    }
}
