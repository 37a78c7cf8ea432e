package com.pribevan.video;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Caching related utility methods. */
public final class CacheUtil {
   /**
    * Scratch buffer size allocated by the short cache overload: 128 * 1024 = 131072 bytes, and
    * each read in readSource asks for at most this many bytes.
    */
   public static final int DEFAULT_BUFFER_SIZE = 128 * 1024;

  /**
   * Receives progress updates during cache operations.
   */
  public interface ProgressListener {

    /**
     * Called when progress is made during a cache operation.
     *
     * @param requestLength The length of the content being cached in bytes, or -1 if unknown.
     * @param bytesCached The number of bytes that are cached.
     * @param newBytesCached The number of bytes that have been newly cached since the last progress
     *     update.
     */
    void onProgress(long requestLength, long bytesCached, long newBytesCached);

  }

  /**
   * Generates a cache key out of the given {@link Uri}.
   *
   * @param uri The {@link Uri}
   * @return The generated key.
   */
  public static String generateKey(Uri uri) {
    return uri.toString();
  }

  /** Returns the cache key for the data spec, using the default factory if none is given. */
  private static String resolveCacheKey(DataSpec dataSpec, @Nullable CacheKeyFactory cacheKeyFactory) {
    // A null factory falls back to DEFAULT_CACHE_KEY_FACTORY. This way cache, getCacheStatus and
    // removeCache all derive the same key for the same dataSpec.
    CacheKeyFactory operativeCacheKeyFactory = cacheKeyFactory != null
        ? cacheKeyFactory
        : DEFAULT_CACHE_KEY_FACTORY;
    return operativeCacheKeyFactory.buildCacheKey(dataSpec);
  }

  /**
   * Uses dataSpec.key when it is set, otherwise the URI string.
   */
  public static final CacheKeyFactory DEFAULT_CACHE_KEY_FACTORY = CacheUtil::getDefaultCacheKey;

  /**
   * Caches the data defined by {@code dataSpec} while skipping already cached data. Caching stops
   * early if the end of the input is reached.
   *
   * <p>This method will block until the data has been cached, and so it should be called on a
   * background thread in most cases.
   *
   * @param dataSpec Defines the data to be cached.
   * @param cache A {@link Cache} to store the data.
   * @param cacheKeyFactory An optional factory for cache keys.
   * @param upstream A {@link DataSource} for reading data not in the cache.
   * @param progressListener A listener to receive progress updates, or {@code null}.
   * @param isCanceled An optional flag that will interrupt caching if set to true.
   * @throws IOException If an error occurs reading from the input or writing to the cache.
   * @throws InterruptedException If the thread was interrupted directly or via {@code isCanceled}.
   */
  @WorkerThread
  public static void cache(
      DataSpec dataSpec,
      Cache cache,
      @Nullable CacheKeyFactory cacheKeyFactory,
      DataSource upstream,
      @Nullable ProgressListener progressListener,
      @Nullable AtomicBoolean isCanceled)
      throws IOException, InterruptedException {
    // Wraps upstream in a CacheDataSource so bytes read through it land in the cache. A new buffer
    // is allocated per call, and no priority manager is used. Reaching end of input early stops
    // caching without an EOFException.
    cache(
        dataSpec,
        cache,
        cacheKeyFactory,
        new CacheDataSource(cache, upstream),
        new byte[DEFAULT_BUFFER_SIZE],
        /* priorityTaskManager= */ null,
        /* priority= */ 0,
        progressListener,
        isCanceled,
        false);
  }

  /**
   * Caches the data defined by {@code dataSpec} while skipping already cached data. Caching stops
   * early if the end of the input is reached.
   *
   * <p>If a cache is being used, this method will block until the data has been cached and so it
   * should be called on a background thread in most cases.
   *
   * @param dataSpec Defines the data to be cached.
   * @param cache A {@link Cache} to store the data.
   * @param cacheKeyFactory An optional factory for cache keys.
   * @param dataSource Provides access to the cache.
   * @param temporaryBuffer A temporary buffer to be used during caching.
   * @param priorityTaskManager If not null it's used to check whether it is allowed to proceed with
   *     caching.
   * @param priority The priority of this task. Used with {@code priorityTaskManager}.
   * @param progressListener A listener to receive progress updates, or {@code null}.
   * @param isCanceled An optional flag that will interrupt caching if set to true.
   * @param enableEOFException Whether to throw an {@link EOFException} if end of input has been
   *     reached unexpectedly.
   * @throws IOException If an error occurs reading from the input or writing to the cache.
   * @throws InterruptedException If the thread was interrupted directly or via {@code isCanceled}.
   */
  @WorkerThread
  public static void cache(
      DataSpec dataSpec,
      Cache cache,
      @Nullable CacheKeyFactory cacheKeyFactory,
      CacheDataSource dataSource,
      byte[] temporaryBuffer,
      @Nullable PriorityTaskManager priorityTaskManager,
      int priority,
      @Nullable ProgressListener progressListener,
      @Nullable AtomicBoolean isCanceled,
      boolean enableEOFException)
      throws IOException, InterruptedException {
    // Fails before any cache lookup or read if either argument is null.
    Assertions.checkNotNull(dataSource);
    Assertions.checkNotNull(temporaryBuffer);

    String key = resolveCacheKey(dataSpec, cacheKeyFactory);

    long position = dataSpec.absoluteStreamPosition;
    long bytesLeft;
    // With a listener, getCacheStatus supplies both the length and the already-cached byte count
    // for the first callback. Without one, only the length is resolved. Both paths use
    // getRequestLength, so both give the same length.
    ProgressNotifier progressNotifier = null;
    if (progressListener != null) {
      progressNotifier = new ProgressNotifier(progressListener);
      Pair<Long, Long> lengthAndBytesAlreadyCached = getCacheStatus(dataSpec, cache, cacheKeyFactory);
      progressNotifier.notifyStart(lengthAndBytesAlreadyCached.first, lengthAndBytesAlreadyCached.second);
      bytesLeft = lengthAndBytesAlreadyCached.first;
    } else {
      bytesLeft = getRequestLength(dataSpec, cache, key);
    }
    // -1 means the end is unknown. bytesLeft then stays -1, and the loop ends only on a short read
    // or an interruption.
    boolean lengthUnbounded = bytesLeft == -1;

    while (bytesLeft != 0) {
      throwIfInterrupted(isCanceled);
      // A positive result is a cached run starting at position, and a negative one is the negated
      // length of a hole. Long.MAX_VALUE lets an unbounded request see the hole all the way to the
      // end.
      long blockLength =
          cache.getCachedLength(
              key, position, lengthUnbounded ? Long.MAX_VALUE : bytesLeft);
      if (blockLength > 0) {
        // Skip already cached data
      } else {
        // There is a hole in the cache which is at least "-blockLength" long.
        blockLength = -blockLength;
        // A hole of Long.MAX_VALUE means nothing is cached past position, so the read is
        // open-ended (-1). readLength == bytesLeft marks the final block, where readSource may
        // reopen without a length.
        long readLength = blockLength == Long.MAX_VALUE ? -1 : blockLength;
        long read;
        read = readSource(
            dataSpec,
            position,
            readLength,
            dataSource,
            temporaryBuffer,
            priorityTaskManager,
            priority,
            progressNotifier,
            readLength == bytesLeft,
            isCanceled);
        // A short read means input ended inside the hole. It is an error only when the length is
        // known and enableEOFException is set. Otherwise caching just stops.
        if (read < blockLength) {
          // Reached to the end of the data.
          if (enableEOFException && !lengthUnbounded) {
            throw new EOFException();
          }
          return;
        }
      }
      // Example: bytesLeft 1000, cached run 300, then hole 700 gives position +300 and bytesLeft
      // 700. Reading 700 then brings bytesLeft to 0 and ends the loop.
      position += blockLength;
      if (!lengthUnbounded) {
        bytesLeft -= blockLength;
      }
    }
  }

  /**
   * Returns the requested length and number of bytes already cached for {@code dataSpec} as a {@code
   * Pair<requestedLength, bytesAlreadyCached>}. Returns the real length of the data if the request
   * length is -1.
   *
   * @param dataSpec Defines the data to be checked.
   * @param cache A {@link Cache} which has the data.
   * @param cacheKeyFactory An optional factory for cache keys.
   * @return The requested length and cached bytes count.
   */
  public static Pair<Long, Long> getCacheStatus(
      DataSpec dataSpec, Cache cache, @Nullable CacheKeyFactory cacheKeyFactory) {
    String key = resolveCacheKey(dataSpec, cacheKeyFactory);
    long position = dataSpec.absoluteStreamPosition;
    long requestLength = getRequestLength(dataSpec, cache, key);
    long bytesAlreadyCached = 0;
    long bytesLeft = requestLength;
    // Only positive blocks count toward bytesAlreadyCached.
    while (bytesLeft != 0) {
      long blockLength =
          cache.getCachedLength(
              key,
              position,
              bytesLeft != -1 ? bytesLeft : Long.MAX_VALUE);
      if (blockLength > 0) {
        bytesAlreadyCached += blockLength;
      } else {
        blockLength = -blockLength;
        // With an unknown length and nothing cached past position, nothing more can be measured,
        // so counting stops here.
        if (blockLength == Long.MAX_VALUE) {
          break;
        }
      }
      position += blockLength;
      // bytesLeft is reduced only when the length is known. An unknown length stays -1.
      bytesLeft -= bytesLeft == -1 ? 0 : blockLength;
    }
    return Pair.create(requestLength, bytesAlreadyCached);
  }

  /**
   * An explicit dataSpec.length wins. Otherwise the stored content length minus the start offset
   * is used. Example: 5000 stored, start 1200 gives 3800. An unknown stored length stays -1.
   */
  private static long getRequestLength(DataSpec dataSpec, Cache cache, String key) {
    if (dataSpec.length != -1) {
      return dataSpec.length;
    } else {
      long contentLength =
          ContentMetadata.getContentLength(cache.getContentMetadata(key));
      return contentLength == -1 ? -1 : contentLength - dataSpec.absoluteStreamPosition;
    }
  }

  /**
   * Returns whether the {@code exception} was propagated from a position out of the data bounds.
   */
  static boolean isPositionOutOfRange(IOException exception) {
    // Walks the whole cause chain, since the range error may be wrapped in other IOExceptions.
    Throwable cause = exception;
    while (cause != null) {
      if (cause instanceof DataSourceException
          && ((DataSourceException) cause).reason == DataSourceException.POSITION_OUT_OF_RANGE) {
        return true;
      }
      cause = cause.getCause();
    }
    return false;
  }

  private static String getDefaultCacheKey(DataSpec dataSpec) {
    if (dataSpec.key != null) {
      return dataSpec.key;
    }
    return generateKey(dataSpec.uri);
  }

  /**
   * Reads {@code length} bytes from {@code dataSource}.
   *
   * @return The number of bytes actually read.
   */
  private static long readSource(
      DataSpec dataSpec,
      long absoluteReadPosition,
      long length,
      DataSource dataSource,
      byte[] temporaryBuffer,
      @Nullable PriorityTaskManager priorityTaskManager,
      int priority,
      @Nullable ProgressNotifier progressNotifier,
      boolean isLastBlock,
      @Nullable AtomicBoolean isCanceled)
      throws IOException, InterruptedException {
    // Offsets are relative to the dataSpec start, and bytesLeft is an end offset, not a count.
    // Example: spec starts at 1000, read at 1500 for 200 gives positionOffset 500 and bytesLeft
    // 700.
    long positionOffset = absoluteReadPosition - dataSpec.absoluteStreamPosition;
    long bytesRead = 0;
    long bytesLeft = length != -1 ? positionOffset + length : -1;
    // Loops only after PriorityTooLowException. positionOffset and bytesRead carry over, so each
    // retry reopens where the last attempt stopped.
    while (true) {
      if (priorityTaskManager != null) {
        // Wait for any other thread with higher priority to finish its job.
        priorityTaskManager.proceed(priority);
      }
      throwIfInterrupted(isCanceled);
      try {
        boolean isUnboundedReadLength = bytesLeft == -1;
        long resolvedLength = -1;
        boolean open = false;
        if (!isUnboundedReadLength) {
          long readLength = bytesLeft - positionOffset;
          try {
            resolvedLength =
                dataSource.open(
                    dataSpec.subrange(positionOffset, readLength));
            open = true;
          } catch (IOException e) {
            // On the last block, an out-of-range bounded open is closed and retried without a
            // length. Any other failure propagates.
            if (isLastBlock && isPositionOutOfRange(e)) {
              Util.closeQuietly(dataSource);
            } else {
              throw e;
            }
          }
        }
        if (!open) {
          // Retry without a length limit.
          resolvedLength = dataSource.open(dataSpec.subrange(positionOffset, -1));
        }
        // Content length relative to the dataSpec is the offset plus what the source reports.
        // ProgressNotifier keeps it only if still unknown.
        if (isLastBlock && progressNotifier != null && resolvedLength != -1) {
          progressNotifier.updateContentLength(resolvedLength + positionOffset);
        }
        while (positionOffset != bytesLeft) {
          throwIfInterrupted(isCanceled);
          // The int cast stays within range because the value is capped at temporaryBuffer.length.
          int read = !isUnboundedReadLength
              ? dataSource.read(
                  temporaryBuffer,
                  0,
                  (int) Math.min(temporaryBuffer.length, bytesLeft - positionOffset))
              : dataSource.read(temporaryBuffer, 0, temporaryBuffer.length);
          // End of input: the current offset becomes the content length if it was unknown. The
          // returned count may then fall short of the request, which the caller treats as end of
          // data.
          if (read == -1) {
            if (progressNotifier != null) {
              progressNotifier.updateContentLength(positionOffset);
            }
            break;
          }
          positionOffset += read;
          bytesRead += read;
          if (progressNotifier != null) {
            progressNotifier.addBytesCached(read);
          }
        }
        return bytesRead;
      } catch (PriorityTaskManager.PriorityTooLowException e) {
        // catch and try again
      } finally {
        // Runs after success, retry or error, so every reopen starts from a closed source.
        Util.closeQuietly(dataSource);
      }
    }
  }

  /**
   * Removes all cached spans stored under the given key.
   *
   * @param cache The {@link Cache} that holds the data.
   * @param key The cache key of the data to be removed.
   */
  @WorkerThread
  public static void remove(Cache cache, String key) {
    // A failure removing one span is swallowed, so the remaining spans are still removed.
    for (CacheSpan cachedSpan : cache.getCachedSpans(key)) {
      try {
        cache.removeSpan(cachedSpan);
      } catch (Exception e) {
        // Do nothing.
      }
    }
  }
  /**
   * Removes all of the data specified by the {@code dataSpec}.
   *
   * @param dataSpec Defines the data to be removed.
   * @param cache A {@link Cache} to store the data.
   * @param cacheKeyFactory An optional factory for cache keys.
   */
  @WorkerThread
  public static void removeCache(DataSpec dataSpec, Cache cache, @Nullable CacheKeyFactory cacheKeyFactory) {
    String key = resolveCacheKey(dataSpec, cacheKeyFactory);
    remove(cache, key);
  }

  /** Private constructor. */
  private CacheUtil() {}

  /**
   * Thread.interrupted() clears the thread's interrupt flag. The interruption is carried by the
   * thrown exception instead.
   */
  private static void throwIfInterrupted(@Nullable AtomicBoolean isCanceled) throws InterruptedException {
    if (Thread.interrupted() || (isCanceled != null && isCanceled.get())) {
      throw new InterruptedException();
    }
  }

  /**
   * Keeps running totals for the listener. contentLength is -1 until known.
   */
  private static final class ProgressNotifier {
    private final ProgressListener listener;

    private long bytesCached;

    private long contentLength;

    public ProgressNotifier(ProgressListener listener) {
      this.listener = listener;
    }

    public void notifyStart(long requestLength, long bytesAlreadyCached) {
      contentLength = requestLength;
      bytesCached = bytesAlreadyCached;
      listener.onProgress(requestLength, bytesCached, 0);
    }

    public void addBytesCached(long newBytesCached) {
      bytesCached += newBytesCached;
      listener.onProgress(contentLength, bytesCached, newBytesCached);
    }

    /**
     * Sets the length at most once, and only to a known value.
     */
    public void updateContentLength(long length) {
      if (contentLength == -1 && length != -1) {
        contentLength = length;
        listener.onProgress(contentLength, bytesCached, 0);
      }
    }
  }
}
