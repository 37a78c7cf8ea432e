/*
 * Binds the member_item_rv_loadmore layout, whose root is a FrameLayout holding a single
 * RoundTextView, tvHasMore. inflate produces the tree and bind checks for that one child before
 * building the instance. bind fails when tv_hasMore is missing or when the root is not a
 * FrameLayout.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

public final class MemberItemRvLoadmoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvHasMore;

  private MemberItemRvLoadmoreBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvHasMore) {
    this.rootView = rootView;
    this.tvHasMore = tvHasMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemRvLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemRvLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout root is the returned view. The addView below attaches it only when
    // asked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.member_item_rv_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemRvLoadmoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_hasMore;
      RoundTextView tvHasMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHasMore == null) {
        break missingId;
      }

      return new MemberItemRvLoadmoreBinding((FrameLayout) rootView, tvHasMore);
    }
    // This line is reached only through the break above, so id here is always R.id.tv_hasMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
