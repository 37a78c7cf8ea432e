/*
 * Lists the user's favourites in one of two modes chosen by the "enableH5Forum" preference, which
 * defaults to true. In forum mode, pages of 20 posts are fetched from the server. Otherwise pages
 * of 20 locally stored collection rows are read from the LiteOrm database. getAdapter and loadData
 * each read the flag, so the adapter and the data source agree only while the preference stays
 * unchanged. loadData keeps the page counter current, hands results to getListSuccess with a
 * has-more flag, and sends failures to getListFailed. Delete results arrive through the callbacks
 * annotated with request code 1.
 */
package com.pribevan.xsb_mine.fragment;

import android.content.Intent;
import android.view.View;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.melnefen.torvitix.DjhApplication;
import com.melnefen.torvitix.djh.collection.LocationCollection;
import com.melnefen.torvitix.newsdetail.HeadLineNewsDetailActivty;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.Api;
import com.pribevan.mvp.bean.FormDataList;
import com.pribevan.mvp.bean.FormPage;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.adapter.MineFavouriteDjhAdapter;
import com.pribevan.xsb_mine.adapter.MineFavouriteFormDjhAdapter;
import com.pribevan.xsb_mine.presenter.MineFavouritePresenter;
import com.pribevan.xsb_mine.response.MineFavouriteResponse;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_news_common.VideoPlayInterface;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineForumFavouriteFragment extends MineListFragment<MineFavouritePresenter> implements VideoPlayInterface {

    /**
     * One-based page number shared by loadData and getFormPost; a refresh resets it and a
     * load-more advances it before the request is made.
     */
    int current = 1;

    @Override
    protected BaseRecyclerAdapter getAdapter() {


        // The mode flag must match the branch taken in loadData, because each adapter expects a
        // different item type (forum posts or LocationCollection rows).
        if (SPUtil.get().getBoolean("enableH5Forum", true)) {
            final MineFavouriteFormDjhAdapter adapter = new MineFavouriteFormDjhAdapter();
            adapter.setItemListener(((position, item) ->  {
                // Forum items open their own link URL rather than a detail screen.
                JumpUtils.activityJump(getContext(), item.getLinkUrl());
            }));

            return adapter;
        } else {

            final MineFavouriteDjhAdapter adapter = new MineFavouriteDjhAdapter();
            adapter.setItemListener((position, item) -> {
                // Local items open the news detail activity, which receives the item id under the
                // "id" extra.
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.setClass(getMyContext(), HeadLineNewsDetailActivty.class);
                startActivity(intent);
            });
            return adapter;
        }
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
    protected void onNewsClicked(View view, NewsBean newsBean) {
        // The view can be null, in which case only the read colour is skipped; the statistics
        // event below is still sent.
        if (view != null) {
            NewsJumpUtils.setTitleReadColor(view, newsBean);
        }
        // Built as an anonymous HashMap subclass filled in its initializer. String.valueOf turns
        // null fields into the text "null", while se_ilurl receives url unchanged and so may be
        // null.
        StatUtil.onEvent(new HashMap<String, String>() {{
            put("se_name", "“收藏”→点击新闻列表");
            put("ce_name", "AppContentClick");
            put("event_code", "800017");
            put("page_type", "收藏列表页");
            put("newsID", String.valueOf(newsBean.mlf_id));
            put("selfNewsID", String.valueOf(newsBean.id_2));
            put("newsTitle", String.valueOf(newsBean.doc_title));
            put("selfChannelID", String.valueOf(newsBean.channel_id));
            put("channelName", String.valueOf(newsBean.channel_name));
            put("objectType", "收藏新闻列表");
            put("se_ilurl", newsBean.url);
            put("se_objectType", "C01");
        }});
    }


    /**
     * Failure callback for the list request; it carries no request code, unlike the delete
     * callbacks marked 1.
     */
    @MvpNetResult(isSuccess = false)
    public void getFavouriteListFail(String message, int errcode) {
        getListFailed(message, errcode);
    }


    @Override
    protected void loadData(Long offsets) {
        // A first load or refresh starts again at page 1; any other load type moves on one page,
        // for example from 2 to 3.
        if (mLoadType == LoadType.LOAD || mLoadType == LoadType.FLASH) {
            current = 1;
        } else {
            current++;
        }
        if (SPUtil.get().getBoolean("enableH5Forum", true)) {

            getFormPost();

        } else {


            // The page number maps to a row window, so current 3 gives offset 40 and end 60, which
            // is rows 41 to 60.
            int offset = (current - 1) * 20;
            int end = current * 20;
            List<LocationCollection> data = getCollectionData(offset, end);
            if (data == null) {
                data = new ArrayList<>();
            }
            // A short page marks the end. A page of exactly 20 still reports more, so the next
            // load may come back empty.
            boolean isLastPage = data.size() < 20;
            getListSuccess(data, !isLastPage);
        }
    }

    /**
     * Reads one window of stored collections; the two bounds come from loadData's page arithmetic.
     */
    protected List<LocationCollection> getCollectionData(int offset, int end) {
        // limit takes a start and a row count, so end is turned into a count; the rows are ordered by "pid".
        QueryBuilder builder = new QueryBuilder(LocationCollection.class).limit(offset, end - offset).e("pid");
        return DjhApplication.openLiteOrm().query(builder);
    }


    /**
     * Sets doc_type to 14 on every non-null bean in the response. It returns at once when the
     * response or its list is null or empty.
     */
    private void applyNewStyle(MineFavouriteResponse response) {

        if (response == null || Utils.isEmpty(response.collection_list)) {
            return;
        }
        for (NewsBean newsBean : response.collection_list) {
            if (newsBean != null) {
                newsBean.doc_type = 14;
            }
        }


    }

    private void getFormPost() {

        // Requests page current with a page size of 20, the same size the last-page test below
        // uses.
        BaseTask<RT<FormPage>> task = CreateTaskFactory.createService(Api.class).getDjhCollectPost(current, 20);
        task.setCallback(new ApiCallback<RT<FormPage>>() {
            @Override
            public void onSuccess(RT<FormPage> data) {
                // When the body or its data is null, an empty last page is reported.
                if (data != null && data.data != null) {
                    // Uses the same rule as the local branch: fewer than 20 records means there
                    // are no more pages.
                    boolean isLastPage = data.data.getPage().getRecords().size() < 20;
                    getListSuccess(data.data.getPage().getRecords(), !isLastPage);
                } else {
                    getListSuccess(new ArrayList<>(), false);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errorMsg, int code) {
                LogUtils.logErrorLong(errorMsg);
                // Steps the counter back after a failed load-more so that a retry asks for the
                // same page again; it never drops below 1.
                if (current > 1) {
                    current--;
                }
                getListFailed(errorMsg, code);
            }
        });
        // The callback is set before exe starts the request, so a fast reply cannot be missed.
        task.exe();
    }

    /**
     * Success for the delete request (code 1) reports a fixed success string to the base list.
     */
    @MvpNetResult(netRequestCode = 1)
    public void deleteMyFavouriteSuccess(BaseResponse response) {
        deleteItemSuccess(getString(R.string.xsb_mine_favourite_delete_success));

    }

    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void deleteMyFavouriteFailed(String errorMsg, int code) {
        deleteItemFailed(errorMsg);
    }

    /**
     * Only defers to the base class; the list setup lives there.
     */
    @Override
    public void initView(View view, MineFavouritePresenter presenter) {
        super.initView(view, presenter);
    }
}
