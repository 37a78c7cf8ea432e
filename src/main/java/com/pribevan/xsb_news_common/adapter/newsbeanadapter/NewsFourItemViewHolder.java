package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 四宫格 扩展
 */
public class NewsFourItemViewHolder extends NewsNoPicViewHolder {
    RecyclerView itemList;
    RecyclerView.LayoutManager layoutManager;

    RoundedCorners cornerTransform;

    int itemSpacing;
    private final View rootView;

    public int rowCount = 2;

    OnItemClickListener<NewsBean> itemClickListener;

    int columnCount;
    int totalCount;

    NewsFourItemViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        itemList = itemView.findViewById(R.id.rcv_item);
        // Nested scrolling is off so the inner grid does not scroll apart from the outer list.
        itemList.setNestedScrollingEnabled(false);
        int cornerRadius = (int) itemView.getResources().getDimension(R.dimen.new_news_list_img_radios);
        // A radius of 0 or less becomes 1, so RoundedCorners always gets a positive value.
        cornerTransform =new RoundedCorners(cornerRadius <= 0 ? 1 : cornerRadius);
        itemSpacing = DensityUtil.dip2px(itemView.getContext(), 10);
        itemList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the first row gets bottom spacing, and only when items exceed one row. A
                // third row or more would have no gap between rows.
                if (totalCount <= columnCount) {
                    outRect.bottom = 0;
                    return;
                }
                if (position < columnCount) {
                    outRect.bottom = itemSpacing;
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        rootView = itemView.findViewById(R.id.root_view);
    }

    public List<NewsBean> getLimitedNewsList(NewsBean model) {
        // Caps the list at custom_show_num columns times rowCount rows; e.g. 4 columns and 2 rows
        // keep the first 8 items. totalCount is saved here for the spacing decoration.
        totalCount = model.column_news_list == null ? 0 : model.column_news_list.size();
        if (totalCount > model.custom_show_num * rowCount && model.custom_show_num > 0) {
            return model.column_news_list.subList(0, model.custom_show_num * rowCount);
        }
        return model.column_news_list;
    }

    @Override
    public void bindData(int position, NewsBean model) {
        super.bindData(position, model);
        // View type 1 is the card style, with padding and background on the grid itself instead of
        // the root.
        if (viewHolderViewType == 1) {// 卡片样式
            int vSpace = resources.getDimensionPixelSize(R.dimen.DIMEN_30DP);
            int hSpace = resources.getDimensionPixelSize(R.dimen.DIMEN_15DP);
            rootView.setPadding(0, 0, 0, 0);
            itemList.setPadding(hSpace, vSpace, hSpace, vSpace);
            itemList.setBackgroundResource(R.drawable.news_bg_card_style);
        } else {
            int hSpace = resources.getDimensionPixelSize(R.dimen.new_news_img_item_space);
            itemList.setPadding(hSpace, 0, hSpace, 0);
            rootView.setPadding(0, hSpace, 0, 0);
            itemList.setBackground(null);
        }
        // Columns are the item count capped by custom_show_num and never below 1, since
        // GridLayoutManager needs a positive span count.
        columnCount = model.column_news_list == null || model.column_news_list.size() == 0 ? 1 : Math.min(model.column_news_list.size(), model.custom_show_num);
        columnCount = columnCount <= 0 ? 1 : columnCount;
        layoutManager = new GridLayoutManager(itemView.getContext(), columnCount);
        itemList.setLayoutManager(layoutManager);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder>(getLimitedNewsList(model),
                R.layout.news_layout_news_list_horizontal_img_text) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, NewsBean item, int itemPosition) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // Each cell gets an equal share of the screen width minus the side padding on both
                // sides.
                params.width = (int) (screenWidth - itemPadding * 2) / columnCount;
                holder.itemView.setLayoutParams(params);
                NewsHorizontalViewPagerViewHolder.bindItemView(NewsFourItemViewHolder.this, holder.itemView, item,
                        itemClickListener, cornerTransform, position, itemPosition);
            }
        };
        itemList.setAdapter(adapter);
    }

    public NewsFourItemViewHolder setItemClickListener(OnItemClickListener<NewsBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public int getItemBackground(@Nullable NewsBean model, int style) {
        //自定义背景色优先级高 则不处理
        if (model != null && !TextUtils.isEmpty(model.background_color)) {
            return 0;
        } else {
            return super.getItemBackground(model, style);
        }
    }

    @Override
    public boolean isShowLl_zanGone(NewsBean model) {
        return false;
    }
}
