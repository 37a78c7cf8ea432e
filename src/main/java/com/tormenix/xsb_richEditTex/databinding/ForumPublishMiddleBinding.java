/*
 * Holds typed references to the eighteen child views of the forum_publish_middle layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind,
 * and bind can also be called on a view inflated elsewhere. bind looks the children up one by one
 * in declaration order and calls the private constructor only when all are found, so every public
 * field is non-null on any instance. The first missing child stops binding with a
 * NullPointerException naming its resource id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.MarqueeTextView;
import com.pribevan.view.RoundTextView;

public final class ForumPublishMiddleBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, unlike the LinearLayout roots of the move-dialog and
   * bottom bindings, so getRoot returns ConstraintLayout and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not follow the view type: clShowVote is a LinearLayout, while llFunc and
   * llSelectCircles are ConstraintLayouts, so go by the declared type when casting or replacing
   * these views.
   */
  @NonNull
  public final LinearLayout clShowVote;

  /**
   * Declared as plain View, so a view of any type with the id divider satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Each of the six ImageView fields maps to the id of the same spelling, ivShoVote included, so
   * the layout ids must keep these exact names.
   */
  @NonNull
  public final ImageView ivCirclesDelete;

  @NonNull
  public final ImageView ivSelectTopic;

  @NonNull
  public final ImageView ivSelectedCircles;

  @NonNull
  public final ImageView ivSelectedVote;

  @NonNull
  public final ImageView ivShoVote;

  @NonNull
  public final ImageView ivShowVoteDelete;

  @NonNull
  public final ConstraintLayout llFunc;

  @NonNull
  public final ConstraintLayout llSelectCircles;

  @NonNull
  public final LinearLayout llSelectTopic;

  @NonNull
  public final LinearLayout llSelectedVote;

  /**
   * Found under rtv_location, one of the few snake_case ids in this layout; the field name is the
   * camel-case form of that id.
   */
  @NonNull
  public final RoundTextView rtvLocation;

  /**
   * RecyclerView held as found; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RoundTextView tvSelectTopic;

  /**
   * A MarqueeTextView rather than a RoundTextView, and bind's lookup is typed to match.
   */
  @NonNull
  public final MarqueeTextView tvSelectedCircles;

  @NonNull
  public final RoundTextView tvSelectedVote;

  @NonNull
  public final RoundTextView tvShowVote;

  /**
   * Private and called only from bind; the nineteen arguments must line up with bind's call, and
   * adjacent parameters of the same type, such as the ImageViews, would still compile if swapped.
   */
  private ForumPublishMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clShowVote, @NonNull View divider, @NonNull ImageView ivCirclesDelete,
      @NonNull ImageView ivSelectTopic, @NonNull ImageView ivSelectedCircles,
      @NonNull ImageView ivSelectedVote, @NonNull ImageView ivShoVote,
      @NonNull ImageView ivShowVoteDelete, @NonNull ConstraintLayout llFunc,
      @NonNull ConstraintLayout llSelectCircles, @NonNull LinearLayout llSelectTopic,
      @NonNull LinearLayout llSelectedVote, @NonNull RoundTextView rtvLocation,
      @NonNull RecyclerView rvRecommend, @NonNull RoundTextView tvSelectTopic,
      @NonNull MarqueeTextView tvSelectedCircles, @NonNull RoundTextView tvSelectedVote,
      @NonNull RoundTextView tvShowVote) {
    this.rootView = rootView;
    this.clShowVote = clShowVote;
    this.divider = divider;
    this.ivCirclesDelete = ivCirclesDelete;
    this.ivSelectTopic = ivSelectTopic;
    this.ivSelectedCircles = ivSelectedCircles;
    this.ivSelectedVote = ivSelectedVote;
    this.ivShoVote = ivShoVote;
    this.ivShowVoteDelete = ivShowVoteDelete;
    this.llFunc = llFunc;
    this.llSelectCircles = llSelectCircles;
    this.llSelectTopic = llSelectTopic;
    this.llSelectedVote = llSelectedVote;
    this.rtvLocation = rtvLocation;
    this.rvRecommend = rvRecommend;
    this.tvSelectTopic = tvSelectTopic;
    this.tvSelectedCircles = tvSelectedCircles;
    this.tvSelectedVote = tvSelectedVote;
    this.tvShowVote = tvShowVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout parameters from a container and stays unattached.
   */
  @NonNull
  public static ForumPublishMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumPublishMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent, which
    // is the view bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.forum_publish_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumPublishMiddleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: any null lookup breaks to the throw with id left at the failing id; for
    // example, a missing ivSelectedVote leaves id equal to R.id.ivSelectedVote and skips the
    // twelve lookups after it.
    missingId: {
      id = R.id.clShowVote;
      LinearLayout clShowVote = ViewBindings.findChildViewById(rootView, id);
      if (clShowVote == null) {
        break missingId;
      }

      id = R.id.divider;
      // The lookup is generic, so assigning it to View accepts any view type; the typed lookups
      // around it would throw ClassCastException at the assignment if the view found had a
      // different type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCirclesDelete;
      ImageView ivCirclesDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclesDelete == null) {
        break missingId;
      }

      id = R.id.ivSelectTopic;
      ImageView ivSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTopic == null) {
        break missingId;
      }

      id = R.id.ivSelectedCircles;
      ImageView ivSelectedCircles = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCircles == null) {
        break missingId;
      }

      id = R.id.ivSelectedVote;
      ImageView ivSelectedVote = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedVote == null) {
        break missingId;
      }

      id = R.id.ivShoVote;
      ImageView ivShoVote = ViewBindings.findChildViewById(rootView, id);
      if (ivShoVote == null) {
        break missingId;
      }

      id = R.id.ivShowVoteDelete;
      ImageView ivShowVoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivShowVoteDelete == null) {
        break missingId;
      }

      id = R.id.llFunc;
      ConstraintLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.llSelectCircles;
      ConstraintLayout llSelectCircles = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCircles == null) {
        break missingId;
      }

      id = R.id.llSelectTopic;
      LinearLayout llSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTopic == null) {
        break missingId;
      }

      id = R.id.llSelectedVote;
      LinearLayout llSelectedVote = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedVote == null) {
        break missingId;
      }

      id = R.id.rtv_location;
      RoundTextView rtvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rtvLocation == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvSelectTopic;
      RoundTextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tvSelectedCircles;
      MarqueeTextView tvSelectedCircles = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCircles == null) {
        break missingId;
      }

      id = R.id.tvSelectedVote;
      RoundTextView tvSelectedVote = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVote == null) {
        break missingId;
      }

      id = R.id.tvShowVote;
      RoundTextView tvShowVote = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVote == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ForumPublishMiddleBinding((ConstraintLayout) rootView, clShowVote, divider,
          ivCirclesDelete, ivSelectTopic, ivSelectedCircles, ivSelectedVote, ivShoVote,
          ivShowVoteDelete, llFunc, llSelectCircles, llSelectTopic, llSelectedVote, rtvLocation,
          rvRecommend, tvSelectTopic, tvSelectedCircles, tvSelectedVote, tvShowVote);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
