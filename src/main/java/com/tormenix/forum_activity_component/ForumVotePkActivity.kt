/*
 * Shows the screen for creating or editing a forum vote or PK activity component by placing one of
 * two fragments in a container. Intent extras choose the type and may carry existing data. When no
 * data is given, default data is fetched through the view model before the fragment is added. The
 * fragment turns the save button on or off through a callback, and tapping save hands the work
 * back to the fragment's onSaveEdit.
 */
package com.tormenix.forum_activity_component

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tormenix.forum_activity_component.base.BaseUIActivity
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.forum_activity_component.data.UploadActivityComponentData
import com.tormenix.forum_activity_component.databinding.ActivityForumVotePkBinding
import com.tormenix.forum_activity_component.fragment.ForumPKFragment
import com.tormenix.forum_activity_component.fragment.ForumVoteFragment
import com.tormenix.forum_activity_component.fragment.IForumActivityCallback
import com.tormenix.forum_activity_component.fragment.IForumActivityFragment
import kotlinx.coroutines.launch

/**
 * 创建活动组件界面
 */
class ForumVotePkActivity : BaseUIActivity<ActivityForumVotePkBinding>() {

    companion object {
        /**
         * 要创建的活动组件类型
         */
        const val INTENT_VOTE_TYPE = "intent_vote_type"

        /**
         * 输入活动后的回调结果
         */
        const val INTENT_VOTE_INPUT_RESULT = "intent_vote_input_result"

        /**
         * 编辑用的参数ForumActivityComponentDetailData
         */
        const val INTENT_EDIT_DATA = "intent_edit_data"

        /**
         * 直接上传用的参数UploadActivityComponentData
         */
        const val INTENT_ACTIVITY_COMPONENT_DATA = "intent_activity_component_data"
    }

    /**
     * Passed to the fragment under INTENT_EDIT_DATA and null until set from the intent extras or
     * from the default fetched in initView.
     */
    var editData: ForumActivityComponentDetailData? = null

    /**
     * A value of 2 selects the PK fragment; any other value, including the default of 1 read in
     * onCreate, selects the vote fragment.
     */
    var currentType = 0

    var requestActivityComponent: UploadActivityComponentData? = null

    val forumActivityComponentViewModel: ForumActivityComponentViewModel by lazy {
        ViewModelProvider(this).get(ForumActivityComponentViewModel::class.java)
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    /**
     * Extras are read before super.onCreate, so these fields are already set while the
     * superclass's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            currentType = it.getInt(INTENT_VOTE_TYPE, 1)
            if (it.getSerializable(INTENT_EDIT_DATA) != null) {
                // The as? cast leaves the field null when the extra holds another type, instead of
                // throwing.
                editData = it.getSerializable(INTENT_EDIT_DATA) as? ForumActivityComponentDetailData
            }
            if (it.getSerializable(INTENT_ACTIVITY_COMPONENT_DATA) != null) {
                requestActivityComponent = it.getSerializable(INTENT_ACTIVITY_COMPONENT_DATA) as? UploadActivityComponentData
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun ActivityForumVotePkBinding.initView() {
        val supportFragmentManager = this@ForumVotePkActivity.supportFragmentManager

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val mFragment = if (currentType == 2) {
            setTitle(resources.getString(R.string.forum_type_pk))
            ForumPKFragment(object : IForumActivityCallback {
                override fun isSaveButtonEnable(isEnable: Boolean) {
                    mBinding.tvSave.isEnabled = isEnable
                }
            })
        } else {
            setTitle(resources.getString(R.string.forum_type_vote))
            ForumVoteFragment(object : IForumActivityCallback {
                override fun isSaveButtonEnable(isEnable: Boolean) {
                    mBinding.tvSave.isEnabled = isEnable
                }
            })
        }
        // Without edit data, the fragment is added only after the default vote loads, and it gets
        // no arguments if that default is null.
        if (editData == null) {
            lifecycleScope.launch {
                editData = forumActivityComponentViewModel.getVoteGetDefault().vote
                if (editData != null) {
                    mFragment.arguments = bundleOf(INTENT_EDIT_DATA to editData)
                }
                fragmentTransaction.add(mBinding.fragmentContainer.id, mFragment)
                // The coroutine may resume after the activity state is saved, when commit() would
                // throw, so state loss is allowed here.
                fragmentTransaction.commitAllowingStateLoss()
            }
        } else {
            mFragment.arguments = bundleOf(INTENT_EDIT_DATA to editData)
            fragmentTransaction.add(mBinding.fragmentContainer.id, mFragment)
            fragmentTransaction.commit()
        }
        // Saving is delegated to whichever fragment was added, through IForumActivityFragment.
        mBinding.tvSave.setOnClickListener {
            (mFragment as IForumActivityFragment).onSaveEdit()
        }
    }
}
