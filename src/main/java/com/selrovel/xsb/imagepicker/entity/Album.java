/*
 * Describes one media folder for the picker and carries it between screens as a Parcelable. Only
 * the count can change after construction, through addCaptureCount, and the all-media album is
 * recognised by its id alone.
 */
package com.selrovel.xsb.imagepicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A folder of media (the id "-1" is all media): its id, the path of its cover, its name and how
 * many items it holds.
 */
public class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = "-1";

    private final String id;
    private final String coverPath;
    private final String displayName;
    /**
     * Not final because addCaptureCount raises it after construction.
     */
    private long count;

    public Album(String id, String coverPath, String displayName, long count) {
        this.id = id;
        this.coverPath = coverPath;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misreads the parcel.
     */
    protected Album(Parcel in) {
        id = in.readString();
        coverPath = in.readString();
        displayName = in.readString();
        count = in.readLong();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCount() {
        return count;
    }

    public void addCaptureCount() {
        count++;
    }

    public boolean isAll() {
        // Comparing from the constant's side gives false, not an exception, when id is null.
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        // True only at exactly zero, so an album raised by addCaptureCount no longer counts as
        // empty.
        return count == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coverPath);
        dest.writeString(displayName);
        dest.writeLong(count);
    }
}
