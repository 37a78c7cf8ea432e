/*
 * Presenter for a live-broadcast news detail screen, working almost entirely through the
 * activity's public fields on v. It sends API calls tagged with numeric codes (0, 4, 1, 2, 5)
 * through getHttpData, works out live status from the response's start and end times, and starts a
 * one-second countdown for lives that have not begun. It enters and leaves fullscreen by moving
 * fl_video between fl_live and the window's decor view. A network broadcast receiver either
 * resumes playback or shows a traffic warning through showExtra. State is shared on the activity
 * (response, currentAlbumBean, curOrientation, commentRequest), and most methods return early once
 * the activity is null, destroyed or finishing.
 */
package com.pribevan.xsb_news.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailLiveActivity;
import com.pribevan.xsb_news.fragment.NewsCommentInputFragment;
import com.pribevan.xsb_news.fragment.NewsCommentNoticeFragment;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.request.NewsDetailZanOrCollectionRequest;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsDetailLivePresenter extends IBasePresenter<NewsDetailLiveActivity> {


    /**
     * Created only by showLiveStatus for a live that has not started; once non-null, later
     * showLiveStatus calls do not start a second countdown.
     */
    public MyRunnable myRunnable;

    /**
     * Countdown tick posted on rtv_countTimeText's queue once a second. When time is up it hides
     * ll_liveStatus, selects the first banner attachment and plays it if the banner type is 2,
     * then marks the response as status 2.
     */
    public class MyRunnable implements Runnable {

        /**
         * Set in showLiveStatus, then reduced by 1000 after each run. Example: start 2500 ms, so
         * the run at 1 s shows 2500, at 2 s shows 1500, at 3 s shows 500, and at 4 s the value is
         * -500, which takes the live branch.
         */
        long remainingMillis;

        public void setRemainingMillis(long remainingMillis) {
            this.remainingMillis = remainingMillis;
        }

        @Override
        public void run() {
            // Returning here posts nothing again, so the tick chain stops with the activity.
            if (v == null || v.isDestroyed() || v.isFinishing()) {
                return;
            }
            if (remainingMillis <= 0) {
                Utils.setVisibilityIfChanged(v.ll_liveStatus, View.GONE);
                if (v.response.template != null && v.response.template.banner != null && !Utils.isEmpty(v.response.template.banner.attachment)) {//不空时
                    v.currentAlbumBean = v.response.template.banner.attachment.get(0);
                    if (v.response.template.banner.type == 2) {//视频
                        v.setIsLive(v.currentAlbumBean.url,2);
                        v.playLive(v.currentAlbumBean.url);
                    }
                }
                // Marks the broadcast as in progress, which later showLiveStatus calls read to
                // hide the status bar and countdown.
                v.response.live_status_int = 2;
                // Clears any pending copy of this runnable; since this branch does not repost, the
                // countdown ends here.
                if (v.rtv_countTimeText != null) {
                    v.rtv_countTimeText.removeCallbacks(this);
                }
            } else {
                if (v.rtv_countTimeText != null) {
                    v.rtv_countTimeText.setText(NewsCommonUtils.millisToStringShort(remainingMillis));
                }
                if (v.rtv_countTimeText != null) {
                    v.rtv_countTimeText.postDelayed(this, 1000);
                }
            }
            // Runs on both branches; after the live branch the value keeps falling but is never
            // read again because no repost follows.
            remainingMillis -= 1000;
        }
    }


    //直播主要信息
    public void loadData(NewsDetailLiveRequest requestLive, GetNewsDetailRequest requestNews) {
        // Two independent requests; replies arrive through the base presenter keyed by tags 0 and
        // 4, in whatever order they finish.
        getHttpData(NewsApplication.getApi().getLiveHome(requestLive), 0);
        getHttpData(NewsApplication.getApi().getNewsDetail(requestNews), 4);

    }

    //直播点赞
    public void zan(NewsDetailLiveRequest requestLive) {
        getHttpData(NewsApplication.getApi().likeLive(requestLive), 1);
    }

    //文章收藏
    public void collection(String id, boolean b) {
        // The request carries the negation of b, so callers pass the current collected state and
        // the server is asked for the opposite.
        NewsDetailZanOrCollectionRequest request = new NewsDetailZanOrCollectionRequest(id, !b);
        getHttpData(NewsApplication.getApi().collectFavorite(request), 2);
    }

    //直播预约
    public void getNotice(NewsDetailLiveRequest request) {
        getHttpData(NewsApplication.getApi().getLiveNoticeList(request), 5);
    }


    /**
     * Returns null without showing anything when getCommentRequest cannot build a request
     * (activity gone or response not loaded yet), so callers must check for null.
     */
    public NewsCommentInputFragment showCommentDialog(String parent_comment_id, boolean isShowVoiceMode, NewsCommentInputFragment.OnStartRecordingListener onStartRecordingListener) {
        NewsCommentInputFragment newsCommentInputFragment = null;
        NewsDetailLiveCommentRequest request = getCommentRequest(parent_comment_id);
        if (request != null) {
            newsCommentInputFragment = new NewsCommentInputFragment(v, isShowVoiceMode);
            newsCommentInputFragment.setStartRecordingListener(onStartRecordingListener);
            newsCommentInputFragment.setCommentRequest(request);
            newsCommentInputFragment.show();
            newsCommentInputFragment.setVoiceMode(isShowVoiceMode);
        }
        return newsCommentInputFragment;
    }

    //文章预约
    public void showNoticeDialog() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        NewsCommentNoticeFragment newsCommentNoticeFragment = new NewsCommentNoticeFragment(v);
        // The notice dialog is tied to this live through the activity's q and onair_id.
        newsCommentNoticeFragment.setLiveIds(v.q, v.onair_id);
        newsCommentNoticeFragment.show();
    }

    public NewsDetailLiveCommentRequest getCommentRequest(String parent_comment_id) {
        if (v == null || v.isDestroyed() || v.isFinishing()) return null;
        if (v.response == null) return null;
        // The request is built once per activity and reused; only parent_comment_id changes per
        // call, so passing null clears an earlier reply target.
        if (v.commentRequest == null) {
            v.commentRequest = new NewsDetailLiveCommentRequest(v.response.onair_id, v.q);
        }
        v.commentRequest.parent_comment_id = parent_comment_id;
        return v.commentRequest;
    }

    /**
     * A true argument switches to landscape fullscreen by reparenting fl_video onto the decor
     * view; false puts it back into fl_live in portrait.
     */
    public void changeOrientation(boolean iVertical) {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        if (iVertical) {//水平
            v.curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            StatusBarUtils.bottomUIMenuVisibility(v, true);
            if (v.fl_video != null) {
                ((ViewGroup) v.fl_video.getParent()).removeView(v.fl_video);
                ViewGroup decorView = (ViewGroup) v.getWindow().getDecorView();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (v.fl_video != null) {
                    v.fl_video.setLayoutParams(params);
                }
                decorView.addView(v.fl_video);
            }
            v.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {//垂直
            v.curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            StatusBarUtils.bottomUIMenuVisibility(v, false);
            ((ViewGroup) v.fl_video.getParent()).removeView(v.fl_video);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (v.fl_video != null) {
                v.fl_video.setLayoutParams(params);
            }
            if (v.fl_live != null) {
                // If fl_live is null, fl_video stays detached and the video is not shown inline.
                v.fl_live.addView(v.fl_video);
            }
            v.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //视频播放器初始化
    public void initPlayerView() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        if (v.vpl_Live == null) return;
        v.vpl_Live.isDetachedFromWindow(false);
        // The title view follows the player controls, appearing and hiding with them.
        v.vpl_Live.getPlayerControlView().setVisibilityListener((i)-> {
            v.rtv_currentTittle.setVisibility(i);
        });
        v.vpl_Live.setControlClickListener((imageView, i1)->{
            if (VideoPlayerView.CLICK_FULL_SCREEN == i1) {
                // Passing "currently portrait" makes each click toggle. The icon is then picked
                // from the new orientation: back in portrait it shows the enter-fullscreen image.
                changeOrientation(v.curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                imageView.setImageResource(v.curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? R.mipmap.newsdetailspage_video_icon_fullscreen : R.mipmap.newsdetailspage_video_icon_smallscreen);
            }
            return false;
        });
        // The first rendered frame and a switch to the playing state both hide the overlay; a
        // player error shows the error overlay.
        v.vpl_Live.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
            @Override
            public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {
                showExtra(0);
            }

            @Override
            public void onPlayerError(ExoPlaybackException e, VideoPlayerView videoPlayerView) {
                showExtra(2);
            }

            @Override
            public void onPlayStateChange(int i, VideoPlayerView videoPlayerView) {
                if (i == VideoPlayerView.STATE_PLAY) {
                    showExtra(0);
                }
            }
        });
    }

    //动画显示流量提示和播放错误
    public void showExtra(int state){
        // States: 0 fades the overlay out with empty texts; 1 stops the player and shows the
        // network warning with a second line; 2 shows the play-error title with an empty second
        // line. Any other value shows the overlay with both texts empty.
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        if (state == 1) {
            if (v.vpl_Live != null)
                v.vpl_Live.stop();
        }
        if (v.ll_videoExtra != null)
            v.ll_videoExtra.animate().alpha(state == 0 ? 0 : 1).start();
        String msg01 = "";
        if (state == 1) {
            msg01 = v.getString(R.string.video_net_warning);
        } else if (state == 2) {
            msg01 = v.getString(R.string.news_commnuityVideo_playError);
        }
        if (v.rtv_messageTitle != null)
            v.rtv_messageTitle.setText(msg01);
        String msg02 = "";
        if (state == 1) {
            msg02 = v.getString(R.string.video_net_warning_with_no_net);
        }
        if (v.rtv_message != null)
            v.rtv_message.setText(msg02);
    }

    //直播广播
    public BroadcastReceiver getNetChangeReceiver() {
        // Each call builds a new receiver with its own ignoreFirst flag, so the skip applies per
        // registration.
        return new BroadcastReceiver() {
            boolean ignoreFirst = true;

            @Override
            public void onReceive(Context context, Intent intent) {
                // The first delivery after registration is dropped, so only later network changes
                // act on playback.
                if (ignoreFirst) {
                    ignoreFirst = false;
                    return;
                }
                if (v == null || v.isDestroyed() || v.isFinishing()) return;
                int networkType = NetUtils.getNetworkType(context);
                 String restype=VideoPlayerViewManager.networkName(networkType);
                // While isPlayWithNet is set, network changes never touch playback.
                if (v.isPlayWithNet) return;
                // An empty name from networkName for the detected type leaves everything as it is.
                if (!TextUtils.isEmpty(restype)) {
                    // Resumes playback when the non-Wi-Fi autoplay setting is on or the type is
                    // neither 2 nor 3; otherwise state 1 stops the player and shows the warning.
                    if (SettingConfigUtils.isNonWifiAutoPlay() || (networkType != 3 && networkType != 2)) {//无限制流量
                        //播放
                        if (v.currentAlbumBean != null) {
                            v.playLive(v.currentAlbumBean.url);
                        }
                    } else {
                        showExtra(1);
                    }

                }
            }
        };
    }

    /**
     * 显示直播状态
     */
    public void showLiveStatus() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        if (v.response == null) return;
        // start_time and end_time are in seconds, so each is multiplied by 1000L, which also makes
        // the product a long, before comparing with this millisecond clock.
        long getTime = System.currentTimeMillis();

        // Inside the window the status becomes 2 whatever the server sent. Example: start 100, end
        // 200, now 150000 ms, so 100000 < 150000 < 200000 and the status is 2.
        if ((v.response.start_time * 1000L) < getTime && (v.response.end_time * 1000L) > getTime) {
            v.response.live_status_int = 2;
        } else if(v.response.live_status_int == 5){
            if ((v.response.start_time * 1000L) > getTime) {
                v.response.live_status_int = 1;
            }else if ((v.response.start_time * 1000L) < getTime && (v.response.end_time * 1000L) > getTime) {
                v.response.live_status_int = 2;
            }else if ((v.response.end_time * 1000L) > getTime) {
                v.response.live_status_int = 3;
            }else if ((v.response.end_time * 1000L) < getTime) {
                v.response.live_status_int = 3;
            }
        }

        // The play button shows only for status 4, the status bar hides for 2 and 4, and the
        // countdown text shows only for status 1.
        if (v.vpl_Live != null)
            Utils.setVisibilityIfChanged(v.vpl_Live.getCiv_play(), v.response.live_status_int == 4 ? View.VISIBLE : View.GONE);
        if (v.ll_liveStatus != null) {
            Utils.setVisibilityIfChanged(v.ll_liveStatus, (v.response.live_status_int != 2 && v.response.live_status_int != 4) ? View.VISIBLE : View.GONE);
        }
        Utils.setVisibilityIfChanged(v.rtv_countTimeText, v.response.live_status_int == 1 ? View.VISIBLE : View.GONE);
        if (v.response.live_status_int == 3) {//直播已结束
            // Falls back to a fixed ended text when the server's live_status is empty.
            v.rtv_countText.setText(TextUtils.isEmpty(v.response.live_status) ? "直播已结束" : v.response.live_status);
        } else if (v.response.live_status_int == 1) {//预告 未开始
            // A template with on_count_time of 2 shows a not-started text and hides the countdown
            // numbers.
            if (v.response.template != null && v.response.template.on_count_time == 2) {
                if (v.rtv_countText != null) v.rtv_countText.setText("直播未开始");
                Utils.setVisibilityIfChanged(v.rtv_countTimeText, View.GONE);
            } else {
                if (v.response.template != null)
                    v.rtv_countText.setText(v.response.template.on_count_text);
                // The countdown starts once; the remaining time is taken from the clock at this
                // moment. Example: a start 10 s away gives l = 10000, shown at once and again on
                // the first tick.
                if (myRunnable == null) {
                    long l = (v.response.start_time * 1000L) - System.currentTimeMillis();
                    if (v.rtv_countTimeText != null)
                        v.rtv_countTimeText.setText(NewsCommonUtils.millisToStringShort(l));
                    myRunnable = new MyRunnable();
                    myRunnable.setRemainingMillis(l);
                    if (v.rtv_countTimeText != null)
                        v.rtv_countTimeText.postDelayed(myRunnable, 1_000);
                }
            }
        }

    }

    //设置标题背景
    public void setTitleImageRes(String ad_pic, int type) {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        if (v.response == null) return;
        //透明样式
        if (TextUtils.isEmpty(ad_pic) || type != 1) {
            if (v.civ_back != null) v.civ_back.setPadding(0, 0, 0, 0);
            if (v.civ_share != null) v.civ_share.setPadding(0, 0, 0, 0);
            if (v.civ_back != null) v.civ_back.setBackground(null);
            if (v.civ_share != null) v.civ_share.setBackground(null);
            if (v.civ_back != null)
                v.civ_back.setImageResource(R.mipmap.app_navigation_icon_back_dark);
            if (v.civ_share != null) v.civ_share.setImageResource(R.drawable.app_navigation_icon_share);
        } else {
            // The ad style draws white icons on a circular background, with 4 dp padding converted
            // to pixels.
            int p = DensityUtil.dip2px(v, 4f);
            if (v.civ_back != null) v.civ_back.setPadding(p, p, p, p);
            if (v.civ_share != null) v.civ_share.setPadding(p, p, p, p);
            if (v.civ_back != null)
                v.civ_back.setBackgroundResource(R.drawable.news_title_back_circle_bg);
            if (v.civ_share != null)
                v.civ_share.setBackgroundResource(R.drawable.news_title_back_circle_bg);
            if (v.civ_back != null)
                v.civ_back.setImageResource(R.mipmap.app_navigation_icon_back_white);
            if (v.civ_share != null) v.civ_share.setImageResource(R.drawable.app_navigation_icon_share_white);
        }
    }

    //状态改变
    public void closeOrOpen() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;

        FrameLayout.LayoutParams layoutParams;
        // isClose being true means the panel is collapsed at 84 dp, so this branch expands it to
        // wrap content and restores the title image.
        if (isClose()) {//打开状态
            Utils.setVisibilityIfChanged(v.civ_titleImg, View.VISIBLE);
            layoutParams = (FrameLayout.LayoutParams) v.ll_video.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (v.ll_video != null) v.ll_video.setLayoutParams(layoutParams);
            Utils.setVisibilityIfChanged(v.ll_open, View.GONE);
            // on_ad is passed as the style type; without a response or template, 2 forces the
            // transparent style.
            setTitleImageRes(v.response == null || v.response.template == null ? null : v.response.template.ad_pic, v.response == null || v.response.template == null ? 2 : v.response.template.on_ad);
            if (v.response == null) return;
            // Video resumes only for statuses 2 and 4 and only when the current banner is a video
            // (type 2).
            if (v.response.live_status_int == 2 || v.response.live_status_int == 4) {
                if (v.currentAlbumBean != null && v.response.template.banner.type == 2)
                    v.vpl_Live.play();
                if (v.civ_openLive != null) v.civ_openLive.setImageResource(R.mipmap.newsdetailspage_live_tabbar_packup_btn);
            }

        } else {//关闭状态
            Utils.setVisibilityIfChanged(v.civ_titleImg, View.GONE);
            layoutParams = (FrameLayout.LayoutParams) v.ll_video.getLayoutParams();
            // Collapses to 84 dp. isClose detects the collapsed state by comparing against this
            // same value, so the two numbers must stay equal.
            layoutParams.height = DensityUtil.dip2px(v, 84);
            if (v.ll_video != null) v.ll_video.setLayoutParams(layoutParams);
            Utils.setVisibilityIfChanged(v.ll_open, View.VISIBLE);
            if (v.currentAlbumBean != null && v.response.template.banner.type == 2)
                v.vpl_Live.stop();
            if (v.civ_openLive != null) v.civ_openLive.setImageResource(R.mipmap.newsdetailspage_live_infor_unfold_btn);
            // Sets the transparent background and padding; the next two lines then override its
            // dark icons with white ones.
            setTitleImageRes(null, 2);
            if (v.civ_back != null) v.civ_back.setImageResource(R.mipmap.app_navigation_icon_back_white);
            if (v.civ_share != null) v.civ_share.setImageResource(R.drawable.app_navigation_icon_share_white);
        }
    }

    public boolean isClose() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return false;
        // The panel counts as collapsed only when ll_video's height equals exactly 84 dp in
        // pixels; any other height reads as open.
        boolean b = v.ll_video != null && v.ll_video.getLayoutParams().height == DensityUtil.dip2px(v, 84);
        return b;
    }

    //相册移动
    public void moveRcl_videoAlbumItem(int position) {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        if (v.rcv_album == null) return;
        // Assumes the album list uses a LinearLayoutManager; any other manager would fail this
        // cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) v.rcv_album.getLayoutManager();
        View view = layoutManager.findViewByPosition(position);
        // If the target item is not laid out yet, jump to it first; the posted check below runs
        // after that layout pass.
        if (view == null) {
            v.rcv_album.scrollToPosition(position);
        }
        v.rcv_album.post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(position);
                if (view == null) {
                    return;
                }
                // Asks the snap helper how far the item is from its snap point. No extra scroll
                // happens when it is already exactly one item width plus spacing away.
                int[] dis = v.startSnapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                if (dis != null) {
                    if (dis[0] != v.news_videoAlbum_itemWidth + v.videoAlbumSpace) {
                        v.rcv_album.post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: item width 100, space 10, dis[0] = -20 gives
                                // smoothScrollBy(-130, dis[1]); a positive dis[0] always scrolls
                                // right by 110.
                                if (dis[0] <= 0) {
                                    int abs = v.news_videoAlbum_itemWidth + v.videoAlbumSpace + Math.abs(dis[0]);
                                    v.rcv_album.smoothScrollBy(-abs, dis[1]);
                                } else {
                                    v.rcv_album.smoothScrollBy(v.news_videoAlbum_itemWidth + v.videoAlbumSpace, dis[1]);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public void initBannerPoint() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;
        // Needs response.template.banner to be present; dots appear only when there are at least
        // two attachments.
        int size = Utils.sizeOf(v.response.template.banner.attachment);
        Utils.setVisibilityIfChanged(v.ll_point, size > 1 ? View.VISIBLE : View.GONE);
        // Old dots are removed first, then one is inflated per attachment with the first marked as
        // selected.
        if (v.ll_point != null) v.ll_point.removeAllViews();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(v)
                        .inflate(R.layout.news_detail_live_viewpager_item_point, v.ll_point, false);
                if (v.ll_point != null) v.ll_point.addView(view);
                bannerPoint(view, i == 0);
            }
            if (v.vp_viewpager != null) {
                v.vp_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        int childCount = v.ll_point == null ? 0 : v.ll_point.getChildCount();
                        // Page positions are reduced modulo the dot count, e.g. 5 dots and page 7
                        // select dot 2.
                        int toClickableViewPosition = i % childCount;
                        for (int j = 0; j < childCount; j++) {
                            View childAt = v.ll_point.getChildAt(j);
                            bannerPoint(childAt, j == toClickableViewPosition);
                        }
                    }
                });
            }
        }
    }

    public void bannerPoint(View childAt, boolean z) {
        // True gives the selected dot background and false the normal one.
        if (z) {
            childAt.setBackgroundResource(R.drawable.news_point_round_selector);
        } else {
            childAt.setBackgroundResource(R.drawable.news_point_round_normal);
        }
    }

    public void initItl_msgNotify() {
        if (v == null || v.isDestroyed() || v.isFinishing()) return;

        // Restyles the notification badge as a 5 dp dot in the app theme color.
        TextView tv_point = v.itl_msgNotify.getTv_point();
        tv_point.setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
        int minHeight = DensityUtil.dip2px(v, 5f);
        tv_point.setMinHeight(minHeight);
        tv_point.setMinHeight(minHeight);
        ViewGroup.LayoutParams tv_pointLayoutParams = tv_point.getLayoutParams();
        tv_pointLayoutParams.height = minHeight;
        tv_pointLayoutParams.width = minHeight;
        tv_point.setLayoutParams(tv_pointLayoutParams);
        View fl_point = v.itl_msgNotify.findViewById(R.id.fl_point);
        ViewGroup.MarginLayoutParams fl_pointLayoutParams = (ViewGroup.MarginLayoutParams) fl_point.getLayoutParams();
        // A negative bottom margin of 5 dp pushes the badge container past the bottom edge of its
        // parent.
        fl_pointLayoutParams.bottomMargin = DensityUtil.dip2px(v, -5f);
        fl_point.setLayoutParams(fl_pointLayoutParams);
    }


    public boolean isShowVideoExtra() {
        // True as soon as alpha is above 0, which includes a fade-out that showExtra has started
        // but not finished.
        return v != null && !v.isDestroyed() && !v.isFinishing() && v.ll_videoExtra.getAlpha() > 0;
    }
}
