/*
 * Binds the local number item layout, whose root is a RelativeLayout, to six typed child fields:
 * an avatar image, a container, a nested news list and three rounded text views. inflate creates
 * the view and then calls bind. bind resolves each child by ID, and the object is built only once
 * all six are found, so every public field is non-null after construction.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemNewsListLocalNumberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgLocalNumberImg;

  @NonNull
  public final LinearLayout llLocalNumber;

  @NonNull
  public final NestedRecyclerView rlvNews;

  @NonNull
  public final RoundTextView rtvAttention;

  @NonNull
  public final RoundTextView rtvDingYue;

  @NonNull
  public final RoundTextView rtvLocalNumberName;

  private NewsItemNewsListLocalNumberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgLocalNumberImg, @NonNull LinearLayout llLocalNumber,
      @NonNull NestedRecyclerView rlvNews, @NonNull RoundTextView rtvAttention,
      @NonNull RoundTextView rtvDingYue, @NonNull RoundTextView rtvLocalNumberName) {
    this.rootView = rootView;
    this.imgLocalNumberImg = imgLocalNumberImg;
    this.llLocalNumber = llLocalNumber;
    this.rlvNews = rlvNews;
    this.rtvAttention = rtvAttention;
    this.rtvDingYue = rtvDingYue;
    this.rtvLocalNumberName = rtvLocalNumberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListLocalNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListLocalNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when requested, so the view passed
    // to bind is the item root in both cases. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.news_item_news_list_local_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListLocalNumberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups share one exit. Each assigns id first, so a null result leaves id naming
    // that view. For example, if the image and the container resolve but rlv_news does not, the
    // loop stops there, the two views already found are discarded, and the exception names
    // rlv_news. Later IDs are never checked.
    missingId: {
      id = R.id.img_localNumberImg;
      CircleImageView imgLocalNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalNumberImg == null) {
        break missingId;
      }

      id = R.id.ll_localNumber;
      LinearLayout llLocalNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLocalNumber == null) {
        break missingId;
      }

      id = R.id.rlv_news;
      NestedRecyclerView rlvNews = ViewBindings.findChildViewById(rootView, id);
      if (rlvNews == null) {
        break missingId;
      }

      id = R.id.rtv_attention;
      RoundTextView rtvAttention = ViewBindings.findChildViewById(rootView, id);
      if (rtvAttention == null) {
        break missingId;
      }

      id = R.id.rtv_dingYue;
      RoundTextView rtvDingYue = ViewBindings.findChildViewById(rootView, id);
      if (rtvDingYue == null) {
        break missingId;
      }

      id = R.id.rtv_localNumberName;
      RoundTextView rtvLocalNumberName = ViewBindings.findChildViewById(rootView, id);
      if (rtvLocalNumberName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match the field type; any other root type throws
      // ClassCastException here.
      return new NewsItemNewsListLocalNumberItemBinding((RelativeLayout) rootView, imgLocalNumberImg,
          llLocalNumber, rlvNews, rtvAttention, rtvDingYue, rtvLocalNumberName);
    }
    // The message names only the first missing view, so after one missing ID is fixed a later one
    // can still fail on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
