/*
 * Holds one grid section: its header settings as strings and the list of GridItemData entries, and
 * parcels both. The settings are written first in declaration order and the item list last, each
 * item through GridItemData's own writeToParcel and CREATOR.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TorsaDexBaseGridData implements Parcelable {

    /**
     * title : 机构课程
     * title_router_url :
     * sourceType : manual
     * categoryId :
     * sort : ASC
     * lastDays : 3
     * limit : 4
     * displayStyle : twoColumns
     */

    public String title;
    public String title_router_url;
    public String sourceType;
    public String categoryId;
    public String sort;
    public String lastDays;
    public String limit;
    public String displayStyle;

    /**
     * May be null; a null list is written as -1 and read back as null, while an empty list comes
     * back empty.
     */
    public List<GridItemData> items;

    public TorsaDexBaseGridData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.title_router_url);
        dest.writeString(this.sourceType);
        dest.writeString(this.categoryId);
        dest.writeString(this.sort);
        dest.writeString(this.lastDays);
        dest.writeString(this.limit);
        dest.writeString(this.displayStyle);
        dest.writeTypedList(this.items);
    }

    /**
     * Reads the eight strings and then the list in writeToParcel's order; createTypedArrayList
     * builds each item with GridItemData.CREATOR.
     */
    protected TorsaDexBaseGridData(Parcel in) {
        this.title = in.readString();
        this.title_router_url = in.readString();
        this.sourceType = in.readString();
        this.categoryId = in.readString();
        this.sort = in.readString();
        this.lastDays = in.readString();
        this.limit = in.readString();
        this.displayStyle = in.readString();
        this.items = in.createTypedArrayList(GridItemData.CREATOR);
    }

    public static final Creator<TorsaDexBaseGridData> CREATOR = new Creator<TorsaDexBaseGridData>() {
        @Override
        public TorsaDexBaseGridData createFromParcel(Parcel source) {
            return new TorsaDexBaseGridData(source);
        }

        @Override
        public TorsaDexBaseGridData[] newArray(int size) {
            return new TorsaDexBaseGridData[size];
        }
    };
}
