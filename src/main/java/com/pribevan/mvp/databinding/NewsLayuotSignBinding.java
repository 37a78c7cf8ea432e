/*
 * Gives typed access to the news_layuot_sign layout: a LinearLayout root holding civ_sign, rtvSign
 * and tvPoint. The inflate overloads load the layout without attaching it during inflation,
 * optionally add it to parent, and then call bind. bind finds the three children in order, reuses
 * the root as llSign and constructs the holder; a missing child aborts it with a
 * NullPointerException.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

public final class NewsLayuotSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civSign;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RoundTextView rtvSign;

  @NonNull
  public final RoundTextView tvPoint;

  private NewsLayuotSignBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civSign,
      @NonNull LinearLayout llSign, @NonNull RoundTextView rtvSign,
      @NonNull RoundTextView tvPoint) {
    this.rootView = rootView;
    this.civSign = civSign;
    this.llSign = llSign;
    this.rtvSign = rtvSign;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayuotSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayuotSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, since the add below dereferences it.
    View root = inflater.inflate(R.layout.news_layuot_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayuotSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.civ_sign;
      CircleImageView civSign = ViewBindings.findChildViewById(rootView, id);
      if (civSign == null) {
        break missingId;
      }

      // llSign is the root itself, taken by cast rather than searched, because findChildViewById
      // looks only at descendants of rootView.
      LinearLayout llSign = (LinearLayout) rootView;

      id = R.id.rtvSign;
      RoundTextView rtvSign = ViewBindings.findChildViewById(rootView, id);
      if (rtvSign == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new NewsLayuotSignBinding((LinearLayout) rootView, civSign, llSign, rtvSign, tvPoint);
    }
    // Example: with civ_sign and rtvSign present but tvPoint absent, id is left at R.id.tvPoint,
    // whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
