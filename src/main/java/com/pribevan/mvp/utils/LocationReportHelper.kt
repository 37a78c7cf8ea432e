/*
 * Sends a location report: builds the Api service, creates the reportLocation task for the bean,
 * attaches LocationReportCallback and executes it.
 */
package com.pribevan.mvp.utils

import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.LocationRequestBean
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

object LocationReportHelper {

    fun reportLocation(bean: LocationRequestBean) {
        val apiService = CreateTaskFactory.createService(Api::class.java)
        val task = apiService.reportLocation(bean)
        task.callback = LocationReportCallback()
        task.exe()
    }

}
