/*
 * A style toolbar for a rich-text editor hosted by NewEditorMainActivity, with four button rows
 * (root1 to root4) whose children share this fragment as click listener. A click highlights the
 * tapped button and sends an ActionType to the activity through callWebView. The query methods ask
 * the activity for the current editor state by key, and the matching apply callback parses the
 * returned string and repaints the highlights. Whether the alignment, indent and horizontal-line
 * groups are enabled comes through applyStyleState; calls made before the view exists are kept in
 * the fragment arguments and replayed by initView.
 */
package com.melnefen.torvitix.djh.activity.editer.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnefen.torvitix.attendance.base.BaseFrameFragment;
import com.melnefen.torvitix.attendance.base.BaseViewModel;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.editer.ActionType;
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity;
import com.melnefen.torvitix.djh.databinding.EditorMenuStyleFragmentLayoutBinding;

/**
 * 模块名：样式菜单
 */
public class EditorMenuStyleFragment extends BaseFrameFragment<EditorMenuStyleFragmentLayoutBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Paints the bullet (0) or numbered (1) list button of root3 selected or plain; index 2 and
     * any other value change nothing.
     */
    private void setRoot3ItemSelected(int i, boolean selected) {
        if (i != 2) {
            ViewGroup root3 = get_binding().root3;

            // Both drawables are loaded fresh on each call, so the two list buttons never share a
            // Drawable instance.
            Drawable selectedBackground = getResources().getDrawable(R.drawable.editor_textcolor_font_default_select_bg);
            Drawable defaultBackground = getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg);
            if (i == 0) {
                root3.getChildAt(0).setBackground(selected ? selectedBackground : defaultBackground);
            } else if (i == 1) {
                root3.getChildAt(1).setBackground(selected ? selectedBackground : defaultBackground);
            }
        }
    }

    /**
     * Highlights heading button i among the first two children of root1 and resets the other one;
     * passing -1 clears both and leaves the quote buttons at children 2 and 3 alone.
     */
    private void selectRoot1Item(int i) {
        ViewGroup root1 = get_binding().root1;
        for (int j = 0; j < root1.getChildCount(); j++) {
            // Only children 0 and 1 are headings here; stopping at 2 keeps this loop from
            // overwriting the quote highlights kept by selectQuoteItem.
            if (j >= 2) {
                break;
            }
            if (j == i) {
                root1.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_select_bg);
            } else {
                root1.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_bg);
            }
        }
    }

    /**
     * Replays the enable flags that applyStyleState stored while the view did not yet exist; it
     * returns early if the binding is not ready.
     */
    private void restoreStyleArguments() {
        if (get_binding() == null) {
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            // A key that was never stored falls back to true, so only a group that was explicitly
            // disabled starts disabled. For example, args holding only alignment=false disables
            // alignment, while indent and horizontalLine are enabled.
            applyStyleState("alignment", args.getBoolean("alignment", true));
            applyStyleState("indent", args.getBoolean("indent", true));
            applyStyleState("horizontalLine", args.getBoolean("horizontalLine", true));
        }
    }

    /**
     * Callback for the "alignment" query; maps the returned text to an alignment button in root2.
     */
    private void applyAlignmentState(String state) {
        // While alignment is disabled the buttons stay cleared, as applyStyleState left them,
        // whatever the editor reports.
        if (!get_binding().style5.isEnabled()) {
            return;
        }
        // Text that contains none of the three words, such as a left alignment, leaves the current
        // root2 highlight unchanged.
        if (state.contains("justify")) {
            selectRoot2Item(0);
        } else if (state.contains("center")) {
            selectRoot2Item(1);
        } else if (state.contains("right")) {
            selectRoot2Item(2);
        }
    }

    /**
     * Callback for the "blockQuote" query; a quote style clears both list buttons and both heading
     * buttons, since these styles are shown as mutually exclusive.
     */
    private void applyBlockQuoteState(String state) {
        // "blockQuote2" must be tested first because it also contains "blockQuote"; swapping the
        // branches would map both styles to child 3.
        if (state.contains("blockQuote2")) {
            selectQuoteItem(2);
            setRoot3ItemSelected(0, false);
            setRoot3ItemSelected(1, false);
            selectRoot1Item(-1);
        } else if (state.contains("blockQuote")) {
            selectQuoteItem(3);
            setRoot3ItemSelected(0, false);
            setRoot3ItemSelected(1, false);
            selectRoot1Item(-1);
        } else {
            selectQuoteItem(0);
        }
    }

    /**
     * Callback for the "bulletedList" query; only the exact text "true" selects the bullet button
     * and clears the heading and quote highlights.
     */
    private void applyBulletedListState(String state) {
        if (state.equals("true")) {
            setRoot3ItemSelected(0, true);
            selectRoot1Item(-1);
            selectQuoteItem(0);
        } else {
            setRoot3ItemSelected(0, false);
        }
    }

    /**
     * Callback for the "heading" query; "heading-left" selects child 0 of root1 and
     * "heading-center" selects child 1, each clearing the quote and list highlights.
     */
    private void applyHeadingState(String state) {
        if (state.contains("heading-left")) {
            selectRoot1Item(0);
            selectQuoteItem(0);
            setRoot3ItemSelected(0, false);
            setRoot3ItemSelected(1, false);
        } else if (state.contains("heading-center")) {
            selectRoot1Item(1);
            selectQuoteItem(0);
            setRoot3ItemSelected(0, false);
            setRoot3ItemSelected(1, false);
        } else {
            // Any other heading state clears only the two heading buttons and leaves the quote and
            // list highlights as they were.
            selectRoot1Item(-1);
        }
    }

    /**
     * Callback for the "numberedList" query; this mirrors the bulleted case, using root3 child 1.
     */
    private void applyNumberedListState(String state) {
        if (state.equals("true")) {
            setRoot3ItemSelected(1, true);
            selectRoot1Item(-1);
            selectQuoteItem(0);
        } else {
            setRoot3ItemSelected(1, false);
        }
    }

    /**
     * Callback for the "outdentBlock" query; any text containing "true" marks the indent toggle as
     * indented, so the next tap sends INDENT_OUT.
     */
    private void applyOutdentState(String state) {
        if (state.contains("true")) {
            setIndentButtonState(true);
        } else {
            setIndentButtonState(false);
        }
    }

    /**
     * Quote highlighting for root1 children 2 and 3: i=2 selects child 2, i=3 selects child 3, and
     * any other value, for example 0, clears both.
     */
    private void selectQuoteItem(int i) {
        ViewGroup root1 = get_binding().root1;
        if (i == 2) {
            root1.getChildAt(2).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_select_bg));
            root1.getChildAt(3).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
        } else if (i == 3) {
            root1.getChildAt(3).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_select_bg));
            root1.getChildAt(2).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
        } else {
            root1.getChildAt(3).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
            root1.getChildAt(2).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
        }
    }

    private void initNothing() {
    }

    /**
     * Handles the root1 buttons, where index 0 or 1 is a heading and index 2 or 3 a quote style;
     * the tapped child is highlighted and every other root1 child is reset.
     */
    private void onTitleStyleClicked(int i) {
        selectTitleItem(i, -1);
        // onClick passes 3 for style_3 and 2 for style_4, so index 3 sends QUOTE and index 2 sends
        // QUOTEBG.
        if (i == 0) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.TITLE_1);
        } else if (i == 1) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.TITLE_2);
        } else {
            ((NewEditorMainActivity) requireActivity()).callWebView(i == 3 ? ActionType.QUOTE : ActionType.QUOTEBG);
        }
    }

    /**
     * Highlights the tapped alignment button in root2 and sends ALIGNMENT1, ALIGNMENT2 or
     * ALIGNMENT3 for index 0, 1 or 2.
     */
    private void onAlignmentClicked(int i) {
        selectRoot2Item(i);
        if (i == 0) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.ALIGNMENT1);
        } else if (i == 1) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.ALIGNMENT2);
        } else {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.ALIGNMENT3);
        }
    }

    /**
     * Index 0 and 1 toggle bullet and numbered lists with a highlight; index 2 sends HR and leaves
     * the list highlights as they are, because selectRoot3Item ignores it.
     */
    private void onListClicked(int i) {
        selectRoot3Item(i);
        if (i == 0) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.LIST1);
        } else if (i == 1) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.LIST2);
        } else {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.HR);
        }
    }

    /**
     * Index 0 indents and index 1 outdents, each updating the toggle state of style11; index 2
     * sends CLEAR without touching any highlight.
     */
    private void onIndentClicked(int i) {
        if (i == 0) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.INDENT);
            setIndentButtonState(true);
        } else if (i == 1) {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.INDENT_OUT);
            setIndentButtonState(false);
        } else {
            ((NewEditorMainActivity) requireActivity()).callWebView(ActionType.CLEAR);
        }
    }

    /**
     * Keeps the tag of style11 in step with its background, because onClick reads that tag to
     * decide between indent and outdent.
     */
    private void setIndentButtonState(boolean indented) {
        // The tag is a Boolean, and onClick casts it back to boolean.
        get_binding().style11.setTag(indented);
        if (indented) {
            get_binding().style11.setBackgroundResource(R.drawable.editor_textcolor_font_default_select_bg);
        } else {
            get_binding().style11.setBackgroundResource(R.drawable.editor_textcolor_font_default_bg);
        }
    }

    /**
     * When mode is -1 or 0, the child at i is highlighted. When mode is positive, the child at i gets
     * the plain background. Every other child is reset.
     */
    private void selectTitleItem(int i, int mode) {
        ViewGroup root1 = get_binding().root1;
        for (int j = 0; j < root1.getChildCount(); j++) {
            if (i == j) {
                if (mode > 0) {
                    if (mode == 0) {
                        root1.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_select_bg);
                    } else {
                        root1.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_bg);
                    }
                } else {
                    root1.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_select_bg);
                }
            } else {
                root1.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_bg);
            }
        }
    }

    /**
     * Highlights child i of root2 and resets the rest; -1 clears every alignment button.
     */
    private void selectRoot2Item(int i) {
        ViewGroup root2 = get_binding().root2;
        for (int j = 0; j < root2.getChildCount(); j++) {
            if (i == j) {
                root2.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_select_bg);
            } else {
                root2.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_bg);
            }
        }
    }

    /**
     * Same single-select rule for root3, except that i=2, the horizontal-line button, changes
     * nothing; -1 clears all root3 children.
     */
    private void selectRoot3Item(int i) {
        if (i != 2) {
            ViewGroup root3 = get_binding().root3;
            for (int j = 0; j < root3.getChildCount(); j++) {
                if (i == j) {
                    root3.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_select_bg);
                } else {
                    root3.getChildAt(j).setBackgroundResource(R.drawable.editor_textcolor_font_default_bg);
                }
            }
        }
    }

    /**
     * Single-select over root4 that skips its last child, which keeps whatever background it
     * already has.
     */
    private void selectRoot4Item(int i) {
        ViewGroup root4 = get_binding().root4;
        // The bound is getChildCount() - 1, so with 4 children only indexes 0 to 2 are repainted.
        for (int j = 0; j < root4.getChildCount() - 1; j++) {
            if (i == j) {
                root4.getChildAt(j).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_select_bg));
            } else {
                root4.getChildAt(j).setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
            }
        }
    }

    /**
     * Puts the plain background on the three alignment buttons (style5 to style7) and on style8,
     * without changing their enabled state or tags.
     */
    public void resetStyleBackgrounds() {
        get_binding().style5.setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
        get_binding().style6.setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
        get_binding().style7.setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
        get_binding().style8.setBackground(getResources().getDrawable(R.drawable.editor_textcolor_font_default_bg));
    }

    @NonNull
    @Override
    public EditorMenuStyleFragmentLayoutBinding createVB(@Nullable LayoutInflater inflater) {

        return EditorMenuStyleFragmentLayoutBinding.inflate(inflater);
    }

    @Override
    public void initView(@NonNull EditorMenuStyleFragmentLayoutBinding binding) {
        initView();
    }

    /**
     * Passing -1 matches no child, so every list button in root3 is reset.
     */
    public void clearListSelection() {
        selectRoot3Item(-1);
    }

    /**
     * Sends the "alignment" query; the activity delivers the result later to applyAlignmentState.
     */
    public void queryAlignmentState() {
        if (requireActivity() == null) {
            return;
        }
        ((NewEditorMainActivity) requireActivity()).queryState("alignment", this::applyAlignmentState);
    }

    public void queryBlockQuoteState() {
        if (getActivity() == null) {
            return;
        }
        ((NewEditorMainActivity) requireActivity()).queryState("blockQuote", this::applyBlockQuoteState);
    }

    public void queryBulletedListState() {
        if (requireActivity() == null) {
            return;
        }
        ((NewEditorMainActivity) requireActivity()).queryState("bulletedList", this::applyBulletedListState);
    }

    public void queryHeadingState() {
        if (requireActivity() == null) {
            return;
        }
        ((NewEditorMainActivity) requireActivity()).queryState("heading", this::applyHeadingState);
    }

    public void queryNumberedListState() {
        if (requireActivity() == null) {
            return;
        }
        ((NewEditorMainActivity) requireActivity()).queryState("numberedList", this::applyNumberedListState);
    }

    public void queryOutdentState() {
        if (requireActivity() == null) {
            return;
        }
        ((NewEditorMainActivity) requireActivity()).queryState("outdentBlock", this::applyOutdentState);
    }

    /**
     * Issues every state query in turn so the toolbar reflects the editor after it is shown; each
     * result arrives through its own apply callback.
     */
    public void queryAllStates() {
        if (getActivity() == null) {
            return;
        }
        // Block quote is queried before heading and the list states, so the apply callbacks, which
        // clear each other's highlights, are issued in a fixed order.
        queryBlockQuoteState();
        queryHeadingState();
        queryAlignmentState();
        queryBulletedListState();
        queryNumberedListState();
        queryOutdentState();
    }

    /**
     * Enables or disables a button group and swaps its icons. The type is matched with contains,
     * so one string may name several groups.
     */
    public void applyStyleState(String type, boolean state) {
        // Before the view exists the flag is stored in the arguments bundle, creating it if
        // absent, and restoreStyleArguments applies it once initView runs.
        if (getView() == null) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putBoolean(type, state);
            setArguments(args);
            return;
        }
        // Disabling alignment also clears the root2 highlight and disables style5 to style7, and
        // applyAlignmentState then ignores query results.
        if (type.contains("alignment")) {
            if (state) {

                get_binding().alige1.setImageResource(R.mipmap.dq_1);
                get_binding().alige2.setImageResource(R.mipmap.dq_2);
                get_binding().alige3.setImageResource(R.mipmap.dq_3);
            } else {

                get_binding().alige1.setImageResource(R.mipmap.dq_1_not);
                get_binding().alige2.setImageResource(R.mipmap.dq_2_not);
                get_binding().alige3.setImageResource(R.mipmap.dq_3_not);
                selectRoot2Item(-1);
            }
            get_binding().style5.setEnabled(state);
            get_binding().style6.setEnabled(state);
            get_binding().style7.setEnabled(state);
        }
        if (type.contains("indent")) {
            if (state) {

                get_binding().indent.setImageResource(R.mipmap.gs_1);
            } else {

                get_binding().indent.setImageResource(R.mipmap.gs_1_not);
            }
            get_binding().style11.setEnabled(state);
        }
        if (type.contains("horizontalLine")) {
            if (state) {

                get_binding().hfg.setImageResource(R.mipmap.sort_3);
            } else {

                get_binding().hfg.setImageResource(R.mipmap.sort_3_not);
            }
            get_binding().style10.setEnabled(state);
        }
    }

    @NonNull
    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initObserve() {
    }

    public void initRequest() {
        queryAllStates();
    }

    @Override
    public void initRequestData() {
        initRequest();
    }

    /**
     * Maps each view id to a group handler and an index; ids not listed, such as any child of
     * root4 without one of these ids, are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // style_3 and style_4 map to indexes 3 and 2 in that order, which onTitleStyleClicked
        // relies on to choose QUOTE or QUOTEBG.
        if (id == R.id.style_1) {
            onTitleStyleClicked(0);
        } else if (id == R.id.style_2) {
            onTitleStyleClicked(1);
        } else if (id == R.id.style_3) {
            onTitleStyleClicked(3);
        } else if (id == R.id.style_4) {
            onTitleStyleClicked(2);
        } else if (id == R.id.style_5) {
            onAlignmentClicked(0);
        } else if (id == R.id.style_6) {
            onAlignmentClicked(1);
        } else if (id == R.id.style_7) {
            onAlignmentClicked(2);
        } else if (id == R.id.style_8) {
            onListClicked(0);
        } else if (id == R.id.style_9) {
            onListClicked(1);
        } else if (id == R.id.style_10) {
            onListClicked(2);
        } else if (id == R.id.style_11) {
            // A missing tag counts as not indented, so the first tap sends INDENT; the tag then
            // flips on every tap.
            if (view.getTag() != null && (boolean) view.getTag()) {
                onIndentClicked(1);
                view.setTag(false);
            } else {
                onIndentClicked(0);
                view.setTag(true);
            }
        } else if (id == R.id.style_13) {
            onIndentClicked(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Attaches this fragment as click listener to every child of the four rows, then queries the
     * editor state and replays the stored enable flags.
     */
    protected void initView() {
        ViewGroup root1 = get_binding().root1;
        ViewGroup root2 = get_binding().root2;
        ViewGroup root3 = get_binding().root3;
        ViewGroup root4 = get_binding().root4;
        for (int i = 0; i < root1.getChildCount(); i++) {
            root1.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < root2.getChildCount(); i++) {
            root2.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < root3.getChildCount(); i++) {
            root3.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < root4.getChildCount(); i++) {
            root4.getChildAt(i).setOnClickListener(this);
        }
        // The queries only send requests, so the enable flags restored next are already set by the
        // time their results reach applyAlignmentState.
        initRequest();
        restoreStyleArguments();
        initNothing();
    }
}
