/*
 * Holds a nullable description and logo; othersBean keeps one as its share field.
 */
package com.melnefen.torvitix.djh.bean

data class shareInBean(
    var description: String?,

    var logo: String?
)
