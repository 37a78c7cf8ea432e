/*
 * Wraps a FormDataPage under the single property named page.
 */
package com.pribevan.mvp.bean

data class FormPage(
    val page: FormDataPage
)
