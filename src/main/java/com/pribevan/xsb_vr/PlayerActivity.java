/*
 * VR video screen that creates a UVMediaPlayer in onCreate, loads one fixed MP4 URL in createEnv,
 * and answers the VideoController through the PlayerControl methods. Two listeners turn player
 * states and load events into buffer-image visibility and controller updates, and loop the video
 * when it ends. screenMode (1 portrait, 2 landscape) follows configuration changes and decides
 * whether back exits or rotates. Every delegate checks player for null, because releasePlayer
 * clears it.
 */
package com.pribevan.xsb_vr;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;

/**
 * VR 播放界面
 */
public class PlayerActivity extends Activity implements UVPlayerCallBack, VideoController.PlayerControl {

    // 播放器引擎
    private UVMediaPlayer player = null;

    // 播放工具条
    private VideoController controller = null;

    // 缓冲条
    private ImageView bufferImage;

    // 播放URL
    private String videoUrl = "https://video.example/5580030351568_hd.mp4?width=1920&height=960&isVertical=0&fsize=17523443&duration=85.0";

    /**
     * Tracks whether the buffer image is shown, starting true; the hide paths check it so
     * Utils.setBufferVisible runs once per hide.
     */
    private boolean bufferVisible = true;

    // 是否自动显示缓冲条
    private boolean autoShowBuffer = true;

    // 默认为小屏模式
    protected int screenMode = 1;

    // 小屏的预览宽度，默认为 0，取屏幕尺寸后计算得到
    private int previewWidth = 0;

    private boolean paused = false;


    // 播放器消息监听
    private UVEventListener playerListener = new UVEventListener() {

        // 播放错误事件
        public void onError(final Exception e, final int value) {
            // The error code is turned into a message by Utils.getErrorMessage; the exception
            // itself is neither shown nor logged.
            Toast.makeText(PlayerActivity.this, Utils.getErrorMessage(value), Toast.LENGTH_SHORT).show();
        }

        // 播放源状态改变事件
        public void onStateChanged(final int playbackState) {
            new StringBuilder().append("+++++++ playbackState:").append(playbackState);
            // Only states 3, 4 and 5 are handled; any other state leaves the buffer image and
            // controller as they are.
            switch (playbackState) {
                case 4:
                    // 准备就绪，隐藏缓冲条
                    controller.onPlaybackReady();
                    if (bufferVisible) {
                        bufferVisible = false;
                        Utils.setBufferVisible(bufferImage, false);
                    }
                    break;
                case 3:
                    // 缓冲中，显示缓冲条
                    if (autoShowBuffer && player != null && player.isPlaying()) {
                        // Reached only while autoShowBuffer is on and the player reports it is
                        // playing, so buffering on a paused player does not bring the image back.
                        bufferVisible = true;
                        Utils.setBufferVisible(bufferImage, true);
                    }
                    break;
                // Playback end restarts the same source through replay, so the video loops until
                // the user leaves.
                case 5:
                    // 播放结束，重新播放
                    player.replay();
                    break;
            }
        }

        // 获取视频宽高
        public void onVideoSizeChanged(final int width, final int height) {
        }

    };

    // 播放信息监听
    private UVInfoListener infoListener = new UVInfoListener() {
        // 视频缓冲并准备好播放事件
        public void onLoadCompleted() {
            if (bufferVisible) {
                bufferVisible = false;
                Utils.setBufferVisible(bufferImage, false);
            }
            if (controller != null) controller.onLoadCompleted();
        }

        // 视频开始缓冲事件
        public void onLoadStarted() {
        }

        public void onBandwidthSample(int elapsedMs, long totalBytes, long bitrateEstimate) {
        }
    };

    // 对应播放器生命周期，建议加入Activity中
    public void onResume() {
        super.onResume();
        // player is null once releasePlayer has run, so a resume after that skips the player.
        if(player != null){
            player.onResume(this);
        }

    }

    public void onPause() {
        super.onPause();

        if (player != null) {
            player.onPause();
        }
    }


    /**
     * Android calls this only for changes the activity declares it handles; landscape maps to
     * screenMode 2, anything else to 1.
     */
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        onOrientationChanged(config.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void onOrientationChanged(boolean horizontal) {
        screenMode = horizontal ? 2 : 1;
    }


    private void computePreviewWidth() {
        if (previewWidth != 0)
            return;

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();  //手机屏幕的宽度
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // 保证 screenWidth 为较短的一边
        if (screenWidth > screenHeight) {
            screenWidth ^= screenHeight;
            screenHeight ^= screenWidth;

            screenWidth ^= screenHeight;

        }

        previewWidth = (screenWidth * screenWidth) / screenHeight;

    }

    private void findBufferView() {
        bufferImage = (ImageView) findViewById(R.id.activity_imgBuffer);
    }

    /**
     * Both listeners are attached after initPlayer and before setSource, so events from loading
     * the URL reach them; any exception is logged under the tag utovr and nothing is retried.
     */
    public void createEnv() {
        try {
            player.initPlayer();
            player.setListener(playerListener);
            player.setInfoListener(infoListener);

            // 加载播放地址
            player.setSource(UVMediaType.UVMEDIA_TYPE_MP4, videoUrl);

        } catch (Exception e) {
            Log.e("utovr", e.getMessage(), e);
        }
    }

    // 缓冲位置
    public long getBufferedPosition() {
        // Like the other getters below, returns 0 or false instead of failing once player has been
        // released.
        return player!=null ? player.getBufferedPosition() : 0;
    }

    // 当前播放位置，毫秒
    public long getCurrentPosition() {
        return player!=null ? player.getCurrentPosition() : 0;
    }

    // 视频总时长，毫秒
    public long getDuration() {
        return player!=null ? player.getDuration() : 0;
    }

    // 是否双屏模式
    public boolean isDualScreenEnabled() {
        return player!=null ? player.isDualScreenEnabled() : false;
    }

    // 是否陀螺仪控制视角
    public boolean isGyroEnabled() {
        return player!=null ? player.isGyroEnabled() : false;
    }

    /**
     * Nulls player after release so a second call, such as onDestroy after handleBack, does
     * nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The layout must be set before the view lookups; the toolbar is handed to the player before
     * VideoController wraps the same container. onOrientationChanged(false) starts in small-screen
     * mode whatever the current orientation.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        findBufferView();

        RelativeLayout playContainer = (RelativeLayout) findViewById(R.id.activity_rlPlayView);
        player = new UVMediaPlayer(this, playContainer);
        RelativeLayout toolbarContainer = (RelativeLayout) findViewById(R.id.activity_rlToolbar);
        player.setToolbar(toolbarContainer, null, null);

        controller = new VideoController(toolbarContainer, this, true);
        onOrientationChanged(false);
    }

    /**
     * Releases the player before super.onDestroy; player is already null here if back exited
     * through handleBack.
     */
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Back is consumed on key-up so handleBack decides between leaving and rotating; other keys
     * get default handling.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 如果点返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }




    /**
     * In mode 1 back releases the player and finishes; in mode 2 it only requests portrait, and
     * screenMode returns to 1 when the resulting configuration change arrives.
     */
    private void handleBack() {
        if (screenMode == 1) {
            releasePlayer();
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * pause and play call the player only when its state would change, so a repeated call makes no
     * second player call.
     */
    public void pause() {
        if (player!=null && player.isPlaying()) {
            player.pause();
        }
    }

    public void play() {
        if (player!=null && !player.isPlaying()) {
            player.play();
        }
    }

    public void seekTo(long position) {
        if (player!=null) {
            player.seekTo(position);
        }
    }

    public void setDualScreenEnabled(boolean enabled) {
        if (player!=null) {
            player.setDualScreenEnabled(enabled);
        }
    }

    public void setGyroEnabled(boolean enabled) {
        if (player!=null) {
            player.setGyroEnabled(enabled);
        }
    }

    /**
     * Requests landscape; screenMode becomes 2 only when onConfigurationChanged reports it.
     */
    public void toFullScreen(View view) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void toSmallScreen(View view) {
    }

    /**
     * The hide flag is ignored; every toolbar touch cancels the player's toolbar hiding.
     */
    public void toolbarTouch(boolean hide) {
        if (player!=null) {
            player.cancelHideToolbar();
        }
    }

    /**
     * The position argument is not used; only the controller's progress display is refreshed.
     */
    public void updateProgress(long position) {
        if (controller!=null) controller.refreshProgress();
    }

}
