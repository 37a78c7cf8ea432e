/*
 * Drives a vertically paged community video feed in which only the page the pager settles on
 * plays. Each page is tagged with its position in initViewData, and getItemView and getVideoPlayer
 * find pages again by that tag, so every other method works on the current item's views. A delayed
 * runnable, started each time scrolling goes idle, releases the previously playing page and starts
 * the current one. On a mobile network it shows a continue overlay instead, unless the user
 * already accepted. The same check runs when a connectivity broadcast arrives between
 * resumePlayback and pausePlayback.
 */
package com.pribevan.community.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.application.NewsApplication;
import com.pribevan.community.presenter.CommunityVideoFragmentPresenter;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.AnimUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.PlayerControlView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.List;

/**
 * @Description:社区-》视频-》base适配器
 */
public class BaseVideoPagerAdapter extends BasePagerAdapter<CommunityVideoBean> {
    private Context context;
    private boolean allowMobilePlay;
    private MultipleViewPager viewPager;
    /**
     * Position of the page whose player was last started by the playback runnable, or -1 before
     * the first start; the detach listener uses it to release that player.
     */
    private int playingPosition = -1;//当前正在播放的list中的视频
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One shared listener serves every clickable view on every page and dispatches on the view id,
     * so each page binding reuses it.
     */
    private MyClickListener clickListener ;
    /**是否是全屏样式*/
    private boolean fullScreenMode;
    /**
     * Registered in resumePlayback and unregistered in pausePlayback, so it only reacts to network
     * changes while the screen is resumed.
     */
    private VideoBroadcastReceiver receiver;
    //滚动状态
    private int scrollState;
    /**进度条拖动监听*/
    private PlayerControlView.TimeBarUpdateListener timeBarUpdateListener = new PlayerControlView.TimeBarUpdateListener() {
        // The int codes passed to updateControlsVisibility are 1 for scrub start, 0 while moving
        // and 2 for stop.
        @Override
        public void onScrubStart(VideoPlayerView playerView, long position) {
            // State 1 only refreshes the time text; it changes no visibility.
            updateControlsVisibility(1);
        }

        @Override
        public void onScrubMove(VideoPlayerView playerView, long position) {
            updateControlsVisibility(0);
        }

        @Override
        public void onScrubStop(VideoPlayerView playerView, long position, boolean canceled) {
            // Restores the text and action views whether the scrub finished or was canceled.
            updateControlsVisibility(2);
        }
    };


    /**
     * 视频监听
     */
    private VideoPlayerView.VideoInfoListener videoInfoListener = new VideoPlayerView.VideoInfoListener() {
        // Always reads the bean of the pager's current item, not of the page that raised the
        // event.
        @Override
        public void onPlayStateChange(int state, VideoPlayerView playerView) {
            // Only end and play states change the overlay; any other state leaves it as it is.
            if (state == VideoPlayerView.STATE_END) {
                showStateOverlay(playerView, 2, getData().get(viewPager.getCurrentItem()));
            } else if (state == VideoPlayerView.STATE_PLAY) {
                showStateOverlay(playerView, 0, getData().get(viewPager.getCurrentItem()));
            }

        }

        @Override
        public void onPlayerError(ExoPlaybackException error, VideoPlayerView playerView) {
            // Code 4 stops the player and shows the error view with its retry click.
            showStateOverlay(playerView, 4, getData().get(viewPager.getCurrentItem()));
        }

        @Override
        public void onRenderedFirstFrame(final VideoPlayerView playerView) {
            // Fades the centre play icon once real video frames are visible.
            playerView.getCiv_play().animate().alpha(0).start();
        }
    };

    /**
     * 根据拖动状态切换文字、按钮与播放时间提示的显示
     */
    private void updateControlsVisibility(int state) {
        // Works on the current item only, because scrubbing is only possible on the visible page.
        int position = viewPager.getCurrentItem();
        View itemView = getItemView(position);
        VideoPlayerView playerView = getVideoPlayer(position);
        View textContent = itemView.findViewById(R.id.ll_videoTextContent);
        View ll_zanPingLunShare = itemView.findViewById(R.id.ll_zanPingLunShare);
        RoundTextView rtv_Time = (RoundTextView) itemView.findViewById(R.id.tv_Time);//播放时间提示

        // The format string gets the player's current position text and duration text, in that
        // order, and the result is rendered as HTML.
        String temp = String.format(XSBCoreApplication.getInstance().getString(R.string.news_commnuityVideo_MoveTime),
                playerView.getPositionView().getText().toString(),
                playerView.getDurationView().getText().toString());
        rtv_Time.setText(Html.fromHtml(temp));
        // While dragging, the title text and like/comment/share row fade out and the time hint
        // fades in. The alpha checks avoid restarting an animation already in its target state.
        if (state == 0) {
            if (textContent.getAlpha() > 0)
                textContent.animate().alpha(0).start();
            if (ll_zanPingLunShare.getAlpha() > 0)
                ll_zanPingLunShare.animate().alpha(0).start();
            if (rtv_Time.getAlpha() == 0)
                rtv_Time.animate().alpha(1f).start();
        } else if (state == 2) {
            textContent.animate().alpha(1).start();
            ll_zanPingLunShare.animate().alpha(1f).start();
            rtv_Time.animate().alpha(0f).start();
        }
    }


    /**
     * 是否可以自动播放
     */
    public boolean canAutoPlay(VideoPlayerView playerView) {
        // Returns true only if playback has not ended and none of the buffering, continue and
        // error views is visible. A view that is not found counts as hidden.
        View bufferView = playerView.getBufferingView();
        View overlayView = playerView.findViewById(R.id.ll_extra);
        View errorView = playerView.findViewById(R.id.rtv_error);
        return !playerView.isPlayingEnd() && (bufferView == null || bufferView.getVisibility() != View.VISIBLE)
                && (overlayView == null || overlayView.getVisibility() != View.VISIBLE)
                && (errorView == null || errorView.getVisibility() != View.VISIBLE);
    }


    /**
     * Wires the adapter into the pager: it installs the page change listener and the attach
     * listener, hands the refresh/load-more listener to the pager, and finally schedules a first
     * playback for the current item.
     */
    public BaseVideoPagerAdapter(MultipleViewPager viewPager, List<CommunityVideoBean> datum, int layout
            , MultipleViewPager.OnViewPagerFlashListener onViewPagerFlashListener) {
        super(datum, layout);
        clickListener=new MyClickListener();
        context = viewPager.getContext();
        this.viewPager = viewPager;
        // Created on the constructing thread, so the runnable runs on that thread's looper,
        // normally the main thread.
        Handler handler = new Handler();
        Runnable playbackRunnable = new Runnable() {
            @Override
            public void run() {
                // Does nothing while the pager is still moving, or when the settled page is
                // already the one started.
                if (scrollState != ViewPager.SCROLL_STATE_IDLE || playingPosition == viewPager.getCurrentItem())
                    return;

                // Releases the old player and shows its cover again, so a page scrolled back to
                // shows the still image until it plays.
                if (playingPosition != -1) {
                    VideoPlayerView playingView = getVideoPlayer(playingPosition);
                    if (playingView != null) {
                        playingView.release();
                        playingView.setOnRenderedFirstFrame(false);
                        Utils.setVisibilityIfChanged(playingView.getCiv_cover(), View.VISIBLE);
                    }
                }
                // The position is recorded before the view lookup, so it changes even when the
                // page's view is not found.
                playingPosition = viewPager.getCurrentItem();
                VideoPlayerView playerView = getVideoPlayer(playingPosition);
                if (playerView != null) {
                    // Network types 2 and 3 are treated as mobile. There, code 5 stops the player
                    // and shows the continue prompt until rtv_continue sets allowMobilePlay.
                    if (!allowMobilePlay) {
                        if (NetUtils.getNetworkType(context) == 2 || NetUtils.getNetworkType(context) == 3) {
                            showStateOverlay(playerView, 5, getData().get(playingPosition));
                        } else {
                            playerView.play();
                        }
                    } else {
                        playerView.play();
                    }
                }
            }
        };
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Each idle state cancels any pending run and reposts it 100 ms later, so a quick
                // series of scroll stops leads to a single playback switch.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    handler.removeCallbacks(playbackRunnable);
                    handler.postDelayed(playbackRunnable, 100);
                }
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                // Pull-to-refresh is enabled only on the first page, so swiping down on later
                // pages moves the pager instead.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(position == 0);
                // Requests more data once the selected page is among the last three. With 20 items
                // this is positions 17, 18 and 19, and it fires again on each selection in that
                // range.
                if (position > getCount() - 4) {
                    onViewPagerFlashListener.onLoadMore();
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        receiver=new VideoBroadcastReceiver();
        viewPager.setOnViewPagerFlashListener(onViewPagerFlashListener);
        // When the pager leaves the window, both the current page's player and the last started
        // one are released; they can be the same player.
        viewPager.addOnAttachStateChangeListener( new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
                VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
                if (playerView != null)
                    playerView.release();
                playerView = getVideoPlayer(playingPosition);
                if (playerView != null)
                    playerView.release();
            }

            @Override
            public void onViewAttachedToWindow(View v) {
            }
        });
        // Simulates an idle scroll state so the first visible page is started through the same
        // delayed path.
        pageChangeListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }




    /**
     * 数据更新时重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged makes the ViewPager destroy
        // and recreate all pages and rebind them with fresh position tags.
        return POSITION_NONE;
    }

    /**
     * 获取播放视频
     */
    public VideoPlayerView getVideoPlayer(int position) {
        // Returns null when the page for that position is not currently attached to the pager.
        View itemView = getItemView(position);
        if (itemView != null)
            return (VideoPlayerView) itemView.findViewById(R.id.video_player);
        return null;
    }

    /**
     * 获取Item中的view
     */
    public View getItemView(int position) {
        // findViewWithTag compares with equals, so the boxed int matches the Integer tag set in
        // initViewData.
        return viewPager.findViewWithTag(position);
    }

    public int getScrollState() {
        return scrollState;
    }
    @Override
    public void initViewData(View convertView, CommunityVideoBean data, int position) {
        // The position tag is the only link between a data index and its page view; getItemView
        // relies on it.
        convertView.setTag(position);
        convertView.findViewById(R.id.view_click).setOnClickListener(clickListener);
        VideoPlayerView videoPlayer= (VideoPlayerView) convertView.findViewById(R.id.video_player);
        View img_overlay = videoPlayer.findViewById(R.id.img_overlayFull);
        img_overlay.setVisibility(View.GONE);
        GlideAppUtils.disPlay(context, data.cover, videoPlayer.getCiv_cover(), R.color.black);
        videoPlayer.getCiv_cover().setOnClickListener(clickListener);//点击切换播放/暂停
        videoPlayer.getCiv_cover().setScaleType(ImageView.ScaleType.CENTER_CROP);//封面裁剪命名为居中裁剪
        // Setting the control bar height to zero hides it, and together with setNeverShowControl
        // it keeps the standard controls off; only the bottom progress line stays visible.
        videoPlayer.getPlayerControlView().getLl_control().getLayoutParams().height = 0;//隐藏控制器
        videoPlayer.getPlayerControlView().getLl_control().requestLayout();//隐藏控制器
        videoPlayer.setNeverShowControl(true);
        Utils.setVisibilityIfChanged(videoPlayer.getImg_full(),View.GONE);
        videoPlayer.getCiv_play().animate().alpha(0).start();//设置播放按钮的透明度
        videoPlayer.getPlayerControlView().setBottomProgressEnable(true);//显示底部进度条
        // Prepares the source without starting it; playback is started only by the page-settle
        // runnable, a click or a network broadcast.
        videoPlayer.initializePlayerNoPlay(data.video_url);//初始化播放器
        videoPlayer.setKeepScreenOn(true);//播放时候保持屏幕常亮
        videoPlayer.setLoop(true);
        //显示覆盖层
        Utils.setVisibilityIfChanged(videoPlayer.getOverlayFrameLayout(), View.VISIBLE);
        videoPlayer.setVideoInfoListener(videoInfoListener).setOnTimeBarUpdateProgressListener(timeBarUpdateListener);
        //设置底部进度条的属性
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) videoPlayer.getExo_bottom_progress().getLayoutParams();
        // In full-screen mode the progress bar sits at the very bottom with the activity height
        // dimen. Otherwise it is lifted by the content bottom padding and uses the normal height
        // dimen.
        params.bottomMargin = fullScreenMode ? 0 :
                (int) context.getResources().getDimension(R.dimen.main_content_paddingBottom);
        params.height = (int) ( fullScreenMode ?
                context.getResources().getDimension(R.dimen.news_commnuityVideo_ActivityBottomProgressHeight):
                context.getResources().getDimension(R.dimen.news_commnuityVideo_BottomProgressHeight));
        videoPlayer.getExo_bottom_progress().setLayoutParams(params);

        GlideAppUtils.disCirclePlay(data.portrait, (ImageView) convertView.findViewById(R.id.civ_header));
        // Copies the cover into pic because the share action reads the bean's pic field.
        data.pic = data.cover;//只为分享使用

        bindAccountInfo(convertView, position);//绑定账号信息

        //绑定显示主体文字内容
        LinearLayout ll_videoTextContent= (LinearLayout) convertView.findViewById(R.id.ll_videoTextContent);

        if (fullScreenMode) {   //全屏模式下的padding
            int padding =(int) ll_videoTextContent.getContext().getResources() .getDimension(R.dimen.news_commnuityVideo_textPadding);
            ll_videoTextContent.setPadding(padding, 0, padding, (int) ll_videoTextContent.getContext().getResources()
                    .getDimension(R.dimen.news_commnuityVideo_textContentPaddingBottom));
            TextView rtv_content= (TextView) convertView.findViewById(R.id.rtv_content);
            rtv_content.setMaxLines(5);
        }
        //点赞
        ImgTextLayout itl_zan= (ImgTextLayout) convertView.findViewById(R.id.itl_zan);
        // The bean is stored under a resource id key on each action view, so the shared click
        // listener can read it without knowing the position.
        itl_zan.setTag(R.id.CommunityVideoBean,data);
        itl_zan.setOnClickListener(clickListener);
        itl_zan.setChoose(data.is_like);
        long isLike=data.like_count;
        // A count of zero shows the label text instead of the number.
        itl_zan.setText(isLike==0?"点赞":Utils.formatNumber(isLike));
        // A like_option of 0 hides the like button; comment_option does the same for the comment
        // button below.
        Utils.setVisibilityIfChanged(itl_zan,(data.like_option==0)?View.GONE:View.VISIBLE);
        //评论
        ImgTextLayout itl_pingLun= (ImgTextLayout) convertView.findViewById(R.id.itl_pingLun);
        itl_pingLun.setTag(R.id.CommunityVideoBean,data);
        long commentCount=data.comment_count;
        itl_pingLun.setText(commentCount==0?"评论":Utils.formatNumber(commentCount));
        itl_pingLun.setOnClickListener(clickListener);
        Utils.setVisibilityIfChanged(itl_pingLun,(data.comment_option==0)?View.GONE:View.VISIBLE);
        //分享
        ImgTextLayout itl_share= (ImgTextLayout) convertView.findViewById(R.id.itl_share);
        itl_share.setOnClickListener(clickListener) ;
        itl_share.setTag(R.id.CommunityVideoBean,data);
    }



    /**
     * 绑定账号信息
     */
    private void bindAccountInfo(View convertView, int position) {
        // Reads the bean again by position from the adapter data instead of using the bean passed
        // to initViewData.
        CommunityVideoBean communityVideoBean= getData().get(position);
        TextView rtv_name=(TextView) convertView.findViewById(R.id.rtv_name);
        TextView rtv_timeAndLocal=(TextView) convertView.findViewById(R.id.rtv_timeAndLocal);
        rtv_name.setText(communityVideoBean.account_name);
        rtv_timeAndLocal.setText(String.format("%s  %s",NewsCommonUtils.displayTimeByMS(communityVideoBean.created_at),communityVideoBean.location_name));

        TextView rtv_title=(TextView) convertView.findViewById(R.id.rtv_title);
        TextView rtv_content=(TextView) convertView.findViewById(R.id.rtv_content);
        rtv_content.setText(communityVideoBean.thread_content);
        // With no title, the content takes the title text size so it reads as the heading. The
        // unit 0 in setTextSize is TypedValue.COMPLEX_UNIT_PX, so the pixel dimension is applied
        // as is.
        if(TextUtils.isEmpty(communityVideoBean.thread_title)){
            Utils.setVisibilityIfChanged(rtv_title,View.GONE);
            rtv_content.setTextSize(0,rtv_content.getContext().getResources().getDimension(R.dimen.news_commnuityVideo_textTitleSize)) ;

        }else{
            Utils.setVisibilityIfChanged(rtv_title,View.VISIBLE).setText(communityVideoBean.thread_title);
            rtv_content.setTextSize(0,rtv_content.getContext().getResources().getDimension(R.dimen.news_commnuityVideo_textContentSize)) ;

        }
    }
   /**
    * Handles clicks on page views by view id; play, pause, retry and continue act on the current
    * item's player, not on the page owning the clicked view.
    */
   public class MyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int id = v.getId();
            LogUtils.logCallback("-------------onClick-------->");
            if (id == R.id.rtv_error) {
                VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
                playerView.play();
            }else if (id == R.id.video_civ_cover||id==R.id.view_click) {
                VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
                ImageView overlayView = (ImageView) playerView.findViewById(R.id.civ_play);
                if (playerView.isPlaying()) {
                    overlayView.animate().alpha(1).start();
                    playerView.pause();
                } else {
                    overlayView.animate().alpha(0).start();
                    playerView.play();
                }
            }else if(id==R.id.itl_zan){
                CommunityVideoBean bean= (CommunityVideoBean) v.getTag(R.id.CommunityVideoBean) ;
                // A second tap on an already liked item only shows a toast and sends no request.
                if(bean.is_like){
                    ToastUtils.showToast(v.getContext(),"你已经点过赞了");
                    return ;
                }
                final ImgTextLayout itl_zan= (ImgTextLayout) v;
                itl_zan.setChoose(true);
                AnimUtils.likeAnimator(itl_zan.getCiv_img()).start();
                CommunityVideoBean communityVideoBean= (CommunityVideoBean)itl_zan.getTag(R.id.CommunityVideoBean);
                // The count and liked flag are updated locally and shown before the request is
                // sent, so the bean reflects the like even if the request later fails.
                long isLike=++communityVideoBean.like_count;
                communityVideoBean.is_like=true;
                itl_zan.setText(Utils.formatNumber(isLike));
                int type=1;
                // Sends the like request with the post id and type 1.
                CreateTaskFactory.createTask(this,itl_zan,NewsApplication.getApi().likeCommunityPost(new CommunityZanRequest(communityVideoBean.id,type)),0);
            }else if(id==R.id.itl_pingLun){
                CommunityVideoBean bean=(CommunityVideoBean) v.getTag(R.id.CommunityVideoBean);
                // The comment screen receives the whole bean, its id, the current comment count
                // and type 1.
                Bundle bundle = new Bundle();
                bundle.putParcelable("communityVideoBean",bean);
                bundle.putString("id", bean.id);
                bundle.putLong("INT_KEY", bean.comment_count);//评论数量
                bundle.putInt("TYPE_KEY",1);
                JumpUtils.activityJump(v.getContext(), R.string.NewsDetailCommentActivity,bundle);
            }else if(id==R.id.itl_share){
                //分享
                CommunityVideoBean bean = (CommunityVideoBean) v.getTag(R.id.CommunityVideoBean);
                UMengToolsInit.ShareBean shareBean = new UMengToolsInit.ShareBean(bean.thread_title,bean.share_url, bean.pic, null);
                // The click view's context is cast to Activity, so this button only works inside
                // an Activity-hosted page.
                ShareUtils.showShareDialog((Activity) v.getContext(), shareBean,null);
            } else if (id == R.id.rtv_continue) {//续播
                // Once accepted, mobile playback stays allowed for the life of this adapter, so
                // later pages and network changes no longer show the prompt.
                allowMobilePlay = true;
                VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
                playerView.play();
            }
        }
    }
    /**
     * 显示状态对应的Overlay
     */
    private void showStateOverlay(VideoPlayerView playerView, int state, CommunityVideoBean videoBean) {
        // Codes used: 0 playing, 1 shows the play icon, 2 completed, 4 error and 5 mobile network
        // prompt. Codes 4 and 5 stop the player and make the overlay catch touches.
        if (state == 4 || state == 5) {
            playerView.getOverlayFrameLayout().setClickable(true);
            playerView.stop();
        }else{
            playerView.getOverlayFrameLayout().setClickable(false);
        }
        TextView rtv_msg = (TextView) playerView.findViewById(R.id.rtv_msg);
        TextView rtv_continue = (TextView) playerView.findViewById(R.id.rtv_continue);
        View ll_extra = playerView.findViewById(R.id.ll_extra);
        View civ_play = playerView.findViewById(R.id.civ_play);
        // The centre play icon is visible only for code 1 and faded out for every other code.
        civ_play.animate().alpha(state == 1 ? 1 : 0).start();
        View ll_complete = playerView.findViewById(R.id.ll_complete);
        TextView rtv_error = (TextView) playerView.findViewById(R.id.rtv_error);
        // Each view is visible for exactly one code and hidden for all others, so a new code
        // clears the previous overlay.
        Utils.setVisibilityIfChanged(ll_complete, state == 2 ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(ll_extra, state == 5 ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(rtv_msg, state == 5 ? View.VISIBLE : View.GONE);//控制续播提示显示
        Utils.setVisibilityIfChanged(rtv_continue, state == 5 ? View.VISIBLE : View.GONE);//控制续播按钮显示
        Utils.setVisibilityIfChanged(rtv_error, state == 4 ? View.VISIBLE : View.GONE);
        // The message text is also set for code 4, although rtv_msg is only made visible for code
        // 5.
        if (state == 4)
            rtv_msg.setText("视频播放失败");

        if (state == 5)
            rtv_msg.setText(R.string.video_net_warning);
        // Listeners are set again on every call, so overlay buttons route to the shared click
        // listener whichever page they are on.
        rtv_continue.setOnClickListener(clickListener);
        rtv_error.setOnClickListener(clickListener);
        civ_play.setOnClickListener(clickListener);
    }

    /**
     * Any exception from unregistering is swallowed, so calling pausePlayback when the receiver is
     * not registered does not throw.
     */
    private void unregisterReceiver(Activity activity) {
        try {
            if (receiver != null)
                activity.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }
    /**
     * Pauses the current page and stops listening for network changes; resumePlayback undoes both.
     */
    public void pausePlayback(Activity activity) {
        VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
        if (playerView != null)
            playerView.pause();
        unregisterReceiver(activity);
    }

    public void resumePlayback(Activity activity, boolean remoteShowing) {
        // Registers with skipNextEvent set, so the first broadcast delivered after registration is
        // ignored and does not restart playback at once.
        activity.registerReceiver(receiver.setSkipNextEvent(true), CommunityVideoFragmentPresenter.getIntentFilter());
        VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
        // When remoteShowing is true, the receiver is registered but the video stays paused.
        if (playerView != null && !remoteShowing)
            playerView.play();
    }
    /**
     * Reacts to network change broadcasts by restarting or blocking playback of the current page.
     */
    public class VideoBroadcastReceiver extends BroadcastReceiver {
        /**
         * Starts true, so the first event is ignored even before setSkipNextEvent is called.
         */
        boolean skipNextEvent = true;

        public VideoBroadcastReceiver setSkipNextEvent(boolean skipNextEvent) {
            this.skipNextEvent = skipNextEvent;
            return this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (skipNextEvent) {
                skipNextEvent = false;
                return;
            }
            VideoPlayerView playerView = getVideoPlayer(viewPager.getCurrentItem());
            // Returns early with an empty list or when the current page view is not attached.
            if (getCount() == 0 || playerView == null)
                return;
            int networkType = NetUtils.getNetworkType(context);
            // Type 1 is Wi-Fi, where playback resumes directly; types other than 1, 2 and 3 leave
            // the player untouched.
            if (networkType == 1) {//wifi 环境
                getVideoPlayer(viewPager.getCurrentItem()).play();
            } else if (networkType == 2 || networkType == 3)//移动网络
            {
                if (allowMobilePlay) {//是否已经确认开启移动网络
                    getVideoPlayer(viewPager.getCurrentItem()).play();
                } else {
                    showStateOverlay(playerView, 5, getData().get(viewPager.getCurrentItem()));
                }
            }
        }
    }

    /**
     * Optional; when it is not set, onPageSelected skips the refresh toggling.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    //页面切换监听
    public ViewPager.SimpleOnPageChangeListener pageChangeListener;
   
}
