/*
 * Binds the forum manager block, whose root LinearLayout also serves as the llForumManager field.
 * inflate inflates the layout and passes the root to bind, which looks up the card, the content
 * container, three text views and two plain views by id, and takes llForumManager straight from
 * the root without a lookup. The first missing id ends bind with a NullPointerException that names
 * it.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineLayoutForumManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContentItem;

  /**
   * The same object as rootView, so it is never null and matches what getRoot returns.
   */
  @NonNull
  public final LinearLayout llForumManager;

  @NonNull
  public final LinearLayout llForumManagerContent;

  @NonNull
  public final RoundTextView rtvForumCheck;

  @NonNull
  public final RoundTextView rtvForumManagerTitle;

  @NonNull
  public final RoundTextView rtvForumPswSetting;

  @NonNull
  public final View viewForumManagerSpace;

  @NonNull
  public final View viewForumTitleLine;

  /**
   * Private; bind is its only caller and passes rootView twice, once as the root and once as
   * llForumManager.
   */
  private XsbMineLayoutForumManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardContentItem, @NonNull LinearLayout llForumManager,
      @NonNull LinearLayout llForumManagerContent, @NonNull RoundTextView rtvForumCheck,
      @NonNull RoundTextView rtvForumManagerTitle, @NonNull RoundTextView rtvForumPswSetting,
      @NonNull View viewForumManagerSpace, @NonNull View viewForumTitleLine) {
    this.rootView = rootView;
    this.cardContentItem = cardContentItem;
    this.llForumManager = llForumManager;
    this.llForumManagerContent = llForumManagerContent;
    this.rtvForumCheck = rtvForumCheck;
    this.rtvForumManagerTitle = rtvForumManagerTitle;
    this.rtvForumPswSetting = rtvForumPswSetting;
    this.viewForumManagerSpace = viewForumManagerSpace;
    this.viewForumTitleLine = viewForumTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutForumManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutForumManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the block's own root, which bind casts; a parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.xsb_mine_layout_forum_manager, parent, false);
    // Attaching happens here instead, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutForumManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cardContentItem;
      CardView cardContentItem = ViewBindings.findChildViewById(rootView, id);
      if (cardContentItem == null) {
        break missingId;
      }

      // No id lookup or null check: the root itself is taken, and id keeps cardContentItem's value
      // until the next step overwrites it, which does not matter because no break can occur in
      // between.
      LinearLayout llForumManager = (LinearLayout) rootView;

      id = R.id.llForumManagerContent;
      LinearLayout llForumManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (llForumManagerContent == null) {
        break missingId;
      }

      // The ids mix snake_case (rtv_forum_check, rtv_forum_psw_setting) and camelCase while the
      // fields are all camelCase, so find a field's id from this code rather than from its name.
      id = R.id.rtv_forum_check;
      RoundTextView rtvForumCheck = ViewBindings.findChildViewById(rootView, id);
      if (rtvForumCheck == null) {
        break missingId;
      }

      id = R.id.rtvForumManagerTitle;
      RoundTextView rtvForumManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvForumManagerTitle == null) {
        break missingId;
      }

      id = R.id.rtv_forum_psw_setting;
      RoundTextView rtvForumPswSetting = ViewBindings.findChildViewById(rootView, id);
      if (rtvForumPswSetting == null) {
        break missingId;
      }

      id = R.id.viewForumManagerSpace;
      View viewForumManagerSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewForumManagerSpace == null) {
        break missingId;
      }

      id = R.id.viewForumTitleLine;
      View viewForumTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewForumTitleLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the same view then
      // appears as both rootView and llForumManager.
      return new XsbMineLayoutForumManagerBinding((LinearLayout) rootView, cardContentItem,
          llForumManager, llForumManagerContent, rtvForumCheck, rtvForumManagerTitle,
          rtvForumPswSetting, viewForumManagerSpace, viewForumTitleLine);
    }
    // Maps the id held at the break to a resource name such as package:id/viewForumTitleLine for
    // the message; since the root is taken directly, only the seven child ids can show up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
