/*
 * Shows a paged horizontal list of article banners for the article id and type passed in the
 * intent, with a share button in the title bar. loadData records the request type and asks the
 * presenter for a page. The result returns through the MvpNetResult methods, which hand the list
 * and that recorded type to the recycler view and refresh the share data. The first page and pull
 * refresh send no cursor, while load more sends the sort number of the last loaded item.
 */
package com.pribevan.xsb_news.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.presenter.NewsHorizontalListPresenter;
import com.pribevan.xsb_news.response.NewsHorizontalListResponse;
import com.pribevan.xsb_news_common.adapter.NewsHorizontalListAdapter;
import com.pribevan.xsb_news_common.bean.NewsHorizontalListBean;

import java.util.Collection;
import java.util.List;

public class NewsHorizontalListActivity extends BaseActivity<NewsHorizontalListPresenter> {

    @BindView(R2.id.rv_horizontal)
    XRecyclerView mRvHorizontal;
    @BindView(R2.id.lv_loading)
    LoadingView mLvLoading;

    NewsHorizontalListAdapter mHorizontalListAdapter;
    /**
     * Holds the type of the most recent request only; getListSuccess passes it to notifyComplete.
     */
    LoadType mLoadType;
    Long mArticleId;

    String mShareTitle;
    String mShareUrl;
    String mShareIcon;

    UMengToolsInit.ShareBean shareBean;

    int mType;

    /**
     * Also the threshold in hasMoreData for deciding whether another page exists.
     */
    public static int PAGE_SIZE = 20; //默认每页的标题数

    /**
     * 进行分享
     */
    @Override
    protected void onRightOneClick(View v)
    {
        // The share bean is built on click and rebuilt after each list response.
        if(shareBean == null){
            shareBean = new UMengToolsInit.ShareBean(mShareTitle, mShareUrl, mShareIcon, null);
        }
        ShareUtils.showShareDialog(this, shareBean, null);
    }

    @MvpNetResult
    private void getListSuccess(NewsHorizontalListResponse response) {
        // A null response leaves the list and share data untouched but still stops the loading
        // view.
        if (response != null) {
            mShareUrl = response.share_url;
            mShareTitle = response.share_title;
            mShareIcon = response.share_icon;
            shareBean = null;
            List<NewsHorizontalListBean> list = response.article_banner_list;
            mRvHorizontal.notifyComplete(mLoadType, list,hasMoreData(list));
        }
        mLvLoading.stopLoading();
    }

    @MvpNetResult(isSuccess = false)
    private void getListFail(String msg, int state) {
        Utils.showLoadingError(mLvLoading, msg, state);
    }

    /**
     * A full page means more may follow: 20 items gives true, 19 gives false, and null gives
     * false.
     */
    private boolean hasMoreData(Collection collection) {
        return collection != null && collection.size() >= PAGE_SIZE;
    }


    private void loadData(LoadType type, Long sortNumber) {
        mLoadType = type;
        // Only the first load shows the loading view; refresh and load more leave it hidden.
        if (mLoadType == LoadType.LOAD) {
            mLvLoading.startLoading("正在加载");
        }
        presenter.getHorizontalMessageList(mType,mArticleId,sortNumber);
    }

    /**
     * 首次设置数据显示
     *
     * @param presenter
     */
    @Override
    public void initView(NewsHorizontalListPresenter presenter) {
        Intent intent = getIntent();
        ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);
        Utils.setVisibility(titleView.getTv_right_one(), View.VISIBLE);
        // The intent value is read as an int and widened to Long for the request.
        mArticleId = (long) JumpUtils.getInt("articleId", intent);
        mType = JumpUtils.getInt("type", intent);
        mHorizontalListAdapter = new NewsHorizontalListAdapter(R.layout.news_item_horizontal)
                .setDisplayMode(mType);//显示的模式根据传过来的type区分
        mRvHorizontal.setAdapter(mHorizontalListAdapter);
        mRvHorizontal.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onFlash() {
                loadData(LoadType.FLASH, null);
            }

            @Override
            public void loadMore() {
                int size = mHorizontalListAdapter.getItemCount();
                // With an empty adapter no request is sent, since there is no last item to take a
                // cursor from.
                if (size > 0) {
                    NewsHorizontalListBean list = mHorizontalListAdapter.getData().get(size - 1);
                    loadData(LoadType.MORE, list.sort_number);
                }
            }
        });

        mHorizontalListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Items of other types are ignored; a banner opens its url through JumpUtils.
                if (item instanceof NewsHorizontalListBean) {
                    NewsHorizontalListBean Bean = (NewsHorizontalListBean) item;
                    JumpUtils.activityJump(view.getContext(), Bean.url);
                }
            }
        });

        mLvLoading.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // A retry after an error starts over from the first page.
                loadData(LoadType.LOAD, null);
                return true;
            }
        });

        loadData(LoadType.LOAD, null);
    }
}
