/*
 * Shows the recommend layout and, once its view exists, asks the server for the recommend list of
 * the current account. getRecommendData builds the request with CreateTaskFactory and passes a
 * NetGoCallBack whose MvpNetResult-marked methods take the result: onNetSuccess on success, and
 * onFail (marked isSuccess = false) on failure.
 */
package com.pribevan.xsb_news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pribevan.commone.api.Api
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.databinding.FragRecommendBinding

class NewsRecommendFragment : NewsTabFragment() {
    /**
     * Created lazily from the fragment's layoutInflater on first use in onCreateView, so later
     * calls return the same root view.
     */
    private val mBinding by lazy { FragRecommendBinding.inflate(layoutInflater) }
    private var currentPage = 1

    fun getRecommendData(){
        CreateTaskFactory.createTask(object : NetGoCallBack(){
            @MvpNetResult
            fun onNetSuccess(response: Any?){

                val data = response as List<*>?


            }
            @MvpNetResult(isSuccess = false)
            fun onFail(msg:String?, code:Int){

            }


        }, CreateTaskFactory.createService(
            Api::class.java).getRecommendList(
            XSBCoreApplication.getInstance().account?.id ?: ""), 0
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts only after the view is created.
        getRecommendData()
    }
}
