/*
 * Wraps the member_item_point_detail layout in an object of typed references: a ConstraintLayout
 * root with four RoundTextView children. Both inflate overloads build the view tree and pass it to
 * bind, which looks up every child by id and then calls the private constructor. Callers then use
 * the public fields or getRoot instead of repeating findViewById calls.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

/**
 * 积分项
 */
public final class MemberItemPointDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView newTextView;

  @NonNull
  public final RoundTextView point;

  @NonNull
  public final RoundTextView time;

  @NonNull
  public final RoundTextView title;

  private MemberItemPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView newTextView, @NonNull RoundTextView point,
      @NonNull RoundTextView time, @NonNull RoundTextView title) {
    this.rootView = rootView;
    this.newTextView = newTextView;
    this.point = point;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params taken
    // from the parent, while the attach itself is left to the addView below. If attachToParent is
    // true and parent is null, addView would be called on null.
    View root = inflater.inflate(R.layout.member_item_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemPointDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are searched in field order, and the first one not found breaks out with id still
    // set to its id. For example, if point is absent, id is R.id.point and time and title are
    // never searched.
    missingId: {
      id = R.id.newTextView;
      RoundTextView newTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTextView == null) {
        break missingId;
      }

      id = R.id.point;
      RoundTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.time;
      RoundTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MemberItemPointDetailBinding((ConstraintLayout) rootView, newTextView, point,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
