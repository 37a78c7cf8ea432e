/*
 * Shows a live event's information feed with paging and pull-to-refresh, and polls for newer items
 * while the feed is newest-first. initView builds the shared request from values set earlier by
 * setQ, so setQ must come first. Each full load goes through presenter request code 0 and ends in
 * getInformationSuccess or getInformationFail. Both end by calling loopGetData. That method sends
 * a separate ascending request with code 1 for items newer than the top one and re-posts
 * noticeRunnable every ten seconds. getLoopInformationSuccess then prepends the unseen items. The
 * handler, the request's asc flag and the adapter's list are the state these steps share.
 */
package com.pribevan.xsb_news.fragment;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.core.network.BaseTask;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.adapter.NewsDetailLiveInformationAdapter;
import com.pribevan.xsb_news.bean.NewsDetailLiveInformationBean;
import com.pribevan.xsb_news.presenter.NewsDetailLiveInformationPresenter;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;
import com.pribevan.xsb_news.response.NewsDetailLiveInformationResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailLiveInformationFragment<P> extends BaseFragment<NewsDetailLiveInformationPresenter> {
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.rcv_content)
    XRecyclerView rcv_content;
    private NewsDetailLiveInformationAdapter adapter;
    /**
     * Shared by paging, refresh and sort. Its asc flag decides whether polling runs at all.
     */
    public NewsDetailLiveInformationRequest request;
    String q,onair_id;
    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment.
     */
    Handler handler = new Handler();
    /**
     * Fires one poll only while the list is newest-first. loopGetData re-posts it, which keeps the
     * ten-second cycle going.
     */
    Runnable noticeRunnable=new Runnable(){

        @Override
        public void run() {
            if (request!=null&&!request.asc){
                loopGetData();
            }
        }
    };

    @Override
    public void initView(View view, NewsDetailLiveInformationPresenter presenter) {
        // Uses onair_id and q as they stand now, so they must be set through setQ before the view
        // is created.
        request = new NewsDetailLiveInformationRequest(onair_id,q);
        rcv_content.setAdapter(initAdapter());
        rcv_content.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                NewsDetailLiveInformationFragment.this.loadData(LoadType.MORE);
            }

            @Override
            public void onFlash() {
                NewsDetailLiveInformationFragment.this.loadData(LoadType.FLASH);
            }
        });
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD);
                return true;
            }
        });

        // Sets the error panel's bottom margin to 0 and shrinks the error image to zero size, so
        // only the rest of the error panel stays visible.
        View ll_error=loadingView.findViewById(R.id.ll_error);
        ViewGroup.MarginLayoutParams errorLayoutParam=(ViewGroup.MarginLayoutParams)ll_error.getLayoutParams();
        errorLayoutParam.bottomMargin=0;
        ll_error.setLayoutParams(errorLayoutParam);
        View cv_error=loadingView.findViewById(R.id.civ_error);
        ViewGroup.LayoutParams errorImageParam=cv_error.getLayoutParams();
        errorImageParam.width=0;
        errorImageParam.height=0;
        cv_error.setLayoutParams(errorImageParam);
        loadData(LoadType.LOAD);
    }

    public XRecyclerView getXRecyclerView(){
        return rcv_content;
    }
    public void setQ(String q,String onair_id){
        this.q = q;
        this.onair_id = onair_id;
    }

    public BaseTask getTask(NewsDetailLiveInformationRequest request) {
        return NewsApplication.getApi().getLiveInformationList(request);
    }

    public BaseRecyclerAdapter initAdapter() {
        return adapter=new NewsDetailLiveInformationAdapter().setFragment(this);
    }
    boolean isAdapterEmpty(){
        return Utils.isEmpty(adapter.getData());
    }

    /**
     * Loading more uses the last item's publish_timestamp as the start cursor. Any other load type
     * clears it, so the list restarts from the top.
     */
    public void loadData(LoadType loadType) {
        if (loadType == LoadType.MORE)
            request.start = getLastSortNumber();
        else
            request.start = null;
        presenter.loadData(loadType,request,0);
    }


    /**
     * Stops the pull or load spinner and shows the error state only when nothing is displayed yet.
     * Polling is started either way.
     */
    @MvpNetResult(isSuccess = false)
    public void getInformationFail(String msg, int code, LoadType loadType) {
        disMissProgress();
        if (loadType != null)
            rcv_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        if (isAdapterEmpty())
            Utils.showLoadingError(loadingView, code);

        loopGetData();
    }

    /**
     * Only runs in newest-first order. It builds its own ascending request, so the shared
     * request's cursor is left alone. The request starts at the top item's publish_timestamp, or
     * at null when the list is empty or the top item is null. Removing callbacks before posting
     * keeps at most one pending poll.
     */
    public void loopGetData(){
        if (!request.asc){
            handler.removeCallbacks(noticeRunnable);
            NewsDetailLiveInformationRequest mRequest = new NewsDetailLiveInformationRequest(onair_id,q);
            mRequest.asc=true;
            mRequest.start=Utils.isEmpty(adapter.getData())||adapter.getData().get(0)==null?null: String.valueOf(adapter.getData().get(0).publish_timestamp);
            // Request code 1 routes the result to getLoopInformationSuccess, whose netRequestCode
            // is also 1.
            presenter.loadData(LoadType.FLASH,mRequest,1);
            handler.postDelayed(noticeRunnable,10*1000);
        }else {
            // In ascending order any pending poll is cancelled and the cycle stops.
            handler.removeCallbacks(noticeRunnable);
        }

    }

    @MvpNetResult(netRequestCode = 1)
    public void getLoopInformationSuccess(NewsDetailLiveInformationResponse responseBean, LoadType loadType){
        List<NewsDetailLiveInformationBean> newList = new ArrayList<>();
        if (!Utils.isEmpty(responseBean.result_list))
            for (int i = 0,size = responseBean.result_list.size(); i < size; i++) {
                newList.addAll(responseBean.result_list.get(i).list);
            }

        if (Utils.isEmpty(newList))
            return;

        if (Utils.isEmpty(adapter.getData()))
            rcv_content.notifyComplete(loadType, newList, Utils.hasAtLeast5(newList));
        else{
            // Drops items that are already shown, as judged by equals, and puts the rest at the
            // top. Example: shown [A,B] and polled [C,A] give [C,A,B].
            newList.removeAll(adapter.getData());
            if (!Utils.isEmpty(newList)){
                adapter.getData().addAll(0,newList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @MvpNetResult
    public void getInformationSuccess(NewsDetailLiveInformationResponse responseBean, LoadType loadType) {
        List<NewsDetailLiveInformationBean> newList = new ArrayList<>();
        if (!Utils.isEmpty(responseBean.result_list))
            for (int i = 0,size = responseBean.result_list.size(); i < size; i++) {
                newList.addAll(responseBean.result_list.get(i).list);
            }
        rcv_content.notifyComplete(loadType, newList, Utils.hasAtLeast5(newList));
        disMissProgress();
        loopGetData();
    }

    /**
     * Returns the last item's publish_timestamp as text, or null for an empty list. loadData uses
     * it as the paging cursor.
     */
    public String getLastSortNumber(){
        int size=Utils.sizeOf(adapter.getData());
        String lastNumber=null;
        if (size>0)
            lastNumber=String.valueOf(adapter.getData().get(size-1).publish_timestamp);
        return lastNumber;
    }

    @Override
    public void showProgressDialog(String message) {
        if (loadingView != null)
            loadingView.startLoading(message);
    }

    @Override
    public void disMissProgress() {
        if (loadingView != null)
            loadingView.stopLoading();
    }

    /**
     * Flips the order and reloads from the start. When that load ends, loopGetData starts polling
     * in newest-first order and cancels it in ascending order.
     */
    public void sort(){
        request.asc=!request.asc;
        loadData(LoadType.LOAD);
    }

    /**
     * Scrolls to the top first. After 200 ms it starts the refresh animation, which then triggers
     * onFlash and a reload.
     */
    public void notifyFlash(){
        if (rcv_content!=null){
            rcv_content.getLayoutManager().scrollToPosition(0);
            rcv_content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rcv_content.removeCallbacks(this);
                    rcv_content.startFlashing(true);
                }
            },200);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending poll so it cannot fire and load data after the view is gone.
        handler.removeCallbacks(noticeRunnable);
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
