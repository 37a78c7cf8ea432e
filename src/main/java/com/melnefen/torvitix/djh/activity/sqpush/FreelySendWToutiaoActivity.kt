package com.melnefen.torvitix.djh.activity.sqpush

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.drake.net.Post
import com.drake.net.Put
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import com.melnefen.torvitix.djh.bean.send.FreelySendWttiaoBean
import com.melnefen.torvitix.djh.databinding.FreelySendWtoutiaoMainLayoutBinding
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus

/*
* 发微头条: 写正文 (可插入话题) 后发布; 从列表带 id 进入时先载入原稿, 发布即修改 (type 1 已发布, 2 草稿)
* The picture grid and the emoji panel of the layout are not wired here yet: a post carries text
* and topics.
*/
class FreelySendWToutiaoActivity :
    BaseBindingActivity<FreelySendWtoutiaoMainLayoutBinding, BaseViewModel, String>(), View.OnClickListener {

    companion object {
        /** 微头条的稿件类型 */
        const val TYPE_WTOUTIAO = 1

        @JvmStatic
        fun startSendWToutiao(activity: Activity) {
            activity.startActivity(Intent(activity, FreelySendWToutiaoActivity::class.java))
        }
    }

    /** The post as it is sent; the request body closures read it when the request is built. */
    internal var mFreelySendWttiaoBean: FreelySendWttiaoBean = FreelySendWttiaoBean()
    internal var mType = 0
    internal var mDraftsId = 0
    internal var mDetailSave: HeadLineDetailBean? = null

    override fun main() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.appTitleTxtId.text = "发微头条"
        binding.appTitleRightId.text = "发布"
        binding.appTitleBackRoot.setOnClickListener(this)
        binding.appTitleRightRoot.setOnClickListener(this)
        binding.appTitleRightId.setOnClickListener(this)
        binding.complaintsPicNoScrollgridview.visibility = View.GONE
        binding.vpGridView.visibility = View.GONE
        mType = intent.getIntExtra("type", 0)
        val id = intent.getIntExtra("id", 0)
        if (id > 0) loadDetail(id)
    }

    private fun loadDetail(id: Int) {
        shouCustomProgressDialog()
        scopeNetLife {
            val detail = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                fetchHeadLineDetail("/sblog/manage/news/$id", null, null)
            }).await()
            dissmisCustomProgressDialog()
            if (mType == 2) mDraftsId = detail.id
            mDetailSave = detail
            mFreelySendWttiaoBean = FreelySendWttiaoBean().apply {
                this.id = detail.id
                type = detail.type
            }
            binding.contentId.setText(Html.fromHtml(detail.content.replace("\n", "<br />")))
        }.catch {
            dissmisCustomProgressDialog()
            onError(it)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.appTitleBackRoot -> finish()
            binding.appTitleRightRoot, binding.appTitleRightId -> send()
        }
    }

    private fun send() {
        val text = binding.contentId.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            ToastUtils.getInstance().showToast("请输入内容")
            return
        }
        mFreelySendWttiaoBean.content = binding.contentId.richContent
        mFreelySendWttiaoBean.topics = binding.contentId.richInsertList
        if (mFreelySendWttiaoBean.type == 0) mFreelySendWttiaoBean.type = TYPE_WTOUTIAO
        // An already published post (type 1) is changed in place; a new post or a draft is
        // published.
        val update = mType == 1 && mFreelySendWttiaoBean.id > 0
        shouCustomProgressDialog()
        scopeNetLife {
            val block: (BodyRequest) -> Unit = if (update) FreelySendWToutiaoActivityRequestDataTClosure1x1x1(this@FreelySendWToutiaoActivity)
            else FreelySendWToutiaoActivityRequestDataTClosure1x1x2(this@FreelySendWToutiaoActivity)
            if (update) {
                Put<String>("/sblog/manage/news", null, block).await()
            } else {
                Post<String>("/sblog/manage/news", null, block).await()
            }
            dissmisCustomProgressDialog()
            ToastUtils.getInstance().showToast(if (update) "修改成功！" else "发布成功！")
            EventBus.getDefault().post(AppConstant().setCode(9067))
            finish()
        }.catch {
            dissmisCustomProgressDialog()
            onError(it)
        }
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): FreelySendWtoutiaoMainLayoutBinding {
        return FreelySendWtoutiaoMainLayoutBinding.inflate(layoutInflater!!)
    }
}
