/*
 * Sends a non-null bean into kafkaChannel, suspending if needed; null is dropped.
 */
package com.pribevan.mvp.utils

import com.pribevan.mvp.bean.KafkaReportBean

internal suspend fun KafkaReportHelper.sendKafkaBean(bean: KafkaReportBean?) {
    bean?.let {
        kafkaChannel.send(it)
    }
}
