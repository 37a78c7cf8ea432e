/*
 * Holds one learning record (course, progress, credit and cover image) and makes it Parcelable,
 * nesting the cover as its own Parcelable.
 */
package com.torsadex.familyeducation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsadex.widgetadapter.bean.AvatarBean;

public class StudyStatisticBean implements Parcelable {

    public String id;
    public String status;
    public String lastLearnTime;
    public String finishTime;
    public String title;
    public String courseId;
    public String courseSetId;
    public String isFinish;
    public String taskFinishNum;
    public String credit;
    public AvatarBean cover;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order (courseId comes second, status
        // tenth); only the pairing with the Parcel constructor matters, and it reads this same
        // sequence.
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.courseSetId);
        dest.writeString(this.title);
        dest.writeString(this.isFinish);
        dest.writeString(this.finishTime);
        dest.writeString(this.lastLearnTime);
        dest.writeString(this.credit);
        dest.writeString(this.taskFinishNum);
        dest.writeString(this.status);
        // The cover is nested through its own Parcelable; a null cover is written as a null marker
        // and comes back as null.
        dest.writeParcelable(this.cover, flags);
    }

    public StudyStatisticBean() {
    }

    protected StudyStatisticBean(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.courseSetId = in.readString();
        this.title = in.readString();
        this.isFinish = in.readString();
        this.finishTime = in.readString();
        this.lastLearnTime = in.readString();
        this.credit = in.readString();
        this.taskFinishNum = in.readString();
        this.status = in.readString();
        // Loading with AvatarBean's class loader lets the Parcel find the nested type's CREATOR.
        this.cover = in.readParcelable(AvatarBean.class.getClassLoader());
    }

    /**
     * Rebuilds beans from the same field sequence writeToParcel produced.
     */
    public static final Creator<StudyStatisticBean> CREATOR = new Creator<StudyStatisticBean>() {
        @Override
        public StudyStatisticBean createFromParcel(Parcel source) {
            return new StudyStatisticBean(source);
        }

        @Override
        public StudyStatisticBean[] newArray(int size) {
            return new StudyStatisticBean[size];
        }
    };
}
