/*
 * Binds the xsb_mine_activity_new_submit layout, whose root is a RelativeLayout, to typed
 * references for its 18 required child views: edit fields, dividers, layouts, text views, a photo
 * list and a title bar. inflate builds the tree and hands it to bind. bind resolves every child in
 * a fixed order and returns an instance only when all are present; otherwise it throws, naming the
 * first ID it failed to find. The constructor is private and is reached only from bind, so every
 * public field of a returned binding holds a non-null view.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.RecycleViewInScrollView;

public final class XsbMineActivityNewSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundEditTextView etContact;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final RoundEditTextView etLocation;

  @NonNull
  public final RoundEditTextView etPhone;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llFeedBackNum;

  @NonNull
  public final LinearLayout llFeedClick;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RoundTextView rtvFeedBackNum;

  @NonNull
  public final RecycleViewInScrollView rvPhotos;

  @NonNull
  public final CircleImageView tvArraw;

  @NonNull
  public final RoundTextView tvCategory;

  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final RoundTextView tvWordsLeft;

  @NonNull
  public final RoundTextView tvWordsTotal;

  @NonNull
  public final TitleView xsbViewTitle;

  /**
   * Private, so instances come only from bind, after all 18 lookups have succeeded; the argument
   * order matches the lookup order in bind.
   */
  private XsbMineActivityNewSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull View categoryDivider, @NonNull View divider, @NonNull RoundEditTextView etContact,
      @NonNull RoundEditTextView etContent, @NonNull RoundEditTextView etLocation,
      @NonNull RoundEditTextView etPhone, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llFeedBackNum, @NonNull LinearLayout llFeedClick,
      @NonNull RelativeLayout rlCategory, @NonNull RoundTextView rtvFeedBackNum,
      @NonNull RecycleViewInScrollView rvPhotos, @NonNull CircleImageView tvArraw,
      @NonNull RoundTextView tvCategory, @NonNull RoundTextView tvDelete,
      @NonNull RoundTextView tvWordsLeft, @NonNull RoundTextView tvWordsTotal,
      @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.categoryDivider = categoryDivider;
    this.divider = divider;
    this.etContact = etContact;
    this.etContent = etContent;
    this.etLocation = etLocation;
    this.etPhone = etPhone;
    this.llContact = llContact;
    this.llFeedBackNum = llFeedBackNum;
    this.llFeedClick = llFeedClick;
    this.rlCategory = rlCategory;
    this.rtvFeedBackNum = rtvFeedBackNum;
    this.rvPhotos = rvPhotos;
    this.tvArraw = tvArraw;
    this.tvCategory = tvCategory;
    this.tvDelete = tvDelete;
    this.tvWordsLeft = tvWordsLeft;
    this.tvWordsTotal = tvWordsTotal;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityNewSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityNewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent's layout params, but the view is
    // added only by the explicit addView below. A null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.xsb_mine_activity_new_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the tree may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityNewSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every failed lookup, so one throw site below
    // covers all 18 views.
    missingId: {
      // id is written before each lookup and read after the block. Reordering the assignment after
      // the lookup would make the error name the previous view.
      id = R.id.category_divider;
      // findChildViewById looks only among the root's descendants. A view with the right ID but a
      // different class fails with a ClassCastException when it is assigned to the typed local,
      // not with the missing-view error.
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_contact;
      RoundEditTextView etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      RoundEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_location;
      RoundEditTextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_phone;
      RoundEditTextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_feedBackNum;
      LinearLayout llFeedBackNum = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackNum == null) {
        break missingId;
      }

      id = R.id.ll_feedClick;
      LinearLayout llFeedClick = ViewBindings.findChildViewById(rootView, id);
      if (llFeedClick == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rtv_feedBackNum;
      RoundTextView rtvFeedBackNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedBackNum == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      // RecycleViewInScrollView is a class in this module, so the layout must declare that class,
      // or a subclass of it, for this assignment to succeed.
      RecycleViewInScrollView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_arraw;
      CircleImageView tvArraw = ViewBindings.findChildViewById(rootView, id);
      if (tvArraw == null) {
        break missingId;
      }

      id = R.id.tv_category;
      RoundTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RoundTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_words_left;
      RoundTextView tvWordsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsLeft == null) {
        break missingId;
      }

      id = R.id.tv_words_total;
      RoundTextView tvWordsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTotal == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // Reached only after all 18 checks have passed; the root is cast here, so a root that is not
      // a RelativeLayout fails at this point, after every child has already been found.
      return new XsbMineActivityNewSubmitBinding((RelativeLayout) rootView, categoryDivider, divider,
          etContact, etContent, etLocation, etPhone, llContact, llFeedBackNum, llFeedClick,
          rlCategory, rtvFeedBackNum, rvPhotos, tvArraw, tvCategory, tvDelete, tvWordsLeft,
          tvWordsTotal, xsbViewTitle);
    }
    // Runs only on a break, and id then holds the first missing ID. For example, if tv_delete is
    // absent, the message names tv_delete even when views checked after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
