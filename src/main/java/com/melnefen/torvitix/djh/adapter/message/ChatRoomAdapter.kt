/*
 * Shows TextMessage chat messages in two row kinds chosen by to_id. A positive to_id gives a
 * LeftHolder row, which loads its avatar through SharedPreferencesUtil; anything else gives a
 * RightHolder row, whose avatar is the formFace set through setFormFace. Both kinds share setData
 * for the text, the optional time label and the avatar click. Pages are inserted at the top
 * through addTopData or addAllFrist, or appended with addData.
 */
package com.melnefen.torvitix.djh.adapter.message

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ralmeria.chat_layout.R
import com.ralmeria.chat_layout.emoji.FaceManager
import com.melnefen.chat.model.TextMessage
import com.melnefen.torvitix.attendance.utils.display
import com.selrovel.passport.util.SharedPreferencesUtil

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder
import me.panpf.sketch.SketchImageView

class ChatRoomAdapter :
    BaseByRecyclerViewAdapter<TextMessage, BaseByViewHolder<TextMessage>>() {
    /**
     * Every RightHolder bind reads this value; change it only through setFormFace so that rows
     * already bound are refreshed.
     */
    private var formFace: String? = ""

    private inner class RightHolder(viewGroup: ViewGroup?, layoutId: Int) :
        BaseByViewHolder<TextMessage>(viewGroup, layoutId) {
        override fun onBaseBindView(
            holder: BaseByViewHolder<TextMessage>,
            bean: TextMessage,
            position: Int
        ) {
            setData(bean, holder, position)
            setFormUser(holder)
        }
    }

    private inner class LeftHolder(viewGroup: ViewGroup?, layoutId: Int) :
        BaseByViewHolder<TextMessage>(viewGroup, layoutId) {
        override fun onBaseBindView(
            holder: BaseByViewHolder<TextMessage>,
            bean: TextMessage,
            position: Int
        ) {
            // 自己
            setData(bean, holder, position)
            setMeUser(holder)
        }
    }

    private fun setData(
        bean: TextMessage,
        holder: BaseByViewHolder<TextMessage>,
        position: Int
    ) {
        FaceManager.c(
            holder.getView<View>(R.id.chat_txt) as TextView,
            FaceManager.f,
            bean?.message
        )
        // Only a non-empty tempTime is written into chat_time; an empty one changes only the
        // view's visibility.
        if (TextUtils.isEmpty(bean.tempTime)) {
            holder.setGone(R.id.chat_time, false)
        } else {
            holder.setGone(R.id.chat_time, true)
            holder.setText(R.id.chat_time, bean?.tempTime)
        }
        // Both row kinds reach this, so the avatar of every row is registered for clicks.
        holder.addOnClickListener(R.id.chat_face)
    }

    fun setFormFace(face: String?) {
        formFace = face
        // A full refresh is needed because RightHolder rows that are already bound still show the
        // old formFace.
        notifyDataSetChanged()
    }

    private fun setFormUser(holder: BaseByViewHolder<TextMessage>) {
        (holder.getView<View>(R.id.chat_face) as SketchImageView).display(formFace, isCircle = true)
    }

    private fun setMeUser(holder: BaseByViewHolder<TextMessage>) {
        (holder.getView<View>(R.id.chat_face) as SketchImageView).display(SharedPreferencesUtil.b().f(), isCircle = true)
    }

    fun addTopData(data: List<TextMessage>) {
        // this.data is the adapter's list; the parameter of the same name shadows it.
        this.data.addAll(0, data)
        // Example: putting 5 messages in front of 10 moves the old rows to positions 5 to 14.
        notifyItemRangeInserted(0, data.size)
    }


    /**
     * Puts a page of messages on top of the list; [withTimes] is the same page after its time
     * labels were worked out (ChatRoomActivity.calItemTime), which is what is shown.
     */
    fun addAllFrist(data: List<TextMessage>, withTimes: List<TextMessage>) {
        addTopData(withTimes)
    }

    override fun addData(data: List<TextMessage>) {
        super.addData(data)
    }

    override fun getItemViewType(position: Int): Int {
        // A to_id of 0 or below gives type 1 and so a RightHolder row.
        return if (getItemData(position).to_id > 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<TextMessage> {
        return if (viewType == 0) LeftHolder(parent,R.layout.chat_msg_right_item_layout) else RightHolder(
            parent,
            R.layout.chat_msg_left_item_layout
        )
    }
}
