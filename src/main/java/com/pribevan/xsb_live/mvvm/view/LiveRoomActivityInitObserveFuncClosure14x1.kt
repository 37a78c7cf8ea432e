/*
 * Runs the recommend banner's delData extension with the current live id, the captured Right, the
 * activity lifecycle and the fixed LiveRoomActivityInitObserveFuncClosure14x1x1 object.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.delData
import com.pribevan.xsb_live.mvvm.model.bean.Right

class LiveRoomActivityInitObserveFuncClosure14x1(
    private val activity: LiveRoomActivity,
    private val right: Right,
) : () -> Unit {

    override fun invoke() {
            // Does nothing if either binding is null.
            activity.recommendFloatBinding?.bannerRecommend?.delData(
                activity.portVM.currentLiveId,
                right,
                activity.lifecycle,
                LiveRoomActivityInitObserveFuncClosure14x1x1
            )
    }
}
