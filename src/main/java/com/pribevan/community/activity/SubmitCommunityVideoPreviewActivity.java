/*
 * Shows a full-screen preview of a single video, either a path and cover handed in through intent
 * extras or a NewsBean's video, with share buttons and a drag-to-close gesture. initView reads the
 * extras, then calls initVideoPlayerView, which wires player callbacks and starts playback, and
 * then addListener. The player callbacks and the click listener all route screen changes through
 * switchPlayVisibility. The isShowNewsBeanVideo flag, set only when a NewsBean is present, turns
 * on the network receiver, the mobile-data warning, the completion panel and sharing.
 * dispatchTouchEvent hands touches to DragCloseHelper unless they land in the control area.
 */
package com.pribevan.community.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.torvavel.news.listen.AudioPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.community.presenter.SubmitCommunityVideoPreviewPresenter;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.PlayerControlView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.DragCloseHelper;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

public class SubmitCommunityVideoPreviewActivity extends BaseActivity<SubmitCommunityVideoPreviewPresenter> {
    @BindView(R2.id.fl_content)
    View fl_content;
    @BindView(R2.id.rtv_msg)
    TextView rtv_msg;
    @BindView(R2.id.itl_share_weiXin)
    View itl_share_weiXin;
    @BindView(R2.id.itl_share_friend)
    View itl_share_friend;
    @BindView(R2.id.itl_share_QQ)
    View itl_share_QQ;
    @BindView(R2.id.itl_share_qqzone)
    View itl_share_qqzone;
    @BindView(R2.id.itl_share_dingding)
    View itl_share_dingding;
    @BindView(R2.id.rtv_continue)
    View rtv_continue;
    @BindView(R2.id.rtv_error)
    public View rtv_error;
    @BindView(R2.id.itl_share_weiBo)
    View itl_share_weiBo;
    public @BindView(R2.id.ll_complete)
    View ll_complete;
    public @BindView(R2.id.ll_extra)
    View ll_extra;
    @BindView(R2.id.civ_play)
    View civ_play;
    @BindView(R2.id.ll_control)
    View ll_control;
    public @BindView(R2.id.video_view)
    VideoPlayerView video_view;
    /**
     * Registered in onResume only for NewsBean videos and unregistered in every onPause.
     */
    BroadcastReceiver networkChangeReceiver;

    NewsBean newsBean;
    UMengToolsInit.ShareBean shareBean;
    /**
     * True only when a NewsBean extra was supplied; gates network watching, the data warning and
     * the end-of-video share panel.
     */
    boolean isShowNewsBeanVideo;
    /**
     * Video location passed to play(); a NewsBean's video_url replaces the intent value.
     */
    String path;
    /**
     * Cover image location; falls back to path when empty, so the cover loader is then given the
     * video path itself.
     */
    String cover;
    private DragCloseHelper dragCloseHelper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video_view != null)
            video_view.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video_view != null) {
            video_view.pause();
        }
        // unregisterReceiver throws if the receiver is not currently registered, for example after
        // a second pause with no NewsBean resume in between; that exception is swallowed here.
        try {
            if (networkChangeReceiver != null) {
                unregisterReceiver(networkChangeReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is fetched from the presenter on each resume and replaces the previous
        // reference.
        if (isShowNewsBeanVideo) {
            networkChangeReceiver = presenter.getNetChangeReceiver();
            registerReceiver(networkChangeReceiver, VideoPlayerViewManager.getNetChangeIntentFilter());
        }
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Controls are hidden before finishing so they do not stay visible during the exit.
        if (video_view != null)
            video_view.getPlayerControlView().hide();
        super.onBackPressed();
    }

    @Override
    public void finishAnim() {

    }

    @Override
    protected void onRightOneClick(View view) {
        // RESULT_OK tells the caller the right title button was pressed, as opposed to a plain
        // back or drag close, which leave the result unset.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    /**
     * Fades both title areas and the player controls together; with no video view it does nothing.
     */
    public void hideOtherView(boolean hide) {
        if (video_view != null) {
            titleView.getLl_left().animate().alpha(hide ? 0 : 1).start();
            titleView.getLl_right().animate().alpha(!hide ? 1 : 0).start();
            if (hide)
                video_view.getPlayerControlView().hide();
            else
                video_view.getPlayerControlView().show();
        }
    }

    @Override
    public void initView(SubmitCommunityVideoPreviewPresenter presenter) {
        if(titleView!=null)
        Utils.setVisibilityIfChanged(titleView.getView_line(), View.GONE);
        // Frees any player held by the shared manager and pauses background audio so only this
        // preview plays sound.
        VideoPlayerViewManager.getInstance().releasePlayer();
        if (video_view != null) {
            video_view.setShowVoiceButton(false);
        }
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pauseAndUpdateFloat();
        }

        path = JumpUtils.getString("COMMUNITY_VIDEO_URI_KEY", getIntent());
        cover = JumpUtils.getString("COMMUNITY_VIDEO_COVER_URI_KEY", getIntent());
        // Only the value -1 shows the left title area; any other value hides it. The right area
        // follows the same rule.
        int showLeft = JumpUtils.getInt("COMMUNITY_VIDEO_URI_SHOW_LEFT_KEY", getIntent());
        Utils.setVisibilityIfChanged(titleView.getLl_left(), showLeft == -1 ? View.VISIBLE : View.GONE);
        int showRight = JumpUtils.getInt("COMMUNITY_VIDEO_URI_SHOW_RIGHT_KEY", getIntent());
        Utils.setVisibilityIfChanged(titleView.getLl_right(), showRight == -1 ? View.VISIBLE : View.GONE);

        newsBean = getIntent().getParcelableExtra("toPreviewVideoActivityNewsBeanKey");
        // A NewsBean overrides the intent's path and cover, builds the share data from its title,
        // share URL, first picture and description, and hides both title areas.
        if (newsBean != null) {
            shareBean = new UMengToolsInit.ShareBean(newsBean.list_title, newsBean.share_url,
                    Utils.isEmpty(newsBean.list_pics) ? null : newsBean.list_pics.get(0), newsBean.getShare_desc());
            path = newsBean.video_url;
            cover = !Utils.isEmpty(newsBean.list_pics) ? newsBean.list_pics.get(0) : null;
            isShowNewsBeanVideo = true;
            Utils.setVisibilityIfChanged(titleView.getLl_left(), View.GONE);
            Utils.setVisibilityIfChanged(titleView.getLl_right(), View.GONE);
        }
        if(TextUtils.isEmpty(cover)){
            cover = path;
        }

        // Player setup must follow the path and cover assignments above, because it loads the
        // cover and may start playing path immediately.
        initVideoPlayerView();
        addListener();
        dragCloseHelper = new DragCloseHelper(this);
        dragCloseHelper.setDragEnabled(true);
        // Both the content frame and the video view are passed to the helper as the views that
        // move and close during a drag.
        dragCloseHelper.setDragCloseViews(fl_content, video_view);
        dragCloseHelper.setDragCloseListener(new DragCloseHelper.DragCloseListener() {
            @Override
            public void onDragStart() {
                hideOtherView(true);
            }

            @Override
            public void onDragCancel() {
                hideOtherView(false);
            }

            @Override
            public boolean intercept() {
                return false;
            }

            @Override
            public void onDragging(float alpha) {

            }

            @Override
            public void onDragClose(boolean backToActivity) {
                // Only a close with backToActivity true finishes the screen; otherwise nothing
                // happens here.
                if (backToActivity)
                    onBackPressed();
            }
        });
    }

    // stage: 0 playing, 1 show play button, 2 completed, 4 play error, 5 network warning
    private void switchPlayVisibility(int stage) {
        // Example for stage 5: the overlay becomes visible and clickable, playback stops, and
        // ll_extra, rtv_msg and rtv_continue are shown while civ_play, ll_complete and rtv_error
        // are hidden.
        if (video_view != null) {
            Utils.setVisibilityIfChanged(video_view.getOverlayFrameLayout(), stage == 0 || stage == 1 ? View.GONE : View.VISIBLE);

            // Error and warning stages stop the player and make the overlay clickable so taps do
            // not reach the video beneath it.
            if (stage == 4 || stage == 5) {
                video_view.getOverlayFrameLayout().setClickable(true);
                video_view.stop();
                video_view.hideController();
            } else {
                Utils.setVisibilityIfChanged(video_view.getImg_overlayFull(), View.GONE);
                video_view.getOverlayFrameLayout().setClickable(false);
            }
            Utils.setVisibilityIfChanged(civ_play, stage == 1 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(ll_complete, stage == 2 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(ll_extra, stage == 5 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(rtv_msg, stage == 5 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(rtv_continue, stage == 5 ? View.VISIBLE : View.GONE);
            Utils.setVisibilityIfChanged(rtv_error, stage == 4 ? View.VISIBLE : View.GONE);
            if (stage == 4)
                rtv_msg.setText("视频播放失败");
            // For stages 4 and 5 the control bar is forced gone through setVisibilityAbsolute, in
            // addition to hideController above.
            if (stage == 4 || stage == 5) {
                video_view.getPlayerControlView().setVisibilityAbsolute(View.GONE);
            }
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.itl_share_weiXin) {
                sharePlatformType(PlatformType.WEIXIN);
            } else if (id == R.id.itl_share_friend) {
                sharePlatformType(PlatformType.WEIXIN_CIRCLE);
            } else if (id == R.id.itl_share_QQ) {
                sharePlatformType(PlatformType.QQ);
            } else if (id == R.id.itl_share_qqzone) {
                sharePlatformType(PlatformType.QZONE);
            } else if (id == R.id.itl_share_dingding) {
                sharePlatformType(PlatformType.DINGDING);
            } else if (id == R.id.itl_share_weiBo) {
                sharePlatformType(PlatformType.SINA);
            } else if (id == R.id.rtv_continue) {
                playStill(true);
            } else if (id == R.id.rtv_error) {
                playStill(true);
            } else if (id == R.id.civ_play) {
                playStill(true);
            }
        }
    };

    public void addListener() {
        rtv_error.setOnClickListener(onClickListener);
        itl_share_weiXin.setOnClickListener(onClickListener);
        itl_share_friend.setOnClickListener(onClickListener);
        itl_share_QQ.setOnClickListener(onClickListener);
        itl_share_qqzone.setOnClickListener(onClickListener);
        itl_share_dingding.setOnClickListener(onClickListener);
        itl_share_weiBo.setOnClickListener(onClickListener);
        // Each of these share buttons is hidden when UMengTools reports its platform unsupported
        // on this device.
        Utils.setVisibilityIfChanged(itl_share_weiXin, UMengTools.isSupported(this, PlatformType.WEIXIN, null) ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(itl_share_friend, UMengTools.isSupported(this, PlatformType.WEIXIN_CIRCLE, null) ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(itl_share_QQ, UMengTools.isSupported(this, PlatformType.QQ, null) ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(itl_share_qqzone, UMengTools.isSupported(this, PlatformType.QZONE, null) ? View.VISIBLE : View.GONE);
        Utils.setVisibilityIfChanged(itl_share_dingding, UMengTools.isSupported(this, PlatformType.DINGDING, null) ? View.VISIBLE : View.GONE);

        if (newsBean != null)
            rtv_msg.setText(R.string.video_net_warning);
        rtv_continue.setOnClickListener(onClickListener);
        civ_play.setOnClickListener(onClickListener);
    }

    public void initVideoPlayerView() {
        Utils.setVisibilityIfChanged(video_view.getCiv_play(), View.GONE);
        if (video_view.getCiv_cover() != null && !TextUtils.isEmpty(cover)) {
            video_view.getCiv_cover().setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideAppUtils.disPlay(this, cover, video_view.getCiv_cover(), R.color.black);
        }
        // The full-screen button is given a close icon, and its click below closes the preview
        // instead of entering full screen.
        video_view.getImg_full().setImageResource(R.mipmap.app_navigation_icon_close_white);
        video_view.setControlClickListener(new VideoPlayerView.OnControlClickListener() {
            @Override
            public boolean onControlClick(ImageView view, int clickId) {

                if (clickId == VideoPlayerView.CLICK_FULL_SCREEN) {
                    onBackPressed();
                }
                return false;
            }
        })

                .setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {

                    @Override
                    public void onPlayStateChange(int stage, VideoPlayerView videoPlayerView) {
                        if (stage == VideoPlayerView.STATE_PLAY) {
                            switchPlayVisibility(0);
                        } else if (stage == VideoPlayerView.STATE_PAUSE) {
                            Utils.setVisibilityIfChanged(ll_complete, View.GONE);
                        } else if (stage == VideoPlayerView.STATE_END && isShowNewsBeanVideo) {
                            switchPlayVisibility(2);
                        } else {
                            Utils.setVisibilityIfChanged(videoPlayerView.findViewById(R.id.ll_complete), View.GONE);
                        }
                    }

                    @Override
                    public void onRenderedFirstFrame(VideoPlayerView videoPlayerView) {
                        switchPlayVisibility(0);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error, VideoPlayerView videoPlayerView) {
                        switchPlayVisibility(4);
                    }
                })
                .setOnUpDateProgressListener(new PlayerControlView.onUpDateProgressListener() {
                    @Override
                    public void upDateProgress(VideoPlayerView progressVideo_view, long time, long bufferPos) {

                    }

                    @Override
                    public void onScrubStop(VideoPlayerView progressVideo_view, long scrubPos) {
                        // After the user releases the seek bar, a paused video resumes from the
                        // new position.
                        if (progressVideo_view != null && !progressVideo_view.isPlaying())
                            progressVideo_view.play();
                    }
                });

        if (isShowNewsBeanVideo) {
            boolean flag = SettingConfigUtils.isNonWifiAutoPlay();
            int net = NetUtils.getNetworkType(this);
            // Plays when the non-Wi-Fi autoplay setting is on or NetUtils reports network type 0
            // or 1; any other type shows the data warning instead.
            if (flag || net == 0 || net == 1) {
                play();
            } else {
                showWarning();
            }
        } else {
            play();
        }

        // 400 ms after setup the title areas fade in and the controls are shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideOtherView(false);
            }
        }, 400);

        video_view.getPlayerControlView().setVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                // Visibility 0 is View.VISIBLE, so the title areas fade in and out together with
                // the player controls.
                titleView.getLl_left().animate().alpha(visibility == 0 ? 1 : 0).start();
                titleView.getLl_right().animate().alpha(visibility == 0 ? 1 : 0).start();
            }
        });
        Utils.setVisibilityIfChanged(video_view.findViewById(R.id.img_overlayFull),View.GONE);
    }

    public void play() {
        // Starting from path is posted 100 ms later on the video view instead of running
        // immediately.
        if (video_view != null)
            video_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    video_view.play(path);
                }
            }, 100);
    }

    public void playStill(boolean fullScreen) {
        // Unlike play(), this resumes the already loaded source instead of loading path again.
        if (video_view != null)
            video_view.play(fullScreen);
        switchPlayVisibility(0);
    }

    public void showWarning() {
        // No warning is shown once the video has reached its end, so the completion panel is left
        // in place.
        if (video_view == null || video_view.isPlayingEnd()) return;
        switchPlayVisibility(5);
        if (newsBean != null)
            ((TextView) video_view.findViewById(R.id.rtv_msg)).setText(R.string.video_net_warning);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches inside the control area skip the drag helper, so seeking and button taps never
        // start a drag close.
        if (isTouchInView(ll_control, event))
            return super.dispatchTouchEvent(event);
        else
            return dragCloseHelper.handleEvent(event) || super.dispatchTouchEvent(event);
    }

    private boolean isTouchInView(View view, MotionEvent ev) {
        // A null view counts as containing every touch, so drag handling is skipped entirely.
        if (view == null) return true;
        Rect locationRect = new Rect();
        // The hit rectangle is in the parent's coordinates and is compared with the event's x and
        // y truncated to int.
        view.getHitRect(locationRect);
        return locationRect.contains((int) ev.getX(), (int) ev.getY());
    }

    private void sharePlatformType(PlatformType platformType) {
        // Share data exists only when a NewsBean was supplied, so for plain path previews the
        // share buttons do nothing.
        if (shareBean == null) {
            return;
        }
        shareBean.type = 1;
        UMengToolsInit.sharePlatformType(this, platformType, shareBean);
    }
}
