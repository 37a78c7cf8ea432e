/*
 * Reads forum publishing settings from the shared MMKV store, each with its own fallback when its
 * key is missing. The audio setting also depends on the required-subject setting. The share title
 * falls back from the title to the temporary title, then to a stored default, and finally to an
 * empty string.
 */
package com.tormenix.xsb_richEditText.ext

import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.mvp.utils.SPUtil_MMKV

/**
 * 获取发稿选择圈子的样式
 */
private const val KEY_FORUM_SELECT_CIRCLES_TYPE = "forum_postingSubjectStyle"
fun getPublishSelectCirclesType(): Int = SPUtil_MMKV.get().getInt(KEY_FORUM_SELECT_CIRCLES_TYPE, 0)

/**
 * 获取论坛默认处理的稿件后台接口
 */
private const val KEY_FORUM_POST_PROCESS = "forum_postProcess"
fun getPublishPostProcess(): Int = SPUtil_MMKV.get().getInt(KEY_FORUM_POST_PROCESS, 1)

/**
 * 必填专题
 * 0：否  1：是
 */
private const val KEY_FORUM_REQUIRED_SUBJECT = "forum_requiredSubject"
/**
 * A missing key counts as required because the default is 1, and any stored value other than 1
 * means not required.
 */
fun isPublishRequiredSubject(): Boolean = (SPUtil_MMKV.get().getInt(KEY_FORUM_REQUIRED_SUBJECT, 1) == 1)

//获取发稿默认专题是否允许音频，必填专题时为否
private const val KEY_DEFAULT_SUBJECT_IS_ALLOW_AUDIO = "forum_defaultSubjectIsAllowAudio"//0：否  1：是
fun getDefaultSubjectIsAllowAudio(): Boolean {
   // True only when the flag is 1 and no subject is required; for example, a flag of 1 with no
   // stored required-subject value still gives false.
   return SPUtil_MMKV.get().getInt(KEY_DEFAULT_SUBJECT_IS_ALLOW_AUDIO, 0)==1&&!isPublishRequiredSubject()
}
/**
 * 获取分享title
 * 先获取详情的title，再获取临时title，如果再获取不到就用默认分享title
 */
fun ForumDetailData.getShareTitle() = if (this.title.isNullOrEmpty()) {
    if (this.temporarilyTitle.isNullOrEmpty()) {
        // The stored default can be empty, and a null result here becomes an empty string through
        // the trailing elvis operator.
        SPUtil_MMKV.get().getString("forum_default_share_title", "")
    } else {
        temporarilyTitle
    }
} else {
    title
} ?: ""
