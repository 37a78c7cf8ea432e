/*
 * Binds the item layout, a ConstraintLayout with five RoundTextView children and one Guideline,
 * into final fields. inflate builds the tree and passes its root to bind, which resolves each
 * child in a fixed order and stops at the first one not found. Callers then reach the children
 * through the public fields and the root through getRoot.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView exp;

  /**
   * A Guideline is a positioning helper in ConstraintLayout rather than a visible widget, yet bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final RoundTextView point;

  @NonNull
  public final RoundTextView status;

  @NonNull
  public final RoundTextView times;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView exp,
      @NonNull Guideline line, @NonNull RoundTextView point, @NonNull RoundTextView status,
      @NonNull RoundTextView times, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.exp = exp;
    this.line = line;
    this.point = point;
    this.status = status;
    this.times = times;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; adding to parent is a separate
    // step taken when attachToParent is true.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run exp, line, point, status, times, tv_title; id is reassigned before each, so if
    // for example point is missing the block is left with id equal to R.id.point and the message
    // names that resource.
    missingId: {
      id = R.id.exp;
      RoundTextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point;
      RoundTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.status;
      RoundTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.times;
      RoundTextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBinding((ConstraintLayout) rootView, exp, line, point, status, times, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
