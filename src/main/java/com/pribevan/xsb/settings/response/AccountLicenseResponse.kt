/*
 * Immutable response carrying one url, empty unless a value is given.
 */
package com.pribevan.xsb.settings.response

data class AccountLicenseResponse(val url: String = "")
