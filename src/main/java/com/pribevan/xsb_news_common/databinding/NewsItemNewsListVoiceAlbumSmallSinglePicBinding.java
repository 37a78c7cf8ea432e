/*
 * Gives item code direct references to the views of the
 * news_item_news_list_voice_album_small_single_pic layout. bind runs seven child lookups in
 * declaration order and wraps the place-number header in NewsLayoutPlaceNumberHeaderLayoutBinding.
 * Only then does it cast the root and build the instance. The inflate overloads are thin wrappers
 * that create the tree and then call bind. Any missing child aborts the whole bind, so a partly
 * filled binding is never returned.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListVoiceAlbumSmallSinglePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RoundTextView rtvIssue;

  @NonNull
  public final RoundTextView rtvRemarks;

  /**
   * A nested binding rather than a ViewStub; its own fields reach inside the header found under
   * R.id.vs_PlaceNumber.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  @NonNull
  public final ViewStub vsTopTitle;

  /**
   * vsbLeft and vsbRight are plain ViewStubs that each inflate once and then leave the tree. Code
   * that needs the inflated view must keep what inflate returns.
   */
  @NonNull
  public final ViewStub vsbLeft;

  @NonNull
  public final ViewStub vsbRight;

  private NewsItemNewsListVoiceAlbumSmallSinglePicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RoundTextView rtvIssue,
      @NonNull RoundTextView rtvRemarks,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle, @NonNull ViewStub vsbLeft, @NonNull ViewStub vsbRight) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rtvIssue = rtvIssue;
    this.rtvRemarks = rtvRemarks;
    this.vsPlaceNumber = vsPlaceNumber;
    this.vsTopTitle = vsTopTitle;
    this.vsbLeft = vsbLeft;
    this.vsbRight = vsbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the result is unattached, and its root's XML layout attributes
   * have no parent to resolve against.
   */
  @NonNull
  public static NewsItemNewsListVoiceAlbumSmallSinglePicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListVoiceAlbumSmallSinglePicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_news_list_voice_album_small_single_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListVoiceAlbumSmallSinglePicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rtv_issue;
      RoundTextView rtvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rtvIssue == null) {
        break missingId;
      }

      id = R.id.rtv_remarks;
      RoundTextView rtvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rtvRemarks == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups. If vs_topTitle, vsb_left or
      // vsb_right is missing, it is discarded when the exception is thrown.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      id = R.id.vsb_left;
      ViewStub vsbLeft = ViewBindings.findChildViewById(rootView, id);
      if (vsbLeft == null) {
        break missingId;
      }

      id = R.id.vsb_right;
      ViewStub vsbRight = ViewBindings.findChildViewById(rootView, id);
      if (vsbRight == null) {
        break missingId;
      }

      return new NewsItemNewsListVoiceAlbumSmallSinglePicBinding((LinearLayout) rootView, llTitle,
          rtvIssue, rtvRemarks, binding_vsPlaceNumber, vsTopTitle, vsbLeft, vsbRight);
    }
    // For example, when only vsb_right is absent, every earlier check passes, id ends as
    // R.id.vsb_right, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
