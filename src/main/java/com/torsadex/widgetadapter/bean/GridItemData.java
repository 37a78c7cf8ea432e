/*
 * Models one course entry shown in a grid, filled either by direct field assignment or from an
 * Android Parcel. Its helper getters pick a value from several possible sources: getCover and
 * getStudentNum fall back to or prefer the nested courseSet, getRealTitle falls back to
 * courseSetTitle, and getTaskNumber walks four count fields in priority order. The parcel layout
 * follows its own fixed order, not the declaration order, and writeToParcel and the Parcel
 * constructor must keep it in step.
 */
package com.torsadex.widgetadapter.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class GridItemData implements Parcelable {

    /**
     * Written with writeInt as the very first value of the parcel, ahead of every string.
     */
    public int list_type;
    public String about;
    public String productId;
    public AvatarBean cover;
    public String hitNum;
    public String auditorNum;
    public String threadNum;
    public String noteNum;
    public String postNum;
    public String recommended;
    public String recommendedSeq;
    public String maxRate;
    public String showable;
    public String expiryMode;
    public String expiryValue;
    public TeachersBean headTeacher;
    public String assistants;
    public String id;
    public String title;
    public String courseSetTitle;
    public String rating;
    public String ratingNum;
    public String goodsId;
    public String specsId;
    public String displayedTitle;
    public String subtitle;
    public String learnMode;
    public String maxStudentNum;
    public String status;
    public String price;
    public String originPrice;
    public String isDefault;
    public List<TeachersBean> teachers;
    /**
     * lessonNum, spec and learningExpiryDate are neither written to nor read from the Parcel, so
     * an instance rebuilt from a Parcel has them null, and getTaskNumber then skips lessonNum.
     */
    public String lessonNum;
    public SpecBean spec;
    public LearningExpiryDate learningExpiryDate;
    public String buyExpiryTime;
    public String enableFinish;
    public String compulsoryTaskNum;
    public String taskNum;
    public CreatorBean creator;
    public boolean hasCertificate;
    public String tryLookable;
    public String tryLookLength;
    public String watchLimit;
    public String createdTime;
    public String updatedTime;
    public String courseNum;
    public String parentId;
    public CourseSetBean courseSet;
    public String publishedTaskNum;
    public String buyable;
    public String vipLevelId;
    public String isFree;
    public boolean reviews;
    public String url;
    public String studentNum;

    public GridItemData() {
    }

    /**
     * Reads in the exact order of writeToParcel, which differs from the field declarations:
     * goodsId comes right after courseSetTitle, and ratingNum and rating come near the end.
     * Reordering one side alone misassigns every later value.
     */
    protected GridItemData(Parcel in) {
        this.list_type = in.readInt();
        this.about = in.readString();
        this.productId = in.readString();
        this.cover = in.readParcelable(AvatarBean.class.getClassLoader());
        this.hitNum = in.readString();
        this.auditorNum = in.readString();
        this.threadNum = in.readString();
        this.noteNum = in.readString();
        this.postNum = in.readString();
        this.recommended = in.readString();
        this.recommendedSeq = in.readString();
        this.maxRate = in.readString();
        this.showable = in.readString();
        this.expiryMode = in.readString();
        this.expiryValue = in.readString();
        // A nested bean comes back null when a null was written; the class loader lets the Parcel
        // locate the named class's CREATOR.
        this.headTeacher = in.readParcelable(TeachersBean.class.getClassLoader());
        this.assistants = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.courseSetTitle = in.readString();
        this.goodsId = in.readString();
        this.specsId = in.readString();
        this.displayedTitle = in.readString();
        this.subtitle = in.readString();
        this.learnMode = in.readString();
        this.isDefault = in.readString();
        this.maxStudentNum = in.readString();
        this.status = in.readString();
        this.isFree = in.readString();
        this.price = in.readString();
        this.vipLevelId = in.readString();
        this.buyable = in.readString();
        this.tryLookable = in.readString();
        this.tryLookLength = in.readString();
        this.watchLimit = in.readString();
        this.taskNum = in.readString();
        this.studentNum = in.readString();
        this.courseNum = in.readString();
        this.parentId = in.readString();
        this.ratingNum = in.readString();
        this.rating = in.readString();
        this.originPrice = in.readString();
        this.buyExpiryTime = in.readString();
        this.enableFinish = in.readString();
        this.compulsoryTaskNum = in.readString();
        this.createdTime = in.readString();
        this.updatedTime = in.readString();
        this.creator = in.readParcelable(CreatorBean.class.getClassLoader());
        // hasCertificate and reviews travel as one byte each, written as 1 or 0 and read back as
        // true for any non-zero byte.
        this.hasCertificate = in.readByte() != 0;
        // A null teachers list, which writeTypedList writes as -1, is read back as null rather
        // than as an empty list.
        this.teachers = in.createTypedArrayList(TeachersBean.CREATOR);
        this.courseSet = in.readParcelable(CourseSetBean.class.getClassLoader());
        this.publishedTaskNum = in.readString();
        this.reviews = in.readByte() != 0;
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes this item's cover, or the course set's cover when this one is null, and returns null
     * when neither exists. Index 0 gives small, 1 gives middle, and any other value, negatives
     * included, gives large. For example, with cover null and courseSet.cover.middle set,
     * getCover(1) returns that middle value.
     */
    public String getCover(int index) {
        AvatarBean avatarBean = cover != null ? cover : courseSet == null ? null : courseSet.cover;
        if (avatarBean == null) return null;
        return index == 0 ? avatarBean.small : index == 1 ? avatarBean.middle : avatarBean.large;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either one makes courseSetTitle
     * the result, which may itself be null.
     */
    public String getRealTitle() {
        return TextUtils.isEmpty(title) ? courseSetTitle : title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.list_type);
        dest.writeString(this.about);
        dest.writeString(this.productId);
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.hitNum);
        dest.writeString(this.auditorNum);
        dest.writeString(this.threadNum);
        dest.writeString(this.noteNum);
        dest.writeString(this.postNum);
        dest.writeString(this.recommended);
        dest.writeString(this.recommendedSeq);
        dest.writeString(this.maxRate);
        dest.writeString(this.showable);
        dest.writeString(this.expiryMode);
        dest.writeString(this.expiryValue);
        dest.writeParcelable(this.headTeacher, flags);
        dest.writeString(this.assistants);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.courseSetTitle);
        dest.writeString(this.goodsId);
        dest.writeString(this.specsId);
        dest.writeString(this.displayedTitle);
        dest.writeString(this.subtitle);
        dest.writeString(this.learnMode);
        dest.writeString(this.isDefault);
        dest.writeString(this.maxStudentNum);
        dest.writeString(this.status);
        dest.writeString(this.isFree);
        dest.writeString(this.price);
        dest.writeString(this.vipLevelId);
        dest.writeString(this.buyable);
        dest.writeString(this.tryLookable);
        dest.writeString(this.tryLookLength);
        dest.writeString(this.watchLimit);
        dest.writeString(this.taskNum);
        dest.writeString(this.studentNum);
        dest.writeString(this.courseNum);
        dest.writeString(this.parentId);
        dest.writeString(this.ratingNum);
        dest.writeString(this.rating);
        dest.writeString(this.originPrice);
        dest.writeString(this.buyExpiryTime);
        dest.writeString(this.enableFinish);
        dest.writeString(this.compulsoryTaskNum);
        dest.writeString(this.createdTime);
        dest.writeString(this.updatedTime);
        dest.writeParcelable(this.creator, flags);
        dest.writeByte(this.hasCertificate ? (byte) 1 : (byte) 0);
        // Writes the element count and then each teacher's fields, or -1 when the list is null.
        dest.writeTypedList(this.teachers);
        dest.writeParcelable(this.courseSet, flags);
        dest.writeString(this.publishedTaskNum);
        dest.writeByte(this.reviews ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
    }

    public static final Creator<GridItemData> CREATOR = new Creator<GridItemData>() {
        @Override
        public GridItemData createFromParcel(Parcel source) {
            return new GridItemData(source);
        }

        @Override
        public GridItemData[] newArray(int size) {
            return new GridItemData[size];
        }
    };

    /**
     * Whenever courseSet is non-null, its studentNum is returned, even when that is null and this
     * item's own studentNum is set.
     */
    public String getStudentNum() {
        return courseSet != null ? courseSet.studentNum : studentNum;
    }

    /**
     * Tries lessonNum, then publishedTaskNum, then courseNum, taking the first non-empty one;
     * taskNum is the last resort and is returned even if empty. For example, lessonNum empty,
     * publishedTaskNum null, courseNum empty and taskNum "12" yields "12".
     */
    public String getTaskNumber() {
        return !TextUtils.isEmpty(lessonNum) ? lessonNum : !TextUtils.isEmpty(publishedTaskNum) ? publishedTaskNum : TextUtils.isEmpty(courseNum) ? taskNum : courseNum;
    }
}
