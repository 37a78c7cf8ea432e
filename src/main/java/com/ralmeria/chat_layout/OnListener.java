package com.ralmeria.chat_layout;

import android.widget.EditText;

/**
 * What the chat input bar tells its screen: the send button was pressed (with the input), or the
 * keyboard came up.
 */
public interface OnListener {
    void onBtnSendClick(EditText etMsg);

    void onKeyboardVisable();
}
