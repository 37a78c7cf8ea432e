/*
 * Standard video controller that adds play reporting, point rewards and a completion time label on
 * top of BaseVideoControl. On each transition to playing it broadcasts to a package-scoped action
 * and reports the play for the current forum and URL. On the first such transition it arms the
 * reward: clips of at most 15 seconds are rewarded at completion, and longer clips are rewarded 15
 * seconds later through a Handler. Clicks handle full screen, replay and pause or resume.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.view.litePage.BaseVideoControl;
import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class OrageStandardVideoController extends BaseVideoControl {


    /**
     * When true, setPlayState hides the thumbnail after every state change.
     */
    public void setVisableThumb(boolean visableThumb) {
        this.visableThumb = visableThumb;
    }

    private boolean visableThumb = false;



    public OrageStandardVideoController(@NonNull Context context) {
        super(context);
    }

    public OrageStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrageStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void resetStartImage() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onClick(View v) {
        // Full screen and replay are handled here without calling super; every other view goes to
        // super.onClick, and start_play additionally toggles pause and resume.
        int i = v.getId();
        if (i == R.id.fullscreen) {
            doStartStopFullScreen();

        } else if (i == R.id.iv_replay || i == R.id.complete_container) {
            // The completion overlay is hidden before replay so it does not stay over the
            // restarted video.
            mControllerView.findViewById(R.id.complete_container).setVisibility(GONE);
            mMediaPlayer.replay(true);

        } else {
            super.onClick(v);

            if (v.getId() == com.dueeeke.videocontroller.R.id.start_play)
                doPauseResume();
        }

    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending reward runnable so it cannot fire after the view leaves the window; a
        // new Handler is made on the next play.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        super.onStartTrackingTouch(bar);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case 3: // playing
                // The broadcast action is the app package name plus a fixed suffix, with the extra
                // msg set to 4.
                Intent intent = new Intent();
                intent.setAction(XSBCoreApplication.getInstance().getPackageName() + ".PlayTtsServices.playWindowsReceiver");
                intent.putExtra("msg", 4);
                getContext().sendBroadcast(intent);
                reportVideo();
                //播放满15秒加积分
                if (!isPlaying) {
                    if (mMediaPlayer.getDuration() <= 15000) {
                        isGoType = true;
                    } else {
                        if (mHandler == null) mHandler = new Handler();
                        mHandler.postDelayed(run, 15000);
                    }
                }
                isPlaying = true;
                break;
            case 5: // playback completed
                // Only short clips flagged when play began are rewarded here; longer ones rely on
                // the Handler.
                if (isGoType)
                    addIntegral();
                setVideoTime();
                break;
        }
        if (visableThumb)
            getThumb().setVisibility(View.GONE);
    }


    private boolean isPlaying;

    public void setIsPlaying(boolean playing) {
        isPlaying = playing;
    }

    private void setVideoTime() {
        // The label shows only when a positive duration was given through setVideo_duration and
        // the layout contains the label root.
        if (video_duration > 0 && findViewById(R.id.video_time_root_id) != null) {
            findViewById(R.id.video_time_root_id).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.video_time_id)).setText(AppconfigBase.stringForTime(video_duration));
        }
    }

    private int video_duration;

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    //计时器
    private Handler mHandler;
    private boolean isGoType;
    /**
     * Posted by setPlayState and removed in onDetachedFromWindow.
     */
    private Runnable run = this::addIntegral;

    private void reportVideo() {
        // The scene prefix is to_ for type video and tt_ for any other type, joined with forumId,
        // so forum 42 of type video reports to_42 together with v_url.
        String scene = "";
        if (!mVideoType.equals("video")) {
            scene = "tt_";
        } else {
            scene = "to_";
        }
        ((BaseActivity) getContext()).listVideoPlayReporting(scene + forumId, "", v_url);
    }

    //添加积分
    private void addIntegral() {
        if (getContext() == null)
            return;

        // Rewards the id extra of the host activity's intent, falling back to forumId when that
        // extra is 0 or missing. For example, an intent without id and forumId 42 credits 42. The
        // context must be a BaseActivity.
        int p = 0;
        if (getContext() != null) {
            p = (int) ((BaseActivity) getContext()).getIntent().getIntExtra("id", 0);
            if (p == 0)
                p = forumId;
        }
        ((BaseActivity) getContext()).addUserIntegal(p, mVideoType);

    }

    private int forumId;

    @Override
    public void setId(int id) {
        // Stores the forum id without calling super, so this method leaves the View's own id
        // unchanged.
        forumId = id;
    }

    private String v_url;

    public String getV_url() {
        return v_url;
    }

    /**
     * Defaults to video; setVidoeType changes it, and it selects both the report prefix and the
     * reward type.
     */
    private String mVideoType = "video";

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    public void setVidoeType(String type) {
        mVideoType = type;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void slideToChangeBrightness(float deltaY) {
        super.slideToChangeBrightness(deltaY);

    }
}
