/*
 * Suspend block that resolves path through AppUtils.toAbsoluteUrl, passes the result to
 * installImage on the activity's editor, and from that call's callback starts a follow-up closure
 * with cachePath and the same resolved URL; its own scope argument goes unused.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.installImage as installEditorImage
import com.melnefen.torvitix.djh.databinding.NewEditorMainLayoutBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NewEditorMainActivityInstallImageClosure(
    private val path: String?,
    private val activity: NewEditorMainActivity,
    private val cachePath: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val hpath = AppUtils.toAbsoluteUrl(path)
        // The third argument is true only when currentEditorImageId is neither null nor empty,
        // since TextUtils.isEmpty counts null as empty.
        installEditorImage(
            (activity.binding as NewEditorMainLayoutBinding).editor,
            hpath,
            !TextUtils.isEmpty(activity.currentEditorImageId)
        ) { _: String ->
            // Once the image is in the editor, the follow-up work runs off the main thread
            activity.lifecycleScope.launch(
                Dispatchers.IO,
                block = NewEditorMainActivityInstallImageClosure1x1x1(cachePath, activity, hpath)
            )
            // The callback's String argument is ignored and the launched Job is discarded.
            Unit
        }
    }
}
