/*
 * Shows a paged, searchable list of topics that opens a topic's detail, or in choose mode returns
 * the picked topic to the caller. setPage drives loading: it stores the page, asks the view model
 * for that page with the current search text, and drops stale responses. A first page replaces the
 * adapter contents, and later pages are appended. TopicalListAdapter builds each
 * TopicalListViewHolder with the activity's isChooseMode and a callback that returns the choice.
 * An event-bus observer redraws one row, or the whole list, when the "freely_follow_list" event
 * arrives.
 */
package com.melnefen.torvitix.djh.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.melnefen.torvitix.attendance.utils.FollowUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.topicircles.FreelyTopicMainListActivity
import com.melnefen.torvitix.djh.bean.FreelyListResponse
import com.melnefen.torvitix.djh.databinding.ActFreelyListtopicMainLayoutBinding
import com.melnefen.torvitix.djh.model.FreelyListOfTopicsViewModel
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class FreelyListOfTopicsActivity : BaseVBActivity<ActFreelyListtopicMainLayoutBinding>() {
    private val TAG = "FreelyList_test"
    private val mModel: FreelyListOfTopicsViewModel by lazy {
        ViewModelProvider(this).get(FreelyListOfTopicsViewModel::class.java)
    }
    private val mAdapter: TopicalListAdapter by lazy {
        TopicalListAdapter(this)
    }
    /**
     * Current 1-based page; load-more asks for page + 1.
     */
    private var page: Int = 1
    /**
     * Bumped on every setPage call, and each callback compares its captured value against it. For
     * example, if a search starts while page 3 is loading, seq 4 no longer matches requestSeq 5,
     * so the page-3 result is ignored.
     */
    private var requestSeq: Int = 0

    /**
     * Sent with every request; only the confirm button changes it.
     */
    var searchTitle:String = ""
    /**
     * Read from the intent in initView; holders read it when they are created, so it must be set
     * before data arrives.
     */
    var isChooseMode = false

    override fun getTitleViewTitle(): CharSequence {
        return "话题榜"
    }

    override fun initView(mViewBinding: ActFreelyListtopicMainLayoutBinding?) {
        FollowUtils.getFreelyFollowList()
        isChooseMode = intent.getBooleanExtra("isChooseMode",false)

        EventBusUtils.get("freely_follow_list")
            .observe(this) {
                it.apply {
                    // A payload that is not an Int becomes -1, as does an out-of-range index, and
                    // either one triggers a full refresh.
                    val pos = (this as? Int) ?: -1
                    if(pos >= 0 && pos < mAdapter.data.size){
                        mAdapter.notifyItemChanged(pos)
                    }else{
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

        mViewBinding?.apply {
            viewHolder.apply {
                setAdapter(mAdapter)
                setLayoutManager(LinearLayoutManager(this@FreelyListOfTopicsActivity))
                setOnLoadMoreListener {
                    setPage(page + 1)
                }
            }

            comfimId.setOnClickListener {
                // A null text does nothing; an empty string still restarts at page 1 with an empty
                // search.
                keyId.text?.apply {
                    searchTitle = this.toString()
                    setPage(1)
                    keyId.clearFocus()
                }
            }

        }

        setPage(1)
    }

    fun setPage(p: Int) {
        page = p
        if (page == 1) {
            // Clears any earlier load-more end state, so a new search can page again.
            mViewBinding.viewHolder.loadMoreComplete()
        }
        val seq = ++requestSeq
        mModel.getFreelyListData(page, searchTitle, {
            // Ignores results from a request that a newer setPage call has replaced.
            if (seq != requestSeq) return@getFreelyListData
            if(isChooseMode){
                if(page == 1){
                    // In choose mode, an empty first page gets a placeholder row with id -1 built
                    // from the search text; TopicalListViewHolder draws it differently.
                    if(it.isNullOrEmpty()){
                        it.add(FreelyListResponse(-1,null,searchTitle,0,"点击创建话题",0,0,0))
                    }
                }
            }
            if (page == 1) {
                mAdapter.clear()
                mAdapter.addData(it)
            } else {
                mAdapter.addData(it)
            }
            mViewBinding.viewHolder.loadMoreComplete()
            // A page with fewer than 20 items is taken as the last one. A full page of exactly 20
            // items leads to one more request, which may come back empty.
            if (it.size < 20) {
                mViewBinding.viewHolder.loadMoreEnd()
            }
        }, {
            // A failure is reported only if no newer request has started.
            if (seq != requestSeq) return@getFreelyListData
            mViewBinding.viewHolder.loadMoreFail()
        })
    }

    /**
     * Each holder gets the activity's current choose mode and a callback that returns the chosen
     * id and title.
     */
    class TopicalListAdapter(private val activity: FreelyListOfTopicsActivity) :
        BaseByRecyclerViewAdapter<FreelyListResponse, TopicalListViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TopicalListViewHolder {
            return TopicalListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.freely_listoftopic_list_item_layout,
                parent,
                false),
                 activity.isChooseMode,{ id, title ->
                    val intent = Intent()
                    intent.putExtra("chooseResult", id)
                    intent.putExtra("chooseResultTitle", title)
                    // Returns result code 20 with the extras "chooseResult" (id) and
                    // "chooseResultTitle", then closes the screen.
                    activity.setResult(20, intent)
                    activity.finish()
            })
        }
    }

    /**
     * Binds one topic row; onChoose is invoked only in choose mode.
     */
    class TopicalListViewHolder(itemView: View,val isChooseMode:Boolean = false,val onChoose:((Int,String)->Unit)? = null) : BaseByViewHolder<FreelyListResponse>(itemView) {
        private val TAG = "TopicalListViewholder_test"
        override fun onBaseBindView(
            holder: BaseByViewHolder<FreelyListResponse>?,
            bean: FreelyListResponse?,
            position: Int
        ) {
            // A row tap opens the topic detail, or in choose mode returns the id, using 0 when the
            // bean is null.
            itemView.setOnClickListener {
                if(!isChooseMode){
                    FreelyTopicMainListActivity.startTopicDetail(itemView.context,bean?.id ?: 0)
                }else{
                    onChoose?.invoke(bean?.id ?: 0,bean?.title ?: "")
                }
            }
            // The id -1 placeholder shows its title and remark and hides the rank, count and
            // button. The else branch makes them visible again, because views are recycled.
            if(bean?.id == -1){
                itemView.findViewById<TextView>(R.id.title_id).text = bean?.title
                itemView.findViewById<TextView>(R.id.read_num_id).text = bean?.remark
                itemView.findViewById<View>(R.id.hot_num_id).visibility = View.GONE
                itemView.findViewById<View>(R.id.add_bt_id).visibility = View.GONE
                itemView.findViewById<View>(R.id.num_id).visibility = View.GONE
            }else{
                itemView.findViewById<View>(R.id.hot_num_id).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.add_bt_id).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.num_id).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.num_id).apply {
                    // The rank is position + 1, and positions 0 to 3 (ranks 1 to 4) get the first
                    // colour.
                    text = (position+1).toString()
                    if(position <= 3){
                        setTextColor(Color.parseColor("#eb522d"))
                    }else{
                        setTextColor(Color.parseColor("#e59d37"))
                    }
                }

                itemView.findViewById<TextView>(R.id.title_id).text = bean?.title
                itemView.findViewById<TextView>(R.id.read_num_id).text =
                    (bean?.view ?: 0).toString() + "阅读"
                itemView.findViewById<TextView>(R.id.hot_num_id).text =
                    (bean?.partake ?: 0).toString() + "参与"
                itemView.findViewById<TextView>(R.id.add_bt_id).apply {
                    if(!isChooseMode){
                        // A null bean is checked as id -1.
                        if (FollowUtils.isFreelyFollowed((bean?.id ?: -1))) {
                            text = "已关注"
                            setBackgroundResource(R.drawable.circle_add_bt_bg)
                            setTextColor(Color.parseColor("#D9D9D9"))
                        } else {
                            text = "+关注"
                            setBackgroundResource(R.drawable.circle_add_no_bt_bg)
                            setTextColor(Color.parseColor("#E13132"))
                        }
                    }else{
                        // In choose mode, the button acts as a select button instead of a follow
                        // toggle.
                        setBackgroundResource(R.drawable.circle_add_bt_bg)
                        text = "选择"
                    }

                    setOnClickListener {
                        // Does nothing unless the login check passes.
                        if (!XSBCoreApplication.getInstance().isLogin(true)) {
                            return@setOnClickListener
                        }
                        if(!isChooseMode){
                            val id = (bean?.id ?: -1)
                            // Toggles follow state from the current FollowUtils answer and passes
                            // the row position along with the id.
                            if (FollowUtils.isFreelyFollowed(id)) {
                                FollowUtils.cancelFollowTopical(id, position,
                                    {
                                        ToastUtils.showShort("取消关注成功")
                                    })
                            } else {
                                FollowUtils.followTopical(id, position,
                                    {
                                        ToastUtils.showShort("关注成功")
                                    })
                            }
                        }else{
                            onChoose?.invoke(bean?.id ?: 0,bean?.title ?: "")
                        }
                    }
                }
            }
        }

        /**
         * Shifts the hue by hueOffset turns and wraps it once back into 0 to 360. For example, a
         * hue of 350 with an offset of 0.05 becomes 368, which wraps to 8.
         */
        private fun adjustColorWithOffset(color: Int, hueOffset: Float): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            hsv[0] = hsv[0] + 360 * hueOffset
            if (hsv[0] < 0f) {
                hsv[0] += 360f
            }
            if (hsv[0] > 360f) {
                hsv[0] -= 360f
            }
            return Color.HSVToColor(hsv)
        }
    }
}
