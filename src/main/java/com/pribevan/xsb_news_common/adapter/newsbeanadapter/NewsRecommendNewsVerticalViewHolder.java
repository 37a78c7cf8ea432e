/*
 * Binds a bean whose whole column_news_list is shown as a nested, non-scrolling list under an
 * optional title, title image and more link, with the like row suppressed. The constructor builds
 * the adapter, bolds the title and applies the default line flags through changeBottomLineVisible.
 * bindData then fills the nested list, picks the header form, and for viewHolderViewType 1
 * switches to a card style with a NewsHeadView header. Callers can later change line visibility
 * through changeBottomLineVisible, which re-applies the flags and refreshes all nested rows. The
 * click listeners callers attach go only to the adapter.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

/**
 * 新闻以频道聚合的方式传递, 设置bottom_line的显隐，默认显示
 */
public class NewsRecommendNewsVerticalViewHolder extends NewsNoPicViewHolder {

    View.OnClickListener clickListener;

    RecyclerView recommendRecycler;
    NewsBeanListAdapter adapter;

    public TextView moreText;

    /**
     * Both default to true; changeBottomLineVisible stores whatever it last received here.
     */
    public Boolean topLineVisible = true;
    public Boolean bottomLineVisible = true;

    NewsRecommendNewsVerticalViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        recommendRecycler = itemView.findViewById(R.id.rcv_recommend);
        // Vertical scrolling is disabled so the nested rows are all laid out and the outer list
        // scrolls instead.
        recommendRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new NewsBeanListAdapter(itemView.getContext()) {
            @Override
            public int resolveItemBackground(@Nullable NewsBean news, NewsBeanViewHolder viewHolder, int homeListStyle) {
                // Rows are transparent only when the list ident is 0 and isNestingInside is false;
                // every other case gives white.
                if (AppBaseConfigUtils.getInstance().getListIdent() == 0 && !isNestingInside)
                    return R.drawable.bg_list_item_transparent;

                return R.color.white;
            }

            @Override
            public void onBindViewHolder(NewsBeanViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // After the base bind, the bean tagged on the row is flagged to use its own
                // channel id; other tags are ignored.
                Object tag = holder.itemView.getTag(R.id.xsb_view_tag_item);
                if (tag instanceof NewsBean) {
                    ((NewsBean) tag).isUseSelfChannelId = true;
                }
            }
        };
        recommendRecycler.setAdapter(adapter);

        if (tv_title != null)
            tv_title.getPaint().setFakeBoldText(true);

        moreText = itemView.findViewById(R.id.rtv_more);
        // Applies the defaults (both true) now that the adapter exists, because
        // changeBottomLineVisible only stores the flags and returns while adapter is null.
        changeBottomLineVisible(bottomLineVisible, topLineVisible);
    }

    public NewsVideoSinglePicViewHolder findSinglePicViewHolder() {
        // Delegates to the adapter to find a video row among the nested rows; it returns null only
        // if the layout manager is not a LinearLayoutManager, and the constructor installs one.
        if (recommendRecycler.getLayoutManager() instanceof LinearLayoutManager) {
            return adapter.findVideoViewHolder((LinearLayoutManager) recommendRecycler.getLayoutManager(), recommendRecycler);
        }
        return null;
    }

    @Override
    public void bindData(int position, NewsBean news) {
        super.bindData(position, news);
        if (isNestingInside) {
            itemView.setBackgroundResource(R.color.news_item_news_recommend_news_vertical_more);
        }
        NewsCommonUtils.setVisibility(moreText, TextUtils.isEmpty(news.channel_url)?View.GONE:View.VISIBLE);
        // url is replaced by channel_url when present, and the more link is shown only in that
        // case.
        news.url = TextUtils.isEmpty(news.channel_url)?news.url:news.channel_url;
        // Unlike the card holder, the whole list goes to the adapter and no entry is lifted out.
        adapter.setData(news.column_news_list);
        // A non-empty first list picture turns the header into an image, shown only when
        // is_show_list_title is 1; the more link and the text title are hidden either way.
        if (news.list_pics != null && !news.list_pics.isEmpty() && !TextUtils.isEmpty(news.list_pics.get(0))) {
            Glide.with(itemView.getContext()).load(news.list_pics.get(0)).into((ImageView) itemView.findViewById(R.id.nlnlht_title_iv));
            itemView.findViewById(R.id.nlnlht_title_iv).setVisibility(news.is_show_list_title == 1 ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.rtv_more).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        } else if (news.is_show_list_title == 0 || TextUtils.isEmpty(news.list_title)) {
            if (viewStub != null) {
                viewStub.setVisibility(View.GONE);
                itemView.findViewById(R.id.nlnlht_title_iv).setVisibility(View.GONE);
            }

        } else {
            itemView.findViewById(R.id.nlnlht_title_iv).setVisibility(View.GONE);
        }

        // Card mode: the adapter gets viewMode 2 and line flags (true, false), replacing what
        // changeBottomLineVisible set; the plain title, stub and bottom line are hidden and the
        // NewsHeadView header shows the bean instead.
        if (viewHolderViewType == 1) {
            adapter.viewMode = 2;
            adapter.setLineFlags(true, false);
            if (tv_title != null) {
                tv_title.setVisibility(View.GONE);
            }

            if (viewStub != null) {
                viewStub.setVisibility(View.GONE);
            }

            if (itemView.findViewById(R.id.ninrnvm_bottom_line) != null) {
                itemView.findViewById(R.id.ninrnvm_bottom_line).setVisibility(View.GONE);
            }

            if (itemView.findViewById(R.id.ninrnvm_title_wenji_nhv) != null) {
                itemView.findViewById(R.id.ninrnvm_title_wenji_nhv).setVisibility(View.VISIBLE);
                ((NewsHeadView) itemView.findViewById(R.id.ninrnvm_title_wenji_nhv)).setData(news,true);
                ((NewsHeadView) itemView.findViewById(R.id.ninrnvm_title_wenji_nhv)).setTitleTextColor(R.color.mvp_item_title_tab_textColor_black);
            }

            recommendRecycler.setBackgroundResource(R.drawable.icon_bg_news_card3);
            // Padding of 10, 20, 10 and 35 dp for left, top, right and bottom is converted to
            // pixels and truncated; at a density of 2 that gives 20, 40, 20 and 70 px.
            recommendRecycler.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, itemView.getContext().getResources().getDisplayMetrics()),
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, itemView.getContext().getResources().getDisplayMetrics()),
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, itemView.getContext().getResources().getDisplayMetrics()),
                    (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, itemView.getContext().getResources().getDisplayMetrics()));
        }
    }

    /**
     * Returns without setting any like count, so no like number is bound by this holder.
     */
    @Override
    public NewsNoPicViewHolder setRtv_zanNum(NewsBean news) {
        return this;
    }

    /**
     * Returns false for every bean.
     */
    @Override
    public boolean isShowLl_zanGone(NewsBean news) {
        return false;
    }

    public NewsRecommendNewsVerticalViewHolder setAdapterClickListener(OnItemClickListener clickListener) {
        adapter.setClickListener(clickListener);
        return this;
    }

    /**
     * isShow is the bottom-line flag and topLine the top-line flag; both are stored before the
     * null check, so the constructor can apply them once the adapter exists.
     */
    public void changeBottomLineVisible(boolean isShow, boolean topLine) {
        topLineVisible = topLine;
        bottomLineVisible = isShow;
        if (adapter == null) return;
        // List ident 1 turns off both nested lines regardless of the arguments; otherwise the
        // adapter receives the bottom flag first, then the top flag.
        if (AppBaseConfigUtils.getInstance().getListIdent() == 1) {
            adapter.setLineFlags(false, false);
        } else {
            adapter.setLineFlags(bottomLineVisible, topLineVisible);
        }

        // This method only ever hides the holder's own bottom line, never shows it again, and does
        // so when topLine is false or the list ident is 1.
        if (topLine == false || AppBaseConfigUtils.getInstance().getListIdent() == 1) {
            if (itemView.findViewById(R.id.ninrnvm_bottom_line) != null) {
                itemView.findViewById(R.id.ninrnvm_bottom_line).setVisibility(View.GONE);
            }
        }
        // Rebinds every nested row so the new flags take effect.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void shuffle(NewsBean news) {
        NewsCommonUtils.setVisibility(ll_zan, View.GONE);
    }

    public NewsRecommendNewsVerticalViewHolder setItemClickListener(OnItemClickListener clickListener) {
        // Unlike the card holder, the listener is not kept here, so it only reaches the nested
        // rows.
        adapter.setOnItemClickListener(clickListener);
        return this;
    }
}
