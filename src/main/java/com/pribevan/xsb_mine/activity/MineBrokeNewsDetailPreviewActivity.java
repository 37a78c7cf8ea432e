/*
 * Pages through the attachments of one reported news item, passed in as a parcelable
 * MineBrokeNewsBean. Images show in a PhotoView and videos (fileType other than 0) play in a
 * VideoPlayerView. Page views are found by their position tag, so each lookup returns null for a
 * page the ViewPager has not created. The page listener releases the last played video, starts the
 * newly selected one and updates the index text; because it is added after the start page is set,
 * a delayed call made once the pager attaches plays the first page. Audio and video exclude each
 * other: the AudioPlayer callback pauses the current video, and video playback pauses the audio.
 */
package com.pribevan.xsb_mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torvavel.news.listen.AbsPlayerCallbacks;
import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.IPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.R2;
import com.pribevan.xsb_mine.adapter.MineBrokeNewsDetailPreviewAdapter;
import com.pribevan.xsb_mine.bean.MineBrokeAppendixMsgBean;
import com.pribevan.xsb_mine.bean.MineBrokeNewsBean;
import com.pribevan.xsb_mine.utils.NewsUtil;

/**
 * description：图集预览界面
 */
public class MineBrokeNewsDetailPreviewActivity extends BaseActivity {
    @BindView(R2.id.mvp_viewPager)
    ViewPager mvp_viewPager;
    @BindView(R2.id.fl_content)
    ViewGroup fl_content;
    @BindView(R2.id.rtv_pagerIndex)
    TextView rtv_pagerIndex;
    @BindView(R2.id.rtv_pagerTotal)
    TextView rtv_pagerTotal;
    @BindView(R2.id.view_BottomVideoControl)
    View view_BottomVideoControl;
    /**
     * Intent extra keys: one for the parcelable news bean, one for the index of the attachment to
     * open at.
     */
    public static final String MineBrokeNewsBeanKey = "MineBrokeNewsBeanKey";
    public static final String MineBrokeNewsBeanPosKey = "MineBrokeNewsBeanPosKey";
    MineBrokeNewsBean brokeNewsBean;//该新闻数据
    int currentPos;//当前页面
    int scrollState;//页面滑动状态
    /**
     * Position of the last selected video page, -1 until one is played; image pages do not change
     * it, so it still names the video to release after passing through them.
     */
    int beforePos = -1;//前一个页面

    /**
     * 获取图集封面
     */
    public PhotoView getImgCover(int position) {
        // Matches the page whose tag equals the boxed position; returns null if no such page is
        // attached or it has no pv_img child.
        View view = mvp_viewPager.findViewWithTag(position);
        if (view != null) {
            PhotoView videoPlayerView = view.findViewById(R.id.pv_img);
            if (videoPlayerView != null) {
                return videoPlayerView;
            }
        }
        return null;
    }

    /**
     * 获取视频view
     */
    public VideoPlayerView getVideoView(int position) {
        View view = mvp_viewPager.findViewWithTag(position);
        if (view != null) {
            VideoPlayerView videoPlayerView = view.findViewById(R.id.video_Player);
            if (videoPlayerView != null) {
                return videoPlayerView;
            }
        }
        return null;
    }

    @Override
    public void initView(IBasePresenter presenter) {
        brokeNewsBean = getIntent().getParcelableExtra(MineBrokeNewsBeanKey);
        //当前展示的item
        currentPos = JumpUtils.getInt(MineBrokeNewsBeanPosKey, getIntent());
        /**音频开始播放时暂停视频*/
        playerCallbacks = new AbsPlayerCallbacks() {
            @Override
            public void onPlayState(boolean isPlaying) {
                if (isPlaying) {//音频播放了
                    VideoPlayerView videoView = getVideoView(mvp_viewPager.getCurrentItem());
                    if (videoView != null) {//且视频播放-暂停视频播放
                        videoView.pause();
                    }
                }
            }
        };
        // Registered on the shared AudioPlayer singleton, so it has to be removed in onDestroy and
        // before initView runs again.
        AudioPlayer.getInstance().addCallback(playerCallbacks);
        mvp_viewPager.setAdapter(new MineBrokeNewsDetailPreviewAdapter(brokeNewsBean.appendixMsg, this));
        //不是第一页时才滚动
        if (currentPos != -1 && currentPos != 0) {
            mvp_viewPager.setCurrentItem(currentPos);
        }
        //设置页数
        setPagerText(currentPos);
        //页面监听
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                // Indexes appendixMsg by position, so the list must be non-null and cover every
                // page the pager shows.
                MineBrokeAppendixMsgBean appendixMsgBean = brokeNewsBean.appendixMsg.get(position);
                PhotoView imgCover = getImgCover(position);
                VideoPlayerView videoView = getVideoView(position);

                //释放上一个视频
                if (beforePos != -1) {
                    // Release comes before the new page starts, so re-selecting the same video
                    // page releases its player and then plays it again.
                    VideoPlayerView textVideoView = getVideoView(beforePos);
                    if (textVideoView != null) {
                        textVideoView.release();
                    }
                }

                // beforePos is recorded here even when the video view lookup returned null.
                if (appendixMsgBean.fileType != 0) {//为视频，播放视频
                    beforePos = position;
                    if (videoView != null) {
                        videoView.setVideoInfoListener(new VideoPlayerView.VideoInfoListener() {
                            @Override
                            public void onRenderedFirstFrame(VideoPlayerView videoView) {
                            }

                            @Override
                            public void onPlayerError(ExoPlaybackException eError, VideoPlayerView videoView) {
                            }

                            @Override
                            public void onPlayStateChange(int stateCode, VideoPlayerView videoView) {
                                // Only the play state reacts, and audio is paused only when it is
                                // actually playing.
                                if (stateCode == VideoPlayerView.STATE_PLAY) {//视频播放时暂停音频
                                    if (AudioPlayer.getInstance().isPlaying()) {
                                        AudioPlayer.getInstance().pauseAndUpdateFloat();//暂停音频播放
                                    }
                                }
                            }
                        });
                        videoView.play(appendixMsgBean.url);
                    }
                }
                // Both views are passed even when a lookup returned null; a video page shows the
                // player and hides the cover, an image page the reverse.
                NewsUtil.setVisibility(videoView, appendixMsgBean.fileType != 0 ? View.VISIBLE : View.GONE);
                NewsUtil.setVisibility(imgCover, appendixMsgBean.fileType != 0 ? View.GONE : View.VISIBLE);
                //设置页数
                setPagerText(position);
            }
        };
        mvp_viewPager.addOnPageChangeListener(pageChangeListener);
        mvp_viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The 500 ms delay after attachment gives the pager time to create its pages, so
                // the tag lookups in onPageSelected can find them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //默认刷正在展示的界面
                        if (currentPos == -1) {
                            // A start position of -1 becomes 0 here, so the first page is the one
                            // selected and played.
                            currentPos = 0;
                        }
                        pageChangeListener.onPageSelected(currentPos);
                    }
                }, 500);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                //释放视频
                VideoPlayerView textVideoView = getVideoView(mvp_viewPager.getCurrentItem());
                if (textVideoView != null) {
                    textVideoView.release();
                }

                // The last played video is released as well since it can differ from the current
                // item; either lookup may return null.
                VideoPlayerView videoView = getVideoView(beforePos);
                if (videoView != null) {
                    videoView.release();
                }
            }

        });
    }

    /**
     * 设置页数
     */
    @SuppressLint("DefaultLocale")
    public void setPagerText(int position) {
        // Each number gets a literal leading 0 rather than padding: position 2 of 5 shows "03" and
        // "/05", position 11 of 12 shows "012" and "/012", and a null list shows "/00".
        rtv_pagerIndex.setText(String.format("0%d", position + 1));
        rtv_pagerTotal.setText(String.format("/0%d", brokeNewsBean.appendixMsg == null ? 0 : brokeNewsBean.appendixMsg.size()));
    }

    /**
     * Kept as a field so the same instance can be removed from AudioPlayer in onDestroy and
     * onNewIntent.
     */
    IPlayer.PlayerCallbacks playerCallbacks;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
    }

    @Override
    public boolean isAudioFloatDisable() {
        // Returns true for this screen.
        return true;
    }

    /**
     * initView runs again for the new intent. The previous audio callback and page listener are
     * removed first, as initView adds new ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before initView, which reads the bean and position through
        // getIntent().
        setIntent(intent);
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        mvp_viewPager.clearOnPageChangeListeners();
        initView(presenter);
    }
}
