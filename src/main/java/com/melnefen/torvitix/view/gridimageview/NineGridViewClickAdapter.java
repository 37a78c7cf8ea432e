package com.melnefen.torvitix.view.gridimageview;

import android.content.Context;

import com.melnefen.torvitix.djh.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A nine-grid whose tapped picture opens the picture preview at that picture, with all the big
 * pictures to swipe through.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {
    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            urls.add(info.bigImageUrl);
        }
        ImagePreviewActivity.Companion.startPreview(context, urls, index, false);
    }
}
