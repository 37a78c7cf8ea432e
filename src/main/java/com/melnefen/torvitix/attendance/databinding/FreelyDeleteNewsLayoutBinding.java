/*
 * Binds the freely_delete_news_layout layout, whose root is a LinearLayout, to nineteen public
 * view fields plus the private root. inflate builds the tree and passes it to bind. bind resolves
 * eighteen of those views by id in declaration order, takes rootLayout straight from the root
 * itself, and builds the instance only when every lookup succeeds. The first id that is absent
 * aborts with a NullPointerException carrying its resource name, so a constructed binding never
 * holds a null view.
 */
package com.melnefen.torvitix.attendance.databinding;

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

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * binding's lifetime, whatever later happens to the view tree.
 */
public final class FreelyDeleteNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView blackAuthor;

  @NonNull
  public final RelativeLayout blackAuthorLayout;

  @NonNull
  public final ImageView bottomTriangle;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final RelativeLayout keywordLayout;

  @NonNull
  public final RoundTextView keywordTv;

  @NonNull
  public final RoundTextView keywordTv1;

  @NonNull
  public final RoundTextView keywordTv2;

  @NonNull
  public final RoundTextView keywordTv3;

  @NonNull
  public final RoundTextView keywordTv4;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final RelativeLayout returnLayout;

  /**
   * Refers to the same LinearLayout object as rootView. It is public, while rootView is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView topTriangle;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private FreelyDeleteNewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView blackAuthor, @NonNull RelativeLayout blackAuthorLayout,
      @NonNull ImageView bottomTriangle, @NonNull RelativeLayout containerView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout firstLayout,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull RelativeLayout keywordLayout,
      @NonNull RoundTextView keywordTv, @NonNull RoundTextView keywordTv1,
      @NonNull RoundTextView keywordTv2, @NonNull RoundTextView keywordTv3,
      @NonNull RoundTextView keywordTv4, @NonNull ImageView returnImage,
      @NonNull RelativeLayout returnLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout secondLayout, @NonNull ImageView topTriangle) {
    this.rootView = rootView;
    this.blackAuthor = blackAuthor;
    this.blackAuthorLayout = blackAuthorLayout;
    this.bottomTriangle = bottomTriangle;
    this.containerView = containerView;
    this.contentLayout = contentLayout;
    this.firstLayout = firstLayout;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.keywordLayout = keywordLayout;
    this.keywordTv = keywordTv;
    this.keywordTv1 = keywordTv1;
    this.keywordTv2 = keywordTv2;
    this.keywordTv3 = keywordTv3;
    this.keywordTv4 = keywordTv4;
    this.returnImage = returnImage;
    this.returnLayout = returnLayout;
    this.rootLayout = rootLayout;
    this.secondLayout = secondLayout;
    this.topTriangle = topTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyDeleteNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyDeleteNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root rather than parent, and passing parent still
    // lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.freely_delete_news_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyDeleteNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // The label lets any failed lookup skip the rest of the block, including the constructor call,
    // and land at the exception code after it. The block ends in a return, so control leaves it
    // normally only through a break.
    missingId: {
      id = R.id.blackAuthor;
      RoundTextView blackAuthor = ViewBindings.findChildViewById(rootView, id);
      if (blackAuthor == null) {
        break missingId;
      }

      id = R.id.blackAuthorLayout;
      RelativeLayout blackAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackAuthorLayout == null) {
        break missingId;
      }

      id = R.id.bottomTriangle;
      ImageView bottomTriangle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangle == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.keywordLayout;
      RelativeLayout keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.keywordTv;
      RoundTextView keywordTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv == null) {
        break missingId;
      }

      // keywordTv and keywordTv1 to keywordTv4 are five separate ids, each checked on its own. A
      // layout lacking only keywordTv3 still fails, even though the other four are present.
      id = R.id.keywordTv1;
      RoundTextView keywordTv1 = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv1 == null) {
        break missingId;
      }

      id = R.id.keywordTv2;
      RoundTextView keywordTv2 = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv2 == null) {
        break missingId;
      }

      id = R.id.keywordTv3;
      RoundTextView keywordTv3 = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv3 == null) {
        break missingId;
      }

      id = R.id.keywordTv4;
      RoundTextView keywordTv4 = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv4 == null) {
        break missingId;
      }

      id = R.id.returnImage;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.returnLayout;
      RelativeLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnLayout == null) {
        break missingId;
      }

      // rootLayout is not looked up: it is the root view cast to LinearLayout, so it needs no null
      // check. A root of any other type throws ClassCastException here, before secondLayout and
      // topTriangle are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.topTriangle;
      ImageView topTriangle = ViewBindings.findChildViewById(rootView, id);
      if (topTriangle == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object here.
      return new FreelyDeleteNewsLayoutBinding((LinearLayout) rootView, blackAuthor,
          blackAuthorLayout, bottomTriangle, containerView, contentLayout, firstLayout, icon3,
          icon4, keywordLayout, keywordTv, keywordTv1, keywordTv2, keywordTv3, keywordTv4,
          returnImage, returnLayout, rootLayout, secondLayout, topTriangle);
    }
    // id still holds the id of the failed lookup. For example, if only topTriangle is absent, the
    // seventeen earlier checks pass and the message names topTriangle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
