/*
 * Binds the three-picture news list item layout to typed fields. The bound views are two picture
 * slots wrapped in nested image bindings, top and bottom title stubs, and a nested place-number
 * header binding. Both inflate overloads create the layout and pass it to bind. bind searches for
 * each child in a fixed order and wraps the composite ones as soon as they are found. It then
 * builds the holder, or throws naming the first id that is missing.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListThreePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the civ_pic_three view, not the view itself; its inner views are reached
   * through it.
   */
  @NonNull
  public final NewsLayoutNewsListImgBinding civPicThree;

  /**
   * Same nested binding type as civPicThree, built from the civ_pic_two view.
   */
  @NonNull
  public final NewsLayoutNewsListImgBinding civPicTwo;

  /**
   * Holds the stub itself; inflating it removes the stub from the hierarchy, so this field does
   * not lead to the inflated title.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListThreePicBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutNewsListImgBinding civPicThree,
      @NonNull NewsLayoutNewsListImgBinding civPicTwo, @NonNull ViewStub vsBottomTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicThree = civPicThree;
    this.civPicTwo = civPicTwo;
    this.vsBottomTitle = vsBottomTitle;
    this.vsPlaceNumber = vsPlaceNumber;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request; a null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.news_item_news_list_three_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListThreePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // civ_pic_three is looked up before civ_pic_two, so if both are missing the error names
      // civ_pic_three.
      id = R.id.civ_pic_three;
      View civPicThree = ViewBindings.findChildViewById(rootView, id);
      if (civPicThree == null) {
        break missingId;
      }
      // Each picture view is wrapped immediately, before the next id is searched.
      NewsLayoutNewsListImgBinding binding_civPicThree = NewsLayoutNewsListImgBinding.bind(civPicThree);

      id = R.id.civ_pic_two;
      View civPicTwo = ViewBindings.findChildViewById(rootView, id);
      if (civPicTwo == null) {
        break missingId;
      }
      NewsLayoutNewsListImgBinding binding_civPicTwo = NewsLayoutNewsListImgBinding.bind(civPicTwo);

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      // The header gets its own binding type, unlike the two picture slots.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // after every lookup succeeded.
      return new NewsItemNewsListThreePicBinding((LinearLayout) rootView, binding_civPicThree,
          binding_civPicTwo, vsBottomTitle, binding_vsPlaceNumber, vsTopTitle);
    }
    // Reached only through a break; the id left in id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
