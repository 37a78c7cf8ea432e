/*
 * Shows one forum's community videos as a paged two-column grid, plus a publish button that leads
 * through storage permission and video picking to a submit screen. initView must run first: it
 * restores the forum settings, builds the request and adapter, and routes pull-to-refresh and
 * load-more into loadData. The outcome of each request comes back through the MvpNetResult-marked
 * methods, the one marked isSuccess = false taking failures. onActivityResult links the screens:
 * login or a picked video opens the submit screen, a submit refreshes the list, and detail-screen
 * results edit the adapter's list in place.
 */
package com.pribevan.community.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.ItemDecoration.VideoItemDecoration;
import com.pribevan.community.adapter.CommunityVideoGridAdapter;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.fragment.NewsTabFragment;
import com.pribevan.xsb_news.presenter.NewsFragmentPresenter;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.ArrayList;

/**
 * 单独的互动视频列表页
 */
public class CommunityVideoGridFragment extends NewsTabFragment {

    /**
     * Builds the fragment with both its fields and its arguments set. newsTab must be non-null
     * because its name is read right away.
     */
    public static CommunityVideoGridFragment getInstance(NewsTab newsTab, String forum_id, boolean showTitle, boolean loadData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsTab", newsTab);
        bundle.putString("CommunityVideoGridForumId", forum_id);
        bundle.putString("CommunityVideoGridName", newsTab.name);
        bundle.putBoolean("CommunityVideoGridShowTitle", showTitle);
        bundle.putBoolean("CommunityVideoGridLoadData", loadData);
        CommunityVideoGridFragment videoListFragment = new CommunityVideoGridFragment();
        // forum_id, name and the flags go into fields and are also kept in the arguments, so they
        // can be restored if the system recreates the fragment.
        videoListFragment.setForum_id(forum_id, newsTab.name, showTitle, loadData);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @BindView(R.id.rcv_content)
    XRecyclerView rcv_content;
    @BindView(R.id.img_publish)
    ImageView img_publish;

    /**
     * Stays false unless set, which keeps the title area hidden in initView.
     */
    boolean showTitle = false;
    /**
     * When true, initView starts the first load itself. When false, nothing in this class loads
     * until loadData is called or the list is refreshed.
     */
    boolean loadData = true;
    CommunityVideoListRequest request;
    CommunityVideoGridAdapter adapter;
    String forum_id, name;
    int space;
    /**
     * Taken from the last successful response and passed on to the detail screen.
     */
    int publish_setting;//0隐藏发布按钮，其他显示发布按钮
    public static final String CommunityVideoBeanKey = "CommunityVideoBeanKey";
    public static final String TITLE_TYPE_KEY = "TITLE_TYPE_KEY";//控制详情默认展示样式
    /**
     * Request code for the detail screen. Its results carry the blocked-item and like lists
     * handled in onActivityResult.
     */
    public static final int CommunityVideoActivityCode = 8001;
    /**
     * Request code for the submit screen. A RESULT_OK with this code refreshes the grid.
     */
    public static final int SubmitCommunityVideoActivityCode = 9001;


    /**
     * Failure handler. It stops the refresh or load-more spinner with an error text. It shows the
     * full error state, chosen by errorCode, only while the list is still empty. Otherwise the
     * loaded items stay and only a toast appears.
     */
    @MvpNetResult(isSuccess = false)
    protected void getVideoListFail(String msg, int errorCode, LoadType loadType) {
        disMissProgress();
        rcv_content.stopFlashOrLoad(loadType, getString(R.string.news_load_more_error));
        if (Utils.isEmpty(adapter.getData())) Utils.showLoadingError(lv_loading, errorCode);
        else ToastUtils.show(getContext(), msg);
        if (getNewsFragment() != null) getNewsFragment().closeSmartRefreshLayout(0);
    }


    /**
     * Success handler. The page is handed to the list, and the third argument is true only when
     * the page has items. The publish button is hidden exactly when publish_setting is 0.
     */
    @MvpNetResult
    protected void getVideoListSuccess(CommunityVideoListResponse response, LoadType loadType) {
        rcv_content.notifyComplete(loadType, response.forum_thread_list, !Utils.isEmpty(response.forum_thread_list));
        Utils.setVisibility(img_publish, response.publish_setting == 0 ? View.GONE : View.VISIBLE);
        publish_setting = response.publish_setting;
        // The parent's refresh layout is closed on success as well as on failure, so it never
        // stays open.
        disMissProgress();
        if (getNewsFragment() != null) getNewsFragment().closeSmartRefreshLayout(0);
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return rcv_content;
    }

    /**
     * The nav title is refreshed on every load type except FLASH. The progress dialog appears only
     * for the first LOAD.
     */
    @Override
    public void loadData(LoadType loadType) {//第一次网络加载以及刷新控制
        if (getNewsFragment() != null && loadType != LoadType.FLASH)
            getNewsFragment().initNavTitle(this);//刷新title内容
        if (loadType == LoadType.LOAD) showProgressDialog("正在加载");
        // Paging cursor: load-more starts from the sort_rank of the last item shown. LOAD and
        // FLASH clear it to null so the list is fetched from the top again.
        if (loadType == LoadType.MORE)
            request.start = adapter.getData().get(adapter.getData().size() - 1).sort_rank;
        else request.start = null;
        CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getCommunityVideoList(request), 0);
    }


    /**
     * Scrolls to the top, then after 200 ms refreshes using the first option that exists. That is
     * the list's own refresh animation, then the listener's onFlash (which is loadData(FLASH)),
     * then failing both it just closes the parent's refresh layout.
     */
    @Override
    public void notifyFragmentFlash() {//父层点击Tab触发
        LogUtils.logCallback("--------notifyFragmentFlash------->");
        if (rcv_content != null && rcv_content.getLayoutManager() != null) {
            rcv_content.getLayoutManager().scrollToPosition(0);
            rcv_content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rcv_content.removeCallbacks(this);
                    if (rcv_content.isFlashEnable())
                        rcv_content.startFlashing(true);
                    else if (rcv_content.getxRecyclerViewListener() != null)
                        rcv_content.getxRecyclerViewListener().onFlash();
                    else if (getNewsFragment() != null)
                        getNewsFragment().closeSmartRefreshLayout(0);
                }
            }, 200);
        }
    }

    /**
     * Acts only on RESULT_OK. Code 6001 is the login return, 701 and 5001 are video-pick returns,
     * and the two constants above cover the submit and detail screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {//处理登录回调和图片选取回调
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6001) {//登录成功回调
                if (XSBCoreApplication.getInstance().isLogin()) Utils.startVideoSelectionWithDefaultLimit(null, this);
            } else if (requestCode == 701 || requestCode == 5001) {
                if (data != null) {
                    String url = Utils.handleVideoSelection(data, requestCode, null, this);
                    // The apply flag defaults to true when the extra is missing. The submit screen
                    // opens only if a URL came back and the flag is set.
                    boolean applyChecked = data.getBooleanExtra("extra_result_apply", true);
                    if (!TextUtils.isEmpty(url) && applyChecked) {
                        Bundle bundle = new Bundle();
                        bundle.putString("forum_idKey", forum_id);
                        bundle.putString("COMMUNITY_VIDEO_URI_KEY", url);
                        JumpUtils.activityJump(this, R.string.SubmitCommunityVideoActivity, bundle, SubmitCommunityVideoActivityCode);
                    }
                }
            }
            if (requestCode == SubmitCommunityVideoActivityCode) {//刷新数据
                rcv_content.startFlashing(true);
            }
            //黑名单回调
            if (requestCode == CommunityVideoActivityCode && data != null && data.hasExtra("addPullBlackKey")) {
                // removeAll matches the returned items against the list through CommunityVideoBean
                // equality.
                ArrayList<CommunityVideoBean> addPullBlackKeyList = data.getParcelableArrayListExtra("addPullBlackKey");
                if (adapter.getData() != null && addPullBlackKeyList != null) {
                    adapter.getData().removeAll(addPullBlackKeyList);
                    adapter.notifyDataSetChanged();
                }
            }
            //点赞同步
            if (requestCode == CommunityVideoActivityCode && data != null && data.hasExtra("addLikeKey")) {
                ArrayList<CommunityVideoBean> addLikeKeyList = data.getParcelableArrayListExtra("addLikeKey");
                if (adapter.getData() != null && addLikeKeyList != null) {
                    // Each matched item gets one more like; the list is redrawn afterwards so the
                    // new counts show at once.
                    for (CommunityVideoBean videoBean : adapter.getData()) {
                        // Matching again relies on CommunityVideoBean equality. An item listed
                        // twice in the list still gets only one increment per pass.
                        if (addLikeKeyList.contains(videoBean)) {
                            videoBean.is_like = true;
                            videoBean.like_count++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.img_publish})//发布视频
    public void onClick(View view) {
        if (view.getId() == R.id.img_publish) {
            // When the permission call returns true, the picker opens at once. Otherwise the
            // picker waits for onRequestPermissionsResult with code 5001.
            if (Utils.requestFragmentPermissions(this, XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain), 5001, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Utils.startVideoSelectionWithDefaultLimit(null, this);
            }
        }
    }

    // 读写系统的SD卡权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 5001) {
            // Only the first result, write storage, is checked. An empty array, as from a
            // cancelled request, does nothing.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.startVideoSelectionWithDefaultLimit(null, this);
            }
        }
    }

    @Override
    public void initView(View parent, NewsFragmentPresenter presenter) {
        super.initView(parent, presenter);
        Bundle args = getArguments();
        // The arguments are read only when forum_id is still unset, as when the system recreated
        // the fragment without going through getInstance.
        if (forum_id == null && args != null && args.containsKey("CommunityVideoGridForumId"))
            setForum_id(args.getString("CommunityVideoGridForumId"), args.getString("CommunityVideoGridName"),
                    args.getBoolean("CommunityVideoGridShowTitle", false), args.getBoolean("CommunityVideoGridLoadData", true));
        // The same 9 dp spacing goes to both the adapter and the item decoration, so the item
        // sizes and the gaps agree.
        space = DensityUtil.dip2px(getContext(), 9.0F);
        Utils.setVisibility(newsTitleViewContent, showTitle ? View.VISIBLE : View.GONE);
        // The request copies forum_id now, so later setForum_id calls do not change which forum is
        // fetched.
        request = new CommunityVideoListRequest(forum_id);
        adapter = new CommunityVideoGridAdapter(R.layout.news_item_community_video_list, space);
        rcv_content.addItemDecoration(new VideoItemDecoration(space));
        rcv_content.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rcv_content.setLayoutManager(layoutManager);
        rcv_content.clearOnScrollListeners();
        //头部高度变化不做处理
        rcv_content.setOnHeaderHeightChangeListener(heightPixels -> {
        });
        //上拉加载下拉刷新回调
        rcv_content.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void loadMore() {//上拉回调
                loadData(LoadType.MORE);
            }

            @Override
            public void onFlash() {//下拉刷新回调
                loadData(LoadType.FLASH);
            }
        });
        //绑定点击事件
        adapter.setOnItemClickListener(new OnItemClickListener<CommunityVideoBean>() {
            @Override
            public void onItemClick(View view, CommunityVideoBean videoBean, int position) {//跳转互动视频详情页
                Bundle bundle = new Bundle();
                NewsTab tab = getTab();
                bundle.putInt(TITLE_TYPE_KEY, 1);
                bundle.putString("forumId", forum_id);
                // The cast requires the adapter's list to be an ArrayList.
                bundle.putParcelableArrayList("CommunityVideoGridFragmentList", (ArrayList<? extends Parcelable>) adapter.getData());
                // The detail screen receives the whole loaded list and the tapped position. Its
                // changes come back under CommunityVideoActivityCode.
                bundle.putInt("CommunityVideoGridFragmentListPosition", position);
                bundle.putInt("CommunityVideoGridFragmentListPublish_setting", publish_setting);
                bundle.putBoolean("isFromCommunityVideoGridFragment", true);
                bundle.putString("classID", tab.id);
                bundle.putString("classShortName", tab.name);
                JumpUtils.activityJump(CommunityVideoGridFragment.this, R.string.news_CommunityVideoActivity, bundle, CommunityVideoActivityCode);
                // Each tap also sends an analytics event carrying the video's id, content and
                // share URL and the tab's id and name.
                Analytics.createPageBuilder(getContext(), "20002", "首页", false)
                        .setEventName("新闻列表点击")
                        .setItemId(videoBean.id)
                        .setClassId(tab.id)
                        .setClassName(tab.name)
                        .setContent(videoBean.thread_content)
                        .setShareUrl(videoBean.share_url)
                        .setType("C01")
                        .build()
                        .send();
            }
        });
        if (loadData) loadData(LoadType.LOAD);
    }


    /**
     * Only stores values and returns this for chaining. It must run before initView to take
     * effect, because the request and the title visibility are set up there.
     */
    public CommunityVideoGridFragment setForum_id(String forum_id, String name, boolean showTitle, boolean loadData) {
        this.forum_id = forum_id;
        this.name = name;
        this.showTitle = showTitle;
        this.loadData = loadData;
        return this;
    }
}
