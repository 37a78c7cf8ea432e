/*
 * Models a forum topic that Java serialization can store, and adds a UI selection flag to the
 * server fields. equals and hashCode are written by hand so that both string arrays compare by
 * content. They also bring in the body properties isSelect, piecewiseTitlesTitle and
 * isPiecewiseSubject. Both methods read the same fields, so equal objects get equal hash codes.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

/**
 * 类说明：问答论坛专题
 */
data class ForumSubjectData(
    var categoryId: String?,
    var categoryName: String?,
    var content: String?,
    var createdAt: String?,
    var discussCount: String?,
    var focus: Int?,
    var id: String?,
    var isPiecewise: Int?,// 是否是分段批改专题 0:不是  1：是
    var isShow: Int?,
    var isUse: Int?,
    var piecewiseTitles: Array<String>?,// 分段批改标题
    var postEntrance: Int?,
    var recommend: Int?,
    var recommendSortNum: Int?, // 推荐排序
    var sortNum: Int?,
    var subjectIco: String?,
    var tenantId: Int?,
    var title: String?,
    var usePostType: Int?,
    var linkUrl: String?,
    var allowAudio: Int?,//允许语音
): Serializable {
    /**
     * This is declared outside the constructor, so copy() resets it to false and toString leaves
     * it out, but equals and hashCode still count it.
     */
    var isSelect: Boolean = false // 选择中
    /**
     * Starts as null and is compared and hashed by array content, not by reference.
     */
    var piecewiseTitlesTitle: Array<String>? = null
    //是否分段批改专题
    val isPiecewiseSubject = isPiecewise == 1 && !piecewiseTitles.isNullOrEmpty()

    // allowAudio is not part of equality; the body properties are
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, and a null other fails here because null?.javaClass is
        // null.
        if (javaClass != other?.javaClass) return false

        other as ForumSubjectData

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (content != other.content) return false
        if (createdAt != other.createdAt) return false
        if (discussCount != other.discussCount) return false
        if (focus != other.focus) return false
        if (id != other.id) return false
        if (isPiecewise != other.isPiecewise) return false
        if (isShow != other.isShow) return false
        if (isUse != other.isUse) return false
        // Copying the var into a local lets it smart-cast to non-null; separate arrays both
        // holding ["A","B"] still match.
        val titles = piecewiseTitles
        if (titles != null) {
            val otherTitles = other.piecewiseTitles ?: return false
            if (!titles.contentEquals(otherTitles)) return false
        } else if (other.piecewiseTitles != null) return false
        if (postEntrance != other.postEntrance) return false
        if (recommend != other.recommend) return false
        if (recommendSortNum != other.recommendSortNum) return false
        if (sortNum != other.sortNum) return false
        if (subjectIco != other.subjectIco) return false
        if (tenantId != other.tenantId) return false
        if (title != other.title) return false
        if (usePostType != other.usePostType) return false
        if (linkUrl != other.linkUrl) return false
        val titlesTitle = piecewiseTitlesTitle
        if (titlesTitle != null) {
            val otherTitlesTitle = other.piecewiseTitlesTitle ?: return false
            if (!titlesTitle.contentEquals(otherTitlesTitle)) return false
        } else if (other.piecewiseTitlesTitle != null) return false
        // Since isSelect is mutable and part of equality, selecting one of two otherwise identical
        // subjects makes them unequal.
        if (isSelect != other.isSelect) return false
        // isPiecewiseSubject was computed once at construction, so it reflects the constructor
        // values rather than later reassignment of piecewiseTitles or isPiecewise.
        return isPiecewiseSubject == other.isPiecewiseSubject
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold in which nulls add 0 and Int fields add their own value,
        // e.g. focus = 3 adds 3 at its step.
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (discussCount?.hashCode() ?: 0)
        result = 31 * result + (focus ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isPiecewise ?: 0)
        result = 31 * result + (isShow ?: 0)
        result = 31 * result + (isUse ?: 0)
        // contentHashCode pairs with contentEquals in equals, so arrays with equal elements hash
        // alike.
        result = 31 * result + (piecewiseTitles?.contentHashCode() ?: 0)
        result = 31 * result + (postEntrance ?: 0)
        result = 31 * result + (recommend ?: 0)
        result = 31 * result + (recommendSortNum ?: 0)
        result = 31 * result + (sortNum ?: 0)
        result = 31 * result + (subjectIco?.hashCode() ?: 0)
        result = 31 * result + (tenantId ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (usePostType ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (piecewiseTitlesTitle?.contentHashCode() ?: 0)
        // Hashing the mutable isSelect means that toggling it changes the hash, so a subject
        // toggled while inside a HashSet can no longer be found there.
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + isPiecewiseSubject.hashCode()
        return result
    }
}
