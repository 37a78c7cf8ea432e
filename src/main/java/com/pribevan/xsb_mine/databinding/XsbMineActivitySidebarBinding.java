/*
 * Holds typed references to the 24 fields of the xsb_mine_activity_sidebar layout, whose root is a
 * DrawerLayout. Both inflate overloads end in bind, and bind can also be given a root inflated
 * elsewhere. bind finds each child by id in a fixed order and wraps the two included sub-layouts
 * in their own binding objects. If all are present, it hands everything to the private
 * constructor. The first id that cannot be found stops the lookups, and it is reported in a
 * NullPointerException carrying that resource's name. Once built, the object only hands out the
 * same final references and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.NewsLayoutTitleStatusBarBinding;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.ScrollDragView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineActivitySidebarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete DrawerLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView cardContentItem;

  @NonNull
  public final ConstraintLayout clVipCenter;

  @NonNull
  public final FrameLayout flContentItem;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final ImageView imgJiFenBg;

  @NonNull
  public final ImageView imgJiFenIcon;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final Group jiFenGroup;

  /**
   * A nested binding object rather than a view; the views inside the ll_forumManager include are
   * reached through its own fields.
   */
  @NonNull
  public final XsbMineLayoutForumManagerBinding llForumManager;

  @NonNull
  public final LinearLayout llMineSideLayout;

  @NonNull
  public final ScrollDragView mineScrollDragView;

  @NonNull
  public final NestedRecyclerView rlvContentItem;

  @NonNull
  public final NestedRecyclerView rlvGroupContent;

  @NonNull
  public final RoundTextView rtvHeaderVerifyTag;

  @NonNull
  public final RoundTextView rtvJiFen;

  @NonNull
  public final RoundTextView rtvJiFenNoLogin;

  @NonNull
  public final RoundTextView rtvMsg;

  @NonNull
  public final RoundTextView rtvNickNameStatus;

  @NonNull
  public final RoundTextView tvJiFenText;

  @NonNull
  public final RoundTextView tvNickName;

  @NonNull
  public final RoundTextView tvQRCode;

  @NonNull
  public final RoundTextView tvSetting;

  @NonNull
  public final View viewBg;

  /**
   * Nested binding for the include with id view_status_bar; the field name is that id with
   * underscores dropped and the next letter capitalised, as ll_forumManager becomes
   * llForumManager.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  /**
   * Reached only from bind, after every lookup has returned non-null, which is what lets all the
   * NonNull fields hold.
   */
  private XsbMineActivitySidebarBinding(@NonNull DrawerLayout rootView,
      @NonNull CardView cardContentItem, @NonNull ConstraintLayout clVipCenter,
      @NonNull FrameLayout flContentItem, @NonNull Guideline glLeft, @NonNull ImageView imgJiFenBg,
      @NonNull ImageView imgJiFenIcon, @NonNull ImageFilterView ivAvatar, @NonNull Group jiFenGroup,
      @NonNull XsbMineLayoutForumManagerBinding llForumManager,
      @NonNull LinearLayout llMineSideLayout, @NonNull ScrollDragView mineScrollDragView,
      @NonNull NestedRecyclerView rlvContentItem, @NonNull NestedRecyclerView rlvGroupContent,
      @NonNull RoundTextView rtvHeaderVerifyTag, @NonNull RoundTextView rtvJiFen,
      @NonNull RoundTextView rtvJiFenNoLogin, @NonNull RoundTextView rtvMsg,
      @NonNull RoundTextView rtvNickNameStatus, @NonNull RoundTextView tvJiFenText,
      @NonNull RoundTextView tvNickName, @NonNull RoundTextView tvQRCode,
      @NonNull RoundTextView tvSetting, @NonNull View viewBg,
      @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.cardContentItem = cardContentItem;
    this.clVipCenter = clVipCenter;
    this.flContentItem = flContentItem;
    this.glLeft = glLeft;
    this.imgJiFenBg = imgJiFenBg;
    this.imgJiFenIcon = imgJiFenIcon;
    this.ivAvatar = ivAvatar;
    this.jiFenGroup = jiFenGroup;
    this.llForumManager = llForumManager;
    this.llMineSideLayout = llMineSideLayout;
    this.mineScrollDragView = mineScrollDragView;
    this.rlvContentItem = rlvContentItem;
    this.rlvGroupContent = rlvGroupContent;
    this.rtvHeaderVerifyTag = rtvHeaderVerifyTag;
    this.rtvJiFen = rtvJiFen;
    this.rtvJiFenNoLogin = rtvJiFenNoLogin;
    this.rtvMsg = rtvMsg;
    this.rtvNickNameStatus = rtvNickNameStatus;
    this.tvJiFenText = tvJiFenText;
    this.tvNickName = tvNickName;
    this.tvQRCode = tvQRCode;
    this.tvSetting = tvSetting;
    this.viewBg = viewBg;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivitySidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot in a hierarchy itself; with
    // no parent, layout parameters declared on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivitySidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the inflated layout itself, not the
    // parent, and bind receives the right root. The parent is still given so the root's layout
    // parameters are built for that container type.
    View root = inflater.inflate(R.layout.xsb_mine_activity_sidebar, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so a true attachToParent requires a non-null parent, since
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; the root must be a DrawerLayout holding every id
   * below, or this throws instead of returning.
   */
  @NonNull
  public static XsbMineActivitySidebarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failure: any null lookup breaks out with id still
    // holding the failed id, and only a full pass reaches the return inside. Lookups run in the
    // order shown. For example, if both clVipCenter and tvSetting are absent, the break happens at
    // clVipCenter, tvSetting is never checked, and only clVipCenter is named.
    missingId: {
      id = R.id.cardContentItem;
      // findChildViewById returns whatever view carries the id, and assigning it to a typed local
      // casts it. A view of another class under this id therefore throws ClassCastException, not
      // the missing-view exception.
      CardView cardContentItem = ViewBindings.findChildViewById(rootView, id);
      if (cardContentItem == null) {
        break missingId;
      }

      id = R.id.clVipCenter;
      ConstraintLayout clVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (clVipCenter == null) {
        break missingId;
      }

      id = R.id.flContentItem;
      FrameLayout flContentItem = ViewBindings.findChildViewById(rootView, id);
      if (flContentItem == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.imgJiFenBg;
      ImageView imgJiFenBg = ViewBindings.findChildViewById(rootView, id);
      if (imgJiFenBg == null) {
        break missingId;
      }

      id = R.id.imgJiFenIcon;
      ImageView imgJiFenIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgJiFenIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.jiFenGroup;
      Group jiFenGroup = ViewBindings.findChildViewById(rootView, id);
      if (jiFenGroup == null) {
        break missingId;
      }

      // For an included layout, the id on the include tag replaces the root id of the included
      // file, so this id must be the one set on the include.
      id = R.id.ll_forumManager;
      View llForumManager = ViewBindings.findChildViewById(rootView, id);
      if (llForumManager == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it raises propagates
      // as is rather than through the missingId path below.
      XsbMineLayoutForumManagerBinding binding_llForumManager = XsbMineLayoutForumManagerBinding.bind(llForumManager);

      id = R.id.llMineSideLayout;
      LinearLayout llMineSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMineSideLayout == null) {
        break missingId;
      }

      id = R.id.mineScrollDragView;
      ScrollDragView mineScrollDragView = ViewBindings.findChildViewById(rootView, id);
      if (mineScrollDragView == null) {
        break missingId;
      }

      id = R.id.rlvContentItem;
      NestedRecyclerView rlvContentItem = ViewBindings.findChildViewById(rootView, id);
      if (rlvContentItem == null) {
        break missingId;
      }

      id = R.id.rlvGroupContent;
      NestedRecyclerView rlvGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvGroupContent == null) {
        break missingId;
      }

      id = R.id.rtvHeaderVerifyTag;
      RoundTextView rtvHeaderVerifyTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvHeaderVerifyTag == null) {
        break missingId;
      }

      id = R.id.rtvJiFen;
      RoundTextView rtvJiFen = ViewBindings.findChildViewById(rootView, id);
      if (rtvJiFen == null) {
        break missingId;
      }

      id = R.id.rtvJiFenNoLogin;
      RoundTextView rtvJiFenNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvJiFenNoLogin == null) {
        break missingId;
      }

      id = R.id.rtvMsg;
      RoundTextView rtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsg == null) {
        break missingId;
      }

      id = R.id.rtvNickNameStatus;
      RoundTextView rtvNickNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvNickNameStatus == null) {
        break missingId;
      }

      id = R.id.tvJiFenText;
      RoundTextView tvJiFenText = ViewBindings.findChildViewById(rootView, id);
      if (tvJiFenText == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      RoundTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvQRCode;
      RoundTextView tvQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCode == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      RoundTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Same include handling as ll_forumManager: the found view is only a root for the nested
      // binding, never stored as a plain field.
      id = R.id.view_status_bar;
      View view_status_bar = ViewBindings.findChildViewById(rootView, id);
      if (view_status_bar == null) {
        break missingId;
      }
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(view_status_bar);

      // The cast is why the layout's root element must be a DrawerLayout; any other root throws
      // ClassCastException even though every child was found.
      return new XsbMineActivitySidebarBinding((DrawerLayout) rootView, cardContentItem,
          clVipCenter, flContentItem, glLeft, imgJiFenBg, imgJiFenIcon, ivAvatar, jiFenGroup,
          binding_llForumManager, llMineSideLayout, mineScrollDragView, rlvContentItem,
          rlvGroupContent, rtvHeaderVerifyTag, rtvJiFen, rtvJiFenNoLogin, rtvMsg, rtvNickNameStatus,
          tvJiFenText, tvNickName, tvQRCode, tvSetting, viewBg, binding_viewStatusBar);
    }
    // Runs only after a break, with id left at the failed lookup; getResourceName expands it to
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
