/*
 * Builds ExoPlayer players and media sources for video URLs, and manages one shared disk cache
 * that is used to prefetch progressive videos. createMediaSource3 picks HLS, SmoothStreaming or
 * DASH from the inferred content type. Any other type gets a per-URL HTTP factory wrapped in a
 * CacheDataSource over the shared SimpleCache, so playback can read bytes that precache already
 * stored. The singleton holds the lazily built cache, the per-URL factories and the list of URLs
 * queued for prefetch. The add methods record URLs and hand downloads to a thread pool; the
 * release methods drop URLs from that list and remove their cached data under the same key.
 */
package com.pribevan.video;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.EventLogger;
import com.lorvivan.base.utils.AppBaseConfigUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 视频缓存
 * 方法介绍
 * 1：createMediaSource3     根据url创建MediaSource
 * 2：addToCache             添加指定url到缓存
 */
public class VideoCacheUtils {

    /**
     * Name of the subdirectory created under whichever cache directory getSimpleCache picks.
     */
    private static final String CACHE_DIR_NAME = "video";

    /**
     * Lazily created in getInstance; the check and the assignment are synchronized, so only one
     * instance is built.
     */
    private static volatile VideoCacheUtils instance;
    /**
     * Built on first need by getSimpleCache and reused afterwards; an ExoPlayer SimpleCache locks
     * its folder, so a second instance on the same directory would fail.
     */
    private SimpleCache cache;
    /**
     * One factory per URL string, made on the first request in getDataSourceFactory and returned
     * for every later request of the same string.
     */
    private Map<String, DefaultDataSourceFactory> mDataSourceFactories = new ConcurrentHashMap();
    /**
     * URLs already queued for precaching, used by the add methods to skip duplicates; it is read
     * and changed only inside synchronized methods.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Each add call submits one task, so up to 7 downloads run at once; a batch from
     * addAllToCacheWithLength takes one thread for all its URLs.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(7);

    /**
     * Used as a DataSpec length meaning "read to the end of the resource", the same value as
     * ExoPlayer's C.LENGTH_UNSET.
     */
    public static final long LENGTH_UNSET = -1;

    public static synchronized VideoCacheUtils getInstance() {
        if (instance == null) {
            instance = new VideoCacheUtils();
        }
        return instance;
    }

    /**
     * Returns a user agent to be used when making network requests.
     *
     * @param context A {@link Context}.
     * @return A user agent.
     */
    public static String getUserAgent2(Context context) {
        // The context is not used; the agent string comes from the app-wide config singleton.
        return AppBaseConfigUtils.getInstance().getUserAgent();
    }

    /**
     * 创建 web 端视频 mediaSource
     *
     * @param context      Context 实例.
     * @param contentUrl
     * @return 新的 mediaSource 实例.
     */
    public static MediaSource createMediaSource3(Context context, String contentUrl) {
        // The inferred type selects one of the four branches below; any value other than HLS, SS
        // or DASH takes the cached progressive path.
        int type = Utils.inferContentType(Uri.parse(contentUrl));
        // Built fresh on each call rather than taken from getDataSourceFactory, and used directly
        // only by the three streaming branches.
        DefaultHttpDataSource.Factory httpDataSourceFactoryssl = new DefaultHttpDataSource.Factory();
        //开了重定向,即开了协议交叉。解决了从http重定向到https的问题
        httpDataSourceFactoryssl.setAllowCrossProtocolRedirects(true);
        httpDataSourceFactoryssl.setUserAgent(getUserAgent2(context));
        // DefaultDataSourceFactory sends http(s) URIs to the factory above and serves file, asset
        // and content URIs locally.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, httpDataSourceFactoryssl);
        BaseMediaSource mediaSource;
        if (type == C.TYPE_HLS) {
            MediaItem mediaItema = new MediaItem.Builder().setUri(Uri.parse(contentUrl)).build();
            // HLS playlists and segments are fetched without going through the SimpleCache.
            mediaSource = new HlsMediaSource.Factory(defaultDataSourceFactory)
                    .setLoadErrorHandlingPolicy(
                            new DefaultLoadErrorHandlingPolicy(3))//失败后重试次数，为3
                    .createMediaSource(mediaItema);
        } else if (type == C.TYPE_SS) {
            MediaItem mediaItema = new MediaItem.Builder().setUri(Uri.parse(contentUrl)).build();
            // SmoothStreaming uses the same factory for chunks and manifest; no caching.
            mediaSource = new SsMediaSource.Factory(
                    new DefaultSsChunkSource.Factory(defaultDataSourceFactory), defaultDataSourceFactory)
                    .setLoadErrorHandlingPolicy(
                            new DefaultLoadErrorHandlingPolicy(3))//失败后重试次数，为3
                    .createMediaSource(mediaItema);
        } else if (type == C.TYPE_DASH) {
            MediaItem mediaItema = new MediaItem.Builder().setUri(Uri.parse(contentUrl)).build();
            mediaSource = new DashMediaSource.Factory(
                    new DefaultDashChunkSource.Factory(defaultDataSourceFactory), defaultDataSourceFactory)
                    .setLoadErrorHandlingPolicy(
                            new DefaultLoadErrorHandlingPolicy(3))//失败后重试次数，为3
                    .createMediaSource(mediaItema);
        } else {
            // Progressive files are read through the shared cache, which is what makes precache
            // useful for playback.
            SimpleCache mSimpleCache = VideoCacheUtils.getInstance().getSimpleCache(context);
            CacheDataSink.Factory cacheDataSinkFactory =
                    new CacheDataSink.Factory()
                            .setCache(mSimpleCache);
            // The same per-URL factory that precache downloads with, so playback and prefetch send
            // the same user agent and redirect settings.
            DataSource.Factory factory = VideoCacheUtils.getInstance().getDataSourceFactory(context, contentUrl);

            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
            cacheFactory.setCache(mSimpleCache);
            cacheFactory.setUpstreamDataSourceFactory(factory);
            cacheFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
            cacheFactory.setCacheWriteDataSinkFactory(cacheDataSinkFactory);
            // FLAG_BLOCK_ON_CACHE makes a read wait when another reader, such as a precache task,
            // holds the lock on the span; FLAG_IGNORE_CACHE_ON_ERROR switches to the network if
            // reading the cache fails.
            cacheFactory.setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            // With no custom cache key, the key is the URI string, which equals url, the same key
            // precache writes under.
            MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(contentUrl)).build();

            mediaSource = new ProgressiveMediaSource.Factory(cacheFactory)
                    .setLoadErrorHandlingPolicy(
                            new DefaultLoadErrorHandlingPolicy(3))//失败后重试次数，为3
                    .createMediaSource(mediaItem);
        }

        return mediaSource;
    }

    /**
     * Delegates to createPlayerWithOptions with the renderer options left at their defaults.
     */
    public static SimpleExoPlayer createPlayer(Context context, boolean autoReplay,
                                               boolean playWhenReady) {
        return createPlayerWithOptions(context, autoReplay, playWhenReady, false);
    }

    public static SimpleExoPlayer createPlayerWithOptions(Context context, boolean autoReplay,
                                                          boolean playWhenReady,
                                                          boolean enableSwDecoder) {
         /* create bandwidth meter */
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);

        final DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
        // Trim-on-reset allocator with 12288-byte segments.
        loadBuilder.setAllocator(new DefaultAllocator(true, 12288));
        // Minimum buffer 3000 ms, maximum 7000 ms, 1000 ms needed to start and 2000 ms after a
        // rebuffer; small buffers keep several prepared players cheap.
        loadBuilder.setBufferDurationsMs(3000,
                7000,
                1000,
                2000);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Only when asked: extension renderers off, fallback to another decoder if one fails to
        // initialise, and no float audio output.
        if(enableSwDecoder){
            @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
            boolean enableDecoderFallback = true;
            renderersFactory.setExtensionRendererMode(extensionRendererMode);
            renderersFactory.setEnableDecoderFallback(enableDecoderFallback);
            boolean enableFloatOutput = false;
            renderersFactory.setEnableAudioFloatOutput(enableFloatOutput);
        }

        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(context, renderersFactory)
                .setLoadControl(loadBuilder.build())
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(defaultBandwidthMeter)
                .build();

        // With false, prepare buffers the media but playback waits for an explicit play.
        exoPlayer.setPlayWhenReady(playWhenReady);

        // Logs player events and track selections to logcat.
        exoPlayer.addAnalyticsListener(new EventLogger(trackSelector));
        if (autoReplay) {
            //列表循环
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
        return exoPlayer;
    }

    /**
     * Caches the URLs provided via their array list.
     *
     * @param audioUrls The URLs to be cached.
     */
    private void cacheUrls(List<String> audioUrls, Context context, long length) {
        // The URLs run one after another on the single worker thread running this task.
        for (String url : audioUrls) {
            precache(context, url, length);
        }
    }

    /**
     * Caches a single URL.
     */

    private void cacheUrl(Context context, String url, long length) {
        precache(context, url, length);
    }

    /**
     * 创建视频预播放信息对
     *
     * @param context
     * @param url
     * @return
     */
    public static VideoPair createVideoPair(Context context, String url) {

        // Returns null for a null or empty URL, so callers must check before binding.
        if (TextUtils.isEmpty(url)) return null;

        // Repeats the whole playlist and stays paused until bound and played.
        SimpleExoPlayer exoPlayer = VideoCacheUtils.createPlayer(context, true, false);

        MediaSource mediaSource = VideoCacheUtils.createMediaSource3(context, url);

        // false keeps the player's current position instead of resetting it.
        exoPlayer.setMediaSource(mediaSource, false);

        // Starts loading now so the video is already buffered when a view is bound later.
        exoPlayer.prepare();

        return new VideoPair(url, exoPlayer, mediaSource);
    }

    /**
     * 绑定视频资源
     *
     * @param playerView
     * @param videoPair
     */
    public static void bindPlayer(VideoPlayerView playerView, VideoPair videoPair) {
        // An incomplete pair is ignored; videoPair itself must not be null.
        if (TextUtils.isEmpty(videoPair.url) || videoPair.player == null || videoPair.mediaSource == null)
            return;

        playerView.setPlayer(videoPair.url, videoPair.player, videoPair.mediaSource);
    }

    /**
     * 绑定视频资源并立即播放
     *
     * @param playerView
     * @param videoPair
     */
    public static void bindAndPlay(VideoPlayerView playerView, VideoPair videoPair) {
        if (TextUtils.isEmpty(videoPair.url) || videoPair.player == null || videoPair.mediaSource == null)
            return;

        playerView.setPlayer(videoPair.url, videoPair.player, videoPair.mediaSource);

        // Starts playback only after the view holds the player.
        playerView.play();
    }

    /**
     * 准备并绑定视频资源
     *
     * @param playerView
     */
    public static void prepareAndBind(String url, VideoPlayerView playerView, SimpleExoPlayer player, MediaSource source) {
        if (TextUtils.isEmpty(url) || player == null || source == null)
            return;

        // Unlike createVideoPair, the caller supplies the player and source and they are prepared
        // just before binding.
        player.setMediaSource(source, false);
        player.prepare();

        playerView.setPlayer(url, player, source);
    }


    /**
     * precache
     *
     * @Description: pre cache video
     */
    public void precache(Context context, String url, long length) {
        // I/O and interrupt errors are printed and end this URL's prefetch without reaching the
        // caller.
        try {
            Uri uri = Uri.parse(url);
            // Reads from byte 0 for length bytes; LENGTH_UNSET means the whole file. The key is
            // the raw url, the same key playback and release use.
            DataSpec dataSpec = new DataSpec.Builder()
                    .setUri(uri)
                    .setPosition(0)
                    .setLength(length)
                    .setKey(url)
                    .build();
            //在UpstreamDataSource作为缓存写入器时，则读取uri下载内容写入缓存
            DataSource dataSource = getDataSourceFactory(context, url).createDataSource();

            CacheUtil.cache(dataSpec, getSimpleCache(context), null, dataSource, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public synchronized DataSource.Factory getDataSourceFactory(Context context, String url) {
        // containsKey and get run under the instance lock, so two threads cannot both build a
        // factory for one URL.
        DefaultDataSourceFactory dataSourceFactory = mDataSourceFactories.containsKey(url) ? mDataSourceFactories.get(url) : null;

        if (dataSourceFactory == null) {
            DefaultHttpDataSource.Factory httpDataSourceFactoryssl = new DefaultHttpDataSource.Factory();
            //开了重定向,即开了协议交叉。解决了从http重定向到https的问题
            httpDataSourceFactoryssl.setAllowCrossProtocolRedirects(true);
            httpDataSourceFactoryssl.setUserAgent(getUserAgent2(context));
            dataSourceFactory = new DefaultDataSourceFactory(context, httpDataSourceFactoryssl);
            // Stored so playback and later prefetches of this URL reuse it.
            mDataSourceFactories.put(url, dataSourceFactory);
        }

        return dataSourceFactory;
    }

    /**
     * Asks about the whole resource.
     */
    public synchronized double getCachedPercentage(Context context, String url) {
        return getCachedPercentageForLength(context, url, LENGTH_UNSET);
    }

    public synchronized double getCachedPercentageForLength(Context context, String url, long length) {
        final DataSpec dataSpec = new DataSpec.Builder()
                .setUri(Uri.parse(url))
                .setPosition(0)
                .setLength(length)
                .setKey(url)
                .build();

        Pair<Long, Long> cachedContentAndMaxBytes = CacheUtil.getCacheStatus(dataSpec, getInstance().getSimpleCache(context), null);
        // Computes second × 100 / first of the returned pair in double arithmetic, so a zero first
        // yields Infinity or NaN instead of throwing.
        return cachedContentAndMaxBytes.second * 100d / cachedContentAndMaxBytes.first;
    }

    public synchronized SimpleCache getSimpleCache(Context context) {
        if (cache != null) {
            return cache;
        }
        // Integer resource passed to the LRU evictor as the maximum cache size in bytes.
        int size = context.getResources()
                .getInteger(R.integer.video_cacheSize);
        File cacheFile = null;
        //优先保存到SD卡中
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cacheFile = new File(externalCacheDir.getAbsolutePath(), CACHE_DIR_NAME);
            } else
                //如果获取不到外置SD卡就存放在内置磁盘
                cacheFile = new File(context.getCacheDir(), CACHE_DIR_NAME);
        } else {
            cacheFile = new File(context.getCacheDir(), CACHE_DIR_NAME);
        }
        // The database provider stores the SimpleCache index on disk.
        ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
        //设置缓存
        cache = new SimpleCache(cacheFile, new LeastRecentlyUsedCacheEvictor(size), exoDatabaseProvider);
        return cache;
    }

    /**
     * Adds the URL to be cached.预加载
     */
    public synchronized void addToCache(Context context, String url) {
        // Prefetches the whole resource.
        addToCacheWithLength(context, url, LENGTH_UNSET);
    }

    public synchronized void addAllToCache(Context context, List<String> urls) {
        addAllToCacheWithLength(context, urls, LENGTH_UNSET);
    }

    public synchronized void addToCacheWithLength(final Context context, final String url, final long length) {
        // An empty URL, or one still in urls, is ignored; a URL stays there after its download
        // ends until release removes it.
        if (TextUtils.isEmpty(url)) return;
        if (urls.contains(url)) {
            return;
        }
        urls.add(url);

        // Runs off the caller's thread; the lambda keeps context referenced until the task
        // finishes.
        executor.execute(() -> cacheUrl(context, url, length));
    }

    public synchronized void addAllToCacheWithLength(final Context context, final List<String> urls, final long length) {
        if (urls == null) return;

        // This filters a copy of the caller's list. The URLs left over are added to this.urls,
        // so a later call does not queue them again.
        final List<String> pending = new ArrayList<>(urls);
        // Removes URLs already queued; repeats inside the caller's own list are not collapsed.
        pending.removeAll(this.urls);
        // Nothing is submitted when every URL was already queued.
        if (pending.size() == 0) return;
        this.urls.addAll(pending);

        // The whole batch is a single task.
        executor.execute(() -> cacheUrls(pending, context, length));

    }

    /**
     * This takes the same lock as the synchronized add methods that change urls.
     */
    public synchronized void releaseAll(Context context) {
        // iterate over a copy, release() removes entries from urls
        List<String> copy = new ArrayList<>(urls);
        // Releases every queued URL, which empties urls and removes each one's cached data.
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            release(context, copy.get(i));
        }
    }

    public synchronized void releaseAllExcept(Context context, String exceptUrl) {
        // iterate over a copy, release() removes entries from urls
        List<String> copy = new ArrayList<>(urls);
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            String s = copy.get(i);
            // TextUtils.equals accepts nulls, so a null exceptUrl releases every queued URL.
            if (!TextUtils.equals(exceptUrl, s))
                release(context, s);
        }
    }

    public synchronized void release(Context context, String url) {
        // Empty or null URLs are ignored.
        if (TextUtils.isEmpty(url)) return;
        // Removing it lets the add methods queue this URL again.
        urls.remove(url);

        // Builds the cache if needed so removal works even before any playback or prefetch.
        if (cache == null) {
            cache = getSimpleCache(context);
        }
        // Uses the raw url as the cache key, matching the key used by precache and playback.
        CacheUtil.remove(cache, url);
    }


}
