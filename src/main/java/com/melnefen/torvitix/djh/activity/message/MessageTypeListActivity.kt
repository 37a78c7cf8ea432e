/*
 * Shows one category of message notifications in a pull-to-refresh, paged list; the "type" intent
 * extra picks the title and which of two adapters is used. main wires up the list, triggers the
 * first refresh and then starts collecting the view model's state and the comment model's
 * addAllComment flow. Taps on items route to a detail or profile screen, a like request, or a
 * reply dialog. For replies, the target is stored in the activity's own intent extras and read
 * back by callCommentRequest, which hands a SubmitCommentRequest to CommentModel. Refresh and
 * load-more both pass the type and a RefreshType to getTypeListData.
 */
package com.melnefen.torvitix.djh.activity.message

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.network.BaseTask
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.message.MsgListAdapter
import com.melnefen.torvitix.djh.adapter.message.SettingMsgListAdapter
import com.melnefen.torvitix.djh.bean.message.MsgListInfoBean
import com.melnefen.torvitix.djh.databinding.MessageTypeListMainLayoutBinding
import com.melnefen.torvitix.djh.model.CommentModel
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity
import com.melnefen.torvitix.newsdetail.HeadLineNewsDetailActivty
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.melnefen.torvitix.view.comment.CommentDialog
import com.pribevan.mvp.Api
import com.pribevan.mvp.BaseTaskRequest
import com.pribevan.mvp.bean.PersonalDetailResponse
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.request.SubmitCommentRequest
import kotlinx.coroutines.launch
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.adapter.BaseRecyclerAdapter

class MessageTypeListActivity: BaseBindingActivity<MessageTypeListMainLayoutBinding, MessageTypeViewModle,String>(),
    ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener {
    /**
     * Assigned in main and null until then, so collet must run after main sets it; otherwise the
     * safe calls skip the addAllComment collection entirely.
     */
    private  var commentModel: CommentModel?=null
    /**
     * Built on the first reply and reused after that; later replies only change its hint before
     * showing it again.
     */
    var mCommentDialog: CommentDialog? = null
    /**
     * Lazy, so the intent is read only when main first sets an adapter; this adapter serves every
     * type except 0 and 4.
     */
    private val adapter: MsgListAdapter by lazy {
        MsgListAdapter(intent.getIntExtra("type",0))
    }
    private val sysAdapter: SettingMsgListAdapter by lazy {
        SettingMsgListAdapter(intent.getIntExtra("type",0))
    }

    /**
     * Indexed by the "type" extra, and goDetailsActivity compares against these same strings, so
     * the titles also act as routing keys.
     */
    private  var mTitle = listOf<String>(
        "系统通知",
        "评论通知",
        "点赞通知",
        "粉丝通知",
        "审核通知"
    )
    /**
     * Called at the end of main, after commentModel exists; flowWithLifecycle collects
     * addAllComment only while the activity is at least STARTED.
     */
    override fun collet() {
        lifecycleScope.launch {
            viewModel.stateController.collect(MessageTypeListActivityColletClosure1x1(this@MessageTypeListActivity))
        }

        lifecycleScope.launch {
            val addAllCommentFlow = commentModel?.addAllComment?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
           addAllCommentFlow?.collect(MessageTypeListActivityColletClosure2x1(this@MessageTypeListActivity))
        }
    }

    override fun createViewModel(): MessageTypeViewModle =MessageTypeViewModle()

    /**
     * Retrying from the empty state reuses the full refresh path, including re-enabling load-more.
     */
    override fun emptyLayoutClick() {
        onRefresh()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?):MessageTypeListMainLayoutBinding= MessageTypeListMainLayoutBinding.inflate(layoutInflater!!)

    override fun main() {
        commentModel = ViewModelProvider(this)[CommentModel::class.java]
        // The type extra defaults to 0 and indexes mTitle directly, so it is expected to lie
        // between 0 and 4.
        val title = mTitle[intent.getIntExtra("type", 0)]
        binding.appTitleTxtId.text  = if (!TextUtils.isEmpty(title)) title else ""
        changToolbar()
        stateInject(binding.root)
        super.main()
        // Types 0 and 4 get SettingMsgListAdapter and every other type gets MsgListAdapter; for
        // example, type 2 uses MsgListAdapter.
        if(intent.getIntExtra("type", 0)==4||intent.getIntExtra("type", 0)==0){
            binding.messageRecycleId.setAdapter(sysAdapter)
        }else{
            binding.messageRecycleId.setAdapter(adapter)
        }
        binding.messageRecycleId.setRefreshHeaderView(ByRecycleViewRefreshHeader(this))
        binding.messageRecycleId.layoutManager = LinearLayoutManager(this)
        binding.messageRecycleId.setOnRefreshListener(this)
        binding.messageRecycleId.setOnLoadMoreListener(this)
        // Whichever adapter was set, it is read back as BaseRecyclerAdapter<MsgListInfoBean> to
        // fetch the tapped item's link.
        binding.messageRecycleId.setOnItemClickListener { holder, position ->
            val linkDTO =
                (binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(
                    position
                ).link
            if (linkDTO != null) {
                goDetailsActivity(linkDTO, title)
            }
        }
        binding.messageRecycleId.setOnItemChildClickListener { view, position ->
            when (view.id) {
                R.id.link_root_id -> {
                    val linkDTO =
                        (binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(
                            position
                        ).link
                    if (linkDTO != null) {
                        goDetailsActivity(linkDTO,title)
                    }
                }
                R.id.u_name_id,R.id.comment_user_face_id -> {
                    val msgListInfoBean =
                        (binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(
                            position
                        )
                    // The profile opens only when the item's type parses to a number above zero;
                    // from.id is passed as an int under "userId".
                    if (msgListInfoBean != null&&msgListInfoBean.type.toInt()>0) {
                        val url:String=resources.getString(R.string.personal_detail_path)
                        val bundle= Bundle()
                        bundle.putInt("userId",msgListInfoBean.from.id.toInt())
                        JumpUtils.activityJump(this, url, bundle)

                    }
                }
                R.id.like -> {
                    addCommentLike(position);
                }
                R.id.hf_bg -> {
                    // The reply target is kept in the intent extras and read back by callCommentRequest
                    val msgListInfoBean =
                        (binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(
                            position
                        )
                    intent.putExtra("h_id", msgListInfoBean.link.id)
                    intent.putExtra("h_title", msgListInfoBean.link.title)
                    intent.putExtra("h_type", msgListInfoBean.link.type.toInt())
                    // Worked example: with comment.reply "12" and comment.id "34", reply becomes
                    // 12 and quote becomes 34; with reply "0", reply becomes 34.
                    if (msgListInfoBean.link.comment.reply.toInt() > 0) {
                        intent.putExtra(
                            "reply",
                            msgListInfoBean.link.comment.reply.toInt()
                        )
                        intent.putExtra("quote", msgListInfoBean.link.comment.id.toInt())
                    } else {
                        intent.putExtra("reply", msgListInfoBean.link.comment.id.toInt())
                    }
                    showCommentNewsDialog("回复 " + (binding.messageRecycleId.adapter as BaseRecyclerAdapter<MsgListInfoBean>).getItemData(
                        position
                    ).from.nick)
                }
            }
        }

        // The initial load goes through onRefresh, and only after that does collet start listening
        // for results.
        emptyLayoutClick()
        collet()

    }
    fun replyComment(
        userId: String?,
        contentId: String?,
        text: String,
        onFailue: ((reason: String?, code: Int) -> Unit)? = null,
        onSuccess: ((response:PersonalDetailResponse?) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // The reply text and the user to reply to travel in the request body; contentId is passed
        // to replyComment separately.
        val request = BaseTaskRequest()
        request.content = text
        request.reply = userId
        val task: BaseTask<PersonalDetailResponse> =
            CreateTaskFactory.createService(Api::class.java).replyComment(contentId, request)
        // The callback takes the three optional handlers, so callers may pass any of them as null.
        task.setCallback(MessageTypeListActivityReplyCommentClosure1x1(onCancel, onFailue, onSuccess))
        task.exe()
    }
    /**
     * Routing depends on the title string alone; for example, index 0's title matches no branch,
     * so tapping such an item opens nothing.
     */
    fun goDetailsActivity(link: MsgListInfoBean.LinkDTO,title: String) {
        if ("评论通知" == title||"点赞通知" == title) {
                val intent= Intent().apply {
                    putExtra("id",link.id.toInt())
                    setClass(this@MessageTypeListActivity,HeadLineNewsDetailActivty::class.java)
                }
                startActivity(intent)
        }


        if ("审核通知" == title) {

                val intent= Intent().apply {
                    putExtra("id",link.id.toInt())
                    setClass(this@MessageTypeListActivity,HeadLineNewsDetailActivty::class.java)
                }
                startActivity(intent)

        }
        if ("粉丝通知" == title) {


               // Takes the text after the last "users/" in link.id; for example, ".../users/57"
               // gives 57, while a non-numeric remainder makes toInt throw NumberFormatException.
               val userId= link.id.substringAfterLast("users/")
                val intent= Intent().apply {
                    putExtra("userId",userId.toInt())
                    startMyActivity(this,FreelyUserMainActivity::class.java)
                }

        }
    }
    /**
     * Because the dialog is cached, the confirm listener is bound only once, and every later
     * confirm still calls callCommentRequest.
     */
    private fun showCommentNewsDialog(hint: String?) {
        if (mCommentDialog == null) {
            mCommentDialog = CommentDialog.newInstance(supportFragmentManager)
                .setLayoutRes(R.layout.djhall_comment_dialog_layout)
                .setConfirmListener { string -> callCommentRequest(string) }
                .setDimAmount(0.1f).setCancelOutside(false).setTag("comment")
        }
        mCommentDialog?.setHint(hint)
        mCommentDialog?.show2()
    }
    /**
     * Reads the reply target that the hf_bg click stored earlier; parent_id falls back to "0" when
     * no "reply" extra exists.
     */
    public fun callCommentRequest(content: String?) {
        val bean = SubmitCommentRequest()
        bean.content = content
        bean.parent_id = intent.getIntExtra("reply",0).toString()
        bean.channel_article_id = intent.getStringExtra("h_id")
        // Passes an empty channel id; the dialog is dismissed right after the request is handed to
        // CommentModel, not when the request completes.
        sendCommentV3(bean, "")
        dissmissCommentDialog()
    }
    private fun changToolbar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init()
    }
    override fun onLoadMore() {
        viewModel.getTypeListData(intent.getIntExtra("type", 0), RefreshType.LoadMore)


    }

    override fun onRefresh() {
        // Every refresh re-enables load-more before asking for the first page again.
        binding.messageRecycleId.setLoadMoreEnabled(true)
        viewModel.getTypeListData(intent.getIntExtra("type", 0), RefreshType.Refresh)


    }

    private fun sendCommentV3(bean: SubmitCommentRequest, channelId: String){
        commentModel?.addComment(bean, channelId, false)
    }

    private fun dissmissCommentDialog() {
        if (mCommentDialog != null) {
            mCommentDialog!!.dismiss()
        }
    }
    /**
     * The network block and its error handler both get the activity, and the block also gets the
     * position of the tapped item.
     */
    private fun addCommentLike(pos:Int){
        lifecycleScope.launch {
            scopeNetLife(block = MessageTypeListActivityAddCommentLikeClosure1x1(this@MessageTypeListActivity, pos))
                .catch(MessageTypeListActivityAddCommentLikeClosure1x2(this@MessageTypeListActivity))
        }
    }

}
