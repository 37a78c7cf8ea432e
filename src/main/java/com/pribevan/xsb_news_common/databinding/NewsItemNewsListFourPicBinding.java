/*
 * Holds typed references to the children of the news_item_news_list_four_pic layout under a
 * LinearLayout root: four NewsLayoutNewsListImgBinding sub-bindings, one
 * NewsLayoutPlaceNumberHeaderLayoutBinding and two ViewStubs. Both inflate overloads end in bind.
 * bind resolves every child by id once, wraps the included layouts in their own bindings and
 * passes the results to the private constructor. A returned instance therefore never holds a null
 * field, and a layout missing any child makes bind throw instead of returning a partial object.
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

public final class NewsItemNewsListFourPicBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which casts it to LinearLayout; a root of any other class
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-binding over the civ_pic_four child; civPicThree, civPicTwo and civPicWithTag follow the
   * same pattern with their own ids.
   */
  @NonNull
  public final NewsLayoutNewsListImgBinding civPicFour;

  @NonNull
  public final NewsLayoutNewsListImgBinding civPicThree;

  @NonNull
  public final NewsLayoutNewsListImgBinding civPicTwo;

  @NonNull
  public final NewsLayoutNewsListImgBinding civPicWithTag;

  /**
   * Refers to the unexpanded stub. Once inflated, a ViewStub removes itself from its parent, so
   * the new content must be taken from the value inflate returns.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Unlike vsBottomTitle and vsTopTitle, this holds a sub-binding rather than a ViewStub: bind
   * finds the child as a plain View and wraps it.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private NewsItemNewsListFourPicBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutNewsListImgBinding civPicFour,
      @NonNull NewsLayoutNewsListImgBinding civPicThree,
      @NonNull NewsLayoutNewsListImgBinding civPicTwo,
      @NonNull NewsLayoutNewsListImgBinding civPicWithTag, @NonNull ViewStub vsBottomTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicFour = civPicFour;
    this.civPicThree = civPicThree;
    this.civPicTwo = civPicTwo;
    this.civPicWithTag = civPicWithTag;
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
  public static NewsItemNewsListFourPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the item root get no container
    // LayoutParams; use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListFourPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the item root, which bind needs, rather than the
    // parent. Passing parent still lets it build LayoutParams. Attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_list_four_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListFourPicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.civ_pic_four;
      View civPicFour = ViewBindings.findChildViewById(rootView, id);
      if (civPicFour == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, so any exception from it surfaces before
      // later ids are checked.
      NewsLayoutNewsListImgBinding binding_civPicFour = NewsLayoutNewsListImgBinding.bind(civPicFour);

      id = R.id.civ_pic_three;
      View civPicThree = ViewBindings.findChildViewById(rootView, id);
      if (civPicThree == null) {
        break missingId;
      }
      NewsLayoutNewsListImgBinding binding_civPicThree = NewsLayoutNewsListImgBinding.bind(civPicThree);

      id = R.id.civ_pic_two;
      View civPicTwo = ViewBindings.findChildViewById(rootView, id);
      if (civPicTwo == null) {
        break missingId;
      }
      NewsLayoutNewsListImgBinding binding_civPicTwo = NewsLayoutNewsListImgBinding.bind(civPicTwo);

      id = R.id.civ_pic_with_tag;
      View civPicWithTag = ViewBindings.findChildViewById(rootView, id);
      if (civPicWithTag == null) {
        break missingId;
      }
      NewsLayoutNewsListImgBinding binding_civPicWithTag = NewsLayoutNewsListImgBinding.bind(civPicWithTag);

      id = R.id.vs_bottomTitle;
      // Found only while the stub is still in the tree; binding a row whose stubs were already
      // inflated breaks this lookup.
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      return new NewsItemNewsListFourPicBinding((LinearLayout) rootView, binding_civPicFour,
          binding_civPicThree, binding_civPicTwo, binding_civPicWithTag, vsBottomTitle,
          binding_vsPlaceNumber, vsTopTitle);
    }
    // getResourceName returns the full name, of the form package:id/vs_topTitle, so the message
    // names the resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
