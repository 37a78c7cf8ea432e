/*
 * Matches DialogInterface.OnKeyListener.onKey; an implementation returns true when it has handled
 * the key event.
 */
package com.pribevan.commone.i;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框按键处理, 由 SimpleOnKeyListener 转发
 */
public interface IDialog {
    boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event);
}
