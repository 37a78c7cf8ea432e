/*
 * Drives the editable list of vote questions, each row having a numbered header, a title field,
 * add and remove buttons and a nested option list run by ForumVoteQuestionSelectorAdapter. Typing
 * writes straight into the ForumVoteQuestionData objects in currentList, while adding or removing
 * builds a new list and resubmits it. Changes at either level end in onUpdate, so the owner can
 * re-check the form, for instance with isAllEdited.
 */
package com.tormenix.forum_activity_component.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.forum_activity_component.R
import com.tormenix.forum_activity_component.data.ForumVoteQuestionData
import com.tormenix.forum_activity_component.data.ForumVoteQuestionSelectorData
import com.tormenix.forum_activity_component.data.createNewQuestion
import com.tormenix.forum_activity_component.ext.limitInputMaxLength
import com.tormenix.forum_activity_component.ext.questionMaxCount
import com.tormenix.forum_activity_component.ext.questionMinCount

class ForumVoteQuestionAdapter(
    val onUpdate:() -> Unit
) : ListAdapter<ForumVoteQuestionData, ForumVoteQuestionViewHolder>(object :
    DiffUtil.ItemCallback<ForumVoteQuestionData>() {
    override fun areItemsTheSame(oldItem: ForumVoteQuestionData, newItem: ForumVoteQuestionData): Boolean {
        return oldItem == newItem
    }

    /**
     * Always false, so every row kept after a submitList is rebound, which refreshes its header
     * number and button visibility after an insert or removal.
     */
    override fun areContentsTheSame(oldItem: ForumVoteQuestionData, newItem: ForumVoteQuestionData): Boolean {
        return false
    }
}) {

    // Pads 1 to 9 with a leading zero: 3 gives "03", while 12 stays "12" and 0 stays "0".
    private fun convertIntToStringWithZero(num: Int): String{
        return if(num in 1 .. 9){
            "0$num"
        }else{
            num.toString()
        }
    }

    // False at the first question with a null or empty title or with an option whose name is null
    // or empty; null options are skipped, and an empty list gives true.
    fun isAllEdited(): Boolean{
        currentList.forEach {
            if(it.title.isNullOrEmpty()) return false
            else{
                it.options?.forEach { option: ForumVoteQuestionSelectorData ->
                    if(option.name.isNullOrEmpty())
                        return false
                }
            }
        }
        return true
    }


    override fun onBindViewHolder(holder: ForumVoteQuestionViewHolder, position: Int) {
        val itemData = currentList[holder.adapterPosition]
        holder.mBinding.run {
            etInputTitle.setText(itemData.title)
            // Keeps the question count between questionMinCount and questionMaxCount by hiding
            // each button at its bound.
            ivPlus.visibility = if(currentList.size < questionMaxCount) View.VISIBLE else View.GONE
            ivMinus.visibility = if(currentList.size > questionMinCount) View.VISIBLE else View.GONE
        }
        holder.mBinding.ivMinus.setOnClickListener {
            // currentList is read-only, so changes go through a mutable copy that is resubmitted;
            // onUpdate runs once the new list is committed.
            val tempList = currentList.toMutableList()
            val removePosition = holder.adapterPosition
            if (removePosition == RecyclerView.NO_POSITION) return@setOnClickListener
            tempList.removeAt(removePosition)
            submitList(tempList){
                onUpdate.invoke()
            }
        }
        holder.mBinding.ivPlus.setOnClickListener {
            val tempList = currentList.toMutableList()
            tempList.add(holder.adapterPosition + 1, createNewQuestion())
            submitList(tempList){
                onUpdate.invoke()
            }

        }
        // Numbered from one, so the first row reads the header text followed by " 01".
        holder.mBinding.tvQuestionName.text = holder.mBinding.root.resources.getString(R.string.forum_question_header) + " " + convertIntToStringWithZero(position + 1)
        holder.mBinding.etInputTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                holder.mBinding.etInputTitle.limitInputMaxLength(30)
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes the text into the item object itself without resubmitting, so the row is
                // not rebound while typing.
                currentList[holder.adapterPosition].title = s.toString()
                onUpdate.invoke()
            }

        })

        // Built anew on each bind and given the question, so it can store edited options back on
        // it.
        val selectorAdapter = ForumVoteQuestionSelectorAdapter(itemData) {
            onUpdate.invoke()
        }.apply {
            submitList(itemData.options)
        }

        holder.mBinding.rvSelector.adapter = selectorAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumVoteQuestionViewHolder {
        return ForumVoteQuestionViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_vote_question,
            parent,
            false
        ))
    }

}
