/*
 * Holds one media-store row as a Parcelable, built either directly or from a cursor's current row
 * by fromCursor. The constructor derives the content uri from the MIME type, so the uri points
 * into the images, video or generic files collection that matches that type. The parcel
 * constructor and writeToParcel must agree on field order. clone gives a shallow copy whose uri
 * and strings are the same objects as the original's.
 */
package com.selrovel.xsb.imagepicker.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.selrovel.xsb.imagepicker.MimeType;

/**
 * One picture or video of the media store: its id and content uri, MIME type, size, duration
 * (videos, ms), file path and date (ms).
 */
public class Item implements Parcelable, Cloneable {
    public long id;
    public String mimeType;
    public Uri uri;
    public long size;
    public long duration;
    public String path;
    public long time;

    public Item(long id, String mimeType, long size, long duration, String path, long time) {
        this.id = id;
        this.mimeType = mimeType;
        // Video is tested before image; a MIME type that is neither, or null, falls back to the
        // generic "external" files collection. Example: id 42 with "video/mp4" appends 42 to the
        // video collection's uri.
        Uri contentUri = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : isImage() ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
        this.path = path;
        this.time = time;
    }

    protected Item(Parcel in) {
        id = in.readLong();
        mimeType = in.readString();
        // The uri is restored as it was written, not rebuilt from the MIME type.
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        duration = in.readLong();
        path = in.readString();
        time = in.readLong();
    }

    /** The item of the cursor's current row (columns of the media store; missing ones read as 0/null). */
    public static Item fromCursor(Cursor cursor) {
        // The media store's date added is in seconds, so it is multiplied by 1000 to give time in
        // milliseconds. Duration is read by its plain column name and comes out 0 where the cursor
        // lacks that column.
        return new Item(getLong(cursor, MediaStore.MediaColumns._ID),
                getString(cursor, MediaStore.MediaColumns.MIME_TYPE),
                getLong(cursor, MediaStore.MediaColumns.SIZE),
                getLong(cursor, "duration"),
                getString(cursor, MediaStore.MediaColumns.DATA),
                getLong(cursor, MediaStore.MediaColumns.DATE_ADDED) * 1000L);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column (index -1) and a null value both give 0 instead of an error.
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column gives null rather than an index error.
        return index < 0 ? null : cursor.getString(index);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public Uri getContentUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    public boolean isGif() {
        // An exact match against "image/gif" from MimeType.GIF; a null mimeType gives false.
        return MimeType.GIF.toString().equals(mimeType);
    }

    @Override
    public Item clone() {
        try {
            // Item implements Cloneable, so super.clone does not throw here; the AssertionError
            // marks a case that cannot occur.
            return (Item) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        // Writes the uri as a nested Parcelable, matching readParcelable in the parcel
        // constructor.
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(path);
        dest.writeLong(time);
    }
}
