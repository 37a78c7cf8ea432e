/*
 * Holds integer ids for data binding variables, each exposed under two names: a bindingIdN
 * constant and a variable name, both with the same value N for 0 through 38. Id 0 doubles as _all,
 * which androidx data binding uses to mean that every property has changed. The bindingId
 * constants are ordered by name as text, so bindingId10 follows bindingId1, and the position of a
 * line says nothing about its value.
 */
package com.melnefen.torvitix.djh;

public class BR {
  /**
   * bindingId0 and _all are both 0, so a change notified with either id refreshes all bound
   * properties.
   */
  public static final int bindingId0 = 0;

  public static final int bindingId1 = 1;

  public static final int bindingId10 = 10;

  public static final int bindingId11 = 11;

  public static final int bindingId12 = 12;

  public static final int bindingId13 = 13;

  public static final int bindingId14 = 14;

  public static final int bindingId15 = 15;

  public static final int bindingId16 = 16;

  public static final int bindingId17 = 17;

  public static final int bindingId18 = 18;

  public static final int bindingId19 = 19;

  public static final int bindingId2 = 2;

  public static final int bindingId20 = 20;

  public static final int bindingId21 = 21;

  public static final int bindingId22 = 22;

  public static final int bindingId23 = 23;

  public static final int bindingId24 = 24;

  public static final int bindingId25 = 25;

  public static final int bindingId26 = 26;

  public static final int bindingId27 = 27;

  public static final int bindingId28 = 28;

  public static final int bindingId29 = 29;

  public static final int bindingId3 = 3;

  public static final int bindingId30 = 30;

  public static final int bindingId31 = 31;

  public static final int bindingId32 = 32;

  public static final int bindingId33 = 33;

  public static final int bindingId34 = 34;

  public static final int bindingId35 = 35;

  public static final int bindingId36 = 36;

  public static final int bindingId37 = 37;

  public static final int bindingId38 = 38;

  public static final int bindingId4 = 4;

  public static final int bindingId5 = 5;

  public static final int bindingId6 = 6;

  public static final int bindingId7 = 7;

  public static final int bindingId8 = 8;

  /**
   * bindingId9 is the last of the numbered names; the named list below covers the same range, 0 to
   * 38.
   */
  public static final int bindingId9 = 9;

  // the same ids by their variable names (as com.pribevan.mvp.BR numbers them)
  public static final int _all = 0;
  /**
   * Each name below equals the bindingId constant of the same number, so active and bindingId1
   * select the same variable.
   */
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
  public static final int wz = 38;
  // ids 39-47 are the one-letter names the module's DataBinderMapperImpl lists
  public static final int like = 48;
  public static final int title = 49;
}
