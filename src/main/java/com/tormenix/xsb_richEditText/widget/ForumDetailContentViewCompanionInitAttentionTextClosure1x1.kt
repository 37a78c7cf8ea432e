/*
 * Handles the result of a follow or unfollow request for one user's button. On success it flips
 * the user's isFocus flag, then sets the button's label, background color and toast from the new
 * value. On failure it only shows the server message as a top toast and leaves the flag alone.
 */
package com.tormenix.xsb_richEditText.widget

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.ToastUtils
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.basebean.BaseResponse

/*
文件描述:点击关注请求回调
 */
class ForumDetailContentViewCompanionInitAttentionTextClosure1x1 internal constructor(
    private val simpleUserData: SimpleUserData,
    private val textView: RoundTextView,
    private val isFocus: Boolean,
    private val isVideo: Boolean
                              ) : NetCallBack()
{

    @MvpNetResult(isSuccess = false)
    fun fail(errorMsg: String?, code: Int?) {
        val context = textView.context
        ToastUtils.showTopToast(context, errorMsg)
    }

    @MvpNetResult(isSuccess = true)
    fun success(response: BaseResponse?) {
        // Only 1 counts as followed, so 1 becomes 0 and any other value, including 0, becomes 1.
        simpleUserData.isFocus = if (simpleUserData.isFocus == 1) 0 else 1
        val focused = simpleUserData.isFocus == 1
        textView.text = if (focused) "已关注" else textView.resources.getString(R.string.forum_add_notice)
        // The background follows the toggled value.
        if (focused) {
            textView.setRoundBg(ResourcesCompat.getColor(textView.resources, R.color._9CA1A7, null))
        }
        else {
            textView.setRoundBg(AppBaseConfigUtils.getInstance().appThemeColor)
        }
        if (!isVideo) {
            // Visibility uses the isFocus passed in at construction, not the toggled flag, and
            // video layouts keep their current visibility.
            textView.visibility = if (isFocus) View.VISIBLE else View.GONE
        }
        val context = textView.context
        ToastUtils.showToast(context,if (focused) "关注成功" else "取消关注")
    }
}
