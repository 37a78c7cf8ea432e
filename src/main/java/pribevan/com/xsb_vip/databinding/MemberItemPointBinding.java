/*
 * Binds the member_item_point layout, a ConstraintLayout with nine required children: three
 * RoundTextViews, two Guidelines and four views typed as plain View. bind checks them in
 * declaration order and stops at the first one absent, throwing with its resource name. Only a
 * full set of nine yields a binding. inflate always goes through bind, so every path to an
 * instance runs the same checks.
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

/**
 * Source: member_item_point.xml<br>
 */
public final class MemberItemPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgColor;

  @NonNull
  public final RoundTextView hall;

  /**
   * Typed as plain View, unlike the CircleImageView icon in MemberItemHeadNewBinding, so no image
   * methods are available here without a cast.
   */
  @NonNull
  public final View icon;

  /**
   * A Guideline draws nothing; it only anchors the constraints of sibling views, so moving it
   * through this reference shifts the views constrained to it.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final RoundTextView name;

  @NonNull
  public final RoundTextView point;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private; only bind calls it, after each of the nine lookups has returned non-null.
   */
  private MemberItemPointBinding(@NonNull ConstraintLayout rootView, @NonNull View bgColor,
      @NonNull RoundTextView hall, @NonNull View icon, @NonNull Guideline line,
      @NonNull Guideline line2, @NonNull RoundTextView name, @NonNull RoundTextView point,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.hall = hall;
    this.icon = icon;
    this.line = line;
    this.line2 = line2;
    this.name = name;
    this.point = point;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the inflated root is returned and attached by hand,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.member_item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgColor;
      View bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.hall;
      RoundTextView hall = ViewBindings.findChildViewById(rootView, id);
      if (hall == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic result is cast on assignment, so if this id belongs to a view that is not a
      // Guideline, a ClassCastException is thrown here instead of taking the missing-id path.
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      RoundTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if the layout's top-level
      // view is another type.
      return new MemberItemPointBinding((ConstraintLayout) rootView, bgColor, hall, icon, line,
          line2, name, point, v1, v2);
    }
    // id still holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
