/*
 * Binds a ProgressBar and a RoundTextView from layout are_dialog_progress_layout under a
 * LinearLayout root. inflate produces the tree and bind resolves both views, so a constructed
 * binding always holds both, and bind throws NullPointerException instead of returning when either
 * is absent.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class AreDialogProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RoundTextView rtvLoad;

  private AreDialogProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull RoundTextView rtvLoad) {
    this.rootView = rootView;
    this.pb = pb;
    this.rtvLoad = rtvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreDialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no LayoutParams from a parent, so whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreDialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_dialog_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreDialogProgressLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // pb is searched first, then rtv_Load; id is overwritten before each search, so after a break
    // it holds exactly the one that failed.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rtv_Load;
      RoundTextView rtvLoad = ViewBindings.findChildViewById(rootView, id);
      if (rtvLoad == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and that is checked only after both
      // children are found.
      return new AreDialogProgressLayoutBinding((LinearLayout) rootView, pb, rtvLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
