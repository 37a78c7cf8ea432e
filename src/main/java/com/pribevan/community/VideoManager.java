/*
 * Keeps one VideoPlayerView and moves it between the pages of a vertical video pager, which are
 * found with findViewWithTag(position). The player's R.id.VideoViewPos tag holds the page it
 * belongs to. Its state and error callbacks compare that tag with the pager's current item to
 * decide whether to keep playing or release. attachPlayer creates and places the player. The play,
 * toggle and warning methods call it first when no player exists yet. The static time-bar helpers
 * size the bottom progress bar from the video duration and block the sliding pane while the user
 * scrubs.
 */
package com.pribevan.community;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torvavel.news.listen.AudioPlayer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.TimeBar;
import com.pribevan.community.adapter.VerticalViewPagerAdapter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.video.PlayerControlView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.video.VideoSimplePlayerView;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.pribevan.xsb_vr.Utils;
import com.selrovel.core.common.glide.GlideApp;

/**
 * 短视频工具类
 */
public class VideoManager {

    /**
     * 视频播放器
     */
    private VideoPlayerView playerView;

    /**
     * Shared single instance, created lazily by getInstance() on the first call.
     */
    private static volatile VideoManager instance;

    public static VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }


    /**
     * 更新时长和进度条,如果有必要
     */
    public static long updateBarAndGetDuration(VideoPlayerView playerView, boolean isOnSingleActivity, Resources resources) {
        // Returns -1 when there is no view or no player, and the time bar is left untouched.
        if (playerView == null || playerView.getPlayer() == null) return -1;
        // Videos shorter than 31 seconds get a zero-height bar. For example, 30000 ms gives true
        // and height 0, while 45000 ms keeps the normal height.
        boolean isStatusBarHidden = playerView.getPlayer().getDuration() < 31 * 1000;
        initBottomTimeBar(playerView.getPlayerControlView().getExo_bottom_progress(), isOnSingleActivity, resources, isStatusBarHidden);
        return playerView.getPlayer().getDuration();
    }

    /**
     * 初始化底部time bar
     *
     * @param isStatusBarHidden 视频是否为31秒内,如果是,则隐藏进度条
     */
    public static void initBottomTimeBar(final VideoTimeBar timeBar, final boolean isOnSingleActivity, final Resources resources, boolean isStatusBarHidden) {
        // The value returned is the resting bar thickness, not the layout height. Scrubbing
        // doubles it and stopping restores it.
        final int barHeight = applyTimeBarLayout(timeBar, isOnSingleActivity, resources, isStatusBarHidden);
        // The previous scrub listener is kept in the bar's tag. Repeated calls swap listeners
        // instead of stacking a new one on each call.
        Object oldListener = timeBar.getTag(R.id.VideoViewPos);
        if (oldListener instanceof TimeBar.OnScrubListener) {
            timeBar.removeListener((TimeBar.OnScrubListener) oldListener);
        }
        TimeBar.OnScrubListener listener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar, long position) {
                timeBar.setBarHeight(barHeight * 2);
                timeBar.setVisibility(View.GONE);
                timeBar.setVisibility(View.VISIBLE);
                // Stops the current activity's sliding pane from intercepting touches while the
                // bar is dragged. onScrubStop turns interception back on.
                setSlidingPaneIntercept(false);
                LogUtils.logCallback("--------------initBottomTimeBar--onScrubStart-------->");
            }

            @Override
            public void onScrubMove(TimeBar bar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                timeBar.setBarHeight(barHeight);
                // Reapplies the margin and height using the isStatusBarHidden value captured when
                // the listener was built.
                applyTimeBarLayout(timeBar, isOnSingleActivity, resources, isStatusBarHidden);
                setSlidingPaneIntercept(true);
                LogUtils.logCallback("--------------initBottomTimeBar--onScrubStop-------->");
            }
        };
        timeBar.addListener(listener);
        timeBar.setTag(R.id.VideoViewPos, listener);
    }

    /**
     * In a single activity the bar is 30dp tall with no bottom margin. Otherwise it is 10dp tall
     * with a 15dp margin, and the height becomes 0 when hidden. The returned thickness is
     * truncated from getDimension to an int.
     */
    public static int applyTimeBarLayout(VideoTimeBar timeBar, boolean isOnSingleActivity, Resources resources, boolean isStatusBarHidden) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
        int viewHeight = resources.getDimensionPixelSize(isOnSingleActivity ? R.dimen.DIMEN_30DP : R.dimen.DIMEN_10DP);
        int barHeight = (int) resources.getDimension(R.dimen.video_bottom_seekBar_height);
        lp.bottomMargin = isOnSingleActivity ? 0 : resources.getDimensionPixelSize(R.dimen.DIMEN_15DP);
        lp.height = isStatusBarHidden ? 0 : viewHeight;
        timeBar.setLayoutParams(lp);
        return barHeight;
    }

    /**
     * State 0 (scrub start) fades out the text and the like/comment/share row and shows the time
     * label. State 2 (stop) reverses that. State 1 (move) only refreshes the time text. Expects
     * the player's position tag to be set and that page to be found in the pager.
     */
    private void updateOverlayAlpha(final VerticalViewPagerAdapter adapter, VideoPlayerView playerView, int state) {
        int tag = (int) playerView.getTag(R.id.VideoViewPos);
        MultipleViewPager pager = adapter.fragment.vvp_video;
        View viewDone = pager.findViewWithTag(tag);
        View llContent = viewDone.findViewById(R.id.ll_videoTextContent);
        View llZanPingLunShare = viewDone.findViewById(R.id.ll_zanPingLunShare);
        RoundTextView tvTime = (RoundTextView) viewDone.findViewById(R.id.tv_Time);
        // Prefers the player's real duration when it is above zero. Otherwise it reuses the text
        // already shown in the duration view.
        String durationText = playerView.getPlayer() != null && playerView.getPlayer().getDuration() > 0 ? Utils.formatDuration(playerView.getPlayer().getDuration()) : playerView.getDurationView().getText().toString();
        setMoveTimeText(tvTime, playerView.getPositionView().getText().toString(), durationText);
        if (state == 0) {
            if (llContent.getAlpha() > 0)
                llContent.animate().alpha(0).start();
            if (llZanPingLunShare.getAlpha() > 0)
                llZanPingLunShare.animate().alpha(0).start();
            if (tvTime.getAlpha() == 0)
                tvTime.animate().alpha(1).start();
        } else if (state == 2) {
            llContent.animate().alpha(1).start();
            llZanPingLunShare.animate().alpha(1).start();
            tvTime.animate().alpha(0).start();
        }
    }

    public static void setSlidingPaneIntercept(boolean isIntercept) {
        // Acts only when the top activity is a BaseActivity with a non-null sliding pane. In any
        // other case the call does nothing.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof BaseActivity) {
            MySlidingPaneLayout slidingPaneLayout = ((BaseActivity) activity).slidingPaneLayout;
            if (slidingPaneLayout != null) {
                slidingPaneLayout.setIntercept(isIntercept);
            }
        }
    }

    public static void setMoveTimeText(TextView tvTime, String currentTime, String duration) {
        // The current time and duration are formatted into a string resource, and the result is
        // parsed as HTML before it is shown.
        tvTime.setText(Html.fromHtml(tvTime.getResources().getString(R.string.news_commnuityVideo_MoveTime, currentTime, duration)));
    }


    /**
     * 附加播放器
     */
    public void attachPlayer(final VerticalViewPagerAdapter adapter, int position, final boolean isOnSingleActivity) {
        // A null adapter or empty data list leaves the player untouched.
        if (adapter == null || com.pribevan.utils.Utils.isEmpty(adapter.dataList))
            return;
        final MultipleViewPager viewPager = adapter.fragment.vvp_video;
        // Pages carry their position as a tag. If that page has not been created yet, nothing is
        // attached.
        View itemView = viewPager.findViewWithTag(position);
        if (itemView == null) return;
        final FrameLayout fl_videoContent = (FrameLayout) itemView.findViewById(R.id.fl_videoContent);
        // Inflated only once and reused for every page. It is not attached to the root here,
        // because it is added to the container at the end of this method.
        if (playerView == null) {
            playerView = (VideoPlayerView) LayoutInflater.from(adapter.fragment.getActivity()).inflate(R.layout.news_layout_video, fl_videoContent, false);
        }
        playerView.setShowVoiceButton(false);
        playerView.setNeverShowControl(true);
        playerView.setLoop(true);
        playerView.isDetachedFromWindow(false);
        playerView.getPlayerControlView().setBottomProgressEnable(true);
        // Starts with the bar visible. The duration-based hiding is applied later from the state
        // and first-frame callbacks, once the length is known.
        initBottomTimeBar(playerView.getPlayerControlView().getExo_bottom_progress(), isOnSingleActivity, adapter.fragment.getResources(), false);
        playerView.getBufferingView().setAlpha(0);
        // Maps the three scrub phases to updateOverlayAlpha states 1, 0 and 2.
        playerView.setOnTimeBarUpdateProgressListener(new PlayerControlView.TimeBarUpdateListener() {

            @Override
            public void onScrubMove(VideoPlayerView player, long position) {
                //调整透明度
                updateOverlayAlpha(adapter, player, 1);
            }

            @Override
            public void onScrubStart(VideoPlayerView player, long position) {
                updateOverlayAlpha(adapter, player, 0);
            }

            @Override
            public void onScrubStop(VideoPlayerView player, long position, boolean moveTime) {
                updateOverlayAlpha(adapter, player, 2);
                // Scrubbing always ends with the video playing, even if it was paused before.
                if (!player.isPlaying()) player.play();
            }
        });
        playerView.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
            @Override
            public void onPlayStateChange(int state, VideoPlayerView playerView) {
                //适配TimeBar
                updateBarAndGetDuration(playerView, isOnSingleActivity, adapter.fragment.getResources());

                // Only the page the pager is showing may keep playing. A late start on another
                // page releases the player, and a start while the fragment is paused is paused
                // again.
                if (state == VideoPlayerView.STATE_PLAY) {
                    //开始播放,判断是否要隐藏封面
                    int tag = (int) playerView.getTag(R.id.VideoViewPos);
                    if (tag == adapter.fragment.vvp_video.getCurrentItem()) {
                        //显示播放样式
                        if (adapter.fragment.isOnPause) {
                            playerView.pause();
                        } else {
                            showPlayingViews(adapter, tag);
                        }
                    } else {
                        //为其他页面,释放播放器
                        releasePlayer(playerView);
                    }
                }
                //如果视频正在播放,而音频也在播放,则暂停音频
                if (state == VideoPlayerView.STATE_PLAY && AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAndUpdateFloat();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error, VideoPlayerView playerView) {
                // Errors reported after playback has begun are ignored.
                if (playerView.isPlaying()) return;//已经播放了,则不显示该错误了
                //是当前页面则显示错误,否则释放播放器
                int tag = (int) playerView.getTag(R.id.VideoViewPos);
                LogUtils.logCallback("--------onPlayerError----------->" + tag + "--->" + adapter.fragment.vvp_video.getCurrentItem());
                // The error view appears only on the visible page. Any other page just has its
                // player released.
                if (tag == adapter.fragment.vvp_video.getCurrentItem()) {
                    adapter.showPlayError(playerView);
                } else {
                    releasePlayer(playerView);
                }
                error.printStackTrace();
            }

            @Override
            public void onRenderedFirstFrame(VideoPlayerView playerView) {
                //适配TimeBar
                updateBarAndGetDuration(playerView, isOnSingleActivity, adapter.fragment.getResources());
                int tag = (int) playerView.getTag(R.id.VideoViewPos);
                // The cover and play icon are hidden only when the first frame belongs to the page
                // on screen.
                if (tag == adapter.fragment.vvp_video.getCurrentItem()) {
                    //隐藏播放按钮和缩略图
                    showPlayingViews(adapter, tag);
                }
            }
        });
        playerView.setOnBufferingViewVisibilityListener(new VideoSimplePlayerView.OnBufferingViewVisibilityListener() {
            @Override
            public void onBufferingViewVisibilityChanged(VideoSimplePlayerView videoPlayerView, boolean isVisibility) {
                MultipleViewPager vvp_video = adapter.fragment.vvp_video;
                View viewDone = vvp_video.findViewWithTag(vvp_video.getCurrentItem());
                if (viewDone == null) return;
                com.pribevan.utils.Utils.setVisibilityIfChanged(viewDone.findViewById(R.id.lineProgress), isVisibility ? View.VISIBLE : View.GONE);
            }
        });
        playerView.setOnRenderedFirstFrame(false);//手动判断出现时机
        // The cover stays visible and the play icon hidden until playback or the first frame calls
        // showPlayingViews.
        NewsCommonUtils.setVisibility(playerView.getCiv_cover(), View.VISIBLE);
        NewsCommonUtils.setVisibility(playerView.getCiv_play(), View.GONE);
        // DiskCacheStrategy.DATA stores the original downloaded image in Glide's disk cache. The
        // cast assumes this adapter's data items are CommunityVideoBean.
        GlideApp.with(adapter.fragment).load(((CommunityVideoBean) adapter.getData().get(position)).cover).diskCacheStrategy(DiskCacheStrategy.DATA).into(playerView.getCiv_cover());
        // A view can have only one parent, so the player is released and detached from its old
        // page before addView below. Without this, addView throws.
        if (playerView.getParent() != null) {//在其他地方,要移除自己身上的VideoSimplePlayerView实例,再加到新的地方
            ViewGroup parent = (ViewGroup) playerView.getParent();
            releasePlayer(playerView);
            parent.removeView(playerView);
        }
        // The tag is set before the player is added. The callbacks above read it to compare it
        // with the current item.
        playerView.setTag(R.id.VideoViewPos, position);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fl_videoContent.addView(playerView, lp);
    }

    /**
     * 显示真正播放视频时候的图标,文本等
     */
    public void showPlayingViews(VerticalViewPagerAdapter adapter, int newDonePos) {
        // If the page is not laid out, nothing changes.
        View viewDone = adapter.fragment.vvp_video.findViewWithTag(newDonePos);
        if (viewDone == null) return;
        com.pribevan.utils.Utils.setVisibilityIfChanged(viewDone.findViewById(R.id.img_thumb), View.GONE);
        viewDone.findViewById(R.id.img_play).animate().alpha(0).start();
        viewDone.findViewById(R.id.ll_videoExtra).animate().alpha(0).start();
    }

    /**
     * 播放/暂停切换
     */
    public void togglePlayPause(VerticalViewPagerAdapter adapter, boolean isPlaying, int tag) {
        // A null adapter or empty data list does nothing. A missing page also returns before any
        // player is created.
        if (adapter == null || com.pribevan.utils.Utils.isEmpty(adapter.dataList))
            return;
        MultipleViewPager viewPager = adapter.fragment.vvp_video;
        final View viewDone = viewPager.findViewWithTag(tag);
        if (viewDone == null) return;
        if (playerView == null) {
            attachPlayer(adapter, tag, adapter.fragment.isSingleActivity());
        }
        final View imgPlay = viewDone.findViewById(R.id.img_play);
        View llVideoExtra = viewDone.findViewById(R.id.ll_videoExtra);
        // While the network notice is showing, a tap only hides the play icon and neither pauses
        // nor plays. Otherwise a playing video is paused with the icon shown, and a stopped one is
        // played with the icon hidden.
        if (llVideoExtra.getAlpha() > 0) {//网络提示存在
            imgPlay.animate().alpha(0).start();
        } else if (isPlaying) {
            imgPlay.animate().alpha(1).start();
            playerView.pause();
        } else {
            imgPlay.animate().alpha(0).start();
            playerView.play();
        }
    }

    /**
     * 播放视频
     */
    public void playVideo(VerticalViewPagerAdapter adapter, int position, boolean isSwitchNetPlay) {
        if (adapter == null || com.pribevan.utils.Utils.isEmpty(adapter.dataList))
            return;
        // attachPlayer can return without inflating, for example when the page is absent. That is
        // why the player is checked again below.
        if (playerView == null) {
            attachPlayer(adapter, position, adapter.fragment.isSingleActivity());
        }
        String videoUrl = adapter.dataList.get(position).video_url;
        if (playerView == null) {
            return;
        }
        playerView.setPath(videoUrl);
        // The player is re-tagged with this position so the state and error callbacks treat this
        // page as its owner.
        playerView.setTag(R.id.VideoViewPos, position);
        View viewDone = adapter.fragment.vvp_video.findViewWithTag(position);
        if (viewDone == null) return;
        final ImageView imgPlay = (ImageView) viewDone.findViewById(R.id.img_play);
        LinearLayout llVideoExtra = (LinearLayout) viewDone.findViewById(R.id.ll_videoExtra);
        TextView rtvMessage = (TextView) viewDone.findViewById(R.id.rtv_message);
        TextView rtvMessageTitle = (TextView) viewDone.findViewById(R.id.rtv_messageTitle);
        TextView rtvVideoContinue = (TextView) viewDone.findViewById(R.id.rtv_VideoContinue);
        // An empty URL shows the error view and never starts playback.
        if (TextUtils.isEmpty(videoUrl)) {//链接为空,显示错误信息
            adapter.showPlayError(playerView);
            return;
        }
        llVideoExtra.animate().alpha(0).start();
        imgPlay.animate().alpha(0).start();
        //根据网络情况选择是否播放
        if (!isSwitchNetPlay && !adapter.fragment.isContinuePlayWidthNet) {
            int netWorkStatus = NetUtils.getNetworkType(adapter.fragment.getActivity());
            // Only for network types 2 and 3 from NetUtils, and only when consumeNetworkSwitch()
            // returns true, does the code show the warning and stop instead of playing.
            if (netWorkStatus == 3 || netWorkStatus == 2) {
                if (NetUtils.consumeNetworkSwitch()) {
                    imgPlay.animate().alpha(0).start();
                    llVideoExtra.animate().alpha(1).start();
                    CommunityVideoBean videoBean = adapter.dataList.get(position);
                    //显示网络提示,更改文字提示
                    rtvVideoContinue.setText(R.string.news_video_play_continue);
                    rtvMessageTitle.setText("");
                    com.pribevan.utils.Utils.setVisibilityIfChanged(rtvMessage, View.VISIBLE);
                    rtvMessage.setText(R.string.video_net_warning);
                    playerView.stop();
                    return;
                }
            }
        }
        // In every path that gets this far, the video starts from the URL of this page's item.
        playerView.play(videoUrl);
    }

    /**
     * 释放资源
     */
    public void releasePlayer(VideoPlayerView playerView) {
        // Acts on the instance passed in, which may differ from the field. Null is ignored.
        if (playerView == null) {
            return;
        }
        // The path is cleared before release.
        playerView.setPath(null);
        playerView.release();
    }

    /**
     * 视图从播放器所属的View上移除
     */
    public void removePlayerFromItem(VerticalViewPagerAdapter adapter, int currentTag, boolean isInit) {

        // With no data, the player is released but left in its container. With data, the page's
        // thumbnail is restored, the player is removed from the page and then released. When no
        // player exists, nothing happens.
        if (playerView != null && com.pribevan.utils.Utils.isEmpty(adapter.dataList)) {
            releasePlayer(playerView);
        } else if (playerView != null && !com.pribevan.utils.Utils.isEmpty(adapter.dataList)) {
            MultipleViewPager viewPager = adapter.fragment.vvp_video;
            View viewDone = viewPager.findViewWithTag(currentTag);
            // If the page is gone, the method returns before releasing or removing the player.
            if (viewDone == null) return;
            com.pribevan.utils.Utils.setVisibilityIfChanged(viewDone.findViewById(R.id.img_thumb), View.VISIBLE);
            viewDone.findViewById(R.id.img_play).animate().alpha(0).start();
            viewDone.findViewById(R.id.ll_videoExtra).animate().alpha(0).start();
            FrameLayout fl_videoContent = (FrameLayout) viewDone.findViewById(R.id.fl_videoContent);
            fl_videoContent.removeView(playerView);
            releasePlayer(playerView);
        }
    }

    /**
     * 显示进度条
     */
    public void showProgressLine(VerticalViewPagerAdapter adapter) {
        // Always targets the page currently shown, not a given position.
        MultipleViewPager viewPager = adapter.fragment.vvp_video;
        View viewDone = viewPager.findViewWithTag(viewPager.getCurrentItem());
        if (viewDone == null) return;
        com.pribevan.utils.Utils.setVisibilityIfChanged(viewDone.findViewById(R.id.lineProgress), View.VISIBLE);
    }


    /**
     * 停止播放并显示该页封面
     */
    public void pausePlaybackAt(VerticalViewPagerAdapter adapter, int currentPos, boolean isFromResume) {
        // The thumbnail comes back and the shared player is stopped, not released, so it stays
        // attached to its page.
        View viewDone = adapter.fragment.vvp_video.findViewWithTag(currentPos);
        if (viewDone == null) return;
        com.pribevan.utils.Utils.setVisibilityIfChanged(viewDone.findViewById(R.id.img_thumb), View.VISIBLE);
        if (playerView != null) {
            getInstance().playerView.stop();
        }
    }

    /**
     * 显示播放,或提示网络的提示
     *
     * @param isInitPlay 为true时直接播放,否则显示网络提示
     */
    public void playOrShowWarning(VerticalViewPagerAdapter adapter, int currentPos, boolean isInitPlay) {
        // Like playVideo, this may create the player first. It then either plays directly or shows
        // the network warning and stops.
        if (adapter == null || com.pribevan.utils.Utils.isEmpty(adapter.dataList))
            return;
        if (playerView == null) {
            attachPlayer(adapter, currentPos, adapter.fragment.isSingleActivity());
        }
        View viewDone = adapter.fragment.vvp_video.findViewWithTag(currentPos);
        if (viewDone == null) return;
        View img_play = viewDone.findViewById(R.id.img_play);
        View ll_videoExtra = viewDone.findViewById(R.id.ll_videoExtra);
        // Both branches hide the play icon. They differ only in whether the notice layer fades in
        // and whether playback starts or stops.
        if (isInitPlay) {
            if (img_play != null) {
                img_play.animate().alpha(0).start();
            }
            if (ll_videoExtra != null) {
                ll_videoExtra.animate().alpha(0).start();
            }
            playerView.play();
        } else {
            TextView rtvMessage = (TextView) viewDone.findViewById(R.id.rtv_message);
            TextView rtvMessageTitle = (TextView) viewDone.findViewById(R.id.rtv_messageTitle);
            TextView rtvVideoContinue = (TextView) viewDone.findViewById(R.id.rtv_VideoContinue);
            if (img_play != null) {
                img_play.animate().alpha(0).start();
            }
            if (ll_videoExtra != null) {
                ll_videoExtra.animate().alpha(1).start();
            }
            // The same text is set as the warning shown by playVideo, so either path shows the
            // same notice.
            rtvVideoContinue.setText(R.string.news_video_play_continue);
            rtvMessageTitle.setText("");
            com.pribevan.utils.Utils.setVisibilityIfChanged(rtvMessage, View.VISIBLE);
            rtvMessage.setText(R.string.video_net_warning);
            playerView.stop();
        }
    }
}
