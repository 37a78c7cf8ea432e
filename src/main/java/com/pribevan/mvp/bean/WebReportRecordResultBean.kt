/*
 * Pairs a code and message with a KafkaReportBean payload; all default to null.
 */
package com.pribevan.mvp.bean

data class WebReportRecordResultBean(
    var code: String? = null,
    var data: KafkaReportBean? = null,
    var message: String? = null
)
