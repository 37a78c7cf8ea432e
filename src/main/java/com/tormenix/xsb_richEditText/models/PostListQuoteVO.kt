/*
 * Serializable quote record for a post; a six-argument constructor passes null for the four
 * trailing fields.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class PostListQuoteVO(
    var channelArticleUrl: String ?,
    var id: String ?,
    var linkPic: String ?,
    var linkUrl: String ?,
    var postType: Int,
    var title: String ?,
    var isReporter: Int ?= null,
    var categoryName: String ?= null,
    var categoryId: String ?= null,
    var url: String ?= null
) : Serializable {
    /**
     * Gives Java callers a six-argument overload, since Kotlin default arguments alone produce
     * none.
     */
    constructor(
        channelArticleUrl: String?,
        id: String?,
        linkPic: String?,
        linkUrl: String?,
        postType: Int,
        title: String?
    ) : this(channelArticleUrl, id, linkPic, linkUrl, postType, title, null, null, null, null)

    /**
     * Computed on each read, so it follows later changes to title.
     */
    val analyticsTitle: String?
        get() = title
}
