/*
 * Holds one int constant for each of a fixed set of names, so that code can refer to a name by a
 * small integer rather than a string.
 */
package com.pribevan.mvp;

/**
 * Only static constants, 39 in all, with distinct values running 0 to 38 without gaps.
 */
public class BR {
    /**
     * Names sort in character-code order, so _all comes first, because an underscore sorts before
     * lowercase letters, and takes 0.
     */
    public static final int _all = 0;
    public static final int active = 1;
    public static final int addCircle = 2;
    public static final int bean = 3;
    public static final int collect = 4;
    public static final int commentCount = 5;
    public static final int commentLike = 6;
    public static final int dataItem = 7;
    public static final int detail = 8;
    public static final int dialogBean = 9;
    public static final int group = 10;
    public static final int groupTypeSelect = 11;
    public static final int hasFollow = 12;
    public static final int horizontal = 13;
    public static final int id = 14;
    public static final int isUserFollow = 15;
    /**
     * Sorts after isUserFollow because an uppercase U sorts before a lowercase s.
     */
    public static final int issearch = 16;
    public static final int item = 17;
    public static final int join = 18;
    public static final int likeClick = 19;
    public static final int likeCount = 20;
    public static final int liked = 21;
    public static final int likes = 22;
    public static final int liveInfo = 23;
    public static final int mAuthorId = 24;
    public static final int mOwnerId = 25;
    public static final int model = 26;
    public static final int num = 27;
    public static final int pageGraphic = 28;
    public static final int replies = 29;
    public static final int reply_count = 30;
    public static final int right = 31;
    public static final int select = 32;
    public static final int selected = 33;
    public static final int shareCount = 34;
    public static final int task = 35;
    public static final int topicJoin = 36;
    public static final int viewModel = 37;
    /**
     * Last name in the order, so it holds the highest value.
     */
    public static final int wz = 38;
}
