package com.pribevan.xsb_mine.activity

import com.pribevan.mvp.BaseVBActivity
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.databinding.XsbMineActivityVerifyResultBinding
import com.pribevan.xsb_mine.i.Constants

/**
 * 实名认证结果: the verified name and ID number (auth_name, auth_id), opened by MineVerifyActivity
 * after a pass and by MineInfoActivity's 实名认证 row for an account already verified.
 */
class MineVerifyResultActivity : BaseVBActivity<XsbMineActivityVerifyResultBinding>() {
    override fun getTitleViewTitle(): String = getString(R.string.xsb_mine_verify)

    override fun initView(mViewBinding: XsbMineActivityVerifyResultBinding) {
        mViewBinding.tvName.text = intent.getStringExtra(Constants.authNameKey)
        mViewBinding.tvId.text = intent.getStringExtra(Constants.authIdKey)
    }
}
