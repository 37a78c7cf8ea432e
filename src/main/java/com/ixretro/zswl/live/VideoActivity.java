/*
 * Plays one video from the intent's "url" extra in an IjkVideoView. The screen has a control panel
 * that hides itself, a seek bar, a pause checkbox and a portrait/landscape switch. onCreate posts
 * a task that hides the panel after 5 seconds, then initIjk starts playback. A separate
 * PlayerManager's onPlay callback sets the seek bar range and starts MyTask2 on timer2. The task
 * posts message 2 to mHandler to update the elapsed-time label and sets the seek position from the
 * PlayerManager. onPause and onResume pause and restart the view's player. onDestroy cancels the
 * timer, clears mHandler's queue and releases the view's player.
 */
package com.ixretro.zswl.live;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixretro.zswl.activity.BaseActivity;
import com.ixretro.zswl.R;
import com.ixretro.zswl.media.IjkVideoView;
import com.ixretro.zswl.media.PlayerManager;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.TimeUtils;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@ContentView(R.layout.activity_video)
public class VideoActivity extends BaseActivity {

    @ViewInject(R.id.video_content)
    IjkVideoView ijkPlayer;
    @ViewInject(R.id.loading_progress)
    ProgressBar mProgress;
    @ViewInject(R.id.tv_loading)
    TextView mTvLoading;
    @ViewInject(R.id.seek_bar)
    SeekBar mSeekBar;
    @ViewInject(R.id.tv_starttime)
    TextView mTvStartTime;
    @ViewInject(R.id.tv_endtime)
    TextView mTvEndTime;
    @ViewInject(R.id.rl_content)
    RelativeLayout mRlContent;
    @ViewInject(R.id.cb_pause)
    CheckBox mCbPause;
    @ViewInject(R.id.table_layout)
    TableLayout mTableLayout;
    private String url_paht;//视频地址
    /**
     * Created in onCreate and cancelled in onDestroy. A cancelled java.util.Timer rejects any
     * further schedule calls.
     */
    private Timer timer2; //刷新播放进度
    /**
     * Hides mRlContent. It is posted on handler, which runs on the main looper so it can touch
     * views.
     */
    private Runnable runnable;
    private Handler handler;
    private PlayerManager player;
    /**
     * Set to true in onPause and never reset, so onResume restarts playback only after at least
     * one pause.
     */
    private boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // On API 21 and up the status bar is drawn by the window and coloured black behind the
        // video.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }
        url_paht = getIntent().getStringExtra("url");
        timer2 = new Timer();
        // 隐藏控制面板
        runnable = new Runnable() {
            public void run() {
                mRlContent.setVisibility(View.INVISIBLE);
            }
        };
        handler = new Handler(Looper.getMainLooper());
        // The panel hides 5000 ms after start unless a tap on rl_loading restarts this delay.
        handler.postDelayed(runnable, 5000);
        //视频播放
        initIjk();
    }


    private void initIjk() {
        //用于设置渲染时视频的比例
        int aspectRatio = 0;
        ijkPlayer.setAspectRatio(aspectRatio);
        //设置网络视频路径
        ijkPlayer.setHudView(mTableLayout);
        // The intent URL goes through UrlUtils.addHomeUrl before it is parsed into a Uri.
        ijkPlayer.setVideoURI(Uri.parse(UrlUtils.addHomeUrl(url_paht)));
        ijkPlayer.start();
        ijkPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                ToastUtil.showToast("ERROR");
                return false;
            }
        });

        // This manager is separate from ijkPlayer. Its state callbacks drive the loading views and
        // the progress timer, and it is set to live mode with the "fitParent" scale type.
        player = new PlayerManager(VideoActivity.this);
        player.live(true);
        player.setScaleType("fitParent");
        player.setPlayerStateListener(new PlayerManager.PlayerStateListener() {
            @Override
            public void onPlay() {
                mProgress.setVisibility(View.GONE);
                mTvLoading.setVisibility(View.GONE);
                // The duration in milliseconds becomes the seek bar maximum, so progress values
                // are in the same milliseconds that seekTo expects.
                mSeekBar.setMax((int) ijkPlayer.getDuration());
                mTvEndTime.setText(TimeUtils.formatTime((long) ijkPlayer.getDuration()));
                // This schedules a new timer task every 10 ms each time onPlay fires. The Timer is
                // cancelled in onDestroy.
                timer2.schedule(new MyTask2(), 0, 10);
            }

            @Override
            public void onLoading() {
                mProgress.setVisibility(View.VISIBLE);
                mTvLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText("正在缓冲...");
            }

            @Override
            public void onError() {
                ToastUtil.showToast("播放异常请重试");
            }

            @Override
            public void onComplete() {
                ToastUtil.showToast("播放完成");
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only drags by the user seek. Progress set by MyTask2 has fromUser false, so it
                // does not feed back into seekTo.
                if (b) {
                    ijkPlayer.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is paused during the drag and resumed on release, unless mCbPause has
                // it paused.
                ijkPlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes only if the user has not paused it with the checkbox.
                if (!mCbPause.isChecked()) {
                    ijkPlayer.start();
                }
            }
        });
    }

    @Event(value = {R.id.iv_back, R.id.iv_full, R.id.rl_loading, R.id.cb_pause})
    private void setClick(View view) {
        switch (view.getId()) {

            // The CheckBox has already toggled by the time the click arrives, so checked means the
            // user has just asked to pause.
            case R.id.cb_pause:
                if (mCbPause.isChecked()) {
                    ijkPlayer.pause();
                } else {
                    ijkPlayer.start();
                }

                break;
            case R.id.iv_full:
                changeOrientation();
                break;

            case R.id.rl_loading:
                // Tapping the loading area toggles the panel. When the panel is shown, the pending
                // hide is removed before a new 5-second delay is posted, so an older post cannot
                // hide it early.
                if (mRlContent.getVisibility() == View.VISIBLE) {
                    mRlContent.setVisibility(View.INVISIBLE);
                } else {
                    mRlContent.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 5000);
                }

                break;

            case R.id.iv_back:
                // In landscape, back rotates to portrait instead of leaving, the same as
                // onBackPressed.
                if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Requests the opposite of the current orientation. onConfigurationChanged then adjusts the
     * layout.
     */
    public void changeOrientation() {
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Uses the display rotation rather than newConfig. ROTATION_180 matches no case and leaves
        // the layout as it was.
        int orientation = getWindowManager().getDefaultDisplay().getRotation();
        switch (orientation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270://横屏
                // In landscape the video fills its parent and the window goes full screen, hiding
                // the status bar.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ijkPlayer.setLayoutParams(params);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Surface.ROTATION_0://竖屏
                // In portrait the existing params are reused, centred and set to full width and
                // 203 dp tall, and full screen is turned off.
                RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) ijkPlayer.getLayoutParams();
                paramss.addRule(RelativeLayout.CENTER_IN_PARENT);
                paramss.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                paramss.height = MyUtils.dp2px(203, this);
                ijkPlayer.setLayoutParams(paramss);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    private void ReleasePlayer() {
        if (ijkPlayer != null) {
            ijkPlayer.release(true);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (ijkPlayer != null) {
                        mTvStartTime.setText(TimeUtils.formatTime((long) ijkPlayer.getCurrentPosition()));
                    }
                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback only if onPause has run and the pause checkbox is unchecked.
        if (!mCbPause.isChecked() && isPause) {
            ijkPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ijkPlayer != null) {
            ijkPlayer.pause();
            isPause = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no new messages arrive. Then pending messages are
        // dropped and the player is released last.
        timer2.cancel();
        mHandler.removeCallbacksAndMessages(null);
        ReleasePlayer();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: landscape returns to portrait, and portrait closes the
        // screen.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }

    }

    /**
     * Runs on the Timer's own thread. The label update goes through mHandler, while the seek
     * progress is read from the PlayerManager rather than from ijkPlayer.
     */
    private class MyTask2 extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(2);
            if (player != null) {
                mSeekBar.setProgress((int) player.getCurrentPosition());
            }
        }
    }
}
