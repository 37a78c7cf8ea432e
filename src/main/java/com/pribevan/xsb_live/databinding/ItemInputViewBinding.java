/*
 * Holds typed references to the views of the item_input_view layout so callers reach them without
 * repeated id lookups. A binding is built either through inflate, which creates the layout from
 * resources and then hands its root to bind, or through bind alone on a view tree that already
 * exists. bind resolves each required child by id and throws if one is absent, so a returned
 * binding always has every field set.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

public final class ItemInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnVoice;

  /**
   * Same object as rootView, exposed publicly under this name; bind passes the layout root for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundTextView tvTextHint;

  private ItemInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnVoice,
      @NonNull ConstraintLayout root, @NonNull RoundTextView tvTextHint) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.root = root;
    this.tvTextHint = tvTextHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps it detached
    // so attaching happens only through the addView below; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path; id keeps the last id
    // tried, so if btnVoice is found but tv_text_hint is not, the message names tv_text_hint.
    missingId: {
      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_text_hint;
      RoundTextView tvTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHint == null) {
        break missingId;
      }

      return new ItemInputViewBinding((ConstraintLayout) rootView, btnVoice, root, tvTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
