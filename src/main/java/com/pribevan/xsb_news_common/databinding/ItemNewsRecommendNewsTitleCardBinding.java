/*
 * Gives typed access to item_news_recommend_news_title_card, whose ConstraintLayout root holds a
 * single RRTextView title. All inflate paths end in bind, which requires inrntc_title_tv to exist.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news_common.R;

public final class ItemNewsRecommendNewsTitleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRTextView inrntcTitleTv;

  private ItemNewsRecommendNewsTitleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRTextView inrntcTitleTv) {
    this.rootView = rootView;
    this.inrntcTitleTv = inrntcTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRecommendNewsTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRecommendNewsTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent.addView runs only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_news_recommend_news_title_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRecommendNewsTitleCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required child, the only failure is inrntc_title_tv not being found, reported by
    // its resource name in a NullPointerException.
    missingId: {
      id = R.id.inrntc_title_tv;
      RRTextView inrntcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inrntcTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsRecommendNewsTitleCardBinding((ConstraintLayout) rootView, inrntcTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
