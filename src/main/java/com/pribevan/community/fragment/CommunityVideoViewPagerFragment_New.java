/*
 * Shows a pager of community videos for one forum, loading pages from the network and tying
 * playback to the fragment's lifecycle. initView builds the request, adapter and listeners and
 * starts the first LOAD. loadData records loadType and sets request.start, and the presenter
 * answers through getNewsListSuccess or getNewsListFail, both of which drop answers whose type is
 * not the latest loadType. A success replaces the list for LOAD or FLASH and appends it for MORE.
 * Visibility changes pause or resume the adapter and time the page stay, and the left title button
 * leads through permission and video selection to the submit screen.
 */
package com.pribevan.community.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.activity.CommunityVideoActivity;
import com.pribevan.community.adapter.BaseVideoPagerAdapter;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_statistics.SWBuilder;

/**
 * 视频页
 * ViewPaer
 */
public class CommunityVideoViewPagerFragment_New extends BaseTitleFragment<CommunityVideoFragmentPresenter> {

    @BindView(R.id.loadView_video)
    LoadingView loadView;
    @BindView(R.id.lv_more)
    RoundTextView lv_more;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R.id.rtv_finish)
    TextView rtv_finish;

    /**
     * Assigned in initView by findViewById rather than bound like the fields above.
     */
    public MultipleViewPager vvp_video;

    /**
     * Null until setForum_id is called, in which case getForumId uses the resource default.
     */
    String forum_id;
    /**
     * Built once in initView; loadData rewrites its start before each request.
     */
    CommunityVideoListRequest request;
    /**
     * Type of the most recent request; each result is matched against it.
     */
    LoadType loadType;
    BaseVideoPagerAdapter adapter;
    /**
     * hasMore is reset by every success and gates onLoadMore; isOnActivityResult is set when the
     * submit screen opens and cleared by the next onResume; isShowRightImage is read only in
     * initView.
     */
    boolean hasMore, isOnActivityResult, isShowRightImage;
    @SuppressLint("HandlerLeak")
    boolean isLoadMoreIng;

    /**
     * 统计的参数
     */
    SWBuilder builder = Utils.buildStatisticsBuilder("页面停留时长", "A0010", "PageStay", "视频详情页")
            .putEntry(null, "se_objectType", "C21");
    /**
     * Timestamp taken by onPageStart and used as the base of the duration sent when the fragment
     * is hidden.
     */
    long start;

    //-----设置-----

    /**
     * getForumId:得到视频分类的ID
     * 未设置时取资源中的默认值
     *
     * @return 视频分类的ID
     */
    public String getForumId() {
        if (forum_id == null) {
            return getString(R.string.forum_id);
        }
        return forum_id;
    }

    /**
     * Returns this for chaining; it must run before initView, because the request captures
     * getForumId there.
     */
    public CommunityVideoViewPagerFragment_New setForum_id(String forum_id) {
        this.forum_id = forum_id;
        return this;
    }

    public void setShowRightImage(boolean showRightImage) {
        isShowRightImage = showRightImage;
    }

    //-----请求-----

    /**
     * 获取视频列表成功的回调
     */
    @MvpNetResult
    protected void getNewsListSuccess(CommunityVideoListResponse list, LoadType type) {
        // The answer to a request overtaken by one of another type (a load-more pending when a
        // refresh starts) is dropped.
        if (type != loadType) return;
        // Every response, a refresh included, resets hasMore, which onLoadMore checks before
        // requesting another page.
        hasMore = Utils.hasAtLeast20(list.forum_thread_list);
        // A nonzero publish_setting shows the title view's left container.
        isShowRightCamera(list.publish_setting != 0);
        // Only the first load re-enables swipe-to-refresh, which initView disabled, and dismisses
        // the loading view.
        if (loadType == LoadType.LOAD) {
            srl_layout.setEnabled(true);
            loadView.stopLoading();
        }
        if (loadType == LoadType.MORE) {
            isLoadMoreIng = false;
            // An empty MORE page appends nothing, yet the load-more state is still closed below.
            if (!Utils.isEmpty(list.forum_thread_list)) {
                adapter.getData().addAll(list.forum_thread_list);
            }
        } else {
            // LOAD and FLASH replace the whole list.
            adapter.setData(list.forum_thread_list);
        }
        adapter.notifyDataSetChanged();
        stopLoadMore();
        // After a replacement the pager jumps to item 0 and the adapter's listener gets an idle
        // scroll state, just as when a real swipe settles.
        if (loadType == LoadType.FLASH || loadType == LoadType.LOAD) {
            vvp_video.setCurrentItem(0);
            adapter.pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }

    @MvpNetResult(isSuccess = false)
    protected void getNewsListFail(String msg, int errorCode, LoadType type) {
        if (type != loadType) return;
        isLoadMoreIng = false;
        // A first-load failure shows the error in loadView, whose reload listener retries LOAD; a
        // MORE failure only closes the load state, and a FLASH failure also shows a toast.
        if (loadType == LoadType.LOAD) {
            Utils.showLoadingErrorWithMessage(loadView, msg, errorCode);
        } else if (loadType == LoadType.MORE) {
            stopLoadMore();
        } else {
            ToastUtils.showTopToast(getContext(), msg);
            stopLoadMore();
        }
    }

    public void stopLoadMore() {
        srl_layout.setRefreshing(false);
        vvp_video.onLoadComplete();
        // getString needs the fragment attached, so the text is skipped once it is detached.
        if (!isDetached() && isAdded()) {
            lv_more.setText(hasMore ? "上拉加载更多" : getString(R.string.xsb_view_xRecyclerView_load_more_no));
        }
    }


    public boolean isSingleActivity() {
        return getActivity() instanceof CommunityVideoActivity;
    }


    /**
     * loadData:网络请求
     *
     * @param type 加载方式
     */
    public void loadData(LoadType type) {
        // loadType is set before the request goes out, so an answer for an earlier type arriving
        // later is discarded.
        loadType = type;

        if (type == LoadType.MORE) {
            isLoadMoreIng = true;
            // 以最后一条的排序值作为下一页的起点
            String value = ((CommunityVideoBean) adapter.getData().get(adapter.getData().size() - 1)).sort_rank;
            request.start = value;
        } else {
            // A null start asks for the first page.
            request.start = null;
        }
        // The result comes back through getNewsListSuccess or getNewsListFail with the type it
        // was requested with.
        presenter.getHttpData(NewsApplication.getApi().getCommunityVideoList(request), type, 0);
    }


    /**
     * 是否正在显示视频附加布局
     */
    public boolean isShowingExtraLayout() {
        if (Utils.isEmpty(adapter.getData())) {
            return false;
        }
        View itemView = adapter.getItemView(vvp_video.getCurrentItem());
        if (itemView == null) {
            return false;
        }
        View fl_videoExtra = itemView.findViewById(R.id.ll_videoExtra);
        if (fl_videoExtra == null) {
            return false;
        } else {
            // Any alpha above 0 counts as showing, so only a fully faded extra layout counts as
            // hidden.
            return fl_videoExtra.getAlpha() > 0 ? true : false;
        }
    }

    /**
     * 是否显示左上角摄像机图标
     */
    public void isShowRightCamera(boolean flag) {
        // GONE rather than INVISIBLE, so the hidden container takes no space.
        Utils.setVisibilityIfChanged(titleView.getLl_left(), flag ? View.VISIBLE : View.GONE);

    }

    //-----生命周期

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses playback and sends the time since start; showing resumes playback and
        // restarts the timer.
        if (hidden) {
            adapter.pausePlayback(getActivity());
            //时长统计
            Utils.sendSWStatisticsEventDuration(builder, start);
        }
        if (!hidden) {
            adapter.resumePlayback(getActivity(), false);
            onPageStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is passed once and then cleared, so only the first resume after opening the
        // submit screen sees true.
        adapter.resumePlayback(getActivity(), isOnActivityResult);
        isOnActivityResult = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.pausePlayback(getActivity());
    }

    /**
     * notifyFragmentFlash:再次点击需要更新
     */
    @Override
    public void notifyFragmentFlash() {
        // Rapid repeated taps are ignored.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        // setRefreshing(true) does not fire the refresh listener, so the load is started directly.
        srl_layout.setRefreshing(true);
        loadData(LoadType.FLASH);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5001 is the code onLeftOneClick uses; selection starts only when the first requested
        // permission was granted.
        if (requestCode == 5001 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.startVideoSelectionWithDefaultLimit(null, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 6001:
                // For 6001 selection resumes only when the user is logged in.
                if (XSBCoreApplication.getInstance().isLogin()) {
                    Utils.startVideoSelectionWithDefaultLimit(null, this);
                }
                break;
            // 701 and 5001 share handling: a non-empty path marks isOnActivityResult and opens the
            // submit screen with the path under COMMUNITY_VIDEO_URI_KEY.
            case 701:
            case 5001:
                if (data != null) {
                    String videoPath = Utils.handleVideoSelection(data, requestCode, null, this);
                    if (!TextUtils.isEmpty(videoPath)) {
                        isOnActivityResult = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("COMMUNITY_VIDEO_URI_KEY", videoPath);
                        JumpUtils.activityJump(this, R.string.SubmitCommunityVideoActivity, bundle);
                    }
                }
                break;
        }
    }


    @Override
    protected void onLeftOneClick(View view) {
        // When this returns false, selection waits for onRequestPermissionsResult with the same
        // code 5001.
        if (Utils.requestFragmentPermissions(this, XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain), 5001, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Utils.startVideoSelectionWithDefaultLimit(null, this);
        }
    }


    @Override
    protected void onRightOneClick(View view) {
        // Only a CommunityVideoActivity host is finished; rtv_finish also routes here.
        if (getActivity() instanceof CommunityVideoActivity) {
            getActivity().finish();
        }
    }

    public void onPageStart() {
        start = System.currentTimeMillis();
        Utils.sendSWStatisticsEvent(builder);
    }


    @Override
    public void initView(View view, CommunityVideoFragmentPresenter binding) {
        vvp_video = view.findViewById(R.id.vvp_video);

        String finishText = getString(R.string.news_commnuityVideoFinishButtonText);
        // The finish button needs non-empty text and a CommunityVideoActivity host, and the right
        // image appears only when the text is empty, so the two never show together.
        if (!TextUtils.isEmpty(finishText) && getActivity() instanceof CommunityVideoActivity) {
            Utils.setVisibilityIfChanged(rtv_finish, View.VISIBLE).setText(finishText);
        } else {
            Utils.setVisibilityIfChanged(rtv_finish, View.GONE);
        }

        if(titleView != null){
            // The left container starts hidden until a response's publish_setting shows it.
            isShowRightCamera(false);
            Utils.setVisibilityIfChanged(titleView.getView_line(), View.GONE);
            Utils.setVisibilityIfChanged(titleView.getImb_right_one(), isShowRightImage && TextUtils.isEmpty(finishText)?View.VISIBLE:View.GONE);
            titleView.getLl_right().setPadding(0,0,(int)getResources().getDimension(R.dimen.news_commnuityVideo_TitleRightPadding),0);
        }

        // Built after the forum id is known; a later setForum_id does not affect this request.
        request = new CommunityVideoListRequest(getForumId());
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        /**
         * OnViewPagerFlashListener :上拉加载更多
         */
        MultipleViewPager.OnViewPagerFlashListener listListener = new MultipleViewPager.OnViewPagerFlashListener() {

            @Override
            public void onLoadMore() {
                // With no more pages, the pager's load-more state is closed without a request.
                if (hasMore) {
                    lv_more.setText("正在加载");
                    loadData(LoadType.MORE);
                } else {
                    stopLoadMore();
                }
            }
        };
        adapter = new BaseVideoPagerAdapter(vvp_video, null, R.layout.news_item_viewpager_video, listListener);
        adapter.setSwipeRefreshLayout(srl_layout);
        // Full-screen mode is used only when hosted in CommunityVideoActivity.
        adapter.setFullScreenMode(isSingleActivity());
        loadView.startLoading(getString(R.string.xsb_view_loading_string));
        vvp_video.setAdapter(adapter);
        // Refresh stays disabled until the first LOAD succeeds.
        srl_layout.setEnabled(false);
        loadView.startLoading(getString(R.string.xsb_view_loading_string));
        //请求网络1
        loadData(LoadType.LOAD);

        loadView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                // Retrying from the error view repeats the first load, including its pager reset
                // on success.
                loadData(LoadType.LOAD);
                return true;
            }
        });
        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe uses FLASH, the same path as notifyFragmentFlash.
                loadData(LoadType.FLASH);
            }
        });


        rtv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button reuses the right-button handler.
                onRightOneClick(v);
            }
        });
    }
}
