/*
 * Lets the user pick one of several candidate accounts, which arrive as a JSON list in the intent,
 * and sends a merge request built from that choice. initView parses the list and hands it to
 * AccountAdapter. Tapping a row stores its index in currentSelectPosition, which the adapter reads
 * to mark the chosen row and which enables the confirm button. On confirm the view model is asked
 * to merge. Its accountMergeFlow then either resets the login screens and finishes with RESULT_OK,
 * or shows a failure toast.
 */
package com.pribevan.xsb.loginregister.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.utils.dp
import com.pribevan.utils.toast
import com.pribevan.view.divider.RecycleItemDecoration
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityThirdAccountMergeBinding
import com.pribevan.xsb.loginregister.databinding.LoginregisterItemThirdAccountBinding
import com.pribevan.xsb.loginregister.request.AccountMergeRequest
import com.pribevan.xsb.loginregister.response.CandidateAccount
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter
import com.pribevan.xsb.loginregister.viewmodel.ChangeBindThirdAccountViewModel
import com.selrovel.core.common.glide.GlideApp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChangeBindThirdAccountActivity : BaseVBActivity<LoginregisterActivityThirdAccountMergeBinding>() {
    private val mViewModel: ChangeBindThirdAccountViewModel by lazy { ViewModelProvider(this).get(ChangeBindThirdAccountViewModel::class.java) }

    /**
     * -1 means no row is chosen. On confirm this value is used as an index into the adapter's
     * data.
     */
    private var currentSelectPosition = -1

    /**
     * A null list installs no adapter, so the screen shows no rows and the confirm button stays
     * disabled.
     */
    private fun showSelectList(list: MutableList<CandidateAccount>?) {
        list?.apply {
            val adapter = AccountAdapter { index, thisAdapter ->
                this@ChangeBindThirdAccountActivity.currentSelectPosition = index
                mViewBinding.btnRight.isEnabled = this@ChangeBindThirdAccountActivity.currentSelectPosition >= 0
                thisAdapter.notifyDataSetChanged()
            }
            mViewBinding.rvAccountList.adapter = adapter
            adapter.setData(this)
        }
    }

    override fun initView(mViewBinding: LoginregisterActivityThirdAccountMergeBinding) {
        mViewBinding.titleView.setOnLeftClickListener { _: View?, _: Int -> finish() }
        // Starts disabled because no row is chosen yet.
        mViewBinding.btnRight.isEnabled = currentSelectPosition >= 0
        // Collected for as long as lifecycleScope lives. Init is ignored, and any state other than
        // success shows the failure toast.
        mViewModel.accountMergeFlow.onEach {
            if (it is ChangeBindThirdAccountViewModel.StatedResponse.Init) {
                // initial state, nothing to do
            } else if (it is ChangeBindThirdAccountViewModel.StatedResponse.StatedResponseSuccess<*>) {
                // merge_result is passed to the router before this screen returns RESULT_OK and
                // closes.
                LoginModuleRouter.getInstance().resetLoginActivities(this, bundleOf("merge_result" to true))
                setResult(RESULT_OK)
                finish()
            } else {
                "绑定失败！请稍后重试".toast()
            }
        }.launchIn(lifecycleScope)
        intent?.getStringExtra(INTENT_UNMERGE_ACCOUNT)?.apply {
            // Malformed JSON is caught and only printed, which leaves the list empty and the
            // confirm button disabled.
            try {
                val gson = Gson()
                val data: MutableList<CandidateAccount> =
                    gson.fromJson(this, object : TypeToken<MutableList<CandidateAccount>>() {}.type)
                this@ChangeBindThirdAccountActivity.showSelectList(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mViewBinding.rvAccountList.addItemDecoration(RecycleItemDecoration(20f.dp()))
        mViewBinding.btnLeft.setOnClickListener {
            // Repeated taps inside ClickTracker's double-click window are dropped.
            if (ClickTracker.isDoubleClick()) return@setOnClickListener
            finish()
        }
        mViewBinding.btnRight.setOnClickListener {
            if (ClickTracker.isDoubleClick()) return@setOnClickListener
            // currentSelectPosition is at least 0 here, since the button is enabled only after a
            // row has been tapped.
            val data0 = (mViewBinding.rvAccountList.adapter as AccountAdapter).data[currentSelectPosition]
            // Keeps the last account whose id is non-empty and differs from the chosen one,
            // otherwise an empty string. For ids [A, B, C] with A chosen, the fold yields B and
            // then C, so C is sent.
            val otherData =
                (mViewBinding.rvAccountList.adapter as AccountAdapter).data
                    .fold("") { acc, account ->
                        if (!account.accountId.isNullOrEmpty() && account.accountId != data0.accountId) account.accountId else acc
                    }
            mViewModel.requestAccountMerge(AccountMergeRequest().apply {
                selected_account_id = data0.accountId
                unselected_account_id = otherData
            })
        }
    }


    inner class AccountAdapter(private val onSelectItem: (Int, AccountAdapter) -> Unit) : BaseRecyclerAdapter<CandidateAccount, BaseRecycleViewHolder>
        (
        R.layout.loginregister_item_third_account
    ) {
        override fun setViewData(holder: BaseRecycleViewHolder?, data: CandidateAccount, position: Int) {
            holder?.run {
                val binding = LoginregisterItemThirdAccountBinding.bind(holder.itemView)

                with(binding) {
                    // Compares the holder's position with the activity's shared field, so a rebind
                    // after notifyDataSetChanged moves the highlight.
                    this.flag.isSelected = holder.adapterPosition == this@ChangeBindThirdAccountActivity.currentSelectPosition
                    nickName.text = data.nickName
                    loginState.text = if (data.currentLogin == true) "已登录" else "未登录"
                    point.text = data.userIntegral.toString()
                    article.text = data.collectArticleNum.toString()
                    comment.text = data.commentNum.toString()
                    // 第三方图标
                    data.bindingLogoMap?.let {
                        // The icons are changed only when bindingLogoMap is present. A null map
                        // leaves the views as the layout or an earlier bind set them.
                        ivPhone.visibility = if (it.phone_number == true) View.VISIBLE else View.GONE
                        ivWechat.visibility = if (it.weChat == true) View.VISIBLE else View.GONE
                        ivQq.visibility = if (it.qq == true) View.VISIBLE else View.GONE
                        ivWeibo.visibility = if (it.weibo == true) View.VISIBLE else View.GONE
                        ivDingding.visibility = if (it.dingTalk == true) View.VISIBLE else View.GONE
                    }
                    // An empty or null logo skips loading, so pic keeps whatever it already
                    // showed.
                    data.accountLogo?.run {
                        if (this.isNotEmpty()) GlideApp.with(binding.root.context).load(data.accountLogo).into(pic)
                    }
                }

                // Passes the position captured at bind time, which becomes the new
                // currentSelectPosition.
                binding.root.setOnClickListener { onSelectItem(position, this@AccountAdapter) }
            }
        }
    }

    companion object {
        const val INTENT_UNMERGE_ACCOUNT = "intent_unmerge_account"
    }
}
