/*
 * Plays videos full screen in a horizontal pager seeded from the launching NewsBean, pages in more
 * videos from the forum list API at the end of the list, and closes when dragged away. Touches
 * outside the bottom control strip go to DragCloseHelper first; touches inside skip it so the
 * playback controls work. When the pager reaches its end it calls onLoadMore, which calls
 * loadData(MORE) unless hasMore is false or a load is running; loadData sets the cursor from the
 * last item and starts the request. The result reaches getDataSuccess or getDataFail, and both end
 * in stopLoadMore, which clears the loading flag. onPause and onResume pause and resume playback
 * through the adapter.
 */
package com.pribevan.community.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevan.application.NewsApplication;
import com.pribevan.community.adapter.BaseVideoPagerAdapter;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.DragCloseHelper;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.xrecyclerview.LoadType;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.bean.NewsBean;

/***
 * 视频横屏列表播放器
 */
public class CommunityVideoHorizontalListActivity extends BaseActivity {
    @BindView(R.id.fl_content)
    View fl_content;
    @BindView(R.id.fl_drag)
    View fl_drag;
    @BindView(R.id.vp_video)
    MultipleViewPager vp_video;
    @BindView(R.id.lv_more)
    TextView lv_more;
    CommunityVideoListRequest request;
    BaseVideoPagerAdapter adapter;
    /**
     * Starts true so the first arrival at the end of the list triggers a load.
     */
    boolean hasMore = true;
    /**
     * Set in loadData and cleared in stopLoadMore; it keeps a second request from starting while
     * one is pending.
     */
    boolean isLoadingMore;
    /**
     * Height in pixels of the bottom control strip, read once in initView.
     */
    int video_control_height;
    int screenWidth, screenHeight;
    MyOnViewPagerFlashListener pagerFlashListener = new MyOnViewPagerFlashListener();
    DragCloseHelper dragCloseHelper;

    private boolean isTouchInView(MotionEvent event) {
        // Covers the full width and the bottom video_control_height pixels: with a 1080x1920
        // screen and a 150 px strip, y from 1770 up to but not including 1920.
        Rect rect = new Rect(0, screenHeight - video_control_height, screenWidth, screenHeight);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /**
     * 底部视频控制栏区域内的触摸不交给拖拽关闭处理。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTouchInView(ev)) {
            return super.dispatchTouchEvent(ev);
        }
        // If the helper consumes the event, the child views never receive it.
        return dragCloseHelper.handleEvent(ev) || super.dispatchTouchEvent(ev);
    }

    class MyOnViewPagerFlashListener extends MultipleViewPager.OnViewPagerFlashListener {
        @Override
        public void onLoadMore() {
            LogUtils.logCallback("---------onLoadMore--------->");
            if (!hasMore) {
                // With nothing left, this still ends the pager's loading state and shows the
                // no-more text.
                stopLoadMore();
            } else if (!isLoadingMore) {
                loadData(LoadType.MORE);
            }
        }
    }

    @MvpNetResult()
    public void getDataSuccess(CommunityVideoListResponse response, LoadType loadType) {
        // A page that fails Utils.hasAtLeast20 marks the end of the list.
        hasMore = Utils.hasAtLeast20(response.forum_thread_list);
        // MORE appends to the current list; every other load type replaces the whole data set.
        if (loadType == LoadType.MORE) {
            if (!Utils.isEmpty(response.forum_thread_list)) {
                adapter.getData().addAll(response.forum_thread_list);
            }
        } else {
            adapter.setData(response.forum_thread_list);
        }
        adapter.notifyDataSetChanged();
        stopLoadMore();
    }

    @MvpNetResult(isSuccess = false)
    public void getDataFail(String tips, int type, LoadType loadType) {
        // hasMore stays true after a failure, so the next arrival at the end retries.
        hasMore = true;
        stopLoadMore();
    }

    public String getForumId() {
        return getString(R.string.forum_id);
    }

    @Override
    public void initView(IBasePresenter presenter) {
        StatusBarUtils.setScreenFull(this, true);
        request = new CommunityVideoListRequest(getForumId());
        video_control_height = (int) getResources().getDimension(R.dimen.video_control_height);
        screenWidth = DensityUtil.getScreenWidth(this);
        screenHeight = DensityUtil.getScreenHeight(this);
        // The launching intent must carry this NewsBean: its video_news_list fills the pager and
        // video_pos picks the first page shown.
        NewsBean newsBean = getIntent().getParcelableExtra("toPreviewVideoActivityNewsBeanKey");
        int pos = newsBean.video_pos;
        adapter = new BaseVideoPagerAdapter(vp_video,
                newsBean.video_news_list, R.layout.news_item_viewpager_video, pagerFlashListener);
        adapter.setFullScreenMode(true);
        vp_video.setAdapter(adapter);
        vp_video.setCurrentItem(pos);
        dragCloseHelper = new DragCloseHelper(this);
        dragCloseHelper.setDragEnabled(true);
        dragCloseHelper.setDragCloseViews(fl_content, fl_drag);
        dragCloseHelper.setDragCloseListener(new DragCloseHelper.DragCloseListener() {
            @Override
            public void onDragging(float percent) {
            }

            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragCancel() {
            }

            @Override
            public void onDragClose(boolean dragClosed) {
                // Only a completed drag closes the screen; a cancelled one leaves it open.
                if (dragClosed) {
                    onBackPressed();
                }
            }

            @Override
            public boolean intercept() {
                // 视频列表未处于静止状态时返回 true
                return adapter.getScrollState() != 0;
            }
        });
    }

    public void loadData(LoadType loadType) {
        if (loadType == LoadType.MORE) {
            lv_more.setText("正在加载更多···");
            // The cursor is the sort_rank of the last loaded item; with 20 items shown it is item
            // 19's sort_rank.
            request.start = ((CommunityVideoBean) adapter.getData().get((adapter.getCount() - 1))).sort_rank;
            isLoadingMore = true;
        } else {
            // A null start asks for the list from its beginning.
            request.start = null;
        }
        // The loadType passed here is the one getDataSuccess and getDataFail receive back, which
        // decides between append and replace.
        CreateTaskFactory.createTask(this, loadType, NewsApplication.getApi().getCommunityVideoList(request), 0);
    }

    public void stopLoadMore() {
        isLoadingMore = false;
        // Resets the pager's loading state so it can signal onLoadMore again.
        vp_video.onLoadComplete();
        lv_more.setText(hasMore ? "上拉加载更多" : getString(R.string.xsb_view_xRecyclerView_load_more_no));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused and resumed along with the activity, so video does not keep running
        // in the background.
        adapter.pausePlayback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.resumePlayback(this, false);
    }
}
