/*
 * Plays either article text through a text-to-speech engine or a list of MP3 items through an
 * IJK-based player, and mirrors the playback state in one ongoing notification (id 233) and a
 * draggable floating window. Text is cleaned, split into chunks and spoken one chunk at a time,
 * with each finished utterance posting the next chunk through play(). MP3 items are walked by id
 * in mMp3Data and wrap around at both ends. Commands arrive through onStartCommand extras, a
 * package-local broadcast, floating-window clicks, the LocalBinder and EventBus events, and state
 * changes are posted back over EventBus with numeric types. A one-second Timer counts listening
 * seconds into a stored minute counter, and the static forumId, type and isPlay fields are shared
 * with other code.
 */
package com.melnefen.torvitix.newsdetail;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dueeeke.videoplayer.listener.PlayerEventListener;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.lorvivan.base.utils.EventBusUtils;
import com.petterp.floatingx.FloatingX;
import com.petterp.floatingx.assist.FxDisplayMode;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.assist.helper.FxAppHelper;
import com.petterp.floatingx.listener.IFxTouchListener;
import com.petterp.floatingx.listener.IFxViewLifecycle;
import com.petterp.floatingx.view.FxViewHolder;
import com.petterp.floatingx.view.IFxInternalHelper;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The service is also the click listener for every button in the floating window, so onClick
 * dispatches on view ids rather than on separate listeners.
 */
public class PlayTtsServices extends Service implements View.OnClickListener {
    private Context mContext;
    /**
     * Id of the item now playing, whether TTS article or MP3 item; it is static so other screens
     * can read it, is reset to 0 by resetData, and is overwritten by startMp3 and playMusic.
     */
    public static int forumId;
    /**
     * Content type of the current item; onClick and the receiver open the detail activity only for
     * the values 7, 70 and 71.
     */
    public static int type = 2;
    private Bitmap mIcon;
    /**
     * These codes travel as the "operation" int extra on intents sent to this service and are
     * dispatched by opreation.
     */
    public final static int LAST_MUSIC = 10000;//上一首
    public final static int NEXT_MUSIC = 10001;//下一首
    public final static int PLAY_MUSIC = 10002;//播放/暂停切换
    public final static int CANCEL_NOTIFY = 10003;//取消通知
    public final static int PAUSE_MUSIC = 10004;//暂停
    public final static int STOP_MUSIC = 10005;//停止
    public final static int RESUME_MUSIC = 10006;//恢复播放
    /**
     * Shared playing flag, set by the TTS and MP3 paths alike; toggling PLAY_MUSIC without an MP3
     * player reads it through isPlay().
     */
    public static boolean isPlay;
    /**
     * Index of the next chunk play() will speak; it is incremented as soon as a chunk starts, so a
     * value of 0 with stored content means nothing has been spoken yet.
     */
    private int mPlayPostion;//播放的进度
    /**
     * Cleaned article text kept so resumeMusic can restart the article from its first chunk.
     */
    private String mPlayConent;
    private String newTitle = "";
    private WhyTTS mTts;
    /**
     * Chunks of the current article; null means the text has not been split yet, and callToUI only
     * splits when it is null.
     */
    private ArrayList<String> mPlayText;
    private RemoteViews mRemoteViews;

    /**
     * Created lazily in createNotification, so any notify call made before the first
     * createNotification is skipped by its null check.
     */
    NotificationManagerCompat mNotificationManager;

    /**
     * Built once and reused; later updates change mRemoteViews and re-post this same Notification
     * under id 233.
     */
    Notification mBuilder = null;
    NotificationChannel mNotificationChannel = null;

    /**
     * Id of the article shown on the detail screen; tapping the floating window does nothing while
     * it equals forumId.
     */
    private static int currentid;

    private Mp3IjkPlayer mMp3IjkPlayer;


    /**
     * True while the floating window has been shown through show(); the type 3 broadcast only
     * re-creates the window when it is false.
     */
    private boolean mHasShown;
    private static final String flaotTag = "floatview";
    /**
     * Built once in showFloatingWindow and nulled by hideNotification, so the next show builds a
     * new helper.
     */
    private FxAppHelper mFloatView;
    private LinearLayout mFloatViewExtend,mPlatRootView;
    private ImageView mFloatViewImg;
    private TextView mFloatViewText;
    //音频焦点通知类
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;
    private AudioManager mAudioManager;

    /**
     * Playlist used for previous/next stepping; stopMp3 sets it to null, so setMp3Data must run
     * again before startMp3.
     */
    private List<Mp3PlayBean> mMp3Data;
    private Timer mTimer;
    /**
     * Three seconds of inactivity before the expanded floating window collapses again.
     */
    private final static int time = 3 * 1000;//悬浮窗自动收起的延时
    /**
     * Id of the MP3 item now playing; 0 means none, and startMp3 posts reset events when it starts
     * from 0.
     */
    private int mCrrentMp3Id;//当前id

    private ScreenBroadcastReceiver mScreenBroadcastReceiver;
    private playWindowsReceiver myReceiver;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    private boolean isCancel;

    /**
     * Handed to same-process clients by onBind so they can call the public methods directly.
     */
    private LocalBinder binder = new LocalBinder();

    /**
     * Sets up everything a start command needs: EventBus registration, the notification layout
     * with a rounded app icon, the paused image, the foreground notification and both broadcast
     * receivers.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        if (mRemoteViews != null)
            mRemoteViews = null;
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification_dark);
        if (null == mIcon) {
            mIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            // getRoundedCornerBitmap returns null on failure, which the branch below handles by
            // falling back to the plain drawable resource.
            mIcon = getRoundedCornerBitmap(mIcon);
        }
        if (null != mIcon) {
            mRemoteViews.setImageViewBitmap(R.id.logo, mIcon);
        } else {
            mRemoteViews.setImageViewResource(R.id.logo, R.drawable.app_icon);
        }
        // At this point mNotificationManager is still null, so no notification is posted; the call
        // only sets the pause icon and posts the paused EventBus events.
        setImgToPause(false);
        // Must run before anything else calls notify, since it creates the manager, the channel
        // and the builder, and on Android O and later it puts the service in the foreground.
        createNotification();
        initReceiver();
        reportStart();
    }

    private ScheduledExecutorService mStse;//定时器

    private Disposable mDisposable;

    /**
     * A cancelled Timer cannot be scheduled again, so the old one is discarded and a new one ticks
     * one second after start and every second after that.
     */
    private void initScheduled() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimer.schedule(new taskRun(), 1000, 1000);
    }

    /**
     * Runs on the Timer's own thread. While the app is in the foreground and something is playing
     * it counts one second; otherwise it still counts seconds while TTS is speaking. Background
     * MP3 time is not counted here but made up later by calTime from the player position.
     */
    class taskRun extends TimerTask {
        @Override
        public void run() {
            Lifecycle.State currentstate  = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
            if (isPlayingMp3() && currentstate == Lifecycle.State.RESUMED) {
                time();
                Mp3IjkPlayer player = mMp3IjkPlayer;
                if (player != null) {
                    // Remembers the last position, in whole seconds, already counted by the timer,
                    // so calTime adds only the part played after that.
                    currentInterval = (int) (player.getCurrentPosition() / 1000);
                }
            }else {
                WhyTTS tts = mTts;
                if(tts != null && tts.isSpeaking()){
                    time();
                }
            }
        }
    }
    /**
     * Seconds counted toward the next full minute; reset by stopMp3, moveFront, lockScreen and
     * event 9004.
     */
    private int timeInterval = 0;
    private int currentInterval = 0;
    /**
     * Each call stands for one listened second. On the 60th call the stored minute count is raised
     * by one, the counter restarts at 0, and the new total in mPlayTime is posted as event 9092.
     */
    private void time(){
        if(++timeInterval >= 60){
            mLockScreenPlatTime = 0;
            savePlayTime();
            timeInterval = 0;
            uploadPlayTime();
            EventBus.getDefault().post(new AppConstant().setType(9092).setObj(mPlayTime));
        }
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatingWindow() {
        showFloatingWindow(XSBCoreApplication.getInstance().getCurrentActivity());
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatingWindow(Context context) {
        // Builds the floating window only once per helper; it sits at the left or bottom edge,
        // 200-dimension units above the bottom, snaps to edges, and reacts to clicks only.
        if (mFloatView == null) {
            mFloatView = FxAppHelper.builder()
                    .setContext(context)
                    .setGravity(FxGravity.LEFT_OR_BOTTOM)
                    .setLeftBorderMargin(0)
                    .setRightBorderMargin(0)
                    .setEdgeOffset(0f)
                    .setDisplayMode(FxDisplayMode.ClickOnly)
                    .setEnableAnimation(false)
                    .setEnableEdgeAdsorption(true)
                    .setBottomBorderMargin(getResources().getDimensionPixelOffset(R.dimen.space_200))
                    .setTag(flaotTag)
                    .setScrollListener(new IFxTouchListener() {

                        @Override
                        public void onDown() {
                            
                        }

                        @Override
                        public boolean onInterceptTouchEvent(@NonNull MotionEvent event, @Nullable IFxInternalHelper helper) {
                            return false;
                        }

                        @Override
                        public void onDragIng(@NonNull MotionEvent event, float x, float y) {
                            // Dragging cancels the pending auto-collapse so the window does not
                            // shrink under the finger.
                            mHandler.removeCallbacks(runTime);
                        }

                        @Override
                        public boolean onTouch(@NonNull MotionEvent event, @Nullable IFxInternalHelper helper) {
                            return false;
                        }

                        @Override
                        public void onUp() {
                            // Releasing the window restarts the three-second collapse countdown.
                            mHandler.postDelayed(runTime,time);
                        }
                    })
                    .addViewLifecycle(new IFxViewLifecycle() {
                        @Override
                        public void initView(@NonNull View view) {
                        }

                        @Override
                        public void initView(@NonNull FxViewHolder holder) {
                            // These views are kept in fields because animation, onClick and the
                            // play/pause icon updates reach them later.
                            mFloatViewExtend = holder.getView(R.id.open_click_id);
                            mPlatRootView = holder.getView(R.id.root_id);
                            mFloatViewText = holder.getView(R.id.float_id);
                            // The title may have been set before the view existed, so it is copied
                            // in when the view is inflated.
                            mFloatViewText.setText(newTitle);
                            mFloatViewImg = holder.getView(R.id.play_click_id);
                            holder.getView(R.id.play_close_id).setOnClickListener(PlayTtsServices.this);
                            holder.getView(R.id.play_click_id).setOnClickListener(PlayTtsServices.this);
                            holder.getView(R.id.open_click_id).setOnClickListener(PlayTtsServices.this);
                            holder.getView(R.id.root_id).setOnClickListener(PlayTtsServices.this);
                        }

                        @Override
                        public void attach(@NonNull View view) {
                        }

                        @Override
                        public void windowsVisibility(int i) {

                        }

                        @Override
                        public void detached(@NonNull View view) {
                        }
                    })
                    .setLayout(R.layout.windows_rear_seeding_layout)
                    .build();
        }
        // control() may throw when no window is installed yet; the exception is only logged and
        // the install below still runs.
        try {
            FloatingX.control().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the helper only once per tag and starts the collapse countdown for the freshly
        // installed window.
        if (!FloatingX.isInstalled(flaotTag)) {
            FloatingX.install(mFloatView);
            mHandler.postDelayed(runTime, time);
        }
        show();
    }
    /**
     * Created while the service is being constructed on the main thread, so runTime and the
     * delayed collapses run on the main thread.
     */
    private final Handler mHandler = new Handler();
    private boolean isDetail = false;
    /**
     * Milliseconds played but not yet turned into whole minutes by calTime.
     */
    private long mPlaytime = 0;
    //计算时间
    private void calTime(long time,boolean isFinish){
        if(null != mMp3IjkPlayer && (mMp3IjkPlayer.isPlaying() || isFinish)){
            mPlaytime = mPlaytime + (time -  (currentInterval * 1000L));
            if(mPlaytime > 60 *1000){
                long min = mPlaytime / (60 *1000);
                mPlaytime = mPlaytime -  (min * (60 *1000));
                for (int i = 0;i < min;i++) {
                    savePlayTime();
                    uploadPlayTime();
                }
                // Unlike time(), this posts the value 1 rather than the running total.
                EventBus.getDefault().post(new AppConstant().setType(9092).setObj(1));
            }
        }
    }
    Runnable runTime = new Runnable() {
        @Override
        public void run() {
            waitTimeGnone();
        }
    };
 //关闭通知栏
    public void hideNotification() {
        isCancel = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
            try {
                if(null != mNotificationManager){
                    // The channel object is cleared below so the next createNotification creates
                    // the channel again.
                    mNotificationManager.deleteNotificationChannel("torvitix_default");
                }
            } catch (Exception e) {

            }
            if(null != mNotificationManager){
                mNotificationManager.cancel(233);
            }
            mNotificationChannel = null;
        } else {
            if(null != mNotificationManager){
                mNotificationManager.cancel(233);
            }
            stopForeground(true);
        }
        // resetData runs first and sets forumId to 0, so when TTS was active the stopped events
        // posted below carry 0 as the id.
        if (mTts != null) {
            resetData();
            mTts.pause();
            mTts.release();
            mTts = null;
            openApplication("unactivated");
        }
        stopMp3();
        hide();
        // Cleared so the next showFloatingWindow builds a fresh helper with a new context.
        mFloatView = null;
        EventBus.getDefault().post(new AppConstant().setType(9046).setObj1(forumId).setObj(false));
        EventBus.getDefault().post(new AppConstant().setType(9047));
        EventBus.getDefault().post(new AppConstant().setType(9079).setObj1(forumId).setObj(false));
        EventBus.getDefault().post(new AppConstant().setType(9080));
        stopSelf();
    }

    //更新远程view
    private void updateRemoteViews() {
        // Calls createNotification first so the channel, builder and foreground state exist before
        // the title and play icon are changed and re-posted.
        createNotification();
        mRemoteViews.setTextViewText(R.id.music_title, newTitle);
        // Passing false posts the playing events without calling reportStart.
        setImgResume(false);
        if(null != mNotificationManager){
            // From Android 13 on, notify requires POST_NOTIFICATIONS; without it the update is
            // skipped and the foreground notification keeps its old content.
            if (ContextCompat.checkSelfPermission(PlayTtsServices.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                mNotificationManager.notify(233, mBuilder);
            }
        }
        if (null != mFloatViewText) {
            mFloatViewText.setText(newTitle);
        }
    }

    /**
     * Steps to the next item and wraps around. With ids [5, 8, 9] and current id 9, the index is
     * 2, which is last, so it wraps to 0 and plays 5. If the current id is missing, the index
     * stays 0 and the second item plays; with one item it replays that item.
     */
    public void RightPlay() {
        if (mMp3Data != null && !mMp3Data.isEmpty()) {
            int Mp3PlayPlay = 0;
            for (int i = 0; i < mMp3Data.size(); i++) {
                if (mMp3Data.get(i).getId() == mCrrentMp3Id) {
                    Mp3PlayPlay = i;
                    break;
                }
            }
            if (Mp3PlayPlay < mMp3Data.size() - 1) {
                Mp3PlayPlay ++;
            }else {
                Mp3PlayPlay = 0;
            }
            startMp3(mMp3Data.get(Mp3PlayPlay).getId());
        }
    }

    /**
     * Mirror of RightPlay. With ids [5, 8, 9] and current id 5, the index is 0, so it wraps to
     * index 2 and plays 9.
     */
    public void leftPlay() {
        if (mMp3Data != null && !mMp3Data.isEmpty()) {
            int Mp3PlayPlay = 0;
            for (int i = 0; i < mMp3Data.size(); i++) {
                if (mMp3Data.get(i).getId() == mCrrentMp3Id) {
                    Mp3PlayPlay = i;
                    break;
                }
            }
            if (Mp3PlayPlay > 0) {
                Mp3PlayPlay -- ;
            }else {
                Mp3PlayPlay =  mMp3Data.size() - 1;
            }
            startMp3(mMp3Data.get(Mp3PlayPlay).getId());
        }
    }

    private void backFont() {
    }


    /**
     * On broadcast -101 it flushes the unsaved play time from the player position, clears the
     * partial-minute counters and restarts the one-second timer.
     */
    private void moveFront() {
        if (mMp3IjkPlayer != null) {
            calTime(mMp3IjkPlayer.getCurrentPosition(),false);
            timeInterval = 0;
            mPlaytime = 0;
            initScheduled();
        }

    }

    /**
     * Same flush as moveFront, but it leaves the timer stopped.
     */
    private void lockScreen() {
        if (mMp3IjkPlayer != null) {
            calTime(mMp3IjkPlayer.getCurrentPosition(),false);
            timeInterval = 0;
            mPlaytime = 0;
        }
    }


    /**
     * Registered for the package-local action in initReceiver; the int extra "msg" selects the
     * action, and unknown values do nothing.
     */
    public class playWindowsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("msg", -1);

            // 2 shows and 1 hides an already installed floating window without rebuilding it.
            if (type == 2) {
                show();
            } else if (type == 1) {
                hide();
            }else if(type == 3) {
                // Re-creates the window and refreshes the notification only when the window is not
                // currently shown.
                if (!mHasShown) {
                    showFloatingWindow();
                    createNotification();
                    updateRemoteViews();
                }
            } else if (type == 4) {
                pauseMusic();
            } else if (type == 5) {
                Intent intent_news = new Intent();
                intent_news.putExtra("id", forumId);
                // Types 7, 70 and 71 target the detail activity, and the current forumId travels
                // as the "id" extra.
                if (PlayTtsServices.type == 70||PlayTtsServices.type == 7){
                    intent_news.setClass(context,HeadLineNewsDetailActivty.class);
                }
                if (PlayTtsServices.type == 71){
                    intent_news.setClass(context,HeadLineNewsDetailActivty.class);
                }
                // Starting an activity from a receiver context needs NEW_TASK; CLEAR_TOP drops
                // activities above an existing detail screen.
                intent_news.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_news);
                // Closes the notification shade after the tap opens the article.
                collapseStatusBar();
            }else if (type == 6) {
                // Cancels the pending auto-collapse and collapses the window at once.
                mHandler.removeCallbacks(runTime);
                waitTimeGnone();
            } else if (type == 7) {
                // Stops the service only when an MP3 player exists; TTS-only playback ignores this
                // message.
                if (mMp3IjkPlayer != null) {
                    Intent intent1 = new Intent(PlayTtsServices.this,PlayTtsServices.class);
                    stopService(intent1);
                }
            } else if (type == -100) {
                backFont();
            } else if (type == -101) {
                moveFront();
            }

        }
    }

    protected void openApplication(String alarmType) {
        ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        Lifecycle.State state = Lifecycle.State.RESUMED;
    }

    /**
     * Pre-Android 12 call-state callback; it only forwards to callState.
     */
    private class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            callState(state);

        }
    }

    /**
     * Android 12 and later call-state callback; it only forwards to callState.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private class MyCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            callState(state);
        }
    }

    /**
     * Idle resumes a paused MP3 player and ringing stops and releases it; the off-hook state only
     * logs.
     */
    private void callState(int state){
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if(null != mMp3IjkPlayer && !mMp3IjkPlayer.isPlaying()){
                    resumeMp3();
                }
                Log.e("监听来电", "手机状态：空闲状态");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.e("监听来电", "手机状态：来电话状态");
                stopMp3();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.e("监听来电", "手机状态：接电话状态");
                break;
        }
    }
    /**
     * On the first call it converts the HTML to text, splits it into chunks and speaks the first
     * one. Later calls, with chunks already present, restart from chunk 0. If the converted text
     * is empty, mPlayText stays an empty list, so the next call's play() finds no chunks and
     * resets to the paused state.
     */
    public void callToUI(String content) {
        if (mPlayText == null) {
            mPlayText = new ArrayList<>();
            String text_result = AppConfig.Html2Text(content);
            if (!StringUtil.isEmptyString(text_result)) {
                // Longest chunk handed to one speak call. For 8000 characters the remainder is
                // 640, so 8000 / 3680 = 2, plus 1 gives 3 chunks: 0–3680, 3680–7360 and 7360–8000.
                int MaxSize = 3680;
                // The marker test is on the raw content, but the cut and the split work on the
                // converted text; the first 13 characters are dropped, the rest is split on the
                // marker, and empty pieces are skipped.
                if (content.startsWith("torvitix_special")) {
                    text_result = text_result.substring(13);
                    String[] st = text_result.split("torvitix_special");
                    for (String s : st) {
                        if (!StringUtil.isEmptyString(s)) {
                            mPlayText.add(s);
                        }
                    }
                }else {
                    int lenth = text_result.length() % MaxSize == 0 ? text_result.length() / MaxSize : text_result.length() / MaxSize +1;
                    for (int i = 0; i < lenth; i++) {
                        if (i < lenth - 1) {
                            String result = text_result.substring(i * MaxSize,((i + 1) * MaxSize));
                            mPlayText.add(result);
                        }else {
                            // The last chunk takes whatever remains, so it can be shorter than
                            // MaxSize.
                            String result = text_result.substring(i * MaxSize);
                            mPlayText.add(result);
                        }
                    }
                }
                // Only the first chunk is spoken here; onDone in setParam triggers each following
                // chunk.
                play();//循环播放数组
            }
        } else {
            //继续播放
            mPlayPostion = 0;
            play();
        }
    }
    public void telephony() {
    }
    private ScheduledFuture<?> futureTask;
    private boolean isPause = false;

    /**
     * 停止播放，移除广播
     */
    @Override
    public void onDestroy() {
        if (mTts != null) {
            mTts.pause();
            mTts.release();
            mTts = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopMp3();
        hideNotification();
        /*
          service销毁时 移除注册的广播
         */
        if (myReceiver != null){
            unregisterReceiver(myReceiver);
            unregisterReceiver(mScreenBroadcastReceiver);
            reportStop();
        }
        // Releases the screen-off wake lock if the user never unlocked before the service died.
        if (null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        abandonAudioFocus();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        clearScheduled();

    }

    public int getId() {
        return forumId;
    }


    /**
     * Clears the article state so the next playMusic or callToUI splits text from scratch; it also
     * clears the shared forumId.
     */
    public void resetData() {
        mPlayText = null;
        mPlayPostion = 0;
        mPlayConent = null;
        isPlay = false;
        forumId = 0;
    }

    /**
     * 暂停播放
     */
    public void pauseMusic() {
        if(null != mTts){
            if (mTts.isSpeaking()) {
                mTts.pause();
                isPlay = false;
                openApplication("unactivated");
            }
        }
        pauseMp3();
    }

    /**
     * 恢复播放文章
     */
    public void resumeMusic() {
        isPlay = true;
        setImgResume(true); // 暂停、继续通知，
        if(!StringUtil.isEmptyString(mPlayConent) && mPlayPostion == 0){
            playMusic();
        }else {
            if(null != mTts){
                requestAudioFocus();
                mTts.resume();
                openApplication("activated");
            }
            if(null != mMp3IjkPlayer){
                resumeMp3();
                reportStart();
            }
        }
    }

    /**
     * Requests focus, makes sure a TTS instance exists, then splits and speaks the stored content.
     */
    public void playMusic() {
        requestAudioFocus();
        setParam();
        callToUI(mPlayConent);
    }


    /**
     * 创建Notification
     */
    private void createNotification() {
        isCancel = false;
        if(null == mNotificationManager){
            //得到一个通知栏管理器
            mNotificationManager = NotificationManagerCompat.from(this);
        }
        if (null == mNotificationChannel && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            mNotificationChannel = new NotificationChannel("torvitix_default", "听新闻", 4);
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(this, "torvitix_default")
                    .setSmallIcon(R.drawable.app_icon)   //设置状态栏的小图标
                    .setContent(mRemoteViews)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false)
                    .setDefaults(32)
                    .setOngoing(true)
                    .setContentIntent(getPendingIntent())
                    .build();


        }

        Intent intent_pauseAndPlay = new Intent(this, PlayTtsServices.class);
        intent_pauseAndPlay.putExtra("operation", PLAY_MUSIC);
        intent_pauseAndPlay.putExtra("isFromNotification", true);
        PendingIntent pendingIntent_pauseAndPlay;
        // Android 12 and later require every PendingIntent to state its mutability, hence
        // FLAG_IMMUTABLE there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // Request codes 2 and 4 keep the two service PendingIntents apart, since intents that
            // differ only in extras would otherwise resolve to the same PendingIntent.
            pendingIntent_pauseAndPlay = PendingIntent.getService(mContext, 2,
                    intent_pauseAndPlay, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent_pauseAndPlay = PendingIntent.getService(mContext, 2,
                    intent_pauseAndPlay, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mRemoteViews.setOnClickPendingIntent(R.id.tv_addSchedule,
                pendingIntent_pauseAndPlay);
        Intent intent_cancel = new Intent(this, PlayTtsServices.class);
        intent_cancel.putExtra("operation", CANCEL_NOTIFY);
        intent_cancel.putExtra("isFromNotification", true);
        PendingIntent pendingIntent_cancel;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent_cancel = PendingIntent.getService(mContext, 4,
                    intent_cancel, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent_cancel = PendingIntent.getService(mContext, 4,
                    intent_cancel, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mRemoteViews.setOnClickPendingIntent(R.id.cancel_notify_btn,
                pendingIntent_cancel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same id 233 as every notify call, so updates replace this one notification
            // instead of adding more.
            startForeground(233, mBuilder);
            if(null != mNotificationManager){
                if (ContextCompat.checkSelfPermission(PlayTtsServices.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mNotificationManager.notify(233, mBuilder);
            }
        }
    }

    /**
     * Disposes and forgets the stored Rx subscription, if any.
     */
    private void disponHttp() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    /**
     * 从Notification中点击跳转
     */
    private PendingIntent getPendingIntent() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        int type = 100;
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            contentIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            contentIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return contentIntent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Puts the given text into the notification title and re-posts it; it assumes
     * createNotification has already created mNotificationManager.
     */
    public void teset(String text){
        mRemoteViews.setTextViewText(R.id.music_title, text);
        if (ContextCompat.checkSelfPermission(PlayTtsServices.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mNotificationManager.notify(233, mBuilder);
    }


    /**
     * Switches the notification and floating icons to the paused image and posts 9046 and 9079
     * with the current forumId and false; reportStop is called only when requested.
     */
    private void setImgToPause(boolean isReportStop) {
        mRemoteViews.setImageViewResource(R.id.tv_addSchedule, R.mipmap.play_b_p);
        if(null != mFloatViewImg ){
            mFloatViewImg.setBackgroundResource(R.mipmap.rear_window_pause);
        }
        if(null != mNotificationManager){
            if (ContextCompat.checkSelfPermission(PlayTtsServices.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                mNotificationManager.notify(233, mBuilder);
            }
        }
        EventBus.getDefault().post(new AppConstant().setType(9046).setObj1(forumId).setObj(false));
        EventBus.getDefault().post(new AppConstant().setType(9079).setObj1(forumId).setObj(false));
        if(isReportStop){
            reportStop();
        }
    }
    /**
     * Counterpart of setImgToPause: it shows the playing image, posts 9046 and 9079 with true plus
     * 9048 and 9081, and calls reportStart only when requested.
     */
    private void setImgResume(boolean isReportStart) {
        mRemoteViews.setImageViewResource(R.id.tv_addSchedule,R.mipmap.play_b_s);
        if(null != mNotificationManager){
            if (ContextCompat.checkSelfPermission(PlayTtsServices.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                mNotificationManager.notify(233, mBuilder);
            }
        }
        if(null != mFloatViewImg){
            mFloatViewImg.setBackgroundResource(R.mipmap.rear_window_play);
        }
        EventBus.getDefault().post(new AppConstant().setType(9046).setObj1(forumId).setObj(true));
        EventBus.getDefault().post(new AppConstant().setType(9048));
        EventBus.getDefault().post(new AppConstant().setType(9079).setObj1(forumId).setObj(true));
        EventBus.getDefault().post(new AppConstant().setType(9081));
        if(isReportStart){
           reportStart();
        }
    }

    /**
     * TTS 初始化
     */
    private void setParam() {
        if (mTts != null) {
            return;
        }
        mTts = OriginalTTSManager.getInstance();
        mTts.resetInit(this);
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {
                // Utterances tagged "pause" are ignored, so they neither show the window nor
                // restart the timer.
                if (Objects.equals(s, "pause")) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> showFloatingWindow( ));
                initScheduled();
            }

            @Override
            public void onDone(String s) {
                // Each finished utterance other than "pause" posts play() to speak the next chunk;
                // this is what walks the article.
                if (s.equals("pause")) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        play();
                    }
                });

            }

            @Override
            public void onError(String s) {
                // A TTS error stops the listening timer but leaves the chunk position as it is.
                clearScheduled();
            }

        });
    }


    /**
     * 播放
     */
    private void play() {
        if (mPlayText == null) {
            return;
        }
        if (mPlayPostion < mPlayText.size()) {
            startPlayTts(mPlayText.get(mPlayPostion));
            mPlayPostion ++;
        } else {
            mPlayPostion = 0;
            mPlayText = null;
            isPlay = false;
            setImgToPause(true);
            clearScheduled();
        }
    }

    /**
     * 获取圆角位图的方法
     *
     * @param bitmap 需要转化成圆角的位图
     */
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final float roundPx = 12 * 2;

            // Clears the new bitmap to fully transparent so the area outside the rounded corners
            // stays see-through.
            canvas.drawARGB(0, 0, 0, 0);
            // 按照设定的宽高绘制圆角矩形
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);


            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            //  将源图片绘制到这个圆角矩形上
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (final Exception e) {
            e.printStackTrace();
        } catch (final Error e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 播放语音合成内容
     * @param content　需要播放的内容
     */
    protected void startPlayTts(String content) {
        if(null == mTts){
            setParam();
        }
        requestAudioFocus();
        mTts.speak(content);
        EventBus.getDefault().post(new AppConstant().setType(9046).setObj1(forumId).setObj(true));
        isPlay = true;
    }
    /**
     * Gives bound clients the running service instance.
     */
    public class LocalBinder extends Binder {
        /**
         * 定义为service 中的方法
         */
        public PlayTtsServices getService() {
            return PlayTtsServices.this;
        }
    }
    /**
     * Runs on the main thread. 9004 clears the minute counters, 9097 pauses playback, and 9095
     * reapplies the stored speed, which reaches only the MP3 player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppConstant appConstant){
        switch (appConstant.type){
            case 9004: {
                mPlayTime = 0;
                timeInterval = 0;
                break;
            }
            case 9097: {
                pauseMusic();
                break;
            }
            case 9095:
                setSpeed(SharedPreferencesUtil.getInstance().getListeSpeed());
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void click(View view) {
        onClick(view);
    }

    /**
     * Tapping the window body opens the detail screen unless that article is already shown; in
     * that case it returns before the collapse countdown is restarted. The other buttons toggle
     * playback, close everything or expand the window, and each restarts the three-second
     * collapse.
     */
    @Override
    public void onClick(View view) {
        if ( view.getId() == R.id.root_id){
            if(currentid == forumId){
                return;
            }
            Intent intent_news = new Intent();
            intent_news.putExtra("id", forumId);
            if (type == 70||type == 7){
                intent_news.setClass(PlayTtsServices.this, HeadLineNewsDetailActivty.class);
            }
            if (type == 71){
                intent_news.setClass(PlayTtsServices.this, HeadLineNewsDetailActivty.class);
            }
            intent_news.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent_news);
        }else {
            mHandler.removeCallbacks(runTime);
            if(view.getId() ==  R.id.play_click_id){
                opreation(PLAY_MUSIC);
            }else if(view.getId() ==  R.id.play_close_id){
                hideNotification();
            }else if(view.getId() ==  R.id.open_click_id){
                mFloatViewExtend.setVisibility(View.GONE);
                mPlatRootView.setVisibility(View.VISIBLE);
                // After expanding, the root view slides back into place and the expand button
                // fades out.
                animation(0);
            }
        }
        mHandler.postDelayed(runTime,time);
    }

    /**
     * type 0 expands and any other value collapses. The root view moves by its width minus the
     * button width; with a 600 px root and a 120 px button it travels between -480 and 0 over 500
     * ms while the button fades. Visibility is switched only when the slide ends.
     */
    private void animation(int type){
        ObjectAnimator textViewAnimator;
        ObjectAnimator alpha;
        if (type == 0){
            textViewAnimator = ObjectAnimator.ofFloat(mPlatRootView,"translationX",new float[]{-(mPlatRootView.getWidth() - mFloatViewExtend.getWidth()),0.0f});
            alpha = ObjectAnimator.ofFloat(mFloatViewExtend, "alpha", new float[]{1.0f,0.0f});
        }else {
            textViewAnimator = ObjectAnimator.ofFloat(mPlatRootView,"translationX",new float[]{0,-(mPlatRootView.getWidth() - mFloatViewExtend.getWidth())});
            alpha = ObjectAnimator.ofFloat(mFloatViewExtend, "alpha", new float[]{0.0f,1.0f});
        }
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.play(textViewAnimator).with(alpha);
        animatorSet.setDuration(500);
        animatorSet.start();
        textViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (type == 0){
                    mFloatViewExtend.setVisibility(View.GONE);
                    mPlatRootView.setVisibility(View.VISIBLE);
                }else {
                    mFloatViewExtend.setVisibility(View.VISIBLE);
                    mPlatRootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    //收起悬浮窗
    private void waitTimeGnone() {
        animation(1);
    }

    public class AlarmReceiver extends BroadcastReceiver {
        private static final String TAG = "AlarmReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
    /**
     * Stops the listening timer; initScheduled creates a new one later.
     */
    private void clearScheduled() {
        if(null != mTimer){
            mTimer.cancel();
            mTimer = null;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        int operation = intent.getIntExtra("operation", -1);
        int type = intent.getIntExtra("type",-1);
        if (type == 1){

            return START_STICKY;
        }
        boolean isUpdate = intent.getBooleanExtra("isUpdate",false);
        String title = intent.getStringExtra("title");
        if(!StringUtil.isEmptyString(title)){
            newTitle = title;
        }
        if (operation != CANCEL_NOTIFY){
            createNotification();
        }
        if(isUpdate){
            updateRemoteViews();
        }else {
            opreation(operation);
        }

        return START_STICKY;
    }
    /**
     * PLAY_MUSIC toggles whichever engine is active, and an existing MP3 player takes precedence
     * over TTS.
     */
    private void opreation(int operation) {
        switch (operation) {
            case PLAY_MUSIC:
                if(null != mMp3IjkPlayer){
                    if(mMp3IjkPlayer.isPlaying()){
                        pauseMp3();
                    }else {
                        resumeMp3();
                    }
                }else {
                    if (isPlay()) {
                        pauseMusic();
                    } else {
                        resumeMusic();
                    }
                }
                break;
            case PAUSE_MUSIC:
                pauseMusic();
                break;
            case RESUME_MUSIC:
                resumeMusic();
                break;
            case CANCEL_NOTIFY://点击了notify 的关闭按钮
                hideNotification();
                break;
            case STOP_MUSIC:
                stopMusic();
                break;
            case NEXT_MUSIC:
                playNextMusic();
                break;
            case LAST_MUSIC:
                playBackMusic();
                break;
        }
    }

    private void playBackMusic() {
    }

    private void playNextMusic() {
    }


    public boolean isPlay() {
        return isPlay;
    }

    /**
     * Stores the shown article id in the static field so the root click can compare it with
     * forumId.
     */
    public void setCurrentid(int currentid) {
        PlayTtsServices.currentid = currentid;
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * On screen-off it holds a partial wake lock so playback keeps going; on unlock it releases
     * the lock and clears it. Screen-on alone does nothing.
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (mPowerManager == null) {
                    mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"app::torvitix");
                }
                // With reference counting off, repeated screen-off acquires do not pile up, and
                // one release frees the lock.
                mWakeLock.setReferenceCounted(false);
                // A timeout of Integer.MAX_VALUE ms is about 24.8 days. Release happens on
                // USER_PRESENT or in onDestroy.
                mWakeLock.acquire(Integer.MAX_VALUE);
            }else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (null != mWakeLock && mWakeLock.isHeld()) {
                    mWakeLock.release();
                    mWakeLock = null;
                    mPowerManager = null;
                }
            }
        }
    }

    private long mLockScreenPlatTime = 0;
    /**
     * Creates and configures the player once; stopMp3 nulls it, so the next startMp3 builds it
     * again.
     */
    private void initMp3Play(){
        if(null == mMp3IjkPlayer){
            mMp3IjkPlayer = new Mp3IjkPlayer(this);
            mMp3IjkPlayer.initPlayer();
            mMp3IjkPlayer.bindVideoView(new PlayerEventListener() {
                @Override
                public void onPrepared() {

                }
                @Override
                public void onError() {
                    // When offline it shows a toast and stops the timer; otherwise a playback
                    // error skips to the next item.
                    if(!CheckNetwork.isNetworkConnecte()){
                        ToastUtils.b().d("网络不可用，请开启网络。");
                        clearScheduled();
                        return;
                    }
                     RightPlay();
                }
                @Override
                public void onCompletion() {
                    // A stored stop-timer type of -1 ends playback after this item, clears the
                    // stored timer settings and posts 9094.
                    if (SharedPreferencesUtil.getInstance().getListeStopTimeType() == -1 ) {
                        pauseMusic();
                        SharedPreferencesUtil.getInstance().setListeStopTimeType(0);
                        SharedPreferencesUtil.getInstance().setListeStopTime(0);
                        EventBus.getDefault().post(new AppConstant().setType(9094));
                    }else {
                        setImgToPause(false);
                        // After one second it flushes background play time using the full
                        // duration, then advances to the next item when more than one exists, or
                        // stops. In detail mode it only clears isPlay.
                        new Handler(Looper.getMainLooper()).postDelayed(()->{
                            Lifecycle.State currentstate  = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                            if (currentstate != Lifecycle.State.RESUMED && mMp3IjkPlayer != null){
                                calTime(mMp3IjkPlayer.getDuration(),true);
                                mLockScreenPlatTime = 0;//熄屏幕的时
                            }
                            currentInterval = 0;
                            if (currentstate != Lifecycle.State.RESUMED){
                                openApplication("unactivated");
                            }
                            if(!isDetail){
                                if(mMp3Data != null && mMp3Data.size() > 1){
                                    RightPlay();
                                }else {
                                    stopMp3();
                                    reportStop();
                                }
                            }else {
                                isPlay = false;
                            }
                        },1000);
                    }
                }

                @Override
                public void onVideoSizeChanged(int width, int height) {

                }

                @Override
                public void onInfo(int what, int extra) {
                    // On this info code the listening timer is restarted.
                    if(what == 10002){
                        initScheduled();
                        Lifecycle.State currentstate  = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                        if (currentstate !=  Lifecycle.State.RESUMED){
                            openApplication("activated");
                        }
                    }
                }
            });

        }
    }

    /**
     * Returns the playlist item whose id equals the current id, or null when the list is null or
     * empty, the current id is not positive, or no item matches.
     */
    public Mp3PlayBean getMp3PlayPlay() {
       if(mMp3Data != null && !mMp3Data.isEmpty()){
            if(mCrrentMp3Id > 0){
                Optional<Mp3PlayBean> optional = mMp3Data.stream()
                        .filter(r -> r.getId() == mCrrentMp3Id)
                        .distinct()
                        .findFirst();
                if(optional.isPresent()){
                    return optional.get();
                }
            }
        }
        return null;
    }

    /**
     * Copies the given items into the service's own list, so later changes to the caller's list
     * are not seen here; data must not be null.
     */
    public void setMp3Data(List<Mp3PlayBean> data) {
        if(null == mMp3Data ){
            mMp3Data = new ArrayList<>();
        }
        mMp3Data.clear();
        mMp3Data.addAll(data);
    }

    public int getCrrentMp3Id() {
        return mCrrentMp3Id;
    }


    /**
     * Releases any TTS first, then finds the item with the given id, stores its id and title in
     * preferences, resets the player, applies the stored speed and prepares the URL
     * asynchronously. Requires mMp3Data to be set. If the id is not in the list, nothing is
     * prepared, but the current id and forumId are still changed.
     */
    public void startMp3(int id){
        if(null == mMp3IjkPlayer){
            initMp3Play();
        }
        if(null != mTts){
            mTts.pause();
            mTts.release();
            mTts = null;
            newTitle = null;
            mPlayConent = null;
            mPlayPostion = 0;
        }
        if(mCrrentMp3Id == 0){
            EventBus.getDefault().post(new AppConstant().setType(9046).setObj1(id).setObj(false));
            EventBus.getDefault().post(new AppConstant().setType(9047));
        }
        mCrrentMp3Id = id;
        forumId = id;
        if (mBuilder != null) {
            // Refreshes the tap action on the reused notification.
            mBuilder.contentIntent = getPendingIntent();
        }
        // The player is started through the prepare path of the wrapper; isPlay becomes true
        // before preparation finishes.
        mMp3Data.stream().forEach(s -> {
            if(s.getId() == id){
                SharedPreferencesUtil.getInstance().setPlayMp3Id(id);
                SharedPreferencesUtil.getInstance().setPlayMp3Start(true);
                SharedPreferencesUtil.getInstance().setPlayMp3Title(s.getTitle());
                int type = s.getType();
                newTitle = s.getTitle();
                PlayTtsServices.type = type;
                mMp3IjkPlayer.reset();
                currentInterval = 0;
                mMp3IjkPlayer.setSpeed(SharedPreferencesUtil.getInstance().getListeSpeed());
                mMp3IjkPlayer.setDataSource(AppconfigBase.ImageUrl(s.getUrl()), new HashMap<>());
                mMp3IjkPlayer.prepareAsync();
                isPlay = true;
                EventBus.getDefault().post(new AppConstant().setType(9082).setObj1(s));
                EventBus.getDefault().post(s);
                new Handler(Looper.getMainLooper()).post(()->{
                    showFloatingWindow();
                });
            }
        });
        requestAudioFocus();
        updateRemoteViews();
    }

    /**
     * Applies only to the MP3 player; TTS speed is not changed here.
     */
    public void setSpeed(float speed){
        if (mMp3IjkPlayer != null) {
            mMp3IjkPlayer.setSpeed(speed);
        }
    }

    //播放音乐调用
    public void playMusic(int type, String content, int id, String title) {
        stopMp3();
        if(PlayTtsServices.forumId != id ||  mPlayPostion == 0){
            if(null != mTts && mTts.isSpeaking()){
                mTts.pause();
            }
            //规范内容
            String srcString= content.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5\uff0c\u3002]", "");
            newTitle = title;
            mPlayConent = srcString;
            mPlayText = null;
            mPlayPostion = 0;
            PlayTtsServices.forumId = id;
            PlayTtsServices.type = type;
            isPlay = true;
            callToUI(srcString);
            updateRemoteViews();
        }else{
            resumeMusic();
        }
    }

    /**
     * 停止播放
     */
    public void stopMusic() {
        if(null != mTts){
            mTts.pause();
            isPlay = false;
        }
        stopMp3();
        abandonAudioFocus();
        setImgToPause(true);
    }

    /**
     * Updates the flag and icons and stops the timer even when no player exists; the stored
     * "started" flag changes only when there is one.
     */
    public void pauseMp3(){
        isPlay = false;
        setImgToPause(true);
        if(null != mMp3IjkPlayer ){
            mMp3IjkPlayer.pause();
            SharedPreferencesUtil.getInstance().setPlayMp3Start(false);
            openApplication("unactivated");
        }
        clearScheduled();
    }


    /**
     * Starts the player only when it is not already playing, but always restarts the timer, so a
     * resume while playing resets the second count phase.
     */
    public void resumeMp3(){
        setImgResume(true);// 暂停、继续通知，
        if(null != mMp3IjkPlayer){
            if (!mMp3IjkPlayer.isPlaying()){
                requestAudioFocus();
                mMp3IjkPlayer.start();
                isPlay = true;
                SharedPreferencesUtil.getInstance().setPlayMp3Start(true);
            }
        }
        initScheduled();
        openApplication("activated");
    }
    /**
     * An existing MP3 player decides the answer even while it is paused; TTS is consulted only
     * when no player exists.
     */
    public boolean isPlayingMp3(){

        Mp3IjkPlayer player = mMp3IjkPlayer;
        if(null != player){
            return player.isPlaying();
        }

        WhyTTS tts = mTts;
        if(null != tts){
            return tts.isSpeaking();
        }

        return false;
    }
    /**
     * Releases the player and clears its stored id, title and started flag. The playlist, current
     * id and timer are cleared even when there is no player.
     */
    public void stopMp3(){
        if(null != mMp3IjkPlayer ){
            mMp3IjkPlayer.stop();
            mMp3IjkPlayer.release();
            mMp3IjkPlayer = null;
            isPlay = false;
            mPlayTime = 0;
            timeInterval = 0;
            SharedPreferencesUtil.getInstance().setPlayMp3Start(false);
            SharedPreferencesUtil.getInstance().setPlayMp3Id(0);
            SharedPreferencesUtil.getInstance().setPlayMp3Title("");
            openApplication("unactivated");
        }
        mMp3Data = null;
        mCrrentMp3Id = 0;
        clearScheduled();
    }

    public boolean isInitMp3() {
        return mMp3IjkPlayer != null;
    }

    /**
     * 音频焦点改变监听
     */
    private void requestAudioFocus() {
        if (!getResources().getBoolean(com.pribevan.video.R.bool.video_requestAudioFocus)) {
            return;
        }
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
            mOnAudioFocusListener = focusChange -> {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        try {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (null != mTts) {
                                    pauseMusic();
                                } else {
                                    pauseMp3();
                                }
                            });
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                        break;
                }
            };
        }
        try {
            EventBusUtils.INSTANCE.get("VIDEO_PLAY_START", String.class)
                    .post("" + getCrrentMp3Id());
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    /**
     * 释放音频焦点
     */
    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    private void reportStart() {}

    private void reportStop(){}

    /**
     * Calls collapsePanels on the status bar service by reflection; any failure, including a
     * missing method, only logs a stack trace.
     */
    private void collapseStatusBar() {
        try {
            Object statusBarService = getSystemService("statusbar");
            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            if (statusBarService != null) {
                Method collapse = ReflectHelper.getDeclaredMethod(statusBarManager,"collapsePanels", new Class[0]);
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private long currentSecond = 0;

    /**
     * The action is prefixed with the package name and the receiver is not exported, so only
     * broadcasts from this app reach it.
     */
    private void initReceiver(){
        myReceiver = new playWindowsReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".PlayTtsServices.playWindowsReceiver");
        registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        startScreenBroadcastReceiver();
    }

    /**
     * Screen and unlock broadcasts come from the system, so this receiver is registered without
     * the not-exported flag.
     */
    private void startScreenBroadcastReceiver() {
        mScreenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mScreenBroadcastReceiver, intentFilter);
        telephony();
    }
    private void uploadPlayTime() {
        SharedPreferencesUtil.getInstance().getIsLogin();
    }

    /**
     * Static copy of the stored minute count, read through time() events; stopMp3 and event 9004
     * reset it to 0 without touching the stored value.
     */
    public static int mPlayTime;

    /**
     * Reads the stored count, adds one and writes it back, so a stored 41 becomes 42 and mPlayTime
     * mirrors it.
     */
    private void savePlayTime() {
        mPlayTime = SharedPreferencesUtil.getInstance().getPlayTime() + 1;
        SharedPreferencesUtil.getInstance().setPlayTime(mPlayTime);

    }

    /**
     * Does nothing until the window has been installed by showFloatingWindow.
     */
    public void show() {
        if (FloatingX.isInstalled(flaotTag)) {
            FloatingX.control(flaotTag).show();
            mHasShown = true;
        }
    }

    /**
     * Hides and cancels the installed window only if it was shown, and clears mHasShown so a later
     * type 3 broadcast builds it again.
     */
    public void hide() {
        if (mHasShown) {
            if (FloatingX.isInstalled(flaotTag)) {
                FloatingX.control(flaotTag).hide();
                FloatingX.control(flaotTag).cancel();
                mHasShown = false;
            }
        }
    }
}
