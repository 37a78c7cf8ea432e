/*
 * Binds a row of volume icons in which an item is selected when its Int value is at most
 * voiceVolume. With voiceVolume 3, an item holding 2 is selected and one holding 4 is not.
 * Changing voiceVolume restyles items only when they are rebound.
 */
package com.pribevan.widget

import com.pribevan.xsb_news.databinding.NewsVoiceVolumeItemControlLayoutBinding
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseAdapter
import com.pribevan.xsb_news_common.adapter.viewholder.NewsBaseViewHolder

class VoiceVolumeAdapter : NewsBaseAdapter<NewsVoiceVolumeItemControlLayoutBinding, Int>(){
    var voiceVolume = 0

    override fun onBindViewHolder(holder: NewsBaseViewHolder<NewsVoiceVolumeItemControlLayoutBinding>, data: Int, position: Int) {
        holder.mBinding?.imgVoiceVolume?.isSelected = data <= voiceVolume
    }


}
