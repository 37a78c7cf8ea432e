/*
 * Lists the user's submitted tips in an XRecyclerView with pull refresh and load more, and lets
 * each be opened or deleted. Every network call goes through getHttpData with a code, 0 for the
 * list and 1 for a delete, matching the netRequestCode of the handler methods at the bottom, which
 * also receive the LoadType or deleted bean passed alongside. The empty placeholder appears
 * whenever the adapter ends up with no items, after a load or a delete.
 */
package com.pribevan.xsb_mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseVBActivity;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineBrokeNewsAdapter;
import com.pribevan.xsb_mine.bean.MineBrokeNewsBean;
import com.pribevan.xsb_mine.databinding.XsbMineActivityMineBrokeNewsBinding;
import com.pribevan.xsb_mine.request.MineBrokeNewsRequest;
import com.pribevan.xsb_mine.response.MineBrokeNewsListResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;

import java.util.List;

/**
 * 我的报料 (新闻报料, JUMP_PATH_NEWS_BROKEN): 我提交过的报料 (account/mcn/revelation_list), 可删除
 * (account/mcn/delete), 点开看详情; "我要报料" 去报料页 (MineSubmitNewActivity: 分类取自 account/mcn/channels_tags, 提交到
 * account/mcn/add_revelation), 回来后重新加载.
 */
public class MineBrokeNewsActivity extends BaseVBActivity<XsbMineActivityMineBrokeNewsBinding> {
    /**
     * Request code for the submit page; any return from it, even a cancel, reloads the list.
     */
    static final int TO_SUBMIT = 131;
    MineBrokeNewsAdapter adapter;
    /**
     * Reused for every list load; only its start field changes between calls.
     */
    MineBrokeNewsRequest request = new MineBrokeNewsRequest();

    @Override
    public CharSequence getTitleViewTitle() {
        return "我的报料";
    }

    @Override
    public void initView(XsbMineActivityMineBrokeNewsBinding binding) {
        binding.xrvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.xrvContent.setAdapter(adapter = new MineBrokeNewsAdapter());
        binding.xrvContent.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(LoadType.FLASH);
            }

            @Override
            public void loadMore() {
                loadData(LoadType.MORE);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<MineBrokeNewsBean>() {
            @Override
            public void onItemClick(View itemView, MineBrokeNewsBean bean, int position) {
                Intent intent = new Intent(MineBrokeNewsActivity.this, MineBrokeNewsDetailActivity.class);
                // The detail page reads the bean under this same key.
                intent.putExtra(MineBrokeNewsDetailPreviewActivity.MineBrokeNewsBeanKey, bean);
                startActivity(intent);
            }
        });
        adapter.setDelListener(new MineBrokeNewsAdapter.OnDelListener() {
            @Override
            public void onDelClick(int position, MineBrokeNewsBean data, View view) {
                XSBDialog.showDialog(MineBrokeNewsActivity.this, "确定删除这条报料？", null,
                        getString(R.string.xsb_mine_cancel), getString(R.string.xsb_mine_confirm))
                        .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(XSBDialog dialog, boolean ok) {
                                dialog.dismiss();
                                if (ok) {
                                    // A separate request carrying only the id, so the list
                                    // request's paging start is left alone.
                                    MineBrokeNewsRequest del = new MineBrokeNewsRequest();
                                    del.id = data.id;
                                    // The bean is passed along so onDeleteSuccess knows which row
                                    // to remove.
                                    getHttpData(ApiUtil.api().deleteMcnNews(del), data, 1);
                                }
                            }
                        });
            }
        });
        binding.rtvWantBrokeNews.setOnClickListener(v ->
                startActivityForResult(new Intent(this, MineSubmitNewActivity.class), TO_SUBMIT));
        loadData(LoadType.LOAD);
    }

    public void loadData(LoadType loadType) {
        if (loadType == LoadType.LOAD) {
            // Only the first load takes over the screen with the loading view; refresh and load
            // more use the list's own indicators.
            mViewBinding.loadingView.startLoading();
        }
        // pages go by post time: start is the postTime of the last tip held (none for the first page)
        List<MineBrokeNewsBean> held = adapter.getData();
        // Load more with a last held postTime of 1500 sends 1500, while load more on an empty list
        // sends null just like a refresh.
        request.start = loadType == LoadType.MORE && !Utils.isEmpty(held) ? held.get(held.size() - 1).postTime : null;
        getHttpData(ApiUtil.api().getMcnRevelationList(request), loadType, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_SUBMIT) {
            loadData(LoadType.LOAD);
        }
    }

    @MvpNetResult(netRequestCode = 0)
    public void onListSuccess(MineBrokeNewsListResponse response, LoadType loadType) {
        mViewBinding.loadingView.stopLoading();
        // A first load is passed on as FLASH, the same as a pull refresh.
        mViewBinding.xrvContent.notifyComplete(loadType == LoadType.LOAD ? LoadType.FLASH : loadType, response.records, response.has_more);
        // Checked after the records are handed over, so an empty first page shows the placeholder.
        if (Utils.isEmpty(adapter.getData())) {
            mViewBinding.loadingView.showEmptyErrorWithImage("暂无报料", R.mipmap.defaultpage_broke_news, false);
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onListFail(String errorMsg, int errorCode, LoadType loadType) {
        mViewBinding.loadingView.stopLoading();
        // A failed first load has no refresh or load-more indicator running, so only the loading
        // view is stopped.
        if (loadType != LoadType.LOAD) {
            mViewBinding.xrvContent.stopFlashOrLoad(loadType, getString(com.pribevan.xsb_news.R.string.news_load_more_error));
        }
        // With nothing on screen the error fills the page and its reload restarts a first load;
        // with rows showing, a toast keeps them visible.
        if (Utils.isEmpty(adapter.getData())) {
            RecyclerViewUtil.showErrorLayout(mViewBinding.loadingView, errorCode, R.mipmap.defaultpage_broke_news, errorMsg, null,
                    new LoadingView.ReloadListener() {
                        @Override
                        public boolean reLoad(View v) {
                            loadData(LoadType.LOAD);
                            return true;
                        }
                    });
        } else {
            ToastUtils.showTopToast(this, errorMsg);
        }
    }

    @MvpNetResult(netRequestCode = 1)
    public void onDeleteSuccess(BaseResponse response, MineBrokeNewsBean deleted) {
        // Removes by equals on the same bean that was handed in at delete time, then redraws the
        // whole list.
        adapter.getData().remove(deleted);
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            mViewBinding.loadingView.showEmptyErrorWithImage("暂无报料", R.mipmap.defaultpage_broke_news, false);
        }
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void onDeleteFail(String errorMsg, int errorCode, MineBrokeNewsBean deleted) {
        // The row stays in place; only the error text is shown.
        ToastUtils.showTopToast(this, errorMsg);
    }
}
