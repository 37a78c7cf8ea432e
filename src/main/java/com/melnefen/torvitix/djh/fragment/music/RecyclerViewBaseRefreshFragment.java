/*
 * Base fragment for paged lists. It finds the RecyclerView and SmartRefreshLayout in the inflated
 * view, routes pull-to-refresh and load-more to itself, and attaches an adapter that a subclass
 * supplies. A refresh sets isRefresh and resets pageIndex to 1, load-more increments pageIndex,
 * and both call requestData, which subclasses override to fetch a page. Results come back through
 * successData, which sets the content or empty state, clears the adapter on a refresh and appends
 * the page. Failures come back through failed, which shows the retry or content state and steps
 * pageIndex back.
 */
package com.melnefen.torvitix.djh.fragment.music;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.attendance.base.BaseFrameFragment;
import com.melnefen.torvitix.attendance.base.BaseViewModel;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * RecyclerView基础案例模板
 */
abstract public class RecyclerViewBaseRefreshFragment<E, T extends ViewBinding> extends BaseFrameFragment<T, BaseViewModel> implements SuperBaseAdapter.OnItemClickListener<E>,   OnRefreshListener,  OnLoadMoreListener {
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mBetterSmartRefreshLayout;
    protected SuperBaseAdapter<E> mSuperBaseAdapter;
    /**
     * True until the first non-empty page is applied; it decides whether a result replaces the
     * list and whether a failure shows the retry state.
     */
    protected boolean isRefresh = true;
    /**
     * Page number, starting at 1, for subclasses to use in requestData.
     */
    protected int pageIndex = 1;

    protected void failed() {
        if (mSuperBaseAdapter == null) {
            stateRetry();
            return;
        }
        if (isRefresh && mSuperBaseAdapter != null && mSuperBaseAdapter.getItemCount() == 0) {
            stateRetry();
        } else {
            stateContent();
        }

        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (this.pageIndex != 1) {
            this.pageIndex--;
        }
        if (mBetterSmartRefreshLayout != null) {
            mBetterSmartRefreshLayout.finishRefresh();
            mBetterSmartRefreshLayout.finishLoadMore();
        }
    }

    protected void init() {

        // Needs getView, so it works only once the view exists; onViewCreated runs it before
        // super.onViewCreated, so the views are found before the base class's setup runs.
        mRecyclerView = getView().findViewById(R.id.recycle);
        mBetterSmartRefreshLayout = getView().findViewById(R.id.fgrefesh);
        KtFlowKt.setRefreshHeader(mBetterSmartRefreshLayout, true);
        mBetterSmartRefreshLayout.setOnRefreshListener(this);
        mBetterSmartRefreshLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        init();
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must assign mSuperBaseAdapter before this point; if it is still null, no
        // adapter or click listener is attached.
        if (mSuperBaseAdapter != null) {
            mRecyclerView.setAdapter(mSuperBaseAdapter);
            mSuperBaseAdapter.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(View itemView, E itemData, int position) {

    }

    protected void requestData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }

    protected void successData(String tag, List<E> lists) {
        if (null == mRecyclerView) {
            return;
        }
        mBetterSmartRefreshLayout.finishRefresh();
        mBetterSmartRefreshLayout.finishLoadMore();
        if (isRefresh) {
            if (null != lists && lists.size() > 0) {
                stateContent();
            } else {
                stateEmpty();
            }
        }
        // A null list still finishes the refresh animations and sets the state, but changes no
        // data or paging flags.
        if (null == lists) {
            return;
        }
        if (lists.size() > 0) {
            if (isRefresh) {
                mSuperBaseAdapter.clearAll();
            }
            // Cleared after the first non-empty page, so later pages are appended rather than
            // replacing the list.
            isRefresh = false;
            // A page of fewer than 20 items is taken as the last page. For example, a refresh
            // returning 15 items first clears the adapter to 0, turns on no-more-data, and since 0
            // is under 10 it switches load-more off entirely before the 15 are added.
            if (lists.size() < 20) {
                mBetterSmartRefreshLayout.setNoMoreData(true);
                if (mSuperBaseAdapter.getItemCount() < 10) {
                    mBetterSmartRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                mBetterSmartRefreshLayout.setNoMoreData(false);
                mBetterSmartRefreshLayout.setEnableLoadMore(true);
            }
            mSuperBaseAdapter.addData(lists);
        } else {
            // An empty page also ends paging; clearAll runs only for non-empty lists, so on a
            // refresh the earlier items stay and decide the under-10 check.
            mBetterSmartRefreshLayout.setNoMoreData(true);
            if (mSuperBaseAdapter.getItemCount() < 10) {
                mBetterSmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }


    public void onLoadMore() {
        isRefresh = false;
        pageIndex++;
        requestData();
    }

    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }
}
