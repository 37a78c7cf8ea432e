/*
 * Builds a LitePublishSubjectBean from a regex match whose first group holds a numeric id and
 * whose second holds a title.
 */
package com.melnefen.torvitix.djh.activity.editer

import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import kotlin.text.MatchResult

/**
 * 将匹配结果的第 1、2 组转换为话题 id 和标题。
 */
internal object NewEditorMainActivityExtractTopicalInfoClosure : (MatchResult) -> LitePublishSubjectBean {

    override fun invoke(match: MatchResult): LitePublishSubjectBean {
        val litePublishSubjectBean = LitePublishSubjectBean()
        // toInt throws NumberFormatException for non-numeric text, and the regex needs at least
        // two groups for this indexing.
        litePublishSubjectBean.id = match.groupValues[1].trim().toInt()
        litePublishSubjectBean.title = match.groupValues[2].trim()
        return litePublishSubjectBean
    }
}
