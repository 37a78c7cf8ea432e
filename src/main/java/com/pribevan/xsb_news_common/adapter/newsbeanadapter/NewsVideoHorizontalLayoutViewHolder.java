/*
 * Shows a news item whose body is a horizontal, scrolling row of video cells. The constructor sets
 * up the row, its spacing and a click handler, and bindData gives the inner adapter the current
 * bean and its video_news_list. A cell click writes the cell index into the bean and opens the
 * video preview screen, so the bean shared with the adapter carries the chosen position. getWidth
 * returns a cell width taken from the screen width.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * description:横版宫格
 */
public class NewsVideoHorizontalLayoutViewHolder extends NewsNoPicViewHolder {

    public RecyclerView recyclerView;
    private NewsHorizontalLayoutAdapter horizontalAdapter;
    private int itemWidth;

    NewsVideoHorizontalLayoutViewHolder(View itemView, int itemType) {
        super(itemView, itemType);
        final int picSpace = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.news_item_Horizontal_pic_space);
        recyclerView = itemView.findViewById(R.id.xrv_item_news);
        horizontalAdapter = new NewsHorizontalLayoutAdapter(R.layout.news_layout_news_video_list_horizontal_img);
        recyclerView.setAdapter(horizontalAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // Adds picSpace to the right of every cell, including the last one, so the cells are
        // spaced evenly.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = picSpace;
            }
        });
        horizontalAdapter.setOnItemClickListener(new OnItemClickListener<CommunityVideoBean>() {
            @Override
            public void onItemClick(View v, CommunityVideoBean data, int position) {
                // Uses the bean from the most recent bindData. video_pos records which cell was
                // tapped before the preview activity starts.
                NewsBean newsBean = horizontalAdapter.getNewsBean();
                newsBean.video_pos = position;
                NewsCommonUtils.toPreviewVideoActivity(v.getContext(),v.getResources().getString(R.string.CommunityVideoHorizontalListActivity),v,newsBean);
            }
        });
    }


    @Override
    public void bindData(int position, NewsBean newsBean) {
        super.bindData(position, newsBean);
        horizontalAdapter.setNewsBean(newsBean);
        // For example, a screenWidth of 1080, a spacing of 20 and an itemPadding of 60 give 1000 /
        // 1.41 = 709.2, which is cut to 709px. The width is set before the adapter receives its
        // list.
        itemWidth = (int) ((screenWidth - news_item_Horizontal_pic_space - itemPadding) / 1.41f);
        horizontalAdapter.setData(newsBean.video_news_list);
    }

    @Override
    protected int getWidth(int itemType) {
        // Returns the width from the last bindData. Before the first bind it is 0.
        return itemWidth;
    }

    @Override
    public boolean isShowLl_zanGone(NewsBean newsBean) {
        // Always false, so the zan area is never hidden by this check for this layout.
        return false;
    }

    /**
     * Binds each CommunityVideoBean to one cell. It keeps a reference to the parent's bean so the
     * outer displayImg can use it.
     */
    public class NewsHorizontalLayoutAdapter extends BaseRecyclerAdapter<CommunityVideoBean, BaseRecycleViewHolder> {
        NewsBean newsBean;

        NewsHorizontalLayoutAdapter(int layoutResId) {
            super(layoutResId);
        }

        public NewsBean getNewsBean() {
            return newsBean;
        }

        public void setNewsBean(NewsBean newsBean) {
            this.newsBean = newsBean;
        }


        @Override
        protected void setViewData(BaseRecycleViewHolder viewHolder, CommunityVideoBean bean, int position) {
            ImageView imageView = viewHolder.getView(R.id.civ_horizontal);
            // The image's parent is passed as the container, together with the image view and the
            // video cover URL.
            NewsVideoHorizontalLayoutViewHolder.this.displayImg(newsBean, (ViewGroup) imageView.getParent(), imageView, bean.cover);
            viewHolder.setText(R.id.tv_horizontalTitle, bean.thread_title);
        }

    }
}
