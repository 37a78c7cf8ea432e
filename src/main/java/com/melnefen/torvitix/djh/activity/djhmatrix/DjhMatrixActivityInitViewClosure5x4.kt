/*
 * Callback that marks the followed user item as followed, then closes the activity's progress
 * dialog.
 */
package com.melnefen.torvitix.djh.activity.djhmatrix

import com.melnefen.torvitix.djh.bean.user.UserFollowListBean

class DjhMatrixActivityInitViewClosure5x4(private val item: UserFollowListBean, private val activity: DjhMatrixActivity): () -> Unit {

    override fun invoke() {
        item.isHasFollow = true
        activity.dissmisCustomProgressDialog()
    }
}
