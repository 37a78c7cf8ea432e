/*
 * Plays one voice clip from a URL in a compact bar with a play/pause button, elapsed and total
 * time labels, and a disabled seek bar that only shows progress. setBean must come before setPath,
 * because setPath reads the bean's stored duration and, when it is zero, probes the clip with a
 * throwaway MediaPlayer to fill in the total time. The first tap builds the media source and
 * prepares the ExoPlayer; later taps flip playWhenReady. The player listener then swaps the button
 * icon and starts or stops a once-a-second progress tick. Reaching the end, or detaching, releases
 * the player and resets progress, so the next tap starts over.
 */
package com.pribevan.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoCacheUtils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailLiveInformationBean;
import com.pribevan.xsb_news.listener.SimpleExoPlayerVoiceListener;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.io.IOException;

public class NewsPlayVoiceView extends FrameLayout {
    /**
     * Elapsed time in milliseconds, counted up by 1000 per progress tick rather than read from the
     * player; it is reset to 0 on release and on a fresh start.
     */
    long currentPosition;
    public boolean isEnd;
    String path;
    NewsDetailLiveInformationBean bean;
    /**
     * Total clip length in milliseconds. A value of -1 or 0 means unknown, which makes
     * updateProgress skip clamping and show 0 percent.
     */
    public long voiceTotalTime = -1;
    ImageView img_playVoice;
    TextView tv_progressTime;
    TextView rtv_totalTime;
    SeekBar video_tool_SeekBar;
    OnPlayVoiceListener onPlayVoiceListener;
    SimpleExoPlayerVoiceListener listener;
    SimpleExoPlayer player;
    MediaSource mediaSource;

    /**
     * Receives each play/pause change reported by the player listener, together with the player
     * instance at that moment.
     */
    public interface OnPlayVoiceListener{
        void onPlayStateChange(boolean isPlaying, SimpleExoPlayer player);
    }


    public NewsPlayVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.news_layout_play_voice, this, true);
        img_playVoice = findViewById(R.id.img_playVoice);
        tv_progressTime = findViewById(R.id.tv_progressTime);
        rtv_totalTime = findViewById(R.id.rtv_totalTime);
        video_tool_SeekBar = findViewById(R.id.video_tool_SeekBar);
        img_playVoice.setOnClickListener(clickListener);
        // Disabled so the bar only mirrors progress; there is no seek handling.
        video_tool_SeekBar.setEnabled(false);
        // The player exists from construction on; a media source is attached only on the first
        // tap.
        initPlayer();
    }

    /**
     * 初始化媒体资源并准备播放
     */
    public void initMediaSource() {
        // Needs a player from initPlayer and a non-empty path, which the click listener checks
        // before calling.
        mediaSource = VideoCacheUtils.createMediaSource3(getContext(), path);
        // Both flags false keep the player's current position and state while preparing the new
        // source.
        player.prepare(mediaSource, false, false);
        mediaSource.addEventListener(new Handler(), new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                // The end time of the completed load is taken as the clip's total and overwrites
                // both the bean's stored duration and voiceTotalTime, e.g. 90000 ms displays as 90
                // seconds.
                long time = mediaLoadData.mediaEndTimeMs;
                bean.voiceTime = voiceTotalTime = time;
                setTotalTime(time);
            }

            @Override
            public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                // Load failures reuse the player listener's error handling, which shows a toast
                // and zeroes the progress display.
                listener.error(null, null);
            }

            @Override
            public void onUpstreamDiscarded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

            }

            @Override
            public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

            }
        });
    }

    public void initPlayer() {
        // Each call creates a fresh player and a fresh listener registered for both player and
        // analytics events; release calls this again, so after release the view holds a new idle
        // player.
        player = VideoCacheUtils.createPlayer(getContext(), false, true);
        listener = new SimpleExoPlayerVoiceListener() {
            @Override
            public void error(AnalyticsListener.EventTime eventTime, String message) {
                ToastUtils.show(getContext(), "语音播放失败，请重试");
                // Only the display is reset here; the player and media source are left as they
                // are.
                tv_progressTime.setText(NewsCommonUtils.getStringForTime(0));
                video_tool_SeekBar.setProgress(0);
            }

            @Override
            public void playEnd() {
                isEnd = true;
                img_playVoice.setImageResource(R.mipmap.newsdetailspage_live_infor_voice_play_btn);
                // Releasing clears mediaSource, so the next tap rebuilds the source and plays from
                // the start.
                release();
            }

            @Override
            public void playOrPause(boolean isPlaying) {
                // The host is told first, then the icon and the progress tick follow the new
                // state.
                if (null != onPlayVoiceListener) {
                    onPlayVoiceListener.onPlayStateChange(isPlaying, player);
                }
                if (isPlaying) {
                    img_playVoice.setImageResource(R.mipmap.newsdetailspage_live_infor_voice_pause_btn);
                    // Starts the one-second tick, which reposts itself; on pause it is removed so
                    // elapsed time stops counting.
                    postDelayed(updateProgressAction, 1000);
                } else {
                    img_playVoice.setImageResource(R.mipmap.newsdetailspage_live_infor_voice_play_btn);
                    removeCallbacks(updateProgressAction);
                }
            }
        };
        player.addListener(listener);
        player.addAnalyticsListener(listener);
    }

    //释放播放器资源，并重新创建播放器。
    public void release() {
        // The old player is released before a new one is built, and the tick is removed so it
        // cannot keep counting after the position is reset to 0.
        isEnd = false;
        player.release();
        player = null;
        initPlayer();
        mediaSource = null;
        removeCallbacks(updateProgressAction);
        tv_progressTime.setText(NewsCommonUtils.getStringForTime(0));
        video_tool_SeekBar.setProgress(0);
        currentPosition = 0;
    }

    public boolean isPlaying() {
        // Buffering counts as playing: any state other than ENDED or IDLE with playWhenReady true
        // returns true, and the click listener uses this to choose between pause and play.
        return null != player && player.getPlaybackState() != Player.STATE_ENDED &&
                player.getPlaybackState() != Player.STATE_IDLE &&
                player.getPlayWhenReady();
    }

    @Override
    protected void onDetachedFromWindow() {
        img_playVoice.setImageResource(R.mipmap.newsdetailspage_live_infor_voice_play_btn);
        super.onDetachedFromWindow();
        // Detaching stops playback and frees the player; a view that is reattached gets a new
        // idle player and starts over.
        release();
        // release left a new player behind; it is released too and nulled, so onAttachedToWindow
        // can tell that it must build one.
        player.release();
        player = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only when detaching nulled the player, so the one created in the constructor is
        // not replaced on first attach.
        if (null == player) {
            initPlayer();
        }
    }

    /**
     * 控制播放、暂停
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty or null path only shows a toast; nothing is prepared.
            if (TextUtils.isEmpty(path)) {
                ToastUtils.show(getContext(), "地址无效");
            } else {
                // No media source means a first tap or a tap after release: the progress display
                // and counter are reset, and the source is built and prepared.
                if (null == mediaSource) {
                    isEnd = false;
                    tv_progressTime.setText(NewsCommonUtils.getStringForTime(0));
                    video_tool_SeekBar.setProgress(0);
                    currentPosition = 0;
                    initMediaSource();
                } else {
                    if (isPlaying()) {
                        player.setPlayWhenReady(false);
                    } else {
                        player.setPlayWhenReady(true);
                    }
                }
            }
        }
    };

    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            // Keeps reposting every 1000 ms until playOrPause(false) or release removes it.
            updateProgress();
            postDelayed(updateProgressAction, 1000);
        }
    };

    public void setOnPlayVoiceListener(OnPlayVoiceListener listener){
        this.onPlayVoiceListener = listener;
    }


    public void setTotalTime(long time) {
        // Milliseconds become whole seconds before formatting, e.g. 90500 ms shows as 90 seconds.
        rtv_totalTime.setText(NewsCommonUtils.getStringForTime(time / 1000));
    }

    public void setPath(String path) {
        this.path = path;
        // An empty path shows a zero total and probes nothing.
        if (TextUtils.isEmpty(path)) {
            setTotalTime(0);
        } else {
            try {
                // bean must already be set. A stored nonzero duration is shown directly, and only
                // a zero one triggers an asynchronous probe.
                if (bean.voiceTime == 0) {
                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(path);
                    mp.prepareAsync();
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // The probe result is kept only if the path equals the bean's first
                            // extra URL. Otherwise the stored duration is shown if nonzero; if
                            // not, the total is marked unknown with -1.
                            String oldUrl = Utils.isEmpty(bean.extraUrl) ? null : bean.extraUrl.get(0);
                            if (TextUtils.equals(oldUrl, path)) {
                                bean.voiceTime = voiceTotalTime = mediaPlayer.getDuration();
                                setTotalTime(mediaPlayer.getDuration());
                            } else {
                                if (bean.voiceTime != 0) {
                                    setTotalTime(bean.voiceTime);
                                } else {
                                    voiceTotalTime = -1;
                                    setTotalTime(0);
                                }
                            }
                            // The probing player is released once its duration has been used or
                            // discarded.
                            mediaPlayer.release();
                        }
                    });

                } else {
                    setTotalTime(bean.voiceTime);
                }
            } catch (IOException e) {
                // A data source that fails to open leaves the previously shown total in place.
                e.printStackTrace();
            }
        }
    }

    public void setBean(NewsDetailLiveInformationBean bean) {
        this.bean = bean;
        // Shows the bean's stored duration at once, 0 if it has none.
        setTotalTime(bean.voiceTime);
    }

    public void updateProgress() {
        // Each tick adds one fixed second rather than reading the player's position, e.g. three
        // ticks give 3000 ms.
        currentPosition += 1000;
        // Clamped so the elapsed time never passes a known total.
        if (voiceTotalTime > 0 && currentPosition >= voiceTotalTime) {
            currentPosition = voiceTotalTime;
        }
        tv_progressTime.setText(NewsCommonUtils.getStringForTime(currentPosition / 1000));
        // Percent of the total, e.g. 45000 ms of 90000 ms gives 50. A zero or unknown total gives
        // 0, which avoids dividing by zero.
        int position = (int) (voiceTotalTime <= 0 ? 0 : currentPosition * 100 / voiceTotalTime);
        video_tool_SeekBar.setProgress(position);

    }
}
