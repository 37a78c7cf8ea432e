/*
 * Older ViewPager version of the paged news row. bindData cuts column_news_list into pages of
 * itemSize with subList, and at the same time fills pointLayout with one point per page, the first
 * one selected. It then sets a new NewsHorizontalViewPagerAdapter each time. The adapter fills the
 * fixed child views of each page through the static bindItemView, which loads the image and title
 * and wires clicks to the listener and the analytics. A page-change listener restyles every point
 * so that only the current page's point is selected.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.adapter.ViewPagerIndicatorUtils;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NewsHorizontalViewPagerViewHolder extends NewsNoPicViewHolder {
    private LinearLayout pointLayout;
    private MyViewPager viewPager;
    private OnItemClickListener itemClickListener;

    /**
     * Comes from the news_home_header_style integer and is passed to the indicator styling for
     * each point.
     */
    private int pointStyle;
    /**
     * 标题最多字数
     */
    int textLength;
    public int itemSize;
    RoundedCorners roundedCorners;

    NewsHorizontalViewPagerViewHolder(View itemView, int tag) {
        super(itemView, tag);
        // Read here for the holder, but bindItemView reads the same resource again itself, since
        // it is static.
        textLength = itemView.getResources().getInteger(R.integer.NewsHorizontalViewPagerViewHolder_textLength);
        viewPager = (MyViewPager) this.itemView.findViewById(R.id.mvp_horizontal);

        pointLayout = (LinearLayout) this.itemView.findViewById(R.id.ll_point);
        pointStyle = resources.getInteger(R.integer.news_home_header_style);

        itemSize = resources.getInteger(R.integer.NewsHorizontalViewPagerViewHolder_ItemSize);
        // Each page change restyles every point, selecting only the one whose index matches the
        // new page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                final int childCount = pointLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View point = pointLayout.getChildAt(i);
                    ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(point, position == i, pointStyle);
                }
            }
        });
        int radius = (int) (itemView.getResources().getDimension(R.dimen.new_news_list_img_radios));
        // RoundedCorners needs a positive radius, so zero or less becomes 1.
        roundedCorners = new RoundedCorners((radius <= 0) ? 1 : radius);
    }

    /**
     * 将原数据分成多页
     */
    private List<List<NewsBean>> splitPages(NewsBean newsBean) {
        // The points are cleared even when the list is empty; in that case the method returns null
        // and leaves pointLayout's visibility as it was.
        pointLayout.removeAllViews();
        /*判断数据
         */
        if (NewsCommonUtils.isListEmpty(newsBean.column_news_list)) {
            return null;
        }
        List<List<NewsBean>> pages = new ArrayList<>();
        final int datas = newsBean.column_news_list.size();
        // Rounds up, so 7 items with itemSize 3 give 3 pages.
        final int pageCount = (int) Math.ceil((1.0 * datas) / itemSize);
        //判断是否要显示点
        NewsCommonUtils.setVisibility(pointLayout, pageCount > 1 ? View.VISIBLE : View.GONE);
        for (int page = 0; page < pageCount; page++) {
            // For page 2 of that example, start is 6 and end is min(9, 7) = 7, so the last page
            // holds 1 item; the pages are subList views of the bean's list.
            int end = Math.min(page * itemSize + itemSize, datas);
            int start = page * itemSize;
            /*按照每页itemSize条分割原list数据，添加到新的list中，然后再将新的list放进集合pages中。
             */
            pages.add(newsBean.column_news_list.subList(start, end));
            // 创建分页ViewPager的分页指示器
            View newsCommonPoint = LayoutInflater.from(itemView.getContext()).inflate(R.layout.news_item_viewpager_item_point, pointLayout, false);
            pointLayout.addView(newsCommonPoint);
            // Only the first point starts selected, which matches the pager's first page after a
            // new adapter is set.
            ViewPagerIndicatorUtils.INSTANCE.setIndicatorAppThemeColorChoose(newsCommonPoint, page == 0, pointStyle);
        }
        return pages;
    }

    /**
     * Static so that other holders can bind the same cell layout. The view's tag holds the bean,
     * and the click handler reads the bean back from that tag. position and index are passed
     * through only for the listener and the float-position label.
     */
    public static void bindItemView(NewsBeanViewHolder holderRef, View currentView, NewsBean item, OnItemClickListener itemClickListener, RoundedCorners roundedCorners, int position, int index) {
        int textLength = currentView.getResources().getInteger(R.integer.NewsHorizontalViewPagerViewHolder_textLength);
        currentView.setTag(item);
        // 找控件
        // 图片
        ImageView img = (ImageView) currentView.findViewById(R.id.civ_horizontal);
        // Only the first picture is used; with no pictures the model is null and Glide shows the
        // error or placeholder image.
        String pic = NewsCommonUtils.isListEmpty(item.list_pics) ? null : item.list_pics.get(0);
        // 加载图片
        GlideApp
                .with(img.getContext())
                .load(pic)
                .error(R.mipmap.topic_defalut_pic)
                .placeholder(R.mipmap.topic_defalut_pic)
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(img);
        String title = item.list_title;
        // 替换列表标题中的换行符
        if (title != null && title.contains("\\n")) {
            title = title.replace("\\n", "\n");
        }
        // 标题
        RoundTextView textView = (RoundTextView) currentView.findViewById(R.id.tv_horizontalTitle);
        // Titles longer than textLength go through RoundTextView's two-argument setText with that
        // limit.
        if (stringLength(title) > textLength) {
            textView.setText(title, textLength);
        } else {
            textView.setText(title);
        }
        item.isUseSelfChannelId = true;
        // A new listener is attached on every bind, replacing the one from the view's last use.
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing when there is no listener or no tag, analytics included.
                if (itemClickListener != null && v.getTag() != null) {
                    Object newsBean=v.getTag();
                    itemClickListener.onItemClick(v, newsBean, position);
                    //埋点
                    NewsBeanListAdapter.analyticsRecommendClick(v.getTag(), v);
                    if (holderRef != null && holderRef.newsBeanListAdapter instanceof NewsBeanListAdapter&&newsBean instanceof NewsBean) {
                        NewsBean temp=(NewsBean)newsBean;
                        //浮标点击埋点
                        NewsBeanListAdapter adapter = (NewsBeanListAdapter) holderRef.newsBeanListAdapter;
                        NewsTab newsTab = adapter.getNewsTab();
                        // An adapter extraTag that is not empty takes priority over the tab name;
                        // with no tab the label starts with an empty string.
                        String tabName = !TextUtils.isEmpty(adapter.extraTag) ? adapter.extraTag : (null == newsTab) ? "" : newsTab.name;
                        // For example, tab "A", position 3 and index 1 give "A-3-1".
                        String floatPosition=tabName+"-"+position+"-"+index;
                        NewsBeanListAdapter.floatViewClickAnalytics(v.getContext(), "普通推荐位", floatPosition,adapter.extraText, temp,adapter.getNewsTab());
                    }
                }
            }
        });
    }

    /**
     * 更新点
     *
     * @param pointView     点View
     * @param isSelect      是否选中
     * @param pointStyle    点样式
     * @param selectResId   选中点的背景
     * @param unSelectResId 未选中点的背景
     */
    public static void applyPointStyle(View pointView, boolean isSelect, int pointStyle, int selectResId, int unSelectResId) {
        // Sets the point's size and background from its style and state, then asks for a new
        // layout.
        Resources resources = pointView.getResources();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pointView.getLayoutParams();
        if (isSelect) {
            if (pointStyle == 0) {
                layoutParams.width = (int) resources.getDimension(R.dimen.news_point_rectangle_width);
                layoutParams.height = (int) resources.getDimension(R.dimen.news_point_rectangle_height);
            } else if (pointStyle == 2) {
                // Style 2 draws lines with zero width and weight 1, so they share the row evenly.
                // It uses the line drawables in place of the resource ids passed in.
                layoutParams.width = 0;
                layoutParams.height = (int) resources.getDimension(R.dimen.news_common_point_line_height);
                layoutParams.weight = 1.0f;
                selectResId = R.drawable.news_point_line_selector;
            } else {
                layoutParams.width = layoutParams.height = (int) resources.getDimension(R.dimen.news_point_selector_size);
            }
            pointView.setLayoutParams(layoutParams);
            pointView.setBackgroundResource(selectResId);
        } else {
            if (pointStyle == 0) {
                layoutParams.width = (int) resources.getDimension(R.dimen.news_point_rectangle_width);
                layoutParams.height = (int) resources.getDimension(R.dimen.news_point_rectangle_height);
            } else if (pointStyle == 2) {
                layoutParams.height = (int) resources.getDimension(R.dimen.news_common_point_line_height);
                layoutParams.width = 0;
                layoutParams.weight = 1.0f;
                unSelectResId = R.drawable.news_point_line_normal;
            } else {
                // Other styles use square points: selected ones use news_point_selector_size and
                // unselected ones use news_point_normal_size.
                layoutParams.width = layoutParams.height = (int) resources.getDimension(R.dimen.news_point_normal_size);
            }
            pointView.setLayoutParams(layoutParams);
            pointView.setBackgroundResource(unSelectResId);
        }
        pointView.requestLayout();
    }

    @Override
    public void bindData( int position,NewsBean item) {
        super.bindData(position,item);
        // The total item count across all pages; it is passed to the adapter's pageSize parameter.
        final int datas = (item.column_news_list == null ? 0 : item.column_news_list.size());
        int layoutId = R.layout.news_layout_news_list_horizontal_viewpager_item;
        List<List<NewsBean>> pages = splitPages(item);
        // A new adapter is made on every bind. The holder's position goes into the adapter's
        // totalCount parameter, and bindItemView later passes it on as its click position.
        viewPager.setAdapter(new NewsHorizontalViewPagerAdapter(pages, layoutId, datas,position));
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
     * view pager 的adapter
     */
    public class NewsHorizontalViewPagerAdapter extends BasePagerAdapter<List<NewsBean>> {
        /**
         * Holds the value bindData passes, which is the total item count, not the page length.
         */
        int pageSize;
        int totalCount;

        /**
         * Parameters are stored in the order they arrive, so the third one sets pageSize and the
         * fourth sets totalCount.
         */
        public NewsHorizontalViewPagerAdapter(List<List<NewsBean>> mList, int mLayoutId, int pageSize, int totalCount) {
            super(mList, mLayoutId);
            this.pageSize=pageSize;
            this.totalCount = totalCount;
        }

        @Override
        protected void initViewData(View convertView, List<NewsBean> item, final int position) {
            ViewGroup pagerItemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_pager);
            final int childCount = pagerItemLayout.getChildCount();
            // When pageSize fits within the page layout's fixed children, the first pageSize
            // children are bound and the rest are hidden with GONE.
            if (pageSize <= childCount) {
                for (int i = 0; i < childCount; i++) {
                    if (i < pageSize) {
                        bindItemView(NewsHorizontalViewPagerViewHolder.this,pagerItemLayout.getChildAt(i), item.get(i), itemClickListener, roundedCorners, totalCount,position);
                    } else {
                        // GONE frees the child's space in the row.
                        NewsCommonUtils.setVisibility(pagerItemLayout.getChildAt(i), View.GONE);
                    }
                }
            } else {
                int children = pagerItemLayout.getChildCount();
                // Otherwise only as many children as the page has items are bound; a null page
                // binds none.
                int limit = item == null ? 0 : item.size();
                for (int i = 0; i < children; i++) {
                    View child = pagerItemLayout.getChildAt(i);
                    // INVISIBLE keeps the unused children's space, so a short last page keeps its
                    // items where they are.
                    NewsCommonUtils.setVisibility(child, i < limit ? View.VISIBLE : View.INVISIBLE);
                    if (i < limit) {
                        bindItemView(NewsHorizontalViewPagerViewHolder.this,child, item.get(i), itemClickListener, roundedCorners, totalCount,position);
                    }
                }
            }
        }
    }

    @Deprecated
    public NewsHorizontalViewPagerViewHolder setItemClickListener(OnItemClickListener<NewsBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Returns false here, overriding the parent's choice.
     */
    @Override
    public boolean isShowLl_zanGone(NewsBean item) {
        return false;
    }
}
