/*
 * Binds one feed row with three parts: a header image or title, a horizontal strip of recommended
 * accounts with follow buttons, and a list of recommended articles. Construction attaches both
 * inner adapters and requests 10 accounts straight away. After that, bindData asks again only when
 * the row's custom_show_num needs a different count, and shownSize remembers the count last
 * requested. Follow buttons in both inner lists go through initFollowView, which reads the current
 * state from DJChannelPlugin and flips it only after the plugin's follow or cancel call reports
 * success.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.network.BaseTask
import com.core.network.callback.ApiCallback
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.view.RRTextView
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.NewsCommonApi
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.bean.NewsDJHaoNewsBean
import com.pribevan.xsb_news_common.bean.NewsDJHaoUserBean
import com.pribevan.xsb_news_common.databinding.NewsDjhaoListBinding
import com.pribevan.xsb_news_common.databinding.NewsDjhaoRecommendListItemBinding
import com.pribevan.xsb_news_common.databinding.NewsDjhaoUserListItemBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class NewsDJHaoViewHolder(val itemView: View?, viewType: Int) : NewsBeanViewHolder(itemView, viewType) {

    /**
     * Both !! throw if itemView is null or has no data binding, so a wrong layout fails while the
     * holder is being built.
     */
    private var binding: NewsDjhaoListBinding = DataBindingUtil.bind(itemView!!)!!
    private val size = 10
    /**
     * Starting equal to size means a first bindData that wants the default count does not repeat
     * the request already made in init.
     */
    private var shownSize = size
    /**
     * Prefix that turns relative account logos into loadable paths.
     */
    private val imagePath: String = XSBCoreApplication.getInstance().getString(R.string.DJHao_image_path)

    private val userItemAdapter = object : BaseRecyclerAdapter<NewsDJHaoUserBean, BaseRecycleViewHolder>(R.layout.news_djhao_user_list_item) {
        @SuppressLint("CheckResult")
        override fun setViewData(holder: BaseRecycleViewHolder?, data: NewsDJHaoUserBean, position: Int) {
            val binding: NewsDjhaoUserListItemBinding? = DataBindingUtil.bind<NewsDjhaoUserListItemBinding?>(holder?.itemView!!)
            if (binding != null) {
                // A logo beginning with "http" is used as it is, and any other value is appended
                // to imagePath, so "a/b.png" becomes imagePath followed by "a/b.png".
                GlideAppUtils.disPlay(binding.root.context, if (data.logo?.startsWith("http") == true) data.logo else "$imagePath${data.logo}", binding.thumb)
                binding.thumb.setOnClickListener { PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(binding.root.context, data.id) }
                binding.name.text = data.name
                // Only ident == 1 shows the badge; setting GONE otherwise stops a recycled row
                // from keeping an earlier account's badge.
                binding.vIdent.visibility = if (data.ident == 1) View.VISIBLE else View.GONE
                initFollowView(data.id, binding.followUser)
            }
        }

    }


    /**
     * Drives the shared loading view around one elite-user request for size accounts. The callback
     * is set before exe() so no result is missed.
     */
    private fun getDJHaoRecommend(size: Int) {
        binding.loading.startLoading()
        val task = CreateTaskFactory.createService(NewsCommonApi::class.java).getEliteUsers(size)
        task.callback = object : ApiCallback<List<NewsDJHaoUserBean>?> {
            override fun onCancel() {
                binding.loading.stopLoading()
            }

            override fun onSuccess(data: List<NewsDJHaoUserBean>?) {
                binding.loading.stopLoading()
                // Replaces the strip's content with the returned accounts.
                userItemAdapter.setData(data)
            }

            override fun onError(errMsg: String?, errCode: Int) {
                // On failure the loading view shows the network placeholder image along with the
                // server message.
                binding.loading.stopLoadingError(R.mipmap.default_page_network, errMsg, true)
            }

        }
        task.exe()
    }

    private val listRecommendAdapter = object : BaseRecyclerAdapter<NewsDJHaoNewsBean, BaseRecycleViewHolder>(R.layout.news_djhao_recommend_list_item) {
        @SuppressLint("CheckResult")
        override fun setViewData(holder: BaseRecycleViewHolder?, data: NewsDJHaoNewsBean, position: Int) {

            // holder is forced non-null here, while the user adapter above applies !! only to
            // itemView.
            val binding: NewsDjhaoRecommendListItemBinding? = DataBindingUtil.bind(holder!!.itemView)
            val context: Context = holder.itemView.context
            if (binding != null) {
                binding.bean = data
                val user = data.user
                // Without a user the follow button is hidden and the avatar/name clicks are
                // cleared, so a reused row keeps nothing from the previous user.
                if (user != null) {
                    val userId = user.id
                    binding.followUser.visibility = View.VISIBLE
                    initFollowView(userId, binding.followUser)
                    binding.avatar.setOnClickListener { PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(context, userId) }
                    binding.name.setOnClickListener { PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(context, userId) }
                } else {
                    binding.followUser.setOnClickListener(null)
                    binding.followUser.visibility = View.GONE
                    binding.avatar.setOnClickListener(null)
                    binding.name.setOnClickListener(null)
                }
                // The row itself always opens the article by data.id, whether or not the article
                // has a user.
                binding.root.setOnClickListener { PluginManager.getPlugin(DJChannelPlugin::class.java).openNewsDetail(context, data.id) }
            }
        }

    }

    /**
     * Property initializers and init run in declaration order, so binding and both adapters
     * declared above are ready before the first request can deliver data.
     */
    init {
        val manager = LinearLayoutManager(binding.userRecyclerView.context, RecyclerView.HORIZONTAL, false)
        binding.userRecyclerView.layoutManager = manager
        binding.userRecyclerView.adapter = userItemAdapter
        binding.listRecyclerView.adapter = listRecommendAdapter
        // First fetch uses the default count of 10, matching the initial shownSize.
        getDJHaoRecommend(size)
    }

    private fun getDJHaoRecommendList() {
        val task = CreateTaskFactory.createService(NewsCommonApi::class.java).getEliteNews()
        task.callback = object : ApiCallback<List<NewsDJHaoNewsBean>?> {
            override fun onCancel() {
                binding.loading.stopLoading()
            }

            override fun onSuccess(data: List<NewsDJHaoNewsBean>?) {
                binding.loading.stopLoading()
                listRecommendAdapter.setData(data)

            }

            override fun onError(errMsg: String?, errCode: Int) {
                binding.loading.stopLoadingError(R.mipmap.default_page_network, errMsg, true)
            }

        }
        task.exe()
    }

    @SuppressLint("CheckResult")
    private fun initFollowView(userId: Int, followUser: RRTextView) {
        // isFollow is captured by the click lambda and updated inside it, so repeated clicks
        // toggle from the last confirmed state rather than the state read at bind time.
        var isFollow: Boolean = PluginManager.getPlugin(DJChannelPlugin::class.java).isFollowed(userId)

        setFollow(followUser, isFollow)
        followUser.setOnClickListener {
            // Taps do nothing unless isLogin(true) returns true.
            if (XSBCoreApplication.getInstance().isLogin(true)) {
                if (isFollow) {
                    //取消关注
                    PluginManager.getPlugin(DJChannelPlugin::class.java).cancelFollow(userId)
                            .subscribe { t: Boolean ->
                                if (t) {
                                    // The label changes only when the plugin emits true; a false
                                    // result leaves the button as it was.
                                    isFollow = false
                                    setFollow(followUser, isFollow)
                                }
                            }
                } else {
                    PluginManager.getPlugin(DJChannelPlugin::class.java).follow(userId)
                            .subscribe { t: Boolean ->
                                if (t) {
                                    isFollow = true
                                    setFollow(followUser, isFollow)
                                }
                            }
                }
            }

        }

    }

    /**
     * A followed account gets the followed label in the app theme color. Otherwise the button
     * shows the add label in gray color_7B7B7C. Text and stroke always share one color.
     */
    internal fun setFollow(followUser: RRTextView, isFollow: Boolean) {
        followUser.text = if (isFollow) "已关注" else "+关注"
        var color = ContextCompat.getColor(followUser.context, R.color.color_7B7B7C)
        if (isFollow) {
            color = AppBaseConfigUtils.getInstance().appThemeColor
        }

        followUser.setTextColor(color)
        followUser.helper.setStrokeColor(color)

    }

    override fun bindData(position: Int, bean: NewsBean) {
        itemView?.setOnClickListener {
            // Consume item clicks without any action
        }
        val list = bean.list_pics
        // With pictures, the first one is shown and the platform name is hidden. With null or
        // empty pictures, list_title is shown as text instead.
        if (!list.isNullOrEmpty() && bean.list_pics.size > 0) {
            displayImg(binding.thumb, bean.list_pics[0])
            binding.thumb.visibility = View.VISIBLE
            binding.platformName.visibility = View.GONE
        } else {
            binding.thumb.visibility = View.GONE
            binding.platformName.visibility = View.VISIBLE
            binding.platformName.text = bean.list_title
        }

        // The header thumbnail opens the subscription page whichever branch above ran.
        binding.thumb.setOnClickListener { PluginManager.getPlugin(DJChannelPlugin::class.java).openSubscribeAdd(binding.thumb.context) }

        bean.custom_show_num.let {
            // A positive count is the row size, 0 or a negative value means the default 10; a
            // request is made only when that differs from the size last requested.
            val wanted = if (it > 0) it else this.size
            // For example, custom_show_num 6 with shownSize 10 requests 6 and stores 6. A later
            // bind with 6 skips the request, and a bind with 0 resolves to 10 and requests again.
            if (wanted != shownSize) {
                shownSize = wanted
                getDJHaoRecommend(wanted)
            }
        }

    }
}
