/*
 * Implements MVPPlugin by passing each report's properties unchanged to
 * KafkaReportHelper.instance.
 */
package com.pribevan.mvp

import com.lorvivan.base.pugin.imp.MVPPlugin
import com.pribevan.mvp.utils.KafkaReportHelper

class MVPPluginImpl : MVPPlugin {

    override fun reportKafka(properties: Any) {
        KafkaReportHelper.instance.reportKafka(properties)
    }

}
