/*
 * Shows a news card whose body is a horizontal strip of related news items. The outer holder sets
 * up a nested RecyclerView once, with a horizontal LinearLayoutManager, a fixed right-hand gap and
 * an inner adapter. Each bindData call then hands the card bean's column_news_list to that
 * adapter. The inner adapter draws each item's first picture and a title capped by textLength. On
 * a click, it reports an analytics event whose tag combines the channel, the card position and the
 * item position. Click listeners reach the items only through setItemClickListener, which forwards
 * them to the inner adapter.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsHorizontalLayoutMoreItemViewHolder extends NewsNoPicViewHolder {
    /**
     * Title length limit read from an integer resource. The inner adapter compares each item title
     * against it to decide whether to pass the limit to setText.
     */
    int textLength;
    private NewsHorizontalLayoutAdapter adapter;

    NewsHorizontalLayoutMoreItemViewHolder(View view, int viewType) {
        super(view, viewType);
        textLength = view.getResources( ).getInteger(R.integer.NewsHorizontalViewPagerViewHolder_textLength);
        // Pixel gap between strip items, captured by the decoration below and applied as every
        // item's right offset.
        int picSpace = view.getContext( ).getResources( ).getDimensionPixelSize(R.dimen.news_item_Horizontal_pic_space);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.xrv_item_news);
        adapter = new NewsHorizontalLayoutAdapter(R.layout.news_layout_news_list_horizontal_img_text);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext( ), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = picSpace;
            }
        });
    }

    /**
     * Returns without loading when there is no image view. Otherwise it hands the URL to
     * GlideAppUtils, which may be null when an item has no pictures.
     */
    void loadImage(ViewGroup viewParent, ImageView viewImage, String url) {
        if (viewImage==null)return;
        GlideAppUtils.disPlay(viewImage.getContext( ), url, viewImage);
    }

    @Override public void bindData(int position,  NewsBean bean) {
        super.bindData(position, bean);
        LogUtils.logCallback("-------------NewsHorizontalLayoutMoreItemViewHolder----------->");
        // The inner adapter is created once in the constructor and reused, so rebinding a recycled
        // card only swaps the list it shows.
        adapter.setData(bean.column_news_list);
    }

    /**
     * Inner (non-static) class, so it reads the outer holder's textLength and calls its loadImage.
     */
    public class NewsHorizontalLayoutAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {

        NewsHorizontalLayoutAdapter( int itemLayoutId) {
            super(itemLayoutId);
        }

        /**
         * After the base click handling, it sends the recommend-click analytics for any tagged
         * item. The extra position-tag event is sent only when the owning list adapter is a
         * NewsBeanListAdapter and the tag holds a NewsBean.
         */
        @Override public void onItemClick( View view) {
            super.onItemClick(view);
            if (view != null) {
                Object item = view.getTag(R.id.xsb_view_tag_item);
                NewsBeanListAdapter.analyticsRecommendClick(item, view);

                if (newsBeanListAdapter instanceof NewsBeanListAdapter && item instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) item;
                    Object object = view.getTag(R.id.xsb_view_tag_item_position);
                    // The item position comes from a view tag. It becomes -1 when that tag is
                    // absent or not an Integer, so the analytics tag still forms.
                    int itemPosition = object instanceof Integer ? (int) object : -1;
                    NewsBeanListAdapter newsAdapter = (NewsBeanListAdapter) newsBeanListAdapter;
                    NewsTab newsTab = newsAdapter.getNewsTab( );
                    // Uses extraTag when it is non-empty, otherwise the news tab's name, and ""
                    // when there is no tab.
                    String tag = !TextUtils.isEmpty(newsAdapter.extraTag) ? newsAdapter.extraTag : (newsTab == null ? "" : newsTab.name);
                    // For example, tag "Home", card position 3 and item position 1 give
                    // "Home-3-1". A missing position tag gives "Home-3--1".
                    String positionTag = tag+"-"+getAdapterPosition()+"-"+itemPosition;//组合标签 【频道名称-卡片位置-内容位置】
                    NewsBeanListAdapter.floatViewClickAnalytics(view.getContext( ), "普通推荐位", positionTag, newsAdapter.extraText,newsBean, newsAdapter.getNewsTab( ));//埋点
                }
            }
        }

        @Override protected void setViewData(BaseRecycleViewHolder holder,  NewsBean bean, int position) {
            ImageView viewImage = (ImageView) holder.getView(R.id.civ_horizontal);
            String urlPic = null;
            // Only the first picture is used. The URL stays null for an empty list, and loadImage
            // passes that null on.
            if (!NewsCommonUtils.isListEmpty(bean.list_pics)) {
                urlPic = bean.list_pics.get(0);
            }
            loadImage(((ViewGroup) viewImage.getParent( )), viewImage, urlPic);
            RoundTextView titleView = (RoundTextView) holder.getView(R.id.tv_horizontalTitle);
            // Titles longer than textLength, as measured by stringLength, go through the
            // two-argument setText with the limit. Shorter titles are set as they are.
            if(stringLength(bean.list_title)>textLength) {
                titleView.setText(bean.list_title, textLength);
            }else{
                titleView.setText(bean.list_title);
            }
        }
    }

    /**
     * A null listener is ignored and leaves any earlier listener in place. It returns this so
     * calls can be chained after construction.
     */
    public NewsHorizontalLayoutMoreItemViewHolder setItemClickListener( OnItemClickListener<NewsBean> clickListener) {
        if (clickListener != null) {
            this.adapter.setOnItemClickListener(clickListener);
        }
        return this;
    }

    @Override
    public boolean isShowLl_zanGone( NewsBean  newsBean) {
        return false;
    }
}
