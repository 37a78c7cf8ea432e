/*
 * Listens for video generation progress and completion from the editor, and both callbacks return
 * without doing anything.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer

class NewEditorViewModleVideoComplessClosure internal constructor() : TXVideoEditer.TXVideoGenerateListener	{
    override fun onGenerateProgress(progress: Float) {

    }

    override fun onGenerateComplete(txGenerateResult: TXVideoEditConstants.TXGenerateResult) {
    }

}
