package com.pribevan.xsb_news_common.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.pribevan.xsb_news_common.R;

/**
 * A {@link Target} tied to a {@link View}, with a fixed size and an extra drawable.
 *
 * @param <T> The type of {@link View} being wrapped.
 * @param <D> The type of the extra drawable.
 * @param <Z> The type of resource that will be received by the {@link Target}.
 */
public abstract class MyCustomViewTarget<T extends View, D extends Drawable, Z> implements Target<Z> {
    /**
     * Tag key kept for the view; getTag and setTag read and write under it.
     */
    @IdRes
    private static final int VIEW_TAG_ID = R.id.glide_custom_view_target_tag;
    /**
     * The view and the extra drawable are fixed at construction and never replaced.
     */
    protected final T view;
    protected final D futureDrawable;
    private final int width;
    private final int height;
    @Nullable
    private Request request;

    /**
     * Uses {@link Target#SIZE_ORIGINAL} for both the width and height.
     *
     * @param view The view wrapped by this target.
     */
    public MyCustomViewTarget(@NonNull T view,@NonNull D futureDrawable) {
        // SIZE_ORIGINAL asks Glide for the source image at its own size.
        this(SIZE_ORIGINAL, SIZE_ORIGINAL, view,futureDrawable);
    }

    /**
     * @param width  The ideal width for the contained {@link View}, can be {@link
     *               #SIZE_ORIGINAL}.
     * @param height The ideal height for the contained {@link View}, can be {@link
     *               #SIZE_ORIGINAL}.
     * @param view   The view wrapped by this target.
     * @throws IllegalArgumentException if width or height is not a valid size.
     */
    public MyCustomViewTarget(int width, int height, @NonNull T view,@NonNull D futureDrawable) {
        // The size check runs after futureDrawable is set but before view is set, so an invalid
        // size throws before the object is usable.
        this.futureDrawable = futureDrawable;
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
        this.view = view;
    }

    @Nullable
    private Object getTag() {
        return view.getTag(VIEW_TAG_ID);
    }
    private void setTag(@Nullable Object tag) {
         view.setTag(VIEW_TAG_ID, tag);
    }


    public D getFutureDrawable() {
        return futureDrawable;
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // The size is reported at once from the constructor values; the view is never measured, so
        // layout does not delay loading.
        cb.onSizeReady(width, height);
    }

    /**
     * All load callbacks do nothing here; subclasses override the ones they need.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onStart() {
        // Default empty impl
    }

    @Override
    public void onStop() {
        // Default empty impl
    }

    @Override
    public void onDestroy() {
        // Default empty impl
    }


    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
        // The size is fixed, so no callbacks are kept.
    }

    @NonNull
    public T getView() {
        return view;
    }

}
