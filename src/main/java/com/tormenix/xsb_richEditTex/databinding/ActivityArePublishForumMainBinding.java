/*
 * Gives typed access to the views of the activity_are_publish_forum_main layout, whose root is a
 * FrameLayout. Callers use inflate, which builds the layout and hands its root to bind, or call
 * bind on a view that already holds this layout. bind looks up each required child by id in a
 * fixed order. It then either returns one instance holding all of them or throws, naming the first
 * id it could not find. The layout root is stored twice: once as the private rootView returned by
 * getRoot, and once as the public root field.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ActivityArePublishForumMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPublishNewImageTextForum;

  @NonNull
  public final LinearLayout llPostImageTextForum;

  @NonNull
  public final LinearLayout llPostLinkForum;

  @NonNull
  public final LinearLayout llPostNewImageTextForum;

  @NonNull
  public final LinearLayout llPostVideoForum;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RoundTextView moreTopic;

  /**
   * Refers to the same object as rootView, because bind casts the layout root and passes it for
   * both constructor arguments. Changing one field's type without the other would give two views
   * of one object that disagree.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundTextView rtvPublishNewImageTextForum;

  @NonNull
  public final RecyclerView rvTags;

  private ActivityArePublishForumMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull ImageView imgPublishNewImageTextForum, @NonNull LinearLayout llPostImageTextForum,
      @NonNull LinearLayout llPostLinkForum, @NonNull LinearLayout llPostNewImageTextForum,
      @NonNull LinearLayout llPostVideoForum, @NonNull LinearLayout llRecommend,
      @NonNull RoundTextView moreTopic, @NonNull FrameLayout root,
      @NonNull RoundTextView rtvPublishNewImageTextForum, @NonNull RecyclerView rvTags) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgPublishNewImageTextForum = imgPublishNewImageTextForum;
    this.llPostImageTextForum = llPostImageTextForum;
    this.llPostLinkForum = llPostLinkForum;
    this.llPostNewImageTextForum = llPostNewImageTextForum;
    this.llPostVideoForum = llPostVideoForum;
    this.llRecommend = llRecommend;
    this.moreTopic = moreTopic;
    this.root = root;
    this.rtvPublishNewImageTextForum = rtvPublishNewImageTextForum;
    this.rvTags = rvTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArePublishForumMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout parameters from a container until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArePublishForumMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks. With attaching on,
    // inflate would return the parent rather than the new layout root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_are_publish_forum_main, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException at the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArePublishForumMainBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after any break the error message below
    // can name exactly that view.
    int id;
    // Any break leaves this labeled block and falls through to the throw below. Only a full set of
    // found views reaches the return.
    missingId: {
      id = R.id.imgBg;
      // A null result means no view with this id exists under rootView, which sends control to the
      // throw.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPublishNewImageTextForum;
      ImageView imgPublishNewImageTextForum = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishNewImageTextForum == null) {
        break missingId;
      }

      id = R.id.ll_post_ImageTextForum;
      LinearLayout llPostImageTextForum = ViewBindings.findChildViewById(rootView, id);
      if (llPostImageTextForum == null) {
        break missingId;
      }

      id = R.id.ll_post_link_Forum;
      LinearLayout llPostLinkForum = ViewBindings.findChildViewById(rootView, id);
      if (llPostLinkForum == null) {
        break missingId;
      }

      id = R.id.llPostNewImageTextForum;
      LinearLayout llPostNewImageTextForum = ViewBindings.findChildViewById(rootView, id);
      if (llPostNewImageTextForum == null) {
        break missingId;
      }

      id = R.id.llPostVideoForum;
      LinearLayout llPostVideoForum = ViewBindings.findChildViewById(rootView, id);
      if (llPostVideoForum == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.more_topic;
      RoundTextView moreTopic = ViewBindings.findChildViewById(rootView, id);
      if (moreTopic == null) {
        break missingId;
      }

      // The root is not looked up by id: rootView itself is cast. A layout whose root is not a
      // FrameLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rtvPublishNewImageTextForum;
      RoundTextView rtvPublishNewImageTextForum = ViewBindings.findChildViewById(rootView, id);
      if (rtvPublishNewImageTextForum == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      return new ActivityArePublishForumMainBinding((FrameLayout) rootView, imgBg, imgClose,
          imgPublishNewImageTextForum, llPostImageTextForum, llPostLinkForum,
          llPostNewImageTextForum, llPostVideoForum, llRecommend, moreTopic, root,
          rtvPublishNewImageTextForum, rvTags);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // rv_tags is absent, every earlier lookup succeeds, id still holds R.id.rv_tags when the break
    // happens, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
