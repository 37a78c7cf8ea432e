/*
 * Shows the user's profile as a drawer that slides in from the left, and finishes the activity
 * once that drawer closes. Every onResume reloads the data. A logged-in user's account details
 * load first, and only after they succeed do the layout config and the function switches load; a
 * guest gets the layout config directly. Both network callbacks merge into the shared response
 * field, which the click handlers read later. Clicks that need a login pass a request code that
 * onActivityResult matches, so the same click is replayed once the user returns logged in.
 */
package com.pribevan.xsb_mine.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.adapter.MineBottomAdapter
import com.pribevan.xsb_mine.adapter.MineGroupShowItemAdapter
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean
import com.pribevan.xsb_mine.callback.MinePersonalSidebarContentItemDiffCallback
import com.pribevan.xsb_mine.databinding.XsbMineActivitySidebarBinding
import com.pribevan.xsb_mine.fragment.MineFragment
import com.pribevan.xsb_mine.i.IMineFragment
import com.pribevan.xsb_mine.response.FunctionSwitcherResponse
import com.pribevan.xsb_mine.response.MineFragmentResponse
import com.pribevan.xsb_mine.utils.AccountUtil
import com.pribevan.xsb_mine.utils.ApiUtil
import com.pribevan.xsb_mine.utils.ImageUtil
import com.pribevan.xsb_mine.utils.RouterUtil

class MinePersonalSidebarActivity : BaseVBActivity<XsbMineActivitySidebarBinding>(), View.OnClickListener, IMineFragment {
    /**
     * Shared by the account and layout callbacks: whichever arrives first stores its whole
     * response, and later ones overwrite only rst or config_json, so neither request wipes the
     * other's data.
     */
    var response: MineFragmentResponse? = null
    var xsb_is_forum_open = false
    /**
     * Filled from the pair returned by MineFragment.initForumLayout after the layout loads; until
     * then forum clicks route with null.
     */
    var forum_manager_url: String? = null
    var forum_psw_setting_url: String? = null
    var feedback_phoneNum: String? = null
    /**
     * Created once, on the first layout result that has at least two config_json groups; later
     * results are diffed into it.
     */
    var mineContentItemAdapter: MineBottomAdapter? = null
    var mineGroupShowItemAdapter: MineGroupShowItemAdapter? = null
    /**
     * Remembered so that, after a login started with request code 1001, onActivityResult can
     * re-run MineFragment.clickItem on the same view.
     */
    var clickView: View? = null
    /**
     * Nullable, so every reader compares with == true, which treats null as false.
     */
    var hasYaoQingHaoyou_: Boolean? = false
    override fun initView(mViewBinding: XsbMineActivitySidebarBinding?) {
        if (mViewBinding == null) return
        // Only a stored Boolean TRUE enables the forum; a missing or non-Boolean tag leaves it
        // false.
        xsb_is_forum_open = java.lang.Boolean.TRUE == XSBCoreApplication.getInstance().getTag(R.id.xsb_is_forum_open, false)
        val layoutParams = mViewBinding.llMineSideLayout.layoutParams
        // Width is 322/375 of the screen, e.g. a 1080 px screen gives 1080 * 322 / 375 = 927 px
        // with integer division.
        layoutParams.width = DensityUtil.getScreenWidth(this) * 322 / 375
        mViewBinding.llMineSideLayout.layoutParams = layoutParams
        // The toggle is used only as a drawer listener: closing the drawer by any route, including
        // the back key, ends the activity.
        mViewBinding.root.addDrawerListener(object : ActionBarDrawerToggle(this,
                mViewBinding.root,
                R.string.mine_drawer_open,
                R.string.mine_drawer_close) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                this@MinePersonalSidebarActivity.finish()
            }
        })
        // Opened straight away, so the activity shows up as an already opening drawer.
        mViewBinding.root.open()
        // The background fades in 250 ms after the drawer starts opening, running a 50 ms alpha
        // animation to fully opaque.
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Made visible before animating, because an animation on a hidden view would
                    // not be seen.
                    mViewBinding.viewBg.visibility = View.VISIBLE
                    with(mViewBinding.viewBg.animate()){
                        duration = 50
                        alpha(1.0f)
                    }.start()
                },
                250)
        //论坛管理好像不一样
        mViewBinding.llForumManager.root.setBackgroundResource(R.drawable.mine_shadow_new_sidebar_bg)
        // The shared forum-manager include is restyled here for the sidebar: flat background, a
        // smaller grey 12sp title, a visible title line and a vertical full-width item list.
        mViewBinding.llForumManager.root.setPadding(0, 0, 0, 0)
        mViewBinding.llForumManager.rtvForumManagerTitle.setTextColor(Color.parseColor("#FF969696"))
        val textMarginTopBottom: Int = DensityUtil.dip2px(this, 9f)
        mViewBinding.llForumManager.rtvForumManagerTitle.setPadding(DensityUtil.dip2px(this, 15f), textMarginTopBottom, 0, textMarginTopBottom)
        mViewBinding.llForumManager.rtvForumManagerTitle.setTextSize(12f)
        mViewBinding.llForumManager.rtvForumManagerTitle.text_style = Typeface.NORMAL
        mViewBinding.llForumManager.viewForumTitleLine.visibility = View.VISIBLE
        val llForumManagerContentLayoutParams = mViewBinding.llForumManager.llForumManagerContent.layoutParams
        // topMargin is cleared only when the params support margins; the width change applies in
        // either case.
        if (llForumManagerContentLayoutParams is ViewGroup.MarginLayoutParams) {
            llForumManagerContentLayoutParams.topMargin = 0
        }
        llForumManagerContentLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        mViewBinding.llForumManager.llForumManagerContent.layoutParams = llForumManagerContentLayoutParams
        mViewBinding.llForumManager.llForumManagerContent.orientation = LinearLayout.VERTICAL
        initForumManagerTextView(mViewBinding.llForumManager.rtvForumCheck, R.mipmap.mine_icon_forum_check_sidebar)
        initForumManagerTextView(mViewBinding.llForumManager.rtvForumPswSetting, R.mipmap.mine_icon_forum_psw_setting_sidebar)
        mViewBinding.llForumManager.rtvForumCheck.setOnClickListener(this)
        mViewBinding.llForumManager.rtvForumPswSetting.setOnClickListener(this)
        mViewBinding.rtvMsg.setOnClickListener(this)
        mViewBinding.ivAvatar.setOnClickListener(this)
        mViewBinding.tvNickName.setOnClickListener(this)
        mViewBinding.tvSetting.setOnClickListener(this)
        mViewBinding.tvQRCode.setOnClickListener(this)
        mViewBinding.clVipCenter.setOnClickListener(this)
        val decoration_drawable = ResourcesCompat.getDrawable(resources, R.drawable.mine_sidebar_group_content_divider, null)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable resource cannot be loaded.
        divider.setDrawable(decoration_drawable!!)
        mViewBinding.rlvGroupContent.addItemDecoration(divider)
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped before any routing or login check.
        if (ClickTracker.isDoubleClick()) return
        when (v?.id) {
            R.id.ivAvatar, R.id.tvNickName -> {
                // The third argument is the request code that onActivityResult matches (1003 here)
                // to open the user center after a login.
                if (AccountUtil.isLogin(this, true, 1003)) {
                    MineFragment.turnToUserCenter(this, response, hasYaoQingHaoyou_ == true)
                }
            }
            // 论坛
            R.id.rtv_forum_check -> {
                if (AccountUtil.isLogin(this, true, 10017)) {
                    RouterUtil.startActivity(this, forum_manager_url)
                }
            }
            R.id.rtv_forum_psw_setting -> {
                if (AccountUtil.isLogin(this, true, 10018)) {
                    RouterUtil.startActivity(this, forum_psw_setting_url)
                }
            }
            R.id.tvSetting -> {
                // Request code 2000 lets onActivityResult notice a logout made on the settings
                // screen.
                RouterUtil.startActivityForResult(this, getString(R.string.settings_path), 2000)
            }
            R.id.tvQRCode -> {
                JumpUtils.activityJump(this, R.string.ScannerActivityPath)
            }
            // 会员勋章
            R.id.rtvMsg -> {
                // rtvMsg is hidden for guests by initNoLoginView, so a click while it is hidden
                // does nothing.
                if (v.visibility != View.VISIBLE) return
                // The tenant id comes from the application instance and is formatted into the
                // route string.
                val upgrade_url = String.format("/webFunction/Member_level?tenantId=%1s&gaze_control=023",
                        XSBCoreApplication.getInstance().getTENANT_ID())
                RouterUtil.startActivity(this, upgrade_url)
            }
            R.id.clVipCenter ->{
                if (AccountUtil.isLogin(this,true,1002)){
                    val vipCenter = String.format("/webFunction/userCenter?tenantId=%1s&gaze_control=023", XSBCoreApplication.getInstance().getTENANT_ID())
                    RouterUtil.startActivity(this, vipCenter)
                }
            }
        }

    }

    private fun initForumManagerTextView(textview: TextView, leftIconId: Int) {
        // The left icon is scaled to a square of the item's maximum left size; the right arrow
        // keeps its intrinsic size.
        val drawable_forum_check: Drawable? = ResourcesCompat.getDrawable(resources, leftIconId, null)
        val leftMaxSize: Int = resources.getDimensionPixelSize(R.dimen.xsb_view_itemLayout_leftMaxSize)
        drawable_forum_check?.setBounds(0, 0, leftMaxSize, leftMaxSize)
        textview.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.xsb_view_itemLayout_left_space)
        val mineRightArrow: Drawable? = ResourcesCompat.getDrawable(resources, R.mipmap.personalpage_icon_arrow_small, null)
        mineRightArrow?.setBounds(0, 0, mineRightArrow.minimumWidth, mineRightArrow.minimumHeight)
        // setCompoundDrawables needs bounds on the drawables, which is why setBounds is called
        // first; a null drawable just leaves that side empty.
        textview.setCompoundDrawables(drawable_forum_check, null, mineRightArrow, null)
        textview.gravity = Gravity.CENTER_VERTICAL
        val pad = resources.getDimensionPixelSize(R.dimen.xsb_view_itemLayout_padding)
        textview.setPadding(pad, 0, pad, 0)
        val layoutParams = textview.layoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.mine_layout_itemHeight)
        textview.layoutParams = layoutParams
    }

    private fun updateAccount(account: Account?, response: MineFragmentResponse?) {
        // rst must be present, because every field copied below is written into it.
        if (account == null || response == null || response.rst == null) return
        // total_score is overwritten with total_integral so both fields hold the same value.
        response.rst.total_score = response.rst.total_integral
        // Fields that the account-details reply does not refresh are carried over from the cached
        // account before rst replaces the global account.
        response.rst.download_link = account.download_link
        response.rst.ref_code = account.ref_code
        response.rst.invitation_number = account.invitation_number
        response.rst.invitation_switch = account.invitation_switch
        response.rst.guidance_display = account.guidance_display
        XSBCoreApplication.getInstance().account = response.rst
    }

    // 加载数据
    private fun loadData() {
        // Runs from onResume, so the view is refreshed each time the activity comes to the front.
        initUserData()
        // For logged-in users the layout request is sent only after account details succeed,
        // inside the callback below.
        if (!XSBCoreApplication.getInstance().isLogin) {
            getLayoutData()
        }
    }

    private fun initUserData() {
        val isLoginSend = XSBCoreApplication.getInstance().isLogin
        // The no-login points prompt and the logged-in state are mutually exclusive.
        mViewBinding.rtvJiFenNoLogin.visibility = if (isLoginSend) View.GONE else View.VISIBLE
        if (isLoginSend) {
            // The cached account fills the name and avatar at once, before the network result
            // replaces them.
            val account = XSBCoreApplication.getInstance().account
            mViewBinding.tvNickName.text = account.nick_name
            ImageUtil.disPlayRound(this, account.image_url, mViewBinding.ivAvatar,
                    R.mipmap.personalpage_personalimage_default)
            AccountUtil.fetchUnreadNotification(null)
            // 获取登录用户信息
            CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult
                fun onNetSuccess(`object`: Any?) {
                    // On a second reply only rst is replaced, so config_json from the layout
                    // request survives.
                    val args: MineFragmentResponse? = `object` as MineFragmentResponse?
                    if (response == null) {
                        response = args
                    } else {
                        response?.rst = args!!.rst
                    }
                    if (args != null) {
                        feedback_phoneNum = args.feedback_phoneNum
                    }
                    // An empty phone number is not written, so an earlier stored value stays.
                    if (!TextUtils.isEmpty(args?.feedback_phoneNum)) {
                        SPUtil.get().put("feedback_phoneNumKey", args?.feedback_phoneNum)
                    }
                    initUserDataByNet()
                    // Uses the account captured before the request, not the one held by the
                    // application now.
                    updateAccount(account, args)
                    // Layout and then function switches are chained here, so they always follow a
                    // successful account load.
                    getLayoutData()
                    //获取功能开关
                    getFunctionSwitchers()
                }

                @MvpNetResult(isSuccess = false)
                fun onFail(message: String?, code: Int) {
                    ToastUtils.showToast(this@MinePersonalSidebarActivity, message)
                    // 使用游客模式
                    if (code == 50101 || code == 50201 || code == 50500) {
                        // Only these three codes switch the view to guest mode; other failures
                        // just show the toast.
                        initNoLoginView()
                        Handler(Looper.getMainLooper())
                                .postDelayed(MinePersonalSidebarActivityInitUserDataClosure2x1(this@MinePersonalSidebarActivity), 200)
                    }
                }
            }, ApiUtil.api().myAccountDetails, 0)
        } else {
            initNoLoginView()
        }
    }

    private fun initUserDataByNet() {
        // A null nickname_status is passed as 1.
        AccountUtil.setNickNameStatus(mViewBinding.rtvNickNameStatus, response?.rst?.nickname_status
                ?: 1, response?.rst?.nickNameStatus())

        if (!TextUtils.isEmpty(response?.rst?.image_url)) {
            ImageUtil.disPlayRound(this, response?.rst?.image_url, mViewBinding.ivAvatar,
                    R.mipmap.personalpage_personalimage_default)
        }
        if (!TextUtils.isEmpty(response?.rst?.nick_name)) {
            mViewBinding.tvNickName.text = response?.rst?.nick_name
        }
        mViewBinding.jiFenGroup.visibility = View.VISIBLE
        // Points fall back to "0" when rst or total_integral is null.
        mViewBinding.rtvJiFen.text = response?.rst?.total_integral?.toString() ?: "0"
        val verTag = response?.rst?.headerStatus()
        // The verify tag is shown only when headerStatus() yields non-empty text, and its text is
        // set only then.
        mViewBinding.rtvHeaderVerifyTag.visibility = if (TextUtils.isEmpty(verTag)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(verTag)) {
            mViewBinding.rtvHeaderVerifyTag.text = verTag
        }
        MineFragment.initGradeText(response, mViewBinding.rtvMsg)
    }

    private fun initNoLoginView() {
        // Resets everything that depends on account data; the forum block is hidden too, until a
        // layout result shows it again.
        mViewBinding.llForumManager.root.visibility = View.GONE
        mViewBinding.ivAvatar.setImageResource(R.mipmap.personalpage_personalimage_default)
        mViewBinding.tvNickName.setText(R.string.xsb_mine_nickname_hint)
        mViewBinding.rtvNickNameStatus.visibility = View.GONE
        mViewBinding.jiFenGroup.visibility = View.GONE
        mViewBinding.rtvHeaderVerifyTag.visibility = View.GONE
        mViewBinding.rtvMsg.visibility = View.GONE
    }

    /**
     * 请求数据（配置）
     */
    internal fun getLayoutData() {
        // 获取界面属性
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            // Any failure of the layout request is ignored, so the old layout stays.
            @MvpNetResult
            fun onNetSuccess(`object`: Any?) {
                val args: MineFragmentResponse? = `object` as MineFragmentResponse?
                if (isDestroyed || isFinishing) return
                // Results that arrive after the activity starts finishing are dropped.
                if (response == null) {
                    response = args
                } else {
                    response?.config_json = args?.config_json
                }
                // Every section below is built from args, not the merged response, so each reply
                // fully redraws the layout.
                initMineShowContentLayout(args)
                mineGroupShowItemAdapter = MineFragment.initGroupContent(this@MinePersonalSidebarActivity, mViewBinding.rlvGroupContent, args, mineGroupShowItemAdapter, false, false)
                // Counts are refreshed after both adapters exist, because the update is given both
                // of them.
                updateUnreadMessageCount()
                // 论坛-管理
                val obtainXystTypeEntity = MineFragment.initForumLayout(mViewBinding.llForumManager, args, xsb_is_forum_open)
                forum_manager_url = obtainXystTypeEntity.first
                forum_psw_setting_url = obtainXystTypeEntity.second
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(message: String?, code: Int) {}
        }, ApiUtil.api().mineLayout, 0)

    }

    private fun initMineShowContentLayout(args: MineFragmentResponse?) {
        // Only group index 1 of config_json feeds this list, so fewer than two groups hides the
        // whole block.
        if (args?.config_json == null || args.config_json.size < 2) {
            mViewBinding.flContentItem.visibility = View.GONE
            return
        }
        mViewBinding.flContentItem.visibility = View.VISIBLE
        if (mineContentItemAdapter == null) {
            mineContentItemAdapter = MineBottomAdapter(this, 1)
            mineContentItemAdapter?.setItemIconArrowType(1)
            mineContentItemAdapter?.setDataWithNoNotify(args.config_json[1])
            mViewBinding.rlvContentItem.adapter = mineContentItemAdapter
            // The returned view is stored so that a login started from an item can replay that
            // item's click in onActivityResult.
            mineContentItemAdapter?.setOnItemClickListener { view, data, position ->
                clickView = MineFragment.onBottomAdapterItemClick(this, data as MineFragmentLayoutBean, view, feedback_phoneNum)
            }
        } else {
            //	//viewgroup复用时一般使用这个方法；1.viewgroup里加载view.必须调用requestLayout()
            //	2.setData会在setAdapter时调用notify，那样始终会重新绑定数据。包括高度,但是这里使用diff来处理
            val group_contentlist: List<MineFragmentLayoutBean> = args.config_json[1]
            // The diff compares the adapter's current data with the new list, so unchanged rows
            // are not rebound.
            val diffResult = DiffUtil.calculateDiff(MinePersonalSidebarContentItemDiffCallback(mineContentItemAdapter?.data, group_contentlist))
            // New data is set before updates are dispatched, so rebinding rows read the new list.
            mineContentItemAdapter?.setDataWithNoNotify(group_contentlist)
            diffResult.dispatchUpdatesTo(mineContentItemAdapter!!)
            // Needed because the item heights may change without a full notify.
            mViewBinding.rlvContentItem.requestLayout()
        }
    }

    fun updateUnreadMessageCount() {
        MineFragment.updateUnreadMessageCount(mineContentItemAdapter, mineGroupShowItemAdapter)
    }


    /**
     * Returning false keeps the base class from creating a swipe-back view for this activity.
     */
    override fun createSwipeBackView(): Boolean {
        return false
    }

    override fun convertActivityToTranslucent() {
        StatusBarUtils.convertActivityToTranslucent(this)
    }

    // 进入转场动画 是屏幕左侧进来
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is set before super.onCreate, so the activity slides in from the
        // left.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left)
        super.onCreate(savedInstanceState)
    }

    /**
     * Exposes the number received with the account details; it is null until that reply arrives.
     */
    override fun getFeedbackPhoneNum(): String? {
        return feedback_phoneNum
    }

    /**
     * Lets the MineFragment helpers record the view that started a login, for the 1001 replay.
     */
    override fun setOnClickView(view: View) {
        this.clickView = view
    }

    override fun setHasYaoQingHaoyou(hasYaoQingHaoyou: Boolean) {
        hasYaoQingHaoyou_ = hasYaoQingHaoyou
    }

    /**
     * After the base call, the placeholder view is sized to the status bar height because the
     * activity is translucent.
     */
    override fun setStatusBarTextColor() {
        super.setStatusBarTextColor()
        StatusBarUtils.setStatusBarHeight(mViewBinding.viewStatusBar.viewStatusBar)
    }


    override fun onResume() {
        super.onResume()
        loadData()
    }

    // 处理返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the drawer instead of finishing directly; the drawer listener then finishes
        // the activity after the close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBinding.root.close()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从设置页返回
        if (requestCode == 2000) {
            // A logout on the settings screen clears the account part of response and redraws the
            // guest state; config_json is kept.
            if (!XSBCoreApplication.getInstance().isLogin) {
                response?.rst = null
                initUserData()
            }
            return
        }
        // Replays only when the login succeeded; each code is the one the matching click passed to
        // AccountUtil.isLogin.
        if (XSBCoreApplication.getInstance().isLogin) { //登录后跳转
            when (requestCode) {
                1001 -> MineFragment.clickItem(this, clickView, null, feedback_phoneNum)
                1002 -> onClick(mViewBinding.clVipCenter)
                10017 -> onClick(mViewBinding.llForumManager.rtvForumCheck)
                1003 -> MineFragment.turnToUserCenter(this, response, hasYaoQingHaoyou_ == true)
                10018 -> onClick(mViewBinding.llForumManager.rtvForumPswSetting)
            }
        }
    }


    private fun getFunctionSwitchers() {
        // Applied on top of the merged response, so it depends on the account and layout data
        // already loaded; failures are ignored.
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(`object`: Any?) {
                MineFragment.getFunctionSwitchersSuccess(`object` as FunctionSwitcherResponse?, response)
                // The grade text is redrawn because the switches may change what it shows.
                MineFragment.initGradeText(response, mViewBinding.rtvMsg)
                XSBCoreApplication.getInstance().doSomething(1027)
                updateUnreadMessageCount()
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(message: String?, code: Int) {}
        }, ApiUtil.api().functionSwitchers, 0)
    }

}
