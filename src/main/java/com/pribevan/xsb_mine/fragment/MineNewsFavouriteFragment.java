/*
 * Shows the user's saved news as a paged list, deletes an entry on long press and hosts inline
 * video through the shared VideoPlayerViewManager. Each page from the presenter goes to
 * getListSuccess. When the fragment sits in MineFavouriteActivity, the activity's right title
 * action is shown only while the adapter holds data. A network-change receiver is registered on
 * every resume and unregistered on pause, and the player is released when the fragment is
 * destroyed.
 */
package com.pribevan.xsb_mine.fragment;

import android.content.BroadcastReceiver;
import android.view.View;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.activity.MineFavouriteActivity;
import com.pribevan.xsb_mine.adapter.MineFavouriteAdapter;
import com.pribevan.xsb_mine.presenter.MineFavouritePresenter;
import com.pribevan.xsb_mine.response.MineFavouriteResponse;
import com.pribevan.xsb_mine.utils.StatUtil;
import com.pribevan.xsb_news_common.VideoPlayInterface;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏-新闻收藏
 */
public class MineNewsFavouriteFragment extends MineListFragment<MineFavouritePresenter> implements VideoPlayInterface {
    /**
     * Taken from getInstance at construction and taken again in initView.
     */
    VideoPlayerViewManager mVideoPlayerViewManager = VideoPlayerViewManager.getInstance();

    protected BroadcastReceiver mNetworkChangeReceiver;

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // This local shadows the inherited mAdapter; the adapter reaches the base class only as
        // this method's return value.
        BaseRecyclerAdapter mAdapter = new MineFavouriteAdapter(getContext(), new MineFavouriteAdapter.onItemClickListener() {
            @Override
            public void onItemLongClick(NewsBean newsBean, int position) {
                //删除
                mItemPosition = position;
                // Saves the row position first, then deletes by the bean's id_2 with type 0.
                presenter.deleteMyFavourite(getActivity(), newsBean.id_2, 0);
            }

            @Override
            public void onItemClick(NewsBean newsBean, int position) {
            }
        });
        //收藏内容 适当调整左右间隔
        ((NewsBeanListAdapter) mAdapter).setRoundedBackground(XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_list_marginLeftRight));
        return mAdapter;
    }

    @Override
    protected void loadData(Long loadId) {
        //我的收藏
        presenter.getMyFavouriteList(loadId);
    }


    /**
     * 删除收藏
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void deleteMyFavouriteFailed(String errorMessage, int errorCode) {
        deleteItemFailed(errorMessage);
    }

    @MvpNetResult(netRequestCode = 1)
    public void deleteMyFavouriteSuccess(BaseResponse baseResponse) {
        deleteItemSuccess(getString(R.string.xsb_mine_favourite_delete_success));
    }

    /**
     * 获取收藏列表
     */
    @MvpNetResult
    public void getFavouriteListSuccess(MineFavouriteResponse mineFavouriteResponse) {
        //通知收藏页面 是否显示编辑
        List<NewsBean> datas = mineFavouriteResponse == null ? null : mineFavouriteResponse.collection_list;
        // A null response yields a null list with hasMore false.
        boolean hasMore = mineFavouriteResponse != null && mineFavouriteResponse.has_more;
        getListSuccess(datas, hasMore);
        // Runs after getListSuccess, so the visibility reflects the newly delivered page.
        if (getActivity() instanceof MineFavouriteActivity) {
            MineFavouriteActivity mineFavouriteActivity = (MineFavouriteActivity) getActivity();
            // The right title changes only when the first tab is current or the pager has exactly
            // two pages; it is hidden when the adapter is null or its data is empty.
            if (mineFavouriteActivity.vp_container.getCurrentItem() == 0 ||
                    mineFavouriteActivity.adapter.getCount() == 2) {
                mineFavouriteActivity.showRightTitle(mAdapter == null || NewsCommonUtils.isListEmpty(mAdapter.getData()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @MvpNetResult(isSuccess = false)
    public void getFavouriteListFail(String errorMessage, int errorCode) {
        getListFailed(errorMessage, errorCode);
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
        return R.string.xsb_mine_favourite_go;
    }

    @Override
    protected void onNewsClicked(View view, NewsBean newsBean) {
        // The title read colour is applied only with a non-null view; the analytics event is sent
        // either way.
        if (view != null) {
            NewsJumpUtils.setTitleReadColor(view, newsBean);
        }
        StatUtil.onEvent(new HashMap<String, String>() {
            {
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
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNetworkChangeReceiver != null) {
            // Unregisters the receiver from the last onResume; the reference is kept and is
            // replaced on the next resume.
            getActivity().unregisterReceiver(mNetworkChangeReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mNetworkChangeReceiver = mVideoPlayerViewManager.registerReceiver(this);
    }

    public void onBackPressed() {
        // The video manager gets the back press first; the activity is finished only if the
        // manager does not handle it.
        if (mVideoPlayerViewManager.handleBackPressed(getActivity())) {
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayerViewManager != null) {
            // Releases the shared player after the base onDestroy.
            mVideoPlayerViewManager.release();
        }
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    OnSuccessListener onSuccessListener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    public void initView(View view, MineFavouritePresenter mineFavouritePresenter) {
        super.initView(view, mineFavouritePresenter);
        // The base setup runs first, then the video manager is fetched again from getInstance.
        mVideoPlayerViewManager = VideoPlayerViewManager.getInstance();
    }
}
