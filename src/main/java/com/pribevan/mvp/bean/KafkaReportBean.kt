package com.pribevan.mvp.bean

/**
 *describe: 上报
 */
data class KafkaReportBean @JvmOverloads constructor(
    var event: String = KafkaReportAction.NOACTION.value,
    var properties: KafkaProperties = KafkaProperties(),
    var extralProperties: Map<String,Any>? = null,
)
