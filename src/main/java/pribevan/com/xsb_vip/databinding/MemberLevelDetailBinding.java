/*
 * Binds member_level_detail: a ConstraintLayout root with four RoundTextView children, one
 * FrameLayout and two plain View fields. inflate builds the tree, and bind finds each child in
 * order and throws on the first one that is absent, before the private constructor keeps the seven
 * references. Nothing is recomputed afterwards; callers change the views through the public
 * fields.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberLevelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView desc;

  /**
   * Held as View rather than a text type, so bind accepts any widget class under R.id.expBar.
   */
  @NonNull
  public final View expBar;

  @NonNull
  public final RoundTextView expValue;

  /**
   * Despite its name, this is a FrameLayout reference, not a number.
   */
  @NonNull
  public final FrameLayout index;

  @NonNull
  public final RoundTextView level1;

  @NonNull
  public final RoundTextView level2;

  @NonNull
  public final View v1;

  private MemberLevelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView desc,
      @NonNull View expBar, @NonNull RoundTextView expValue, @NonNull FrameLayout index,
      @NonNull RoundTextView level1, @NonNull RoundTextView level2, @NonNull View v1) {
    this.rootView = rootView;
    this.desc = desc;
    this.expBar = expBar;
    this.expValue = expValue;
    this.index = index;
    this.level1 = level1;
    this.level2 = level2;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is attached only by the
    // addView below, and only when attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.member_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLevelDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in order, and the block is left either by the return or by a break with id
    // naming the first absent view. If desc is missing, id is R.id.desc and none of the other six
    // are searched.
    missingId: {
      id = R.id.desc;
      RoundTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.expBar;
      View expBar = ViewBindings.findChildViewById(rootView, id);
      if (expBar == null) {
        break missingId;
      }

      id = R.id.expValue;
      RoundTextView expValue = ViewBindings.findChildViewById(rootView, id);
      if (expValue == null) {
        break missingId;
      }

      id = R.id.index;
      FrameLayout index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.level1;
      RoundTextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      RoundTextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups have passed, and it throws
      // ClassCastException when rootView is of another type.
      return new MemberLevelDetailBinding((ConstraintLayout) rootView, desc, expBar, expValue, index,
          level1, level2, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
