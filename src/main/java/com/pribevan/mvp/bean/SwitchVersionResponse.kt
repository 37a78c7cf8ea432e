/*
 * Wraps a nullable, reassignable SwitchVersionResponseData payload in one data field.
 */
package com.pribevan.mvp.bean

data class SwitchVersionResponse(
    var data: SwitchVersionResponseData?
)
