/*
 * Binds the news_layuot_title_custom layout, a FrameLayout root with an imgSrc image and a tvText
 * RoundTextView, to typed fields. inflate loads the layout, adds it to parent when asked, and
 * calls bind. bind looks up the two children, reuses the root as llCustom and builds the holder;
 * if either child is missing, it ends in a NullPointerException naming that child.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class NewsLayuotTitleCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSrc;

  /**
   * Same object as rootView; both fields exist so the root can be reached under either name.
   */
  @NonNull
  public final FrameLayout llCustom;

  @NonNull
  public final RoundTextView tvText;

  private NewsLayuotTitleCustomBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSrc,
      @NonNull FrameLayout llCustom, @NonNull RoundTextView tvText) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.llCustom = llCustom;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayuotTitleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayuotTitleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layuot_title_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayuotTitleCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.imgSrc;
      ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
      if (imgSrc == null) {
        break missingId;
      }

      // No lookup here: the root is llCustom, so only the two children can trigger the
      // missing-view path.
      FrameLayout llCustom = (FrameLayout) rootView;

      id = R.id.tvText;
      RoundTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new NewsLayuotTitleCustomBinding((FrameLayout) rootView, imgSrc, llCustom, tvText);
    }
    // With imgSrc found and tvText absent, id equals R.id.tvText at this point, so that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
