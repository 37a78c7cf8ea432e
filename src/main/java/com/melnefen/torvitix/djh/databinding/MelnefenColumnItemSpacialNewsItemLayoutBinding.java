/*
 * Wraps a view tree whose root LinearLayout contains a CustormListTextTitle child. Callers either
 * use inflate, which builds the tree from the layout resource and passes it to bind, or call bind
 * on a tree inflated elsewhere. Both paths end in the private constructor, so an instance exists
 * only once the title child has been found.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

/**
 * Holds the views of the layout melnefen_column_item_spacial_news_item_layout, whose root must be a
 * LinearLayout that also serves as titleRootId.
 */
public final class MelnefenColumnItemSpacialNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustormListTextTitle titleId;

  /**
   * Filled by casting the root rather than by a lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout titleRootId;

  private MelnefenColumnItemSpacialNewsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustormListTextTitle titleId, @NonNull LinearLayout titleRootId) {
    this.rootView = rootView;
    this.titleId = titleId;
    this.titleRootId = titleRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemSpacialNewsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemSpacialNewsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent; parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.melnefen_column_item_spacial_news_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemSpacialNewsItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it names the view that was not found.
      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      LinearLayout titleRootId = (LinearLayout) rootView;

      return new MelnefenColumnItemSpacialNewsItemLayoutBinding((LinearLayout) rootView, titleId,
          titleRootId);
    }
    // Example: with no title_id child, id still holds R.id.title_id and the message ends with its
    // full name, such as package:id/title_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
