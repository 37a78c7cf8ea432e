/*
 * Binds the like-and-stats row of a news list item, exposing its LinearLayout root and its
 * children as public final fields: a CircleImageView, a ConstraintLayout, eight RoundTextViews and
 * a LinearLayout. inflate builds the view tree from the layout and passes the root to bind. bind
 * looks up eleven descendants by ID in a fixed order, casts the root and hands everything to the
 * private constructor. The constructor is reached only from bind after every lookup succeeded, so
 * each child field of a built binding is non-null.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutNewsListZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPlayVoice;

  @NonNull
  public final ConstraintLayout llZan;

  @NonNull
  public final RoundTextView rtvChannel;

  @NonNull
  public final RoundTextView rtvCommentNum;

  @NonNull
  public final RoundTextView rtvDifanghao;

  /**
   * Unlike the other rtv fields this one is a LinearLayout, matching the type bind assigns its
   * lookup to.
   */
  @NonNull
  public final LinearLayout rtvNewLeft;

  @NonNull
  public final RoundTextView rtvReadNum;

  @NonNull
  public final RoundTextView rtvShare;

  @NonNull
  public final RoundTextView rtvSource;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvZanNum;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout vsZan;

  private NewsLayoutNewsListZanBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPlayVoice, @NonNull ConstraintLayout llZan,
      @NonNull RoundTextView rtvChannel, @NonNull RoundTextView rtvCommentNum,
      @NonNull RoundTextView rtvDifanghao, @NonNull LinearLayout rtvNewLeft,
      @NonNull RoundTextView rtvReadNum, @NonNull RoundTextView rtvShare,
      @NonNull RoundTextView rtvSource, @NonNull RoundTextView rtvTime,
      @NonNull RoundTextView rtvZanNum, @NonNull LinearLayout vsZan) {
    this.rootView = rootView;
    this.civPlayVoice = civPlayVoice;
    this.llZan = llZan;
    this.rtvChannel = rtvChannel;
    this.rtvCommentNum = rtvCommentNum;
    this.rtvDifanghao = rtvDifanghao;
    this.rtvNewLeft = rtvNewLeft;
    this.rtvReadNum = rtvReadNum;
    this.rtvShare = rtvShare;
    this.rtvSource = rtvSource;
    this.rtvTime = rtvTime;
    this.rtvZanNum = rtvZanNum;
    this.vsZan = vsZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view stays detached until the addView below,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_news_list_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListZanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if rtv_channel is
      // absent, civ_playVoice and ll_zan are found first, id is left as R.id.rtv_channel and the
      // exception names that view.
      id = R.id.civ_playVoice;
      CircleImageView civPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (civPlayVoice == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      ConstraintLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rtv_channel;
      RoundTextView rtvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rtvChannel == null) {
        break missingId;
      }

      id = R.id.rtv_commentNum;
      RoundTextView rtvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentNum == null) {
        break missingId;
      }

      id = R.id.rtv_difanghao;
      RoundTextView rtvDifanghao = ViewBindings.findChildViewById(rootView, id);
      if (rtvDifanghao == null) {
        break missingId;
      }

      id = R.id.rtv_new_left;
      LinearLayout rtvNewLeft = ViewBindings.findChildViewById(rootView, id);
      if (rtvNewLeft == null) {
        break missingId;
      }

      id = R.id.rtv_readNum;
      RoundTextView rtvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvReadNum == null) {
        break missingId;
      }

      id = R.id.rtv_Share;
      RoundTextView rtvShare = ViewBindings.findChildViewById(rootView, id);
      if (rtvShare == null) {
        break missingId;
      }

      id = R.id.rtv_source;
      RoundTextView rtvSource = ViewBindings.findChildViewById(rootView, id);
      if (rtvSource == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_zanNum;
      RoundTextView rtvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvZanNum == null) {
        break missingId;
      }

      // The root doubles as vsZan; the cast throws ClassCastException if the root is not a
      // LinearLayout, before the constructor runs.
      LinearLayout vsZan = (LinearLayout) rootView;

      return new NewsLayoutNewsListZanBinding((LinearLayout) rootView, civPlayVoice, llZan,
          rtvChannel, rtvCommentNum, rtvDifanghao, rtvNewLeft, rtvReadNum, rtvShare, rtvSource,
          rtvTime, rtvZanNum, vsZan);
    }
    // Reached only via a break, so id names the view that failed; getResourceName turns the
    // integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
