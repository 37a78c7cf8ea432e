/*
 * Lets the user choose a time window of a picked video, previews that window on a loop, and trims
 * it to a new file. onCreate reads the Item, builds a horizontal thumbnail strip that a background
 * frame-extraction thread fills through MainHandler, and lays a RangeSeekBar over it. The bar's
 * selected values plus the strip's scroll offset become startMs and endMs. Scroll, seek-bar and
 * player callbacks share the seeking flag to decide whether a finished seek resumes playback. A
 * 100 ms polling runnable jumps back to startMs at endMs while an animated icon tracks the
 * position. Finishing returns either the untouched path or the trimmed file as the activity
 * result.
 */
package com.selrovel.xsb.imagepicker.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.RoundTextView;
import com.selrovel.xsb.imagepicker.R;
import com.selrovel.xsb.imagepicker.adapter.VideoEditAdapter;
import com.selrovel.xsb.imagepicker.entity.Item;
import com.selrovel.xsb.imagepicker.entity.SelectionSpec;
import com.selrovel.xsb.imagepicker.entity.VideoEditInfo;
import com.selrovel.xsb.imagepicker.util.DensityUtil;
import com.selrovel.xsb.imagepicker.util.ExtractFrameWorkThread;
import com.selrovel.xsb.imagepicker.util.PhotoMetadataUtils;
import com.selrovel.xsb.imagepicker.util.PictureUtils;
import com.selrovel.xsb.imagepicker.util.ToastUtils;
import com.selrovel.xsb.imagepicker.util.VideoTrimmerUtil;
import com.selrovel.xsb.imagepicker.widget.CustomLoadingDialog;
import com.selrovel.xsb.imagepicker.widget.EditSpacingItemDecoration;
import com.selrovel.xsb.imagepicker.widget.RangeSeekBar;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 视频编辑
 */
public class XsbVideoEditActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = XsbVideoEditActivity.class.getSimpleName();
    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_CUT_VIDEO_PATH = "cut_video_path";
    public static final String EXTRA_CUT_VIDEO_DURATION = "cut_video_duration";
    public static final String VIDEO_DIR_NAME = "EditVideo";

    /**
     * Number of thumbnails that fill the visible bar width; longer videos get proportionally more,
     * so the strip becomes wider than the screen and scrolls.
     */
    private static final int MAX_THUMBNAIL_COUNT = 10; //分隔的总段数
    /**
     * Both bounds come from SelectionSpec in seconds and are converted to milliseconds in
     * onCreate.
     */
    private long minDurationMs; //选择的视频的最小时间
    private long maxDurationMs; //选择的视频的最大时间
    private long duration; //选择的视频的总时长

    private int thumbnailCount; //加载缩略图的数量
    /**
     * Visible bar width in pixels: screen width minus 90dp, leaving 45dp at each edge, the same
     * lead-in the strip's item decoration uses.
     */
    private int maxWidth;
    /**
     * Milliseconds the strip has been scrolled past its rest position; added to the seek bar's
     * relative values to get absolute video times.
     */
    private long scrollOffsetMs = 0;
    private long startMs; //视频开始截取的时间
    private long endMs; //视频结束截取时间
    /**
     * Only updated after a move larger than touchSlop, so small moves add up against the last
     * accepted position.
     */
    private int lastScrollX;
    private int touchSlop;
    /**
     * When true, a completed seek must not restart playback; the scroll, seek-bar and completion
     * handlers set it around their seeks.
     */
    private boolean seeking;
    private boolean scrolling;
    /**
     * Set in setupRangeSeekBar; msPerPx converts strip scroll to time, and pxPerMs converts window
     * times to icon positions on the visible bar.
     */
    private float msPerPx; //平均毫秒每个像素
    private float pxPerMs; //平均每毫秒的像素数
    private String videoPath;
    /**
     * Holds startMs across onPause so onResume can replay the window; 0 means nothing to restore.
     */
    private int savedPosition=0;//恢复页面

    private RoundTextView exitButton;
    private RoundTextView finishButton;
    private VideoView videoView;
    private ImageView positionIcon;
    private LinearLayout seekBarLayout;
    private RecyclerView recyclerView;
    private VideoEditAdapter adapter;
    Item item;

    private String thumbnailDir;
    private RangeSeekBar rangeSeekBar;
    private ValueAnimator iconAnimator;
    private ExtractFrameWorkThread frameThread;
    private Handler handler = new Handler();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * rv滑动事件
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once the strip stops, play the window from its new start; while it moves, pause only
            // if onScrolled has seen real motion.
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                seeking = false;
                videoView.seekTo((int) startMs);
                startPlayback();
            } else {
                seeking = true;
                if (scrolling){
                    pausePlayback();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = computeScrollX();
            //处理一下两次scrollX相同的问题
            if(Math.abs(lastScrollX - scrollX) < touchSlop){
                // lastScrollX is left unchanged on this early return, so sub-slop moves accumulate
                // until one exceeds touchSlop.
                scrolling = false;
                return;
            } else {
                scrolling = true;
            }
            // At rest the first thumbnail sits 45dp in, so computeScrollX returns -45dp and there
            // is no offset. Example: 100px further, scrollX is -45dp + 100 and the offset is
            // msPerPx * 100.
            if(scrollX == -DensityUtil.dip2px(XsbVideoEditActivity.this, 45)){
                scrollOffsetMs = 0;
            } else {
                // pausePlayback clears seeking, so it is set again afterwards to keep seek
                // completion from resuming playback mid-scroll.
                pausePlayback();
                seeking = true;
                //表示-45
                scrollOffsetMs = (long) (msPerPx * (DensityUtil.dip2px(XsbVideoEditActivity.this, 45) + scrollX));
                startMs = rangeSeekBar.getSelectedMinValue() + scrollOffsetMs;
                endMs = rangeSeekBar.getSelectedMaxValue() + scrollOffsetMs;
                videoView.seekTo((int)startMs);
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * Moves the icon's left margin linearly from the pixel of startMs to that of endMs over endMs
     * - startMs ms, so it travels at playback speed. The offset is subtracted because positions
     * are relative to the visible bar. Example: pxPerMs 0.1125, window 0 to 8000 ms and no offset
     * runs from 45dp to 43dp + 900px over 8 s.
     */
    private void startIconAnimation(){
        if(positionIcon.getVisibility() == View.GONE){
            positionIcon.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
        int start = (int) (DensityUtil.dip2px(this, 45) + (startMs - scrollOffsetMs) * pxPerMs);
        int end =  (int) (DensityUtil.dip2px(this, 43) + (endMs - scrollOffsetMs) * pxPerMs);
        iconAnimator = ValueAnimator.ofInt(start, end)
                .setDuration((endMs - startMs));
        iconAnimator.setInterpolator(new LinearInterpolator());
        iconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                positionIcon.setLayoutParams(params);
            }
        });
        iconAnimator.start();
    }


    /**
     * Holds the activity weakly so queued frame messages do not keep a finished activity alive;
     * messages arriving after it is gone are dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<XsbVideoEditActivity> activityRef;
        MainHandler(XsbVideoEditActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            XsbVideoEditActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Messages with what 0 carry one extracted thumbnail's VideoEditInfo, appended to the
            // strip in arrival order.
            if (msg.what == 0) {
                if (activity.adapter != null) {
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    activity.adapter.addItemVideoInfo(info);
                }
            }
        }
    }
    private final MainHandler mainHandler = new MainHandler(this);

    /**
     * Playback is paused first so the loop and icon stop while the trim runs; on success the
     * result is set before finish, and on error the screen stays open.
     */
    private void cropVideo(){
        CustomLoadingDialog.show(this,getResources().getString(R.string.imagepicker_loading),false);
        pausePlayback();
        VideoTrimmerUtil.trim(this, videoPath,
                VideoTrimmerUtil.getTrimmedVideoPath(this,item.getPath(),"xsb_small_video/trimmedVideo", "trimmedVideo_"),
                startMs, endMs, new VideoTrimmerUtil.VideoTrimListener() {
                    @Override
                    public void onSuccess(String content) {
                        CustomLoadingDialog.dismiss();
                        // The reported length is the selected window, not the source duration.
                        returnCutResult(content,endMs-startMs);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "cutVideo---onError:" + error );
                        CustomLoadingDialog.dismiss();
                        Toast.makeText(XsbVideoEditActivity.this,"该视频格式暂不支持编辑",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Falls back to resolving the content uri when the item carries no file path; videoPath stays
     * null if there is no item.
     */
    private void loadItemFromIntent() {
        Intent intent = getIntent();
        item = intent.getParcelableExtra(EXTRA_ITEM);

        if (item != null) {
            videoPath = item.getPath();
            if (videoPath == null) {
                videoPath = PhotoMetadataUtils.getPath(getContentResolver(),item.uri);
            }
        }
    }

    /**
     * Derives the strip's horizontal scroll from the first visible child, assuming every thumbnail
     * shares its width: position 2, width 90, left -30 gives 210. The 45dp leading decoration
     * makes the rest value -45dp.
     */
    private int computeScrollX() {
        //获取第一个可见view的位置
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstItem = mLinearLayoutManager.findViewByPosition(firstPosition);
        //获取Recyclerview滑动的距离
        int itemWidth = firstItem.getWidth();
        int left = firstItem.getLeft();
        return firstPosition * itemWidth - left;
    }

    /**
     * 初始化滑动区域
     */
    private void setupRangeSeekBar(){

        boolean needClip = false;
        int rangeWidth;
        // Short videos map exactly onto the bar. Longer ones scale the thumbnail count: 30000 ms
        // with a 15000 ms maximum gives 20 thumbnails over twice maxWidth, and the bar then covers
        // only maxDurationMs at a time.
        if(duration <= maxDurationMs){
            //需要加载满10段的
            thumbnailCount = MAX_THUMBNAIL_COUNT;
            rangeWidth = maxWidth;
        } else {
            // The comparison is in whole seconds, so a video a fraction of a second over the
            // maximum gets no toast but is still clipped.
            if((duration / 1000) > (maxDurationMs / 1000)){
                ToastUtils.showToast(XsbVideoEditActivity.this,"支持"+minDurationMs / 1000 + "至" + maxDurationMs / 1000 + "秒的视频，请编辑后上传");
            }
            needClip = true;
            //按比例计算个数
            thumbnailCount = (int) ((duration *  1.0f / (maxDurationMs * 1.0f)) * (MAX_THUMBNAIL_COUNT * 1.0f));
            //缩略总宽度
            rangeWidth = (int) ((thumbnailCount * 1.0f) / (MAX_THUMBNAIL_COUNT * 1.0f) * maxWidth);
        }

        recyclerView.addItemDecoration(new EditSpacingItemDecoration(DensityUtil.dip2px(this, 45), thumbnailCount));
        //初始化rangeSeekBar，不能小于最小视频时长，且动态计算最大值
        if(needClip){
            rangeSeekBar = new RangeSeekBar(this, 0L, maxDurationMs);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(maxDurationMs);
        } else{
            rangeSeekBar = new RangeSeekBar(this, 0L, duration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(duration);
        }
        rangeSeekBar.setMin_cut_time(minDurationMs);//设置最小裁剪时间
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeSeekListener);
        seekBarLayout.addView(rangeSeekBar);

        //计算每一个像素代表多少毫秒
        msPerPx = (duration * 1.0f) / rangeWidth;
        thumbnailDir = PictureUtils.getCacheDirPath(this,VIDEO_DIR_NAME);
        //计算每个缩略图的尺寸，并初始化生成缩略图的工作线程
        int thumbnailWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 90)) / 10;
        int thumbnailHeight = DensityUtil.dip2px(this, 55);
        // Extracts thumbnailCount frames across the whole duration into the cache directory,
        // reporting each through mainHandler; it is stopped and the directory deleted in
        // onDestroy.
        frameThread = new ExtractFrameWorkThread(thumbnailWidth, thumbnailHeight, mainHandler, videoPath, thumbnailDir, 0L, duration, thumbnailCount);
        frameThread.start();

        startMs = 0;
        // endMs starts at the bar's full value; pxPerMs below spreads that window over maxWidth,
        // e.g. 900px for 8000 ms gives 0.1125.
        if(needClip){
            endMs = maxDurationMs;
        }else {
            endMs = duration;
        }
        /**
         * 每毫秒代表的像素数为
         */
        pxPerMs =( maxWidth*1.0f)/( endMs-startMs);
    }

    /**
     * Also used to return the original file unchanged, so callers must not assume the path is a
     * trimmed copy.
     */
    protected void returnCutResult(String videoPath,long duration) {
        Intent ret=new Intent();
        ret.putExtra(EXTRA_CUT_VIDEO_PATH,videoPath);
        ret.putExtra(EXTRA_CUT_VIDEO_DURATION,duration);
        setResult(RESULT_OK,ret);
    }


    /**
     * 播放器配置
     */
    private void initPlayer(){
        // Without a path, no player is set up, and later start or seek calls act on an empty
        // VideoView.
        if(TextUtils.isEmpty(videoPath)){
            return;
        }
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The seek-complete listener is how every non-dragging seek turns back into
                // playback.
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (!seeking){
                            startPlayback();
                        }
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放完成后的动画重置为起始位置
                videoView.seekTo((int) startMs);
                // Clearing seeking lets the seek-complete listener restart playback, so the window
                // loops even when endMs is the video's end.
                seeking = false;
            }
        });
        startPlayback();
    }

    /**
     * Disposes and then clears the shared CompositeDisposable; called from onDestroy.
     */
    public void releaseDisposables(){
        if(disposables != null && !disposables.isDisposed()){
            disposables.dispose();
            disposables.clear();
        }
    }

    /**
     * 给进度条的滑块设置监听
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener rangeSeekListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {

        // Values are relative to the visible bar, so the scroll offset is added before use.
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue,int action,boolean isMin,RangeSeekBar.Thumb pressedThumb) {
            //实时更新滑动区间的开始和结束时间
            startMs = minValue + scrollOffsetMs;
            endMs = maxValue + scrollOffsetMs;
            switch (action){
                // Pressing a thumb stops the loop; seeking stays false so the seek on release can
                // resume it.
                case MotionEvent.ACTION_DOWN:
                    seeking=false;
                    pausePlayback();
                    break;
                case MotionEvent.ACTION_UP:
                    seeking = false;
                    // Seeking to the new start with seeking false makes seek completion restart
                    // playback from there.
                    videoView.seekTo((int) startMs);
                    break;
                case MotionEvent.ACTION_MOVE:
                    seeking = true;
                    //防止快速滑动时MIN和MAX的seek操作出现冲突
                    videoView.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? startMs : endMs));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 开启视频播放定时器
     */
    private Runnable progressRunnable = new Runnable() {
        // Reposts itself every 100 ms until pausePlayback or onDestroy removes it; startPlayback
        // removes any pending copy first so only one loop runs.
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(progressRunnable, 100);
        }
    };



    /**
     * touchSlop is the minimum scroll delta onScrolled treats as real movement.
     */
    private void initData() {
        if (TextUtils.isEmpty(videoPath)
                || !new File(videoPath).exists()) {
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show();
            finish();
        }
        if (item!=null){
            duration=item.duration;
        }
        maxWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 90);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    private void initView() {
        exitButton = (RoundTextView) findViewById(R.id.edit_exit);
        exitButton.setOnClickListener(this);
        finishButton = (RoundTextView) findViewById(R.id.edit_finish);
        finishButton.setOnClickListener(this);
        seekBarLayout = (LinearLayout) findViewById(R.id.id_seekBarLayout);
        videoView = (VideoView) findViewById(R.id.uVideoView);
        positionIcon = (ImageView) findViewById(R.id.positionIcon);
        recyclerView = (RecyclerView) findViewById(R.id.id_rv_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Thumbnail width is a tenth of the visible bar, matching setupRangeSeekBar.
        adapter = new VideoEditAdapter(this, (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 90)) / 10);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // Order matters: the duration bounds and item must be read, views built and widths
        // measured before setupRangeSeekBar, which needs all of them; the player starts last.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.imagepicker_xsb_activity_video_edit);
        minDurationMs = SelectionSpec.getInstance().videoMinDuration * 1000L;
        maxDurationMs =  SelectionSpec.getInstance().videoMaxDuration * 1000L;
        loadItemFromIntent();
        initView();
        initData();
        setupRangeSeekBar();
        initPlayer();
    }

    /**
     * The progress loop is removed only when the player was actually playing; the icon is hidden
     * and its animation cancelled either way.
     */
    private void pausePlayback(){
        seeking=false;
        if(videoView != null && videoView.isPlaying()){
            videoView.pause();
            handler.removeCallbacks(progressRunnable);
        }
        if(positionIcon.getVisibility() == View.VISIBLE){
            positionIcon.setVisibility(View.GONE);
        }
        positionIcon.clearAnimation();
        if(iconAnimator != null && iconAnimator.isRunning()){
            iconAnimator.cancel();
        }
    }

    /**
     * The icon animation is restarted from the current startMs so it stays aligned with the new
     * playback run.
     */
    private void startPlayback(){
        videoView.start();
        positionIcon.clearAnimation();
        if(iconAnimator != null && iconAnimator.isRunning()){
            iconAnimator.cancel();
        }
        startIconAnimation();
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    /**
     * Loops the preview: once the position reaches endMs, playback jumps back to startMs and the
     * icon restarts from the window start.
     */
    private void updateProgress() {
        //每隔0.1s回调一次
        long cp = videoView.getCurrentPosition();
        if (cp>=endMs){
            videoView.seekTo((int) startMs);
            positionIcon.clearAnimation();
            if(iconAnimator != null && iconAnimator.isRunning()){
                iconAnimator.cancel();
            }
            startIconAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the window start to replay on resume; a window starting at 0 is not restored.
        savedPosition=(int)startMs;
        if(videoView != null && videoView.isPlaying()){
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        // Resets savedPosition so a later resume without a pause does not seek again.
        super.onResume();
        if (savedPosition>0){
            videoView.seekTo(savedPosition);
            startPlayback();
            savedPosition=0;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the animator, player, scroll listener and extraction thread first, then drops
        // pending handler messages so no thumbnail or progress callback runs afterwards, and
        // finally deletes the cached thumbnails.
        if(iconAnimator != null){
            iconAnimator.cancel();
        }
        if(videoView != null){
            videoView.stopPlayback();
        }
        recyclerView.removeOnScrollListener(scrollListener);
        if(frameThread != null){
            frameThread.stopExtract();
        }
        mainHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if(!TextUtils.isEmpty(thumbnailDir)){
            PictureUtils.deleteFile(new File(thumbnailDir));
        }
        releaseDisposables();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_exit) {
            finish();
        }
        if (v.getId() == R.id.edit_finish) {
            // An untouched full-length window skips trimming and returns the original path with
            // the item's own duration; any other window is trimmed.
            if (startMs==0&&endMs==duration){
                returnCutResult(videoPath,item.duration);
                finish();
                 return;
            }
            cropVideo();
        }
    }
}
