/*
 * Handles the reply to a paper-date request, with behaviour chosen by the flag given at
 * construction. A latest-flag instance sets the reply as the selected date, records it as the
 * latest date only the first time, and starts the page-list and directory-list requests. Any other
 * instance only stores the reply as the earliest date. Only latest-flag instances react to errors.
 */
package com.lorvivan.newspaper.ui

import com.lorvivan.base.LoadingType
import com.lorvivan.newspaper.bean.NewsPaperTimeBean
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.XSBBaseCallBack
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * 等价于原生的BaseCallBack，为了区分最新一个时间和上一个时间
 */
class NewsPaperViewModelGetPaperTimeIdClosure(
    private val latestFlag: Boolean,//等于true，表示获取最新的时间的callback
    private val model: NewsPaperViewModel,
) : XSBBaseCallBack<NewsPaperTimeBean>() {
    override fun error(errMsg: String?, errCode: Int) {
        if (latestFlag) {
            // An existing selection means the page already shows a date, so the user only gets a
            // toast and the loading state is cleared rather than set to an error.
            if (model.currentSelectedTimeData != null) {
                ToastUtils.showToast(XSBCoreApplication.getInstance().applicationContext, "当前日期暂无内容，请重新选择日期")
                model.updateLoadingType(LoadingType.NONE)
            } else {
                model.updateLoadingType(LoadingType.ERROR)
            }
        }
    }

    override fun success(data: NewsPaperTimeBean, isFromCache: Boolean) {
        if (latestFlag) {
            model.timeSelectDialog?.dismiss()
            //拿到返回的数据，更新最新的时间，之后拿到最新时间后，请求对应时间的版面列表信息，之后请求对用版面的信息
            model.currentSelectedTimeData = data
            model.currentPaperTime.set(data.paper_date)
            //初次获取数据
            if (model.latestTimeData == null) {
                model.latestTimeData = data
            }
            // Loading is switched on before both list requests start, so their callbacks are the
            // ones that end it.
            model.updateLoadingType(LoadingType.LOADING)
            model.getPaperList()
            model.getDirectoryList()
        } else {
            //上一个时间走这个回调
            model.earliestTimeData = data
        }
    }
}
