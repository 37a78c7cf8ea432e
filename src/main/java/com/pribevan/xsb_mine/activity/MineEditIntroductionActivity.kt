/*
 * Screen that edits either the personal introduction or the bound device code, chosen by the
 * boolean extra "isChangeDevice". The flag is set only in getTitleViewTitle, so initView takes the
 * device branch only if that call ran first. initView fills the field from storage or extras,
 * shows the review status, and adds a live length counter and a leading-space filter.
 * onRightOneClick then sends the text through one of two request paths.
 */
package com.pribevan.xsb_mine.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.core.network.callback.ApiCallback
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.api.Api
import com.pribevan.xsb_mine.bean.MineAccountDetails
import com.pribevan.xsb_mine.databinding.XsbMineActivityEditIntroductionBinding
import com.pribevan.xsb_mine.utils.ApiUtil
import okhttp3.Response

class MineEditIntroductionActivity : BaseVBActivity<XsbMineActivityEditIntroductionBinding>() {
    /**
     * 当前页面是从绑定识别码入口进入的？用来区分个性签名与绑定识别码的入口
     */
    var isChangeDevice = false
    /**
     * Read from resources on first use and only shown in the counter; length is not enforced here.
     */
    val maxIntroductionLength: Int by lazy { resources.getInteger(R.integer.xsb_mine_maxIntroductionLength) }
    override fun getTitleViewTitle(): String {
        isChangeDevice = intent.getBooleanExtra("isChangeDevice", false)
        return if (isChangeDevice) "绑定识别码" else "个性简介"
    }

    override fun initView(mViewBinding: XsbMineActivityEditIntroductionBinding?) {
        if (mViewBinding != null) {
            // Clearing goes through setText, so the counter watcher resets to 0.
            mViewBinding.imgClear.setOnClickListener { v -> mViewBinding.etContent.setText("") }
            if (isChangeDevice) {
                mViewBinding.etContent.hint = "修改或绑定识别码"
                // The stored code is written by the success callback in onRightOneClick, so a
                // later visit starts with the last code that was accepted.
                val deviceCode = SPUtil_MMKV.get().getString("deviceCode", null)
                if (!deviceCode.isNullOrEmpty()) {
                    mViewBinding.etContent.setText(deviceCode)
                }
            }
            // The counter starts from any text already present, and any text set afterwards updates
            // it through onTextChanged.
            mViewBinding.rtvTextLength.text = "${mViewBinding.etContent.text?.length ?: 0}/$maxIntroductionLength"
            mViewBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mViewBinding.rtvTextLength.text = "${s?.length ?: 0}/$maxIntroductionLength"
                }

                override fun afterTextChanged(s: Editable?) {
                    //do nothing
                }
            })
            // This runs in both modes, so a non-empty "mineIntroduction" extra overwrites a
            // prefilled device code.
            val mineIntroduction = intent.getStringExtra("mineIntroduction")
            if (!mineIntroduction.isNullOrEmpty()) {
                mViewBinding.etContent.setText(mineIntroduction)
            }

            // A missing extra defaults to 0, which shows the auditing status. Only 0 and 2 change
            // the status view; any other value leaves it as laid out.
            val mineIntroductionStatus = intent.getIntExtra("mineIntroductionStatus", 0)
            if (mineIntroductionStatus == 0) {
                mViewBinding.rtvStatus.visibility = View.VISIBLE
                mViewBinding.rtvStatus.text = MineAccountDetails.mineIntroductionStatus(mineIntroductionStatus, 0)
                mViewBinding.rtvStatus.setTextColor(
                        ResourcesCompat.getColor(
                                resources, R.color.mine_mineIntroduction_status_auditing, null
                        )
                )
            } else if (mineIntroductionStatus == 2) {
                val mineIntroductionStatusNoReason = intent.getStringExtra("mineIntroductionStatusNoReason")
                mViewBinding.rtvStatus.visibility = View.VISIBLE
                mViewBinding.rtvStatus.text = "审核不通过：" + mineIntroductionStatusNoReason
                mViewBinding.rtvStatus.setTextColor(
                        ResourcesCompat.getColor(
                                resources, R.color.mine_mineIntroduction_status_fail, null
                        )
                )
            }
            // Deleting inside afterTextChanged fires the watchers again, so a run of leading
            // spaces is stripped one character per pass until none is left. This watcher is added
            // after the prefills, so text set above is not trimmed.
            mViewBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.startsWith(" ")) {
                        s.delete(0, 1)
                    }
                }
            })
        }
        // The left text closes the screen without saving; the right text is tinted with the app
        // theme color.
        titleView?.apply {
            setLeftOne("  取消")
            tv_left_one.setOnClickListener { finish() }
            setRightOneText("完成")
            tv_right_one.setTextColor(AppBaseConfigUtils.getInstance().appThemeColor)
        }
    }

    override fun onRightOneClick(v: View?) {
        val content = mViewBinding.etContent.text.toString()
        if (isChangeDevice) {
            // Only device mode rejects empty input; the introduction path sends empty content as
            // it is.
            if (content.isEmpty()) {
                ToastUtils.showToast(this, "请填写设备识别码")
                return
            }
            // The update carries the current session id and tenant id together with the entered
            // code.
            val task = CreateTaskFactory.createService(Api::class.java)
                    .updateDeviceCode(
                            XSBCoreApplication.getInstance().sessionId.id,
                            XSBCoreApplication.getInstance().getTENANT_ID(), content
                    )
            task.setCallback(object : ApiCallback<Response> {
                        override fun onCancel() {
                            //do nothing
                        }

                        override fun onError(errMsg: String?, errCode: Int) {
                            ToastUtils.showToast(this@MineEditIntroductionActivity, errMsg)

                        }

                        override fun onSuccess(data: Response?) {
                            ToastUtils.showToast(this@MineEditIntroductionActivity, "设备识别码修改成功")
                            // The code is saved locally only after the server accepts it, then the
                            // screen closes.
                            SPUtil_MMKV.get().put("deviceCode", content)
                            finish()
                        }

                    })
            task.exe()
            // The early return keeps the introduction request from being sent in device mode.
            return
        }
        // The callback methods are picked by @MvpNetResult, success by default and failure with
        // isSuccess = false. The request body is a map holding only "content".
        CreateTaskFactory.createTask(
            object : NetGoCallBack() {

                // The response is ignored; success only shows a toast and closes the screen.
                @MvpNetResult
                @Suppress("UNUSED_PARAMETER")
                fun onNetSuccess(response: Any?) {
                    ToastUtils.showToast(this@MineEditIntroductionActivity, "个性简介修改成功")
                    finish()
                }

                @MvpNetResult(isSuccess = false)
                @Suppress("UNUSED_PARAMETER")
                fun onFail(msg: String?, code: Int) {
                    ToastUtils.showToast(this@MineEditIntroductionActivity, msg)
                }
            },
            ApiUtil.api().postAccountIntro(mapOf("content" to content)),
            0
        )
    }
}
