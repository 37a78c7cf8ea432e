/*
 * Shows a paged list of users who follow either a given user or the current user, with a follow
 * toggle on each row. initView reads the user id and name from the intent, wires the list's
 * refresh and load-more to mCurrentPage, and sets up the title bar. Assigning mCurrentPage runs
 * getFansData, whose success callback replaces or appends rows in mAdapter and records the page in
 * mLoadedPage, so the next load-more asks for the page after it. Each row is bound by
 * FansListViewholder, which reads and changes follow state through FollowUtils.
 */
package com.melnefen.torvitix.djh.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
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
import com.melnefen.torvitix.attendance.databinding.ActFansBinding
import com.melnefen.torvitix.attendance.utils.FansUtils
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.activity.search.DjhHeadLineSubscribeAddMainActivity
import com.melnefen.torvitix.newsdetail.AppconfigBase
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.bean.FansResponse
import com.pribevan.mvp.bean.FollowDetail
import com.pribevan.mvp.utils.dpInt
import com.pribevan.view.RoundTextView
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder
import java.util.ArrayList

class PersonalFansActivity : BaseVBActivity<ActFansBinding>() {

    /**
     * Overwritten in initView from the "userId" extra, which defaults to -1; a positive id loads
     * that user's fans, anything else loads the current user's own fans.
     */
    private var userId = 0;
    private val TAG = "PersonalFansActivity_test";
    private var userName = "";
    /**
     * Last page that loaded successfully; load-more always asks for one past it, so it only moves
     * forward on success.
     */
    private var mLoadedPage = 1
    /**
     * The custom setter fetches on every assignment, even of the same value, so setting 1 on
     * refresh reloads the first page.
     */
    private var mCurrentPage = 1
        set(value) {
            field = value
            getFansData(value)
        }
    /**
     * Replacing the list redraws through mFansAdapter; the initial ArrayList goes straight to the
     * backing field, so no notify runs during construction.
     */
    private var fansList: List<FansResponse> = ArrayList()
        set(value) {
            field = value
            mFansAdapter.notifyDataSetChanged()
        }


    /**
     * Lazy, so the adapter is built on first use when initView attaches it to the list; every row
     * inflates vh_follow_fans.
     */
    private val mAdapter by lazy {
        object : BaseByRecyclerViewAdapter<FansResponse, FansListViewholder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansListViewholder {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.vh_follow_fans, parent, false)
                return FansListViewholder(view)
            }
        }
    }


    //查询粉丝列表数据
    fun getFansData(page: Int) {
        // Both branches handle results the same way and differ only in which user's fans are
        // requested.
        if (userId > 0) {
            // The request takes mCurrentPage while bookkeeping uses page; every caller passes
            // mCurrentPage, so the two match.
            FansUtils.getUserFansListSpread(userId, mCurrentPage, {
                this.runOnUiThread {
                    // Skips adapter and list updates when the response arrives after the screen
                    // has begun closing.
                    if (!this@PersonalFansActivity.isFinishing) {
                        mLoadedPage = page
                        // Page 1 (first load or refresh) replaces all rows; any later page, e.g.
                        // 3, is appended.
                        if (page == 1) {
                            mAdapter.setNewData(it)
                        } else {
                            mAdapter.addData(it)
                        }
                        mViewBinding?.afFansRv?.loadMoreComplete()
                        // A null result counts as 0; a full page of 20 keeps load-more on, while a
                        // page of 13 ends it.
                        if (it?.size ?: 0 < 20) mViewBinding?.afFansRv?.loadMoreEnd()
                    }
                }
            }, { fail, _ ->
                this.runOnUiThread {
                    // On failure mLoadedPage stays unchanged, so the next load-more requests the
                    // same page again.
                    mViewBinding?.afFansRv?.loadMoreComplete()
                }
            })
        } else {
            // Reached when userId is 0 or -1, i.e. no positive id was passed in the intent.
            FansUtils.getMyFansListSpread(mCurrentPage, {
                this.runOnUiThread {
                    if (!this@PersonalFansActivity.isFinishing) {
                        mLoadedPage = page
                        if (page == 1) {
                            mAdapter.setNewData(it)
                        } else {
                            mAdapter.addData(it)
                        }
                        mViewBinding?.afFansRv?.loadMoreComplete()
                        if (it?.size ?: 0 < 20) mViewBinding?.afFansRv?.loadMoreEnd()
                    }
                }
            }, { fail, _ ->
                this.runOnUiThread {
                    mViewBinding?.afFansRv?.loadMoreComplete()
                }
            })
        }
    }


    /**
     * Draws fansList through FansViewHolder using the same row layout as mAdapter.
     */
    private val mFansAdapter = object : RecyclerView.Adapter<FansViewHolder>() {
        override fun getItemCount(): Int {
            return fansList.size
        }

        override fun onBindViewHolder(holder: FansViewHolder, position: Int) {
            holder.bindView(fansList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_follow_fans, parent, false)
            return FansViewHolder(view)
        }
    }

    private class FansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val itemView: View = itemView


        fun bindView(data: FansResponse) {

        }

    }

    /**
     * The intent extras must be read before the first fetch, because getFansData chooses its
     * request by userId.
     */
    override fun initView(mViewBinding: ActFansBinding?) {
        userId = intent.getIntExtra("userId", -1);
        userName = intent.getStringExtra("userName") ?: "";

        mViewBinding?.afFansRv?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@PersonalFansActivity)
            // Both listeners only assign mCurrentPage; its setter performs the fetch.
            setOnLoadMoreListener {
                // After page 2 has loaded this requests page 3.
                mCurrentPage = mLoadedPage + 1
            }
            setOnRefreshListener {
                mCurrentPage = 1
            }
        }
        // Called directly because mCurrentPage already holds 1 and its initializer never runs the
        // setter.
        getFansData(mCurrentPage)
        // With a name given, the title is that name followed by the fans suffix.
        val title =
                if (userName.isEmpty()) {
                    // With no name given, an id that is not positive shows "My fans" and any other
                    // id shows a generic fans title.
                    if (userId <= 0) "我的粉丝" else "粉丝列表"
                } else {
                    "$userName" + "的粉丝";
                }
        mViewBinding?.afTitleInclude?.xsbViewTitle?.setTitle(title);
        mViewBinding?.afTitleInclude?.xsbViewTitle?.apply {

            setRightTwoImge(com.melnefen.torvitix.djh.R.mipmap.icon_plus);
            // Shrinks the second right icon to a 16dp square; the params are assigned back so the
            // view lays itself out again.
            val layoutParams = imb_right_two.layoutParams
            layoutParams.width = 16.dpInt
            layoutParams.height = 16.dpInt
            imb_right_two.layoutParams = layoutParams

            //点击事件
            setOnRightClickListener { view, tag ->
                if (tag == 3) {
                    //关注+号点击搜索的回调
                    startActivity(Intent(this@PersonalFansActivity, DjhHeadLineSubscribeAddMainActivity::class.java));
                }
            }
            setOnLeftClickListener { v, tag ->

                finish()

            }

        }
    }

    class FansListViewholder(val rootView: View) : BaseByViewHolder<FansResponse>(rootView) {

        /**
         * Row views are recycled, so every field and listener is set again on each bind to drop
         * the previous user's state.
         */
        override fun onBaseBindView(holder: BaseByViewHolder<FansResponse>?, bean: FansResponse?, position: Int) {
            bean?.let { bean ->

                bean.face?.let {
                    // When loading the face URL fails, Glide shows the default face drawable; with
                    // no face, the image is left untouched.
                    Glide.with(rootView.context).load(AppconfigBase.ImageUrl(it)).error(com.melnefen.torvitix.djh.R.drawable.skin_user_center_face)
                            .into(rootView.findViewById<ImageView>(R.id.vf_follow_head_iv))
                }

                rootView.findViewById<TextView>(R.id.vf_follow_name_rv).setText(bean.nick);

                //粉丝列表中的关注按钮处理方法如下：
                val followButton = rootView.findViewById<TextView>(R.id.vf_follow_button_rv);
                //关注为状态
                if (FollowUtils.checkFollowCache(bean?.id ?: 0)) {
                    setViewStyle(true, followButton)
                } else {
                    setViewStyle(false, followButton)
                }
                rootView.findViewById<RoundTextView>(R.id.vf_follow_button_rv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        bean.id?.let {
                            // The button's own text, written by setViewStyle, decides whether this
                            // click unfollows or follows.
                            if (followButton.text == "已关注") {
                                FollowUtils.cancelFollow(it, {
                                    // The restyle is posted to the main looper so the view is
                                    // touched on the UI thread whichever thread runs the callback.
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.post {
                                        setViewStyle(false, rootView.findViewById<View>(R.id.vf_follow_button_rv) as TextView)

                                    }
                                })
                            } else
                                FollowUtils.follow(FollowDetail(it, bean.face, bean.nick, bean.ident, bean.autograph, null, null, false), {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.post {
                                        setViewStyle(true, rootView.findViewById<View>(R.id.vf_follow_button_rv) as TextView)

                                    }
                                })
                        }
                    }
                })

                // TextUtils.isEmpty treats null as empty, so a missing signature takes this branch
                // too.
                if (TextUtils.isEmpty(bean.autograph))
                    holder?.setGone(R.id.user_follow_item_remark_id, false)
                else {
                    holder?.setText(R.id.user_follow_item_remark_id, bean.autograph)
                    holder?.setGone(R.id.user_follow_item_remark_id, true)
                }

                //用户详情页
                rootView.setOnClickListener {
                    // Opens the profile of the tapped user, passing bean.id under the same
                    // "userId" key this activity reads.
                    val intent = Intent(rootView.context, FreelyUserMainActivity::class.java)
                    intent.putExtra("userId", bean.id)
                    this.rootView.context.startActivity(intent)
                }

            }


        }

        /**
         * The labels written here are the ones onClick compares against, so changing a label means
         * changing that check too.
         */
        fun setViewStyle(isFollow: Boolean, view: TextView) {
            if (isFollow) {
                view.text = "已关注"
                view.setTextColor(Color.parseColor("#C5343D"))
                view.setBackgroundResource(R.drawable.bg_radius)
            } else {
                view.text = "+关注"
                view.setTextColor(Color.parseColor("#ffffff"))
                view.setBackgroundResource(R.drawable.bg_radius_red)
            }
        }
    }

}
