/*
 * Supplies the picture list to NineGridView.setAdapter and three hooks that the grid calls for
 * each picture. generateImageView creates a cell, onDisplayImage loads its thumbnail (through
 * Glide by default), and onImageItemClick runs when a cell is tapped; subclasses must implement
 * onImageItemClick.
 */
package com.melnefen.torvitix.view.gridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * The pictures of a NineGridView, how each is shown and what a tap on one does.
 */
public abstract class NineGridViewAdapter {
    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Center-crop fills the square cell without stretching the picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void onDisplayImage(Context context, ImageView imageView, String url) {
        NineGridView.display(context, imageView, url);
    }

    protected abstract void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo);
}
