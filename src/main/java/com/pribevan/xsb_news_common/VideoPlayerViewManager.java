/*
 * Keeps one video card per process: a CardView holding a VideoPlayerView plus overlays for
 * completion, a mobile-data warning, an error retry button and share buttons, moved between a news
 * row and the activity's decor view for full screen. bindVideo stores the video data as tags on a
 * cover image, and its click handler releases any earlier player, reuses or inflates the card
 * through setupCard, wires the player callbacks and starts playback without cache from the saved
 * position, unless the mobile-data check shows the warning instead. Player callbacks drive
 * updateState, which maps state codes to overlay visibility, and moveCard, which places the card
 * inline or full screen. All callers share the singleton's isFullScreen flag, the per-path
 * progressMap and the card views. A receiver registered per activity reacts to later network
 * changes by showing the warning or replaying.
 */
package com.pribevan.xsb_news_common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import cn.torvavel.news.listen.AudioPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseTaskRequest;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.video.PlayerControlView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放view管理类
 */
public class VideoPlayerViewManager {
    /**
     * Second player that pauseFloat pauses whenever the card's player starts, resumes after a
     * scrub, or the manager resets without needFloat.
     */
    public VideoPlayerView floatPlayerView;
    public CardView videoCard;
    public RoundTextView titleView;
    /**
     * The card's player, held by the process-wide singleton. bindVideo's click handler sets it to
     * null before calling setupCard, so on that path the player is looked up in the card and
     * configured again for each click.
     */
    @SuppressLint("StaticFieldLeak")
    public VideoPlayerView playerView;
    public RoundTextView warningView;
    public RoundTextView continueButton;
    public RoundTextView errorButton;
    /**
     * Shown only in state 2 (playback complete); extraLayout below is shown only in state 5
     * (mobile-data warning).
     */
    LinearLayout completeLayout;
    LinearLayout extraLayout;
    /**
     * Byte size passed to setupCard: bindVideo's videoSize, or the value NewsCommonUtils derives
     * from the URL when that was zero or less.
     */
    public long videoSize;

    private CircleImageView backButton;
    private View shareWeixinView;
    private View shareFriendView;
    private View shareQqView;
    private View shareQzoneView;
    private View shareDingdingView;
    /**
     * Flipped only as the last step of toggleFullScreen, so every branch inside that method reads
     * the state from before the switch. reset and setFullScreen assign it directly without moving
     * the card.
     */
    private boolean isFullScreen = false;
    /**
     * Stays -1 until setupCard reads the card's corner radius. toggleFullScreen squares the
     * corners on entering and restores this value on leaving, but only once it is no longer -1.
     */
    private float cardRadius = -1;
    /**
     * Last reported position in milliseconds per video path, written by the progress listener in
     * bindVideo and read by getSavedProgress. A path with no entry starts at 0.
     */
    private Map<String, Long> progressMap = new HashMap<>();

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private VideoPlayerViewManager() {

    }

    /**
     * Prepares the card for one video in the row parent: it binds the views, switches between list
     * and detail control modes, binds the share and retry listeners, sets title and size, and
     * releases the player so it holds no path until bindVideo plays it.
     */
    private void setupCard(final ViewGroup parent, final Context context, String title, long videoSizeBytes, final String p_videoPath, final UMengToolsInit.ShareBean shareBean) {
        // The card is inflated once per context and then reused. Every view lookup below is redone on each
        // call, but the listeners are rebound to the new arguments.
        if (videoCard == null || videoCard.getContext() != context) {
            // The old card is taken off its parent before it is replaced, so the outgoing
            // activity's layout does not keep a view that is no longer used.
            if (videoCard != null && videoCard.getParent() != null) {
                ((ViewGroup) videoCard.getParent()).removeView(videoCard);
            }
            // attachToRoot is false: the parent only supplies layout params here, and moveCard
            // adds the card to a parent later.
            videoCard = (CardView) LayoutInflater.from(context).inflate(R.layout.news_layout_news_detail_video, parent, false);
        }
        backButton = videoCard.findViewById(R.id.civ_videoBack);
        // The back button calls the control listener that bindVideo installs, whose full-screen
        // branch toggles full screen; while full screen, this leaves it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerView != null) {
                    VideoPlayerView.OnControlClickListener clickListener = playerView.getOnControlClickListener();
                    if (clickListener != null) {
                        clickListener.onControlClick(playerView.getImg_full(), VideoPlayerView.CLICK_FULL_SCREEN);
                    }
                }
            }
        });
        titleView = videoCard.findViewById(R.id.rtv_videoTitle);
        completeLayout = videoCard.findViewById(R.id.ll_complete);
        extraLayout = videoCard.findViewById(R.id.ll_extra);
        warningView = videoCard.findViewById(R.id.rtv_msg);
        continueButton = videoCard.findViewById(R.id.rtv_continue);
        errorButton = videoCard.findViewById(R.id.rtv_error);
        shareWeixinView = videoCard.findViewById(R.id.itl_share_weiXin);
        shareFriendView = videoCard.findViewById(R.id.itl_share_friend);
        shareQqView = videoCard.findViewById(R.id.itl_share_QQ);
        shareQzoneView = videoCard.findViewById(R.id.itl_share_qqzone);
        shareDingdingView = videoCard.findViewById(R.id.itl_share_dingding);
        // The radius is read on every call, and the card is detached from wherever it sits so that
        // moveCard can add it to its next parent.
        if (videoCard != null) {
            cardRadius = videoCard.getRadius();
            if (videoCard.getParent() != null) {
                ((ViewGroup) videoCard.getParent()).removeView(videoCard);
            }
        }
        // Path, detach flag, URL tag and visibility listener are set up only when the player is
        // looked up again from the card.
        if (playerView == null) {
            playerView = videoCard.findViewById(R.id.pv_playerView);
            playerView.setPath(p_videoPath);
            playerView.isDetachedFromWindow(false);
            playerView.getImg_full().setTag(R.id.videoUrl, p_videoPath);
            // In full screen the title and back button follow the controller's visibility; inline
            // they are always hidden.
            playerView.getPlayerControlView().setVisibilityListener(new PlayerControlView.VisibilityListener() {
                @Override
                public void onVisibilityChange(int visibility) {
                    if (!isNotFullScreen()) {
                        NewsCommonUtils.setVisibility(titleView, visibility);
                        NewsCommonUtils.setVisibility(backButton, visibility);
                    } else {
                        NewsCommonUtils.setVisibility(titleView, View.GONE);
                        NewsCommonUtils.setVisibility(backButton, View.GONE);
                    }

                }
            });

        }
        // bindVideo copies this tag from the cover image onto the row. A value of 1 selects list
        // mode: no bottom controls, the controller is never shown, the voice button sits at the
        // top, and a tap on the play area is forwarded to the row view stored under
        // news_list_video_item_tag.
        Object videoTag = parent.getTag(R.id.news_list_video_tag);
        if (videoTag instanceof Integer && ((Integer) videoTag) == 1) {
            playerView.setBottomControlHeight(0);
            playerView.setNeverShowControl(true);
            playerView.hideController();
            playerView.showTopVoice(true);
            playerView.getPlayAndBufferingParent().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = parent.getTag(R.id.news_list_video_item_tag);
                    if (tag instanceof View) {
                        ((View) tag).performClick();
                    }
                }
            });
        } else {
            // Any other tag value selects detail mode with full controls. The play area's click
            // listener is cleared and made non-clickable so a list-mode forwarder left from an
            // earlier bind does not fire.
            playerView.setBottomControlHeight(-3);
            playerView.setNeverShowControl(false);
            playerView.showController(true);
            playerView.showTopVoice(false);
            playerView.getPlayAndBufferingParent().setOnClickListener(null);
            playerView.getPlayAndBufferingParent().setClickable(false);
        }
        playerView.initSpeed();
        // Clearing the first-frame flag and showing the cover keeps the cover image up until the
        // new video renders a frame.
        playerView.setOnRenderedFirstFrame(false);
        NewsCommonUtils.setVisibility(playerView.getCiv_cover(), View.VISIBLE);

        // The URL is stored on both buttons because the shared listener reads it from the clicked
        // view, not from p_videoPath.
        continueButton.setTag(R.id.videoUrl, p_videoPath);
        errorButton.setTag(R.id.videoUrl, p_videoPath);
        // One listener handles all seven views and dispatches on view id. The share branches cast
        // the context to Activity, so setupCard must be given an Activity context.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.itl_share_weiXin) {
                    share((Activity) context, v, PlatformType.WEIXIN);

                } else if (i == R.id.itl_share_friend) {
                    share((Activity) context, v, PlatformType.WEIXIN_CIRCLE);

                } else if (i == R.id.itl_share_QQ) {
                    share((Activity) context, v, PlatformType.QQ);

                } else if (i == R.id.itl_share_qqzone) {
                    share((Activity) context, v, PlatformType.QZONE);

                } else if (i == R.id.itl_share_dingding) {
                    share((Activity) context, v, PlatformType.DINGDING);

                } else if (i == R.id.rtv_continue) {
                    // Retry after the mobile-data warning or an error resumes from the saved
                    // position through playVideo, which uses the cached play path.
                    setBackground(playerView.getResources().getColor(R.color.xsb_videoBg));
                    String url = (String) v.getTag(R.id.videoUrl);
                    playVideo(url, true, getSavedProgress(url));

                } else if (i == R.id.rtv_error) {
                    setBackground(playerView.getResources().getColor(R.color.xsb_videoBg));
                    String url = (String) v.getTag(R.id.videoUrl);
                    playVideo(url, true, getSavedProgress(url));
                }
            }
        };

        shareWeixinView.setOnClickListener(clickListener);
        shareFriendView.setOnClickListener(clickListener);
        shareQqView.setOnClickListener(clickListener);
        shareQzoneView.setOnClickListener(clickListener);
        shareDingdingView.setOnClickListener(clickListener);
        // share() reads the bean back from the clicked view and returns without sharing when it is
        // null.
        shareWeixinView.setTag(R.id.shareBean, shareBean);
        shareFriendView.setTag(R.id.shareBean, shareBean);
        shareQqView.setTag(R.id.shareBean, shareBean);
        shareQzoneView.setTag(R.id.shareBean, shareBean);
        shareDingdingView.setTag(R.id.shareBean, shareBean);

        continueButton.setOnClickListener(clickListener);
        errorButton.setOnClickListener(clickListener);

        this.videoSize = videoSizeBytes;
        warningView.setText(R.string.video_net_warning);
        titleView.setText(title);
        // releasePlayer clears the player's path, so isReleased reports true until bindVideo's
        // click handler plays the video with playVideoNoCache.
        releasePlayer();

        // Each share button is shown only when UMengTools reports its platform as supported;
        // otherwise it is GONE.
        NewsCommonUtils.setVisibility(shareWeixinView, UMengTools.isSupported(context, PlatformType.WEIXIN, null) ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(shareFriendView, UMengTools.isSupported(context, PlatformType.WEIXIN_CIRCLE, null) ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(shareQqView, UMengTools.isSupported(context, PlatformType.QQ, null) ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(shareQzoneView, UMengTools.isSupported(context, PlatformType.QZONE, null) ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(shareDingdingView, UMengTools.isSupported(context, PlatformType.DINGDING, null) ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the activity is destroyed or finishing, and logs in that case. The activity must
     * not be null.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        boolean isActivityDestroy = activity.isDestroyed() || activity.isFinishing();
        if (isActivityDestroy) {
            LogUtils.logCallback("-------------isActivityDestroy---true----->");
        }
        return isActivityDestroy;
    }

    /**
     * Returns false for a null context and when reading the configuration throws.
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return android.content.res.Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isNotFullScreen() {
        return !isFullScreen;
    }


    /**
     * Switches the card between inline and full screen. Entering moves it into the decor view with
     * size -1 (MATCH_PARENT) and top margin 0; leaving moves it back into cardParent with width,
     * height and marginTop. For example, entering with a 1080x608 inline card gives a card that
     * fills the window, and leaving restores 1080x608.
     */
    private void toggleFullScreen(BaseActivity activity, ViewGroup cardParent, int width, int height, int marginTop, String p_videoPath) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        boolean isVertical = isVertical(p_videoPath);
        if (!isFullScreen) {
            //移到decorView,全屏显示
            if (cardRadius != -1) {
                videoCard.setRadius(0);
            }
            getInstance().moveCard(cardParent, decorView, -1, -1, 0);
            NewsCommonUtils.setVisibility(titleView, View.VISIBLE);
            NewsCommonUtils.setVisibility(backButton, View.VISIBLE);
        } else {
            //放回原区域
            if (cardRadius != -1) {
                videoCard.setRadius(cardRadius);
            }
            getInstance().moveCard(decorView, cardParent, width, height, marginTop);
            NewsCommonUtils.setVisibility(titleView, View.GONE);
            NewsCommonUtils.setVisibility(backButton, View.GONE);
        }
        LogUtils.logCallback("-------onFullScreenClick---------->" + playerView + "-->" + isVertical);
        if (playerView != null) {
            try {
                View controlView = playerView.getPlayerControlView();
                if (controlView != null) {
                    ImageView img_full = playerView.getImg_full();
                    ImageView img_overlayFull = playerView.getImg_overlayFull();
                    if (img_overlayFull != null) {
                        // Read before the flag flips: leaving shows the full-screen icon; entering
                        // shows the close icon when isVertical(path) is false, and the
                        // small-screen icon when it is true.
                        img_overlayFull.setImageResource(isFullScreen ? R.mipmap.newsdetailspage_video_icon_fullscreen : (!isVertical ? R.mipmap.app_navigation_icon_close_white : R.mipmap.newsdetailspage_video_icon_smallscreen));
                    }
                    img_full.setImageResource(isFullScreen ? R.mipmap.newsdetailspage_video_icon_fullscreen : (!isVertical ? R.mipmap.app_navigation_icon_close_white : R.mipmap.newsdetailspage_video_icon_smallscreen));
                    // Passes true when entering full screen, since isFullScreen still holds the
                    // old value.
                    playerView.initSpeedWidthAndText(!isFullScreen);
                    controlView.requestLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //全屏/小屏状态下是否显示底部虚拟按键
        StatusBarUtils.bottomUIMenuVisibility(activity, !isFullScreen);
        // isVertical returns true unless the URL's query has isVertical=1, so most URLs rotate:
        // entering requests sensor landscape after convertActivityFromTranslucent, and leaving
        // requests portrait. A URL with isVertical=1 keeps the current orientation.
        if (isVertical) {
            //非竖式视频需要切换屏幕方向
            if (!isFullScreen) {
                StatusBarUtils.convertActivityFromTranslucent(activity);
            }
            activity.setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        //全屏状态切换
        isFullScreen = !isFullScreen;
    }


    /**
     * Plays through the player's cached path. A progress of -100 means look up the saved position.
     * A position above 0 is seeked to after play() unless the tenant id equals "216". For example,
     * saved 42000 ms seeks to 42000; 0 plays from the start.
     */
    private void playVideo(String s, final boolean isClickManually, long progress) {
        updateState(0);
        if (playerView != null) {
            playerView.play(s);
            pauseFloat();
        }
        if (progress == -100) {
            progress = getSavedProgress(s);
        }
        if (!TextUtils.equals("216", XSBCoreApplication.getInstance().getTENANT_ID())) {
            if (playerView != null && playerView.getPlayer() != null && progress > 0) {
                playerView.getPlayer().seekTo(progress);
            }
        }
    }

    /**
     * 播放点击
     *
     * @param s                 视频地址
     * @param isClickManually   是否为手动点击
     * @param progressForNoWifi 播放进度处理
     */
    private void playVideoNoCache(String s, final boolean isClickManually, long progressForNoWifi) {
        // Resetting to state 0 first hides any warning, error or completion overlay and stops
        // showing a stale cover before the new playback begins.
        updateState(0);
        if (playerView != null) {
            playerView.playNoCache(s);
            pauseFloat();
        }
        if (progressForNoWifi == -100) {
            progressForNoWifi = getSavedProgress(s);
        }
        if (!TextUtils.equals("216", XSBCoreApplication.getInstance().getTENANT_ID())) {
            if (playerView != null && playerView.getPlayer() != null && progressForNoWifi > 0) {
                playerView.getPlayer().seekTo(progressForNoWifi);
            }
        }
    }

    /**
     * Does nothing while the card or the player is missing; otherwise it takes the card off its
     * parent and releases the player.
     */
    private void resetCard() {
        if (videoCard == null || getInstance().playerView == null) {
            return;
        }
        if (videoCard.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoCard.getParent()).removeView(getInstance().videoCard);
        }
        releasePlayer();
    }

    /**
     * Shares the bean stored on the clicked share view to the given platform.
     */
    private void share(final Activity activity, View v, PlatformType type) {
        final UMengToolsInit.ShareBean shareBean = (UMengToolsInit.ShareBean) v.getTag(R.id.shareBean);
        if (shareBean == null) {
            return;
        }
        // This mutates the bean object itself, so the change is visible on every share view tagged
        // with the same bean.
        shareBean.type = 1;
        UMengToolsInit.sharePlatformType(activity, type, shareBean, new UMengShareSimpleListener() {
            @Override
            public void onResult(PlatformType share_media) {
                // Each outcome resets the bottom navigation bar's visibility with the current
                // isFullScreen value.
                LogUtils.logCallback("------------onResult---------------->" + isFullScreen);
                StatusBarUtils.bottomUIMenuVisibility(activity, isFullScreen);

            }

            @Override
            public void onError(PlatformType share_media, String msg) {
                LogUtils.logCallback("-----------------onError----------->" + isFullScreen);
                StatusBarUtils.bottomUIMenuVisibility(activity, isFullScreen);
            }

            @Override
            public void onCancel(PlatformType share_media) {
                LogUtils.logCallback("----------------onCancel------------>" + isFullScreen);
                StatusBarUtils.bottomUIMenuVisibility(activity, isFullScreen);
            }

            @Override
            public void onStart(PlatformType share_media) {
                // The share task is reported only when the link's path equals the video path
                // resource and the link carries a non-empty id query parameter, which becomes the
                // task's target_id.
                if (!TextUtils.isEmpty(shareBean.link)) {
                    Uri uri = Uri.parse(shareBean.link);
                    String path = uri.getPath();
                    //分享任务统计
                    if (TextUtils.equals(activity.getString(R.string.news_type_VIDEO_Path), path)) {
                        String otherID = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(otherID)) {
                            BaseTaskRequest task = new BaseTaskRequest();
                            task.member_type = task.memberType = activity.getResources().getInteger(R.integer.xsb_mvp_task_share_name);
                            task.target_id = otherID;
                            UMengToolsInit.doTask(activity.getApplicationContext(), task);
                        }
                    }
                }
            }
        });
    }

    /**
     * Moves to state 2, which shows completeLayout and hides the other overlays.
     */
    private void showCompleteState() {
        if (playerView != null) {
            setBackground(playerView.getResources().getColor(R.color.xsb_videoBg));
        }
        updateState(2);
    }

    /**
     * Moves to state 4, which stops the player and shows the error retry button. The warning text
     * set here stays until showNetWarning or setupCard sets the warning string again.
     */
    private void showPlayError(ExoPlaybackException error) {
        error.printStackTrace();
        if (playerView != null) {
            setBackground(playerView.getResources().getColor(R.color.xsb_videoBg));
        }
        updateState(4);
        if (warningView != null) {
            warningView.setText("视频播放失败");
        }
    }

    /**
     * The path is cleared before release so that isReleased and isCurrentPath treat the player as
     * empty.
     */
    public void releasePlayer() {
        if (playerView != null) {
            playerView.setPath(null);
            playerView.release();//暂时释放内存资源
        }
    }


    /**
     * @param playbackState 2 播放完成, 4 播放失败, 5 流量提示, 其余为普通状态
     */
    private void updateState(int playbackState) {
        // The cover stays visible until the first frame has rendered. In states 4 and 5 the player
        // is stopped, the controller is hidden, and the overlay is made clickable; its
        // exit-full-screen button is shown only while full screen. The shown calls pass 0, 2, 4 or
        // 5, so civ_play is hidden on each of them.
        if (playerView != null) {
            NewsCommonUtils.setVisibility(playerView.getCiv_cover(), playerView.isOnRenderedFirstFrame() ? View.GONE : View.VISIBLE);
            //退出全屏的按钮展示
            if (playbackState == 4 || playbackState == 5) {

                playerView.getOverlayFrameLayout().setClickable(true);
                playerView.stop();
                playerView.hideController();
                NewsCommonUtils.setVisibility(playerView.getImg_overlayFull(), isFullScreen ? View.VISIBLE : View.GONE);
            } else {
                NewsCommonUtils.setVisibility(playerView.getImg_overlayFull(), View.GONE);

                playerView.getOverlayFrameLayout().setClickable(false);
            }
        }
        NewsCommonUtils.setVisibility(completeLayout, playbackState == 2 ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(extraLayout, playbackState == 5 ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(warningView, playbackState == 5 ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(continueButton, playbackState == 5 ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(errorButton, playbackState == 4 ? View.VISIBLE : View.GONE);
        if (playbackState != 1 && playerView != null) {
            NewsCommonUtils.setVisibility(playerView.getCiv_play(), View.GONE);
        }
    }

    /**
     * Moves the card from prevParent to nextParent and applies width, height and topMargin; -1 for
     * width and height is MATCH_PARENT. When the card is already found in nextParent, only the
     * params change and the method returns without the fade-in.
     */
    private void moveCard(ViewGroup prevParent, ViewGroup nextParent, int width, int height, int marginTop) {
        if (prevParent != null && prevParent.indexOfChild(videoCard) > 0) {
            prevParent.removeView(videoCard);
        }
        if (nextParent != null) {
            if (nextParent.indexOfChild(videoCard) > 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) videoCard.getLayoutParams();
                params.width = width;
                params.height = height;
                params.topMargin = marginTop;
                videoCard.setLayoutParams(params);
                return;
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) videoCard.getLayoutParams();
                params.width = width;
                params.height = height;
                params.topMargin = marginTop;
                videoCard.setLayoutParams(params);
                nextParent.addView(videoCard);
            }
        }
        if (nextParent != null) {
            // Any running animation is cancelled before the fade-in is restarted, so repeated
            // moves do not stack animations.
            Animation animation = videoCard.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            videoCard.clearAnimation();
            animation = AnimationUtils.loadAnimation(nextParent.getContext(), R.anim.news_video_alpha_in);
            videoCard.setAnimation(animation);
            animation.start();
        }
        // After playback has ended, the cover is shown again in the new place in place of the last
        // frame.
        if (playerView != null && playerView.isPlayingEnd()) {
            playerView.setOnRenderedFirstFrame(false);
            NewsCommonUtils.setVisibility(playerView.getCiv_cover(), View.VISIBLE);
        }
    }

    /**
     * Watches the row for detachment once. It restores the row's play button unless the button is
     * tagged news_list_show_playBtn, hides buffering, and resets the player when the card's group
     * is this row or has no group.
     */
    private void bindDetachListener(final ViewGroup newsCard, final View itemChild) {
        newsCard.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ViewGroup parent = getInstance().findParentGroup(getInstance().videoCard);
                if (parent != null) {
                    NewsCommonUtils.setVisibility(parent.findViewById(R.id.exo_buffering), View.GONE);
                    View civ_playButton = parent.findViewById(R.id.civ_playButton);
                    if (civ_playButton != null) {
                        NewsCommonUtils.setVisibility(civ_playButton, civ_playButton.getTag(R.id.news_list_show_playBtn) == null ? View.VISIBLE : View.GONE);
                    }
                }
                // The player is reset only when the card belongs to the detached row or to no
                // group, so detaching another row leaves a card that has already moved elsewhere
                // playing.
                if (parent == v || parent == null) {
                    getInstance().resetPlayer();
                }
                // Removing itself makes the listener fire at most once per bind, although each
                // isWifiPlay click adds a new one.
                newsCard.removeOnAttachStateChangeListener(this);
            }
        });
    }

    /**
     * The banner video that plays in a list now (banners play in their own player, not in the
     * card); the list releases it before the single video starts.
     */
    public VideoPlayerView currentPlayer;
    /**
     * Set by setPlaying and cleared by release and releaseVideo; no other code here reads or
     * writes it.
     */
    private boolean playing;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Releases the list's single video: the card is taken off the row and the player let go.
     */
    public void release() {
        playing = false;
        reset(false);
    }

    /**
     * Whether the single video's player has nothing to play (never set up, or released).
     */
    public boolean isReleased() {
        return playerView == null || playerView.getPath() == null;
    }

    /**
     * release() that keeps the floating player running when needFloat is true.
     */
    public void releaseVideo(boolean needFloat) {
        playing = false;
        reset(needFloat);
    }

    /**
     * Whether the card plays full screen in this activity now.
     */
    public static boolean isFullScreen(Activity activity) {
        // Reads the singleton's flag, and reports false once the given activity is destroyed or
        // finishing.
        return getInstance().isFullScreen && !isActivityDestroyed(activity);
    }

    public static VideoPlayerViewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final VideoPlayerViewManager INSTANCE = new VideoPlayerViewManager();
    }


    public static IntentFilter createNetworkFilter() {
        IntentFilter filter = new IntentFilter();
        // This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return filter;
    }

    /** the network-change filter, as the web pages, live pages and tab fragments register it */
    public static IntentFilter getNetChangeIntentFilter() {
        // Returns a new filter on each call, identical to createNetworkFilter.
        return createNetworkFilter();
    }

    //监听网络变化
    private BroadcastReceiver createNetworkReceiver(VideoPlayInterface videoPlayInterface) {
        // Builds a fresh receiver per registration, each with its own counter and skip flag, that
        // reacts to network changes only while the card is attached and the player exists.
        return new BroadcastReceiver() {
            // Counts consecutive wi-fi broadcasts; any other network type resets it to 0.
            int i = 0;
            // The first broadcast after registration is dropped.
            boolean skipFirst = true;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (skipFirst) {
                    skipFirst = false;
                    return;
                }
                int nType = NetUtils.getNetworkType(context);
                String net = networkName(nType);
                // Types without a name in networkName (anything but 1, 2 or 3) are ignored.
                if (!TextUtils.isEmpty(net)) {
                    if (videoCard != null && videoCard.getParent() != null) {
                        if (getInstance().playerView != null
                                && videoPlayInterface.getActivity() == context) {
                            // The counter limits the switch toast to the first wi-fi report in a
                            // row. For example, wi-fi, wi-fi, mobile gives i = 1 (toast), 2 (no
                            // toast), 0 (toast).
                            if (nType == 1) {
                                i++;
                            } else {
                                i = 0;
                            }
                            if (i < 2) {
                                ToastUtils.showTopToast(videoPlayInterface.getActivity(), String.format("切换至%s", net));
                            }
                            // On mobile types 2 or 3, the warning shows only when
                            // NetUtils.consumeNetworkSwitch() also returns true; otherwise control
                            // falls to the retry branch.
                            if ((nType == 3
                                    || nType == 2)
                                    && NetUtils.consumeNetworkSwitch()) {
                                //网络连接数据,展示warning提示
                                setBackground(context.getResources().getColor(R.color.xsb_videoBg));
                                showNetWarning();
                            } else if (extraLayout != null && extraLayout.getVisibility() == View.VISIBLE
                                    || (errorButton != null && errorButton.getVisibility() == View.VISIBLE)) {
                                //切换到wifi或自动重播
                                updateState(0);
                                // The click runs setupCard's shared listener, which replays the
                                // tagged URL from its saved position through playVideo.
                                if (getInstance().continueButton != null) {
                                    getInstance().continueButton.performClick();
                                }
                            }
                        }
                    }
                }

            }
        };
    }

    /**
     * Maps 2 and 3 to the mobile-data label and 1 to wi-fi; any other value gives null, which
     * callers treat as having no name.
     */
    public static String networkName(int networkState) {
        String netStr = null;
        switch (networkState) {
            case 2:
            case 3:
                netStr = "流量";
                break;
            case 1:
                netStr = "wi-fi";
                break;
        }
        return netStr;
    }

    /**
     * Returns the child's parent when the child or that parent is a CardView; otherwise it returns
     * the grandparent. It returns null for a null child or when a cast or lookup throws.
     */
    private ViewGroup findParentGroup(View child) {
        if (child == null) {
            return null;
        }
        ViewGroup parent = null;
        try {
            ViewParent groupParent = child.getParent();
            if (child instanceof CardView || groupParent instanceof CardView) {
                parent = (ViewGroup) groupParent;
            } else {
                parent = (ViewGroup) groupParent.getParent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parent;
    }

    /**
     * uri中isVertical参数不为1时返回true
     */
    public boolean isVertical(String p_videoPath) {
        // An opaque URI has no query to read, so it is treated as lacking isVertical=1 and yields
        // true.
        Uri uri = Uri.parse(p_videoPath);
        boolean isVertical = "1".equals(!uri.isOpaque() ? uri.getQueryParameter("isVertical") : null);
        return !isVertical;
    }

    /**
     * 卡片是否未添加到父布局
     */
    public boolean isCardDetached() {
        // False when no card has been inflated yet, true only for an existing card without a
        // parent.
        return videoCard != null && videoCard.getParent() == null;
    }

    /**
     * 播放完成或流量提示是否显示
     */
    public boolean isErrorOrCompleteShown() {
        // Checks only the completion and mobile-data layouts, not the error button.
        return (completeLayout != null && completeLayout.getVisibility() == View.VISIBLE)
                || (extraLayout != null && extraLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * back返回键事件拦截(只对全屏状态拦截)
     */
    public boolean handleBackPressed(Activity activity) {
        //全屏状态下退出全屏,不执行BaseActivity返回处理
        if (isFullScreen && videoCard != null
                && videoCard.getParent() == activity.getWindow().getDecorView()) {
            // The control listener is bindVideo's, whose full-screen branch calls toggleFullScreen
            // and so moves the card back inline. The back press is consumed even when no listener
            // is set.
            if (playerView != null) {
                VideoPlayerView.OnControlClickListener clickListener = playerView.getOnControlClickListener();
                if (clickListener != null) {
                    clickListener.onControlClick(playerView.getImg_full(), VideoPlayerView.CLICK_FULL_SCREEN);
                }
            }
            return true;
        }
        return false;
    }

    public void setBackground(int background) {
    }

    public void detachCard() {
        if (playerView != null) {
            isCardDetached();
        }
    }

    /**
     * A player whose playback has ended is left alone, and the float player is paused in every
     * case.
     */
    public void onPause() {
        if (playerView != null) {
            isLandscape(AppManager.getAppManager().currentActivity());
            if (!playerView.isPlayingEnd()) {
                playerView.pause();
            }
        }
        pauseFloat();
    }

    /**
     * Goes through the singleton, so any instance calling this pauses the same float player.
     */
    public void pauseFloat() {
        if (getInstance().floatPlayerView != null) {
            getInstance().floatPlayerView.pause();
        }
    }

    /**
     * Dropping a path's entry makes its next play start from 0.
     */
    public void removeProgress(String path) {
        progressMap.remove(path);
    }

    public void resetPlayer() {
        reset(false);
    }

    /**
     * Clears the full-screen flag, takes the card off its parent and releases the player. The
     * float player keeps running only when needFloat is true.
     */
    public void reset(boolean needFloat) {
        isFullScreen = false;
        getInstance().resetCard();
        if (!needFloat) {
            pauseFloat();
        }
    }


    /**
     * Only the flag changes; the card stays where it is.
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * Moves to state 5, which stops playback and shows the warning, the extra layout and the
     * continue button, then resets the warning text that showPlayError may have replaced.
     */
    public void showNetWarning() {
        //播放时从网络切换到流量时逻辑
        updateState(5);
        if (warningView != null) {
            warningView.setText(R.string.video_net_warning);
        }
    }


    /**
     * Registers a new receiver on the interface's activity. The caller must keep the returned
     * receiver and pass it to unregisterReceiver.
     */
    public BroadcastReceiver registerReceiver(VideoPlayInterface videoPlayInterface) {
        Context context = videoPlayInterface.getActivity();
        BroadcastReceiver networkReceiver = createNetworkReceiver(videoPlayInterface);
        context.registerReceiver(networkReceiver, createNetworkFilter());
        return networkReceiver;
    }

    /**
     * Failures such as unregistering a receiver that is not registered are caught and printed.
     */
    public void unregisterReceiver(VideoPlayInterface videoPlayInterface, BroadcastReceiver receiver) {
        try {
            videoPlayInterface.getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the saved position in milliseconds, or 0 when the path has no entry or a null one.
     * HashMap accepts a null path here.
     */
    public long getSavedProgress(String path) {
        long videoPosition = 0;
        if (progressMap.containsKey(path) && progressMap.get(path) != null) {
            videoPosition = progressMap.get(path);
        }
        return videoPosition;
    }

    /**
     * Returns the field itself, so callers read and change the same map this class uses.
     */
    public Map<String, Long> getProgressMap() {
        return progressMap;
    }

    /**
     * 绑定视频封面,点击后播放
     *
     * @param videoImageView   视频封面图
     * @param shareBean        分享信息
     * @param videoUrl         视频地址
     * @param videoTitle       视频标题
     * @param videoSize        视频大小,小于等于0时根据地址获取
     * @param decorView        全屏时卡片所在的父布局
     * @param width            非全屏时卡片宽度
     * @param height           非全屏时卡片高度
     * @param marginTop        未使用,上边距固定为0
     * @param isWifiPlay       为true时列表项detach后重置播放器
     * @param completeListener 播放状态回调
     * @param newsBean         新闻数据
     */
    public void bindVideo(ImageView videoImageView, final UMengToolsInit.ShareBean shareBean,
                          final String videoUrl, final String videoTitle,
                          long videoSize, final ViewGroup decorView,
                          final int width, final int height, final int marginTop,
                          final boolean isWifiPlay, final OnPlayCompleteListener completeListener,
                          NewsBean newsBean) {
        // A size of zero or less is replaced by the value NewsCommonUtils derives from the URL.
        if (videoSize <= 0) {
            videoSize = NewsCommonUtils.getVideoSizeBytes(videoUrl);
        }
        // Every value is kept as a tag because the click listener reads it from the clicked view,
        // so a later bindVideo on the same recycled image makes a click play the newest item.
        videoImageView.setTag(R.id.videoUrl, videoUrl);
        videoImageView.setTag(R.id.videoTitle, videoTitle);
        videoImageView.setTag(R.id.video_size, videoSize);
        videoImageView.setTag(R.id.shareBean, shareBean);
        videoImageView.setTag(R.id.decorView, decorView);
        videoImageView.setTag(R.id.width, width);
        videoImageView.setTag(R.id.height, height);
        videoImageView.setTag(R.id.marginTop, 0);
        if (completeListener != null) {
            videoImageView.setTag(R.id.onPlayCompleteListener, completeListener);
        }
        videoImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                //activity状态异常播放释放播放器
                if (v.getContext() instanceof Activity && isActivityDestroyed((Activity) v.getContext())) {
                    if (playerView != null) {
                        playerView.release();
                    }
                    playerView = null;
                    return;
                }

                //音乐播放判断并暂停
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pauseAndUpdateFloat();
                }
                // The previous player is released and dropped so that setupCard looks the player
                // up from the card and configures it afresh.
                if (playerView != null) {
                    playerView.release();
                }
                //释放播放器资源
                playerView = null;
                final String path = (String) v.getTag(R.id.videoUrl);
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showTopToast(v.getContext(), "视频地址为空");
                    return;
                }
                final String title = (String) v.getTag(R.id.videoTitle);
                // Unboxes the Long stored under video_size.
                long videoSizeBytes = (long) v.getTag(R.id.video_size);
                final UMengToolsInit.ShareBean shareBean = (UMengToolsInit.ShareBean) v.getTag(R.id.shareBean);
                View civ_playButton = getInstance().findParentGroup(v).findViewById(R.id.civ_playButton);
                final View buffering = getInstance().findParentGroup(v).findViewById(R.id.exo_buffering);

                // Only isWifiPlay binds get the once-only detach listener that resets the player
                // when the row leaves the window.
                if (isWifiPlay) {
                    bindDetachListener(getInstance().findParentGroup(v), v);
                }
                ViewGroup runParent = (ViewGroup) v.getTag(R.id.decorView);
                final ViewGroup newsCard = getInstance().findParentGroup(v);
                // The row gets the cover's list tags so that setupCard can choose list or detail
                // mode and forward taps to the row item.
                newsCard.setTag(R.id.news_list_video_tag, v.getTag(R.id.news_list_video_tag));
                newsCard.setTag(R.id.news_list_video_item_tag, v.getTag(R.id.news_list_video_item_tag));
                getInstance().setupCard(newsCard, getInstance().findParentGroup(v).getContext(), title, videoSizeBytes, path, shareBean);
                NewsCommonUtils.setVisibility(civ_playButton, View.GONE);
                NewsCommonUtils.setVisibility(buffering, View.VISIBLE);

                final int width = (int) v.getTag(R.id.width);
                final int height = (int) v.getTag(R.id.height);
                final int marginTop = (int) v.getTag(R.id.marginTop);
                // Covers other than civ_pic_with_tag play with sound. That cover uses the app-wide
                // mute tag, and a value that is not a Boolean falls back to muted.
                if (v.getId() != R.id.civ_pic_with_tag) {
                    playerView.setNoVoice(false);
                } else {
                    Object noVoice = XSBCoreApplication.getInstance().getTag(R.id.news_list_video_voice, false);
                    if (noVoice instanceof Boolean) {
                        playerView.setNoVoice((Boolean) noVoice);
                    } else {
                        playerView.setNoVoice(true);
                    }
                }
                playerView.setControlClickListener(new VideoPlayerView.OnControlClickListener() {
                    @Override
                    public boolean onControlClick(ImageView imageView, int controlType) {
                        // The path comes from the full-screen image's tag, set in setupCard.
                        // Returning false after the toggle leaves the event to the player's own
                        // handling.
                        if (controlType == VideoPlayerView.CLICK_FULL_SCREEN) {
                            BaseActivity activity = (BaseActivity) getInstance().findParentGroup(v).getContext();
                            String path = (String) imageView.getTag(R.id.videoUrl);
                            // For URLs with isVertical=1 the row's play button returns and
                            // buffering hides before the toggle.
                            if (!isVertical(path)) {
                                NewsCommonUtils.setVisibility(civ_playButton, View.VISIBLE);
                                NewsCommonUtils.setVisibility(buffering, View.GONE);
                            }
                            getInstance().toggleFullScreen(activity,
                                    getInstance().findParentGroup(v),
                                    width, height, marginTop, path);
                            return false;
                        } else if (controlType == VideoPlayerView.CLICK_NO_VOICE) {
                            playerView.voiceClick();
                            if (v.getId() == R.id.civ_pic_with_tag) {
                                XSBCoreApplication.getInstance().setTag(R.id.news_list_video_voice, playerView.isNoVoice());
                            }
                            return true;
                        }
                        return false;
                    }
                }).setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
                    boolean handleCard = true;

                    @Override
                    public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {
                        // The first frame clears overlays through state 0, then hides civ_play
                        // again if a completion or warning layout is still shown.
                        getInstance().updateState(0);
                        if (isErrorOrCompleteShown()) {
                            NewsCommonUtils.setVisibility(videoPlayerView.getCiv_play(), View.GONE);
                        }
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error, VideoPlayerView videoPlayerView) {
                        NewsCommonUtils.setVisibility(civ_playButton, View.VISIBLE);
                        NewsCommonUtils.setVisibility(buffering, View.GONE);
                        getInstance().showPlayError(error);
                        // Inline, the card moves from runParent into the row at width and height;
                        // in full screen it moves from the row into runParent with size -1 and
                        // margin 0.
                        if (handleCard) {
                            getInstance().moveCard(getInstance().isNotFullScreen() ? runParent : getInstance().findParentGroup(v), getInstance().isNotFullScreen() ? getInstance().findParentGroup(v) : runParent,
                                    getInstance().isNotFullScreen() ? width : -1,
                                    getInstance().isNotFullScreen() ? height : -1,
                                    getInstance().isNotFullScreen() ? marginTop : 0);
                        }
                        if (isErrorOrCompleteShown()) {
                            NewsCommonUtils.setVisibility(videoPlayerView.getCiv_play(), View.GONE);
                        }
                    }


                    @Override
                    public void onPlayStateChange(final int playbackState, VideoPlayerView videoPlayerView) {
                        // The completion overlay shows at the end by default only when a share
                        // bean exists; a registered OnPlayCompleteListener's return value
                        // overrides that default.
                        boolean handleNormal = shareBean != null;
                        if (v.getTag(R.id.onPlayCompleteListener) instanceof OnPlayCompleteListener) {
                            OnPlayCompleteListener listener = (OnPlayCompleteListener) v.getTag(R.id.onPlayCompleteListener);
                            if (listener != null) {
                                handleNormal = listener.onPlayStateChange(playbackState, videoPlayerView);
                            }
                        }
                        // Each play state re-places the card for the current mode, shows the row's
                        // play button, hides buffering, clears overlays and pauses any audio
                        // playback.
                        if (playbackState == VideoPlayerView.STATE_PLAY) {
                            //只要播放状态就移动
                            if (handleCard) {
                                getInstance().moveCard(
                                        getInstance().isNotFullScreen() ? runParent : getInstance().findParentGroup(v),
                                        getInstance().isNotFullScreen() ? getInstance().findParentGroup(v) : runParent,
                                        getInstance().isNotFullScreen() ? width : -1,
                                        getInstance().isNotFullScreen() ? height : -1,
                                        getInstance().isNotFullScreen() ? marginTop : 0);
                            }
                            NewsCommonUtils.setVisibility(civ_playButton, View.VISIBLE);
                            NewsCommonUtils.setVisibility(buffering, View.GONE);
                            getInstance().updateState(0);
                            if (AudioPlayer.getInstance().isPlaying()) {
                                AudioPlayer.getInstance().pauseAndUpdateFloat();
                            }
                        } else if (playbackState == VideoPlayerView.STATE_PAUSE) {
                            NewsCommonUtils.setVisibility(getInstance().completeLayout, View.GONE);
                        } else if (playbackState == VideoPlayerView.STATE_END) {
                            if (handleNormal) {
                                getInstance().showCompleteState();
                            }
                            videoPlayerView.showController(true);
                        }
                        // civ_play stays hidden while a completion or warning layout is showing.
                        if (isErrorOrCompleteShown()) {
                            NewsCommonUtils.setVisibility(videoPlayerView.getCiv_play(), View.GONE);
                        }
                    }
                }).setOnUpDateProgressListener(new PlayerControlView.onUpDateProgressListener() {
                    @Override
                    public void onScrubStop(VideoPlayerView videoPlayerView, long timeMs) {
                        // Resumes playback after a scrub that ends while paused, and pauses the
                        // float player.
                        if (videoPlayerView != null && !videoPlayerView.isPlaying()) {
                            videoPlayerView.play();
                            pauseFloat();
                        }
                    }

                    @Override
                    public void upDateProgress(VideoPlayerView videoPlayerView, long timeMs, long durationMs) {
                        // Any report where the duration is still ahead of the position saves the
                        // position for this path, and a report at or past the end drops the
                        // saved entry so the next play starts from the beginning.
                        if (videoPlayerView.getPath() != null && durationMs > timeMs) {
                            // The map is keyed by the player's current path, and entries are
                            // stored only for a non-null path.
                            getInstance().progressMap.put(videoPlayerView.getPath(), timeMs);
                        } else {
                            getInstance().progressMap.remove(videoPlayerView.getPath());
                        }
                    }
                });
                // The mute icon on the control bar is hidden, leaving mute to the player's own
                // voice button.
                NewsCommonUtils.setVisibility(playerView.getPlayerControlView().getCiv_noVoice(), View.GONE);
                long progress = getSavedProgress(path);
                NewsCommonUtils.setVisibility(playerView.getCiv_cover(), View.VISIBLE);
                if (playerView.getCiv_cover() != null) {
                    playerView.getCiv_cover().setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // The cover image comes from the share bean; without a bean, null is loaded into
                // the cover view.
                GlideApp.with(v.getContext()).load(shareBean != null ? shareBean.imgUrl : null).into(playerView.getCiv_cover());
                // With auto-play on mobile data switched off, a network type other than 0 or 1
                // (wi-fi) for which consumeNetworkSwitch() returns true places the card and shows
                // the warning instead of playing.
                if (!SettingConfigUtils.isNonWifiAutoPlay()) {
                    int networkType = NetUtils.getNetworkType(XSBCoreApplication.getInstance());
                    if (networkType != 0 && networkType != 1
                            && NetUtils.consumeNetworkSwitch()) {
                        getInstance().moveCard(
                                getInstance().isNotFullScreen() ? runParent : getInstance().findParentGroup(v),
                                getInstance().isNotFullScreen() ? getInstance().findParentGroup(v) : runParent,
                                getInstance().isNotFullScreen() ? width : -1,
                                getInstance().isNotFullScreen() ? height : -1,
                                getInstance().isNotFullScreen() ? marginTop : 0);

                        getInstance().showNetWarning();
                        return;
                    }

                }
                // Plays without cache, from the saved position read before the card was set up.
                getInstance().playVideoNoCache(path, false, progress);
            }

        });
    }

    /**
     * Same binding with no OnPlayCompleteListener, so the completion overlay depends only on
     * whether shareBean is null.
     */
    public void bindVideo(ImageView videoImageView, final UMengToolsInit.ShareBean shareBean,
                          final String videoUrl, final String videoTitle,
                          long videoSize, final ViewGroup decorView,
                          final int width, final int height, final int marginTop,
                          final boolean isWifiPlay,  NewsBean newsBean) {
        bindVideo(videoImageView, shareBean, videoUrl, videoTitle, videoSize, decorView, width, height, marginTop, isWifiPlay, null, newsBean);
    }

    /**
     * The returned boolean decides whether the completion overlay is shown when playback ends.
     */
    public interface OnPlayCompleteListener {
        boolean onPlayStateChange(final int playbackState, VideoPlayerView videoPlayerView);
    }

    /** whether the player holds that video now */
    public boolean isCurrentPath(String path) {
        // False for a null path or a missing player; otherwise it compares with the player's
        // current path.
        return playerView != null && path != null && TextUtils.equals(playerView.getPath(), path);
    }

    /** releasePlayer() when the list's player holds that video. */
    public void releasePlayer(String path) {
        // Releases only when the player's path matches, so releasing a row's video leaves another
        // row's playback alone.
        if (playerView != null && TextUtils.equals(playerView.getPath(), path)) {
            releasePlayer();
        }
    }
}
