/*
 * Runs after a like submission succeeds: it forwards the result to onSuccess, resets the
 * activity's like click count, then reports a praise event to AnalyticsProxy and to Kafka. Every
 * reported field is read from the current value of portVM.liveData, so each is null when no live
 * data is loaded.
 */
package com.pribevan.xsb_live.mvvm.view

import cn.torvavel.news.analytics.AnalyticsProxy
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class LiveRoomActivityLikeClickNetSubmitClosure3(
    private val onSuccess: (Any?) -> Unit,
    private val activity: LiveRoomActivity,
) : (Any?) -> Unit {

    override fun invoke(likeBean: Any?) {
        onSuccess(likeBean)
        activity.currentLikeClickCount = 0

        AnalyticsProxy.postEvent(
            "praise",
            activity.portVM.liveData.value?.articleId?.toString(),
            activity.portVM.liveData.value?.id?.toString(),
            activity.portVM.liveData.value?.link,
            null,
            null
        )
        // The Kafka report uses the live id as sourceId and channelId as sourceType.
        XSBCoreApplication.getInstance().reportKafka(
            KafkaReportBean(
                action = KafkaReportAction.PRAISE.value,
                properties = KafkaProperties(
                    sourceId = activity.portVM.liveData.value?.id?.toString(),
                    sourceType = activity.portVM.liveData.value?.channelId,
                    url = activity.portVM.liveData.value?.link
                )
            )
        )
    }
}
