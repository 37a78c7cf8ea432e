/*
 * Binds the news_dialog_share_layout layout, whose root is a FrameLayout. The binding exposes
 * thirty-one public views: eight ImageViews, five LinearLayouts, four plain Views, three each of
 * RecyclerView, ProgressBar, RoundTextView and BaseWebView, a HorizontalScrollView, and the root
 * again as flContent. Both inflate overloads pass the inflated root to bind. bind does thirty ID
 * lookups in a fixed order and throws at the first one that returns null. An instance therefore
 * exists only when all thirty children were found, so callers can use any field without null
 * checks.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public final class NewsDialogShareLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind. flContent refers to this same object, so changes made through either
   * field affect one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bottomRecyclerView and topRecyclerView are two separate RecyclerViews. Each must be found
   * under its own ID for bind to succeed.
   */
  @NonNull
  public final RecyclerView bottomRecyclerView;

  /**
   * Not a separate child: bind assigns the root itself here, so it needs no lookup and can never
   * be the missing ID.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed only as View, so bind accepts any view class carrying this ID. Callers must cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View flShareCard;

  /**
   * Same plain-View typing as flShareCard, found under fl_shareCardBig.
   */
  @NonNull
  public final View flShareCardBig;

  /**
   * Same plain-View typing, found under fl_shareCardLast.
   */
  @NonNull
  public final View flShareCardLast;

  @NonNull
  public final ImageView imgChooseBig;

  @NonNull
  public final ImageView imgChooseLast;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLeftChoose;

  @NonNull
  public final ImageView imgRightChoose;

  /**
   * imgShareCard, imgShareCardBig and imgShareCardLast each pair with a ProgressBar and a
   * BaseWebView of the same suffix, all required by bind.
   */
  @NonNull
  public final ImageView imgShareCard;

  @NonNull
  public final ImageView imgShareCardBig;

  @NonNull
  public final ImageView imgShareCardLast;

  @NonNull
  public final LinearLayout llCardBig;

  @NonNull
  public final LinearLayout llCardLast;

  @NonNull
  public final LinearLayout llCardLeft;

  @NonNull
  public final LinearLayout llCardRight;

  @NonNull
  public final LinearLayout llShareCard;

  /**
   * Looked up under ndsl_share_option_contain_hsv. The declared type means the view with that ID
   * must be a HorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView ndslShareOptionContainHsv;

  @NonNull
  public final RecyclerView ndslShareOptionsRv;

  /**
   * One of three ProgressBars whose names match the three share-card image fields.
   */
  @NonNull
  public final ProgressBar pbImgShareCard;

  @NonNull
  public final ProgressBar pbImgShareCardBig;

  @NonNull
  public final ProgressBar pbImgShareCardLast;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvShareLinkTypeFrom;

  @NonNull
  public final RoundTextView tvShareLinkTypeTitle;

  /**
   * A plain View like the fl_ fields, so any view class with the viewLastSpace ID satisfies bind.
   */
  @NonNull
  public final View viewLastSpace;

  /**
   * BaseWebView references taken straight from the layout. If the view under this ID is of another
   * class, the assignment in bind throws ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final BaseWebView webCard;

  @NonNull
  public final BaseWebView webCardBig;

  @NonNull
  public final BaseWebView webCardLast;

  /**
   * Private and called only at the end of bind. Arguments follow the field order, which is
   * alphabetical, not the lookup order in bind.
   */
  private NewsDialogShareLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull FrameLayout flContent,
      @NonNull View flShareCard, @NonNull View flShareCardBig, @NonNull View flShareCardLast,
      @NonNull ImageView imgChooseBig, @NonNull ImageView imgChooseLast, @NonNull ImageView imgIcon,
      @NonNull ImageView imgLeftChoose, @NonNull ImageView imgRightChoose,
      @NonNull ImageView imgShareCard, @NonNull ImageView imgShareCardBig,
      @NonNull ImageView imgShareCardLast, @NonNull LinearLayout llCardBig,
      @NonNull LinearLayout llCardLast, @NonNull LinearLayout llCardLeft,
      @NonNull LinearLayout llCardRight, @NonNull LinearLayout llShareCard,
      @NonNull HorizontalScrollView ndslShareOptionContainHsv,
      @NonNull RecyclerView ndslShareOptionsRv, @NonNull ProgressBar pbImgShareCard,
      @NonNull ProgressBar pbImgShareCardBig, @NonNull ProgressBar pbImgShareCardLast,
      @NonNull RecyclerView topRecyclerView, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvShareLinkTypeFrom, @NonNull RoundTextView tvShareLinkTypeTitle,
      @NonNull View viewLastSpace, @NonNull BaseWebView webCard, @NonNull BaseWebView webCardBig,
      @NonNull BaseWebView webCardLast) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.flContent = flContent;
    this.flShareCard = flShareCard;
    this.flShareCardBig = flShareCardBig;
    this.flShareCardLast = flShareCardLast;
    this.imgChooseBig = imgChooseBig;
    this.imgChooseLast = imgChooseLast;
    this.imgIcon = imgIcon;
    this.imgLeftChoose = imgLeftChoose;
    this.imgRightChoose = imgRightChoose;
    this.imgShareCard = imgShareCard;
    this.imgShareCardBig = imgShareCardBig;
    this.imgShareCardLast = imgShareCardLast;
    this.llCardBig = llCardBig;
    this.llCardLast = llCardLast;
    this.llCardLeft = llCardLeft;
    this.llCardRight = llCardRight;
    this.llShareCard = llShareCard;
    this.ndslShareOptionContainHsv = ndslShareOptionContainHsv;
    this.ndslShareOptionsRv = ndslShareOptionsRv;
    this.pbImgShareCard = pbImgShareCard;
    this.pbImgShareCardBig = pbImgShareCardBig;
    this.pbImgShareCardLast = pbImgShareCardLast;
    this.topRecyclerView = topRecyclerView;
    this.tvCancel = tvCancel;
    this.tvShareLinkTypeFrom = tvShareLinkTypeFrom;
    this.tvShareLinkTypeTitle = tvShareLinkTypeTitle;
    this.viewLastSpace = viewLastSpace;
    this.webCard = webCard;
    this.webCardBig = webCardBig;
    this.webCardLast = webCardLast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes have no container to produce layout params, so
    // they are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself. Passing true would
    // return parent, and bind would then search the wrong tree and fail its casts.
    View root = inflater.inflate(R.layout.news_dialog_share_layout, parent, false);
    // Only this branch touches parent, so callers that attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogShareLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. When the block is exited early, it holds exactly
    // the ID that came back null.
    int id;
    // Any null lookup breaks out of this block and reaches the exception below. Falling off its
    // end cannot happen because the block ends with a return.
    missingId: {
      // Checked first, so a layout missing both bottomRecyclerView and webCard reports
      // bottomRecyclerView.
      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      // The root view itself serves as flContent
      FrameLayout flContent = (FrameLayout) rootView;

      // id still holds bottomRecyclerView's ID up to here, since flContent took no lookup. A
      // failure on this lookup reports fl_shareCard, as intended.
      id = R.id.fl_shareCard;
      View flShareCard = ViewBindings.findChildViewById(rootView, id);
      if (flShareCard == null) {
        break missingId;
      }

      id = R.id.fl_shareCardBig;
      View flShareCardBig = ViewBindings.findChildViewById(rootView, id);
      if (flShareCardBig == null) {
        break missingId;
      }

      id = R.id.fl_shareCardLast;
      View flShareCardLast = ViewBindings.findChildViewById(rootView, id);
      if (flShareCardLast == null) {
        break missingId;
      }

      // From here the lookups follow the field order: images, then linear layouts, progress bars,
      // text views and web views.
      id = R.id.img_ChooseBig;
      ImageView imgChooseBig = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseBig == null) {
        break missingId;
      }

      id = R.id.img_ChooseLast;
      ImageView imgChooseLast = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseLast == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_leftChoose;
      ImageView imgLeftChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftChoose == null) {
        break missingId;
      }

      id = R.id.img_rightChoose;
      ImageView imgRightChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgRightChoose == null) {
        break missingId;
      }

      id = R.id.img_shareCard;
      ImageView imgShareCard = ViewBindings.findChildViewById(rootView, id);
      if (imgShareCard == null) {
        break missingId;
      }

      id = R.id.img_shareCardBig;
      ImageView imgShareCardBig = ViewBindings.findChildViewById(rootView, id);
      if (imgShareCardBig == null) {
        break missingId;
      }

      id = R.id.img_shareCardLast;
      ImageView imgShareCardLast = ViewBindings.findChildViewById(rootView, id);
      if (imgShareCardLast == null) {
        break missingId;
      }

      id = R.id.ll_cardBig;
      LinearLayout llCardBig = ViewBindings.findChildViewById(rootView, id);
      if (llCardBig == null) {
        break missingId;
      }

      id = R.id.ll_cardLast;
      LinearLayout llCardLast = ViewBindings.findChildViewById(rootView, id);
      if (llCardLast == null) {
        break missingId;
      }

      id = R.id.ll_cardLeft;
      LinearLayout llCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (llCardLeft == null) {
        break missingId;
      }

      id = R.id.ll_cardRight;
      LinearLayout llCardRight = ViewBindings.findChildViewById(rootView, id);
      if (llCardRight == null) {
        break missingId;
      }

      id = R.id.ll_shareCard;
      LinearLayout llShareCard = ViewBindings.findChildViewById(rootView, id);
      if (llShareCard == null) {
        break missingId;
      }

      // The typed assignment requires this ID to name a HorizontalScrollView. A view of another
      // class throws ClassCastException, while an absent one takes the missing-ID path.
      id = R.id.ndsl_share_option_contain_hsv;
      HorizontalScrollView ndslShareOptionContainHsv = ViewBindings.findChildViewById(rootView, id);
      if (ndslShareOptionContainHsv == null) {
        break missingId;
      }

      id = R.id.ndsl_share_options_rv;
      RecyclerView ndslShareOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (ndslShareOptionsRv == null) {
        break missingId;
      }

      id = R.id.pb_img_shareCard;
      ProgressBar pbImgShareCard = ViewBindings.findChildViewById(rootView, id);
      if (pbImgShareCard == null) {
        break missingId;
      }

      id = R.id.pb_img_shareCardBig;
      ProgressBar pbImgShareCardBig = ViewBindings.findChildViewById(rootView, id);
      if (pbImgShareCardBig == null) {
        break missingId;
      }

      id = R.id.pb_img_shareCardLast;
      ProgressBar pbImgShareCardLast = ViewBindings.findChildViewById(rootView, id);
      if (pbImgShareCardLast == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_shareLinkTypeFrom;
      RoundTextView tvShareLinkTypeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLinkTypeFrom == null) {
        break missingId;
      }

      id = R.id.tv_shareLinkTypeTitle;
      RoundTextView tvShareLinkTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLinkTypeTitle == null) {
        break missingId;
      }

      // Declared as View, so no class check applies here; only absence can fail.
      id = R.id.viewLastSpace;
      View viewLastSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewLastSpace == null) {
        break missingId;
      }

      id = R.id.webCard;
      BaseWebView webCard = ViewBindings.findChildViewById(rootView, id);
      if (webCard == null) {
        break missingId;
      }

      id = R.id.webCardBig;
      BaseWebView webCardBig = ViewBindings.findChildViewById(rootView, id);
      if (webCardBig == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all thirty children were present and of
      // their declared types.
      id = R.id.webCardLast;
      BaseWebView webCardLast = ViewBindings.findChildViewById(rootView, id);
      if (webCardLast == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for rootView. It is the same object as flContent, so
      // both fields compare equal by reference.
      return new NewsDialogShareLayoutBinding((FrameLayout) rootView, bottomRecyclerView, flContent,
          flShareCard, flShareCardBig, flShareCardLast, imgChooseBig, imgChooseLast, imgIcon,
          imgLeftChoose, imgRightChoose, imgShareCard, imgShareCardBig, imgShareCardLast, llCardBig,
          llCardLast, llCardLeft, llCardRight, llShareCard, ndslShareOptionContainHsv,
          ndslShareOptionsRv, pbImgShareCard, pbImgShareCardBig, pbImgShareCardLast, topRecyclerView,
          tvCancel, tvShareLinkTypeFrom, tvShareLinkTypeTitle, viewLastSpace, webCard, webCardBig,
          webCardLast);
    }
    // Example: with every child present except tv_cancel, the lookups up to topRecyclerView
    // succeed, id becomes R.id.tv_cancel, and the message names that resource in the form
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
