/*
 * Lets the user build a two-sided vote (a title, start and end times, and a red and a blue option)
 * and returns it to the hosting activity. initView first sets the two dates. They are either the
 * current time and the value of DateUtils.getSomedayDate(7, now), or the times carried in the
 * "intent_edit_data" argument. It then fills the fields and wires the text watchers and date
 * pickers, and every edit re-runs isSaveEnable and reports the result through
 * iForumActivityCallback. onSaveEdit checks the fields again, plus the order of the dates, writes
 * everything into editData and finishes the activity with RESULT_OK. selectStartDate and
 * selectEndDate are shared state, written by initView and showPicker and read by onSaveEdit.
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
import com.tormenix.forum_activity_component.base.BaseUIFragment
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.ForumVoteQuestionData
import com.tormenix.forum_activity_component.data.ForumVoteQuestionSelectorData
import com.tormenix.forum_activity_component.databinding.FragmentForumPkBinding
import com.tormenix.forum_activity_component.ext.limitInputMaxLength
import com.tormenix.forum_activity_component.ext.showToast
import com.tormenix.forum_activity_component.utils.DateUtils
import java.util.Date

class ForumPKFragment(override var iForumActivityCallback: IForumActivityCallback) :
    BaseUIFragment<FragmentForumPkBinding>(), IForumActivityFragment {
    /** the fragment manager's way back after a recreation: the form's data comes back from its arguments, the save button's callback does not */
    constructor() : this(IForumActivityCallback { })

    /**
     * Left empty: the form's starting data comes only from the fragment arguments read in
     * initView.
     */
    override fun initRequestData() {
    }

    /**
     * Reads only the field texts and returns false at the first empty one, so the date order is
     * not considered here; onSaveEdit checks that separately.
     */
    fun isSaveEnable(): Boolean {
        if (mBinding.inputTitle.text.isNullOrEmpty()) {
            return false
        }

        if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            return false
        }

        if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            return false
        }

        if (mBinding.inputBlue.text.isNullOrEmpty()) {
            return false
        }

        if (mBinding.inputRed.text.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * The record being edited, or null for a new vote; onSaveEdit creates one when needed and
     * sends it back in the result.
     */
    var editData: ForumActivityComponentDetailData? = null
    /**
     * Both dates are set by initView before any save, which matters because onSaveEdit and
     * showPicker dereference them with !!.
     */
    var selectStartDate: Date? = null
    var selectEndDate: Date? = null

    /**
     * Shows a toast for the first failing check and returns without saving, so the activity stays
     * open until every check passes.
     */
    override fun onSaveEdit() {
        if (mBinding.inputTitle.text.isNullOrEmpty()) {
            showToast(requireActivity(), "请输入${mBinding.root.context.resources.getString(R.string.forum_input_activity_title_name)}")
            return
        }

        if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            showToast(requireActivity(), "请输入${mBinding.root.context.resources.getString(R.string.forum_input_activity_title_time)}")
            return
        }

        if (mBinding.tvStartTime.text.isNullOrEmpty()) {
            showToast(requireActivity(), "请输入${mBinding.root.context.resources.getString(R.string.forum_input_activity_title_time)}")
            return
        }

        if (mBinding.inputBlue.text.isNullOrEmpty()) {
            showToast(requireActivity(), mBinding.root.context.resources.getString(R.string.forum_input_hint_pk_blue))
            return
        }

        if (mBinding.inputRed.text.isNullOrEmpty()) {
            showToast(requireActivity(), mBinding.root.context.resources.getString(R.string.forum_input_hint_pk_red))
            return
        }

        // Equal times are refused as well: a start and an end both at 10:00 give time >= time, so
        // the toast is shown.
        if (selectStartDate!!.time >= selectEndDate!!.time) {
            showToast(requireActivity(), "结束时间必须大于开始时间")
            return
        }

        if (editData == null) {
            editData = ForumActivityComponentDetailData()
        }

        // The numeric fields below are constants written on every save, replacing whatever values
        // an edited record carried.
        editData?.apply {
            title = mBinding.inputTitle.text.toString()
            activity_type = 2
            default_template = 9

            // Always stored in milliseconds, even when the edited record arrived in seconds,
            // because initView has already converted the values.
            start_time = selectStartDate!!.time
            end_time = selectEndDate!!.time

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

            // One question, titled with the vote title, with the red option first and the blue
            // second; initView reads them back in that order, index 0 into inputRed and index 1
            // into inputBlue.
            items = mutableListOf(ForumVoteQuestionData(mBinding.inputTitle.text.toString(), mutableListOf(
                ForumVoteQuestionSelectorData(mBinding.inputRed.text.toString()),
                ForumVoteQuestionSelectorData(mBinding.inputBlue.text.toString()),
            )))

            // The cast throws if the fragment is hosted by any activity other than
            // ForumVotePkActivity.
            requestActivityComponent = (requireActivity() as ForumVotePkActivity).requestActivityComponent
        }

        val intent = Intent()
        val args = bundleOf(Pair("intent_vote_input_result", editData))
        intent.putExtras(args)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * One dialog serves both time fields; the id of textView decides which date is written and
     * which bound is applied.
     */
    fun showPicker(textView: TextView) {
        val cardDatePickerDialogBuilder = CardDatePickerDialog.builder(this@ForumPKFragment.requireActivity())
            .setDisplayType(mutableListOf<Int>().apply {
                add(0)
                add(1)
                add(2)
                add(3)
                add(4)
            })
            .setThemeColor(AppBaseConfigUtils.getInstance().appThemeColor)
            .setOnChoose {
                if (textView.id == mBinding.tvStartTime.id) {
                    selectStartDate = Date(it)
                } else {
                    selectEndDate = Date(it)
                }
                textView.text = DateUtils.formatDate(Date(it))
                // Re-evaluated after each pick so that the host's save button follows the new
                // text.
                iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
            }
        cardDatePickerDialogBuilder.backNow = false
        // The two dates are kept at least a minute apart. With the end at 12:00, the latest start
        // allowed is 11:59; with the start at 09:00, the earliest end is 09:01.
        if (textView.id == mBinding.tvStartTime.id) {
            if (selectEndDate != null) {
                cardDatePickerDialogBuilder.setMaxTime(selectEndDate!!.time - 60 * 1000)
            }
        } else {
            if (selectStartDate != null) {
                cardDatePickerDialogBuilder.setMinTime(selectStartDate!!.time + 60 * 1000)
            }
        }

        cardDatePickerDialogBuilder.build().show()
    }

    /**
     * Runs once the view is bound; arguments take priority over the defaults set just below, which
     * apply only when editData or its times are missing.
     */
    override fun FragmentForumPkBinding.initView() {
        arguments?.getSerializable("intent_edit_data")?.let {
            // A missing argument, or one of another type, leaves editData null and the form opens
            // empty.
            editData = it as? ForumActivityComponentDetailData
        }

        selectStartDate = Date(System.currentTimeMillis())
        selectEndDate = Date(DateUtils.getSomedayDate(7, System.currentTimeMillis()))

        editData?.apply {
            inputTitle.setText(title)

            end_time?.let {
                if (it.toLong() > 0) {
                    // Values below 10^12 are treated as seconds. For example, a stored 1,500
                    // becomes Date(1,500,000), while 1,500,000,000,000 is already in milliseconds
                    // and is kept as it is. Zero or negative values keep the default date.
                    selectEndDate = if (it.toLong() < 1000000000000) {
                        //秒
                        Date(it.toLong() * 1000)
                    } else {
                        //毫秒
                        Date(it.toLong())
                    }
                }
            }

            start_time?.let {
                if (it.toLong() > 0) {
                    selectStartDate = if (it.toLong() < 1000000000000) {
                        //秒
                        Date(it.toLong() * 1000)
                    } else {
                        //毫秒
                        Date(it.toLong())
                    }
                }
            }

            // The option fields are filled only when there are at least two options; with fewer,
            // both stay empty.
            items?.firstOrNull()?.options?.let {
                if (it.size > 1) {
                    inputRed.setText(it[0]?.name)
                    inputBlue.setText(it[1]?.name)
                }
            }
        }

        // Shows whichever dates survived the defaults and the edited record.
        selectEndDate?.let {
            tvEndTime.text = DateUtils.simpleDateFormat.format(it)
        }

        selectStartDate?.let {
            tvStartTime.text = DateUtils.simpleDateFormat.format(it)
        }

        // Each of the three watchers caps its field at 30 characters and then re-reports whether
        // saving is allowed.
        inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                inputTitle.limitInputMaxLength(30)
            }

            override fun afterTextChanged(p0: Editable?) {
                iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
            }
        })

        inputRed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                inputRed.limitInputMaxLength(30)
            }

            override fun afterTextChanged(p0: Editable?) {
                iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
            }
        })

        inputBlue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                inputBlue.limitInputMaxLength(30)
            }

            override fun afterTextChanged(p0: Editable?) {
                iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
            }
        })

        clStart.setOnClickListener {
            showPicker(mBinding.tvStartTime)
        }

        clEnd.setOnClickListener {
            showPicker(mBinding.tvEndTime)
        }

        // Reports the starting state once, so a prefilled record enables the save button without
        // any edit.
        iForumActivityCallback.isSaveButtonEnable(isSaveEnable())
    }
}
