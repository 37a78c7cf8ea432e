/*
 * Pairs one KafkaReportBean with its topic, which defaults to log_client.
 */
package com.pribevan.mvp.bean

data class KafkaRequest(
    val topic : String = "log_client",
    var body: KafkaReportBean
)
