/*
 * Shows a user's profile page. It is either the signed-in user's own page or another user's page,
 * depending on whether a user id arrived in the launch intent. initView reads the id, registers an
 * observer on a LiveData that the view model fills, and builds the buttons, tabs and pager for the
 * chosen mode through initOptions. Each call to refreshViewData, made from both initData and
 * onResume, asks the view model for the profile; the observer then loads the images, name, badge
 * and statistics grid, and requests the remark list so a saved remark can replace the shown name.
 * All option buttons share one click listener, which dispatches on the enum stored in each view's
 * tag.
 */
package com.melnefen.torvitix.djh.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.utils.DjhConstants
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.adapter.DjhPersonalVpAdapter
import com.melnefen.torvitix.djh.databinding.ActDjhPersonalHomepageDetailBinding
import com.melnefen.torvitix.djh.model.DjhPersonalHomepageDetailViewModel
import com.melnefen.torvitix.view.dialog.ChangeNickDialog
import com.melnefen.torvitix.newsdetail.OnInputConfirmListener
import com.lxj.xpopup.XPopup
import com.pribevan.mvp.bean.PersonalDetailResponse
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.RoundTextView

/**
 * 头牌号详情页
 * */
class DjhPersonalDetailActivity :
    BaseBindingActivity<ActDjhPersonalHomepageDetailBinding, DjhPersonalHomepageDetailViewModel, String>() {

    private val TAG = "DjhPersonalDetailActivity_test"

    /**
     * -1 marks the signed-in user: isCurrentUser checks exactly this value, and in self mode the
     * view model gets null instead of an id.
     */
    internal var userId = -1
    /**
     * Raw "id" string extra, used only when no integer "userId" extra was given.
     */
    private var userIdPath: String = ""

    internal var userName = ""
    /**
     * Latest profile from the observer; it stays null until the first response, so readers fall
     * back to defaults.
     */
    private var mData: PersonalDetailResponse? = null
    /**
     * Passed to the view model on every refresh; each posted response runs the observer in
     * initView again.
     */
    private val mPersonalLiveData = MutableLiveData<PersonalDetailResponse>()

    /**
     * Created on first use; the observer fills it through setData, and initOptions attaches it to
     * the statistics grid.
     */
    private val optionAdapter by lazy { DjhPersonalDetailActivityOptionAdapterClosure2x1(this) }

    /**
     * One listener serves every option button; it tells self mode from other-user mode by the enum
     * type in the view's tag, then matches on the constant's name.
     */
    private val mSettingOptionClick = View.OnClickListener {
        it?.apply {
            if (tag is DjhConstants.SelfSettingOptions) {
                when ((tag as DjhConstants.SelfSettingOptions).name) {
                    DjhConstants.SelfSettingOptions.改资料.name -> {

                    }

                    DjhConstants.SelfSettingOptions.换背景.name -> {

                    }

                    DjhConstants.SelfSettingOptions.去认证.name -> {
                        // The fan count comes from mData, or 0 when no profile has loaded yet; in
                        // self mode the userId passed is -1.
                        JumpUtils.activityJump(
                            this@DjhPersonalDetailActivity,
                            R.string.personal_certification,
                            Bundle().apply {
                                putInt("userId", userId)
                                putInt("fansNumber", mData?.fans ?: 0)
                            }
                        )
                    }
                }
            }
            if (tag is DjhConstants.OtherSettingOptions) {
                when ((tag as DjhConstants.OtherSettingOptions).name) {
                    DjhConstants.OtherSettingOptions.关注.name -> {
                        // Follows the viewed user by numeric id.
                        FollowUtils.follow(userId)
                    }

                    DjhConstants.OtherSettingOptions.私信.name -> {

                    }

                    DjhConstants.OtherSettingOptions.备注.name -> {
                        changeUserNick()
                    }
                }
            }
        }

    }

    private fun changeUserNick() {
        val dialog = ChangeNickDialog(this)
        dialog.setInputNum(10)
        dialog.setNumType(1)
        dialog.setTitleContent("设置备注", null, null)
        dialog.setListener(OnInputConfirmListener {

            // Self mode sends a null user id; otherwise the id is sent as a string, so 42 becomes
            // "42".
            viewModel.addRemark(
                userId = if (isCurrentUser()) null else userId.toString(),
                text = it,
                DjhPersonalDetailActivityChangeUserNickClosure1x1,
                DjhPersonalDetailActivityChangeUserNickClosure1x2(this, it),
                DjhPersonalDetailActivityChangeUserNickClosure1x3
            )
        }, null)
        // The dialog is shown as an XPopup custom popup; confirming the input triggers the
        // addRemark request above.
        val builder = XPopup.Builder(this)
        builder.asCustom(dialog).show()
    }

    /**
     * One cell of the statistics grid: the option enum and its display string.
     */
    data class OptionDataBean(
        var property: DjhConstants.Options,
        var value: String? = "0"
    )

    /**
     * 构建数据
     * */
    internal fun getOptionsData(
        ip: String? = null,
        follow: Int? = null,
        fans: Int? = null,
        publish: Int? = null,
        read: Int? = null,
        like: Int? = null,
    ): ArrayList<OptionDataBean> {
        /**
         * Always six cells in this fixed order, which fills two rows of the three-column grid.
         * Null counts become "0" (fans = null gives "0", likes = 12 gives "12"), while a null IP
         * city stays null.
         */
        return arrayListOf(
            OptionDataBean(DjhConstants.Options.IP属地, ip),
            OptionDataBean(DjhConstants.Options.关注, (follow ?: 0).toString()),
            OptionDataBean(DjhConstants.Options.粉丝, (fans ?: 0).toString()),
            OptionDataBean(DjhConstants.Options.发布, (publish ?: 0).toString()),
            OptionDataBean(DjhConstants.Options.阅读, (read ?: 0).toString()),
            OptionDataBean(DjhConstants.Options.点赞, (like ?: 0).toString())
        )
    }

    class DjhPersonalHomeOptionViewHolder constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Shows the option's enum name and value, then attaches a click listener built from the
         * property, this holder, the user id and the user name.
         */
        fun bindView(
            property: DjhConstants.Options,
            value: String?,
            userId: Int,
            userName: String
        ) {
            itemView.apply {
                findViewById<RoundTextView>(R.id.vpo_property_rtv).text = property.name
                findViewById<RoundTextView>(R.id.vpo_value_rtv).text = value
                rootView.setOnClickListener(
                    DjhPersonalDetailActivityDjhPersonalHomeOptionViewHolderBindViewClosure3(
                        property,
                        this@DjhPersonalHomeOptionViewHolder,
                        userId,
                        userName
                    )
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        // An integer "userId" extra takes priority, and the "id" string is parsed only when that
        // extra is absent. For example, id "42" gives userId 42 and other-user mode. An id that
        // fails to parse is ignored, so userId stays -1 and self mode is selected.
        userId = intent.getIntExtra("userId", -1)
        userIdPath = intent.getStringExtra("id") ?: ""
        if (userIdPath.isNotEmpty() && userId == -1) {
            try {
                userId = userIdPath.toInt()
            } catch (e: Exception) {
            }
        }
        userName = intent.getStringExtra("userName") ?: ""


        // Three columns for the six statistics cells.
        binding.dphdHeadInclude.dphhUserOptionsRv.layoutManager = GridLayoutManager(this, 3)

        mPersonalLiveData.observe(this) { personalResponse ->
            personalResponse?.apply {
                // Cached so the option clicks can read the fan count.
                mData = this
                with(this) {
                    // The avatar loads only when a face path exists; the cover below is loaded
                    // without this check.
                    if (!this.face.isNullOrEmpty()) {
                        Glide.with(this@DjhPersonalDetailActivity).load("https://images.example" + this.face)
                            .into(binding.dphdHeadInclude.dphhUserPhotoIv)
                    }
                }

                Glide.with(this@DjhPersonalDetailActivity).load("https://images.example" + this.cover)
                    .into(binding.dphdHeadInclude.dphhUserBackgroundIv)

                binding.dphdHeadInclude.dphhUserNameRtv.text = this.nick
                // Called after the nickname is set, so a matching remark from the list overwrites
                // the nickname when the remark callback runs.
                getReamrkList()

                optionAdapter.setData(
                    getOptionsData(
                        this.location?.city,
                        this.idols,
                        this.fans,
                        this.works,
                        this.view,
                        this.likes
                    )
                )
                // Kept in step with the loaded nickname, not with any remark.
                userName = this.nick ?: ""
                // An ident of 0 hides the badge view; any other value shows it.
                if (this.ident == 0) {
                    binding.dphdHeadInclude.freelyUserVId.visibility = View.GONE
                } else {
                    binding.dphdHeadInclude.freelyUserVId.visibility = View.VISIBLE
                }
            }
        }
        initOptions()
    }

    private fun getReamrkList() {
        viewModel.getRemarkList(DjhPersonalDetailActivityGetReamrkListClosure, {
            it!!.apply {
                for (data in it) {
                    // Remark targets are strings, so the id is compared in string form; each match
                    // overwrites the name, so the last match in the list wins.
                    if (data.target == userId.toString()) {
                        binding.dphdHeadInclude.dphhUserNameRtv.text = data.nick
                    }
                }
            }
        }, DjhPersonalDetailActivityGetReamrkListClosure3)
    }

    /**
     * 初始化选项参数
     * */
    private fun initOptions() {
        // The mode is fixed by userId at this point, so the buttons, tabs and pager built here
        // stay the same on later refreshes.
        if (isCurrentUser()) {
            DjhConstants.SelfSettingOptions.values().forEach {
                layoutInflater.inflate(
                    R.layout.setting_option, binding.dphdHeadInclude.dphhUserIconsLlayout, false
                ).apply {
                    findViewById<RoundTextView>(R.id.so_option_rtv).text = it.name
                    tag = it
                    setOnClickListener(mSettingOptionClick)
                    binding.dphdHeadInclude.dphhUserIconsLlayout.addView(this)
                }
            }

            binding.dphdTabsTlayout.apply {
                // Tabs added here are replaced once the mediator below attaches, because attach
                // rebuilds the tabs from the pager adapter.
                removeAllTabs()
                DjhConstants.TabSelfOptions.values().forEach {
                    newTab().apply {
                        text = it.name
                        tag = it
                    }.run { addTab(this) }
                }
            }
            binding.dphdHeadInclude.dphhUserIconsLlayout

            binding.dphdArticlesViewpager.apply {
                // Keeps up to five pages on each side of the current one alive; this is set only
                // in self mode.
                offscreenPageLimit = 5
            }.adapter = DjhPersonalVpAdapter(
                userId = userId,
                count = DjhConstants.TabSelfOptions.values().size,
                fragmentManager = supportFragmentManager,
                lifecycle,
                isCurrentUser()
            )
        } else {
            DjhConstants.OtherSettingOptions.values().forEach {
                layoutInflater.inflate(
                    R.layout.setting_option, binding.dphdHeadInclude.dphhUserIconsLlayout, false
                ).apply {
                    findViewById<RoundTextView>(R.id.so_option_rtv).text = it.name
                    tag = it
                    setOnClickListener(mSettingOptionClick)
                    binding.dphdHeadInclude.dphhUserIconsLlayout.addView(this)
                }
            }

            binding.dphdTabsTlayout.apply {
                removeAllTabs()
                DjhConstants.TabOtherOptions.values().forEach {
                    newTab().apply {
                        text = it.name
                        tag = it
                    }.run { addTab(this) }
                }
            }

            // Page count equals the number of tab constants for other users, and isSelf is false.
            binding.dphdArticlesViewpager.adapter = DjhPersonalVpAdapter(
                userId = userId,
                count = DjhConstants.TabOtherOptions.values().size,
                fragmentManager = supportFragmentManager,
                lifecycle,
                isSelf = false
            )
        }

        // Links the tabs to the pager. attach creates one tab per adapter page and names it by
        // indexing the mode's tab enum with the page position, so the adapter count, set from that
        // enum's size, must not exceed it.
        TabLayoutMediator(
            binding.dphdTabsTlayout,
            binding.dphdArticlesViewpager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    if (isCurrentUser()) {
                        tab.text = DjhConstants.TabSelfOptions.values()[position].name
                    } else {
                        tab.text = DjhConstants.TabOtherOptions.values()[position].name
                    }
                }
            }).attach()
        // Attached after the observer is registered; cells appear when the first response calls
        // setData.
        binding.dphdHeadInclude.dphhUserOptionsRv.adapter = optionAdapter
    }

    /**
     * 是否当前用户
     * */
    private fun isCurrentUser() = userId == -1

    /** 刷新页面数据 */
    private fun refreshViewData() {
        // Self mode requests with a null id; results arrive through mPersonalLiveData.
        viewModel.getUserDetailData(if (isCurrentUser()) null else userId, mPersonalLiveData)
    }


    override fun onResume() {
        super.onResume()
        // Refreshes on each return to the page, so the observer, remark lookup and statistics all
        // run again.
        refreshViewData()
    }

    override fun initData() {
        super.initData()
        // Also loads during initialization, in addition to the load in onResume.
        refreshViewData()
    }

    override fun createViewModel(): DjhPersonalHomepageDetailViewModel {
        return DjhPersonalHomepageDetailViewModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): ActDjhPersonalHomepageDetailBinding {
        // Requires a non-null inflater; a null one throws.
        return ActDjhPersonalHomepageDetailBinding.inflate(layoutInflater!!)
    }
}
