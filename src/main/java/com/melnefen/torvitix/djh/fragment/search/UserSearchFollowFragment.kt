/*
 * Loads the followed users or topics once from the server, keeps the full result in memory and
 * filters it locally as the user types in the search box. request picks one of two paths from the
 * "type" argument, fills the adapter and stores the list in mAllFollowData. Only after a
 * successful load does the fragment register itself as the text watcher, so typing earlier does
 * nothing. afterTextChanged then chooses between setKeyNull, which restores the stored list, and
 * searchKey, which shows only matching names. Tapping an item's child view follows or unfollows
 * through FollowUtils, and a successful unfollow removes the entry from both the stored list and
 * the adapter.
 */
package com.melnefen.torvitix.djh.fragment.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.search.UserHeadlineFollowAdapter
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.UserSearchFollowFragmentLayoutBinding
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.ByRecycleViewRefreshHeader
import com.pribevan.mvp.utils.JumpUtils
import me.jingbin.library.ByRecyclerView

class UserSearchFollowFragment : BaseFrameFragment<UserSearchFollowFragmentLayoutBinding, BaseViewModel>(), TextWatcher {

    companion object {
        /**
         * The type is kept in the arguments: 1 selects the topic path in request and allows the
         * follow branch in the child-click handler.
         */
        public fun newInstance(type: Int): UserSearchFollowFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = UserSearchFollowFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    val mAdapter by lazy { UserHeadlineFollowAdapter() }
    /**
     * Holds the unfiltered list from the last successful request, and searchKey and setKeyNull
     * rebuild the adapter from it, so every removal must also reach this list through del.
     */
    private var mAllFollowData: ArrayList<UserFollowListBean> = ArrayList()
    /**
     * Removes only the first entry with a matching id and returns at once, so the index shift from
     * removeAt never affects the loop. An unknown id leaves the list unchanged.
     */
    public fun del(id: Int) {
        for (i in 0 until mAllFollowData.size) {
            val bean = mAllFollowData[i]
            if (bean.id == id) {
                bean.isHasFollow = false
                mAllFollowData.removeAt(i)
                return
            }
        }
    }

    override fun UserSearchFollowFragmentLayoutBinding.initView() {
        stateInject(rv)
        rv.setRefreshHeaderView(ByRecycleViewRefreshHeader(requireActivity()))
        rv.setRefreshEnabled(true)
        rv.setLoadMoreEnabled(false)
        // Pull-to-refresh reruns request. Load-more is off because each request returns the whole
        // list at once.
        rv.setOnRefreshListener { request() }
        rv.setLayoutManager(LinearLayoutManager(requireActivity()))
        rv.adapter = mAdapter
        // Opens the personal detail route and passes the clicked item's id as "userId".
        rv.setOnItemClickListener { _, position ->
            val userId = mAdapter.getItemData(position).id
            JumpUtils.activityJump(
                requireActivity(), rv.resources.getString(R.string.personal_detail_path), Bundle().apply {
                    putInt("userId", userId)
                }
            )
        }
        rv.setOnItemChildClickListener(object : ByRecyclerView.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                // The handler goes on only when isFastClick returns true, and any other tap is
                // ignored.
                if (ButtonClickUtils.isFastClick().not()) {
                    return
                }
                val bean = mAdapter.getItemData(position) as UserFollowListBean

                (requireActivity() as BaseBindingActivity<*, *, *>).shouCustomProgressDialog()

                // An unfollowed item is followed only when the arguments are missing or type is 1.
                // Every other case falls through to cancelFollow: with type 2 and isHasFollow
                // false, cancelFollow still runs.
                if (bean.isHasFollow.not()) {
                    //关注
                    if (arguments == null || arguments?.getInt("type") == 1) {
                        FollowUtils.follow(
                            bean.id,
                            {
                                // On success only the bean's flag changes, and each of the three
                                // callbacks closes the progress dialog.
                                bean.isHasFollow = true
                                (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
                            },
                            { _, _ ->
                                (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
                            },
                            {
                                (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
                            }
                        )
                        return
                    }
                }

                //取消关注
                FollowUtils.cancelFollow(
                    bean.id,
                    {
                        // The entry is dropped from the stored list and from the adapter at the
                        // clicked position, so a later search or a cleared key cannot bring it
                        // back.
                        bean.isHasFollow = false
                        del(bean.id)
                        mAdapter.removeData(position)
                        (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
                    },
                    { _, _ ->
                        (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
                    },
                    {
                        (requireActivity() as BaseBindingActivity<*, *, *>).dissmisCustomProgressDialog()
                    }
                )
            }
        })
        // Setting empty text fires afterTextChanged with "", which restores the full list through
        // setKeyNull.
        delSearchId.setOnClickListener { searchSelectEditId.setText("") }
    }

    override fun initRequestData() {
        emptyLayoutClick()
    }

    private fun request() {
        scopeNetLife {
            val isTopic = arguments?.getInt("type") == 1
            // Any type other than 1, including missing arguments, selects "/users/follows".
            val url = if (isTopic) "/topics/5/100000-1" else "/users/follows"
            val data = Get<java.util.ArrayList<UserFollowListBean>>(url).await()
            mBinding.rv.setRefreshing(false)
            mAdapter.setUserFollow(isTopic.not())
            mAdapter.addData(data)
            mAllFollowData = data
            if (mAdapter.itemCount == 0) {
                stateEmpty()
            } else {
                stateContent()
            }

            // The text is reset before the watcher is attached, so this reset triggers no
            // filtering pass.
            _binding.searchSelectEditId.setText("")
            _binding.searchSelectEditId.addTextChangedListener(this@UserSearchFollowFragment)
        }.catch {
            mBinding.rv.setRefreshing(false)
            if (mAdapter.itemCount == 0) {
                stateRetry()
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test, and entries with null or empty names are
     * skipped. With the key "an", "Dan" matches but "Anna" does not.
     */
    private fun searchKey(key: String) {
        mAdapter.clear()
        mAdapter.notifyDataSetChanged()
        if (mAllFollowData.isNullOrEmpty()) {
            stateEmpty()
        } else {
            val temp = ArrayList<UserFollowListBean>()
            for (i in 0 until mAllFollowData.size) {
                val content = mAllFollowData[i].name
                if (content.isNullOrEmpty()) {
                    continue
                }

                if (content.contains(key)) {
                    temp.add(mAllFollowData[i])
                }
            }
            if (temp.isEmpty()) {
                stateEmpty()
            } else {
                mAdapter.addData(temp)
                stateContent()
            }
        }
    }

    private fun setKeyNull() {
        mAdapter.clear()
        if (mAllFollowData.isNullOrEmpty()) {
            stateEmpty()
        } else {
            mAdapter.addData(mAllFollowData)
            stateContent()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * A null Editable is ignored. Empty text restores the stored list, and any other text filters
     * it.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }

        val searchKey = s.toString()
        if (TextUtils.isEmpty(searchKey)) {
            setKeyNull()
        } else {
            searchKey(searchKey)
        }
    }

    /**
     * Also serves as the empty-layout click handler, so tapping the empty or retry view shows
     * loading and requests again.
     */
    override fun emptyLayoutClick() {
        stateLoading()
        request()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createVB(layoutInflater: LayoutInflater?): UserSearchFollowFragmentLayoutBinding {
        // The !! throws if the inflater passed in is null.
        return UserSearchFollowFragmentLayoutBinding.inflate(layoutInflater!!)
    }

    override fun initObserve() {
    }


}
