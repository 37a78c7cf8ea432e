package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

/**
 * Binds the image-source picker: a local/internet radio pair in a group, a URL field with its
 * container, and the insert button.
 */
public final class AreImageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton areImageSelectFromInternet;

  @NonNull
  public final RelativeLayout areImageSelectFromInternetLayout;

  @NonNull
  public final RadioButton areImageSelectFromLocal;

  @NonNull
  public final RoundTextView areImageSelectInsert;

  @NonNull
  public final EditText areImageSelectInternetImageUrl;

  @NonNull
  public final RadioGroup areImageSelectRadioGroup;

  /**
   * Two RadioButton parameters sit side by side with the internet one first; swapping them would
   * still compile but bind the wrong buttons.
   */
  private AreImageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton areImageSelectFromInternet,
      @NonNull RelativeLayout areImageSelectFromInternetLayout,
      @NonNull RadioButton areImageSelectFromLocal, @NonNull RoundTextView areImageSelectInsert,
      @NonNull EditText areImageSelectInternetImageUrl,
      @NonNull RadioGroup areImageSelectRadioGroup) {
    this.rootView = rootView;
    this.areImageSelectFromInternet = areImageSelectFromInternet;
    this.areImageSelectFromInternetLayout = areImageSelectFromInternetLayout;
    this.areImageSelectFromLocal = areImageSelectFromLocal;
    this.areImageSelectInsert = areImageSelectInsert;
    this.areImageSelectInternetImageUrl = areImageSelectInternetImageUrl;
    this.areImageSelectRadioGroup = areImageSelectRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.are_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreImageSelectBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Six lookups run in field order and stop at the first null, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.are_image_select_from_internet;
      RadioButton areImageSelectFromInternet = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectFromInternet == null) {
        break missingId;
      }

      id = R.id.are_image_select_from_internet_layout;
      // The URL container and the URL field are separate views and are checked separately.
      RelativeLayout areImageSelectFromInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectFromInternetLayout == null) {
        break missingId;
      }

      id = R.id.are_image_select_from_local;
      RadioButton areImageSelectFromLocal = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectFromLocal == null) {
        break missingId;
      }

      id = R.id.are_image_select_insert;
      RoundTextView areImageSelectInsert = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectInsert == null) {
        break missingId;
      }

      id = R.id.are_image_select_internet_image_url;
      EditText areImageSelectInternetImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectInternetImageUrl == null) {
        break missingId;
      }

      id = R.id.are_image_select_radio_group;
      // The radio group is looked up last, after its own buttons, because lookup searches the
      // whole tree from the root, not the group.
      RadioGroup areImageSelectRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (areImageSelectRadioGroup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AreImageSelectBinding((RelativeLayout) rootView, areImageSelectFromInternet,
          areImageSelectFromInternetLayout, areImageSelectFromLocal, areImageSelectInsert,
          areImageSelectInternetImageUrl, areImageSelectRadioGroup);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
