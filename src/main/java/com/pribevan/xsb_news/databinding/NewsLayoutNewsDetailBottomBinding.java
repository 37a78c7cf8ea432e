/*
 * Holds typed references to the children of the news_layout_news_detail_bottom layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. Every field is final and set once by the private constructor, so a
 * binding keeps pointing at the tree it was bound from. The two ViewStub fields hold stubs, not
 * the views those stubs later inflate into.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news.R;

public final class NewsLayoutNewsDetailBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as llBottom, because bind casts the one root view for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgTextLayout itlBottomShare;

  @NonNull
  public final ImgTextLayout itlBottomShareWx;

  @NonNull
  public final ImgTextLayout itlBottomShareWxCircle;

  @NonNull
  public final ImgTextLayout itlBottomZan;

  @NonNull
  public final ImgTextLayout itlCollection;

  @NonNull
  public final ImgTextLayout itlComment;

  /**
   * After the stub is inflated, Android removes it from the hierarchy and puts the inflated view
   * in its place. This field still points at the detached stub afterwards.
   */
  @NonNull
  public final ViewStub itlMsgNotify;

  /**
   * Carries the same stub caveat as itlMsgNotify: this field does not follow the view the stub
   * inflates into.
   */
  @NonNull
  public final ViewStub itlOpenVoice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RoundTextView rtvBottomComment;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private NewsLayoutNewsDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImgTextLayout itlBottomShare, @NonNull ImgTextLayout itlBottomShareWx,
      @NonNull ImgTextLayout itlBottomShareWxCircle, @NonNull ImgTextLayout itlBottomZan,
      @NonNull ImgTextLayout itlCollection, @NonNull ImgTextLayout itlComment,
      @NonNull ViewStub itlMsgNotify, @NonNull ViewStub itlOpenVoice,
      @NonNull LinearLayout llBottom, @NonNull RoundTextView rtvBottomComment) {
    this.rootView = rootView;
    this.itlBottomShare = itlBottomShare;
    this.itlBottomShareWx = itlBottomShareWx;
    this.itlBottomShareWxCircle = itlBottomShareWxCircle;
    this.itlBottomZan = itlBottomZan;
    this.itlCollection = itlCollection;
    this.itlComment = itlComment;
    this.itlMsgNotify = itlMsgNotify;
    this.itlOpenVoice = itlOpenVoice;
    this.llBottom = llBottom;
    this.rtvBottomComment = rtvBottomComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout parameters are built for it, but false stops the
    // inflater from attaching. With true, the inflater would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.news_layout_news_detail_bottom, parent, false);
    // Attaching here keeps root as the layout's own root. A true attachToParent with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsDetailBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.itl_bottom_share;
      ImgTextLayout itlBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomShare == null) {
        break missingId;
      }

      id = R.id.itl_bottom_share_wx;
      ImgTextLayout itlBottomShareWx = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomShareWx == null) {
        break missingId;
      }

      id = R.id.itl_bottom_share_wx_circle;
      ImgTextLayout itlBottomShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomShareWxCircle == null) {
        break missingId;
      }

      id = R.id.itl_bottom_zan;
      ImgTextLayout itlBottomZan = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomZan == null) {
        break missingId;
      }

      id = R.id.itl_collection;
      ImgTextLayout itlCollection = ViewBindings.findChildViewById(rootView, id);
      if (itlCollection == null) {
        break missingId;
      }

      id = R.id.itl_comment;
      ImgTextLayout itlComment = ViewBindings.findChildViewById(rootView, id);
      if (itlComment == null) {
        break missingId;
      }

      id = R.id.itl_msgNotify;
      ViewStub itlMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (itlMsgNotify == null) {
        break missingId;
      }

      id = R.id.itl_openVoice;
      ViewStub itlOpenVoice = ViewBindings.findChildViewById(rootView, id);
      if (itlOpenVoice == null) {
        break missingId;
      }

      // llBottom is the root itself. findChildViewById searches only below rootView, so the root
      // is cast rather than looked up, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.rtv_bottom_comment;
      RoundTextView rtvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvBottomComment == null) {
        break missingId;
      }

      return new NewsLayoutNewsDetailBottomBinding((LinearLayout) rootView, itlBottomShare,
          itlBottomShareWx, itlBottomShareWxCircle, itlBottomZan, itlCollection, itlComment,
          itlMsgNotify, itlOpenVoice, llBottom, rtvBottomComment);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // first four are found but itl_collection is absent, id is R.id.itl_collection and the message
    // ends with that resource's package:id/itl_collection name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
