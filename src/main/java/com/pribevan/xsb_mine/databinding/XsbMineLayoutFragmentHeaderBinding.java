/*
 * Binds the views of the fragment header layout to typed fields, so callers reach each view
 * without looking it up again. Both inflate overloads build
 * R.layout.xsb_mine_layout_fragment_header and pass its root to bind. bind finds each child by id,
 * wraps the nested overlay-image view in that view's own binding, and hands everything to the
 * private constructor. bind either returns a binding with every field filled or throws on the
 * first id it cannot find. The root itself also serves as rlHeader, so rlHeader and getRoot() are
 * the same ConstraintLayout.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewOverlayimageLayoutBinding;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

/**
 * All fields are final and set once in bind, so a binding stays tied to the single view tree it
 * was built from.
 */
public final class XsbMineLayoutFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout djLayout;

  @NonNull
  public final RRTextView fans;

  @NonNull
  public final FrameLayout flHeaderImg;

  @NonNull
  public final RRTextView follow;

  @NonNull
  public final ImageView imgVAuthenticationOpen;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llVAuthentication;

  /**
   * This field is a nested binding, not a view. XsbViewOverlayimageLayoutBinding.bind builds it
   * from the view found under R.id.llVAuthenticationImg, and its own fields reach that view's
   * children.
   */
  @NonNull
  public final XsbViewOverlayimageLayoutBinding llVAuthenticationImg;

  @NonNull
  public final RRImageView personDetail;

  @NonNull
  public final NestedRecyclerView recyclerMedal;

  @NonNull
  public final NestedRecyclerView recyclerVAuthentication;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final RoundTextView rtvHeaderVerifyTag;

  @NonNull
  public final RoundTextView rtvIntroduction;

  @NonNull
  public final RoundTextView rtvMsg;

  @NonNull
  public final RoundTextView rtvNickName;

  @NonNull
  public final RoundTextView rtvNickNameStatus;

  @NonNull
  public final RRTextView score;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private XsbMineLayoutFragmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout djLayout, @NonNull RRTextView fans,
      @NonNull FrameLayout flHeaderImg, @NonNull RRTextView follow,
      @NonNull ImageView imgVAuthenticationOpen, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llVAuthentication,
      @NonNull XsbViewOverlayimageLayoutBinding llVAuthenticationImg,
      @NonNull RRImageView personDetail, @NonNull NestedRecyclerView recyclerMedal,
      @NonNull NestedRecyclerView recyclerVAuthentication, @NonNull ConstraintLayout rlHeader,
      @NonNull RoundTextView rtvHeaderVerifyTag, @NonNull RoundTextView rtvIntroduction,
      @NonNull RoundTextView rtvMsg, @NonNull RoundTextView rtvNickName,
      @NonNull RoundTextView rtvNickNameStatus, @NonNull RRTextView score) {
    this.rootView = rootView;
    this.djLayout = djLayout;
    this.fans = fans;
    this.flHeaderImg = flHeaderImg;
    this.follow = follow;
    this.imgVAuthenticationOpen = imgVAuthenticationOpen;
    this.ivAvatar = ivAvatar;
    this.llVAuthentication = llVAuthentication;
    this.llVAuthenticationImg = llVAuthenticationImg;
    this.personDetail = personDetail;
    this.recyclerMedal = recyclerMedal;
    this.recyclerVAuthentication = recyclerVAuthentication;
    this.rlHeader = rlHeader;
    this.rtvHeaderVerifyTag = rtvHeaderVerifyTag;
    this.rtvIntroduction = rtvIntroduction;
    this.rtvMsg = rtvMsg;
    this.rtvNickName = rtvNickName;
    this.rtvNickNameStatus = rtvNickNameStatus;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When inflate was called without a parent, this root is what the caller must add to its own
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. Passing parent still
    // lets the inflater create layout params that suit it. With attachToParent true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.xsb_mine_layout_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutFragmentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump to the error code below while id still holds
    // the failing id. For example, if fans is absent, id equals R.id.fans when the block ends.
    missingId: {
      id = R.id.dj_layout;
      ConstraintLayout djLayout = ViewBindings.findChildViewById(rootView, id);
      if (djLayout == null) {
        break missingId;
      }

      id = R.id.fans;
      RRTextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.flHeaderImg;
      FrameLayout flHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderImg == null) {
        break missingId;
      }

      id = R.id.follow;
      RRTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.imgVAuthenticationOpen;
      ImageView imgVAuthenticationOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgVAuthenticationOpen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llVAuthentication;
      LinearLayout llVAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llVAuthentication == null) {
        break missingId;
      }

      id = R.id.llVAuthenticationImg;
      // The included layout is found as a plain View and then bound by its own class. That bind
      // can itself throw if the included layout lacks a child it requires.
      View llVAuthenticationImg = ViewBindings.findChildViewById(rootView, id);
      if (llVAuthenticationImg == null) {
        break missingId;
      }
      XsbViewOverlayimageLayoutBinding binding_llVAuthenticationImg = XsbViewOverlayimageLayoutBinding.bind(llVAuthenticationImg);

      id = R.id.person_detail;
      RRImageView personDetail = ViewBindings.findChildViewById(rootView, id);
      if (personDetail == null) {
        break missingId;
      }

      id = R.id.recyclerMedal;
      NestedRecyclerView recyclerMedal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMedal == null) {
        break missingId;
      }

      id = R.id.recyclerVAuthentication;
      NestedRecyclerView recyclerVAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVAuthentication == null) {
        break missingId;
      }

      // No id is checked here. The root is cast and reused, so only a root that is not a
      // ConstraintLayout fails, with a ClassCastException.
      ConstraintLayout rlHeader = (ConstraintLayout) rootView;

      id = R.id.rtv_headerVerifyTag;
      RoundTextView rtvHeaderVerifyTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvHeaderVerifyTag == null) {
        break missingId;
      }

      id = R.id.rtvIntroduction;
      RoundTextView rtvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rtvIntroduction == null) {
        break missingId;
      }

      id = R.id.rtv_msg;
      RoundTextView rtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsg == null) {
        break missingId;
      }

      id = R.id.rtv_nickName;
      RoundTextView rtvNickName = ViewBindings.findChildViewById(rootView, id);
      if (rtvNickName == null) {
        break missingId;
      }

      id = R.id.rtv_nickNameStatus;
      RoundTextView rtvNickNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvNickNameStatus == null) {
        break missingId;
      }

      id = R.id.score;
      RRTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // This is reached only after every lookup above has succeeded.
      return new XsbMineLayoutFragmentHeaderBinding((ConstraintLayout) rootView, djLayout, fans,
          flHeaderImg, follow, imgVAuthenticationOpen, ivAvatar, llVAuthentication,
          binding_llVAuthenticationImg, personDetail, recyclerMedal, recyclerVAuthentication,
          rlHeader, rtvHeaderVerifyTag, rtvIntroduction, rtvMsg, rtvNickName, rtvNickNameStatus,
          score);
    }
    // The failing id is turned into its resource name for the message. The exception type is
    // NullPointerException, not a layout-specific error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
