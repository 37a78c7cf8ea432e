/*
 * Binds news_layout_news_list_horizontal_img: a LinearLayout root holding a CircleImageView, an
 * RFrameLayout, a FrameLayout, a CardView and two RoundTextView titles. inflate creates the view
 * tree and passes its root to bind. bind finds the six children by id in a fixed order, then wraps
 * them with the root in one immutable object. If any child is absent, no binding is created and
 * the first missing id is reported in a NullPointerException.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RFrameLayout;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsListHorizontalImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHorizontal;

  /**
   * Declared as an RFrameLayout from the ruffian widget library, not as an image view. Code that
   * casts it to CircleImageView would fail.
   */
  @NonNull
  public final RFrameLayout civVideoTag;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final CardView nlnlhiContainerCv;

  @NonNull
  public final RoundTextView tvHorizontalTitle;

  @NonNull
  public final RoundTextView tvHorizontalTitleBottom;

  private NewsLayoutNewsListHorizontalImgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHorizontal, @NonNull RFrameLayout civVideoTag,
      @NonNull FrameLayout flTitle, @NonNull CardView nlnlhiContainerCv,
      @NonNull RoundTextView tvHorizontalTitle, @NonNull RoundTextView tvHorizontalTitleBottom) {
    this.rootView = rootView;
    this.civHorizontal = civHorizontal;
    this.civVideoTag = civVideoTag;
    this.flTitle = flTitle;
    this.nlnlhiContainerCv = nlnlhiContainerCv;
    this.tvHorizontalTitle = tvHorizontalTitle;
    this.tvHorizontalTitleBottom = tvHorizontalTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach false. When requested, the addView
    // below attaches the view, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.news_layout_news_list_horizontal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalImgBinding bind(@NonNull View rootView) {
    // No field here is the root, so nothing is cast before the lookups. The LinearLayout cast
    // happens only when the instance is built, which means a wrong root type shows up only after
    // all six children are found.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with civ_horizontal and civ_video_tag present
      // but fl_title missing, the thrown message names fl_title and the remaining three ids are
      // never searched.
      id = R.id.civ_horizontal;
      CircleImageView civHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (civHorizontal == null) {
        break missingId;
      }

      id = R.id.civ_video_tag;
      RFrameLayout civVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (civVideoTag == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.nlnlhi_container_cv;
      CardView nlnlhiContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (nlnlhiContainerCv == null) {
        break missingId;
      }

      id = R.id.tv_horizontalTitle;
      RoundTextView tvHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalTitle == null) {
        break missingId;
      }

      id = R.id.tv_horizontalTitle_bottom;
      RoundTextView tvHorizontalTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalTitleBottom == null) {
        break missingId;
      }

      // Reaching this point means all six lookups returned non-null views, so every @NonNull field
      // is in fact filled.
      return new NewsLayoutNewsListHorizontalImgBinding((LinearLayout) rootView, civHorizontal,
          civVideoTag, flTitle, nlnlhiContainerCv, tvHorizontalTitle, tvHorizontalTitleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name turns the numeric id into readable text, and the exception type is the
    // same for whichever of the six views was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
