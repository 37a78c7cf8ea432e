/*
 * Shows a row of news items as swipeable pages, each page a grid. bindData cuts the bean's
 * column_news_list into pages of itemSize entries with Guava's Lists.partition and hands them to
 * ViewPagerAdapter. It then builds one RadioButton point per page in pointGroup. A page-change
 * callback checks the point that matches the new page. Each page's GridLayoutAdapter loads the
 * images and titles and sizes each image from the column count it is given. It sends item clicks
 * to the listener given through setItemClickListener, then records them with trackRecommendClick.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.news_title.MainTabBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

public class NewsHorizontalViewPager2ViewHolder extends NewsNoPicViewHolder {
    private RadioGroup pointGroup;
    private ViewPager2 viewPager;
    private OnItemClickListener itemClickListener;
    /**
     * Wraps the pager and its points; updateItemLayout changes its margins, padding and background
     * on every bind.
     */
    private final View parentLayout;
    /**
     * Read from a resource: zero picks the no-radius line point layout, and any other value picks
     * the point-line layout.
     */
    private int pointStyle;
    /**
     * Number of items per page, used both to partition the list and as the grid span count;
     * Lists.partition rejects a value below 1.
     */
    public int itemSize;
    RoundedCorners roundedCorners;
    ViewPagerAdapter adapter;

    NewsHorizontalViewPager2ViewHolder(View view, int tag) {
        super(view, tag);
        viewPager = view.findViewById(R.id.mvp_horizontal);
        pointGroup = view.findViewById(R.id.ll_point);
        parentLayout = view.findViewById(R.id.ll_parent);
        pointStyle = resources.getInteger(R.integer.news_NewsHorizontalViewPager2ViewHolder_point_style);
        itemSize = resources.getInteger(R.integer.NewsHorizontalViewPagerViewHolder_ItemSize);
        int radius = (int) view.getResources().getDimension(R.dimen.new_news_list_img_radios);
        // Glide's RoundedCorners rejects a radius that is not positive, so a zero or negative
        // dimension is raised to 1.
        roundedCorners = new RoundedCorners((radius <= 0) ? 1 : radius);
        adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The guard skips pages that have no matching point, for example while the points
                // are being rebuilt.
                if (pointGroup.getChildCount() > 0 && position < pointGroup.getChildCount()) {
                    View childAt = pointGroup.getChildAt(position);
                    if (childAt instanceof RadioButton) {
                        ((RadioButton) childAt).setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Looks for a tab bean on the fragment that holds the view, then on its parent, then on its
     * grandparent, and stops at the first one found. It then sends a page event with the news
     * fields; a non-NewsBean object sends nothing.
     */
    public static void trackRecommendClick(Object obj, View view) {
        if (obj instanceof NewsBean) {
            NewsBean bean = (NewsBean) obj;
            Fragment fragment = BaseFragment.findAttachFragmentByView(view);
            MainTabBean mainTabBean = null;
            if (fragment instanceof BaseTitleFragment) {
                mainTabBean = ((BaseTitleFragment) fragment).getMainTabBean();
            }
            if (null == mainTabBean && null != fragment && fragment.getParentFragment() instanceof BaseTitleFragment) {
                mainTabBean = ((BaseTitleFragment) fragment.getParentFragment()).getMainTabBean();
            }
            if (null == mainTabBean && null != fragment && null != fragment.getParentFragment() && fragment.getParentFragment().getParentFragment() instanceof BaseTitleFragment) {
                mainTabBean = ((BaseTitleFragment) fragment.getParentFragment().getParentFragment()).getMainTabBean();
            }
            // When no tab bean is found at any of the three levels, a fixed label is used as the
            // page name.
            Analytics.createPageBuilder(view.getContext(), "C0001", null == mainTabBean ? "首页" : mainTabBean.tabName, false)
                    .setEventName("推荐位点击")
                    .setMlfId(bean.mlf_id)
                    .setChannelId(bean.channel_id)
                    .setChannelName(bean.channel_name)
                    .setNewsTitle(bean.list_title)
                    .setUrl(bean.url)
                    .build()
                    .send();
        }
    }

    /**
     * Holders are recycled, so both branches set margins, padding and background every time;
     * otherwise a style-2 item's 14dp frame would carry over to other styles.
     */
    private void updateItemLayout(NewsBean item) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parentLayout.getLayoutParams();
        int paddingV = 0;
        int marginStart = 0;
        if (item.style_type == 2) {
            int decoR = resources.getDimensionPixelSize(R.dimen.DIMEN_14DP);
            paddingV = decoR;
            marginStart = decoR;
            parentLayout.setBackgroundResource(R.drawable.icon_news_item_banner_bg);
        } else {
            parentLayout.setBackground(null);
        }
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginStart);
        parentLayout.setPadding(0, paddingV, 0, paddingV);
        parentLayout.setLayoutParams(params);
    }


    /**
     * Order matters: the pages are set before the points are built. The selected point is read
     * from the pager's current item, which may be left over from an earlier bind.
     */
    @Override
    public void bindData(int position, NewsBean item) {
        super.bindData(position, item);
        updateItemLayout(item);
        // A list of 7 with itemSize 3 gives pages of 3, 3 and 1; a null list gives no pages and an
        // empty pager.
        List<List<NewsBean>> partition = null == item.column_news_list ? null : Lists.partition(item.column_news_list, itemSize);
        adapter.setPages(partition);
        // The points are rebuilt from scratch so their count always matches the new page count.
        pointGroup.removeAllViews();
        int pages = null == partition ? 0 : partition.size();
        if (pages > 0) {
            for (int i = 0; i < pages; i++) {
                View pointChild = LayoutInflater.from(itemView.getContext()).inflate(pointStyle != 0 ? R.layout.news_item_viewpager_item_point_line_point : R.layout.news_item_viewpager_item_point_line_no_radius, pointGroup, false);
                pointGroup.addView(pointChild);
            }
            // If the kept current item is at or past the new page count, getChildAt returns null
            // and no point is checked.
            View selectView = pointGroup.getChildAt(viewPager.getCurrentItem());
            if (selectView instanceof RadioButton) {
                ((RadioButton) selectView).setChecked(true);
            }
        }
        // The points show only when there are two or more pages.
        NewsCommonUtils.setVisibility(pointGroup, pointGroup.getChildCount() > 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置图片
     */
    void loadImage(ViewGroup parentView, ImageView imageView, String image) {
        if (imageView == null) {
            return;
        }
        GlideAppUtils.disPlay(imageView.getContext(), image, imageView);
    }


    /**
     * Returns this so the call can be chained after construction; the listener set here is used by
     * every page's grid.
     */
    public NewsHorizontalViewPager2ViewHolder setItemClickListener(OnItemClickListener<NewsBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public boolean isShowLl_zanGone(NewsBean item) {
        return false;
    }

    /**
     * Hosts one RecyclerView grid per page; every grid shares the outer holder's listener and
     * corner transform.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {

        /**
         * Null until setPages is called, and getItemCount treats null as zero pages.
         */
        List<List<NewsBean>> pages;

        public class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerView;
            GridLayoutAdapter gridAdapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.rlvContent);
                gridAdapter = new GridLayoutAdapter();
                // The grid gives back an untyped item; the cast assumes the grid holds NewsBean
                // data.
                gridAdapter.setOnItemClickListener((view, itemData, position) -> handleItemClick(view, (NewsBean) itemData, position));
            }

            /**
             * A null listener drops the click, analytics included. Double clicks are filtered out
             * before the listener runs, and the click is tracked after it.
             */
            private void handleItemClick(View view, NewsBean itemData, int position) {
                if (itemClickListener == null) return;
                if (ClickTracker.isDoubleClick()) return;
                itemClickListener.onItemClick(view, itemData, position);
                trackRecommendClick(itemData, view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            List<NewsBean> pageData = pages.get(position);
            holder.gridAdapter.setData(pageData);
            // With several pages every grid keeps itemSize columns, so a short last page lines up
            // with the full ones. A single page with 2 items and itemSize 4 uses 2 columns.
            int pageItemSize = getItemCount() > 1 ? itemSize : Math.min(pageData.size(), itemSize);
            if (pageItemSize < 1) {
                holder.gridAdapter.columnCount = -1;
            } else {
                //保存当前显示列数
                if (pages.size() > 0) {
                    // The column count always comes from the first page, so a last page of 1 item
                    // out of pages of 4 still sizes its images for 4 columns.
                    holder.gridAdapter.columnCount = pages.get(0).size();
                } else {
                    holder.gridAdapter.columnCount = -1;
                }
            }
            // A new layout manager is set on each bind because the span count can change between
            // binds.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), pageItemSize);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(holder.gridAdapter);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_item_news_list_horizontal_layout_viewpager2_item_recyclerview, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return (pages == null) ? 0 : pages.size();
        }

        /**
         * Stores the new page list and redraws the pager, whose page count can differ from the
         * previous list's; a null list empties it.
         */
        public void setPages(List<List<NewsBean>> pages) {
            this.pages = pages;
            notifyDataSetChanged();
        }

        /**
         * Binds one grid cell with the image, title and image size; columnCount must be set before
         * binding for the sizing to follow the page layout.
         */
        public class GridLayoutAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {
            //保存当前ViewPager需要分页显示的列数
            public int columnCount = -1;

            public GridLayoutAdapter() {
                super(R.layout.news_layout_news_list_horizontal_viewpager2_img_text);
            }

            @Override
            protected void setViewData(BaseRecycleViewHolder holder, NewsBean item, int position) {
                ImageView imageView = holder.getView(R.id.civ_horizontal);
                // 加载图片
                GlideApp
                        .with(imageView.getContext())
                        .load(item.getImagePic())
                        .error(R.mipmap.topic_defalut_pic)
                        .placeholder(R.mipmap.topic_defalut_pic)
                        .apply(RequestOptions.bitmapTransform(roundedCorners))
                        .into(imageView);
                // A title holding the two characters backslash and n has them turned into a real
                // line break.
                String title = item.list_title;
                // 替换列表标题中的换行符
                if (title != null && title.contains("\\n")) {
                    title = title.replace("\\n", "\n");
                }
                // 标题
                RoundTextView tv_titleView = holder.getView(R.id.tv_horizontalTitle);
                tv_titleView.setText(title);
                // Sets the channel-id flag on the shared bean itself, not on a copy.
                item.isUseSelfChannelId = true;
                ImageView resizedImageView = holder.getView(R.id.civ_horizontal);
                // Returns before sizing when there is no data or no image view, after the image
                // and title are already set.
                if (getData() == null || resizedImageView == null || getData().size() < 1) {
                    return;
                }
                LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) resizedImageView.getLayoutParams();
                //若有保存当前列表要显示的列数,根据当前item个数计算图片宽度
                if (columnCount > 0) {
                    // Width and height are 90dp less 10dp per column, so 4 columns give 50dp
                    // squares; 9 or more columns make the size zero or negative.
                    textLayoutParams.width = textLayoutParams.height = DensityUtil.dip2px(itemView.getContext(), 90 - (columnCount * 10));
                } else {
                    //若未保存当前列表显示列数，则根据列表所有item个数计算
                    textLayoutParams.width = textLayoutParams.height = DensityUtil.dip2px(itemView.getContext(), 90 - (getData().size() * 10));
                }
                resizedImageView.setLayoutParams(textLayoutParams);
            }
        }
    }
}
