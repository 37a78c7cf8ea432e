/*
 * Voice toolbar item. It builds the button, and once the button view and the edit text both exist
 * it creates the recording style a single time. Permission results reach that style only through
 * this item, so the host must forward them here.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.view.View;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles.ARE_Style_Voice;

/**
 * 工具栏: 语音。按钮开关录音面板(ARE_Style_Voice), 录好的语音插入正文。
 */
public class ARE_ToolItem_Voice extends ARE_ABS_ToolItem {

    /**
     * Stays null until getStyle finds both a button view and an edit text, then is created once
     * and reused.
     */
    private ARE_Style_Voice mStyle;

    public ARE_ToolItem_Voice(ARE_ToolbarDefault toolbar) {
        mToolbar = toolbar;
    }

    /** 录音面板要用编辑框, 编辑框接上工具栏(AREditText.setToolbar)时才建 */
    @Override
    public IARE_Style getStyle() {
        if (mStyle == null && mToolItemView != null && getEditText() != null) {
            mStyle = new ARE_Style_Voice(this, getEditText(), mToolItemView, mToolbar);
        }
        return mStyle;
    }

    @Override
    public View getView(Context context) {
        return createButton(context, R.drawable.are_tool_voice, "语音");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that arrive before the style has been created are dropped.
        if (mStyle != null) mStyle.onPermissionResult(requestCode, permissions, grantResults);
    }
}
