/*
 * Binds member_item_task, a ConstraintLayout item with one ImageView icon and six RoundTextView
 * children. bind first takes the root itself as clParent, then looks up each child by id and
 * passes all of them to the private constructor, so every public field is non-null once an
 * instance exists. inflate is the entry point from a LayoutInflater, while bind also works on a
 * view tree that was inflated elsewhere.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view: bind assigns the root itself here, so clParent and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RoundTextView exp;

  /**
   * findChildViewById is generic, so the type check happens at assignment; a view of another class
   * under R.id.img_taskIcon throws ClassCastException there.
   */
  @NonNull
  public final ImageView imgTaskIcon;

  @NonNull
  public final RoundTextView point;

  @NonNull
  public final RoundTextView rtvTaskType;

  @NonNull
  public final RoundTextView status;

  @NonNull
  public final RoundTextView times;

  @NonNull
  public final RoundTextView tvTitle;

  private MemberItemTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull RoundTextView exp,
      @NonNull ImageView imgTaskIcon, @NonNull RoundTextView point,
      @NonNull RoundTextView rtvTaskType, @NonNull RoundTextView status,
      @NonNull RoundTextView times, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.exp = exp;
    this.imgTaskIcon = imgTaskIcon;
    this.point = point;
    this.rtvTaskType = rtvTaskType;
    this.status = status;
    this.times = times;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException rather than the missing-view NullPointerException, and no child is
      // searched.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here on, each missing child exits the block with id naming it. For example, a missing
      // status leaves id at R.id.status and skips the searches for times and tv_title.
      id = R.id.exp;
      RoundTextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.img_taskIcon;
      ImageView imgTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      id = R.id.point;
      RoundTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rtv_task_type;
      RoundTextView rtvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (rtvTaskType == null) {
        break missingId;
      }

      id = R.id.status;
      RoundTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.times;
      RoundTextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MemberItemTaskBinding((ConstraintLayout) rootView, clParent, exp, imgTaskIcon,
          point, rtvTaskType, status, times, tvTitle);
    }
    // The message is built from the resource name of the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
