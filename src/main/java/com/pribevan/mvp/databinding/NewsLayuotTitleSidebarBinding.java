/*
 * Binds the news_layuot_title_sidebar layout, a ConstraintLayout root containing imgSidebar and
 * tvSidebarPoint. inflate loads the layout unattached, adds it to parent on request, and calls
 * bind. bind casts the root first, then finds the two children in order. It returns the holder, or
 * throws a NullPointerException naming the first absent child.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class NewsLayuotTitleSidebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout clSidebar;

  @NonNull
  public final ImageView imgSidebar;

  @NonNull
  public final RoundTextView tvSidebarPoint;

  private NewsLayuotTitleSidebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSidebar, @NonNull ImageView imgSidebar,
      @NonNull RoundTextView tvSidebarPoint) {
    this.rootView = rootView;
    this.clSidebar = clSidebar;
    this.imgSidebar = imgSidebar;
    this.tvSidebarPoint = tvSidebarPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayuotTitleSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayuotTitleSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layuot_title_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayuotTitleSidebarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // here with ClassCastException and never reaches the missing-view message.
      ConstraintLayout clSidebar = (ConstraintLayout) rootView;

      id = R.id.imgSidebar;
      ImageView imgSidebar = ViewBindings.findChildViewById(rootView, id);
      if (imgSidebar == null) {
        break missingId;
      }

      id = R.id.tvSidebarPoint;
      RoundTextView tvSidebarPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSidebarPoint == null) {
        break missingId;
      }

      return new NewsLayuotTitleSidebarBinding((ConstraintLayout) rootView, clSidebar, imgSidebar,
          tvSidebarPoint);
    }
    // Example: a root holding imgSidebar but no tvSidebarPoint leaves id at R.id.tvSidebarPoint,
    // so that resource name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
