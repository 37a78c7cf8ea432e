/*
 * Binds the news_item_qukan_ragment_days layout, a LinearLayout holding two RoundTextView
 * children, so callers use rtvDate and rtvWeeks as typed fields instead of looking them up again.
 * Both inflate overloads end in bind, which finds each child by id and then either builds the
 * binding or throws.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemQukanRagmentDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvDate;

  @NonNull
  public final RoundTextView rtvWeeks;

  private NewsItemQukanRagmentDaysBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvDate, @NonNull RoundTextView rtvWeeks) {
    this.rootView = rootView;
    this.rtvDate = rtvDate;
    this.rtvWeeks = rtvWeeks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static NewsItemQukanRagmentDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemQukanRagmentDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to create the root's layout params. It also
    // makes inflate return the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.news_item_qukan_ragment_days, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemQukanRagmentDaysBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent child.
    // The order is rtv_date, then rtv_weeks.
    missingId: {
      id = R.id.rtv_date;
      RoundTextView rtvDate = ViewBindings.findChildViewById(rootView, id);
      if (rtvDate == null) {
        break missingId;
      }

      id = R.id.rtv_weeks;
      RoundTextView rtvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rtvWeeks == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new NewsItemQukanRagmentDaysBinding((LinearLayout) rootView, rtvDate, rtvWeeks);
    }
    // The numeric id becomes its resource name, such as package:id/rtv_weeks, so the exception
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
