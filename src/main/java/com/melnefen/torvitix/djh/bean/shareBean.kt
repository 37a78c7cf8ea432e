/*
 * Carries a nullable title, link, logo and description, plus an optional mutable list of
 * othersBean entries.
 */
package com.melnefen.torvitix.djh.bean

data class shareBean(
    var title: String?,

    var link: String?,

    var logo: String?,

    var description: String?,

    var others: MutableList<othersBean>?

)
