/*
 * Gives typed access to the news_item_news_search_condition layout: a LinearLayout root holding an
 * ImageView, a plain View and a RoundTextView. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing root to bind, and both paths end in bind. The fields
 * are final, so each binding keeps the views resolved when it was created.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsSearchConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcSearchSelectIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RoundTextView rtvContent;

  private NewsItemNewsSearchConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcSearchSelectIcon, @NonNull View line,
      @NonNull RoundTextView rtvContent) {
    this.rootView = rootView;
    this.imgIcSearchSelectIcon = imgIcSearchSelectIcon;
    this.line = line;
    this.rtvContent = rtvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is neither attached nor given
    // layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView afterwards, so the root is
    // added to parent once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_search_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsSearchConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and the first null jumps past the return to the throw with
    // id still holding that view's id.
    missingId: {
      id = R.id.img_ic_search_select_icon;
      ImageView imgIcSearchSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcSearchSelectIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      // line stays typed as a plain View, so callers that need a subtype must cast it themselves.
      return new NewsItemNewsSearchConditionBinding((LinearLayout) rootView,
          imgIcSearchSelectIcon, line, rtvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
