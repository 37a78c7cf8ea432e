/*
 * Shows forum categories and their subjects as a picker inside SelectCirclesActivity, which it
 * casts to and writes back to at several points, so it only works when attached to that activity.
 * initView binds the adapter and calls initRequestData. That method fetches the categories and
 * flattens each one into a title string followed by its subject list. The adapter picks a holder
 * for each row by the item's class. Clicking a subject marks it selected and fetches its tags. If
 * there are no tags, the subject goes straight back to the activity; otherwise a TagSelectDialog
 * collects the tags first.
 */
package com.tormenix.xsb_richEditText.fragment

import androidx.fragment.app.DialogFragment

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivitySelectTopicBinding
import com.tormenix.xsb_richEditText.activities.SelectCirclesActivity
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumTagItemClickListener
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumTopicContentHolder
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumTopicTitleHolder
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter
import com.tormenix.xsb_richEditText.dialog.TagSelectDialog
import com.tormenix.xsb_richEditText.models.ForumCategoryData
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.request.GetAllCategoryRequest
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class SelectCircleNormalFragment : BaseVBFragment<ActivitySelectTopicBinding>() {
    /**
     * The subject currently highlighted; the click handler clears the old one's isSelect before
     * setting the new one, so at most one carries the flag.
     */
    var selectTopicData: ForumSubjectData? = null
    /**
     * Built lazily, on first use in initView. Rows are matched by class: a String row uses the
     * title holder and a List row uses the content holder, so initRequestData must add exactly
     * those two kinds.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(String::class.java, ForumTopicTitleHolder())
            register(List::class.java,
                ForumTopicContentHolder(object : ForumTagItemClickListener {
                    override fun onClickItem(data: Any, position: Int) {
                        if (data is ForumSubjectData) {
                            if (selectTopicData != null) {
                                selectTopicData!!.isSelect = false
                            }
                            selectTopicData = data
                            selectTopicData!!.isSelect = true
                            // A full refresh redraws both the row that lost the selection and the
                            // row that gained it.
                            this@apply.notifyDataSetChanged()
                            // The progress dialog is not cancelable and is dismissed in both the
                            // fail and success handlers below.
                            showProgressDialog("正在获取...", false)
                            CreateTaskFactory.createTask(object : NetCallBack() {
                                // netRequestCode 0 matches the request code passed as the last
                                // argument to createTask, which pairs these annotated handlers
                                // with this request.
                                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                                fun fail(errorMsg: String, errorCode: Int) {
                                    disMissProgress()
                                    ToastUtils.showToast(requireActivity(), errorMsg)
                                }

                                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                                fun success(tagData: List<ForumTagData?>?) {
                                    // A null or empty tag list skips the dialog and reports the
                                    // subject with an empty tag list.
                                    if (tagData.isNullOrEmpty()) {
                                        val selectCirclesActivity = requireActivity() as SelectCirclesActivity
                                        selectCirclesActivity.onSelectedCircles(data, arrayListOf())
                                    } else {
                                        // The cast only drops the nullable element type; the
                                        // elements themselves are not checked.
                                        showTagSelectDialog(tagData as List<ForumTagData>, data)
                                    }
                                    disMissProgress()
                                }
                            }, NetApiInstance.getNetApi().getSubjectTagList(data.id), 0)
                        }
                    }

                    override fun onClickItemDelete(data: Any, position: Int) {

                    }

                })
            )
        }
    }

    /**
     * 加载分类列表
     */
    fun initRequestData() {
        val selectCirclesActivity = requireActivity() as SelectCirclesActivity
        // Example: a categoryId of "0" or "" becomes null, and "12" stays "12"; the value is
        // passed as is into GetAllCategoryRequest.
        val categoryId: String? =
            if (selectCirclesActivity.categoryId != "0") selectCirclesActivity.categoryId.takeIf { !it.isNullOrEmpty() } else null
        // The loading view stays up until one of the handlers calls stopLoading or
        // stopLoadingError.
        mViewBinding.loadingView.startLoading()
        CreateTaskFactory.createTask<NetCallBack, List<ForumCategoryData?>>(object : NetCallBack() {
            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            fun fail(errorMsg: String, errorCode: Int) {
                mViewBinding.loadingView.stopLoadingError(
                    R.mipmap.default_page_404,
                    errorMsg,
                    true
                )
            }

            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(forumCategoryDataList: List<ForumCategoryData?>?) {
                val selectCirclesActivity = requireActivity() as SelectCirclesActivity
                // The activity receives the raw response, null included, before any filtering.
                selectCirclesActivity.forumCategoryDataList = forumCategoryDataList
                val list: MutableList<Any> = ArrayList()
                // On a null response the adapter is not updated, so it keeps whatever items it
                // already had.
                if (forumCategoryDataList == null) {
                    mViewBinding.loadingView.stopLoadingError(
                        R.mipmap.default_page_empty_data,
                        getString(R.string.forum_VideoCommentFragment_empty),
                        false
                    )
                }
                if (forumCategoryDataList != null) {
                    forumCategoryDataList.forEach {
                        // Each category adds a header row; a null categoryName renders as the text
                        // "null" through the string template.
                        list.add("${it!!.categoryName}")
                        // A category without subjects adds only its header. Example: categories A
                        // (with subjects) and B (without) give [A, subjectsA, B], three rows.
                        if (it.subjectList != null) {
                            list.add(it.subjectList!!)
                        }
                    }
                    adapter.setItems(list)
                    adapter.notifyDataSetChanged()
                    // Because every category adds a header, the list is empty only when the
                    // response list itself is empty.
                    if (list.isEmpty()) {
                        mViewBinding.loadingView.stopLoadingError(
                            R.mipmap.default_page_empty_data,
                            getString(R.string.forum_VideoCommentFragment_empty),
                            false
                        )
                    } else {
                        mViewBinding.loadingView.stopLoading()
                    }
                }
            }
        },
            NetApiInstance.getNetApi()
                .getAllCategory(GetAllCategoryRequest((requireActivity() as SelectCirclesActivity).publishType,categoryId)), 0
        )
    }

    /**
     * 显示标签选择弹框
     */
    fun showTagSelectDialog(tagData: List<ForumTagData>, subjectData: ForumSubjectData) {
        // The dialog is shown on the activity's fragment manager, under the tag "TagSelectDialog".
        TagSelectDialog.newInstance(subjectData, tagData,
            object : TagSelectDialog.TagSelectCallback {
                override fun onSelected(
                        dialogFragment: DialogFragment,
                        list: List<ForumTagData>
                    ) {
                    val selectCirclesActivity = (requireActivity() as SelectCirclesActivity)
                    // Reports the subject passed to this method together with the tags picked in
                    // the dialog.
                    selectCirclesActivity.onSelectedCircles(subjectData, list)
                }

            }).show(requireActivity().supportFragmentManager, "TagSelectDialog")
    }

    override fun initView(mViewBinding: ActivitySelectTopicBinding) {
        mViewBinding.rvList.adapter = adapter
        // A retry reruns the whole category request, including the loading state.
        mViewBinding.loadingView.setReloadListener {
            initRequestData()
            true
        }
        // The first load starts as soon as the view is bound.
        initRequestData()
    }

}
