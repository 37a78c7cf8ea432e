/*
 * Callback for the weather network request. On success it passes the result, together with the
 * stored view and tab bean, to NewsTitleViewCreateView.initWeatherData.
 */
package com.pribevan.mvp.news_title

import android.view.View

import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class NewsTitleViewCreateViewCompanionReqeustWeatherDjwInlinedGoClosure(private val view: View,private val mainTabBean: MainTabBean?) : NetGoCallBack() {
    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        // This is a nullable cast. A null response reaches initWeatherData as null, while a
        // non-null response of another type throws.
        val bean = response as WeatherDataDjwBean?
        NewsTitleViewCreateView.initWeatherData(view,bean,mainTabBean)
    }

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
    }
}
