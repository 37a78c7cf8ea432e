/*
 * Appends a Uri parsed from each LocalMedia's g() value to the caller-supplied temp list, in call
 * order.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.net.Uri

import com.app.picture.lib.entity.LocalMedia

internal class NewEditorMainActivitySelectLocalDataClosure(
    private val temp: MutableList<Uri>
) : (LocalMedia) -> Unit {

    override fun invoke(t: LocalMedia) {
        val u: Uri = Uri.parse(t.g())
        temp.add(u)
    }
}
