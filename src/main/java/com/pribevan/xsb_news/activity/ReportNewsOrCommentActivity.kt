/*
 * Shows a list of report reasons loaded from the server and submits the chosen reason with an
 * optional remark for the item named by the intent extras "id" and "target_type". initView
 * connects the adapter to the list and the submit button, then loads the reasons. The choice
 * itself lives in each bean's isChoose flag, which the adapter sets and submit reads back. If the
 * user is not logged in, the login screen opens, and the activity closes unless a login is in
 * place when either the local login broadcast arrives or the login screen returns.
 */
package com.pribevan.xsb_news.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.bean.NewsOrCommentReportBean
import com.pribevan.xsb_news.databinding.NewsActivityReportNewsOrCommentBinding

/**
 * 文章和评论论举报
 */

class ReportNewsOrCommentActivity : BaseVBActivity<NewsActivityReportNewsOrCommentBinding>() {

    /**
     * Read lazily from the launching intent on first access, which happens only when submit builds
     * its request.
     */
    val related_id: String by lazy {
        JumpUtils.getString("id", intent)
    }

    val related_type: Int by lazy {
        JumpUtils.getInt("target_type", intent)
    }

    var receiver: BroadcastReceiver? = null


    override fun getTitleViewTitle(): CharSequence = "举报"

    var adapter: ReportNewsOrCommentAdapter? = null

    /**
     * Returns the first bean flagged isChoose, or null when nothing is chosen or the list has not
     * loaded yet.
     */
    private fun getCurrentChoose(): NewsOrCommentReportBean? {
        return adapter?.data?.find {
            it.isChoose
        }
    }

    private fun submit() {
        val currentChoose = getCurrentChoose()
        if (currentChoose == null) {
            ToastUtils.showToast(this, "请选择一个举报理由")
            return
        }
        val content = mViewBinding.edtContent.text.toString()
        // A reason with code "5" needs remark text before it can be sent; any other code may be
        // sent with an empty remark.
        if (currentChoose.code == "5" && TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请填写其他补充说明")
            return
        }
        showProgressDialog("正在提交...")

        // On success the dialog is closed and the activity finishes; on failure only the dialog is
        // closed, so the same choice stays selected and can be sent again.
        NetGo.goSuccess(
            NewsApplication.getApi().submitNewsOrComment(
                mutableMapOf(
                    "related_type" to related_type.toString(),
                    "related_id" to related_id,
                    "complain_type" to currentChoose.code,
                    "remark" to content
                )
            ), onSuccess = {
                ToastUtils.showToast(this, "举报成功")
                disMissProgress()
                finish()
            }, onFail = { _, _ ->
                disMissProgress()
            })
    }


    @SuppressLint("NotifyDataSetChanged")
    fun loadData() {
        NetGo.goSuccess(
            NewsApplication.getApi().getNewsOrCommentReportList()
        ) {
            // Replaces the whole list and redraws every row; the adapter's stored choice position
            // is left as it was.
            adapter?.apply {
                data = it
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Runs when the login screen launched from initView returns; the activity finishes if the user
     * is still not logged in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!XSBCoreApplication.getInstance().isLogin) {
            finish()
        }
    }

    override fun initView(mViewBinding: NewsActivityReportNewsOrCommentBinding?) {
        mViewBinding?.apply {
            rlvContent.apply {
                // The adapter keeps the submit button so that it can enable the button when a
                // reason is first picked.
                adapter = ReportNewsOrCommentAdapter().apply {
                    rtvSubmit = tvSubmit
                }.also {
                    this@ReportNewsOrCommentActivity.adapter = it
                }
            }
            tvSubmit.setOnClickListener {
                submit()
            }
        }
        loadData()
        if (!XSBCoreApplication.getInstance().isLogin) {
            //弹登录
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // The receiver unregisters itself on the first broadcast, so it reacts to only
                    // one login result.
                    LocalBroadcastManager.getInstance(
                        this@ReportNewsOrCommentActivity
                    ).unregisterReceiver(this)
                    if (!XSBCoreApplication.getInstance().isLogin) {
                        finish()
                    }
                }
            }.also {
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    it,
                    IntentFilter("com.pribevan.xsb.login.result")
                )
            }
            // The request code passed here makes the login screen's result arrive in
            // onActivityResult.
            JumpUtils.activityJump(
                this,
                R.string.loginregister_login_path,
                124231
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The receiver may already have unregistered itself in onReceive, and any exception from
        // this second unregister is ignored.
        try {
            receiver?.let {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            }
        } catch (e: java.lang.Exception) {
        }

    }


}
