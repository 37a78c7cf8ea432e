/*
 * Binds the member_activity_details_appeal layout, a LinearLayout root, into fifteen public fields
 * covering layouts, RoundTextViews, an ImageView, a RecyclerView and a nested title bar binding.
 * inflate creates the tree and passes its root to bind, which resolves each child by id in field
 * order and abandons the whole binding at the first child not found. The title_view child is not
 * stored as a plain view but wrapped by LayoutTitleViewBinding.bind, so its inner views are
 * reached through titleView. All fields are final and set once by the private constructor, which
 * only bind calls.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityDetailsAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly like the layout id Pendingapproval, capital letter included.
   */
  @NonNull
  public final LinearLayout Pendingapproval;

  @NonNull
  public final RoundTextView appealDate;

  @NonNull
  public final RoundTextView approveReason;

  @NonNull
  public final RoundTextView contactInformation;

  @NonNull
  public final LinearLayout editAppeal;

  @NonNull
  public final LinearLayout llAppealCenter;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RoundTextView reason;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RoundTextView score;

  @NonNull
  public final ImageView statusAppeal;

  @NonNull
  public final RoundTextView statusTv;

  @NonNull
  public final RoundTextView title;

  /**
   * Holds a binding rather than a View; titleView.getRoot() reaches the title bar itself.
   */
  @NonNull
  public final LayoutTitleViewBinding titleView;

  @NonNull
  public final LinearLayout withdraw;

  private MemberActivityDetailsAppealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Pendingapproval, @NonNull RoundTextView appealDate,
      @NonNull RoundTextView approveReason, @NonNull RoundTextView contactInformation,
      @NonNull LinearLayout editAppeal, @NonNull LinearLayout llAppealCenter,
      @NonNull LinearLayout photoLayout, @NonNull RoundTextView reason,
      @NonNull RecyclerView rvPhotos, @NonNull RoundTextView score,
      @NonNull ImageView statusAppeal, @NonNull RoundTextView statusTv,
      @NonNull RoundTextView title, @NonNull LayoutTitleViewBinding titleView,
      @NonNull LinearLayout withdraw) {
    this.rootView = rootView;
    this.Pendingapproval = Pendingapproval;
    this.appealDate = appealDate;
    this.approveReason = approveReason;
    this.contactInformation = contactInformation;
    this.editAppeal = editAppeal;
    this.llAppealCenter = llAppealCenter;
    this.photoLayout = photoLayout;
    this.reason = reason;
    this.rvPhotos = rvPhotos;
    this.score = score;
    this.statusAppeal = statusAppeal;
    this.statusTv = statusTv;
    this.title = title;
    this.titleView = titleView;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityDetailsAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityDetailsAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the explicit
    // addView follows when attachment is requested.
    View root = inflater.inflate(R.layout.member_activity_details_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityDetailsAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so any break leaves id naming the child that was missing;
    // the throw below turns it into a resource name.
    missingId: {
      id = R.id.Pendingapproval;
      LinearLayout Pendingapproval = ViewBindings.findChildViewById(rootView, id);
      if (Pendingapproval == null) {
        break missingId;
      }

      id = R.id.appeal_date;
      RoundTextView appealDate = ViewBindings.findChildViewById(rootView, id);
      if (appealDate == null) {
        break missingId;
      }

      id = R.id.approve_reason;
      RoundTextView approveReason = ViewBindings.findChildViewById(rootView, id);
      if (approveReason == null) {
        break missingId;
      }

      id = R.id.contact_information;
      RoundTextView contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.edit_appeal;
      LinearLayout editAppeal = ViewBindings.findChildViewById(rootView, id);
      if (editAppeal == null) {
        break missingId;
      }

      id = R.id.ll_appeal_center;
      LinearLayout llAppealCenter = ViewBindings.findChildViewById(rootView, id);
      if (llAppealCenter == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.reason;
      RoundTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.score;
      RoundTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.status_appeal;
      ImageView statusAppeal = ViewBindings.findChildViewById(rootView, id);
      if (statusAppeal == null) {
        break missingId;
      }

      id = R.id.status_tv;
      RoundTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title;
      RoundTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Typed as a plain View because it is only handed to the nested binding; this check covers
      // only the title_view container itself.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind on the title_view subtree; anything it throws
      // propagates straight out of this method rather than through the missingId throw below.
      LayoutTitleViewBinding binding_titleView = LayoutTitleViewBinding.bind(titleView);

      // Checked after the nested bind, so a missing withdraw view is reported only once title_view
      // has bound.
      id = R.id.withdraw;
      LinearLayout withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MemberActivityDetailsAppealBinding((LinearLayout) rootView, Pendingapproval,
          appealDate, approveReason, contactInformation, editAppeal, llAppealCenter, photoLayout,
          reason, rvPhotos, score, statusAppeal, statusTv, title, binding_titleView, withdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
