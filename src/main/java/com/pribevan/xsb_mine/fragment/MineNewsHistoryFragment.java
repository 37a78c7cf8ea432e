/*
 * Shows the user's reading history as a paged, pull-to-refresh list whose items are grouped by
 * NewsGroupProcessor before they reach NewsHistoryAdapter. loadData(LoadType) builds the page
 * cursor from the last loaded item and sends getReadHistory. Its success callback adds the new
 * page to newsBeanList, regroups the whole list and replaces the adapter data. newsBeanList and
 * request are shared across calls. initView has to run before loadData, because it creates
 * request. An optional onSuccessListener is told after each result whether any history is showing.
 */
package com.pribevan.xsb_mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melnefen.torvitix.djh.collection.LocationCollection;
import com.melnefen.torvitix.newsdetail.HeadLineNewsDetailActivty;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineFavouriteDjhAdapter;
import com.pribevan.xsb_mine.adapter.NewsHistoryAdapter;
import com.pribevan.xsb_mine.bean.NewsGroup;
import com.pribevan.xsb_mine.presenter.MineFavouritePresenter;
import com.pribevan.xsb_mine.request.MineBrokeNewsRequest;
import com.pribevan.xsb_mine.response.MineReadHistoryListResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.NewsGroupProcessor;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_news_common.VideoPlayInterface;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:我的历史记录页面
 */
public class MineNewsHistoryFragment extends MineListFragment<MineFavouritePresenter> implements VideoPlayInterface, LoadingView.ReloadListener {
    int current = 1;
    @BindView(R2.id.lv_loading)
    LoadingView loadingView;
    /**
     * Created and attached to mXrvData in initView, after the base class's initView has run.
     */
    private NewsHistoryAdapter newsHistoryAdapter;
    private List<NewsGroup> displayItems = new ArrayList();
    /**
     * Built once in initView and reused by every load. Only start changes between calls, and size
     * stays at 10.
     */
    MineBrokeNewsRequest request;
    /**
     * Optional; it is null-checked before every notification.
     */
    onSuccessListener onSuccessListener;

    /**
     * Clicking an item opens the news detail screen, passing the item's id as the "id" extra.
     */
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        MineFavouriteDjhAdapter adapter = new MineFavouriteDjhAdapter();
        adapter.setItemListener(new MineFavouriteDjhAdapter.OnItemlListener() {
            @Override
            public void onItemClick(int position, LocationCollection dataBean) {
                Intent intent = new Intent();
                intent.putExtra("id", dataBean.getId());
                intent.setClass(getMyContext(), HeadLineNewsDetailActivty.class);
                startActivity(intent);
            }
        });
        return adapter;
    }

    public NewsHistoryAdapter getAdatper(){
        return newsHistoryAdapter;
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.default_page_empty_data;
    }

    @Override
    protected int getEmptyTitleRes() {
        return R.string.xsb_mine_favourite_empty;
    }

    @Override
    protected int getEmptyActionRes() {
        return 0;
    }

    @Override
    protected void loadData(Long lastID) {

    }

    /**
     * When the tapped TextView shows GO_LOOK, this routes to the main activity, finishes the host
     * and returns false. Any other TextView text reloads with LOAD and returns true. Views that
     * are not TextViews return false.
     */
    @Override
    public boolean reLoad(View v) {
        if(v instanceof TextView){
            if(TextUtils.equals(GO_LOOK,(((TextView) v).getText()))){
                RouterUtil.startActivity(this,getString(R.string.main_activity_path_withParams));
                getActivity().finish();
            }else{
                loadData(LoadType.LOAD);
                return true;
            }
        }
        return false;
    }

    public void setOnItemlListener(onSuccessListener l) {
        this. onSuccessListener= l;
    }
    /**
     * The action text is GO_LOOK and the listener is this fragment, so tapping the action goes
     * through reLoad above and navigates away.
     */
    public void showErrorLayout() {
        RecyclerViewUtil.showErrorLayout(loadingView, 0, R.mipmap.defaultpage_history, "历史睡了，时间醒着", GO_LOOK, this);
    }

    @Override
    public void initView(View view, MineFavouritePresenter presenter) {
        super.initView(view, presenter);
        newsHistoryAdapter = new NewsHistoryAdapter();
        mXrvData.setAdapter(newsHistoryAdapter);
        getAdatper().setOnItemClickListener(this);
        // Scrolling to the end requests the next page (MORE), and pulling down refreshes from the
        // start (FLASH).
        mXrvData.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {
                loadData(LoadType.MORE);
            }

            @Override
            public void onFlash() {
                loadData(LoadType.FLASH);
            }
        });

        // Must be assigned before the loadData call below, because loadData writes request.start.
        request = new MineBrokeNewsRequest();
        request.size = 10l;
        loadingView.startLoading();
        loadData(LoadType.LOAD);
    }

    public static final String GO_LOOK = "去阅读";

    List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * For MORE, the cursor is the last loaded item's sort_number. For example, "1024" gives start
     * = 1024. A non-numeric sort_number makes Long.parseLong throw before any request is sent.
     */
    public void loadData(LoadType loadType) {
        if (loadType!= LoadType.LOAD&&loadType!=LoadType.FLASH){
            if (newsBeanList.size()>0){
                request.start= Long.parseLong(newsBeanList.get(newsBeanList.size()-1).sort_number);
            }else{
                request.start=null;
            }
        }else{
            // LOAD and FLASH restart from the first page, so both the cursor and the accumulated
            // list are reset.
            request.start=null;
            newsBeanList.clear();
        }
        // The two MvpNetResult methods handle success and failure of the getReadHistory call, and
        // each branches on its own loadType parameter.
        CreateTaskFactory.createTask(new NetCallBack() {
            @MvpNetResult
            public void getHistorySuccess(MineReadHistoryListResponse data,LoadType loadType) {

                // On a first page or refresh, the list is cleared again. A null response or an
                // empty article_list shows the empty layout and reports no data, and the method
                // returns early.
                if (loadType== LoadType.FLASH|| loadType==LoadType.LOAD){
                    loadingView.stopLoading();
                    newsBeanList.clear();
                    if (data == null) {
                        showErrorLayout();
                        mXrvData.flashComplete();
                        if(onSuccessListener!=null) onSuccessListener.onDataStateChanged(false);
                        return;
                    }
                    if (data.article_list == null || data.article_list.size() == 0) {
                        showErrorLayout();
                        mXrvData.flashComplete();
                        if(onSuccessListener!=null) onSuccessListener.onDataStateChanged(false);
                        return;
                    }
                }

                // On a MORE result a null response or article_list only ends the load-more.
                if (data == null || data.article_list == null) {
                    mXrvData.loadComplete();
                    return;
                }
                // The whole accumulated list is regrouped, so the adapter always receives the full
                // grouping rather than only the new page.
                newsBeanList.addAll(data.article_list);
                Map<String, List<NewsBean>> groupedData = NewsGroupProcessor.processNewsData(newsBeanList);
                List<NewsGroup> structuredList = NewsGroupProcessor.convertToStructuredList(groupedData);

                newsHistoryAdapter.setData(structuredList);
                // The server's has_more flag decides whether the list keeps offering load-more.
                mXrvData.setHasMore(data.has_more);
                if (loadType== LoadType.LOAD|| loadType==LoadType.FLASH){
                    mXrvData.flashComplete();
                }else{
                    mXrvData.loadComplete();
                }
                // newsBeanList is never null here, so hasData is simply whether it holds any
                // items.
                if(onSuccessListener!=null) onSuccessListener.onDataStateChanged(newsBeanList!=null&&!NewsCommonUtils.isListEmpty(newsBeanList ));
            }

            @MvpNetResult(isSuccess = false)
            public void getHistoryFail(String msg, int code, LoadType loadType) {
                // The loading indicator is stopped only for LOAD. A failed FLASH only ends the
                // refresh.
                if (loadType== LoadType.LOAD)loadingView.stopLoading();
                if (loadType== LoadType.LOAD|| loadType==LoadType.FLASH){
                    mXrvData.flashComplete();
                }else{
                    mXrvData.loadComplete();
                }
                // With nothing loaded, a full error page is shown with the action text "重新加载".
                // Because that text differs from GO_LOOK, tapping it reloads with LOAD. If items
                // are already shown, they stay, and the message appears as a toast instead.
                if (newsBeanList.size() == 0) {
                    RecyclerViewUtil.showErrorLayout(loadingView, code, R.mipmap.defaultpage_history, msg, "重新加载", new LoadingView.ReloadListener() {
                        @Override
                        public boolean reLoad(View v) {
                            if (v instanceof TextView) {
                                if (TextUtils.equals(GO_LOOK, (((TextView) v).getText()))) {
                                    RouterUtil.startActivity(getActivity(), getString(R.string.main_activity_path_withParams));
                                    getActivity().finish();
                                } else {
                                    loadData(LoadType.LOAD);
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showTopToast(getContext(), msg);
                }
            }
        }, loadType, ApiUtil.api().getReadHistory(request), 0);
    }

    public interface onSuccessListener{
        public void onDataStateChanged(boolean hasData);
    }
}
