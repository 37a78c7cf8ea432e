/*
 * Shows the user's favourites as a paged list, with delete and click tracking. loadData picks the
 * page in current and requests it through the base getHttpData. Results come back to the
 * @MvpNetResult handlers, which call the base list helpers. A failed load-more rolls current back.
 * On success each item is given doc_type 14 before the list is passed on. If the host is
 * MineFavouriteActivity on its first tab, the handler also shows the title's right button only
 * when there is data. Deletes start from the adapter's delete button and finish in the handlers
 * with netRequestCode 1.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.activity.MineFavouriteActivity;
import com.pribevan.xsb_mine.adapter.MineFavouriteAdapter;
import com.pribevan.xsb_mine.presenter.MineFavouritePresenter;
import com.pribevan.xsb_mine.response.MineFavouriteResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_news_common.VideoPlayInterface;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.HashMap;

public class MineDjhFavouriteFragment extends MineListFragment<MineFavouritePresenter> implements VideoPlayInterface {

    /**
     * 1-based page counter shared by loadData, which sets or raises it, and getFavouriteListFail,
     * which lowers it.
     */
    int current = 1;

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
    protected BaseRecyclerAdapter getAdapter() {
        // Delete saves the row position before calling the presenter, for the result handlers.
        // Long click does nothing.
        NewsBeanListAdapter adapter = new MineFavouriteAdapter(getContext(), new MineFavouriteAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(NewsBean newsBean, int position) {
                mItemPosition = position;
                presenter.deleteMyFavourite(getActivity(), newsBean.id, 1);
            }

            @Override
            public void onItemLongClick(NewsBean newsBean, int position) {

            }
        });
        // Whether rows get a rounded background comes from a boolean resource.
        adapter.setRoundedBackground(XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_list_marginLeftRight));
        return adapter;
    }


    @Override
    protected void loadData(Long from) {
        // First load and refresh restart at page 1; any other load type moves to the next page.
        // The counter is rolled back if a load-more request fails.
        if (mLoadType == LoadType.LOAD || mLoadType == LoadType.FLASH) {//首次加载或下拉刷新
            current = 1;
        } else {
            current++;
        }
        // The page is sent as text. For example, after pages 1 and 2 have loaded, a MORE request
        // sends "3".
        getHttpData(ApiUtil.api().getFavouriteList(String.valueOf(current)), 0);
    }


    @Override
    public void initView(android.view.View view, MineFavouritePresenter presenter) {
        super.initView(view, presenter);
    }

    @Override
    protected void onNewsClicked(View view, NewsBean item) {
        // The title is tinted only when a view is given, but the statistics event is always sent.
        if (view != null) {
            NewsJumpUtils.setTitleReadColor(view, item);
        }
        // String.valueOf turns each field into text, so a null object field is sent as "null";
        // item.url is stored as is.
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "\u201c\u6536\u85cf\u201d\u2192\u70b9\u51fb\u65b0\u95fb\u5217\u8868");
            put("ce_name", "AppContentClick");
            put("event_code", "800017");
            put("page_type", "\u6536\u85cf\u5217\u8868\u9875");
            put("newsID", String.valueOf(item.mlf_id));
            put("selfNewsID", String.valueOf(item.id));
            put("newsTitle", String.valueOf(item.doc_title));
            put("selfChannelID", String.valueOf(item.channel_id));
            put("channelName", String.valueOf(item.channel_name));
            put("objectType", "\u6536\u85cf\u65b0\u95fb\u5217\u8868");
            put("se_ilurl", item.url);
            put("se_objectType", "C01");
        }});
    }

    /**
     * 入某些属性，变成新样式
     */
    private void applyNewStyle(MineFavouriteResponse favouriteResponse) {
        // Does nothing for a null response or an empty list.
        if (favouriteResponse == null || Utils.isEmpty(favouriteResponse.collection_list)) return;
        for(NewsBean bean:favouriteResponse.collection_list){
            // Null entries are skipped; every other item is given doc_type 14.
            if(bean != null) bean.doc_type = 14;
        }
    }

    /*********************************数据 start**************************************/
    @MvpNetResult(netRequestCode = 1)
    public void deleteMyFavouriteSuccess(BaseResponse response) {
        // Paired with deleteMyFavouriteFailed through netRequestCode 1, and shows the
        // favourite-delete success text.
        deleteItemSuccess(getString(R.string.xsb_mine_favourite_delete_success));
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void deleteMyFavouriteFailed(String msg, int requestCodeMvp) {
        deleteItemFailed(msg);
    }

    /**
     * 获取我的收藏列表成功
     */
    @MvpNetResult
    public void getFavouriteListSuccess(MineFavouriteResponse favouriteResponse) {
        // Has to run before getListSuccess so the items already carry doc_type 14 when they reach
        // the list.
        applyNewStyle(favouriteResponse);
        // A null response passes a null list and hasMore false.
        getListSuccess(favouriteResponse == null ? null : favouriteResponse.collection_list, favouriteResponse != null && favouriteResponse.hasMore());
        //只有当前显示第一个页面时，才显示头部按钮
        if (getActivity() instanceof MineFavouriteActivity) {
            MineFavouriteActivity activity = (MineFavouriteActivity) getActivity();
            // The right title is changed only while the first page of the pager is showing; other
            // tabs leave it alone.
            int position = activity.vp_container.getCurrentItem();//当前页面
            if (position == 0) {
                // GONE when the adapter is null or its data is empty, VISIBLE otherwise.
                activity.showRightTitle((mAdapter == null || NewsCommonUtils.isListEmpty(mAdapter.getData())) ? View.GONE : View.VISIBLE);//适配器有数据，才显示头部按钮
            }
        }
    }

    /**
     * 获取我的收藏列表失败
     */
    @MvpNetResult(isSuccess = false)
    public void getFavouriteListFail(String msg, int requestCodeMvp) {
        // Cancels the increment made by loadData. For example, if loading page 3 fails, current
        // goes back to 2 and the next MORE asks for 3 again.
        if (mLoadType == LoadType.MORE) {
            current--;
        }
        getListFailed(msg, requestCodeMvp);
    }
}
