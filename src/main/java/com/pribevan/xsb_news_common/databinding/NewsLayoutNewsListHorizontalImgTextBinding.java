/*
 * Binds news_layout_news_list_horizontal_img_text, a LinearLayout root with a CircleImageView and
 * a RoundTextView title. inflate builds the tree and hands its root to bind. bind finds both
 * children by id and throws if either is missing.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsListHorizontalImgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHorizontal;

  @NonNull
  public final RoundTextView tvHorizontalTitle;

  private NewsLayoutNewsListHorizontalImgTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHorizontal, @NonNull RoundTextView tvHorizontalTitle) {
    this.rootView = rootView;
    this.civHorizontal = civHorizontal;
    this.tvHorizontalTitle = tvHorizontalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. The addView below attaches when asked, so bind sees the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.news_layout_news_list_horizontal_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalImgTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // civ_horizontal is searched before tv_horizontalTitle. If both are missing, only
      // civ_horizontal appears in the error.
      id = R.id.civ_horizontal;
      CircleImageView civHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (civHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_horizontalTitle;
      RoundTextView tvHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A non-LinearLayout root therefore
      // fails with ClassCastException rather than the missing-view error.
      return new NewsLayoutNewsListHorizontalImgTextBinding((LinearLayout) rootView, civHorizontal,
          tvHorizontalTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
