/*
 * Shows one forum reply in a header above a paged list of the replies to it, and keeps a reply
 * count in the header text. The reply comes from the intent either as a serialized ReplyData or
 * only as an id. requestReplyList fetches pages of 20 by that id, and on a first load or a refresh
 * the returned data rebuilds the header. Two ForumCommentAdapter instances share the work: the
 * header one holds only the parent reply, and the list one holds the fetched replies. Callbacks
 * from both adapters change commentCount through setCommentCount, and onActivityResult passes
 * results from login and other screens back to them.
 */
package com.tormenix.xsb_richEditText.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityReplyListBinding
import com.tormenix.xsb_richEditTex.databinding.ActivityReplyListHeaderBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.tormenix.xsb_richEditText.widget.ForumCommentAdapter
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.toastTop
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import java.io.Serializable

/**
 * 论坛回复列表
 */
class ForumReplyListActivity : BaseUIActivity<ActivityReplyListBinding>() {
    lateinit var mAdapter: ForumCommentAdapter
    /**
     * Inflated with rvList as parent but not attached to it; initHeader adds this root as the
     * list's header view.
     */
    private val headerBinding: ActivityReplyListHeaderBinding by lazy {
        ActivityReplyListHeaderBinding.inflate(layoutInflater, mBinding.rvList,false)
    }

    /**
     * Null when the extra is missing or is not a ReplyData; the header then stays empty until the
     * first successful request fills it.
     */
    private val replyData: ReplyData? by lazy {
        val serializable: Serializable? = intent?.extras?.getSerializable(INTENT_REPLY_DATA)
        if (serializable is ReplyData)
            serializable
        else null
    }
    /**
     * Without a ReplyData the id is read from the intent's "replyId" value; every page request is
     * made with this id.
     */
    private val id: String? by lazy {
        replyData?.id ?: JumpUtils.getString(INTENT_REPLY_DATA_ID, intent)
    }

    /**
     * A read value of -1 becomes 0. The result is handed to both adapters in initView.
     */
    private val isReport: Int by lazy {
        val isReport: Int = JumpUtils.getInt("isReport", intent)
        if (isReport == -1) 0 else isReport
    }

    /**
     * A Bundle boolean wins when the key is present. Otherwise the route query int counts only 1
     * as true, so showCommentPic=2 gives false.
     */
    private val showCommentPic :Boolean? by lazy {
        //Bundle传参
        if (intent.extras?.containsKey("showCommentPic") == true) intent.getBooleanExtra("showCommentPic",false)
        //路由query传参
        else JumpUtils.getInt("showCommentPic",intent).run { this==1 }
    }


    /**
     * Adding a reply in the header raises the count and also redraws the list adapter, which must
     * already be set by initView.
     */
    private val headerRecyclerViewAdapter: ForumCommentAdapter by lazy {
        ForumCommentAdapter(false, showCommentPic == true) {
            //新增回复则回复数+1
            commentCount++
            setCommentCount(commentCount)
            mAdapter.notifyDataSetChanged()
        }.setIsListForComment(true)
    }
    companion object {
        const val INTENT_REPLY_DATA = "intent_reply_data"
        const val INTENT_REPLY_DATA_ID = "replyId"
    }

    /**
     * Page asked for by the next request; it is reset to 1 on refresh.
     */
    private var currentPage = 1
    override fun initRequestData() {
    }

    override fun initObserve() {

    }

    /**
     * Acts only when logged in and RESULT_OK. Code 19 is the one tvReply passes to the login
     * check, so after logging in the header item's comment icon is clicked to carry on with the
     * reply. Other codes go to the header adapter, and to mAdapter once it exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (XSBCoreApplication.getInstance().isLogin && resultCode == Activity.RESULT_OK) {
            if (requestCode == 19) {
                headerBinding.run {
                    rlvHeaderComment.findViewHolderForAdapterPosition(0)
                        ?.itemView?.findViewById<ImageView>(R.id.iv_forum_comment)?.performClick()
                }
            } else {
                headerRecyclerViewAdapter.onActivityForResult(requestCode, resultCode, data)
                if (::mAdapter.isInitialized) {
                    mAdapter.onActivityForResult(requestCode, resultCode, data)
                }
            }
        }
    }
    /**
     * Starts from the server total and is then moved by the adapters' add and delete callbacks.
     */
    var commentCount = 0
    override fun ActivityReplyListBinding.initView() {

        rightIcon?.visibility = View.GONE

        /*填充回复头区域 && 回复头区域评论列表*/
        headerBinding.rlvHeaderComment.layoutManager = object :LinearLayoutManager(this@ForumReplyListActivity){
            // The header list does not scroll itself, so it scrolls along with the outer list.
            override fun canScrollVertically(): Boolean = false
        }
        headerBinding.rlvHeaderComment.run {
            headerRecyclerViewAdapter.isReport = isReport
            adapter = headerRecyclerViewAdapter
        }
        // Fills the header from intent data at once, before any network result arrives.
        initHeader(replyData)

        /*填充列表*/
        mAdapter = ForumCommentAdapter(true, showCommentPic == true, replyData){
            //新增回复则回复数+1
            commentCount++
            setCommentCount(commentCount)
        }.apply { this.isReport = this@ForumReplyListActivity.isReport }.apply {
            delCallBackLambda = { _, _ ->
                //删除回复则回复数-1
                commentCount--
                setCommentCount(commentCount)
            }
        }
        rvList.adapter = mAdapter
        /*加载更多*/
        rvList.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
            override fun onFlash() {
                // A refresh starts again from page 1; loadMore raises the page before requesting,
                // and a failed load-more lowers it again so the same page is retried.
                currentPage = 1
                requestReplyList(LoadType.FLASH)
            }

            override fun loadMore() {
                currentPage++
                requestReplyList(LoadType.MORE)
            }
        })
        // 列表界面回复信息点击事件
        tvReply.setOnClickListener {
            // When this check returns true, the click stops here. Request code 19 later brings the
            // login result back to onActivityResult.
            if (RequestUtil.checkLoginAndToLogin(this@ForumReplyListActivity, 19)){
                return@setOnClickListener
            }

            // Clicking the header's first item starts a reply to the parent reply.
            headerBinding.rlvHeaderComment.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }
        // The divider is hidden without intent data; a successful request shows it.
        headerBinding.viewLine.visibility = if (replyData == null) View.GONE else View.VISIBLE

        /*请求列表数据*/
        requestReplyList(LoadType.LOAD)
    }

    @SuppressLint("SetTextI18n")
    fun setCommentCount(count: Int?) {
        // A null total becomes 0, and negatives are clamped: a delete that brings the count to -1
        // shows "回复·0".
        commentCount = count ?: 0
        if (commentCount < 0) commentCount = 0
        headerBinding.tvComment.text = "回复·${commentCount}"
    }

    /**
     * Request code 0 ties this call to the two annotated result methods below. The page size is
     * fixed at 20.
     */
    private fun requestReplyList(loadType: LoadType) {
        CreateTaskFactory.createTask(object : NetCallBack() {
            @SuppressLint("SetTextI18n")
            @MvpNetResult(netRequestCode = 0, isSuccess = true)
            fun success(replyData: ReplyData?) {
                // Load-more pages leave the header as it is; only the first load and refresh
                // rebuild it.
                if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
                    initHeader(replyData)
                }
                setCommentCount(replyData?.replyPage?.total)
                headerBinding.viewLine.visibility =  View.VISIBLE
                mBinding.rvList.run {
                    val reviewList = replyData?.replyPage?.records
                    // A missing replyPage counts as having no more pages.
                    notifyComplete(loadType, reviewList, replyData?.replyPage?.hasMore() ?: false)
                }
            }

            @MvpNetResult(netRequestCode = 0, isSuccess = false)
            fun fail(errorMsg: String, errorCode: Int) {
                // First load and refresh show a toast, and only refresh stops the indicator.
                if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
                    errorMsg.toastTop()
                    if (loadType == LoadType.FLASH) {
                        mBinding.rvList.stopFlashOrLoad(loadType, errorMsg)
                    }
                } else {
                    // Stepping back lets the next loadMore ask for the same page again: if page 3
                    // fails, currentPage returns to 2 and the retry asks for 3.
                    currentPage--
                    mBinding.rvList.run {
                        stopFlashOrLoad(loadType, getString(R.string.news_load_more_error))
                    }
                }
            }
        }, NetApiInstance.netApi.getReplyList(currentPage, 20, id), 0)

    }

    @SuppressLint("SetTextI18n")
    internal fun initHeader(data: ReplyData?) {
        if (data != null) {
            mBinding.tvReply.text = "回复 ${data.simpleUser?.nickname ?: ""}"
            headerRecyclerViewAdapter.setData(mutableListOf(data))
        } else {
            ClickTracker.setComment_long_word(mBinding.tvReply)
        }
        mBinding.rvList.removeAllHeaderView()
        mBinding.rvList.addHeaderView(headerBinding.root)
    }

    override fun onDestroy() {
        // NewsApplication.reset runs before the base teardown.
        NewsApplication.reset()
        super.onDestroy()
    }
}
