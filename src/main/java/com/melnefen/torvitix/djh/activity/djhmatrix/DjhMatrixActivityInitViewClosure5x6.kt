/*
 * No-argument callback whose only effect is closing the activity's progress dialog.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

class DjhMatrixActivityInitViewClosure5x6(private val activity: DjhMatrixActivity): () -> Unit {

    override fun invoke() {
        activity.dissmisCustomProgressDialog()
    }
}
