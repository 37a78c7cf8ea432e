/*
 * Receives the outcome of network request code 0 made for one chosen subject. On failure it hides
 * the fragment's progress and shows the error message as a toast. On success it opens the tag
 * picker when tags came back, and otherwise passes the subject with an empty tag list to
 * SelectCirclesActivity.
 */
package com.tormenix.xsb_richEditText.fragment

import com.tormenix.xsb_richEditText.activities.SelectCirclesActivity
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class SelectCircleSingleCategoryFragmentInitViewClosure5x1x1x1(
    private val fragment: SelectCircleSingleCategoryFragment,
    private val mData: ForumSubjectData
) : NetCallBack() {
    @MvpNetResult(netRequestCode = 0, isSuccess = false)
    fun fail(errorMsg: String, errorCode: Int) {
        fragment.disMissProgress()
        ToastUtils.d(fragment.requireActivity(), errorMsg)
    }

    @MvpNetResult(netRequestCode = 0, isSuccess = true)
    fun success(tagData: List<ForumTagData>?) {
        // Null and empty lists both take the else branch.
        if (tagData.isNullOrEmpty().not()) {
            fragment.showTagSelectDialog(tagData ?: emptyList(), mData)
        } else {
            val activity = fragment.requireActivity() as SelectCirclesActivity
            activity.onSelectedCircles(mData, ArrayList())
        }
    }
}
