/*
 * Holds typed references to the views of the news_item_news_list_two_pic layout so list-item code
 * can reach them without its own lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required child and binds the included image layout through its
 * own binding class. If a child is missing, bind throws a NullPointerException naming the first
 * missing ID.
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

public final class NewsItemNewsListTwoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included image layout, not a raw view. bind builds it from the child
   * found under R.id.civ_pic_two.
   */
  @NonNull
  public final NewsLayoutNewsListImgBinding civPicTwo;

  /**
   * A ViewStub can be inflated once, after which it is detached from the tree. This field keeps
   * pointing at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListTwoPicBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutNewsListImgBinding civPicTwo, @NonNull ViewStub vsBottomTitle,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicTwo = civPicTwo;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListTwoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListTwoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching.
    // Attachment happens on the next line, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_two_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListTwoPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException.
      return new NewsItemNewsListTwoPicBinding((LinearLayout) rootView, binding_civPicTwo,
          vsBottomTitle, vsTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
