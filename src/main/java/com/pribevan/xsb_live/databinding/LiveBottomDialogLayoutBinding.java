/*
 * Holds typed references to the views of the live_bottom_dialog_layout layout under a
 * ConstraintLayout root: a close ImageView, a LoadingView, a title text view and an XRecyclerView.
 * inflate creates the layout and passes its root to bind; bind may also be used directly on an
 * existing tree. bind looks the children up in a fixed order and throws on the first one it cannot
 * find, so any binding it returns has all four fields set.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_live.R;

public final class LiveBottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final XRecyclerView xrvContent;

  private LiveBottomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull LoadingView loadView, @NonNull RoundTextView tvTitle,
      @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.loadView = loadView;
    this.tvTitle = tvTitle;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBottomDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgClose, loadView, tvTitle, xrvContent, with id reassigned before each; the
    // labeled block sends any failure to the shared throw, so for example a missing tvTitle yields
    // a message naming tvTitle even if xrvContent is also absent.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xrvContent;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LiveBottomDialogLayoutBinding((ConstraintLayout) rootView, imgClose, loadView,
          tvTitle, xrvContent);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
