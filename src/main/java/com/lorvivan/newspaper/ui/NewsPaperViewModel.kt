/*
 * Drives a newspaper reader screen. It loads departments, selects one, requests that department's
 * date data, and then loads the page list, directory and page detail. Each result is published
 * through its own LiveData, and progress through updateLoadingType. getData starts the chain, and
 * getDepartmentList's success passes the chosen department to changeDepartment, which clears the
 * stored dates and date dialog before asking for new date data. getPaperList and getDirectoryList
 * send nothing until currentSelectedTimeData is set. Every request passes through sendTask, which
 * adds app code, timestamp and HMAC-SHA256 signature headers before running it.
 */
package com.lorvivan.newspaper.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.core.network.BaseTask
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.LoadingType
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.newspaper.api.NewsPaperApi
import com.lorvivan.newspaper.bean.NewsPaperBean
import com.lorvivan.newspaper.bean.NewsPaperDepartmentBean
import com.lorvivan.newspaper.bean.NewsPaperDetailBean
import com.lorvivan.newspaper.bean.NewsPaperTimeBean
import com.lorvivan.newspaper.bean.NewsTitleListBean
import com.lorvivan.newspaper.dialog.NewsPaperDepartmentDialog
import com.lorvivan.newspaper.dialog.NewsPaperDirectoryListDialogFragment
import com.lorvivan.newspaper.dialog.NewsPaperReadIndexDialogFragment
import com.lorvivan.newspaper.dialog.NewsPaperTimeSelectDialog
import com.lorvivan.newspaper.dialog.PostersShareDialog
import com.blankj.utilcode.util.ThreadUtils
import com.pribevan.mvp.utils.CheckThreadLiveData
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.XSBBaseCallBack
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class NewsPaperViewModel : BaseViewModel() {
    private val api: Class<NewsPaperApi> = NewsPaperApi::class.java

    /**
     * Id of the selected department, sent as paper_id in date requests; getData sets it to 0 so
     * the next changeDepartment call reloads unless the chosen id is also 0.
     */
    internal var currentPaperId = 0

    /*当前选中日期*/
    internal var currentSelectedTimeData: NewsPaperTimeBean? = null

    /*最早日期*/
    internal var earliestTimeData: NewsPaperTimeBean? = null

    /*最新日期*/
    internal var latestTimeData: NewsPaperTimeBean? = null

    /*从哪一版面开始查看*/
    var defaultCurrentReadIndex = 0;

    /**
     * A positive value names the department to preselect; otherwise the newsPaperDefaultSelectID
     * resource is used.
     */
    var defaultPaperId: Int = -1;


    /**
     * Zero-based index into the page list, read by shareClick; it starts at 1 until getPaperList's
     * success sets it.
     */
    var currentReadIndex: ObservableField<Int> = ObservableField(1)
    var currentPaperTime: ObservableField<String> = ObservableField("")

    /*主页阅读版面列表*/
    var currentReadPaperListDataLiveData: CheckThreadLiveData<List<NewsPaperBean>> =
        CheckThreadLiveData()

    /*版面索引列表*/
    var currentDirectoryListDataLiveData: CheckThreadLiveData<List<NewsTitleListBean>> =
        CheckThreadLiveData()

    /*部门列表*/
    var departmentListLiveData: CheckThreadLiveData<List<NewsPaperDepartmentBean>> =
        CheckThreadLiveData()

    /*获取版面详情内容*/
    var newPaperDetailLiveData: CheckThreadLiveData<NewsPaperDetailBean> = CheckThreadLiveData()

    /**
     * Built lazily by paperTimeClick and set back to null by changeDepartment, so the next open is
     * rebuilt with the new department's earliest and latest dates.
     */
    internal var timeSelectDialog: NewsPaperTimeSelectDialog? = null

    /*弹框*/
    private val directoryDialogFragment: NewsPaperDirectoryListDialogFragment =
        NewsPaperDirectoryListDialogFragment()
    /**
     * The dialogs are created once per view model and reused for every click.
     */
    private val readIndexDialogFragment: NewsPaperReadIndexDialogFragment =
        NewsPaperReadIndexDialogFragment();
    private val departmentDialogFragment: NewsPaperDepartmentDialog = NewsPaperDepartmentDialog()


    fun departmentClick(v: View) {
        departmentDialogFragment.apply {
            // The visibility check keeps a second tap from showing a dialog that is already
            // visible.
            if (isVisible) return

            show(v)
        }
    }

    fun indexBtnClick(v: View) {
        readIndexDialogFragment.apply {
            if (isVisible) return
            show(v)
        }

    }

    fun muluBtnClick(v: View) {
        directoryDialogFragment.apply {
            if (isVisible) return
            show()
        }
    }

    fun paperTimeClick(v: View) {
        // The earliest and latest bounds are passed only when the dialog is built, so they stay
        // fixed until changeDepartment drops the dialog.
        if (timeSelectDialog == null) {
            timeSelectDialog =
                NewsPaperTimeSelectDialog(v, object : NewsPaperTimeSelectDialog.OnSelectTimeListener {
                    override fun onSelectTime(year: Int, month: Int, day: Int) {
                        // The parts are not zero-padded, so month 3 and day 7 end in -3-7; the
                        // string is sent as paper_date in a new date request.
                        changeSelectTime("$year-$month-$day")
                    }
                })
            timeSelectDialog?.setEarliestAndLatestTime(
                earliestTimeData?.paper_date.toString(),
                latestTimeData?.paper_date.toString()
            )
        }

        timeSelectDialog?.apply {
            currentSelectedTime = currentSelectedTimeData?.paper_date ?: null.toString()
            show()
        }
    }


    /**
     * 分享海报
     */
    fun shareClick(v: View) {
        // With no list loaded the lookup gives null, and no poster is shown.
        val currentReadPaperData: NewsPaperBean? = if (currentReadIndex.get() != null) {
            currentReadPaperListDataLiveData.value?.get(currentReadIndex.get()!!)
        } else {
            null;
        }
        currentReadPaperData?.apply {
            val title = news_name!! + paper_time!!
            // The poster receives the page image, news_name followed by paper_time as title, the
            // paper id and the current index.
            PostersShareDialog(news_img!!, title, paper_id!!, currentReadIndex.get()!!).show()
        }
    }

    /**
     * 获取版面详情内容
     */
    fun getPaperDetail(
        b_id: String?,
        paper_id: String?,
        id: String
    ) {
        // Without both ids the method returns before changing the loading state, so no request is
        // made.
        if (b_id.isNullOrEmpty() || paper_id.isNullOrEmpty()) return
        updateLoadingType(LoadingType.LOADING)
        val task: BaseTask<RT<NewsPaperDetailBean>> =
            CreateTaskFactory.createService(api).getPaperDetail()
        task.callback = object : XSBBaseCallBack<NewsPaperDetailBean>() {
            override fun error(errMsg: String?, errCode: Int) {
                updateLoadingType(LoadingType.ERROR)
            }

            override fun success(data: NewsPaperDetailBean, isFromCache: Boolean) {
                newPaperDetailLiveData.value = data
                updateLoadingType(LoadingType.NONE)
            }
        }
        // The same map is both sent and signed; the id argument travels as section_id.
        val paramsMap: MutableMap<String, Any?> =
            mutableMapOf("b_id" to b_id, "paper_id" to paper_id, "section_id" to id)
        task.setParamsMap(paramsMap)
        sendTask(task, paramsMap)
    }

    /**
     * 部门变化
     */
    fun changeDepartment(data: NewsPaperDepartmentBean) {
        // Picking the department that is already selected does nothing.
        if (data.id != currentPaperId) {
            updateLoadingType(LoadingType.LOADING)
            currentPaperId = data.id!!
            //更新数据
            timeSelectDialog = null
            currentSelectedTimeData = null
            earliestTimeData = null
            latestTimeData = null
            // Two date requests follow, one with latestFlag true (order 1) and one with latestFlag
            // false (order 2); both results go to NewsPaperViewModelGetPaperTimeIdClosure.
            getPaperTimeId()
            getPaperTimeId(latestFlag = false)
        }
    }

    /**
     * 按选择的日期重新获取数据
     */
    private fun changeSelectTime(time: String? = "") {
        if (time.isNullOrEmpty()) return
        getPaperTimeId(time)
    }

    private fun getPaperTimeId(time: String = "", latestFlag: Boolean = true) {
        val paperTimeTask: BaseTask<RT<NewsPaperTimeBean>> =
            CreateTaskFactory.createService(api).getPaperTimeData()
        paperTimeTask.callback = NewsPaperViewModelGetPaperTimeIdClosure(latestFlag, this)
        // order is 1 when latestFlag is true and 2 otherwise. paper_date is added only for a
        // non-empty time, so department 12 from changeDepartment signs paper_id=12 and order=1
        // only.
        var paramsMap: MutableMap<String, Any?> = mutableMapOf(
            "paper_id" to currentPaperId.toString(),
            "order" to (if (latestFlag) 1 else 2)
        )
        if (time.isNotEmpty()) {
            paramsMap["paper_date"] = time
        }
        paperTimeTask.setParamsMap(paramsMap)
        sendTask(paperTimeTask, paramsMap)
    }

    /**
     * 获取阅读版面的列表数据
     */
    internal fun getPaperList() {
        val task: BaseTask<RT<List<NewsPaperBean>>> =
            CreateTaskFactory.createService(api).getPaperList()
        task.callback = object : XSBBaseCallBack<List<NewsPaperBean>>() {
            override fun error(errMsg: String?, errCode: Int) {
                updateLoadingType(LoadingType.ERROR)
            }

            override fun success(data: List<NewsPaperBean>, isFromCache: Boolean) {
                currentReadPaperListDataLiveData.value = data
                // The index is set on the UI thread 100 ms after the list is published. A default
                // of 3 with 5 pages selects index 3 and then becomes -1, so later lists start at
                // 0. A default of 0, or one at or past the list size, selects 0.
                ThreadUtils.runOnUiThreadDelayed({
                    if (defaultCurrentReadIndex > 0 && defaultCurrentReadIndex < data.size) {
                        currentReadIndex.set(defaultCurrentReadIndex)
                        defaultCurrentReadIndex = -1;
                    } else {
                        currentReadIndex.set(0)
                    }
                }, 100)
                updateLoadingType(LoadingType.NONE)
            }
        }
        // Without a selected date no request is sent and the loading state is left as it is; the
        // request carries the id itself, while the signed map holds its string form.
        if (currentSelectedTimeData != null) {
            task.put("paper_time_id", currentSelectedTimeData?.id)
            sendTask(
                task,
                mutableMapOf("paper_time_id" to currentSelectedTimeData?.id.toString())
            )
        }
    }

    /**
     * 版面索引列表
     */
    internal fun getDirectoryList() {
        val mulu: BaseTask<RT<List<NewsTitleListBean>>> =
            CreateTaskFactory.createService(api).getDirectoryList()
        mulu.callback = object : XSBBaseCallBack<List<NewsTitleListBean>>() {
            override fun error(errMsg: String?, errCode: Int) {
                updateLoadingType(LoadingType.ERROR)
            }

            override fun success(data: List<NewsTitleListBean>, isFromCache: Boolean) {
                currentDirectoryListDataLiveData.value = data
                updateLoadingType(LoadingType.NONE)
            }
        }

        // As with the page list, nothing is sent until a date is selected.
        if (currentSelectedTimeData != null) {
            mulu.put("paper_time_id", currentSelectedTimeData?.id)
            sendTask(
                mulu,
                mutableMapOf("paper_time_id" to currentSelectedTimeData?.id.toString())
            )
        }
    }

    /**
     * 获取部门列表
     */
    private fun getDepartmentList() {
        val departmentTask: BaseTask<RT<List<NewsPaperDepartmentBean>>> =
            CreateTaskFactory.createService(api).getDepartmentList()
        departmentTask.callback = object : XSBBaseCallBack<List<NewsPaperDepartmentBean>>() {
            override fun error(errMsg: String?, errCode: Int) {
                updateLoadingType(LoadingType.ERROR)
            }

            override fun success(data: List<NewsPaperDepartmentBean>, isFromCache: Boolean) {
                departmentListLiveData.value = data
                //默认
                val defaultSelectID =
                    if (defaultPaperId > 0) defaultPaperId else XSBCoreApplication.getInstance()
                        .resources.getInteger(R.integer.newsPaperDefaultSelectID).toInt()
                var temp = false
                data.apply {
                    for (item in this) {
                        if (item.id == defaultSelectID) {
                            changeDepartment(item)
                            temp = true;
                            break;
                        }
                    }
                    if (!temp && isNotEmpty()) {
                        // When no department matches the default id, the first one is chosen; an
                        // empty list chooses none.
                        changeDepartment(this[0])
                    }
                }
            }
        }
        // No parameter map is passed, so the signature covers only secret, timestamp and app code.
        sendTask(departmentTask)
    }

    /**
     * 获取数据
     */
    fun getData() {
        updateLoadingType(LoadingType.LOADING)
        // Resetting to 0 lets changeDepartment's id comparison pass for the next department
        // chosen, even one that was selected before.
        currentPaperId = 0;//恢复初始值
        getDepartmentList()
    }

    private fun sendTask(
        task: BaseTask<*>,
        paramsMap: MutableMap<String, Any?>? = null
    ) {
        // One timestamp value feeds both the H-TIMESTAMP header and the signature, so the two
        // always agree.
        val timestamp = System.currentTimeMillis()
        val appCode = AppBaseConfigUtils.getInstance().userAgent
        task.hasNetUrlPath = false
        task.addHeader("H-APP-CODE", appCode)
        task.addHeader("H-TIMESTAMP", timestamp.toString())
        task.addHeader("H-SIGNATURE", generateSignature(paramsMap, timestamp.toString(), appCode))
        task.exe()
    }


    private fun generateSignature(
        params: MutableMap<String, Any?>?,
        timestamp: String,
        appCode: String
    ): String {
        val secret: String = "YOUR_SIGNATURE_SECRET"

        // The base text is secret, timestamp and app code joined directly. With params, the map is
        // sorted by key, joined as key=value pairs with &, and placed before # and the base text;
        // {paper_id=5, order=1} gives order=1&paper_id=5# followed by the base text, and null
        // values print as null.
        var data: String = secret + timestamp + appCode
        params?.apply {
            val sortedParams = this.toSortedMap()
            data = sortedParams.entries.joinToString("&") { "${it.key}=${it.value}" } + "#" + data
        }

        val hmacSHA256: String = "HmacSHA256"

        val mac = Mac.getInstance(hmacSHA256)
        // The HMAC key is the same secret that also begins the base text; toByteArray encodes as
        // UTF-8.
        mac.init(SecretKeySpec(secret.toByteArray(), hmacSHA256));
        val bytes = mac.doFinal(data.toByteArray())
        // Each byte becomes two lowercase hex digits, so the 32-byte HMAC-SHA256 result gives a
        // 64-character string.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     *
     * 携带版面ID跳转
     * */
    fun toPaperDetail(v: View, b_id: String, paper_id: String, id: String) {
        // Opens the screen named by news_type_NEWS_PAPER_DETAIL with the three ids under b_id,
        // paper_id and id; getPaperDetail sends that last value under the key section_id.
        JumpUtils.activityJump(
            v.context,
            v.context.resources.getString(R.string.news_type_NEWS_PAPER_DETAIL),
            bundleOf("b_id" to b_id, "paper_id" to paper_id, "id" to id)
        )
    }
}
