/*
 * Shows a fixed list of recommended news passed in through the arguments; it makes no network
 * request. initView fills the adapter once with LOAD and has_more false, and pull-to-refresh is
 * turned off. A tap on a NewsBean item opens that news item, unless the hosting activity is
 * intercepting touches.
 */
package com.pribevan.xsb_news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.activity.NewsVoiceAlbumActivity;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 语音专辑推荐
 */
public class NewsVoiceAlbumRecommendFragment extends BaseFragment implements OnItemClickListener<Object> {
    public static final String RECOMMEND_KEY = "RECOMMEND_KEY";
    @BindView(R2.id.xrv_content)
    XRecyclerView xrc_content;
    NewsBeanListAdapter mAdapter;

    @Override
    public void initView(View v, IBasePresenter presenter) {
        // Falls back to the app's current activity when the fragment is not attached.
        Activity activity = getActivity() != null ? getActivity() : AppManager.getAppManager().currentActivity();
        mAdapter = new NewsBeanListAdapter(activity);
        mAdapter.setRoundedBackground(XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_list_marginLeftRight));
        mAdapter.setOnItemClickListener(this);
        xrc_content.setTag(this);
        xrc_content.setAdapter(mAdapter);
        xrc_content.setFlashEnable(false);
        // The list goes in as a single complete page, because has_more is false.
        xrc_content.notifyComplete(LoadType.LOAD, getRecommendList(), false);
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        // Assumes the host is a NewsVoiceAlbumActivity and ignores taps while its ll_content
        // intercepts touch events.
        if (ClickTracker.isDoubleClick() || getNewsVoiceAlbumActivity().ll_content.isInterceptTouchEvent) {return;}
        // Items of any other type are ignored.
        if (item instanceof NewsBean) {
            NewsJumpUtils.jumpToNews((NewsBean) item, this, v);
        }
    }

    public List<NewsBean> getRecommendList() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Returns null when the key is absent or there are no arguments.
            return bundle.getParcelableArrayList(RECOMMEND_KEY);
        }
        return null;
    }

    NewsVoiceAlbumActivity getNewsVoiceAlbumActivity(){
        return (NewsVoiceAlbumActivity)getActivity();
    }
}
