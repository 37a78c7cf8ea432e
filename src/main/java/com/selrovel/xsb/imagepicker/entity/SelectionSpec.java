package com.selrovel.xsb.imagepicker.entity;

import com.selrovel.xsb.imagepicker.MimeType;

import java.util.Set;

/**
 * What the current pick allows: the media types, how many items, the grid, and the video length
 * limits (minVideoTime/maxVideoTime in seconds for a pick, videoMinDuration/videoMaxDuration in
 * seconds for the video editor).
 */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int spanCount;
    public boolean countable;
    public int maxSelectable;
    public int minVideoTime;
    public int maxVideoTime;
    public int videoMinDuration;
    public int videoMaxDuration;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return Holder.INSTANCE;
    }

    /** A fresh pick: all types, one item, 3 columns, videos 1 s to 60 s. */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = getInstance();
        spec.reset();
        return spec;
    }

    private void reset() {
        mimeTypeSet = MimeType.ofAll();
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        spanCount = 3;
        countable = false;
        maxSelectable = 1;
        minVideoTime = 1;
        maxVideoTime = 60;
        videoMinDuration = 3;
        videoMaxDuration = 60;
    }

    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    private static final class Holder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
