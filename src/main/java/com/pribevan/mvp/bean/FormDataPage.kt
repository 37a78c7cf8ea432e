/*
 * Holds one page of FormDataList records with its paging counters.
 */
package com.pribevan.mvp.bean

data class FormDataPage(
    val records: ArrayList<FormDataList>,
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int
)
