/*
 * Holds direct references to every view of one message list item whose root is a LinearLayout, so
 * calling code can reach the title, time, like icon, images, comment block and name views without
 * looking them up again. A caller gets an instance from inflate, which builds the item layout and
 * passes it to bind, or by calling bind on a view that is already inflated. bind resolves the
 * eighteen child views one at a time and builds the object only when all of them are present;
 * otherwise it throws, naming the first missing id. The instance keeps no state beyond these final
 * references.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class MessageListItemNewsLayoutBinding implements ViewBinding {
  /**
   * The item's top view. It is the view passed to bind, not one found by id, and bind requires it
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  //标题行
  @NonNull
  public final CustormListTextTitle titleId;

  //时间行
  @NonNull
  public final RoundTextView timeId;

  //点赞 icon
  @NonNull
  public final ImageView like;

  @NonNull
  public final ConstraintLayout linkRootId;

  @NonNull
  public final SkinImageView netimgNightImg1Id;

  @NonNull
  public final CardView netimgNightImg1IdRoot;

  @NonNull
  public final SkinImageView netimgNightImgId;

  @NonNull
  public final CardView netimgNightImgIdRoot;

  //评论的部分
  @NonNull
  public final ConstraintLayout commentRootId;

  //评论的部分 用户头像
  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final RoundedImageView hfBg;

  @NonNull
  public final Space space;

  //评论的部分的箭头
  @NonNull
  public final RoundTextView hfJt;

  @NonNull
  public final RoundTextView hfTxt;

  //用户名称
  @NonNull
  public final RoundTextView uNameId;

  //用户评论
  @NonNull
  public final CustormListTextTitle remarkId;

  //顶部
  @NonNull
  public final RelativeLayout topicTopRootId;

  @NonNull
  public final RoundTextView typeTitleId;

  /**
   * Private, so inflate and bind are the only ways to get an instance, and each argument is a view
   * that was found and has the expected type.
   */
  private MessageListItemNewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commentRootId,
      @NonNull RoundedImageView commentUserFaceId,
      @NonNull RoundedImageView hfBg,
      @NonNull RoundTextView hfJt,
      @NonNull RoundTextView hfTxt,
      @NonNull ImageView like,
      @NonNull ConstraintLayout linkRootId,
      @NonNull SkinImageView netimgNightImg1Id,
      @NonNull CardView netimgNightImg1IdRoot,
      @NonNull SkinImageView netimgNightImgId,
      @NonNull CardView netimgNightImgIdRoot,
      @NonNull CustormListTextTitle remarkId,
      @NonNull Space space,
      @NonNull RoundTextView timeId,
      @NonNull CustormListTextTitle titleId,
      @NonNull RelativeLayout topicTopRootId, @NonNull RoundTextView typeTitleId,
      @NonNull RoundTextView uNameId) {
    this.rootView = rootView;
    this.commentRootId = commentRootId;
    this.commentUserFaceId = commentUserFaceId;
    this.hfBg = hfBg;
    this.hfJt = hfJt;
    this.hfTxt = hfTxt;
    this.like = like;
    this.linkRootId = linkRootId;
    this.netimgNightImg1Id = netimgNightImg1Id;
    this.netimgNightImg1IdRoot = netimgNightImg1IdRoot;
    this.netimgNightImgId = netimgNightImgId;
    this.netimgNightImgIdRoot = netimgNightImgIdRoot;
    this.remarkId = remarkId;
    this.space = space;
    this.timeId = timeId;
    this.titleId = titleId;
    this.topicTopRootId = topicTopRootId;
    this.typeTitleId = typeTitleId;
    this.uNameId = uNameId;
  }

  /**
   * Returns the same LinearLayout that was given to bind, so this is the view a caller attaches or
   * hands to a list.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and is not yet part of any hierarchy.
   */
  @NonNull
  public static MessageListItemNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type. Attaching
    // stays false here and is done by hand below, because an inflate that attaches returns the
    // parent, and bind must run on the item root.
    View root = inflater.inflate(R.layout.message_list_item_news_layout, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view inside rootView in a fixed order. The labeled block lets the first
   * failed lookup jump straight to the error path with id still holding that view's id. For
   * example, if the like view is absent, the message names the like id even when later views are
   * missing too.
   */
  @NonNull
  public static MessageListItemNewsLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.comment_root_id;
      ConstraintLayout commentRootId = ViewBindings.findChildViewById(rootView, id);
      if (commentRootId == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id;
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
        break missingId;
      }

      id = R.id.hf_bg;
      RoundedImageView hfBg = ViewBindings.findChildViewById(rootView, id);
      if (hfBg == null) {
        break missingId;
      }

      id = R.id.hf_jt;
      RoundTextView hfJt = ViewBindings.findChildViewById(rootView, id);
      if (hfJt == null) {
        break missingId;
      }

      id = R.id.hf_txt;
      RoundTextView hfTxt = ViewBindings.findChildViewById(rootView, id);
      if (hfTxt == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.link_root_id;
      ConstraintLayout linkRootId = ViewBindings.findChildViewById(rootView, id);
      if (linkRootId == null) {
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

      id = R.id.remark_id;
      CustormListTextTitle remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time_id;
      RoundTextView timeId = ViewBindings.findChildViewById(rootView, id);
      if (timeId == null) {
        break missingId;
      }

      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.topic_top_root_id;
      RelativeLayout topicTopRootId = ViewBindings.findChildViewById(rootView, id);
      if (topicTopRootId == null) {
        break missingId;
      }

      id = R.id.type_title_id;
      RoundTextView typeTitleId = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleId == null) {
        break missingId;
      }

      id = R.id.u_name_id;
      RoundTextView uNameId = ViewBindings.findChildViewById(rootView, id);
      if (uNameId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout, which the lookups themselves never check.
      return new MessageListItemNewsLayoutBinding((LinearLayout) rootView, commentRootId,
          commentUserFaceId, hfBg, hfJt, hfTxt, like, linkRootId, netimgNightImg1Id,
          netimgNightImg1IdRoot, netimgNightImgId, netimgNightImgIdRoot, remarkId, space, timeId,
          titleId, topicTopRootId, typeTitleId, uNameId);
    }
    // Turns the failing numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than returning a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
