/*
 * Binds the right-hand title layout, whose root is a LinearLayout holding an image child, a
 * RoundTextView and a RoundEditTextView. The image child is wrapped in a
 * NewsLayoutTitleRightImgBinding instead of being stored as a view. bind finds the children in a
 * fixed order and throws a NullPointerException naming the first missing id.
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
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class NewsLayoutTitleRightLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, and its root is the CircleImageView found by civ_titleRight.
   */
  @NonNull
  public final NewsLayoutTitleRightImgBinding civTitleRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RoundTextView rtvRightText;

  @NonNull
  public final RoundEditTextView rtvSignPoint;

  private NewsLayoutTitleRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutTitleRightImgBinding civTitleRight, @NonNull LinearLayout llRight,
      @NonNull RoundTextView rtvRightText, @NonNull RoundEditTextView rtvSignPoint) {
    this.rootView = rootView;
    this.civTitleRight = civTitleRight;
    this.llRight = llRight;
    this.rtvRightText = rtvRightText;
    this.rtvSignPoint = rtvSignPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root is returned; attaching via addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_title_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleRightLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.civ_titleRight;
      // The child is fetched as a plain View because the nested bind does the cast. A
      // civ_titleRight child that is not a CircleImageView therefore throws ClassCastException
      // inside that call.
      View civTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (civTitleRight == null) {
        break missingId;
      }
      // The nested binding is built before the later checks. If rtv_rightText or rtv_signPoint is
      // then missing, it is dropped and the exception names that later id.
      NewsLayoutTitleRightImgBinding binding_civTitleRight = NewsLayoutTitleRightImgBinding.bind(civTitleRight);

      // llRight is the root cast to LinearLayout, not a searched child.
      LinearLayout llRight = (LinearLayout) rootView;

      id = R.id.rtv_rightText;
      RoundTextView rtvRightText = ViewBindings.findChildViewById(rootView, id);
      if (rtvRightText == null) {
        break missingId;
      }

      id = R.id.rtv_signPoint;
      RoundEditTextView rtvSignPoint = ViewBindings.findChildViewById(rootView, id);
      if (rtvSignPoint == null) {
        break missingId;
      }

      return new NewsLayoutTitleRightLayoutBinding((LinearLayout) rootView,
          binding_civTitleRight, llRight, rtvRightText, rtvSignPoint);
    }
    // This resolves the last id assigned before the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
