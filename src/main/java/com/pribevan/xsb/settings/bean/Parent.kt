package com.pribevan.xsb.settings.bean

/**
 * Parent region code, which is null when absent.
 */
data class Parent(
    var adcode: Int?,
)
