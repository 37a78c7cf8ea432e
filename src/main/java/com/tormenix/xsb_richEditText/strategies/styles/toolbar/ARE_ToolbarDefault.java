/*
 * Hosts the editor's tool items in one row, with two bottom panels, emoji and voice, that take the
 * keyboard's place. Items are added through addToolbarItem, which hands each one this toolbar and
 * keeps it in mToolItems. Cursor moves, activity results and permission results are then passed to
 * every item in that order. Opening either panel closes the other and hides the keyboard, and the
 * keyboard button closes both before showing the keyboard. setKeyboardHeight sizes both panels to
 * match the keyboard.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormenix.xsb_richEditTex.databinding.AreLayoutAreToolBarDefaultBinding;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.IARE_ToolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 正文编辑器的工具栏: 一排工具项(mContainer), 其下是表情面板和录音面板(高度同软键盘), 右侧是收起面板、回到键盘的按钮。
 */
public class ARE_ToolbarDefault extends LinearLayout {

    /** 表情面板关上时告诉页面: true 表示是用户切回了键盘, 应弹出键盘 */
    public interface CloseEmojiListener {
        void onCloseEmoji(boolean baseKeyboardIsChangeChoice);
    }

    private final AreLayoutAreToolBarDefaultBinding binding;
    private final List<IARE_ToolItem> mToolItems = new ArrayList<>();
    private AREditText mEditText;
    /**
     * Read only in addToolbarItem, so it must be set before items are added; changing it later
     * leaves the existing items as they were laid out.
     */
    private boolean weightItem;
    /**
     * Height in pixels given to both panels; while it is 0, the panels keep their layout height.
     */
    private int keyboardHeight;
    private CloseEmojiListener closeEmojiListener;
    private View emojiPanel;
    private ConstraintLayout voicePanel;
    private ImageView voiceImageView;

    /**
     * Public state that tool items read, e.g. the emoji item toggles with !showEmojiPanel; only
     * the openOrClose methods keep it in step.
     */
    public boolean showEmojiPanel = false;
    public boolean showVoicePanel = false;

    public ARE_ToolbarDefault(Context context) {
        this(context, null);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot true puts the layout inside this vertical LinearLayout; both panels start
        // hidden below.
        binding = AreLayoutAreToolBarDefaultBinding.inflate(LayoutInflater.from(context), this, true);
        // Closes both panels before asking for the keyboard; closing the emoji panel this way can
        // also fire the close listener.
        binding.imgShowKeyboard.setOnClickListener(v -> {
            openOrCloseEmojiPanel(false);
            openOrCloseVoicePanel(false);
            if (mEditText != null) showKeyboard(mEditText);
        });
        binding.mEmojiPanelContainer.setVisibility(GONE);
        binding.mVoicePanelContainer.setVisibility(GONE);
    }

    public static void showKeyboard(View view) {
        // showSoftInput acts on the focused view, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by this toolbar's window token, which covers the editor in the same window.
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /** 工具项等分工具栏宽度(true)或按各自宽度排开 */
    public void weightItem(boolean weightItem) {
        this.weightItem = weightItem;
    }

    public void addToolbarItem(IARE_ToolItem toolItem) {
        // The toolbar is set before getView so an item's view code can already reach the toolbar
        // and its edit text. An item whose view is null is still kept and still gets the forwarded
        // callbacks.
        toolItem.setToolbar(this);
        View view = toolItem.getView(getContext());
        if (view != null) {
            // Weighted means width 0 with weight 1, so n items each take 1/n of the row; otherwise
            // each item keeps its wrap_content width.
            LinearLayout.LayoutParams params = weightItem
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.mContainer.addView(view, params);
        }
        mToolItems.add(toolItem);
    }

    /** 清掉所有工具项, 重新添加前调用 */
    public void removeContainerChild() {
        binding.mContainer.removeAllViews();
        mToolItems.clear();
        // The emoji panel is dropped too, so the emoji item builds a new one on its next click;
        // the voice panel and its button are kept.
        emojiPanel = null;
        binding.mEmojiPanelContainer.removeAllViews();
    }

    public List<IARE_ToolItem> getToolItems() {
        return mToolItems;
    }

    public void setEditText(AREditText editText) {
        mEditText = editText;
    }

    public AREditText getEditText() {
        return mEditText;
    }

    /** 工具栏上方的临时工具区(如图片的编辑按钮) 清空 */
    public void removeTopBarTools() {
        binding.flAreToolBarTop.removeAllViews();
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        // Applied to both panels at once, so a panel opened later already has the new height;
        // opening a panel also reapplies it.
        setPanelHeight(binding.mEmojiPanelContainer);
        setPanelHeight(binding.mVoicePanelContainer);
    }

    private void setPanelHeight(View panel) {
        // A non-positive height is ignored, so a panel never collapses to zero before the keyboard
        // height is known.
        if (keyboardHeight <= 0) return;
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.height = keyboardHeight;
        panel.setLayoutParams(params);
    }

    public void setCloseEmojiListener(CloseEmojiListener closeEmojiListener) {
        this.closeEmojiListener = closeEmojiListener;
    }

    public View getEmojiPanel() {
        return emojiPanel;
    }

    public void setEmojiPanel(View emojiPanel) {
        this.emojiPanel = emojiPanel;
        // The container holds at most this one panel; passing null empties it, and
        // openOrCloseEmojiPanel then refuses to open.
        binding.mEmojiPanelContainer.removeAllViews();
        if (emojiPanel != null) binding.mEmojiPanelContainer.addView(emojiPanel,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 打开(收起键盘与录音面板)或关上表情面板 */
    public void openOrCloseEmojiPanel(boolean open) {
        // wasOpen lets the listener fire only on a real change from open to closed, not on
        // repeated close calls.
        boolean wasOpen = showEmojiPanel;
        // With no panel, an open request becomes a close, so the flag never reports open over an
        // empty container.
        if (open && emojiPanel == null) open = false;
        showEmojiPanel = open;
        if (open) {
            // Closing the voice panel with false does not call back into this method, so there is
            // no recursion.
            openOrCloseVoicePanel(false);
            hideKeyboard();
            setPanelHeight(binding.mEmojiPanelContainer);
        }
        binding.mEmojiPanelContainer.setVisibility(open ? VISIBLE : GONE);
        if (wasOpen && !open && closeEmojiListener != null) {
            // 由表情按钮切回时弹出键盘; 因编辑框获焦关上时键盘已在
            closeEmojiListener.onCloseEmoji(mEditText != null && !mEditText.hasFocus());
        }
    }

    /** 打开(收起键盘与表情面板)或关上录音面板 */
    public void openOrCloseVoicePanel(boolean open) {
        // Same guard as the emoji panel: with no voice panel, the request becomes a close.
        if (open && voicePanel == null) open = false;
        showVoicePanel = open;
        if (open) {
            // This may fire the emoji close listener if the emoji panel was open.
            openOrCloseEmojiPanel(false);
            hideKeyboard();
            setPanelHeight(binding.mVoicePanelContainer);
        }
        binding.mVoicePanelContainer.setVisibility(open ? VISIBLE : GONE);
        // The voice button's selected look follows the panel state.
        if (voiceImageView != null) voiceImageView.setSelected(open);
    }

    public void toggleVoicePanel() {
        openOrCloseVoicePanel(!showVoicePanel);
    }

    public void setVoicePanel(ConstraintLayout voicePanel) {
        this.voicePanel = voicePanel;
        binding.mVoicePanelContainer.removeAllViews();
        if (voicePanel != null) binding.mVoicePanelContainer.addView(voicePanel,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVoiceImageView(ImageView voiceImageView) {
        this.voiceImageView = voiceImageView;
    }

    /** 光标移动, 各工具项的选中外观随之更新 */
    public void onSelectionChanged(int selStart, int selEnd) {
        // Each item reacts for itself; the align items and bold refresh their selected look here.
        for (IARE_ToolItem item : mToolItems) {
            item.onSelectionChanged(selStart, selEnd);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every item gets every result and filters by its own request code, e.g. 1001 for image
        // and 1002 for video.
        for (IARE_ToolItem item : mToolItems) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IARE_ToolItem item : mToolItems) {
            item.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
