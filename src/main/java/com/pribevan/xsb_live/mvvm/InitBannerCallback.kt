/*
 * Declares a private file-level Boolean callback whose body does nothing.
 */
package com.pribevan.xsb_live.mvvm

private val InitBannerCallback: (Boolean) -> Unit = { }
