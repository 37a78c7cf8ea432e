/*
 * Pairs a location title with its address as an immutable value.
 */
package com.tormenix.xsb_richEditText.models

data class SelectionLocationBean(val title: String, val address: String)
