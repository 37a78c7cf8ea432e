/*
 * Binds the member_activity_pointdetail layout, whose root must be a ConstraintLayout, to three
 * typed fields: a loading view, a list and a title bar. Callers inflate through either overload or
 * pass an existing root to bind. bind is the only place the fields are looked up and the only path
 * to the private constructor.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityPointdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TitleView xsbViewTitle;

  private MemberActivityPointdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull XRecyclerView recyclerView,
      @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityPointdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityPointdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater so that attaching happens through addView
    // below. A true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.member_activity_pointdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityPointdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById returns a generic type. A view that carries this ID but is not an
      // XRecyclerView therefore fails with ClassCastException at this assignment rather than
      // giving null.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      return new MemberActivityPointdetailBinding((ConstraintLayout) rootView, loadingView,
          recyclerView, xsbViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
