/*
 * Holds typed references to the sixteen child views of the user_binding_other_layout resource
 * under its LinearLayout root. The views form four sets numbered 1 to 4, and each set has a bd_txt
 * RoundTextView, a click_root RelativeLayout, a logo ImageView and a txt RoundTextView. inflate
 * builds the tree and hands the root to bind, which looks up every id in turn. bind constructs the
 * instance only when all sixteen views are found; the first missing id aborts with a
 * NullPointerException that names it.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class UserBindingOtherLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field ending in a digit from 1 to 4 comes from the id ending in that same digit, so the
   * four sets can be handled alike by index.
   */
  @NonNull
  public final RoundTextView bindingMainBdTxt1;

  @NonNull
  public final RoundTextView bindingMainBdTxt2;

  @NonNull
  public final RoundTextView bindingMainBdTxt3;

  @NonNull
  public final RoundTextView bindingMainBdTxt4;

  @NonNull
  public final RelativeLayout bindingMainClickRoot1;

  @NonNull
  public final RelativeLayout bindingMainClickRoot2;

  @NonNull
  public final RelativeLayout bindingMainClickRoot3;

  @NonNull
  public final RelativeLayout bindingMainClickRoot4;

  @NonNull
  public final ImageView bindingMainLogo1;

  @NonNull
  public final ImageView bindingMainLogo2;

  @NonNull
  public final ImageView bindingMainLogo3;

  @NonNull
  public final ImageView bindingMainLogo4;

  @NonNull
  public final RoundTextView bindingMainTxt1;

  @NonNull
  public final RoundTextView bindingMainTxt2;

  @NonNull
  public final RoundTextView bindingMainTxt3;

  @NonNull
  public final RoundTextView bindingMainTxt4;

  /**
   * Eight parameters are RoundTextView, and four each are RelativeLayout and ImageView. Swapping
   * two parameters of the same type still compiles but stores views in the wrong fields, so the
   * call in bind must keep this order.
   */
  private UserBindingOtherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView bindingMainBdTxt1, @NonNull RoundTextView bindingMainBdTxt2,
      @NonNull RoundTextView bindingMainBdTxt3, @NonNull RoundTextView bindingMainBdTxt4,
      @NonNull RelativeLayout bindingMainClickRoot1,
      @NonNull RelativeLayout bindingMainClickRoot2,
      @NonNull RelativeLayout bindingMainClickRoot3,
      @NonNull RelativeLayout bindingMainClickRoot4, @NonNull ImageView bindingMainLogo1,
      @NonNull ImageView bindingMainLogo2, @NonNull ImageView bindingMainLogo3,
      @NonNull ImageView bindingMainLogo4, @NonNull RoundTextView bindingMainTxt1,
      @NonNull RoundTextView bindingMainTxt2, @NonNull RoundTextView bindingMainTxt3,
      @NonNull RoundTextView bindingMainTxt4) {
    this.rootView = rootView;
    this.bindingMainBdTxt1 = bindingMainBdTxt1;
    this.bindingMainBdTxt2 = bindingMainBdTxt2;
    this.bindingMainBdTxt3 = bindingMainBdTxt3;
    this.bindingMainBdTxt4 = bindingMainBdTxt4;
    this.bindingMainClickRoot1 = bindingMainClickRoot1;
    this.bindingMainClickRoot2 = bindingMainClickRoot2;
    this.bindingMainClickRoot3 = bindingMainClickRoot3;
    this.bindingMainClickRoot4 = bindingMainClickRoot4;
    this.bindingMainLogo1 = bindingMainLogo1;
    this.bindingMainLogo2 = bindingMainLogo2;
    this.bindingMainLogo3 = bindingMainLogo3;
    this.bindingMainLogo4 = bindingMainLogo4;
    this.bindingMainTxt1 = bindingMainTxt1;
    this.bindingMainTxt2 = bindingMainTxt2;
    this.bindingMainTxt3 = bindingMainTxt3;
    this.bindingMainTxt4 = bindingMainTxt4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout passed to the constructor, which is the same object bind
    // received as rootView.
    return rootView;
  }

  @NonNull
  public static UserBindingOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindingOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.user_binding_other_layout, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static UserBindingOtherLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The sixteen lookups run through all bd_txt ids, then the click_root, logo and txt ids, each
    // from 1 to 4. If bd_txt3 and logo2 are both missing, the message names bd_txt3.
    missingId: {
      id = R.id.binding_main_bd_txt1;
      RoundTextView bindingMainBdTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainBdTxt1 == null) {
        break missingId;
      }

      id = R.id.binding_main_bd_txt2;
      RoundTextView bindingMainBdTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainBdTxt2 == null) {
        break missingId;
      }

      id = R.id.binding_main_bd_txt3;
      RoundTextView bindingMainBdTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainBdTxt3 == null) {
        break missingId;
      }

      id = R.id.binding_main_bd_txt4;
      RoundTextView bindingMainBdTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainBdTxt4 == null) {
        break missingId;
      }

      // This point is reached only when all four bd_txt views were found.
      id = R.id.binding_main_click_root1;
      RelativeLayout bindingMainClickRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainClickRoot1 == null) {
        break missingId;
      }

      id = R.id.binding_main_click_root2;
      RelativeLayout bindingMainClickRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainClickRoot2 == null) {
        break missingId;
      }

      id = R.id.binding_main_click_root3;
      RelativeLayout bindingMainClickRoot3 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainClickRoot3 == null) {
        break missingId;
      }

      id = R.id.binding_main_click_root4;
      RelativeLayout bindingMainClickRoot4 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainClickRoot4 == null) {
        break missingId;
      }

      // Eight lookups have passed when this point is reached: the four bd_txt ids and the four
      // click_root ids.
      id = R.id.binding_main_logo1;
      ImageView bindingMainLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainLogo1 == null) {
        break missingId;
      }

      id = R.id.binding_main_logo2;
      ImageView bindingMainLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainLogo2 == null) {
        break missingId;
      }

      id = R.id.binding_main_logo3;
      ImageView bindingMainLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainLogo3 == null) {
        break missingId;
      }

      id = R.id.binding_main_logo4;
      ImageView bindingMainLogo4 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainLogo4 == null) {
        break missingId;
      }

      // This is the last group; each of the four txt lookups can still abort the whole bind.
      id = R.id.binding_main_txt1;
      RoundTextView bindingMainTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainTxt1 == null) {
        break missingId;
      }

      id = R.id.binding_main_txt2;
      RoundTextView bindingMainTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainTxt2 == null) {
        break missingId;
      }

      id = R.id.binding_main_txt3;
      RoundTextView bindingMainTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainTxt3 == null) {
        break missingId;
      }

      id = R.id.binding_main_txt4;
      RoundTextView bindingMainTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (bindingMainTxt4 == null) {
        break missingId;
      }

      // Every local here is non-null, so the constructor receives only views that were found.
      return new UserBindingOtherLayoutBinding((LinearLayout) rootView, bindingMainBdTxt1,
          bindingMainBdTxt2, bindingMainBdTxt3, bindingMainBdTxt4, bindingMainClickRoot1,
          bindingMainClickRoot2, bindingMainClickRoot3, bindingMainClickRoot4, bindingMainLogo1,
          bindingMainLogo2, bindingMainLogo3, bindingMainLogo4, bindingMainTxt1, bindingMainTxt2,
          bindingMainTxt3, bindingMainTxt4);
    }
    // id is the last value assigned before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
