/*
 * Shows a vertically swiped ViewPager2 of short-video pages, each a
 * NewsDetailVerticalVideoFragment, and keeps adding pages from a video-list API. initView reads
 * the starting article id and channel from the fragment arguments or the launching intent. It
 * wires page selection and pull-to-refresh, then calls loadData, first fetching the article detail
 * when only an id is known so it can learn the channel. loadData passes results to getListSuccess
 * or getListFail, which append to or replace adapter.data, attach the adapter on the first result
 * and update hasMore. Tab, hidden, pause and destroy callbacks go to the selected page, which is
 * kept in currentFragment and currentPosition.
 */
package com.pribevan.xsb_news.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.listen.AudioPlayer;

import com.lorvivan.base.utils.EventBusUtils;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.netcallback.NetCallBack;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoFragment;
import com.pribevan.xsb_news.adapter.NewsDetailVerticalVideoViewPager2Adapter;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailVerticalVideoViewPagerRequest;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailVerticalVideoViewPagerFragment extends NewsTabFragment {
    public static final String loadDataKey = "loadData";
    public static final String hasBackKey = "hasBack";
    public static final String isMainActivity = "isMainActivity";
    public static final String isHomeTabKey = "isHomeTab";

    @BindView(8732)
    View rootView;


    /**
     * When this is 1 the back button is hidden. It is read from the activity intent first and
     * taken from the arguments only when that lookup gives -1.
     */
    public int hasBack;


    @BindView(9021)
    SmartRefreshLayout srl_layout;
    @BindView(9530)
    public ViewPager2 vvp_video;


    NewsDetailVerticalVideoViewPager2Adapter adapter;
    List<NewsBean> data;
    /**
     * Set after each response and checked before every MORE load; after a failure it is worked out
     * from all of adapter.data instead of the received page.
     */
    boolean hasMore;
    String channel_id;
    String forumId;
    @BindView(7780)
    View img_back;
    NewsDetailVerticalVideoViewPagerRequest request;
    /**
     * True from the moment a MORE request is issued until its success or failure callback runs, so
     * that selecting pages does not start a second page load.
     */
    boolean isLoadMoreIng;
    public boolean isContinuePlayWidthNet;
    @BindView(8090)
    LoadingView loadingView;
    public boolean loadData = true;//是否主动加载数据
    public NewsBean newsBean;//当前的新闻item
    /**
     * Decides what a newly selected page does: true resumes playback, false only loads its detail.
     * It starts false when the arguments carry isMainActivity, and becomes true after
     * setUserVisibleHint, onTabResume or unhiding.
     */
    private boolean isVisibilityFragment = true;

    /**
     * Builds the arguments from the query of a URL. The id parameter is stored under the
     * "channel_id" key, and the channel (from_channel, or channel_id when that is empty) is stored
     * under "from_channel".
     */
    public static NewsDetailVerticalVideoViewPagerFragment getInstance(NewsTab tab, String charSequenceUrl, boolean loadData, boolean isFromHomeFragment) {
        NewsDetailVerticalVideoViewPagerFragment detailFragment = new NewsDetailVerticalVideoViewPagerFragment();
        Bundle bundle = new Bundle();
        if (tab != null) {
            bundle.putParcelable("NewsTab", tab);
        }

        Uri uri = Uri.parse(charSequenceUrl);
        String id = uri.getQueryParameter("id");
        String channelId = uri.getQueryParameter("from_channel");
        if (TextUtils.isEmpty(channelId)) {
            channelId = uri.getQueryParameter("channel_id");
        }
        bundle.putString("channel_id", id);
        bundle.putString("from_channel", channelId);
        String hasBack = uri.getQueryParameter(hasBackKey);
        if (!TextUtils.isEmpty(hasBack)) {
            // A non-numeric hasBack value is dropped without an error; Bundle.getInt then returns
            // 0 for the missing key.
            try {
                bundle.putInt(hasBackKey, Integer.parseInt(hasBack));
            } catch (Exception e) {

            }
        }
        bundle.putBoolean(loadDataKey, loadData);
        // Always true here, which makes initView begin with isVisibilityFragment false.
        bundle.putBoolean(isMainActivity, true);
        bundle.putBoolean(isHomeTabKey, isFromHomeFragment);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void initView(View view, NewsFragmentPresenter presenter) {
        // Everything below needs the host activity, because it reads the activity's intent.
        if (getActivity() == null) {
            return;
        }

        isContinuePlayWidthNet = SettingConfigUtils.isNonWifiAutoPlay();
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        srl_layout.setEnabled(true);
        data = new ArrayList<>();
        hasBack = JumpUtils.getInt(hasBackKey, getActivity().getIntent());
        // Arguments exist when the fragment was built by getInstance. Otherwise the start comes
        // from the intent: either a full NewsBean, which becomes the first page when it has an
        // id_2, or separate id and channel extras.
        if (getArguments() != null) {
            isVisibilityFragment = !getArguments().getBoolean(isMainActivity, false);
            if (getArguments().containsKey("id")) {
                forumId = getArguments().getString("id");
            }
            if (getArguments().containsKey("from_channel")) {
                channel_id = getArguments().getString("from_channel");
            }
            if (TextUtils.isEmpty(channel_id)) {
                channel_id = getArguments().getString("channel_id");
            }
            if (hasBack == -1) {
                hasBack = getArguments().getInt(hasBackKey);
            }
            if (getArguments().containsKey(loadDataKey)) {
                loadData = getArguments().getBoolean(loadDataKey);
            }
            if (getArguments().getBoolean(isHomeTabKey)) {
                // Used as a home tab, the root view gets bottom padding of the 55dp dimension.
                rootView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.DIMEN_55DP));
            }
        } else {
            Intent intent = getActivity().getIntent();
            newsBean = NewsJumpUtils.getNewsBeanFromIntent(intent);
            if (newsBean != null) {
                forumId = newsBean.id_2;
                if (!TextUtils.isEmpty(forumId)) {
                    data.add(newsBean);
                }
                channel_id = newsBean.channel_id;
            } else {
                forumId = JumpUtils.getString("id", intent);
                channel_id = JumpUtils.getString("from_channel", intent);
                if (TextUtils.isEmpty(channel_id)) {
                    channel_id = JumpUtils.getString("channel_id", intent);
                }
            }
        }
        // hasBack 1 hides the back button; any other value, including 0 and -1, shows it.
        Utils.setVisibilityIfChanged(img_back, hasBack == 1 ? View.GONE : View.VISIBLE);
        request = new NewsDetailVerticalVideoViewPagerRequest();
        request.id = forumId;
        request.channel_id = channel_id;
        adapter = new NewsDetailVerticalVideoViewPager2Adapter(this);
        adapter.data = data;
        //设置布局方向上下
        vvp_video.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Pauses the page being left, then looks up the new page in the adapter's weak map, which
        // can give null when that page has not been created yet.
        vvp_video.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (currentFragment != null)
                    currentFragment.onTabPause();

                currentFragment = (NewsDetailVerticalVideoFragment) adapter.getFragmentWeakMap().get(position);
                if (currentFragment != null) {
                    if (!isVisibilityFragment) {
                        currentFragment.loadNewsDetail();
                    } else {
                        currentFragment.onTabResume();
                    }
                }

                // Pull-to-refresh is allowed only on the first page, so a downward swipe on any
                // later page goes to the pager instead.
                srl_layout.setEnabled(position == 0);
                NewsApplication.reset();
                //滚动到倒数第二个的时候加载下一页
                if (position == Utils.sizeOf(adapter.data) - 2) {
                    // With 20 items, selecting position 18 requests the next page, keyed on the id
                    // of item 19, unless a MORE load is already pending.
                    if (hasMore) {
                        if (!isLoadMoreIng) {
                            if (hasMore) {
                                loadData(LoadType.MORE);
                            } else {
                                srl_layout.finishLoadMore();
                            }
                        }
                    }
                }
                currentPosition = position;
            }
        });

        // Load-more fires from the layout's own footer gesture. Refresh clears the no-more flag
        // and reloads from forumId with FLASH.
        srl_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    loadData(LoadType.MORE);
                } else {
                    srl_layout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                srl_layout.setNoMoreData(false);
                loadData(LoadType.FLASH);
            }
        });
        // ViewPager2 keeps 5 pages on each side of the current one created, so neighbouring pages
        // can already be found in the adapter's map.
        vvp_video.setOffscreenPageLimit(5);
        loadingView.startLoading("");
        // When there is an id but no channel, the article detail is fetched first so its
        // channel_id can be used. The article becomes the first page unless the intent already
        // supplied a newsBean. Whether that call succeeds or fails, a MORE load follows.
        if (TextUtils.isEmpty(request.channel_id) && !TextUtils.isEmpty(request.id)) {
            if (loadData) {
                CreateTaskFactory.createTask(new NetCallBack() {
                    @MvpNetResult(isSuccess = true)
                    public void success(NewsDetailResponse detailResponse) {
                        if (detailResponse != null && detailResponse.article != null) {
                            if (newsBean == null) {
                                newsBean = detailResponse.article;
                                if (!TextUtils.isEmpty(newsBean.id_2)) {
                                    data.add(newsBean);
                                }
                            }
                            request.channel_id = detailResponse.article.channel_id;
                            channel_id = request.channel_id;
                            loadData(LoadType.MORE);
                            return;
                        }

                        loadData(LoadType.MORE);
                    }

                    @MvpNetResult(isSuccess = false)
                    public void fail(String msg, int errCode) {
                        loadData(LoadType.MORE);
                    }
                }
                        , NewsApplication.getApi().getNewsDetail(new GetNewsDetailRequest(request.id)), 0);

            }
        } else {
            if (loadData) {
                loadData(LoadType.MORE);
            }
        }

        // When a video finishes it advances to the next page; on the last page nothing happens.
        EventBusUtils.INSTANCE.get("VERTICA_VIDEO_PLAY_END").observe(this, o -> {
            if (currentPosition < (adapter.data.size() - 1)) {
                vvp_video.setCurrentItem(currentPosition + 1);
            }
        });

    }

    private int currentPosition;//当前播放的位置
    /**
     * The page that receives tab, lifecycle, permission and like callbacks; it is null until the
     * first page is selected.
     */
    private NewsDetailVerticalVideoFragment currentFragment;

    @Override
    public boolean getPaddingBottom_zero() {
        return true;
    }

    @Override
    public boolean isDarkMode() {
        return true;
    }

    @Override
    public void onTabResume() {
        isVisibilityFragment = true;
        if (currentFragment != null) {
            currentFragment.onTabResume();
        }
    }

    @Override
    public void onTabPause() {
        isVisibilityFragment = false;
        if (currentFragment != null) {
            currentFragment.onTabPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibilityFragment = true;
    }

    @Override
    public void loadData(LoadType type) {
        if (type == LoadType.MORE) {
            int size = Utils.sizeOf(adapter.data);
            if (size > 0) {
                request.id = adapter.data.get(size - 1).id_2;
            }
        } else {
            request.id = forumId;
        }
        CreateTaskFactory.createTask(new NetCallBack() {
                       @MvpNetResult
                       public void success(NewsListResponse listResponse, LoadType type) {
                           loadingView.stopLoading();
                           getListSuccess(listResponse, type);

                       }

                       @MvpNetResult(isSuccess = false)
                       public void fail(String s, int errorCode, LoadType type) {
                           loadingView.stopLoading();
                           getListFail(s, errorCode, type);

                       }
                   }
                , type, NewsApplication.getApi().getVideoListMore(request), 0);
        // Set only after the request has been handed to createTask; any type other than MORE
        // clears the flag.
        isLoadMoreIng = type == LoadType.MORE;
    }

    /**
     * Ends the refresh and load-more animations only while the activity is alive, and marks no
     * more data when hasMore is false.
     */
    public void stopLoadMore() {
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
            srl_layout.finishLoadMore();
            srl_layout.finishRefresh();
            if (!hasMore) {
                srl_layout.setNoMoreData(true);
            }
        }
    }

    @MvpNetResult
    public void getListSuccess(NewsListResponse listResponse, LoadType type) {
        if (type == LoadType.LOAD) {
            if (adapter.data != null && vvp_video.getAdapter() != null) {
                return;
            }
        }
        if (type == LoadType.MORE) {
            isLoadMoreIng = false;
        } else if (type == LoadType.FLASH) {
            if (currentFragment != null) {
                currentFragment.onRelease(false);
            }
            adapter.data.clear();
            if (newsBean != null) {// 刷新 add首个新闻
                adapter.data.add(newsBean);
            }
        }
        if (listResponse.article_list != null) {
            adapter.data.addAll(listResponse.article_list);
        }
        // The adapter is attached on the first result, so the pager builds its pages from the
        // filled list; after that a data change notification is enough.
        if (vvp_video.getAdapter() == null) {
            vvp_video.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Worked out from the page just received, not from the whole list, so a short page ends
        // paging.
        hasMore = Utils.hasAtLeast20(listResponse.article_list);
        stopLoadMore();
    }

    @MvpNetResult(isSuccess = false)
    public void getListFail(String s, int errorCode, LoadType type) {
        if (vvp_video.getAdapter() == null) {
            vvp_video.setAdapter(adapter);
        }
        if (type == LoadType.MORE) {
            isLoadMoreIng = false;
        }
        hasMore = Utils.hasAtLeast20(adapter.data);
        stopLoadMore();
    }

    @Override
    public void notifyFragmentFlash() {
        srl_layout.setEnabled(true);
        srl_layout.finishRefresh();
        loadData(LoadType.FLASH);
        if (getNewsFragment() != null) {
            getNewsFragment().closeSmartRefreshLayout(1000);
        }
    }

    @OnClick({7780})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses the audio player if it is playing, and updates its floating view.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pauseAndUpdateFloat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && currentFragment != null) {
            // Reports analytics for the current page whenever this fragment pauses.
            currentFragment.onCreateAnalytics(true);
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null && currentFragment != null) {
            // Releases the current page's player before the fragment itself is torn down.
            currentFragment.onRelease(false);
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden state is stored first, so pages selected later follow it even when no page is
        // current yet.
        isVisibilityFragment = !hidden;
        if (adapter == null || currentFragment == null) {
            return;
        }
        if (hidden) {
            currentFragment.onTabPause();
        } else {
            currentFragment.onTabResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null) {
            UMengTools.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    public void loginForLikeCallback() {
        if (adapter != null && currentFragment != null) {
            currentFragment.loginForLikeCallback();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to the current video page.
        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
