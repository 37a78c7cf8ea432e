package com.melnefen.torvitix.djh.activity.djhmatrix

/**
 * Dismisses the activity's custom progress dialog.
 */
internal  class DjhCircleMatrixActivityInitViewClosure3x4(private val activity:DjhCircleMatrixActivity): () -> Unit {
   /**
    * Runs the activity's own dismissal; it adds no check on whether the dialog is showing.
    */
   override fun invoke() {
       activity.dissmisCustomProgressDialog()
   }
}
