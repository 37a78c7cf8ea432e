/*
 * Shows a live room's comment stream with a pinned comment above it. History pages and the first
 * pinned comment come from the activity-scoped PortViewModel. Pushed comments, pin changes,
 * deletions, style and admin updates and user bans arrive through LiveViewModel observers
 * registered in initObserve. The pinned area keeps the pinned comment's type in its root view's
 * tag, and the fold, unfold and scroll handlers all branch on it: type 0 folds long text to
 * TOP_MAX_LINE_COUNT lines, and type 1 also hides or shows a nested list.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.pribevan.utils.dp
import com.pribevan.utils.log
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.FragmentCommentBinding
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.adapter.MessageAdapter
import com.pribevan.xsb_live.mvvm.view.base.BaseFragment
import com.pribevan.xsb_live.mvvm.vm.LiveViewModel
import com.pribevan.xsb_live.mvvm.vm.PortViewModel
import com.pribevan.xsb_news_common.itemDecoration.ItemSpacingDecoration

class CommentFragment : BaseFragment() {
    companion object {
        //时间分割线显示间隔时间5分钟
        const val CHAT_TIME_SHOW_DURATION = 5 * 60 * 1000

        // 最大行数
        const val TOP_MAX_LINE_COUNT = 2
    }

    /**
     * Cursor for pull-down history loading: it starts at 0 and becomes the auditTime of the first
     * item of each loaded page, or -1 when that item has none.
     */
    internal var page = 0L
    /**
     * Created once per fragment instance, so onCreateView hands back the same root view each time
     * it is called.
     */
    internal val binding by lazy { FragmentCommentBinding.inflate(layoutInflater) }
    /**
     * Both view models are scoped to the activity, so their LiveData is shared with whatever else
     * in that activity uses them.
     */
    private val portVM by lazy { ViewModelProvider(requireActivity()).get(PortViewModel::class.java) }
    private val liveVM by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    /**
     * One adapter feeds the main list for both loaded history pages and live-pushed comments.
     */
    internal val chatAdapter by lazy(CommentFragmentChatAdapterClosure2)

    /**
     * Toggles the pinned comment between folded and expanded, but only while the unfold icon is
     * visible. The icon's selected state is set to mean folded: for type 0 when the text is back
     * at TOP_MAX_LINE_COUNT lines, and for type 1 when the nested list is GONE.
     */
    private fun foldUnfoldAttachTop() {
        if (View.VISIBLE != binding.attachTopView.ivAttachTopUnfold.visibility) return
        val layoutManager = binding.attachTopView.rvContent.layoutManager as LinearLayoutManager
        // Type 0 toggles only the text's maxLines: from 2 it goes to Int.MAX_VALUE, and from
        // anything else it goes back to 2.
        if (binding.attachTopView.root.tag == 0) {
            layoutManager.findViewByPosition(0)?.findViewById<TextView>(R.id.content)
                ?.let { tvContext ->
                    if (tvContext.maxLines == TOP_MAX_LINE_COUNT) {
                        tvContext.maxLines = Int.MAX_VALUE
                    } else {
                        tvContext.maxLines = TOP_MAX_LINE_COUNT
                    }
                    binding.attachTopView.ivAttachTopUnfold.isSelected =
                        (tvContext.maxLines == TOP_MAX_LINE_COUNT)
                }
        } else if (binding.attachTopView.root.tag == 1) {
            // Type 1 toggles the text's maxLines and the nested list's visibility separately, and
            // the icon follows only the list.
            layoutManager.findViewByPosition(0)?.findViewById<TextView>(R.id.content)
                ?.let { tvContext ->
                    if (tvContext.maxLines == TOP_MAX_LINE_COUNT) {
                        tvContext.maxLines = Int.MAX_VALUE
                    } else {
                        tvContext.maxLines = TOP_MAX_LINE_COUNT
                    }
                }
            layoutManager.findViewByPosition(0)
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.let { childRecycler ->
                    childRecycler.visibility =
                        if (childRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.attachTopView.ivAttachTopUnfold.isSelected =
                        (childRecycler.visibility == View.GONE)
                }
        }
    }

    /**
     * Hides the pinned area and reapplies the theme first, so a null comment leaves the area
     * hidden. A non-null comment gets a fresh MessageAdapter holding just that one item.
     */
    private fun setTopAttachView(it: CommentContent?) {
        binding.attachTopView.root.visibility = View.GONE
        updateTheme()
        if (it != null) {
            binding.attachTopView.root.tag = it.type
            val chatAdapter = MessageAdapter(2, false)
            binding.attachTopView.rvContent.adapter = chatAdapter
            chatAdapter.setData(listOf(it))
            // The icon starts hidden and is only revealed after layout, once it is known whether
            // the content can fold.
            binding.attachTopView.ivAttachTopUnfold.visibility = View.GONE
            binding.attachTopView.root.visibility = View.VISIBLE
            // Posted so that it runs after the single item has been laid out; before that,
            // findViewByPosition(0) returns null and the TextView's lineCount is not measured yet.
            binding.attachTopView.rvContent.post {
                val layoutManager =
                    binding.attachTopView.rvContent.layoutManager as LinearLayoutManager
                if (binding.attachTopView.root.tag == 0) {
                    layoutManager.findViewByPosition(0)?.findViewById<TextView>(R.id.content)
                        ?.let { textView ->
                            textView.setOnClickListener {
                                foldUnfoldAttachTop()
                            }
                            // For example, text that lays out in 4 lines exceeds 2, so the icon
                            // appears selected (folded); text of 2 lines leaves it hidden.
                            if (textView.lineCount > TOP_MAX_LINE_COUNT) {
                                binding.attachTopView.ivAttachTopUnfold.visibility = View.VISIBLE
                                binding.attachTopView.ivAttachTopUnfold.isSelected = true
                            }
                        }
                } else if (binding.attachTopView.root.tag == 1) {
                    // Type 1 offers folding only when the comment has text; its nested list then
                    // starts hidden.
                    val showUnfold = !it.text.isNullOrEmpty()
                    if (showUnfold) {
                        layoutManager.findViewByPosition(0)
                            ?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
                        binding.attachTopView.ivAttachTopUnfold.isSelected = true
                    }
                    binding.attachTopView.ivAttachTopUnfold.visibility =
                        if (showUnfold) View.VISIBLE else View.GONE
                }
                // Attached for both types; foldUnfoldAttachTop itself does nothing while the icon
                // is hidden.
                binding.attachTopView.ivAttachTopUnfold.setOnClickListener {
                    foldUnfoldAttachTop()
                }
            }
        }
    }

    /**
     * Picks the pinned area's background from templateTopic: 0 is light, 2 is middle, and anything
     * else is dark. Missing details or config count as 1, which is dark. The adapter is then
     * notified so its item views are rebound.
     */
    private fun updateTheme() {
        val details = (portVM.liveData.value as LiveDetailsBean?)
        when (details?.liveThemeConfig?.templateTopic ?: 1) {
            0 ->
                binding.attachTopView.rvContent.setBackgroundResource(R.drawable.bg_attach_top_theme_light)

            2 ->
                binding.attachTopView.rvContent.setBackgroundResource(R.drawable.bg_attach_top_theme_middle)

            else ->
                binding.attachTopView.rvContent.setBackgroundResource(R.drawable.bg_attach_top_theme_dark)
        }
        binding.attachTopView.rvContent.adapter?.notifyDataSetChanged()
    }

    override fun initObserve() {
        // Starts with page 0; the pageComment observer below then moves the cursor on.
        portVM.pageComment(page)
        portVM.getTopComment()
        // A null value here is ignored, so it never hides a pin that is already shown, unlike
        // commentTopLiveData below.
        portVM.topCommentLiveData.observe(this) {
            if (it != null) {
                setTopAttachView(it)
            }
        }
        portVM.pageComment.observe(this) {
            // Stops the refresh animation before the empty check, so an empty or null page still
            // ends the pull-down refresh.
            binding.recyclerView.stopFlashOrLoad(LoadType.FLASH)
            if (it.isNullOrEmpty()) return@observe
            // The first item's auditTime is the cursor for the next refresh; for example, a page
            // whose first item has auditTime 12345 makes the next onFlash request
            // pageComment(12345, …).
            page = it[0].auditTime ?: -1L
            chatAdapter.setData(it)
            binding.recyclerView.scrollToPosition(chatAdapter.itemCount)
        }


        // Live-pushed comments are appended to the same adapter as history; scrolling is left to
        // scrollToBottomIfNeeded.
        liveVM.pageCommentBeanLiveData.observe(this) {
            chatAdapter.add(it)
            chatAdapter.scrollToBottomIfNeeded(binding.recyclerView)
        }
        //评论置顶
        liveVM.commentTopLiveData.observe(this) {
            if (it == null) {
                binding.attachTopView.root.visibility = View.GONE
            } else {
                setTopAttachView(it)
            }
        }

        liveVM.liveStyleInfoChangeLiveData.observe(this) {
            // Only the keys present in the JSON overwrite the adapter's theme colors, and absent
            // keys keep their old values. If the adapter has no details, nothing is stored, but
            // the adapter is still notified and the theme reapplied.
            JSON.parseObject(it)?.let { info ->
                info.getString("themeColor")?.let {
                    chatAdapter.details?.liveThemeConfig?.themeColor = it
                }
                info.getString("chatColor")?.let {
                    chatAdapter.details?.liveThemeConfig?.chatColor = it
                }
                info.getString("userNameColor")?.let { userNameColor ->
                    chatAdapter.details?.liveThemeConfig?.userNameColor = userNameColor
                }
                chatAdapter.doNotify()
                updateTheme()
            }
        }
        liveVM.liveAdminInfoChangeLiveData.observe(this) {
            chatAdapter.details?.adminImg = it.adminImg
            chatAdapter.details?.adminName = it.adminName
            chatAdapter.doNotify()
        }
        liveVM.liveCommentDeleteLiveData.observe(this) {
            var hasDelete = false
            it?.idList?.let { idList ->
                if (idList.isNotEmpty()) {
                    // Removes through the iterator so entries can be dropped during the walk,
                    // which needs chatAdapter.data to be a mutable collection.
                    chatAdapter.data.iterator().let { cIterator ->
                        while (cIterator.hasNext()) {
                            val commentContent = cIterator.next()
                            "---${commentContent.id}---$idList---${idList.contains(commentContent.id)}".log()
                            if (idList.contains(commentContent.id)) {
                                cIterator.remove()
                                hasDelete = true
                            }
                        }
                    }
                    // The adapter is refreshed only when at least one listed id was actually found
                    // and removed.
                    if (hasDelete) {
                        chatAdapter.doNotify()
                    }
                }
            }

        }
        // Acts only when the host is LiveRoomActivity and the ban event names the signed-in
        // account; canComment then becomes the opposite of banStatus.
        liveVM.onUserBanLiveData.observe(this) {
            if (requireActivity() is LiveRoomActivity) {
                (requireActivity() as LiveRoomActivity).apply {
                    if (it?.accountId == (XSBCoreApplication.getInstance().account?.id ?: "")) {
                        canComment = !it.banStatus
                    }
                }
            }
        }
        // Load-more is off, so older history is reached only by pull-down refresh through onFlash.
        binding.recyclerView.setLoadMoreEnable(false)
        binding.recyclerView.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
            override fun loadMore() {

            }

            override fun onFlash() {
                // Requests the page after the current cursor; the result comes back through the
                // pageComment observer above, which also stops the refresh.
                portVM.pageComment(page, CommentFragmentInitObserveOnFlashClosure9x1(this@CommentFragment))
            }
        })
    }

    override fun initView() {
        // The host activity is cast to LiveRoomActivity here; the top padding is 0 in landscape
        // and 150dp otherwise.
        binding.root.setPadding(0, if ((requireActivity() as LiveRoomActivity).isLandscape) 0
        else 150f.dp(), 0, 0)
        binding.recyclerView.adapter = chatAdapter
        binding.recyclerView.itemAnimator = CommentFragmentInitViewClosure2()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling with positive dy collapses an expanded pinned comment. It shortens
                // unfolded text to TOP_MAX_LINE_COUNT lines and, for type 1, hides the nested
                // list, so the icon ends up selected (folded).
                if (dy > 0) {
                    if (View.VISIBLE != binding.attachTopView.ivAttachTopUnfold.visibility) return
                    val layoutManager =
                        binding.attachTopView.rvContent.layoutManager as LinearLayoutManager
                    if (binding.attachTopView.root.tag == 0) {
                        layoutManager.findViewByPosition(0)
                            ?.findViewById<TextView>(R.id.content)?.let { textView ->
                                if (textView.maxLines == Int.MAX_VALUE)
                                    textView.maxLines =
                                        TOP_MAX_LINE_COUNT

                                binding.attachTopView.ivAttachTopUnfold.isSelected =
                                    (textView.maxLines == TOP_MAX_LINE_COUNT)
                            }
                    } else if (binding.attachTopView.root.tag == 1) {
                        layoutManager.findViewByPosition(0)
                            ?.findViewById<TextView>(R.id.content)?.let { textView ->
                                if (textView.maxLines == Int.MAX_VALUE)
                                    textView.maxLines =
                                        TOP_MAX_LINE_COUNT
                            }
                        layoutManager.findViewByPosition(0)
                            ?.findViewById<RecyclerView>(R.id.recyclerView)?.let { childRecycler ->
                                childRecycler.visibility = View.GONE
                                binding.attachTopView.ivAttachTopUnfold.isSelected =
                                    (childRecycler.visibility == View.GONE)
                            }
                    }
                }
            }
        })
        // The binding outlives view recreation, so this check keeps the 5dp bottom spacing from
        // being added again each time initView runs.
        if (binding.recyclerView.itemDecorationCount == 0)
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration(Rect(0, 0, 0, 5f.dp())))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroy() {
        // The adapter is released before the superclass teardown runs.
        chatAdapter.onDestroy()
        super.onDestroy()
    }
}
