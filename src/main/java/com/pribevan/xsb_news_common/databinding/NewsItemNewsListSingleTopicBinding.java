/*
 * Binds the views of the single-topic news list item layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand it to bind. bind
 * finds each required child by id in a fixed order, builds a nested binding for the place-number
 * header, and returns a holder whose fields never change. If any required child is missing it
 * throws instead of returning a partial object.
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

public final class NewsItemNewsListSingleTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewTopicLine;

  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Holds a nested binding built from the vs_PlaceNumber view rather than a ViewStub, so the
   * header's own fields are reached through it.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  /**
   * Refers to the stub itself; once a ViewStub is inflated it is removed from its parent, so this
   * field does not point at the inflated content.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSingleTopicBinding(@NonNull LinearLayout rootView,
      @NonNull View viewTopicLine, @NonNull ViewStub vsBottomTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.viewTopicLine = viewTopicLine;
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
  public static NewsItemNewsListSingleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSingleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, and always passes false for
    // attaching; attachment, when asked for, happens just below. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.news_item_news_list_single_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSingleTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; if
    // both vs_bottomTitle and vs_topTitle are absent, the error names vs_bottomTitle because it is
    // checked first.
    missingId: {
      id = R.id.viewTopicLine;
      View viewTopicLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicLine == null) {
        break missingId;
      }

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
      // The nested binding is built as soon as its view is found, before vs_topTitle is checked.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with any other root type fails here with
      // ClassCastException even though every child was found.
      return new NewsItemNewsListSingleTopicBinding((LinearLayout) rootView, viewTopicLine,
          vsBottomTitle, binding_vsPlaceNumber, vsTopTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
