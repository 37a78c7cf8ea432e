/*
 * Callback that ignores both arguments and just closes the activity's progress dialog.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

class DjhMatrixActivityInitViewClosure5x5(private val activity: DjhMatrixActivity): (String?, Int) -> Unit {

    override fun invoke(p1: String?, p2: Int) {
        activity.dissmisCustomProgressDialog()
    }
}
