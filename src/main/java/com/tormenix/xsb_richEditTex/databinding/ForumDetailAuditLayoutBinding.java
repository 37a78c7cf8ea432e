/*
 * Binds the four RoundTextView children of a LinearLayout-rooted layout to final fields; the
 * inflate overloads inflate that layout and pass it to bind.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumDetailAuditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvFirst;

  @NonNull
  public final RoundTextView tvFourth;

  @NonNull
  public final RoundTextView tvSecond;

  @NonNull
  public final RoundTextView tvThird;

  /**
   * Reached only through bind, after all four children were found.
   */
  private ForumDetailAuditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvFirst, @NonNull RoundTextView tvFourth,
      @NonNull RoundTextView tvSecond, @NonNull RoundTextView tvThird) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailAuditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params and receives the root only when attachToParent is
   * true; that case needs a non-null parent.
   */
  @NonNull
  public static ForumDetailAuditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_detail_audit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order rather than reading order (first, fourth, second, third). If both
   * tvSecond and tvFourth are absent, the exception names tvFourth, the one checked first.
   */
  @NonNull
  public static ForumDetailAuditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block keeps the id of the failed lookup in id.
    missingId: {
      id = R.id.tvFirst;
      RoundTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      RoundTextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      RoundTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      RoundTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a LinearLayout.
      return new ForumDetailAuditLayoutBinding((LinearLayout) rootView, tvFirst, tvFourth,
          tvSecond, tvThird);
    }
    // The message holds the full resource name, for example "<package>:id/tvThird".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
