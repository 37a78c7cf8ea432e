/*
 * Binds a header layout with a LinearLayout root and one RoundTextView tip child to typed fields.
 * inflate builds the view without attaching it through the inflater, adds it to the parent only
 * when asked, and then calls bind, which fails fast if the tip view cannot be found.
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

public final class NewsItemEditNewsTabOtherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView idMyHeaderTipTv;

  private NewsItemEditNewsTabOtherHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView idMyHeaderTipTv) {
    this.rootView = rootView;
    this.idMyHeaderTipTv = idMyHeaderTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEditNewsTabOtherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemEditNewsTabOtherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting the parent shape the
    // root's layout params.
    View root = inflater.inflate(R.layout.news_item_edit_news_tab_other_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEditNewsTabOtherHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With a single lookup, a break always reports the tip text id.
    missingId: {
      id = R.id.id_my_header_tip_tv;
      RoundTextView idMyHeaderTipTv = ViewBindings.findChildViewById(rootView, id);
      if (idMyHeaderTipTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException instead
      // of the missing-view exception.
      return new NewsItemEditNewsTabOtherHeaderBinding((LinearLayout) rootView, idMyHeaderTipTv);
    }
    // The resource name, not the int, goes into the message so the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
