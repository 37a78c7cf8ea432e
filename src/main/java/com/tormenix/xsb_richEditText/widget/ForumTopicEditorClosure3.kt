/*
 * Text selection callback that blocks the selection menu, since refusing creation cancels the
 * action mode.
 */
package com.tormenix.xsb_richEditText.widget

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * 不提供任何文本选择菜单
 */
class ForumTopicEditorClosure3 internal constructor() : ActionMode.Callback {
    /**
     * Returning false aborts the mode, so no menu items ever appear.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {

    }

}
