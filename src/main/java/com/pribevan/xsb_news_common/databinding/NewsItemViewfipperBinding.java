/*
 * Binds the news_item_viewfipper layout: a LinearLayout root containing two RoundTextViews for a
 * first and a second title. inflate builds the view tree and passes it to bind. bind finds both
 * titles by id and constructs the binding, or throws a NullPointerException that names the first
 * title it could not find.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemViewfipperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView titleOne;

  @NonNull
  public final RoundTextView titleTwo;

  /**
   * Reached only from bind, after both titles have been found, so neither field can be null.
   */
  private NewsItemViewfipperBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView titleOne, @NonNull RoundTextView titleTwo) {
    this.rootView = rootView;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemViewfipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemViewfipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means bind receives the LinearLayout root itself; when attaching, the
    // root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.news_item_viewfipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemViewfipperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // title_one is checked before title_two. If both are missing, only title_one is reported,
    // because the first break stops the search.
    missingId: {
      id = R.id.title_one;
      RoundTextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_two;
      RoundTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to stay a LinearLayout.
      return new NewsItemViewfipperBinding((LinearLayout) rootView, titleOne, titleTwo);
    }
    // Converts the stored id to its resource name so that the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
