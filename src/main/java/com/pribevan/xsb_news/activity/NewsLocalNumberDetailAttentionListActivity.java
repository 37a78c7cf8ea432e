/*
 * Shows the fans of one local number in a paged recycler view that supports pull-to-refresh.
 * initView reads the NewsLocalNumberBean from the intent, puts its id into one request that is
 * reused, and starts the first load. The reload button, refresh and load-more all go through
 * loadData, which moves request.start before creating the network task. Results arrive in
 * getSuccess or getFail, and getFail moves start back after a failed load-more.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NumberDetailAttentionBean;
import com.pribevan.xsb_news.request.NewsLocalNumberAttentionListRequest;
import com.pribevan.xsb_news.response.NumberDetailAttentionBeanResponse;
import com.pribevan.xsb_news_common.bean.NewsLocalNumberBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

/**
 * 类描述：当前本地号粉丝列表
 */
public class NewsLocalNumberDetailAttentionListActivity extends BaseActivity<IBasePresenter> {
    @BindView(R.id.xlv_content)
    XRecyclerView xlv_content;
    @BindView(R.id.lv_loading)
    LoadingView loadingView;
    AttentionListAdapter adapter;
    /**
     * Shared by every load; loadData changes its start field in place, so only one page position
     * exists at a time.
     */
    NewsLocalNumberAttentionListRequest request;
    NewsLocalNumberBean localNumberBean;

    @Override
    public void initView(IBasePresenter presenter) {
        localNumberBean = getIntent().getParcelableExtra("NewsLocalNumberDetailActivityKey");

        // Without the bean there is no id to query, so the screen closes before request or the
        // adapter are created.
        if (null == localNumberBean) {//防错处理
            finish();
            return;
        }

        request = new NewsLocalNumberAttentionListRequest();
        request.place_number_id = localNumberBean.id;

        xlv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttentionListAdapter(R.layout.news_item_local_number_detail_attention);
        xlv_content.setAdapter(adapter);

        loadData(LoadType.LOAD);
        loadingView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View view) {
                loadData(LoadType.LOAD);
                return false;
            }
        });
        xlv_content.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                loadData(LoadType.MORE);
            }

            @Override
            public void onFlash() {
                loadData(LoadType.FLASH);
            }
        });
    }

    /**
     * LOAD and FLASH both reset start to 0, but only LOAD shows the full loading view; MORE
     * advances start by one, for example from 2 to 3.
     */
    public void loadData(LoadType loadType) {
        if (loadType == LoadType.LOAD) {
            loadingView.startLoading();
        }

        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            request.start = 0;
        } else if (loadType == LoadType.MORE) {
            request.start++;
        }
        CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getAttentionLocalNumberList(request), 0);
    }

    /**
     * Stops the loading view and hands the returned list and the load type to notifyComplete, so
     * the list can tell a first load, a refresh and a further page apart.
     */
    @MvpNetResult
    public void getSuccess(NumberDetailAttentionBeanResponse response, LoadType loadType) {
        loadingView.stopLoading();
        xlv_content.notifyComplete(loadType, response.attention_account_list, Utils.hasAtLeast20(response.attention_account_list));
    }

    @MvpNetResult(isSuccess = false)
    public void getFail(String errorMsg, int errorCode, LoadType loadType) {
        loadingView.stopLoading();
        if (loadType == LoadType.MORE) {
            // Undoing the increment keeps start on the last page that loaded: start 2 goes to 3
            // for the request, back to 2 on failure, and the next load-more asks for 3 again.
            request.start--;
        }
        // With no items yet, the error goes into the loading view with its reload action; when
        // items are already shown, only a top toast appears and the list stays visible.
        if (Utils.isEmpty(adapter.getData())) {
            Utils.showLoadingError(loadingView, errorCode);
        } else ToastUtils.showTopToast(NewsLocalNumberDetailAttentionListActivity.this, errorMsg);
    }

    /**
     * Each row puts nick_name into rtv_name and passes icon_url, the img_header view and a color
     * resource to GlideAppUtils.disCirclePlay.
     */
    public static class AttentionListAdapter extends BaseRecyclerAdapter<NumberDetailAttentionBean, BaseRecycleViewHolder> {
        public AttentionListAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void setViewData(BaseRecycleViewHolder holder, NumberDetailAttentionBean object, int position) {
            holder.setText(R.id.rtv_name, object.nick_name);

            ImageView img_header = (ImageView) holder.getView(R.id.img_header);
            GlideAppUtils.disCirclePlay(object.icon_url, img_header, R.color.color_img_bg_line);
        }
    }
}
