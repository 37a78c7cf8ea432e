/*
 * Builds Glide request options that stay typed as GlideOptions. Each static of... factory starts
 * from new GlideOptions() and applies one setting. Each instance override calls the RequestOptions
 * method and casts the result back, so chained calls keep returning GlideOptions. Six factories
 * (fit center, don't animate, don't transform, center crop, center inside, circle crop) keep one
 * shared instance in a static field; it is built on the first call and marked with autoClone. The
 * other factories return a fresh object on every call. The factories rely on the overrides: a
 * result such as new GlideOptions().centerCrop().autoClone() can only be stored in a GlideOptions
 * field because the overrides return that type.
 */
package com.selrovel.core.common.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Global Glide options
 * 全局 Glide Options
 */
public final class GlideOptions extends RequestOptions implements Cloneable{

    /**
     * Builds a new, uncached options object whose error image is the given drawable resource ID,
     * so callers may chain further settings onto the result without affecting anyone else.
     */
    @CheckResult
    @NonNull
    public static GlideOptions ofError(@DrawableRes int resId) {
        return new GlideOptions().error(resId);
    }

    /**
     * Drawable overload of the error factory; the annotation allows null, and the value is passed
     * unchanged to the error override below.
     */
    @CheckResult
    @NonNull
    public static GlideOptions ofError(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    /**
     * Shared instance for ofFitCenter; it stays null until the first call builds it and is
     * returned as the same object afterwards.
     */
    private static GlideOptions fitCenterOptions;

    @CheckResult
    @NonNull
    public static GlideOptions ofFitCenter() {
        // Built once: fitCenter first, then autoClone, which locks the object. A later chain such
        // as ofFitCenter().override(100) therefore works on a clone, and the cached value seen by
        // other callers is not changed. autoClone must come last; settings applied before it are
        // what the shared value contains.
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideOptions()
                    .fitCenter()
                    .autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofFormat(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * frameTimeMicros is a time in microseconds, at least 0 per the annotation, that selects which
     * frame of a video source is decoded.
     */
    @CheckResult
    @NonNull
    public static GlideOptions ofFrame(@IntRange(from = 0) long frameTimeMicros) {
        return new GlideOptions().frame(frameTimeMicros);
    }

    /**
     * Shared instance for ofDontAnimate, built lazily in the same way as the fit-center instance.
     */
    private static GlideOptions dontAnimateOptions;

    @CheckResult
    @NonNull
    public static GlideOptions ofDontAnimate() {
        // dontAnimate is applied before autoClone, so the cached object keeps animations off, and
        // chaining onto it produces a copy rather than a change to the shared value.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideOptions()
                    .dontAnimate()
                    .autoClone();
        }
        return dontAnimateOptions;
    }

    /**
     * Shared instance for ofDontTransform, created on first use.
     */
    private static GlideOptions dontTransformOptions;

    @CheckResult
    @NonNull
    public static GlideOptions ofDontTransform() {
        // Same build order as the other cached factories: the setting comes first and autoClone
        // comes last.
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideOptions()
                    .dontTransform()
                    .autoClone();
        }
        return dontTransformOptions;
    }

    /**
     * Generic factory: the compiler requires the Option<T> key and the value to agree on T, and
     * the value is stored under that key in a new object.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions ofSet(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    /**
     * A single size is passed to override(int), which uses it for both width and height, so
     * ofOverride(200) requests a 200 by 200 target.
     */
    @CheckResult
    @NonNull
    public static GlideOptions ofOverride(int size) {
        return new GlideOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofOverride(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofPlaceholder(@DrawableRes int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofPlaceholder(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    /**
     * Applies exactly one Bitmap transformation to a new object; to combine several, use the
     * varargs transform override further down.
     */
    @CheckResult
    @NonNull
    public static GlideOptions ofTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofPriority(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * Shared instance for ofCenterCrop, built on the first call.
     */
    private static GlideOptions centerCropOptions;

    @CheckResult
    @NonNull
    public static GlideOptions ofCenterCrop() {
        // Same build order: centerCrop, then autoClone, so the shared object is not altered by
        // callers' chains.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions()
                    .centerCrop()
                    .autoClone();
        }
        return centerCropOptions;
    }

    /**
     * Shared instance for ofCenterInside, built on the first call.
     */
    private static GlideOptions centerInsideOptions;

    @CheckResult
    @NonNull
    public static GlideOptions ofCenterInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideOptions()
                    .centerInside()
                    .autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofSignature(@NonNull Key signature) {
        return new GlideOptions().signature(signature);
    }

    /**
     * Shared instance for ofCircleCrop, built on the first call.
     */
    private static GlideOptions circleCropOptions;

    @CheckResult
    @NonNull
    public static GlideOptions ofCircleCrop() {
        // circleCrop is applied before autoClone; a caller adding, say, a placeholder receives a
        // separate copy.
        if (circleCropOptions == null) {
            circleCropOptions = new GlideOptions()
                    .circleCrop()
                    .autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofSkipMemoryCache(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofDecode(@NonNull Class<?> resourceClass) {
        return new GlideOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofTimeout(@IntRange(from = 0) int value) {
        return new GlideOptions().timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofDownsample(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofEncodeFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * The quality value, 0 to 100 per the annotation, is used when a bitmap is encoded with the
     * format chosen through encodeFormat.
     */
    @CheckResult
    @NonNull
    public static GlideOptions ofEncodeQuality(@IntRange(from = 0, to = 100) int value) {
        return new GlideOptions().encodeQuality(value);
    }

    /**
     * From here down, each override calls the RequestOptions method and casts the result to
     * GlideOptions. The cast holds because the call returns either this object or its clone, and
     * both are GlideOptions at runtime. Without these overrides, a chain such as new
     * GlideOptions().fallback(id).centerCrop() would be typed as RequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resId) {
        return (GlideOptions) super.fallback(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width) {
        return (GlideOptions) super.override(width);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * Merges the settings of another options object of any BaseRequestOptions subclass into this
     * one, then returns it typed as GlideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        return (GlideOptions) super.apply(o);
    }

    /**
     * Used by every cached factory above; like lock, it returns this same instance, so ignoring
     * the return value is harmless.
     */
    @Override
    @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    /**
     * The annotation accepts a null theme, which is passed to the superclass unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    /**
     * Backs both ofError factories at the top; the resource ID and Drawable forms call their
     * matching superclass overloads.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

}
