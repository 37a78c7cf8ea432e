/*
 * Wraps the inflated send-video screen layout and exposes 24 of its child views as typed final
 * fields, so callers avoid repeated lookups. inflate builds the view tree from
 * R.layout.send_video_main_layout and passes its root to bind. bind finds each required child by
 * id in a fixed order and stops at the first one that is absent, throwing an exception that names
 * it. The fields are final and set once, so views later removed or replaced in the tree are not
 * reflected in this binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.ConstraintlayoutToolbar;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class SendVideoMainLayoutBinding implements ViewBinding {
  /**
   * The root that bind received and getRoot returns; every public field below was found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addCrice;

  @NonNull
  public final View addTopic;

  @NonNull
  public final ImageView appTitleBackRoot;

  @NonNull
  public final Barrier barrie;

  @NonNull
  public final LinearLayout btroot;

  @NonNull
  public final RoundTextView changeFaceId;

  @NonNull
  public final ByRecyclerView circleSendRoot;

  @NonNull
  public final LinearLayout clickRootId;

  @NonNull
  public final ImageView fg;

  @NonNull
  public final RoundedImageView fmImgId;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView jjIconId;

  @NonNull
  public final RoundTextView jjTxtId;

  @NonNull
  public final CustormListTextTitle melnefenDynamicTabbarId;

  @NonNull
  public final RoundTextView openVideoId;

  @NonNull
  public final Button saveDraftsId;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final Button sendId;

  @NonNull
  public final RoundTextView title1;

  @NonNull
  public final RoundTextView title2;

  @NonNull
  public final EditText titleId;

  @NonNull
  public final ConstraintlayoutToolbar topToolbar;

  @NonNull
  public final ByRecyclerView topic;

  /**
   * Only bind calls this, and only after every argument was found. The parameters follow the field
   * order, and five are RoundTextView and five are ImageView, so swapping two of the same type
   * would compile yet wire the wrong views.
   */
  private SendVideoMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View addCrice,
      @NonNull View addTopic, @NonNull ImageView appTitleBackRoot, @NonNull Barrier barrie,
      @NonNull LinearLayout btroot, @NonNull RoundTextView changeFaceId,
      @NonNull ByRecyclerView circleSendRoot, @NonNull LinearLayout clickRootId,
      @NonNull ImageView fg, @NonNull RoundedImageView fmImgId, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView jjIconId, @NonNull RoundTextView jjTxtId,
      @NonNull CustormListTextTitle melnefenDynamicTabbarId, @NonNull RoundTextView openVideoId,
      @NonNull Button saveDraftsId, @NonNull NestedScrollView scrollRoot, @NonNull Button sendId,
      @NonNull RoundTextView title1, @NonNull RoundTextView title2, @NonNull EditText titleId,
      @NonNull ConstraintlayoutToolbar topToolbar, @NonNull ByRecyclerView topic) {
    this.rootView = rootView;
    this.addCrice = addCrice;
    this.addTopic = addTopic;
    this.appTitleBackRoot = appTitleBackRoot;
    this.barrie = barrie;
    this.btroot = btroot;
    this.changeFaceId = changeFaceId;
    this.circleSendRoot = circleSendRoot;
    this.clickRootId = clickRootId;
    this.fg = fg;
    this.fmImgId = fmImgId;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.jjIconId = jjIconId;
    this.jjTxtId = jjTxtId;
    this.melnefenDynamicTabbarId = melnefenDynamicTabbarId;
    this.openVideoId = openVideoId;
    this.saveDraftsId = saveDraftsId;
    this.scrollRoot = scrollRoot;
    this.sendId = sendId;
    this.title1 = title1;
    this.title2 = title2;
    this.titleId = titleId;
    this.topToolbar = topToolbar;
    this.topic = topic;
  }

  /**
   * Returns the stored root object itself, the same ConstraintLayout passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container, and the caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static SendVideoMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies LayoutParams and the inflater
   * returns the layout root that bind needs rather than the parent. When attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static SendVideoMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_video_main_layout, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if a child is missing, bind still throws after
      // the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root and returns a new binding over it on each call. rootView must
   * be a ConstraintLayout, but that is checked only by the cast at the end, after all 24 lookups
   * succeed.
   */
  @NonNull
  public static SendVideoMainLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with the id of the view that was not found.
    int id;
    // Lookups run in field order. If both addTopic and fg are absent, the break at addTopic
    // happens first, so the message names addTopic and fg is never searched.
    missingId: {
      id = R.id.addCrice;
      // The lookup returns null when no view with this id exists under rootView. Its generic
      // return is cast to the declared local type, so an id that names a view of another class
      // throws ClassCastException at the assignment.
      View addCrice = ViewBindings.findChildViewById(rootView, id);
      if (addCrice == null) {
        break missingId;
      }

      id = R.id.addTopic;
      View addTopic = ViewBindings.findChildViewById(rootView, id);
      if (addTopic == null) {
        break missingId;
      }

      id = R.id.app_title_back_root;
      ImageView appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.barrie;
      Barrier barrie = ViewBindings.findChildViewById(rootView, id);
      if (barrie == null) {
        break missingId;
      }

      id = R.id.btroot;
      LinearLayout btroot = ViewBindings.findChildViewById(rootView, id);
      if (btroot == null) {
        break missingId;
      }

      id = R.id.change_face_id;
      RoundTextView changeFaceId = ViewBindings.findChildViewById(rootView, id);
      if (changeFaceId == null) {
        break missingId;
      }

      id = R.id.circle_send_root;
      ByRecyclerView circleSendRoot = ViewBindings.findChildViewById(rootView, id);
      if (circleSendRoot == null) {
        break missingId;
      }

      id = R.id.click_root_id;
      LinearLayout clickRootId = ViewBindings.findChildViewById(rootView, id);
      if (clickRootId == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.fm_img_id;
      RoundedImageView fmImgId = ViewBindings.findChildViewById(rootView, id);
      if (fmImgId == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.jj_icon_id;
      ImageView jjIconId = ViewBindings.findChildViewById(rootView, id);
      if (jjIconId == null) {
        break missingId;
      }

      id = R.id.jj_txt_id;
      RoundTextView jjTxtId = ViewBindings.findChildViewById(rootView, id);
      if (jjTxtId == null) {
        break missingId;
      }

      id = R.id.melnefen_dynamic_tabbar_id;
      CustormListTextTitle melnefenDynamicTabbarId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenDynamicTabbarId == null) {
        break missingId;
      }

      id = R.id.open_video_id;
      RoundTextView openVideoId = ViewBindings.findChildViewById(rootView, id);
      if (openVideoId == null) {
        break missingId;
      }

      id = R.id.save_drafts_id;
      Button saveDraftsId = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftsId == null) {
        break missingId;
      }

      id = R.id.scrollRoot;
      NestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.send_id;
      Button sendId = ViewBindings.findChildViewById(rootView, id);
      if (sendId == null) {
        break missingId;
      }

      id = R.id.title1;
      RoundTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      RoundTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_id;
      EditText titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      ConstraintlayoutToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.topic;
      ByRecyclerView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. A root of the wrong type passes all 24 checks
      // and fails only at this cast.
      return new SendVideoMainLayoutBinding((ConstraintLayout) rootView, addCrice, addTopic,
          appTitleBackRoot, barrie, btroot, changeFaceId, circleSendRoot, clickRootId, fg, fmImgId,
          icon1, icon2, jjIconId, jjTxtId, melnefenDynamicTabbarId, openVideoId, saveDraftsId,
          scrollRoot, sendId, title1, title2, titleId, topToolbar, topic);
    }
    // Only reached through a break, so id holds the failed lookup. getResourceName turns that
    // number into its package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind needs no throws clause, and a layout that lacks a view fails
    // at bind time with that view named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
