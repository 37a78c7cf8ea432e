/*
 * Serializable pair of non-null key and value strings, compared by both fields.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class PiecewiseContentArrayBean(
    var value: String,
    var key: String
) : Serializable
