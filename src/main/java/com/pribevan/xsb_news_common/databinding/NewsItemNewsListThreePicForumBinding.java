/*
 * Binds the three-picture forum news list item layout to typed fields. Two picture slots are
 * wrapped in nested image bindings; two image views, a forum-topic text view and two title stubs
 * are held directly. Both inflate overloads create the layout and pass it to bind. bind checks
 * seven children in a fixed order and returns the holder only when all are found. Otherwise it
 * throws with the resource name of the first one missing. Unlike the plain three-picture item, no
 * place-number header is bound.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListThreePicForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested image binding built from the civ_pic_three view; callers reach its inner views through
   * it.
   */
  @NonNull
  public final NewsLayoutNewsListImgBinding civPicThree;

  @NonNull
  public final NewsLayoutNewsListImgBinding civPicTwo;

  /**
   * Held as a plain ImageView; bind casts whatever view carries this id, so a view of another type
   * there fails with ClassCastException.
   */
  @NonNull
  public final ImageView imgForumTopic;

  @NonNull
  public final ImageView imgHotTag;

  @NonNull
  public final RoundTextView rtvForumTopic;

  /**
   * The stub object only; after inflation it is removed from its parent and this field no longer
   * reaches the shown title.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListThreePicForumBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutNewsListImgBinding civPicThree,
      @NonNull NewsLayoutNewsListImgBinding civPicTwo, @NonNull ImageView imgForumTopic,
      @NonNull ImageView imgHotTag, @NonNull RoundTextView rtvForumTopic,
      @NonNull ViewStub vsBottomTitle, @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicThree = civPicThree;
    this.civPicTwo = civPicTwo;
    this.imgForumTopic = imgForumTopic;
    this.imgHotTag = imgHotTag;
    this.rtvForumTopic = rtvForumTopic;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListThreePicForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListThreePicForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only when asked; attachToParent true with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.news_item_news_list_three_pic_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListThreePicForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if imgHotTag and vs_topTitle are both missing,
      // the message names imgHotTag.
      id = R.id.civ_pic_three;
      View civPicThree = ViewBindings.findChildViewById(rootView, id);
      if (civPicThree == null) {
        break missingId;
      }
      // Wrapped right after the lookup, before civ_pic_two is searched.
      NewsLayoutNewsListImgBinding binding_civPicThree = NewsLayoutNewsListImgBinding.bind(civPicThree);

      id = R.id.civ_pic_two;
      View civPicTwo = ViewBindings.findChildViewById(rootView, id);
      if (civPicTwo == null) {
        break missingId;
      }
      NewsLayoutNewsListImgBinding binding_civPicTwo = NewsLayoutNewsListImgBinding.bind(civPicTwo);

      id = R.id.imgForumTopic;
      ImageView imgForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgForumTopic == null) {
        break missingId;
      }

      id = R.id.imgHotTag;
      ImageView imgHotTag = ViewBindings.findChildViewById(rootView, id);
      if (imgHotTag == null) {
        break missingId;
      }

      id = R.id.rtv_forumTopic;
      RoundTextView rtvForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (rtvForumTopic == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all seven lookups passed.
      return new NewsItemNewsListThreePicForumBinding((LinearLayout) rootView, binding_civPicThree,
          binding_civPicTwo, imgForumTopic, imgHotTag, rtvForumTopic, vsBottomTitle, vsTopTitle);
    }
    // Reached only through a break; id still holds the first missing view, which is turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
