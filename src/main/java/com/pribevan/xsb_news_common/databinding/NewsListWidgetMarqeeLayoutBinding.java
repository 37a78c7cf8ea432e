/*
 * Binds the news_list_widget_marqee_layout resource to typed final fields: two LinearLayouts, two
 * ImageViews, four MarqueeTextViews and two RoundTextViews under a LinearLayout root. inflate
 * builds the layout and passes its root to bind, which finds all ten children by id before calling
 * the private constructor. Because bind stops at the first absent child and throws, a binding that
 * is returned always has every field set.
 */
package com.pribevan.xsb_news_common.databinding;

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
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.marqee.MarqueeTextView;

/**
 * 两两轮播
 */
public final class NewsListWidgetMarqeeLayoutBinding implements ViewBinding {
  /**
   * Private so it is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForumTagOne;

  @NonNull
  public final ImageView imgForumTagTwo;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final MarqueeTextView mtvFirstFirst;

  @NonNull
  public final MarqueeTextView mtvFirstSecond;

  @NonNull
  public final MarqueeTextView mtvSecondFirst;

  @NonNull
  public final MarqueeTextView mtvSecondSecond;

  @NonNull
  public final RoundTextView rtvMarqueePointOne;

  @NonNull
  public final RoundTextView rtvMarqueePointTwo;

  private NewsListWidgetMarqeeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgForumTagOne, @NonNull ImageView imgForumTagTwo,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull MarqueeTextView mtvFirstFirst, @NonNull MarqueeTextView mtvFirstSecond,
      @NonNull MarqueeTextView mtvSecondFirst, @NonNull MarqueeTextView mtvSecondSecond,
      @NonNull RoundTextView rtvMarqueePointOne, @NonNull RoundTextView rtvMarqueePointTwo) {
    this.rootView = rootView;
    this.imgForumTagOne = imgForumTagOne;
    this.imgForumTagTwo = imgForumTagTwo;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.mtvFirstFirst = mtvFirstFirst;
    this.mtvFirstSecond = mtvFirstSecond;
    this.mtvSecondFirst = mtvSecondFirst;
    this.mtvSecondSecond = mtvSecondSecond;
    this.rtvMarqueePointOne = rtvMarqueePointOne;
    this.rtvMarqueePointTwo = rtvMarqueePointTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListWidgetMarqeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListWidgetMarqeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if given, only shapes the root's layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.news_list_widget_marqee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListWidgetMarqeeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id at the first missing
    // child. For example, with both images and both LinearLayouts present but mtv_first_first
    // absent, five lookups run, id stays R.id.mtv_first_first and the last five are skipped.
    missingId: {
      id = R.id.img_forumTag_one;
      ImageView imgForumTagOne = ViewBindings.findChildViewById(rootView, id);
      if (imgForumTagOne == null) {
        break missingId;
      }

      id = R.id.img_forumTag_two;
      ImageView imgForumTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgForumTagTwo == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.mtv_first_first;
      MarqueeTextView mtvFirstFirst = ViewBindings.findChildViewById(rootView, id);
      if (mtvFirstFirst == null) {
        break missingId;
      }

      id = R.id.mtv_first_second;
      MarqueeTextView mtvFirstSecond = ViewBindings.findChildViewById(rootView, id);
      if (mtvFirstSecond == null) {
        break missingId;
      }

      id = R.id.mtv_second_first;
      MarqueeTextView mtvSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (mtvSecondFirst == null) {
        break missingId;
      }

      id = R.id.mtv_second_second;
      MarqueeTextView mtvSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (mtvSecondSecond == null) {
        break missingId;
      }

      id = R.id.rtv_marqueePointOne;
      RoundTextView rtvMarqueePointOne = ViewBindings.findChildViewById(rootView, id);
      if (rtvMarqueePointOne == null) {
        break missingId;
      }

      id = R.id.rtv_marqueePointTwo;
      RoundTextView rtvMarqueePointTwo = ViewBindings.findChildViewById(rootView, id);
      if (rtvMarqueePointTwo == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new NewsListWidgetMarqeeLayoutBinding((LinearLayout) rootView, imgForumTagOne,
          imgForumTagTwo, llFirst, llSecond, mtvFirstFirst, mtvFirstSecond, mtvSecondFirst,
          mtvSecondSecond, rtvMarqueePointOne, rtvMarqueePointTwo);
    }
    // Converts the stored id to its resource name so the thrown message names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
