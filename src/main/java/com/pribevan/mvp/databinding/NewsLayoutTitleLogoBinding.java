/*
 * Binds the title-logo layout, whose root is a LinearLayout holding a CircleImageView and a
 * RoundTextView, to typed fields. Both inflate overloads end in bind, which looks up each child by
 * id and either builds the binding or throws. Instances are immutable once built.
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

public final class NewsLayoutTitleLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civNewsTitleLogo;

  @NonNull
  public final LinearLayout llTitleLogo;

  @NonNull
  public final RoundTextView rtvNewsTitleLogo;

  private NewsLayoutTitleLogoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civNewsTitleLogo, @NonNull LinearLayout llTitleLogo,
      @NonNull RoundTextView rtvNewsTitleLogo) {
    this.rootView = rootView;
    this.civNewsTitleLogo = civNewsTitleLogo;
    this.llTitleLogo = llTitleLogo;
    this.rtvNewsTitleLogo = rtvNewsTitleLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply, but attachToRoot stays false so that
    // the inflated view itself comes back rather than the parent; bind needs that view.
    View root = inflater.inflate(R.layout.news_layout_title_logo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleLogoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id names the view that
    // was missing. For example, if the CircleImageView is found but rtv_news_titleLogo is not, the
    // message names rtv_news_titleLogo.
    missingId: {
      id = R.id.civ_news_titleLogo;
      CircleImageView civNewsTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (civNewsTitleLogo == null) {
        break missingId;
      }

      // llTitleLogo is the root itself, cast rather than searched for, so a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout llTitleLogo = (LinearLayout) rootView;

      id = R.id.rtv_news_titleLogo;
      RoundTextView rtvNewsTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvNewsTitleLogo == null) {
        break missingId;
      }

      return new NewsLayoutTitleLogoBinding((LinearLayout) rootView, civNewsTitleLogo, llTitleLogo,
          rtvNewsTitleLogo);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
