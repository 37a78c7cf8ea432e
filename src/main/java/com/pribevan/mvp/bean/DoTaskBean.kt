/*
 * Carries task data in two shapes: one constructor fills device, session, tenant and user fields
 * from the application instance; the other sets only type, id and title.
 */
package com.pribevan.mvp.bean

import cn.torvavel.news.analytics.DeviceUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account

class DoTaskBean {
    var type: Int? = null
    var id: Int? = null
    var title: String? = null

    var deviceId: String? = null
    var sessionId: String? = null
    var targetId: String? = null
    var osTypeCode: Int? = null
    var taskMemberType: Int? = null
    var tenantId: String? = null
    var userId: String? = null


    constructor(targetId: String?, taskMemberType: TaskType) {
        deviceId = DeviceUtil.getDeviceId(XSBCoreApplication.getInstance())
        // A null session, like a null account below, gives an empty string rather than null.
        sessionId =
                if (XSBCoreApplication.getInstance().getSessionId() == null) "" else XSBCoreApplication.getInstance().getSessionId().id
        this.targetId = targetId
        osTypeCode = 0 //设备类型；0 安卓
        // Stores the Int code mapped from the given TaskType value, not the TaskType itself.
        this.taskMemberType = TaskType.getTaskMemberType(taskMemberType)
        tenantId = XSBCoreApplication.getInstance().getTENANT_ID()
        userId = if (XSBCoreApplication.getInstance()
                        .getAccount() == null
        ) "" else (XSBCoreApplication.getInstance().getAccount() as Account).id
    }


    /**
     * type       ：1：发文章或者转发文章；，2：发 跟帖或者评论；,3:其它
     */
    constructor(type: Int, id: Int, title: String) {
        this.type = type
        this.id = id
        this.title = title
    }



}
