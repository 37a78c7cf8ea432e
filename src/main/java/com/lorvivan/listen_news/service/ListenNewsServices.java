/*
 * Plays news audio items through an ExoPlayer and mirrors the playback state in two places: a
 * foreground notification built from RemoteViews, and a draggable floating window. It also counts
 * listening time for logged-in users. Commands arrive by three routes: notification PendingIntents
 * that restart the service with an "operation" extra handled by operation(), clicks in the
 * floating window handled by floatViewClick(), and direct calls on the instance returned through
 * LocalBinder. startMp3 sets currentData and builds a fresh player for each new item. The player
 * listener records mExoPlayerPlayState, which resumeMp3 and startMp3 read to choose between
 * resuming and rebuilding. While playing, a 15-second interval adds to listenTimeCount and
 * persists it, and each full 60 seconds triggers one task upload. Incoming calls and
 * VIDEO_PLAY_START events from other players pause playback.
 */
package com.lorvivan.listen_news.service;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.core.network.BaseTask;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.gson.Gson;
import com.lorvivan.base.log.LogFileSaveUtils;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.MainPlugin;
import com.lorvivan.base.utils.EventBusUtils;
import com.lorvivan.listen_news.AudioPlayServiceManager;
import com.lorvivan.listen_news.R;
import com.lorvivan.listen_news.config.ListenNewsConfig;
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager;
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil;
import com.lorvivan.listen_news.utils.CheckNetwork;
import com.lorvivan.listen_news.utils.DebugUntil;
import com.petterp.floatingx.FloatingX;
import com.petterp.floatingx.assist.FxDisplayMode;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.assist.helper.FxAppHelper;
import com.petterp.floatingx.listener.IFxTouchListener;
import com.petterp.floatingx.listener.IFxViewLifecycle;
import com.petterp.floatingx.view.FxViewHolder;
import com.petterp.floatingx.view.IFxInternalHelper;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.mvp.Api;
import com.pribevan.mvp.bean.DoTaskBean;
import com.pribevan.mvp.bean.TaskType;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.video.VideoCacheUtils;
import com.pribevan.xsb_core_net.XSBBaseCallBack;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news_common.bean.NewsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ListenNewsServices extends Service {

    /**
     * 播放音频
     */
    public static final int PLAY_MUSIC = 10002;
    /**
     * 暂停播放
     */
    public static final int PAUSE_MUSIC = 10004;
    /**
     * 结束播放
     */
    public static final int STOP_MUSIC = 10005;

    /**
     * 取消通知栏
     */
    public static final int CANCEL_NOTIFY = 10003;
    /**
     * Routed by operation() to resumeMusic(), which acts only when a player already exists.
     */
    public static final int RESUME_MUSIC = 10006;

    /**
     * Created lazily in createNotification(). Every notify call elsewhere checks it for null, so
     * updates before the first createNotification() are skipped.
     */
    NotificationManagerCompat mNotificationManager;

    /**
     * Holds the built Notification rather than a builder. It is built once and re-posted under
     * notifyId after each change to mRemoteViews. startMp3 swaps its contentIntent in place.
     */
    Notification mBuilder = null;

    NotificationChannel mNotificationChannel = null;

    /**
     * The item currently loaded into the player; null means nothing is loaded. stopMp3 clears it,
     * and resumeMp3 stops playback when it is null.
     */
    protected NewsBean currentData;

    /**
     * Title shown in the notification and in the floating text. It is set by startMp3 and is not
     * cleared by stopMp3.
     */
    protected String newTitle = "";

    // 自动播放下一条标志，默认自动
    private boolean isAutoPlayNext = true;
    /**
     * Delay in milliseconds before runTime collapses the floating panel. It is re-posted after
     * every click and after every drag ends.
     */
    private static final int time = 3000;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    private FxAppHelper mFloatView;
    /**
     * True between show() and hide(); it guards both so each acts only once per cycle, and it
     * gates startFloatWindow.
     */
    private boolean mHasShown;

    /**
     * Last playback state reported by the player listener, or forced to Player.STATE_IDLE by
     * onPlayerError. initMp3Play does not reset it, so a new player inherits the previous value
     * until its first state callback.
     */
    private int mExoPlayerPlayState = 0;

    protected SimpleExoPlayer mExoPlayer;

    private ImageView mFloatViewImg;

    private TextView mFloatViewText;

    private LinearLayout mFloatViewExtend;

    private LinearLayout mPlatRootView;

    private Bitmap mIcon;

    /**
     * Typed as Object so one field can hold either the API 31+ TelephonyCallback or the older
     * PhoneStateListener. onDestroy casts it back using the same SDK check as registerTelephony.
     */
    private Object mCallStateListener;

    /**
     * Set only when ringing interrupts audio that was playing, so the call-ended state resumes
     * only playback that the call itself stopped.
     */
    private boolean mPausedByCall;

    /**
     * On login, restarts listening-time counting if audio is playing. startTimer refuses while
     * logged out, so counting only runs for logged-in users.
     */
    private final Observer loginObserver = value -> {
        if (isPlay()) {
            startTimer();
        }
    };
    private final Observer logoutObserver = value -> stopTimer();
    /**
     * VIDEO_PLAY_START carries the tag of whichever player is starting. requestAudioFocus posts
     * this service's own tag, so the equality check keeps the service from pausing itself while
     * still pausing for any other tag.
     */
    private final Observer videoPlayObserver = (Observer<String>)
            path -> {
                if (!TextUtils.equals(path, getPathWithTag())) {// 视频正在播放，但并不处于前台播放
                    // 需要暂停当前音频播放
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "videoPlayObserver need to pauseMp3 --->   " + getNewTitle());
                    pauseMp3(true, false);
                }
            };

    /**
     * Idempotent setup: the manager, channel and notification are each created once, the two
     * button intents are rebound on every call, and on API 26+ the service re-enters the
     * foreground each time.
     */
    @SuppressLint({"MissingPermission", "WrongConstant"})
    private void createNotification() {
        if (mNotificationManager == null) {
            mNotificationManager = NotificationManagerCompat.from(this);
        }
        if (mNotificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 从API26开启，需要设置channel
            mNotificationChannel = new NotificationChannel("torvitix_default", "听新闻", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(this, "torvitix_default")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContent(mRemoteViews)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false)
                    .setDefaults(Notification.FLAG_NO_CLEAR)
                    .setOngoing(true).setContentIntent(startMainPendingIntent())
                    .build();
        }
        // Request codes 2 and 4 keep these two PendingIntents distinct. Both target this service
        // class, and extras alone do not make PendingIntents different.
        mRemoteViews.setOnClickPendingIntent(R.id.tv_addSchedule, getPendingIntent(PLAY_MUSIC, 2));
        mRemoteViews.setOnClickPendingIntent(R.id.cancel_notify_btn, getPendingIntent(CANCEL_NOTIFY, 4));

        // Below API 26 nothing is posted here; the notification first appears when a later
        // setImgToPause, setImgResume or updateRemoteViews call notifies it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(notifyId, mBuilder);
            if (mNotificationManager != null) {
                mNotificationManager.notify(notifyId, mBuilder);
            }

        }
    }

    /**
     * Returns an empty string when nothing is loaded, so log lines never print null.
     */
    private String getNewTitle() {
        return currentData != null ? currentData.doc_title : "";
    }

    /**
     * 清理音频焦点
     */
    private void abandonAudioFocus() {

        // Only abandons focus when a request was set up. Clearing mAudioManager makes the next
        // requestAudioFocus create a new manager and listener.
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
                mAudioManager = null;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private void reportStart() {

    }

    private void reportStop() {

    }

    /**
     * 悬浮窗展开/收起动画
     *
     * @param position 0 展开，1 收起
     */
    private void animation(int position) {
        // Slides mPlatRootView left by its width minus the tab's width while cross-fading the tab.
        // For example, with a 600px panel and a 100px tab, collapsing moves it from 0 to -500 and
        // fades the tab from 0 to 1; expanding reverses both over 500 ms.
        ObjectAnimator animator2, animator1;

        if (position == 0) {
            animator1 = ObjectAnimator.ofFloat(mPlatRootView, "translationX", -(mPlatRootView.getWidth() - mFloatViewExtend.getWidth()), 0);
            animator2 = ObjectAnimator.ofFloat(mFloatViewExtend, "alpha", 1f, 0f);
        } else {
            animator1 = ObjectAnimator.ofFloat(mPlatRootView, "translationX", 0, -(mPlatRootView.getWidth() - mFloatViewExtend.getWidth()));
            animator2 = ObjectAnimator.ofFloat(mFloatViewExtend, "alpha", 0f, 1f);
        }

        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        animatorSet.play(animator1).with(animator2);//两个动画同时开始
        animatorSet.setDuration(500);
        animatorSet.start();
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Visibility is swapped only when the slide ends: expanding leaves only the panel
                // visible, and collapsing leaves only the tab visible.
                if (position == 0) {
                    mFloatViewExtend.setVisibility(View.GONE);
                    mPlatRootView.setVisibility(View.VISIBLE);
                } else {
                    mFloatViewExtend.setVisibility(View.VISIBLE);
                    mPlatRootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });


    }

    /**
     * Collapse target of runTime; it always collapses (position 1).
     */
    private void waitTimeGnone() {
        animation(1);
    }

    /**
     * 悬浮窗点击处理
     */
    protected void floatViewClick(View view) {
        if (view.getId() == R.id.root_id) {
            if (currentData != null) {
                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "floatViewClick ----> " + currentData.url);
                NewsJumpUtils.jumpToNews(currentData, view.getContext(), view);
            }
        } else {
            mHandler.removeCallbacks(runTime);
            if (view.getId() == R.id.play_click_id) {
                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "floatViewClick ----> PLAY_MUSIC = " + PLAY_MUSIC);
                operation(PLAY_MUSIC);
            } else if (view.getId() == R.id.play_close_id) {
                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "floatViewClick ----> stopService");
                stopService();
            } else if (view.getId() == R.id.open_click_id) {
                // The panel is made visible before sliding in from its collapsed offset; the end
                // listener then hides the tab.
                mFloatViewExtend.setVisibility(View.GONE);
                mPlatRootView.setVisibility(View.VISIBLE);
                animation(0);
            }
        }
        mHandler.postDelayed(runTime, time);
    }


    /**
     * Created in onCreate. setImgToPause, setImgResume and createNotification dereference it, so
     * they depend on onCreate having run.
     */
    private RemoteViews mRemoteViews;
    private final Handler mHandler = new Handler();
    /**
     * Posted and removed only through mHandler. onDestroy clears all of its pending posts.
     */
    Runnable runTime = new Runnable() {
        @Override
        public void run() {
            waitTimeGnone();
        }
    };

    /**
     * The single external callback for play, pause, next, stop and minute updates. stopService
     * nulls it before telling it to stop.
     */
    private ListenNewsServiceManager.OnServiceListener serviceListener;
    /**
     * One id is shared by startForeground, notify and cancel, so every update replaces the same
     * notification.
     */
    protected int notifyId = 10001;
    private IBinder binder = new LocalBinder();

    /**
     * In-process binding: clients call methods on the returned service instance directly.
     */
    public class LocalBinder extends Binder {

        public ListenNewsServices getService() {
            return ListenNewsServices.this;
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private Context mContext;

    @SuppressLint("ResourceType")
    @Override
    public void onCreate() {
        super.onCreate();
        // observeForever registrations are not tied to a lifecycle; onDestroy removes each of the
        // three.
        EventBusUtils.INSTANCE.get("djxw_user_login_success").observeForever(loginObserver);
        EventBusUtils.INSTANCE.get("djxw_user_logout_success").observeForever(logoutObserver);
        EventBusUtils.INSTANCE.get("VIDEO_PLAY_START", String.class).observeForever(videoPlayObserver);
        mContext = this;
        if (mRemoteViews != null) {
            mRemoteViews.removeAllViews(R.layout.custom_notification_dark);
            mRemoteViews = null;
        }
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification_dark);
        // The logo is decoded and rounded once. getRoundedCornerBitmap returns null on failure,
        // and the else branch then falls back to the plain resource.
        if (mIcon == null) {
            mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
            mIcon = getRoundedCornerBitmap(mIcon);
        }
        if (mIcon != null) {
            mRemoteViews.setImageViewBitmap(R.id.logo, mIcon);
        } else {
            mRemoteViews.setImageViewResource(R.id.logo, R.mipmap.app_logo);
        }
        // Sets the paused icon before any notification exists. Its notify is skipped here because
        // mNotificationManager is still null until createNotification runs.
        setImgToPause(false);
        createNotification();
        reportStart();
    }

    @Override
    public void onDestroy() {
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBusUtils.INSTANCE.get("djxw_user_login_success").removeObserver(loginObserver);
        EventBusUtils.INSTANCE.get("djxw_user_logout_success").removeObserver(logoutObserver);
        EventBusUtils.INSTANCE.get("VIDEO_PLAY_START").removeObserver(videoPlayObserver);
        // Releasing the player also disposes the timer and clears currentData before focus and the
        // call listener are dropped.
        stopMp3();
        abandonAudioFocus();
        reportStop();
        stopTimer();
        // Unregisters through the same SDK branch used by registerTelephony, so the cast matches
        // the stored listener type.
        if (mCallStateListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                tm.unregisterTelephonyCallback((TelephonyCallback) mCallStateListener);
            } else {
                tm.listen((PhoneStateListener) mCallStateListener, PhoneStateListener.LISTEN_NONE);
            }
            mCallStateListener = null;
        }
        // A non-null mFloatView means the floating window was built and stopService has not yet
        // run; stopService hides it and notifies the listener.
        if (mFloatView != null) {
            stopService();
        }
        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onDestroy");
        super.onDestroy();
    }


    /**
     * A null intent, which Android delivers when it restarts a sticky service, just stops the
     * service. Every operation except cancel first ensures the foreground notification exists; a
     * missing extra yields -1, which operation() ignores.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int op;
        if (intent != null) {
            op = intent.getIntExtra("operation", -1);
            if (op != CANCEL_NOTIFY) {
                createNotification();
            }

        } else {
            stopSelf();
            return START_STICKY;
        }
        operation(op);

        return START_STICKY;
    }

    private void operation(int operation) {
        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "通知栏操作 ----> " + operation);
        // PLAY_MUSIC toggles: it pauses while playing and otherwise resumes, both counted as user
        // actions.
        switch (operation) {
            case PLAY_MUSIC:
                if (isPlay()) {
                    pauseMp3(true, true);
                } else {
                    resumeMp3(true);
                }
                break;
            case CANCEL_NOTIFY:
                stopService();
                break;
            case PAUSE_MUSIC:
                pauseMp3(true, true);
                break;
            case STOP_MUSIC:
                stopMusic();
                break;
            case RESUME_MUSIC:
                resumeMusic();
            default:
                break;
        }

    }

    /**
     * 获取带当前音频地址的标识
     */
    protected String getPathWithTag() {
        if (currentData != null) {
            return this.getClass().getName() + "_" + currentData.audio_url;
        } else {
            return this.getClass().getName();
        }
    }

    /**
     * 将悬浮窗从屏幕中移除
     */
    public void hide() {
        // Hides and then cancels the FloatingX control, and only when this service showed it and
        // the tag is installed.
        if (mHasShown && FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
            FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).hide();
            FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).cancel();
            mHasShown = false;
        }
    }

    public boolean isPlay() {
        // False before the first startMp3, after stopMp3, and whenever the player is paused or not
        // yet ready.
        return mExoPlayer != null && mExoPlayer.isPlaying();
    }

    /**
     * 暂停
     *
     * @param clear     是否停止计时
     * @param fromUser  是否用户手动点击
     */
    public void pauseMp3(boolean clear, boolean fromUser) {
        // Does nothing without a player. The notification and float icon switch first. With clear
        // false the listening timer keeps running, which the end-of-item auto-advance relies on to
        // carry counting into the next item.
        if (mExoPlayer != null) {
            setImgToPause(true);
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "pauseMp3 ---->  fromUser = " + fromUser + ",  mExoPlayerPlayState = " + mExoPlayerPlayState);
            mExoPlayer.pause();
            if (serviceListener != null) {
                serviceListener.onPause(currentData);
            }
            if (clear) {
                stopTimer();
            }
        }
    }

    /**
     * @param flag 用户手动点击
     */
    public void resumeMp3(boolean flag) {
        // Checks run in order: offline shows a toast and returns, no item stops everything, and an
        // already-playing or missing player makes the call a no-op.
        if (!CheckNetwork.isNetworkAvailable()) {
            // 无网络
            DebugUntil.getInstance().showToast("网络不可用，请开启网络！");
            return;
        }
        if (currentData == null) {
            stopMusic();
            return;
        }
        if (mExoPlayer != null && !mExoPlayer.isPlaying()) {
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "resumeMp3 ---->  fromUser = " + flag + ", mExoPlayerPlayState = " + mExoPlayerPlayState);
            // STATE_IDLE after a failure means the player holds no prepared media. Because the
            // state is IDLE, startMp3 takes its rebuild branch even for the same item.
            if (mExoPlayerPlayState == Player.STATE_IDLE) {
                // 播放失败时恢复播放
                startMp3(currentData);
            } else {
                setImgResume(true);
                // Rewinds a finished item so play() restarts it from the beginning rather than
                // staying at the end.
                if (mExoPlayerPlayState == Player.STATE_ENDED) {
                    mExoPlayer.seekTo(0);
                }
                mExoPlayer.play();
                showFloatingWindow();
                requestAudioFocus();
                if (serviceListener != null) {
                    serviceListener.onPlay(currentData, true);
                }
                startTimer();
            }

        }
    }

    @TargetApi(31)
    private class MyCallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            callState(state);
        }
    }

    /**
     * 监听手机来电和去电状态，做出相应暂停音频处理
     */
    public void registerTelephony() {
        // Registers at most once, and only if READ_PHONE_STATE is already granted; no permission
        // request is made here. On API 31+ callbacks run on the main executor.
        if (mCallStateListener == null && PermissionsUtils.getPermissionStatus(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MyCallStateCallback callback = new MyCallStateCallback();
                mTelephonyManager.registerTelephonyCallback(getMainExecutor(), callback);
                mCallStateListener = callback;
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                PhoneStateListener listener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        callState(state);
                    }
                };
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                mCallStateListener = listener;
            }
        }
    }

    private void callState(int state) {
        // Only ringing and idle are handled; off-hook does nothing. Example: ringing while playing
        // sets the flag and pauses, and idle then resumes with fromUser false. If audio was
        // already paused when the phone rang, the flag stays false and idle leaves it paused.
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // 电话打入
                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "TelephonyManager.CALL_STATE_RINGING ----> pauseMp3");
                if (isPlay()) {
                    mPausedByCall = true;
                }
                pauseMp3(true, false);
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // 电话结束
                if (mPausedByCall && mExoPlayer != null && !mExoPlayer.isPlaying()) {
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "TelephonyManager.CALL_STATE_IDLE ----> resumeMp3");
                    resumeMp3(false);
                }
                mPausedByCall = false;
                break;
        }

    }

    /**
     * 将通知中的播放状态设置为“暂停播放”
     *
     * @param play 是否上报停止
     */
    @SuppressLint("MissingPermission")
    protected void setImgToPause(boolean play) {
        // Despite its name, the parameter only decides whether reportStop runs. This swaps the
        // notification button to the paused icon, updates the float icon, and re-posts the
        // notification.
        mRemoteViews.setImageViewResource(R.id.tv_addSchedule, R.drawable.play_b_p);
        if (mFloatViewImg != null) {
            mFloatViewImg.setBackgroundResource(R.drawable.rear_window_pause);
        }

        if (mNotificationManager != null) {
            mNotificationManager.notify(notifyId, mBuilder);
        }
        if (play) {
            reportStop();
        }
    }

    public void setOnPlayListener(ListenNewsServiceManager.OnServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public void setAutoPlayNext(boolean isAutoPlayNext) {
        // Acts as a one-shot switch. After an item ends with this false, playback pauses and the
        // listener resets the flag to true.
        this.isAutoPlayNext = isAutoPlayNext;
    }

    /**
     * 显示悬浮窗
     */
    public void show() {
        // Counterpart of hide(); it re-shows an already installed float at most once per hidden
        // period.
        if (!mHasShown && FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
            FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).show();
            mHasShown = true;
        }
    }

    public void showFloatingWindow() {
        // The helper is built once per stopService cycle, using the current activity as its
        // context. It is installed only if the tag is not yet installed, and installation
        // schedules the first collapse.
        if (mFloatView == null) {
            mFloatView = FxAppHelper.builder()
                    .setLayout(R.layout.windows_rear_seeding_layout)
                    .setGravity(FxGravity.LEFT_OR_BOTTOM)
                    .setLeftBorderMargin(0)
                    .setRightBorderMargin(0)
                    .setEdgeOffset(0)
                    .setDisplayMode(FxDisplayMode.ClickOnly)
                    .setEnableAnimation(false)
                    .setEnableEdgeAdsorption(true)
                    .setBottomBorderMargin(getResources().getDimensionPixelOffset(R.dimen.DIMEN_200DP)).setTag(ListenNewsConfig.FLOAT_VIEW_TAG).addViewLifecycle(new IFxViewLifecycle() {
                        @Override
                        public void attach(@NonNull View view) {
                        }

                        @Override
                        public void detached(@NonNull View view) {
                        }

                        @Override
                        public void windowsVisibility(int visibility) {
                        }

                        @Override
                        public void initView(@NonNull View view) {
                        }

                        @Override
                        public void initView(@NonNull FxViewHolder holder) {

                            // Caches the float's views so setImgToPause, setImgResume and
                            // updateRemoteViews can update the icon and title later. All four
                            // click handlers funnel into floatViewClick, which dispatches by view
                            // id.
                            mFloatViewExtend = holder.getView(R.id.open_click_id);
                            mPlatRootView = holder.getView(R.id.root_id);
                            mFloatViewText = holder.getView(R.id.float_id);
                            mFloatViewText.setText(newTitle);
                            mFloatViewImg = holder.getView(R.id.play_click_id);

                            mFloatViewExtend.setOnClickListener(this::openClick);
                            mPlatRootView.setOnClickListener(this::rootClick);

                            mFloatViewImg.setOnClickListener(this::playClick);

                            holder.getView(R.id.play_close_id).setOnClickListener(this::closeClick);
                        }

                        private void openClick(View view) {
                            floatViewClick(view);
                        }

                        private void rootClick(View view) {
                            floatViewClick(view);
                        }

                        private void playClick(View view) {
                            floatViewClick(view);
                        }

                        private void closeClick(View view) {
                            floatViewClick(view);
                        }
                    }).setContext(XSBCoreApplication.getInstance().getCurrentActivity()).setTouchListener(new IFxTouchListener() {
                        @Override
                        public void onDown() {
                        }

                        @Override
                        public void onDragIng(@NonNull MotionEvent event, float newX, float newY) {
                            // Dragging cancels the pending collapse; onUp re-posts it, so the
                            // panel collapses three seconds after release.
                            mHandler.removeCallbacks(runTime);
                        }

                        @Override
                        public boolean onInterceptTouchEvent(@NonNull MotionEvent event, @Nullable IFxInternalHelper helper) {
                            return false;
                        }

                        @Override
                        public boolean onTouch(@NonNull MotionEvent event, @Nullable IFxInternalHelper internalHelper) {
                            return false;
                        }

                        @Override
                        public void onUp() {
                            mHandler.postDelayed(runTime, time);
                        }
                    }).build();

        }
        if (!FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
            FloatingX.install(mFloatView).show();
            mHandler.postDelayed(runTime, time);
        }
        show();
    }

    public void startFloatWindow() {
        // Runs the full setup (float, notification, title and icon, call listener) only while the
        // float is not marked shown.
        if (!mHasShown) {
            showFloatingWindow();
            createNotification();
            updateRemoteViews();
            registerTelephony();
        }
    }

    /**
     * 申请音频焦点，并与视频及其他音频播放互斥
     */
    protected void requestAudioFocus() {
        // A boolean resource can disable the whole step. Otherwise it announces this player's tag
        // on VIDEO_PLAY_START and stops the other audio service manager, chosen by whether this
        // instance is an AudioService, before requesting music focus.
        if (!getResources().getBoolean(com.pribevan.video.R.bool.video_requestAudioFocus)) {
            return;
        }
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
            // The focus listener ignores changes, so losing focus to another app does not pause
            // here; pauses come from call state and VIDEO_PLAY_START.
            mOnAudioFocusListener = (AudioManager.OnAudioFocusChangeListener) focusChange -> {
            };
        }
        try {
            String tag = getPathWithTag();
            EventBusUtils.INSTANCE.get("VIDEO_PLAY_START", String.class).post(tag);
            // 音乐播放互斥：停止另一个音频服务
            if (TextUtils.equals(this.getClass().getName(), AudioService.class.getName())) {
                ListenNewsServiceManager.Companion.getInstance().stopService();
            } else {
                AudioPlayServiceManager.Companion.getInstance().stopService();
            }
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /***
     * 新建播放器并设置监听器
     */
    private void initMp3Play() {
        // Each new item gets a fresh player; the old one is released first so its listener can no
        // longer change shared state.
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
        // 初始化
        mExoPlayer = VideoCacheUtils.createPlayer(getBaseContext(), false, true);
        mExoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // reason = 4 控制切换
                // reason = 3 耳塞插拔
                LogUtils.logError("hhw", "播放状态：" + playWhenReady + "  " + reason);
                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "播放状态改变： isPlay = " + playWhenReady + ", reason = " + reason);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Recorded for every transition; resumeMp3 and startMp3 branch on IDLE and ENDED.
                mExoPlayerPlayState = playbackState;
                if (playbackState == Player.STATE_ENDED) {
                    // 播放结束
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onPlaybackStateChanged ----> Player.STATE_ENDED,  " + getNewTitle());
                    // Auto-advance off: pause and stop the timer, then re-arm the flag so only
                    // this one end is affected.
                    if (!isAutoPlayNext) {
                        // 停止播放
                        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onPlaybackStateChanged ----> isAutoPlayNext = false");
                        pauseMp3(true, false);
                        isAutoPlayNext = true;
                    } else {
                        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onPlaybackStateChanged ----> isAutoPlayNext = true");
                        // Auto-advance on: pause without stopping the timer, then ask for the next
                        // item 200 ms later on the UI thread.
                        setImgToPause(false);
                        pauseMp3(false, false);
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            if (serviceListener != null) {
                                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onPlaybackStateChanged ----> play next");
                                serviceListener.onNext();
                            }
                        }, 200);
                    }
                } else if (playbackState == Player.STATE_READY) {
                    // 播放成功
                    if (serviceListener != null) {
                        // READY also fires again after buffering or seeking. startTimer's guard
                        // against a running disposable keeps those repeats from stacking timers.
                        serviceListener.onPlay(currentData, true);
                    }
                    setImgResume(false);
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "音频播放成功即将开启计时器 START -----> " + currentData.doc_title);
                    startTimer();// 听新闻计时器开启
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Without network the same item is paused. The state is forced to IDLE first so a
                // later resume takes the rebuild path in startMp3 instead of the same-item path.
                // With network, the failing item is skipped.
                if (!CheckNetwork.isNetworkAvailable()) {
                    // 网络问题
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onPlayerError： net error");
                    mExoPlayerPlayState = Player.STATE_IDLE;
                    pauseMp3(true, false);
                    return;
                }
                // 切换下一条
                if (serviceListener != null) {
                    serviceListener.onNext();
                }
                LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "onPlayerError：" + error.getMessage());
                LogUtils.logError("hhw", "Mp3播放错误：" + error.getMessage());
            }
        });

    }

    /**
     * 开始播放音频
     * return 是否开始播放
     *
     * @param newsBean 音频文件
     */
    public boolean startMp3(NewsBean newsBean) {
        // An item without an audio URL is skipped: with a listener set, a toast is shown and the
        // next item requested. Either way it returns false.
        if (newsBean == null || newsBean.audio_url == null || newsBean.audio_url.isEmpty()) {
            if (serviceListener != null) {
                ToastUtils.showToast(getBaseContext(), "音频内容生成中，已为您播放下一条~");
                serviceListener.onNext();
            }
            return false;
        }
        // Matching is by id_2. The same item with a non-idle player only resumes if paused and
        // returns true without reloading. An idle player, such as after a failure, falls through
        // to a full reload.
        if (currentData != null && TextUtils.equals(newsBean.id_2, currentData.id_2) && mExoPlayerPlayState != Player.STATE_IDLE) {
            // 同一条暂停/播放
            if (!isPlay()) {
                // 暂停播放
                resumeMp3(true);
            }
        } else {
            currentData = newsBean;
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "startMp3 -----> " + getNewTitle());
            requestAudioFocus();
            initMp3Play();
            if (mBuilder != null) {
                mBuilder.contentIntent = startMainPendingIntent();
            }
            newTitle = currentData.doc_title;
            if (serviceListener != null) {
                serviceListener.onPlay(newsBean, false);
            }
            MediaSource mediaSource = VideoCacheUtils.createMediaSource3(getBaseContext(), currentData.audio_url);
            // The saved speed preference is applied to every new player before prepare. setSpeed
            // changes only the current player.
            PlaybackParameters playbackParameters = new PlaybackParameters(SharedPreferencesUtil.getInstance().getPlaySpeed());
            mExoPlayer.setPlaybackParameters(playbackParameters);
            mExoPlayer.setMediaSource(mediaSource);
            mExoPlayer.prepare();
            // Posted to the main looper so the floating window is built on the main thread,
            // whichever thread calls startMp3.
            new Handler(Looper.getMainLooper()).post(this::showFloatingWindow);
            updateRemoteViews();
        }
        return true;
    }

    /**
     * 重置并保存播放听新闻时长，1分钟上传一次
     */
    private Disposable timeDisposable;// 计时器

    /**
     * 累计的听新闻时长（秒）
     */
    private int listenTimeCount = 0;

    /***
     * 开启本地计时
     * 若之前播放的时间不满足1分钟 则加上之前播放时间
     */
    protected void startTimer() {
        // Skips when counting is already active or the user is logged out. When the in-memory
        // count is zero or less it reloads the persisted value, clamped to at least 0.
        if (timeDisposable != null && !timeDisposable.isDisposed() || !XSBCoreApplication.getInstance().isLogin()
        ) {
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "计时器跳过：是否已开启 = " + (timeDisposable != null) + ",  是否登录 = " + XSBCoreApplication.getInstance().isLogin()+" , listenTimeCount = "+listenTimeCount);
            return;
        }

        if (listenTimeCount<= 0) {
            listenTimeCount = Math.max(SharedPreferencesUtil.getInstance().getListenTimeCount(), 0);
        }
        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "startTimer -- >  Success ,     listenTimeCount -- > " + listenTimeCount);
        // Only whole ticks count: the first comes 15 s after start, and time between the last tick
        // and a stop is not added. Example: persisted 45, one tick gives 60, and checkUploadTime
        // uploads and leaves 0.
        timeDisposable = Observable.interval(15L, 15L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // 每15秒加一次
                    listenTimeCount += 15;
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "TimeDisposable -- >  listenTimeCount = " + listenTimeCount);
                    SharedPreferencesUtil.getInstance().setListenTimeCount(listenTimeCount);
                    checkUploadTime();
                });
    }

    private void checkUploadTime() {
        // The 60 seconds are deducted and persisted before the request, and failure paths add them
        // back. Example: 75 becomes 15 and an upload runs; on failure it returns to 75.
        if (listenTimeCount >= TIME_UPLOAD_TIME) {
            listenTimeCount -= TIME_UPLOAD_TIME;
            listenTimeCount = Math.max(listenTimeCount, 0);
            SharedPreferencesUtil.getInstance().setListenTimeCount(listenTimeCount);
            uploadPlayTime();
        }
    }

    /**
     * Seconds of listening represented by one upload.
     */
    private final int TIME_UPLOAD_TIME = 60;

    /**
     * 上传播放时长数据到服务端，1分钟上传一次
     */
    private void uploadPlayTime() {
        try {
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "UploadPlayTime -- >  isLogin = " + XSBCoreApplication.getInstance().isLogin() + ",  listenTimeCount = " + listenTimeCount);
            // Logged out or offline: the deducted minute is restored and persisted, so the next
            // tick's checkUploadTime tries again.
            if (!XSBCoreApplication.getInstance().isLogin() || !NetUtils.isNetworkAvailable(getBaseContext())) {
                listenTimeCount += TIME_UPLOAD_TIME;
                SharedPreferencesUtil.getInstance().setListenTimeCount(listenTimeCount);
                return;// 当没有登录或者没有网络时，不上传服务端
            }
            // 提交一次任务记录
            DoTaskBean doTaskBean = new DoTaskBean("", TaskType.LISTEN_NEWS);// 接口必传参数，没有id传空字符串
            BaseTask<RT<BaseResponse>> taskDoTask = CreateTaskFactory.createService(Api.class).taskSyncDoTask(doTaskBean);
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "UploadPlayTime DoTaskBean -- >  " + new Gson().toJson(doTaskBean));
            taskDoTask.setCallback(new XSBBaseCallBack<BaseResponse>() {
                @Override
                public void error(String msg, int code) {
                    LogUtils.logErrorLong("上传播放时长失败：" + msg);
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "UploadPlayTime Fail -- >  " + msg);
                    listenTimeCount += TIME_UPLOAD_TIME;
                    SharedPreferencesUtil.getInstance().setListenTimeCount(listenTimeCount);
                }

                @Override
                public void success(BaseResponse response, boolean fromCache) {
                    LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "UploadPlayTime Success -- >  listenTimeCount = " + listenTimeCount + ",  Response = " + new Gson().toJson(response));
                    // Rechecks after each success, so a backlog drains one request at a time.
                    // Example: 135 becomes 75 and uploads; on success it becomes 15 and uploads
                    // again.
                    checkUploadTime();
                    if (response != null) {
                        if (response.notify_list != null && response.notify_list.size() > 0) {
                            // Only the first entry of notify_list is handed to the application.
                            XSBCoreApplication.getInstance().doSomething(1015, response.notify_list.get(0));
                        }
                    }
                    if (serviceListener != null) {
                        serviceListener.updateTimeOneMinute();
                    }
                }
            });
            taskDoTask.exe();
        } catch (Exception e) {
            // Any exception while building or starting the request restarts the timer.
            e.fillInStackTrace();
            LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "UploadPlayTime Exception -- >  " + new Gson().toJson(e));
            LogUtils.logError("hhw", "上传播放时长失败Exception：" + new Gson().toJson(e));
            // 重启计时器
            stopTimer();
            startTimer();
        }
    }

    /**
     * 更换按钮状态为"播放"
     */

    public void resumeMusic() {
        // Needs an existing player. The playing icon is set only when online because resumeMp3
        // returns early offline.
        if (mExoPlayer != null) {
            if (CheckNetwork.isNetworkAvailable()) {
                setImgResume(true);
            }
            resumeMp3(true);
            reportStart();
        }
    }

    @SuppressLint("MissingPermission")
    protected void setImgResume(boolean report) {
        // Mirror of setImgToPause: it swaps to the playing icon, re-posts the notification and
        // updates the float icon, and reportStart runs only when report is true.
        mRemoteViews.setImageViewResource(R.id.tv_addSchedule, R.drawable.play_b_s);
        if (mNotificationManager != null) {
            mNotificationManager.notify(notifyId, mBuilder);
        }
        if (mFloatViewImg != null) {
            mFloatViewImg.setBackgroundResource(R.drawable.rear_window_play);
        }
        if (report) {
            reportStart();
        }
    }

    public void setSpeed(float speed) {
        // Changes only the current player and is not saved here, so the next item uses the stored
        // preference again.
        if (mExoPlayer != null) {
            PlaybackParameters playbackParameters = new PlaybackParameters(speed);
            mExoPlayer.setPlaybackParameters(playbackParameters);
        }
    }

    @SuppressLint("MissingPermission")
    protected void updateRemoteViews() {
        // Ensures the notification exists, writes the title, shows the playing icon and re-posts,
        // then copies the same title into the floating window when it has been built.
        createNotification();
        mRemoteViews.setTextViewText(R.id.music_title, newTitle);
        setImgResume(false);
        if (mNotificationManager != null) {
            mNotificationManager.notify(notifyId, mBuilder);
        }
        if (mFloatViewText != null) {
            mFloatViewText.setText(newTitle);// 同步通知通知栏和浮窗内容
        }
    }

    public void stopService() {
        // The order matters: the notification is removed, then the player is released, then the
        // float is hidden and the listener told. The listener is cleared before it is told, so that
        // its own stop (which stops this service again) and later player callbacks reach no one.
        stopForeground(true);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notifyId);
        }
        stopMp3();
        hide();
        // Dropping the helper makes the next showFloatingWindow build a new one with the
        // then-current activity as context.
        mFloatView = null;
        if (serviceListener != null) {
            ListenNewsServiceManager.OnServiceListener listener = serviceListener;
            serviceListener = null;
            listener.onStop();
        }
        stopSelf();
    }


    protected void stopTimer() {
        // Disposing ends the interval, and nulling lets startTimer start again. listenTimeCount is
        // kept in memory and in preferences, so counting resumes where it left off.
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "stopTimer -- >  Success");
    }

    public void stopMp3() {
        // Clearing currentData makes a later startMp3 of the same item take the full reload
        // branch, and isPlay() reports false afterwards.
        LogFileSaveUtils.INSTANCE.saveToLocalStr(1, "stopMp3");
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer = null;
        }

        currentData = null;
        stopTimer();
    }

    public void stopMusic() {
        // Stops and releases everything, then shows the paused icon in the notification and float.
        stopMp3();
        setImgToPause(true);
    }

    @SuppressLint("WrongConstant")
    private PendingIntent startMainPendingIntent() {
        // Opens the main activity supplied by the main plugin, reusing an existing instance via
        // CLEAR_TOP. API 31+ requires an explicit mutability flag, so FLAG_IMMUTABLE is used
        // there.
        Intent intent = new Intent(this, PluginManager.getPlugin(MainPlugin.class).getMainActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    @SuppressLint("WrongConstant")
    private PendingIntent getPendingIntent(int op, int requestCode) {
        Intent intent;
        // Targets getClass(), so a subclass receives its own commands. The "operation" extra is
        // what onStartCommand reads.
        intent = new Intent(this, getClass());
        intent.putExtra("operation", op);
        intent.putExtra("isFromNotification", true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        // Draws an opaque rounded rectangle with a fixed 24px radius, then draws the source with
        // SRC_IN so it keeps only the rectangle's pixels and the corners stay transparent. Any
        // Exception or Error, including a null input, returns null, which onCreate handles with a
        // fallback.
        try {
            Bitmap roundedCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedCornerBitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            float radius = 24;  // 设置圆角的半径
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return roundedCornerBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

}
