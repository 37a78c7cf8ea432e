/*
 * Drives the editor's font menu: a row of style toggles, four size buttons, and two seven-swatch
 * rows for text and background colour. A click reaches onClick, which updates that button's
 * highlight in the menu and sends the matching action to NewEditorMainActivity.callWebView. When
 * data is requested, queryEditorStates asks the activity for the current bold, italic,
 * strikethrough, underline, size and colour state. The apply callbacks then repaint the highlights
 * from those string replies without sending anything back to the editor. The style row's child
 * order must follow the ActionType codes, because updateStyleBackground uses a code as a child
 * position.
 */
package com.melnefen.torvitix.djh.activity.editer.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melnefen.torvitix.attendance.base.BaseFrameFragment;
import com.melnefen.torvitix.attendance.base.BaseViewModel;
import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.editer.ActionType;
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity;
import com.melnefen.torvitix.djh.databinding.EditorMenuFontFragmentLayoutBinding;

public class EditorMenuFontFragment extends
	BaseFrameFragment<EditorMenuFontFragmentLayoutBinding, BaseViewModel> implements
	View.OnClickListener{
  
  /**
   * Text colour resources sent with FORE_COLOR; position i must match the i-th swatch in txtColor
   * and the i-th drawable in the arrays of highlightFontColor.
   */
  int[] editorColorIds = new int[]{
	  R.color.editor_txt_color1,
	  R.color.editor_txt_color2,
	  R.color.editor_txt_color3,
	  R.color.editor_txt_color4,
	  R.color.editor_txt_color5,
	  R.color.editor_txt_color6,
	  R.color.editor_txt_color7
  };
  /**
   * Background colour resources sent with FONT_BACK_COLOR, indexed the same way as the tTxtColor
   * swatches and the arrays in highlightBackgroundColor.
   */
  int[] tEditorColorIds = new int[]{
	  R.color.t_editor_txt_color1,
	  R.color.t_editor_txt_color2,
	  R.color.t_editor_txt_color3,
	  R.color.t_editor_txt_color4,
	  R.color.t_editor_txt_color5,
	  R.color.t_editor_txt_color6,
	  R.color.t_editor_txt_color7
  };
  
  @NonNull
  @Override
  public EditorMenuFontFragmentLayoutBinding createVB(@Nullable LayoutInflater inflater) {
    return EditorMenuFontFragmentLayoutBinding.inflate(inflater);
  }
  
  @NonNull
  @Override
  protected BaseViewModel createViewModel() {
    return new BaseViewModel();
  }
  
  @Override
  public void initView(@NonNull EditorMenuFontFragmentLayoutBinding binding) {
    initView();
  }
  
  @Override
  public void initObserve() {
  
  }
  
  /**
   * Reads the editor's current formatting so the menu reflects it when the fragment loads.
   */
  @Override
  public void initRequestData() {
    queryEditorStates();
  }
  
  /**
   * Makes this fragment the click listener for every child of the four tool rows, so each child's
   * id must be one that onClick checks; any other id is ignored.
   */
  protected void initView() {
    ViewGroup fontToolRoot = get_binding().fontStyleRoot;
    ViewGroup fontSizeToolRoot = get_binding().fontSizeRoot;
    ViewGroup fontColorToolRoot = get_binding().txtColor;
    ViewGroup fontBackColorToolRoot = get_binding().tTxtColor;
    // 绑定菜单项的点击事件
    for (int i = 0; i < fontToolRoot.getChildCount(); i++) {
      get_binding().fontStyleRoot.getChildAt(i).setOnClickListener(this);
    }
    for (int i = 0; i < fontSizeToolRoot.getChildCount(); i++) {
      get_binding().fontSizeRoot.getChildAt(i).setOnClickListener(this);
    }
    for (int i = 0; i < fontColorToolRoot.getChildCount(); i++) {
      get_binding().txtColor.getChildAt(i).setOnClickListener(this);
    }
    for (int i = 0; i < fontBackColorToolRoot.getChildCount(); i++) {
      get_binding().tTxtColor.getChildAt(i).setOnClickListener(this);
    }
    
    setupFontTools();
  }
  
  @Override
  public void onClick(View view) {
    // Style buttons pass their ActionType code, which toggleStyle also uses as a child index. Size
    // buttons pass entries 0 to 3 of DEFAULT_SIZE. Colour buttons highlight their swatch first and
    // then send the resource id taken from the colour arrays.
    int id = view.getId();
    if ((id == R.id.font_bold)) {
      toggleStyle(ActionType.BOLD.getValue());
    } else if ((id == R.id.font_italic)) {
      toggleStyle(ActionType.ITALIC.getValue());
    } else if ((id == R.id.font_underline)) {
      toggleStyle(ActionType.UNDERLINE.getValue());
    } else if ((id == R.id.font_strike)) {
      toggleStyle(ActionType.STRIKETHROUGH.getValue());
    } else if ((id == R.id.font_size_1)) {
      // 获取fontSize数组中的索引值
      selectFontSize(NewEditorMainActivity.DEFAULT_SIZE.get(0), true);
    } else if ((id == R.id.font_size_2)) {
      selectFontSize(NewEditorMainActivity.DEFAULT_SIZE.get(1), true);
    } else if ((id == R.id.font_size_3)) {
      selectFontSize(NewEditorMainActivity.DEFAULT_SIZE.get(2), true);
    } else if ((id == R.id.font_size_4)) {
      selectFontSize(NewEditorMainActivity.DEFAULT_SIZE.get(3), true);
    } else if ((id == R.id.color_1)) {
      // The index given here, 0 for color_1 up to 6 for color_7, must equal that view's position
      // inside txtColor, or another swatch lights up.
      highlightFontColor(0);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[0], false);
    } else if ((id == R.id.color_2)) {
      highlightFontColor(1);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[1], false);
    } else if ((id == R.id.color_3)) {
      highlightFontColor(2);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[2], false);
    } else if ((id == R.id.color_4)) {
      highlightFontColor(3);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[3], false);
    } else if ((id == R.id.color_5)) {
      highlightFontColor(4);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[4], false);
    } else if ((id == R.id.color_6)) {
      highlightFontColor(5);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[5], false);
    } else if ((id == R.id.color_7)) {
      highlightFontColor(6);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FORE_COLOR, editorColorIds[6], false);
    }
    else if ((id == R.id.t_color_1)) {
      // As with the text colours, t_color_1 to t_color_7 must sit at positions 0 to 6 of
      // tTxtColor.
      highlightBackgroundColor(0);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[0], false);
    } else if ((id == R.id.t_color_2)) {
      highlightBackgroundColor(1);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[1], false);
    } else if ((id == R.id.t_color_3)) {
      highlightBackgroundColor(2);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[2], false);
    } else if ((id == R.id.t_color_4)) {
      highlightBackgroundColor(3);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[3], false);
    } else if ((id == R.id.t_color_5)) {
      highlightBackgroundColor(4);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[4], false);
    } else if ((id == R.id.t_color_6)) {
      highlightBackgroundColor(5);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[5], false);
    } else if ((id == R.id.t_color_7)) {
      highlightBackgroundColor(6);
      ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.FONT_BACK_COLOR, tEditorColorIds[6], false);
    }
  }
  
  /**
   * @param selectId 高亮呈现背景中的位置
   */
  private void highlightFontColor(int selectId) {
    // Selects one swatch and resets all the others. The loop covers every child, so the row may
    // hold at most seven ImageViews, or the drawable arrays are indexed past their end. An index
    // outside 0 to 6, such as -1, leaves every swatch in its normal drawable.
    ViewGroup fontColorToolRoot = get_binding().txtColor;
    int[] imageIds_normal = new int[]{
	    R.drawable.editor_textcolor_oval_1_layout,
	    R.drawable.editor_textcolor_oval_2_layout,
	    R.drawable.editor_textcolor_oval_3_layout,
	    R.drawable.editor_textcolor_oval_4_layout,
	    R.drawable.editor_textcolor_oval_5_layout,
	    R.drawable.editor_textcolor_oval_6_layout,
	    R.drawable.editor_textcolor_oval_7_layout
    };
    int[] imageIds_select = new int[]{
	    R.drawable.editor_textcolor_oval_1_select_layout,
	    R.drawable.editor_textcolor_oval_2_select_layout,
	    R.drawable.editor_textcolor_oval_3_select_layout,
	    R.drawable.editor_textcolor_oval_4_select_layout,
	    R.drawable.editor_textcolor_oval_5_select_layout,
	    R.drawable.editor_textcolor_oval_6_select_layout,
	    R.drawable.editor_textcolor_oval_7_select_layout
    };
    
    for (int i = 0; i < fontColorToolRoot.getChildCount(); i++) {
      if (selectId == i) {
        ((ImageView) fontColorToolRoot.getChildAt(i)).setImageResource(imageIds_select[i]);
      } else {
        ((ImageView) fontColorToolRoot.getChildAt(i)).setImageResource(imageIds_normal[i]);
      }
    }
  }
  
  /**
   * The size's position in DEFAULT_SIZE is also the index of its button in fontSizeRoot. A string
   * missing from the list returns early, changing no highlight and calling nothing. isUserSelect
   * is false when the editor's own state is being replayed, so only a user tap sends the size to
   * the editor.
   */
  private void selectFontSize(String fontsize, boolean isUserSelect) {
    ViewGroup fontSizeToolRoot = get_binding().fontSizeRoot;
    int selectSize = NewEditorMainActivity.DEFAULT_SIZE.indexOf(fontsize);
    if (selectSize == -1) {
      return;
    }
    for (int i = 0; i < fontSizeToolRoot.getChildCount(); i++) {
      if (selectSize == i) {
        fontSizeToolRoot.getChildAt(selectSize).setBackground(
			ResourcesCompat.getDrawable(getResources(),
				R.drawable.editor_textcolor_font_default_select_bg,
				null));
      } else {
        fontSizeToolRoot.getChildAt(i).setBackgroundColor(
			getResources().getColor(R.color.transparent));
      }
    }
    
    
    
    //  用户选中才callWeb
    if (isUserSelect) {
      ((NewEditorMainActivity) requireActivity()).callWebView(fontsize, false);
    }
  }
  
  /**
   * Flips the highlight with pressed = -1 from the menu's current look, not from the editor state,
   * then sends the ActionType decoded from the same code. For codes 0 to 3 fromInteger returns the
   * matching style, because no other constant shares those codes.
   */
  private void toggleStyle(int type) {
    updateStyleBackground(type, -1);
    ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.fromInteger(type), false);
  }
  
  /**
   * 改变菜单项的背景
   *
   * @param type     ActionType类型
   * @param pressed  0表示背景高亮，1表示透明背景，-1表示切换当前背景状态
   */
  private void updateStyleBackground(int type, int pressed) {
    // type is used directly as a child index of fontStyleRoot, so this only works for the style
    // codes 0 to 3 laid out in that order.
    ViewGroup fontToolRoot = get_binding().fontStyleRoot;
    if (pressed >= 0) {
      if (pressed == 0) {
        fontToolRoot.getChildAt(type)
			.setBackground(ResourcesCompat.getDrawable(
				getResources(),
				R.drawable.editor_textcolor_font_default_select_bg,
				null));
      } else {
        fontToolRoot.getChildAt(type)
			.setBackgroundColor(getResources().getColor(R.color.transparent));
      }
    } else {
      // In toggle mode, a missing background or one with alpha 0 counts as off and gets the
      // highlight drawable; any other background is replaced by the transparent colour.
      Drawable background = fontToolRoot.getChildAt(type).getBackground();
      float alpha = background != null ? background.getAlpha() : 0;
      if (alpha == 0) {
        fontToolRoot.getChildAt(type).setBackground(
			ResourcesCompat.getDrawable(getResources(),
				R.drawable.editor_textcolor_font_default_select_bg,
				null));
      } else {
        fontToolRoot.getChildAt(type).setBackgroundColor(
			getResources().getColor(R.color.transparent));
      }
    }
  }
  
  private void highlightBackgroundColor(int selectId) {
    // Works like highlightFontColor for the background row, except swatch 0. When selected it
    // shows a fixed mipmap image over its select drawable as background; when not selected its
    // background is set back to transparent.
    ViewGroup fontColorToolRoot = get_binding().tTxtColor;
    
    int[] t_imageIds_normal = new int[]{
	    R.drawable.editor_textcolor_oval_t1_layout,
	    R.drawable.editor_textcolor_oval_t2_layout,
	    R.drawable.editor_textcolor_oval_t3_layout,
	    R.drawable.editor_textcolor_oval_t4_layout,
	    R.drawable.editor_textcolor_oval_t5_layout,
	    R.drawable.editor_textcolor_oval_t6_layout,
	    R.drawable.editor_textcolor_oval_t7_layout
    };
    int[] t_imageIds_select = new int[]{
	    R.drawable.editor_textcolor_oval_t1_select_layout,
	    R.drawable.editor_textcolor_oval_t2_select_layout,
	    R.drawable.editor_textcolor_oval_t3_select_layout,
	    R.drawable.editor_textcolor_oval_t4_select_layout,
	    R.drawable.editor_textcolor_oval_t5_select_layout,
	    R.drawable.editor_textcolor_oval_t6_select_layout,
	    R.drawable.editor_textcolor_oval_t7_select_layout
    };
    
    
    for (int i = 0; i < fontColorToolRoot.getChildCount(); i++) {
      if (selectId == i) {
        // 以第一个为默认值的色值
        if (i == 0) {
          ((ImageView) fontColorToolRoot.getChildAt(i)).setImageResource(R.mipmap.teditor_color);
          ((ImageView) fontColorToolRoot.getChildAt(i)).setBackgroundResource(
			  t_imageIds_select[i]);
        } else {
          ((ImageView) fontColorToolRoot.getChildAt(i)).setImageResource(t_imageIds_select[i]);
        }
      } else {
        // 以第一个为默认值的色值
        if (i == 0) {
          ((ImageView) fontColorToolRoot.getChildAt(i)).setImageResource(t_imageIds_normal[i]);
          ((ImageView) fontColorToolRoot.getChildAt(i)).setBackgroundColor(
			  getResources().getColor(R.color.transparent));
        } else {
          ((ImageView) fontColorToolRoot.getChildAt(i)).setImageResource(t_imageIds_normal[i]);
        }
      }
    }
  }
  
  /**
   * Has an empty body, so the call at the end of initView changes nothing.
   */
  private void setupFontTools() {
  }
  
  /**
   * 查询编辑器状态
   */
  private void queryEditorStates() {
    // Skips the queries when the fragment is not attached, since requireActivity would throw. Each
    // state key is paired with the callback that repaints that part of the menu.
    if (getActivity() != null){
      ((NewEditorMainActivity) requireActivity()).queryState("bold", this::applyBold);
      ((NewEditorMainActivity) requireActivity()).queryState("italic", this::applyItalic);
      ((NewEditorMainActivity) requireActivity()).queryState("strikethrough", this::applyStrikethrough);
      ((NewEditorMainActivity) requireActivity()).queryState("underline", this::applyUnderline);
      ((NewEditorMainActivity) requireActivity()).queryState("fontSize", this::applyFontSize);
      ((NewEditorMainActivity) requireActivity()).queryState("fontColor", this::applyFontColor);
      ((NewEditorMainActivity) requireActivity()).queryState("fontBackgroundColor", this::applyFontBackgroundColor);
    }
    
  }
  
  /**
   * 应用粗体状态
   */
  private void applyBold(String isBoldEnabled) {
    // The reply is tested with contains, so a quoted "true" also counts as on; any other reply,
    // including "false", clears the highlight.
    int backgroundType = isBoldEnabled.contains("true") ? 0 : 1;
    updateStyleBackground(ActionType.BOLD.getValue(), backgroundType);
  }
  
  private void applyItalic(String isItalicEnabled) {
    int backgroundType = isItalicEnabled.contains("true") ? 0 : 1;
    updateStyleBackground(ActionType.ITALIC.getValue(), backgroundType);
  }
  
  private void applyStrikethrough(String isStrikethroughEnabled) {
    // Same reading as applyBold, applied to the strikethrough button at child index 3.
    int backgroundType = isStrikethroughEnabled.contains("true") ? 0 : 1;
    updateStyleBackground(ActionType.STRIKETHROUGH.getValue(), backgroundType);
  }
  
  private void applyUnderline(String isUnderlinedEnabled) {
    int backgroundType = isUnderlinedEnabled.contains("true") ? 0 : 1;
    updateStyleBackground(ActionType.UNDERLINE.getValue(), backgroundType);
  }
  
  private void applyFontSize(String fontSize) {
    // An empty reply leaves the size highlights unchanged. Quotes are removed first, so a reply
    // such as "x" in quotes becomes x before the DEFAULT_SIZE lookup. A reply containing null
    // becomes "default", which is highlighted only if DEFAULT_SIZE holds that string.
    if (!TextUtils.isEmpty(fontSize)) {
      fontSize = fontSize.replaceAll("\"", "");
      // 值为null时使用默认字号
      selectFontSize(fontSize.contains("null") ? "default" : fontSize, false);
    }
  }
  
  /**
   * After the quotes are stripped, the value is compared with the hex form of each text colour,
   * and every match highlights that swatch. If nothing matches, the highlights stay as they were.
   * An empty reply selects swatch 0.
   */
  private void applyFontColor(String fontColor) {
    if (!TextUtils.isEmpty(fontColor)) {
      fontColor = fontColor.replaceAll("\"", "");
      // 值为null时默认黑色
      if (fontColor.contains("null")) {
        fontColor = "#000000";
      }
      for (int i = 0; i < editorColorIds.length; i++) {
        // Matching needs AppUtils.getColorHex to return the same text form the editor reports, after the
        // quotes are removed.
        if (fontColor.equals(AppUtils.getColorHex(editorColorIds[i]))) {
          highlightFontColor(i);
        }
      }
    } else {
      highlightFontColor(0);
    }
  }
  
  /**
   * Unlike applyFontColor, this has no null substitution, so a reply containing null is compared
   * as it is. An empty reply selects background swatch 0, and a value matching no colour leaves
   * the row unchanged.
   */
  private void applyFontBackgroundColor(String fontBackgroundColor) {
    if (!TextUtils.isEmpty(fontBackgroundColor)) {
      fontBackgroundColor = fontBackgroundColor.replaceAll("\"", "");
      for (int i = 0; i < tEditorColorIds.length; i++) {
        if (fontBackgroundColor.equals(AppUtils.getColorHex(tEditorColorIds[i]))) {
          highlightBackgroundColor(i);
        }
      }
    } else {
      highlightBackgroundColor(0);
    }
  }
  
}
