/*
 * Abstract base for list screens that show an XRecyclerView together with a LoadingView. initView
 * installs the subclass's adapter, registers this class as the item click listener, wires
 * pull-to-refresh and load-more, and starts the first load. loadData(LoadType, Long) records the
 * load type in mLoadType and then delegates the actual request to the subclass's loadData(Long).
 * The subclass reports the result back through getListSuccess or getListFailed, which read
 * mLoadType, so that field must be set before every request. For deletes, the subclass sets
 * mItemPosition before calling deleteItemSuccess.
 */
package com.pribevan.xsb_mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

import java.util.List;

/**
 * Describe: 列表Fragment基类
 * 通用功能:
 * * adapter
 * * rv
 * * 新闻跳转
 * * 加载内容
 * * * loadType等
 **/
public abstract class MineListFragment<P extends IBasePresenter> extends BaseFragment<P> implements OnItemClickListener {
    @BindView(12737)
    protected XRecyclerView mXrvData;
    @BindView(com.pribevan.xsb_mine.R2.id.lv_loading)
    protected LoadingView mLoadingView;
    /**
     * Filled from getAdapter() in initView and null before that point; clearAdapter checks for
     * null for this reason.
     */
    public BaseRecyclerAdapter mAdapter;
    protected LoadType mLoadType;
    /**
     * Index removed from the adapter data by deleteItemSuccess; it must be set to the clicked
     * item's position before the delete result arrives.
     */
    protected int mItemPosition;//用户删除点击item记录

    @Override
    public void initView(View view, P presenter) {
        //1.配置XRecyclerView
        mXrvData.setAdapter(mAdapter = getAdapter());
        mAdapter.setOnItemClickListener(this);
        mXrvData.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                // Load-more runs only when there are items, because the paging cursor is taken
                // from the last item in the list.
                int itemCount = mAdapter.getItemCount();
                if (itemCount > 0) {
                    onLoadMoreEvent();
                    Object object = mAdapter.getData().get(itemCount - 1);
                    if (object instanceof NewsBean) {
                        NewsBean bean = (NewsBean) object;
                        // Forum-type news has no usable cursor. It sets MORE directly and passes
                        // 0L, bypassing loadData(LoadType, Long), so no progress view is shown.
                        if (bean.getNews_forum_bean() != null) {
                            mLoadType = LoadType.MORE;
                            loadData(0L);
                        } else {
                            // sort_number is a string; for example, "1024" becomes a next id of
                            // 1024L. A non-numeric value throws NumberFormatException from
                            // Long.parseLong.
                            loadData(LoadType.MORE, Long.parseLong(bean.sort_number));
                        }
                    } else if (object instanceof NewsCommentBean) {
                        loadData(LoadType.MORE, Long.parseLong(((NewsCommentBean) object).sort_number));
                    } else {
                        // Items that are neither NewsBean nor NewsCommentBean request more with 0L
                        // as the cursor.
                        mLoadType = LoadType.MORE;
                        loadData(0L);
                    }
                }
            }

            @Override
            public void onFlash() {
                onRefreshEvent();
                // A refresh always starts over with a null cursor.
                loadData(LoadType.FLASH, null);
            }
        });//上拉刷新监听
        //2.加载数据
        loadData(LoadType.LOAD, null);
    }

    /**
     * 刷新监听
     */
    protected void onRefreshEvent() {

    }

    /**
     * 上拉加载
     */
    protected void onLoadMoreEvent() {

    }

    /**
     * Only LOAD shows the loading indicator. FLASH and MORE rely on the list's own header and
     * footer.
     */
    protected void loadData(LoadType loadType, Long nextId) {
        mLoadType = loadType;
        if (loadType == LoadType.LOAD) {
            showProgressDialog(getString(R.string.xsb_mine_loading));
        }
        loadData(nextId);
    }

    protected abstract void loadData(Long nextId);

    protected void getListSuccess(List newsBeans, boolean hasMoreData) {
        // A MORE result always goes to notifyComplete, even when it is empty, so an exhausted page
        // ends normally and keeps the rows already shown. An empty LOAD or FLASH result instead
        // stops the animation and switches to the empty state.
        if (mLoadType == LoadType.MORE || (newsBeans != null && newsBeans.size() != 0)) {
            mXrvData.notifyComplete(mLoadType, newsBeans, hasMoreData);
            disMissProgress();
        } else {
            mXrvData.stopFlashOrLoad(mLoadType);
            clearAdapter();
            // clearAdapter shows the empty layout only when adapter data exists, so the empty
            // state is repeated here to cover the case where the data is null.
            mLoadingView.setVisibility(View.VISIBLE);
            showEmptyOrError();
        }
    }

    protected void getListFailed(String msg, int code) {
        mXrvData.stopFlashOrLoad(mLoadType);
        // On failure, the error layout's reload button restarts from scratch as a LOAD with a null
        // cursor.
        RecyclerViewUtil.showErrorLayout(mLoadingView, code, getEmptyIcon(), msg, null, new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD, null);
                return true;
            }
        });
    }

    protected void deleteItemSuccess(String msg) {
        // Removes by index, so mItemPosition must still match the item's position in the current
        // data.
        mAdapter.getData().remove(mItemPosition);
        mAdapter.notifyDataSetChanged();
        // Deleting the last row falls back to the empty-state layout.
        if (mAdapter.getItemCount() == 0) {
            mLoadingView.setVisibility(View.VISIBLE);
            showEmptyOrError();
        }
        ToastUtils.showToast(getContext(), msg);
    }

    protected void deleteItemFailed(String msg) {
        ToastUtils.showTopToast(getContext(), msg);
    }

    @Override
    public void showProgressDialog(String msg) {
        mLoadingView.startLoading(msg);
    }

    @Override
    public void disMissProgress() {
        mLoadingView.stopLoading();
    }

    protected void showEmptyOrError() {
        // Uses code 0. A title or action resource of 0 from the subclass is passed as a null
        // string, which leaves that part unset.
        RecyclerViewUtil.showErrorLayout(mLoadingView, 0, getEmptyIcon(), getEmptyTitleRes() == 0 ? null : getString(getEmptyTitleRes()),
                getEmptyActionRes() != 0 ? getString(getEmptyActionRes()) : null,
                new LoadingView.ReloadListener() {
                    @Override
                    public boolean reLoad(View v) {
                        // The empty state's action button opens the main activity route instead of
                        // reloading this list, and the listener returns false.
                        RouterUtil.startActivity(MineListFragment.this,getString(R.string.main_activity_path_withParams));
                        return false;
                    }
                });
    }

    protected abstract int getEmptyIcon();

    /**
     * Subclasses return 0 to show no title; the same applies to getEmptyActionRes.
     */
    protected abstract int getEmptyTitleRes();

    protected abstract int getEmptyActionRes();

    protected abstract BaseRecyclerAdapter getAdapter();

    /**
     * 新闻点击回调，可重写
     */
    protected void onNewsClicked(View view, NewsBean xsbNewsBean) {

    }

    /**
     * item点击统一跳转
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        // Only NewsBean items react to clicks: the overridable hook runs first, then NewsUtil
        // performs the navigation. Other item types do nothing.
        if (item instanceof NewsBean) {
            NewsBean xsb_newsBean = (NewsBean) item;
            onNewsClicked(view, xsb_newsBean);
            NewsUtil.newsJump(xsb_newsBean, getMyContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 50101: {
                //返回后已登录则刷新
                if (XSBCoreApplication.getInstance().isLogin()) {
                    loadData(LoadType.FLASH, null);
                }
            }
            break;
        }

    }

    /**
     * Clears the rows in place and notifies the adapter, then shows the empty layout. It does
     * nothing when the adapter or its data is null.
     */
    public void clearAdapter() {
        if (mAdapter != null && mAdapter.getData() != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mLoadingView.setVisibility(View.VISIBLE);
            showEmptyOrError();
        }
    }

}
