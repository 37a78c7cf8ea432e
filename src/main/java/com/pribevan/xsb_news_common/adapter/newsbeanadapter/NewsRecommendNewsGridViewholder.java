/*
 * Renders a recommendation card that lays a column's news out as a two-column, non-scrolling grid,
 * with an optional header image, title and "more" link. `bindData` points the card's `url` at
 * `channel_url` when one is set. It overwrites `doc_type` and `list_type` on every child bean
 * before handing the list to the grid adapter, and shows or hides the header parts from
 * `is_show_list_title`. Backgrounds depend on whether this holder is nested and on the app's list
 * style. The like-count area is suppressed through three overrides.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsRecommendNewsGridViewholder extends NewsNoPicViewHolder {
    View.OnClickListener clickListener;
    RecyclerView newsGridRecycler;
    NewsBeanListAdapter gridAdapter;
    public TextView moreTitleView;

    NewsRecommendNewsGridViewholder(View itemView, int news_type) {
        super(itemView, news_type);
        newsGridRecycler = itemView.findViewById(R.id.rcv_recommend);
        // A two-column grid with both scroll directions switched off, so every cell is laid out at
        // once inside the outer list.
        newsGridRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        (gridAdapter = new NewsBeanListAdapter(itemView.getContext()) {
            // Rows are transparent only when the app list style is 0 and this outer holder is not
            // nested; every other case gives white.
            @Override
            public int resolveItemBackground(@Nullable NewsBean item, NewsBeanViewHolder viewHolder, int position) {
                //默认列表样式且未嵌套时使用透明背景
                if (AppBaseConfigUtils.getInstance().getListIdent() == 0) {
                    if (!NewsRecommendNewsGridViewholder.this.isNestingInside) {
                        return R.drawable.bg_list_item_transparent;
                    }
                }
                return R.color.white;
            }

            @Override
            public void onBindViewHolder(NewsBeanViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Object object=holder.itemView.getTag(R.id.xsb_view_tag_item);
                if (object instanceof NewsBean){
                    ((NewsBean) object).isUseSelfChannelId=true;//使用自身的channel_id
                }
            }
        }).setLineFlags(false, false);

        newsGridRecycler.setAdapter(gridAdapter);
        if (tv_title!=null){
            tv_title.getPaint().setFakeBoldText(true);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
        moreTitleView=itemView.findViewById(R.id.rtv_more);
    }

    /**
     * `GridLayoutManager` extends `LinearLayoutManager`, so the manager set in the constructor
     * passes this check and the search is delegated to the grid adapter. null comes back only if
     * the manager is replaced with a non-linear one.
     */
    public NewsVideoSinglePicViewHolder getFirstItemHolder() {
        if (newsGridRecycler.getLayoutManager() instanceof LinearLayoutManager) {
            return gridAdapter.findVideoViewHolder(((LinearLayoutManager) newsGridRecycler.getLayoutManager()), newsGridRecycler);
        }
        return null;
    }

    @Override
    public void bindData(int newsBean, NewsBean item) {
        super.bindData(newsBean, item);
        // A nested card gets its own background colour on top of the base binding.
        if (isNestingInside){
            itemView.setBackgroundResource(R.color.news_item_news_recommend_news_vertical_more);
        }
        // For example, a non-empty `channel_url` replaces `url` on the bean itself, so clicks use
        // the channel link; an empty one leaves `url` unchanged.
        item.url = TextUtils.isEmpty(item.channel_url) ? item.url : item.channel_url;//点击跳转使用的channel_url替换url
        // Requires `column_news_list` to be non-null. Each child has `doc_type` set to -1 and
        // `list_type` set to 5688945 before `setData`, and the change stays on the shared beans.
        for (int i = 0; i < item.column_news_list.size(); i++) {
            item.column_news_list.get(i).doc_type  =-1;
            item.column_news_list.get(i).list_type  =5688945;
        }
        gridAdapter.setData(item.column_news_list);
        // When the title is shown, "more" is visible only if `channel_url` is set. A non-empty
        // first entry in `list_pics` loads into the header image and hides "more" and the title
        // text; otherwise the header image is hidden. Any other `is_show_list_title` value hides
        // the title, "more" and the image.
        if (item.is_show_list_title == 1) {
            NewsCommonUtils.setVisibility(moreTitleView, TextUtils.isEmpty(item.channel_url) ? View.GONE : View.VISIBLE);
            if (item.list_pics != null && !item.list_pics.isEmpty() && !TextUtils.isEmpty(item.list_pics.get(0))) {
                Glide.with(itemView.getContext()).load(item.list_pics.get(0)).into((ImageView) itemView.findViewById(R.id.nlnlht_title_iv));
                NewsCommonUtils.setVisibility(itemView.findViewById(R.id.nlnlht_title_iv), View.VISIBLE);
                itemView.findViewById(R.id.rtv_more).setVisibility(View.GONE);
                itemView.findViewById(R.id.tv_title).setVisibility(View.GONE);
            } else {
                NewsCommonUtils.setVisibility(itemView.findViewById(R.id.nlnlht_title_iv), View.GONE);
            }

        } else {
            NewsCommonUtils.setVisibility(tv_title, View.GONE);
            NewsCommonUtils.setVisibility(moreTitleView, View.GONE);
            NewsCommonUtils.setVisibility(itemView.findViewById(R.id.nlnlht_title_iv), View.GONE);
        }
    }
    /**
     * Hands the listener to the grid adapter's `setClickListener`; `setItemClickListener` below
     * uses its `setOnItemClickListener` instead.
     */
    public NewsRecommendNewsGridViewholder setGridItemClickListener(OnItemClickListener itemClickListener) {
        gridAdapter.setClickListener(itemClickListener);
        return this;
    }

    public NewsRecommendNewsGridViewholder setItemClickListener(OnItemClickListener itemClickListener) {
        gridAdapter.setOnItemClickListener(itemClickListener);
        return this;
    }

    @Override
    public int getItemBackground(@Nullable NewsBean item, int position) {
        // A card that is not nested returns 0, so no background resource is applied; a nested card
        // gets the shadow drawable.
        if (!isNestingInside) {
            return 0;
        }
        return R.drawable.news_item_news_localnumber_recommend_shadow_bg;
    }


    @Override
    public boolean isShowLl_zanGone(NewsBean item) {
        return false;
    }

    @Override
    public NewsNoPicViewHolder setRtv_zanNum(NewsBean item) {
        //不显示点赞数
        return this;
    }

    /**
     * Always hides the like area, so no like count appears on this card.
     */
    @Override
    protected void shuffle(NewsBean beans) {
        //不显示点赞数
        NewsCommonUtils.setVisibility(ll_zan,View.GONE);
    }
}
