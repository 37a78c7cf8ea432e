/*
 * Shows a vertically paged feed of community videos for one forum, fetching pages through the
 * presenter and handing them to the adapter. loadData stores a load type and a start cursor on the
 * shared request; the success and failure callbacks ignore answers whose type no longer matches,
 * then replace or extend the adapter's list and start playback. The page-change listener pauses
 * the previous item, closes and reopens page-stay analytics, preloads ahead and queues a load-more
 * near the end, while playback itself waits until scrolling settles. Lifecycle hooks pause or
 * resume the player, re-register the network-change receiver and pass picked videos on to the
 * submit screen.
 */
package com.pribevan.community.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.AudioPlayer;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.VideoManager;
import com.pribevan.community.activity.CommunityVideoActivity;
import com.pribevan.community.adapter.VerticalViewPagerAdapter;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.BaseTitleFragment;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_statistics.SWBuilder;

import java.util.ArrayList;

/**
 * 功能描述  社区视频
 */

public class CommunityVideoViewPagerFragment extends BaseTitleFragment<CommunityVideoFragmentPresenter> {
    /**
     * Bundle key under which the forum id is handed to the submit screen.
     */
    public static final String forum_idKey = "forum_idKey";
    /**
     * Forum whose videos are requested; while null, getForumId falls back to a string resource.
     */
    String forum_id;
    public MultipleViewPager vvp_video;
    public VerticalViewPagerAdapter adapter;
    CommunityVideoListRequest request;
    @BindView(R2.id.loadView)
    LoadingView loadView;
    @BindView(R2.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R2.id.lv_more)
    RoundTextView lv_more;
    @BindView(R2.id.rtv_finish)
    TextView rtv_finish;
    /**
     * Set by each successful response, and true only when that response held at least 20 items
     * (per Utils.hasAtLeast20); load-more runs only while it is true.
     */
    boolean hasMore;//是否有更多
    CommunityVideoFragmentPresenter.VideoBroadcastReceiver receiver;
    /**
     * True while paused or hidden; onPageStart builds no page-stay record while it is set.
     */
    public boolean isOnPause;
    public boolean isContinuePlayWidthNet;//网络切换 是否继续播放视频
    /**
     * Type of the latest request; callbacks that carry a different type are stale and return
     * early.
     */
    LoadType loadType;
    /**
     * Set before jumping to the submit screen so the next onResume does not resume playback;
     * onResume clears it again.
     */
    public boolean isOnActivityResult;
    public String classID;
    public String classShortName;
    /**
     * Used in initView together with an empty finish-button text to decide whether the title's
     * right image shows.
     */
    boolean isShowRightImage;//是否显示右边按钮...

    public void setShowRightImage(boolean showRightImage) {
        isShowRightImage = showRightImage;
    }

    public String getForumId() {
        return forum_id == null ? getString(R.string.forum_id) : forum_id;
    }

    /**
     * Returns this for chaining; it only takes effect if called before initView, where the request
     * is built from getForumId.
     */
    public CommunityVideoViewPagerFragment setForum_id(String forum_id) {
        this.forum_id = forum_id;
        return this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onLeftOneClick(View v) {
        // Title type 1 turns the left button into a back button that behaves like onRightOneClick.
        if (getTitleType() == 1) {//toolbar 单独使用
            onRightOneClick(null);
        } else {
            // The picker opens at once only when this call returns true; otherwise a later grant
            // arrives in onRequestPermissionsResult under the same code 5001.
            if (Utils.requestFragmentPermissions(this, XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain), 5001, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Utils.startVideoSelectionWithDefaultLimit(null, this);
            }
        }
    }

    @Override
    protected void onRightOneClick(View v) {
        // Closes only when hosted by CommunityVideoActivity; in any other host the click does
        // nothing.
        if (getActivity() instanceof CommunityVideoActivity) {
            getActivity().finish();
        }
    }

    /**
     * Sets the start cursor by load type and fires the list request tagged with that type: LOAD
     * starts from the sort_rank of the bean passed in arguments (or null), FLASH always starts
     * from null, MORE continues after the last loaded item.
     */
    public void loadData(LoadType loadType) {
        this.loadType = loadType;
        // A reload takes over from a pending load-more, whose answer is then dropped.
        isLoadMoreIng = false;
        String start = null;
        if (this.loadType == LoadType.LOAD) {//第一次加载
            request.start = getCurrentBean() != null ? getCurrentBean().sort_rank : start;
        } else if (this.loadType == LoadType.FLASH) {
            request.start = start;//第一次传start=null
        } else if (this.loadType == LoadType.MORE) {
            isLoadMoreIng = true;//加载更多
            // Reads the last loaded item, so it relies on MORE being reached only while hasMore is
            // true, which a response of at least 20 items sets.
            request.start = adapter.getData().get(adapter.dataList.size() - 1).sort_rank;
        }
        // The load type passed here comes back in getNewsListSuccess or getNewsListFail for the
        // staleness check.
        presenter.getHttpData(NewsApplication.getApi().getCommunityVideoList(request), loadType, 0);
    }

    /**
     * True while a load-more is in flight; onPageSelected checks it so a second one is not queued,
     * and loadData and both callbacks reset it.
     */
    boolean isLoadMoreIng;

    /**
     * A failed first LOAD shows the error in the loading view, whose reload listener retries; a
     * failed refresh shows a toast; a failed load-more is silent. Both of the latter stop the
     * spinners.
     */
    @MvpNetResult(isSuccess = false)
    protected void getNewsListFail(String message, int code, LoadType type) {
        if (type != loadType) return;
        isLoadMoreIng = false;
        if (loadType == LoadType.LOAD) {
            Utils.showLoadingErrorWithMessage(loadView, message, code);
        } else {
            if (loadType != LoadType.MORE) {//更多  上拉加载 不用提示
                ToastUtils.showTopToast(getContext(), message);
            }
            stopLoadMore();
        }
    }

    /**
     * Also called directly from initView with the list passed from the grid screen. Preloads,
     * updates hasMore and the camera button, replaces or appends the list, then starts playback:
     * LOAD plays page 0 unless the caller selects a page itself, and FLASH jumps back to page 0.
     */
    @MvpNetResult
    protected void getNewsListSuccess(CommunityVideoListResponse bean, LoadType type) {
        // The answer to a request overtaken by one of another type is dropped.
        if (type != loadType) return;
        int videoSize = Utils.sizeOf(bean.forum_thread_list);
        if (videoSize > 2) {
            if (loadType == LoadType.LOAD) {
                //视频预加载下一个，减少预加载的次数
                for (int i = 2; i < 8; i++) {
                    // Preloads the existing items two to seven places after currentPosition; e.g.
                    // currentPosition 10 in a list of 15 preloads indices 12, 13 and 14, because
                    // 10 + 5 already reaches the size.
                    if (i + bean.currentPosition < videoSize) {
                        adapter.preloadVideo((CommunityVideoBean) bean.forum_thread_list.get(bean.currentPosition + i));
                    }
                }
            } else if (loadType == LoadType.FLASH) {
                for (int i = 2; i < 8; i++) {
                    if (i + bean.currentPosition < videoSize) {
                        adapter.preloadVideo((CommunityVideoBean) bean.forum_thread_list.get(bean.currentPosition + i));
                    }
                }
            }
        }

        hasMore = Utils.hasAtLeast20(bean.forum_thread_list);
        // A non-zero publish_setting shows the left camera button; title type 1 keeps that button
        // visible regardless.
        isShowRightCamera(bean.publish_setting != 0);

        if (loadType == LoadType.LOAD) {
            // Pull-to-refresh is allowed only when the feed opened at its first item, since a
            // refresh replaces the list and jumps to page 0.
            srl_layout.setEnabled(bean.currentPosition != 0 ? false : true);
            loadView.stopLoading();
        }
        // MORE appends to the loaded list; LOAD and FLASH replace it entirely.
        if (loadType == LoadType.MORE) {
            isLoadMoreIng = false;
            if (!Utils.isEmpty(bean.forum_thread_list)) {
                adapter.getData().addAll(bean.forum_thread_list);
            }
        } else {
            adapter.setData(bean.forum_thread_list);
        }
        adapter.notifyDataSetChanged();
        if (loadType != LoadType.FLASH) {//刷新(下拉刷新) 的时候 走 getNewsListSuccess 回调
            stopLoadMore();
        }
        // isOnPagerSelect is set only when initView builds the response from grid arguments, and
        // there initView selects and plays the chosen page itself.
        if (loadType == LoadType.LOAD) {//第一次加载时候,如果通过推送点击进入,不需要再走onPageSelected,否则,要走onPageSelected,继续播放视频
            if (!bean.isOnPagerSelect)
                onPageSelected(0, false);
        } else if (loadType == LoadType.FLASH) {
            stopLoadMore();
            // Detaches the player from the previously selected item before the refreshed list is
            // shown from the top.
            VideoManager.getInstance().removePlayerFromItem(adapter, beforePos, false);
            // ViewPager dispatches no selection when the item is unchanged, so page 0 is selected
            // by calling the listener directly; otherwise setCurrentItem triggers it.
            if (vvp_video.getCurrentItem() == 0) {
                simpleOnPageChangeListener.onPageSelected(0);
            } else {
                vvp_video.setCurrentItem(0, false);
            }
            // Reports the idle state (0) so the listener posts selectRunnable and page 0 starts
            // playing, because a selection has just set the flag.
            simpleOnPageChangeListener.onPageScrollStateChanged(0);
        }
    }

    int onPageScrollState;
    /**
     * Set by every page selection and consumed once scrolling goes idle, so each selection starts
     * playback only once, after the swipe ends.
     */
    boolean onPageSelected;

    @Override
    public boolean getPaddingBottom_zero() {
        return true;
    }

    /**
     * Wires views, adapter and listeners, then either requests the first page or feeds the list
     * passed in arguments straight into getNewsListSuccess.
     */
    @Override
    public void initView(View mainview, CommunityVideoFragmentPresenter presenter) {

        vvp_video = mainview.findViewById(R.id.vvp_video);
        String text = getString(R.string.news_commnuityVideoFinishButtonText);
        boolean isEmptyRight = TextUtils.isEmpty(text);
        boolean isFromCommunityVideoGridFragment = getActivity() instanceof CommunityVideoActivity && getActivity().getIntent().getBooleanExtra("isFromCommunityVideoGridFragment", false);
        // The finish button shows only with non-empty text, inside CommunityVideoActivity, and
        // when not opened from the grid.
        if (!isEmptyRight && getActivity() instanceof CommunityVideoActivity && !isFromCommunityVideoGridFragment) {
            Utils.setVisibilityIfChanged(rtv_finish, View.VISIBLE).setText(text);
        } else {
            Utils.setVisibilityIfChanged(rtv_finish, View.GONE);
        }
        if (titleView != null) {
            titleView.setLeftOneImge(getTitleType() == 1 ? R.mipmap.app_navigation_icon_back_white : R.mipmap.videopage_navigation_btn_video_nomal_white);//左边图标
            isShowRightCamera(false);
            Utils.setVisibilityIfChanged(titleView.getView_line(), View.GONE);
            // The right image needs an empty finish-button text, so the right image and the finish
            // button never show together.
            Utils.setVisibilityIfChanged(titleView.getImb_right_one(), isShowRightImage && isEmptyRight ? View.VISIBLE : View.GONE);
            titleView.getLl_right().setPadding(0, 0, (int) getResources().getDimension(R.dimen.news_commnuityVideo_TitleRightPadding), 0);//右边图标 padding
        }

        // Built once here; loadData only changes its start field.
        request = new CommunityVideoListRequest(getForumId());
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);
        adapter = new VerticalViewPagerAdapter(this);
        adapter.setPresenter(presenter);
        adapter.setCompactMode(isSingleActivity());
        vvp_video.setAdapter(adapter);
        // Kept off until the first LOAD response decides from currentPosition.
        srl_layout.setEnabled(false);

        // Posted 5 ms after scrolling goes idle; shows the progress line and plays whichever item
        // is current at that moment.
        Runnable selectRunnable = new Runnable() {
            @Override
            public void run() {
                VideoManager.getInstance().showProgressLine(adapter);
                onPageSelected(vvp_video.getCurrentItem(), false);
            }
        };
        // Fired by the pager's pull-up at the end and by the delayed call near the end; loads more
        // while hasMore holds, else just resets the footer.
        MultipleViewPager.OnViewPagerFlashListener flashListener = new MultipleViewPager.OnViewPagerFlashListener() {
            @Override
            public void onFlash() {
                if (hasMore) {
                    lv_more.setText("正在加载");
                    loadData(LoadType.MORE);
                } else {
                    stopLoadMore();//停止更多
                }
            }
        };

        vvp_video.addOnPageChangeListener(simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                onPageScrollState = onPageScrollState;
                // State 0 is idle; only a settle that follows a selection starts playback.
                if (onPageSelected && state == 0) {
                    onPageSelected = false;
                    handler.postDelayed(selectRunnable, 5);
                } else {
                    // Any other state cancels a pending start, so a new drag within 5 ms plays
                    // nothing.
                    handler.removeCallbacks(selectRunnable);
                }
            }

            @Override
            public void onPageSelected(int position) {
                srl_layout.setEnabled(position == 0);
                // Pauses the old item, then closes its analytics record and opens one for the new
                // position.
                VideoManager.getInstance().pausePlaybackAt(adapter, beforePos, false);
                onPageEnd();
                onPageStart(position);
                onPageSelected = true;
                beforePos = position;
                int count = adapter.getCount();
                //视频预加载下一个，减少预加载的次数
                if (count > 2) {
                    // Combined with the two-to-seven window preloaded on load, each step forward
                    // extends the preloaded range by one; e.g. landing on page 3 of 20 preloads
                    // item 11.
                    if (position + 8 < count) {
                        adapter.preloadVideo(adapter.dataList.get(position + 8));
                    }
                }
                //加载更多
                //当前播放的是列表中的倒数第几个
                if (position == Utils.sizeOf(adapter.dataList) - 2) {
                    // On the second-to-last item, e.g. page 18 of 20, a load-more is queued 500 ms
                    // later unless one is already running.
                    if (hasMore && !isLoadMoreIng) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                flashListener.onFlash();//延时500毫秒加载更多
                            }
                        }, 500);
                    }

                }
            }
        });
        vvp_video.setOnViewPagerFlashListener(flashListener);
        loadView.startLoading(getString(R.string.xsb_view_loading_string));
        Bundle args = getArguments();
        if (args != null) {
            classID = args.getString("classID");
            classShortName = args.getString("classShortName");
        }
        // Fetches from the network unless the arguments carry a list from the grid screen, which
        // is then reused without a request.
        if (args == null || !args.containsKey("CommunityVideoGridFragmentList") || args.<CommunityVideoBean>getParcelableArrayList("CommunityVideoGridFragmentList") == null) {
            loadData(LoadType.LOAD);
        } else {
            int position = args.getInt("CommunityVideoGridFragmentListPosition", 0);
            // Set first so the staleness check in getNewsListSuccess accepts the locally built
            // response.
            loadType = LoadType.LOAD;
            int publish_setting = args.getInt("CommunityVideoGridFragmentListPublish_setting", 0);
            LogUtils.print("----------------->" + publish_setting);
            ArrayList<CommunityVideoBean> list = args.getParcelableArrayList("CommunityVideoGridFragmentList");
            CommunityVideoListResponse bean = new CommunityVideoListResponse();
            // Keeps getNewsListSuccess from playing page 0; the chosen position is played 200 ms
            // after setCurrentItem instead.
            bean.isOnPagerSelect = true;
            bean.forum_thread_list = list;
            bean.publish_setting = publish_setting;
            bean.currentPosition = position;
            getNewsListSuccess(bean, LoadType.LOAD);
            vvp_video.setCurrentItem(position);
            vvp_video.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPageSelected(bean.currentPosition, false);
                }
            }, 200);
        }
        loadView.setReloadListener(new LoadingView.ReloadListener() {
            @Override
            public boolean reLoad(View v) {
                loadData(LoadType.LOAD);
                return true;
            }
        });
        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(LoadType.FLASH);
            }
        });
        // Obtained once here; registerReceiver and unregisterReceiver reuse it on resume, pause
        // and visibility changes.
        receiver = presenter.getNetChangeReceiver();
        rtv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightOneClick(view);
            }
        });

    }

    /**
     * Stops both the refresh spinner and the pager's load-more; the footer text is set only while
     * attached, because getString needs the fragment to be added.
     */
    public void stopLoadMore() {
        srl_layout.setRefreshing(false);
        vvp_video.onLoadComplete();
        if (!isDetached() && isAdded()) {
            lv_more.setText(hasMore ? "上拉加载更多" : getString(R.string.xsb_view_xRecyclerView_load_more_no));
        }
    }

    public boolean isSingleActivity() {
        return getActivity() instanceof CommunityVideoActivity;
    }

    /**
     * True when the current page's extra layout is visible at all (alpha above 0); pages are found
     * by a tag equal to their position.
     */
    public boolean isShowingExtraLayout() {
        if (Utils.isEmpty(adapter.dataList)) return false;
        View currentView = vvp_video.findViewWithTag(vvp_video.getCurrentItem());
        if (currentView == null) return false;
        View view = currentView.findViewById(R.id.ll_videoExtra);
        if (view == null) return false;
        if (view.getAlpha() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Unregistering a receiver that is not registered throws, and onPause and onHiddenChanged can
     * both reach here, so exceptions are swallowed.
     */
    public void unregisterReceiver() {
        try {
            if (receiver != null)
                getActivity().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    public void registerReceiver() {
        // Unregisters first so repeated calls from onResume and onHiddenChanged never leave the
        // receiver registered twice.
        unregisterReceiver();
        getActivity().registerReceiver(receiver.setSkipFirstReceive(true), CommunityVideoFragmentPresenter.getIntentFilter());
    }

    /**
     * Plays only while the host activity exists and is not finishing and the fragment is not
     * detached.
     */
    public void onPageSelected(int position, boolean showHeadVideo) {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            if (!getActivity().isDestroyed()) {
                play(position, showHeadVideo);
            } else {
                play(position, showHeadVideo);
            }
        }
    }

    /**
     * Attaches the shared player to the page at position, starts its video, then calls the
     * adapter's pauseCountdown for that page.
     */
    public void play(int position, boolean showHeadVideo) {
        VideoManager.getInstance().attachPlayer(adapter, position, isSingleActivity());
        VideoManager.getInstance().playVideo(adapter, position, showHeadVideo);
        adapter.pauseCountdown(position, showHeadVideo);
    }

    /**
     * Records the start time and builds a page-stay record for the video at position unless
     * paused; onPageEnd sends it.
     */
    public void onPageStart(int position) {
        start = System.currentTimeMillis();
        CommunityVideoBean bean = adapter == null ? null : adapter.getVideo(position);
        if (bean != null) {
            if (!isOnPause) {
                analyticsBuilder = Analytics.createPageBuilder(getContext(), "APS0010", "视频详情页", true
                )
                        .setEventName("页面停留时长")
                        .setSelfObjectId(bean.id)
                        .setClassId(classID)
                        .setClassShortName(classShortName)
                        .setObjectName(TextUtils.isEmpty(bean.thread_title) ? bean.thread_content : bean.thread_title)
                        .setLinkUrl(bean.share_url)
                        .setObjectTypeCode("C01");
                analytics = analyticsBuilder.build();
            }
        }
    }

    SWBuilder builder = Utils.buildStatisticsBuilder("页面停留时长", "A0010", "PageStay", "视频详情页")
            .putEntry(null, "se_objectType", "C21");//稿件类型
    Analytics.AnalyticsBuilder analyticsBuilder;
    Analytics analytics;
    long start;

    /**
     * Sends the pending record once and clears it, so the calls from page changes, onPause and
     * onHiddenChanged never send it twice.
     */
    public void onPageEnd() {
        if (analytics != null) {
            analytics.sendLegacy();
            analytics = null;

        }
    }

    /**
     * Position of the last selected page, used to pause or detach its player when the page changes
     * or the feed refreshes.
     */
    int beforePos;


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept so getNewsListSuccess can drive selection and settling directly after a refresh.
     */
    ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener;

    @Override
    public void onResume() {
        super.onResume();
        // Pauses any audio playback before video playback resumes.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pauseAndUpdateFloat();
        }
        isOnPause = false;
        registerReceiver();
        // Resumes playback only when this fragment is the primary navigation fragment or is hosted
        // by CommunityVideoActivity, and not on return from the picker.
        if (getActivity().getSupportFragmentManager().getPrimaryNavigationFragment() == this || getActivity() instanceof CommunityVideoActivity) {
            if(!isOnActivityResult)
                VideoManager.getInstance().togglePlayPause(adapter, false, vvp_video.getCurrentItem());
        }
        isOnActivityResult = false;
        onPageStart(vvp_video.getCurrentItem());
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
        onPageEnd();
        // Pauses the current video whenever the fragment leaves the foreground.
        VideoManager.getInstance().togglePlayPause(adapter, true, vvp_video.getCurrentItem());
        unregisterReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Code 6001 returns from login; the picker opens only if the user is now logged in.
            if (requestCode == 6001) {
                if (XSBCoreApplication.getInstance().isLogin()) {    //验证登录状态
                    Utils.startVideoSelectionWithDefaultLimit(null, this);
                }
            } else if (requestCode == 701 || requestCode == 5001) {
                if (null != data) {
                   String resultFileUrl = Utils.handleVideoSelection(data, requestCode, null, this);
                   boolean isApply = data.getBooleanExtra("extra_result_apply", true);//获取用户是否点击确定按钮，只有resultCode = Activity.RESULT_OK才有效，
                    if (!TextUtils.isEmpty(resultFileUrl) && isApply) {
                        isOnActivityResult = true;//跳转到拍摄页面,避免onResume,onHidenChanged()里执行了VideoManager.togglePause()
                        Bundle bundle = new Bundle();
                        bundle.putString(forum_idKey, getForumId());
                        bundle.putString("COMMUNITY_VIDEO_URI_KEY", resultFileUrl);
                        JumpUtils.activityJump(this, R.string.SubmitCommunityVideoActivity, bundle);
                    }
                }
            }
        }
    }


    @Override
    public void notifyFragmentFlash() {
        // Repeated taps within the double-click window are ignored.
        if (ClickTracker.isDoubleClick()) return;
        srl_layout.setRefreshing(true);
        loadData(LoadType.FLASH);
    }

    /**
     * Returns the bean passed in arguments, whose sort_rank becomes the start cursor of a LOAD
     * request.
     */
    CommunityVideoBean getCurrentBean() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("CommunityVideoBeanKey"))
            return arguments.getParcelable("CommunityVideoBeanKey");
        return null;
    }

    /**
     * 点赞
     */
    public void loginForZan() {
        if (null != adapter) {
            adapter.submitZan();
        }
    }

    /**
     * Returns 0 when there are no arguments or no title type in them.
     */
    int getTitleType() {
        Bundle args = getArguments();
        if (args == null) return 0;
        return args.getInt("TITLE_TYPE_KEY");
    }

    public void isShowRightCamera(boolean isShow) {
        if (getTitleType() == 1) {//toolbar 单独使用
            Utils.setVisibilityIfChanged(titleView.getLl_left(), View.VISIBLE);
        } else {
            Utils.setVisibilityIfChanged(titleView.getLl_left(), isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void pull_black(CommunityVideoBean bean) {
        presenter.pull_black(bean);
    }

    /**
     * Result of the pull_black request (code 7): removes the bean from the list, reports it to
     * CommunityVideoActivity, redraws and replays whatever position is now current.
     */
    @MvpNetResult(netRequestCode = 7)
    public void onPull_BlackSuccess(BaseResponse bean, CommunityVideoBean other) {
        //有时候拖黑的视频是当前出现的视频, 有时候不是
        adapter.getData().remove(other);
        if (getActivity() instanceof CommunityVideoActivity) {
            ((CommunityVideoActivity) getActivity()).addPullBlack(other);
        }
        adapter.notifyDataSetChanged();
        onPageSelected(vvp_video.getCurrentItem(), true);
        ToastUtils.showToast(getContext(), "操作成功");
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 7)
    public void onPull_BlackFail(String message, int code, CommunityVideoBean other) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden counts as paused, so no page-stay record is opened until it is shown again.
        isOnPause = hidden;
        if (hidden) {
            VideoManager.getInstance().togglePlayPause(adapter, true, vvp_video.getCurrentItem());
            unregisterReceiver();
            onPageEnd();
        }
        if (!hidden) {
            onPageStart(vvp_video.getCurrentItem());
            VideoManager.getInstance().togglePlayPause(adapter, false, vvp_video.getCurrentItem());
            registerReceiver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5001://读外部存储
                // Opens the picker only if the storage permission was granted.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Utils.startVideoSelectionWithDefaultLimit(null, this);
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // Detaches the player from the current item before its views are destroyed.
        VideoManager.getInstance().removePlayerFromItem(adapter,vvp_video.getCurrentItem(), true);
        super.onDestroyView();
    }
}
