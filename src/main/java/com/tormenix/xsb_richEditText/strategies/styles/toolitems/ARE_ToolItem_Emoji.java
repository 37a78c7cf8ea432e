/*
 * Emoji button that builds the emoji panel on its first click from the cached emoji json and
 * toggles it through the toolbar. The panel's callbacks insert into, or delete from, the toolbar's
 * current edit text.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.view.View;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.utils.EmojiUtils;

import kotlin.Unit;

/**
 * 工具栏: 表情。表情面板由缓存的表情 json(EmojiJsonKey)建成, 放在工具栏下方; 按钮在面板与键盘间切换。
 */
public class ARE_ToolItem_Emoji extends ARE_ABS_ToolItem {

    public ARE_ToolItem_Emoji(ARE_ToolbarDefault toolbar) {
        // The toolbar is known before addToolbarItem runs, since the click handler uses mToolbar
        // directly.
        mToolbar = toolbar;
    }

    @Override
    public View getView(Context context) {
        if (mToolItemView == null) {
            createButton(context, R.drawable.are_tool_emoji, "表情").setOnClickListener(v -> {
                // Built once and kept by the toolbar; removeContainerChild clears it, and it is
                // then rebuilt here. If the builder returns null, the open request below becomes a
                // close.
                if (mToolbar.getEmojiPanel() == null) {
                    mToolbar.setEmojiPanel(EmojiUtils.initEmojiPanel(v.getContext(), SPUtil.get().getString("EmojiJsonKey"),
                            this::insertEmoji, this::deleteEmoji));
                }
                mToolbar.openOrCloseEmojiPanel(!mToolbar.showEmojiPanel);
            });
        }
        return mToolItemView;
    }

    private Unit insertEmoji(String key, String value, View view, Integer position, Integer remainNums) {
        AREditText editText = getEditText();
        if (editText != null) EmojiUtils.insertEmojiIntoEdittext(editText, key, value, null);
        // Returns Unit.INSTANCE because the callbacks are Kotlin functions returning Unit.
        return Unit.INSTANCE;
    }

    private Unit deleteEmoji(View view) {
        AREditText editText = getEditText();
        if (editText != null) EmojiUtils.delEmoji(editText);
        return Unit.INSTANCE;
    }
}
