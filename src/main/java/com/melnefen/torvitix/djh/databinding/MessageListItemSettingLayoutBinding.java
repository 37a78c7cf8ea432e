/*
 * Keeps final references to the views of one message list item whose root is a ConstraintLayout,
 * including two Barrier helpers and two Space views alongside the text, image and card views.
 * inflate creates the layout and delegates to bind, and bind can also be called directly on an
 * existing item view. All fourteen child views must be found or bind throws, so a binding is
 * either complete or never created.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class MessageListItemSettingLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are layout helpers rather than drawn content, yet bind still treats both as required
   * and fails if either id is absent from the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  //标题行
  @NonNull
  public final CustormListTextTitle titleId;

  @NonNull
  public final RoundTextView title;

  //时间行
  @NonNull
  public final RoundTextView titleTime;

  @NonNull
  public final RoundTextView titleType;

  @NonNull
  public final ConstraintLayout linkRootId;

  @NonNull
  public final RoundedImageView messageTitleBg;

  @NonNull
  public final SkinImageView netimgNightImg1Id;

  @NonNull
  public final CardView netimgNightImg1IdRoot;

  @NonNull
  public final SkinImageView netimgNightImgId;

  @NonNull
  public final CardView netimgNightImgIdRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  /**
   * Takes the views in the order bind collects them. Code outside this class cannot call it.
   */
  private MessageListItemSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull ConstraintLayout linkRootId,
      @NonNull RoundedImageView messageTitleBg,
      @NonNull SkinImageView netimgNightImg1Id,
      @NonNull CardView netimgNightImg1IdRoot,
      @NonNull SkinImageView netimgNightImgId,
      @NonNull CardView netimgNightImgIdRoot, @NonNull Space space, @NonNull Space space1,
      @NonNull RoundTextView title, @NonNull CustormListTextTitle titleId,
      @NonNull RoundTextView titleTime, @NonNull RoundTextView titleType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.linkRootId = linkRootId;
    this.messageTitleBg = messageTitleBg;
    this.netimgNightImg1Id = netimgNightImg1Id;
    this.netimgNightImg1IdRoot = netimgNightImg1IdRoot;
    this.netimgNightImgId = netimgNightImgId;
    this.netimgNightImgIdRoot = netimgNightImgIdRoot;
    this.space = space;
    this.space1 = space1;
    this.title = title;
    this.titleId = titleId;
    this.titleTime = titleTime;
    this.titleType = titleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the returned root is not in any
   * hierarchy yet.
   */
  @NonNull
  public static MessageListItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so the returned view is the item root itself, which bind needs.
    // Adding it to the parent afterwards still gives the same result.
    View root = inflater.inflate(R.layout.message_list_item_setting_layout, parent, false);
    // addView is called on parent directly, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fourteen views in a fixed order, starting with barrier, barrier1 and the link
   * root. The first absent view leaves the block with id set to that view's id, so a layout
   * missing both space and title reports space.
   */
  @NonNull
  public static MessageListItemSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.link_root_id;
      ConstraintLayout linkRootId = ViewBindings.findChildViewById(rootView, id);
      if (linkRootId == null) {
        break missingId;
      }

      id = R.id.message_title_bg;
      RoundedImageView messageTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleBg == null) {
        break missingId;
      }

      id = R.id.netimg_night_img1_id;
      SkinImageView netimgNightImg1Id = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImg1Id == null) {
        break missingId;
      }

      id = R.id.netimg_night_img1_id_root;
      CardView netimgNightImg1IdRoot = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImg1IdRoot == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      SkinImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id_root;
      CardView netimgNightImgIdRoot = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgIdRoot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.title_time;
      RoundTextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.title_type;
      RoundTextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after all lookups. A root of another
      // type therefore fails with ClassCastException instead of the missing-view error.
      return new MessageListItemSettingLayoutBinding((ConstraintLayout) rootView, barrier, barrier1,
          linkRootId, messageTitleBg, netimgNightImg1Id, netimgNightImg1IdRoot, netimgNightImgId,
          netimgNightImgIdRoot, space, space1, title, titleId, titleTime, titleType);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
