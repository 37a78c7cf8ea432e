/*
 * Serializable tag record whose name setter also overwrites title, keeping both equal after each
 * assignment.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class ForumTagData(
    var categoryId: Int?,
    var id: String?,
    var isUse: Int?,
    var sortNum: Int?,
    var subjectId: Int?,
    var title: String?
) : Serializable {
    var name: String? = null
        set(value) {
            // Only writing name syncs the two; assigning title directly leaves name unchanged.
            title = value
            field = value
        }

    var isSelect = false //是否被选中

}
