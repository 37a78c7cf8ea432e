/*
 * Binds the font menu layout. inflate loads editor_menu_font_fragment_layout and passes its root
 * to bind. bind resolves thirty-four required child views by id, in a fixed order, and stores them
 * in public final fields next to the ConstraintLayout root. Lookups stop at the first view not
 * found, and bind then throws a NullPointerException naming that id, so a partly bound instance is
 * never created. Callers read the fields directly once inflate or bind returns.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class EditorMenuFontFragmentLayoutBinding implements ViewBinding {
  /**
   * The inflated top view itself, returned by getRoot; unlike every other field it is not looked
   * up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 加粗
   */
  @NonNull
  public final ImageView bold;

  /**
   * First of seven ImageViews bound from color_1 through color_7, each of which must exist in the
   * layout.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  /**
   * 加粗点击View
   */
  @NonNull
  public final LinearLayout fontBold;

  /**
   * 倾斜点击View
   */
  @NonNull
  public final LinearLayout fontItalic;

  /**
   * First of four RoundTextViews bound from font_size_1 through font_size_4.
   */
  @NonNull
  public final RoundTextView fontSize1;

  @NonNull
  public final RoundTextView fontSize2;

  @NonNull
  public final RoundTextView fontSize3;

  @NonNull
  public final RoundTextView fontSize4;

  /**
   * 字体大小设置根view
   */
  @NonNull
  public final LinearLayout fontSizeRoot;

  /**
   * 删除线点击View
   */
  @NonNull
  public final LinearLayout fontStrike;

  /**
   * 字体样式设置根view
   */
  @NonNull
  public final LinearLayout fontStyleRoot;

  /**
   * 下划线点击View
   */
  @NonNull
  public final LinearLayout fontUnderline;

  /**
   * 倾斜
   */
  @NonNull
  public final ImageView italic;

  /**
   * A child LinearLayout found by the id root1; it is a different view from rootView, which is the
   * binding root.
   */
  @NonNull
  public final LinearLayout root1;

  /**
   * 删除线
   */
  @NonNull
  public final ImageView strike;

  /**
   * First of a second group of seven ImageViews, t_color_1 through t_color_7, bound separately
   * from the color_1 group.
   */
  @NonNull
  public final ImageView tColor1;

  @NonNull
  public final ImageView tColor2;

  @NonNull
  public final ImageView tColor3;

  @NonNull
  public final ImageView tColor4;

  @NonNull
  public final ImageView tColor5;

  @NonNull
  public final ImageView tColor6;

  @NonNull
  public final ImageView tColor7;

  /**
   * ConstraintLayout child bound from t_txt_color, not to be confused with txtColor below.
   */
  @NonNull
  public final ConstraintLayout tTxtColor;

  /**
   * First of three RoundTextViews bound from txt1 through txt3.
   */
  @NonNull
  public final RoundTextView txt1;

  @NonNull
  public final RoundTextView txt2;

  @NonNull
  public final RoundTextView txt3;

  /**
   * ConstraintLayout child bound from txt_color.
   */
  @NonNull
  public final ConstraintLayout txtColor;

  /**
   * 下划线
   */
  @NonNull
  public final ImageView under;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so each field is non-null. The
   * argument order must match the call in bind, because many parameters share a type and a swap
   * would still compile.
   */
  private EditorMenuFontFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bold, @NonNull ImageView color1, @NonNull ImageView color2,
      @NonNull ImageView color3, @NonNull ImageView color4, @NonNull ImageView color5,
      @NonNull ImageView color6, @NonNull ImageView color7, @NonNull LinearLayout fontBold,
      @NonNull LinearLayout fontItalic, @NonNull RoundTextView fontSize1,
      @NonNull RoundTextView fontSize2, @NonNull RoundTextView fontSize3,
      @NonNull RoundTextView fontSize4, @NonNull LinearLayout fontSizeRoot,
      @NonNull LinearLayout fontStrike, @NonNull LinearLayout fontStyleRoot,
      @NonNull LinearLayout fontUnderline, @NonNull ImageView italic, @NonNull LinearLayout root1,
      @NonNull ImageView strike, @NonNull ImageView tColor1, @NonNull ImageView tColor2,
      @NonNull ImageView tColor3, @NonNull ImageView tColor4, @NonNull ImageView tColor5,
      @NonNull ImageView tColor6, @NonNull ImageView tColor7, @NonNull ConstraintLayout tTxtColor,
      @NonNull RoundTextView txt1, @NonNull RoundTextView txt2, @NonNull RoundTextView txt3,
      @NonNull ConstraintLayout txtColor, @NonNull ImageView under) {
    this.rootView = rootView;
    this.bold = bold;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.fontBold = fontBold;
    this.fontItalic = fontItalic;
    this.fontSize1 = fontSize1;
    this.fontSize2 = fontSize2;
    this.fontSize3 = fontSize3;
    this.fontSize4 = fontSize4;
    this.fontSizeRoot = fontSizeRoot;
    this.fontStrike = fontStrike;
    this.fontStyleRoot = fontStyleRoot;
    this.fontUnderline = fontUnderline;
    this.italic = italic;
    this.root1 = root1;
    this.strike = strike;
    this.tColor1 = tColor1;
    this.tColor2 = tColor2;
    this.tColor3 = tColor3;
    this.tColor4 = tColor4;
    this.tColor5 = tColor5;
    this.tColor6 = tColor6;
    this.tColor7 = tColor7;
    this.tTxtColor = tTxtColor;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtColor = txtColor;
    this.under = under;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorMenuFontFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are ignored and the view stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorMenuFontFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // params. Attaching happens through addView next, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.editor_menu_font_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorMenuFontFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being attempted, so that after a break it names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and reaching the
    // exception below.
    missingId: {
      // id is assigned before each lookup rather than after, which is what lets the error report
      // the exact missing view.
      id = R.id.bold;
      // findChildViewById searches the descendants of rootView. If color_1 were missing, for
      // example, the loop would stop at the next check with id still set to R.id.color_1.
      ImageView bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.color_1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color_2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color_3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color_4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color_5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color_6;
      ImageView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color_7;
      ImageView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.font_bold;
      LinearLayout fontBold = ViewBindings.findChildViewById(rootView, id);
      if (fontBold == null) {
        break missingId;
      }

      id = R.id.font_italic;
      LinearLayout fontItalic = ViewBindings.findChildViewById(rootView, id);
      if (fontItalic == null) {
        break missingId;
      }

      id = R.id.font_size_1;
      RoundTextView fontSize1 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize1 == null) {
        break missingId;
      }

      id = R.id.font_size_2;
      RoundTextView fontSize2 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize2 == null) {
        break missingId;
      }

      id = R.id.font_size_3;
      RoundTextView fontSize3 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize3 == null) {
        break missingId;
      }

      id = R.id.font_size_4;
      RoundTextView fontSize4 = ViewBindings.findChildViewById(rootView, id);
      if (fontSize4 == null) {
        break missingId;
      }

      // Container views such as this one are required as strictly as the leaf views, so a layout
      // variant without it cannot be bound.
      id = R.id.font_size_root;
      LinearLayout fontSizeRoot = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeRoot == null) {
        break missingId;
      }

      id = R.id.font_strike;
      LinearLayout fontStrike = ViewBindings.findChildViewById(rootView, id);
      if (fontStrike == null) {
        break missingId;
      }

      id = R.id.font_style_root;
      LinearLayout fontStyleRoot = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleRoot == null) {
        break missingId;
      }

      id = R.id.font_underline;
      LinearLayout fontUnderline = ViewBindings.findChildViewById(rootView, id);
      if (fontUnderline == null) {
        break missingId;
      }

      id = R.id.italic;
      ImageView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      // root1 is looked up like any other child; a missing root1 fails here even though rootView
      // itself was given.
      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.strike;
      ImageView strike = ViewBindings.findChildViewById(rootView, id);
      if (strike == null) {
        break missingId;
      }

      id = R.id.t_color_1;
      ImageView tColor1 = ViewBindings.findChildViewById(rootView, id);
      if (tColor1 == null) {
        break missingId;
      }

      id = R.id.t_color_2;
      ImageView tColor2 = ViewBindings.findChildViewById(rootView, id);
      if (tColor2 == null) {
        break missingId;
      }

      id = R.id.t_color_3;
      ImageView tColor3 = ViewBindings.findChildViewById(rootView, id);
      if (tColor3 == null) {
        break missingId;
      }

      id = R.id.t_color_4;
      ImageView tColor4 = ViewBindings.findChildViewById(rootView, id);
      if (tColor4 == null) {
        break missingId;
      }

      id = R.id.t_color_5;
      ImageView tColor5 = ViewBindings.findChildViewById(rootView, id);
      if (tColor5 == null) {
        break missingId;
      }

      id = R.id.t_color_6;
      ImageView tColor6 = ViewBindings.findChildViewById(rootView, id);
      if (tColor6 == null) {
        break missingId;
      }

      id = R.id.t_color_7;
      ImageView tColor7 = ViewBindings.findChildViewById(rootView, id);
      if (tColor7 == null) {
        break missingId;
      }

      // From here the ConstraintLayout and RoundTextView lookups follow the same pattern; the
      // generic return of findChildViewById is cast to the declared local type, so a view of the
      // wrong class with this id throws ClassCastException.
      id = R.id.t_txt_color;
      ConstraintLayout tTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (tTxtColor == null) {
        break missingId;
      }

      id = R.id.txt1;
      RoundTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      RoundTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      RoundTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_color;
      ConstraintLayout txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all thirty-four ids were found.
      id = R.id.under;
      ImageView under = ViewBindings.findChildViewById(rootView, id);
      if (under == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new EditorMenuFontFragmentLayoutBinding((ConstraintLayout) rootView, bold, color1,
          color2, color3, color4, color5, color6, color7, fontBold, fontItalic, fontSize1, fontSize2,
          fontSize3, fontSize4, fontSizeRoot, fontStrike, fontStyleRoot, fontUnderline, italic,
          root1, strike, tColor1, tColor2, tColor3, tColor4, tColor5, tColor6, tColor7, tTxtColor,
          txt1, txt2, txt3, txtColor, under);
    }
    // Converts the numeric id of the first missing view into its resource name for the message;
    // only one missing view is reported, even if others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
