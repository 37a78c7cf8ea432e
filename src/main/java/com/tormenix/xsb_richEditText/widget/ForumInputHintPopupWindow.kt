/*
 * Shows a bottom popup of topic suggestions while the user types in the forum post editor. The
 * companion creates the popup and shows it above the keyboard; the caller then calls onUpdateInput
 * to supply the list each time the input changes. The content is one RecyclerView, and its adapter
 * draws each ForumTopicBean as a row. A row without an id forwards its click to
 * onRequestAddNewTopic through the row's own listener. A row with an id forwards its click to
 * onSelectTopic through the adapter's item listener.
 */
package com.tormenix.xsb_richEditText.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditTex.R
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.utils.dp

/**
 * 论坛发贴帖子输入框唤起的弹出控件，输入特殊字符时，弹出
 *
 * isEnableCreateNewTopic :true; 没有id的话题项提示“添加新话题”，否则提示“换个话题试试”
 */
class ForumInputHintPopupWindow(var context: Context,var isEnableCreateNewTopic:Boolean = true , var forumInputHintPopupWindowInterface: ForumInputHintPopupWindowInterface)
    : PopupWindow(){
    companion object {
        /**
         * 展示输入提示框
         */
        fun showForumInputHintPopupWindow(isEnableCreateNewTopic: Boolean,anchor: View,keyboardHeight:Int,context: Context , forumInputHintPopupWindowInterface: ForumInputHintPopupWindowInterface):ForumInputHintPopupWindow{
            val mPopupWindow = ForumInputHintPopupWindow( context,isEnableCreateNewTopic ,forumInputHintPopupWindowInterface)
            // With Gravity.BOTTOM, y is measured up from the bottom of the anchor's window; for
            // example, keyboardHeight 800 lifts the popup 800 px so it rests on top of the
            // keyboard.
            mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, keyboardHeight )
            return mPopupWindow
        }
    }

    private var rvInputHint:RecyclerView
    private var arrays = mutableListOf<ForumTopicBean>()
    private var rvTopicInputHintAdapter : BaseRecyclerAdapter<ForumTopicBean,BaseRecycleViewHolder>

    init {
        // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
        val popupView = LayoutInflater.from(this.context)
            .inflate(R.layout.forum_layout_input_hint, null) as RecyclerView
        contentView = popupView
        rvInputHint = popupView
        // The popup takes no focus, so typing still goes to the editor underneath and the keyboard
        // stays up.
        setOutsideTouchable(false)
        setFocusable(false)
        width = RecyclerView.LayoutParams.MATCH_PARENT
        // The popup has a fixed 90dp height and full width, however many suggestions there are.
        height = dp(90f)
        rvTopicInputHintAdapter = object : BaseRecyclerAdapter<ForumTopicBean,BaseRecycleViewHolder>(
            R.layout.forum_item_topic_input_hint
        ){
            @SuppressLint("SetTextI18n")
            override fun setViewData(
                helper: BaseRecycleViewHolder?,
                data: ForumTopicBean?,
                position: Int
            ) {
                // A null bean or a null or empty topicName gives "", and then the row's views are
                // left as they are.
                val content = data?.topicName?:""
                if( content.isNotEmpty() ){
                    // A "#" is added only when it is missing: "abc" shows as "#abc", while "#abc"
                    // is shown unchanged.
                    helper?.setText(R.id.tvTitle,if(!content.startsWith("#") ){
                        "#${content}"
                    }else{
                        content
                    })
                    val ivTag = helper?.getView<ImageView>(R.id.ivTag)
                    val tvCommentCount = helper?.getView<TextView>(R.id.tvCommentCount)
                    // A null or empty id marks a topic that does not exist yet. A click anywhere
                    // on the row sends the raw topicName, without any added "#".
                    if( data?.id.isNullOrEmpty() ){
                        tvCommentCount?.setTextColor(Color.parseColor("#0244B5"))
                        tvCommentCount?.text = if( isEnableCreateNewTopic ) "添加新话题" else "换个话题试试"
                        helper?.itemView?.setOnClickListener {
                            forumInputHintPopupWindowInterface.onRequestAddNewTopic(data?.topicName)
                        }
                        ivTag?.visibility = View.GONE
                    }else{
                        tvCommentCount?.setTextColor(Color.parseColor("#FF999999"))
                        // A null totalPostCountText shows as "0讨论".
                        tvCommentCount?.text = "${data?.totalPostCountText?:0}讨论"
                        // The check is on labelImg, the image loaded, so the tag shows whenever it
                        // is set.
                        if( !data?.labelImg.isNullOrEmpty() ){
                            ivTag?.visibility = View.VISIBLE
                            //标签图片在线链接
                            Glide.with(helper!!.itemView.context)
                                .load(data?.labelImg)
                                .into(helper.getView<ImageView>(R.id.ivTag))
                        }else{
                            ivTag?.visibility = View.GONE
                        }

                    }
                }
            }
        }.apply {
            rvInputHint.adapter = this
            //话题item的监听
            setOnItemClickListener(object : OnItemClickListener<ForumTopicBean> {
                override fun onItemClick(view: View?, bean: ForumTopicBean?, position: Int) {
                    // Only beans with a non-empty id are selected here; rows without an id are
                    // handled by the itemView listener set in setViewData.
                    bean?.let {
                        //选择已有话题
                        if( !it.id.isNullOrEmpty() ){
                            forumInputHintPopupWindowInterface.onSelectTopic( it )
                        }
                    }


                }
            })
        }
    }

    /**
     * Keeps the caller's list instance in the field and passes it to the adapter.
     */
    fun onUpdateInput(arrays:MutableList<ForumTopicBean>){
        this.arrays = arrays
        rvTopicInputHintAdapter.setData(this.arrays)
    }

}
