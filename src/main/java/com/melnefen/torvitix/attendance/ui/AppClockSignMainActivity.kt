/*
 * Runs the attendance clock-in screen, where the user checks in against the day's rules and
 * browses past records. It asks ClockViewModel for the clock rules, compares each location fix
 * with the rule's coordinates and radius, and only lets the user on to the face screen once inside
 * that radius. Fixes come from the location client started in startLocation, and a broadcast
 * receiver reacts when the system location switch changes; every fix goes through updateLocation,
 * which sets isRange and reports it to the view model. Month history fills the calendar markers, a
 * grid of today's clock slots and a list for the tapped day. main must run first: it checks login,
 * sets up the views and registers the receiver before it requests the rules.
 */
package com.melnefen.torvitix.attendance.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.haibin.calendarview.CalendarView
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.adapter.AppClockDayGridAdapter
import com.melnefen.torvitix.attendance.adapter.AppClockSignAdapter
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.bean.clockHistory
import com.melnefen.torvitix.attendance.bean.clockLocation
import com.melnefen.torvitix.attendance.bean.clockRules
import com.melnefen.torvitix.attendance.bean.clockTimeItem
import com.melnefen.torvitix.attendance.bean.shareClockBean
import com.melnefen.torvitix.attendance.databinding.AppClockSignHeadLayoutBinding
import com.melnefen.torvitix.attendance.databinding.AppClockSignMainLayoutBinding
import com.melnefen.torvitix.attendance.model.ClockViewModel
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.CoordinateUtil
import com.melnefen.torvitix.attendance.utils.HuaweiLocationUtils
import com.melnefen.torvitix.attendance.utils.KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure
import com.melnefen.torvitix.attendance.utils.RxLocationUtils
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.showAlertDialog
import com.melnefen.torvitix.attendance.view.dialog.ClockSuccessDialogFragment
import com.melnefen.torvitix.attendance.view.dialog.MainAttachListPopupView
import com.lxj.xpopup.XPopup
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jingbin.library.decoration.GridSpaceItemDecoration

class AppClockSignMainActivity : BaseBindingActivity<AppClockSignMainLayoutBinding, ClockViewModel, String>(){
    /**
     * The lazy values here that use LazyThreadSafetyMode.NONE are built without synchronisation,
     * so they must only be read from one thread. setMounthClock uses this color for days whose
     * best record has a non-zero status.
     */
    private val wdkColor: Int by lazy(LazyThreadSafetyMode.NONE, AppClockSignMainActivityWdkColorClosure2)

    /**
     * Marker color used by setMounthClock for days whose chosen record has status 0.
     */
    private val dkColor: Int by lazy(LazyThreadSafetyMode.NONE, AppClockSignMainActivityDkColorClosure2)

    /**
     * Default color of today's calendar marker; setMounthClock swaps in currentColorError when
     * today's record has a non-zero status.
     */
    private val currentColor: Int by lazy(LazyThreadSafetyMode.NONE, AppClockSignMainActivityCurrentColorClosure2)

    private val currentColorError: Int by lazy(LazyThreadSafetyMode.NONE, AppClockSignMainActivityCurrentColorErrorClosure2)

    /**
     * Backs the main list and holds the records of the day picked in the calendar, as filled by
     * setHistoryData.
     */
    private val mAdapter: AppClockSignAdapter by lazy(LazyThreadSafetyMode.NONE, AppClockSignMainActivityMAdapterClosure2)

    /**
     * Backs the header grid of today's clock slots, which setDayClock refills.
     */
    private val mAdapterGrid: AppClockDayGridAdapter by lazy(LazyThreadSafetyMode.NONE, AppClockSignMainActivityMAdapterGridClosure2)

    private val mGridLayoutManager by lazy(LazyThreadSafetyMode.NONE) { GridLayoutManager(this, 2) }

    private val mStickyLinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(this)
    }

    /**
     * Inflated without a parent, so main must give its root explicit layout params before adding
     * it as the list header.
     */
    internal val mHeadView: AppClockSignHeadLayoutBinding by lazy{
        AppClockSignHeadLayoutBinding.inflate(LayoutInflater.from(this))
    }

    private val client: AMapLocationClient by lazy(AppClockSignMainActivityClientClosure2)

    override fun createViewModel() = ClockViewModel()

    /**
     * Assigned in registerLocation, which also registers gpsReceiver, the only other reader, so
     * the receiver never sees it uninitialised.
     */
    private lateinit var locationManager: LocationManager
    /**
     * While false, each tap on the clock button goes straight to the face screen and skips the
     * permission and range checks.
     */
    internal var isFaceUpload: Boolean = false
    /**
     * Set by setDkBottumType: true when today's record for the current slot has status below 2.
     */
    private var defaultDkType: Boolean = false  //true打卡成功

    internal var mLocation: Location? = null
    /**
     * Recomputed on every fix by updateLocation; it stays false until a fix arrives after the
     * rules are loaded, so early taps only show the out-of-range toast.
     */
    private var isRange:Boolean = false
    /**
     * Latches to true on the first in-range fix and is never reset in this class.
     */
    private var isFirstSuccess:Boolean = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The result itself is ignored: on return from the settings screen
     * the GPS state is checked again and locating starts only if it is now on.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val ok = HuaweiLocationUtils.instance.checkGpsIsOpen(this@AppClockSignMainActivity)
        if (ok == true){
            startLocation()
        }
    }

    /**
     * Null until the rules arrive; the clock button, getCurrentIsClock, setDkBottumType and
     * updateLocation all do nothing useful while it is null.
     */
    internal var mClickRules: clockRules? = null
    /**
     * Today's clock slots; setDayClock attaches matching records to them before handing them to
     * the grid adapter.
     */
    internal var mClickTime = arrayListOf<clockTimeItem>()

    internal var mHistoryMounthData = arrayListOf<clockHistory>()   //签到list
    /**
     * Only getMounthDay appends here, and nothing in this class clears it.
     */
    private val mCurrentDay = arrayListOf<clockHistory>()

    //广播监听定位开关
    private val gpsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only provider changes are handled; any other action that reaches this receiver is
            // ignored.
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // 检查定位开关状态
                if (LocationManagerCompat.isLocationEnabled(locationManager) == true) {
                    getLocation()
                } else {
                    // With location switched off, a 0,0 fix is pushed through updateLocation so
                    // that isRange and the range label are recomputed against that point instead
                    // of keeping the last real fix.
                    val location = Location(LocationManager.GPS_PROVIDER)
                    location.latitude = 0.0
                    location.longitude = 0.0
                    updateLocation(location)
                }
            }
        }
    }

    //收集ViewModel数据流
    override fun collet() {
        // Four coroutines are started on lifecycleScope; the last two run on Main with the
        // exception handler from KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure
        // added to their context.
        lifecycleScope.launch(block = AppClockSignMainActivityColletInlinedLaunchWhenStartDefaultClosure(this, -1, this))
        lifecycleScope.launch(block = AppClockSignMainActivityColletInlinedLaunchWhenStartDefaultClosure2(this, -1, this))
        lifecycleScope.launch(
            Dispatchers.Main + KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
            block = AppClockSignMainActivityColletInlinedLaunchWhenResumedDefaultClosure(this, -1, this)
        )
        lifecycleScope.launch(
            Dispatchers.Main + KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
            block = AppClockSignMainActivityColletInlinedLaunchWhenResumedDefaultClosure2(this, -1, this)
        )
    }

    /**
     * Expects yyyyMMdd. Month and day are not zero-padded in the title, so month 3 shows as the
     * year followed by 3. The calendar then jumps to that date without smooth scrolling.
     */
    internal fun calenderToMounth(data:String){
        val days = getYearMounthDay(data)
        mHeadView.mounth.setText(""+days.get(0)+""+days.get(1))
        mHeadView.calenderview.scrollToCalendar(days.get(0),days.get(1), days.get(2),false)
    }

    private fun initClick(){
        //打卡按钮
        mHeadView.dkbtbg.setOnClickListener {
            // The checks must run in this order: rules loaded, face uploaded, location permission
            // granted, inside the radius. Only then does the second jump to the face screen
            // happen.
            if (mClickRules == null) return@setOnClickListener

            if (!isFaceUpload){
                //跳转人脸页面
                Intent().apply {
                    putExtra("isFace",isFaceUpload)
                }.let {
                    startMyActivity(it,AppClockFaceMainActivity::class.java)
                }
                return@setOnClickListener
            }
            //检查定位权限 若不在范围内则提示
            if (!hasPermission(
                    XSBCoreApplication.getInstance().getString(R.string.permissions_local_explain),
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) return@setOnClickListener
            // isFaceUpload is always true at this point, because the branch above has already
            // returned, so only !isRange decides here.
            if (isFaceUpload && !isRange){
                ToastUtils.getInstance().showToast("未进入有效打卡区域")
                return@setOnClickListener
            }
            //跳转人脸页面
            Intent().apply {
                putExtra("isFace",isFaceUpload)
            }.let {
                startMyActivity(it,AppClockFaceMainActivity::class.java)
            }
            // Asks for a fresh fix while the face screen is open, so the range state is current
            // when the user comes back.
            getLocation()
        }
        //日期选择器
        mHeadView.selectCal.setOnClickListener {
            // Offers the current month and the two before it, in yyyyMM form; the chosen text goes
            // straight to viewModel.getHistory.
            XPopup.Builder(this)
                .S(false)
                .F(it)
                .r(MainAttachListPopupView(this)
                    .setVisableJt(false)
                    .setStringData(getLastTwoMonths(), intArrayOf())
                    .setOffsetXAndY(0,
                        0
                    )
                    .setOnSelectListener { _, text ->
                        viewModel.getHistory(text)
                    })
                .show()
        }
        //日历日期点击
        mHeadView.calenderview.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // isClick is true only for user taps. calendar.toString() gives the date in the
                // same yyyyMMdd form that records store, so setHistoryData can compare the two
                // directly.
                if (isClick){
                    var tempDay = calendar.toString()
                    setHistoryData(tempDay)
                    // Scrolls to the adapter's item count, which moves the list toward its end so
                    // the tapped day's records show below the header.
                    binding.viewHolder.layoutManager?.scrollToPosition(mAdapter.itemCount)
                }
            }

        })
    }

    //获取当前日期判断打卡状态：-1非打卡日 -2非打卡时间 0未打卡 1已打卡 2已缺卡
    private fun getCurrentIsClock():Int{
        // Null rules or null clocks give 0; an empty slot list gives -1. Otherwise the first slot
        // whose HH:mm range contains now decides the result: a record dated today with the same
        // clock id gives 1 when its status is below 2, or 2 when it is higher; no such record
        // gives 0. When no slot contains now the result is -2. For example, with slots 08:00–09:00
        // and 17:00–18:00, at 08:15 with a status-0 record for the first slot today, the result is
        // 1.
        if (mClickRules == null) return 0
        if (mClickRules!!.clocks == null) return 0
        if (mClickRules!!.clocks!!.size == 0) return -1

        var flag = 0
        for (thisCurrent in mClickRules!!.clocks!!) {
            // Each range must be "H:mm"-style with numeric parts; a missing colon or non-digit
            // text throws out of toInt.
            val starts = thisCurrent.range.start.split(":")
            val ends = thisCurrent.range.end.split(":")
            val startH = starts[0].toInt()
            val startM = starts[1].toInt()
            val endH = ends[0].toInt()
            val endM = ends[1].toInt()

            val mounth = AppUtils.formatTime(System.currentTimeMillis(),"yyyyMMdd")

            //打卡时间内 判断是否已打卡
            if (AppUtils.isInTimeRange(startH,startM,endH,endM)){
                for (history in mHistoryMounthData) { //历史数据是否包含当天当前时间段的打卡
                    if (history.date == mounth){
                        if (history.clock?.id == thisCurrent.id){
                            return if (history.status < 2) 1 else 2
                        }
                    }
                }
                return 0    //未开始打卡
            }
            flag = -2//非打卡时间
        }

        return flag
    }

    //当前月及前两个月(yyyyMM)
    private fun getLastTwoMonths(): Array<String?> {
        // Calendar.add rolls back across year boundaries, so in January the second and third
        // entries are December and November of the previous year.
        val instance = Calendar.getInstance()
        val format: DateFormat = SimpleDateFormat("yyyyMM")
        val months = arrayOfNulls<String>(3)
        instance.time = Date()
        months[0] = format.format(instance.time)
        instance.add(Calendar.MONTH, -1)
        months[1] = format.format(instance.time)
        instance.add(Calendar.MONTH, -1)
        months[2] = format.format(instance.time)
        return months
    }

    /**
     * Walks the slots in order. The first slot containing now sets its label and normal
     * background, then looks for today's record with the same id: status below 2 shows success, 2
     * shows early leave, and anything else shows missed. The return inside the inline forEach
     * leaves setDkBottumType, not just the lambda. A slot outside its range sets the not-yet text,
     * so when no slot matches, the last slot's write is what remains shown.
     */
    private fun setDkBottumType(){
        if (mClickRules == null) return
        if (mClickRules!!.clocks == null) return
        if (mClickRules!!.clocks!!.size == 0){
            mHeadView.dkbt.text = "今日休息"
            mHeadView.topgroup.visibility = View.GONE
            return
        }

        // thisCurrent holds the outer slot because the inner forEach shadows it; if several
        // records match, the last one visited sets the text.
        mClickRules!!.clocks!!.forEach {
            val thisCurrent = it
            val starts = it.range.start.split(":")
            val ends = it.range.end.split(":")
            val startH = starts[0].toInt()
            val startM = starts[1].toInt()
            val endH = ends[0].toInt()
            val endM = ends[1].toInt()

            //打卡时间内 判断是否已打卡
            if (AppUtils.isInTimeRange(startH,startM,endH,endM)){
                val mounth = AppUtils.formatTime(System.currentTimeMillis(),"yyyyMMdd")

                mHeadView.dkbt.text = it.label+"打卡"
                mHeadView.dkbtbg.background = ContextCompat.getDrawable(this, R.drawable.clock_sign_nomal_dk_bt)
                mHistoryMounthData.forEach { //判断当前时间是否已有打卡  历史数据是否包含这个日期
                    if(it.date == mounth){
                        if (it.clock?.id == thisCurrent.id){
                            if (it.status < 2){
                                defaultDkType = true
                                mHeadView.dkbt.text = "打卡成功"
                            }else{
                                defaultDkType = false
                                mHeadView.dkbt.text = if (it.status == 2) "早退" else "缺卡"
                            }

                            mHeadView.ydkdkbttime.visibility = View.VISIBLE
                            // intime is multiplied by 1000, which treats it as seconds and turns
                            // it into the milliseconds formatTime is given.
                            mHeadView.ydkdkbttime.text = AppUtils.formatTime(it.intime*1000,"HH:mm")

                            mHeadView.dkbttime.visibility = View.INVISIBLE
                        }
                    }
                }

                return
            }
            mHeadView.dkbt.text = "时间未到"
            mHeadView.dkbtbg.background = ContextCompat.getDrawable(this, R.drawable.clock_sign_nomal_dknot_bt)
        }
    }

    /**
     * Keeps only records dated today by yyyyMMdd, appends them to mCurrentDay and then rebuilds
     * the slot grid.
     */
    internal fun getMounthDay(list:ArrayList<clockHistory>){
        val mounth = AppUtils.formatTime(System.currentTimeMillis(),"yyyyMMdd")
        for (i in list.indices){
            if(mounth == list[i].date){
                mCurrentDay.add(list[i])
            }
        }
        setDayClock()
    }

    private fun setDayClock(){//当天打卡数据设置
        // Each slot takes the last record in mCurrentDay whose clock id matches its own. A slot
        // with no match keeps whatever temp it already had.
        if (!mClickTime.isEmpty()){
            mClickTime.forEach { item ->
                var id = item.id
                mCurrentDay.forEach {
                    if (id == it.clock?.id)
                    {
                        item.temp = it
                    }
                }
            }
        }

        // The grid is cleared before the slots are added back, so repeated calls don't stack
        // duplicate rows.
        mAdapterGrid.clear()
        mAdapterGrid.addData(mClickTime)

    }

    /**
     * setMounthClock uses the toString of the result as its map key, pairing each marker with a
     * key built from the same year, month and day.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    //解析yyyyMMdd为年、月、日，解析失败的部分为0
    private fun getYearMounthDay(days: String): Array<Int> {
        // Reads fixed positions 0–4, 4–6 and 6–8. A shorter string throws inside the try, so the
        // fields parsed before the failure stay set: a six-character yyyyMM string keeps year and
        // month and leaves the day at 0.
        val integers = arrayOf(0, 0, 0)
        try {
            val year = days.subSequence(0, 4).toString()
            val mounth = days.subSequence(4, 6).toString()
            val day = days.subSequence(6, 8).toString()
            integers[0] = year.toInt()
            integers[1] = mounth.toInt()
            integers[2] = day.toInt()
        } catch (e: Exception) {
        }
        return integers
    }

    /**
     * When at least one record matches, one clockHistory(true) entry carrying the first match's
     * intime goes in front of them; with no match the adapter is just left empty.
     */
    internal fun setHistoryData(tempDay:String){
        mAdapter.clear()
        //需要显示的历史纪录  类似日期 || 历史打卡记录
        val list = arrayListOf<clockHistory>()
        mHistoryMounthData.forEach {
            if (tempDay == it.date){
                if (list.size == 0){
                    list.add(
                        clockHistory(true).apply {
                            this.intime = it.intime
                        }
                    )
                }
                list.add(it)
            }
        }

        mAdapter.addData(list)
    }

    internal fun setMounthClock(data:ArrayList<clockHistory>){//月日历签到数据设置
        var mounthClock = HashMap<String,clockHistory>()
        // The greater-than test is strict, so on equal statuses the record met first for that date
        // is kept.
        data.forEach {    //同一天取状态值最大的记录
            val tempD = mounthClock.get(it.date)
            if (tempD != null){
                if (it.status > tempD.status){
                    mounthClock.put(it.date,it)
                }
            }else{
                mounthClock.put(it.date,it)
            }
        }

        var map: HashMap<String, com.haibin.calendarview.Calendar> = HashMap<String, com.haibin.calendarview.Calendar>()
        val currentDate = AppUtils.formatTime(System.currentTimeMillis(),"yyyyMMdd")
        var currentColor2Data = currentColor

        // Status 0 is marked normal in dkColor. Any other status is marked abnormal in wdkColor,
        // and if that day is today, today's own marker switches to currentColorError.
        mounthClock.forEach {
            val item = it.value
            val dates = getYearMounthDay(item.date)
            val year = dates.get(0)
            val mounth = dates.get(1)
            val day = dates.get(2)
            val color = if (it.value.status == 0){
                dkColor
            }else {
                if (it.value.date == currentDate){
                    currentColor2Data = currentColorError
                }
                wdkColor }
            val context = if (it.value.status == 0) "正常"
            else "不正常"

            var scheme = getSchemeCalendar(year, mounth, day, color, context).toString()
            map.put(scheme,getSchemeCalendar(year, mounth, day, color, context))
        }

        // Today's marker is added last. When today already has a record, its key is the same, so
        // this 当天 entry replaces it; a non-zero status there turns the entry currentColorError.
        val scheme = getSchemeCalendar(mHeadView.calenderview.curYear,mHeadView.calenderview.curMonth,mHeadView.calenderview.curDay, currentColor2Data, "当天").toString()
        map.put(scheme, getSchemeCalendar(mHeadView.calenderview.curYear,mHeadView.calenderview.curMonth,mHeadView.calenderview.curDay, currentColor2Data, "当天"))
        mHeadView.calenderview.setSchemeDate(map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is already set for anything the base class does
        // during creation.
        scopeName = "clock"
        super.onCreate(savedInstanceState)
        stateInject(binding.viewHolder)
    }

    override fun main() {
        // A logged-out user is sent to the login route and the activity finishes before any views,
        // receiver or requests are set up.
        if (!XSBCoreApplication.getInstance().isLogin) {
            JumpUtils.activityJump(
                this@AppClockSignMainActivity,
                XSBCoreApplication.getInstance()
                    .getString(R.string.loginregister_login_path)
            )
            finish()
            return
        }

        // Listeners are attached before super.main() and before the rules request, so no rule data
        // can arrive before the click handlers exist.
        initClick()
        super.main()
        registerLocation()

        //下拉刷新状态栏
        binding.viewHolder.setRefreshing(false)
        //上拉加载更多
        binding.viewHolder.setLoadMoreEnabled(false)
        binding.viewHolder.layoutManager = mStickyLinearLayoutManager
        mStickyLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewHolder.setAdapter(mAdapter)
        //需要指定头部布局宽高
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mHeadView.root.layoutParams = layoutParams
        binding.viewHolder.addHeaderView(mHeadView.root)

        mHeadView.gridview.adapter = mAdapterGrid
        val space = GridSpaceItemDecoration(10, false)
        space.b(0, 0)
        mHeadView.gridview.addItemDecoration(space)


        mHeadView.gridview.setRefreshing(false)
        //上拉加载更多
        mHeadView.gridview.setLoadMoreEnabled(false)
        mHeadView.gridview.layoutManager = mGridLayoutManager

        // Rules are requested only after the header, grid and list are wired, so whatever the
        // response updates already has its views in place.
        viewModel.getClockRules()
        mHeadView.mounth.text = AppUtils.formatTime(System.currentTimeMillis(),"yyyyMM")

    }

    /**
     * Locating starts only when bool is true; a denied request leaves isRange as it is.
     */
    override fun permissionIsGranted(data: String?, bool: Boolean) {
        if (bool){
            getLocation()
        }
    }

    /**
     * With GPS on, locating starts right away. Otherwise a dialog offers the system location
     * settings through launcher, which checks the GPS state again when the user comes back.
     */
    private fun getLocation() {
        val ok = HuaweiLocationUtils.instance.checkGpsIsOpen(this)
        if (ok == true){
            startLocation()
        }else showAlertDialog("提示","是否打开定位服务",{
            //打开GPS设置页面
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            launcher.launch(intent)
        },cancel = AppClockSignMainActivityGetLocationClosure2)
    }

    private fun registerLocation() {
        //注册广播状态
        locationManager = ContextCompat.getSystemService(this, LocationManager::class.java)!!
        registerReceiver(gpsReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /**
     * 启动定位
     */
    override fun startLocation() {
        // Each location the client delivers goes to updateLocation.
        LocationUtils.start(client) {
            updateLocation(it)
        }
    }

    internal fun updateLocation(it:Location){
        // The raw fix is stored even before rules arrive, but range checks and view-model updates
        // wait until mClickRules is set.
        mLocation = it

        if (mClickRules != null){
            var latLng = CoordinateUtil.convertLatLng(it.latitude, it.longitude)
            var distance = RxLocationUtils.getDistance(latLng[1],latLng[0],mClickRules!!.location.lng,mClickRules!!.location.lat)
            // toInt truncates the distance before comparing, so 100.9 against a range of 100
            // becomes 100 <= 100 and counts as inside.
            isRange = distance.toInt() <= mClickRules!!.range
            if (isRange){
                isFirstSuccess = true
                mHeadView.locremark.text = "已进入有效打卡区域"
            }
            else mHeadView.locremark.text = "未进入有效打卡区域"
            // The converted coordinates and the range result go to the view model on every fix,
            // not only when isRange changes.
            viewModel.locationChange(shareClockBean(clockLocation(latLng[0],latLng[1]),isRange))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If main finished early for a logged-out user, the receiver was never registered;
        // unregisterReceiver then throws, and this catch swallows it.
        try {
            RxLocationUtils.stopLocation()
            unregisterReceiver(gpsReceiver)
        }catch (e:Exception){

        }
    }

    /**
     * Only type is forwarded to the dialog, which is shown under the "clock" tag.
     */
    internal fun showClockAlertDialog(type: Int,error: String? = null){
        val dialog = ClockSuccessDialogFragment()
        dialog.showDialog(supportFragmentManager,"clock",type)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): AppClockSignMainLayoutBinding {
        // The !! throws if the base class passes a null inflater.
        return AppClockSignMainLayoutBinding.inflate(layoutInflater!!)
    }
}
