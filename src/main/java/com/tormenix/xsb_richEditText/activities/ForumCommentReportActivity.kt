/*
 * Lets a logged-in user report a forum comment or post by choosing one of five reasons and
 * optionally adding text. On start it calls RequestUtil.checkLoginAndToLogin with request code
 * 134. onActivityResult closes the screen if the user is still not logged in afterwards. Choosing
 * a radio button sets type. The submit button checks type and the text, then sends a
 * ForumWhistleRequest built from the intent's id, the reason number and the text.
 */
package com.tormenix.xsb_richEditText.activities

import android.content.Intent
import android.text.TextUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.AreActivityReportBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.tormenix.xsb_richEditText.request.ForumWhistleRequest
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class ForumCommentReportActivity : BaseUIActivity<AreActivityReportBinding>() {
    /**
     * Null until a reason is chosen; rb1 to rb5 set it to 1 to 5.
     */
    var type: Int? = null
    /**
     * Read once, on first use, from the launching intent's "id" extra and passed as the first
     * ForumWhistleRequest argument.
     */
    val id: String? by lazy { if (intent != null) JumpUtils.getString("id", intent) else null }
    private val reportType: String? by lazy { if (intent != null) JumpUtils.getString("ReportType", intent) else null }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    /**
     * Finishes whenever a result comes back while the user is still not logged in, whatever the
     * request code.
     */
    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logCallback("-------onActivityResult------->" + XSBCoreApplication.getInstance().isLogin())
        //仍未登录则关闭页面
        if (!XSBCoreApplication.getInstance().isLogin) {
            finish()
        }
    }

    override fun showRightMoreIcon(): Boolean {
        return false
    }

    override fun AreActivityReportBinding.initView() {
        //检测登录状态
        RequestUtil.checkLoginAndToLogin(this@ForumCommentReportActivity, 134)
        rgRadioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb1 -> type = 1
                R.id.rb2 -> type = 2
                R.id.rb3 -> type = 3
                R.id.rb4 -> type = 4
                R.id.rb5 -> type = 5
            }
            // Any selection enables the submit button.
            rtvReport.isEnabled = true
        }
        rtvReport.setOnClickListener {
            // This also covers null: a null type is not in 1..5, so nothing is sent before a
            // reason is chosen.
            if (type !in 1..5) {
                toast("请选择一个举报理由")
                return@setOnClickListener
            }
            var etContent = edtContent.text.toString()
            // Reason 5 needs supplementary text; reasons 1 to 4 may be sent with an empty string.
            if (type == 5 && TextUtils.isEmpty(etContent)) {
                toast("请填写其他补充说明")
                return@setOnClickListener
            }
            // A ReportType of "1" (a comment row's 举报) reports a comment; without it (the post's
            // share panel) the post is reported, using the same request body.
            CreateTaskFactory.createTask(ReportNetCallback(this@ForumCommentReportActivity), if (TextUtils.equals(reportType, "1")) NetApiInstance.netApi.reportForumComment(ForumWhistleRequest(id, type.toString(), etContent)) else NetApiInstance.netApi.reportForumPost(ForumWhistleRequest(id, type.toString(), etContent)), 0)
        }
    }

}
