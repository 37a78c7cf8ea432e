/*
 * Binds the text-image live fragment layout to typed fields: an XRecyclerView and an
 * AppCompatTextView under a ConstraintLayout root. bind checks both children in order,
 * recyclerView first, and throws on the first missing one; inflate only creates the tree,
 * optionally attaches it, and delegates to bind.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_live.R;

public final class FragmentTextImageLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvReverse;

  private FragmentTextImageLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull AppCompatTextView tvReverse) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvReverse = tvReverse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextImageLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextImageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_text_image_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextImageLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // id is updated before this lookup, so a failure here reports tvReverse rather than
      // recyclerView.
      id = R.id.tvReverse;
      AppCompatTextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      // Both views exist at this point; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FragmentTextImageLiveBinding((ConstraintLayout) rootView, recyclerView, tvReverse);
    }
    // Example: if the layout has recyclerView but not tvReverse, the message ends with the
    // resource name of R.id.tvReverse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
