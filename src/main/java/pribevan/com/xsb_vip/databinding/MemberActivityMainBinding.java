/*
 * Gives typed references to the views of the member_activity_main layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which can also take a root that is
 * already inflated. bind finds each required child in a fixed order and throws on the first one
 * that is missing. Two of the fields wrap included sub-layouts in their own binding objects. main
 * is the root itself, so getRoot and main return the same object.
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

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

import pribevan.com.xsb_vip.R;

public final class MemberActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Wraps the view found under R.id.myTask; bind passes that view through
   * MemberItemMytaskBinding.bind instead of storing the raw view.
   */
  @NonNull
  public final MemberItemMytaskBinding myTask;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final View scrollBg;

  @NonNull
  public final MemberLayoutSignedBinding signLayout;

  @NonNull
  public final View titleBg;

  private MemberActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
      @NonNull ImageView imgBack, @NonNull LoadingView loadingView, @NonNull ConstraintLayout main,
      @NonNull MemberItemMytaskBinding myTask, @NonNull XRecyclerView recyclerView,
      @NonNull View scrollBg, @NonNull MemberLayoutSignedBinding signLayout,
      @NonNull View titleBg) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imgBack = imgBack;
    this.loadingView = loadingView;
    this.main = main;
    this.myTask = myTask;
    this.recyclerView = recyclerView;
    this.scrollBg = scrollBg;
    this.signLayout = signLayout;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters, and attaching is done
    // separately below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.member_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before each lookup, so when several views are missing only the first in
    // this order is reported. For example, with img_back and titleBg both absent, id still holds
    // R.id.img_back at the break.
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself serves as main rather than a searched child. This cast throws
      // ClassCastException before the remaining lookups if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myTask;
      View myTask = ViewBindings.findChildViewById(rootView, id);
      if (myTask == null) {
        break missingId;
      }
      MemberItemMytaskBinding binding_myTask = MemberItemMytaskBinding.bind(myTask);

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollBg;
      View scrollBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBg == null) {
        break missingId;
      }

      id = R.id.signLayout;
      View signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }
      MemberLayoutSignedBinding binding_signLayout = MemberLayoutSignedBinding.bind(signLayout);

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      return new MemberActivityMainBinding((ConstraintLayout) rootView, blurView, imgBack,
          loadingView, main, binding_myTask, recyclerView, scrollBg, binding_signLayout, titleBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
