/*
 * Binds the title-bar layout to fifteen public fields. The layout is a RelativeLayout root holding
 * four ImageViews, four RoundTextViews, two LinearLayouts, a content RelativeLayout, two plain
 * Views and a CircleImageView. Both inflate methods end in bind, which casts the root and looks up
 * the fourteen children by id in a fixed order. It builds the immutable holder only if every child
 * is found, and otherwise throws naming the first missing id.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

public final class XsbViewTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child: bind assigns the same object to this field and to
   * rootView.
   */
  @NonNull
  public final RelativeLayout flViewTitle;

  @NonNull
  public final ImageView imbLeftOne;

  @NonNull
  public final ImageView imbLeftTwo;

  @NonNull
  public final ImageView imbRightOne;

  @NonNull
  public final ImageView imbRightTwo;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RoundTextView tvLeftOne;

  @NonNull
  public final RoundTextView tvRightOne;

  @NonNull
  public final RoundTextView tvRightTwo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final CircleImageView viewTitleBg;

  @NonNull
  public final RoundTextView xsbTitleText;

  /**
   * Private, and only bind calls it after every lookup has succeeded, so none of the sixteen
   * arguments is null.
   */
  private XsbViewTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flViewTitle, @NonNull ImageView imbLeftOne,
      @NonNull ImageView imbLeftTwo, @NonNull ImageView imbRightOne,
      @NonNull ImageView imbRightTwo, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlContent, @NonNull RoundTextView tvLeftOne,
      @NonNull RoundTextView tvRightOne, @NonNull RoundTextView tvRightTwo, @NonNull View viewLine,
      @NonNull View viewStatusBar, @NonNull CircleImageView viewTitleBg,
      @NonNull RoundTextView xsbTitleText) {
    this.rootView = rootView;
    this.flViewTitle = flViewTitle;
    this.imbLeftOne = imbLeftOne;
    this.imbLeftTwo = imbLeftTwo;
    this.imbRightOne = imbRightOne;
    this.imbRightTwo = imbRightTwo;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlContent = rlContent;
    this.tvLeftOne = tvLeftOne;
    this.tvRightOne = tvRightOne;
    this.tvRightTwo = tvRightTwo;
    this.viewLine = viewLine;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBg = viewTitleBg;
    this.xsbTitleText = xsbTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can compute the root's layout params. The manual
    // addView below keeps the returned view the title layout itself, since attaching during
    // inflation would return the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.xsb_view_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewTitleViewBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each lookup stores its id first and then breaks out on null, so after the block id names the
    // first missing view in this order. For example, if every view up to ll_left exists but
    // ll_right does not, the search stops there. The message then names ll_right even if later
    // views are missing too.
    missingId: {
      // findChildViewById searches only below the root, so the root's own view is taken by a cast.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout flViewTitle = (RelativeLayout) rootView;

      id = R.id.imb_left_one;
      ImageView imbLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (imbLeftOne == null) {
        break missingId;
      }

      id = R.id.imb_left_two;
      ImageView imbLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (imbLeftTwo == null) {
        break missingId;
      }

      id = R.id.imb_right_one;
      ImageView imbRightOne = ViewBindings.findChildViewById(rootView, id);
      if (imbRightOne == null) {
        break missingId;
      }

      id = R.id.imb_right_two;
      ImageView imbRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (imbRightTwo == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_left_one;
      RoundTextView tvLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOne == null) {
        break missingId;
      }

      id = R.id.tv_right_one;
      RoundTextView tvRightOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOne == null) {
        break missingId;
      }

      id = R.id.tv_right_two;
      RoundTextView tvRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTwo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_statusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_titleBg;
      CircleImageView viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.xsb_title_text;
      RoundTextView xsbTitleText = ViewBindings.findChildViewById(rootView, id);
      if (xsbTitleText == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups found their view.
      return new XsbViewTitleViewBinding((RelativeLayout) rootView, flViewTitle, imbLeftOne, imbLeftTwo,
          imbRightOne, imbRightTwo, llLeft, llRight, rlContent, tvLeftOne, tvRightOne, tvRightTwo,
          viewLine, viewStatusBar, viewTitleBg, xsbTitleText);
    }
    // getResourceName turns the numeric id into its resource name, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
