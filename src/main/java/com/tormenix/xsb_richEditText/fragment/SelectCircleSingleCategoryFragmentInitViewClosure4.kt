/*
 * Binds one ForumSubjectData to each row of a list built from the given layout: its title, a
 * message line of discuss count and content, and an icon that Glide loads with a default image.
 */
package com.tormenix.xsb_richEditText.fragment

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter

class SelectCircleSingleCategoryFragmentInitViewClosure4(layoutId: Int) :
    BaseRecyclerAdapter<ForumSubjectData, BaseRecycleViewHolder>(layoutId) {
    override fun setViewData(
        holder: BaseRecycleViewHolder,
        data: ForumSubjectData,
        position: Int
    ) {
        holder.setText(R.id.rtvName, data.title)
        // A null discussCount shows as 0 and null content as empty text, so count 12 with content
        // "abc" gives "12讨论 abc".
        holder.setText(R.id.rtvMessage, "${data.discussCount ?: 0}讨论 ${data.content ?: ""}")
        holder.getView<ImageView>(R.id.ivHeader).run {
            Glide.with(this).load(data.subjectIco).placeholder(R.drawable.news_bg_pic_default).error(R.drawable.news_bg_pic_default).into(this)
        }
    }
}
