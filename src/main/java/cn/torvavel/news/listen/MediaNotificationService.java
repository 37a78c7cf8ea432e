/*
 * Runs a foreground service whose custom notification mirrors the shared AudioPlayer and turns
 * taps on its buttons back into player commands. onCreate takes the singleton player and stops at
 * once if it has no internal player. Otherwise it posts the notification through updateForeground
 * and subscribes playerCallbacks, so index, play-state and timeline changes update the same
 * RemoteViews and post them again. buildNotification creates the channel, the layout and the
 * builder once each. Every button's PendingIntent restarts this same service with two extras, and
 * onStartCommand reads them to open a detail screen, toggle, skip or close.
 */
package cn.torvavel.news.listen;

import com.pribevan.mvp.utils.ClickTracker;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.torvavel.router.Router;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

/**
 * 播放通知服务
 */
public class MediaNotificationService extends Service {
    public static final int NOTIFICATION_ID = 20200312;
    private static final String CHANNEL_ID = "audio_media";
    /**
     * Extras on the button intents: the first marks the start as a tap, the second holds the id of
     * the tapped view, and content_layout is used when that id is absent.
     */
    private static final String CLICK_FROM_EXTRA = "notification_click_from";
    private static final String CLICK_ID_EXTRA = "notification_click_id";
    /**
     * Null until buildNotification creates it, and set back to null when notifications are
     * disabled or close is tapped; callbacks check it before touching views, and the next build
     * recreates and rebinds the layout.
     */
    private RemoteViews remoteViews;
    private NotificationChannel channel;
    private AudioPlayer player;
    private NotificationCompat.Builder builder;
    private NotificationManagerCompat notificationManager;
    /**
     * Rounded app logo, decoded on first need and reused whenever the current track has no image
     * url.
     */
    private Bitmap logoBitmap;
    /**
     * Raised on every PendingIntent so each button gets its own request code; intents that differ
     * only in extras would otherwise resolve to the same PendingIntent.
     */
    private int requestCode = 0;
    private IPlayer.PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        // Does nothing before the layout exists; otherwise it reapplies title, artwork and the
        // next-button state and posts the notification again.
        private void refreshViews() {
            if (remoteViews != null) {
                updateRemoteViews();
                updateForeground();
            }
        }

        @Override
        public void onIndex(int index) {
            refreshViews();
            refreshCurrentTrack();
        }

        @Override
        public void onPlayState(boolean playing) {
            // Only the play/pause icon is swapped here rather than rebuilding every view, and the
            // result is then posted.
            if (remoteViews != null) {
                remoteViews.setImageViewResource(R.id.iv_play, playing ?
                        R.mipmap.module_media_side_float_pause_icon : R.mipmap.module_media_side_float_play_icon);
                updateForeground();
            }
        }

        @Override
        public void onTimelineChanged() {
            refreshViews();
        }
    };

    /**
     * For the ExoPlayer case, shows the current bean's list title, or a default summary when it is
     * empty, plus its artwork. The artwork is the cached logo when there is no url, or an async
     * Glide load that a BitmapTarget applies later. Other players get a fixed title and logo with
     * next hidden. Callers must post the notification afterwards for changes to show.
     */
    private <T extends IPlayerBean> void updateRemoteViews() {
        // RemoteViews can only change a view by invoking a named setter, so enabling is done
        // through setBoolean with "setEnabled".
        remoteViews.setBoolean(R.id.iv_next, "setEnabled", player.hasNext());
        if (player.isExoPlayer()) {
            boolean hasNextBtn = getResources().getBoolean(R.bool.show_next_btn);
            remoteViews.setViewVisibility(R.id.iv_next, hasNextBtn ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.next_divider, View.VISIBLE);
            IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
            if (bean != null) {
                String listTitle = bean.getList_title();
                String title = TextUtils.isEmpty(listTitle) ? getString(R.string.share_default_summary) : listTitle;
                remoteViews.setTextViewText(R.id.tv_title, title);
                String url = bean.urlByIndex();
                if (TextUtils.isEmpty(url)) {
                    if (logoBitmap == null) {
                        // The decoded resource is immediately replaced by the rounded copy, so
                        // only the rounded bitmap stays cached.
                        Bitmap src = logoBitmap = BitmapFactory.decodeResource(getResources(),
                                R.mipmap.app_logo);
                        logoBitmap = Utils.toRoundBitmap(src, 40);
                    }
                    remoteViews.setImageViewBitmap(R.id.iv_logo, logoBitmap);
                } else {
                    // Each request carries its url so that a result arriving after the track
                    // changed can be recognised and dropped.
                    GlideApp.with(getApplicationContext()).asBitmap().load(url).into(new BitmapTarget(url));
                }
            }
        } else {
            remoteViews.setViewVisibility(R.id.iv_next, View.GONE);
            remoteViews.setViewVisibility(R.id.next_divider, View.GONE);
            remoteViews.setTextViewText(R.id.tv_title, getString(R.string.share_default_summary));
            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
        }
    }

    private void bindClickPendingIntent(int clickId) {
        remoteViews.setOnClickPendingIntent(clickId, createClickIntent(clickId));
    }

    @SuppressLint("WrongConstant")
    private PendingIntent createClickIntent(int clickId) {
        // Taps are routed to this service itself, so they arrive in onStartCommand rather than in
        // an activity.
        Intent intent = new Intent(this, MediaNotificationService.class);
        intent.putExtra(CLICK_FROM_EXTRA, true);
        intent.putExtra(CLICK_ID_EXTRA, clickId);
        // API 31 and above get FLAG_IMMUTABLE, older releases FLAG_UPDATE_CURRENT; with a fresh
        // request code each call yields a new PendingIntent either way.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getService(this, requestCode++, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getService(this, requestCode++, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private void trackEvent(String id) {
    }

    private void reportCloseClick() {
        trackEvent("A0040");
    }

    private void reportClickDone() {
    }

    private void reportNextClick() {
        trackEvent("A0048");
    }

    private void reportPlayToggle() {
        // Runs after player.resume(), so it reports the state that the tap produced.
        if (player.isPlaying())
            trackEvent("A0041");
        else
            trackEvent("A0042");
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private <T extends IPlayerBean> void refreshCurrentTrack() {
        IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
    }

    /**
     * Re-posts under the fixed id, replacing the previous notification and keeping the service in
     * the foreground. When notifications are disabled it drops the views instead, so callbacks
     * stop updating them and a later build starts fresh.
     */
    private void updateForeground() {
        if (isPlayerUnavailable()) return;
        if (notificationManager.areNotificationsEnabled()) {
            startForeground(NOTIFICATION_ID,buildNotification(getApplicationContext()));
        }else {
            remoteViews = null;
        }

    }

    @SuppressLint("WrongConstant")
    public Notification buildNotification(Context context) {
        // Channels exist only from Android O; this one is created once, at low importance with
        // lights off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                channel = new NotificationChannel(CHANNEL_ID, "新闻播报", NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                getNotificationManager(context).createNotificationChannel(channel);
            }
        }
        // First build only: binds the three buttons, fills title and artwork, and sets the play
        // icon from the current state; later changes mutate this same object through the
        // callbacks.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(getPackageName(), R.layout.module_media_notification_remote_layout);
            int playBtn = R.id.iv_play;
            bindClickPendingIntent(playBtn);
            bindClickPendingIntent(R.id.iv_next);
            bindClickPendingIntent(R.id.iv_close);
            updateRemoteViews();
            remoteViews.setImageViewResource(playBtn, player.isPlaying() ?
                    R.mipmap.module_media_side_float_pause_icon
                    : R.mipmap.module_media_side_float_play_icon);
        }
        // The builder is made once; every build() call creates a new Notification from it, and a
        // tap on the body also comes back here as content_layout.
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContent(remoteViews)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setContentIntent(createClickIntent(R.id.content_layout))
                    .setVibrate(new long[]{0});
        }
        return builder.build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = AudioPlayer.getInstance();
        // Without an internal player there is nothing to show, so the service stops before
        // creating any notification.
        if (isPlayerUnavailable()) {
            stopSelf();
        } else {
            notificationManager = NotificationManagerCompat.from(this);
            // Posting first creates remoteViews, so the callbacks subscribed next find the layout
            // ready.
            updateForeground();
            player.addCallback(playerCallbacks);
            refreshCurrentTrack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes so the singleton player stops calling into this destroyed service.
        player.removeCallback(playerCallbacks);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isPlayerUnavailable()) {
        } else {
            if (intent != null) {
                // Intents without the tap marker produce no action here.
                boolean fromClick = intent.getBooleanExtra(CLICK_FROM_EXTRA, false);
                if (fromClick) {
                    int clickId = intent.getIntExtra(CLICK_ID_EXTRA, R.id.content_layout);
                    if (clickId == R.id.content_layout) {
                        // Repeated taps are debounced by ClickTracker. The top of
                        // SideFloatHelper's activity stack decides the route: detail opens over
                        // that activity, or without one the main route is opened first and detail
                        // follows from the application context. With no current track, the app is
                        // simply launched.
                        if (!ClickTracker.isRepeatedClick()) {
                            IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
                            Activity topActivity = SideFloatHelper.activities.peek();
                            if (bean != null) {
                                if (topActivity != null) {
                                    Utils.navigateToDetail(topActivity, bean);
                                } else {
                                    // 跳转app, 播放新闻
                                    Router.with(getApplicationContext())
                                            .toPath(getApplicationContext().getString(R.string.main_activity_path));
                                    Utils.navigateToDetail(getApplicationContext(), bean);
                                }
                            } else {
                                Utils.launchApp(getApplicationContext(), getApplicationContext().getPackageName());
                            }
                            reportClickDone();
                        }
                    } else {
                        if (clickId == R.id.iv_play) {
                            player.resume();
                            reportPlayToggle();
                        } else if (clickId == R.id.iv_next) {
                            // A tap on next is ignored when the player reports no next track.
                            if (player.hasNext()) {
                                reportNextClick();
                                player.playNext();
                                player.startPlayback();
                            }
                        } else if (clickId == R.id.iv_close) {
                            // Dropping the views first means callbacks fired while the float
                            // closes do not post the notification again.
                            remoteViews = null;
                            reportCloseClick();
                            SideFloatHelper.getSideFloat().close();
                        }
                    }
                }
            } else {
                // A null intent carries no tap; the service stops itself when the Exo playlist is
                // null or empty.
                List list = player.getExoPlaylist();
                if (list == null || list.isEmpty()) {
                    stopSelf();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Both the singleton and its internal player must exist for any notification work.
     */
    public boolean isPlayerUnavailable() {
        return player == null || player.getPlayerInternal() == null;
    }

    /**
     * Glide target for one artwork url; it applies the bitmap only if the same track is still
     * current.
     */
    private class BitmapTarget extends SimpleTarget<Bitmap> {
        private String url;

        public BitmapTarget(String url) {
            this.url = url;
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
            if (bean != null) {
                String url = bean.urlByIndex();
                // Returns early if the views were dropped or the current track's url no longer
                // matches this request, for example after a skip during loading.
                if (remoteViews == null || !TextUtils.equals(url, this.url)) return;
                remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
                updateForeground();
            }
        }

        @Override
        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
            if (bean != null) {
                String url = bean.urlByIndex();
                if (remoteViews == null || !TextUtils.equals(url, this.url)) return;
                remoteViews.setImageViewBitmap(R.id.iv_logo, Utils.toRoundBitmap(resource, 40));
                updateForeground();
            }
        }
    }
}
