/*
 * Binds the chat refresh layout, a ConstraintLayout root with a no-data text view and a progress
 * bar exposed as final fields. inflate builds the layout and passes it to bind, which finds both
 * children in order and builds the binding only if both exist. Otherwise it throws, naming the
 * first missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class ChatByRefreshViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView notData;

  @NonNull
  public final ProgressBar pbProgress;

  private ChatByRefreshViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView notData, @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.notData = notData;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatByRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatByRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root reaches bind; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_by_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatByRefreshViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // notData is checked before pbProgress, so a root missing both reports not_data.
    missingId: {
      id = R.id.not_data;
      RoundTextView notData = ViewBindings.findChildViewById(rootView, id);
      if (notData == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a ConstraintLayout for the cast.
      return new ChatByRefreshViewBinding((ConstraintLayout) rootView, notData, pbProgress);
    }
    // The id left by the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
