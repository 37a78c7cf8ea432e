/*
 * Success callback that ignores the response, which may be null, and instead puts the text given
 * at construction into the header's user-name view, then shows a confirmation toast.
 */
package com.melnefen.torvitix.djh.activity

import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.pribevan.mvp.bean.PersonalDetailResponse

internal class DjhPersonalDetailActivityChangeUserNickClosure1x2 internal constructor(
    private val activity: DjhPersonalDetailActivity,
    private val text: String
) : (PersonalDetailResponse?) -> Unit {
    override fun invoke(response: PersonalDetailResponse?) {
        activity.binding.dphdHeadInclude.dphhUserNameRtv.text = text
        ToastUtils.b().d("设置成功")
    }
}
