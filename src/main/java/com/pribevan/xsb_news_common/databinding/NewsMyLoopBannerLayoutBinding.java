/*
 * Binds the news_my_loop_banner_layout resource to typed final fields: a ConstraintLayout root
 * holding a ViewPager2, a RadioGroup, a LinearLayout, three text views and a plain View. inflate
 * creates the layout and passes its root to bind. bind looks up the seven children in a fixed
 * order and either builds the binding through the private constructor or throws for the first
 * absent id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

/**
 * 自定义的轮播图：1.自定义指示器2.自定义样式
 */
public final class NewsMyLoopBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPageIndex;

  @NonNull
  public final RadioGroup llPoint;

  @NonNull
  public final RoundTextView tvBannerPageOne;

  @NonNull
  public final RoundTextView tvBannerPageTwo;

  @NonNull
  public final AlignCornerTextView tvBannerTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Typed as plain View, so any view class under R.id.viewZhezhao satisfies the lookup in bind.
   */
  @NonNull
  public final View viewZhezhao;

  private NewsMyLoopBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPageIndex, @NonNull RadioGroup llPoint,
      @NonNull RoundTextView tvBannerPageOne, @NonNull RoundTextView tvBannerPageTwo,
      @NonNull AlignCornerTextView tvBannerTitle, @NonNull ViewPager2 viewPager2,
      @NonNull View viewZhezhao) {
    this.rootView = rootView;
    this.llPageIndex = llPageIndex;
    this.llPoint = llPoint;
    this.tvBannerPageOne = tvBannerPageOne;
    this.tvBannerPageTwo = tvBannerPageTwo;
    this.tvBannerTitle = tvBannerTitle;
    this.viewPager2 = viewPager2;
    this.viewZhezhao = viewZhezhao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMyLoopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMyLoopBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the optional parent only supplies layout params; when
    // attachToParent is true, addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_my_loop_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMyLoopBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the break leaves id at the first view not
    // found, and the views after it are never searched. If only viewZhezhao is absent, all six
    // earlier lookups succeed and id ends as R.id.viewZhezhao.
    missingId: {
      id = R.id.llPageIndex;
      LinearLayout llPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (llPageIndex == null) {
        break missingId;
      }

      id = R.id.llPoint;
      // The generic lookup result is cast to RadioGroup on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      RadioGroup llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tvBannerPageOne;
      RoundTextView tvBannerPageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPageOne == null) {
        break missingId;
      }

      id = R.id.tvBannerPageTwo;
      RoundTextView tvBannerPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPageTwo == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      AlignCornerTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewZhezhao;
      View viewZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (viewZhezhao == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the type getRoot() returns, or this cast
      // throws.
      return new NewsMyLoopBannerLayoutBinding((ConstraintLayout) rootView, llPageIndex, llPoint,
          tvBannerPageOne, tvBannerPageTwo, tvBannerTitle, viewPager2, viewZhezhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
