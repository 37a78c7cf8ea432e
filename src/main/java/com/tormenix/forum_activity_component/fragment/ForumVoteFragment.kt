/*
 * Builds a vote form with a title, a start and end time, and a list of questions, then returns the
 * filled data to the hosting activity. initView restores an edit payload from the arguments,
 * creates the adapter and defaults the window to now through DateUtils.getSomedayDate(7, now).
 * Each input change (a title edit, a picker choice or the adapter's callback) re-runs isSaveEnable
 * and passes the result to iForumActivityCallback. onSaveEdit repeats those checks with toasts,
 * adds count and time-order checks, fills editData and finishes the activity with RESULT_OK. Both
 * isSaveEnable and onSaveEdit read adapter, so initView must run first.
 */
package com.tormenix.forum_activity_component.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.tormenix.forum_activity_component.ForumVotePkActivity
import com.tormenix.forum_activity_component.R
import com.tormenix.forum_activity_component.adapter.ForumVoteQuestionAdapter
import com.tormenix.forum_activity_component.base.BaseUIFragment
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.ForumVoteQuestionData
import com.tormenix.forum_activity_component.data.createNewQuestion
import com.tormenix.forum_activity_component.databinding.FragmentForumVoteBinding
import com.tormenix.forum_activity_component.ext.limitInputMaxLength
import com.tormenix.forum_activity_component.ext.questionMaxCount
import com.tormenix.forum_activity_component.ext.selectorMaxCount
import com.tormenix.forum_activity_component.ext.showToast
import com.tormenix.forum_activity_component.utils.DateUtils
import java.util.Date

/**
 * The fragment never toggles a save button itself; it only reports through iForumActivityCallback,
 * and the host acts on that.
 */
class ForumVoteFragment(override var iForumActivityCallback: IForumActivityCallback) :
    BaseUIFragment<FragmentForumVoteBinding>(), IForumActivityFragment {
    /** the fragment manager's way back after a recreation: the form's data comes back from its arguments, the save button's callback does not */
    constructor() : this(IForumActivityCallback { })

    override fun initRequestData() {

    }

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ForumVoteQuestionAdapter
    /**
     * Null means a new vote. It is set from the arguments when editing, or created in onSaveEdit,
     * and then mutated in place and returned.
     */
    var editData: ForumActivityComponentDetailData? = null
    var selectStartDate: Date? = null
    /**
     * Holds no toasts and checks neither question or option counts nor time order, so the save
     * button can be enabled while onSaveEdit still refuses.
     */
    fun isSaveEnable(): Boolean {
        return if (mBinding.inputTitle.text.isNullOrEmpty()) {
            false
        } else if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            false
        } else if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            false
        } else if (!adapter.isAllEdited()) {
            false
        } else {
            true
        }
    }

    /**
     * Each failed check shows one toast and returns, so only the first problem is reported.
     */
    override fun onSaveEdit() {
        if (mBinding.inputTitle.text.isNullOrEmpty()) {
            requireActivity().showToast("请输入${mBinding.root.context.resources.getString(R.string.forum_input_activity_title_name)}")
            return
        }
        if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            requireActivity().showToast("请输入${mBinding.root.context.resources.getString(R.string.forum_input_activity_title_time)}")
            return
        }
        if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            requireActivity().showToast("请输入${mBinding.root.context.resources.getString(R.string.forum_input_activity_title_time)}")
            return
        }
        if (!adapter.isAllEdited()) {
            requireActivity().showToast("请填写正确数据")
            return
        }
        val list =
            adapter.currentList
        // Question and option counts are enforced only here, not while editing.
        if (list.size > questionMaxCount) {
            requireActivity().showToast("题目过多：题目最多${questionMaxCount}条，请删除后提交")
            return
        }
        list.forEach {
            if ((it.options?.size ?: 0) > selectorMaxCount) {
                requireActivity().showToast("选项过多：选项最多${selectorMaxCount}条，请删除后提交")
                // forEach is inline, so this return leaves onSaveEdit itself, not just the lambda.
                return
            }
        }
        // The !! relies on initView having set both dates. Equal times are rejected too, because
        // the comparison is >=.
        if (selectStartDate!!.time >= selectEndDate!!.time) {
            requireActivity().showToast("结束时间必须大于开始时间")
            return
        }
        if (editData == null) editData = ForumActivityComponentDetailData()
        // Only the title, the two times and the items come from the form; every other field is set
        // to a fixed value. The times are stored as Date.time milliseconds, which initView's
        // seconds-or-milliseconds check reads back unchanged.
        editData?.apply {
            title = mBinding.inputTitle.text.toString()
            activity_type = 1
            default_template = 3
            start_time = selectStartDate!!.time
            end_time = selectEndDate!!.time
            items = adapter.currentList
            only_client = 1
            vote_type = 1
            allow_guest = 0
            show_result_num = 1
            limit_type = 2
            limit_type_value = 0
            min_votes = 0
            max_votes = 0
            order_rule = 0
            status = 1
            // The cast assumes the host is ForumVotePkActivity; any other host throws
            // ClassCastException.
            requestActivityComponent =
                (requireActivity() as ForumVotePkActivity).requestActivityComponent
        }
        val intent = Intent()
        // editData is the same type that initView reads back from the "intent_edit_data" argument.
        intent.putExtras(
            bundleOf(
                Pair(
                    "intent_vote_input_result",
                    editData
                )
            )
        )
        // setResult comes before finish so the result is attached when the activity closes.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    var selectEndDate: Date? = null
    /**
     * Used only to seed the adapter in initView.
     */
    private var questionArray: List<ForumVoteQuestionData> = mutableListOf()
    /**
     * One picker serves both fields, and the target is chosen by comparing the view id with
     * tvStartTime.
     */
    fun showPicker(textView: TextView) {
        val dialog = CardDatePickerDialog.builder(requireActivity())
            .setDisplayType(
                mutableListOf(0, 1, 2, 3, 4)
            )
            .setThemeColor(AppBaseConfigUtils.getInstance().appThemeColor)
            .setOnChoose {
                if (textView.id == mBinding.tvStartTime.id) {
                    selectStartDate = Date(it)
                } else {
                    selectEndDate = Date(it)
                }
                textView.text = DateUtils.formatDate(Date(it))
                iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
            }
        dialog.backNow = false
        // This keeps at least one minute between the two times. For example, an end of 10:00 caps
        // the start picker at 09:59, and a start of 09:00 makes 09:01 the earliest end.
        if (textView.id == mBinding.tvStartTime.id) {
            if (selectEndDate != null) dialog.setMaxTime(selectEndDate!!.time - 60 * 1000)
        } else {
            if (selectStartDate != null) dialog.setMinTime(selectStartDate!!.time + 60 * 1000)
        }
        dialog.build().show()
    }

    override fun FragmentForumVoteBinding.initView() {
        val dataer = arguments?.getSerializable("intent_edit_data")
        // With as?, a payload of another type leaves editData null, so the form opens as a new
        // vote.
        if (dataer != null) editData = dataer as? ForumActivityComponentDetailData
        // These defaults are kept only when the stored start or end time is missing or not
        // positive.
        selectStartDate = Date(System.currentTimeMillis())
        selectEndDate =
            Date(DateUtils.getSomedayDate(7, System.currentTimeMillis()))

        editData?.apply {
            inputTitle.setText(title)
            // timestamps below 10^12 are in seconds, larger ones in milliseconds
            val endTime = end_time?.toLong() ?: 0
            if (endTime > 0) {
                // For example, 1700000000 is below the threshold and becomes 1700000000000 ms.
                selectEndDate = if (endTime < 1000000000000L) Date(endTime * 1000) else Date(endTime)
            }
            val startTime = start_time?.toLong() ?: 0
            if (startTime > 0) selectStartDate =
                if (startTime < 1000000000000L) Date(startTime * 1000) else Date(startTime)
            // Stored items replace the default question only when at least one exists.
            if (!items.isNullOrEmpty()) questionArray = items!!
        }

        selectEndDate?.let {
            tvEndTime.text = DateUtils.simpleDateFormat.format(it)
        }
        selectStartDate?.let {
            tvStartTime.text = DateUtils.simpleDateFormat.format(it)
        }

        inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every change and applies the 30-character MAX_TITLE_LENGTH.
                inputTitle.limitInputMaxLength(IForumActivityFragment.MAX_TITLE_LENGTH)
            }

            override fun afterTextChanged(s: Editable?) {
                iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
            }
        })
        clStart.setOnClickListener {
            showPicker(tvStartTime)
        }
        clEnd.setOnClickListener {
            showPicker(tvEndTime)
        }
        // The adapter calls back on question edits so the save state follows them.
        adapter = ForumVoteQuestionAdapter {
            iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
        }
        // At least one question is always shown, so a new vote opens with one to fill in.
        if (questionArray.isNullOrEmpty()) questionArray =
            mutableListOf(createNewQuestion())
        adapter.submitList(questionArray)
        rvQuestions.adapter = adapter
        // Sent once after setup so the host's button matches the restored or default data before
        // any edit.
        iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
    }

}
