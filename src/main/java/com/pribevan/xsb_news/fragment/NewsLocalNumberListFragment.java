/*
 * Shows the local-number entries carried by a NewsMoreLocalNumberBean as a grid or a linear list,
 * chosen by an app config flag, over a background image. getInstance puts the bean in the
 * arguments under tabKey and sets hasTitleImg and dataSize directly on the instance. initView then
 * uses these to size the title area and fills two adapters with the same data. Follow clicks need
 * a login, go through the presenter, and come back to the methods annotated with request code 3.
 * Item clicks remember the item and its view, then open the item's page with request code 1010.
 * onActivityResult writes the returned follow and push state back onto that remembered item.
 */
package com.pribevan.xsb_news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsLocalNumberListAdapter;
import com.pribevan.xsb_news.presenter.NewsLocalNumberDetailPresenter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsRecommendLocalNumberMoreViewHolder;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.ArrayList;

public class NewsLocalNumberListFragment extends BaseFragment<NewsLocalNumberDetailPresenter> implements OnItemClickListener<NewsLocalNumberBean>, NewsLocalNumberListAdapter.OnAttentionClickListener {

    @Override
    public void onAttentionClick(View v, NewsLocalNumberBean item) {
        if (!XSBCoreApplication.getInstance().isLogin()) {
            JumpUtils.activityJump(NewsLocalNumberListFragment.this, R.string.loginregister_login_path, 1201);
            return;
        }
        // The item rides on the clicked view under tag_item_position, so the view passed to the
        // result handlers still identifies it.
        v.setTag(R.id.tag_item_position, item);
        presenter.attention(v, item.id, !item.attention);
    }

    /**
     * Receives failures for network request code 3 along with the same view, and lets the shared
     * view holder helper show the error.
     */
    @MvpNetResult(netRequestCode = 3,isSuccess = false)
    public void onAttentionFail(String errorMsg, int errorCode, View v){
        NewsRecommendLocalNumberMoreViewHolder.showAttentionError(errorMsg, errorCode, v);
    }

    @MvpNetResult(netRequestCode = 3)
    public void onAttentionSuccess(BaseResponse baseResponse, View v){
        NewsRecommendLocalNumberMoreViewHolder.updateAttentionState(baseResponse, v);
    }

    /**
     * Bundle key under which getInstance stores the bean and getTab reads it back.
     */
    public static final String tabKey = "tabKey";
    public boolean hasTitleImg;
    int dataSize;
    /**
     * Only the bean goes into the bundle. hasTitle and dataSize are assigned to plain fields
     * before the fragment is shown.
     */
    public static NewsLocalNumberListFragment getInstance(NewsMoreLocalNumberBean newsMoreLocalNumberBean, boolean hasTitle, int dataSize) {
        NewsLocalNumberListFragment fragment = new NewsLocalNumberListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(tabKey, newsMoreLocalNumberBean);
        fragment.setArguments(bundle);
        fragment.hasTitleImg = hasTitle;
        fragment.dataSize = dataSize;
        return fragment;
    }

    @BindView(R2.id.xrv_data)
    RecyclerView xrv_data;
    @BindView(R2.id.rtv_noContent)
    View rtv_noContent;

    @BindView(R2.id.img_bg)
    ImageView img_bg;
    @BindView(R2.id.fl_titleImg)
    View fl_titleImg;

    NewsLocalNumberListAdapter mListAdapter;
    NewsLocalNumberListAdapter mGridAdapter;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    /**
     * Pixel sizes read from dimens in initView and passed to the grid adapter with the span count.
     */
    int news_localNumberGridSpanCount_3Size,news_localNumberGridSpanCount_3TextSize;
    boolean isList = true;

    /**
     * Returns null when there are no arguments or no bean under tabKey.
     */
    private NewsMoreLocalNumberBean getTab() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            NewsMoreLocalNumberBean tab = bundle.getParcelable(tabKey);
            return tab != null ? tab : null;
        }
        return null;
    }

    @Override
    public void initView(View contentView, NewsLocalNumberDetailPresenter savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = fl_titleImg.getLayoutParams();
        // With hasTitleImg the area takes news_localNumberTitleBgHeight. Without it, dataSize 1
        // collapses the area to 0 and any other count uses news_localNumberTabHeight.
        layoutParams.height = (int) (hasTitleImg ? getResources().getDimension(R.dimen.news_localNumberTitleBgHeight) :
                dataSize == 1 ? 0 : getResources().getDimension(R.dimen.news_localNumberTabHeight));
        fl_titleImg.setLayoutParams(layoutParams);
        news_localNumberGridSpanCount_3Size = (int) getResources().getDimension(R.dimen.news_localNumberGridSpanCount_3Size);
        news_localNumberGridSpanCount_3TextSize = (int) getResources().getDimension(R.dimen.news_localNumberGridSpanCount_3TextSize);
        NewsMoreLocalNumberBean newsMoreLocalNumberBean = getTab();
        Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNewsdetailspage_icon_changelisttype_Grid());
        // The bean's child list is cast to ArrayList; data is null when there is no bean.
        ArrayList<NewsLocalNumberBean> data = newsMoreLocalNumberBean == null ? null : (ArrayList<NewsLocalNumberBean>) newsMoreLocalNumberBean.place_number_child_dto;
        int gridCount = getResources().getInteger(R.integer.news_localNumberGridSpanCount);
        mGridAdapter = new NewsLocalNumberListAdapter(R.layout.news_item_news_localnumber_more_item_grid);
        mGridAdapter.setOnAttentionClickListener(this);
        gridLayoutManager = new GridLayoutManager(getContext(), gridCount);
        // The grid adapter gets the span count plus the sizes read above.
        mGridAdapter.setLayoutSizes(gridCount, news_localNumberGridSpanCount_3Size,news_localNumberGridSpanCount_3TextSize);
        mGridAdapter.setData(data);
        // The 20px side padding applies only when the span count is 3 and the grid config flag is
        // on.
        if (gridCount == 3) {
            if(AppBaseConfigUtils.getInstance().getNewsdetailspage_icon_changelisttype_Grid()) {
                xrv_data.setPadding(20, 0, 20, 0);
            }
        }
        // Both adapters share the same data and click listeners; only one is attached to the
        // RecyclerView.
        mListAdapter = new NewsLocalNumberListAdapter(R.layout.news_item_localnumber_list);
        mListAdapter.setOnAttentionClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mListAdapter.setData(data);
        // The config flag selects the grid adapter with the GridLayoutManager, or the list adapter
        // with the LinearLayoutManager.
        if (AppBaseConfigUtils.getInstance().getNewsdetailspage_icon_changelisttype_Grid()) {
            xrv_data.setAdapter(mGridAdapter);
            xrv_data.setLayoutManager(gridLayoutManager);
        }
        else {
            xrv_data.setAdapter(mListAdapter);
            xrv_data.setLayoutManager(linearLayoutManager);
        }
        mListAdapter.setOnItemClickListener(this);
        mGridAdapter.setOnItemClickListener(this);
        // The no-content view shows when Utils.isEmpty reports data empty, including when there is
        // no bean.
        Utils.setVisibilityIfChanged(rtv_noContent, Utils.isEmpty(data) ? View.VISIBLE : View.GONE);
        // The background URL is null when there is no bean. R.mipmap.place_tab_bar_bg is passed as
        // the last argument.
        GlideAppUtils.disPlay(getActivity(),
                newsMoreLocalNumberBean == null ? null : newsMoreLocalNumberBean.background_url,
                img_bg,
                R.mipmap.place_tab_bar_bg);

    }

    /**
     * 地方号更多页，列表项点击事件
     */
    NewsLocalNumberBean onClickItem;
    /**
     * The clicked row view, kept so onActivityResult can update its follow icon.
     */
    View onClickItemView;

    @Override
    public void onItemClick(View v, NewsLocalNumberBean data, int position) {
        onClickItemView = v;
        onClickItem = data;
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsLocalNumberDetailActivityKey", data);
        JumpUtils.activityJump(this, data.local_url, bundle, 1010);
        SWUtil.track(SWBuilder.create("点击地方号", "130005", null, "地方号列表页")
                .putEntry(null, "se_objectID", data.related_channel_id)
                .putEntry(null, "se_objectShortName", data.name)
                .putParam("clickTabName","点击地方号"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                if (onClickItemView == null || onClickItem == null)
                    return;
                int attentionStatus = data.getIntExtra("attention", 0);
                int pushStatus = data.getIntExtra("push", 0);
                if(attentionStatus!=0){
                    //更新关注状态
                    ImageView attentionImg = onClickItemView.findViewById(R.id.img_attention);
                    // The icon is looked up inside the remembered row view, so only that row
                    // changes.
                    onClickItem.attention=attentionStatus==1;
                    NewsRecommendLocalNumberMoreViewHolder.setAttentionIcon(attentionImg, onClickItem.attention);
                }
                if(pushStatus!=0) {
                    // Push state is stored on the bean only; no view is updated.
                    onClickItem.push = pushStatus == 1;
                }
            }
        }
    }
}
