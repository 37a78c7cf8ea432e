/*
 * Wraps the zre_layout_piecewise_titles_edit_text view tree in an object exposing its LinearLayout
 * root and the single RoundEditTextView retTitle. Both inflate overloads hand the tree to bind,
 * which returns a binding only if ret_title is found.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;

public final class ZreLayoutPiecewiseTitlesEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundEditTextView retTitle;

  private ZreLayoutPiecewiseTitlesEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundEditTextView retTitle) {
    this.rootView = rootView;
    this.retTitle = retTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZreLayoutPiecewiseTitlesEditTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZreLayoutPiecewiseTitlesEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.zre_layout_piecewise_titles_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZreLayoutPiecewiseTitlesEditTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ret_title;
      RoundEditTextView retTitle = ViewBindings.findChildViewById(rootView, id);
      if (retTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ZreLayoutPiecewiseTitlesEditTextBinding((LinearLayout) rootView, retTitle);
    }
    // With a single lookup, id here can only be R.id.ret_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
