/*
 * Runs the detail screen for an article that holds several videos, on top of the base video detail
 * activity. When the detail arrives, getNewsDetailSuccess picks the video to start with (stored
 * per article, else given in the launch link, else the first). playVideo copies that video's
 * figures into the shared article and requests its play data. initVideoAlbum then builds a
 * horizontal strip in the header and a vertical list in a slide-in panel over the same list. Taps
 * in either list, and the end of playback via onPlayStateChange, all go through
 * onItemClickListener, which keeps both selections, the stored choice, the share link and the
 * player on the chosen video.
 */
package com.pribevan.xsb_news.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.AnimUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.widget.ExpandLinearLayout;
import com.pribevan.widget.StartSnapHelper;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.adapter.NewsDetailBeanVideoAlbumAdapter;
import com.pribevan.xsb_news.adapter.NewsVideoDividerItemDecoration;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsVideoPlayRequest;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailResponse;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView;

import java.util.List;

public class NewsDetailVideoAlbumActivity extends NewsDetailVideoActivity<NewsDetailPresenter> implements VideoPlayerViewManager.OnPlayCompleteListener {

    /**
     * Index of the video the strip was last moved to; set only by moveRcl_videoAlbumItem and read
     * by showShare and when opening the panel.
     */
    int currentPos;//当前播放视频
    RecyclerView rcl_videoAlbum;
    NewsDetailBeanVideoAlbumAdapter albumAdapter;
    TextView tv_videoAlbumMsg;
    ExpandLinearLayout ll_videoMessage;
    View headerView;
    /**
     * Id of the video now playing; set by playVideo, then appended to the share link, stored per
     * article and returned by getVideo_rel_id.
     */
    String video_rel_id;//视频专辑中的视频id
    LinearLayout ll_videoAlbumContent;
    /**
     * Slide-in panel with the full list; its left margin holds its state: screen width means
     * hidden (set in initView), 0 means shown.
     */
    @BindView(R.id.ll_videoAlbum)
    LinearLayout ll_videoAlbum;
    @BindView(R.id.img_VideoAlbumClose)
    ImageView img_VideoAlbumClose;
    @BindView(R.id.xrv_VideoAlbumGrid)
    RecyclerView xrv_VideoAlbumGrid;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    StartSnapHelper startSnapHelper;
    /**
     * Gap between items in pixels (10dp); with the item width below it sets the scroll steps in
     * moveRcl_videoAlbumItem.
     */
    int videoAlbumSpace;
    int news_videoAlbum_itemWidth;
    /**
     * Panel list adapter over the same list as albumAdapter; both selectedPosition values are kept
     * equal.
     */
    NewsDetailBeanVideoAlbumAdapter gridAlbumAdapter;
    private ViewGroup mLikeContainer;


    /**
     * 播放状态变化时调用，播放结束时自动播放下一个视频
     *
     * @param state           播放状态
     * @param videoPlayerView 播放器
     */
    @Override
    public boolean onPlayStateChange(int state, VideoPlayerView videoPlayerView) {
        // On end of playback, moves on to the next video if there is one; for example with 4
        // videos and selectedPosition 2 it plays index 3, while at index 3 it falls through.
        // Returns false only when it has started the next video.
        if (state == VideoPlayerView.STATE_END) {
            if (gridAlbumAdapter.selectedPosition + 1 < Utils.sizeOf(gridAlbumAdapter.getData())) {
                //有下一个视频
                NewsDetailBean.NewsDetailBeanVideoAlbum item = gridAlbumAdapter.getData().get(gridAlbumAdapter.selectedPosition + 1);
                // Passes the strip, not the panel list, so the listener's panel-closing branch is
                // skipped; the listener makes no use of the holder.
                onItemClickListener.onItemClick(item, gridAlbumAdapter.selectedPosition + 1, null, rcl_videoAlbum);
                return false;
            }
        }
        return true;
    }

    @Override
    public VideoPlayerViewManager.OnPlayCompleteListener getOnOnPlayCompleteListener() {
        return this;
    }

    private void updateCommentNum() {
        NewsDetailPresenter.setCommentNum(itl_comment, article, false);
    }

    @Override
    protected void addReadCountdown() {
        // The countdown view is added at most once per screen.
        if (hasShowCountdown){
            return;
        }
        // The countdown comes from the launch link; the helper turns it into a default time, and
        // nothing is shown unless that is positive.
        int readCountdown = NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null, getIntent()));
        int defaultCountdown = NewsCommonUtils.getDefaultReadCountdownTime(readCountdown);
        if (defaultCountdown>0) {
            NewsReadCountdownView readCountdownView = new NewsReadCountdownView(this);
            readCountdownView.setCountdownTime(defaultCountdown);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            // Places the view 42dp below the title bar, or below the status bar when there is no
            // title view; at density 2 with a 100px title bar the top margin is 84 + 100 = 184px.
            int titleHeight = getTitleView() != null ? getTitleView().getHeight() : StatusBarUtils.getStatusBarHeight(this);
            layoutParams.topMargin = DensityUtil.dip2px(this, 42) + titleHeight;
            layoutParams.rightMargin = DensityUtil.dip2px(this, 5);
            View decorView = getWindow().getDecorView();
            // The view is attached only if the decor view is a ViewGroup, but the countdown is
            // started and the flag set either way.
            if (decorView instanceof ViewGroup) {
                ViewGroup contentViewGroup = (ViewGroup) decorView;
                contentViewGroup.addView(readCountdownView, layoutParams);
            }
            readCountdownView.startCountdown();
            hasShowCountdown = true;
        }
    }

    @Override
    protected boolean useNewStyle() {
        return true;
    }

    /**
     * 收藏失败
     */
    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 2)
    public void newsCollectionFail(String result, int status) {
        super.newsCollectionFail(result, status);
    }

    /**
     * 收藏成功
     */
    @Override
    @MvpNetResult(netRequestCode = 2)
    public void newsCollectionSuccess(BaseResponse response) {
        super.newsCollectionSuccess(response);
    }

    /**
     * @return 需要全屏显示的视图
     */
    @Override
    public View getVideoView(View topMediaViewWrapper) {
        // Returns the whole content layout whatever wrapper is passed, so full screen takes in
        // more than the player.
        return ll_content;
    }

    /**
     * 隐藏标题栏上的视频标题
     */
    @Override
    public void setTitlePlayBtm(int topSpace) {
        if (rtv_video_title != null) {
            rtv_video_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShare() {
        if (shareBean != null) {
            if (article != null && !Utils.isEmpty(article.article_video_rels)) {
                // Shares under the title of the video at currentPos rather than the article's own
                // title.
                shareBean.title = article.article_video_rels.get(currentPos).video_title;
            }
        }
        super.showShare();
    }

    /**
     * 添加额外的detail view
     *
     * @return 头部视图
     */
    @Override
    public View getHeaderView() {
        // Inflated against xrv_newsDetail for layout params but not attached. The views cached
        // here are used later by initVideoAlbum, so this must run first.
        headerView = LayoutInflater.from(this).inflate(R.layout.news_header_newsdetail_videoalbum, xrv_newsDetail, false);
        rcl_videoAlbum = headerView.findViewById(R.id.rcl_videoAlbum);
        headerView.findViewById(R.id.img_moreAlbum).setOnClickListener(this);
        ll_videoMessage = headerView.findViewById(R.id.ll_videoMessage);
        tv_videoAlbumMsg = headerView.findViewById(R.id.tv_videoAlbumMsg);
        ll_videoAlbumContent = headerView.findViewById(R.id.ll_videoAlbumContent);
        return headerView;
    }

    /**
     * 获取详情失败
     */
    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    public void getNewsDetailFail(String result, int status) {
        super.getNewsDetailFail(result, status);
    }

    /**
     * 获取详情信息成功
     */
    @Override
    @MvpNetResult(netRequestCode = 1)
    public void getNewsDetailSuccess(NewsDetailResponse response) {
        // article must be set before playVideo, which writes the chosen video's figures into it.
        article = response.article;
        int position = 0;
        if (!Utils.isEmpty(response.article.article_video_rels)) {
            //优先播放缓存或链接中指定的视频，否则播放第一个
            NewsDetailBean.NewsDetailBeanVideoAlbum mvVideoAlbum = getCurrentCacheAlbum(response.article.article_video_rels, response.article.id_2);
            if (mvVideoAlbum == null) {
                mvVideoAlbum = response.article.article_video_rels.get(0);
            }
            // Puts the chosen video's URL on the article before the base class handles the
            // response.
            response.article.video_url = mvVideoAlbum.video_url;
            playVideo(mvVideoAlbum);
            // Position of the chosen video, later passed to both adapters as their selection; it
            // stays 0 when there are no videos.
            position = response.article.article_video_rels.indexOf(mvVideoAlbum);
        }
        super.getNewsDetailSuccess(response);
        shareBean.message = article.doc_title;
        // Rebuilt after the base handling; setShareBeanUrl resets the link from share_url first,
        // so the id is not appended twice.
        setShareBeanUrl();
        disMissProgress();
        initVideoAlbum(response, position);
        updateCommentNum();
    }

    /**
     * @return 缓存或链接中指定的当前视频，没有则返回null
     */
    public NewsDetailBean.NewsDetailBeanVideoAlbum getCurrentCacheAlbum(List<NewsDetailBean.NewsDetailBeanVideoAlbum> infos, String key) {
        if (Utils.isEmpty(infos)) {
            return null;
        }
        // Looks first for the video id stored under this article's key by putCurrentPlayVideo,
        // then for a "videoid" value in the launch link.
        String currentCacheVideoId = SPUtil.get().getString(key);
        if (TextUtils.isEmpty(currentCacheVideoId)) {
            currentCacheVideoId = JumpUtils.getString("videoid", getIntent());
        }
        if (!TextUtils.isEmpty(currentCacheVideoId)) {
            // Finds the entry through indexOf with a probe that carries only the id, so the match
            // depends on how the bean's equals compares entries.
            NewsDetailBean.NewsDetailBeanVideoAlbum tempVideoAlbum = new NewsDetailBean.NewsDetailBeanVideoAlbum();
            tempVideoAlbum.id = currentCacheVideoId;
            int currentPos = infos.indexOf(tempVideoAlbum);
            // indexOf gives -1 on no match, which this range check turns into a null result.
            if (currentPos >= 0 && currentPos < Utils.sizeOf(infos)) {
                return infos.get(currentPos);
            }
        }
        return null;
    }

    /**
     * 获取评论成功
     */
    @Override
    @MvpNetResult(netRequestCode = 7)
    public void getCommentListSuccess(NewsCommentResponse result) {
        super.getCommentListSuccess(result);
        if (article != null && result != null) {
            // Overwrites the current video's comment count with the one from the comment list
            // response before redrawing it.
            article.comment_count = result.comment_count;
            updateCommentNum();
        }
    }

    /**
     * 获取评论异常
     */
    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 7)
    public void getCommentListFail(String e, int status) {
        super.getCommentListFail(e, status);
    }

    /**
     * 删除评论成功
     */
    @Override
    @MvpNetResult(netRequestCode = 6)
    public void commentDelSuccess(BaseResponse baseResponse, NewsCommentBean nCommentBean) {
        super.commentDelSuccess(baseResponse, nCommentBean);
    }

    /**
     * 删除评论失败
     */
    @Override
    @MvpNetResult(isSuccess = false, netRequestCode = 6)
    public void commentDelSuccess(String result, int status, NewsCommentBean nCommentBean) {
        super.commentDelSuccess(result, status, nCommentBean);
    }

    /**
     * 进行播放
     *
     * @param videoAlbum 要播放的视频
     */
    public void playVideo(NewsDetailBean.NewsDetailBeanVideoAlbum videoAlbum) {
        // Copies the video's size, hot comments and comment count into the shared article, so
        // views built from the article show this video's figures.
        video_rel_id = videoAlbum.id;
        article.video_size = videoAlbum.video_size;
        article.hot_comments = videoAlbum.hot_comments;
        article.comment_count = videoAlbum.comment_count;
        // Requests play data for this video of this article under request code 0.
        CreateTaskFactory.createTask(this, NewsApplication.getApi().getVideoPlay(new GetNewsVideoPlayRequest(videoAlbum.id, article.id_2)), 0);
        // Refreshes the share link so it carries the new video id.
        setShareBeanUrl();
    }

    /**
     * 存储当前播放的视频
     *
     * @param key     新闻id
     * @param videoId 视频id
     */
    public void putCurrentPlayVideo(String key, String videoId) {
        // Stores the choice in preferences keyed by article id; getCurrentCacheAlbum reads it back
        // the next time the same article opens.
        SPUtil.get().put(key, videoId);
    }

    /**
     * 开启或者关闭视频专辑
     */
    public void closeOrOpenVideoAlbumLayout(boolean isOpen) {
        // Closing does nothing unless the panel is shown (margin 0), and opening does nothing when
        // it already is, so repeated taps don't replay the slide.
        if (!isOpen && ((ViewGroup.MarginLayoutParams) ll_videoAlbum.getLayoutParams()).leftMargin != 0) {
            return;
        }
        if (isOpen && ((ViewGroup.MarginLayoutParams) ll_videoAlbum.getLayoutParams()).leftMargin == 0) {
            return;
        }
        if (isOpen) {
            // Brings the current video into view in the panel list before it slides in.
            xrv_VideoAlbumGrid.scrollToPosition(currentPos);
        }
        //动画移动视频专辑
        AnimUtils.slideView(ll_videoAlbum, 1, isOpen ? DensityUtil.getScreenWidth(this) :0, isOpen ? 0 : DensityUtil.getScreenWidth(this), 200L);
    }

    public void initVideoAlbum(NewsDetailResponse response, int position) {
        // The strip is hidden when there are no videos or only one.
        if (Utils.isEmpty(response.article.article_video_rels) || response.article.article_video_rels.size() == 1) {
            Utils.setVisibilityIfChanged(ll_videoAlbumContent, View.GONE);
        } else {
            Utils.setVisibilityIfChanged(ll_videoAlbumContent, View.VISIBLE);
        }
        // Both adapters get the same list, so changes to its items show in both.
        albumAdapter = new NewsDetailBeanVideoAlbumAdapter(response.article.article_video_rels, R.layout.news_item_news_detail_videoalbum, rcl_videoAlbum);
        albumAdapter.selectedPosition = position;
        albumAdapter.setOnItemClickListener2(onItemClickListener);
        NewsVideoDividerItemDecoration newsVideoDividerItemDecoration = new NewsVideoDividerItemDecoration(this, RecyclerView.HORIZONTAL, videoAlbumSpace, false);
        rcl_videoAlbum.addItemDecoration(newsVideoDividerItemDecoration);
        rcl_videoAlbum.setAdapter(albumAdapter);
        // The snap helper keeps the strip aligned to its start; moveRcl_videoAlbumItem also uses
        // it to measure distances.
        startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(rcl_videoAlbum);
        //grid adapter..
        gridAlbumAdapter = new NewsDetailBeanVideoAlbumAdapter(response.article.article_video_rels, R.layout.news_item_news_detail_videoalbum_more, xrv_VideoAlbumGrid);
        gridAlbumAdapter.selectedPosition = position;
        gridAlbumAdapter.setOnItemClickListener2(onItemClickListener);
        NewsVideoDividerItemDecoration newsVideoDividerItemDecoration2 = new NewsVideoDividerItemDecoration(this, RecyclerView.VERTICAL, videoAlbumSpace, true);
        xrv_VideoAlbumGrid.addItemDecoration(newsVideoDividerItemDecoration2);
        xrv_VideoAlbumGrid.setAdapter(gridAlbumAdapter);


        tv_videoAlbumMsg.setText(response.article.type_play_conabstract);
        //简介内容
        if (!Utils.isEmpty(response.article.article_video_album)) {
            Utils.setVisibilityIfChanged(headerView.findViewById(R.id.img_moreMsg), View.VISIBLE);
            for (String msg : response.article.article_video_album) {
                TextView textView = (TextView) LayoutInflater.from(NewsDetailVideoAlbumActivity.this).inflate(R.layout.news_item_news_detail_videoalbum_videomessage, ll_videoMessage, false);
                textView.setText(msg);
                ll_videoMessage.addView(textView);
            }
            // A limit of 0 starts the abstract collapsed; the bound button swaps the retract and
            // expand icons as it toggles.
            ll_videoMessage.setLimitHeight(0);
            ll_videoMessage.bindExpandButton((ImageView) headerView.findViewById(R.id.img_moreMsg), R.mipmap.common_list_icon_retract, R.mipmap.common_list_icon_expand);
        } else {
            Utils.setVisibilityIfChanged(headerView.findViewById(R.id.img_moreMsg), View.GONE);
        }
        // Index 0 already sits at the strip's start, so only other positions need a scroll;
        // currentPos keeps its default of 0 in that case.
        if (position != 0) {
            moveRcl_videoAlbumItem(position);
        }
    }

    public void moveRcl_videoAlbumItem(final int position) {
        // Updating currentPos here makes sharing and the panel follow the strip.
        currentPos = position;
        final LinearLayoutManager layoutManager1 = (LinearLayoutManager) rcl_videoAlbum.getLayoutManager();
        //当对应的 item 不存在时 先 滚动到指定的位置
        if (layoutManager1.findViewByPosition(position) == null) {
            rcl_videoAlbum.scrollToPosition(position);
        }
        // Posted so the measurement runs after the jump has been laid out.
        rcl_videoAlbum.post(new Runnable() {
            @Override
            public void run() {
                //根据distance 的第一个参数 distanceX 正负滚动item.
                final int[] is = startSnapHelper.calculateDistanceToFinalSnap(layoutManager1, layoutManager1.findViewByPosition(position));
                // is[0] is the horizontal distance to snap the item to the start; nothing moves
                // when it already equals one item plus one gap.
                if (is != null && is[0] != news_videoAlbum_itemWidth + videoAlbumSpace) {
                    //distance 需要当前 position 对应的 item view 存在时才能计算
                    final int distance = is[0];
                    rcl_videoAlbum.post(new Runnable() {
                        @Override
                        public void run() {
                            // A distance of 0 or less scrolls left by its size plus one item and
                            // gap; with a 300px item, 20px gap and distance -40 that is -360. A
                            // positive distance scrolls right by one item and gap, 320px here.
                            // is[1] is passed as the vertical amount.
                            if (distance <= 0) {
                                //左移
                                rcl_videoAlbum.smoothScrollBy(-(Math.abs(distance) + news_videoAlbum_itemWidth + videoAlbumSpace), is[1]);
                            } else {
                                //右移
                                rcl_videoAlbum.smoothScrollBy(news_videoAlbum_itemWidth + videoAlbumSpace, is[1]);
                            }
                        }
                    });
                }
            }
        });
    }

    NewsDetailBeanVideoAlbumAdapter.OnItemClickListener onItemClickListener = new NewsDetailBeanVideoAlbumAdapter.OnItemClickListener() {

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onItemClick(NewsDetailBean.NewsDetailBeanVideoAlbum item, int position, BaseRecycleViewHolder holder, RecyclerView recyclerView) {
            // Only taps in the panel list close the panel; strip taps and auto-advance leave it as
            // it is.
            if (recyclerView.getId() == R.id.xrv_VideoAlbumGrid) {
                //关闭 列表
                closeOrOpenVideoAlbumLayout(false);
            }
            //点击的是当前视频时不做处理
            if (position == albumAdapter.selectedPosition) {
                return;
            }
            if (manager.playerView != null) {
                manager.playerView.getImg_full().setTag(R.id.videoUrl, item.video_url);
            }
            // Leaves full screen and forces portrait before switching videos.
            manager.setFullScreen(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //点击视频专辑 进行播放
            moveRcl_videoAlbumItem(position);
            albumAdapter.selectedPosition = position;
            gridAlbumAdapter.selectedPosition = position;
            if (!NewsCommonUtils.isListEmpty(item.hot_comments)) {
                int size = item.hot_comments.size();
                // Flags the last hot comment so its row can be drawn as the last one.
                item.hot_comments.get(size - 1).isLastOne = true;
            }
            playVideo(item);
            // Redraws the base detail list, which now shows the new video's comments, and both
            // album lists with the new selection.
            adapter.notifyDataSetChanged();
            albumAdapter.notifyDataSetChanged();
            gridAlbumAdapter.notifyDataSetChanged();
            putCurrentPlayVideo(article.id_2, video_rel_id);
            if (useNewStyle()) {
                updateVideoComment();
            }
            // With no player yet, sets up the cover for the new video and clicks it to start
            // playback.
            if (manager.playerView == null) {
                shareBean.title = item.video_title;
                //初始化播放器
                initPlayImage(item.video_url, shareBean.title, item.video_size);
                if (civ_videoImg != null) {
                    civ_videoImg.performClick();
                }
            } else {
                // Uses the size playVideo copied into article, or works it out from the URL when
                // that is 0.
                manager.videoSize = article.video_size != 0 ? article.video_size : NewsCommonUtils.getVideoSizeBytes(item.video_url);
                manager.playerView.getImg_full().setTag(com.pribevan.xsb_news_common.R.id.videoUrl, item.video_url);
                manager.playerView.getCiv_cover().setTag(com.pribevan.xsb_news_common.R.id.videoUrl, item.video_url);
                //视频滑动专辑覆盖
                civ_videoImg.setTag(R.id.videoUrl, item.video_url);
                civ_videoImg.setTag(R.id.videoTitle, item.video_title);
                civ_videoImg.setTag(R.id.video_size, manager.videoSize);
                // When isCurrentPath returns false for this URL, the full-screen image is clicked
                // before the player is released.
                boolean isDiffVideo = manager.isCurrentPath(item.video_url);
                manager.playerView.getImg_full().setTag(R.id.videoUrl, item.video_url);
                if (!isDiffVideo) {
                    manager.playerView.getImg_full().performClick();
                }
                // When auto-play on non-Wi-Fi is off, a network type other than 0 or 1 with a
                // pending network-switch notice shows the warning and skips play. The player has
                // already been released by then.
                boolean autoPlay = SettingConfigUtils.isNonWifiAutoPlay();
                manager.playerView.release();
                if (!autoPlay) {
                    int state = NetUtils.getNetworkType(XSBCoreApplication.getInstance());
                    if (state != 0 && state != 1 && (NetUtils.consumeNetworkSwitch())) {
                        manager.showNetWarning();
                        return;
                    }
                }
                manager.playerView.play(item.video_url);
            }
        }
    };

    @Override
    public void initView(NewsDetailPresenter mPresenter) {
        // Computed first; initVideoAlbum and moveRcl_videoAlbumItem read both values later.
        videoAlbumSpace = DensityUtil.dip2px(this, 10);
        news_videoAlbum_itemWidth = (int) getResources().getDimension(R.dimen.news_videoAlbum_itemWidth);
        super.initView(mPresenter);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_videoAlbum.getLayoutParams();
        // Puts the panel one screen width to the right, which closeOrOpenVideoAlbumLayout reads as
        // closed.
        layoutParams.leftMargin = DensityUtil.getScreenWidth(this);
        ll_videoAlbum.setLayoutParams(layoutParams);
        img_VideoAlbumClose.setOnClickListener(this);
    }

    @Override
    public String getVideo_rel_id() {
        return video_rel_id;
    }

    /**
     * 设置分享链接，并附带当前视频id
     */
    public void setShareBeanUrl() {
        // Works on local references to the share bean and article; with no share bean there is
        // nothing to update.
        UMengToolsInit.ShareBean shareBean = this.shareBean;
        if (shareBean == null) {
            return;
        }
        NewsBean article = this.article;
        if (article != null) {
            // The link is reset from share_url on each call when the article is present, so ids
            // don't pile up across video switches.
            shareBean.link = article.share_url;
        }
        if (TextUtils.isEmpty(shareBean.link)) {
            return;
        }
        // Adds the id as another query value or as the first one: "a?x=1" becomes
        // "a?x=1&videoid=42" and "a" becomes "a?videoid=42".
        if (shareBean.link.contains("?")) {
            shareBean.link += "&videoid=" + video_rel_id;
        } else {
            shareBean.link += "?videoid=" + video_rel_id;
        }
    }

    @Override
    public void onClick(View view) {
        // The base click handling runs first; then the "more" button opens the panel and the close
        // button shuts it.
        super.onClick(view);
        if (view.getId() == R.id.img_moreAlbum) {
            //开启视频专辑选项 展示全部视频专辑
            closeOrOpenVideoAlbumLayout(true);
        } else if (view.getId() == R.id.img_VideoAlbumClose) {
            closeOrOpenVideoAlbumLayout(false);
        }
    }
}
