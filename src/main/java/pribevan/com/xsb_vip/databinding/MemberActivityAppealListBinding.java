/*
 * Binds the member_activity_appeal_list layout: a LinearLayout root holding a ViewPager and a
 * ViewPagerFelTabLayout, exposed as vpContainer and vtlVTab. inflate builds the tree and calls
 * bind, which resolves both children by id and throws NullPointerException naming the first one it
 * cannot find.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.tablayout.ViewPagerFelTabLayout;

import pribevan.com.xsb_vip.R;

public final class MemberActivityAppealListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpContainer;

  @NonNull
  public final ViewPagerFelTabLayout vtlVTab;

  private MemberActivityAppealListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpContainer, @NonNull ViewPagerFelTabLayout vtlVTab) {
    this.rootView = rootView;
    this.vpContainer = vpContainer;
    this.vtlVTab = vtlVTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityAppealListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityAppealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent afterward only
    // when it is true.
    View root = inflater.inflate(R.layout.member_activity_appeal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityAppealListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // vp_container is checked before vtl_vTab, so when both are missing the message names
      // vp_container.
      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      ViewPagerFelTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MemberActivityAppealListBinding((LinearLayout) rootView, vpContainer, vtlVTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
