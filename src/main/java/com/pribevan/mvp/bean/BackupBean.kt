/*
 * Pairs a nullable cloud domain with a nullable force_cloud integer.
 */
package com.pribevan.mvp.bean

data class BackupBean(
        val cloud_domain: String?,
        val force_cloud: Int?
        )
