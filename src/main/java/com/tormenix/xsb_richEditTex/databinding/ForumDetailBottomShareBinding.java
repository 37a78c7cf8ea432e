/*
 * Binds the five share ImageViews of a LinearLayout-rooted layout to final fields. inflate creates
 * the layout and hands it to bind, which checks that every icon is present before building the
 * instance, and throws if one is missing.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class ForumDetailBottomShareBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareDingDing;

  @NonNull
  public final ImageView imgShareMore;

  @NonNull
  public final ImageView imgShareQq;

  @NonNull
  public final ImageView imgShareWeChat;

  @NonNull
  public final ImageView imgShareWeChatFriend;

  /**
   * Private: bind is the only caller, and it passes only views it has found.
   */
  private ForumDetailBottomShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgShareDingDing, @NonNull ImageView imgShareMore,
      @NonNull ImageView imgShareQq, @NonNull ImageView imgShareWeChat,
      @NonNull ImageView imgShareWeChatFriend) {
    this.rootView = rootView;
    this.imgShareDingDing = imgShareDingDing;
    this.imgShareMore = imgShareMore;
    this.imgShareQq = imgShareQq;
    this.imgShareWeChat = imgShareWeChat;
    this.imgShareWeChatFriend = imgShareWeChatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching; when attachToParent is true it is added with addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static ForumDetailBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_detail_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five icons under rootView one after another and stops at the first that is
   * missing.
   */
  @NonNull
  public static ForumDetailBottomShareBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it holds the missing icon's id. If
    // img_share_more and img_share_qq are both absent, img_share_more is reported, because it is
    // checked first.
    missingId: {
      id = R.id.img_share_dingDing;
      ImageView imgShareDingDing = ViewBindings.findChildViewById(rootView, id);
      if (imgShareDingDing == null) {
        break missingId;
      }

      id = R.id.img_share_more;
      ImageView imgShareMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMore == null) {
        break missingId;
      }

      id = R.id.img_share_qq;
      ImageView imgShareQq = ViewBindings.findChildViewById(rootView, id);
      if (imgShareQq == null) {
        break missingId;
      }

      id = R.id.img_share_weChat;
      ImageView imgShareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWeChat == null) {
        break missingId;
      }

      id = R.id.img_share_weChatFriend;
      ImageView imgShareWeChatFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgShareWeChatFriend == null) {
        break missingId;
      }

      // Built only when all five lookups returned a view; the cast needs rootView to be a
      // LinearLayout.
      return new ForumDetailBottomShareBinding((LinearLayout) rootView, imgShareDingDing,
          imgShareMore, imgShareQq, imgShareWeChat, imgShareWeChatFriend);
    }
    // Turns the numeric id into its readable resource name, such as "<package>:id/img_share_qq",
    // before throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
