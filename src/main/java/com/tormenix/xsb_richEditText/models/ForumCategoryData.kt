/*
 * Serializable forum category with a mutable subject list; every field may be null.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

data class ForumCategoryData(
    var categoryId: String?,
    var categoryName: String?,
    var subjectList: MutableList<ForumSubjectData>?,
) : Serializable
