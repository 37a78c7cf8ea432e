/*
 * Binds the news_header_local_change_city layout by checking that its single required child, a
 * RoundTextView, is present under a LinearLayout root. inflate builds the tree and defers to bind,
 * which throws if the child is absent.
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

public final class NewsHeaderLocalChangeCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvCurrentCity;

  private NewsHeaderLocalChangeCityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvCurrentCity) {
    this.rootView = rootView;
    this.rtvCurrentCity = rtvCurrentCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderLocalChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderLocalChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_header_local_change_city, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderLocalChangeCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With only one lookup, the only id that can reach the error below is rtv_currentCity.
    missingId: {
      id = R.id.rtv_currentCity;
      RoundTextView rtvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (rtvCurrentCity == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws a ClassCastException otherwise.
      return new NewsHeaderLocalChangeCityBinding((LinearLayout) rootView, rtvCurrentCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
