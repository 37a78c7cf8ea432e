/*
 * Holds typed references to the views of the member_fragment_invite_rui_an_old layout so callers
 * reach them without repeated ID lookups. Either inflate overload builds the view tree and passes
 * its root to bind, and a caller with an already inflated root can call bind directly. bind finds
 * each required child by ID, wraps the view under R.id.head with MemberHeadLayoutBinding.bind, and
 * calls the private constructor only after all thirty lookups succeed. The first ID that cannot be
 * found ends the search and is reported by resource name in a NullPointerException, so every field
 * of a returned binding is non-null.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

import pribevan.com.xsb_vip.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. The
 * constructor is private, so every instance comes from bind, either directly or through inflate.
 */
public final class MemberFragmentInviteRuiAnOldBinding implements ViewBinding {
  /**
   * The layout root, the very object handed to bind, cast to ConstraintLayout. It is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included header, made from the view found under R.id.head. The header's
   * children are reached through that binding's own fields rather than through this class.
   */
  @NonNull
  public final MemberHeadLayoutBinding head;

  @NonNull
  public final RoundTextView inviteByShare;

  @NonNull
  public final RoundTextView inviteCode;

  @NonNull
  public final RoundTextView ivInviteCode;

  @NonNull
  public final ImageView ivNumBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ScrollView main;

  /**
   * A Guideline only positions constraints for other children of the ConstraintLayout and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final RoundTextView tvHdJf;

  @NonNull
  public final RoundTextView tvMyInviteCode;

  @NonNull
  public final RoundTextView tvMyInviteNum;

  /**
   * Typed as ImageView even though it is found under R.id.tv_rule, so only ImageView operations
   * apply. The same holds for tvYq.
   */
  @NonNull
  public final ImageView tvRule;

  @NonNull
  public final RoundTextView tvStep1;

  @NonNull
  public final RoundTextView tvStep2;

  @NonNull
  public final RoundTextView tvStep3;

  @NonNull
  public final RoundTextView tvTips1;

  @NonNull
  public final RoundTextView tvTips2;

  @NonNull
  public final RoundTextView tvWakeJifen;

  @NonNull
  public final ImageView tvYq;

  @NonNull
  public final RoundTextView tvYq1;

  @NonNull
  public final RoundTextView tvYq2;

  @NonNull
  public final RoundTextView tvYqHaoyou;

  @NonNull
  public final RoundTextView tvYqRecode;

  @NonNull
  public final RoundTextView tvYqRecode2;

  /**
   * Declared as a plain View, so bind only checks that a view with this ID exists, not its
   * subtype. The same applies to the other view* fields.
   */
  @NonNull
  public final View viewCodeBg;

  @NonNull
  public final View viewInviteRecode;

  @NonNull
  public final View viewInviteRule;

  @NonNull
  public final View viewMiddleBg;

  @NonNull
  public final View viewScanBg;

  @NonNull
  public final XRecycleViewFlashView xflLoad;

  /**
   * Called only from bind after every lookup has returned a non-null view, so it stores the
   * references without checking them. The argument order must stay in step with the call in bind.
   */
  private MemberFragmentInviteRuiAnOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MemberHeadLayoutBinding head, @NonNull RoundTextView inviteByShare,
      @NonNull RoundTextView inviteCode, @NonNull RoundTextView ivInviteCode,
      @NonNull ImageView ivNumBg, @NonNull ImageView ivQrcode, @NonNull ScrollView main,
      @NonNull Guideline middleLine, @NonNull RoundTextView tvHdJf,
      @NonNull RoundTextView tvMyInviteCode, @NonNull RoundTextView tvMyInviteNum,
      @NonNull ImageView tvRule, @NonNull RoundTextView tvStep1, @NonNull RoundTextView tvStep2,
      @NonNull RoundTextView tvStep3, @NonNull RoundTextView tvTips1,
      @NonNull RoundTextView tvTips2, @NonNull RoundTextView tvWakeJifen, @NonNull ImageView tvYq,
      @NonNull RoundTextView tvYq1, @NonNull RoundTextView tvYq2,
      @NonNull RoundTextView tvYqHaoyou, @NonNull RoundTextView tvYqRecode,
      @NonNull RoundTextView tvYqRecode2, @NonNull View viewCodeBg,
      @NonNull View viewInviteRecode, @NonNull View viewInviteRule, @NonNull View viewMiddleBg,
      @NonNull View viewScanBg, @NonNull XRecycleViewFlashView xflLoad) {
    this.rootView = rootView;
    this.head = head;
    this.inviteByShare = inviteByShare;
    this.inviteCode = inviteCode;
    this.ivInviteCode = ivInviteCode;
    this.ivNumBg = ivNumBg;
    this.ivQrcode = ivQrcode;
    this.main = main;
    this.middleLine = middleLine;
    this.tvHdJf = tvHdJf;
    this.tvMyInviteCode = tvMyInviteCode;
    this.tvMyInviteNum = tvMyInviteNum;
    this.tvRule = tvRule;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvWakeJifen = tvWakeJifen;
    this.tvYq = tvYq;
    this.tvYq1 = tvYq1;
    this.tvYq2 = tvYq2;
    this.tvYqHaoyou = tvYqHaoyou;
    this.tvYqRecode = tvYqRecode;
    this.tvYqRecode2 = tvYqRecode2;
    this.viewCodeBg = viewCodeBg;
    this.viewInviteRecode = viewInviteRecode;
    this.viewInviteRule = viewInviteRule;
    this.viewMiddleBg = viewMiddleBg;
    this.viewScanBg = viewScanBg;
    this.xflLoad = xflLoad;
  }

  /**
   * Returns the same ConstraintLayout that bind received. After inflate it is the new tree,
   * attached to a parent only if that was requested.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MemberFragmentInviteRuiAnOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFragmentInviteRuiAnOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root rather than the
    // parent. Passing parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.member_fragment_invite_rui_an_old, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children of rootView in a fixed order, setting id before each lookup so
   * that a break out of the labelled block leaves id holding the ID that failed. For example, if
   * R.id.tv_step2 is absent, the block exits right after that lookup, the later IDs are never
   * checked, and the message names the tv_step2 resource.
   */
  @NonNull
  public static MemberFragmentInviteRuiAnOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // matches these IDs.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups. If one of its children is missing,
      // MemberHeadLayoutBinding.bind throws with that child's ID, so the error can name an ID from
      // the header layout rather than from this one.
      MemberHeadLayoutBinding headBinding = MemberHeadLayoutBinding.bind(head);

      id = R.id.invite_by_share;
      RoundTextView inviteByShare = ViewBindings.findChildViewById(rootView, id);
      if (inviteByShare == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      RoundTextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.iv_invite_code;
      RoundTextView ivInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_num_bg;
      ImageView ivNumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNumBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.main;
      ScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.middle_line;
      Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_hd_jf;
      RoundTextView tvHdJf = ViewBindings.findChildViewById(rootView, id);
      if (tvHdJf == null) {
        break missingId;
      }

      id = R.id.tv_my_invite_code;
      RoundTextView tvMyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_my_invite_num;
      RoundTextView tvMyInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      ImageView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      RoundTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      RoundTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      RoundTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      RoundTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      RoundTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_wake_jifen;
      RoundTextView tvWakeJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeJifen == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      ImageView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.tv_yq1;
      RoundTextView tvYq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYq1 == null) {
        break missingId;
      }

      id = R.id.tv_yq2;
      RoundTextView tvYq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYq2 == null) {
        break missingId;
      }

      id = R.id.tv_yq_haoyou;
      RoundTextView tvYqHaoyou = ViewBindings.findChildViewById(rootView, id);
      if (tvYqHaoyou == null) {
        break missingId;
      }

      id = R.id.tv_yq_recode;
      RoundTextView tvYqRecode = ViewBindings.findChildViewById(rootView, id);
      if (tvYqRecode == null) {
        break missingId;
      }

      id = R.id.tv_yq_recode2;
      RoundTextView tvYqRecode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYqRecode2 == null) {
        break missingId;
      }

      id = R.id.view_code_bg;
      View viewCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeBg == null) {
        break missingId;
      }

      id = R.id.view_invite_recode;
      View viewInviteRecode = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteRecode == null) {
        break missingId;
      }

      id = R.id.view_invite_rule;
      View viewInviteRule = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteRule == null) {
        break missingId;
      }

      id = R.id.view_middle_bg;
      View viewMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleBg == null) {
        break missingId;
      }

      id = R.id.view_scan_bg;
      View viewScanBg = ViewBindings.findChildViewById(rootView, id);
      if (viewScanBg == null) {
        break missingId;
      }

      id = R.id.xfl_load;
      XRecycleViewFlashView xflLoad = ViewBindings.findChildViewById(rootView, id);
      if (xflLoad == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument is non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MemberFragmentInviteRuiAnOldBinding((ConstraintLayout) rootView, headBinding,
          inviteByShare, inviteCode, ivInviteCode, ivNumBg, ivQrcode, main, middleLine, tvHdJf,
          tvMyInviteCode, tvMyInviteNum, tvRule, tvStep1, tvStep2, tvStep3, tvTips1, tvTips2,
          tvWakeJifen, tvYq, tvYq1, tvYq2, tvYqHaoyou, tvYqRecode, tvYqRecode2, viewCodeBg,
          viewInviteRecode, viewInviteRule, viewMiddleBg, viewScanBg, xflLoad);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
