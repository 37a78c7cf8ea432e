/*
 * Runs after a share completes on the live room screen: it first calls the shareSuccess callback,
 * then raises the activity's own share count and shows it, and asks the backend to record the
 * share for the current account and live item. It then sends three analytics reports, a page
 * event, a forward event and a Kafka record, all filled from activity.portVM.liveData.value. When
 * that value is null, every field read from it is null and the reports still go out.
 */
package com.pribevan.xsb_live.mvvm.view

import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.analytics.AnalyticsProxy
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.Network
import com.pribevan.xsb_live.utils.ShareUtils

internal class LiveRoomActivityShareClickClosure2(private val shareSuccess:() ->Unit,private val activity: LiveRoomActivity) : Function2<PlatformType?, String?, Unit> {
    /**
     * @param platformType 友盟支持的分享平台
     * @param otherPlatformId 其他分享平台名称，不为null时优先于[PlatformType]使用。
     */
    override fun invoke(platformType: PlatformType?, otherPlatformId: String?) {
        shareSuccess.invoke()
        // The count is raised before setShareNum so the shown number already includes this share,
        // e.g. 4 becomes 5 and 5 is displayed.
        activity.mineShareCount++
        activity.setShareNum(activity.mineShareCount)
        //分享成功后,发送请求 通知后台计数用户
        Network().goWithHeader(ApiService.api.getDetailShareTask(
            mapOf(
                "accountId" to XSBCoreApplication.getInstance().account?.id,
                "liveId" to activity.portVM.liveData.value?.id?.toString()
            )
        ))

        // A non-null otherPlatformId always wins; only when both arguments are null is the
        // copy-link label used, otherwise the name from ShareUtils.getShareName fills the success
        // text.
        val eventName : String = if (otherPlatformId == null){
            if (platformType == null) "复制链接" else "分享到${ShareUtils.getShareName(platformType)}成功"
        }else"分享到${otherPlatformId}成功"
        // The action is null only when both arguments are null, matching the copy-link case of
        // eventName above.
        val action = if (otherPlatformId == null){
            if (platformType==null) null else ShareUtils.getShareName(platformType)
        }else otherPlatformId
        // The event code depends on platformType alone, so a share with only otherPlatformId set
        // still takes the "A0030" branch.
        Analytics.createPageBuilder(activity,if (platformType==null) "A0030" else "A0022","新闻详情页",
            false).setEventName(eventName)
            .setAction(action)
            .setObjectId(activity.portVM.liveData.value?.id)
            .setSelfObjectId(activity.portVM.liveData.value?.articleId)
            .setClassId(activity.portVM.liveData.value?.channelId)
            .setClassShortName(activity.portVM.liveData.value?.channelName)
            .setObjectName(activity.portVM.liveData.value?.name)
            .setLinkUrl(activity.portVM.liveData.value?.link)
            .setObjectTypeCode("C01").build().send()

        // 直播直接使用ArticleId
        AnalyticsProxy.postEvent("forward",activity.portVM.liveData.value?.articleId?.toString(),
            activity.portVM.liveData.value?.id?.toString(),
            activity.portVM.liveData.value?.link,null,null)
        // The Kafka record uses the live id as contentId, while postEvent above passes articleId
        // as its first value and the live id second.
        XSBCoreApplication.getInstance().reportKafka(KafkaReportBean(
            event = KafkaReportAction.FORWARD.value,
            properties = KafkaProperties(
                contentId = activity.portVM.liveData.value?.id?.toString(),
                url = activity.portVM.liveData.value?.link,
                channelId = activity.portVM.liveData.value?.channelId,
            )))
    }

}
