/*
 * Static helpers for the listen module: launching an app by package name, rounding bitmap corners,
 * classifying a media URL and building an ExoPlayer MediaSource for it, and routing to a detail
 * page with a bean in the extras. getMediaTypeFromUri extracts the path and hands it to
 * getMediaTypeFromPath. createMediaSource2 uses the returned type code to choose the source
 * factory.
 */
package cn.torvavel.news.listen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.torvavel.router.Router;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.Serializable;
import java.util.Locale;

public final class Utils {
    public static final String VOICE_DETAIL_BEAN_KEY = "TO_VOICE_DETAIL_BEAN_KEY";


    public static void launchApp(Context context, String packageName) {

        // Null when the package is not installed or has no launchable activity; in that case
        // nothing is started.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        }
    }

    /**
     * Draws into a new ARGB_8888 bitmap of the same size and leaves the input untouched; null in
     * gives null out.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap, float cornerRadius) {
        if (bitmap == null) return null;
        // 计算图片的宽度和高度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 创建一个与原图同样大小的Bitmap
        Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);

        // 创建画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // 绘制圆角矩形
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // 在画布上绘制原图
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used for source and destination, so the image is copied without
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return roundedBitmap;
    }

    /**
     * Lowercases, then tests in order, so a path containing both m3u8 and mpd counts as HLS. For
     * example "/live/INDEX.M3U8" gives 2, "/a.mpd" gives 0, "/v.ism/Manifest" gives 1, and
     * "/song.mp3" gives 4. A null argument reaches matches and throws; getMediaTypeFromUri checks
     * for null before calling.
     */
    public static int getMediaTypeFromPath(String extension) {
        extension = toLowerSafe(extension);
        if (extension.matches(".*m3u8.*")) {
            return 2;
        } else if (extension.matches(".*mpd.*")) {
            return 0;
        } else {
            // matches must cover the whole string, so the path has to end in .ism or .isml,
            // optionally followed by /manifest and an optional parenthesised suffix.
            return extension.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?") ? 1 : 4;
        }
    }

    public static int getMediaTypeFromUri(Uri uri) {
        String path = uri.getPath();
        // A Uri without a path falls back to 4, which is progressive.
        return path == null ? 4 : getMediaTypeFromPath(path);

    }

    /**
     * Does nothing when the bean is null or its router URL is empty. The IDs are added only when
     * non-empty. The bean is stored under VOICE_DETAIL_BEAN_KEY, as Parcelable in preference to
     * Serializable; a bean that is neither sends only the IDs.
     */
    public static <T extends IPlayerBean> void navigateToDetail(Context context, T voiceDetailBean) {
        if (voiceDetailBean == null)
            return;
        if (TextUtils.isEmpty(voiceDetailBean.getRouterUrl()))
            return;
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(voiceDetailBean.getChannel_id())) {
            extras.putString("CHANNEL_ID", voiceDetailBean.getChannel_id());
        }
        if (!TextUtils.isEmpty(voiceDetailBean.getId())) {
            extras.putString("ID", voiceDetailBean.getId());
        }
        if (voiceDetailBean instanceof Parcelable) {
            extras.putParcelable(VOICE_DETAIL_BEAN_KEY, (Parcelable) voiceDetailBean);
        } else if (voiceDetailBean instanceof Serializable) {
            extras.putSerializable(VOICE_DETAIL_BEAN_KEY, (Serializable) voiceDetailBean);
        }
        Router.with(context).setExtras(extras).toPath(voiceDetailBean.getRouterUrl());
    }

    // 2: HLS, 1: SmoothStreaming, 0: DASH, otherwise progressive
    public static MediaSource createMediaSource2(String uri, DataSource.Factory dataSourceFactory) {
        int type = getMediaTypeFromUri(Uri.parse(uri));
        return type == 2 ? new HlsMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(Uri.parse(uri)) : (type == 1 ? new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), dataSourceFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(Uri.parse(uri)) : (type == 0 ? new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(Uri.parse(uri)) : new ProgressiveMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(3)).createMediaSource(Uri.parse(uri))));
    }

    /**
     * Locale.US keeps the case mapping ASCII-stable, for example with Turkish dotless i, so the
     * lowercase patterns still match.
     */
    public static String toLowerSafe(String value) {
        return value != null ? value.toLowerCase(Locale.US) : null;
    }
}
