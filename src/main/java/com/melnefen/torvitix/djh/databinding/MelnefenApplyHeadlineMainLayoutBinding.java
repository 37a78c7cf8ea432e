/*
 * Wraps an inflated melnefen_apply_headline_main_layout tree so callers reach its EditTexts,
 * ImageViews, Button, RoundTextViews and nested LinearLayouts through typed fields instead of
 * repeated lookups. Callers either call inflate, which inflates the layout resource and hands the
 * result to bind, or call bind directly on a view tree they already hold. bind resolves 23 child
 * ids one after another, stops at the first one absent and throws, so a binding object exists only
 * when all of them were found. Because the constructor is private, these static methods are the
 * only way to get an instance.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * Holds one reference to each id-bearing view of melnefen_apply_headline_main_layout, with the root
 * LinearLayout. Every field is final and set once in the constructor, so a view swapped out after
 * binding is not reflected here.
 */
public final class MelnefenApplyHeadlineMainLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyHeadlineClickId;

  @NonNull
  public final RoundTextView applyHeadlineCsId;

  @NonNull
  public final ImageView applyHeadlineFaceId;

  @NonNull
  public final RoundTextView applyHeadlineFaceIdError;

  @NonNull
  public final RoundTextView applyHeadlineJjError;

  @NonNull
  public final EditText applyHeadlineJjId;

  @NonNull
  public final RoundTextView applyHeadlineLyId;

  @NonNull
  public final RoundTextView applyHeadlineLyIdError;

  @NonNull
  public final EditText applyHeadlineNameId;

  @NonNull
  public final RoundTextView applyHeadlineNameIdError;

  @NonNull
  public final RoundTextView applyHeadlineNumberTxtId;

  @NonNull
  public final LinearLayout applyHeadlineRoot1;

  @NonNull
  public final LinearLayout applyHeadlineRoot2;

  @NonNull
  public final RoundTextView applyHeadlineSfId;

  @NonNull
  public final EditText applyHeadlineSfzId;

  @NonNull
  public final RoundTextView applyHeadlineSfzIdError;

  @NonNull
  public final ImageView applyHeadlineSfzImgId;

  @NonNull
  public final RoundTextView applyHeadlineSfzImgIdError;

  @NonNull
  public final RoundTextView applyHeadlineTelCsError;

  @NonNull
  public final EditText applyHeadlineTelId;

  @NonNull
  public final RoundTextView applyHeadlineTelIdError;

  @NonNull
  public final EditText applyHeadlineUnameId;

  @NonNull
  public final RoundTextView applyHeadlineUnameIdError;

  /**
   * Takes views that bind has already resolved and does no lookups or checks itself. Many
   * neighbouring parameters share a type, so the argument order must match this list exactly:
   * swapping two RoundTextView arguments would still compile but wire the wrong views to the
   * fields.
   */
  private MelnefenApplyHeadlineMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyHeadlineClickId, @NonNull RoundTextView applyHeadlineCsId,
      @NonNull ImageView applyHeadlineFaceId, @NonNull RoundTextView applyHeadlineFaceIdError,
      @NonNull RoundTextView applyHeadlineJjError, @NonNull EditText applyHeadlineJjId,
      @NonNull RoundTextView applyHeadlineLyId, @NonNull RoundTextView applyHeadlineLyIdError,
      @NonNull EditText applyHeadlineNameId, @NonNull RoundTextView applyHeadlineNameIdError,
      @NonNull RoundTextView applyHeadlineNumberTxtId, @NonNull LinearLayout applyHeadlineRoot1,
      @NonNull LinearLayout applyHeadlineRoot2, @NonNull RoundTextView applyHeadlineSfId,
      @NonNull EditText applyHeadlineSfzId, @NonNull RoundTextView applyHeadlineSfzIdError,
      @NonNull ImageView applyHeadlineSfzImgId,
      @NonNull RoundTextView applyHeadlineSfzImgIdError,
      @NonNull RoundTextView applyHeadlineTelCsError, @NonNull EditText applyHeadlineTelId,
      @NonNull RoundTextView applyHeadlineTelIdError, @NonNull EditText applyHeadlineUnameId,
      @NonNull RoundTextView applyHeadlineUnameIdError) {
    this.rootView = rootView;
    this.applyHeadlineClickId = applyHeadlineClickId;
    this.applyHeadlineCsId = applyHeadlineCsId;
    this.applyHeadlineFaceId = applyHeadlineFaceId;
    this.applyHeadlineFaceIdError = applyHeadlineFaceIdError;
    this.applyHeadlineJjError = applyHeadlineJjError;
    this.applyHeadlineJjId = applyHeadlineJjId;
    this.applyHeadlineLyId = applyHeadlineLyId;
    this.applyHeadlineLyIdError = applyHeadlineLyIdError;
    this.applyHeadlineNameId = applyHeadlineNameId;
    this.applyHeadlineNameIdError = applyHeadlineNameIdError;
    this.applyHeadlineNumberTxtId = applyHeadlineNumberTxtId;
    this.applyHeadlineRoot1 = applyHeadlineRoot1;
    this.applyHeadlineRoot2 = applyHeadlineRoot2;
    this.applyHeadlineSfId = applyHeadlineSfId;
    this.applyHeadlineSfzId = applyHeadlineSfzId;
    this.applyHeadlineSfzIdError = applyHeadlineSfzIdError;
    this.applyHeadlineSfzImgId = applyHeadlineSfzImgId;
    this.applyHeadlineSfzImgIdError = applyHeadlineSfzImgIdError;
    this.applyHeadlineTelCsError = applyHeadlineTelCsError;
    this.applyHeadlineTelId = applyHeadlineTelId;
    this.applyHeadlineTelIdError = applyHeadlineTelIdError;
    this.applyHeadlineUnameId = applyHeadlineUnameId;
    this.applyHeadlineUnameIdError = applyHeadlineUnameIdError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; use the
   * three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static MelnefenApplyHeadlineMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenApplyHeadlineMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. parent is still
    // passed so the inflater can build LayoutParams for it, and attaching is done by hand below,
    // so bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.melnefen_apply_headline_main_layout, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, because findChildViewById searches
   * below rootView. The final cast also requires rootView itself to be a LinearLayout.
   */
  @NonNull
  public static MelnefenApplyHeadlineMainLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id being looked
    // up, which names the missing view in the exception.
    int id;
    // Every lookup below breaks out of this block on null, so the return at its end runs only when
    // all 23 views were found. Example: if apply_headline_sf_id is absent, the 13 earlier lookups
    // succeed, id becomes R.id.apply_headline_sf_id, the lookup returns null, and control jumps
    // past the return to the throw.
    missingId: {
      id = R.id.apply_headline_click_id;
      // findChildViewById infers Button from the assignment, so a view of an unrelated class under
      // this id fails here with ClassCastException instead of returning null.
      Button applyHeadlineClickId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineClickId == null) {
        break missingId;
      }

      id = R.id.apply_headline_cs_id;
      RoundTextView applyHeadlineCsId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineCsId == null) {
        break missingId;
      }

      id = R.id.apply_headline_face_id;
      ImageView applyHeadlineFaceId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineFaceId == null) {
        break missingId;
      }

      id = R.id.apply_headline_face_id_error;
      RoundTextView applyHeadlineFaceIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineFaceIdError == null) {
        break missingId;
      }

      id = R.id.apply_headline_jj_error;
      RoundTextView applyHeadlineJjError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineJjError == null) {
        break missingId;
      }

      id = R.id.apply_headline_jj_id;
      EditText applyHeadlineJjId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineJjId == null) {
        break missingId;
      }

      id = R.id.apply_headline_ly_id;
      RoundTextView applyHeadlineLyId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineLyId == null) {
        break missingId;
      }

      id = R.id.apply_headline_ly_id_error;
      RoundTextView applyHeadlineLyIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineLyIdError == null) {
        break missingId;
      }

      id = R.id.apply_headline_name_id;
      EditText applyHeadlineNameId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineNameId == null) {
        break missingId;
      }

      id = R.id.apply_headline_name_id_error;
      RoundTextView applyHeadlineNameIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineNameIdError == null) {
        break missingId;
      }

      id = R.id.apply_headline_number_txt_id;
      RoundTextView applyHeadlineNumberTxtId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineNumberTxtId == null) {
        break missingId;
      }

      // Both nested LinearLayouts must be descendants of rootView and are separate objects from
      // it.
      id = R.id.apply_headline_root_1;
      LinearLayout applyHeadlineRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineRoot1 == null) {
        break missingId;
      }

      id = R.id.apply_headline_root_2;
      LinearLayout applyHeadlineRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineRoot2 == null) {
        break missingId;
      }

      id = R.id.apply_headline_sf_id;
      RoundTextView applyHeadlineSfId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineSfId == null) {
        break missingId;
      }

      id = R.id.apply_headline_sfz_id;
      EditText applyHeadlineSfzId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineSfzId == null) {
        break missingId;
      }

      id = R.id.apply_headline_sfz_id_error;
      RoundTextView applyHeadlineSfzIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineSfzIdError == null) {
        break missingId;
      }

      id = R.id.apply_headline_sfz_img_id;
      ImageView applyHeadlineSfzImgId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineSfzImgId == null) {
        break missingId;
      }

      id = R.id.apply_headline_sfz_img_id_error;
      RoundTextView applyHeadlineSfzImgIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineSfzImgIdError == null) {
        break missingId;
      }

      id = R.id.apply_headline_tel_cs_error;
      RoundTextView applyHeadlineTelCsError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineTelCsError == null) {
        break missingId;
      }

      id = R.id.apply_headline_tel_id;
      EditText applyHeadlineTelId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineTelId == null) {
        break missingId;
      }

      id = R.id.apply_headline_tel_id_error;
      RoundTextView applyHeadlineTelIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineTelIdError == null) {
        break missingId;
      }

      id = R.id.apply_headline_uname_id;
      EditText applyHeadlineUnameId = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineUnameId == null) {
        break missingId;
      }

      id = R.id.apply_headline_uname_id_error;
      RoundTextView applyHeadlineUnameIdError = ViewBindings.findChildViewById(rootView, id);
      if (applyHeadlineUnameIdError == null) {
        break missingId;
      }

      // rootView is cast only here, so a non-LinearLayout root that contains every id fails after
      // all the lookups have succeeded.
      return new MelnefenApplyHeadlineMainLayoutBinding((LinearLayout) rootView, applyHeadlineClickId,
          applyHeadlineCsId, applyHeadlineFaceId, applyHeadlineFaceIdError, applyHeadlineJjError,
          applyHeadlineJjId, applyHeadlineLyId, applyHeadlineLyIdError, applyHeadlineNameId,
          applyHeadlineNameIdError, applyHeadlineNumberTxtId, applyHeadlineRoot1,
          applyHeadlineRoot2, applyHeadlineSfId, applyHeadlineSfzId, applyHeadlineSfzIdError,
          applyHeadlineSfzImgId, applyHeadlineSfzImgIdError, applyHeadlineTelCsError,
          applyHeadlineTelId, applyHeadlineTelIdError, applyHeadlineUnameId,
          applyHeadlineUnameIdError);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never get a partly filled binding. The message names only the first
    // missing id, even when later ids are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
