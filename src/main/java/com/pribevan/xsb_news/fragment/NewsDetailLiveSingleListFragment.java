/*
 * Shows a list of live items that the caller provides in full, with refresh and paging turned off.
 * setQ must supply the data before initView, which builds the adapter from getAdapterLayout, sets
 * a click handler, and then calls the initRecyclerView hook and loadData. Subclasses change the
 * item layout and grid setup by overriding those two hooks.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsDetailLiveSingleListAdapter;
import com.pribevan.xsb_news.bean.NewsDetailLiveSingleListBean;
import com.pribevan.xsb_news.presenter.NewsDetailLiveInformationPresenter;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

public class NewsDetailLiveSingleListFragment<P> extends BaseFragment<NewsDetailLiveInformationPresenter>{
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.rcv_content)
    XRecyclerView rcv_content;
    NewsDetailLiveSingleListAdapter singleListAdapter;
    String q;
    List<NewsDetailLiveSingleListBean> data;

    @Override
    public void initView(View view, NewsDetailLiveInformationPresenter presenter) {
        // Disables refresh and load-more because the list is handed in through setQ and never
        // fetched.
        rcv_content.setIsHuiTan(false).setFlashEnable(false).setLoadMoreEnable(false);
        // getAdapterLayout is a hook, so a subclass's item layout is used here.
        singleListAdapter=new NewsDetailLiveSingleListAdapter(getAdapterLayout());
        singleListAdapter.setData(data);
        rcv_content.setAdapter(singleListAdapter);
        singleListAdapter.setOnItemClickListener(new OnItemClickListener<NewsDetailLiveSingleListBean>() {
            @Override
            public void onItemClick(View v, NewsDetailLiveSingleListBean data, int position) {
                // Types 3 and 4 open the vertical video page with a NewsBean holding the title and
                // media_url, with vr false and the video-only flag true. Every other type opens
                // article_url, or shows a toast when it is empty.
                if (data.type==3||data.type==4){
                    //调转NEWSVideo
                    NewsBean newsBean   =new NewsBean();
                    newsBean.doc_title  =data.title;
                    newsBean.video_url  =data.media_url;
                    newsBean.vr         =false;

                    Bundle bundle=new Bundle();
                    bundle.putParcelable("news_bean", newsBean);
                    bundle.putBoolean("isOnlyVideoKey", true);
                    JumpUtils.activityJump(NewsDetailLiveSingleListFragment.this, R.string.news_type_NEWSVideoVertical_Path, bundle);
                }else {
                    if (TextUtils.isEmpty(data.article_url))
                        ToastUtils.showToast(getContext(),"链接丢失");
                    else
                        JumpUtils.activityJump(NewsDetailLiveSingleListFragment.this,data.article_url);
                }
            }
        });
        // Runs after the adapter is set, so overriding hooks can use singleListAdapter.
        initRecyclerView();
        loadData(LoadType.LOAD);
    }

    public void initRecyclerView(){
    }

    /**
     * Nothing is fetched here; it only hides the loading view because the data is already in
     * place.
     */
    public void loadData(LoadType loadType){
        disMissProgress();
    }

    @Override
    public void showProgressDialog(String message) {
        if (loadingView != null)
            loadingView.startLoading(message);
    }

    /**
     * Must be called before initView, which reads data once when creating the adapter.
     */
    public void setQ(String q,List<NewsDetailLiveSingleListBean> data){
        this.q = q;
        this.data=data;
    }

    @Override
    public void disMissProgress() {
        if (loadingView != null)
            loadingView.stopLoading();
    }

    public int getAdapterLayout(){
        return R.layout.news_item_detail_live_single_list;
    }
}
