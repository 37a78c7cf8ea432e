/*
 * Wraps the view tree of the member_item_head_new layout and hands out typed references to its 27
 * required child views, so callers avoid repeated findViewById calls. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up every child by id in a fixed order
 * and constructs the binding only if all are found; otherwise it throws, naming the first id it
 * could not find. The references are final and set once in the private constructor, so one binding
 * belongs to exactly one inflated tree.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

/**
 * Source: member_item_head_new.xml<br>
 */
public final class MemberItemHeadNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as background or visibility are available
   * without a cast.
   */
  @NonNull
  public final View bgColor;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView imgExplain;

  @NonNull
  public final ImageView imgGrade;

  @NonNull
  public final ImageView imgMallIcon;

  @NonNull
  public final ImageView imgMemberMallArrow;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final ImageView imgSignBtn;

  @NonNull
  public final ImageView imgToBenefits;

  @NonNull
  public final ImageView imgToMall;

  @NonNull
  public final ImageView imgToScoreDetail;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llMall;

  @NonNull
  public final LinearLayout llScoreAndMall;

  @NonNull
  public final RoundTextView name;

  @NonNull
  public final RoundTextView nickName;

  /**
   * Only the RecyclerView reference is kept here; this class sets no adapter or layout manager, so
   * the owner must supply them before any items appear.
   */
  @NonNull
  public final RecyclerView rcvSign;

  @NonNull
  public final RoundTextView tvJfText;

  @NonNull
  public final RoundTextView tvMall;

  @NonNull
  public final RoundTextView tvMallText;

  @NonNull
  public final RoundTextView tvScore;

  @NonNull
  public final RoundTextView tvSignDate;

  @NonNull
  public final RoundTextView tvSignDay;

  @NonNull
  public final RoundTextView tvSignDayType;

  /**
   * Another plain View, like bgColor, so it offers no text or image methods without a cast.
   */
  @NonNull
  public final View viewSignBg;

  private MemberItemHeadNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgColor,
      @NonNull ConstraintLayout clSign, @NonNull CircleImageView icon,
      @NonNull ImageView imgExplain, @NonNull ImageView imgGrade, @NonNull ImageView imgMallIcon,
      @NonNull ImageView imgMemberMallArrow, @NonNull ImageView imgRank,
      @NonNull ImageView imgSign, @NonNull ImageView imgSignBtn, @NonNull ImageView imgToBenefits,
      @NonNull ImageView imgToMall, @NonNull ImageView imgToScoreDetail,
      @NonNull LinearLayout llGrade, @NonNull LinearLayout llMall,
      @NonNull LinearLayout llScoreAndMall, @NonNull RoundTextView name,
      @NonNull RoundTextView nickName, @NonNull RecyclerView rcvSign,
      @NonNull RoundTextView tvJfText, @NonNull RoundTextView tvMall,
      @NonNull RoundTextView tvMallText, @NonNull RoundTextView tvScore,
      @NonNull RoundTextView tvSignDate, @NonNull RoundTextView tvSignDay,
      @NonNull RoundTextView tvSignDayType, @NonNull View viewSignBg) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.clSign = clSign;
    this.icon = icon;
    this.imgExplain = imgExplain;
    this.imgGrade = imgGrade;
    this.imgMallIcon = imgMallIcon;
    this.imgMemberMallArrow = imgMemberMallArrow;
    this.imgRank = imgRank;
    this.imgSign = imgSign;
    this.imgSignBtn = imgSignBtn;
    this.imgToBenefits = imgToBenefits;
    this.imgToMall = imgToMall;
    this.imgToScoreDetail = imgToScoreDetail;
    this.llGrade = llGrade;
    this.llMall = llMall;
    this.llScoreAndMall = llScoreAndMall;
    this.name = name;
    this.nickName = nickName;
    this.rcvSign = rcvSign;
    this.tvJfText = tvJfText;
    this.tvMall = tvMall;
    this.tvMallText = tvMallText;
    this.tvScore = tvScore;
    this.tvSignDate = tvSignDate;
    this.tvSignDay = tvSignDay;
    this.tvSignDayType = tvSignDayType;
    this.viewSignBg = viewSignBg;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; this is the view to add to a parent
   * or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static MemberItemHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.member_item_head_new, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails here
    // with bind's exception.
    return bind(root);
  }

  @NonNull
  public static MemberItemHeadNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error names exactly the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks past the return straight to the throw below, so
    // there is one error path for all views.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if only img_rank
      // were absent, the first seven lookups succeed, id is left at img_rank's id, and the message
      // names img_rank.
      id = R.id.bgColor;
      View bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.cl_sign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic lookup result is cast on assignment, so a view under this id that is not a
      // CircleImageView throws ClassCastException here rather than taking the missing-id path.
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_explain;
      ImageView imgExplain = ViewBindings.findChildViewById(rootView, id);
      if (imgExplain == null) {
        break missingId;
      }

      id = R.id.img_grade;
      ImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.img_mallIcon;
      ImageView imgMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMallIcon == null) {
        break missingId;
      }

      id = R.id.img_memberMallArrow;
      ImageView imgMemberMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberMallArrow == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.img_signBtn;
      ImageView imgSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgSignBtn == null) {
        break missingId;
      }

      id = R.id.img_toBenefits;
      ImageView imgToBenefits = ViewBindings.findChildViewById(rootView, id);
      if (imgToBenefits == null) {
        break missingId;
      }

      id = R.id.img_toMall;
      ImageView imgToMall = ViewBindings.findChildViewById(rootView, id);
      if (imgToMall == null) {
        break missingId;
      }

      id = R.id.img_toScoreDetail;
      ImageView imgToScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgToScoreDetail == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_mall;
      LinearLayout llMall = ViewBindings.findChildViewById(rootView, id);
      if (llMall == null) {
        break missingId;
      }

      id = R.id.ll_scoreAndMall;
      LinearLayout llScoreAndMall = ViewBindings.findChildViewById(rootView, id);
      if (llScoreAndMall == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickName;
      RoundTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rcv_sign;
      RecyclerView rcvSign = ViewBindings.findChildViewById(rootView, id);
      if (rcvSign == null) {
        break missingId;
      }

      id = R.id.tv_jfText;
      RoundTextView tvJfText = ViewBindings.findChildViewById(rootView, id);
      if (tvJfText == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      RoundTextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_mallText;
      RoundTextView tvMallText = ViewBindings.findChildViewById(rootView, id);
      if (tvMallText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RoundTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_signDate;
      RoundTextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_signDay;
      RoundTextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_signDayType;
      RoundTextView tvSignDayType = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDayType == null) {
        break missingId;
      }

      id = R.id.view_signBg;
      View viewSignBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSignBg == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of another type fails here with
      // ClassCastException even after all children were found.
      return new MemberItemHeadNewBinding((ConstraintLayout) rootView, bgColor, clSign, icon,
          imgExplain, imgGrade, imgMallIcon, imgMemberMallArrow, imgRank, imgSign, imgSignBtn,
          imgToBenefits, imgToMall, imgToScoreDetail, llGrade, llMall, llScoreAndMall, name,
          nickName, rcvSign, tvJfText, tvMall, tvMallText, tvScore, tvSignDate, tvSignDay,
          tvSignDayType, viewSignBg);
    }
    // Converts the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only other exception types will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
