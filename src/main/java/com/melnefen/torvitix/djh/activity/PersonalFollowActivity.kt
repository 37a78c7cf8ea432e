/*
 * Shows a paged, refreshable list of followed users in afFollowsRv, loaded for the id passed in
 * the "userId" extra or through a call that takes no user id. Changing currentPage is the only
 * trigger for a fetch after the first load: refresh sets it to 1 and load-more increments it. Page
 * 1 replaces the adapter's data and later pages append to it, and a short page ends load-more. A
 * reply is dropped if the activity is finishing or the page has changed since the request.
 * FollowListViewHolder binds each row: it shows the avatar, name and signature, has a follow
 * button that toggles state through FollowUtils, and opens a profile screen when the row is
 * tapped.
 */
package com.melnefen.torvitix.djh.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.databinding.ActFollowsBinding
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.activity.search.DjhHeadLineSubscribeAddMainActivity
import com.melnefen.torvitix.djh.utils.VideoUtils
import com.melnefen.torvitix.newsdetail.AppconfigBase
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.bean.FollowDetail
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class PersonalFollowActivity : BaseVBActivity<ActFollowsBinding>() {
    private val TAG: String = "PersonalFollowActivity_test"
    private var userId: Int = -1
    private var userName: String = ""

    /**
     * Every assignment runs getFollowsData, even one that sets the same value, so refresh and
     * load-more fetch just by setting the page.
     */
    private var currentPage: Int = 1
        set(value) {
            field = value
            getFollowsData()
        }

    private var followsList: List<FollowDetail> = arrayListOf()
        set(value) {
            field = value
            mAdapter.addData(value)
        }
    private val followListAdapter: RecyclerView.Adapter<FollowViewHolder> =
        object : RecyclerView.Adapter<FollowViewHolder>() {
            override fun getItemCount(): Int {
                return followsList.size
            }

            override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
                holder.bindView(followsList.get(position))

            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_follow_fans, parent, false)
                return FollowViewHolder(itemView)
            }

        }
    /**
     * The lazily created adapter that backs afFollowsRv; it inflates vh_follow_fans rows wrapped
     * in FollowListViewHolder, which binds each item itself.
     */
    private val mAdapter: BaseByRecyclerViewAdapter<FollowDetail, FollowListViewHolder> by lazy {
        object : BaseByRecyclerViewAdapter<FollowDetail, FollowListViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): FollowListViewHolder {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.vh_follow_fans, parent, false)
                return FollowListViewHolder(itemView)
            }
        }
    }

    /**
     * Fetches currentPage for the chosen list and then, on the UI thread, replaces the adapter's
     * data for page 1 or appends it for any later page.
     */
    fun getFollowsData() {
        // The requested page is kept so a late reply can be matched: if a refresh resets
        // currentPage to 1 while page 3 is loading, page 3's reply fails page == currentPage and
        // is ignored.
        val page = currentPage
        // A userId of zero or below, including the -1 default when no extra is given, goes to
        // getFollowListSpreade, which takes no user id; a positive id goes to
        // getUserFollowListSpread.
        if (userId <= 0) {
            FollowUtils.getFollowListSpreade(currentPage, {
                runOnUiThread {
                    if (!isFinishing && page == currentPage){
                        if (page == 1) mAdapter.setNewData(it) else mAdapter.addData(it)
                        mViewBinding?.afFollowsRv?.loadMoreComplete()
                        // A page with fewer than 20 items ends load-more, and a null list counts
                        // as 0: for example, 12 items on page 2 calls loadMoreEnd, while exactly
                        // 20 leaves load-more open.
                        if (it?.size ?: 0 < 20) {
                            mViewBinding?.afFollowsRv?.loadMoreEnd()
                        }
                    }
                }
            })
        } else {
            FollowUtils.getUserFollowListSpread(userId, page, {
                runOnUiThread {
                    if (!isFinishing && page == currentPage){
                        if (page == 1) mAdapter.setNewData(it) else mAdapter.addData(it)
                        mViewBinding?.afFollowsRv?.loadMoreComplete()
                        if (it?.size ?: 0 < 20) {
                            mViewBinding?.afFollowsRv?.loadMoreEnd()
                        }
                    }
                }
            })
        }
    }

    /**
     * The extras are read first because both the first fetch and the title depend on userId and
     * userName.
     */
    override fun initView(mViewBinding: ActFollowsBinding?) {
        userId = intent.getIntExtra("userId", -1)
        userName = intent.getStringExtra("userName") ?: ""
        mViewBinding?.afFollowsRv?.apply {
            adapter = mAdapter

            layoutManager = LinearLayoutManager(this@PersonalFollowActivity)
        }

        // Needed because currentPage starts at 1 without passing through its setter, so nothing
        // else requests the first page.
        getFollowsData()

        // A non-empty userName is shown with a suffix; with no name, userId -1 picks the first
        // string and any other id the second, so an id of 0 gets the second title but still loads
        // through getFollowListSpreade.
        val title = when {
            userName.isEmpty() -> if(userId == -1) "我的关注" else "关注列表"
            else -> "$userName" + "的关注"
        }
        mViewBinding?.afTitleInclude?.xsbViewTitle?.setTitle(title)

        // Neither listener fetches anything directly; the currentPage setter does.
        mViewBinding?.afFollowsRv?.setOnRefreshListener {
            currentPage = 1
        }
        mViewBinding?.afFollowsRv?.setOnLoadMoreListener {
            currentPage++
        }
        mViewBinding?.afTitleInclude?.xsbViewTitle?.apply {
            this.setRightTwoImge(com.melnefen.torvitix.djh.R.mipmap.icon_plus)
            // Only index 3 from the title's right-click callback opens
            // DjhHeadLineSubscribeAddMainActivity; every other index does nothing.
            this.setOnRightClickListener { iv, i ->
                if (i == 3) startActivity(
                    Intent(
                        this@PersonalFollowActivity,
                        DjhHeadLineSubscribeAddMainActivity::class.java
                    )
                )
            }
            this.setOnLeftClickListener { xsbViewTitle, imageView -> finish() }
        }

    }

    /**
     * Binds one followed user per row, finding views by id on rootView and using the library
     * holder only for the remark view.
     */
    class FollowListViewHolder(val rootView: View) :
        BaseByViewHolder<FollowDetail>(rootView) {
        override fun onBaseBindView(
            holder: BaseByViewHolder<FollowDetail>?,
            bean: FollowDetail?,
            position: Int
        ) {
            initFollowData(holder, bean)


        }


        /**
         * A null bean leaves the row's views as they were; a null face skips the avatar load, and
         * a failed load shows skin_user_center_face.
         */
        private fun initFollowData(holder: BaseByViewHolder<FollowDetail>?, bean: FollowDetail?) {
            bean?.let {

                bean.face?.let {
                    Glide.with(rootView.context)
                        .load(AppconfigBase.ImageUrl(it))
                        .error(com.melnefen.torvitix.djh.R.drawable.skin_user_center_face)
                        .into(rootView.findViewById<ImageView>(R.id.vf_follow_head_iv));

                }


                // A non-empty name from VideoUtils.getAliasName wins over the nickname; an id of null is
                // passed as -1.
                val name = VideoUtils.getAliasName(bean.id ?: -1)
                if (!TextUtils.isEmpty(name)) {
                    rootView.findViewById<TextView>(R.id.vf_follow_name_rv).text = name
                } else {
                    rootView.findViewById<TextView>(R.id.vf_follow_name_rv).text = bean.nick
                }
                // The button starts in the style that matches bean.isFollow, which the click
                // callbacks flip later.
                if (bean.isFollow) {
                    setViewStyle(true, rootView.findViewById(R.id.vf_follow_button_rv))
                } else {
                    setViewStyle(false, rootView.findViewById(R.id.vf_follow_button_rv))
                }
                // The tag is keyed by the button's own id and holds this bean, so the callbacks
                // below can compare by identity (===) after the holder has been rebound to another
                // item.
                rootView.findViewById<RoundTextView>(R.id.vf_follow_button_rv).setTag(R.id.vf_follow_button_rv, bean)
                rootView.findViewById<RoundTextView>(R.id.vf_follow_button_rv)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // A logged-out tap starts login and sends no follow request.
                            if (!XSBCoreApplication.getInstance().isLogin) {
                                XSBCoreApplication.getInstance().login()
                                return
                            }
                            // The button style and bean.isFollow change only in the success
                            // callbacks; the style is applied only if the row still shows this bean.
                            bean.id?.toInt()?.let { it1 ->
                                if (bean.isFollow) {
                                    // Reached only when bean.id is non-null; cancelling sends the
                                    // id as an Int, while following sends the whole bean.
                                    FollowUtils.cancelFollow(it1, {
                                        bean.isFollow = false
                                        val button = rootView.findViewById<RoundTextView>(R.id.vf_follow_button_rv)
                                        if (button.getTag(R.id.vf_follow_button_rv) === bean) setViewStyle(
                                            false,
                                            button
                                        )
                                    })
                                } else {
                                    FollowUtils.follow(bean, {
                                        bean.isFollow = true
                                        val button = rootView.findViewById<RoundTextView>(R.id.vf_follow_button_rv)
                                        if (button.getTag(R.id.vf_follow_button_rv) === bean) setViewStyle(
                                            true,
                                            button
                                        )
                                    })
                                }
                            }
                        }
                    })
                // TextUtils.isEmpty treats null as empty, so a missing autograph takes the same
                // branch as an empty one.
                if (TextUtils.isEmpty(bean.autograph)) {
                    holder?.setGone(R.id.user_follow_item_remark_id, false)
                } else {
                    holder?.setText(R.id.user_follow_item_remark_id, bean.autograph)
                    holder?.setGone(R.id.user_follow_item_remark_id, true)
                }
                // A row tap opens FreelyUserMainActivity with bean.id under the "userId" key, and
                // unlike the button it does not check login first.
                rootView.setOnClickListener {
                    val intent = Intent(rootView.context, FreelyUserMainActivity::class.java)
                    intent.putExtra("userId", bean.id)
                    rootView.context.startActivity(intent)
                }
            }
        }

        /**
         * Sets the followed or unfollowed text, text colour and background; it is called when a
         * row is bound and again from the follow callbacks once a request succeeds.
         */
        fun setViewStyle(isFollow: Boolean, view: TextView) {
            if (isFollow) {
                view.setText("已关注")
                view.setTextColor(Color.parseColor("#C5343D"))
                view.setBackgroundResource(R.drawable.bg_radius)

            } else {
                view.setText("+关注")
                view.setTextColor(Color.parseColor("#ffffff"))
                view.setBackgroundResource(R.drawable.bg_radius_red)

            }
        }
    }

    private class FollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(data: FollowDetail?) {
        }
    }
}
