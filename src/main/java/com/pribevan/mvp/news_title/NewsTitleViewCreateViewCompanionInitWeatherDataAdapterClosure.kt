/*
 * Adapter for a vertically looping view. For each weather item it calls
 * NewsTitleViewCreateView.setWeatherData with the row view and the tab bean given at construction.
 */
package com.pribevan.mvp.news_title

import android.view.View

import com.melnefen.torvitix.view.loopview.LooperVerticalViewAdapter

class NewsTitleViewCreateViewCompanionInitWeatherDataAdapterClosure(private val mainTabBean: MainTabBean?, layoutId: Int) :
        LooperVerticalViewAdapter<weather>(layoutId) {
    override fun setViewData(imgUrl: weather, view: View, position: Int) {
        NewsTitleViewCreateView.setWeatherData(view, imgUrl, mainTabBean)
    }
}
