/*
 * Lists circles page by page in a refreshable recycler that loads more on scroll, and in choose
 * mode returns the tapped circle to the caller instead of joining it. setPage is the single
 * loading path: refresh calls it with 1 and load-more with page+1. Its callbacks replace or append
 * the adapter data and end load-more when a page holds fewer than 20 items. Each row's holder
 * reads join state from UserUtils, calls the shared CircleListViewModel to join or leave, and
 * restyles its button on success.
 */
package com.melnefen.torvitix.djh.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.CircleDetailMainActivity
import com.melnefen.torvitix.djh.bean.CircleListResponse
import com.melnefen.torvitix.djh.databinding.ActCircleListBinding
import com.melnefen.torvitix.djh.model.CircleListViewModel
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.widget.TitleView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class CircleListActivity:BaseVBActivity<ActCircleListBinding>(){

    /**
     * 1-based number of the last page requested; setPage moves it forward, and its failure
     * callback rolls it back.
     */
    private var page = 1
    /**
     * Read from the isChooseMode extra in initView; each holder copies the value when it is
     * created.
     */
    var isChooseMode = false//是否是选择圈子模式

    /**
     * Lazily built, so setPage and every row holder share one activity-scoped instance.
     */
    internal val mModel: CircleListViewModel by lazy {
        ViewModelProvider(this).get(CircleListViewModel::class.java)
    }

    /**
     * Stores value as the current page before the request returns, so the next load-more builds on
     * the new number. Example: from page 2, load-more requests 3; a 20-item reply appends and
     * leaves load-more open, while a 7-item reply appends and calls loadMoreEnd.
     */
    private fun setPage(value: Int){
        val previousPage = page
        page = value
        mModel.getCircleListData(page,{
            mViewBinding.viewHolder.loadMoreComplete()
            // Page 1 comes from refresh or the first load, so it replaces all rows; any later page
            // is appended.
            if(page==1){
                mAdapter.setNewData(it)
            }else {
                mAdapter.addData(it)
            }
            // 20 is treated as a full page: a shorter reply means there is no more data, so
            // load-more is ended.
            if(it.size < 20){
                mViewBinding.viewHolder.loadMoreComplete()
                mViewBinding.viewHolder.loadMoreEnd()
            }else{
                mViewBinding.viewHolder.loadMoreComplete()
            }
        },{
            // On failure the loading state is cleared, and the page counter goes back to the value
            // it had before this request.
            if(page == value) page = previousPage
            mViewBinding.viewHolder.loadMoreComplete()
        })
    }

    private val mAdapter by lazy {
        object : BaseByRecyclerViewAdapter<CircleListResponse, CircleListViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleListViewHolder {
               // The choose callback puts the circle id and title into a result Intent under
               // chooseResult and chooseResultTitle, sets result code 20 and closes the list.
               return CircleListViewHolder(mModel,LayoutInflater.from(parent.context).inflate(R.layout.circle_square_list_item_layout,parent,false),isChooseMode,{ id: Int, title:String ->
                   val result = Intent()
                   result.putExtra("chooseResult",id)
                   result.putExtra("chooseResultTitle",title)
                   this@CircleListActivity.setResult(20,result)
                   this@CircleListActivity.finish()
               })
            }
        }
    }

    override fun initView(mViewBinding: ActCircleListBinding?) {
        // Must run before setPage and before the adapter builds holders, because holders copy
        // isChooseMode when they are created.
        isChooseMode = intent.getBooleanExtra("isChooseMode",false)
        mViewBinding?.let {
            it.viewHolder?.let {
                it.setAdapter(mAdapter)
                it.setLayoutManager(LinearLayoutManager(this))
                // Load-more asks for the page after the current counter; refresh restarts at 1,
                // which replaces the adapter data.
                it.setOnLoadMoreListener({
                    setPage(page+1)
                })
                it.setOnRefreshListener {
                    setPage(1)
                }
            }
        }
        // First load when the screen opens, separate from the refresh listener.
        setPage(1)
        mViewBinding?.aclHeadLayout?.xsbViewTitle?.let {
            it.setTitle("圈子广场")
        }
        mViewBinding?.aclHeadLayout?.xsbViewTitle?.setOnLeftClickListener(object:TitleView.OnLeftClickListener{
            override fun onLeftClick(view: View?, which: Int) {
                this@CircleListActivity.finish()
            }
        })
    }

    /**
     * onChoose defaults to null and is only invoked in choose mode; the adapter above passes one
     * that returns the selection to the caller.
     */
    class CircleListViewHolder(val model: CircleListViewModel,val rootView: View, val isChooseMode:Boolean, val onChoose:((Int,String)->Unit) ?=null):BaseByViewHolder<CircleListResponse>(rootView) {

        // 按加入状态切换按钮的文字、颜色和背景
        internal fun changeCireStyle(isJoin: Boolean, view: TextView) {
            if (isJoin) {
                view.setTextColor(Color.parseColor("#99D9D9D9"))
                view.text = "已加入"
                view.setBackgroundResource(R.drawable.circle_add_bt_bg)
            } else {
                view.setTextColor(Color.parseColor("#E13132"))
                view.text = "+加入"
                view.setBackgroundResource(R.drawable.circle_add_no_bt_bg)
            }
        }

        /**
         * Button text and background check choose mode first, then join state. A null bean falls
         * back to id 0 for the join check and to an empty title for the callback.
         */
        override fun onBaseBindView(holder:BaseByViewHolder<CircleListResponse>?,bean: CircleListResponse?,position: Int) {
            holder?.apply {
                rootView.findViewById<TextView>(R.id.add_bt_id).apply {
                    text = if(isChooseMode) " 选择" else if(UserUtils.isJoinCircle(bean?.id ?: 0)) "已加入" else "+加入"
                    setTextColor(Color.parseColor(if(UserUtils.isJoinCircle(bean?.id ?: 0)) "#99D9D9D9" else "#E13132"))
                    setBackgroundResource(if(isChooseMode) R.drawable.circle_add_bt_bg else if(UserUtils.isJoinCircle(bean?.id ?: 0)) R.drawable.circle_add_bt_bg else  R.drawable.circle_add_no_bt_bg)
                }
                // The bean's face path is appended to a fixed base URL, and Glide loads the result
                // into face_id.
                Glide.with(rootView.context).load("https://pic.news.example"+bean?.face).into(rootView.findViewById<ImageView>(R.id.face_id))
                rootView.findViewById<TextView>(R.id.title_id).apply {
                    text = bean?.title
                }
                rootView.findViewById<TextView>(R.id.remark_id).apply {
                    text = bean?.description
                }
            }
            XSBCoreApplication.getInstance().isLogin()
            // Order on tap: the login check isLogin(true) stops here when it returns false. In
            // choose mode the id and title go to onChoose. Otherwise the join state picks leaving
            // or joining. The button is restyled and a toast shown only inside the callback passed
            // to the model.
            rootView.findViewById<TextView>(R.id.add_bt_id).setOnClickListener {
                if(!XSBCoreApplication.getInstance().isLogin(true)) return@setOnClickListener
                if(isChooseMode){
                    onChoose?.invoke(bean?.id ?: 0,bean?.title ?: "")
                    return@setOnClickListener
                }
                if(UserUtils.isJoinCircle(bean?.id ?: 0)){
                    model.cancelJoinCircle(bean?.id ?: 0,{
                        changeCireStyle(false, rootView.findViewById<TextView>(R.id.add_bt_id))
                        ToastUtils.showShort("取消关注成功")
                    })
                }else{
                        model.joinCircle(bean?.id ?: 0,{
                            changeCireStyle(true, rootView.findViewById<TextView>(R.id.add_bt_id))
                            ToastUtils.showShort("关注成功")
                        })
                }
            }
            // The row opens the circle detail screen only outside choose mode; in choose mode only
            // the button acts.
            rootView.setOnClickListener {
                if(!isChooseMode){
                    CircleDetailMainActivity.startCircleDetail(rootView.context,bean?.id ?: 0)
                }
            }
        }
    }
}
