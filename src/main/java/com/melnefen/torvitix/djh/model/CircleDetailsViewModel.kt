/*
 * Fetches circle details by id in a network coroutine scope started from this view model. The
 * awaited response is not kept.
 */
package com.melnefen.torvitix.djh.model

import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.CircleDetailsResponse
import com.melnefen.torvitix.newsdetail.RxBaseUrl

class CircleDetailsViewModel: BaseViewModel() {


    private val TAG: String = "circleDetail_test"

    fun getCircleDetailsData(id:Int) {
        scopeNetLife {
            // For id 5 the request path is "<topicals>/5".
            Get<CircleDetailsResponse>("${RxBaseUrl.topicals}/${id}").await()

        }
    }
}
