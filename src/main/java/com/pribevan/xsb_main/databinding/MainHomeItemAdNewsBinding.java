/*
 * Binds a home list item layout whose FrameLayout root holds an image, a LinearLayout container, a
 * title and a plain View. inflate builds the view tree and hands its root to bind. bind resolves
 * the four children by id in order and builds the binding only when all of them are present.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class MainHomeItemAdNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Typed only as View, so bind accepts any widget under viewLine. Callers that need more than
   * View methods must cast it themselves.
   */
  @NonNull
  public final View viewLine;

  private MainHomeItemAdNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llParent, @NonNull RoundTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.img = img;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemAdNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemAdNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; it is added below only when attachToParent is
    // true. The single-argument overload therefore yields a detached root.
    View root = inflater.inflate(R.layout.main_home_item_ad_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemAdNewsBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    // Checks run in the order img, ll_parent, tvTitle, viewLine. When the block is left early, id
    // holds the lookup that just failed.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four lookups succeed, so a wrong root
      // type shows up as ClassCastException.
      return new MainHomeItemAdNewsBinding((FrameLayout) rootView, img, llParent, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
