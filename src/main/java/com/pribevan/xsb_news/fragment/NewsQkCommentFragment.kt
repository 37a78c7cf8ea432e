/*
 * Shows a live's comments in a paged list and starts replies to them. The live id comes in through
 * the arguments at attach time. Each created view loads the first page, and the list's pull and
 * scroll-end callbacks load again; one network callback serves all three loads, told apart by
 * LoadType. A tapped comment is kept in replyTo so a reply can go on after a login round trip, and
 * sent comments are learned from the parent's activity results, which refresh the list.
 */
package com.pribevan.xsb_news.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.application.NewsApplication
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.Utils
import com.pribevan.view.LoadingView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.listener.ParentFragmentListener
import com.pribevan.xsb_news.request.QukanCommentRequest
import com.pribevan.xsb_news.response.QukanCommentResponse
import com.pribevan.xsb_news_common.adapter.NewsCommentAdapter
import com.pribevan.xsb_news_common.bean.NewsCommentBean

/**
 * 趣看互动聊天: the comment page of a QuKan channel (quklive/nativeapp/comment/list), the first
 * page of QukanPagerAdapter when the channel allows comments. Tapping a comment replies to it
 * through the parent NewsQuKanTabFragment's comment dialog (login first); the list reloads when
 * the parent reports a sent comment or reply.
 */
class NewsQkCommentFragment : Fragment(), ParentFragmentListener,
    XRecyclerView.XRecyclerViewListener, OnItemClickListener<NewsCommentBean> {
    companion object {
        /**
         * getInstance(null) stores null, and onAttach then falls back to an empty id.
         */
        @JvmStatic
        fun getInstance(liveId: String?): NewsQkCommentFragment {
            val fragment = NewsQkCommentFragment()
            val bundle = Bundle()
            bundle.putString("args_id", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mLiveId: String = ""
    /**
     * These are set in onCreateView and any use before that throws, so loading starts only from
     * there.
     */
    private lateinit var mRecycler: XRecyclerView
    private lateinit var mLoadingView: LoadingView
    private lateinit var mAdapter: NewsCommentAdapter
    /**
     * The comment last tapped; only onItemClick sets it, so a later login result replays the last
     * tap.
     */
    private var replyTo: NewsCommentBean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The id is read at attach time, and at each attach the parent is told of this page so
        // that its activity results reach parentOnActivityResult.
        mLiveId = arguments?.getString("args_id") ?: ""
        (parentFragment as? NewsQuKanTabFragment)?.setParentFragmentListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.news_fragment_qk_comment, container, false)
        mRecycler = view.findViewById(R.id.xrv_content)
        mLoadingView = view.findViewById(R.id.loadView)
        mAdapter = NewsCommentAdapter(R.layout.news_item_news_comment)
        mAdapter.setOnItemClickListener(this)
        mRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mRecycler.setXRecyclerViewListener(this)
        mRecycler.adapter = mAdapter
        // Returning true reports the reload as handled, and the retry is a full LOAD with the
        // loading view.
        mLoadingView.setReloadListener {
            loadComments(LoadType.LOAD)
            true
        }
        loadComments(LoadType.LOAD)
        return view
    }

    private fun loadComments(loadType: LoadType) {
        val request = QukanCommentRequest()
        request.h5Id = mLiveId
        // Later pages continue after the sort_number of the last comment shown.
        if (loadType == LoadType.MORE) {
            // With no comments shown, start is left at the request's default value.
            val size = Utils.sizeOf(mAdapter.data)
            if (size > 0) {
                request.start = mAdapter.data[size - 1].sort_number
            }
        }
        // Only a first load covers the page with the loading view; refresh and more use the list's
        // own indicators.
        if (loadType == LoadType.LOAD) {
            mLoadingView.startLoading()
        }
        // Both callbacks get back the LoadType passed here, and isSuccess decides which annotated
        // method receives the result.
        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult(isSuccess = false)
            fun failed(msg: String?, code: Int, type: LoadType) {
                mRecycler.stopFlashOrLoad(type, msg)
                // A failed refresh or a failed later page keeps the comments already shown; only a
                // failed first load replaces them with the error.
                if (type == LoadType.LOAD) {
                    Utils.showLoadingError(mLoadingView, msg, code)
                }
            }

            @MvpNetResult(isSuccess = true)
            fun success(response: QukanCommentResponse?, type: LoadType) {
                mLoadingView.stopLoading()
                mRecycler.stopFlashOrLoad(type)
                mRecycler.notifyComplete(type, response?.list, Utils.hasAtLeast5(response?.list))
                // An empty first load or refresh shows the empty-list message with code 1004,
                // while an empty later page leaves the loading view alone.
                if (type != LoadType.MORE && Utils.isEmpty(response?.list)) {
                    Utils.showLoadingError(mLoadingView, "暂无评论，快来抢沙发吧", 1004)
                }
            }
        }, loadType, NewsApplication.getApi().getQuKanCommentList(request), 0)
    }

    override fun onFlash() {
        loadComments(LoadType.FLASH)
    }

    override fun loadMore() {
        loadComments(LoadType.MORE)
    }

    override fun onItemClick(view: View?, item: NewsCommentBean?, position: Int) {
        if (item == null) return
        replyTo = item
        // replyTo is set before this check so that the login result can resume the same reply.
        if (!XSBCoreApplication.getInstance().isLogin) {
            // This request code is the one that onActivityResult below waits for.
            JumpUtils.activityJump(this, R.string.loginregister_login_path, NewsQuKanTabFragment.LOGIN_FOR_REPLY_COMMENT)
            return
        }
        (parentFragment as? NewsQuKanTabFragment)?.showCommentDialog(item.nick_name, item.id, true)
    }

    override fun parentHiddenChange(hidden: Boolean) {
    }

    override fun parentOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The comment dialog is the parent's, so a sent comment or reply is reported through it.
        if (resultCode == Activity.RESULT_OK && view != null && (requestCode == NewsQuKanTabFragment.REQUEST_FOR_COMMENT
                    || requestCode == NewsQuKanTabFragment.REQUEST_FOR_REPLY_COMMENT)) {
            // Skipped while this page has no view, since loading touches the list and the loading
            // view.
            loadComments(LoadType.FLASH)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from login: the reply that asked for it goes on.
        if (resultCode == Activity.RESULT_OK && requestCode == NewsQuKanTabFragment.LOGIN_FOR_REPLY_COMMENT
            && XSBCoreApplication.getInstance().isLogin) {
            // Replays the tap with the stored comment; now that the user is logged in, it goes
            // straight to the parent's comment dialog.
            replyTo?.let { onItemClick(null, it, -1) }
        }
    }
}
