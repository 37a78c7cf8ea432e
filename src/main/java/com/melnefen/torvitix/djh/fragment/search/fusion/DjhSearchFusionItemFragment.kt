/*
 * Search results fragment that extends the works list with a section of matched users, shown in a
 * header view that holds a nested list. initObserve collects the view model's fusionuser flow. On
 * a Refresh result it re-adds the header and clears the user adapter; it then appends the users
 * and shows or hides the "more" link. searchKey and onRefresh request page 1 of users on top of
 * the inherited works behaviour. Taps in the header open a profile, toggle the follow state, or
 * ask the host DjhFusionSearchActivity to show more users.
 */
package com.melnefen.torvitix.djh.fragment.search.fusion

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.base.RefreshType
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.attendance.utils.flowOnSingleLifecycle
import com.melnefen.torvitix.djh.activity.search.DjhFusionSearchActivity
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.melnefen.torvitix.djh.databinding.DjhFusionSearchItemHeaderLayoutBinding
import com.melnefen.torvitix.djh.fragment.search.fusion.adapter.DjhFusionUserAdapter
import com.lorvivan.base.pugin.PluginManager
import com.lorvivan.base.pugin.imp.DJChannelPlugin
import kotlinx.coroutines.launch
import me.jingbin.library.ByRecyclerView

/**
 * 融合模块搜索
 */
class DjhSearchFusionItemFragment:DjhSearchWorksItemFragment (){


    private val mUserAdapter:DjhFusionUserAdapter by lazy{
        DjhFusionUserAdapter()
    }


    /**
     * The header is inflated once and reused by every call to addHeader.
     */
    private val mHeader by lazy {
        DjhFusionSearchItemHeaderLayoutBinding.inflate(layoutInflater)
    }

    override fun initObserve() {
        super.initObserve()

        lifecycleScope.launch {
            _vModel.fusionuser.flowOnSingleLifecycle(lifecycle).collect{ controller ->
                when(controller){

                    is BaseViewModel.StateController.Success<ArrayList<UserFollowListBean>> ->{

                        // Only a Refresh result rebuilds the header and empties the user list; any
                        // other result appends to the users already shown.
                        if(controller.refresh == RefreshType.Refresh){
                            addHeader()
                            mUserAdapter.clear()
                        }

                        // An empty user batch leaves the page state unchanged rather than forcing
                        // the content state.
                        if(controller.stateData.isNotEmpty()){
                            stateContent()
                        }
                        mUserAdapter.addData(controller.stateData)

                        // Decided by this batch's size: 3 users hide the "more" link, 5 or more
                        // show it.
                        if(controller.stateData.size < 5){
                            mHeader.moreclick.visibility = View.GONE
                        }else{
                            mHeader.moreclick.visibility = View.VISIBLE
                        }

                    }
                    else->{

                    }

                }
            }
        }

    }

    override fun onRefresh() {

        // A null or empty key skips the whole refresh, including the inherited works refresh.
        if(TextUtils.isEmpty(mSearchKey))
            return
        super.onRefresh()
        _vModel.searchUser(mSearchKey,1)

    }

    override fun searchKey(s:String?) {
        // Searching again with the current key does nothing, so nothing reloads.
        if(s == mSearchKey)
            return
        super.searchKey(s)
        // The old user section is removed until the new Refresh result adds the header back.
        _binding.recyclerView.removeAllHeaderView()
        _vModel.searchUser(mSearchKey,1)

    }



    private fun addHeader(){
        _binding.recyclerView.removeAllHeaderView()
        // The reused header may still be attached from an earlier add; Android throws
        // IllegalStateException when a view that already has a parent is added again.
        if(mHeader.root.parent != null){
            (mHeader.root.parent as? ViewGroup)?.removeView(mHeader.root)
        }
        mHeader.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        _binding.recyclerView.addHeaderView(mHeader.root)

        var rv  = mHeader.rv

        // The adapter, layout manager and listeners are reassigned every time the header is added.
        rv.adapter = mUserAdapter
        rv.layoutManager = LinearLayoutManager(requireActivity())

        rv.setOnItemClickListener(object :ByRecyclerView.OnItemClickListener{
            override fun onClick(v: View?, position: Int) {

                // Assumes the item at that position is a UserFollowListBean; its id selects the
                // profile to open.
                PluginManager.getPlugin(DJChannelPlugin::class.java).openPersonalDetail(rv.context,(mUserAdapter.getItemData(position) as UserFollowListBean).id)

            }

        })

        rv.setOnItemChildClickListener ( object :
            ByRecyclerView.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {

               var id = (mUserAdapter.getItemData(position) as UserFollowListBean).id

                // Chooses cancel or follow from the current flag; the callback then sets the flag
                // on the bean at that position to the new value.
                if((mUserAdapter.getItemData(position) as UserFollowListBean).isHasFollow){
                    FollowUtils.cancelFollow(id) {
                        (mUserAdapter.getItemData(position) as UserFollowListBean).isHasFollow = false

                    }
                }else{
                    FollowUtils.follow(id) {
                        (mUserAdapter.getItemData(position) as UserFollowListBean).isHasFollow = true
                    }
                }

            }

        })

        // The cast requires the host activity to be DjhFusionSearchActivity; any other host throws
        // ClassCastException.
        mHeader.moreclick.setOnClickListener {
            (requireActivity() as DjhFusionSearchActivity).goToUserMore()
        }


    }

}
