/*
 * Holds typed references to the eight child views of the xsb_mine_activity_submit layout, whose
 * root is a RelativeLayout. Both inflate overloads end in bind. bind finds each child by id in a
 * fixed order and, if all are present, passes them to the private constructor. The first absent id
 * instead aborts with a NullPointerException carrying its resource name. No nested binding objects
 * are involved; every field is a view found directly.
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

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.RecycleViewInScrollView;

public final class XsbMineActivitySubmitBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundEditTextView etContact;

  @NonNull
  public final RoundEditTextView etContent;

  @NonNull
  public final RoundEditTextView etPhone;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final RecycleViewInScrollView rvPhotos;

  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final RoundTextView tvWordsLeft;

  @NonNull
  public final RoundTextView tvWordsTotal;

  /**
   * Called only from bind once all eight lookups have succeeded.
   */
  private XsbMineActivitySubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundEditTextView etContact, @NonNull RoundEditTextView etContent,
      @NonNull RoundEditTextView etPhone, @NonNull LinearLayout llContact,
      @NonNull RecycleViewInScrollView rvPhotos, @NonNull RoundTextView tvDelete,
      @NonNull RoundTextView tvWordsLeft, @NonNull RoundTextView tvWordsTotal) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.llContact = llContact;
    this.rvPhotos = rvPhotos;
    this.tvDelete = tvDelete;
    this.tvWordsLeft = tvWordsLeft;
    this.tvWordsTotal = tvWordsTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated layout rather than the
    // parent. The parent still shapes the root's layout parameters. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.xsb_mine_activity_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivitySubmitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Field names come from the snake_case ids, for example et_contact becomes etContact. If both
    // et_phone and tv_delete are absent, the break happens at et_phone, and only that id appears
    // in the exception.
    missingId: {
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

      id = R.id.rv_photos;
      RecycleViewInScrollView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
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

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException even when all views were found.
      return new XsbMineActivitySubmitBinding((RelativeLayout) rootView, etContact, etContent,
          etPhone, llContact, rvPhotos, tvDelete, tvWordsLeft, tvWordsTotal);
    }
    // id still holds the failed lookup when control falls out of the labeled block, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
