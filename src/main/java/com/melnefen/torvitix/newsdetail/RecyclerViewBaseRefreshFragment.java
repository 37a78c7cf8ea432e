package com.melnefen.torvitix.newsdetail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.torvitix.base.smartrefresh.BetterSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:列表fragment基类
 * The page's list (view_holder) with its pull-to-refresh (fg_refresh, when the layout has one).
 * Subclasses set mSuperBaseAdapter before super.init(), load a page in requestData and hand the
 * rows to successData, or call netFailed. onRefresh asks again for page 1, onLoadMore for the next.
 */
public abstract class RecyclerViewBaseRefreshFragment<E> extends BaseRefreshFragment<E> implements SuperBaseAdapter.OnItemClickListener<E>, SuperRecyclerView.LoadingListener {
    protected SuperRecyclerView mRecyclerView;
    protected BetterSmartRefreshLayout mBetterSmartRefreshLayout;
    protected SuperBaseAdapter<E> mSuperBaseAdapter;
    protected String mUrl;
    /** The picture carousel over the list (addTopPager), a header of the adapter. */
    protected View viewBanner;

    @Override
    protected void init() {
        mRecyclerView = findView(R.id.view_holder);
        mBetterSmartRefreshLayout = findView(R.id.fg_refresh);
        if (getArguments() != null) {
            isPullRefresh = getArguments().getBoolean("isPullRefresh", isPullRefresh);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setLoadingListener(this);
            mRecyclerView.setRefreshEnabled(isPullRefresh);
            // With a refresh layout around it, that layout asks for the next page.
            mRecyclerView.setLoadMoreEnabled(mBetterSmartRefreshLayout == null);
            if (mSuperBaseAdapter != null) {
                mRecyclerView.setAdapter(mSuperBaseAdapter);
                mSuperBaseAdapter.setOnItemClickListener(this);
            }
        }
        if (mBetterSmartRefreshLayout != null) {
            mBetterSmartRefreshLayout.setEnableRefresh(isPullRefresh);
            mBetterSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
            mBetterSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        }
    }

    @Override
    public void onItemClick(View view, E data, int position) {
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        pageIndex++;
        requestData();
    }

    public void search(String keyword) {
        onRefresh();
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * A page came: a refresh replaces the rows, a later page adds to them. Fewer rows than
     * pageSize means there is no further page.
     */
    protected void successData(String url, List<E> data) {
        onCompleteRefresh();
        if (mSuperBaseAdapter == null) {
            return;
        }
        boolean firstPage = isRefresh;
        if (isRefresh) {
            mSuperBaseAdapter.clearAll();
            isRefresh = false;
        }
        if (data != null && getremoveDuplicate()) {
            data = removeDuplicate(data);
        }
        if (data != null && !data.isEmpty()) {
            if (firstPage) {
                addOtherItem(data);
            }
            mSuperBaseAdapter.addData(data);
        }
        clearSkelton();
        isVisableView(mSuperBaseAdapter.mData.isEmpty() ? 1 : 0);
        boolean noMore = data == null || data.size() < pageSize;
        if (mBetterSmartRefreshLayout != null) {
            mBetterSmartRefreshLayout.setNoMoreData(noMore);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setNoMore(noMore);
        }
    }

    /**
     * The page could not be had: the page number goes back, an empty list shows the retry view.
     */
    protected void netFailed() {
        onCompleteRefresh();
        if (getActivity() instanceof BaseActivity) {
            dissmisCustomProgressDialog();
        }
        if (pageIndex > 1) {
            pageIndex--;
        }
        clearSkelton();
        if (mSuperBaseAdapter == null || mSuperBaseAdapter.mData.isEmpty()) {
            isVisableView(2);
        }
    }

    protected void onCompleteRefresh() {
        if (mBetterSmartRefreshLayout != null) {
            mBetterSmartRefreshLayout.finishRefresh();
            mBetterSmartRefreshLayout.finishLoadMore();
        }
        if (mRecyclerView != null) {
            mRecyclerView.completeLoadMore();
        }
    }

    /** Whether successData drops rows the list already shows. */
    protected boolean getremoveDuplicate() {
        return false;
    }

    protected List<E> removeDuplicate(List<E> data) {
        List<E> fresh = new ArrayList<>();
        for (E item : data) {
            if (!mSuperBaseAdapter.mData.contains(item)) {
                fresh.add(item);
            }
        }
        return fresh;
    }

    /** Rows a subclass puts into the first page before it is shown. */
    protected void addOtherItem(List<E> data) {
    }

    /** Rows recommended after a page (none here). */
    protected void getRecommedData() {
    }

    /**
     * The loading placeholder while the list is still empty.
     */
    protected void addshowSkelton(int skeltonRes) {
        if (mSuperBaseAdapter == null || mSuperBaseAdapter.mData.isEmpty()) {
            showSkelton();
        }
    }

    protected void showSkelton() {
        isVisableView(3);
    }

    protected void clearSkelton() {
    }

    /**
     * The picture carousel as the list's first header; a tap opens the advert's target.
     */
    protected void addTopPager(List<AppAdvertBean> banners) {
        if (mSuperBaseAdapter == null || getActivity() == null) {
            return;
        }
        if (viewBanner != null) {
            mSuperBaseAdapter.removeHeaderView(viewBanner);
        }
        if (banners == null || banners.isEmpty()) {
            return;
        }
        List<AppAdvertBean> items = new ArrayList<>(banners);
        viewBanner = LayoutInflater.from(getActivity()).inflate(R.layout.jxtt_news_banner_layout, null);
        AppImageBanner imageBanner = viewBanner.findViewById(R.id.convenientBanner_id);
        imageBanner.setSource(items).setOnItemClickL(position -> {
            AppAdvertBean item = items.get(position);
            AppconfigBase.AdvertgoChannel(item.getType(), item.getParam(), getActivity());
        });
        imageBanner.startScroll();
        mSuperBaseAdapter.addHeaderView(viewBanner, 0);
    }
}
