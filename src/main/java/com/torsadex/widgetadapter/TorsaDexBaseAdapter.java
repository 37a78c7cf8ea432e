/*
 * Renders a page made of modules. Each item's type string maps to a layout resource id, which also
 * serves as the view type. getViewHolder picks a holder subclass by that id and passes it the
 * matching click listener, and binding is delegated to holder.bindItem. getSpanSizeLookup lets
 * full-width modules fill every grid column. The listener setters must be called before holders
 * are created, because listeners are handed over only at creation.
 */
package com.torsadex.widgetadapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.torsadex.widgetadapter.listener.OnRecyclerInsideClickListener;
import com.torsadex.widgetadapter.viewholder.AdBannerViewHolder;
import com.torsadex.widgetadapter.viewholder.BannerViewHolder;
import com.torsadex.widgetadapter.viewholder.IconGridViewHolder;
import com.torsadex.widgetadapter.viewholder.NormalClassRecyclerViewViewHolder;
import com.torsadex.widgetadapter.viewholder.NormalRecyclerViewViewHolder;
import com.torsadex.widgetadapter.viewholder.TitleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;

public class TorsaDexBaseAdapter extends BaseRecyclerAdapter<TorsaDexBaseItemBean, TorsaDexBaseViewHolder> {
    /*banner */
    public static final int LAYOUT_BANNER = R.layout.widget_adapter_item_banner;
    /*图标导航*/
    public static final int LAYOUT_GRID = R.layout.widget_adapter_item_grid;
    /*可横向滑动的列表 type = course_list*/
    public static final int LAYOUT_COURSE_RECYCLERVIEW = R.layout.widget_adapter_item_course_recyclerview;
    /*可横向滑动的(班级)列表  type = classroom_list*/
    public static final int LAYOUT_CLASS_RECYCLERVIEW = R.layout.widget_adapter_item_class_recyclerview;
    /**
     * 空布局
     */
    public static final int LAYOUT_NULL = R.layout.widget_adapter_item_null;
    /**
     * 标题
     */
    public static final int LAYOUT_TITLE = R.layout.widget_adapter_item_title;

    /**
     * 竖向列表 常规课程列表
     */
    public static final int LAYOUT_NORMAL_COURSE_GRID = R.layout.widget_adapter_item_normal_course_grid;

    /**
     * 横向 常规课程列表
     */
    public static final int LAYOUT_NORMAL_COURSE_HORIZONTAL = R.layout.widget_adapter_item_normal_course_horizontal;

    /**
     * 竖向列表 常规班级列表
     */
    public static final int LAYOUT_NORMAL_CLASS_GRID = R.layout.widget_adapter_item_normal_class_grid;

    /**
     * 横向 常规班级列表
     */
    public static final int LAYOUT_NORMAL_CLASS_HORIZONTAL = R.layout.widget_adapter_item_normal_class_horizontal;

    /**
     * 海报样式
     */
    public static final int LAYOUT_AD = R.layout.widget_adapter_item_ad;

    /* 课程/班级网格与列表的布局（CourseGridAdapter / ClassGridAdapter 的 setLayout） */
    public static final int LAYOUT_COURSE_GRID = LAYOUT_NORMAL_COURSE_GRID;
    /**
     * Aliases share values with the layout constants above, so comparing a view type against
     * either name gives the same result.
     */
    public static final int LAYOUT_CLASS_GRID = LAYOUT_NORMAL_CLASS_GRID;
    public static final int GRID_LAYOUT = LAYOUT_NORMAL_COURSE_GRID;
    public static final int LAYOUT_LINEAR = LAYOUT_NORMAL_COURSE_HORIZONTAL;
    public static final int LIST_ITEM_LAYOUT = LAYOUT_NORMAL_COURSE_HORIZONTAL;
    /* 不绑定数据的行（空布局） */
    public static final int DEFAULT_VIEW_TYPE = LAYOUT_NULL;
    /* 课程列表模块，带“完善资料”入口 */
    public static final int TYPE_COMPLETE_DATA = LAYOUT_COURSE_RECYCLERVIEW;
    /* 宽高规则（TorsaDexBaseViewHolder.getAspectRatio / getItemWidth）所对应的布局 */
    public static final int VIEW_TYPE_RATIO_40 = LAYOUT_BANNER;
    /**
     * Unlike the other constants, this is not a layout resource id, so it never matches a view
     * type returned by getItemViewType here.
     */
    public static final int VIEW_TYPE_RATIO_30 = -30;
    public static final int VIEW_TYPE_RATIO_16_9_A = LAYOUT_NORMAL_COURSE_GRID;
    public static final int VIEW_TYPE_RATIO_16_9_B = LAYOUT_NORMAL_CLASS_GRID;
    public static final int VIEW_TYPE_RATIO_56_A = LAYOUT_NORMAL_COURSE_HORIZONTAL;
    public static final int VIEW_TYPE_RATIO_56_B = LAYOUT_NORMAL_CLASS_HORIZONTAL;
    public static final int VIEW_TYPE_FULL_WIDTH = LAYOUT_AD;

    /**
     * Null until set; each holder keeps whatever value was present when it was created.
     */
    OnRecyclerInsideClickListener bannerClickListener;
    OnRecyclerInsideClickListener gridClickListener;
    OnRecyclerInsideClickListener titleClickListener;

    public TorsaDexBaseAdapter setBannerClickListener(OnRecyclerInsideClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
        return this;
    }

    public TorsaDexBaseAdapter setGridClickListener(OnRecyclerInsideClickListener gridClickListener) {
        this.gridClickListener = gridClickListener;
        return this;
    }

    public TorsaDexBaseAdapter setTitleClickListener(OnRecyclerInsideClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
        return this;
    }


    /**
     * Full-width types take all columnNum columns, and any other type takes one. For example, with
     * columnNum 2, a banner fills a row, while two items of a grid type would share one. Every
     * type this class's getItemViewType returns is in the full-width list.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup(int columnNum) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                return (type == LAYOUT_BANNER
                        || type == LAYOUT_GRID
                        || type == LAYOUT_TITLE
                        || type == LAYOUT_NULL
                        || type == LAYOUT_NORMAL_COURSE_HORIZONTAL
                        || type == LAYOUT_NORMAL_CLASS_HORIZONTAL
                        || type == LAYOUT_AD
                        || type == LAYOUT_COURSE_RECYCLERVIEW
                        || type == LAYOUT_CLASS_RECYCLERVIEW
                ) ?
                        columnNum : 1;
            }
        };
    }

    @Override
    protected TorsaDexBaseViewHolder getViewHolder(View view, int viewType) {
        // Banner, icon-grid and title holders get their listeners. The list, class-list and ad
        // holders get none, and the null and any other layout fall back to the base holder.
        if (viewType == LAYOUT_BANNER) {
            return new BannerViewHolder(view, viewType)
                    .setInsideClickListener(bannerClickListener);
        } else if (viewType == LAYOUT_GRID) {
            return new IconGridViewHolder(view, viewType)
                    .setInsideClickListener(gridClickListener);
        } else if (viewType == LAYOUT_TITLE) {
            return new TitleViewHolder(view, viewType)
                    .setInsideClickListener(titleClickListener);
        } else if (viewType == LAYOUT_COURSE_RECYCLERVIEW) {
            return new NormalRecyclerViewViewHolder(view, viewType);
        } else if (viewType == LAYOUT_CLASS_RECYCLERVIEW) {
            return new NormalClassRecyclerViewViewHolder(view, viewType);
        } else if (viewType == LAYOUT_AD) {
            return new AdBannerViewHolder(view, viewType);
        }
        return new TorsaDexBaseViewHolder(view, viewType);
    }

    @Override
    protected void setViewData(TorsaDexBaseViewHolder holder, TorsaDexBaseItemBean item, int position) {
        holder.bindItem(item, position);
    }


    @Override
    public int getItemViewType(int position) {
        // The type string decides the layout; a classroom_list without items collapses to the null
        // layout.
        TorsaDexBaseItemBean itemBean = getData().get(position);
        switch (itemBean.type) {
            case "slide_show":/*banner轮播图*/
                return LAYOUT_BANNER;
            case "graphic_navigation":/*图标导航 icon*/
                return LAYOUT_GRID;
            case "course_list":/*可横向滑动的列表 course_list*/
                return LAYOUT_COURSE_RECYCLERVIEW;
            // Only classroom_list is checked for empty data; course_list always gets its list
            // layout.
            case "classroom_list":/*可横向滑动的列表 classroom_list*/
                /*如果没有数据 展示空视图*/
                if (itemBean.data != null
                        && itemBean.data.items != null && itemBean.data.items.size() != 0)
                    return LAYOUT_CLASS_RECYCLERVIEW;
                else return LAYOUT_NULL;
            case "title":/*标题*/
                return LAYOUT_TITLE;
            case "poster":/*海报*/
                return LAYOUT_AD;
            // Unrecognized type strings render the null layout instead of failing.
            default:
                return LAYOUT_NULL;
        }
    }

}
