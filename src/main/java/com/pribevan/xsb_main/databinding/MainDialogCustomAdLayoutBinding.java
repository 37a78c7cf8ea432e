/*
 * Gives typed access to the views of main_dialog_custom_ad_layout: a CardView, a close ImageView,
 * a CircleImageView, a NestedRecyclerView and a RoundTextView under a LinearLayout root. Both
 * inflate overloads lead into bind, which checks each child by ID in declaration order. It builds
 * the binding only when all five exist, and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class MainDialogCustomAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView clNews;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CircleImageView imgPic;

  @NonNull
  public final NestedRecyclerView nrvNews;

  @NonNull
  public final RoundTextView rtvNewsTitle;

  /**
   * Only bind calls this, so all five child references are known to be non-null here.
   */
  private MainDialogCustomAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView clNews, @NonNull ImageView imgClose, @NonNull CircleImageView imgPic,
      @NonNull NestedRecyclerView nrvNews, @NonNull RoundTextView rtvNewsTitle) {
    this.rootView = rootView;
    this.clNews = clNews;
    this.imgClose = imgClose;
    this.imgPic = imgPic;
    this.nrvNews = nrvNews;
    this.rtvNewsTitle = rtvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogCustomAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogCustomAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the attach step in one place, the addView call below. That
    // call runs only when attachToParent is true, and it then needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_dialog_custom_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogCustomAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed. If
    // only rtvNewsTitle were missing, the four earlier lookups would pass and the message would
    // name rtvNewsTitle.
    missingId: {
      id = R.id.clNews;
      CardView clNews = ViewBindings.findChildViewById(rootView, id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pic;
      CircleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.nrvNews;
      NestedRecyclerView nrvNews = ViewBindings.findChildViewById(rootView, id);
      if (nrvNews == null) {
        break missingId;
      }

      id = R.id.rtvNewsTitle;
      RoundTextView rtvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvNewsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a LinearLayout.
      return new MainDialogCustomAdLayoutBinding((LinearLayout) rootView, clNews, imgClose, imgPic,
          nrvNews, rtvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
