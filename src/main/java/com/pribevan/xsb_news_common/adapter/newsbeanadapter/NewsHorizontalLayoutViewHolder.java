/*
 * Shows a news card whose items appear either as a horizontal, optionally looping strip or as a
 * grid, chosen by the bean's is_line_feed flag. bindData swaps in the matching layout manager and
 * item decoration only when the kind needed differs from the current one. It then computes a
 * per-item width, itemWidth, from the screen width, spacing, padding and an optional indent. The
 * inner adapter is given the card bean before its item list, because its looping count and title
 * placement read that bean. getWidth returns itemWidth whatever argument it gets. The inner
 * adapter's calls to setWidth then size each image and its parent from the card bean.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.MarqueeRecyclerView;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

import java.util.List;

public class NewsHorizontalLayoutViewHolder extends NewsNoPicViewHolder {
    public MarqueeRecyclerView recyclerView;
    /**
     * Fraction of an extra item left visible when the items overflow the row. With 0.5, half of
     * the next item peeks in.
     */
    public float widthRatio=0.5f;
    public TextView moreView;
    /**
     * Created when the field is initialised, so it exists before the constructor attaches it to
     * the RecyclerView.
     */
    private NewsHorizontalLayoutAdapter adapter = new NewsHorizontalLayoutAdapter(R.layout.news_layout_news_list_horizontal_img);
    private int itemWidth;
    private NewsHeadView headView;
    /**
     * Keeps the current decoration so that switching between grid and strip removes the old
     * offsets instead of stacking them.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    NewsHorizontalLayoutViewHolder(View view, int viewType) {
        super(view, viewType);
        recyclerView = view.findViewById(R.id.xrv_item_news);
        recyclerView.setAdapter(adapter);
        headView =view.findViewById(R.id.head_view);
        moreView = view.findViewById(R.id.rtv_more);
    }

    public NewsHorizontalLayoutViewHolder setItemClickListener(OnItemClickListener<NewsBean> clickListener) {
        if (clickListener != null) {
            this.adapter.setOnItemClickListener(clickListener);
        }
        return this;
    }
    @Override
    public void bindData(int position, NewsBean bean) {
            // A grid with custom_show_num columns. An existing grid is kept, and only its span
            // count changes when it differs.
            if (bean.is_line_feed == 1){
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
                    GridLayoutManager manager = ((GridLayoutManager)recyclerView.getLayoutManager());
                    if (manager.getSpanCount()!= bean.custom_show_num)
                         manager.setSpanCount(bean.custom_show_num);
                }else {
                    GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),bean.custom_show_num);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.invalidateItemDecorations();
                    int dividePadding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.news_item_vertical_pic_space);
                    if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration);
                    // Every item past the first row gets a top gap. For example, with 3 columns,
                    // positions 3 and above are offset down.
                    recyclerView.addItemDecoration(itemDecoration = new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            if (parent.getChildAdapterPosition(view)>=((GridLayoutManager)parent.getLayoutManager()).getSpanCount()){
                                outRect.top = dividePadding;
                            }
                        }
                    });
                }
            }else {
                // GridLayoutManager extends LinearLayoutManager, so a grid installed earlier
                // is checked for separately and replaced.
                if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || recyclerView.getLayoutManager() instanceof GridLayoutManager){
                    // A horizontal strip with a right-hand gap after each item. Because of the
                    // check above, repeated binds that stay in strip mode keep the existing
                    // manager and decoration.
                    LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.invalidateItemDecorations();
                    int dividePadding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.news_item_Horizontal_pic_space);
                    if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration);
                    recyclerView.addItemDecoration(itemDecoration = new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.right = dividePadding;
                        }
                    });
                }
            }

        bean.url = bean.channel_url;//此处作为Item点击使用
        this.recyclerView.setCanLoop(bean.cycle_carousel);
        // The "more" view is shown only when there is a channel_url to open.
        NewsCommonUtils.setVisibility(moreView, TextUtils.isEmpty(bean.channel_url)?View.GONE:View.VISIBLE);
        super.bindData(position, bean);
        // With list indent mode 1, the head view's bottom margin is set to 0.
        if (AppBaseConfigUtils.getInstance().getListIdent()==1) {
            ((LinearLayout.LayoutParams)headView.getLayoutParams()).bottomMargin = 0;
        }
        headView.setData(bean,viewHolderViewType);

        int length = bean.column_news_list==null?0:bean.column_news_list.size();
        if(AppBaseConfigUtils.getInstance().getListIdent()!=0) {
            // When every item fits (fewer than 2 items, no more than custom_show_num, or grid
            // mode), the width is shared evenly. In grid mode the gaps are custom_show_num-1 and
            // the divisor is custom_show_num; otherwise they are length-1 and length. This branch
            // also subtracts the left/right indent twice. Zero items give a width of 0.
            if (length < 2 || length <= bean.custom_show_num || this.recyclerView.getLayoutManager() instanceof GridLayoutManager)
                this.itemWidth = length == 0 ? 0 : (int)(screenWidth - news_item_Horizontal_pic_space * (this.recyclerView.getLayoutManager() instanceof GridLayoutManager?bean.custom_show_num-1:length - 1) - itemPadding*2-XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.xsb_news_list_ident_left_right)*2) / (this.recyclerView.getLayoutManager() instanceof GridLayoutManager?bean.custom_show_num:length);
            else{
                // With more items than fit, the width lets custom_show_num + widthRatio items
                // show. This subtracts one gap per shown item, a single itemPadding and the indent
                // twice.
                this.itemWidth = bean.custom_show_num == 0 ? 0 : (int)((screenWidth - news_item_Horizontal_pic_space * bean.custom_show_num - itemPadding-XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.xsb_news_list_ident_left_right) *2) / (bean.custom_show_num + widthRatio));
            }
        }else {
            // Same even split as the indent branch, without the indent. For example, screen 1080,
            // gap 20, itemPadding 30 and 3 items in a strip give (1080 - 40 - 60) / 3 = 326.
            if (length < 2 || length <= bean.custom_show_num || this.recyclerView.getLayoutManager() instanceof GridLayoutManager)
                this.itemWidth = length == 0 ? 0 : (int)(screenWidth - news_item_Horizontal_pic_space * (this.recyclerView.getLayoutManager() instanceof GridLayoutManager?bean.custom_show_num-1:length - 1) - itemPadding*2) / (this.recyclerView.getLayoutManager() instanceof GridLayoutManager?bean.custom_show_num:length);
            else{
                // For example, screen 1080, gap 20, itemPadding 30 and custom_show_num 3 give
                // (1080 - 60 - 30) / 3.5 = 282, so half of a fourth item shows.
                this.itemWidth = bean.custom_show_num == 0 ? 0 : (int)((screenWidth - news_item_Horizontal_pic_space * bean.custom_show_num - itemPadding) / (bean.custom_show_num + widthRatio));
            }
        }
        // setBean must come before setData, because getItemCount reads bean.cycle_carousel.
        this.adapter.setBean(bean);
        this.adapter.setData(bean.column_news_list);

        // Hides the like layout when this card's view includes one.
        if(itemView.findViewById(R.id.ninlhl_zan_layout)!=null){
            itemView.findViewById(R.id.ninlhl_zan_layout).setVisibility(View.GONE);
        }
    }


    public class NewsHorizontalLayoutAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {
        NewsHorizontalLayoutAdapter(int itemLayoutId) {
            super(itemLayoutId);
        }

        NewsBean bean;

        public void setBean(NewsBean bean) {
            this.bean = bean;
        }

        /**
         * Shows the title in both views when it is non-empty, and hides both otherwise.
         * setViewData later overrides the visibility according to custom_title_position.
         */
        public void setTitle(TextView viewTitle,TextView viewTitleBottom, NewsBean bean){
            if (TextUtils.isEmpty(bean.list_title)) {
                NewsCommonUtils.setVisibility(viewTitle,View.GONE);
                NewsCommonUtils.setVisibility(viewTitleBottom,View.GONE);
            } else {
                NewsCommonUtils.setVisibility(viewTitle,View.VISIBLE).setText(bean.list_title);
                NewsCommonUtils.setVisibility(viewTitleBottom,View.VISIBLE).setText(bean.list_title);
            }
        }
        @Override
        public int getItemCount() {
            // With looping on, the real count is multiplied by 100000. For example, 4 items report
            // 400000 positions.
            return bean.cycle_carousel?super.getItemCount()*100000:super.getItemCount();
        }

        @Override
        public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
            // Folds the virtual position back onto a real item. For example, position 10 with 4
            // items binds item 2.
            super.onBindViewHolder(holder, position%super.getItemCount());
        }

        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NewsBean bean, int position) {
            bean.isUseSelfChannelId = true;
            ImageView viewImage = (ImageView) holder.getView(R.id.civ_horizontal);
            String urlPic = null;
            if (!NewsCommonUtils.isListEmpty(bean.list_pics)) {
                urlPic = bean.list_pics.get(0);
            }
            // For custom content types, a non-empty vertical_view replaces the first picture as
            // the image.
            if (bean.custom_content_type > 0 && !TextUtils.isEmpty(bean.vertical_view)) {
                urlPic = bean.vertical_view;
            }
            View videoTag = holder.getView(R.id.civ_video_tag);
            String video_url = bean.video_url;
            //视频链接为空或视频大小为0时不显示视频标识
            videoTag.setVisibility(video_url == null || video_url.isEmpty() || bean.video_size <= 0?View.GONE: View.VISIBLE);
            // Sizes the image and its parent from the card-level bean (this.bean), not from the
            // item bean parameter, which shadows that field.
            setWidth(viewImage, this.bean);
            setWidth(((View) viewImage.getParent()), this.bean);
            GlideAppUtils.disPlay(viewImage.getContext(), urlPic, viewImage, R.mipmap.topic_defalut_pic);
            TextView viewTitle = (TextView) holder.getView(R.id.tv_horizontalTitle);
            TextView viewTitleBottom = (TextView) holder.getView(R.id.tv_horizontalTitle_bottom);
            setTitle(viewTitle, viewTitleBottom, bean);
            // Position 0 shows the title overlay container. Position 1 hides it and shows the
            // bottom title, but only when the item has a title.
            NewsCommonUtils.setVisibility(holder.getView(R.id.fl_title),this.bean.custom_title_position==0?View.VISIBLE:View.GONE);
            NewsCommonUtils.setVisibility(viewTitleBottom,this.bean.custom_title_position==1&&!TextUtils.isEmpty(bean.list_title)?View.VISIBLE:View.GONE);
            // Only when the card has no video links or URL. The check is posted so that it runs
            // after layout, when the container has real sizes. A container taller than it is wide
            // gets a black card background; otherwise the background is transparent.
            if(TextUtils.isEmpty(this.bean.video_links)&&TextUtils.isEmpty(this.bean.video_url)) {
                View container = holder.getView(R.id.nlnlhi_container_cv);
                if (container != null) container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (container.getHeight()>container.getWidth()){
                            ((CardView) holder.getView(R.id.nlnlhi_container_cv)).setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_000000));
                        }else{
                            ((CardView) holder.getView(R.id.nlnlhi_container_cv)).setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.transparent));
                        }
                    }
                });
                // With the bottom title position, the overlay title text is centred.
                if(viewTitleBottom!=null && this.bean.custom_title_position == 1){
                    viewTitle.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    @Override
    public boolean isShowLl_zanGone( NewsBean  newsBean) {
        return false;
    }

    @Override
    protected int getWidth(int width) {
        return this.itemWidth;
    }
}
