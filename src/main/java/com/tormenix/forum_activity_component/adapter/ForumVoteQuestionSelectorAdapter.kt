/*
 * Drives the option rows of a single vote question inside ForumVoteQuestionAdapter. Each row binds
 * a name field with add and remove buttons; adding or removing builds a new list, stores it on
 * data.options and resubmits it, while typing writes the name into the row's item in place. Every
 * change calls onUpdate, which the parent adapter forwards to its own owner.
 */
package com.tormenix.forum_activity_component.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tormenix.forum_activity_component.R
import com.tormenix.forum_activity_component.data.ForumVoteQuestionData
import com.tormenix.forum_activity_component.data.ForumVoteQuestionSelectorData
import com.tormenix.forum_activity_component.data.createNewQuestionSelector
import com.tormenix.forum_activity_component.ext.limitInputMaxLength
import com.tormenix.forum_activity_component.ext.selectorMaxCount
import com.tormenix.forum_activity_component.ext.selectorMinCount

class ForumVoteQuestionSelectorAdapter(
    val data: ForumVoteQuestionData,
    val onUpdate: () -> Unit
): ListAdapter<ForumVoteQuestionSelectorData, ForumVoteQuestionSelectorViewHolder>(object :
    DiffUtil.ItemCallback<ForumVoteQuestionSelectorData>() {
    override fun areItemsTheSame(
        oldItem: ForumVoteQuestionSelectorData,
        newItem: ForumVoteQuestionSelectorData
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ForumVoteQuestionSelectorData,
        newItem: ForumVoteQuestionSelectorData
    ): Boolean {
        // Always false, so every remaining option is rebound after a submit and its number and
        // buttons are refreshed.
        return false
    }

}) {

    private fun convertIntToStringWithZero(num: Int): String{
        return if(num in 1 .. 9){
            "0$num"
        }else{
            num.toString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ForumVoteQuestionSelectorViewHolder {
        return ForumVoteQuestionSelectorViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_vote_question_selector,
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: ForumVoteQuestionSelectorViewHolder, position: Int) {
        val itemData = currentList[holder.adapterPosition]
        holder.mBinding.run {
            etQuestionSelector.setText(itemData.name)
            // Plus shows only while fewer than selectorMaxCount options exist, minus only while
            // more than selectorMinCount.
            ivPlus.visibility = if(currentList.size < selectorMaxCount) View.VISIBLE else View.GONE
            ivMinus.visibility = if(currentList.size > selectorMinCount) View.VISIBLE else View.GONE
        }
        holder.mBinding.ivMinus.setOnClickListener {
            val position = holder.adapterPosition
            // A negative position means the row is no longer in the adapter, so the click is
            // dropped.
            if (position < 0) return@setOnClickListener
            val tempList = currentList.toMutableList()
            tempList.removeAt(position)
            // Assigning the new list to data.options keeps the parent question in step, since
            // isAllEdited reads the options from it.
            data.options = tempList
            submitList(tempList){
                onUpdate.invoke()
            }
        }
        holder.mBinding.ivPlus.setOnClickListener {
            val tempList = currentList.toMutableList()
            // Adds a blank option right after the clicked one.
            tempList.add(holder.adapterPosition + 1, createNewQuestionSelector())
            data.options = tempList
            submitList(tempList){
                onUpdate.invoke()
            }
        }
        // Plain one-based number here, with no zero padding: the third option shows the header
        // then " 3".
        holder.mBinding.tvQuestionSelectorName.text = holder.mBinding.root.resources.getString(R.string.forum_question_selector_header) + " " + (holder.adapterPosition + 1)
        holder.mBinding.etQuestionSelector.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                holder.mBinding.etQuestionSelector.limitInputMaxLength(30)
            }

            override fun afterTextChanged(s: Editable?) {
                // Edits the option object shared with data.options, so the question sees the new
                // name without a resubmit.
                currentList[holder.adapterPosition].name = s.toString()
                onUpdate.invoke()
            }
        })
    }

}
