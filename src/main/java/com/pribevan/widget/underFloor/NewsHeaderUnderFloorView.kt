package com.pribevan.widget.underFloor

import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import com.pribevan.xsb_news.databinding.NewsItemUnderFloorBigBgImgIndexBinding
import com.pribevan.xsb_news_common.widget.MyLoopBanner

fun initViewPagerIndex(size: Int, viewPager2: MyLoopBanner,radioGroup: RadioGroup) {
    radioGroup.removeAllViews()
    // With fewer than two pages no indicators are kept and looping stops, so the callback below is
    // never registered.
    if (size < 2){
        viewPager2.stopLoop()
        return
    }
    // Each indicator's view id equals its page index, so check(position % childCount) selects the
    // matching indicator.
    for (i in 0 until size){
        val mIndexRootView = NewsItemUnderFloorBigBgImgIndexBinding.inflate(
            LayoutInflater.from(radioGroup.context),
            radioGroup,
            false
        ).apply {
            root.id=i
        }.root
        radioGroup.addView(mIndexRootView)
    }
    //添加分页监听器
    viewPager2.viewPager2.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Guards against modulo by zero if the indicators were removed after registration.
                if (radioGroup.childCount>0){
                    radioGroup.clearCheck()
                    val childId=position%radioGroup.childCount
                    radioGroup.check(childId)
                }
            }
        })
    // Looping is turned off, yet auto-scroll still starts.
    viewPager2.isLooping=false
    viewPager2.startLoop()
}
